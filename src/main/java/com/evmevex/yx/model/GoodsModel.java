/*
 * Loads goods categories, then the listing for one category, and stores the results in the
 * GoodsViewModel given at construction. productType fetches the category list, marks one category
 * selected, publishes the list and immediately calls productList for it. productList records the
 * category name and, depending on the category's isCoupon flag, requests either the coupon list or
 * page 1 of that category's products. Failures and replies with a status other than 200 change
 * nothing, and the progress hooks do nothing.
 */
package com.evmevex.yx.model;

import com.evmevex.yx.activity.ui.main.GoodsViewModel;
import com.evmevex.yx.bean.Coupon;
import com.evmevex.yx.bean.Product;
import com.evmevex.yx.bean.ProductType;
import com.evmevex.yx.bean.ProductTypes;
import com.evmevex.yx.bean.Result;
import com.evmevex.yx.service.NetWorkManager;
import com.evmevex.yx.service.ResponseCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 商品分类、商品列表和优惠券列表请求，结果写进GoodsViewModel
 */
public class GoodsModel {

    private GoodsViewModel goodsViewModel;

    public GoodsModel(GoodsViewModel goodsViewModel) {
        this.goodsViewModel = goodsViewModel;
    }

    /**
     * 获取商品分类，选中id为item的分类（没有就选第一个）并加载它的列表
     */
    public void productType(int item) {
        NetWorkManager.getInstance().productType(new ResponseCallBack<Result<ProductTypes>>() {
            @Override
            public void onSuccess(Result<ProductTypes> result) {
                // A non-200 reply leaves the view model untouched, so the previous category list
                // stays.
                if (result.statusCode != 200) {
                    return;
                }
                List<ProductType> productTypes = result.data.getProductCat();
                // With no categories, nothing is selected and no listing is requested.
                if (productTypes == null || productTypes.isEmpty()) {
                    return;
                }
                // Falls back to the first category: with ids 3, 5 and 8, item 5 selects the
                // second, while item 9 keeps id 3. A null id is skipped, never unboxed.
                ProductType selected = productTypes.get(0);
                for (ProductType productType : productTypes) {
                    if (productType.id != null && productType.id == item) {
                        selected = productType;
                        break;
                    }
                }
                // Marked before setProductTypes, so the published list already carries the
                // selection.
                selected.setSelect(true);
                goodsViewModel.setProductTypes(productTypes);
                productList(selected);
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void startProgress() {

            }

            @Override
            public void cancelProgress() {

            }
        });
    }

    /**
     * 加载分类的商品列表，优惠券分类加载优惠券列表
     */
    public void productList(ProductType productType) {
        goodsViewModel.setGoods_type(productType.name);
        // An isCoupon of exactly 1 takes the coupon branch; null or any other value loads
        // products, and the null check avoids unboxing null.
        if (productType.isCoupon != null && productType.isCoupon == 1) {
            NetWorkManager.getInstance().couponList(new ResponseCallBack<Result<Coupon>>() {
                @Override
                public void onSuccess(Result<Coupon> result) {
                    if (result.statusCode == 200) {
                        goodsViewModel.setCouponM(result.data);
                    }
                }

                @Override
                public void onFail(String message) {

                }

                @Override
                public void startProgress() {

                }

                @Override
                public void cancelProgress() {

                }
            });
            // Stops the coupon category from also requesting products.
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("cat_id", String.valueOf(productType.id));
        // Only page 1 is requested; the category id is sent as its string form.
        map.put("page", "1");
        NetWorkManager.getInstance().productList(map, new ResponseCallBack<Result<Product>>() {
            @Override
            public void onSuccess(Result<Product> result) {
                if (result.statusCode == 200) {
                    goodsViewModel.setProduct(result.data);
                }
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void startProgress() {

            }

            @Override
            public void cancelProgress() {

            }
        });
    }
}
