/*
 * Receives responses from the WeChat Open SDK. Every launch or new intent is passed to the shared
 * IWXAPI held in MyApplication, which calls onReq or onResp on this activity. onResp logs each
 * response, then closes the screen for mini-program launch and message-send replies. It then
 * switches on the error code: denial and cancel show a toast and close the screen, and a
 * successful login authorization closes it and opens LoginActivity with the returned code under
 * "code".
 */
package com.evmevex.yx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.evmevex.yx.MyApplication;
import com.evmevex.yx.activity.LoginActivity;
import com.evmevex.yx.utils.Logger;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.mWXapi.handleIntent(getIntent(),this);
        Logger.e("onCreate");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.e("onResume");
    }

    @Override
    public void onReq(BaseReq req) {
        // Incoming requests are only logged, and the activity stays open.
        Logger.e("onReq: 错误码"+req.getType());
    }



    @Override
    public void onResp(BaseResp resp) {
        Logger.e("onResp:type "+resp.getType());
        Logger.e("onResp: "+resp.errStr);
        Logger.e("onResp: 错误码"+resp.errCode);
        // finish does not return, so the switch below still runs for these response types as well.
        if(resp.getType()==ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM||resp.getType()==ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
            finish();
        }
        // Any other code (a failed send, say) closes the screen too.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //用户拒绝授权
                Toast.makeText(this, "用户拒绝授权登录",Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "用户取消授权登录",Toast.LENGTH_SHORT).show();
                finish();
                //用户取消
                break;
            case BaseResp.ErrCode.ERR_OK:
                //用户同意
                // only auth responses carry a login code
                if (!(resp instanceof SendAuth.Resp)) {
                    break;
                }
                String code = ((SendAuth.Resp)resp).code;
                Logger.d("code received");
                // finish only marks the activity to close, so the intent below is still built and
                // LoginActivity still starts.
                finish();
                Intent intent = new Intent(WXEntryActivity.this, LoginActivity.class);
                intent.putExtra("code",code);
                startActivity(intent);
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see this newest response rather
        // than the one from onCreate.
        setIntent(intent);
        MyApplication.mWXapi.handleIntent(intent,this);

    }
}
