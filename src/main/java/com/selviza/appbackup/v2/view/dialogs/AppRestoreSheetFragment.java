/*
 * Bottom sheet of actions for one restorable item, titled with the name from a RestoreAppModel
 * stored in its arguments under "111". Each row calls notifyListener with a fixed code and then
 * dismisses the sheet. Cancel only dismisses.
 */
package com.selviza.appbackup.v2.view.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.AppRestoreBottomSheetDialogBinding;
import com.selviza.appbackup.v2.models.RestoreAppModel;

public class AppRestoreSheetFragment extends BottomSheetDialogFragment {

    private AppRestoreBottomSheetDialogBinding binding;
    /**
     * Set only by the two-argument constructor. It is null after recreation through the empty one,
     * in which case the rows just dismiss and pos is 0.
     */
    AppRestoreBottomSheetListener bottomSheetListener;

    int pos;



    public AppRestoreSheetFragment (AppRestoreBottomSheetListener bottomSheetListener, int pos) {
        this.bottomSheetListener = bottomSheetListener;
        this.pos = pos;
    }

    public AppRestoreSheetFragment(){

    }

    /**
     * Holds the null check in one place, so every row reports the same way: its action code plus
     * the pos given at construction.
     */
    private void notifyListener(int action) {
        if (bottomSheetListener != null) {
            bottomSheetListener.onRestoreSheetAction(action, pos);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The parent container exists only once the root is attached after onCreateView. Making it
        // transparent leaves only the layout's background visible.
        super.onActivityCreated(savedInstanceState);

        ((View)binding.getRoot().getParent())
                .setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.app_restore_bottom_sheet_dialog, container, false);
        // Arguments must carry a RestoreAppModel under "111", otherwise this line throws.
        RestoreAppModel restoreAppModel = (RestoreAppModel) getArguments().getSerializable("111");
        binding.txtTitle.setText(restoreAppModel.getName());

        binding.llInstall.setOnClickListener(view -> {
            // Action codes: 4 install, 5 email, 2 information, 6 share, 7 delete. Code 2 is also
            // the information code of the backup sheet.
            notifyListener(4);
            dismiss();

        });

        binding.llEmail.setOnClickListener(view -> {
            notifyListener(5);
            dismiss();
        });
        binding.llInformation.setOnClickListener(view -> {
            notifyListener(2);
            dismiss();

        });
        binding.llShare.setOnClickListener(view -> {
            notifyListener(6);
            dismiss();

        });
        binding.llDelete.setOnClickListener(view -> {
            notifyListener(7);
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
     * Receives the codes above, with pos unchanged.
     */
    public interface AppRestoreBottomSheetListener{
        <T> void onRestoreSheetAction(int action, int pos);
    }

}
