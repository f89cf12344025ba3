/*
 * Holds the goods screen's state as lazily created LiveData for the type label, product types, the
 * selected product and a coupon. Loading is delegated to a GoodsModel that is given this view
 * model. The constructor immediately asks for the product types of the given item, and productList
 * asks for the goods of one chosen type. Two view-taking methods launch external pages.
 */
package com.evmevex.yx.activity.ui.main;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.evmevex.yx.MyApplication;
import com.evmevex.yx.bean.Coupon;
import com.evmevex.yx.bean.Product;
import com.evmevex.yx.bean.ProductType;
import com.evmevex.yx.model.GoodsModel;
import com.evmevex.yx.utils.Utils;

import java.util.List;

public class GoodsViewModel extends ViewModel {

    GoodsModel goodsModel;
    MutableLiveData<String> goods_type;

    /**
     * Every getter/setter pair here creates its LiveData on first use, so either may be called
     * first; because the setters use setValue, they must run on the main thread.
     */
    public MutableLiveData<String> getGoods_type() {
        if (goods_type == null){
            goods_type = new MutableLiveData<>();
        }
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        if (this.goods_type == null){
            this.goods_type = new MutableLiveData<>();
        }
        this.goods_type.setValue(goods_type);
    }

    MutableLiveData<Product>  product;
    MutableLiveData<Coupon>  couponM;


    public void toMiniProgram(View view){

        IWXAPI mWXapi = MyApplication.mWXapi;

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // Builds a launch request for the release build of a mini program with an empty path, then
        // sends it through the IWXAPI instance held by MyApplication.
        req.userName = "MINI_PROGRAM_ID";  //这里的id是在小程序公众后台设置的id
        req.path = "";                       //拉起小程序后会跳到这个页面
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        mWXapi.sendReq(req);
    }

    public MutableLiveData<Coupon> getCouponM() {
        if (couponM == null){
            couponM = new MutableLiveData<>();
        }
        return couponM;
    }

    public void setCouponM(Coupon couponM) {
        if (this.couponM == null){
            this.couponM = new MutableLiveData<>();
        }
        this.couponM.setValue(couponM);
    }

    public MutableLiveData<Product> getProduct() {
        if (product == null){
            product = new MutableLiveData<>();
        }
        return product;
    }

    public void setProduct(Product product) {
        if (this.product == null){
            this.product = new MutableLiveData<>();
        }
        this.product.setValue(product);
    }

    MutableLiveData<List<ProductType>>  productTypes;

    public MutableLiveData<List<ProductType>> getProductTypes() {
        if (productTypes == null){
            productTypes = new MutableLiveData<>();
        }
        return productTypes;
    }

    public void setProductTypes(List<ProductType> productTypes) {
        if (this.productTypes == null){
            this.productTypes = new MutableLiveData<>();
        }
        this.productTypes.setValue(productTypes);
    }

    /**
     * Hands GoodsModel a reference to this view model before requesting the product types for
     * item, which is -1 when the fragment got no argument.
     */
    public GoodsViewModel(int item){
        goodsModel = new GoodsModel(this);
        goodsModel.productType(item);
    }

    public void productList(ProductType productType){
        // Forwards the chosen type to the model; this method itself returns nothing.
        goodsModel.productList(productType);
    }

    public void search(View view){
        // Opens the search page through Utils.startWeb with a fixed title, using the clicked
        // view's context.
        Utils.startWeb(view.getContext(),"搜索","https://shop.example/app/index/search");
    }

}
