/*
 * Builds the goods screen. It reads an optional "item" argument, hands it to a GoodsViewModel it
 * creates itself, and wires that view model's LiveData into two RecyclerViews and a type label.
 * The product-type list is refreshed in place through its adapter. Each new product or coupon
 * value replaces the goods list adapter outright. All observers are tied to the view lifecycle, so
 * updates stop once the view is destroyed.
 */
package com.evmevex.yx.activity.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evmevex.yx.R;
import com.evmevex.yx.adapter.GoodsItemAdapter;
import com.evmevex.yx.adapter.ProductTypeItemAdapter;
import com.evmevex.yx.bean.Coupon;
import com.evmevex.yx.bean.Product;
import com.evmevex.yx.bean.ProductType;
import com.evmevex.yx.databinding.GoodsFragmentBinding;
import com.evmevex.yx.utils.Logger;
import com.evmevex.yx.utils.StatusBarUtil;

import java.util.List;

public class GoodsFragment extends Fragment {

    private GoodsViewModel mViewModel;
    /**
     * Stays -1 when there are no arguments or no "item" key, and is passed to the view model
     * constructor.
     */
    int item = -1;
    GoodsFragmentBinding goodsFragmentBinding;
    ProductTypeItemAdapter adapter;
    GoodsItemAdapter goodsItemAdapter;
    public static GoodsFragment newInstance() {
        Logger.e("create goods");
        return new GoodsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarMode(getActivity(), true, R.color.c_ffffff);
        if (getArguments() != null) {
            item = getArguments().getInt("item", -1);
            Logger.e("item="+item);
        }
        goodsFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.goods_fragment, container, false);
        // Created directly rather than through a ViewModelProvider, so each onCreateView builds a
        // fresh view model whose constructor asks for the product types of item again.
        mViewModel = new GoodsViewModel(item);
        // getProductTypes creates the productTypes LiveData if needed. This must happen before the
        // observe call below, which reads the field directly and would throw on null.
        adapter = new ProductTypeItemAdapter(mViewModel.getProductTypes().getValue(), getActivity(), mViewModel);
        Observer<List<ProductType>> observer = new Observer<List<ProductType>>() {
            @Override
            public void onChanged(List<ProductType> productTypes) {
                // The same adapter is kept and only its list is swapped; notifyDataSetChanged
                // redraws every row because no finer change is known.
                adapter.setProductTypes(productTypes);
                adapter.notifyDataSetChanged();
            }
        };


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        goodsFragmentBinding.rvGoodsType.setLayoutManager(linearLayoutManager);
        goodsFragmentBinding.rvGoodsType.setAdapter(adapter);
        mViewModel.productTypes.observe(getViewLifecycleOwner(),observer);

        goodsFragmentBinding.setGoodsVM(mViewModel);
        LinearLayoutManager goodsLayoutManger = new LinearLayoutManager(getContext());

        // Starts with neither product nor coupon, so the goods list has an adapter before any data
        // arrives.
        goodsItemAdapter = new GoodsItemAdapter(getActivity(), null, null);

        goodsFragmentBinding.rvGoods.setLayoutManager(goodsLayoutManger);
        goodsFragmentBinding.rvGoods.setAdapter(goodsItemAdapter);

        Observer<Product> productObserver = new Observer<Product>() {
            @Override
            public void onChanged(Product product) {
                // Each product value gets a brand-new adapter with the coupon slot null, and the
                // coupon observer below does the reverse, so whichever value arrived last decides
                // what the list shows.
                goodsItemAdapter = new GoodsItemAdapter(getActivity(), product, null);
                goodsFragmentBinding.rvGoods.setAdapter(goodsItemAdapter);
            }
        };
        Observer<Coupon> couponObserver = new Observer<Coupon>() {
            @Override
            public void onChanged(Coupon coupon) {
                goodsItemAdapter = new GoodsItemAdapter(getActivity(), null, coupon);
                goodsFragmentBinding.rvGoods.setAdapter(goodsItemAdapter);
            }
        };

        mViewModel.getProduct().observe(getViewLifecycleOwner(),productObserver);
        mViewModel.getCouponM().observe(getViewLifecycleOwner(),couponObserver);

        Observer<String> goodsTypeObserver = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Mirrors the view model's goods_type text into the header label.
                goodsFragmentBinding.tvType.setText(s);
            }
        };
        mViewModel.getGoods_type().observe(getViewLifecycleOwner(),goodsTypeObserver);



        return goodsFragmentBinding.getRoot();
    }



    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
