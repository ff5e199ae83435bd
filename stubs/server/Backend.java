// Stand-in for the app's backend, which cannot be had: the accounts, sessions, lines, packages,
// orders and codes it keeps in memory, and what each call does with them. No payment service is
// reached: an order is paid only when a test calls markPaid.
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import server.ApiServer.ApiError;
import server.ApiServer.Call;
import server.ApiServer.Endpoint;

public class Backend {

    /**
     * The key that the app decrypts the login's radius (the VPN password) with.
     */
    private static final String RADIUS_SECRET = "L@xc[7Y{<lu+1^K*";

    /**
     * Where the VPN lines point: this machine.
     */
    private static final String VPN_HOST = "127.0.0.1";
    private static final int VPN_PORT = 8388;

    static class User {
        int uid;
        String account;
        String username;
        String password;
        String email = "";
        String radius;
        String inviteCode;
        String referCode;
        long vipTime;
        String realName;
        String idCard;
        String phone = "";
        boolean expireConfirmed;
        final List<Map<String, Object>> coupons = new ArrayList<>();
        final List<Map<String, Object>> parcels = new ArrayList<>();
        final List<Map<String, Object>> useRecords = new ArrayList<>();
    }

    static class Order {
        String orderSn;
        int uid;
        String packSn;
        String payType;
        String couponSn;
        int price;
        long created;
        boolean paid;
        String parcel;
    }

    private final ApiServer server;
    final FaceService faceService = new FaceService(this);
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> accounts = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Integer> qrLogins = new HashMap<>();
    private final Map<String, Integer> redeemCodes = new HashMap<>();
    private final Map<String, Integer> accessTokens = new HashMap<>();
    private final List<Map<String, Object>> news = new ArrayList<>();
    private final List<Map<String, Object>> lineGroups = new ArrayList<>();
    private final List<Map<String, Object>> packages = new ArrayList<>();
    private int nextUid = 10001;

    /**
     * The server's policies: closeVpn, yunqueShow, paySwitch (1 in-app buy, 2 web buy page),
     * freeSeconds (how long a connection to a free line may last beyond the user's VIP time),
     * wechatPayType (how the records pay a WeChat order again: wechat_app or wechat_h5),
     * newestVersionCode / newestVersionName (the app's newest version, offered to older ones), and
     * requireWechat / requireRealName ("1": lines answer code 4 / 10 until the user has bound
     * WeChat / been verified), and faceLiveType (the face login's live check: "1" still, "3" with
     * the colour reflection). Each is read from the system property "server.<name>" at start.
     */
    private final Map<String, String> settings = new HashMap<>();

    Backend(ApiServer server) {
        this.server = server;
        lineGroups.add(group("免费线路", line("hk-1", "香港 1", "0"), line("jp-1", "日本 1", "0")));
        lineGroups.add(group("会员线路", line("us-1", "美国 1", "1"), line("sg-1", "新加坡 1", "1")));
        packages.add(pack("month", "月卡", 30, 3000, 2500, "true"));
        packages.add(pack("quarter", "季卡", 90, 8000, 6800, ""));
        packages.add(pack("year", "年卡", 365, 28800, 19800, ""));
        packages.add(pack("vip-month", "VIP 月卡", 30, 5000, 4500, "true"));
        news.add(map("title", "新线路上线", "content", "新加坡 1 已加入会员线路。", "time", "2026-12-01"));
        for (String[] setting : new String[][]{{"closeVpn", "0"}, {"yunqueShow", "0"}, {"paySwitch", "1"}, {"freeSeconds", "3600"}, {"newestVersionCode", "1"}, {"newestVersionName", "1.0"}, {"wechatPayType", "wechat_app"}, {"requireWechat", "0"}, {"requireRealName", "0"}, {"faceLiveType", "1"}}) {
            settings.put(setting[0], System.getProperty("server." + setting[0], setting[1]));
        }
        news.add(map("title", "服务公告", "content", "12 月 15 日凌晨维护 30 分钟。", "time", "2026-12-10"));
    }

    void register(Map<String, Endpoint> endpoints) {
        endpoints.put("/api/account/register", this::register);
        endpoints.put("/api/account/login", this::login);
        endpoints.put("/api/account/login_code", this::loginWithCode);
        endpoints.put("/api/account/refresh_session", this::refreshSession);
        endpoints.put("/api/account/send_code", this::sendCode);
        endpoints.put("/api/account/logout", call -> {
            sessions.remove(call.session);
            return null;
        });
        endpoints.put("/api/account/reset_password", this::resetPassword);
        endpoints.put("/api/account/verify_register", call -> {
            checkCode(call.get("account"), call.get("code"));
            return register(call);
        });
        endpoints.put("/api/account/login_third", call -> {
            String account = required(call, "origin") + ":" + required(call, "uid");
            if (!accounts.containsKey(account)) {
                Map<String, String> params = new HashMap<>();
                params.put("account", account);
                params.put("password", randomString(12));
                register(new Call(params, null));
            }
            return loginBean(accounts.get(account));
        });
        endpoints.put("/api/account/login_qrcode", call -> {
            qrLogins.put(required(call, "qrcode"), user(call).uid);
            return null;
        });
        endpoints.put("/api/user/info", call -> userInfo(user(call)));
        endpoints.put("/api/user/expire", call -> {
            User user = user(call);
            if (user.vipTime == 0 || user.vipTime - now() > 3 * 86400) {
                throw new ApiError(5, "会员未到期");
            }
            return expireInfo(user);
        });
        endpoints.put("/api/user/vip_info", call -> {
            User user = user(call);
            if (user.vipTime > now() || user.expireConfirmed) {
                throw new ApiError(5, "无会员提醒");
            }
            return expireInfo(user);
        });
        endpoints.put("/api/user/access_token", call -> {
            User user = user(call);
            String token = token(user);
            accessTokens.put(token, user.uid);
            return map("accessToken", token);
        });
        endpoints.put("/api/user/push_idcard", call -> {
            User user = user(call);
            if (!faceService.isVerified(user.uid, required(call, "name"), required(call, "idCard"))) {
                throw new ApiError(11, "身份未通过核验");
            }
            user.realName = call.get("name");
            user.idCard = call.get("idCard");
            return null;
        });
        endpoints.put("/api/user/expire_confirm", call -> {
            user(call).expireConfirmed = true;
            return null;
        });
        endpoints.put("/api/user/send_email_code", call -> {
            user(call);
            return sendCode("email:" + required(call, "email"));
        });
        endpoints.put("/api/user/bind_email", call -> {
            User user = user(call);
            checkCode("email:" + required(call, "email"), call.get("code"));
            user.email = call.get("email");
            return null;
        });
        endpoints.put("/api/user/send_phone_code", call -> {
            user(call);
            return sendCode("phone:" + required(call, "phone"));
        });
        endpoints.put("/api/user/bind_phone", call -> {
            User user = user(call);
            checkCode("phone:" + required(call, "phone"), call.get("code"));
            user.phone = call.get("phone");
            return null;
        });
        endpoints.put("/api/user/invite_code", call -> {
            User user = user(call);
            int invited = 0;
            for (User other : accounts.values()) {
                if (user.inviteCode.equals(other.referCode)) {
                    invited++;
                }
            }
            return map("inviteCode", user.inviteCode, "invitePerson", String.valueOf(invited), "isFillCode", user.referCode.isEmpty() ? "0" : "1");
        });
        endpoints.put("/api/user/fill_invite_code", this::fillInviteCode);
        endpoints.put("/api/user/share_info", call -> {
            User user = user(call);
            return map("name", "邀请好友", "url", server.baseUrl() + "/web/share.html",
                    "shareUrl", server.baseUrl() + "/web/invite.html?code=" + user.inviteCode);
        });
        endpoints.put("/api/user/use_records", call -> map("records", page(user(call).useRecords, call)));
        endpoints.put("/api/line/list", call -> map("lineList", page(lineGroups, call)));
        endpoints.put("/api/line/config", this::lineConfig);
        endpoints.put("/api/app/init", call -> startData());
        endpoints.put("/api/app/version", call -> {
            if (Integer.parseInt(call.get("versionCode")) >= Integer.parseInt(settings.get("newestVersionCode"))) {
                throw new ApiError(5, "已是最新版本");
            }
            return map("versionName", settings.get("newestVersionName"), "content", "修复已知问题，提升连接速度。",
                    "url", server.baseUrl() + "/web/download.html");
        });
        endpoints.put("/api/app/news", call -> map("newsBean", page(news, call)));
        endpoints.put("/api/app/config", call -> map("paySwtich", Integer.parseInt(settings.get("paySwitch")), "appAayType", 0, "paySwitch", "1",
                "payContent", "如已付款，请稍后在购买记录中查看订单状态"));
        endpoints.put("/api/app/ad", call -> {
            User user = user(call);
            if (user.vipTime < now() || user.vipTime - now() > 3 * 86400) {
                throw new ApiError(5, "会员未临近到期");
            }
            return map("title", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(user.vipTime * 1000)));
        });
        endpoints.put("/api/app/notice", call -> map("title", "关注公众号", "content", "关注公众号，获取最新线路与活动", "url", server.baseUrl() + "/web/notice.html"));
        endpoints.put("/api/app/activity", call -> map("title", "每日活动", "content", "每日登录即可领取加速时长", "url", server.baseUrl() + "/web/activity.html"));
        endpoints.put("/api/pay/packages", call -> map("mPayList", packages(user(call), call.get("type"))));
        endpoints.put("/api/pay/coupons", call -> map("data", page(user(call).coupons, call)));
        endpoints.put("/api/pay/parcels", call -> map("data", page(user(call).parcels, call)));
        endpoints.put("/api/pay/records", call -> map("listData", page(records(user(call)), call)));
        endpoints.put("/api/pay/check_order", call -> {
            if (!order(call).paid) {
                throw new ApiError(5, "订单未支付");
            }
            return null;
        });
        endpoints.put("/api/pay/create_order", call -> payOrder(createOrder(call)));
        endpoints.put("/api/pay/create_app_order", call -> map("data", "voucher-" + createOrder(call).orderSn));
        endpoints.put("/api/pay/order", call -> payOrder(order(call)));
        endpoints.put("/api/pay/wechat_sign", call -> payOrder(order(call)));
        endpoints.put("/api/pay/google_notify", call -> {
            if (!order(call).paid) {
                throw new ApiError(5, "支付校验失败");
            }
            return null;
        });
        endpoints.put("/api/pay/exchange", this::exchange);
        endpoints.put("/api/pay/parcel", call -> {
            Order order = order(call);
            return map("show", order.paid ? 1 : 0, "content", order.paid ? order.parcel : "");
        });
    }

    private Object register(Call call) throws ApiError {
        String account = required(call, "account");
        String password = required(call, "password");
        if (accounts.containsKey(account)) {
            throw new ApiError(5, "账号已存在");
        }
        User user = new User();
        user.uid = nextUid++;
        user.account = account;
        user.username = call.get("username").isEmpty() ? account : call.get("username");
        user.password = password;
        user.radius = randomString(16);
        user.inviteCode = Integer.toString(user.uid, 36).toUpperCase();
        user.referCode = call.get("referCode");
        accounts.put(account, user);
        return loginBean(user);
    }

    private Object login(Call call) throws ApiError {
        User user = accounts.get(call.get("account"));
        if (user == null || !user.password.equals(call.get("password"))) {
            throw new ApiError(3, "账号或密码错误");
        }
        return loginBean(user);
    }

    private Object loginWithCode(Call call) throws ApiError {
        String account = required(call, "account");
        checkCode(account, call.get("code"));
        if (!accounts.containsKey(account)) {
            Map<String, String> params = new HashMap<>(call.params);
            params.put("password", randomString(12));
            register(new Call(params, null));
        }
        return loginBean(accounts.get(account));
    }

    private Object refreshSession(Call call) throws ApiError {
        User user = sessions.remove(call.get("session"));
        if (user == null) {
            throw new ApiError(2, "登录已过期，请重新登录");
        }
        return loginBean(user);
    }

    private Object sendCode(Call call) throws ApiError {
        return sendCode(required(call, "account"));
    }

    private Object sendCode(String account) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(account, code);
        System.out.println("[server] verification code for " + account + ": " + code);
        return null;
    }

    private Object resetPassword(Call call) throws ApiError {
        String account = required(call, "account");
        String password = required(call, "password");
        User user = accounts.get(account);
        if (user == null) {
            throw new ApiError(5, "账号不存在");
        }
        checkCode(account, call.get("code"));
        user.password = password;
        sessions.values().removeIf(u -> u == user);
        return null;
    }

    private Object lineConfig(Call call) throws ApiError {
        User user = user(call);
        Map<String, Object> line = null;
        for (Map<String, Object> group : lineGroups) {
            for (Object item : (List<?>) group.get("lineBeans")) {
                if (((Map<?, ?>) item).get("sn").equals(call.get("sn"))) {
                    line = (Map<String, Object>) item;
                }
            }
        }
        if (line == null) {
            throw new ApiError(5, "线路不存在");
        }
        long left = Math.max(0, user.vipTime - now());
        if ("1".equals(line.get("isVip")) && left == 0) {
            throw new ApiError(1, "该线路仅限会员使用");
        }
        if ("1".equals(settings.get("requireWechat")) && !user.account.startsWith("wechat:")) {
            throw new ApiError(4, "请先绑定微信");
        }
        if ("1".equals(settings.get("requireRealName")) && user.idCard == null) {
            throw new ApiError(10, "请先完成实名认证");
        }
        if ("0".equals(line.get("isVip"))) {
            left = Math.max(left, Long.parseLong(settings.get("freeSeconds")));
        }
        user.useRecords.add(0, map("lineName", line.get("name"), "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())));
        return map("vipDuration", left, "closeVpn", settings.get("closeVpn"), "clientIp", "10.8." + (user.uid / 250 % 250) + "." + (user.uid % 250 + 2),
                "dns", "8.8.8.8", "serverIp", VPN_HOST, "serverPort", String.valueOf(VPN_PORT));
    }

    /**
     * Sets one of the server's policies (see settings).
     */
    public synchronized void setSetting(String name, String value) {
        settings.put(name, value);
    }

    String setting(String name) {
        return settings.get(name);
    }

    /**
     * Marks an order paid, as a payment service's notice would: the user gets the package's days
     * of VIP and a gift pack, and the order's coupon is used up. No endpoint reaches this.
     */
    public synchronized void markPaid(String orderSn) {
        Order order = orders.get(orderSn);
        order.paid = true;
        User user = null;
        for (User candidate : accounts.values()) {
            if (candidate.uid == order.uid) {
                user = candidate;
            }
        }
        for (Map<String, Object> pack : packages) {
            if (pack.get("sn").equals(order.packSn)) {
                user.vipTime = Math.max(user.vipTime, now()) + (Integer) pack.get("day") * 86400L;
            }
        }
        user.coupons.removeIf(coupon -> coupon.get("sn").equals(order.couponSn));
        order.parcel = "GIFT" + randomString(8).toUpperCase();
        user.parcels.add(map("code", order.parcel, "des", "购买礼包：" + order.parcel));
    }

    /**
     * Adds a group of one free line, as the operator adds lines. No endpoint reaches this.
     */
    public synchronized void addLineGroup(String sn, String name) {
        lineGroups.add(group(name, line(sn, name, "0")));
    }

    /**
     * Makes a code worth a coupon of money yuan off, and prints it as it would be handed out.
     */
    public synchronized String newRedeemCode(int money) {
        String code = randomString(10).toUpperCase();
        redeemCodes.put(code, money);
        System.out.println("[server] redeem code for a " + money + " yuan coupon: " + code);
        return code;
    }

    private Object exchange(Call call) throws ApiError {
        User user = user(call);
        Integer money = redeemCodes.remove(call.get("code").toUpperCase());
        if (money == null) {
            throw new ApiError(5, "兑换码无效或已使用");
        }
        user.coupons.add(map("sn", "C" + System.nanoTime(), "name", money + "元优惠券", "money", String.valueOf(money), "status", 1,
                "expireTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date((now() + 30 * 86400L) * 1000))));
        return null;
    }

    private Object fillInviteCode(Call call) throws ApiError {
        User user = user(call);
        String code = required(call, "code").toUpperCase();
        if (!user.referCode.isEmpty()) {
            throw new ApiError(5, "已填写过邀请码");
        }
        for (User other : accounts.values()) {
            if (other != user && code.equals(other.inviteCode)) {
                user.referCode = code;
                return null;
            }
        }
        throw new ApiError(5, "邀请码不存在");
    }

    private Order createOrder(Call call) throws ApiError {
        User user = user(call);
        Map<String, Object> pack = null;
        for (Map<String, Object> candidate : packages) {
            if (candidate.get("sn").equals(call.get("packSn"))) {
                pack = candidate;
            }
        }
        if (pack == null) {
            throw new ApiError(5, "套餐不存在");
        }
        Order order = new Order();
        order.orderSn = "T" + System.currentTimeMillis() + random.nextInt(1000);
        order.uid = user.uid;
        order.packSn = call.get("packSn");
        order.payType = call.get("payType");
        order.couponSn = call.get("couponSn");
        order.price = Integer.parseInt((String) pack.get("payPrice"));
        for (Map<String, Object> coupon : user.coupons) {
            if (coupon.get("sn").equals(order.couponSn)) {
                order.price = Math.max(0, order.price - Integer.parseInt((String) coupon.get("money")));
            }
        }
        order.created = now();
        orders.put(order.orderSn, order);
        return order;
    }

    private Order order(Call call) throws ApiError {
        User user = user(call);
        Order order = orders.get(call.get("orderSn"));
        if (order == null || order.uid != user.uid) {
            throw new ApiError(5, "订单不存在");
        }
        return order;
    }

    /**
     * What a payment app needs to start paying the order; nothing here takes the payment.
     */
    private Map<String, Object> payOrder(Order order) {
        String nonce = randomString(16);
        return map("orderId", order.orderSn, "payUrl", server.baseUrl() + "/web/pay.html?order=" + order.orderSn,
                "alipaySign", "out_trade_no=" + order.orderSn + "&total_amount=" + order.price,
                "appid", "wx-app", "partnerid", "partner", "prepayid", "prepay-" + order.orderSn,
                "noncestr", nonce, "timestamp", order.created, "package", "Sign=WXPay", "sign", md5(order.orderSn + nonce));
    }

    /**
     * The packages of a kind ("vip", else all but VIP), each with how many coupons the user has.
     */
    private List<Map<String, Object>> packages(User user, String type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> pack : packages) {
            if ("vip".equals(type) == ((String) pack.get("sn")).startsWith("vip")) {
                Map<String, Object> copy = new LinkedHashMap<>(pack);
                copy.put("couponNum", String.valueOf(user.coupons.size()));
                list.add(copy);
            }
        }
        return list;
    }

    private List<Map<String, Object>> records(User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.uid == user.uid) {
                Object name = order.packSn;
                for (Map<String, Object> pack : packages) {
                    if (pack.get("sn").equals(order.packSn)) {
                        name = pack.get("name");
                    }
                }
                list.add(0, map("orderSn", order.orderSn, "pakSn", order.packSn, "name", name, "price", String.valueOf(order.price),
                        "payType", order.payType.startsWith("wechat") ? settings.get("wechatPayType") : order.payType, "status", order.paid ? "1" : "0",
                        "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(order.created * 1000))));
            }
        }
        return list;
    }

    /**
     * The page "page" (from 1) of "size" items (default 20).
     */
    private static <T> List<T> page(List<T> items, Call call) {
        int page = call.get("page").isEmpty() ? 1 : Integer.parseInt(call.get("page"));
        int size = call.get("size").isEmpty() ? 20 : Integer.parseInt(call.get("size"));
        int from = Math.min(items.size(), (page - 1) * size);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    private Map<String, Object> startData() {
        List<Object> lines = new ArrayList<>((List<?>) lineGroups.get(0).get("lineBeans"));
        List<Object> ads = new ArrayList<>();
        for (String[] ad : new String[][]{{"新人礼包", "注册即送优惠券"}, {"邀请好友", "双方各得会员时长"}, {"会员线路", "更快更稳定"}, {"客服", "7×24 小时在线"}}) {
            ads.add(map("img", "", "textHead", ad[0], "text1", ad[1], "isShow", "1", "isActive", "0", "jumpTitle", ad[0],
                    "jumpUrl", server.baseUrl() + "/web/share.html", "btnShow", "0", "btnName", "", "btnUrl", ""));
        }
        return map("initBean", map("clientApiUrl", server.baseUrl(), "payUrl", server.baseUrl() + "/web/buy.html"),
                "homeInitBean", map("homeAd1", map("imgUrl", "", "isClose", false, "isActive", "0", "jumpTitle", "会员特惠",
                        "jumpUrl", server.baseUrl() + "/web/buy.html", "adType", "1"),
                        "homeListAd", map("line1Data", "{\"img\":\"\",\"is_active\":\"0\",\"ad_title\":\"会员线路\",\"ad_url\":\"" + server.baseUrl() + "/web/buy.html\"}")),
                "adNewsBean", map("foot", map("isClose", "0", "title", "热门推荐", "code", "buy_page", "list", ads)),
                "lines", lines);
    }

    private Map<String, Object> userInfo(User user) {
        return map("username", user.username, "email", user.email, "vipTime", user.vipTime, "isCoupon", user.coupons.isEmpty() ? "0" : "1",
                "awardFlag", 0, "awardDay", "", "awardTitle", "");
    }

    private Map<String, Object> expireInfo(User user) {
        boolean vip = user.vipTime > now();
        String end = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(user.vipTime * 1000));
        String title = "会员即将到期";
        String content = "您的会员将于 " + end + " 到期。";
        if (user.vipTime == 0) {
            title = "开通会员";
            content = "您还不是会员，开通后即可使用全部线路。";
        } else if (!vip) {
            title = "会员已到期";
            content = "您的会员已于 " + end + " 到期。";
        }
        return map("title", title, "content", content,
                "isActive", "2", "jumpTitle", "购买套餐", "jumpUrl", server.baseUrl() + "/web/buy.html",
                "btnShow", "1", "btnName", vip ? "续费" : "开通会员", "btnUrl", server.baseUrl() + "/web/buy.html");
    }

    /**
     * The web pages that the app opens.
     */
    String page(String name, Map<String, String> params) {
        switch (name) {
            case "share.html":
                return html("邀请好友", "每邀请一位好友注册，双方各得1天会员。");
            case "invite.html":
                return html("邀请码", "邀请码：" + params.get("code"));
            case "face_protocol.html":
                return html("人脸验证授权协议", params.get("corp") + " 将使用您的人脸信息核验身份（协议版本 " + params.get("version") + "）。");
            case "buy.html":
                return buyPage();
            case "pay.html":
                return html("购买套餐", "请在应用内选择套餐并支付。");
            case "download.html":
                return html("下载", "请从应用商店下载最新版本。");
            case "notice.html":
            case "activity.html":
                return html("公告", "暂无新的公告。");
            default:
                return null;
        }
    }

    /**
     * The web buy page: each package buys through the app's Google Play bridge, or through
     * Alipay's H5 cashier, which the app hands to the Alipay SDK.
     */
    private String buyPage() {
        StringBuilder skus = new StringBuilder();
        for (Map<String, Object> pack : packages) {
            skus.append(skus.length() == 0 ? "" : ",").append(pack.get("sn"));
        }
        StringBuilder body = new StringBuilder();
        for (Map<String, Object> pack : packages) {
            body.append("<p>").append(pack.get("name")).append(" ¥").append(pack.get("payPrice"))
                    .append(" <button onclick=\"JumpApi.jumpGooglePay('").append(pack.get("sn")).append("', '[").append(skus)
                    .append("]')\">Google Play</button> <a href=\"https://mclient.alipay.com/cashier/mobilepay.htm?pack=")
                    .append(pack.get("sn")).append("\">支付宝</a></p>");
        }
        return html("购买套餐", body.toString());
    }

    private static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + body + "</p></body></html>";
    }

    private Map<String, Object> loginBean(User user) {
        String session = UUID.randomUUID().toString();
        sessions.put(session, user);
        return map("uid", user.uid, "username", user.username, "sessionId", session, "radius", encrypt(user.radius, RADIUS_SECRET),
                "hasRegDay", "0", "yunqueShow", settings.get("yunqueShow"), "awardFlag", 0, "awardDay", "", "awardTitle", "");
    }

    private User user(Call call) throws ApiError {
        User user = sessions.get(call.session);
        if (user == null) {
            throw new ApiError(2, "登录已过期，请重新登录");
        }
        return user;
    }

    private void checkCode(String account, String code) throws ApiError {
        if (code.isEmpty() || !code.equals(codes.get(account))) {
            throw new ApiError(5, "验证码错误");
        }
        codes.remove(account);
    }

    private String token(User user) {
        return md5(user.uid + randomString(16));
    }

    private static String required(Call call, String name) throws ApiError {
        String value = call.get(name).trim();
        if (value.isEmpty()) {
            throw new ApiError(5, "参数不能为空:" + name);
        }
        return value;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Map<String, Object> group(String name, Map<?, ?>... lines) {
        List<Map<?, ?>> list = new ArrayList<>();
        for (Map<?, ?> line : lines) {
            list.add(line);
        }
        return map("name", name, "lineBeans", list);
    }

    private static Map<String, Object> line(String sn, String name, String isVip) {
        return map("sn", sn, "name", name, "isVip", isVip);
    }

    private static Map<String, Object> pack(String sn, String name, int days, int price, int payPrice, String isDefault) {
        return map("sn", sn, "name", name, "day", days, "price", String.valueOf(price), "payPrice", String.valueOf(payPrice),
                "mDefault", isDefault, "couponNum", "0", "activityCoupon", "0", "type", "vip_type");
    }

    static Map<String, Object> map(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    /**
     * The uid of the user whom the app was given this token for the face services, or null.
     */
    Integer accessTokenOwner(String token) {
        return accessTokens.get(token);
    }

    String randomString(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * The app's XorCodec scheme: Base64 of the data XORed with an MD5 key, then the key's time and
     * random parts, all in Base64.
     */
    private String encrypt(String data, String secret) {
        String lifeCycleTime = String.valueOf(System.currentTimeMillis() + 2 * 60 * 1000);
        String randomStr = randomString(13);
        String key = md5(lifeCycleTime + randomStr + secret);
        String body = xor(Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8)), key);
        String all = body + xor(lifeCycleTime, randomStr) + xor(randomStr, secret);
        return Base64.getEncoder().encodeToString(all.getBytes(StandardCharsets.UTF_8));
    }

    private static String xor(String input, String key) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key.charAt(i % key.length()));
        }
        return new String(chars);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
