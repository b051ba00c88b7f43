/*
 * Bottom sheet of actions for one app, titled with the app name from a BackupAppModel stored in
 * its arguments under "111". Each action row reports a fixed code, together with the list position
 * given at construction, to an AppBackupBottomSheetListener and then dismisses the sheet. Cancel
 * only dismisses.
 */
package com.selviza.appbackup.v2.view.dialogs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.AppBackupBottomSheetDialogBinding;
import com.selviza.appbackup.v2.models.BackupAppModel;

public class AppBackupSheetFragment extends BottomSheetDialogFragment {

    private AppBackupBottomSheetDialogBinding binding;
    /**
     * The listener and pos are set only by the two-argument constructor. After recreation through
     * the empty one, the listener is null and pos is 0, so the rows only dismiss.
     */
    AppBackupBottomSheetListener bottomSheetListener;

    int pos;



    public AppBackupSheetFragment (AppBackupBottomSheetListener bottomSheetListener, int pos) {
        this.bottomSheetListener = bottomSheetListener;
        this.pos = pos;
    }

    public AppBackupSheetFragment(){

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The root gets its parent, the sheet container, only after onCreateView returns. The
        // container is made transparent here so only the layout's own background shows.
        super.onActivityCreated(savedInstanceState);

        ((View)binding.getRoot().getParent())
                .setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.app_backup_bottom_sheet_dialog, container, false);
        // Arguments must hold a BackupAppModel under "111"; without them this line throws.
        BackupAppModel backupAppModel = (BackupAppModel) getArguments().getSerializable("111");
        binding.txtTitle.setText(backupAppModel.getApp_name());

        binding.txtBackup.setOnClickListener(view -> {
            // Action codes: 0 backup, 1 uninstall, 2 information, 3 launch.
            if (bottomSheetListener != null) bottomSheetListener.onSheetAction(0,pos);
            dismiss();

        });

        binding.llUninstall.setOnClickListener(view -> {
            if (bottomSheetListener != null) bottomSheetListener.onSheetAction(1,pos);
            dismiss();

        });
        binding.llInformation.setOnClickListener(view -> {
            if (bottomSheetListener != null) bottomSheetListener.onSheetAction(2,pos);
            dismiss();

        });
        binding.llLaunch.setOnClickListener(view -> {
            if (bottomSheetListener != null) bottomSheetListener.onSheetAction(3,pos);
            dismiss();

        });

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        return binding.getRoot();
    }

    /**
     * Receives action codes 0 to 3 from the rows, with pos returned unchanged.
     */
    public interface AppBackupBottomSheetListener{
        <T> void onSheetAction(int action, int pos);
    }



}
