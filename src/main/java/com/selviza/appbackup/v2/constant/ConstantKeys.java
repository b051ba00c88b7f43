/*
 * Holds the app's shared constants: backup folder paths, database query fragments, date patterns,
 * preference and bundle keys, product ids, and integer codes grouped into nested static classes by
 * feature. There is no behaviour here; callers read the fields directly, so changing a value
 * changes every comparison made against it and every piece of stored data written under it. Most
 * fields are final compile-time constants, which the compiler copies into each caller. The fields
 * in Token, AD_PLACEMENT and MaxAdPlacement are plain static fields that any code can reassign at
 * runtime.
 */
package com.selviza.appbackup.v2.constant;

public class ConstantKeys {

    public static final String KEY = "YOUR_ENCRYPTION_KEY";
    public static final String SALT = "Salt";

    public static final String RANDOM_KEY = "random_key";

    public static final String WELCOME_KEY = "welcomepage";
    /**
     * Each backup path starts with a slash and spells out this parent prefix literally instead of
     * being built from it, so renaming the parent means editing every following path as well; the
     * leading dot in the .temp folder name follows the Unix convention for hidden entries.
     */
    public static final String BACKUP_PARENT_DIRECTORY = "/BackupRestore";
    public static final String BACKUP_DIRECTORY = "/BackupRestore/Contact_Sms_Calls";
    public static final String BACKUP_DIRECTORY_TEMP = "/BackupRestore/Contact_Sms_Calls/.temp";
    public static final String BACKUP_APP_DIRECTORY = "/BackupRestore/Apps";
    public static final String BACKUP_TXT_DIRECTORY = "/BackupRestore/TextFile";
    public static final String BACKUP_VCARD_DIRECTORY = "/BackupRestore/vCard";
    public static final String BACKUP_PDF_DIRECTORY = "/BackupRestore/PDF";
    public static final String BACKUP_EXCEL_DIRECTORY = "/BackupRestore/Excel";
    /**
     * The extension includes its dot, so it is appended straight after a base file name.
     */
    public static final String BACKUP_CALL_SMS_CONTACT_EXTENSION = ".bk";

    /**
     * Fragments for building database selection strings by concatenation: for columns a and b, a +
     * DB_ARG + AND + b + DB_ARG gives "a=? and b=?". The selection-argument array must hold one
     * value per placeholder, in the same order.
     */
    public static final String DB_ARG = "=?";
    public static final String AND = " and ";
    /**
     * Both are SimpleDateFormat patterns for the same fields, and the abbreviated month text
     * depends on the formatter's locale; the second pattern replaces the spaces, comma and colons
     * with underscores, so its output has no characters that are awkward in a file name.
     */
    public static final String DATE_FORMAT = "MMM dd, yyyy HH:mm:ss";
    public static final String DATE_FORMAT_NEW = "MMM_dd_yyyy_HH_mm_ss";

    public static final String KEY_IS_VIEWED_INTRO_SCREEN = "KEY_IS_VIEWED_INTRO_SCREEN";
    public static final String KEY_LOCATION = "KEY_LOCATION";

    public static class ResponseCode {
        final public static int SUCCESS = 200;
        final public static int NOT_FOUNT = 300;
        final public static int FAILURE = 404;
    }

    //Subscription ids
    public static final String SUBSCRIPTION_ID_MONTHLY = "backup_monthly_099";
    public static final String  SUBSCRIPTION_ID_ANNUAL = "backup_anual_099";
    public static final String  SUBSCRIPTION_ID_ONETIME = "backup_forever_unl_099";
    public static final String  SUBSCRIPTION_ID_RATING_OFFER = "offer_1_gb";

    //Preference keys
    public static class Preference {
        /**
         * Keys for the app's key-value preferences, such as the auto APK backup flag that the
         * broadcast receiver clears. Changing a string leaves any value saved under the old key
         * unreachable. PREF_PARENT_NAME has the same text as Bundle.FLAG_BACKUP_KEY, but the two
         * do not collide because preferences and bundles are separate stores.
         */
        final public static String  PREF_PARENT_NAME = "key";
        final public static String  PREF_IS_LOGGED_ID = "logged_in";
        final public static String  PREF_IS_SUBSCRIBED = "subscribed";
        final public static String  PREF_IS_AUTO_BACKUP = "autobac";
        final public static String  PREF_IS_AUTO_BACKUP_APK = "autobac_apk";
        final public static String  PREF_IS_QUES_SHOWN = "PREF_IS_QUES_SHOWN";
        final public static String  PREF_IS_LOCK_ENABLED = "PREF_IS_LOCK_ENABLED";
        final public static String  PREF_IS_TOPIC_SUBS = "PREF_IS_TOPIC_SUBS";
        final public static String  PREF_IS_SUBSCRIPTION_ID = "subscribed_product_id";
        final public static String  PREF_LAST_BACKUP_DATE = "last_backup_date";
        final public static String  PREF_MY_ACCOUNT_DATA = "account_data";
        final public static String  PREF_BACKUP_DATA = "PREF_BACKUP_DATA";
        final public static String  PREF_PURCHASE_DATA = "purchase_data";
        final public static String  PREF_ORDER_KEY = "order_key";

        final public static String  PREF_LANGUAGE = "PREF_LANGUAGE";
    }

    /**
     * String fields name bundle extras and int fields are values passed under them; the six flag
     * values 1 to 6 are distinct, so a single flag extra can pick SMS, contacts, calls, apps,
     * intro or main page.
     */
    public static class Bundle {
        final public static String  FLAG_BACKUP_FLAG = "flag";
        final public static String  FLAG_BACKUP_KEY = "key";
        final public static String  FLAG_BACKUP_DATA = "data";
        final public static int FLAG_BACKUP_SMS = 1;
        final public static int FLAG_BACKUP_CONTACT = 2;
        final public static int FLAG_BACKUP_CALLS = 3;
        final public static int FLAG_BACKUP_APPS = 4;
        final public static int FLAG_INTRO = 5;
        final public static int FLAG_MAIN_PAGE = 6;
        final public static String  FLAG_BACKUP_COUNT = "count";
        final public static String FLAG_FILTER_BUNDLE = "issortedbydate";
        public static final String DATA = "111";
        public static final String FLAG_PLAN_DATA = "FLAG_PLAN_DATA";
        public static final String FLAG_TEMP_FILE_PATH = "FLAG_TEMP_FILE_PATH";

    }

    /**
     * Numbered 0 to 6 in the same way as the message type column of Android's SMS provider, so a
     * value read from that column can be compared directly with these constants.
     */
    public static class Inbox {
        public static final int MESSAGE_TYPE_ALL = 0;
        public static final int MESSAGE_TYPE_INBOX = 1;
        public static final int MESSAGE_TYPE_SENT = 2;
        public static final int MESSAGE_TYPE_DRAFT = 3;
        public static final int MESSAGE_TYPE_OUTBOX = 4;
        public static final int MESSAGE_TYPE_FAILED = 5;
        public static final int MESSAGE_TYPE_QUEUED = 6;

    }

    public static class AppSheetAction {
        public static final int TYPE_BACKUP = 0;
        public static final int TYPE_UNINSTALL = 1;
        public static final int TYPE_INFORMATION = 2;
        public static final int TYPE_LAUNCH = 3;
        public static final int TYPE_INSTALL = 4;
        public static final int TYPE_EMAIL = 5;
        public static final int TYPE_SHARE = 6;
        public static final int TYPE_DELETE = 7;
        public static final int TYPE_CLOUD = 8;
        /**
         * The export formats reuse 0, 1 and 2, the values of TYPE_BACKUP, TYPE_UNINSTALL and
         * TYPE_INFORMATION, so a value only has meaning once the caller knows which group it
         * belongs to. A single switch cannot list both members of a pair, because duplicate case
         * labels do not compile.
         */
        public static final int TYPE_VCARD = 2;
        public static final int TYPE_EXCEL = 1;
        public static final int TYPE_PDF = 0;
        public static final int TYPE_EXPORT_VCF = 14;
        public static final int TYPE_IMPORT = 10;
        public static final int TYPE_DOWNLOAD_IMPORT = 11;
        public static final int TYPE_DOWNLOAD = 13;
        public static final int TYPE_VIEW = 12;

    }


    //Navigation drawer options
    public static class Settings {
        /**
         * Codes run 0 to 8 in order, then jump to 10 for the blog and 14 for app lock, so code
         * must compare against these names rather than treat them as one contiguous range.
         */
        public static final int DRAWER_SETTING = 0;
        public static final int DRAWER_FAQ = 1;
        public static final int DRAWER_REPORT_BUG = 2;
        public static final int DRAWER_RATE_US = 3;
        public static final int DRAWER_SHARE = 4;
        public static final int DRAWER_FEEDBACK = 5;
        public static final int DRAWER_SOCIAL = 6;
        public static final int DRAWER_ABOUT_US = 7;
        public static final int DRAWER_LOGIN = 8;
        public static final int DRAWER_APP_LOCK = 14;
        public final static int DRAWER_BLOG = 10;
    }

    /**
     * Codes 1 to 6 follow the order of the first six strings in FileNames, so IMAGE is 1 and
     * "image", and APK is 5 and "apk". FileNames adds UNKNOWN and three capitalised category names
     * that have no numeric code here.
     */
    public static class FileNamesMedia {
        public final static int IMAGE = 1;
        public final static int VIDEO = 2;
        public final static int AUDIO = 3;
        public final static int DOCUMENT = 4;
        public final static int APK = 5;
        public final static int OTHER = 6;

    }

    public static class FileNames {
        public final static String IMAGE = "image";
        public final static String VIDEO = "video";
        public final static String AUDIO = "audio";
        public final static String DOCUMENT = "document";
        public final static String APK = "apk";
        public final static String OTHER = "other";
        public final static String UNKNOWN = "unknown";
        public final static String CONTACTS = "Contacts";
        public final static String CALLS = "Calls";
        public final static String MESSAGES = "Messages";

    }
    /**
     * These fields are not final, so any code can reassign them at runtime, and every later reader
     * in the process sees the new value.
     */
    public static class Token {
        public static String TOKEN_FREE_USERS = "free_users";
        public static String TOKEN_PREMIUM_USERS = "premium_users";
        public static String TOKEN_UPDATE = "update";
    }
    public static class AD_PLACEMENT {
        public static String ADS_NATIVE_BANNER_ON_EXIT_DIALOG = "YOUR_MOPUB_NATIVE_EXIT_DIALOG_AD_UNIT_ID";
        public static String ADS_NATIVE_BANNER_ON_SUCCESS_DIALOG = "YOUR_MOPUB_NATIVE_SUCCESS_DIALOG_AD_UNIT_ID";
    }

    public static class MaxAdPlacement {
        /**
         * Both banner fields start with the same text, so they refer to one ad unit unless one of
         * them is reassigned.
         */
        public static String APPLOVIN_ADAPTIVE_BANNER = "YOUR_APPLOVIN_BANNER_AD_UNIT_ID";
        public static String APPLOVIN_MAX_BANNER = "YOUR_APPLOVIN_BANNER_AD_UNIT_ID";


        public static String APPLOVIN_MAX_INTERS = "YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID";
        public static String APPLOVIN_MAX_NATIVE_SMALL = "YOUR_APPLOVIN_NATIVE_SMALL_AD_UNIT_ID";
        public static String APPLOVIN_MAX_NATIVE_MEDIUM = "YOUR_APPLOVIN_NATIVE_MEDIUM_AD_UNIT_ID";
        public static String APPLOVIN_MAX_NATIVE_MANUAL_MEDIUM = "YOUR_APPLOVIN_NATIVE_MANUAL_MEDIUM_AD_UNIT_ID";

    }
}
