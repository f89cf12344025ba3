/*
 * Loads the home page once, when the view model is constructed, and exposes it as lazily created
 * LiveData that the MainModel callback fills.
 */
package com.evmevex.yx.activity.ui.main;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evmevex.yx.bean.HomePage;
import com.evmevex.yx.model.MainModel;
import com.evmevex.yx.view.HomeWindow;

public class MainViewModel extends ViewModel {

    MutableLiveData<HomePage> homePage;

    public MutableLiveData<HomePage> getHomePage() {
        if (homePage == null) {
            homePage = new MutableLiveData<>();
        }
        return homePage;
    }

    public void setHomePage(HomePage homePage) {
        if (this.homePage == null){
            this.homePage = new MutableLiveData<>();
        }
        this.homePage.setValue(homePage);
    }

    /**
     * Routes MainModel's success result into setHomePage, which publishes it to observers.
     */
    private MainCallBack callBack = new MainCallBack() {
        @Override
        public void onSuccess(HomePage homePage) {
            setHomePage(homePage);
        }
    };

    public interface MainCallBack{
        void onSuccess(HomePage homePage);
    }

    MainModel mainModel;

    public MainViewModel(){
        mainModel = new MainModel();
        mainModel.getHomePage(callBack);
    }

    public void showSweep(View view){
        // Opens a HomeWindow built with the clicked view's context; the instance is not kept.
        new HomeWindow(view.getContext());

    }



}
