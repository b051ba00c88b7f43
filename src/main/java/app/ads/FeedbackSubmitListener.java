/*
 * Receives the text from the feedback dialog that RatingDialogListener opens, stores it on the
 * shared rating view, submits the stored rating and that text through the cards page, and shows a
 * confirmation toast.
 */
package app.ads;

import android.widget.Toast;

final class FeedbackSubmitListener implements com.calldorado.ui.dialogs.uk1
{
    final RatingDialogListener ratingListener;;
    
    FeedbackSubmitListener(final RatingDialogListener ratingListener) {
        this.ratingListener = ratingListener;
    }
    
    @Override
    public final void Z6Z(final String feedback) {
        this.ratingListener.ratingView.Bdt(feedback);
        this.ratingListener.clickListener.cardsViewPage.submitRating(this.ratingListener.ratingView.Z6Z(), this.ratingListener.ratingView.Bdt());
        Toast.makeText(this.ratingListener.clickListener.cardsViewPage.context, AfterCallStrings.getInstance(this.ratingListener.clickListener.cardsViewPage.context).feedbackSentMessage, 0).show();
    }
}
