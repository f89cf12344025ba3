package com.evmevex.yx;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evmevex.yx.service.NetWorkManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.ShopServer;

/**
 * Starts the stand-in backend once per Robolectric sandbox, points the app's base URLs at it, and waits for
 * replies that the app delivers on the main looper.
 */
public final class TestSupport {
    /**
     * One server per sandbox, as the class comment says. Port 0 takes any free port. The base URLs
     * go into system properties only on this first start, so they must keep pointing at this
     * address.
     */
    private static ShopServer server;

    public static ShopServer server() {
        if (server == null) {
            server = start(0);
            System.setProperty("yx.api.url", server.url());
            System.setProperty("yx.wx.url", server.url() + "sns/");
        }
        return server;
    }

    /** A backend in its seeded state at the same address, and no logged-in user in the app. */
    public static void freshBackend() {
        if (server != null) {
            server.stop();
            // Restarts on the old port, so the URLs already set in the system properties stay
            // right for the new, freshly seeded server.
            server = start(java.net.URI.create(server.url()).getPort());
        }
        server();
        // The new server starts with no tokens, so a token kept from the old one would only be
        // refused.
        NetWorkManager.getInstance().token = null;
    }

    private static ShopServer start(int port) {
        try {
            return ShopServer.start(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (network replies arrive from io threads). */
    public static void await(java.util.function.BooleanSupplier done) {
        // 15 s measured with nanoTime, which does not jump with the wall clock.
        long end = System.nanoTime() + 15_000_000_000L;
        while (true) {
            // Idles before the check, so replies already posted to the main looper are seen in
            // this round.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                fail("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static android.widget.PopupWindow latestPopup() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Logs a seeded phone in over HTTP the way the login screen does and hands its token to the app. */
    public static String login(String phone) throws IOException {
        OkHttpClient client = new OkHttpClient();
        String url = server().url() + "api/app/serve/";
        // The reply is not read; the code comes from the server itself, since the SMS is only a
        // log line.
        client.newCall(new Request.Builder().url(url + "sendCode?phone=" + phone).build()).execute().close();
        Request check = new Request.Builder().url(url + "checkCode?phone=" + phone + "&code=" + server.codeFor(phone))
                .post(RequestBody.create(null, new byte[0])).build();
        String body = client.newCall(check).execute().body().string();
        JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
        // The token sits under data as well because checkCode's login reply carries the UserInfo
        // form.
        String token = reply.getAsJsonObject("data").get("token").getAsString();
        NetWorkManager.getInstance().token = token;
        return token;
    }
}
