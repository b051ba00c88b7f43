/*
 * Shows filter choices as radio buttons with optional icons, where toggling one leaves only that
 * choice selected. The selection lives in the ModelFilter objects of the caller's list, which
 * getItems hands back so the caller can read which choice is on. Tapping a row's root reports its
 * item to the FilterListener, while changing a radio button updates the flags and rebinds all
 * rows.
 */
package com.selviza.appbackup.v2.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.RowCallFilterBinding;
import com.selviza.appbackup.v2.models.ModelFilter;

import java.util.ArrayList;

public class CallsFilterAdapter extends RecyclerView.Adapter<CallsFilterAdapter.BackupViewHolder> {
    private static final String TAG = CallsFilterAdapter.class.getCanonicalName();
    private final ArrayList<ModelFilter> mDataSet;
    private final Activity activity;
    private final FilterListener backupListener;

    public CallsFilterAdapter(Activity activity, ArrayList<ModelFilter> dataSet, FilterListener listener) {
        this.mDataSet = dataSet;
        this.activity = activity;
        this.backupListener = listener;
    }

    @NonNull
    @Override
    public BackupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowCallFilterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_call_filter, parent, false);
        return new BackupViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(BackupViewHolder holder, int position) {

        holder.rowNewCategoryBinding.radioButton.setText(mDataSet.get(position).getName());
        // The listener is detached before setChecked, so restoring a row's stored state during a
        // rebind does not run the selection logic below.
        holder.rowNewCategoryBinding.radioButton.setOnCheckedChangeListener(null);
        holder.rowNewCategoryBinding.radioButton.setChecked(mDataSet.get(position).isSelected());
        holder.rowNewCategoryBinding.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Any check change, even one reporting false, clears every flag and then selects
                // this row's bound position. notifyDataSetChanged then rebinds each radio button
                // from its flag, which unchecks the others.
                for (int j = 0; j < mDataSet.size(); j++) {
                    mDataSet.get(j).setSelected(false);
                }
                mDataSet.get(position).setSelected(true);
                notifyDataSetChanged();
            }
        });
        // An icon id of 0 means no icon, and the row's image is left as it was.
        if(mDataSet.get(position).getIcon() != 0)
            holder.rowNewCategoryBinding.icon.setImageResource(mDataSet.get(position).getIcon());

    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public ArrayList<ModelFilter> getItems() {
        return mDataSet;
    }

    public class BackupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RowCallFilterBinding rowNewCategoryBinding;

        public BackupViewHolder(View itemView, RowCallFilterBinding rowNewCategoryBinding) {
            super(itemView);
            this.rowNewCategoryBinding = rowNewCategoryBinding;
            // getAdapterPosition is read at tap time, so the item reported is the one the row
            // shows now.
            this.rowNewCategoryBinding.getRoot().setOnClickListener(view -> backupListener.onClickCall(mDataSet.get(getAdapterPosition())));
        }

        @Override
        public void onClick(View v) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A per-position view type means holders are reused only at the same position.
        return position;
    }

    public interface FilterListener {
        <T> void onClickCall(T item);
    }
}
