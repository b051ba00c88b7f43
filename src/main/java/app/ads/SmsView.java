/*
 * Builds and drives a quick-reply SMS page with three fixed reply texts, a free-text field and up
 * to two saved messages, each with a radio button, a text view and a send or bin icon. getRootView
 * inflates the layout once into static fields and wires two click listeners; later calls only
 * attach fresh listeners to the cached views. A send tap does one of three things: it sends
 * directly through SmsManager, asks for SEND_SMS and sends from onRequestPermissionsResult, or
 * opens the SMS app with the text prefilled. selectedIndex, shared by all instances, ties the
 * radio, text and icon lists together by position. Clearing rootLayout forces a fresh inflation on
 * the next call.
 */
package app.ads;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.calldorado.CalldoradoApplication;
import com.calldorado.android.R;
import com.calldorado.android.databinding.CdoViewpageSmsMessageBinding;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.data_models.ColorCustomization;
import com.calldorado.ui.shared_wic_aftercall.viewpager.CalldoradoFeatureView;
import com.calldorado.util.SnackbarUtil;
import com.calldorado.util.TelephonyUtil;
import com.calldorado.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class SmsView extends CalldoradoFeatureView {

    static final String TAG = "all";
    /**
     * Static, so every instance and the static helpers share the one inflated layout; it is
     * replaced whenever getRootView inflates again.
     */
    static CdoViewpageSmsMessageBinding binding;
    /**
     * Cached root of the inflated layout; while it is non-null, getRootView reuses it instead of
     * inflating. aftercallDestroyed, setAftercall(false) and onDarkModeChanged set it back to
     * null.
     */
    private static ConstraintLayout rootLayout;
    /**
     * Icons in click order: 0-2 are the send icons of the fixed replies, 3 is the custom-message
     * send icon, and 4 and 5 are the bin icons of the two saved messages, so icon i above 3
     * belongs to message row i - 1.
     */
    static ArrayList<View> sendIcons = new ArrayList<>();
    /**
     * Radio buttons at the same positions as messageViews: 0-2 are the fixed replies and 3-4 the
     * saved messages.
     */
    static ArrayList<RadioButton> optionButtons = new ArrayList<>();
    static ArrayList<TextView> messageViews = new ArrayList<>();
    /**
     * Position in optionButtons and messageViews of the checked row, or -1 after the custom field
     * is touched or after a send.
     */
    static int selectedIndex = 0;
    CalldoradoApplication application;
    ColorCustomization colorCustomization;
    com.calldorado.ui.uk1 uiListener;
    /**
     * Recreated from the same key on every getRootView call, so listeners rebound there use this
     * instance's store.
     */
    SavedMessageList messageStore;
    /**
     * Index and number kept while the SEND_SMS request is pending, then read by
     * onRequestPermissionsResult.
     */
    int pendingIndex;
    String pendingPhone;
    private Drawable editIcon;
    private Drawable sendDrawable;
    private Drawable deleteIcon;

    /**
     * Handles taps on any entry of sendIcons. It either deletes an unselected saved message or
     * sends the text for that position, picking the route by permission, number and aftercall
     * state.
     */
    private View.OnClickListener sendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final int clickedIndex = sendIcons.indexOf(view);

            if (clickedIndex == -1) {
                return;
            }

            trackSuggestionClick(clickedIndex);

            // Positions 4 and 5 act as bins unless their row is selected, in which case
            // selectMessage has shown a send icon there. With selectedIndex 3, tapping 4 sends
            // message row 3, while tapping 5 deletes the text of row 4. With selectedIndex -1,
            // both taps delete.
            if (clickedIndex > 3 && clickedIndex != selectedIndex + 1) {
                // bin icon of a saved message that is not selected: delete the message
                messageStore.remove(messageViews.get(clickedIndex - 1).getText().toString());

                // Re-reads the store so the rows show its first two entries again and rows left
                // empty hide.
                refreshSuggestions();
                return;
            }

            boolean smsPermissionDeniedForever = application.R4m().dgX().HCP();

            String phoneNumber = TelephonyUtil.normalizePhone(CalldoradoApplication.uk1(context).FG().XOT());
            boolean smsPermissionStatus = ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS)
                    == PackageManager.PERMISSION_GRANTED;

            AdLogger.debug(TAG, "Phonenumber " + phoneNumber + " smsPermissionStatus " + smsPermissionStatus
                    + " smsPermissionDeniedForever " + smsPermissionDeniedForever + " isAftercall " + isAftercall);
            AdLogger.debug(TAG, "smsPermissionDeniedForever : " + smsPermissionDeniedForever + " phoneNumber : "
                    + phoneNumber + " smsPermissionStatus : " + smsPermissionStatus + " isAftercall : " + isAftercall);

            // A direct send needs both a granted permission and a non-empty number.
            if (smsPermissionStatus && phoneNumber.length() > 0) {
                AdLogger.debug(TAG, "send message for position: " + clickedIndex);
                sendSms(getSmsText(clickedIndex), phoneNumber);

            } else if (!smsPermissionStatus && phoneNumber.length()
                    > 0 && isAftercall && !smsPermissionDeniedForever) {
                // The view asks for SEND_SMS only in aftercall mode and only while
                // smsPermissionDeniedForever is false. The index and number are parked so the
                // result callback can send the same text.
                pendingIndex = clickedIndex;
                pendingPhone = phoneNumber;

                // Request code 55 is the value onRequestPermissionsResult checks; the request
                // needs an Activity, so the context is cast to one.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.SEND_SMS}, 55);

            } else {
                if (isAftercall)
                    StatsReceiver.broadCastAfterCallClickEvent(context, "ac_sms_send_native");

                // This fallback covers a missing number, a withheld permission outside aftercall,
                // and smsPermissionDeniedForever; the SMS app opens with the text prefilled.
                openSmsApp(clickedIndex, phoneNumber);
            }
        }
    };

    /**
     * Handles taps on a radio button or on its text view and moves the selection to that row. Both
     * lists share positions, so either view yields the same index.
     */
    private View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Turning off focusability takes focus away from the custom text field; the field's
            // touch listener turns it back on.
            if (binding.gtC.hasFocus())
                binding.gtC.setFocusable(false);

            // The custom send icon is shown only while the field is in use, so it is hidden when
            // another row is picked.
            if (binding.gtC.getText().toString().length() > 0)
                binding.Z6Z.setVisibility(View.INVISIBLE);

            // Must run before selectedIndex changes, so the old row's button, color and icon are
            // reset.
            deselectMessage(selectedIndex);

            if (view instanceof RadioButton) {
                selectedIndex = optionButtons.indexOf(view);
            } else {
                selectedIndex = messageViews.indexOf(view);
            }

            selectMessage(selectedIndex);
        }
    };

    /**
     * Keeps the context and the color settings that every later view and listener reads.
     */
    public SmsView(Context context) {
        super(context);

        this.context = context;
        this.application = CalldoradoApplication.uk1(context);
        colorCustomization = application.PCE();
    }

    /**
     * Finishes a send started by sendClickListener once the SEND_SMS dialog closes. An empty
     * grantResults array counts as not granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 55) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                sendSms(getSmsText(pendingIndex), pendingPhone);
                return;
            }
            // When the request was refused and the system would no longer show a rationale, kuF is
            // called on the same object whose HCP result sets smsPermissionDeniedForever.
            if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permissions[0])) {
                application.R4m().dgX().kuF();
            }
        }
    }

    @Override
    public boolean shouldShow() {
        return true;
    }

    @Override
    public boolean isActionTab() {
        return false;
    }

    @Override
    public void aftercallDestroyed() {
        super.aftercallDestroyed();
        // Dropping the cache makes the next getRootView inflate again.
        rootLayout = null;
    }

    @Override
    public void setAftercall(boolean isAftercall) {
        super.setAftercall(isAftercall);
        // Leaving aftercall mode drops the cached layout, so the next view is built fresh.
        if (!isAftercall) {
            rootLayout = null;
        }
    }

    @Override
    public Drawable getIcon() {
        return AppCompatResources.getDrawable(context, R.drawable.cdo_ic_quick_reply);
    }

    /**
     * Builds the page on first use. Later calls return the static cached layout and attach
     * listeners bound to this instance.
     */
    @Override
    public View getRootView() {
        messageStore = new SavedMessageList(context, "recent_messages_list2");

        if (rootLayout == null) {
            AdLogger.debug(TAG, "getView: Creating view");

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE);
            binding = DataBindingUtil.inflate(inflater, R.layout.cdo_viewpage_sms_message, null, false);

            // The lists are static and may still hold views from an earlier inflation, so they are
            // emptied and the selection is reset to the first row.
            messageViews.clear();
            optionButtons.clear();
            sendIcons.clear();
            selectedIndex = 0;

            // list of radio buttons with suggestion messages:
            optionButtons = new ArrayList<>();
            optionButtons.add(binding.vng);
            optionButtons.add(binding.FG);
            optionButtons.add(binding.eK);
            optionButtons.add(binding.oSp);
            optionButtons.add(binding.HCP);

            for (RadioButton button : optionButtons) {
                button.setOnClickListener(optionClickListener);

                int checkedColor = colorCustomization.Efk(context);
                int uncheckedColor = colorCustomization.X5Y();

                // setButtonTintList exists only from API 21, so older devices keep the default
                // radio tint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    // Order matters because the first matching state set wins. The negated
                    // state_checked entry matches any unchecked button, which takes the X5Y color;
                    // checked buttons take the Efk color.
                    ColorStateList colorStateList = new ColorStateList(
                            new int[][]{
                                    new int[]{-android.R.attr.state_checked}, // unchecked
                                    new int[]{android.R.attr.state_checked}  // checked
                            },
                            new int[]{
                                    uncheckedColor,
                                    checkedColor
                            }
                    );

                    button.setButtonTintList(colorStateList);
                }

                button.setHighlightColor(colorCustomization.Efk(context));
            }

            // list of message views with the suggestion :
            messageViews.add(binding.lzu);
            messageViews.add(binding.ytb);
            messageViews.add(binding.PhU);
            messageViews.add(binding.R4m);
            messageViews.add(binding.vZ);



            // Message rows are clickable like their radio buttons, and the touch listener moves
            // the ripple's hotspot to the finger.
            for (View view : messageViews) {
                view.setOnClickListener(optionClickListener);

                ViewUtil.setRipple(context, view, false);
                view.setOnTouchListener((view1, motionEvent) -> {
                    return SmsView.setRippleHotspot(view1, motionEvent);
                });
            }


            // set message summary text:
            binding.lzu.setText(TextStrings.getInstance(context).cantTalkRightNow);
            binding.ytb.setText(TextStrings.getInstance(context).callYouLater);
            binding.PhU.setText(TextStrings.getInstance(context).onMyWay);
            binding.X5Y.setText(TextStrings.getInstance(context).messageSent); // message sent text view
            binding.aps.setText(TextStrings.getInstance(context).olderMessages); // text view older messages

            // list of icons with the send message:
            sendIcons = new ArrayList<>();

            // One tinted drawable instance is shared by the three fixed send icons.
            Drawable sendBig = ViewUtil.changeDrawableColor(AppCompatResources.getDrawable(context,
                    R.drawable.cdo_ic_send), colorCustomization.Efk(context));

            sendIcons.add(binding.d1X);
            sendIcons.add(binding.PCE);
            sendIcons.add(binding.Kdj);

            binding.d1X.setImageDrawable(sendBig);
            binding.PCE.setImageDrawable(sendBig);
            binding.Kdj.setImageDrawable(sendBig);

            sendIcons.add(binding.Z6Z); // send icon of the custom message
            sendIcons.add(binding.XOT); // bin icon
            sendIcons.add(binding.kuF); // bin icon

            // Every icon, bins included, goes through sendClickListener, which tells bins from
            // send icons by position and selection.
            for (View icon : sendIcons) {
                icon.setOnClickListener(sendClickListener);
            }

            binding.gtC.setHint(TextStrings.getInstance(context)
                    .customMessageHint);

            binding.gtC.setTextColor(colorCustomization.X5Y());
            // 0.375 * 255 = 95.625, which truncates to an alpha of 95. The same dimmed level is
            // used for the edit and bin icons and the dividers.
            binding.gtC.setHintTextColor(ColorUtils.setAlphaComponent(colorCustomization.X5Y(), (int) (0.375f * 255)));

            // Touching the custom field leaves radio selection: the checked row is cleared and
            // selectedIndex becomes -1, so a bin tap at position 4 or 5 then always deletes.
            binding.gtC.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // move focus from radio button to edit text view:

                    deselectMessage(selectedIndex);
                    selectedIndex = -1;

                    getKeyboard();

                    // Re-enables the focus that optionClickListener removed.
                    binding.gtC.setFocusableInTouchMode(true);

                    if (binding.gtC.getText().toString().length() > 0)
                        binding.Z6Z.setVisibility(View.VISIBLE);

                    // Returning false lets the text field still handle the touch itself.
                    return false;
                }
            });

            binding.gtC.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The custom send icon shows only while there is text. The edit icon then goes
                    // to full alpha and the Efk color, and otherwise back to alpha 95 and the X5Y
                    // color.
                    if (s.length() > 0) {
                        binding.Z6Z.setVisibility(View.VISIBLE);
                        editIcon.setAlpha(255);
                        ViewUtil.changeDrawableColor(editIcon, colorCustomization.Efk(context));
                    } else {
                        binding.Z6Z.setVisibility(View.INVISIBLE);
                        editIcon.setAlpha((int) (0.375f * 255));
                        ViewUtil.changeDrawableColor(editIcon, colorCustomization.X5Y());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // older messages text and divider colors:
            binding.aps.setTextColor(colorCustomization.X5Y());
            binding.Efk.setBackgroundColor(ColorUtils.setAlphaComponent(colorCustomization.X5Y(), (int) (0.375f * 255)));
            binding.Bdt.setBackgroundColor(ColorUtils.setAlphaComponent(colorCustomization.X5Y(), (int) (0.375f * 255)));

            // suggestion text views colors:
            binding.lzu.setTextColor(colorCustomization.X5Y());
            binding.ytb.setTextColor(colorCustomization.X5Y());
            binding.PhU.setTextColor(colorCustomization.X5Y());
            binding.R4m.setTextColor(colorCustomization.X5Y());
            binding.vZ.setTextColor(colorCustomization.X5Y());

            // message sent text view color:
            binding.X5Y.setTextColor(colorCustomization.X5Y());

            // editIcon must exist before any typing, since the TextWatcher above changes its alpha
            // and color.
            editIcon = AppCompatResources.getDrawable(context, R.drawable.cdo_ic_edit);
            sendDrawable = AppCompatResources.getDrawable(context, R.drawable.cdo_ic_send);
            deleteIcon = AppCompatResources.getDrawable(context, R.drawable.cdo_ic_delete_bin);

            ViewUtil.changeDrawableColor(editIcon, colorCustomization.X5Y());
            ViewUtil.changeDrawableColor(sendDrawable, colorCustomization.Efk(context));
            ViewUtil.changeDrawableColor(deleteIcon, colorCustomization.X5Y());

            editIcon.setAlpha((int) (0.375f * 255));
            deleteIcon.setAlpha((int) (0.375f * 255));

            binding.XOT.setImageDrawable(deleteIcon);
            binding.kuF.setImageDrawable(deleteIcon);

            binding.BH5.setBackgroundDrawable(editIcon);
            binding.Z6Z.setBackgroundDrawable(sendDrawable);

            // Fills the saved-message rows, which needs both messageStore and binding to be set
            // first.
            refreshSuggestions();
            rootLayout = (ConstraintLayout) binding.getRoot();

        } else {

            // The layout is being reused, and its old listeners belong to the instance that
            // inflated it. New listeners that capture this instance's messageStore, isAftercall
            // and context are attached to every row and icon.
            optionClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the first listener, this one also reports aftercall_click_quick_sms
                    // in aftercall mode.
                    if (isAftercall)
                        StatsReceiver.broadCastAfterCallClickEvent(context, "aftercall_click_quick_sms");

                    if (binding.gtC.hasFocus())
                        binding.gtC.setFocusable(false);

                    if (binding.gtC.getText().toString().length() > 0)
                        binding.Z6Z.setVisibility(View.INVISIBLE);

                    deselectMessage(selectedIndex);

                    if (view instanceof RadioButton) {
                        selectedIndex = optionButtons.indexOf(view);
                    } else {
                        selectedIndex = messageViews.indexOf(view);
                    }

                    selectMessage(selectedIndex);
                }
            };

            sendClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int clickedIndex = sendIcons.indexOf(view);

                    trackSuggestionClick(clickedIndex);

                    // Same rule as the first listener: an icon past the custom one deletes unless
                    // it belongs to the selected row.
                    if (clickedIndex > 3 && clickedIndex != selectedIndex + 1) {
                        AdLogger.debug(TAG, "onClick: msgSaved: " + messageViews.get(clickedIndex - 1).getText().toString());
                        messageStore.remove(messageViews.get(clickedIndex - 1).getText().toString());

                        refreshSuggestions();

                        if (uiListener != null) {
                            TextStrings.getInstance(context);
                        }
                        return;
                    }

                    boolean smsPermissionDeniedForever = application.R4m().dgX().HCP();

                    // The number here comes from getCallData rather than from the normalized value
                    // the first listener uses.
                    String phoneNumber = getCallData(context).getPhone();
                    boolean smsPermissionStatus = ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS)
                            == PackageManager.PERMISSION_GRANTED;

                    AdLogger.debug(TAG, "smsPermissionDeniedForever : " + smsPermissionDeniedForever + " phoneNumber : "
                            + phoneNumber + " smsPermissionStatus : " + smsPermissionStatus + " isAftercall : " + isAftercall);

                    if (smsPermissionStatus && phoneNumber.length() > 0) {
                        AdLogger.debug(TAG, "send message for position: " + clickedIndex);
                        sendSms(getSmsText(clickedIndex), phoneNumber);


                    } else if (!smsPermissionStatus && phoneNumber.length()
                            > 0 && isAftercall && !smsPermissionDeniedForever) {
                        pendingIndex = clickedIndex;
                        pendingPhone = phoneNumber;

                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.SEND_SMS}, 55);

                    } else {
                        // Unlike the first listener, this fallback sends no ac_sms_send_native
                        // event before opening the SMS app.
                        openSmsApp(clickedIndex, phoneNumber);
                    }
                }
            };

            // The view with id cdo_sms_message_suggestion_1_iv gets the new send listener by
            // lookup, in addition to the sendIcons loop below.
            rootLayout.getViewById(R.id.cdo_sms_message_suggestion_1_iv).setOnClickListener(sendClickListener);

            for (View view : messageViews) {
                view.setOnClickListener(optionClickListener);
            }

            for (RadioButton button : optionButtons) {
                button.setOnClickListener(optionClickListener);
            }

            for (View icon : sendIcons) {
                icon.setOnClickListener(sendClickListener);
            }
        }

        return rootLayout;
    }

    /**
     * Drawable.setHotspot needs API 21. Returning false leaves the touch unconsumed, so the view's
     * click listener still fires.
     */
    private static boolean setRippleHotspot(View view, MotionEvent motionEvent) {
        if (Build.VERSION.SDK_INT >= 21)
            view.getBackground().setHotspot(motionEvent.getX(), motionEvent.getY());
        return false;
    }

    @Override
    public void onDarkModeChanged(boolean enabledDarkLayout) {
        super.onDarkModeChanged(enabledDarkLayout);
        // Colors are applied only at inflation, so a theme change drops the cached layout so it is
        // rebuilt with the new colors.
        rootLayout = null;
    }

    /**
     * Shows at most the first two entries of messageStore in rows 3 and 4. With one entry, R4m,
     * its radio and its bin appear while the second row and the bin kuF stay gone. With none, the
     * divider and the older-messages label hide as well.
     */
    public final void refreshSuggestions() {
        // The ternary computes min(size, 2), so subList never runs past the end: a size of 5 gives
        // 0..2 and a size of 1 gives 0..1.
        List<String> suggestions = messageStore.subList(0, 2 >= messageStore.size() ? messageStore.size() : 2);

        int lastVisible = suggestions.size() > 0 ? View.VISIBLE : View.GONE;
        int olderVisible = suggestions.size() > 1 ? View.VISIBLE : View.GONE;

        binding.aps.setVisibility(lastVisible);
        binding.Efk.setVisibility(lastVisible);
        binding.Bdt.setVisibility(lastVisible);

        binding.oSp.setVisibility(lastVisible);
        binding.R4m.setVisibility(lastVisible);

        binding.HCP.setVisibility(olderVisible);
        binding.vZ.setVisibility(olderVisible);

        binding.XOT.setVisibility(lastVisible);
        binding.kuF.setVisibility(olderVisible);

        // Text is set only for visible rows, because get on a shorter list would throw.
        if (lastVisible == View.VISIBLE) binding.R4m.setText(suggestions.get(0));
        if (olderVisible == View.VISIBLE) binding.vZ.setText(suggestions.get(1));
    }

    /**
     * Marks a row as selected; index must be 0-4. Fixed rows 0-2 show their send icon and take the
     * Efk text color. Saved rows 3-4 instead replace the bin at sendIcons[index + 1] with a send
     * icon, which makes sendClickListener send rather than delete.
     */
    private void selectMessage(int index) {
        AdLogger.debug(TAG, "selectMessage: " + index);
        optionButtons.get(index).setChecked(true);

        if (index < 3) {
            sendIcons.get(index).setVisibility(View.VISIBLE);

            messageViews.get(index).setTextColor(colorCustomization.Efk(context));

        } else {
            AdLogger.debug(TAG, "selectMessage: change icon to send");

            Drawable sendBig = ViewUtil.changeDrawableColor(
                    AppCompatResources.getDrawable(context, R.drawable.cdo_ic_send), colorCustomization.Efk(context));

            ((ImageView) sendIcons.get(index + 1)).setImageDrawable(sendBig);
        }
    }

    /**
     * Undoes selectMessage for one row; -1 means nothing is selected and is skipped. Saved rows
     * get their bin back, dimmed to alpha 95, so a later tap deletes again.
     */
    final void deselectMessage(int index) {
        AdLogger.debug(TAG, "unselectMessage: " + index + " from " + sendIcons.size());
        if (index != -1) {
            optionButtons.get(index).setChecked(false);

            if (index < 3) {
                sendIcons.get(index).setVisibility(View.INVISIBLE);
                messageViews.get(index).setTextColor(colorCustomization.X5Y());

            } else {
                AdLogger.debug(TAG, "unselectMessage: change icon to cross");

                Drawable sendBig = ViewUtil.changeDrawableColor(
                        AppCompatResources.getDrawable(context, R.drawable.cdo_ic_delete_bin), colorCustomization.X5Y());
                sendBig.setAlpha((int) (0.375f * 255));

                ((ImageView) sendIcons.get(index + 1)).setImageDrawable(sendBig);
            }
        }
    }

    /**
     * Reports which reply was tapped by comparing the row's text with the three fixed strings. Any
     * other text counts as a customized message, and isAftercall picks between the wic_ and
     * aftercall_ event names.
     */
    private void trackSuggestionClick(int index) {
        // icons after the custom message belong to the message one position before them
        String selectedText = messageViews.get(index > 3 ? index - 1 : index).getText().toString();

        String canTalk = TextStrings.getInstance(context).cantTalkRightNow;
        String callYou = TextStrings.getInstance(context).callYouLater;
        String onMyWay = TextStrings.getInstance(context).onMyWay;
        String eventName = "";

        if (selectedText.equals(canTalk)) {
            if (isAftercall)
                eventName = "aftercall_click_canttalkrightnow";
            else
                eventName = "wic_click_canttalkrightnow";
        } else if (selectedText.equals(callYou)) {
            if (isAftercall)
                eventName = "aftercall_click_callyoulater";
            else
                eventName = "wic_click_smscalllater";
        } else if (selectedText.equals(onMyWay)) {
            if (isAftercall)
                eventName = "aftercall_click_smsonmyway";
            else
                eventName = "wic_click_smsonmyway";
        } else {
            if (isAftercall)
                eventName = "aftercall_click_smscustomize";
            else
                eventName = "wic_click_smscustomize";
        }

        if (!eventName.isEmpty()) StatsReceiver.broadcastStats(context, eventName, null);
    }

    /**
     * Falls back to the device SMS app. It reports the send, hides the reveal view, opens an sms:
     * URI with the text in the sms_body extra and minimizes the window.
     */
    private void openSmsApp(int index, String phoneNumber) {
        // Outside aftercall, a flag read from CalldoradoApplication picks between the two wic
        // event names.
        if (!isAftercall)
            if (CalldoradoApplication.uk1(context).FG().BH5())
                StatsReceiver.broadCastWicClickEvent(context, "wic_c_sms_send");
            else
                StatsReceiver.broadCastWicClickEvent(context, "wic_d_sms_send");
        else
            StatsReceiver.broadCastAfterCallClickEvent(context, "ac_sms_send");

        hideRevealView();

        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        // Without a number, the plain sms: URI lets the user choose a recipient.
        if (phoneNumber.length() == 0) {
            sendIntent.setData(Uri.parse("sms:"));
        } else {
            sendIntent.setData(Uri.parse("sms:" + phoneNumber));
        }
        AdLogger.debug(TAG, context + "");
        // For index 3 this also saves the custom text, through getSmsText.
        sendIntent.putExtra("sms_body", getSmsText(index));

        // Needed when the context is not an Activity.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(sendIntent);
        minimizeWic();
    }

    /**
     * Returns the text to send for a sendIcons position. Positions 0-2 give the fixed reply.
     * Position 3 gives the custom field's text and stores it in messageStore first. Positions 4-5
     * give the saved message of the row before them, if that row is selected. Any other case, such
     * as an unselected bin, yields an empty string, which sendSms rejects.
     */
    final String getSmsText(int index) {
        AdLogger.debug(TAG, "getSmsText: index " + index + " out of " + messageViews.size());

        if (index < 3) {
            return messageViews.get(index).getText().toString();
        } else if (index == 3) {
            messageStore.addMessage(binding.gtC.getText().toString());
            return binding.gtC.getText().toString();
        } else if (selectedIndex + 1 == index) {
            return messageViews.get(index - 1).getText().toString();
        }

        return "";
    }

    /**
     * Hides every reply control, so only the sent confirmation stays visible.
     */
    private static void hideMessageViews() {
        for (TextView textView : messageViews) {
            textView.setVisibility(View.GONE);
        }

        for (View sendIcon : sendIcons) {
            sendIcon.setVisibility(View.GONE);
        }

        for (RadioButton button : optionButtons) {
            button.setVisibility(View.GONE);
        }

        binding.gtC.setVisibility(View.GONE);
        binding.aps.setVisibility(View.GONE);
        binding.BH5.setVisibility(View.GONE);
        binding.Efk.setVisibility(View.GONE);
        binding.Bdt.setVisibility(View.GONE);
    }

    /**
     * Checks the inputs and the SIM, sends through SmsManager, then shows a confirmation for 3
     * seconds before restoring the rows.
     */
    final void sendSms(String message, String to) {
        AdLogger.debug(TAG, "sendMessage: " + message + ", " + to);
        String error;

        // An empty text or number skips the SIM check and reports MISSING PHONE NUMBER OR MESSAGE.
        if (to != null && to.length() > 0 && message != null && message.length() > 0) {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // Only the five listed SIM states block a send; a ready SIM or any other state leaves
            // error empty.
            switch (telManager.getSimState()) {
                case TelephonyManager.SIM_STATE_UNKNOWN:
                    error = "SIM_STATE_UNKNOWN";
                    break;
                case TelephonyManager.SIM_STATE_ABSENT:
                    error = "SIM_STATE_ABSENT";
                    break;
                case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                    error = "SIM_STATE_PIN_REQUIRED";
                    break;
                case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                    error = "SIM_STATE_PUK_REQUIRED";
                    break;
                case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                    error = "SIM_STATE_NETWORK_LOCKED";
                    break;
                default:
                    error = "";
                    break;
            }
        } else {
            error = "MISSING PHONE NUMBER OR MESSAGE";
        }

        // A non-empty error stops the send and is appended to the failure text shown in a
        // snackbar.
        if (!error.equals("")) {
            AdLogger.debug(TAG, "We could not send a sms due to error: " + error);
            showSendError(error);
            return;
        }

        // If this check fails, the method returns quietly, with no message sent and no error
        // shown.
        if (com.calldorado.permissions.gtC.Bdt(context, Manifest.permission.SEND_SMS)) {

            SmsManager smsManager = SmsManager.getDefault();
            AdLogger.debug(TAG, "SMS STEP 1");

            // divideMessage splits long text into SMS-sized parts. The null intents mean there are
            // no sent or delivery callbacks.
            ArrayList<String> parts = smsManager.divideMessage(message);
            smsManager.sendMultipartTextMessage(to, null, parts, null, null);

            hideMessageViews();
            binding.X5Y.setVisibility(View.VISIBLE);
            binding._i3.setVisibility(View.VISIBLE);
            binding.zPu.setVisibility(View.VISIBLE);
            AdLogger.debug(TAG, "SMS STEP 2");

            // The selection is cleared before the rows come back, so no row is checked after the
            // pause.
            deselectMessage(selectedIndex);
            selectedIndex = -1;

            // Handler() binds to the calling thread's looper, here the UI thread of the click.
            // After 3000 ms the runnable restores the rows, clears the custom text and refreshes
            // the saved rows, which may now include a custom message stored by getSmsText. The
            // send icons stay hidden until a selection or typing shows them again;
            // refreshSuggestions restores the bins.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    for (TextView textView : messageViews) {
                        textView.setVisibility(View.VISIBLE);
                    }

                    for (RadioButton button : optionButtons) button.setVisibility(View.VISIBLE);

                    binding.gtC.setVisibility(View.VISIBLE);

                    binding.BH5.setVisibility(View.VISIBLE);

                    binding.aps.setVisibility(View.VISIBLE);
                    binding.Efk.setVisibility(View.VISIBLE);
                    binding.Bdt.setVisibility(View.VISIBLE);

                    binding.X5Y.setVisibility(View.GONE);
                    binding._i3.setVisibility(View.GONE);
                    binding.zPu.setVisibility(View.GONE);

                    binding.gtC.setText("");

                    refreshSuggestions();
                }
            }, 3000);

            // The tick animates only from API 21; older devices show the drawable from getDrawable
            // without starting an animation.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

                Drawable tick = AppCompatResources.getDrawable(context, R.drawable.cdo_tick_avd);
                binding._i3.setImageDrawable(tick);
            } else {
                AnimatedVectorDrawableCompat animation = AnimatedVectorDrawableCompat.create(context, R.drawable.cdo_tick_avd);
                binding._i3.setImageDrawable(animation);
                animation.start();
            }

            if (!isAftercall)
                if (CalldoradoApplication.uk1(context).FG().BH5())
                    StatsReceiver.broadCastWicClickEvent(context, "wic_c_sms_send");
                else
                    StatsReceiver.broadCastWicClickEvent(context, "wic_d_sms_send");
            else
                StatsReceiver.broadCastAfterCallClickEvent(context, "ac_sms_send");

            AdLogger.debug(TAG, "SMS STEP 3");
        }
    }

    /**
     * Shows the failure text followed by the error code in a snackbar; an empty error shows
     * nothing.
     */
    private void showSendError(String error) {
        if (!error.isEmpty()) {

            AdLogger.debug(TAG, "Failed to send SMS. Error: " + error);
            SnackbarUtil.showSnackbar(context, binding.ucB, TextStrings.getInstance(context).smsSendFailed + error);
        }
    }

}
