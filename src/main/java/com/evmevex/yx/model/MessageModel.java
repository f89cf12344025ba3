/*
 * Loads and clears the message list over the shared NetWorkManager and reports to the
 * MessageCallback given at construction. Both requests run on an io thread and answer on the main
 * thread, and only statusCode 200 leads to onSuccess or onClearSuccess.
 */
package com.evmevex.yx.model;

import com.evmevex.yx.activity.ui.main.MessageViewModel;
import com.evmevex.yx.bean.Result;
import com.evmevex.yx.bean.YYMessage;
import com.evmevex.yx.service.NetWorkManager;
import com.evmevex.yx.service.ResponseCallBack;

import java.util.Map;

/**
 * @Description: 消息列表请求
 */
public class MessageModel {

    /**
     * Set once in the constructor and dereferenced by both getMessage and clearMessage when their
     * responses arrive, so it must not be null.
     */
    private MessageViewModel.MessageCallback callback;

    public MessageModel(MessageViewModel.MessageCallback callback) {
        this.callback = callback;
    }

    //获取消息列表
    public void getMessage(Map<String, String> map) {
        // The map goes to the API call unchanged; this class adds no keys of its own.
        NetWorkManager.getInstance().getMessage(map, new ResponseCallBack<Result<YYMessage>>() {
            @Override
            public void onSuccess(Result<YYMessage> result) {
                if (result.statusCode == 200) {
                    callback.onSuccess(result.data);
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

    //清空消息列表
    public void clearMessage() {
        NetWorkManager.getInstance().clearMessage(new ResponseCallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                // The raw Result carries no payload here, so success is signalled by the status
                // code alone.
                if (result.statusCode == 200) {
                    callback.onClearSuccess();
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
