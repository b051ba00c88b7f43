/*
 * Offers a choice between sorting by date and sorting by name in a bottom sheet. The current
 * choice comes from the boolean argument "issortedbydate" and is marked with a check icon at the
 * end of the matching row. Tapping either row calls the matching listener method, if one is set,
 * and then dismisses the sheet. Cancel only dismisses.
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
import com.selviza.appbackup.databinding.FilterBottomSheetDialogBinding;

public class FilterSheetFragment extends BottomSheetDialogFragment {
    private FilterBottomSheetDialogBinding binding;
    /**
     * Set only by the one-argument constructor and null otherwise, so row taps then just close the
     * sheet.
     */
    BottomSheetListener bottomSheetListener;

    public FilterSheetFragment(BottomSheetListener bottomSheetListener) {
        this.bottomSheetListener = bottomSheetListener;
    }

    public FilterSheetFragment() {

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
        binding = DataBindingUtil.inflate(inflater, R.layout.filter_bottom_sheet_dialog, container, false);

        // The listener is called before dismiss, so its handler runs while the sheet is still
        // showing.
        binding.llDate.setOnClickListener(view -> {
             if (bottomSheetListener != null) {
                 bottomSheetListener.onDateClick();
             }
             dismiss();
        });

        binding.llName.setOnClickListener(view -> {
            if (bottomSheetListener != null) {
                bottomSheetListener.onNameClick();
            }
            dismiss();
        });
        // The value defaults to false when the key is absent, which marks name as the current
        // sort. getArguments() itself must not be null.
        boolean i = getArguments().getBoolean("issortedbydate",false);
        if (i) {
            // setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom resources.
            // The icon goes in the right slot and 0 clears a slot, so exactly one row shows the
            // check.
            binding.txtSortDate.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_check_circle, 0);
            binding.txtSortName.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);

        }else {
            binding.txtSortDate.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
            binding.txtSortName.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_check_circle, 0);

        }

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return binding.getRoot();
    }

    /**
     * Each method is sent once per tap, and the sheet is closed right after.
     */
    public interface BottomSheetListener {
        void onDateClick();
        void onNameClick();
    }
}
