/*
 * Holds typed references to the views of the backup_fragment layout and a BackupViewModel slot,
 * with static factories that create an instance or attach one to a view. The overloads without a
 * component use DataBindingUtil's default component. Every inflate path ends in
 * ViewDataBinding.inflateInternal with this layout id, while bind wraps a view that is already
 * inflated. A subclass resolves the views, passes them to the constructor in a fixed order and
 * must implement setViewModel.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;
import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenir;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;
import com.selviza.appbackup.v2.view.viewModel.BackupViewModel;

@SuppressWarnings("unchecked")
public abstract class BackupFragmentBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel; getViewModel returns the last value stored, which
   * may be null.
   */
  @Bindable
  protected BackupViewModel mViewModel;

  public final LinearLayout bannerContainer;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  public final View filterHint;

  public final ImageView imgFilter;

  public final TextViewAvenir lastBackupDate;

  public final RelativeLayout layoutHeader;

  public final RelativeLayout layoutTitle;

  public final RecyclerView menuRecycler;

  public final TextViewAvenir myOlderFiles;

  public final LinearLayout nodata;

  public final ImageView premium;

  public final ImageView profile;

  /**
   * progress, progressBar and storageProgress are three separate ProgressBar references, each
   * bound to its own view.
   */
  public final ProgressBar progress;

  public final ProgressBar progressBar;

  /**
   * Typed as a CardView, whatever its name suggests.
   */
  public final CardView seekBar;

  public final LinearLayout storageDetails;

  public final ProgressBar storageProgress;

  public final ToggleSwitch switchToggle;

  public final TextViewAvenir txtCount;

  public final TextViewAvenirBold txtItemName;

  public final TextViewAvenirBold txtStorageDetails;

  public final TextViewAvenir txtStoragePercentCount;

  public final TextViewAvenirBold txtTaskTitle;

  public final TextViewAvenirBold txtTitle;

  /**
   * Parameters arrive in this order from the subclass, and each is stored as passed, including
   * null when no matching view was found. _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected BackupFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer, View filterHint, ImageView imgFilter,
      TextViewAvenir lastBackupDate, RelativeLayout layoutHeader, RelativeLayout layoutTitle,
      RecyclerView menuRecycler, TextViewAvenir myOlderFiles, LinearLayout nodata,
      ImageView premium, ImageView profile, ProgressBar progress, ProgressBar progressBar,
      CardView seekBar, LinearLayout storageDetails, ProgressBar storageProgress,
      ToggleSwitch switchToggle, TextViewAvenir txtCount, TextViewAvenirBold txtItemName,
      TextViewAvenirBold txtStorageDetails, TextViewAvenir txtStoragePercentCount,
      TextViewAvenirBold txtTaskTitle, TextViewAvenirBold txtTitle) {
    super( _bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.filterHint = filterHint;
    this.imgFilter = imgFilter;
    this.lastBackupDate = lastBackupDate;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.menuRecycler = menuRecycler;
    this.myOlderFiles = myOlderFiles;
    this.nodata = nodata;
    this.premium = premium;
    this.profile = profile;
    this.progress = progress;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.storageDetails = storageDetails;
    this.storageProgress = storageProgress;
    this.switchToggle = switchToggle;
    this.txtCount = txtCount;
    this.txtItemName = txtItemName;
    this.txtStorageDetails = txtStorageDetails;
    this.txtStoragePercentCount = txtStoragePercentCount;
    this.txtTaskTitle = txtTaskTitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations store the model and schedule a rebind, so click handling follows the new
   * model.
   */
  public abstract void setViewModel(@Nullable BackupViewModel viewModel);

  public BackupViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static BackupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * Takes the component as a plain Object and forwards it unchanged to inflateInternal, which may
   * receive null.
   */
  @NonNull
  @Deprecated
  public static BackupFragmentBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object bindingComponent) {
    return ViewDataBinding.<BackupFragmentBinding>inflateInternal(inflater, R.layout.backup_fragment, null, false, bindingComponent);
  }
  /**
   * Same as the four-argument form, with the default component filled in.
   */
  @NonNull
  public static BackupFragmentBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * When attachToRoot is true the inflated layout is added to root. Both cases return a binding
   * for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static BackupFragmentBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<BackupFragmentBinding>inflateInternal(inflater, R.layout.backup_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Attaches a binding to a view that is already inflated, using the default component.
   */
  public static BackupFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup is keyed by R.layout.backup_fragment, so view must be the root of that layout. The
   * result is cast to this type.
   */
  @Deprecated
  public static BackupFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (BackupFragmentBinding)bind(bindingComponent, view, R.layout.backup_fragment);
  }
}
