/*
 * Holds the views of the home_page_item layout, a title ImageView and a RecyclerView, plus a
 * bindable HomePage.ProductCatDTO slot whose setter a concrete subclass implements. The inflate
 * overloads create that layout via ViewDataBinding.inflateInternal, and bind attaches to a view
 * already inflated from it. The overloads without a component use DataBindingUtil's default
 * component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evmevex.yx.R;
import com.evmevex.yx.bean.HomePage;

public abstract class HomePageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitle;

  /**
   * Exposed for the caller to set up; nothing in this class gives it an adapter or items.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * Changed through setData; getData returns the reference as stored.
   */
  @Bindable
  protected HomePage.ProductCatDTO mData;

  protected HomePageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitle, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitle = ivTitle;
    this.rvContent = rvContent;
  }

  public abstract void setData(@Nullable HomePage.ProductCatDTO data);

  @Nullable
  public HomePage.ProductCatDTO getData() {
    return mData;
  }

  @NonNull
  public static HomePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new row joins root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<HomePageItemBinding>inflateInternal(inflater, R.layout.home_page_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller adds the returned root to a container.
    return ViewDataBinding.<HomePageItemBinding>inflateInternal(inflater, R.layout.home_page_item, null, false, component);
  }

  public static HomePageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for the home_page_item layout id and casts it to this type.
    return (HomePageItemBinding)bind(component, view, R.layout.home_page_item);
  }
}
