package com.selviza.appbackup.v2.Task;

import static android.provider.CallLog.Calls.DATE;
import static android.provider.CallLog.Calls.DURATION;
import static android.provider.CallLog.Calls.NUMBER;
import static android.provider.CallLog.Calls.TYPE;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.CallLog;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.models.CallLogInfo;
import com.selviza.appbackup.v2.models.ImportModel;
import com.selviza.appbackup.v2.myapp.MyApplication;
import com.selviza.appbackup.v2.notification.ProgressNotificationHandler;
import com.selviza.appbackup.v2.view.viewModel.ImportViewModel;

import java.util.List;

/**
 * Imports the selected call log entries into the system call log on a background thread, skipping
 * entries that are already there and counting imported and skipped entries separately.
 */
public class CallLogTask extends AsyncTask<Void, Integer, ImportModel> {
    private List<CallLogInfo> selected_app;
    ImportViewModel.ImportViewListener listener;
    Integer totalCount = 0;
    private Integer succed = 0;
    Integer skippedEntry = 0;

    public CallLogTask(List<CallLogInfo> selected_app, ImportViewModel.ImportViewListener listener) {
        this.selected_app = selected_app;
        totalCount = selected_app.size();
        this.listener = listener;

    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected ImportModel doInBackground(Void... voids) {
        ImportModel importModel = new ImportModel();

        for (int i = 0; selected_app.size() > i && !isCancelled(); i++) { // Cancel stops before the next item
            try {
                CallLogInfo callLogInfo = selected_app.get(i);
                ContentValues values = new ContentValues();
                values.put(NUMBER, callLogInfo.getNumber());
                values.put(DATE, callLogInfo.getDate());
                values.put(DURATION, callLogInfo.getDuration());
                values.put(TYPE, callLogInfo.getCallType());
                values.put(CallLog.Calls.CACHED_NAME, callLogInfo.getName());
                values.put(CallLog.Calls.CACHED_NUMBER_TYPE, 0);
                values.put(CallLog.Calls.CACHED_NUMBER_LABEL, "");
                // The order must match the four placeholders in filter below: number, date,
                // duration, call type.
                String[] selectionArgs = new String[]{callLogInfo.getNumber(), String.valueOf(callLogInfo.getDate()), String.valueOf(callLogInfo.getDuration()), callLogInfo.getCallType()};
                final String filter =  NUMBER + "=? and " + CallLog.Calls.DATE + "=? and " + DURATION + "=?  and " + TYPE + "=?";
                Cursor cursor = MyApplication.getAppContext().getContentResolver().query(CallLog.Calls.CONTENT_URI, null, filter, selectionArgs, null);
                // A row equal in all four columns counts as already present and is not inserted
                // again, so running the same import twice adds nothing the second time.
                if (cursor.moveToFirst()) {
                    skippedEntry = skippedEntry + 1;
                } else {
                    MyApplication.getAppContext().getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
                    succed = succed + 1;
                }
                cursor.close();

            } catch (Exception e) {
                // A failed entry counts as neither imported nor skipped, but its progress is still
                // published so the bar keeps moving.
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
        super.onProgressUpdate(values);
        // Progress comes from the zero-based index, so the last of 10 entries reports 9 / 10 * 100
        // = 90. The cast to double keeps the division from truncating to 0.
        Double progress = (double) values[0] / totalCount * 100;
        listener.onProgressUpdate(values[0], totalCount, selected_app.get(values[0]).getNumber(), progress.intValue());
        ProgressNotificationHandler.getInstance(MyApplication.getAppContext()).createNotification("Calls", progress.intValue(), R.drawable.ic_calls);

    }

    @Override
    protected void onPostExecute(ImportModel importModel) {
        // Arguments are (skipped, imported), in that order.
        listener.onSuccess(skippedEntry, succed);
        ProgressNotificationHandler.getInstance(MyApplication.getAppContext()).completed(R.drawable.ic_calls);
    }
}
