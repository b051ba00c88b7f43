/*
 * Lists backed-up files and picks a preview for each row from the model's version string. Images
 * load from the file through Picasso, videos get a generated frame thumbnail, and audio gets its
 * embedded cover art. Apk, document and other entries get a fixed icon. Each row also has a remove
 * button, and both row clicks and remove clicks are resolved to the current position and passed to
 * the listener together with the model. The list is the caller's own object, so clear and remove
 * change it directly before redrawing. A static helper formats byte counts for display.
 */
package com.selviza.appbackup.v2.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.RowMediaBackupNewBinding;
import com.selviza.appbackup.v2.models.BackupModel;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class MediaBackupAdapter extends RecyclerView.Adapter<MediaBackupAdapter.BackupViewHolder> {
    private static final String TAG = MediaBackupAdapter.class.getCanonicalName();
    /**
     * This is the caller's list itself, and clear and remove mutate it.
     */
    private final List<BackupModel> mDataSet;
    private final Activity activity;

    private final MediaBackupListener backupListener;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");

    public MediaBackupAdapter(Activity activity, List<BackupModel> mBackupData, MediaBackupListener listener) {
        mDataSet = mBackupData;
        this.activity = activity;
        this.backupListener = listener;
    }


    @NonNull
    @Override
    public BackupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowMediaBackupNewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_media_backup_new, parent, false);
        return new BackupViewHolder(binding.getRoot(), binding);
    }

    /**
     * Returns the cover art embedded in the media file at path f. It returns null when the file
     * has no art or when setDataSource throws a RuntimeException because the source cannot be
     * opened.
     */
    private Bitmap getAlbumImage(String f) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(f);

            byte[] albumArt = mediaMetadataRetriever.getEmbeddedPicture();

            if (albumArt != null) {
                return BitmapFactory.decodeByteArray(albumArt, 0, albumArt.length);

            }
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Release runs on every path, including the early returns. A failure while releasing
            // is swallowed so it cannot replace the result.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BackupViewHolder holder, int position) {
        BackupModel backupModel = mDataSet.get(position);
        // Resets the recycled row first: hides the overlay, cancels any Picasso load still aimed
        // at this view, and clears the old image. This stops a late load or a previous file's
        // preview from showing on the new row.
        holder.rowMediaBackupNewBinding.imgPlay.setVisibility(View.GONE);
        Picasso.get().cancelRequest(holder.rowMediaBackupNewBinding.imgThumb);
        holder.rowMediaBackupNewBinding.imgThumb.setImageDrawable(null);
        // A version string not listed below leaves the row with an empty thumbnail and a hidden
        // overlay.
        switch (backupModel.getVersion()) {
            case "image": {
                Picasso.get().load(new File(backupModel.getPath())).into(holder.rowMediaBackupNewBinding.imgThumb);
                break;
            }
            case "video": {
                // The thumbnail is built synchronously during binding. If no frame can be
                // extracted the bitmap is null, so the thumbnail stays empty but the play overlay
                // is still shown.
                Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(backupModel.getPath(),
                        MediaStore.Video.Thumbnails.MINI_KIND);
                holder.rowMediaBackupNewBinding.imgThumb.setImageBitmap(thumbnail);
                holder.rowMediaBackupNewBinding.imgPlay.setVisibility(View.VISIBLE);
                break;
            }
            case "audio": {
                Bitmap bm = getAlbumImage(backupModel.getPath());
                // The music overlay is shown either way. Cover art only decides whether the
                // thumbnail behind it is filled.
                if (bm != null) {
                    holder.rowMediaBackupNewBinding.imgThumb.setImageBitmap(bm);
                    holder.rowMediaBackupNewBinding.imgPlay.setVisibility(View.VISIBLE);
                    holder.rowMediaBackupNewBinding.imgPlay.setImageResource(R.drawable.ic_music);
                } else {
                    holder.rowMediaBackupNewBinding.imgPlay.setImageResource(R.drawable.ic_music);
                    holder.rowMediaBackupNewBinding.imgPlay.setVisibility(View.VISIBLE);
                }
                break;

            }
            case "apk": {
                holder.rowMediaBackupNewBinding.imgPlay.setImageResource(R.drawable.ic_apk_file_folder);
                holder.rowMediaBackupNewBinding.imgPlay.setVisibility(View.VISIBLE);
                break;

            }
            case "document": {
                holder.rowMediaBackupNewBinding.imgPlay.setImageResource(R.drawable.ic_document_file);
                holder.rowMediaBackupNewBinding.imgPlay.setVisibility(View.VISIBLE);
                break;
            }
            case "other": {
                holder.rowMediaBackupNewBinding.imgPlay.setImageResource(R.drawable.ic_other_folder);
                holder.rowMediaBackupNewBinding.imgPlay.setVisibility(View.VISIBLE);
                break;
            }
        }

    }

    /**
     * Uses binary units, so anything under 1024 * 1024 bytes is shown in KB. For example, 512
     * bytes gives "0.50 KB", 1536 bytes gives "1.50 KB" and 5,242,880 gives "5.00 MB". Sizes of
     * 1024 GB or more match no branch and return an empty string.
     */
    public static String getStringSizeLengthFile(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;
        float sizeTerra = sizeGb * sizeKb;
        String getSize = "";
        if (size < sizeMb) getSize = df.format(size / sizeKb) + " KB";
        else if (size < sizeGb) getSize = df.format(size / sizeMb) + " MB";
        else if (size < sizeTerra) getSize = df.format(size / sizeGb) + " GB";

        return getSize;
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public void clear() {
        mDataSet.clear();
        notifyDataSetChanged();
    }

    public void remove(int pos) {
        mDataSet.remove(pos);
        // Redraws the whole list rather than only the removed row, which also refreshes the
        // positions of every row that follows.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public interface MediaBackupListener {
        <T> void onRemoveCall(T sender, int position);

        <T> void onClickCall(T sender, int position);
    }

    public class BackupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final RowMediaBackupNewBinding rowMediaBackupNewBinding;

        public BackupViewHolder(View view, RowMediaBackupNewBinding binding) {
            super(view);
            this.rowMediaBackupNewBinding = binding;
            rowMediaBackupNewBinding.getRoot().setOnClickListener(view1 -> {
                int position = getAdapterPosition();
                // Looks up the position at click time. NO_POSITION, which belongs to a row already
                // being removed, is skipped so a stale tap never indexes the list.
                if (position != RecyclerView.NO_POSITION) {
                    backupListener.onClickCall(mDataSet.get(position), position);
                }
            });

            // The remove button only reports the model and its position to the listener. The list
            // itself changes only through remove or clear.
            binding.btnRemove.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    backupListener.onRemoveCall(mDataSet.get(position), position);
                }
            });


        }

        @Override
        public void onClick(View v) {

        }
    }
}
