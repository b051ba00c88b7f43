/*
 * Shows cloud backup entries either as plain rows (listType 0) or as grid cells (any other
 * listType value), and reports taps back through BackupCloudListener. The entries live in the list
 * handed to the constructor, which the adapter keeps and changes directly in clear and remove.
 * onCreateViewHolder and onBindViewHolder both branch on the current listType, so the cast in
 * onBindViewHolder succeeds only for holders created while listType held the same mode. In grid
 * mode, images and videos are loaded from their URL and other types show a fixed icon, while both
 * modes format name, age and size the same way.
 */
package com.selviza.appbackup.v2.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.RowBackupNewBinding;
import com.selviza.appbackup.databinding.RowBackupNewGridBinding;
import com.selviza.appbackup.v2.models.BackupCloudModel;
import com.selviza.appbackup.v2.view.activity.MediaDocActivity;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class RecentCloudFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = RecentCloudFilesAdapter.class.getName();
    /**
     * The caller's list, kept by reference rather than copied, so clear and remove change the
     * caller's list too, and changes made from outside appear only after a notify call.
     */
    private final List<BackupCloudModel> mDataSet;
    private final Activity activity;
    /**
     * Receives the taps from both holder classes.
     */
    private final BackupCloudListener backupListener;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");
    /**
     * 0 selects the list row layout; every other value selects the grid cell layout.
     */
    int listType;

    public RecentCloudFilesAdapter(Activity activity, List<BackupCloudModel> mDataSet, BackupCloudListener backupListener, int listType) {
        this.mDataSet = mDataSet;
        this.activity = activity;
        this.listType = listType;

        this.backupListener = backupListener;
    }

    /**
     * Returns the live backing list rather than a copy, so edits made through it need a notify
     * call on this adapter before they show.
     */
    public List<BackupCloudModel> getmDataSet() {
        return mDataSet;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The viewType argument is ignored and the layout comes only from listType; since
        // getItemViewType gives each position its own type, RecyclerView creates a separate holder
        // for each position instead of reusing one across positions.
        if (listType == 0) {
            RowBackupNewBinding rowNewCategoryBinding =
                    DataBindingUtil
                            .inflate(inflater, R.layout.row_backup_new, parent, false);
            return new BackupViewHolder(rowNewCategoryBinding.getRoot(), rowNewCategoryBinding);
        } else {
            RowBackupNewGridBinding rowNewCategoryBinding =
                    DataBindingUtil
                            .inflate(inflater, R.layout.row_backup_new_grid, parent, false);
            return new BackupViewHolderGrid(rowNewCategoryBinding.getRoot(), rowNewCategoryBinding);

        }

    }

    /**
     * Changes only the mode flag; holders created earlier keep their old layout, and
     * onBindViewHolder casts by the new value, so a holder made under the other mode would fail
     * that cast.
     */
    public void setListType(int type) {
        this.listType = type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // List mode: the cast assumes this holder was created while listType was 0.
        if (listType == 0) {

            BackupViewHolder viewHolder = (BackupViewHolder) holder;

            final BackupCloudModel data = mDataSet.get(position);

            // Type names are matched exactly and case-sensitively ("Messages" but "video"); an
            // unmatched type leaves the icon untouched, and a null type throws
            // NullPointerException from the string switch.
            switch (data.getType()) {
                case "document":
                    viewHolder.rowNewCategoryBinding.filesIcon.
                            setImageResource(R.drawable.icon_file_doc);
                    break;
                case "video":
                    viewHolder.rowNewCategoryBinding.filesIcon.
                            setImageResource(R.drawable.ic_video_folder);
                    break;
                case "image":
                    viewHolder.rowNewCategoryBinding.filesIcon.
                            setImageResource(R.drawable.ic_images_folder);
                    break;
                case "other":
                    viewHolder.rowNewCategoryBinding.filesIcon.
                            setImageResource(R.drawable.ic_other_folder);
                    break;
                case "Messages":
                    viewHolder.rowNewCategoryBinding.filesIcon.
                            setImageResource(R.drawable.ic_messages);
                    break;
                case "Contacts":
                    viewHolder.rowNewCategoryBinding.filesIcon.
                            setImageResource(R.drawable.ic_cantacts);
                    break;
                case "Calls":
                    viewHolder.rowNewCategoryBinding.filesIcon.
                            setImageResource(R.drawable.ic_calls);
                    break;
                case "apk":
                    viewHolder.rowNewCategoryBinding.filesIcon.
                            setImageResource(R.drawable.ic_apk_file_folder);
                    break;
                case "audio":
                    viewHolder.rowNewCategoryBinding.filesIcon.
                            setImageResource(R.drawable.ic__music_folder);
                    break;

            }


            viewHolder.rowNewCategoryBinding.txtName.setText(data.getName());
            // Creation time is turned into relative text by MediaDocActivity.convertTimetoAgo, so
            // getCreated_at() must not return null.
            viewHolder.rowNewCategoryBinding.txtDate.
                    setText(MediaDocActivity.convertTimetoAgo(data.getCreated_at().toDate()));
            // The size is unboxed with longValue(), so a null size throws before
            // getStringSizeLengthFile formats the number.
            viewHolder.rowNewCategoryBinding.txtCount.
                    setText(getStringSizeLengthFile(data.getFileSize().longValue()));

        } else {
            // Grid mode: pictures and videos fill filesIcon from their URL, while every other type
            // shows a fixed icon in filesIconVideo and makes filesIcon INVISIBLE, which still
            // keeps its space in the cell.
            BackupViewHolderGrid viewHolder = (BackupViewHolderGrid) holder;

            final BackupCloudModel data = mDataSet.get(position);

            switch (data.getType()) {
                case "document":
                    viewHolder.rowNewCategoryBinding.
                            filesIconVideo.setVisibility(View.VISIBLE);
                    viewHolder.rowNewCategoryBinding.
                            filesIconVideo.setImageResource(R.drawable.icon_file_doc);
                    viewHolder.rowNewCategoryBinding.
                            filesIcon.setVisibility(View.INVISIBLE);
                    break;
                case "video":
                    // The request options are empty, and the thumbnail request points at the same
                    // URL as the main request.
                    RequestOptions requestOptions = new RequestOptions();

                    Glide.with(activity).load(data.getURL())
                            .apply(requestOptions).thumbnail(Glide.with(activity)
                                    .load(data.getURL()))
                            .into(viewHolder.rowNewCategoryBinding.filesIcon);

                    // The play icon sits over the frame in filesIconVideo, and the detail area is
                    // hidden so the cell shows only the picture.
                    viewHolder.rowNewCategoryBinding.
                            filesIconVideo.setVisibility(View.VISIBLE);
                    viewHolder.rowNewCategoryBinding.
                            filesIconVideo.setImageResource(R.drawable.ic_play);
                    viewHolder.rowNewCategoryBinding.filesIcon.setScaleType(ImageView
                            .ScaleType.CENTER_CROP);
                    viewHolder.rowNewCategoryBinding.layoutDetail.setVisibility(View.GONE);
                    break;
                case "image":

                    viewHolder.rowNewCategoryBinding.filesIcon.setScaleType(ImageView
                            .ScaleType.CENTER_CROP);
                    viewHolder.rowNewCategoryBinding.layoutDetail.setVisibility(View.GONE);
                    // Picasso shows the loading drawable until the download ends and the gallery
                    // icon if the load fails.
                    Picasso.get().load(data.getURL()).placeholder(R.drawable.loading)
                            .error(R.drawable.ic_menu_gallery).into(viewHolder
                                    .rowNewCategoryBinding.filesIcon);
                    break;
                case "other":
                    // Non-media types reuse filesIconVideo to carry the type icon instead of
                    // loading anything from the URL.
                    viewHolder.rowNewCategoryBinding.
                            filesIconVideo.setVisibility(View.VISIBLE);
                    viewHolder.rowNewCategoryBinding.
                            filesIconVideo.setImageResource(R.drawable.ic_other_folder);
                    viewHolder.rowNewCategoryBinding.
                            filesIcon.setVisibility(View.INVISIBLE);

                    break;
                case "Messages":

                    viewHolder.rowNewCategoryBinding.
                            filesIconVideo.setVisibility(View.VISIBLE);
                    viewHolder.rowNewCategoryBinding.
                            filesIconVideo.setImageResource(R.drawable.ic_messages);
                    viewHolder.rowNewCategoryBinding.
                            filesIcon.setVisibility(View.INVISIBLE);

                    break;
                case "Contacts":

                    viewHolder.rowNewCategoryBinding.
                            filesIconVideo.setVisibility(View.VISIBLE);
                    viewHolder.rowNewCategoryBinding.
                            filesIconVideo.setImageResource(R.drawable.ic_cantacts);
                    viewHolder.rowNewCategoryBinding.
                            filesIcon.setVisibility(View.INVISIBLE);


                    break;
                case "Calls":

                    viewHolder.rowNewCategoryBinding.
                            filesIconVideo.setVisibility(View.VISIBLE);
                    viewHolder.rowNewCategoryBinding.
                            filesIconVideo.setImageResource(R.drawable.ic_calls);
                    viewHolder.rowNewCategoryBinding.
                            filesIcon.setVisibility(View.INVISIBLE);
                    break;
                case "apk":

                    viewHolder.rowNewCategoryBinding.
                            filesIconVideo.setVisibility(View.VISIBLE);
                    viewHolder.rowNewCategoryBinding.
                            filesIconVideo.setImageResource(R.drawable.ic_apk_file_folder);
                    viewHolder.rowNewCategoryBinding.
                            filesIcon.setVisibility(View.INVISIBLE);
                    break;
                case "audio":

                    viewHolder.rowNewCategoryBinding.
                            filesIconVideo.setVisibility(View.VISIBLE);
                    viewHolder.rowNewCategoryBinding.
                            filesIconVideo.setImageResource(R.drawable.ic__music_folder);
                    viewHolder.rowNewCategoryBinding.
                            filesIcon.setVisibility(View.INVISIBLE);

                    break;

            }

            // Name, age and size are filled the same way as in list mode, whatever the type.
            viewHolder.rowNewCategoryBinding.txtName.setText(data.getName());
            viewHolder.rowNewCategoryBinding.txtDate.
                    setText(MediaDocActivity.convertTimetoAgo(data.getCreated_at().toDate()));
            viewHolder.rowNewCategoryBinding.txtCount.
                    setText(getStringSizeLengthFile(data.getFileSize().longValue()));

        }


    }

    /**
     * Divides by powers of 1024 and prints two decimals: 1536 gives "1.50 KB", 5,242,880 gives
     * "5.00 MB", and 500 gives "0.49 KB", because anything under 1024*1024 bytes is shown in KB.
     * Sizes of 1024^4 bytes or more match no branch and return an empty string.
     */
    public static String getStringSizeLengthFile(long size) {

        // DecimalFormat rounds half-even by default and uses the default locale's decimal
        // separator, so the text may read "1,50 KB" on some devices.
        DecimalFormat df = new DecimalFormat("0.00");


        // The thresholds are floats, so size is widened to float for each comparison and division;
        // very large values lose precision but stay well inside float range.
        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;
        float sizeTerra = sizeGb * sizeKb;


        // Negative sizes also take this first branch and print a negative KB value.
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
        // Counts the shared backing list directly, so the count changes as soon as the caller's
        // list does.
        return mDataSet.size();
    }

    public void clear() {
        // Empties the caller's list itself, then redraws every row.
        mDataSet.clear();
        notifyDataSetChanged();
    }


    /**
     * List row holder; a click on the row is passed to the adapter listener.
     */
    public class BackupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RowBackupNewBinding rowNewCategoryBinding;

        public BackupViewHolder(View view, RowBackupNewBinding rowNewCategoryBinding) {
            super(view);

            this.rowNewCategoryBinding = rowNewCategoryBinding;

            // The position is read at tap time, not bind time, so the item matches the row's
            // current place; NO_POSITION occurs while the row is being removed or before layout
            // finishes, and such taps are dropped.
            rowNewCategoryBinding.getRoot().setOnClickListener(view1 -> {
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
     * Grid cell holder; a click on the cell is passed to the adapter listener.
     */
    public class BackupViewHolderGrid extends RecyclerView.ViewHolder implements View
            .OnClickListener {
        private final RowBackupNewGridBinding rowNewCategoryBinding;

        public BackupViewHolderGrid(View view, RowBackupNewGridBinding rowNewCategoryBinding) {
            super(view);

            this.rowNewCategoryBinding = rowNewCategoryBinding;

            // Same tap handling as the list holder: the item is read from the shared list at the
            // moment of the tap.
            rowNewCategoryBinding.getRoot().setOnClickListener(view1 -> {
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
     * The position must be inside the list or List.remove throws IndexOutOfBoundsException;
     * notifyItemRemoved lets RecyclerView drop just that row and shift the ones after it.
     */
    public void remove(int position) {
        mDataSet.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Rows pass a BackupCloudModel as data; the type parameter only lets the one method accept any
     * element type.
     */
    public interface BackupCloudListener {
        <T> void onClickCallCloudItem(T data, int pos);

    }

    @Override
    public int getItemViewType(int position) {


        // Returning the position makes every row its own view type, so holders are never recycled
        // between positions, and onCreateViewHolder does not read this value.
        return position;
    }

}
