/*
 * Shows SMS backup rows in a RecyclerView, keeping the caller's full list plus a separate filtered
 * copy that drives positions, binding, clicks and fast-scroll letters. Filtering by address
 * substring builds a new list on the Filter's worker thread and swaps it into the copy on the main
 * thread, while sorting reorders both lists in place. Checkbox toggles write the selection flag
 * onto the shared model objects and report how many items in the full list are selected, not just
 * the visible rows.
 */
package com.selviza.appbackup.v2.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.RowSmsBackupBinding;
import com.selviza.appbackup.v2.models.SmsBackupModel;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SmsBackupAdapter extends RecyclerView.Adapter<SmsBackupAdapter.BackupViewHolder> implements Filterable, FastScrollRecyclerView.SectionedAdapter {

    private static final String TAG = "com.selviza.appbackup.v2.adapters.SmsBackupAdapter";

    /**
     * The caller's list reference is kept as is, so sortAndNotify reorders the caller's list too;
     * the filter snapshot and both sorts synchronize on this object.
     */
    private final List<SmsBackupModel> mDataSet;
    /**
     * Seeded with every item in the constructor; click, bind, count and section lookups all index
     * this list, never mDataSet.
     */
    private final List<SmsBackupModel> mDataSetFilterd =  new ArrayList<>();

    private final Activity activity;
    private final SmsBackupAdapterListener backupListener;

    public interface SmsBackupAdapterListener {
        <T> void onClickSms(T item);
        void  UpdateCount(int count);
    }

    public class BackupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RowSmsBackupBinding rowNewCategoryBinding;

        public BackupViewHolder(final View itemView, final RowSmsBackupBinding rowNewCategoryBinding) {
            super(itemView);
            this.rowNewCategoryBinding = rowNewCategoryBinding;
            this.rowNewCategoryBinding.getRoot().setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION while the adapter is being updated, and
                // the check keeps that value out of the list lookup.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    backupListener.onClickSms(mDataSetFilterd.get(position));
                }
            });

        }

        @Override
        public void onClick(View v) {

        }

    }

    public SmsBackupAdapter(Activity activity, List<SmsBackupModel> categoryModels, SmsBackupAdapterListener backupListener) {
        this.mDataSet = categoryModels;
        mDataSetFilterd.addAll(mDataSet);
        this.activity = activity;
        this.backupListener = backupListener;
    }

    @NonNull
    @Override
    public BackupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowSmsBackupBinding rowNewCategoryBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.row_sms_backup, parent, false);
        return new BackupViewHolder(rowNewCategoryBinding.getRoot(), rowNewCategoryBinding);
    }

    public List<SmsBackupModel> getmDataSetSelected() {
        List<SmsBackupModel> dataSet = new ArrayList<>();
        for (int i = 0; i < mDataSet.size(); i++) {
            if (mDataSet.get(i).isSelected()) {
                dataSet.add(mDataSet.get(i));
            }
        }
        return dataSet;
    }

    @Override
    public void onBindViewHolder(@NonNull BackupViewHolder holder, int position) {
        SmsBackupModel categoryModel = mDataSetFilterd.get(position);

        holder.rowNewCategoryBinding.txtName.setText(categoryModel.getStrAddress());
        holder.rowNewCategoryBinding.txtDate.setText(categoryModel.getStrFormattedDate());
        holder.rowNewCategoryBinding.txtBody.setText(categoryModel.getStrBody().trim());

        // Detaching the old listener first stops setChecked on a recycled row from firing the
        // listener bound for the previous item and flipping that item's selection.
        holder.rowNewCategoryBinding.checkBox.setOnCheckedChangeListener(null);

        holder.rowNewCategoryBinding.checkBox.setChecked(categoryModel.isSelected());

        holder.rowNewCategoryBinding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                categoryModel.setSelected(isChecked);
                // The count is recomputed by scanning the full list on each toggle, so selected
                // items hidden by the current filter are still counted.
                backupListener.UpdateCount(getmDataSetSelected().size());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataSetFilterd.size();
    }

    @Override
    public String getSectionName(int i) {
        // The fast-scroll bubble shows the first character of the address, e.g. "+15551234" gives
        // "+".
        return mDataSetFilterd.get(i).getStrAddress().substring(0, 1);
    }

    @SuppressLint("SuspiciousIndentAfterControlStatement")
    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so a holder is only recycled for the same
        // position; onCreateViewHolder ignores the type and inflates the same layout.
        return position;
    }

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    private Filter exampleFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            List<SmsBackupModel> filteredList = new ArrayList<>();
            List<SmsBackupModel> source;
            // The snapshot is taken under the same lock sortAndNotify uses, so this worker-thread
            // loop iterates a stable copy rather than a list being reordered.
            synchronized (mDataSet) {
                source = new ArrayList<>(mDataSet);
            }

            // A null or empty query restores every item in mDataSet's current order.
            if (charSequence == null || charSequence.length() == 0) {
                filteredList.addAll(source);
            } else {
                // Matching is case-insensitive on a trimmed pattern: " Bank " becomes "bank" and
                // matches the address "BANK-ALERT".
                String filterPattern = charSequence.toString().toLowerCase().trim();
                for (SmsBackupModel item : source) {
                    if (item.getStrAddress().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The final list is refilled in place rather than replaced, so holders and the click
            // listener keep reading the same object.
            mDataSetFilterd.clear();
            mDataSetFilterd.addAll((List<SmsBackupModel>) filterResults.values);
            notifyDataSetChanged();
        }
    };


    public void sortAndNotify(String filterType) {
        // Any other value, compared case-insensitively, falls to the date sort. String.compareTo
        // is case-sensitive, so "Zed" sorts before "alice".
        if (filterType.equalsIgnoreCase("name")) {
            synchronized (mDataSet) {
                Collections.sort(mDataSet, (smsBackupModel, t1) -> smsBackupModel.getStrAddress().compareTo(t1.getStrAddress()));
            }
            Collections.sort(mDataSetFilterd, (smsBackupModel, t1) -> smsBackupModel.getStrAddress().compareTo(t1.getStrAddress()));
            notifyDataSetChanged();
        } else {
            synchronized (mDataSet) {
                // Arguments are swapped in Long.compare, so the newest date comes first. Both
                // lists get the same comparator so the visible order matches what a later filter
                // over mDataSet would produce.
                Collections.sort(mDataSet, (smsBackupModel, t1) -> Long.compare(t1.getLongDate(), smsBackupModel.getLongDate()));
            }
            Collections.sort(mDataSetFilterd, (smsBackupModel, t1) -> Long.compare(t1.getLongDate(), smsBackupModel.getLongDate()));
            notifyDataSetChanged();
        }
    }
}
