/*
 * Holds typed, non-null references to the views of the backup_create_fragment layout, together
 * with the BackupCreateViewModel bound to them. The static inflate and bind factories create
 * instances through the ViewDataBinding helpers. Each factory passes the same layout id, and the
 * helpers choose the concrete subclass for that layout. The subclass passes every view into the
 * protected constructor once and implements setViewModel. Callers inflate or bind first, then set
 * the view model. Until the view model is set, the bound click handlers have nothing to call.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.CountingTextView;
import com.selviza.appbackup.v2.custom.TextViewAvenir;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;
import com.selviza.appbackup.v2.view.viewModel.BackupCreateViewModel;

public abstract class BackupCreateFragmentBinding extends ViewDataBinding {
  /**
   * Every view field is final and set exactly once in the constructor, so it always points at the
   * view found when the layout was inflated or bound.
   */
  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final TextViewAvenir backingup;

  @NonNull
  public final CardView cardAPK;

  @NonNull
  public final CardView cardCallsBackup;

  @NonNull
  public final CardView cardContactBackup;

  @NonNull
  public final CardView cardMessagesBackup;

  @NonNull
  public final CardView cardViewMyBackup;

  @NonNull
  public final TextViewAvenir cloud;

  @NonNull
  public final CountingTextView countText;

  @NonNull
  public final TextViewAvenirBold createBackup;

  @NonNull
  public final TextViewAvenir creating;

  @NonNull
  public final TextViewAvenir encrypting;

  @NonNull
  public final AppCompatImageView filesIcon;

  @NonNull
  public final AppCompatImageView filesIcon1;

  @NonNull
  public final AppCompatImageView filesIcon2;

  @NonNull
  public final AppCompatImageView filesIcon3;

  @NonNull
  public final AppCompatImageView filesIcon4;

  @NonNull
  public final RelativeLayout finalAnimation;

  @NonNull
  public final LinearLayout firstAnimation;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout llBackup;

  @NonNull
  public final RelativeLayout llButton;

  @NonNull
  public final TextViewAvenirBold myPath;

  @NonNull
  public final TextViewAvenirBold path;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView seekBar;

  @NonNull
  public final TextViewAvenir txtCount;

  @NonNull
  public final TextViewAvenir txtDate;

  @NonNull
  public final TextViewAvenirBold txtItemName;

  @NonNull
  public final TextViewAvenir txtKey;

  @NonNull
  public final TextViewAvenirBold txtName;

  @NonNull
  public final TextViewAvenirBold txtTaskTitle;

  @NonNull
  public final TextViewAvenirBold txtTitle;

  @Bindable
  protected BackupCreateViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields the
   * binding watches. The view arguments are stored in the same order they are declared, so a
   * subclass must pass them in exactly this order.
   */
  protected BackupCreateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsContainer, TextViewAvenir backingup, CardView cardAPK, CardView cardCallsBackup,
      CardView cardContactBackup, CardView cardMessagesBackup, CardView cardViewMyBackup,
      TextViewAvenir cloud, CountingTextView countText, TextViewAvenirBold createBackup,
      TextViewAvenir creating, TextViewAvenir encrypting, AppCompatImageView filesIcon,
      AppCompatImageView filesIcon1, AppCompatImageView filesIcon2, AppCompatImageView filesIcon3,
      AppCompatImageView filesIcon4, RelativeLayout finalAnimation, LinearLayout firstAnimation,
      ImageView imageView, RelativeLayout layoutHeader, RelativeLayout layoutTitle, LinearLayout ll,
      RelativeLayout llBackup, RelativeLayout llButton, TextViewAvenirBold myPath,
      TextViewAvenirBold path, ProgressBar progress, ProgressBar progressBar, CardView seekBar,
      TextViewAvenir txtCount, TextViewAvenir txtDate, TextViewAvenirBold txtItemName,
      TextViewAvenir txtKey, TextViewAvenirBold txtName, TextViewAvenirBold txtTaskTitle,
      TextViewAvenirBold txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsContainer = adsContainer;
    this.backingup = backingup;
    this.cardAPK = cardAPK;
    this.cardCallsBackup = cardCallsBackup;
    this.cardContactBackup = cardContactBackup;
    this.cardMessagesBackup = cardMessagesBackup;
    this.cardViewMyBackup = cardViewMyBackup;
    this.cloud = cloud;
    this.countText = countText;
    this.createBackup = createBackup;
    this.creating = creating;
    this.encrypting = encrypting;
    this.filesIcon = filesIcon;
    this.filesIcon1 = filesIcon1;
    this.filesIcon2 = filesIcon2;
    this.filesIcon3 = filesIcon3;
    this.filesIcon4 = filesIcon4;
    this.finalAnimation = finalAnimation;
    this.firstAnimation = firstAnimation;
    this.imageView = imageView;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.ll = ll;
    this.llBackup = llBackup;
    this.llButton = llButton;
    this.myPath = myPath;
    this.path = path;
    this.progress = progress;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.txtCount = txtCount;
    this.txtDate = txtDate;
    this.txtItemName = txtItemName;
    this.txtKey = txtKey;
    this.txtName = txtName;
    this.txtTaskTitle = txtTaskTitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind, so that the click
   * wiring is redone; passing null is allowed.
   */
  public abstract void setViewModel(@Nullable BackupCreateViewModel viewModel);

  /**
   * Returns null until setViewModel has been called with a non-null model.
   */
  @Nullable
  public BackupCreateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component. When attachToRoot is true, the inflated root view
   * is also added to root.
   */
  @NonNull
  public static BackupCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.inflateInternal with this layout id, so the view hierarchy and
   * its binding object are built in one step.
   */
  @NonNull
  @Deprecated
  public static BackupCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BackupCreateFragmentBinding>inflateInternal(inflater, R.layout.backup_create_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container itself.
   */
  @NonNull
  public static BackupCreateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackupCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means no layout parameters from a parent are
    // applied at inflation.
    return ViewDataBinding.<BackupCreateFragmentBinding>inflateInternal(inflater, R.layout.backup_create_fragment, null, false, component);
  }

  /**
   * For a view that was already inflated from backup_create_fragment; binding a view from another
   * layout fails in the ViewDataBinding lookup.
   */
  @NonNull
  public static BackupCreateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackupCreateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding's concrete subclass.
    return (BackupCreateFragmentBinding)bind(component, view, R.layout.backup_create_fragment);
  }
}
