/*
 * Holds the views of the home_page_item_vertical layout, a row with a left and a right product
 * cell. It also has two bindable HomePage.ProductDTO slots, one per cell, whose setters a concrete
 * subclass implements. Each cell has a ConstraintLayout, an image, a name, an advance text and a
 * price, and only the right cell also exposes ivAddCarRight. The inflate overloads create the
 * layout via inflateInternal, and bind attaches to an existing view, using DataBindingUtil's
 * default component when none is given.
 */
package com.evmevex.yx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.bean.HomePage;

public abstract class HomePageItemVerticalBinding extends ViewDataBinding {
  /**
   * The cell containers are public fields, so callers reach each side of the row as a whole.
   */
  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final ImageView ivAddCarRight;

  @NonNull
  public final ImageView ivVerticalLeft;

  @NonNull
  public final ImageView ivVerticalRight;

  @NonNull
  public final TextView tvAdvanceLeft;

  @NonNull
  public final TextView tvAdvanceRight;

  @NonNull
  public final TextView tvNameLeft;

  @NonNull
  public final TextView tvNameRight;

  @NonNull
  public final TextView tvPriceLeft;

  @NonNull
  public final TextView tvPriceRight;

  /**
   * Read back through getProductLeft as stored; the right side has its own slot below.
   */
  @Bindable
  protected HomePage.ProductDTO mProductLeft;

  @Bindable
  protected HomePage.ProductDTO mProductRight;

  /**
   * The subclass supplies the views in the order of these parameters, and each one is stored as
   * given in the matching final field.
   */
  protected HomePageItemVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLeft, ConstraintLayout clRight, ImageView ivAddCarRight,
      ImageView ivVerticalLeft, ImageView ivVerticalRight, TextView tvAdvanceLeft,
      TextView tvAdvanceRight, TextView tvNameLeft, TextView tvNameRight, TextView tvPriceLeft,
      TextView tvPriceRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.ivAddCarRight = ivAddCarRight;
    this.ivVerticalLeft = ivVerticalLeft;
    this.ivVerticalRight = ivVerticalRight;
    this.tvAdvanceLeft = tvAdvanceLeft;
    this.tvAdvanceRight = tvAdvanceRight;
    this.tvNameLeft = tvNameLeft;
    this.tvNameRight = tvNameRight;
    this.tvPriceLeft = tvPriceLeft;
    this.tvPriceRight = tvPriceRight;
  }

  /**
   * Abstract: the concrete binding decides how the left product reaches the left cell's views.
   */
  public abstract void setProductLeft(@Nullable HomePage.ProductDTO productLeft);

  @Nullable
  public HomePage.ProductDTO getProductLeft() {
    return mProductLeft;
  }

  public abstract void setProductRight(@Nullable HomePage.ProductDTO productRight);

  @Nullable
  public HomePage.ProductDTO getProductRight() {
    return mProductRight;
  }

  @NonNull
  public static HomePageItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is added to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<HomePageItemVerticalBinding>inflateInternal(inflater, R.layout.home_page_item_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageItemVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePageItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.<HomePageItemVerticalBinding>inflateInternal(inflater, R.layout.home_page_item_vertical, null, false, component);
  }

  public static HomePageItemVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageItemVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for the home_page_item_vertical layout id and casts it to this
    // type.
    return (HomePageItemVerticalBinding)bind(component, view, R.layout.home_page_item_vertical);
  }
}
