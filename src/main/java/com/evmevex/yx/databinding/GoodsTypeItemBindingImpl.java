/*
 * Binds one product-type tab to a ProductType. Its name goes into tvType, and its select flag
 * chooses colors for tvType's background and text and for the plain View in slot 2. setGoodsType
 * stores the object, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock, then applies all four values whenever
 * either bit was set.
 */
package com.evmevex.yx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmevex.yx.R;

public class GoodsTypeItemBindingImpl extends GoodsTypeItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no ID-only views: every view in the three-slot array is found through its
        // binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x2, so the binding
     * reads as pending from the start.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public GoodsTypeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root ConstraintLayout, 1 is tvType, and 2 is the View
        // whose background marks selection.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GoodsTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is handled, by setGoodsType; other ids return false.
        if (10 == variableId) {
            setGoodsType((com.evmevex.yx.bean.ProductType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsType(@Nullable com.evmevex.yx.bean.ProductType GoodsType) {
        this.mGoodsType = GoodsType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock means a setGoodsType during binding sets bit 0x1 again and
        // queues another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mboundView2Background = 0;
        int tvTypeBackground = 0;
        int tvTypeTextColor = 0;
        boolean goodsTypeSelect = false;
        com.evmevex.yx.bean.ProductType goodsType = mGoodsType;
        java.lang.String goodsTypeName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null goodsType leaves select false and the name null, so the tab is drawn in
                // its unselected colors with a null name.
                if (goodsType != null) {
                    // read goodsType.select
                    goodsTypeSelect = goodsType.isSelect();
                    // read goodsType.name
                    goodsTypeName = goodsType.getName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsTypeSelect) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read goodsType.select ? @color/app_main_bg : @color/mine_bg
                tvTypeBackground = ((goodsTypeSelect) ? (getColorFromResource(tvType, R.color.app_main_bg)) : (getColorFromResource(tvType, R.color.mine_bg)));
                // read goodsType.select ? @color/button_bg : @color/mine_bg
                mboundView2Background = ((goodsTypeSelect) ? (getColorFromResource(mboundView2, R.color.button_bg)) : (getColorFromResource(mboundView2, R.color.mine_bg)));
                // read goodsType.select ? @color/get_code_text : @color/agreement_text
                tvTypeTextColor = ((goodsTypeSelect) ? (getColorFromResource(tvType, R.color.get_code_text)) : (getColorFromResource(tvType, R.color.agreement_text)));
        }
        // When selected, tvType gets background app_main_bg and text get_code_text, and the slot-2
        // view gets button_bg. When not selected, both backgrounds are mine_bg and the text is
        // agreement_text. Each color is read through getColorFromResource on its own view, and
        // backgrounds are wrapped as drawables by convertColorToDrawable.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView2Background));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvType, androidx.databinding.adapters.Converters.convertColorToDrawable(tvTypeBackground));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, goodsTypeName);
            this.tvType.setTextColor(tvTypeTextColor);
        }
    }
}
