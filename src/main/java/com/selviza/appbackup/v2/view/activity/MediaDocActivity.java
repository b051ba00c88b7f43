/*
 * Hosts the cloud media fragments, starting with MainMediaFragment, and one loading spinner that
 * the fragments show and hide through onStarted and onComplete. When the upload sheet reports a
 * category, the system content picker opens with that category's MIME type, using the category id
 * as the request code. The picked URIs are wrapped in an ACTION_SEND_MULTIPLE intent typed by
 * category and handed to a new UploadFragment stacked on the container.
 */
package com.selviza.appbackup.v2.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.fragment.app.Fragment;

import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.ActivityMediaDocBinding;
import com.selviza.appbackup.v2.base.BaseActivity;
import com.selviza.appbackup.v2.utils.FragmentStack;
import com.selviza.appbackup.v2.view.dialogs.UploadNewSheetFragment;
import com.selviza.appbackup.v2.view.fragments.MainMediaFragment;
import com.selviza.appbackup.v2.view.fragments.UploadFragment;

import java.util.ArrayList;
import java.util.Date;

import cc.cloudist.acplibrary.ACProgressFlower;

/**
 * Host of the cloud media screens. A category chosen in the upload sheet opens the system picker
 * for that type, and the picked files go to UploadFragment.
 */
public class MediaDocActivity extends BaseActivity<ActivityMediaDocBinding> implements UploadNewSheetFragment.onBottomSheetListener {
    /**
     * Indexed by the upload sheet's category id less one: images, videos, audio, documents, APKs,
     * other. UploadFragment labels the files by the type prefix.
     */
    private static final String[] PICKER_TYPES = {"image/*", "video/*", "audio/*", "application/*", "application/vnd.android.package-archive", "*/*"};
    private static final String[] UPLOAD_TYPES = {"image/", "video/", "audio/", "document/", "apk/", "other/"};
    private FragmentStack fragmentStack;
    private ACProgressFlower dialog;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_media_doc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new ACProgressFlower.Builder(this)
                .direction(100)
                .themeColor(Color.WHITE)
                .text(getString(R.string.loading))
                .fadeColor(Color.DKGRAY).build();
        fragmentStack = new FragmentStack(this, getSupportFragmentManager(), R.id.container);
        // This runs only on a fresh start. After recreation, the fragment manager restores the
        // container's fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, MainMediaFragment.newInstance())
                    .commit();
        }
    }

    /**
     * Adds on top of the current fragment instead of replacing it, and names the back-stack entry
     * after the fragment class, so Back returns to the screen beneath.
     */
    public void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }

    public FragmentStack getFragmentStack() {
        return fragmentStack;
    }

    /**
     * The isShowing checks make a second start or complete call do nothing.
     */
    public void onStarted() {
        if (!dialog.isShowing()) dialog.show();
    }

    public void onComplete() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    /**
     * For example "5 minutes ago", in the device's language.
     */
    public static String convertTimetoAgo(Date date) {
        return DateUtils.getRelativeTimeSpanString(date.getTime()).toString();
    }

    @Override
    public <T> void onAction(T t, T t1, T t2, T t3) {
        int categoryId = (Integer) t;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(PICKER_TYPES[categoryId - 1]);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, categoryId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 1 to 6, the ones onAction uses, are handled. A cancelled pick, or one
        // with no result data, adds nothing.
        if (resultCode != RESULT_OK || data == null || requestCode < 1 || requestCode > UPLOAD_TYPES.length) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        // Several picked files arrive as ClipData; a single file may come only through getData.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        Intent upload = new Intent(Intent.ACTION_SEND_MULTIPLE);
        upload.setType(UPLOAD_TYPES[requestCode - 1] + "*");
        upload.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        addFragment(UploadFragment.newInstance(upload));
    }
}
