/*
 * Shows a searchable, fast-scrollable list of contacts with a checkbox on each row, for picking
 * which contacts to back up. The caller's list is kept by reference as the full set, while a
 * second list holds what the current filter matches; that second list is what the RecyclerView
 * shows. Selection lives on each Contact object, so both lists share it and it survives filtering.
 * Every checkbox change reports the number of selected contacts across the full set to the
 * listener. Filtering and name sorting lock on the full list, so a background filter pass never
 * copies it while it is being sorted.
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
import com.selviza.appbackup.databinding.RowContactBackupBinding;
import com.selviza.appbackup.v2.contacts_helper.entity.Contact;
import com.selviza.appbackup.v2.contacts_helper.entity.Email;
import com.selviza.appbackup.v2.contacts_helper.entity.PhoneNumber;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactBackupAdapter extends RecyclerView.Adapter<ContactBackupAdapter.BackupViewHolder> implements Filterable, FastScrollRecyclerView.SectionedAdapter {
    private static final String TAG = ContactBackupAdapter.class.getCanonicalName();
    /**
     * The same list object the caller passed in. Sorting here reorders the caller's list too.
     */
    private final List<Contact> mDataSet;
    /**
     * The rows currently shown. It starts with all contacts and is replaced wholesale by each
     * filter result.
     */
    private final List<Contact> mDataSetFilterd = new ArrayList<>();
    private final Activity activity;

    private final ContactBackupAdapterListener backupListener;

    /**
     * performFiltering runs on a filter worker thread and publishResults runs on the UI thread, so
     * only publishResults touches the shown list and notifies the adapter.
     */
    private Filter exampleFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Contact> filteredList = new ArrayList<>();
            List<Contact> source;
            // Takes a snapshot under the same lock that sortAndNotify uses, so the scan never sees
            // the list in the middle of a sort.
            synchronized (mDataSet) {
                source = new ArrayList<>(mDataSet);
            }
            // A null or empty query restores every contact.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(source);
            } else {
                // A contact matches when its display name contains the query, ignoring case, after
                // surrounding spaces are trimmed from the query. For example " Jo " becomes "jo"
                // and matches both "John" and "Major".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Contact item : source) {
                    if (item.getDisplayName().toLowerCase().contains(filterPattern)) {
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
            mDataSetFilterd.clear();
            // Replaces the shown rows and then redraws everything, since the new result can differ
            // arbitrarily from the previous set.
            mDataSetFilterd.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    public ContactBackupAdapter(Activity activity, List<Contact> mContactList, ContactBackupAdapterListener listener) {
        mDataSet = mContactList;
        mDataSetFilterd.addAll(mContactList);
        this.activity = activity;
        this.backupListener = listener;
    }


    @NonNull
    @Override
    public BackupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowContactBackupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_contact_backup, parent, false);
        return new BackupViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(BackupViewHolder holder, int position) {
        Contact contact = mDataSetFilterd.get(position);
        holder.rowNewCategoryBinding.txtName.setText(contact.getDisplayName());
        // The subtitle is the first phone number, because the loops only ever read index 0. The
        // first email is used only when there is no phone number or the first number is an empty
        // string.
        String mobile = "";
        if (contact.getPhoneNumbers() != null) {
            for (int i = 0; i < contact.getPhoneNumbers().size(); i++) {
                if (i == 0) {
                    mobile = contact.getPhoneNumbers().get(i).getNumber();
                }
            }
        }

        if (mobile.equalsIgnoreCase("")) {
            if (contact.getEmails() != null) {
                for (int i = 0; i < contact.getEmails().size(); i++) {
                    if (i == 0) {
                        mobile = contact.getEmails().get(i).getAddress();
                    }
                }
            }
        }


        holder.rowNewCategoryBinding.txtMobile.setText(mobile);
        // Detaches the previous listener before setting the state. Otherwise a recycled row's old
        // listener would fire on setChecked and change the selection of the contact that row
        // showed before.
        holder.rowNewCategoryBinding.checkBox.setOnCheckedChangeListener(null);
        holder.rowNewCategoryBinding.checkBox.setChecked(contact.isSelected());
        holder.rowNewCategoryBinding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                contact.setSelected(isChecked);
                // The count comes from the full list, so selected contacts hidden by the current
                // filter still count.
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
        return getNameForItem(position);
    }

    private String getNameForItem(int position) {
        Contact whoe = mDataSetFilterd.get(position);
        // The fast-scroll bubble shows the first character of the display name exactly as stored,
        // without upper-casing it.
        return whoe.getDisplayName().substring(0, 1);
    }

    public List<Contact> getmDataSetSelected() {
        List<Contact> selectedContact = new ArrayList<>();
        for (int x = 0; x < mDataSet.size(); x++) {
            if (mDataSet.get(x).isSelected()) {
                selectedContact.add(mDataSet.get(x));
            }
        }
        return selectedContact;
    }


    @Override
    public Filter getFilter() {
        return exampleFilter;
    }

    /**
     * Only the value "name", in any case, sorts the list; any other value does nothing. Both lists
     * use the same case-sensitive String.compareTo, so uppercase initials come first, e.g. "Zoe"
     * sorts before "adam".
     */
    public void sortAndNotify(String sort) {
        if (sort.equalsIgnoreCase("name")) {
            synchronized (mDataSet) {
                Collections.sort(mDataSet, (a, b) -> a.getDisplayName().compareTo(b.getDisplayName()));
            }
            Collections.sort(mDataSetFilterd, (a, b) -> a.getDisplayName().compareTo(b.getDisplayName()));
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is only recycled for the same
        // position.
        return position;
    }


    public interface ContactBackupAdapterListener {
        <T> void onClickContact(T sender);

        void UpdateCount(int count);
    }

    public class BackupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final RowContactBackupBinding rowNewCategoryBinding;

        public BackupViewHolder(View view, RowContactBackupBinding binding) {
            super(view);
            this.rowNewCategoryBinding = binding;
            rowNewCategoryBinding.getRoot().setOnClickListener(view1 -> {
                // Reads the position at click time rather than at bind time, so it reflects later
                // inserts or removals. NO_POSITION means the row is being removed or laid out, and
                // the click is ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                backupListener.onClickContact(mDataSetFilterd.get(position));
            });
        }

        @Override
        public void onClick(View v) {

        }
    }
}
