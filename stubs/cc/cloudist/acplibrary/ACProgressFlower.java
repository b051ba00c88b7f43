// Working local replacement for the ACProgressLite library (not served): a progress dialog, a
// spinner and a text in the theme colour on a box in the fade colour.
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ACProgressFlower extends Dialog {

    private ACProgressFlower(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);

        LinearLayout box = new LinearLayout(builder.context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = Math.round(24 * builder.context.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        // The fade colour fills the box behind the spinner in this stub. In the library it is the
        // colour the flower's petals fade towards, and the box background is a separate setting.
        box.setBackgroundColor(builder.fadeColor);

        ProgressBar spinner = new ProgressBar(builder.context);
        spinner.setIndeterminateTintList(ColorStateList.valueOf(builder.themeColor));
        box.addView(spinner);

        if (builder.text != null) {
            TextView text = new TextView(builder.context);
            text.setText(builder.text);
            text.setTextColor(builder.themeColor);
            text.setGravity(Gravity.CENTER);
            box.addView(text);
        }
        setContentView(box);
    }

    public static class Builder {
        private final Context context;
        private int themeColor = Color.WHITE;
        private int fadeColor = Color.DKGRAY;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        /** The spin direction; the platform spinner turns one way only. */
        public Builder direction(int direction) {
            return this;
        }

        public Builder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder fadeColor(int fadeColor) {
            this.fadeColor = fadeColor;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }
}
