/*
 * Dispatches clicks on after-call cards by the card's type code, returned by oSp(), to actions
 * such as dialing a number, opening a maps search, sharing a warning message, broadcasting a
 * premium request, showing help, reminder, rating or web search dialogs, opening settings, or
 * accepting the usage conditions. Most branches first send a click statistic unless the page's
 * call data marks a manual search. Every branch reads its state from the CardsViewPage given to
 * the constructor, and the dialog listeners created here reach that page back through this
 * listener. Both click callbacks end by recording the card type in CardStatsTracker.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.calldorado.Calldorado;
import com.calldorado.CalldoradoApplication;
import com.calldorado.search.data_models.Phone;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.dialogs.DialogHandler;
import com.calldorado.ui.settings.SettingsActivity;
import com.calldorado.util.IntentUtil;
import com.calldorado.util.TelephonyUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.Map;

final class CardClickListener implements com.calldorado.ui.aftercall.card_list.gtC.uk1
{
    public static final int LOOKUP_SEED = 130;
    /**
     * Table of deltas read by lookup; entries 38 and 5 also supply the keys for the reflective
     * package-name steps below, so editing any entry changes the names produced.
     */
    public static final byte[] lookupBytes = { 27, -32, -92, -54, -21, 2, -22, -5, -2, -3, 46, -61, -20, -7, -14, 7, -17, -14, 62, -29, -52, -7, -14, 7, -27, -4, -6, -23, 28, -25, -10, -16, 2, -14, -6, 15, -27, -20, 0 };
    /**
     * Shared page that supplies the context, item, call data, card list and favourite number to
     * every branch; the dialog listeners reach it through this field.
     */
    final CardsViewPage cardsViewPage;

    CardClickListener(final CardsViewPage cardsViewPage) {
        this.cardsViewPage = cardsViewPage;
    }

    // Decodes a string from the lookup table.
    private static String lookup(final byte start, final short offset, final byte lengthKey) {
        // Builds the result one byte at a time: the first byte is start*6+97, each later byte is
        // the previous value minus the next table entry minus 8, and reading starts at index
        // offset*22+4. The length is 23-lengthKey*9, so lengthKey 0 gives 23 bytes, 1 gives 14 and
        // 2 gives 5; a lengthKey of 3 or more gives a negative size and throws
        // NegativeArraySizeException.
        int value = start * 6 + 97;
        final byte[] source = CardClickListener.lookupBytes;
        int index = offset * 22 + 4;
        final int length = 23 - lengthKey * 9;
        final byte[] out = new byte[length];
        int pos = -1;
        final int last = length - 1;
        if (source == null) {
            value = index++ + -value - 8;
            pos = -1;
        }
        while (true) {
            pos++;
            // The byte is stored before the exit check, so only length-1 table entries are read;
            // values outside the byte range keep their low 8 bits.
            out[pos] = (byte) value;
            if (pos == last) {
                // This constructor makes each char (0 << 8) | (byte & 0xff), so every byte maps to
                // a char from 0 to 255.
                return new String(out, 0);
            }
            final byte delta = source[index];
            index++;
            value = value + -delta - 8;
        }
    }

    /**
     * Handles a plain card click: the switch runs the action for the card's type, then the click
     * is counted. Types not listed fall to default and are only counted. Any Throwable from a
     * branch skips the counting and is rethrown unchecked through sneakyThrow, which lets the
     * reflective steps rethrow checked causes without a throws clause.
     */
    @Override
    public final void gtC(final com.calldorado.ui.aftercall.card_list.gtC card) {
        try {
            switch (card.oSp()) {
                default: {
                    break;
                }
                case 670: {
                    if (!this.cardsViewPage.getCallData(this.cardsViewPage.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.cardsViewPage.context, "aftercall_click_favourite");
                    }
                    if (this.cardsViewPage.context instanceof Activity) {
                        // Dials the page's favourite number; with a non-Activity context nothing
                        // is dialed, but the statistic above has already been sent.
                        TelephonyUtil.handleCallClick((Activity)this.cardsViewPage.context, this.cardsViewPage.favouriteNumber);
                    }
                    break;
                }
                case 300: {
                    AdLogger.debug("CardsViewPage", "CALLINFO");
                    if (!this.cardsViewPage.getCallData(this.cardsViewPage.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.cardsViewPage.context, "aftercall_click_call_counter");
                    }
                    break;
                }
                case 320: {
                    AdLogger.debug("CardsViewPage", "ADDRESS");
                    if (!this.cardsViewPage.getCallData(this.cardsViewPage.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.cardsViewPage.context, "aftercall_click_maps");
                    }
                    String address;
                    if (this.cardsViewPage.item != null) {
                        AdLogger.debug("CardsViewPage", "item not null");
                        // An address is taken only when the item's Efk collection is non-empty;
                        // otherwise address stays empty and the country fallback below runs.
                        final AbstractCollection addresses = this.cardsViewPage.item.Efk();
                        if (addresses != null && !addresses.isEmpty()) {
                            address = this.cardsViewPage.getAddress();
                        }
                        else {
                            address = "";
                        }
                        if (!address.isEmpty()) {
                            AdLogger.debug("CardsViewPage", "address is not empty");
                            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://maps.google.co.in/maps?q=" + address));
                            // setPackage limits the intent to the maps app; resolveActivity
                            // returns null when no matching activity is installed, and then
                            // nothing is opened rather than startActivity throwing
                            // ActivityNotFoundException.
                            intent.setPackage("com.google.android.apps.maps");
                            if (intent.resolveActivity(this.cardsViewPage.context.getPackageManager()) != null) {
                                this.cardsViewPage.startActivity(intent);
                                if (this.cardsViewPage.context instanceof Activity) {
                                    com.calldorado.badge.Z6Z.Bdt((Activity)this.cardsViewPage.context);
                                }
                            }
                            // Leaves the switch even when no maps activity resolved, so the
                            // country fallback never runs once an address was found.
                            break;
                        }
                    }
                    // No usable address: fall back to the country of the number's prefix
                    AdLogger.debug("CardsViewPage", "Item is null -Using country from prefix for MAP card");
                    // Reached when the item is null or has no addresses; the whole fallback is
                    // skipped when the call data has no country zip code.
                    if (!TextUtils.isEmpty(this.cardsViewPage.getCallData(this.cardsViewPage.context).getCountryZipCode())) {
                        final String countryLocaleTranslated = TelephonyUtil.getCountryLocaleTranslated(this.cardsViewPage.context, this.cardsViewPage.getCallData(this.cardsViewPage.context).getCountryZipCode(), true);
                        if (countryLocaleTranslated != null && !countryLocaleTranslated.isEmpty()) {
                            final Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://maps.google.co.in/maps?q=" + countryLocaleTranslated));
                            intent2.setPackage("com.google.android.apps.maps");
                            if (intent2.resolveActivity(this.cardsViewPage.context.getPackageManager()) != null) {
                                this.cardsViewPage.startActivity(intent2);
                                if (this.cardsViewPage.context instanceof Activity) {
                                    com.calldorado.badge.Z6Z.Bdt((Activity)this.cardsViewPage.context);
                                }
                            }
                        }
                    }
                    break;
                }
                case 350: {
                    AdLogger.debug("CardsViewPage", "ALTERNATIVEBUSINESS");

                    if (!this.cardsViewPage.getCallData(this.cardsViewPage.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.cardsViewPage.context, "aftercall_click_call_ab");
                    }

                    // Only the first card with type 350 is swapped for a new card of type 351
                    // carrying the clicked card's Efk value; any later 350 cards stay unchanged.
                    for (int i = 0; i < this.cardsViewPage.cardList.size(); ++i) {
                        if (((com.calldorado.ui.aftercall.card_list.gtC) this.cardsViewPage.cardList.get(i)).oSp() == 350) {
                            final com.calldorado.ui.aftercall.card_list.gtC replacement = new com.calldorado.ui.aftercall.card_list.gtC();
                            replacement.Z6Z(351);
                            replacement.gtC(card.Efk());
                            this.cardsViewPage.cardList.set(i, replacement);
                            break;
                        }
                    }
                    break;
                }
                case 370: {
                    AdLogger.debug("CardsViewPage", "WARN");

                    if (!this.cardsViewPage.getCallData(this.cardsViewPage.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.cardsViewPage.context, "aftercall_click_warnyourfriends");
                    }

                    String phoneNumber;
                    // Uses the item's first phone. Falls back to the call's phone when the item,
                    // its phone list, the list's first entry, or that entry's number is missing.
                    if (this.cardsViewPage.item != null && this.cardsViewPage.item.oSp() != null && !this.cardsViewPage.item.oSp().isEmpty() && this.cardsViewPage.item.oSp().get(0) != null && ((Phone) this.cardsViewPage.item.oSp().get(0)).uk1() != null) {
                        phoneNumber = ((Phone) this.cardsViewPage.item.oSp().get(0)).uk1();
                    } else {
                        phoneNumber = this.cardsViewPage.getCallData(this.cardsViewPage.context).getPhone();
                    }
                    final Context context = this.cardsViewPage.context;
                    final String subject = AfterCallStrings.getInstance(this.cardsViewPage.context).warnFriendsSubject;
                    // The "###" placeholder in the localized message is replaced by the chosen
                    // number, and the trailing space separates it from the store link appended in
                    // the shareIntent call.
                    final StringBuilder message = new StringBuilder()
                            .append(AfterCallStrings.getInstance(this.cardsViewPage.context).warnFriendsMessage.replace("###", phoneNumber)).append(" ");
                    final Context packageContext = this.cardsViewPage.context;
                    String packageName;
                    // Package name is resolved reflectively from the context
                    try {
                        // The class name and the method name come from lookup with table[38] and
                        // table[5]-1 as every argument, and the method is invoked with no
                        // arguments on the page context; its String result becomes the package for
                        // the store link.
                        final byte[] table = lookupBytes;
                        final byte classKey = table[38];
                        final Class<?> targetClass = Class.forName(lookup(classKey, classKey, classKey));
                        final byte methodKey = (byte) (table[5] - 1);
                        packageName = (String) targetClass.getMethod(lookup(methodKey, methodKey, methodKey), null).invoke(packageContext, null);
                    } catch (Throwable e) {
                        // Reflection wraps exceptions thrown by the invoked method in
                        // InvocationTargetException, so the cause is rethrown when present to
                        // surface the original error; the outer catch then passes it on unchecked.
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    IntentUtil.shareIntent(context, subject, message.append(IntentUtil.getGooglePlayUrl(packageName)).toString());
                    break;
                }
                case 380: {
                    AdLogger.debug("CardsViewPage", "BANNERFREE");

                    if (!this.cardsViewPage.getCallData(this.cardsViewPage.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.cardsViewPage.context, "aftercall_click_gopremium");
                    }
                    // The broadcast is limited by setPackage to the package resolved below with
                    // the same reflective steps as the share branch.
                    final Intent intent = new Intent("com.ciamedia.caller.id.OPEN_BANNERFREE_FROM_CALLDORADO");
                    final Context context = this.cardsViewPage.context;
                    String packageName;
                    // Package name is resolved reflectively from the context
                    try {
                        final byte[] table = lookupBytes;
                        final byte classKey = table[38];
                        final Class<?> targetClass = Class.forName(lookup(classKey, classKey, classKey));
                        final byte methodKey = (byte) (table[5] - 1);
                        packageName = (String) targetClass.getMethod(lookup(methodKey, methodKey, methodKey), null).invoke(context, null);
                    } catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    intent.setPackage(packageName);
                    intent.putExtra("fromCalldorado", true);
                    if (Build.VERSION.SDK_INT >= 26) {
                        ConfigBroadcaster.sendBroadcastTo(this.cardsViewPage.context, intent);
                    } else {
                        this.cardsViewPage.context.sendBroadcast(intent);
                    }
                    break;
                }
                case 390: {
                    AdLogger.debug("CardsViewPage", "HELPUS");

                    if (!this.cardsViewPage.getCallData(this.cardsViewPage.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.cardsViewPage.context, "aftercall_click_helpusimprove");
                    }
                    // The manual-search flag is passed to the dialog; HelpUsDialogListener submits
                    // the entered text back through the page.
                    DialogHandler.Bdt(this.cardsViewPage.context, this.cardsViewPage.getCallData(this.cardsViewPage.context).isManualSearch(), new HelpUsDialogListener(this));
                    break;
                }
                case 400: {
                    AdLogger.debug("CardsViewPage", "NATIVE_ACTION");
                    break;
                }
                case 430: {
                    AdLogger.debug("CardsViewPage", "GREETINGS");

                    if (!this.cardsViewPage.getCallData(this.cardsViewPage.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.cardsViewPage.context, "aftercall_click_greetings");
                    }
                    break;
                }
                case 440: {
                    AdLogger.debug("CardsViewPage", "REMINDER");

                    if (!this.cardsViewPage.getCallData(this.cardsViewPage.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.cardsViewPage.context, "aftercall_click_reminder");
                    }
                    // The chosen reminder time reaches ReminderDialogListener, which only logs it.
                    DialogHandler.uk1(this.cardsViewPage.context, new ReminderDialogListener(this));
                    break;
                }
                case 450: {
                    AdLogger.debug("CardsViewPage", "RATE");
                    // No statistic is sent here; RatingDialogListener sends the submit statistic.
                    // The new view object holds the rating and any feedback text across the rating
                    // and feedback dialogs.
                    DialogHandler.gtC(this.cardsViewPage.context, new RatingDialogListener(this, new com.calldorado.ui.views.gtC()));
                    break;
                }
                case 460: {
                    AdLogger.debug("CardsViewPage", "SEARCHONGOOGLE");
                    if (!this.cardsViewPage.getCallData(this.cardsViewPage.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.cardsViewPage.context, "aftercall_click_searchongoogle");
                    }
                    // Nothing happens when the page has no item. Without a lookupResult the query
                    // comes from the application's FG().XOT() value; with one, it is the item's
                    // first phone number, and nothing opens if that number is missing or empty.
                    if (this.cardsViewPage.item != null) {
                        String query = null;
                        if (this.cardsViewPage.lookupResult == null) {
                            final String searchText = this.cardsViewPage.calldoradoApplication.FG().XOT();
                            // The utf-8 charset is always supported, so this catch is not expected
                            // to run.
                            try {
                                query = URLEncoder.encode(searchText, "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            DialogHandler.Z6Z(this.cardsViewPage.context, "https://www.google.com/search?q=" + query);

                        } else if (this.cardsViewPage.item != null && this.cardsViewPage.item.oSp() != null && !this.cardsViewPage.item.oSp().isEmpty() && ((Phone) this.cardsViewPage.item.oSp().get(0)).uk1() != null && !TextUtils.isEmpty(((Phone) this.cardsViewPage.item.oSp().get(0)).uk1())) {
                            try {
                                query = URLEncoder.encode(((Phone) this.cardsViewPage.item.oSp().get(0)).uk1(), "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            DialogHandler.Z6Z(this.cardsViewPage.context, "https://www.google.com/search?q=" + query);

                        }
                    }
                    break;
                }
                case 720: {
                    // Unlike most branches, this statistic is sent even for a manual search.
                    StatsReceiver.broadCastAfterCallClickEvent(this.cardsViewPage.context, "aftercall_click_feature");
                    final Intent intent3 = new Intent(this.cardsViewPage.context, SettingsActivity.class);
                    intent3.putExtra("FromFeature", "FromFeature");
                    intent3.setFlags(343932928);
                    this.cardsViewPage.startActivity(intent3);
                    CalldoradoApplication.uk1(this.cardsViewPage.context).R4m().BH5().Z6Z(-1L);
                    break;
                }
                case 520: {
                    if (!this.cardsViewPage.getCallData(this.cardsViewPage.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.cardsViewPage.context, "aftercall_click_quotes");
                    }
                    break;
                }
                case 480: {
                    if (this.cardsViewPage.context instanceof Activity) {
                        // Dials the number of the call itself rather than the favourite; a
                        // non-Activity context skips the dial but still sends the statistic.
                        TelephonyUtil.handleCallClick((Activity)this.cardsViewPage.context, this.cardsViewPage.getCallData(this.cardsViewPage.context).getPhone());
                    }

                    if (!this.cardsViewPage.getCallData(this.cardsViewPage.context).isManualSearch()) {
                        StatsReceiver.broadCastAfterCallClickEvent(this.cardsViewPage.context, "aftercall_click_calllog");
                    }
                    break;
                }
                case 740: {
                    // Runs only when BH5().Bdt() returns 1; otherwise the click is only counted.
                    if (this.cardsViewPage.calldoradoApplication.R4m().BH5().Bdt() == 1) {
                        this.cardsViewPage.calldoradoApplication.R4m().BH5().R4m();
                        this.cardsViewPage.calldoradoApplication.R4m().dgX().eK();

                        final Map<Calldorado.Condition, Boolean> map = new HashMap<>();
                        map.put(Calldorado.Condition.EULA, true);
                        map.put(Calldorado.Condition.PRIVACY_POLICY, true);
                        // The EULA and privacy policy conditions are accepted together, then the
                        // acceptance is also stored under optin_eula_accepted; commit writes
                        // synchronously, so the flag is saved before the event is sent.
                        Calldorado.acceptConditions(this.cardsViewPage.context, map);

                        SharedPreferences preferences = this.cardsViewPage.context.getSharedPreferences("optin_prefs", 0);
                        preferences.edit().putBoolean("optin_eula_accepted", true).commit();
                        IntentUtil.sendFirebaseEventIfPossible(this.cardsViewPage.context, "WB_User_EULA_Accepted", IntentUtil.EXTERNAL_BROADCAST_TYPE.firebase, "");

                    }
                    break;
                }
            }
            // Runs after every branch that completes, including default and the early break in the
            // maps branch, so each completed click is counted once.
            CardStatsTracker.getInstance(this.cardsViewPage.context).recordClick(card.oSp());
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its RuntimeException return type only lets this line be a
            // throw statement.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Handles the other click callback: instead of switching on the type, it passes the card's dgX
     * and XOT strings to handleCardAction on the page, then counts the click as gtC does.
     */
    @Override
    public final void uk1(final com.calldorado.ui.aftercall.card_list.gtC card) {
        final CardsViewPage page = this.cardsViewPage;
        final String primaryValue = card.dgX();
        final String secondaryValue = card.XOT();
        card.oSp();
        page.handleCardAction(primaryValue, secondaryValue);
        CardStatsTracker.getInstance(this.cardsViewPage.context).recordClick(card.oSp());
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to the type parameter is erased at run time, so no ClassCastException occurs
        // and checked exceptions reach callers that do not declare them.
        throw (T) thrown;
    }
}
