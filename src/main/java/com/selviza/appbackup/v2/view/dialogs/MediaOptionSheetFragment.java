/*
 * Shows a bottom sheet of actions for one cloud backup item and reports the tapped action to the
 * listener as a fixed type code, together with the pos given at construction. The item comes from
 * the fragment arguments, which must hold a BackupCloudModel under the key "111" before the sheet
 * is shown. The item's name becomes the title, and its type decides whether the backup row is
 * visible.
 */
package com.selviza.appbackup.v2.view.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.MediaOptionSheetDialogBinding;
import com.selviza.appbackup.v2.models.BackupCloudModel;

public class MediaOptionSheetFragment extends BottomSheetDialogFragment {
    /**
     * Null after the framework recreates the sheet through the no-argument constructor; in that
     * case every action only dismisses.
     */
    AppBackupBottomSheetListener bottomSheetListener;
    int pos;
    private MediaOptionSheetDialogBinding binding;

    public MediaOptionSheetFragment(AppBackupBottomSheetListener bottomSheetListener, int pos) {
        this.bottomSheetListener = bottomSheetListener;
        this.pos = pos;
    }

    public MediaOptionSheetFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so binding is set, and it clears the sheet container's
        // background so only the layout's own background is drawn.
        super.onActivityCreated(savedInstanceState);
        ((View) binding.getRoot().getParent()).setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.media_option_sheet_dialog, container, false);
        // getArguments returns null if no arguments were set, and a missing entry makes the lines
        // below fail, so callers must set both before showing the sheet.
        BackupCloudModel backupCloudModel = (BackupCloudModel) getArguments().getSerializable("111");

        binding.txtTitle.setText(backupCloudModel.getName());
        // The check ignores case: a type of "VIDEO" keeps llBackup visible, while "audio" hides
        // it.
        if (!backupCloudModel.getType().equalsIgnoreCase("image") && !backupCloudModel.getType().equalsIgnoreCase("video")) {
            binding.llBackup.setVisibility(View.GONE);
        }

        // View and share dismiss before notifying the listener, while delete and download notify
        // first and then dismiss.
        binding.txtView.setOnClickListener(view -> {
            dismiss();
            if (bottomSheetListener != null) bottomSheetListener.onSheetAction(12, pos);
        });
        binding.txtDelete.setOnClickListener(view -> {
            if (bottomSheetListener != null) bottomSheetListener.onSheetAction(7, pos);
            dismiss();
        });
        binding.txtDownload.setOnClickListener(view -> {
            if (bottomSheetListener != null) bottomSheetListener.onSheetAction(13, pos);
            dismiss();
        });
        binding.txtShare.setOnClickListener(view -> {
            dismiss();
            if (bottomSheetListener != null) bottomSheetListener.onSheetAction(6, pos);
        });

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return binding.getRoot();
    }

    public interface AppBackupBottomSheetListener {
        <T> void onSheetAction(int type, int t);
    }
}
