/*
 * Shows a list of cloud backup records in a RecyclerView, one row per BackupCloudModel. Each row
 * gets an icon chosen by backup type, the name, a formatted creation date and a readable size
 * marked as being in cloud storage. The adapter works on the caller's list directly, so clear and
 * remove change that same list before notifying the view. Row taps go to the BackupCloudListener
 * given to the constructor, with the item and its current adapter position.
 */
package com.selviza.appbackup.v2.adapters;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.RowBackupNewBinding;
import com.selviza.appbackup.v2.models.BackupCloudModel;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class BackupCloudAdapter extends RecyclerView.Adapter<BackupCloudAdapter.BackupViewHolder> {
    private static final String TAG = BackupCloudAdapter.class.getCanonicalName();
    private final List<BackupCloudModel> mDataSet;
    private final Activity activity;
    private final BackupCloudListener backupListener;
    /**
     * This is an instance field shared by every bind on this adapter. The pattern gives
     * abbreviated month, day, year and 24-hour time with seconds.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");

    public BackupCloudAdapter(Activity activity, List<BackupCloudModel> dataSet, BackupCloudListener listener) {
        this.mDataSet = dataSet;
        this.activity = activity;
        this.backupListener = listener;
    }

    @NonNull
    @Override
    public BackupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowBackupNewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_backup_new, parent, false);
        return new BackupViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(BackupViewHolder holder, int position) {
        BackupCloudModel backupModel = mDataSet.get(position);
        // Only the three known types set an icon. "unknown" or any other string leaves whatever
        // image the row already shows.
        switch (backupModel.getType()) {
            case "Calls":
                holder.rowNewCategoryBinding.filesIcon.setImageResource(R.drawable.ic_calls);
                break;
            case "Messages":
                holder.rowNewCategoryBinding.filesIcon.setImageResource(R.drawable.ic_messages);
                break;
            case "Contacts":
                holder.rowNewCategoryBinding.filesIcon.setImageResource(R.drawable.ic_cantacts);
                break;
            case "unknown":
                break;
        }

        holder.rowNewCategoryBinding.txtName.setText(backupModel.getName());
        holder.rowNewCategoryBinding.txtDate.setText(simpleDateFormat.format(backupModel.getCreated_at().toDate()));
        // The size text is set first and the green "In Cloud Storage" suffix is appended after it
        // as styled HTML, so these two calls must stay in this order.
        holder.rowNewCategoryBinding.txtCount.setText(getStringSizeLengthFile(backupModel.getFileSize()));
        holder.rowNewCategoryBinding.txtCount.append(Html.fromHtml("<font color='#4CAF50'><small> - In Cloud Storage </small></font>"));
    }

    /**
     * Picks the largest binary unit that the size has reached and prints two decimals. For
     * example, 512 gives "0.50 KB", 1536 gives "1.50 KB" and 5242880 gives "5.00 MB". Sizes under
     * 1 KB still use KB, and sizes of 1024^4 bytes or more return an empty string. The long is
     * divided by a float, so very large values lose precision.
     */
    public static String getStringSizeLengthFile(long size)  {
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

    public void clear() {
        mDataSet.clear();
        notifyDataSetChanged();
    }

    /**
     * notifyItemRemoved lets RecyclerView animate the removal and shift every later row up by one
     * position.
     */
    public void remove(int position) {
        mDataSet.remove(position);
        notifyItemRemoved(position);
    }

    public class BackupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RowBackupNewBinding rowNewCategoryBinding;

        public BackupViewHolder(View itemView, RowBackupNewBinding rowNewCategoryBinding) {
            super(itemView);
            this.rowNewCategoryBinding = rowNewCategoryBinding;
            this.rowNewCategoryBinding.getRoot().setOnClickListener(view -> {
                // The position is NO_POSITION while the row is being removed or the data is being
                // reset, and the check skips taps in that window.
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    backupListener.onClickCallCloudItem(mDataSet.get(pos), pos);
                }
            });
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface BackupCloudListener {
        <T> void onClickCallCloudItem(T item, int pos);
    }
}
