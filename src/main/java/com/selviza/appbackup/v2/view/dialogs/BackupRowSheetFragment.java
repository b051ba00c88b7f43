/*
 * Shows a bottom sheet of actions for one local backup row, built from a BackupModel passed in the
 * arguments under "111". The sheet is titled with the model's name and picks its export label from
 * the model's version string. Each action row (cloud, export, import, delete, email) reports its
 * own integer code with the row position to the listener before closing. Unlike
 * BackupCloudRowSheetFragment, the cloud entry stays visible and has a click handler.
 * onActivityCreated relies on onCreateView having set binding first.
 */
package com.selviza.appbackup.v2.view.dialogs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.BackupRowBottomSheetDialogBinding;
import com.selviza.appbackup.v2.models.BackupModel;

public class BackupRowSheetFragment extends BottomSheetDialogFragment {
    private BackupRowBottomSheetDialogBinding binding;
    BackupRowBottomSheetListener bottomSheetListener;
    /**
     * The row position supplied by the caller, returned unchanged with every action. It is 0 after
     * the no-argument constructor.
     */
    int pos;

    public BackupRowSheetFragment(BackupRowBottomSheetListener bottomSheetListener, int position) {
        this.bottomSheetListener = bottomSheetListener;
        this.pos = position;
    }
    public BackupRowSheetFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View bottomSheet = (View) binding.getRoot().getParent();
        bottomSheet.setBackgroundColor(
                ContextCompat.getColor(getActivity(), android.R.color.transparent));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.backup_row_bottom_sheet_dialog, container, false);

        // The arguments must hold a BackupModel under "111". A missing Bundle or a value of
        // another type throws here.
        BackupModel backupModel = (BackupModel) getArguments().getSerializable("111");

        binding.txtTitle.setText(backupModel.getName());

        // Codes here are 8 for cloud, 14 for export, 10 for import, 7 for delete and 5 for email.
        // Export, delete and email match the cloud sheet, while import sends 10 where the cloud
        // sheet sends 11.
        binding.llCloud.setOnClickListener(view -> {
            if (bottomSheetListener != null) bottomSheetListener.onSheetAction(8, pos);
            dismiss();
        });

        // A match with "Contacts" in any letter case selects the vCard label; any other value
        // selects the text label.
        if (backupModel.getVersion().equalsIgnoreCase("Contacts")) {
            binding.txtExportBackup.setText(getResources().getString(R.string.pdf_xls_vcard));
        } else {
            binding.txtExportBackup.setText(getResources().getString(R.string.pdf_xls_txt));
        }

        binding.llExport.setOnClickListener(view -> {
            if (bottomSheetListener != null) bottomSheetListener.onSheetAction(14, pos);
            dismiss();
        });

        binding.llImport.setOnClickListener(view -> {
            if (bottomSheetListener != null) bottomSheetListener.onSheetAction(10, pos);
            dismiss();
        });

        binding.llDelete.setOnClickListener(view -> {
            if (bottomSheetListener != null) bottomSheetListener.onSheetAction(7, pos);
            dismiss();
        });

        binding.llEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetListener != null) bottomSheetListener.onSheetAction(5, pos);
                dismiss();
                dismiss();
            }
        });

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return binding.getRoot();
    }

    /**
     * action is one of the row codes listed above, and position is the pos passed at construction.
     */
    public interface BackupRowBottomSheetListener {
        <T> void onSheetAction(int action, int position);
    }
}
