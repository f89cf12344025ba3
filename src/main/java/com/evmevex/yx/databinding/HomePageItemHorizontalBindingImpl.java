/*
 * Binds one horizontal home-page tile: the src of a HomePage.ProductDTO's images goes to
 * ivVertical through the app's ImageViewAdapter. setProduct stores the product, sets dirty bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the lock, walks from product to images with null checks, and sets the image whenever
 * either bit was set.
 */
package com.evmevex.yx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomePageItemHorizontalBindingImpl extends HomePageItemHorizontalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no ID-only views: both slots are found through binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public HomePageItemHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: 0 is the root LinearLayout and 1 is ivVertical.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomePageItemHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.ivVertical.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the image is set even before setProduct is called.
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
        // Only id 3 is handled, via setProduct; other ids return false.
        if (3 == variableId) {
            setProduct((com.evmevex.yx.bean.HomePage.ProductDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.evmevex.yx.bean.HomePage.ProductDTO Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a setProduct during the bind sets bit 0x1 again and
            // queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evmevex.yx.bean.HomePage.ProductDTO product = mProduct;
        com.evmevex.yx.bean.HomePage.ImagesDTO productImages = null;
        java.lang.String productImagesSrc = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (product != null) {
                    // read product.images
                    productImages = product.images;
                }
                // A null product leaves productImages null, which leaves the source null. A
                // product whose images entry is null, or whose src is null, also passes null to
                // setImageUrl.
                if (productImages != null) {
                    // read product.images.src
                    productImagesSrc = productImages.src;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evmevex.yx.adapter.ImageViewAdapter.setImageUrl(this.ivVertical, productImagesSrc);
        }
    }
}
