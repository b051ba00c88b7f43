package com.selviza.appbackup.v2.view.fragments;

import static com.selviza.appbackup.TestUser.idle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.repository.FireBaseDatabaseManager;
import com.selviza.appbackup.v2.utils.FileHandling;
import com.selviza.appbackup.v2.utils.LiveDataWait;
import com.selviza.appbackup.v2.view.activity.MenuChangeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Test code only: looks at and taps the screens of the cloud, account and plan areas. */
final class CloudScreens {

    private CloudScreens() {
    }

    /** Runs the main looper until the condition holds (storage and files work off the main thread). */
    static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }

    /** Forgets the activities started so far (the shadow keeps them for the whole run). */
    static void forgetStarted(android.app.Activity activity) {
        while (org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity() != null) ;
    }

    /** The dialog or sheet that opened last. */
    static DialogFragment dialog(MenuChangeActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof DialogFragment) return (DialogFragment) fragments.get(i);
        }
        return null;
    }

    static void tap(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        idle();
    }

    /** The rows the list shows, top first, laid out. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The names the list of backups shows, top first. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) names.add(((TextView) row.findViewById(R.id.txtName)).getText().toString());
        return names;
    }

    /** A backup as the backup screen writes it, modified at the given time. */
    static File backup(String type, String name, long modified) throws InterruptedException {
        File file = new File((String) LiveDataWait.await(FileHandling.writeFile(new ArrayList<>(), name, ".bk", "key", 0, type)).getData());
        file.setLastModified(modified);
        return file;
    }

    static List<DocumentSnapshot> documents(String collection, String field, Object value) {
        return FireBaseDatabaseManager.getDatabase().collection(collection).whereEqualTo(field, value).get().getResult().getDocuments();
    }
}
