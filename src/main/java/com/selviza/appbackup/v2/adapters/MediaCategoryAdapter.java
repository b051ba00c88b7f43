/*
 * Shows category tiles, each taking its icon, background resource and title from a CategoryModel,
 * and passes a tapped tile's model to the listener. The list is the caller's own object and is
 * read by position both when binding and when handling clicks.
 */
package com.selviza.appbackup.v2.adapters;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.RowMediaCategoryBinding;
import com.selviza.appbackup.v2.models.CategoryModel;

import java.util.List;

public class MediaCategoryAdapter extends RecyclerView.Adapter<MediaCategoryAdapter.CategoryViewHolder> {
    private static final String TAG = MediaCategoryAdapter.class.getCanonicalName();
    private final List<CategoryModel> mDataSet;
    private final Activity activity;
    /**
     * This field has the same name as the listener interface. In the holder, CategoryListener
     * resolves to this field, because Java prefers a variable over a type with the same simple
     * name.
     */
    private final CategoryListener CategoryListener;

    public MediaCategoryAdapter(Activity activity, List<CategoryModel> mCategoryModel, CategoryListener listener) {
        mDataSet = mCategoryModel;
        this.activity = activity;
        this.CategoryListener = listener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowMediaCategoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_media_category, parent, false);
        return new CategoryViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        CategoryModel categoryModel = mDataSet.get(position);
        holder.rowNewCategoryBinding.icon.setImageResource(categoryModel.getIcon());
        // getViewType supplies a drawable resource that is used as the card background, not a
        // RecyclerView view type.
        holder.rowNewCategoryBinding.card.setBackgroundResource(categoryModel.getViewType());
        holder.rowNewCategoryBinding.txtTitle.setText(categoryModel.getName());
    }

    /**
     * Counts every package the PackageManager reports as installed, with no extra flags, through
     * the application context.
     */
    private int getAppCount() {
        final PackageManager pm = activity.getApplicationContext().getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        return packages.size();
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between different tiles.
        return position;
    }


    public interface CategoryListener {
        <T> void onClickCall(T sender);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final RowMediaCategoryBinding rowNewCategoryBinding;

        public CategoryViewHolder(View view, RowMediaCategoryBinding binding) {
            super(view);
            this.rowNewCategoryBinding = binding;
            rowNewCategoryBinding.getRoot().setOnClickListener(view1 -> {
                // Reads the position when the tile is tapped, so the listener gets the model
                // currently at that row.
                CategoryListener.onClickCall(mDataSet.get(getAdapterPosition()));
            });
        }

        @Override
        public void onClick(View v) {

        }
    }
}
