/*
 * Defines the data-binding contract for the image_item layout. It exposes the ShapeableImageView
 * and three bindable variables: a click handler, a long-click handler and a media item. Subclasses
 * must implement the setters so they can mark dirty state and request a rebind, while the getters
 * only read the protected fields. The static inflate and bind factories all reach ViewDataBinding
 * with R.layout.image_item, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixviria.qixunda.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.sunflower.uniqueadapter.library.OooO0o_2;
import com.lorrivex.sunflower.uniqueadapter.library.OooO0oO_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixviria.qixunda.im.R;

import media.MediaItem;

public abstract class ImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageView;

  @Bindable
  protected OooO0o_2 clickHandler;

  @Bindable
  protected MediaItem mediaItem;

  @Bindable
  protected OooO0oO_2 longClickHandler;

  /**
   * The local field count is the number of observable fields the subclass watches; the
   * implementation passes 0 because it observes none.
   */
  protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * The implementation stores the handler and sets a dirty bit but does no view work, because the
   * click listeners read this field at click time.
   */
  public abstract void setClickHandler(@Nullable OooO0o_2 clickHandler);

  @Nullable
  public OooO0o_2 getClickHandler() {
    return clickHandler;
  }

  public abstract void setMediaItem(@Nullable MediaItem mediaItem);

  @Nullable
  public MediaItem getMediaItem() {
    return mediaItem;
  }

  public abstract void setLongClickHandler(@Nullable OooO0oO_2 longClickHandler);

  @Nullable
  public OooO0oO_2 getLongClickHandler() {
    return longClickHandler;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent and attachToParent are handed to inflateInternal unchanged, and the cast relies
    // on image_item producing an ImageItemBinding.
    return (ImageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.image_item, parent,
        attachToParent, component);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root is inflated detached and receives no layout
    // params from a parent.
    return (ImageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.image_item, null,
        false, component);
  }

  public static ImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from image_item, since the layout id decides which
    // binding class is created before the cast.
    return (ImageItemBinding) ViewDataBinding.bind(component, view, R.layout.image_item);
  }
}
