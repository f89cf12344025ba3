/*
 * Binds one product row layout to a Product.ProductListDTO.DataDTO. It fills four views: the image
 * source, the agent price, the market price, and a stock line built from two string resources
 * around the surplus stock count. setGoods stores the item, sets dirty bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings later takes and clears those bits under
 * the lock, reads the item with null checks and pushes the values into the four views. Every read
 * and write of mDirtyFlags synchronizes on this instance.
 */
package com.evmevex.yx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmevex.yx.R;

public class GoodsItemBindingImpl extends GoodsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These are views that have IDs but no binding expression; they map to slots 5 to 7 of the
        // array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_advance_sale, 6);
        sViewsWithIds.put(R.id.iv_add_car, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits start set, so the binding counts as pending until the constructor's invalidateAll
     * narrows them to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public GoodsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: index 0 is the root ConstraintLayout, 1 to 4 are the views
        // written by executeBindings, and 5 to 7 are the ID-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GoodsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.ivGoods.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgentPrice.setTag(null);
        this.tvInventoryCount.setTag(null);
        this.tvMarketPrice.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views get values even if setGoods is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, and bit 0x1 is left to setGoods.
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
        // Only id 7 is accepted, and it routes to setGoods; any other id returns false, telling
        // the caller the variable does not belong to this layout.
        if (7 == variableId) {
            setGoods((com.evmevex.yx.bean.Product.ProductListDTO.DataDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable com.evmevex.yx.bean.Product.ProductListDTO.DataDTO Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change before requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so
        // field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setGoods arriving mid-bind sets bit
        // 0x1 again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer goodsSurplusStock = null;
        com.evmevex.yx.bean.Product.ProductListDTO.DataDTO goods = mGoods;
        com.evmevex.yx.bean.Product.ProductListDTO.DataDTO.MarketPriceDTO goodsMarketPrice = null;
        java.lang.String goodsSurplusStockJavaLangString = null;
        com.evmevex.yx.bean.Product.ProductListDTO.DataDTO.AgentPriceDTO goodsAgentPrice = null;
        android.content.res.Resources tvInventoryCountResources = null;
        java.lang.String inventoryCountText = null;
        java.lang.String goodsMarketPricePrice = null;
        java.lang.String goodsAgentPricePrice = null;
        com.evmevex.yx.bean.Product.ProductListDTO.DataDTO.ImagesDTO goodsImages = null;
        java.lang.String goodsImagesSrc = null;

        // Mask 0x3 covers both setGoods (0x1) and invalidateAll (0x2). The resource strings come
        // from tvInventoryCount's Resources, so they follow that view's configuration.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the image source and both prices stay null. The stock count
                // also stays null, and Java string concatenation then writes the text null between
                // the two resource strings. For a stock of 12, the line is the my_inventory
                // string, then 12, then the jian string.
                if (goods != null) {
                    // read goods.surplusStock
                    goodsSurplusStock = goods.surplusStock;
                    // read goods.marketPrice
                    goodsMarketPrice = goods.marketPrice;
                    // read goods.agentPrice
                    goodsAgentPrice = goods.agentPrice;
                    // read goods.images
                    goodsImages = goods.images;
                }


                // read tvInventoryCount.getResources()
                tvInventoryCountResources = tvInventoryCount.getResources();

                // read @string/my_inventory + goods.surplusStock
                goodsSurplusStockJavaLangString = tvInventoryCountResources.getString(R.string.my_inventory) + (goodsSurplusStock);

                if (goodsMarketPrice != null) {
                    // read goodsMarketPrice.price
                    goodsMarketPricePrice = goodsMarketPrice.price;
                }
                if (goodsAgentPrice != null) {
                    // read goodsAgentPrice.price
                    goodsAgentPricePrice = goodsAgentPrice.price;
                }
                if (goodsImages != null) {
                    // read goodsImages.src
                    goodsImagesSrc = goodsImages.src;
                }

                // read (@string/my_inventory + goods.surplusStock) + @string/jian
                inventoryCountText = goodsSurplusStockJavaLangString + tvInventoryCountResources.getString(R.string.jian);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The app's ImageViewAdapter receives null here when the item or its images entry is
            // null.
            com.evmevex.yx.adapter.ImageViewAdapter.setImageUrl(this.ivGoods, goodsImagesSrc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgentPrice, goodsAgentPricePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInventoryCount, inventoryCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMarketPrice, goodsMarketPricePrice);
        }
    }
}
