/*
 * Shows a coupon's amount, price and name in three text views of the coupon item layout. setConpou
 * or setVariable stores the coupon, sets a dirty bit and asks for a rebind. executeBindings takes
 * and clears the bits under the lock, reads the three strings and writes them into tvCost, tvPrice
 * and tvUseCondition. The other views are only located and handed to the base class. A null coupon
 * blanks all three texts.
 */
package com.evmevex.yx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.bean.Coupon;

public class GoodsCouponItemBindingImpl extends GoodsCouponItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five views are found by id into slots 4 to 8. Slot 0 is the root, and slots 1 to 3 are
        // the three text views that show coupon data, found from their tags.
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.tv_yuan, 5);
        sViewsWithIds.put(R.id.tv_use_range, 6);
        sViewsWithIds.put(R.id.btn_buy, 7);
        sViewsWithIds.put(R.id.tv_1, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GoodsCouponItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GoodsCouponItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order: 7 btnBuy,
        // 4 ivBg, 8 tv1, 1 tvCost, 3 tvPrice, 2 tvUseCondition, 6 tvUseRange, 5 tvYuan.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCost.setTag(null);
        this.tvPrice.setTag(null);
        this.tvUseCondition.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass writes the texts, all null while no coupon
        // is set.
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
        // 8 is this layout's id for conpou; notifyPropertyChanged in setConpou uses the same id.
        if (8 == variableId) {
            setConpou((Coupon.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConpou(@Nullable Coupon.DataBean Conpou) {
        // The field is written first and the bit second, so the scheduled pass reads the new
        // coupon.
        this.mConpou = Conpou;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String conpouAmount = null;
        java.lang.String conpouName = null;
        java.lang.String conpouPrice = null;
        com.evmevex.yx.bean.Coupon.DataBean conpou = mConpou;

        // Either bit, 0x1 for a new coupon or 0x2 from invalidateAll, rereads all three values;
        // there is no finer split because every value comes from the one coupon.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null coupon the three strings stay null, and the texts are cleared below.
                if (conpou != null) {
                    // read amount
                    conpouAmount = conpou.getAmount();
                    // read name
                    conpouName = conpou.getName();
                    // read price
                    conpouPrice = conpou.getPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // amount goes to tvCost, price to tvPrice and name to tvUseCondition; the adapter
            // leaves a view alone when its text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCost, conpouAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, conpouPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUseCondition, conpouName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conpou
        flag 1 (0x2L): null
    flag mapping end*/
}
