/*
 * Lists call-log entries with a checkable status control so the user can pick calls, with search,
 * sorting and fast-scroll section letters. It keeps two lists: mDataSet, the caller's full list,
 * and mDataSetFilterd, a separate list holding references to the same CallLogInfo objects, which
 * is what the RecyclerView shows. Checking a row sets the flag on the shared object, so
 * getmDataSetSelected, which scans the full list, also counts selections hidden by the current
 * search. The filter and sortAndNotify lock on mDataSet while reading or sorting it, and sorting
 * is applied to both lists so the visible order matches.
 */
package com.selviza.appbackup.v2.adapters;

import android.app.Activity;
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
import com.selviza.appbackup.databinding.RowCallBackupBinding;
import com.selviza.appbackup.v2.models.CallLogInfo;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CallsBackupAdapter extends RecyclerView.Adapter<CallsBackupAdapter.BackupViewHolder> implements Filterable, FastScrollRecyclerView.SectionedAdapter {
    private static final String TAG = CallsBackupAdapter.class.getCanonicalName();
    private final List<CallLogInfo> mDataSet;
    private final List<CallLogInfo> mDataSetFilterd = new ArrayList<>();
    private final Activity activity;
    private final CallBackupAdapterListener backupListener;

    public CallsBackupAdapter(Activity activity, List<CallLogInfo> dataSet, CallBackupAdapterListener listener) {
        this.mDataSet = dataSet;
        this.mDataSetFilterd.addAll(dataSet);
        this.activity = activity;
        this.backupListener = listener;
    }

    @NonNull
    @Override
    public BackupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RowCallBackupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_call_backup, parent, false);
        return new BackupViewHolder(binding.getRoot(), binding);
    }

    /**
     * Turns milliseconds into "h:mm:ss" when there is at least one hour and "m:ss" otherwise.
     * Minutes are padded to two digits only when hours are shown or the minutes are zero. For
     * 3725000 ms: hours is 1, minutes is 2 padded to "02", the remainder of 5000 gives seconds
     * "05", and the result is "1:02:05". Likewise 65000 ms gives "1:05" and 5000 ms gives "00:05".
     * If anything throws, the stack trace is printed and null is returned.
     */
    public String convertDuration(long duration) {
        //milliseconds
        long hours, minutes;
        String timeStr = null;
        try {
            hours = (duration / 3600000);
            minutes = (duration - 3600000 * (hours)) / 60000;
            String minutesStr, secondsStr;
            minutesStr = String.valueOf(minutes);
            if (minutes < 10 && (hours > 0 || minutes == 0))
                minutesStr = "0" + minutes;
            String remainderStr = String.valueOf(100000 + duration - 3600000 * (hours) - minutes * 60000).substring(1); // five digits of milliseconds, so 5 s reads "05"
            secondsStr = "00";
            if (remainderStr.length() >= 2)
                secondsStr = remainderStr.substring(0, 2);
            //Show time in required format here ..
            if (hours > 0)
                timeStr = hours + ":" + minutesStr + ":" + secondsStr;
            else timeStr = minutesStr + ":" + secondsStr;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStr;
    }

    @Override
    public void onBindViewHolder(BackupViewHolder holder, int position) {
        CallLogInfo callLogInfo = mDataSetFilterd.get(position);

        holder.rowNewCategoryBinding.txtName.setText(callLogInfo.getName());
        holder.rowNewCategoryBinding.txtDate.setText(callLogInfo.getFormatedDate());
        holder.rowNewCategoryBinding.txtBody.setText(callLogInfo.getNumber().trim());

        String duration = convertDuration(callLogInfo.getDuration() * 1000); // the call log keeps seconds
        // The call type string must parse as an integer. Values 1, 2 and 3 get incoming, outgoing
        // and missed labels with the duration on a second line, and any other value leaves the
        // control's text unchanged.
        switch (Integer.parseInt(callLogInfo.getCallType())) {
            case 1:
                holder.rowNewCategoryBinding.staus.setText("In-Coming\n" + duration);
                break;
            case 2:
                holder.rowNewCategoryBinding.staus.setText("Out-Going\n" + duration);
                break;
            case 3:
                holder.rowNewCategoryBinding.staus.setText("Missed\n" + duration);
                break;
        }

        // The old listener is removed before setChecked, so restoring the stored state during a
        // rebind does not fire a change that would write to another item and report a spurious
        // count.
        holder.rowNewCategoryBinding.staus.setOnCheckedChangeListener(null);
        holder.rowNewCategoryBinding.staus.setChecked(callLogInfo.isSelected());
        holder.rowNewCategoryBinding.staus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Uses the position captured at bind time. The change also reaches mDataSet
                // because both lists hold the same objects, and the listener then receives the
                // selected count across the whole list.
                mDataSetFilterd.get(position).setSelected(b);
                backupListener.UpdateCount(getmDataSetSelected().size());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataSetFilterd.size();
    }

    @Override
    public String getSectionName(int position) {
        // The fast-scroll bubble shows the first character of the visible item's name, so names
        // are expected to be non-empty.
        return mDataSetFilterd.get(position).getName().substring(0, 1);
    }

    /**
     * Builds a new list on each call, in mDataSet order, of every selected entry, whether or not
     * it passes the current search.
     */
    public List<CallLogInfo> getmDataSetSelected() {
        List<CallLogInfo> mDataSetSelected = new ArrayList<>();
        for (int i = 0; i < mDataSet.size(); i++) {
            if (mDataSet.get(i).isSelected())
                mDataSetSelected.add(mDataSet.get(i));
        }
        return mDataSetSelected;
    }

    public class BackupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RowCallBackupBinding rowNewCategoryBinding;

        public BackupViewHolder(View itemView, RowCallBackupBinding rowNewCategoryBinding) {
            super(itemView);
            this.rowNewCategoryBinding = rowNewCategoryBinding;
            // Taps report the visible (filtered) item. NO_POSITION is skipped while the row is
            // detached or the data is being reset.
            this.rowNewCategoryBinding.getRoot().setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    backupListener.onClickCall(mDataSetFilterd.get(position));
                }
            });
        }

        @Override
        public void onClick(View v) {
        }
    }

    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the main thread,
     * which is why the full list is copied under its lock before scanning.
     */
    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<CallLogInfo> filteredList = new ArrayList<>();
            List<CallLogInfo> source;
            synchronized (mDataSet) {
                source = new ArrayList<>(mDataSet);
            }
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(source);
            } else {
                // The query is lower-cased and trimmed, then matched as a substring of either the
                // lower-cased name or the lower-cased number. A null or empty query keeps every
                // entry.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (CallLogInfo item : source) {
                    if (item.getName().toLowerCase().contains(filterPattern) || item.getNumber().toLowerCase().contains(filterPattern)) {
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
            // The displayed list is refilled in place because the field is final. A full rebind
            // follows because any row may have moved or vanished.
            mDataSetFilterd.clear();
            mDataSetFilterd.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Each position is its own view type, so holders are reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface CallBackupAdapterListener {
        <T> void onClickCall(T item);

        void UpdateCount(int counts);
    }

    /**
     * "name" in any case sorts both lists ascending by String.compareTo on the name, which is
     * case-sensitive. Any other value sorts both lists newest first by date, since rhs is compared
     * against lhs. Sorting both keeps the visible order in step with the full list that later
     * filtering copies from.
     */
    public void sortAndNotify(String type) {
        if (type.equalsIgnoreCase("name")) {
            synchronized (mDataSet) {
                Collections.sort(mDataSet, (lhs, rhs) -> {
                    // -1 - less than, 1 - greater than, 0 - equal, all inversed for descending
                    return lhs.getName().compareTo(rhs.getName());
                });
            }
            Collections.sort(mDataSetFilterd, (lhs, rhs) -> {
                // -1 - less than, 1 - greater than, 0 - equal, all inversed for descending
                return lhs.getName().compareTo(rhs.getName());
            });

            notifyDataSetChanged();
        } else {
            synchronized (mDataSet) {
                Collections.sort(mDataSet, (lhs, rhs) -> {
                    // -1 - less than, 1 - greater than, 0 - equal, all inversed for descending
                    return Long.compare(rhs.getDate(), lhs.getDate());
                });
            }

            Collections.sort(mDataSetFilterd, (lhs, rhs) -> {
                // -1 - less than, 1 - greater than, 0 - equal, all inversed for descending
                return Long.compare(rhs.getDate(), lhs.getDate());
            });

            notifyDataSetChanged();
        }
    }
}
