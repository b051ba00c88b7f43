/*
 * Holds typed references to the views of the applications_fragment layout and the viewModel slot,
 * with static factories that create an instance or attach one to a view. The overloads without a
 * component use DataBindingUtil's default component. Every inflate path ends in
 * ViewDataBinding.inflateInternal with this layout id, while bind wraps a view that is already
 * inflated. A subclass resolves the views, passes them to the constructor and must implement
 * setViewModel.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.selviza.appbackup.v2.view.viewModel.ApplicationsViewModel;

@SuppressWarnings("unchecked")
public abstract class ApplicationsFragmentBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel; getViewModel returns the last value stored, which
   * may be null.
   */
  @Bindable
  protected ApplicationsViewModel mViewModel;

  /**
   * The view fields are final and set once in the constructor, so they keep pointing at the views
   * of the layout this binding was built on.
   */
  public final RecyclerView appRecycler;

  public final LinearLayout bannerContainer;

  public final TextViewAvenir btn;

  public final LinearLayout btnBackup;

  public final LinearLayout btnDelete;

  public final TextViewAvenir btnUnInstall;

  public final RelativeLayout cardAPK;

  public final EditText etSearch;

  public final RelativeLayout layoutHeader;

  public final RelativeLayout layoutTitle;

  public final CardView llMenuBar;

  public final ProgressBar progressBar;

  public final CheckBox selectAll;

  public final ToggleSwitch switchToggle;

  public final TextViewAvenirBold txtTitle;

  /**
   * Each view argument is stored as passed and may be null when the subclass finds no matching
   * view. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ApplicationsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appRecycler, LinearLayout bannerContainer, TextViewAvenir btn,
      LinearLayout btnBackup, LinearLayout btnDelete, TextViewAvenir btnUnInstall,
      RelativeLayout cardAPK, EditText etSearch, RelativeLayout layoutHeader,
      RelativeLayout layoutTitle, CardView llMenuBar, ProgressBar progressBar, CheckBox selectAll,
      ToggleSwitch switchToggle, TextViewAvenirBold txtTitle) {
    super( _bindingComponent, _root, _localFieldCount);
    this.appRecycler = appRecycler;
    this.bannerContainer = bannerContainer;
    this.btn = btn;
    this.btnBackup = btnBackup;
    this.btnDelete = btnDelete;
    this.btnUnInstall = btnUnInstall;
    this.cardAPK = cardAPK;
    this.etSearch = etSearch;
    this.layoutHeader = layoutHeader;
    this.layoutTitle = layoutTitle;
    this.llMenuBar = llMenuBar;
    this.progressBar = progressBar;
    this.selectAll = selectAll;
    this.switchToggle = switchToggle;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations store the model and schedule a rebind, so click handling follows the new
   * model.
   */
  public abstract void setViewModel(@Nullable ApplicationsViewModel viewModel);

  public ApplicationsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ApplicationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * Takes the component as a plain Object and forwards it unchanged to inflateInternal, which may
   * receive null.
   */
  @NonNull
  @Deprecated
  public static ApplicationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object bindingComponent) {
    return ViewDataBinding.<ApplicationsFragmentBinding>inflateInternal(inflater, R.layout.applications_fragment, null, false, bindingComponent);
  }
  /**
   * Same as the four-argument form, with the default component filled in.
   */
  @NonNull
  public static ApplicationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  
  /**
   * When attachToRoot is true the inflated layout is added to root. Both cases return a binding
   * for the inflated layout.
   */
  @NonNull
  @Deprecated
  public static ApplicationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ApplicationsFragmentBinding>inflateInternal(inflater, R.layout.applications_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Attaches a binding to a view that is already inflated, using the default component.
   */
  public static ApplicationsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup is keyed by R.layout.applications_fragment, so view must be the root of that
   * layout. The result is cast to this type.
   */
  @Deprecated
  public static ApplicationsFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ApplicationsFragmentBinding)bind(bindingComponent, view, R.layout.applications_fragment);
  }
}
