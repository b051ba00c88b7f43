/*
 * Tab page that toggles a ringtone-mute flag during an incoming call. shouldShow allows it only
 * while the call is incoming and ringing. Each onSelected flips muted, swaps the icon, shows a
 * toast at the top and sends a stats event. It then passes the new flag to FG().uk1 and
 * PriorityStore, in that order.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import com.calldorado.CalldoradoApplication;
import com.calldorado.android.R;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.shared_wic_aftercall.viewpager.CalldoradoFeatureView;
import com.calldorado.util.ViewUtil;

public final class MuteRingtonePage extends CalldoradoFeatureView {
    private Drawable icon;
    private Context appContext;
    /**
     * Starts false for every new page; nothing shown reads PriorityStore back into it.
     */
    private boolean muted = false;

    public MuteRingtonePage(Context context) {
        super(context);
        // The application context outlives this view, so keeping it does not hold on to a
        // short-lived UI context.
        appContext = context.getApplicationContext();
        icon = AppCompatResources.getDrawable(context, R.drawable.cdo_ic_mute);
    }

    @Override
    public final boolean shouldShow() {
        AdLogger.debug("MuteRingtoneViewPage", "shouldShow: " + getCallData(appContext).getPhoneState());
        // Both conditions must hold; an outgoing call, or an incoming one already answered or
        // idle, hides the page.
        return (getCallData(appContext).isIncoming() && getCallData(appContext).getPhoneState() == TelephonyManager.CALL_STATE_RINGING);
    }

    @Override
    public final void onSelected() {
        if (!muted) {
            muted = true;
            // The unmute icon is tinted white; the mute branch below loads the mute icon fresh and
            // clears any filter.
            icon = AppCompatResources.getDrawable(appContext, R.drawable.cdo_ic_unmute);
            ViewUtil.changeDrawableColor(icon, Color.WHITE);

            Toast toast = Toast.makeText(appContext.getApplicationContext(), AfterCallStrings.getInstance(appContext).ringtoneMutedText,
                    Toast.LENGTH_SHORT);
            // Toasts appear at the top centre, 50 pixels down.
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 50);
            toast.show();
            StatsReceiver.broadCastWicClickEvent(appContext, "wic_ringtone_muted");
        } else {
            muted = false;
            if (icon != null) {
                icon = AppCompatResources.getDrawable(appContext, R.drawable.cdo_ic_mute);
                icon.clearColorFilter();
            }
            Toast toast = Toast.makeText(appContext.getApplicationContext(), AfterCallStrings.getInstance(appContext).ringtoneUnmutedText,
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 50);
            toast.show();
            StatsReceiver.broadCastWicClickEvent(appContext, "wic_ringtone_unmuted");
        }
        // Runs after either branch, so both stores always receive the value just set.
        CalldoradoApplication.uk1(appContext).FG().uk1(muted);
        PriorityStore.getInstance(appContext).setRingtoneMuted(muted);
    }

    @Override
    public final Drawable getIcon() {
        return this.icon;
    }

    @Override
    public final View getRootView() {
        // No content view; as an action tab, this page works only through onSelected.
        return null;
    }

    @Override
    public final boolean isActionTab() {
        return true;
    }
}
