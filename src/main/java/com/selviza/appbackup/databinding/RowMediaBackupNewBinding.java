/*
 * Base binding type for row_media_backup_new, exposing three ImageViews: btnRemove, imgPlay and
 * imgThumb. The protected constructor stores each view once. The static inflate and bind overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to
 * deprecated overloads that pass the row_media_backup_new layout id to
 * ViewDataBinding.inflateInternal or bind.
 */
package com.selviza.appbackup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of row_media_backup_new as public fields. Get an instance through inflate or bind.
 */
public abstract class RowMediaBackupNewBinding extends ViewDataBinding {
  // Views & variables
  @NonNull
  public final ImageView btnRemove;
  /**
   * Typed as a plain ImageView, so the layout may use any ImageView subclass here.
   */
  @NonNull
  public final ImageView imgPlay;
  /**
   * Final like the others, so it keeps pointing at the same view for the life of the binding.
   */
  @NonNull
  public final ImageView imgThumb;

  /**
   * Whatever subclass calls this must pass the three views in this order: btnRemove, imgPlay,
   * imgThumb.
   */
  protected RowMediaBackupNewBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,  ImageView btnRemove
      ,  ImageView imgPlay
      ,  ImageView imgThumb
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.imgPlay = imgPlay;
    this.imgThumb = imgThumb;
  }
  /**
   * With a null root the row is returned detached, even if attachToRoot is true.
   */
  @NonNull
  public static RowMediaBackupNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Calls inflateInternal with the row_media_backup_new layout id and passes root, attachToRoot
   * and bindingComponent through unchanged.
   */
  @NonNull
  @Deprecated
  public static RowMediaBackupNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RowMediaBackupNewBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_media_backup_new, root, attachToRoot, bindingComponent);
  }
  /**
   * Uses the default component and no parent.
   */
  @NonNull
  public static RowMediaBackupNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowMediaBackupNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Null parent and false, so the caller must attach the returned root itself.
    return ViewDataBinding.<RowMediaBackupNewBinding>inflateInternal(inflater, com.selviza.appbackup.R.layout.row_media_backup_new, null, false, bindingComponent);
  }
  /**
   * Binds a view that was already inflated, using the default component.
   */
  @NonNull
  public static RowMediaBackupNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static RowMediaBackupNewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes view is the root of an inflated row_media_backup_new layout.
    return (RowMediaBackupNewBinding)bind(bindingComponent, view, com.selviza.appbackup.R.layout.row_media_backup_new);
  }
}
