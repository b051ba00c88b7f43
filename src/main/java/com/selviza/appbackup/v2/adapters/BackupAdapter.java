/*
 * Lists backup files in a RecyclerView, showing for each an icon chosen by its type string, its
 * name, its last-modified time and a readable size. The list passed to the constructor is kept
 * without copying, so clear() empties the caller's list as well. Row taps are handed to
 * BackupListener with the item and its position.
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
import com.selviza.appbackup.databinding.RowBackupNewBinding;
import com.selviza.appbackup.v2.models.BackupModel;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BackupAdapter extends RecyclerView.Adapter<BackupAdapter.BackupViewHolder> {
    private final static String TAG = "com.selviza.appbackup.v2.adapters.BackupAdapter";
    /**
     * One formatter is shared by all rows and used only from onBindViewHolder on the main thread.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");
    private final Activity activity;
    private final List<BackupModel> mDataSet;

    private final BackupListener backupListener;

    public BackupAdapter(Activity activity, List<BackupModel> dataSet, BackupListener backupListener) {
        mDataSet = dataSet;
        this.activity = activity;

        this.backupListener = backupListener;
    }

    @NonNull
    @Override
    public BackupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowBackupNewBinding rowNewCategoryBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.row_backup_new, parent,
                        false);

        return new BackupViewHolder(rowNewCategoryBinding.getRoot(), rowNewCategoryBinding);

    }

    @Override
    public void onBindViewHolder(@NonNull BackupViewHolder holder, final int position) {
        final BackupModel backupModel = mDataSet.get(position);


        // Only the three known type strings set an icon; "unknown" and any other value leave the
        // image view as it already was.
        switch (backupModel.getVersion()) {
            case "Calls":
                holder.rowNewCategoryBinding.filesIcon.setImageResource(R.drawable.ic_calls);
                break;
            case "Contacts":
                holder.rowNewCategoryBinding.filesIcon.setImageResource(R.drawable.ic_cantacts);
                break;
            case "Messages":
                holder.rowNewCategoryBinding.filesIcon.setImageResource(R.drawable.ic_messages);
                break;
            case "unknown":
                break;
        }
        holder.rowNewCategoryBinding.txtName.setText(backupModel.getName());
        // Date treats the getLastModified value as milliseconds since the epoch.
        holder.rowNewCategoryBinding.txtDate.setText(simpleDateFormat.format(new Date(backupModel.getLastModified())));
        holder.rowNewCategoryBinding.txtCount.setText(getStringSizeLengthFile(backupModel.getFileSize()) + " - In device storage ");
    }

    /**
     * Uses binary units, dividing by powers of 1024 and formatting to two decimals: 1536 gives
     * "1.50 KB" and 5,242,880 gives "5.00 MB". Sizes under 1 KB still print in KB, so 512 gives
     * "0.50 KB". Anything from 1024^4 bytes up matches no branch and returns an empty string.
     */
    public static String getStringSizeLengthFile(long size) {

        DecimalFormat df = new DecimalFormat("0.00");

        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;
        float sizeTerra = sizeGb * sizeKb;


        if (size < sizeMb)
            return df.format(size / sizeKb) + " KB";
        else if (size < sizeGb)
            return df.format(size / sizeMb) + " MB";
        else if (size < sizeTerra)
            return df.format(size / sizeGb) + " GB";

        return "";
    }


    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so holders are not shared between rows.
        return position;
    }

    public void clear() {
        // Clears the list shared with the caller, then redraws so the view shows no rows.
        mDataSet.clear();
        notifyDataSetChanged();
    }

    public class BackupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RowBackupNewBinding rowNewCategoryBinding;

        public BackupViewHolder(View itemView, RowBackupNewBinding rowNewCategoryBinding) {
            super(itemView);
            this.rowNewCategoryBinding = rowNewCategoryBinding;


            rowNewCategoryBinding.getRoot().setOnClickListener(view -> {
                int pos = getAdapterPosition();
                // Taps that arrive while the adapter's data is being updated have no position and
                // are ignored.
                if (pos != RecyclerView.NO_POSITION) {
                    backupListener.onClickCall(mDataSet.get(pos), pos);
                }
            });
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * onClickCall receives the tapped BackupModel as a caller-chosen type, along with its index in
     * the list.
     */
    public interface BackupListener {
        public <T> void onClickCall(T object, int pos);


    }
}
