/*
 * Binds each CategoryModel's icon, background, title and item count into a category row. Counts of
 * zero are hidden, except in the applications category, whose count is replaced on every bind by
 * the number of installed packages read from the PackageManager. Categories are recognised by
 * comparing the model's name with string resources. Taps send the row's item to the
 * CategoryListener.
 */
package com.selviza.appbackup.v2.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.RowNewCategoryBinding;
import com.selviza.appbackup.v2.models.CategoryModel;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private static final String TAG = CategoryAdapter.class.getCanonicalName();
    private final List<CategoryModel> mDataSet;
    private final Activity activity;
    private final CategoryListener CategoryListener;

    public CategoryAdapter(Activity activity, List<CategoryModel> dataSet, CategoryListener listener) {
        this.mDataSet = dataSet;
        this.activity = activity;
        this.CategoryListener = listener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowNewCategoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_new_category, parent, false);
        return new CategoryViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        CategoryModel categoryModel = mDataSet.get(position);

        //set data
        holder.rowNewCategoryBinding.icon.setImageResource(categoryModel.getIcon());
        // The model's getViewType holds a drawable resource id here, and it is used as the row
        // background.
        holder.rowNewCategoryBinding.parent.setBackgroundResource(categoryModel.getViewType());
        holder.rowNewCategoryBinding.txtTitle.setText(categoryModel.getName());
        // The stored count is shown only when it is non-zero. The applications check below may
        // override both its text and its visibility.
        holder.rowNewCategoryBinding.txtItemCount.setText("" + categoryModel.getCount());

        //hide items if zero
        if (categoryModel.getCount() == 0)
            holder.rowNewCategoryBinding.txtItemCount.setVisibility(View.GONE);
        else holder.rowNewCategoryBinding.txtItemCount.setVisibility(View.VISIBLE);


        // Names are compared case-insensitively with the localized string resource, so matching
        // follows the app's current language. The applications row always shows the live package
        // count, even when the model's count is zero.
        if (categoryModel.getName().equalsIgnoreCase(activity.getString(R.string.cat_applications))) {
            holder.rowNewCategoryBinding.txtItemCount.setText("" + getAppCount());
            holder.rowNewCategoryBinding.txtItemCount.setVisibility(View.VISIBLE);
        }

        //show ribbon on the Media & Doc category
        if (categoryModel.getName().equalsIgnoreCase(activity.getString(R.string.cat_media_doc))) {
            // The ribbon is turned on only for the media and documents category.
            holder.rowNewCategoryBinding.ribbon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the PackageManager for installed packages with no flags and counts the list returned.
     * The query is repeated on every bind of the applications row.
     */
    private int getAppCount() {
        return activity.getApplicationContext().getPackageManager().getInstalledPackages(0).size();
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RowNewCategoryBinding rowNewCategoryBinding;

        public CategoryViewHolder(View itemView, RowNewCategoryBinding rowNewCategoryBinding) {
            super(itemView);
            this.rowNewCategoryBinding = rowNewCategoryBinding;
            // The position is read when the row is tapped, so the item sent is the one the row
            // currently shows.
            this.rowNewCategoryBinding.getRoot().setOnClickListener(view -> CategoryListener.onClickCall(mDataSet.get(getAdapterPosition())));
        }

        @Override
        public void onClick(View v) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets its own view type, so holders are only reused for the same position.
        return position;
    }

    public interface CategoryListener {
        <T> void onClickCall(T item);
    }
}
