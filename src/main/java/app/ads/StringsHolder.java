/*
 * Package-private, concrete subclass of AfterCallStrings.TextStringsBase that adds no members.
 */
package app.ads;

final class StringsHolder extends AfterCallStrings.TextStringsBase {
    protected StringsHolder() {
    }
}
