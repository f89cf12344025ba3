/*
 * Declares the view holder for the goods_type_item layout: a public tvType view and a bindable
 * ProductType slot whose setter a concrete subclass implements. The static inflate overloads
 * create that layout through ViewDataBinding.inflateInternal, and bind wraps a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component.
 */
package com.evmevex.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.bean.ProductType;

public abstract class GoodsTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvType;

  /**
   * Written through setGoodsType in the subclass; getGoodsType returns this reference as stored.
   */
  @Bindable
  protected ProductType mGoodsType;

  protected GoodsTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvType = tvType;
  }

  public abstract void setGoodsType(@Nullable ProductType goodsType);

  @Nullable
  public ProductType getGoodsType() {
    return mGoodsType;
  }

  @NonNull
  public static GoodsTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated row is added to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<GoodsTypeItemBinding>inflateInternal(inflater, R.layout.goods_type_item, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<GoodsTypeItemBinding>inflateInternal(inflater, R.layout.goods_type_item, null, false, component);
  }

  public static GoodsTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for the goods_type_item layout id, and the result is cast to this
    // type.
    return (GoodsTypeItemBinding)bind(component, view, R.layout.goods_type_item);
  }
}
