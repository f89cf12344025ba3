/*
 * Shows the home page. A MainViewModel scoped to this fragment loads a HomePage, and each
 * delivered value rebuilds the home list and enables the help icon. Until the first value arrives,
 * the list has no adapter and the help icon has no click listener.
 */
package com.evmevex.yx.activity.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evmevex.yx.R;
import com.evmevex.yx.adapter.HomePageAdapter;
import com.evmevex.yx.bean.HomePage;
import com.evmevex.yx.databinding.MainFragmentBinding;
import com.evmevex.yx.utils.StatusBarUtil;
import com.evmevex.yx.utils.Utils;
import com.evmevex.yx.view.LoadingDialog;

public class MainFragment extends Fragment implements View.OnClickListener {

    private MainViewModel mViewModel;
    MainFragmentBinding binding;


    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarMode(getActivity(), true, R.color.c_ffffff);
        // ViewModelProvider keeps the same MainViewModel for this fragment when its view is
        // re-created, so the home page load in the constructor is not repeated on each
        // onCreateView.
        mViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        binding = DataBindingUtil.inflate(inflater, R.layout.main_fragment, container, false);
        binding.setVm(mViewModel);

        final Observer<HomePage> homePageObserver = new Observer<HomePage>() {
            @Override
            public void onChanged(HomePage homePage) {
                // Dismisses the loading dialog on every update, not just the first, before the
                // list is rebuilt.
                LoadingDialog.dismissLoading();
                setHomePage(homePage);
            }
        };

        mViewModel.getHomePage().observe(getViewLifecycleOwner(),homePageObserver);

        return binding.getRoot();
    }

    /**
     * Builds a new layout manager and adapter on every call, so each HomePage replaces the list
     * wholesale. The help listener is also set here, so it is absent until data has loaded.
     */
    private void setHomePage(HomePage homePage){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        HomePageAdapter adapter = new HomePageAdapter(getContext(), homePage);
        binding.rvHome.setLayoutManager(layoutManager);
        binding.rvHome.setAdapter(adapter);

        binding.ivHelp.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        // Only the help icon is handled; any other view id does nothing.
        switch (v.getId()){
            case R.id.iv_help:
                Utils.startWeb(getContext(), "帮助", "https://shop.example/app/index/help");
                break;
        }
    }
}
