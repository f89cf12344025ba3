/*
 * Holds message-centre data as LiveData and forwards loading and clearing to a MessageModel, which
 * reports back through MessageCallback. A successful load publishes the message and its num count,
 * and a successful clear triggers a fresh load. Three view-taking methods open the order, tips and
 * wallet message pages.
 */
package com.evmevex.yx.activity.ui.main;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evmevex.yx.bean.YYMessage;
import com.evmevex.yx.model.MessageModel;
import com.evmevex.yx.utils.Utils;

import java.util.HashMap;

public class MessageViewModel extends ViewModel {

    MutableLiveData<YYMessage> message;
    MutableLiveData<Integer> num ;

    /**
     * Starts at 0 when first requested, so observers see a count before any message has loaded.
     */
    public MutableLiveData<Integer> getNum() {
        if (num == null) {
            num = new MutableLiveData<>();
            num.setValue(0);
        }
        return num;
    }

    public void setNum(Integer num) {
        if (this.num == null){
            this.num = new MutableLiveData<>();}
        this.num.setValue(num);
    }

    public MutableLiveData<YYMessage> getMessage() {
        if (message == null){
            message = new MutableLiveData<>();
        }
        return message;
    }

    public void setMessage(YYMessage message) {
        if (this.message == null){
            this.message = new MutableLiveData<>();
        }
        // num is updated before the message is published, so an observer of message already finds
        // the matching count in num.
        setNum(message.num);
        this.message.setValue(message);
    }

    MessageCallback messageCallback = new MessageCallback() {
        @Override
        public void onSuccess(YYMessage yyMessage) {
            setMessage(yyMessage);
        }

        @Override
        public void onClearSuccess() {
            // After a clear, the messages are fetched again so observers get fresh data.
            loadMessage();
        }
    };

    /**
     * Created with the field initializers, before the constructor body, so loadMessage can use
     * it in the constructor.
     */
    MessageModel messageModel = new MessageModel(messageCallback);

    public interface MessageCallback {
        void onSuccess(YYMessage yyMessage);

        void onClearSuccess();
    }

    public MessageViewModel(){
        loadMessage();
    }

    public void loadMessage(){
        // Sends an empty parameter map to the model each time.
        messageModel.getMessage(new HashMap<>());
    }

    public void clearMessage(View view){
        messageModel.clearMessage();
    }

    public void orderMessage(View view){
        // Each of these three methods opens a fixed web page with its own title through
        // Utils.startWeb, using the clicked view's context.
        Utils.startWeb(view.getContext(),"订单消息","https://shop.example/app/index/msg/1");
    }
    public void tipsMessage(View view){
        Utils.startWeb(view.getContext(),"温馨提示","https://shop.example/app/index/msg/2");
    }
    public void walletMessage(View view){
        Utils.startWeb(view.getContext(),"钱包消息","https://shop.example/app/index/msg/3");
    }

}
