/*
 * Handles text from the help-us dialog: null or empty text is ignored and the dialog stays open;
 * otherwise the dialog is dismissed, the text is submitted through the cards page and a
 * confirmation toast is shown.
 */
package app.ads;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Toast;

final class HelpUsDialogListener implements com.calldorado.ui.dialogs.gtC
{
    final CardClickListener clickListener;

    HelpUsDialogListener(final CardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void Efk(final Dialog dialog, final String text) {
        if (!TextUtils.isEmpty(text)) {
            dialog.dismiss();
            this.clickListener.cardsViewPage.submitHelpUsFeedback(text);
            Toast.makeText(this.clickListener.cardsViewPage.context, AfterCallStrings.getInstance(this.clickListener.cardsViewPage.context).feedbackSentMessage, 0).show();
        }
    }
}
