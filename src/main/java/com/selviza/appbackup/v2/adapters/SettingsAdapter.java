/*
 * Binds a list of settings rows to a RecyclerView, each showing an icon, a background and a name
 * from its CategoryModel. The row whose id is 0 expands or collapses an inline panel with two
 * switches, which are read from and saved to SharedPrefHelper under "autobac" and "autobac_apk".
 * Taps on other rows, changes to the APK switch and taps on the language entry go to the
 * CategoryListener supplied by the caller.
 */
package com.selviza.appbackup.v2.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.RowSettingsPageBinding;
import com.selviza.appbackup.v2.models.CategoryModel;
import com.selviza.appbackup.v2.utils.SharedPrefHelper;

import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.CategoryViewHolder> {

    /**
     * Rows in display order; the adapter reads this list by index and never changes it, so a
     * caller that edits it must notify the adapter itself.
     */
    private final List<CategoryModel> mDataSet;
    private final Activity activity;
    private final CategoryListener categoryListener;
    private static final String TAG = SettingsAdapter.class.getCanonicalName();


    public SettingsAdapter(Activity activity, List<CategoryModel> dataSet, CategoryListener categoryListener) {

        this.mDataSet = dataSet;
        this.activity = activity;

        this.categoryListener = categoryListener;

    }


    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_settings_page, parent, false);
        RowSettingsPageBinding rowNewCategoryBinding = (RowSettingsPageBinding) binding;
        return new CategoryViewHolder(rowNewCategoryBinding.getRoot(), rowNewCategoryBinding);
    }


    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {


        CategoryModel newCategoryModule = mDataSet.get(position);
        holder.rowNewCategoryBinding.imgIcon.setImageResource(newCategoryModule.getIcon());
        // The model's view type value is used as a background drawable resource, and a value of 0
        // removes the row's background.
        holder.rowNewCategoryBinding.imgIcon.setBackgroundResource(newCategoryModule.getViewType());
        holder.rowNewCategoryBinding.txtName.setText(newCategoryModule.getName());

        holder.rowNewCategoryBinding.getRoot().setOnClickListener(view -> {

            // Only the id-0 row opens or closes its settings panel: the first tap shows it, the
            // next hides it, and nothing is sent to the listener for this row.
            if (newCategoryModule.getId() == 0) {
                if (holder.rowNewCategoryBinding.settingView.getVisibility() == View.VISIBLE) {
                    holder.rowNewCategoryBinding.settingView.setVisibility(View.GONE);

                } else {
                    holder.rowNewCategoryBinding.settingView.setVisibility(View.VISIBLE);
                }
            } else {

                categoryListener.onClickCall(mDataSet.get(position));

            }

        });

        // Switch states are restored only for the id-0 row; "autobac" uses the helper's
        // one-argument default, while "autobac_apk" reads as true until it is first saved.
        if (newCategoryModule.getId() == 0) {


            if (SharedPrefHelper.getInstance(activity).getBoolean("autobac")) {

                holder.rowNewCategoryBinding.toggle.setChecked(true);
            } else {

                holder.rowNewCategoryBinding.toggle.setChecked(false);
            }

            if (SharedPrefHelper.getInstance(activity).getBoolean("autobac_apk", true)) {

                holder.rowNewCategoryBinding.toggleAPK.setChecked(true);
            } else {

                holder.rowNewCategoryBinding.toggleAPK.setChecked(false);
            }

        }

        // Each change is saved at once under "autobac"; in this bind the listener is attached only
        // after the switch has been set from preferences.
        holder.rowNewCategoryBinding.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                SharedPrefHelper.getInstance(activity).applyBoolean("autobac", isChecked);


            }
        });


        holder.rowNewCategoryBinding.toggleAPK.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                SharedPrefHelper.getInstance(activity).applyBoolean("autobac_apk", isChecked);

                // The new state reaches the generic callback as a Boolean, so the screen learns
                // the APK choice right after it is stored.
                categoryListener.onAPKBackupClickCall(isChecked);

            }
        });


        holder.rowNewCategoryBinding.llLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The language tap passes the row's model at the bound position, not a switch
                // state.
                categoryListener.onLanguageClick(mDataSet.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is reused only for
        // the same position, and its index-based listeners stay correct.
        return position;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final RowSettingsPageBinding rowNewCategoryBinding;

        public CategoryViewHolder(View view, RowSettingsPageBinding rowNewCategoryBinding) {
            super(view);
            this.rowNewCategoryBinding = rowNewCategoryBinding;

        }

        @Override
        public void onClick(View v) {


        }
    }

    /**
     * Callbacks to the hosting screen are generic so each call site picks its argument type: a
     * CategoryModel for row and language taps, a Boolean for the APK switch.
     */
    public interface CategoryListener {

        <T> void onClickCall(T obj);

        <T> void onAPKBackupClickCall(T obj);

        <T> void onLanguageClick(T obj);


    }
}
