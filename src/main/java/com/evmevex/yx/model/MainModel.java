/*
 * Fetches the home page data through the shared NetWorkManager and hands the HomePage payload to
 * the caller's MainCallBack, on the main thread where NetWorkManager.request delivers results.
 */
package com.evmevex.yx.model;

import com.evmevex.yx.activity.ui.main.MainViewModel;
import com.evmevex.yx.bean.HomePage;
import com.evmevex.yx.bean.Result;
import com.evmevex.yx.service.NetWorkManager;
import com.evmevex.yx.service.ResponseCallBack;

/**
 * @Description: 首页数据请求
 */
public class MainModel {

    public void getHomePage(MainViewModel.MainCallBack callBack) {
        NetWorkManager.getInstance().getHomePage(new ResponseCallBack<Result<HomePage>>() {
            @Override
            public void onSuccess(Result<HomePage> result) {
                // Only statusCode 200 reaches the caller; other codes and transport failures
                // produce no callback, so the caller cannot wait on one.
                if (result.statusCode == 200) {
                    callBack.onSuccess(result.data);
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
