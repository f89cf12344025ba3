/*
 * Declares the view fields and the item variable for the orders_item layout, plus static inflate
 * and bind factories that get a concrete binding through ViewDataBinding. The constructor fills
 * the views once and they stay fixed. The item is kept in mItem, is read by getItem and is set
 * through the abstract setItem.
 */
package com.evmevex.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.bean.BusinessItem;

public abstract class OrdersItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBusiness;
    @NonNull
    public final LinearLayout llBusinessItem;
    @NonNull
    public final ConstraintLayout llItem;
    @NonNull
    public final TextView tvBusiness;
    @NonNull
    public final TextView tvHint;
    /**
     * Returned by getItem, and null until setItem stores an item. OrdersItemBindingImpl's setItem
     * writes it and then schedules a rebind.
     */
    @Bindable
    protected BusinessItem mItem;
    /**
     * _localFieldCount is the number of observed local fields the subclass registers;
     * OrdersItemBindingImpl passes 0.
     */
    protected OrdersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBusiness, LinearLayout llBusinessItem, ConstraintLayout llItem,
        TextView tvBusiness, TextView tvHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBusiness = ivBusiness;
        this.llBusinessItem = llBusinessItem;
        this.llItem = llItem;
        this.tvBusiness = tvBusiness;
        this.tvHint = tvHint;
    }
    public abstract void setItem(@Nullable BusinessItem item);
    @Nullable
    public BusinessItem getItem() {
        return mItem;
    }
    @NonNull
    public static OrdersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil; root and attachToRoot are
        // handled as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrdersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrdersItemBinding>inflateInternal(inflater, R.layout.orders_item, root, attachToRoot, component);
    }
    @NonNull
    public static OrdersItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrdersItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<OrdersItemBinding>inflateInternal(inflater, R.layout.orders_item, null, false, component);
    }
    /**
     * Binds a view already inflated from orders_item instead of inflating a new one.
     */
    public static OrdersItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrdersItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes R.layout.orders_item so the layout id is checked against this binding type, and
        // casts the result.
        return (OrdersItemBinding)bind(component, view, R.layout.orders_item);
    }
}
