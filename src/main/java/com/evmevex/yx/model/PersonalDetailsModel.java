/*
 * Loads the user's personal details and replaces the avatar in two chained requests: a multipart
 * upload of the picked image, then a profile update with the address the server returns, after
 * which the details are fetched again. getPersonalDetails stores the callback that this chain
 * reuses, so it has to run before upload. Every outcome of the chain that reaches a callback
 * dismisses the global LoadingDialog, and errors in the chain are shown as a Toast.
 */
package com.evmevex.yx.model;

import android.text.TextUtils;
import android.widget.Toast;

import com.evmevex.yx.MyApplication;
import com.evmevex.yx.bean.PersonalDetails;
import com.evmevex.yx.bean.Result;
import com.evmevex.yx.service.NetWorkManager;
import com.evmevex.yx.service.ResponseCallBack;
import com.evmevex.yx.view.LoadingDialog;
import com.evmevex.yx.viewmodel.PersonalDetailsViewModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @Description: 个人资料请求：获取资料，上传头像并保存
 */
public class PersonalDetailsModel {

    /**
     * Assigned in getPersonalDetails and reused by changeAvatar to deliver the refreshed details.
     */
    private PersonalDetailsViewModel.Callback callback;

    //获取个人详情
    public void getPersonalDetails(PersonalDetailsViewModel.Callback callback) {
        this.callback = callback;
        NetWorkManager.getInstance().getPersonalDetails(new ResponseCallBack<Result<PersonalDetails>>() {
            @Override
            public void onSuccess(Result<PersonalDetails> result) {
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

    //上传头像（表单字段file），成功后保存新头像地址
    public void upload(String path) {
        // For a null or empty path only the loading dialog is dismissed and no request is made.
        if (TextUtils.isEmpty(path)) {
            LoadingDialog.dismissLoading();
            return;
        }
        File file = new File(path);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        // Goes through uploadApi, whose client has the UploadInterceptor rather than the logging
        // one.
        NetWorkManager.getInstance().uploadLocal(requestBody, new ResponseCallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                if (result.statusCode == 200) {
                    // result.data is untyped here, so String.valueOf turns it into the address
                    // string; a null data becomes the text null.
                    changeAvatar(String.valueOf(result.data));
                } else {
                    // A non-200 upload ends the chain, so the dialog is closed here and the
                    // server's msg is shown.
                    LoadingDialog.dismissLoading();
                    Toast.makeText(MyApplication.getContext(), result.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String message) {
                LoadingDialog.dismissLoading();
                Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void startProgress() {

            }

            @Override
            public void cancelProgress() {

            }
        });
    }

    //保存新头像，成功后重新获取个人详情交给回调
    private void changeAvatar(String avatarUrl) {
        // Only the avatar_url key is sent in this update.
        Map<String, String> map = new HashMap<>();
        map.put("avatar_url", avatarUrl);
        NetWorkManager.getInstance().changeInformation(map, new ResponseCallBack<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                // The dialog closes before the status is checked, so the refresh below runs
                // without it.
                LoadingDialog.dismissLoading();
                if (result.statusCode == 200) {
                    // Refetching hands fresh details to the callback stored earlier, reassigning
                    // this.callback to the same value.
                    getPersonalDetails(callback);
                } else {
                    Toast.makeText(MyApplication.getContext(), result.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String message) {
                LoadingDialog.dismissLoading();
                Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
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
