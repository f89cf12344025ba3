/*
 * Builds and immediately shows a full-screen popup with the agreement notice, where two coloured
 * spans open the registration and privacy pages in a web view. Accepting writes isFirstLogin=false
 * to the private "data" preferences and then closes the popup. Declining only closes it. The back
 * key is swallowed by the content view, so the popup closes only through its buttons or an outside
 * touch. The context must be an Activity, because show() anchors the popup to that Activity's
 * decor view.
 */
package com.evmevex.yx.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evmevex.yx.R;
import com.evmevex.yx.utils.Logger;
import com.evmevex.yx.utils.Utils;

/**用户协议、隐私协议
 */
public class UserAgreement  extends PopupWindow {
    Context context;
    private SharedPreferences sharedPreferences;

    public UserAgreement(Context context) {
        super(context);
        this.context = context;
        // Only the agree button uses these preferences; declining never touches them.
        sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        View view = LayoutInflater.from(context).inflate(R.layout.user_agreement, null); //设置主窗体
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The content view must be focusable in touch mode to receive the key events that the
        // back-key listener below depends on.
        this.getContentView().setFocusable(true);//设置当前view获取焦点
        this.getContentView().setFocusableInTouchMode(true);//表示当前控件可以触摸
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#33000000")));//给窗口设置背景 这里是半透明
        this.setFocusable(true);//设置焦点为可点击
        this.setOutsideTouchable(true);//设置自身窗口之外的部位是否可以触摸退出
        TextView tv_agreement = view.findViewById(R.id.tv_agreement);
        View tv_agree = view.findViewById(R.id.tv_agree);
        View tv_disagree = view.findViewById(R.id.tv_disagree);
        String agreementText = "感谢您使用壹燕心选APP!\n" +
                "为了更好地保障您的个人权益,在您使用我们的产品前，请务必审慎阅读《注册协议》与《隐私协议》，以帮助您了解我们对您的个人信息的收集/保存/使用/对外提供/保护等情况以及您享有的相关权利。" +
                "• 我们会遵循隐私政策收集、使用您的信息，但不会仅因您同意本隐私政策而采用强制捆绑的方式一揽子收集个人信息。\n\n" +
                "• 当您使用或开启相关功能或使用服务时，为实现功能、服务所必需，我们会收集、使用相关信息。除非是为实现基本业务功能或根据法律法规要求所必需的必要信息，您均可以拒绝提供且不影响其他功能或服务。我们将在隐私政策中逐项说明哪些是必要信息。\n\n" +
                "• 精确地理位置、摄像头、麦克风、相册权限，均不会默认开启，只有经过您的明示授权才会在为实现特定功能或服务时使用，您也可以撤回授权。";

        // Four spans go on this string: a clickable span and a colour span over each of the two
        // offset ranges, so each link is both tappable and tinted.
        SpannableString spannable = new SpannableString(agreementText);
        ClickableSpan registSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //处理点击逻辑
                Utils.startWeb(widget.getContext(), "注册协议", "https://agreement.example/app/index/regist_agreement");
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //处理点击逻辑
                Utils.startWeb(widget.getContext(), "隐私协议", "https://agreement.example/app/index/privacy_agreement");
            }
        };
        // 46-52 为《注册协议》，53-59 为《隐私协议》
        spannable.setSpan(registSpan, 46, 52, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Offsets 46-52 and 53-59 are character indices into agreementText; rewording the text
        // before them shifts both link ranges and the coloured ranges below.
        spannable.setSpan(privacySpan, 53, 59, 0);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#7FD0C9")),46,52, 0);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#7FD0C9")),53,59, 0);
        tv_agreement.setText(spannable);
        // The next call replaces this movement method, but LinkMovementMethod extends
        // ScrollingMovementMethod, so the long text still scrolls while the spans take taps.
        tv_agreement.setMovementMethod(ScrollingMovementMethod.getInstance());
        //响应点击事件的话必须设置以下方法
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());

        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply() writes in the background, so dismiss() runs without waiting for the flag
                // to reach disk.
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("isFirstLogin", false);
                edit.apply();
                dismiss();
            }
        });
        tv_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored flag is left as it was, so a decline records nothing.
                dismiss();
            }
        });
        this.getContentView().setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true for KEYCODE_BACK consumes both its down and up events, so the
                // back key never reaches the popup's own dismissal; every other key returns false
                // and passes on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    Logger.e("拦截返回事件");
                    return true;
                }
                return false;
            }
        });
        // Showing from the constructor means creating the object is enough to display it.
        show(); // 展示窗口
    }

    /**
     * The cast makes a non-Activity context throw ClassCastException; centre gravity with zero
     * offsets plus MATCH_PARENT sizes makes the popup cover the whole window.
     */
    public void show() {
        // 设置窗口展现在界面他的布局
        super.showAtLocation(((Activity) context).getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        // Button taps and outside touches all close through this override, which logs and then
        // delegates.
        Logger.e("bingdingdissmiss");
        super.dismiss();
    }
}
