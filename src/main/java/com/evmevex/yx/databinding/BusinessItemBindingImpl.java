package com.evmevex.yx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.R;
import com.evmevex.yx.bean.BusinessItem;

/**
 * Binds a BusinessItem to the business centre cell: the image, the function-name text and the
 * message-count badge, which shows only for a count above zero.
 */
public class BusinessItemBindingImpl extends BusinessItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 is the only id-only view; slots 0 to 3 carry binding expressions.
        sViewsWithIds.put(R.id.ll_business_item, 4);
    }

    public BusinessItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BusinessItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. Changing the BusinessItem's values in place shows only after setItem
        // or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // These views carry binding tags used by mapBindings. ll_business_item is found by id and
        // has no tag to clear.
        this.ivBusiness.setTag(null);
        this.llItem.setTag(null);
        this.tvBusiness.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is "all", bit 0x1 is "item changed"; executeBindings tests both via 0x3.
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
        // Variable id 1 is the item; any other id is reported as not set.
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
            // OR-ed so that a pending full refresh (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id that setVariable accepts for item.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setItem during the pass sets fresh
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemImage = 0;
        com.evmevex.yx.bean.BusinessItem item = mItem;
        int itemFunctionName = 0;
        int itemMessageCount = 0;
        boolean itemMessageCountInt0 = false;
        java.lang.String javaLangStringItemMessageCount = null;
        int itemMessageCountInt0ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves image, text and count as 0, so the badge is hidden.
                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.functionName
                    itemFunctionName = item.getFunctionName();
                    // read item.messageCount
                    itemMessageCount = item.getMessageCount();
                }


                // read ("") + (item.messageCount)
                javaLangStringItemMessageCount = ("") + (itemMessageCount);
                // read item.messageCount > 0
                itemMessageCountInt0 = (itemMessageCount) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemMessageCountInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.messageCount > 0 ? View.VISIBLE : View.GONE
                itemMessageCountInt0ViewVISIBLEViewGONE = ((itemMessageCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evmevex.yx.adapter.ImageViewAdapter.setSrc(this.ivBusiness, itemImage);
            // Uses the int setText overload, which treats functionName as a string resource id.
            this.tvBusiness.setText(itemFunctionName);
            // A count of 5 shows "5". A count of 0 or less still sets the text, but the next line
            // hides the badge.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, javaLangStringItemMessageCount);
            this.tvHint.setVisibility(itemMessageCountInt0ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.messageCount > 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.messageCount > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
