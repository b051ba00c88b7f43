/*
 * Lists app entries (RestoreAppModel) with a checkbox each and a search by name. mDataSet is the
 * complete source and mDataSetFiltered is what the RecyclerView shows; the Filter rebuilds the
 * shown list from the source on every query. Selection lives in each model's checked flag, so it
 * follows the item across searches. getSelected, selectAll, resetSelected and remove work on the
 * shown list only, and taps and checkbox toggles go to AppRestoreAdapterListener.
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

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.RowAppRestoreBinding;
import com.selviza.appbackup.v2.models.RestoreAppModel;

import java.util.ArrayList;
import java.util.List;

public class SearchApkAdapter extends RecyclerView.Adapter<SearchApkAdapter
        .CategoryViewHolder> implements Filterable {
    private static final String TAG = SearchApkAdapter.class.getName();
    /**
     * The complete source, held by reference; every search reads from it.
     */
    private List<RestoreAppModel> mDataSet;
    /**
     * The rows on screen: a copy of mDataSet at first, then refilled by each search.
     */
    List<RestoreAppModel> mDataSetFiltered = new ArrayList<>();
    private final Activity activity;
    private final AppRestoreAdapterListener appAdapterListener;

    /**
     * performFiltering runs off the main thread and builds a new list; publishResults runs on the
     * main thread and swaps that list into mDataSetFiltered.
     */
    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<RestoreAppModel> filteredList = new ArrayList<>();

            // A null or empty query brings back every item; otherwise a name matches if its
            // lowercase form contains the lowercased, trimmed query, so "Map" finds "Maps" and
            // "Bitmap Tools", and a query of spaces only matches all names.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(mDataSet);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (RestoreAppModel item : mDataSet) {
                    if (item.getName().toLowerCase().
                            contains(filterPattern)) {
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
            // The same list object is refilled, so any earlier reference from getmDataSet keeps
            // showing the current rows.
            mDataSetFiltered.clear();
            mDataSetFiltered.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    public SearchApkAdapter(Activity activity, List<RestoreAppModel> mDataSet,
                            AppRestoreAdapterListener appAdapterListener) {
        this.mDataSet = mDataSet;
        // A separate copy is filled so searches never reorder or shrink the caller's list.
        this.mDataSetFiltered.addAll(mDataSet);
        this.activity = activity;
        this.appAdapterListener = appAdapterListener;

    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RowAppRestoreBinding rowNewCategoryBinding =
                DataBindingUtil
                        .inflate(inflater, R.layout.row_app_restore, parent, false);

        return
                new SearchApkAdapter.CategoryViewHolder(rowNewCategoryBinding.getRoot(),
                        rowNewCategoryBinding);
    }

    /**
     * Gathers the checked rows among those currently shown; checked items hidden by a search are
     * not returned.
     */
    public List<RestoreAppModel> getSelected() {
        List<RestoreAppModel> restoreApps = new ArrayList<>();
        for (int i = 0; i < mDataSetFiltered.size(); i++) {
            if (mDataSetFiltered.get(i).isChecked())
                restoreApps.add(mDataSetFiltered.get(i));
        }
        return restoreApps;
    }

    /**
     * Unchecks only the shown rows; hidden items keep their checked flag.
     */
    public void resetSelected() {

        for (int i = 0; i < mDataSetFiltered.size(); i++) {
            mDataSetFiltered.get(i).setChecked(false);
        }
        notifyDataSetChanged();


    }

    /**
     * Drops the entry only from the shown list, and mDataSet still holds it, so the next search
     * brings it back; the change is not announced to RecyclerView here, and an out-of-range
     * position throws IndexOutOfBoundsException.
     */
    public void remove(int position) {
        mDataSetFiltered.remove(position);
    }


    @Override
    public void onBindViewHolder(CategoryViewHolder viewHolder, int position) {


        final RestoreAppModel data = mDataSetFiltered.get(position);

        viewHolder.rowNewCategoryBinding.txtName.setText(data.getName());
        final String version =
                "version : " + data.getVersion();
        viewHolder.rowNewCategoryBinding.txtVersion.setText(version);
        // formatFileSize turns the byte count into a short text with a unit, following the
        // activity's locale.
        String size =
                Formatter.formatFileSize(activity, data.getApp_memory());
        viewHolder.rowNewCategoryBinding.
                txtSize.setText(size);
        viewHolder.rowNewCategoryBinding.
                imgIcon.setImageDrawable(data.getIcon());

        // The previous listener is detached first so setting the saved state below does not fire a
        // listener left from the holder's earlier binding.
        viewHolder.rowNewCategoryBinding.checkBox
                .setOnCheckedChangeListener(null);

        //if true, your checkbox will be selected, else unselected
        viewHolder.rowNewCategoryBinding.checkBox
                .setChecked(data.isChecked());

        // The bind-time position is kept in the closure; since every position has its own view
        // type, this holder is bound only at that index. The listener receives null, so it has to
        // query getSelected for the current selection.
        viewHolder.rowNewCategoryBinding.checkBox
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        mDataSetFiltered.get(position).setChecked(isChecked);
                        notifyDataSetChanged();
                        appAdapterListener.onCheckedChangeRestore(null);
                    }
                });

    }

    /**
     * Row holder; a click on the row is passed to the adapter listener.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {
        private final RowAppRestoreBinding rowNewCategoryBinding;

        public CategoryViewHolder(View view, RowAppRestoreBinding rowNewCategoryBinding) {
            super(view);

            this.rowNewCategoryBinding = rowNewCategoryBinding;

            // Reads the position when tapped, skips taps while the row has no position, and passes
            // the shown item, not one from mDataSet.
            rowNewCategoryBinding.getRoot().setOnClickListener(view1 -> {
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                appAdapterListener.onClickCallRestore(mDataSetFiltered.get
                                (pos),
                        pos);
            });
        }

        @Override
        public void onClick(View v) {
        }
    }


    /**
     * Marks only the shown rows as checked; items hidden by a search are left unchanged.
     */
    public void selectAll() {
        for (int i = 0; i < mDataSetFiltered.size(); i++)
            mDataSetFiltered.get(i).setChecked(true);
        notifyDataSetChanged();


    }

    @Override
    public int getItemCount() {
        return mDataSetFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    public List<RestoreAppModel> getmDataSet() {
        // Returns the shown, filtered list itself despite the name, not mDataSet.
        return mDataSetFiltered;
    }

    @Override
    public int getItemViewType(int position) {


        // Each position gets its own view type, so holders are never reused across positions.
        return position;
    }

    /**
     * Both generic methods accept any type; rows pass a RestoreAppModel to onClickCallRestore and
     * null to onCheckedChangeRestore.
     */
    public interface AppRestoreAdapterListener {
        <T> void onClickCallRestore(T data, int pos);

        <T> void onCheckedChangeRestore(T data);

    }
}
