/*
 * Gives typed ways to inflate or bind the activity_coupons layout through Android data binding.
 * Each inflate or bind overload without a component passes DataBindingUtil's default component to
 * its deprecated counterpart. That counterpart hands the layout id to ViewDataBinding, and the
 * concrete binding object comes from the data-binding mapper rather than from this class.
 */
package com.evmevex.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;

/**
 * Base binding for activity_coupons; the layout has no views with ids and no variables.
 */
public abstract class ActivityCouponsBinding extends ViewDataBinding {
    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ActivityCouponsBindingImpl passes 0.
     */
    protected ActivityCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCouponsBinding>inflateInternal(inflater, R.layout.activity_coupons, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root view gets no layout parameters until something adds it.
        return ViewDataBinding.<ActivityCouponsBinding>inflateInternal(inflater, R.layout.activity_coupons, null, false, component);
    }

    public static ActivityCouponsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCouponsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_coupons.
        return (ActivityCouponsBinding)bind(component, view, R.layout.activity_coupons);
    }
}
