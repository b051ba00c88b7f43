/*
 * Holds final references to the 26 views of R.layout.language_sheet_dialog and offers static
 * factories that inflate or bind that layout. The binding declares no variables and no setter, so
 * it only gives typed access to views. Any click or text handling has to be attached to these
 * public fields by the code that uses the binding. Its concrete subclass resolves the views and
 * passes them to the protected constructor in a fixed argument order.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenir;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;

public abstract class LanguageSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextViewAvenirBold cancel;

  /**
   * Nineteen LinearLayout fields, llArabic through llVietamita, are declared in alphabetical
   * order. Their slot indexes in the subclass follow a different order.
   */
  @NonNull
  public final LinearLayout llArabic;

  @NonNull
  public final LinearLayout llChaines;

  @NonNull
  public final LinearLayout llEnglish;

  @NonNull
  public final LinearLayout llFrench;

  @NonNull
  public final LinearLayout llGerman;

  @NonNull
  public final LinearLayout llHindi;

  @NonNull
  public final LinearLayout llHungarian;

  @NonNull
  public final LinearLayout llIndonesian;

  @NonNull
  public final LinearLayout llItalian;

  @NonNull
  public final LinearLayout llKorean;

  @NonNull
  public final LinearLayout llMarathi;

  @NonNull
  public final LinearLayout llPolish;

  @NonNull
  public final LinearLayout llPortuguse;

  @NonNull
  public final LinearLayout llRussian;

  @NonNull
  public final LinearLayout llSpanish;

  @NonNull
  public final LinearLayout llTamil;

  @NonNull
  public final LinearLayout llTelugu;

  @NonNull
  public final LinearLayout llTurkish;

  @NonNull
  public final LinearLayout llVietamita;

  @NonNull
  public final TextViewAvenir txtBackup;

  @NonNull
  public final TextViewAvenir txtInfo;

  @NonNull
  public final TextViewAvenir txtLaunch;

  /**
   * The only plain TextView among the text fields, while txtBackup, txtInfo, txtLaunch and
   * txtimport are TextViewAvenir.
   */
  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextViewAvenir txtimport;

  /**
   * A plain View with no narrower type.
   */
  @NonNull
  public final View viewCloud;

  protected LanguageSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewAvenirBold cancel, LinearLayout llArabic, LinearLayout llChaines,
      LinearLayout llEnglish, LinearLayout llFrench, LinearLayout llGerman, LinearLayout llHindi,
      LinearLayout llHungarian, LinearLayout llIndonesian, LinearLayout llItalian,
      LinearLayout llKorean, LinearLayout llMarathi, LinearLayout llPolish, LinearLayout llPortuguse,
      LinearLayout llRussian, LinearLayout llSpanish, LinearLayout llTamil, LinearLayout llTelugu,
      LinearLayout llTurkish, LinearLayout llVietamita, TextViewAvenir txtBackup,
      TextViewAvenir txtInfo, TextViewAvenir txtLaunch, TextView txtTitle, TextViewAvenir txtimport,
      View viewCloud) {
    // The local field count is passed through unchanged. The 26 assignments below run once and the
    // fields never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.llArabic = llArabic;
    this.llChaines = llChaines;
    this.llEnglish = llEnglish;
    this.llFrench = llFrench;
    this.llGerman = llGerman;
    this.llHindi = llHindi;
    this.llHungarian = llHungarian;
    this.llIndonesian = llIndonesian;
    this.llItalian = llItalian;
    this.llKorean = llKorean;
    this.llMarathi = llMarathi;
    this.llPolish = llPolish;
    this.llPortuguse = llPortuguse;
    this.llRussian = llRussian;
    this.llSpanish = llSpanish;
    this.llTamil = llTamil;
    this.llTelugu = llTelugu;
    this.llTurkish = llTurkish;
    this.llVietamita = llVietamita;
    this.txtBackup = txtBackup;
    this.txtInfo = txtInfo;
    this.txtLaunch = txtLaunch;
    this.txtTitle = txtTitle;
    this.txtimport = txtimport;
    this.viewCloud = viewCloud;
  }

  @NonNull
  public static LanguageSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal returns the binding built for language_sheet_dialog, already typed as this
    // class.
    return ViewDataBinding.<LanguageSheetDialogBinding>inflateInternal(inflater, R.layout.language_sheet_dialog, null, false, component);
  }

  @NonNull
  public static LanguageSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as a child.
    return ViewDataBinding.<LanguageSheetDialogBinding>inflateInternal(inflater, R.layout.language_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageSheetDialogBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageSheetDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a language_sheet_dialog layout, because that layout id decides
    // which binding is created.
    return (LanguageSheetDialogBinding)bind(component, view, R.layout.language_sheet_dialog);
  }
}
