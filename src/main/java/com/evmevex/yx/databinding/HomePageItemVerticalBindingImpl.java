/*
 * Fills a two-product row from two ProductDTO variables: each side's image URL, name and agent
 * price. setProductLeft and setProductRight set separate dirty bits, so a change to one product
 * rebinds only its own half, while a full invalidation rebinds both. executeBindings first reads
 * every value it needs, null-checking each step, and only then writes to the views. Nothing inside
 * a ProductDTO is observed, so editing a product's fields after binding has no effect until that
 * variable is set again.
 */
package com.evmevex.yx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmevex.yx.R;

/**
 * Binding for home_page_item_vertical: image, name and agent price of the left and the right
 * product. Each half reads only its own variable.
 */
public class HomePageItemVerticalBindingImpl extends HomePageItemVerticalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are the tagged views; these five have ids but no expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_left, 7);
        sViewsWithIds.put(R.id.tv_advance_left, 8);
        sViewsWithIds.put(R.id.cl_right, 9);
        sViewsWithIds.put(R.id.tv_advance_right, 10);
        sViewsWithIds.put(R.id.iv_add_car_right, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    // Inverse Binding Event Handlers

    public HomePageItemVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the base constructor's parameter order, not slot order; a slot holding
     * another view type would throw ClassCastException here.
     */
    private HomePageItemVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared only on the seven tagged views in slots 0 to 6; the id-only views are
        // left untouched.
        this.ivVerticalLeft.setTag(null);
        this.ivVerticalRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNameLeft.setTag(null);
        this.tvNameRight.setTag(null);
        this.tvPriceLeft.setTag(null);
        this.tvPriceRight.setTag(null);
        // Marks root with this binding so a later bind on the same view returns it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; 0x1 tracks product_left and 0x2 product_right.
                mDirtyFlags = 0x4L;
        }
        // requestRebind only schedules executeBindings; the views are not updated inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction this is 0x4, so the method reports true until the first
            // pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is product_left and 5 is product_right; other ids return false.
        if (2 == variableId) {
            // A non-null value that is not a ProductDTO makes either cast throw
            // ClassCastException.
            setProductLeft((com.evmevex.yx.bean.HomePage.ProductDTO) variable);
        }
        else if (5 == variableId) {
            setProductRight((com.evmevex.yx.bean.HomePage.ProductDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductLeft(@Nullable com.evmevex.yx.bean.HomePage.ProductDTO ProductLeft) {
        // The product is stored before the bit is set under the lock, so a pass that sees 0x1 also
        // reads the new product.
        this.mProductLeft = ProductLeft;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that product_left changed, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setProductRight(@Nullable com.evmevex.yx.bean.HomePage.ProductDTO ProductRight) {
        this.mProductRight = ProductRight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Same pattern for the right side, with bit 0x2 and property id 5.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every change report is ignored and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock lets a setter called during this pass set
            // fresh bits and get its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmevex.yx.bean.HomePage.ProductDTO productLeft = mProductLeft;
        com.evmevex.yx.bean.HomePage.ProductDTO productRight = mProductRight;
        com.evmevex.yx.bean.HomePage.ImagesDTO productLeftImages = null;
        java.lang.String productLeftImagesSrc = null;
        java.lang.String productLeftName = null;
        com.evmevex.yx.bean.HomePage.AgentPriceDTO productLeftAgentPrice = null;
        java.lang.String productLeftAgentPricePrice = null;
        com.evmevex.yx.bean.HomePage.ImagesDTO productRightImages = null;
        java.lang.String productRightImagesSrc = null;
        java.lang.String productRightName = null;
        com.evmevex.yx.bean.HomePage.AgentPriceDTO productRightAgentPrice = null;
        java.lang.String productRightAgentPricePrice = null;

        // Example: setProductLeft alone leaves dirtyFlags at 0x1, which matches 0x5 but not 0x6,
        // so only the left half is read and written.
        if ((dirtyFlags & 0x5L) != 0) {



                // Each link of the chain is checked, so a missing product, image or price leaves
                // that value null.
                if (productLeft != null) {
                    // read product_left.images
                    productLeftImages = productLeft.images;
                    // read product_left.name
                    productLeftName = productLeft.name;
                    // read product_left.agentPrice
                    productLeftAgentPrice = productLeft.agentPrice;
                }


                // With no images object, src stays null and the image adapter receives null.
                if (productLeftImages != null) {
                    // read product_left.images.src
                    productLeftImagesSrc = productLeftImages.src;
                }
                // With no agentPrice object, the price text becomes null.
                if (productLeftAgentPrice != null) {
                    // read product_left.agentPrice.price
                    productLeftAgentPricePrice = productLeftAgentPrice.price;
                }
        }
        // Example: after invalidateAll dirtyFlags is 0x4, which matches both 0x5 and 0x6, so both
        // halves are read.
        if ((dirtyFlags & 0x6L) != 0) {



                // Same null-guarded reads as the left side, for product_right.
                if (productRight != null) {
                    // read product_right.images
                    productRightImages = productRight.images;
                    // read product_right.name
                    productRightName = productRight.name;
                    // read product_right.agentPrice
                    productRightAgentPrice = productRight.agentPrice;
                }


                if (productRightImages != null) {
                    // read product_right.images.src
                    productRightImagesSrc = productRightImages.src;
                }
                if (productRightAgentPrice != null) {
                    // read product_right.agentPrice.price
                    productRightAgentPricePrice = productRightAgentPrice.price;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.evmevex.yx.adapter.ImageViewAdapter.setImageUrl(this.ivVerticalLeft, productLeftImagesSrc);
            // Name and price go in as plain Strings, with no formatting applied here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameLeft, productLeftName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceLeft, productLeftAgentPricePrice);
        }
        // Skipped when only the left product changed, so the right views keep their earlier
        // values.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.evmevex.yx.adapter.ImageViewAdapter.setImageUrl(this.ivVerticalRight, productRightImagesSrc);
            // A null right product clears its name and price, because every read above stays null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameRight, productRightName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceRight, productRightAgentPricePrice);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product_left
        flag 1 (0x2L): product_right
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
