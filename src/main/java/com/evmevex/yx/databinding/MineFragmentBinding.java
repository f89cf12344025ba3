/*
 * Gives typed access to the mine_fragment layout. It holds final references to five
 * ConstraintLayout sections, four ImageViews, three LinearLayout rows, two RecyclerViews and five
 * TextViews, plus a bindable MineViewModel. The static inflate and bind factories name the layout
 * and hand off to ViewDataBinding, which returns the concrete subclass. That subclass passes every
 * view into the protected constructor and implements setViewModel to store the model and schedule
 * a rebind. The overloads without a component argument use DataBindingUtil's default component.
 */
package com.evmevex.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evmevex.yx.R;
import com.evmevex.yx.activity.ui.main.MineViewModel;

public abstract class MineFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout clBalance;

  public final ConstraintLayout clDiscountCoupon;

  public final ConstraintLayout clOrders;

  public final ConstraintLayout clSetting;

  public final ConstraintLayout clTitle;

  public final ImageView ivLevel;

  public final ImageView ivMoneySymbol;

  public final ImageView ivProfile;

  public final ImageView ivSetting;

  public final LinearLayout llBusinessCenter;

  public final LinearLayout llSetting;

  public final LinearLayout llShare;

  public final RecyclerView rvBusinessCenter;

  public final RecyclerView rvOrdersCenter;

  public final TextView tvName;

  public final TextView tvNameplate;

  public final TextView tvOrdersCenter;

  public final TextView tvSuperior;

  public final TextView tvUpgrade;

  /**
   * Backing field for getViewModel. It is null until setViewModel is called.
   */
  @Bindable
  protected MineViewModel mViewModel;

  /**
   * The views arrive in a fixed order: sections, images, rows, lists, then texts. Each one is
   * stored in the field of the same name, so the caller's argument order must match.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBalance, ConstraintLayout clDiscountCoupon, ConstraintLayout clOrders,
      ConstraintLayout clSetting, ConstraintLayout clTitle, ImageView ivLevel,
      ImageView ivMoneySymbol, ImageView ivProfile, ImageView ivSetting,
      LinearLayout llBusinessCenter, LinearLayout llSetting, LinearLayout llShare,
      RecyclerView rvBusinessCenter, RecyclerView rvOrdersCenter, TextView tvName,
      TextView tvNameplate, TextView tvOrdersCenter, TextView tvSuperior, TextView tvUpgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBalance = clBalance;
    this.clDiscountCoupon = clDiscountCoupon;
    this.clOrders = clOrders;
    this.clSetting = clSetting;
    this.clTitle = clTitle;
    this.ivLevel = ivLevel;
    this.ivMoneySymbol = ivMoneySymbol;
    this.ivProfile = ivProfile;
    this.ivSetting = ivSetting;
    this.llBusinessCenter = llBusinessCenter;
    this.llSetting = llSetting;
    this.llShare = llShare;
    this.rvBusinessCenter = rvBusinessCenter;
    this.rvOrdersCenter = rvOrdersCenter;
    this.tvName = tvName;
    this.tvNameplate = tvNameplate;
    this.tvOrdersCenter = tvOrdersCenter;
    this.tvSuperior = tvSuperior;
    this.tvUpgrade = tvUpgrade;
  }

  /**
   * Left abstract, so the subclass decides which views a new model refreshes.
   */
  public abstract void setViewModel(MineViewModel viewModel);

  public MineViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
   * supplies layout parameters.
   */
  public static MineFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, component);
  }

  public static MineFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the returned root view is detached.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
  }

  /**
   * Wraps a mine_fragment view that is already inflated instead of inflating a new one.
   */
  public static MineFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding bind(View view, Object component) {
    return (MineFragmentBinding)bind(component, view, R.layout.mine_fragment);
  }
}
