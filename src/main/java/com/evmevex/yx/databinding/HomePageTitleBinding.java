/*
 * Gives callers typed access to the banner and the six shortcut icons of the home list header. The
 * view comes either from inflating home_page_title or from binding a view already inflated from
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.home_page_title, and each bind ends in the library's bind with the same layout id.
 * HomePageTitleBindingImpl then fills the final fields once, from its slot array, in the
 * constructor.
 */
package com.evmevex.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.stx.xhb.androidx.XBanner;

/**
 * Base binding for home_page_title, the header row of the home list: the banner and the six
 * shortcut icons. The layout has no variables.
 */
public abstract class HomePageTitleBinding extends ViewDataBinding {
  @NonNull
  public final XBanner banner;

  @NonNull
  public final ImageView ivHotSell;

  @NonNull
  public final ImageView ivHotSell2;

  @NonNull
  public final ImageView ivIntroduce;

  @NonNull
  public final ImageView ivWelfare;

  @NonNull
  public final ImageView ivYyxx;

  @NonNull
  public final ImageView ivYyxx2;

  /**
   * Parameters follow the field names in alphabetical order, not layout order:
   * HomePageTitleBindingImpl passes slot 4 as ivHotSell2 and slot 3 as ivIntroduce, so a reordered
   * parameter list must be matched by its casts. _localFieldCount arrives as 0 because nothing is
   * observed.
   */
  protected HomePageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XBanner banner, ImageView ivHotSell, ImageView ivHotSell2, ImageView ivIntroduce,
      ImageView ivWelfare, ImageView ivYyxx, ImageView ivYyxx2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivHotSell = ivHotSell;
    this.ivHotSell2 = ivHotSell2;
    this.ivIntroduce = ivIntroduce;
    this.ivWelfare = ivWelfare;
    this.ivYyxx = ivYyxx;
    this.ivYyxx2 = ivYyxx2;
  }

  @NonNull
  public static HomePageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomePageTitleBinding>inflateInternal(inflater, R.layout.home_page_title, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is returned detached, and its root's
    // layout_ attributes are not applied until a parent adds it.
    return ViewDataBinding.<HomePageTitleBinding>inflateInternal(inflater, R.layout.home_page_title, null, false, component);
  }

  public static HomePageTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from home_page_title or the cast will fail.
    return (HomePageTitleBinding)bind(component, view, R.layout.home_page_title);
  }
}
