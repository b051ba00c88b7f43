/*
 * Shows a checkable list of apps in a RecyclerView and supports text search over it. mDataSet
 * holds every app given to the constructor, while mDataSetFiltered holds the ones currently shown.
 * The constructor copies all of mDataSet into the shown list, and each filter run replaces its
 * contents. Rows, item count, selection helpers and clicks all work on the shown list, so apps
 * hidden by the filter are neither returned by getSelected nor changed by selectAll or
 * resetSelected. Check state lives on each BackupAppModel, and row clicks and checkbox changes go
 * out through AppAdapterListener.
 */
package com.selviza.appbackup.v2.adapters;

import android.app.Activity;
import android.text.format.Formatter;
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
import com.selviza.appbackup.databinding.RowAppBackupBinding;
import com.selviza.appbackup.v2.models.BackupAppModel;

import java.util.ArrayList;
import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.CategoryViewHolder> implements Filterable {
    private final static String TAG = "com.selviza.appbackup.v2.adapters.AppsAdapter";
    private final Activity activity;
    private final AppAdapterListener appAdapterListener;
    private List<BackupAppModel> mDataSet;

    /**
     * Refilled in place by publishResults rather than replaced, so code holding it through
     * getmDataSet sees each change.
     */
    private List<BackupAppModel> mDataSetFiltered = new ArrayList<>();
    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<BackupAppModel> filteredList = new ArrayList<>();

            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(mDataSet);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (BackupAppModel item : mDataSet) {
                    if (item.getApp_name().toLowerCase().contains(filterPattern) ||
                            (item.getPackgae_name().toLowerCase().contains(filterPattern))) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            mDataSetFiltered.clear();
            mDataSetFiltered.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    public AppsAdapter(Activity activity, List<BackupAppModel> dataSet, AppAdapterListener appAdapterListener) {
        mDataSet = dataSet;
        this.activity = activity;
        mDataSetFiltered.addAll(mDataSet);
        this.appAdapterListener = appAdapterListener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowAppBackupBinding rowNewCategoryBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.row_app_backup, parent,
                        false);

        return new CategoryViewHolder(rowNewCategoryBinding.getRoot(), rowNewCategoryBinding);

    }

    /**
     * Walks only the shown apps in display order and returns a new list, empty when none are
     * checked.
     */
    public List<BackupAppModel> getSelected() {
        List<BackupAppModel> selected_app = new ArrayList<>();
        for (int i = 0; i < mDataSetFiltered.size(); i++) {
            if (mDataSetFiltered.get(i).isChecked()) {
                selected_app.add(mDataSetFiltered.get(i));
            }
        }
        return selected_app;
    }

    public void resetSelected() {
        for (int i = 0; i < mDataSetFiltered.size(); i++) {
            mDataSetFiltered.get(i).setChecked(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, final int position) {
        final BackupAppModel backupAppModel = mDataSetFiltered.get(position);
        holder.rowNewCategoryBinding.txtName.setText(backupAppModel.getApp_name());
        holder.rowNewCategoryBinding.txtVersion.setText("version : " + backupAppModel.getVersion_name());
        holder.rowNewCategoryBinding.txtSize.setText(Formatter.formatFileSize(activity, backupAppModel.getApp_memory()));
        holder.rowNewCategoryBinding.imgIcon.setImageDrawable(backupAppModel.getApp_icon());

        if (backupAppModel.isExist()) {
            holder.rowNewCategoryBinding.lytFlag.setVisibility(View.VISIBLE);
        } else {
            holder.rowNewCategoryBinding.lytFlag.setVisibility(View.GONE);
        }


        // Detaches the listener first so that setChecked below, which restores the saved state,
        // does not fire the holder's previous listener during binding.
        holder.rowNewCategoryBinding.checkBox.setOnCheckedChangeListener(null);
        holder.rowNewCategoryBinding.checkBox.setChecked(backupAppModel.isChecked());
        holder.rowNewCategoryBinding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes to the position captured at bind time, redraws all rows, and tells the
                // listener only that something changed by passing null.
                mDataSetFiltered.get(position).setChecked(isChecked);
                notifyDataSetChanged();
                appAdapterListener.onCheckedChange(null);
            }
        });
    }

    /**
     * Marks every app that passes the current filter, then redraws all rows.
     */
    public void selectAll() {
        for (int i = 0; i < mDataSetFiltered.size(); i++) {
            mDataSetFiltered.get(i).setChecked(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataSetFiltered.size();
    }

    /**
     * Returning the position makes each row its own view type, so a holder is reused only for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Despite the name, returns the shown list itself, not the full data set and not a copy.
     */
    public List<BackupAppModel> getmDataSet() {
        return mDataSetFiltered;
    }

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RowAppBackupBinding rowNewCategoryBinding;

        public CategoryViewHolder(View itemView, RowAppBackupBinding rowNewCategoryBinding) {
            super(itemView);
            this.rowNewCategoryBinding = rowNewCategoryBinding;
            // getAdapterPosition gives NO_POSITION while the adapter's data is being updated, so
            // such taps are dropped instead of indexing the list.
            rowNewCategoryBinding.getRoot().setOnClickListener(view -> {
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    appAdapterListener.onClickCall(mDataSetFiltered.get(pos), pos);
                }
            });
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * The generic methods let the caller receive the item as whatever type it chooses. onClickCall
     * gets the shown app and its index in the filtered list.
     */
    public interface AppAdapterListener {
        public <T> void onClickCall(T object, int pos);

        public <T> void onCheckedChange(T object);


    }
}
