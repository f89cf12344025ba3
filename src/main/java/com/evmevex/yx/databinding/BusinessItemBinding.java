/*
 * Gives typed access to one business centre cell. The five view fields are set once in the
 * constructor, and the bound BusinessItem sits in mItem, which only the subclass's setItem writes.
 * Every inflate and bind overload funnels into a ViewDataBinding helper with
 * R.layout.business_item. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Base binding for business_item, one cell of the business centre: exposes the views by id and
 * holds the bound BusinessItem; the Impl subclass does the actual binding.
 */
public abstract class BusinessItemBinding extends ViewDataBinding {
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
     * Null until setItem runs; getItem returns it as it stands.
     */
    @Bindable
    protected BusinessItem mItem;
    /**
     * The int counts observed fields; the subclass passes 0, since nothing inside BusinessItem is
     * observed.
     */
    protected BusinessItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBusiness, LinearLayout llBusinessItem, ConstraintLayout llItem,
        TextView tvBusiness, TextView tvHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBusiness = ivBusiness;
        this.llBusinessItem = llBusinessItem;
        this.llItem = llItem;
        this.tvBusiness = tvBusiness;
        this.tvHint = tvHint;
    }
    /**
     * The subclass stores the item, sets its dirty bit, notifies property listeners and schedules
     * a rebind.
     */
    public abstract void setItem(@Nullable BusinessItem item);
    @Nullable
    public BusinessItem getItem() {
        return mItem;
    }
    @NonNull
    public static BusinessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given it supplies the layout parameters, and with attachToRoot true the
        // inflated cell is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BusinessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates business_item and returns the binding attached to the new root
        // view.
        return ViewDataBinding.<BusinessItemBinding>inflateInternal(inflater, R.layout.business_item, root, attachToRoot, component);
    }
    @NonNull
    public static BusinessItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BusinessItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the cell comes back detached and without parent
        // layout parameters.
        return ViewDataBinding.<BusinessItemBinding>inflateInternal(inflater, R.layout.business_item, null, false, component);
    }
    public static BusinessItemBinding bind(@NonNull View view) {
        // Expects a view inflated from business_item; it delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BusinessItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (BusinessItemBinding)bind(component, view, R.layout.business_item);
    }
}
