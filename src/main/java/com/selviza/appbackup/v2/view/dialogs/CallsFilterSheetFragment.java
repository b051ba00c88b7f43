/*
 * Shows a list of ModelFilter items in a bottom sheet and reports the user's choice to a
 * CallsBottomSheetListener. onCreateView reads the list from the arguments under "111" and builds
 * a CallsFilterAdapter with this fragment as its FilterListener. It then sets up a vertical list
 * with dividers between rows. Clear and Apply each send adapter.getItems() to the listener, if one
 * was passed to the constructor, and then dismiss the sheet. The code matches
 * BackupFilesFilterSheetFragment except for the listener type.
 */
package com.selviza.appbackup.v2.view.dialogs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.CallsFilterBottomSheetDialogBinding;
import com.selviza.appbackup.v2.adapters.CallsFilterAdapter;
import com.selviza.appbackup.v2.models.ModelFilter;

import java.util.ArrayList;

public class CallsFilterSheetFragment extends BottomSheetDialogFragment implements CallsFilterAdapter.FilterListener {
    private CallsFilterBottomSheetDialogBinding binding;
    /**
     * This is null after the no-argument constructor, which the framework uses when it recreates a
     * fragment; in that case Clear and Apply only close the sheet.
     */
    CallsBottomSheetListener bottomSheetListener;
    CallsFilterAdapter adapter;
    ArrayList<ModelFilter> modelFilterList;

    public CallsFilterSheetFragment(CallsBottomSheetListener bottomSheetListener) {
        this.bottomSheetListener = bottomSheetListener;
    }

    public CallsFilterSheetFragment() {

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
        // attachToParent is false because the dialog adds the returned root to its own container.
        binding = DataBindingUtil.inflate(inflater, R.layout.calls_filter_bottom_sheet_dialog, container, false);

        // Unchecked cast: the arguments must hold an ArrayList of ModelFilter under "111", and a
        // missing Bundle throws here.
        modelFilterList = (ArrayList<ModelFilter>) getArguments().getSerializable("111");

        // The adapter is built from modelFilterList, and this fragment receives its row events
        // through onClickCall.
        adapter = new CallsFilterAdapter(getActivity(), modelFilterList,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.recyclerView.getContext(),
               linearLayoutManager.getOrientation());
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        // The layout manager and divider are set before the adapter, so the rows are laid out
        // vertically with a line between each pair.
        binding.recyclerView.setAdapter(adapter);

        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every item is unselected before the rows redraw and the listener, if set, is told, so
                // nothing stays selected after Clear.
                for (int i = 0; i < modelFilterList.size(); i++) {
                    modelFilterList.get(i).setSelected(false);
                }
                adapter.notifyDataSetChanged();
                if (bottomSheetListener != null) {
                    // The listener gets the items through the adapter, after the loop above has
                    // changed their selection in place.
                    bottomSheetListener.onClearClick(adapter.getItems());
                }
                dismiss();
            }
        });

        binding.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetListener != null) {
                    // Apply leaves every selection as it is and passes the items on unchanged.
                    bottomSheetListener.onFilterClick(adapter.getItems());
                }
                dismiss();
            }
        });

        return binding.getRoot();
    }

    /**
     * Both callbacks receive the list from adapter.getItems(). onClearClick comes only after every
     * item in modelFilterList has been unselected.
     */
    public interface CallsBottomSheetListener {
        void onClearClick(ArrayList<ModelFilter> list);
        void onFilterClick(ArrayList<ModelFilter> list);
    }

    @Override
    public <T> void onClickCall(T action) {

    }
}
