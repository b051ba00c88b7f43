// Working local replacement for the awesome-app-rating library (not served): counts launches and days
// in its own preferences and shows a rating prompt once both thresholds are met; after "Later" the
// "to show again" thresholds apply, after "Rate now" or "Never" it shows no more.
package com.suddenh4x.ratingdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.TimeUnit;

public class AppRating {

    public static class Builder {
        private final AppCompatActivity activity;
        private int minimumLaunchTimes;
        private int minimumDays;
        private int minimumLaunchTimesToShowAgain;
        private int minimumDaysToShowAgain;

        public Builder(AppCompatActivity activity) {
            this.activity = activity;
        }

        public Builder setMinimumLaunchTimes(int launchTimes) {
            minimumLaunchTimes = launchTimes;
            return this;
        }

        public Builder setMinimumDays(int days) {
            minimumDays = days;
            return this;
        }

        public Builder setMinimumLaunchTimesToShowAgain(int launchTimes) {
            minimumLaunchTimesToShowAgain = launchTimes;
            return this;
        }

        public Builder setMinimumDaysToShowAgain(int days) {
            minimumDaysToShowAgain = days;
            return this;
        }

        /** Counts this call as a launch; shows the prompt if the thresholds are met. */
        public void showIfMeetsConditions() {
            SharedPreferences prefs = activity.getSharedPreferences("app_rating", Context.MODE_PRIVATE);
            if (prefs.getBoolean("done", false)) return;
            long now = System.currentTimeMillis();
            long since = prefs.getLong("since", now);
            int launches = prefs.getInt("launches", 0) + 1;
            boolean again = prefs.getBoolean("shown", false);
            int launchesNeeded = again ? minimumLaunchTimesToShowAgain : minimumLaunchTimes;
            int daysNeeded = again ? minimumDaysToShowAgain : minimumDays;
            if (launches >= launchesNeeded && now - since >= TimeUnit.DAYS.toMillis(daysNeeded)) {
                // The count starts again from this prompt.
                prefs.edit().putInt("launches", 0).putLong("since", now).putBoolean("shown", true).apply();
                show(prefs);
            } else {
                prefs.edit().putInt("launches", launches).putLong("since", since).apply();
            }
        }

        private void show(SharedPreferences prefs) {
            new AlertDialog.Builder(activity)
                    .setTitle("Rate this app")
                    .setMessage("If you enjoy using this app, please take a moment to rate it.")
                    .setPositiveButton("Rate now", (dialog, which) -> {
                        prefs.edit().putBoolean("done", true).apply();
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    })
                    .setNeutralButton("Later", null)
                    .setNegativeButton("Never", (dialog, which) -> prefs.edit().putBoolean("done", true).apply())
                    .show();
        }
    }
}
