/*
 * Binds one orders_item row to a BusinessItem. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind; executeBindings then pushes the item's image and function name into
 * ivBusiness and tvBusiness. Nothing is observed, so the views change only when setItem or
 * invalidateAll runs.
 */
package com.evmevex.yx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.bean.BusinessItem;

public class OrdersItemBindingImpl extends OrdersItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 come from these ids. Slots 0 to 2 are the root, ivBusiness and tvBusiness,
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_business_item, 3);
        sViewsWithIds.put(R.id.tv_hint, 4);
    }

    public OrdersItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OrdersItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.ivBusiness.setTag(null);
        this.llItem.setTag(null);
        this.tvBusiness.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and bit 0x1 a new item; both fall under the 0x3 mask
                // in executeBindings.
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
        // 1 matches the id passed to notifyPropertyChanged in setItem; any other id is refused
        // with false.
        if (1 == variableId) {
            setItem((BusinessItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable BusinessItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so an item set during binding raises
            // the flag again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemImage = 0;
        com.evmevex.yx.bean.BusinessItem item = mItem;
        int itemFunctionName = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both ints stay 0, and those zeros are still passed on below.
                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.functionName
                    itemFunctionName = item.getFunctionName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image int goes to ImageViewAdapter.setSrc. The name int goes to setText(int),
            // which looks it up as a string resource id.
            com.evmevex.yx.adapter.ImageViewAdapter.setSrc(this.ivBusiness, itemImage);
            this.tvBusiness.setText(itemFunctionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
