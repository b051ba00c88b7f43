#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) in the project folder, after
# maven-dependency-plugin:build-classpath has listed every AAR dependency in target/aars.txt.
#  1. unzips each AAR into target/aar/NAME and its classes.jar (and libs/*.jar) into target/classes,
#     so that kotlinc, javac and the tests see the library classes;
#  2. runs aapt over src/main/res plus every AAR's res/: R.java for the app and for every library
#     package goes to target/generated-sources/aapt, the compiled resources to target/resources.ap_;
#  3. writes com/android/tools/test_config.properties, through which Robolectric finds them.
# Needs: apt-get update && apt-get install -y aapt android-framework-res unzip
set -euo pipefail
export LC_ALL=C   # the same sort order, so the same resource ids, on every machine
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "android-res.sh: run: apt-get update && apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }

T=target
rm -rf "$T/aar" "$T/generated-sources/aapt"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/aapt" "$T/test-classes/com/android/tools"
res=() packages=()
IFS=: read -ra aars < "$T/aars.txt" || true   # the file has no final newline
for aar in "${aars[@]}"; do
  dir="$T/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
  done
  if [ -d "$dir/res" ]; then   # only a library with resources has an R class of its own
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done

# aapt 1 does not take two forms that newer AARs use: <id name=".."/> (write <item type="id" name=".."/>)
# and a format on a framework attribute inside declare-styleable (constraintlayout 2.1.x): drop it.
find "$T/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E -e 's#<id #<item type="id" #g; s#</id>#</item>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +

# aapt 1 wants an id declared before a layout refers to it with @id/: declare every @+id/ up front.
mkdir -p "$T/ids/res/values"
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res "$T"/aar/*/res | sort -u | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
  echo '</resources>'; } > "$T/ids/res/values/ids.xml"

assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${assets[@]}" \
  -S src/main/res "${res[@]}" -S "$T/ids/res" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$T/generated-sources/aapt" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n1)
PROPS
