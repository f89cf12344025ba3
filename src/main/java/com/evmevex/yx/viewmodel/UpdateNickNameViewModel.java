/*
 * Holds the edited nickname and the outcome of an update as lazily created LiveData. change checks
 * the entered name and then asks UpdateNickNameModel to save it. The model's callback flag is
 * posted into isSuccess for observers. oldNickName has to be set before change is called with a
 * non-empty name, because it is dereferenced for the comparison.
 */
package com.evmevex.yx.viewmodel;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evmevex.yx.model.UpdateNickNameModel;

public class UpdateNickNameViewModel extends ViewModel {

    MutableLiveData<String> nickName;

    private String oldNickName;
    private MutableLiveData<Boolean> isSuccess;


    UpdateNickNameModel model = new UpdateNickNameModel();



    public MutableLiveData<Boolean> getIsSuccess() {

        if(isSuccess == null){
            isSuccess = new MutableLiveData<>();
        }

        return isSuccess;
    }

    public void setIsSuccess(Boolean isSuccess) {

        if(this.isSuccess == null){
            this.isSuccess = new MutableLiveData<>();
        }
        this.isSuccess.setValue(isSuccess);
    }

    public String getOldNickName() {
        return oldNickName;
    }

    public void setOldNickName(String oldNickName) {
        this.oldNickName = oldNickName;
    }

    public MutableLiveData<String> getNickName() {

        if (nickName == null){
            nickName = new MutableLiveData<String>();
        }
        return nickName;
    }

    public void setNickName(String nickName) {
        if (this.nickName == null){
            this.nickName = new MutableLiveData<String>();
        }
        this.nickName.setValue(nickName);
    }

    public void change(View view){
        // TextUtils.isEmpty treats null and "" alike, so a LiveData that was never set also stops
        // here.
        if(TextUtils.isEmpty(getNickName().getValue())){
            Toast.makeText(view.getContext(), "昵称不能为空",Toast.LENGTH_SHORT).show();
            return;
        }

        // The comparison is exact, so a change only in letter case or surrounding spaces counts as
        // a new name.
        if (oldNickName.equals(getNickName().getValue())){
            Toast.makeText(view.getContext(), "新的昵称不能与旧昵称相同",Toast.LENGTH_SHORT).show();
            return;
        }
        model.changeInformation(getNickName().getValue(), new ICallback() {
            @Override
            public void onSuccess(boolean isSuccess) {
                // setValue runs on the main thread only, so the model is expected to call back
                // there.
                setIsSuccess(isSuccess);
            }
        });
    }


    public interface ICallback{
        void onSuccess(boolean isSuccess);
    }

}
