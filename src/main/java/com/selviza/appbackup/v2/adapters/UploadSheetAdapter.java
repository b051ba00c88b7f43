/*
 * Binds a list of CategoryModel entries into upload-option rows showing an icon, a background and
 * a title, and passes the tapped row's model to the listener. The caller's list is read directly
 * by position, with no filtering, copying or sorting.
 */
package com.selviza.appbackup.v2.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.RowUploadItemBinding;
import com.selviza.appbackup.v2.models.CategoryModel;

import java.util.List;

public class UploadSheetAdapter extends RecyclerView.Adapter<UploadSheetAdapter.CategoryViewHolder> {

     private static final String TAG = "com.selviza.appbackup.v2.adapters.UploadSheetAdapter";

     private final List<CategoryModel> mDataSet;
     private final Activity activity;
     private final CategoryListener CategoryListener;

     public interface CategoryListener {
          <T> void onClickCall(T item);
     }

     public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
          private final RowUploadItemBinding rowNewCategoryBinding;

          public CategoryViewHolder(final View itemView,final RowUploadItemBinding rowNewCategoryBinding) {
               super(itemView);
               this.rowNewCategoryBinding = rowNewCategoryBinding;
               // The item is looked up when the tap happens, via getAdapterPosition, so it follows
               // whatever the holder is bound to at that moment rather than the position at
               // creation.
               this.rowNewCategoryBinding.getRoot().setOnClickListener(v -> CategoryListener.onClickCall(mDataSet.get(getAdapterPosition())));

          }

          @Override
          public void onClick(View v) {

          }

     }

     public UploadSheetAdapter(Activity activity, List<CategoryModel> categoryModels, CategoryListener CategoryListener) {
          // The reference is kept, not copied, so changes the caller makes to the list show up
          // here after a notify call.
          this.mDataSet = categoryModels;
          this.activity = activity;
          this.CategoryListener = CategoryListener;
     }

     @NonNull
     @Override
     public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
          RowUploadItemBinding rowNewCategoryBinding = DataBindingUtil.inflate(
                  LayoutInflater.from(parent.getContext()), R.layout.row_upload_item, parent, false);
          return new CategoryViewHolder(rowNewCategoryBinding.getRoot(), rowNewCategoryBinding);
     }

     @Override
     public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
          CategoryModel categoryModel = mDataSet.get(position);
          holder.rowNewCategoryBinding.icon.setImageResource(categoryModel.getIcon());
          // getViewType's value is passed as a drawable resource id for the row background.
          holder.rowNewCategoryBinding.parent.setBackgroundResource(categoryModel.getViewType());

          holder.rowNewCategoryBinding.txtTitle.setText(categoryModel.getName());

     }

     @Override
     public int getItemCount() {
          return mDataSet.size();
     }

     @SuppressLint("SuspiciousIndentAfterControlStatement")
     @Override
     public int getItemViewType(int position) {
          // Each position gets its own view type, so holders are never shared between positions;
          // onCreateViewHolder ignores viewType and always inflates row_upload_item.
          return position;
     }
}
