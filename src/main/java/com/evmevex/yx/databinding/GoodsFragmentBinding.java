/*
 * Base type for the goods screen layout. It exposes seven views, including two RecyclerViews, as
 * public fields and holds the bound GoodsViewModel, whose setter a subclass must supply. Every
 * static inflate and bind overload resolves through ViewDataBinding with R.layout.goods_fragment;
 * the overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.evmevex.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmevex.yx.R;
import com.evmevex.yx.activity.ui.main.GoodsViewModel;

public abstract class GoodsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RecyclerView rvGoods;
    @NonNull
    public final RecyclerView rvGoodsType;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvYyxx;
    /**
     * Holds the model last given to setGoodsVM; it is null until then, and getGoodsVM returns it
     * as is.
     */
    @Bindable
    protected GoodsViewModel mGoodsVM;

    protected GoodsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llTitle, RelativeLayout rlSearch, RecyclerView rvGoods
        , RecyclerView rvGoodsType, TextView title, TextView tvType, TextView tvYyxx) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitle = llTitle;
        this.rlSearch = rlSearch;
        this.rvGoods = rvGoods;
        this.rvGoodsType = rvGoodsType;
        this.title = title;
        this.tvType = tvType;
        this.tvYyxx = tvYyxx;
    }

    /**
     * GoodsFragmentBindingImpl stores the model, marks its dirty bit and schedules a rebind.
     */
    public abstract void setGoodsVM(@Nullable GoodsViewModel goodsVM);

    @Nullable
    public GoodsViewModel getGoodsVM() {
        return mGoodsVM;
    }

    @NonNull
    public static GoodsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the new views are
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GoodsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<GoodsFragmentBinding>inflateInternal(inflater, R.layout.goods_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GoodsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching, so the caller must add the returned root view itself.
        return ViewDataBinding.<GoodsFragmentBinding>inflateInternal(inflater, R.layout.goods_fragment, null, false, bindingComponent);
    }
    public static GoodsFragmentBinding bind(@NonNull View view) {
        // Works on an existing view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GoodsFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (GoodsFragmentBinding)bind(bindingComponent, view, R.layout.goods_fragment);
    }
}
