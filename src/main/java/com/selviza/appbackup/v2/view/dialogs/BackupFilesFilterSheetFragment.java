/*
 * Lets the user pick filters from a list of ModelFilter items shown in a RecyclerView inside a
 * bottom sheet. The list comes from the arguments under "111" and goes into a CallsFilterAdapter,
 * which also takes this fragment as its FilterListener. Clear unselects every item, redraws the
 * rows and reports adapter.getItems(). Apply reports the items as they stand. Both buttons then
 * close the sheet. The listener is set only through the one-argument constructor.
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

public class BackupFilesFilterSheetFragment extends BottomSheetDialogFragment implements CallsFilterAdapter.FilterListener {
    private CallsFilterBottomSheetDialogBinding binding;
    BackupFilesBottomSheetListener bottomSheetListener;
    CallsFilterAdapter adapter;
    /**
     * Clear edits the items of this list in place before asking the adapter to redraw.
     */
    ArrayList<ModelFilter> modelFilterList;

    public BackupFilesFilterSheetFragment(BackupFilesBottomSheetListener bottomSheetListener) {
        this.bottomSheetListener = bottomSheetListener;
    }

    public BackupFilesFilterSheetFragment() {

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
        binding = DataBindingUtil.inflate(inflater, R.layout.calls_filter_bottom_sheet_dialog, container, false);

        // Unchecked cast: the arguments must hold an ArrayList of ModelFilter under "111", and a
        // missing Bundle throws here.
        modelFilterList = (ArrayList<ModelFilter>) getArguments().getSerializable("111");

        adapter = new CallsFilterAdapter(getActivity(), modelFilterList,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The divider follows the layout manager's orientation, which is vertical by default, so a
        // line is drawn between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.recyclerView.getContext(),
               linearLayoutManager.getOrientation());
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setAdapter(adapter);

        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty list the loop does nothing, and Clear still notifies the listener
                // and dismisses.
                for (int i = 0; i < modelFilterList.size(); i++) {
                    modelFilterList.get(i).setSelected(false);
                }
                // notifyDataSetChanged redraws every row, because any number of selections may
                // have changed in the loop.
                adapter.notifyDataSetChanged();
                if (bottomSheetListener != null) {
                    bottomSheetListener.onClearClick(adapter.getItems());
                }
                dismiss();
            }
        });

        binding.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetListener != null) {
                    // Nothing in this handler changes selection, so the items go out with the
                    // state the rows were left in.
                    bottomSheetListener.onFilterClick(adapter.getItems());
                }
                dismiss();
            }
        });

        return binding.getRoot();
    }

    /**
     * Both callbacks receive the list from adapter.getItems(). onClearClick is sent only after
     * every item in modelFilterList has been unselected.
     */
    public interface BackupFilesBottomSheetListener {
        void onClearClick(ArrayList<ModelFilter> list);
        void onFilterClick(ArrayList<ModelFilter> list);
    }

    @Override
    public <T> void onClickCall(T action) {

    }
}
