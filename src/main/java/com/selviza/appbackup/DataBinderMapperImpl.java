/*
 * Maps layout resource ids and root-view tags to the binding classes of 53 data-bound layouts, and
 * maps binding-variable ids to their names. A layout id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 53. That number picks a switch case, which
 * checks the root view's tag and builds the matching BindingImpl. Two nested holder classes keep
 * the reverse tables: tag string to layout id, and variable id to name. collectDependencies
 * returns two more mapper instances from other packages. Every table is a static collection filled
 * in a static initializer.
 */
package com.selviza.appbackup;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.databinding.ActivityErrorBindingImpl;
import com.selviza.appbackup.databinding.ActivityImageViewer2BindingImpl;
import com.selviza.appbackup.databinding.ActivityMediaDocBindingImpl;
import com.selviza.appbackup.databinding.ActivityMenuChangeBindingImpl;
import com.selviza.appbackup.databinding.ActivityStoragePermissionBindingImpl;
import com.selviza.appbackup.databinding.ActivitySuccessPurchaseBindingImpl;
import com.selviza.appbackup.databinding.ActivityWebViewBindingImpl;
import com.selviza.appbackup.databinding.AppBackupBottomSheetDialogBindingImpl;
import com.selviza.appbackup.databinding.AppBackupSuccessBottomSheetDialogBindingImpl;
import com.selviza.appbackup.databinding.AppRestoreBottomSheetDialogBindingImpl;
import com.selviza.appbackup.databinding.ApplicationsFragmentBindingImpl;
import com.selviza.appbackup.databinding.BackupCreateFragmentBindingImpl;
import com.selviza.appbackup.databinding.BackupFragmentBindingImpl;
import com.selviza.appbackup.databinding.BackupRowBottomSheetDialogBindingImpl;
import com.selviza.appbackup.databinding.CallsFilterBottomSheetDialogBindingImpl;
import com.selviza.appbackup.databinding.CustomDialogAdsBindingImpl;
import com.selviza.appbackup.databinding.CustomPurchaseErrorBindingImpl;
import com.selviza.appbackup.databinding.DialogAlertWindowBindingImpl;
import com.selviza.appbackup.databinding.DialogDiscloserBindingImpl;
import com.selviza.appbackup.databinding.ExportSuccessBottomSheetDialogBindingImpl;
import com.selviza.appbackup.databinding.FaqFragmentBindingImpl;
import com.selviza.appbackup.databinding.FeedbackFragmentBindingImpl;
import com.selviza.appbackup.databinding.FilterBottomSheetDialogBindingImpl;
import com.selviza.appbackup.databinding.FragmentExportBackupBindingImpl;
import com.selviza.appbackup.databinding.FragmentListMediaBindingImpl;
import com.selviza.appbackup.databinding.FragmentSmsBackupBindingImpl;
import com.selviza.appbackup.databinding.ImportFragmentBindingImpl;
import com.selviza.appbackup.databinding.LanguageSheetDialogBindingImpl;
import com.selviza.appbackup.databinding.LoginFragmentBindingImpl;
import com.selviza.appbackup.databinding.MainFragmentBindingImpl;
import com.selviza.appbackup.databinding.MainMediaFragmentBindingImpl;
import com.selviza.appbackup.databinding.MediaOptionSheetDialogBindingImpl;
import com.selviza.appbackup.databinding.PlansFragmentBindingImpl;
import com.selviza.appbackup.databinding.ProfileFragmentBindingImpl;
import com.selviza.appbackup.databinding.RowAppBackupBindingImpl;
import com.selviza.appbackup.databinding.RowAppRestoreBindingImpl;
import com.selviza.appbackup.databinding.RowBackupNewBindingImpl;
import com.selviza.appbackup.databinding.RowBackupNewGridBindingImpl;
import com.selviza.appbackup.databinding.RowCallBackupBindingImpl;
import com.selviza.appbackup.databinding.RowCallFilterBindingImpl;
import com.selviza.appbackup.databinding.RowContactBackupBindingImpl;
import com.selviza.appbackup.databinding.RowMediaBackupNewBindingImpl;
import com.selviza.appbackup.databinding.RowMediaCategoryBindingImpl;
import com.selviza.appbackup.databinding.RowNewCategoryBindingImpl;
import com.selviza.appbackup.databinding.RowSettingsPageBindingImpl;
import com.selviza.appbackup.databinding.RowSmsBackupBindingImpl;
import com.selviza.appbackup.databinding.RowUploadItemBindingImpl;
import com.selviza.appbackup.databinding.SearchApkFragmentBindingImpl;
import com.selviza.appbackup.databinding.SearchFragmentBindingImpl;
import com.selviza.appbackup.databinding.SettingsFragmentBindingImpl;
import com.selviza.appbackup.databinding.UploadFragmentBindingImpl;
import com.selviza.appbackup.databinding.UploadNewBottomSheetDialogBindingImpl;
import com.selviza.appbackup.databinding.UploadScreenshotFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The four lists must be kept in step for each layout: the LAYOUT_ constant, its put into
 * INTERNAL_LAYOUT_ID_LOOKUP, its switch case, and its tag entry in InnerLayoutIdLookup. If a
 * layout is added to only some of them, getDataBinder returns null for it or throws on its tag, or
 * getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 53 with no gaps or repeats. None may be 0, because 0 is what
   * INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown layout, and getDataBinder treats only values
   * above 0 as handled. Two layouts sharing a number would make one switch case unreachable.
   */
  private static final int LAYOUT_ACTIVITYERROR = 1;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWER2 = 2;

  private static final int LAYOUT_ACTIVITYMEDIADOC = 3;

  private static final int LAYOUT_ACTIVITYMENUCHANGE = 4;

  private static final int LAYOUT_ACTIVITYSTORAGEPERMISSION = 5;

  private static final int LAYOUT_ACTIVITYSUCCESSPURCHASE = 6;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 7;

  private static final int LAYOUT_APPBACKUPBOTTOMSHEETDIALOG = 8;

  private static final int LAYOUT_APPBACKUPSUCCESSBOTTOMSHEETDIALOG = 9;

  private static final int LAYOUT_APPRESTOREBOTTOMSHEETDIALOG = 10;

  private static final int LAYOUT_APPLICATIONSFRAGMENT = 11;

  private static final int LAYOUT_BACKUPCREATEFRAGMENT = 12;

  private static final int LAYOUT_BACKUPFRAGMENT = 13;

  private static final int LAYOUT_BACKUPROWBOTTOMSHEETDIALOG = 14;

  private static final int LAYOUT_CALLSFILTERBOTTOMSHEETDIALOG = 15;

  private static final int LAYOUT_CUSTOMDIALOGADS = 16;

  private static final int LAYOUT_CUSTOMPURCHASEERROR = 17;

  private static final int LAYOUT_DIALOGALERTWINDOW = 18;

  private static final int LAYOUT_DIALOGDISCLOSER = 19;

  private static final int LAYOUT_EXPORTSUCCESSBOTTOMSHEETDIALOG = 20;

  private static final int LAYOUT_FAQFRAGMENT = 21;

  private static final int LAYOUT_FEEDBACKFRAGMENT = 22;

  private static final int LAYOUT_FILTERBOTTOMSHEETDIALOG = 23;

  private static final int LAYOUT_FRAGMENTEXPORTBACKUP = 24;

  private static final int LAYOUT_FRAGMENTLISTMEDIA = 25;

  private static final int LAYOUT_FRAGMENTSMSBACKUP = 26;

  private static final int LAYOUT_IMPORTFRAGMENT = 27;

  private static final int LAYOUT_LANGUAGESHEETDIALOG = 28;

  private static final int LAYOUT_LOGINFRAGMENT = 29;

  private static final int LAYOUT_MAINFRAGMENT = 30;

  private static final int LAYOUT_MAINMEDIAFRAGMENT = 31;

  private static final int LAYOUT_MEDIAOPTIONSHEETDIALOG = 32;

  private static final int LAYOUT_PLANSFRAGMENT = 33;

  private static final int LAYOUT_PROFILEFRAGMENT = 34;

  private static final int LAYOUT_ROWAPPBACKUP = 35;

  private static final int LAYOUT_ROWAPPRESTORE = 36;

  private static final int LAYOUT_ROWBACKUPNEW = 37;

  private static final int LAYOUT_ROWBACKUPNEWGRID = 38;

  private static final int LAYOUT_ROWCALLBACKUP = 39;

  private static final int LAYOUT_ROWCALLFILTER = 40;

  private static final int LAYOUT_ROWCONTACTBACKUP = 41;

  private static final int LAYOUT_ROWMEDIABACKUPNEW = 42;

  private static final int LAYOUT_ROWMEDIACATEGORY = 43;

  private static final int LAYOUT_ROWNEWCATEGORY = 44;

  private static final int LAYOUT_ROWSETTINGSPAGE = 45;

  private static final int LAYOUT_ROWSMSBACKUP = 46;

  private static final int LAYOUT_ROWUPLOADITEM = 47;

  private static final int LAYOUT_SEARCHAPKFRAGMENT = 48;

  private static final int LAYOUT_SEARCHFRAGMENT = 49;

  private static final int LAYOUT_SETTINGSFRAGMENT = 50;

  private static final int LAYOUT_UPLOADFRAGMENT = 51;

  private static final int LAYOUT_UPLOADNEWBOTTOMSHEETDIALOG = 52;

  /**
   * The highest local number, 53, equals the entry count, which is also the initial capacity of
   * both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Adding entries beyond the
   * capacity still works, since both collections grow as needed.
   */
  private static final int LAYOUT_UPLOADSCREENSHOTFRAGMENT = 53;

  /**
   * Keyed by the resource id from R.layout, with the local number as the value. A SparseIntArray
   * stores int keys and values without boxing, and get returns 0 for a missing key rather than
   * null, so no extra null check is needed.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Runs once when the class is initialised, so the table is complete before either
    // getDataBinder overload can read it. Each R.layout id appears once; a repeated key would let
    // the later put overwrite the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error, LAYOUT_ACTIVITYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_viewer2, LAYOUT_ACTIVITYIMAGEVIEWER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_doc, LAYOUT_ACTIVITYMEDIADOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_change, LAYOUT_ACTIVITYMENUCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_storage_permission, LAYOUT_ACTIVITYSTORAGEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_success_purchase, LAYOUT_ACTIVITYSUCCESSPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_backup_bottom_sheet_dialog, LAYOUT_APPBACKUPBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_backup_success_bottom_sheet_dialog, LAYOUT_APPBACKUPSUCCESSBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_restore_bottom_sheet_dialog, LAYOUT_APPRESTOREBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.applications_fragment, LAYOUT_APPLICATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.backup_create_fragment, LAYOUT_BACKUPCREATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.backup_fragment, LAYOUT_BACKUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.backup_row_bottom_sheet_dialog, LAYOUT_BACKUPROWBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calls_filter_bottom_sheet_dialog, LAYOUT_CALLSFILTERBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_ads, LAYOUT_CUSTOMDIALOGADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_purchase_error, LAYOUT_CUSTOMPURCHASEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert_window, LAYOUT_DIALOGALERTWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_discloser, LAYOUT_DIALOGDISCLOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.export_success_bottom_sheet_dialog, LAYOUT_EXPORTSUCCESSBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq_fragment, LAYOUT_FAQFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_fragment, LAYOUT_FEEDBACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_bottom_sheet_dialog, LAYOUT_FILTERBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_export_backup, LAYOUT_FRAGMENTEXPORTBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_media, LAYOUT_FRAGMENTLISTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sms_backup, LAYOUT_FRAGMENTSMSBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.import_fragment, LAYOUT_IMPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_sheet_dialog, LAYOUT_LANGUAGESHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_media_fragment, LAYOUT_MAINMEDIAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_option_sheet_dialog, LAYOUT_MEDIAOPTIONSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plans_fragment, LAYOUT_PLANSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_app_backup, LAYOUT_ROWAPPBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_app_restore, LAYOUT_ROWAPPRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_backup_new, LAYOUT_ROWBACKUPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_backup_new_grid, LAYOUT_ROWBACKUPNEWGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_call_backup, LAYOUT_ROWCALLBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_call_filter, LAYOUT_ROWCALLFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_contact_backup, LAYOUT_ROWCONTACTBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_media_backup_new, LAYOUT_ROWMEDIABACKUPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_media_category, LAYOUT_ROWMEDIACATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_new_category, LAYOUT_ROWNEWCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_settings_page, LAYOUT_ROWSETTINGSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_sms_backup, LAYOUT_ROWSMSBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_upload_item, LAYOUT_ROWUPLOADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_apk_fragment, LAYOUT_SEARCHAPKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_fragment, LAYOUT_UPLOADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_new_bottom_sheet_dialog, LAYOUT_UPLOADNEWBOTTOMSHEETDIALOG);
    // Last of 53 puts, one per LAYOUT_ constant; the table's size after the block is 53 if no two
    // resource ids are equal.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_screenshot_fragment, LAYOUT_UPLOADSCREENSHOTFRAGMENT);
  }

  /**
   * Builds the binding for one inflated root view. It looks up the local number for layoutId,
   * requires the view's tag to equal the exact string recorded for that layout, then calls the
   * BindingImpl constructor with the component and view. It returns null for a layoutId this class
   * does not list, and throws on a null or non-matching tag for one it does.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, the SparseIntArray default. For example, a resource id
    // that was never put into the table skips the whole tag check and goes straight to the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only for layouts this class handles, so views of unlisted layouts may carry
    // any tag, including none.
    if(localizedLayoutId > 0) {
      // The tag is an Object and is compared with String.equals below, so a non-String tag never
      // matches and ends in the IllegalArgumentException of its case.
      final Object tag = view.getTag();
      // A missing tag is treated as a different error from a wrong tag: it throws a plain
      // RuntimeException before any case is chosen, so the message names no layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 53 has a case, and each case either returns or throws, so control
      // leaves the switch only for a number outside that range. The lookup table holds none of
      // those.
      switch(localizedLayoutId) {
        // Worked example: layoutId R.layout.activity_error gives 1, which lands here. A tag of
        // "layout/activity_error_0" returns a new ActivityErrorBindingImpl; a tag of
        // "layout/activity_error_1" falls through to the throw.
        case  LAYOUT_ACTIVITYERROR: {
          // The string literal is the receiver of equals, so the comparison needs no separate null
          // test on the tag.
          if ("layout/activity_error_0".equals(tag)) {
            return new ActivityErrorBindingImpl(component, view);
          }
          // The message includes the received tag's string form, which shows which layout's tag
          // actually reached this view when inflation and layoutId disagree.
          throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEVIEWER2: {
          if ("layout/activity_image_viewer2_0".equals(tag)) {
            return new ActivityImageViewer2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_viewer2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIADOC: {
          if ("layout/activity_media_doc_0".equals(tag)) {
            return new ActivityMediaDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMENUCHANGE: {
          if ("layout/activity_menu_change_0".equals(tag)) {
            return new ActivityMenuChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORAGEPERMISSION: {
          if ("layout/activity_storage_permission_0".equals(tag)) {
            return new ActivityStoragePermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_storage_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUCCESSPURCHASE: {
          if ("layout/activity_success_purchase_0".equals(tag)) {
            return new ActivitySuccessPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_success_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBACKUPBOTTOMSHEETDIALOG: {
          if ("layout/app_backup_bottom_sheet_dialog_0".equals(tag)) {
            return new AppBackupBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_backup_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBACKUPSUCCESSBOTTOMSHEETDIALOG: {
          if ("layout/app_backup_success_bottom_sheet_dialog_0".equals(tag)) {
            return new AppBackupSuccessBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_backup_success_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_APPRESTOREBOTTOMSHEETDIALOG: {
          if ("layout/app_restore_bottom_sheet_dialog_0".equals(tag)) {
            return new AppRestoreBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_restore_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLICATIONSFRAGMENT: {
          if ("layout/applications_fragment_0".equals(tag)) {
            return new ApplicationsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for applications_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BACKUPCREATEFRAGMENT: {
          if ("layout/backup_create_fragment_0".equals(tag)) {
            return new BackupCreateFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for backup_create_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BACKUPFRAGMENT: {
          if ("layout/backup_fragment_0".equals(tag)) {
            return new BackupFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for backup_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BACKUPROWBOTTOMSHEETDIALOG: {
          if ("layout/backup_row_bottom_sheet_dialog_0".equals(tag)) {
            return new BackupRowBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for backup_row_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLSFILTERBOTTOMSHEETDIALOG: {
          if ("layout/calls_filter_bottom_sheet_dialog_0".equals(tag)) {
            return new CallsFilterBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calls_filter_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOGADS: {
          if ("layout/custom_dialog_ads_0".equals(tag)) {
            return new CustomDialogAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMPURCHASEERROR: {
          if ("layout/custom_purchase_error_0".equals(tag)) {
            return new CustomPurchaseErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_purchase_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALERTWINDOW: {
          if ("layout/dialog_alert_window_0".equals(tag)) {
            return new DialogAlertWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert_window is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDISCLOSER: {
          if ("layout/dialog_discloser_0".equals(tag)) {
            return new DialogDiscloserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_discloser is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPORTSUCCESSBOTTOMSHEETDIALOG: {
          if ("layout/export_success_bottom_sheet_dialog_0".equals(tag)) {
            return new ExportSuccessBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for export_success_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FAQFRAGMENT: {
          if ("layout/faq_fragment_0".equals(tag)) {
            return new FaqFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for faq_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKFRAGMENT: {
          if ("layout/feedback_fragment_0".equals(tag)) {
            return new FeedbackFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERBOTTOMSHEETDIALOG: {
          if ("layout/filter_bottom_sheet_dialog_0".equals(tag)) {
            return new FilterBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPORTBACKUP: {
          if ("layout/fragment_export_backup_0".equals(tag)) {
            return new FragmentExportBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_export_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTMEDIA: {
          if ("layout/fragment_list_media_0".equals(tag)) {
            return new FragmentListMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_media is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMSBACKUP: {
          if ("layout/fragment_sms_backup_0".equals(tag)) {
            return new FragmentSmsBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_IMPORTFRAGMENT: {
          if ("layout/import_fragment_0".equals(tag)) {
            return new ImportFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for import_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGESHEETDIALOG: {
          if ("layout/language_sheet_dialog_0".equals(tag)) {
            return new LanguageSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENT: {
          if ("layout/main_fragment_0".equals(tag)) {
            return new MainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMEDIAFRAGMENT: {
          if ("layout/main_media_fragment_0".equals(tag)) {
            return new MainMediaFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_media_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAOPTIONSHEETDIALOG: {
          if ("layout/media_option_sheet_dialog_0".equals(tag)) {
            return new MediaOptionSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_option_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANSFRAGMENT: {
          if ("layout/plans_fragment_0".equals(tag)) {
            return new PlansFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plans_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFRAGMENT: {
          if ("layout/profile_fragment_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWAPPBACKUP: {
          if ("layout/row_app_backup_0".equals(tag)) {
            return new RowAppBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_app_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWAPPRESTORE: {
          if ("layout/row_app_restore_0".equals(tag)) {
            return new RowAppRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_app_restore is invalid. Received: " + tag);
        }
        // Matching is exact, so the tag "layout/row_backup_new_grid_0" does not match this case
        // even though it begins with this case's layout name; that tag only matches in the
        // LAYOUT_ROWBACKUPNEWGRID case.
        case  LAYOUT_ROWBACKUPNEW: {
          if ("layout/row_backup_new_0".equals(tag)) {
            return new RowBackupNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_backup_new is invalid. Received: " + tag);
        }
        // Has its own local number, 38, separate from row_backup_new's 37. The two rows therefore
        // need distinct resource ids and distinct tags to reach the right constructor.
        case  LAYOUT_ROWBACKUPNEWGRID: {
          if ("layout/row_backup_new_grid_0".equals(tag)) {
            return new RowBackupNewGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_backup_new_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCALLBACKUP: {
          if ("layout/row_call_backup_0".equals(tag)) {
            return new RowCallBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_call_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCALLFILTER: {
          if ("layout/row_call_filter_0".equals(tag)) {
            return new RowCallFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_call_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCONTACTBACKUP: {
          if ("layout/row_contact_backup_0".equals(tag)) {
            return new RowContactBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_contact_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMEDIABACKUPNEW: {
          if ("layout/row_media_backup_new_0".equals(tag)) {
            return new RowMediaBackupNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_media_backup_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMEDIACATEGORY: {
          if ("layout/row_media_category_0".equals(tag)) {
            return new RowMediaCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_media_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNEWCATEGORY: {
          if ("layout/row_new_category_0".equals(tag)) {
            return new RowNewCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_new_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSETTINGSPAGE: {
          if ("layout/row_settings_page_0".equals(tag)) {
            return new RowSettingsPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_settings_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSMSBACKUP: {
          if ("layout/row_sms_backup_0".equals(tag)) {
            return new RowSmsBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_sms_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWUPLOADITEM: {
          if ("layout/row_upload_item_0".equals(tag)) {
            return new RowUploadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_upload_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHAPKFRAGMENT: {
          if ("layout/search_apk_fragment_0".equals(tag)) {
            return new SearchApkFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_apk_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENT: {
          if ("layout/search_fragment_0".equals(tag)) {
            return new SearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSFRAGMENT: {
          if ("layout/settings_fragment_0".equals(tag)) {
            return new SettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADFRAGMENT: {
          if ("layout/upload_fragment_0".equals(tag)) {
            return new UploadFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOADNEWBOTTOMSHEETDIALOG: {
          if ("layout/upload_new_bottom_sheet_dialog_0".equals(tag)) {
            return new UploadNewBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_new_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        // Last case, number 53. A new layout added after it needs the next number, 54, in the
        // constant, in the lookup put, and in a case here.
        case  LAYOUT_UPLOADSCREENSHOTFRAGMENT: {
          if ("layout/upload_screenshot_fragment_0".equals(tag)) {
            return new UploadScreenshotFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_screenshot_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller that
    // this mapper built nothing for that id.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. It inspects only the first
   * element of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-means-unknown rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] must carry a tag here; later elements are not inspected. A listed layout
      // whose first view has no tag throws, just as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Unless the tag check above throws, this overload returns null for every input, including
    // layouts listed in the table.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. For example,
   * "layout/faq_fragment_0" returns R.layout.faq_fragment, while null or any string not in the
   * table returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so this early return is what makes a null tag map to 0 rather
    // than to whatever value a null key might hold.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup here triggers its class initialisation, so its 53 entries
    // are built on the first getLayoutId call, not when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is checked before unboxing; unboxing a null directly would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding-variable id. Ids 0 to 4 have names, for example 4
   * returns "viewModel"; any other id, such as 5 or -1, returns null, since SparseArray.get gives
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touching InnerBrLookup here initialises it on first call, so the five names are stored once
    // and reused by later calls.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list holding new instances of both mappers, so callers do not share
   * these objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list does not resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx data binding base adapters package, added first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from a second package, added after the base-adapters one; the list keeps this
    // insertion order for whatever reads it.
    result.add(new com.calldorado.android.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder so the names table is built only on first access to convertBrIdToString,
   * following Java's rule that a class initialises when one of its static fields is first read.
   */
  private static class InnerBrLookup {
    /**
     * Keys are consecutive ints from 0 to 4, which a SparseArray stores compactly; the capacity of
     * 5 matches the five puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 maps to the name "_all"; names are stored exactly as written, so id 1 returns
      // "includingz" unchanged.
      sKeys.put(0, "_all");
      sKeys.put(1, "includingz");
      sKeys.put(2, "includus");
      sKeys.put(3, "onClickClass");
      // Last entry. A new variable id needs a put here, or convertBrIdToString returns null for
      // it.
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * A nested holder for the tag-to-layout table, built on first use by getLayoutId. Its keys must
   * match the string literals compared in getDataBinder's switch cases character for character,
   * since both sides describe the same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string, with the boxed R.layout id as the value. The capacity of 53
     * matches the entry count, and the map grows if more are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Each key follows the form "layout/" plus the layout name plus "_0", the same form the
      // switch cases compare against. Mapping "layout/activity_error_0" gives
      // R.layout.activity_error, which sends getDataBinder to case 1 again.
      sKeys.put("layout/activity_error_0", R.layout.activity_error);
      sKeys.put("layout/activity_image_viewer2_0", R.layout.activity_image_viewer2);
      sKeys.put("layout/activity_media_doc_0", R.layout.activity_media_doc);
      sKeys.put("layout/activity_menu_change_0", R.layout.activity_menu_change);
      sKeys.put("layout/activity_storage_permission_0", R.layout.activity_storage_permission);
      sKeys.put("layout/activity_success_purchase_0", R.layout.activity_success_purchase);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/app_backup_bottom_sheet_dialog_0", R.layout.app_backup_bottom_sheet_dialog);
      sKeys.put("layout/app_backup_success_bottom_sheet_dialog_0", R.layout.app_backup_success_bottom_sheet_dialog);
      sKeys.put("layout/app_restore_bottom_sheet_dialog_0", R.layout.app_restore_bottom_sheet_dialog);
      sKeys.put("layout/applications_fragment_0", R.layout.applications_fragment);
      sKeys.put("layout/backup_create_fragment_0", R.layout.backup_create_fragment);
      sKeys.put("layout/backup_fragment_0", R.layout.backup_fragment);
      sKeys.put("layout/backup_row_bottom_sheet_dialog_0", R.layout.backup_row_bottom_sheet_dialog);
      sKeys.put("layout/calls_filter_bottom_sheet_dialog_0", R.layout.calls_filter_bottom_sheet_dialog);
      sKeys.put("layout/custom_dialog_ads_0", R.layout.custom_dialog_ads);
      sKeys.put("layout/custom_purchase_error_0", R.layout.custom_purchase_error);
      sKeys.put("layout/dialog_alert_window_0", R.layout.dialog_alert_window);
      sKeys.put("layout/dialog_discloser_0", R.layout.dialog_discloser);
      sKeys.put("layout/export_success_bottom_sheet_dialog_0", R.layout.export_success_bottom_sheet_dialog);
      sKeys.put("layout/faq_fragment_0", R.layout.faq_fragment);
      sKeys.put("layout/feedback_fragment_0", R.layout.feedback_fragment);
      sKeys.put("layout/filter_bottom_sheet_dialog_0", R.layout.filter_bottom_sheet_dialog);
      sKeys.put("layout/fragment_export_backup_0", R.layout.fragment_export_backup);
      sKeys.put("layout/fragment_list_media_0", R.layout.fragment_list_media);
      sKeys.put("layout/fragment_sms_backup_0", R.layout.fragment_sms_backup);
      sKeys.put("layout/import_fragment_0", R.layout.import_fragment);
      sKeys.put("layout/language_sheet_dialog_0", R.layout.language_sheet_dialog);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/main_fragment_0", R.layout.main_fragment);
      sKeys.put("layout/main_media_fragment_0", R.layout.main_media_fragment);
      sKeys.put("layout/media_option_sheet_dialog_0", R.layout.media_option_sheet_dialog);
      sKeys.put("layout/plans_fragment_0", R.layout.plans_fragment);
      sKeys.put("layout/profile_fragment_0", R.layout.profile_fragment);
      sKeys.put("layout/row_app_backup_0", R.layout.row_app_backup);
      sKeys.put("layout/row_app_restore_0", R.layout.row_app_restore);
      sKeys.put("layout/row_backup_new_0", R.layout.row_backup_new);
      sKeys.put("layout/row_backup_new_grid_0", R.layout.row_backup_new_grid);
      sKeys.put("layout/row_call_backup_0", R.layout.row_call_backup);
      sKeys.put("layout/row_call_filter_0", R.layout.row_call_filter);
      sKeys.put("layout/row_contact_backup_0", R.layout.row_contact_backup);
      sKeys.put("layout/row_media_backup_new_0", R.layout.row_media_backup_new);
      sKeys.put("layout/row_media_category_0", R.layout.row_media_category);
      sKeys.put("layout/row_new_category_0", R.layout.row_new_category);
      sKeys.put("layout/row_settings_page_0", R.layout.row_settings_page);
      sKeys.put("layout/row_sms_backup_0", R.layout.row_sms_backup);
      sKeys.put("layout/row_upload_item_0", R.layout.row_upload_item);
      sKeys.put("layout/search_apk_fragment_0", R.layout.search_apk_fragment);
      sKeys.put("layout/search_fragment_0", R.layout.search_fragment);
      sKeys.put("layout/settings_fragment_0", R.layout.settings_fragment);
      sKeys.put("layout/upload_fragment_0", R.layout.upload_fragment);
      sKeys.put("layout/upload_new_bottom_sheet_dialog_0", R.layout.upload_new_bottom_sheet_dialog);
      // Final entry of 53, one per layout listed in INTERNAL_LAYOUT_ID_LOOKUP. Its tag matches the
      // literal in the LAYOUT_UPLOADSCREENSHOTFRAGMENT case.
      sKeys.put("layout/upload_screenshot_fragment_0", R.layout.upload_screenshot_fragment);
    }
  }
}
