/*
 * RecyclerView adapter that lists items by the text of Z6Z() in a single title view per row. Each
 * row's view holder forwards clicks, with the row's adapter position, to the ItemClickListener
 * given to the adapter. onCreateViewHolder also applies a ripple coloured from
 * app.PCE().uk1(context) to every row.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.CalldoradoApplication;
import com.calldorado.android.R;
import com.calldorado.ui.settings.data_models.Efk;
import com.calldorado.util.ViewUtil;

import java.util.List;

public class LicensesAdapter extends RecyclerView.Adapter {

    private static final String TAG                         = "emD";
    private              List<Efk> items;
    private              Context context;
    private              ItemClickListener listener;
    private CalldoradoApplication app;

    /**
     * The list is stored as given and read on every callback, so a caller that changes it must
     * notify the adapter to keep counts and rows consistent.
     */
    public LicensesAdapter(Context context, List<Efk> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.app = CalldoradoApplication.uk1(context);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The position comes from RecyclerView and is within 0..getItemCount()-1; the cast below
        // holds because onCreateViewHolder only creates LicenseViewHolder.
        Efk item = items.get(position);

        ((LicenseViewHolder) holder).titleView.setText(item.Z6Z());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches row views itself; passing parent
        // still applies its layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cdo_activity_licenses_list_item, parent, false);

        // All holders share the adapter's single listener.
        final LicenseViewHolder vh = new LicenseViewHolder(view, listener);

        ViewUtil
                .setRipple(context, vh.itemView, false, app.PCE().uk1(context));

        return vh;
    }

    public interface ItemClickListener {
        void onClick(View view, int position);
    }

    public static final class LicenseViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        public TextView titleView;

        private ItemClickListener listener;

        public LicenseViewHolder(View view, ItemClickListener listener) {
            super(view);

            // The holder is the row's click listener, so a tap anywhere on the row reaches
            // onClick.
            view.setOnClickListener(this);

            this.listener = listener;
            titleView = view.findViewById(R.id.license_title);
        }

        @Override
        public final void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a removal is pending,
            // and the listener receives that value unchanged.
            listener.onClick(v, getAdapterPosition());
        }
    }
}
