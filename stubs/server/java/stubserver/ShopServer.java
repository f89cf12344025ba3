/*
 * handle is synchronized, so requests run one at a time over shared maps and the seed lists, which
 * they also change. Each request is read, its form body merged into the query parameters, and then
 * it is given a file, the payment page, or a route() reply serialized with nulls kept. route()
 * answers public routes first and token routes only after the token resolves to a user. Links in
 * replies use the client's Host header, so they point at whichever address the client used.
 */
package stubserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Stand-in of the shop's backend (the routes of the app's service/API.java) and of WeChat's sns API
 * (service/WXAPI.java, under /sns/) for runs and tests; neither real service can be reached here.
 * It is no copy of either: it keeps users, tokens, SMS codes, news, carts, orders and uploads in
 * memory, seeded from shop-data.json on the classpath, and computes each reply from that state and
 * the request. The SMS is its log line "[SMS] phone code". Replies follow the app's bean/Result
 * envelope with HTTP 200 also for refusals (statusCode 400, or 401 for an unknown or expired
 * token); unknown paths get HTTP 404. Images without an http address (img/...), uploads and the
 * invite QR codes are served by the stand-in itself.
 * Start: {@code ShopServer.start(0)} in tests, {@code main [port]} for runs (default 8080).
 */
public final class ShopServer {

    static final Gson OUT = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Gson SEED = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    static final Pattern PAY = Pattern.compile("api/app/(pay|coupon_pay|bond_pay)/wechatPay");
    static final Pattern PHONE = Pattern.compile("1\\d{10}");
    /** Routes that answer for the user of the Authorization token (besides the pay routes). */
    static final List<String> USER_ROUTES = Arrays.asList("api/app/serve/saveSuperior", "api/app/my/index",
            "api/app/my/information", "api/app/my/changeInformation", "api/upload/uploadLocal",
            "api/app/my/userShare", "api/app/index/index", "api/app/product/productList", "api/app/news/index",
            "api/app/news/clean", "api/app/serve/barData");

    // ---- seed / state, field names as in shop-data.json ----
    static class Data {
        AppEdition app; String inviteUrl; WechatPay wechatPay; int perPage; int newUserLevel;
        int tokenHours; int homeProducts;
        List<Level> levels; List<ActivityType> activityTypes; List<Usr> users; List<Banner> banners;
        List<Category> categories; List<Prod> products; List<CouponRec> coupons;
        List<News> news; List<Cart> carts; List<Order> orders;
    }
    static class AppEdition { String edition, content, path; }
    static class WechatPay { String appId, key, signType; }
    static class Level { int id; String name; BigDecimal discount; }
    static class ActivityType { int id; String identification; }
    static class Usr {
        int id, gender, levelId, superiorId; String phone, name, nickName, avatarUrl, code, wechatCode, openid;
    }
    static class Banner { int id, type, productId; String image; }
    static class Category { int id, styleType, hrefType, productId, isCoupon; String name, image; }
    static class Prod { int id, catId, stock; String name, image; BigDecimal marketPrice; List<Integer> activities; }
    static class CouponRec { int id, type; String amount, name, price; }
    static class News { int id, userId, type; String title, content, createdAt; boolean read; }
    static class Cart { int userId, productId, quantity; }
    static class Order { int id, userId; String route, kind, status; BigDecimal amount; }

    private final Data data;
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new HashMap<>();          // phone -> code
    private final Map<String, Object[]> tokens = new HashMap<>();          // token -> {user, expiry ms}
    private final Map<String, String> wxTokens = new HashMap<>();          // access_token -> openid
    private final Map<String, String[]> wxProfiles = new HashMap<>();      // openid -> {nick, avatar} of getToken
    private final Map<String, byte[]> uploads = new HashMap<>();           // file name -> bytes

    private ShopServer(int port) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop-data.json")) {
            data = SEED.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        }
        for (Usr u : data.users) {
            if (u.wechatCode != null) u.openid = openidFor(u.wechatCode);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    /** The app's API base, "http://localhost:PORT/"; the sns stand-in is url() + "sns/". */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The code the last sendCode for this phone 'texted' (null if none is pending). */
    public synchronized String codeFor(String phone) {
        return smsCodes.get(phone);
    }

    /** The openid the sns stand-in derives from a WeChat auth code. */
    public static String openidFor(String code) {
        return "o" + Base64.getUrlEncoder().withoutPadding().encodeToString(sha256("openid:" + code)).substring(0, 27);
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ShopServer (stand-in of the shop backend) at " + server.url()
                + " , WeChat sns stand-in at " + server.url() + "sns/");
    }

    // ---- dispatch ----
    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                q.putAll(params(new String(body, StandardCharsets.UTF_8)));
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host + "/" : url();
            if (path.startsWith("img/") || path.startsWith("qrcode/") || path.startsWith("uploads/")) {
                serveFile(ex, path);
                return;
            }
            if (path.equals("pay/alipay")) {
                send(ex, 200, "text/html; charset=utf-8", ("<html><body><h3>支付宝支付（模拟）</h3><p>订单 "
                        + esc(q.get("id")) + "，金额 ¥" + esc(q.get("amount")) + "</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object reply = route(path, q, body, auth(ex), base);
            if (reply == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", OUT.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(String path, Map<String, String> q, byte[] body, String token, String base) {
        switch (path) {
            // Only code is read here; WeChat's real endpoint also requires appid, secret and
            // grant_type=authorization_code, and refuses a request without them.
            case "sns/oauth2/access_token": return wxAccessToken(q.get("code"));
            case "sns/userinfo": return wxUserInfo(q.get("access_token"), q.get("openid"), base);
            case "api/app/serve/sendCode": return sendCode(q.get("phone"));
            case "api/app/serve/checkCode": return checkCode(q.get("phone"), q.get("code"));
            case "api/app/serve/savePhone": return savePhone(q.get("phone"), q.get("code"), q.get("openid"));
            case "api/app/serve/getToken": return wxLogin(q);
            case "api/app/serve/getSuperior": return getSuperior(q.get("code"), base);
            case "api/app/product/productCat": return productCat();
            case "api/app/coupon/couponList": return ok(obj("data", data.coupons));
            case "api/app/serve/toUpdate":
                return ok(obj("edition", data.app.edition, "content", data.app.content, "path", data.app.path));
            default:
        }
        if (!PAY.matcher(path).matches() && !USER_ROUTES.contains(path)) return null;
        Usr me = userByToken(token);
        if (me == null) return fail(401, "登录已过期，请重新登录");
        Matcher pay = PAY.matcher(path);
        if (pay.matches()) return pay(me, pay.group(1), q, base);
        switch (path) {
            case "api/app/serve/saveSuperior": return saveSuperior(me, q.get("code"));
            case "api/app/my/index": return mine(me, base);
            case "api/app/my/information":
                return ok(obj("id", me.id, "nick_name", me.nickName, "avatar_url", abs(base, me.avatarUrl),
                        "gender", me.gender, "phone", me.phone, "code", me.code, "status", 1,
                        "hashid", hashid(me.id), "status_name", "live"));
            case "api/app/my/changeInformation": return changeInformation(me, q);
            case "api/upload/uploadLocal": return upload(body, base);
            case "api/app/my/userShare":
                return ok(obj("avatar_url", abs(base, me.avatarUrl), "nick_name", display(me),
                        "qrcode", base + "qrcode/" + me.code + ".png"));
            case "api/app/index/index": return home(me, base);
            case "api/app/product/productList": return productList(me, q, base);
            case "api/app/news/index": return news(me, q, base);
            case "api/app/news/clean":
                data.news.removeIf(n -> n.userId == me.id);
                return ok(null);
            case "api/app/serve/barData": {
                int cars = 0;
                for (Cart c : data.carts) if (c.userId == me.id) cars += c.quantity;
                return ok(obj("news_num", unread(me, 0), "car_num", cars));
            }
            default: return null;
        }
    }

    // ---- login ----
    private Object sendCode(String phone) {
        if (phone == null || !PHONE.matcher(phone).matches()) return fail(400, "请输入正确的11位手机号码");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[SMS] " + phone + " 验证码 " + code);
        return ok(null, "验证码已发送");
    }

    private boolean takeCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    private Object checkCode(String phone, String code) {
        if (!takeCode(phone, code)) return fail(400, "验证码错误或已失效");
        Usr u = userBy(x -> phone.equals(x.phone));
        if (u == null) u = newUser(phone, null, null);
        return loggedIn(u, true);
    }

    private Object savePhone(String phone, String code, String openid) {
        if (openid == null || openid.isEmpty()) return fail(400, "请先进行微信授权");
        if (userBy(x -> openid.equals(x.openid)) != null) return fail(400, "该微信已绑定手机号");
        if (!takeCode(phone, code)) return fail(400, "验证码错误或已失效");
        Usr u = userBy(x -> phone.equals(x.phone));
        if (u != null && u.openid != null) return fail(400, "该手机号已绑定其他微信");
        String[] wx = wxProfiles.getOrDefault(openid, new String[]{null, null});
        if (u == null) u = newUser(phone, wx[0], wx[1]);
        u.openid = openid;
        return loggedIn(u, false);
    }

    private Object wxLogin(Map<String, String> q) {
        String openid = q.get("openid");
        if (openid == null || openid.isEmpty()) return fail(400, "缺少openid");
        Usr u = userBy(x -> openid.equals(x.openid));
        if (u != null) return loggedIn(u, false);
        wxProfiles.put(openid, new String[]{q.get("nick_name"), q.get("avatar_url")});
        Map<String, Object> r = ok(null, "请绑定手机号");
        r.put("newUser", 1);
        return r;
    }

    /** A new token for u; the reply carries token and is_superior at top level (and as data, a UserInfo, if asked). */
    private Map<String, Object> loggedIn(Usr u, boolean userInfo) {
        String token = hex(sha256(u.id + ":" + random.nextLong() + ":" + System.nanoTime())).substring(0, 40);
        tokens.put(token, new Object[]{u, System.currentTimeMillis() + data.tokenHours * 3_600_000L});
        int isSuperior = u.superiorId > 0 ? 1 : 2;
        Map<String, Object> r = ok(userInfo ? obj("token", token, "is_superior", isSuperior) : null, "登录成功");
        r.put("token", token);
        r.put("is_superior", isSuperior);
        r.put("newUser", 0);
        return r;
    }

    private Usr newUser(String phone, String nick, String avatar) {
        Usr u = new Usr();
        for (Usr x : data.users) u.id = Math.max(u.id, x.id);
        u.id++;
        u.phone = phone;
        u.name = "";
        u.nickName = nick != null && !nick.isEmpty() ? nick : "用户" + phone.substring(phone.length() - 4);
        u.avatarUrl = avatar != null ? avatar : "";
        u.levelId = data.newUserLevel;
        u.code = String.format("YX%04d", u.id);
        data.users.add(u);
        return u;
    }

    private Object getSuperior(String code, String base) {
        if (code == null || code.isEmpty()) return fail(400, "请输入授权码");
        Usr s = userBy(x -> code.equalsIgnoreCase(x.code));
        if (s == null) return fail(400, "授权码无效，请核对后重新输入");
        return ok(userJson(s, base));
    }

    private Object saveSuperior(Usr me, String code) {
        if (code == null || code.isEmpty()) return ok(null, "未绑定上级");
        if (me.superiorId > 0) return fail(400, "已绑定上级，不能重复绑定");
        Usr s = userBy(x -> code.equalsIgnoreCase(x.code));
        if (s == null) return fail(400, "授权码无效，请核对后重新输入");
        for (Usr x = s; x != null; x = userById(x.superiorId)) {
            if (x == me) return fail(400, "不能绑定自己或自己的下级");
        }
        me.superiorId = s.id;
        return ok(null, "绑定成功");
    }

    // ---- the user ----
    private Object mine(Usr me, String base) {
        Usr sup = userById(me.superiorId);
        Map<String, Object> user = obj("id", me.id, "level_id", me.levelId, "name", me.name,
                "nick_name", me.nickName, "avatar_url", abs(base, me.avatarUrl),
                "level", levelJson(me.levelId), "superior", sup == null ? null : userJson(sup, base));
        return ok(obj("user", user, "self_num", openOrders(me, "self"), "cloud_num", openOrders(me, "cloud"),
                "agent_num", openOrders(me, "agent"), "retail_num", openOrders(me, "retail")));
    }

    private int openOrders(Usr me, String kind) {
        int n = 0;
        for (Order o : data.orders) if (o.userId == me.id && kind.equals(o.kind) && "unpaid".equals(o.status)) n++;
        return n;
    }

    private Object changeInformation(Usr me, Map<String, String> q) {
        if (q.containsKey("nick_name")) {
            String nick = q.get("nick_name").trim();
            if (nick.isEmpty()) return fail(400, "昵称不能为空");
            me.nickName = nick;
        } else if (q.containsKey("avatar_url")) {
            me.avatarUrl = q.get("avatar_url");
        } else {
            return fail(400, "没有要修改的信息");
        }
        return ok("修改成功", "修改成功");
    }

    private Object upload(byte[] body, String base) {
        String all = new String(body, StandardCharsets.ISO_8859_1);   // byte-preserving
        int eol = all.indexOf("\r\n");
        if (!all.startsWith("--") || eol < 0) return fail(400, "请选择要上传的图片");
        String boundary = all.substring(0, eol);
        for (String part : all.split(Pattern.quote("\r\n" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.contains("filename=")) continue;
            Matcher m = Pattern.compile("filename=\"[^\"]*?(\\.[A-Za-z0-9]+)?\"").matcher(part.substring(0, head));
            String ext = m.find() && m.group(1) != null ? m.group(1).toLowerCase() : ".jpg";
            String name = "u" + (uploads.size() + 1) + ext;
            uploads.put(name, part.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1));
            return ok(base + "uploads/" + name, "上传成功");
        }
        return fail(400, "请选择要上传的图片");
    }

    // ---- the shop ----
    private Object home(Usr me, String base) {
        List<Object> banners = new ArrayList<>();
        for (Banner b : data.banners) {
            banners.add(obj("id", b.id, "image", abs(base, b.image), "type", b.type,
                    "product_id", b.productId, "hashid", hashid(b.id)));
        }
        List<Object> cats = new ArrayList<>();
        for (Category c : data.categories) {
            if (c.isCoupon == 1) continue;
            List<Object> products = new ArrayList<>();
            for (Prod p : data.products) {
                if (p.catId == c.id && products.size() < data.homeProducts) products.add(productJson(p, me, base));
            }
            cats.add(obj("id", c.id, "name", c.name, "style_type", c.styleType, "image", abs(base, c.image),
                    "href_type", c.hrefType, "product_id", c.productId, "productList", products));
        }
        Usr sup = userById(me.superiorId);
        return ok(obj("user", userJson(me, base), "superiorUser", sup == null ? null : userJson(sup, base),
                "banner", banners, "productCat", cats));
    }

    private Object productCat() {
        List<Object> cats = new ArrayList<>();
        for (Category c : data.categories) cats.add(obj("id", c.id, "name", c.name, "is_coupon", c.isCoupon));
        return ok(obj("productCat", cats));
    }

    private Object productList(Usr me, Map<String, String> q, String base) {
        int cat = toInt(q.get("cat_id"), -1);
        boolean known = false;
        for (Category c : data.categories) known |= c.id == cat;
        if (!known) return fail(400, "商品分类不存在");
        List<Object> all = new ArrayList<>();
        for (Prod p : data.products) if (p.catId == cat) all.add(productJson(p, me, base));
        Map<String, Object> user = obj("id", me.id, "nick_name", me.nickName, "avatar_url", abs(base, me.avatarUrl),
                "status", 1, "level_id", me.levelId, "hashid", hashid(me.id), "status_name", "live");
        return ok(obj("user", user, "productList",
                page(all, q, base + "api/app/product/productList", "cat_id=" + cat + "&")));
    }

    private Map<String, Object> productJson(Prod p, Usr me, String base) {
        BigDecimal discount = BigDecimal.ONE;
        for (Level l : data.levels) if (l.id == me.levelId) discount = l.discount;
        List<Object> tags = new ArrayList<>();
        for (int t : p.activities) {
            for (ActivityType a : data.activityTypes) {
                if (a.id == t) tags.add(obj("product_id", p.id, "type_id", t,
                        "type", obj("id", t, "identification", a.identification)));
            }
        }
        return obj("id", p.id, "name", p.name, "images", obj("product_id", p.id, "src", abs(base, p.image)),
                "category_activity", tags,
                "agent_price", obj("product_id", p.id,
                        "price", p.marketPrice.multiply(discount).setScale(2, RoundingMode.HALF_UP).toPlainString()),
                "market_price", obj("product_id", p.id, "price", p.marketPrice.setScale(2).toPlainString()),
                "surplus_stock", p.stock);
    }

    private Object news(Usr me, Map<String, String> q, String base) {
        List<Object> mine = new ArrayList<>();
        List<News> sorted = new ArrayList<>(data.news);
        sorted.sort((a, b) -> b.createdAt.compareTo(a.createdAt));
        for (News n : sorted) {
            if (n.userId == me.id) mine.add(obj("id", n.id, "type", n.type, "title", n.title,
                    "content", n.content, "created_at", n.createdAt, "is_read", n.read ? 1 : 0));
        }
        return ok(obj("num", unread(me, 0), "order_num", unread(me, 1), "cozy_num", unread(me, 2),
                "wallet_num", unread(me, 3), "newsList", page(mine, q, base + "api/app/news/index", "")));
    }

    /** Unread news of the user; type 0 = all, 1 order, 2 tips, 3 wallet. */
    private int unread(Usr me, int type) {
        int n = 0;
        for (News x : data.news) if (x.userId == me.id && !x.read && (type == 0 || x.type == type)) n++;
        return n;
    }

    /** One page of items in the shape of a Laravel paginator. */
    private Map<String, Object> page(List<Object> items, Map<String, String> q, String path, String query) {
        int per = data.perPage;
        int total = items.size();
        int last = Math.max(1, (total + per - 1) / per);
        int cur = Math.max(1, toInt(q.get("page"), 1));
        int from = (cur - 1) * per;
        List<Object> slice = from < total ? items.subList(from, Math.min(total, from + per)) : new ArrayList<>();
        String url = path + "?" + query + "page=";
        return obj("current_page", cur, "first_page_url", url + 1, "from", slice.isEmpty() ? null : from + 1,
                "last_page", last, "last_page_url", url + last, "next_page_url", cur < last ? url + (cur + 1) : null,
                "path", path, "per_page", per, "prev_page_url", cur > 1 ? url + (cur - 1) : null,
                "to", slice.isEmpty() ? null : from + slice.size(), "total", total, "data", new ArrayList<>(slice));
    }

    // ---- pay ----
    private Object pay(Usr me, String route, Map<String, String> q, String base) {
        String id = q.get("bond_pay".equals(route) ? "recordId" : "orderId");
        Order order = null;
        for (Order o : data.orders) {
            if (String.valueOf(o.id).equals(id) && o.route.equals(route) && o.userId == me.id) order = o;
        }
        if (order == null) return fail(400, "订单不存在");
        if (!"unpaid".equals(order.status)) return fail(400, "订单已支付，请勿重复支付");
        String amount = order.amount.setScale(2).toPlainString();
        if (!"1".equals(q.get("type"))) {
            return ok(base + "pay/alipay?route=" + route + "&id=" + order.id + "&amount=" + amount, "success");
        }
        WechatPay wp = data.wechatPay;
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = hex(sha256(route + order.id + timeStamp + random.nextLong())).substring(0, 32);
        String pkg = "prepay_id=wx" + hex(sha256(wp.appId + route + order.id + amount + nonce)).substring(0, 28);
        String sign = hex(md5("appId=" + wp.appId + "&nonceStr=" + nonce + "&package=" + pkg + "&signType="
                + wp.signType + "&timeStamp=" + timeStamp + "&key=" + wp.key)).toUpperCase();
        return ok(obj("nonceStr", nonce, "timeStamp", timeStamp, "package", pkg, "paySign", sign,
                "signType", wp.signType), "success");
    }

    // ---- WeChat sns stand-in (WeChat's own reply shapes, no envelope) ----
    private Object wxAccessToken(String code) {
        // Only a missing or empty code gets errcode 40029 in this stub. WeChat gives 40029 for any
        // code it did not issue and for a code already used, since each code is good once.
        if (code == null || code.isEmpty()) return obj("errcode", 40029, "errmsg", "invalid code");
        // The openid follows from the code, so the same code always gives the same openid and a
        // new code gives another. In WeChat a user keeps one openid per app while every login
        // brings a new code.
        String openid = openidFor(code);
        String token = hex(sha256("at:" + openid + random.nextLong())).substring(0, 48);
        wxTokens.put(token, openid);
        // A refresh_token is returned, but this stub routes no sns/oauth2/refresh_token, so a
        // refresh request gets HTTP 404, whereas WeChat's endpoint renews the access token.
        return obj("access_token", token, "expires_in", 7200, "refresh_token", hex(sha256("rt:" + token)).substring(0, 48),
                "openid", openid, "scope", "snsapi_userinfo", "unionid", unionidFor(openid));
    }

    private Object wxUserInfo(String accessToken, String openid, String base) {
        if (openid == null || !openid.equals(wxTokens.get(accessToken))) {
            return obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest");
        }
        // WeChat returns the user's real profile, with headimgurl on WeChat's image host. This
        // stub makes the nickname from the last four characters of the openid and points
        // headimgurl at its own img/ path, which it draws on request.
        return obj("openid", openid, "nickname", "微信用户" + openid.substring(openid.length() - 4),
                "sex", 0, "province", "", "city", "", "country", "CN",
                "headimgurl", base + "img/wx-" + openid + ".png", "privilege", new ArrayList<>(),
                "unionid", unionidFor(openid));
    }

    private static String unionidFor(String openid) {
        return "u" + Base64.getUrlEncoder().withoutPadding().encodeToString(sha256("unionid:" + openid)).substring(0, 27);
    }

    // ---- files: placeholder images, invite QR codes, uploads ----
    private void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        if (path.startsWith("uploads/") && uploads.containsKey(name)) {
            String ext = name.substring(name.lastIndexOf('.') + 1);
            send(ex, 200, "image/" + (ext.equals("jpg") ? "jpeg" : ext), uploads.get(name));
            return;
        }
        BufferedImage img = null;
        if (path.startsWith("img/") && name.endsWith(".png")) {
            // a flat colour chosen by the name, with a lighter band, so each picture is told apart
            byte[] h = sha256(name);
            Color c = new Color(80 + (h[0] & 0x7f), 80 + (h[1] & 0x7f), 80 + (h[2] & 0x7f));
            img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(c);
            g.fillRect(0, 0, 240, 240);
            g.setColor(c.brighter());
            g.fillRect(0, 90, 240, 60);
            g.dispose();
        } else if (path.startsWith("qrcode/") && name.endsWith(".png")) {
            String code = name.substring(0, name.length() - 4);
            if (userBy(x -> code.equals(x.code)) != null) {
                try {
                    BitMatrix m = new QRCodeWriter().encode(data.inviteUrl + code, BarcodeFormat.QR_CODE, 300, 300);
                    img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
                    for (int x = 0; x < m.getWidth(); x++) {
                        for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                    }
                } catch (WriterException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        if (img == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    // ---- helpers ----
    private Usr userByToken(String token) {
        Object[] t = token == null ? null : tokens.get(token);
        if (t == null) return null;
        if ((Long) t[1] < System.currentTimeMillis()) {
            tokens.remove(token);
            return null;
        }
        return (Usr) t[0];
    }

    private Usr userById(int id) {
        return id <= 0 ? null : userBy(x -> x.id == id);
    }

    private Usr userBy(java.util.function.Predicate<Usr> p) {
        for (Usr u : data.users) if (p.test(u)) return u;
        return null;
    }

    private Map<String, Object> userJson(Usr u, String base) {
        return obj("id", u.id, "superior_id", u.superiorId, "avatar_url", abs(base, u.avatarUrl), "status", 1,
                "code", u.code, "name", u.name, "nick_name", u.nickName, "level_id", u.levelId,
                "hashid", hashid(u.id), "status_name", "live", "level", levelJson(u.levelId));
    }

    private Map<String, Object> levelJson(int id) {
        for (Level l : data.levels) if (l.id == id) return obj("id", l.id, "name", l.name, "hashid", hashid(l.id));
        return null;
    }

    private static String display(Usr u) {
        return u.nickName != null && !u.nickName.isEmpty() ? u.nickName : u.name;
    }

    /** Seed paths without a scheme are served here, so they get this server's address. */
    private static String abs(String base, String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    private static String hashid(int id) {
        return Long.toString((id * 2654435761L) % 60466176L, 36);
    }

    private static Map<String, Object> ok(Object data) {
        return ok(data, "success");
    }

    private static Map<String, Object> ok(Object data, String msg) {
        return obj("status", true, "statusCode", 200, "msg", msg, "data", data);
    }

    private static Map<String, Object> fail(int statusCode, String msg) {
        return obj("status", false, "statusCode", statusCode, "msg", msg, "data", null);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String auth(HttpExchange ex) {
        String a = ex.getRequestHeaders().getFirst("Authorization");
        return a != null && a.startsWith("Bearer ") ? a.substring(7) : a;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            try {
                m.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return m;
    }

    private static int toInt(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] sha256(String s) {
        return digest("SHA-256", s);
    }

    private static byte[] md5(String s) {
        return digest("MD5", s);
    }

    private static byte[] digest(String alg, String s) {
        try {
            return MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
