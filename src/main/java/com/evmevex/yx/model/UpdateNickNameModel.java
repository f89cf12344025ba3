/*
 * Saves a new nickname by sending nick_name to the profile-update endpoint, and reduces the
 * outcome to one boolean for the caller's ICallback.
 */
package com.evmevex.yx.model;

import com.evmevex.yx.bean.Result;
import com.evmevex.yx.service.NetWorkManager;
import com.evmevex.yx.service.ResponseCallBack;
import com.evmevex.yx.viewmodel.UpdateNickNameViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 修改昵称请求
 */
public class UpdateNickNameModel {

    public void changeInformation(String nickName, UpdateNickNameViewModel.ICallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("nick_name", nickName);
        NetWorkManager.getInstance().changeInformation(map, new ResponseCallBack<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                // true only for statusCode 200; any other code gives false, and the server's msg
                // is not passed on.
                callback.onSuccess(result.statusCode == 200);
            }

            @Override
            public void onFail(String message) {
                // A failed request also reports false, through the same onSuccess method.
                callback.onSuccess(false);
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
