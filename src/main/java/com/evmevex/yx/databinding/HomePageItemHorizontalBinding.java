/*
 * Holds the single ImageView of the home_page_item_horizontal layout and a bindable
 * HomePage.ProductDTO slot whose setter a concrete subclass implements. The inflate overloads
 * create that layout through ViewDataBinding.inflateInternal, and bind attaches to a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component.
 */
package com.evmevex.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.bean.HomePage;

public abstract class HomePageItemHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVertical;

  /**
   * Set through setProduct; getProduct returns the reference as stored.
   */
  @Bindable
  protected HomePage.ProductDTO mProduct;

  protected HomePageItemHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVertical = ivVertical;
  }

  public abstract void setProduct(@Nullable HomePage.ProductDTO product);

  @Nullable
  public HomePage.ProductDTO getProduct() {
    return mProduct;
  }

  @NonNull
  public static HomePageItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null; otherwise the caller receives a
    // detached row.
    return ViewDataBinding.<HomePageItemHorizontalBinding>inflateInternal(inflater, R.layout.home_page_item_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the row's root is not attached, and the caller must add it to a
    // container.
    return ViewDataBinding.<HomePageItemHorizontalBinding>inflateInternal(inflater, R.layout.home_page_item_horizontal, null, false, component);
  }

  public static HomePageItemHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageItemHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding for the home_page_item_horizontal layout id and casts it to this
    // type.
    return (HomePageItemHorizontalBinding)bind(component, view, R.layout.home_page_item_horizontal);
  }
}
