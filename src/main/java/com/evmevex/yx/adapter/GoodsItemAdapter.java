/*
 * Backs a RecyclerView that shows either products or coupons, never both. The constructor picks
 * the mode from whichever argument is non-null, and every other method branches on that mode.
 * Product rows get a title with highlighted activity tags ahead of a bold name, a stock line shown
 * only for some user levels, a struck-through market price, and a click that opens the product
 * page. Coupon rows show a usage-range label and open the coupon page on click.
 */
package com.evmevex.yx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evmevex.yx.R;
import com.evmevex.yx.activity.MainActivity;
import com.evmevex.yx.bean.Coupon;
import com.evmevex.yx.bean.Product;
import com.evmevex.yx.databinding.GoodsCouponItemBinding;
import com.evmevex.yx.databinding.GoodsItemBinding;
import com.evmevex.yx.utils.Utils;

import java.util.List;

public class GoodsItemAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * 0 shows products and 1 coupons. It stays 0 when both constructor arguments are null, which
     * gives an empty list because dataDTOList is then null.
     */
    private int type;//0:商品，1：优惠券
    private Product product;
    private List<Product.ProductListDTO.DataDTO> dataDTOList;
    private List<Coupon.DataBean> couponDatas;
    public GoodsItemAdapter(Context context, Product product, Coupon coupon){
        this.context = context;
        this.product = product;
        if (product != null){
            type = 0;
            dataDTOList = product.productList.data;
        }
        // Checked after product, so when both are passed the coupon mode wins and binding and
        // counting ignore the product list.
        if (coupon != null){
            type = 1;
            couponDatas = coupon.getData();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater =LayoutInflater.from(context);
        GoodsItemBinding goodsItemBinding = null;
        GoodsCouponItemBinding goodsCouponItemBinding = null;
        GoodsItemAdapter.GoodsItemAdapterViewHolder itemAdapterViewHolder=null;
        GoodsItemAdapter.CouponViewHolder couponViewHolder = null;
        // Branches on the adapter mode rather than viewType, so all rows of one adapter share one
        // layout.
        if (type==0){
            goodsItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.goods_item,parent,false);
            itemAdapterViewHolder = new GoodsItemAdapterViewHolder(goodsItemBinding);
            return itemAdapterViewHolder;
        }else {
            goodsCouponItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.goods_coupon_item,parent,false);
            couponViewHolder = new CouponViewHolder(goodsCouponItemBinding);
            return couponViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (type==0){//商品

            GoodsItemAdapterViewHolder itemAdapterViewHolder = (GoodsItemAdapterViewHolder) holder;

            Product.ProductListDTO.DataDTO dataDTO =  dataDTOList.get(position);
            // Replaces a missing stock value with 0 on the item itself before it is bound.
            if (dataDTO.surplusStock == null){
                dataDTO.surplusStock = 0;
            }
            if (dataDTO.categoryActivity == null){
                itemAdapterViewHolder.goodsItemBinding.tvName.setText(dataDTO.name);
            }else {
                String placeholder = context.getResources().getString(R.string.placeholder);

                // Builds the title as placeholder, tag and placeholder for each activity, with one
                // extra placeholder after every tag, then the name; with tags A and B and
                // placeholder P this gives PAPPPBPPname.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i=0;i<dataDTO.categoryActivity.size();i++){
                    stringBuffer.append(placeholder);
                    stringBuffer.append(dataDTO.categoryActivity.get(i).type.identification);
                    if (i!=dataDTO.categoryActivity.size()-1){
                        stringBuffer.append(placeholder);
                        stringBuffer.append(placeholder);
                    }else {
                        stringBuffer.append(placeholder);
                    }
                }
                stringBuffer.append(placeholder);
                stringBuffer.append(dataDTO.name);
                String allTitle =stringBuffer.toString();
                SpannableString ss = new SpannableString(allTitle);

                // Each tag is located by its first occurrence, so two activities with the same
                // identification style the same range twice and leave the later copy plain.
                for (int i=0;i<dataDTO.categoryActivity.size();i++){
                    String tag = placeholder+dataDTO.categoryActivity.get(i).type.identification+placeholder;
                    int tagStartIndex = allTitle.indexOf(tag);
                    // The white text span starts one character into the tag and ends where the tag
                    // ends, while the background span below covers the whole tag; for a tag
                    // starting at 10 with length 6, the text span is 10+1 to 16 and the background
                    // 10 to 16.
                    ForegroundColorSpan activityNameforegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                    //把这个设置应用到Span中
                    ss.setSpan(activityNameforegroundColorSpan, tagStartIndex+1, tagStartIndex+1+tag.length()-1, 0);
                    BackgroundColorSpan activityNamebackgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#EC6969"));
                    ss.setSpan(activityNamebackgroundColorSpan, tagStartIndex, tagStartIndex+tag.length(), 0);
                }
                StyleSpan nameStyleSpan = new StyleSpan(Typeface.BOLD);
                // Bolds the first place the name appears in the combined title, which lies after
                // the tags unless a tag contains the name's text.
                int goodsNameStartIndex = allTitle.indexOf(dataDTO.name);
                ss.setSpan(nameStyleSpan, goodsNameStartIndex, goodsNameStartIndex+dataDTO.name.length(), 0);
                itemAdapterViewHolder.goodsItemBinding.tvName.setText(ss);
            }
            // Shows the inventory line only for levelId 1 to 4, so 0 or 5 hides it. Visibility is
            // set both ways because holders are reused across rows.
            if (MainActivity.levelId > 4 || MainActivity.levelId <=0){
                itemAdapterViewHolder.goodsItemBinding.tvInventoryCount.setVisibility(View.GONE);
            }else {
                itemAdapterViewHolder.goodsItemBinding.tvInventoryCount.setVisibility(View.VISIBLE);
            }
            itemAdapterViewHolder.goodsItemBinding.setGoods(dataDTO);
            // setFlags replaces all paint flags with strike-through plus anti-aliasing, which
            // draws the market price crossed out.
            itemAdapterViewHolder.goodsItemBinding.tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            itemAdapterViewHolder.goodsItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured dataDTO supplies both the page title and the product id
                    // appended to the item page address.
                    Utils.startWeb(v.getContext(),dataDTO.name,"https://shop.example/app/index/item/"+dataDTO.id);
                }
            });
        }else {
            CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
            Coupon.DataBean dataBean = couponDatas.get(position);
            couponViewHolder.goodsCouponItemBinding.setConpou(dataBean);
            // Type 1 labels the coupon as valid for all products; any other type labels it as
            // valid for some products.
            if (dataBean.getType() == 1){
                couponViewHolder.goodsCouponItemBinding.tvUseRange.setText("全部商品");
            }else {
                couponViewHolder.goodsCouponItemBinding.tvUseRange.setText("部分商品");
            }
            couponViewHolder.goodsCouponItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.startWeb(context,"优惠券","https://shop.example/app/index/coupon/"+dataBean.getId());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list for the current mode is null.
        if (type==0){
            return dataDTOList!=null?dataDTOList.size():0;
        }else {
            return couponDatas!=null?couponDatas.size():0;
        }
    }



    class GoodsItemAdapterViewHolder extends RecyclerView.ViewHolder {

        GoodsItemBinding goodsItemBinding;

        public GoodsItemAdapterViewHolder(GoodsItemBinding goodsItemBinding) {
            super(goodsItemBinding.getRoot());
            this.goodsItemBinding = goodsItemBinding;
        }

    }

    class CouponViewHolder extends RecyclerView.ViewHolder{
        GoodsCouponItemBinding goodsCouponItemBinding;

        public CouponViewHolder(GoodsCouponItemBinding goodsCouponItemBinding) {
            super(goodsCouponItemBinding.getRoot());
            this.goodsCouponItemBinding = goodsCouponItemBinding;
        }
    }
}
