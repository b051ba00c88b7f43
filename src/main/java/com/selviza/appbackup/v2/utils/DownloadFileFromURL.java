package com.selviza.appbackup.v2.utils;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.myapp.MyApplication;
import com.selviza.appbackup.v2.notification.ProgressNotificationHandler;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

/**
 * Takes URL strings, publishes progress as percentage strings and returns the URL once it is
 * downloaded, or null when the download failed.
 */
public  class DownloadFileFromURL extends AsyncTask<String, String, String> {

    /**
     * Before starting background thread
     * Show the download progress notification
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shows the notification at 0% before the download thread starts.
        ProgressNotificationHandler.getInstance(MyApplication.getAppContext()).createNotificationDownloading("", 0, R.drawable.ic_image_file);
    }

    /**
     * Downloading file in background thread
     */
    @Override
    protected String doInBackground(String... f_url) {
        int count;
        InputStream input = null;
        OutputStream output = null;
        URLConnection connection = null;
        try {
            // Only the first URL passed is downloaded.
            URL url = new URL(f_url[0]);
            connection = url.openConnection();
            connection.connect();

            // this will be useful so that you can show a tipical 0-100% progress bar
            int lenghtOfFile = connection.getContentLength();

            // download the file
            input = new BufferedInputStream(url.openStream(), 8192);


            // Output stream
            output = new FileOutputStream(Environment
                    .getExternalStorageDirectory().toString()
                    + "/Download/BackupRestoreImage"+new Date().getTime()+".png");


            byte data[] = new byte[1024];

            long total = 0;

            while ((count = input.read(data)) != -1) {
                total += count;
                // publishing the progress....
                // After this onProgressUpdate will be called
                if (lenghtOfFile > 0) {
                    publishProgress(""+(int)((total*100)/lenghtOfFile));
                }

                // writing data to file
                output.write(data, 0, count);
            }

            // flushing output
            output.flush();
            // closing streams
            output.close();
            input.close();

        } catch (Exception e) {
            // Failures are logged, and the null result makes onPostExecute show the failure.
            Log.e("Error: ", String.valueOf(e.getMessage()));
            return null;
        } finally {
            try {
                if (output != null) output.close();
            } catch (IOException ignored) {
            }
            try {
                if (input != null) input.close();
            } catch (IOException ignored) {
            }
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }

        return f_url[0];
    }

    /**
     * Updating progress notification
     */
    @Override
    protected void onProgressUpdate(String... progress) {

        // The progress string is parsed back to the integer percentage.
        ProgressNotificationHandler.getInstance(MyApplication.getAppContext()).createNotificationDownloading("", Integer.parseInt(progress[0]), R.drawable.ic_image_file);
    }

    /**
     * After completing background task
     * Mark the download notification as completed, or as failed when there is no result
     */
    @Override
    protected void onPostExecute(String file_url) {
        if (file_url == null) {
            ProgressNotificationHandler.getInstance(MyApplication.getAppContext()).failedDownload(R.drawable.ic_image_file);
            return;
        }
        ProgressNotificationHandler.getInstance(MyApplication.getAppContext()).completedDownload(R.drawable.ic_image_file);
    }



}
