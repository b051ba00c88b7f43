/*
 * Reacts to the rating dialog opened by the rate card, with both callbacks storing the rating,
 * truncated to an int, on the shared rating view. Efk opens a feedback dialog whose
 * FeedbackSubmitListener later submits rating and text, while uk1 submits at once with empty
 * feedback, shows a toast and sends a submit statistic unless the call was a manual search.
 */
package app.ads;

import android.app.Activity;
import android.widget.Toast;

import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.dialogs.DialogHandler;

final class RatingDialogListener implements com.calldorado.ui.dialogs.Efk
{
    final CardClickListener clickListener;
    final com.calldorado.ui.views.gtC ratingView;

    RatingDialogListener(final CardClickListener clickListener, final com.calldorado.ui.views.gtC ratingView) {
        this.clickListener = clickListener;
        this.ratingView = ratingView;
    }

    @Override
    public final void Efk(final float rating) {
        this.ratingView.Z6Z((int)rating);
        // With a non-Activity context the rating is stored but no feedback dialog opens and
        // nothing is submitted.
        if (this.clickListener.cardsViewPage.context instanceof Activity) {
            final Activity activity = (Activity)this.clickListener.cardsViewPage.context;
            this.clickListener.cardsViewPage.getCallData(this.clickListener.cardsViewPage.context).isManualSearch();
            DialogHandler.uk1(activity, new FeedbackSubmitListener(this));
        }
    }
    
    @Override
    public final void uk1(final float rating) {
        this.ratingView.Z6Z((int)rating);
        this.clickListener.cardsViewPage.submitRating(this.ratingView.Z6Z(), "");
        Toast.makeText(this.clickListener.cardsViewPage.context, AfterCallStrings.getInstance(this.clickListener.cardsViewPage.context).feedbackSentMessage, 0).show();
        if (!this.clickListener.cardsViewPage.getCallData(this.clickListener.cardsViewPage.context).isManualSearch()) {
            StatsReceiver.broadCastAfterCallClickEvent(this.clickListener.cardsViewPage.context, "aftercall_click_rate_submit");
        }
    }
}
