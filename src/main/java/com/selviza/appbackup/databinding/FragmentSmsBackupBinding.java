/*
 * Declares typed view references for the SMS-backup fragment layout and static factories that
 * inflate or bind R.layout.fragment_sms_backup into a concrete subclass. Every view field is final
 * and is set once by the protected constructor. The generated subclass calls that constructor with
 * views resolved from the layout, and it implements setViewModel, which stores into mViewModel.
 * The non-deprecated factories fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads that accept one.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;
import com.selviza.appbackup.v2.view.viewModel.SmsBackupViewModel;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public abstract class FragmentSmsBackupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final TextViewAvenirBold createBackup;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextViewAvenirBold exportBackup;

  @NonNull
  public final View filterHint;

  @NonNull
  public final ImageView imgFilter;

  /**
   * Typed as RelativeLayout rather than ImageView, unlike imgFilter and imgMore.
   */
  @NonNull
  public final RelativeLayout imgFilterCalls;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llFilt;

  @NonNull
  public final FastScrollRecyclerView menuRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewAvenirBold txtCount;

  @NonNull
  public final TextViewAvenirBold txtTitle;

  @Bindable
  protected SmsBackupViewModel mViewModel;

  protected FragmentSmsBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer, TextViewAvenirBold createBackup, EditText etSearch,
      TextViewAvenirBold exportBackup, View filterHint, ImageView imgFilter,
      RelativeLayout imgFilterCalls, ImageView imgMore, RelativeLayout layoutHeader,
      RelativeLayout layoutTitle, LinearLayout llButton, LinearLayout llFilt,
      FastScrollRecyclerView menuRecycler, ProgressBar progressBar, TextViewAvenirBold txtCount,
      TextViewAvenirBold txtTitle) {
    // _localFieldCount is forwarded unchanged to ViewDataBinding as the number of observable
    // fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.createBackup = createBackup;
    this.etSearch = etSearch;
    this.exportBackup = exportBackup;
    this.filterHint = filterHint;
    this.imgFilter = imgFilter;
    this.imgFilterCalls = imgFilterCalls;
    this.imgMore = imgMore;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.llButton = llButton;
    this.llFilt = llFilt;
    this.menuRecycler = menuRecycler;
    this.progressBar = progressBar;
    this.txtCount = txtCount;
    this.txtTitle = txtTitle;
  }

  public abstract void setViewModel(@Nullable SmsBackupViewModel viewModel);

  @Nullable
  public SmsBackupViewModel getViewModel() {
    // Returns null until setViewModel has been called with a non-null value.
    return mViewModel;
  }

  @NonNull
  public static FragmentSmsBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the new root is not added to any view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmsBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal builds the concrete binding registered for this layout id and returns it as
    // this type.
    return ViewDataBinding.<FragmentSmsBackupBinding>inflateInternal(inflater, R.layout.fragment_sms_backup, null, false, component);
  }

  @NonNull
  public static FragmentSmsBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmsBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With root null, no parent
    // layout params are applied.
    return ViewDataBinding.<FragmentSmsBackupBinding>inflateInternal(inflater, R.layout.fragment_sms_backup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmsBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmsBackupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_sms_backup layout, because the layout id passed here
    // selects which binding class is built.
    return (FragmentSmsBackupBinding)bind(component, view, R.layout.fragment_sms_backup);
  }
}
