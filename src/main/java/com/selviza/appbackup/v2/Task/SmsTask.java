package com.selviza.appbackup.v2.Task;

import static android.provider.Telephony.TextBasedSmsColumns.ADDRESS;
import static android.provider.Telephony.TextBasedSmsColumns.BODY;
import static android.provider.Telephony.TextBasedSmsColumns.DATE;
import static android.provider.Telephony.TextBasedSmsColumns.PERSON;
import static android.provider.Telephony.TextBasedSmsColumns.READ;
import static android.provider.Telephony.TextBasedSmsColumns.STATUS;
import static android.provider.Telephony.TextBasedSmsColumns.TYPE;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Telephony;
import android.util.Log;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.models.ImportModel;
import com.selviza.appbackup.v2.models.SmsBackupModel;
import com.selviza.appbackup.v2.myapp.MyApplication;
import com.selviza.appbackup.v2.notification.ProgressNotificationHandler;
import com.selviza.appbackup.v2.view.viewModel.ImportViewModel;

import java.util.List;

/**
 * Writes the selected SMS backups into the system SMS provider on a background thread. A message
 * already present with the same address, body, date and type is skipped.
 */
public class SmsTask extends AsyncTask<Void, Integer, ImportModel> {
    private List<SmsBackupModel> selected_app;
    ImportViewModel.ImportViewListener listener;
    private final Integer totalCount;
    private Integer succed = 0;
    Integer skippedEntry = 0;

    public SmsTask(List<SmsBackupModel> selected_app, ImportViewModel.ImportViewListener listener) {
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
        ImportModel importModel = new ImportModel();

        for (int i = 0; selected_app.size() > i && !isCancelled(); i++) { // Cancel stops before the next item
            try {
                SmsBackupModel smsData = selected_app.get(i);
                ContentValues values = new ContentValues();
                values.put(ADDRESS, smsData.getStrAddress());
                values.put(PERSON, smsData.getIntPerson());
                values.put(BODY, smsData.getStrBody());
                values.put(DATE, smsData.getLongDate());
                values.put(TYPE, smsData.getIntType());
                values.put(READ, smsData.getIntRead());
                values.put(STATUS, smsData.getIntStatus());
                // The order must match the placeholders in filter: address, body, date, type.
                String[] selectionArgs = new String[]{smsData.getStrAddress(), String.valueOf(smsData.getStrBody()), String.valueOf(smsData.getLongDate()), String.valueOf(smsData.getIntType())};

                Cursor cursor;
                final String filter = ADDRESS + "=? and " + BODY + "=? and " + DATE + "=?  and " + TYPE + "=?";
                if (Build.VERSION.SDK_INT >= 19) {
                    cursor = MyApplication.getAppContext().getContentResolver().query(Telephony.Sms.CONTENT_URI, null, filter, selectionArgs, null);
                } else {
                    cursor = MyApplication.getAppContext().getContentResolver().query(Uri.parse("content://sms/"), null, filter, selectionArgs, null);
                }

                // A match on all four columns means the message is already stored, so it is
                // counted as skipped and not inserted.
                if (cursor.moveToFirst()) {
                    Log.w("Entrys", "skipped");
                    skippedEntry = skippedEntry + 1;
                } else {
                    // The insert must target the same URI as the duplicate query above, so the
                    // check and the write refer to the same table.
                    if (Build.VERSION.SDK_INT >= 19) {
                        MyApplication.getAppContext().getContentResolver().insert(Telephony.Sms.CONTENT_URI, values);
                    } else {
                        MyApplication.getAppContext().getContentResolver().insert(Uri.parse("content://sms/"), values);
                    }
                    Log.w("Entrys", "success");
                    succed = succed + 1;

                }
                cursor.close();

            } catch (Exception e) {
                // A failed message counts as neither imported nor skipped, but progress is still
                // published for it.
                e.printStackTrace();
                publishProgress(i);
                continue;
            }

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
        // The index is zero-based, so with 5 messages the last update is 4 / 5 * 100 = 80.
        Double progress = (double) values[0] / totalCount * 100;
        listener.onProgressUpdate(values[0], totalCount, selected_app.get(values[0]).getStrAddress(), progress.intValue());
        ProgressNotificationHandler.getInstance(MyApplication.getAppContext()).createNotification("Messages ", progress.intValue(), R.drawable.ic_messages);

    }

    @Override
    protected void onPostExecute(ImportModel importModel) {
        Log.w("Importing before", "onPostExecute");
        // Arguments are (skipped, imported), in that order.
        listener.onSuccess(skippedEntry, succed);
        ProgressNotificationHandler.getInstance(MyApplication.getAppContext()).completed(R.drawable.ic_messages);

    }
}
