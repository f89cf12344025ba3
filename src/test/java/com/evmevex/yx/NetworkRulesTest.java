/*
 * Tests NetWorkManager and its BaseObserver against the TestSupport backend: that getMine and
 * uploadLocal carry the token once set, that a refusal still arrives as a result, and which
 * message each failure yields. call hands a fresh Reply to a NetWorkManager method and waits until
 * the reply holds a result or a failure. failureFor bypasses the network and calls
 * BaseObserver.onError directly, so each exception type can be mapped to its message.
 */
package com.evmevex.yx;

import static com.evmevex.yx.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evmevex.yx.bean.Result;
import com.evmevex.yx.bean.User;
import com.evmevex.yx.bean.WechatPayInfo;
import com.evmevex.yx.service.BaseObserver;
import com.evmevex.yx.service.NetWorkManager;
import com.evmevex.yx.service.ResponseCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.function.Consumer;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** The network rules the screens rest on (token header, error messages, replies with a refusal). */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    /** What BaseObserver hands to the app's callback. */
    private static class Reply<T> implements ResponseCallBack<T> {
        /**
         * result is filled by onSuccess, failure by onFail, and inProgress flips between
         * startProgress and cancelProgress.
         */
        T result;
        String failure;
        boolean inProgress;

        @Override
        public void onSuccess(T t) {
            result = t;
        }

        @Override
        public void onFail(String message) {
            failure = message;
        }

        @Override
        public void startProgress() {
            inProgress = true;
        }

        @Override
        public void cancelProgress() {
            inProgress = false;
        }
    }

    @Before
    public void setUp() {
        TestSupport.freshBackend();
    }

    private static <T> Reply<T> call(Consumer<Reply<T>> request) {
        Reply<T> reply = new Reply<>();
        request.accept(reply);
        // The request answers asynchronously, so the wait ends as soon as either callback has
        // stored something.
        await(() -> reply.result != null || reply.failure != null);
        return reply;
    }

    private static Reply<Result<User>> mine() {
        return call(r -> NetWorkManager.getInstance().getMine(r));
    }

    private static Reply<Result> upload() {
        RequestBody photo = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "head.png", RequestBody.create(MediaType.parse("image/*"), new byte[]{1, 2, 3}))
                .build();
        return call(r -> NetWorkManager.getInstance().uploadLocal(photo, r));
    }

    @Test
    public void bothClientsSendTheTokenOnceItIsSetAndRefusalsStillReachTheApp() throws IOException {
        // Without a token the refusal still arrives through onSuccess as a result with status code
        // 401 and the expiry message, for both the plain request and the upload.
        Reply<Result<User>> anonymous = mine();
        assertEquals(401, anonymous.result.statusCode);
        assertEquals("登录已过期，请重新登录", anonymous.result.msg);
        assertEquals(401, upload().result.statusCode);

        // After login both calls return 200, and the upload's data is a URL under the test
        // server's uploads/ path.
        TestSupport.login("13800000003");
        Reply<Result<User>> me = mine();
        assertEquals(200, me.result.statusCode);
        assertEquals("小张", me.result.data.user.nickName);
        Reply<Result> uploaded = upload();
        assertEquals(200, uploaded.result.statusCode);
        assertTrue(String.valueOf(uploaded.result.data).startsWith(TestSupport.server().url() + "uploads/"));
    }

    @Test
    public void failuresBecomeTheObserversMessages() {
        // An unknown path ends in the not-found message, and the progress flag is false again
        // afterwards, so cancelProgress ran after startProgress.
        Reply<Result<WechatPayInfo>> missing =
                call(r -> NetWorkManager.getInstance().wechatPay("api/app/none/", new HashMap<>(), r));
        assertEquals("请求地址不存在", missing.failure);
        assertFalse(missing.inProgress);
        // With the server stopped the request cannot connect; freshBackend brings one back for
        // anything that follows.
        TestSupport.server().stop();
        assertEquals("网络连接超时，请重试", mine().failure);
        TestSupport.freshBackend();

        // HTTP 504 and 500 give different messages; a plain IOException falls through to "error"
        // followed by its own message, so "broken" becomes "errorbroken".
        assertEquals("请求超时，请稍后重试", failureFor(new SocketTimeoutException("timeout")));
        assertEquals("安全证书异常", failureFor(new SSLHandshakeException("bad certificate")));
        assertEquals("网络异常，请检查你的网络状态", failureFor(httpError(504)));
        assertEquals("请求失败", failureFor(httpError(500)));
        assertEquals("域名解析失败", failureFor(new UnknownHostException("shop.example")));
        assertEquals("errorbroken", failureFor(new IOException("broken")));
    }

    private static HttpException httpError(int code) {
        // Response.error needs a body; an empty body with no media type is enough here.
        return new HttpException(Response.error(code, ResponseBody.create(null, "")));
    }

    /** The way a failed request of NetWorkManager ends: its BaseObserver gets the error. */
    private static String failureFor(Throwable error) {
        Reply<Object> reply = new Reply<>();
        // The observer is built around the reply just as a request's would be, and onError alone
        // decides the message.
        new BaseObserver<>(reply).onError(error);
        return reply.failure;
    }
}
