/*
 * Builds the home page list. Position 0 is a header with a banner and six shortcut images, and
 * each later position shows one category from homePage.productCat, offset by one. The adapter is
 * also the click listener for the header images: some launch mini programs through the WeChat API
 * held by MyApplication, and others open the brand web page. Category rows and banner slides share
 * a link scheme where type 1 opens a product page, 2 reopens MainActivity with a type extra of 1,
 * and 3 opens the brand page.
 */
package com.evmevex.yx.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.stx.xhb.androidx.XBanner;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.evmevex.yx.MyApplication;
import com.evmevex.yx.R;
import com.evmevex.yx.activity.MainActivity;
import com.evmevex.yx.bean.HomePage;
import com.evmevex.yx.databinding.HomePageItemBinding;
import com.evmevex.yx.databinding.HomePageTitleBinding;
import com.evmevex.yx.utils.Utils;

import java.util.List;

public class HomePageAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    private Context context;
    private HomePage homePage;
    private List<HomePage.ProductCatDTO> productCats;
    /**
     * homePage must not be null. productCat may be null, in which case only the header row is
     * shown.
     */
    public HomePageAdapter(Context context, HomePage homePage){
        this.context = context;
        this.homePage = homePage;
        productCats = homePage.productCat;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater =LayoutInflater.from(context);
        HomePageTitleBinding homePageTitleBinding = null;
        HomePageItemBinding homePageItemBinding = null;
        HeaderViewHolder headerViewHolder=null;
        HomepageViewHolder homepageViewHolder = null;

        // viewType equals the position, so only position 0 becomes the header and every other
        // position builds a category holder.
        if (viewType==0){
            homePageTitleBinding = DataBindingUtil.inflate(layoutInflater, R.layout.home_page_title,parent,false);
            headerViewHolder = new HeaderViewHolder(homePageTitleBinding);
        }else {
            homePageItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.home_page_item,parent,false);
            homepageViewHolder = new HomepageViewHolder(homePageItemBinding);
        }
        return viewType==0?headerViewHolder:homepageViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each header bind reloads the banner and reattaches this adapter to every shortcut image;
        // onClick tells the images apart by view id.
        if (position == 0){
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            setBanner(headerViewHolder);
            headerViewHolder.titleBinding.ivHotSell.setOnClickListener(this);
            headerViewHolder.titleBinding.ivIntroduce.setOnClickListener(this);
            headerViewHolder.titleBinding.ivHotSell2.setOnClickListener(this);
            headerViewHolder.titleBinding.ivWelfare.setOnClickListener(this);
            headerViewHolder.titleBinding.ivYyxx.setOnClickListener(this);
            headerViewHolder.titleBinding.ivYyxx2.setOnClickListener(this);

        }else {
            HomepageViewHolder homepageViewHolder =(HomepageViewHolder) holder;
            // Position 1 maps to the first category because the header takes position 0.
            HomePage.ProductCatDTO productCatDTO = productCats.get(position-1);
            homepageViewHolder.homePageItemBinding.setData(productCatDTO);

            // A new vertical inner adapter is attached only when the category has products; an
            // empty or null list leaves the inner RecyclerView as it was.
            if (productCatDTO.productList != null && productCatDTO.productList.size()>0){
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                HomePageItemAdapter homePageItemAdapter = new HomePageItemAdapter(context,productCatDTO);
                homepageViewHolder.homePageItemBinding.rvContent.setLayoutManager(linearLayoutManager);
                homepageViewHolder.homePageItemBinding.rvContent.setAdapter(homePageItemAdapter);
            }
            // The listener is set on every bind and captures this row's category.
            homepageViewHolder.homePageItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
//                    (1=单品,2=多品,3=品牌,4=网址)
                    if (productCatDTO.hrefType==null){
                        return;
                    }
                    // hrefType is an Integer, and switching on a null Integer would throw, hence
                    // the early return above; type 4 and unknown values do nothing.
                    switch (productCatDTO.hrefType){
                        case 1://单品
                            // Titled with the category name and linked to the item page for
                            // productId.
                            Utils.startWeb(context,productCatDTO.name,"https://shop.example/app/index/item/"+productCatDTO.productId);
                            break;
                        case 2://多品
                            // Opens the goods tab (type 1) on the linked category, as a banner does.
                            Intent intent = new Intent();
                            intent.setClass(context,MainActivity.class);
                            intent.putExtra("type",1);
                            intent.putExtra("item",productCatDTO.productId);
                            context.startActivity(intent);
                            break;
                        case 3://品牌
                            Utils.startWeb(context,"品牌介绍","https://shop.example/app/index/brand");
                            break;
                        case 4://网址
                            break;
                    }
                }
            });
        }

    }

    /**
     * Called on every header bind; it resets the slides from homePage.banner and replaces the
     * image loader and the click listener.
     */
    private void setBanner(HeaderViewHolder headerViewHolder) {
        headerViewHolder.titleBinding.banner.setBannerData(homePage.banner);
        headerViewHolder.titleBinding.banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // model is the banner entry for this slide, so the list given to setBannerData
                // must hold BannerDTO objects.
                HomePage.BannerDTO bannerDTO = (HomePage.BannerDTO) model;
                ImageView imageView = (ImageView) view;
                // FIT_CENTER scales each image to fit inside the slide without cropping.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(context)
                        .load(bannerDTO.image)
                        .into(imageView);
            }
        });
        headerViewHolder.titleBinding.banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                HomePage.BannerDTO bannerDTO = (HomePage.BannerDTO) model;
                // Same null guard as the category rows, since switching on a null Integer throws.
                if (bannerDTO.type==null){
                    return;
                }
                switch (bannerDTO.type){
                    case 1://单品
                        // Reads hashid and productId from homePage.banner at the clicked position
                        // rather than from model, so position has to index that same list.
                        Utils.startWeb(context,homePage.banner.get(position).hashid,"https://shop.example/app/index/item/"+homePage.banner.get(position).productId);
                        break;
                    case 2://多品
                        Intent intent = new Intent();
                        intent.setClass(context,MainActivity.class);
                        intent.putExtra("type",1);
                        // Unlike category rows, the banner passes its own id rather than a product
                        // id as the item extra.
                        intent.putExtra("item",bannerDTO.id);
                        context.startActivity(intent);
                        break;
                    case 3://品牌
                        Utils.startWeb(context,"品牌介绍","https://shop.example/app/index/brand");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 5 categories give 6 rows, the header plus one per category; a null list gives
        // only the header.
        return productCats!=null?productCats.size()+1:1;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }


    class HeaderViewHolder extends RecyclerView.ViewHolder {
        HomePageTitleBinding titleBinding;
        public HeaderViewHolder(HomePageTitleBinding homePageTitleBinding) {
            super(homePageTitleBinding.getRoot());
            this.titleBinding = homePageTitleBinding;
        }
    }

    class HomepageViewHolder extends RecyclerView.ViewHolder{
        HomePageItemBinding homePageItemBinding;

        public HomepageViewHolder(HomePageItemBinding homePageItemBinding) {
            super(homePageItemBinding.getRoot());
            this.homePageItemBinding = homePageItemBinding;
        }
    }

    @Override
    public void onClick(View v) {
        // A request object is built on every click, although the two web page cases never send it.
        IWXAPI api = MyApplication.mWXapi;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        switch (v.getId()){
            case R.id.iv_hot_sell:
                //热销                     小程序原始ID
                req.userName = "YOUR_MINIPROGRAM_ID_1";
                //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.path = "/pages/lives/index";
                // 正式版:0，测试版:1，体验版:2
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                // sendReq asks the WeChat app to open the configured mini program page.
                api.sendReq(req);
                break;
            case R.id.iv_introduce:
                Utils.startWeb(v.getContext(),"品牌介绍","https://shop.example/app/index/brand");
                //介绍
                break;
            case R.id.iv_hot_sell2:
                //热销2                     小程序原始ID
                req.userName = "YOUR_MINIPROGRAM_ID_2";
                //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.path = "/pagesA/main/live/square/index";
                // 正式版:0，测试版:1，体验版:2
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
                break;
            // The welfare image opens the same brand page, with the same title, as the introduce
            // image.
            case R.id.iv_welfare:
                //福利
                Utils.startWeb(v.getContext(),"品牌介绍","https://shop.example/app/index/brand");
                break;
            // Unlike the hot-sell cases, the two live cases set only the mini program id and the
            // release type.
            case R.id.iv_yyxx:
                //直播                         小程序原始ID
                req.userName = "YOUR_MINIPROGRAM_ID_1";
                // 正式版:0，测试版:1，体验版:2
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
                break;
            case R.id.iv_yyxx2:
                //直播2                     小程序原始ID
                req.userName = "YOUR_MINIPROGRAM_ID_2";

                // 正式版:0，测试版:1，体验版:2
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
                break;
        }
    }
}
