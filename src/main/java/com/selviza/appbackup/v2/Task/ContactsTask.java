/*
 * Imports a list of contacts on a background thread, adding each one through ContactsManager and
 * counting how many were added and how many were refused. After each contact the loop publishes
 * its index. On the main thread that index becomes a percentage for both the listener and a
 * progress notification. When the loop finishes, the two counts go to the listener's onSuccess and
 * the notification is marked completed; a cancelled task shows only the cancelled notification.
 */
package com.selviza.appbackup.v2.Task;

import android.os.AsyncTask;
import android.util.Log;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.contacts_helper.entity.Contact;
import com.selviza.appbackup.v2.contacts_helper.entity.ContactsManager;
import com.selviza.appbackup.v2.models.ImportModel;
import com.selviza.appbackup.v2.myapp.MyApplication;
import com.selviza.appbackup.v2.notification.ProgressNotificationHandler;
import com.selviza.appbackup.v2.view.viewModel.ImportViewModel;

import java.util.List;

public class ContactsTask extends AsyncTask<Void, Integer, ImportModel> {
    private List<Contact> selected_app;
    ImportViewModel.ImportViewListener listener;
    /**
     * Captured once at construction and used as the divisor when turning an index into a
     * percentage.
     */
    private final Integer totalCount;
    /**
     * Both counters are written in doInBackground and read in onPostExecute, which AsyncTask runs
     * only after the background work has returned.
     */
    private Integer succed = 0;
    Integer skippedEntry = 0;

    public ContactsTask(List<Contact> selected_app, ImportViewModel.ImportViewListener listener) {
        this.selected_app = selected_app;
        this.listener = listener;
        totalCount = selected_app.size();

    }

    @Override
    protected void onPreExecute() {
        Log.w("Importing before", "onPreExecute");

    }

    @Override
    protected ImportModel doInBackground(Void... voids) {
        // Returned without being filled in; the results reach the listener through the two
        // counters instead.
        ImportModel importModel = new ImportModel();

        for (int i = 0; selected_app.size() > i && !isCancelled(); i++) { // Cancel stops before the next item
            if (ContactsManager.addContact(MyApplication.getAppContext(), selected_app.get(i))) {
                succed = succed + 1;
            } else {
                skippedEntry = skippedEntry + 1;
            }
            // Publishes the index, not a count, so four contacts produce updates 0, 1, 2, 3 and
            // percentages 0, 25, 50, 75.
            publishProgress(i);
        }
        return importModel;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        ProgressNotificationHandler.getInstance(MyApplication.getAppContext()).cancelled(R.drawable.ic_calls);

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // The cast makes the division happen in double before the multiply, so index 1 of 3 gives
        // 33.33 and intValue truncates it to 33. An empty list never gets here because the loop
        // does not run.
        Double progress = (double) values[0] / totalCount * 100;
        listener.onProgressUpdate(values[0], totalCount, selected_app.get(values[0]).getDisplayName(), progress.intValue());
        ProgressNotificationHandler.getInstance(MyApplication.getAppContext()).createNotification("Contacts", progress.intValue(), R.drawable.ic_cantacts);

    }

    @Override
    protected void onPostExecute(ImportModel importModel) {
        Log.w("Importing before", "onPostExecute");
        listener.onSuccess(skippedEntry, succed);
        ProgressNotificationHandler.getInstance(MyApplication.getAppContext()).completed(R.drawable.ic_cantacts);

    }
}
