/*
 * Receives the time chosen in the reminder dialog opened by the reminder card and only writes it
 * to the debug log.
 */
package app.ads;

import com.calldorado.ui.dialogs.DialogHandler;

final class ReminderDialogListener implements DialogHandler.ReminderCallback
{
    final CardClickListener clickListener;

    ReminderDialogListener(final CardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void Bdt(final long millis) {
        AdLogger.debug("CardsViewPage", "millis ".concat(String.valueOf(millis)));
    }
}
