/*
 * Stand-in for the app's backend, for tests and local runs. It keeps everything in memory.
 *
 * Protocol. Each JSON endpoint answers HTTP 200 with {"code":..,"msg":..,"data":..}. Code 200 means
 * success; 400 is a bad or refused request, 401 not logged in, 404 unknown item. Parameters are read
 * from the query string, a form body or a JSON body (top-level fields). The caller is identified by
 * the "token" header; sendVeryCodeBymobile also needs an "x-csrf-token" header that holds a key
 * issued by getClientKey. Node list, game detail and node detail are sent as `data` strings:
 * Base64 of the AES/ECB/PKCS5Padding ciphertext of the JSON, under KEY (same key as the app's
 * DecodeUtils).
 *
 * Choices.
 * - SMS codes are 6 digits, printed as "SMS code for <mobile>: <code>", valid until used. Mobiles
 *   are 11 digits starting with 1. The first login of a mobile creates the user with nickname
 *   "用户" + last 4 digits and NEW_USER_MOBILE_SECONDS of period_mobile; delAccount removes the
 *   user, so a later login starts afresh.
 * - "period" and "period_mobile" run down in wall-clock time (they are stored as end times). The
 *   "time" card runs down only while opened (openTimeCard .. closeTimeCard); it closes itself when
 *   empty. vipDay2 is the whole days left, rounded up.
 * - The heartbeat answers allowStatus false once no period is left and the time card is not
 *   running with time on it. getNodeDetail is refused in that case; it starts a session (logId)
 *   that counts as one userConnect on the node until leaveGameDetailPage.
 * - Exchange codes (each redeemable once, by anyone): see CODES.
 * - Ads: AD_DAILY rewarded views per day, AD_REWARD_MINUTES each, credited to the time card.
 * - Orders stay unpaid.
 * - Uploads: getUploadSign returns host BASE/cos, bucket "files", prefix "avatar/<userId>/"
 *   (type 0) or "feedback/<userId>/" (otherwise), originUrl BASE/cos/files/ and a sessionToken.
 *   PUT BASE/cos/files/<key> with header x-cos-security-token stores the bytes when key starts
 *   with the sign's prefix; GET serves them back.
 * - Images named in the data (game icons, banners) are BASE/image/<name>.png, solid squares.
 * - Every node, detection and DNS address is 127.0.0.1.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.*;
import java.util.stream.Collectors;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class StubServer {
    static final String KEY = "Nq4vT8zR2mK6wY1p";
    static final long NEW_USER_MOBILE_SECONDS = 2 * 3600;
    static final int AD_DAILY = 5, AD_REWARD_MINUTES = 30, GAME_VERSION = 3;
    /** code -> {vipType, seconds, what the user is told they got} */
    static final Map<String, Object[]> CODES = Map.of(
            "TIME2H", new Object[]{"time", 2 * 3600L, "时长卡 2小时"},
            "MOBILE1D", new Object[]{"period_mobile", 86400L, "手游加速 1天"},
            "PERIOD1D", new Object[]{"period", 86400L, "全平台加速 1天"});

    static class User {
        int id; String mobile, token, username, avatar = "", channel, idName, idCard;
        long periodEnd, mobileEnd, timeLeftMs, openedAt; boolean timeUsed;
        LocalDate adDay; int adViews; Set<Integer> readNotices = new HashSet<>();
    }
    record Game(long id, String name, String searchKw, String process, int[] tags, int[] areas) {}
    record Area(int id, String areaName, List<Integer> nodeArea) {}
    static class Node { int id, region, port, delay, pingDelay, userConnect; }
    record Plan(int id, String vipType, String name, String unitPrice, String unit, int cents, long seconds) {}
    static class Order { String id, sdk; int userId; Plan plan; }
    record Session(String logId, int userId, Node node) {}
    record Notice(int id, int msgType, String title, String createTime, String html) {}
    record Sign(int userId, String prefix) {}
    record Stored(String type, byte[] bytes) {}

    private final HttpServer server;
    private final String base;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Set<String> clientKeys = new HashSet<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> usersByMobile = new HashMap<>(), usersByToken = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Integer, Session> sessionByUser = new HashMap<>();
    private final List<Map<String, String>> nodeReports = new ArrayList<>();
    private final List<String> leaveCalls = new ArrayList<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final Map<String, Sign> signs = new HashMap<>();
    private final Map<String, Stored> files = new HashMap<>();
    private int nextUserId = 10001, nextOrder = 1;

    private final List<Game> games = List.of(
            new Game(1, "星海突击", "xhtj|星海", "com.example.starraid", new int[]{1, 4}, new int[]{1, 2, 3}),
            new Game(2, "荒原枪战", "hyqz|枪战", "com.example.wastegun", new int[]{4}, new int[]{1, 2}),
            new Game(3, "云端王国", "ydwg|王国", "com.example.cloudking", new int[]{1, 16}, new int[]{1, 3}),
            new Game(4, "极速赛车", "jssc|赛车", "com.example.speedcar", new int[]{16}, new int[]{1, 2, 3}),
            new Game(5, "幻境冒险", "hjmx|冒险", "com.example.dreamquest", new int[]{1}, new int[]{2, 3}));
    private final Map<Integer, Area> areas = new LinkedHashMap<>();
    private final Map<Integer, Node> nodes = new LinkedHashMap<>();
    private final List<Plan> plans = List.of(
            new Plan(1, "period_mobile", "3小时", "0.50", "hour", 150, 3 * 3600L),
            new Plan(2, "period_mobile", "7天", "0.86", "day", 600, 7 * 86400L),
            new Plan(3, "period_mobile", "30天", "0.67", "day", 2000, 30 * 86400L),
            new Plan(4, "period", "7天", "1.71", "day", 1200, 7 * 86400L),
            new Plan(5, "period", "30天", "1.33", "day", 4000, 30 * 86400L));
    private final List<Notice> notices = List.of(
            new Notice(1, 1, "服务器维护公告", "2024-05-01 10:00", "<h3>服务器维护公告</h3><p>今晚 2:00-4:00 维护，期间无法加速。</p>"),
            new Notice(2, 1, "新游戏上线", "2024-05-08 12:00", "<h3>新游戏上线</h3><p>幻境冒险已支持加速。</p>"),
            new Notice(3, 2, "时长到账通知", "2024-05-10 09:30", "<p>您的兑换时长已到账。</p>"));

    private StubServer(int port) throws IOException {
        areas.put(1, new Area(1, "华东", List.of(1, 2)));
        areas.put(2, new Area(2, "华南", List.of(3)));
        areas.put(3, new Area(3, "港澳台", List.of(4)));
        int[][] seed = {{1, 1, 12, 20, 3}, {2, 2, 18, 25, 1}, {3, 3, 25, 30, 0}, {4, 3, 30, 35, 2}, {5, 4, 45, 50, 0}};
        for (int[] s : seed) {
            Node n = new Node();
            n.id = s[0]; n.region = s[1]; n.delay = s[2]; n.pingDelay = s[3]; n.userConnect = s[4]; n.port = 20000 + s[0];
            nodes.put(n.id, n);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1:port (0 picks a free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() { server.stop(0); }

    public int port() { return server.getAddress().getPort(); }

    /** The code sent to mobile and not yet used to log in, or null. */
    public synchronized String lastSmsCode(String mobile) { return smsCodes.get(mobile); }

    /** Copies of the feedback received so far (the submitted fields plus "userId"). */
    public synchronized List<Map<String, String>> feedback() { return new ArrayList<>(feedback); }

    /** The orders of mobile's user as "planId sdk unpaid", sorted. */
    public synchronized List<String> orders(String mobile) {
        User u = usersByMobile.get(mobile);
        return orders.values().stream().filter(o -> u != null && o.userId == u.id)
                .map(o -> o.plan.id() + " " + o.sdk + " unpaid").sorted().collect(Collectors.toList());
    }

    /** Ends the user's period and period_mobile now, as if they had run out (the time card stays). */
    public synchronized void endPeriods(String mobile) {
        User u = usersByMobile.get(mobile);
        u.periodEnd = u.mobileEnd = 0;
    }

    /** Node reports received so far, each with the sender's "userId". */
    public synchronized List<Map<String, String>> nodeReports() { return List.copyOf(nodeReports); }

    /** leaveGameDetailPage calls so far, each "userId:logId of the session it ended" (logId "" if none). */
    public synchronized List<String> leaveCalls() { return List.copyOf(leaveCalls); }

    // ---- dispatch ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/cos/")) { cos(ex, path.substring(5)); return; }
            if (path.startsWith("/image/")) { image(ex, path.substring(7)); return; }
            Map<String, String> p = params(ex);
            if (path.equals("/notice/getNoticeDetail")) { noticeDetail(ex, p); return; }
            Object data = route(path.substring(1), p, ex.getRequestHeaders().getFirst("token"), ex.getRequestHeaders().getFirst("x-csrf-token"));
            reply(ex, 200, 200, "success", data);
        } catch (ApiError e) {
            reply(ex, 200, e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, 500, String.valueOf(e), null);
        }
    }

    static class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    private Object route(String path, Map<String, String> p, String token, String csrf) {
        switch (path) {
            case "user/getClientKey": { String k = hex(16); clientKeys.add(k); return k; }
            case "user/sendVeryCodeBymobile": return sendCode(p, csrf);
            case "user/loginByVeryCode": return login(p);
            case "game/gameVersion": return GAME_VERSION;
            case "game/gameList": return gameList(p);
            case "game/getAreaList": return Arrays.stream(game(p).areas()).mapToObj(areas::get).collect(Collectors.toList());
            case "game/getGameDetail": return encrypt(gameDetail(game(p)));
            case "node/getNodeList": return encrypt(nodeList(p));
            case "banner/list": return List.of(
                    Map.of("bannerUrl", base + "/image/banner1.png", "websiteUrl", base + "/notice/getNoticeDetail?id=2"),
                    Map.of("bannerUrl", base + "/image/banner2.png", "websiteUrl", base + "/notice/getNoticeDetail?id=1"));
            case "pay/getPayConfigList": return plans.stream().filter(x -> x.vipType().equals(p.get("vipType")))
                    .map(x -> Map.of("id", x.id(), "payName", x.name(), "unitPrice", x.unitPrice(), "timeunit", x.unit(), "discountPrice", x.cents()))
                    .collect(Collectors.toList());
            case "notice/getNoticeList": {
                User u = usersByToken.get(token);
                return notices.stream().filter(n -> String.valueOf(n.msgType()).equals(p.get("msgType")))
                        .map(n -> Map.of("id", n.id(), "title", n.title(), "createTime", n.createTime(), "msgType", n.msgType(),
                                "status", u != null && u.readNotices.contains(n.id())))
                        .collect(Collectors.toList());
            }
            default: return userRoute(path, p, user(token));
        }
    }

    private Object userRoute(String path, Map<String, String> p, User u) {
        switch (path) {
            case "user/getAccountDetail": return accountDetail(u);
            case "user/updateSimpleInfo": {
                String name = p.get("username"), avatar = p.get("avatar");
                if (name == null && avatar == null) throw new ApiError(400, "nothing to update");
                if (name != null && name.isBlank()) throw new ApiError(400, "empty username");
                if (name != null) u.username = name.trim();
                if (avatar != null) u.avatar = avatar;
                return Map.of();
            }
            case "user/delAccount": {
                endSession(u);
                usersByMobile.remove(u.mobile);
                usersByToken.remove(u.token);
                return Map.of();
            }
            case "user/checkIdname": {
                String name = p.getOrDefault("username", "").trim(), card = p.getOrDefault("idcard", "").trim();
                if (name.isEmpty() || !card.matches("\\d{17}[\\dXx]")) throw new ApiError(400, "invalid name or id number");
                u.idName = name;
                u.idCard = card.toUpperCase();
                return Map.of();
            }
            case "user/exchangeCode": {
                String code = p.getOrDefault("codeStr", "").trim().toUpperCase();
                Object[] c = CODES.get(code);
                if (c == null || !usedCodes.add(code)) throw new ApiError(400, "invalid or used code");
                credit(u, (String) c[0], (Long) c[1]);
                return c[2];
            }
            case "game/leaveGameDetailPage": leaveCalls.add(u.id + ":" + endSession(u)); return Map.of();
            case "game/speedHeart": return Map.of("authInfo", Map.of("allowStatus", allowed(u)));
            case "node/getNodeDetail": return encrypt(nodeDetail(u, p));
            case "node/updateNodeList": return reportNode(u, p);
            case "vip/openTimeCard": {
                settle(u);
                if (u.timeLeftMs <= 0) throw new ApiError(400, "no time card time left");
                if (!u.timeUsed) { u.timeUsed = true; u.openedAt = System.currentTimeMillis(); }
                return Map.of();
            }
            case "vip/closeTimeCard": settle(u); u.timeUsed = false; return Map.of();
            case "ad/getAdInfo": return adInfo(u);
            case "ad/reportAdReward": {
                adInfo(u);
                if (u.adViews >= AD_DAILY) throw new ApiError(400, "no rewarded views left today");
                u.adViews++;
                credit(u, "time", AD_REWARD_MINUTES * 60L);
                return adInfo(u);
            }
            case "pay/createPreOrder": return createOrder(u, p);
            case "feedback/submit": {
                if (p.getOrDefault("content", "").isBlank()) throw new ApiError(400, "empty content");
                Map<String, String> f = new HashMap<>(p);
                f.put("userId", String.valueOf(u.id));
                feedback.add(f);
                return Map.of();
            }
            case "upload/getUploadSign": {
                String token = hex(16), prefix = ("0".equals(p.get("type")) ? "avatar/" : "feedback/") + u.id + "/";
                signs.put(token, new Sign(u.id, prefix));
                return Map.of("host", base + "/cos", "bucket", "files", "prefix", prefix, "originUrl", base + "/cos/files/", "sessionToken", token);
            }
            default: throw new ApiError(404, "unknown path /" + path);
        }
    }

    // ---- users and entitlements ----

    private Object sendCode(Map<String, String> p, String csrf) {
        if (csrf == null || !clientKeys.contains(csrf)) throw new ApiError(400, "missing client key");
        String mobile = p.getOrDefault("mobile", "");
        if (!mobile.matches("1\\d{10}")) throw new ApiError(400, "invalid mobile");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        return Map.of();
    }

    private Object login(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(p.get("veryCode"))) throw new ApiError(400, "wrong verification code");
        smsCodes.remove(mobile);
        User u = usersByMobile.get(mobile);
        if (u == null) {
            u = new User();
            u.id = nextUserId++;
            u.mobile = mobile;
            u.username = "用户" + mobile.substring(7);
            u.mobileEnd = System.currentTimeMillis() + NEW_USER_MOBILE_SECONDS * 1000;
            usersByMobile.put(mobile, u);
        }
        usersByToken.remove(u.token);
        u.token = hex(24);
        u.channel = p.getOrDefault("channel", "");
        usersByToken.put(u.token, u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.id); m.put("token", u.token); m.put("mobile", u.mobile); m.put("username", u.username);
        m.put("roleLevel", 0); m.put("loginChannel", u.channel); m.put("expireTime", System.currentTimeMillis() + 30 * 86400_000L);
        m.put("avatar", u.avatar); m.put("deviceId", "");
        return m;
    }

    private User user(String token) {
        User u = token == null ? null : usersByToken.get(token);
        if (u == null) throw new ApiError(401, "not logged in");
        settle(u);
        return u;
    }

    /** Books the time card's running time. */
    private void settle(User u) {
        long now = System.currentTimeMillis();
        if (u.timeUsed) {
            u.timeLeftMs = Math.max(0, u.timeLeftMs - (now - u.openedAt));
            u.openedAt = now;
            if (u.timeLeftMs == 0) u.timeUsed = false;
        }
    }

    private void credit(User u, String vipType, long seconds) {
        long now = System.currentTimeMillis(), ms = seconds * 1000;
        settle(u);
        switch (vipType) {
            case "period": u.periodEnd = Math.max(u.periodEnd, now) + ms; break;
            case "period_mobile": u.mobileEnd = Math.max(u.mobileEnd, now) + ms; break;
            default: u.timeLeftMs += ms;
        }
    }

    private boolean allowed(User u) {
        long now = System.currentTimeMillis();
        return u.periodEnd > now || u.mobileEnd > now || (u.timeUsed && u.timeLeftMs > 0);
    }

    private Map<String, Object> accountDetail(User u) {
        long now = System.currentTimeMillis();
        List<Object> vip = List.of(vip("period", Math.max(0, u.periodEnd - now) / 1000, false),
                vip("period_mobile", Math.max(0, u.mobileEnd - now) / 1000, false),
                vip("time", u.timeLeftMs / 1000, u.timeUsed));
        return Map.of("username", u.username, "avatar", u.avatar, "vipInfo", vip);
    }

    private static Map<String, Object> vip(String type, long seconds, boolean used) {
        return Map.of("vipType", type, "vipCount", seconds, "vipDay2", (seconds + 86399) / 86400, "used", used);
    }

    private Map<String, Object> adInfo(User u) {
        if (!LocalDate.now().equals(u.adDay)) { u.adDay = LocalDate.now(); u.adViews = 0; }
        return Map.of("open", true, "adNum", AD_DAILY, "finishNum", u.adViews, "rewardTime", AD_REWARD_MINUTES);
    }

    private Object createOrder(User u, Map<String, String> p) {
        String sdk = p.getOrDefault("sdk", "");
        if (!sdk.equals("MOBILE_WECHAT_PAY") && !sdk.equals("MOBILE_ALI_PAY")) throw new ApiError(400, "unknown sdk");
        Plan plan = plans.stream().filter(x -> String.valueOf(x.id()).equals(p.get("payId"))).findFirst()
                .orElseThrow(() -> new ApiError(400, "unknown payId"));
        Order o = new Order();
        o.id = "O" + System.currentTimeMillis() + (nextOrder++);
        o.sdk = sdk; o.userId = u.id; o.plan = plan;
        orders.put(o.id, o);
        Map<String, Object> extra = new HashMap<>();
        if (sdk.equals("MOBILE_WECHAT_PAY")) {
            extra.put("orderInfo", gson.toJson(Map.of("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", o.id,
                    "package", "Sign=WXPay", "noncestr", hex(8), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", hex(16))));
        } else {
            extra.put("aliOrderInfo", "app_id=stand-in&out_trade_no=" + o.id + "&total_amount=" + plan.cents() / 100.0 + "&sign=" + hex(16));
        }
        return Map.of("orderId", o.id, "extra", extra);
    }

    // ---- games and nodes ----

    private Game game(Map<String, String> p) {
        return games.stream().filter(g -> String.valueOf(g.id()).equals(p.get("gameId"))).findFirst()
                .orElseThrow(() -> new ApiError(404, "unknown game"));
    }

    private Object gameList(Map<String, String> p) {
        String word = p.getOrDefault("word", "").trim();
        List<Game> hits = games.stream().filter(g -> word.isEmpty() || g.name().contains(word)
                || Arrays.stream(g.searchKw().split("\\|")).anyMatch(k -> k.contains(word))).collect(Collectors.toList());
        int size = Math.max(1, parseInt(p.getOrDefault("pageSize", "20")));
        int from = Math.min(hits.size(), (Math.max(1, parseInt(p.getOrDefault("pageIndex", "1"))) - 1) * size);
        List<Object> list = new ArrayList<>();
        for (Game g : hits.subList(from, Math.min(hits.size(), from + size))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g.id()); m.put("platformId", 2); m.put("name", g.name()); m.put("subtitle", "");
            m.put("searchKw", g.searchKw()); m.put("icon", base + "/image/game" + g.id() + ".png"); m.put("tag", g.tags()[0]);
            m.put("tagFree", false); m.put("usageType", 1);
            m.put("tags", Arrays.stream(g.tags()).mapToObj(t -> Map.of("id", t, "name", t == 1 ? "热门" : t == 4 ? "FPS" : "平台")).collect(Collectors.toList()));
            list.add(m);
        }
        return Map.of("total", hits.size(), "list", list);
    }

    private static Map<String, Object> gameDetail(Game g) {
        return Map.of("name", g.name(), "webVisitDomains", "", "aclBypass", "100.64.0.0/10", "gameProcess", g.process());
    }

    /** Nodes in the given regions (a JSON array; empty means all). */
    private Object nodeList(Map<String, String> p) {
        List<Integer> regions = gson.fromJson(p.getOrDefault("regions", "[]"), new TypeToken<List<Integer>>() {}.getType());
        return nodes.values().stream().filter(n -> regions == null || regions.isEmpty() || regions.contains(n.region))
                .map(n -> Map.of("id", n.id, "ip", "127.0.0.1", "delay", n.delay, "pingDelay", n.pingDelay, "userConnect", n.userConnect))
                .collect(Collectors.toList());
    }

    private Object nodeDetail(User u, Map<String, String> p) {
        game(p);
        Node n = nodes.get(parseInt(p.get("nodeId")));
        if (n == null) throw new ApiError(404, "unknown node");
        if (!allowed(u)) throw new ApiError(400, "no time left");
        endSession(u);
        Session s = new Session(hex(12), u.id, n);
        sessions.put(s.logId(), s);
        sessionByUser.put(u.id, s);
        n.userConnect++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("encodeHost", "127.0.0.1"); m.put("port", n.port); m.put("method", "aes-256-gcm"); m.put("ssPassword", hex(8));
        m.put("dns", "127.0.0.1"); m.put("userid", u.id); m.put("ip", "127.0.0.1"); m.put("logId", s.logId());
        m.put("detection", Map.of("ip", "127.0.0.1"));
        return m;
    }

    /** Ends the user's session; returns its logId or "". */
    private String endSession(User u) {
        Session s = sessionByUser.remove(u.id);
        if (s == null) return "";
        s.node().userConnect = Math.max(0, s.node().userConnect - 1);
        return s.logId();
    }

    /** Stores the report; a report for a known session also updates its node's delay. */
    private Object reportNode(User u, Map<String, String> p) {
        Map<String, String> r = new HashMap<>(p);
        r.put("userId", String.valueOf(u.id));
        nodeReports.add(r);
        Session s = sessions.get(p.get("logId"));
        try {
            if (s != null) s.node().delay = (int) Math.round(Double.parseDouble(p.get("accessAvgDelay")));
        } catch (RuntimeException ignored) {
            // a report without a usable delay leaves the node as it was
        }
        return Map.of();
    }

    // ---- raw endpoints ----

    private void noticeDetail(HttpExchange ex, Map<String, String> p) throws IOException {
        Notice n = notices.stream().filter(x -> String.valueOf(x.id()).equals(p.get("id"))).findFirst().orElse(null);
        User u = usersByToken.get(ex.getRequestHeaders().getFirst("token"));
        if (n != null && u != null) u.readNotices.add(n.id());
        send(ex, n == null ? 404 : 200, "text/html; charset=utf-8",
                (n == null ? "<p>公告不存在</p>" : n.html()).getBytes(StandardCharsets.UTF_8));
    }

    private void cos(HttpExchange ex, String key) throws IOException {
        if (ex.getRequestMethod().equals("PUT")) {
            Sign s = signs.get(ex.getRequestHeaders().getFirst("x-cos-security-token"));
            if (s == null || !key.startsWith("files/" + s.prefix()) || key.contains("..")) {
                send(ex, 403, "text/plain", "forbidden".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            files.put(key, new Stored(type == null ? "application/octet-stream" : type, ex.getRequestBody().readAllBytes()));
            send(ex, 200, "text/plain", new byte[0]);
        } else {
            Stored f = files.get(key);
            if (f == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, f.type(), f.bytes());
        }
    }

    /** A 96x96 square in a colour taken from the name. */
    private void image(HttpExchange ex, String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.85f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    // ---- plumbing ----

    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") && !body.isBlank()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
                if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
        } else {
            parseForm(body, p);
        }
        return p;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void reply(HttpExchange ex, int status, int code, String msg, Object data) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", gson.toJsonTree(data));
        send(ex, status, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Same encoding DecodeUtils.decrypt reverses. */
    private String encrypt(Object value) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(gson.toJson(value).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
