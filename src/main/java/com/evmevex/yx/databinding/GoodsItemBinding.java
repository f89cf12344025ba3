/*
 * Base type for the goods list item layout. It exposes two image views and five text views as
 * public fields and holds the bound Product.ProductListDTO.DataDTO, whose setter a subclass
 * supplies. Every static inflate and bind overload goes through ViewDataBinding with
 * R.layout.goods_item; the forms without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.evmevex.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.bean.Product;

public abstract class GoodsItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAddCar;
    @NonNull
    public final ImageView ivGoods;
    @NonNull
    public final TextView tvAdvanceSale;
    @NonNull
    public final TextView tvAgentPrice;
    @NonNull
    public final TextView tvInventoryCount;
    @NonNull
    public final TextView tvMarketPrice;
    @NonNull
    public final TextView tvName;
    /**
     * Holds the item set through setGoods; getGoods returns it unchanged, and it is null before
     * any item is set.
     */
    @Bindable
    protected Product.ProductListDTO.DataDTO mGoods;

    protected GoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAddCar, ImageView ivGoods, TextView tvAdvanceSale, TextView tvAgentPrice
        , TextView tvInventoryCount, TextView tvMarketPrice, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddCar = ivAddCar;
        this.ivGoods = ivGoods;
        this.tvAdvanceSale = tvAdvanceSale;
        this.tvAgentPrice = tvAgentPrice;
        this.tvInventoryCount = tvInventoryCount;
        this.tvMarketPrice = tvMarketPrice;
        this.tvName = tvName;
    }

    /**
     * Declared here so callers can set the item through this type without naming the subclass.
     */
    public abstract void setGoods(@Nullable Product.ProductListDTO.DataDTO goods);

    @Nullable
    public Product.ProductListDTO.DataDTO getGoods() {
        return mGoods;
    }

    @NonNull
    public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed on unchanged, so true adds the new views to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<GoodsItemBinding>inflateInternal(inflater, R.layout.goods_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching, so the caller must place the returned root view itself.
        return ViewDataBinding.<GoodsItemBinding>inflateInternal(inflater, R.layout.goods_item, null, false, bindingComponent);
    }
    public static GoodsItemBinding bind(@NonNull View view) {
        // Uses an existing view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GoodsItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (GoodsItemBinding)bind(bindingComponent, view, R.layout.goods_item);
    }
}
