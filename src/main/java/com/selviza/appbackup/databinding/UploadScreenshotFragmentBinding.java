/*
 * Holds typed references to the views of the upload_screenshot_fragment layout and the
 * UploadScreenshotViewModel bound to it. Instances come from the inflate overloads, which build
 * the tree from R.layout.upload_screenshot_fragment, or from bind, which wraps a tree already
 * inflated from that layout. Both paths go through ViewDataBinding, using the default binding
 * component unless one is given. The subclass passes the views to the constructor and implements
 * setViewModel; getViewModel returns whatever that setter stored.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selviza.appbackup.R;
import com.selviza.appbackup.v2.custom.TextViewAvenirBold;
import com.selviza.appbackup.v2.view.viewModel.UploadScreenshotViewModel;

public abstract class UploadScreenshotFragmentBinding extends ViewDataBinding {

  public final TextViewAvenirBold btnAction;

  public final TextViewAvenirBold btnUpload;

  public final LinearLayout cardAPK;

  public final CardView cardMonthly;

  public final CardView cardUpload;

  public final ImageView imgProduct;

  public final ImageView imgUploaded;

  public final RelativeLayout layoutHeader;

  public final RelativeLayout layoutProfile;

  public final LinearLayout linSelectImage;

  public final RelativeLayout llBackup;

  public final LinearLayout llMyProfile;

  public final ScrollView scrollView;

  public final RelativeLayout signUpIn;

  public final LinearLayout tvDetails;

  public final TextViewAvenirBold txtTitle;

  public final TextViewAvenirBold txtUploadImage;

  @Bindable
  protected UploadScreenshotViewModel mViewModel;

  protected UploadScreenshotFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewAvenirBold btnAction, TextViewAvenirBold btnUpload,
      LinearLayout cardAPK, CardView cardMonthly, CardView cardUpload, ImageView imgProduct,
      ImageView imgUploaded, RelativeLayout layoutHeader, RelativeLayout layoutProfile,
      LinearLayout linSelectImage, RelativeLayout llBackup, LinearLayout llMyProfile,
      ScrollView scrollView, RelativeLayout signUpIn, LinearLayout tvDetails,
      TextViewAvenirBold txtTitle, TextViewAvenirBold txtUploadImage) {
    // Each view argument is kept in its matching final field. The subclass shown passes 0 for
    // _localFieldCount, since it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnUpload = btnUpload;
    this.cardAPK = cardAPK;
    this.cardMonthly = cardMonthly;
    this.cardUpload = cardUpload;
    this.imgProduct = imgProduct;
    this.imgUploaded = imgUploaded;
    this.layoutHeader = layoutHeader;
    this.layoutProfile = layoutProfile;
    this.linSelectImage = linSelectImage;
    this.llBackup = llBackup;
    this.llMyProfile = llMyProfile;
    this.scrollView = scrollView;
    this.signUpIn = signUpIn;
    this.tvDetails = tvDetails;
    this.txtTitle = txtTitle;
    this.txtUploadImage = txtUploadImage;
  }

  /**
   * The implementation stores the model and requests a rebind, so the five clickable views get a
   * listener or lose it when the model is null.
   */
  public abstract void setViewModel(@Nullable UploadScreenshotViewModel viewModel);

  @Nullable
  public UploadScreenshotViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UploadScreenshotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root may be null, and attachToRoot keeps its usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadScreenshotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UploadScreenshotFragmentBinding>inflateInternal(inflater, R.layout.upload_screenshot_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UploadScreenshotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadScreenshotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UploadScreenshotFragmentBinding>inflateInternal(inflater, R.layout.upload_screenshot_fragment, null, false, component);
  }

  public static UploadScreenshotFragmentBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from upload_screenshot_fragment, because the
    // two-argument overload casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadScreenshotFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UploadScreenshotFragmentBinding)bind(component, view, R.layout.upload_screenshot_fragment);
  }
}
