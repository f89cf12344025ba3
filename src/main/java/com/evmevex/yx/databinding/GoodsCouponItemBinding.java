/*
 * Base type for the coupon list item layout. It exposes the layout's eight views as public fields
 * and holds the bound Coupon.DataBean, whose setter a subclass must supply. Every static inflate
 * and bind overload ends in ViewDataBinding with R.layout.goods_coupon_item, so callers get an
 * object of this type tied to that layout; the overloads without a component argument pass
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
import com.evmevex.yx.bean.Coupon;

public abstract class GoodsCouponItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnBuy;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvCost;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvUseCondition;
    @NonNull
    public final TextView tvUseRange;
    @NonNull
    public final TextView tvYuan;
    /**
     * Holds the coupon set through setConpou; getConpou returns it as is, and it is null until a
     * coupon is set.
     */
    @Bindable
    protected Coupon.DataBean mConpou;

    protected GoodsCouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnBuy, ImageView ivBg, TextView tv1, TextView tvCost, TextView tvPrice
        , TextView tvUseCondition, TextView tvUseRange, TextView tvYuan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuy = btnBuy;
        this.ivBg = ivBg;
        this.tv1 = tv1;
        this.tvCost = tvCost;
        this.tvPrice = tvPrice;
        this.tvUseCondition = tvUseCondition;
        this.tvUseRange = tvUseRange;
        this.tvYuan = tvYuan;
    }

    /**
     * GoodsCouponItemBindingImpl stores the coupon here and schedules a rebind of the three text
     * views that show it.
     */
    public abstract void setConpou(@Nullable Coupon.DataBean conpou);

    @Nullable
    public Coupon.DataBean getConpou() {
        return mConpou;
    }

    @NonNull
    public static GoodsCouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed on unchanged, so with true the inflated views are added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GoodsCouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<GoodsCouponItemBinding>inflateInternal(inflater, R.layout.goods_coupon_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GoodsCouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<GoodsCouponItemBinding>inflateInternal(inflater, R.layout.goods_coupon_item, null, false, bindingComponent);
    }
    public static GoodsCouponItemBinding bind(@NonNull View view) {
        // Wraps a view that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GoodsCouponItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (GoodsCouponItemBinding)bind(bindingComponent, view, R.layout.goods_coupon_item);
    }
}
