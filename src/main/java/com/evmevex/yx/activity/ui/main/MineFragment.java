/*
 * Shows the user's profile page. A MineViewModel built on the application loads a User, and each
 * value fills in the name, level plate and avatar. It then rebuilds the business-centre and
 * order-centre grids for the user's level. The fragment also implements CustomAdapt so
 * AndroidAutoSize scales this page from a 729 dp design height instead of width.
 */
package com.evmevex.yx.activity.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evmevex.yx.MyApplication;
import com.evmevex.yx.R;
import com.evmevex.yx.adapter.BusinessCenterAdapter;
import com.evmevex.yx.bean.BusinessItem;
import com.evmevex.yx.bean.User;
import com.evmevex.yx.databinding.MineFragmentBinding;
import com.evmevex.yx.utils.StatusBarUtil;
import com.evmevex.yx.utils.Utils;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class MineFragment extends Fragment implements CustomAdapt {

    private MineViewModel mViewModel;
    MineFragmentBinding dataBinding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarMode(getActivity(), true, R.color.mine_bg);


        dataBinding = DataBindingUtil.inflate(inflater, R.layout.mine_fragment, container, false);
        // Requires the host activity's Application to be MyApplication, otherwise the cast fails.
        mViewModel = new MineViewModel((MyApplication) getActivity().getApplication());

        Observer<User> userObserver = new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // A levelId above 5, for example 6, hides the business-centre section.
                if (user.user.levelId>5)
                    dataBinding.llBusinessCenter.setVisibility(View.GONE);
                dataBinding.setViewModel(mViewModel);
                // Falls back to nickName when name is null or empty.
                if(TextUtils.isEmpty(user.user.name))
                    dataBinding.tvName.setText(user.user.nickName);
                else {
                    dataBinding.tvName.setText(user.user.name);
                }
                dataBinding.tvNameplate.setText(user.user.level.name);
                // The avatar is circle-cropped and cached on disk in all forms; the default head
                // image is shown if loading fails.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.error(R.mipmap.default_head);
                requestOptions.transform(new CircleCrop());
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(getActivity()).load(user.user.avatarUrl).apply(requestOptions).into(dataBinding.ivProfile);
                initCurrentPage(user);
            }
        };
        mViewModel.getUser().observe(getViewLifecycleOwner(),userObserver);

        return dataBinding.getRoot();
    }


    /**
     * Called from the user observer. levelId is read from the view model's current user, which at
     * that point is the value the observer was just handed.
     */
    private void initCurrentPage(User user){
        // Both grids use four columns.
        GridLayoutManager businessCenterLayout = new GridLayoutManager(getActivity(), 4);
        GridLayoutManager ordersCenterLayout = new GridLayoutManager(getActivity(), 4);
        dataBinding.rvBusinessCenter.setLayoutManager(businessCenterLayout);
        dataBinding.rvOrdersCenter.setLayoutManager(ordersCenterLayout);

        dataBinding.rvBusinessCenter.setAdapter(new BusinessCenterAdapter(Utils.getBusinessItems(mViewModel.getUser().getValue().user.levelId),getContext()));

        List<BusinessItem> orderItems = Utils.getOrderCenter(mViewModel.getUser().getValue().user.levelId);
        //订单中心
        //1=我的订单，2=云仓单，3=代理单，4=零售单
        if (orderItems.size()==4){
            orderItems.get(0).setMessageCount(user.selfNum);
            orderItems.get(1).setMessageCount(user.cloudNum);
            orderItems.get(2).setMessageCount(user.agentNum);
            orderItems.get(3).setMessageCount(user.retailNum);
        }

        dataBinding.rvOrdersCenter.setAdapter(new BusinessCenterAdapter(orderItems,getContext()));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public float getSizeInDp() {
        // Because isBaseOnWidth is false, AndroidAutoSize treats this 729 as the design height in
        // dp and scales the page by screen height.
        return 729;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

}
