/*
 * Shows a bottom sheet of actions for one cloud backup row. onCreateView reads a BackupCloudModel
 * from the arguments under "111", titles the sheet with its name, hides the cloud entry and picks
 * the export label from the model's type. Each action row sends its own integer code, together
 * with the row position given to the constructor, to the listener if one is set, and then closes
 * the sheet. onActivityCreated runs after onCreateView, so binding is already set when it clears
 * the container's background.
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
import com.selviza.appbackup.v2.models.BackupCloudModel;

public class BackupCloudRowSheetFragment extends BottomSheetDialogFragment {
    private BackupRowBottomSheetDialogBinding binding;
    /**
     * Set only by the two-argument constructor; after the no-argument constructor this is null and
     * pos is 0, so every row tap then just closes the sheet.
     */
    BackupCloudRowBottomSheetListener bottomSheetListener;
    int pos;

    public BackupCloudRowSheetFragment(BackupCloudRowBottomSheetListener bottomSheetListener, int position) {
        this.bottomSheetListener = bottomSheetListener;
        this.pos = position;
    }
    public BackupCloudRowSheetFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The parent of the inflated root is the container the dialog places the layout in, so the
        // transparent colour goes on that parent rather than on the root.
        View bottomSheet = (View) binding.getRoot().getParent();
        bottomSheet.setBackgroundColor(
                ContextCompat.getColor(getActivity(), android.R.color.transparent));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.backup_row_bottom_sheet_dialog, container, false);

        // The arguments must hold a BackupCloudModel under "111". A missing Bundle or a value of
        // another type throws here.
        BackupCloudModel backupModel = (BackupCloudModel) getArguments().getSerializable("111");

        binding.txtTitle.setText(backupModel.getName());

        // The cloud entry and its view are hidden, and no click handler is set for them in this
        // sheet.
        binding.llCloud.setVisibility(View.GONE);
        binding.viewCloud.setVisibility(View.GONE);

        binding.txtimport.setText( R.string.download_and_import);

        // The comparison ignores case, so "contacts" also gets the vCard label, while every other
        // type gets the text label.
        if (backupModel.getType().equalsIgnoreCase("Contacts")) {
            binding.txtExportBackup.setText(getResources().getString(R.string.pdf_xls_vcard));
        } else {
            binding.txtExportBackup.setText(getResources().getString(R.string.pdf_xls_txt));
        }

        binding.llImport.setOnClickListener(view -> {
            // Row codes in this sheet are 11 for import, 14 for export, 7 for delete and 5 for
            // email. The listener tells the rows apart only by that number.
            if (bottomSheetListener != null) bottomSheetListener.onSheetActionCloud(11, pos);
            dismiss();
        });

        binding.llExport.setOnClickListener(view -> {
            if (bottomSheetListener != null) bottomSheetListener.onSheetActionCloud(14, pos);
            dismiss();
        });

        binding.llDelete.setOnClickListener(view -> {
            if (bottomSheetListener != null) bottomSheetListener.onSheetActionCloud(7, pos);
            dismiss();
        });

        binding.llEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetListener != null) bottomSheetListener.onSheetActionCloud(5, pos);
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
     * Implemented by the screen that opens the sheet. action is one of the row codes above, and
     * position is the pos passed at construction.
     */
    public interface BackupCloudRowBottomSheetListener {
        <T> void onSheetActionCloud(int action, int position);
    }
}
