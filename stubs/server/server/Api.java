// A stand-in for the app's backend, written for the tests and the start command: the in-memory
// data and the work behind every endpoint (users, codes, files, applications, money, orders, calls).
// Every reply is computed from what was sent before.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import server.BackendServer.Part;
import server.BackendServer.Req;

import java.math.BigDecimal;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

final class Api {
    // Starting values and fees of this stand-in; money is kept in cents and sent as "12.34".
    static final long START_MONEY = 10000;          // a new user starts with 100.00 and vip_date 0 (no renewal)
    static final long MB = 1024 * 1024, TRAFFIC_FEE = 1; // upload traffic: 0.01 per started MB (at least 0.01)
    static final long CALL_FEE = 10;                 // 0.10 per call
    static final long CERT_FEE = 1000, NOTARIZE_FEE = 5000; // certificate (type 3) 10.00, notarization (type 4) 50.00
    static final long CODE_TTL = 600, DAY = 86400;   // verification codes last 10 minutes
    // Money log types, as the app labels them: 1 upload traffic, 2 call, 3 certificate fee,
    // 4 notarization fee, 5 renewal. Top-ups are credits, listed by user/getOrderList.html.
    static final String[] TYPE_NAMES = {"", "通话录音", "现场录音", "拍照取证", "录像取证", "网页取证", "文件取证"};
    // Renewal plans: id, name, days, price in whole coins.
    static final Object[][] PLANS = {{1, "月度续期", 30, 10}, {2, "季度续期", 90, 25}, {3, "年度续期", 365, 88}};
    // Top-up packages: goods_id, name, remark, price in cents (one coin per yuan).
    static final Object[][] GOODS = {{1, "10公证币", "充值10元，到账10公证币", 1000L},
            {2, "50公证币", "充值50元，到账50公证币", 5000L}, {3, "100公证币", "充值100元，到账100公证币", 10000L}};
    static final String HEAD_PIC = "static/head.png";
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private static volatile int versionCode = 1;
    private static volatile String versionName = "1.0", versionUrl = null, versionLog = "首个版本";

    static void setVersion(int code, String name, String url, String log) {
        versionCode = code;
        versionName = name;
        versionUrl = url;
        versionLog = log;
    }

    record Raw(int code, String type, byte[] body) {
    }

    static final class User {
        final int id;
        final String username;
        String nickname, password;
        long money = START_MONEY, vipDate;
        JSONObject realname;
        final List<JSONObject> calls = new ArrayList<>(), logs = new ArrayList<>();

        User(int id, String username) {
            this.id = id;
            this.username = username;
        }
    }

    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();      // by username (= phone)
    private final Map<String, User> sessions = new HashMap<>();          // cookie SID -> user
    private final Map<String, String[]> codes = new HashMap<>();         // "phone/scene" -> {code, expiry}
    private final Map<String, String> lastCodes = new HashMap<>();       // phone -> last code sent
    private final Map<Integer, JSONObject> files = new LinkedHashMap<>(); // file id -> file (with user_id)
    private final Map<String, byte[]> blobs = new HashMap<>();           // served relative path -> bytes
    private final Map<String, JSONObject> applies = new LinkedHashMap<>(); // "fileId/type" -> application
    private final Map<Integer, JSONObject> orders = new LinkedHashMap<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    private int seq;
    private String paymentKey; // the key of the payment service whose notices count; none until handed in

    private static final Set<String> PUBLIC = Set.of("send_validate_code.html", "user/reg.html", "user/login.html",
            "user/forgetPassword.html", "user/version.html", "user/feedback_add.html", "Goods/goodsList.html",
            "notarization/renewal_planlist.html", "notarization/notarization_payinfo.html",
            "Payment/getCode.html", "Payment/notify.html", "api/notarization/fileshare.html");

    private final Map<String, BiFunction<Req, User, Object>> routes = Map.ofEntries(
            Map.entry("send_validate_code.html", this::sendCode),
            Map.entry("user/reg.html", this::register),
            Map.entry("user/login.html", this::login),
            Map.entry("user/forgetPassword.html", this::forgetPassword),
            Map.entry("user/password.html", this::changePassword),
            Map.entry("user/del_user.html", this::deleteUser),
            Map.entry("user/userSimpleInfo.html", (r, u) -> ok("获取成功").fluentPut("result", info(u))),
            Map.entry("user/feedback_add.html", this::feedback),
            Map.entry("user/version.html", this::version),
            Map.entry("user/getOrderList.html", this::orderList),
            Map.entry("notarization/fileupload.html", this::upload),
            Map.entry("notarization/filelist.html", this::fileList),
            Map.entry("notarization/file_statistics.html", this::statistics),
            Map.entry("notarization/delupload.html", this::deleteFile),
            Map.entry("notarization/notarization_get_apply_info.html", this::applyInfo),
            Map.entry("notarization/notarization_payinfo.html", (r, u) -> r.i("type") != 3 && r.i("type") != 4
                    ? fail(0, "类型错误") : ok("获取成功").fluentPut("result", obj("use_money", money(fee(r.i("type")))))),
            Map.entry("notarization/certificate_apply.html", (r, u) -> apply(r, u, 3)),
            Map.entry("notarization/notarization_apply.html", (r, u) -> apply(r, u, 4)),
            Map.entry("notarization/notarization_list.html", (r, u) -> page(r, applies.values().stream()
                    .filter(a -> a.getIntValue("user_id") == u.id && a.getIntValue("type") == r.i("type"))
                    .collect(Collectors.toList()))),
            Map.entry("notarization/realname_certificate_get.html", (r, u) -> ok("获取成功").fluentPut("result", u.realname)),
            Map.entry("notarization/realname_certificate.html", this::realname),
            Map.entry("notarization/renewal_planlist.html", this::plans),
            Map.entry("notarization/renewal.html", this::renew),
            Map.entry("notarization/usermoneylogs.html", (r, u) -> page(r, u.logs)),
            Map.entry("notarization/call.html", this::call),
            Map.entry("notarization/calllogs.html", (r, u) -> page(r, u.calls)),
            Map.entry("Goods/goodsList.html", this::goods),
            Map.entry("Cart/cart3.html", this::cart),
            Map.entry("Payment/getCode.html", this::payCode),
            Map.entry("Payment/notify.html", this::payNotify),
            Map.entry("api/notarization/fileshare.html", this::sharePage));

    /** Answers a JSONObject, a Raw reply, or null for 404. */
    synchronized Object handle(Req r) {
        String path = r.path.startsWith("home/api/") ? r.path.substring("home/api/".length()) : r.path;
        User u = r.sid == null ? null : sessions.get(r.sid);
        BiFunction<Req, User, Object> h = routes.get(path);
        if (h != null) return u == null && !PUBLIC.contains(path) ? fail(-100, "请先登录") : h.apply(r, u);
        if (path.matches("api/Article/detail/article_id/[234]\\.html")) return article(path.charAt(path.length() - 6) - '0');
        if (path.equals("download/app.apk")) {
            return new Raw(200, "application/vnd.android.package-archive",
                    ("APK stand-in, version " + versionName + " (" + versionCode + ")\n").getBytes(StandardCharsets.UTF_8));
        }
        if (path.equals(HEAD_PIC)) return new Raw(200, "image/png", PNG);
        byte[] blob = blobs.get(path);
        if (blob == null) return null;
        String type = URLConnection.guessContentTypeFromName(path);
        return new Raw(200, type == null ? "application/octet-stream" : type, blob);
    }

    synchronized void setPaymentKey(String key) {
        paymentKey = key;
    }

    synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    // ---- users and codes

    private Object sendCode(Req r, User u) {
        String phone = r.p("send"), scene = r.p("scene");
        if (!phone.matches("1\\d{10}")) return fail(0, "请输入正确的手机号");
        if (!scene.equals("1") && !scene.equals("2")) return fail(0, "验证码场景错误");
        if (scene.equals("1") && users.containsKey(phone)) return fail(0, "该手机号已注册");
        if (scene.equals("2") && !users.containsKey(phone)) return fail(0, "该手机号未注册");
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        codes.put(phone + "/" + scene, new String[]{code, String.valueOf(now() + CODE_TTL)});
        lastCodes.put(phone, code);
        System.out.println("[sms] to " + phone + " scene " + scene + ": 验证码 " + code);
        return ok("验证码已发送");
    }

    /** True, and the code is used up, when it is the live code sent to this phone for this scene. */
    private boolean useCode(String phone, String scene, String code) {
        String[] c = codes.get(phone + "/" + scene);
        if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < now()) return false;
        codes.remove(phone + "/" + scene);
        return true;
    }

    private Object register(Req r, User none) {
        String name = r.p("username"), pw = r.p("password");
        if (!name.matches("1\\d{10}")) return fail(0, "请输入正确的手机号");
        if (pw.length() < 6) return fail(0, "密码至少6位");
        if (users.containsKey(name)) return fail(0, "该手机号已注册");
        if (!useCode(name, "1", r.p("code"))) return fail(0, "验证码错误或已过期");
        User u = new User(++seq, name);
        u.nickname = r.p("nickname").isEmpty() ? name : r.p("nickname");
        u.password = sha1(pw.getBytes(StandardCharsets.UTF_8));
        users.put(name, u);
        r.setCookie = newSession(u);
        return ok("注册成功").fluentPut("result", info(u));
    }

    private Object login(Req r, User none) {
        User u = users.get(r.p("username"));
        if (u == null || !u.password.equals(sha1(r.p("password").getBytes(StandardCharsets.UTF_8)))) {
            return fail(0, "用户名或密码错误");
        }
        r.setCookie = newSession(u);
        return ok("登录成功").fluentPut("result", info(u));
    }

    private String newSession(User u) {
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        String sid = hex(b);
        sessions.put(sid, u);
        return sid;
    }

    private Object forgetPassword(Req r, User none) {
        User u = users.get(r.p("username"));
        String pw = r.p("password");
        if (u == null) return fail(0, "该手机号未注册");
        if (pw.length() < 6) return fail(0, "密码至少6位");
        if (!pw.equals(r.p("password2"))) return fail(0, "两次输入的密码不一致");
        if (!useCode(u.username, "2", r.p("code"))) return fail(0, "验证码错误或已过期");
        u.password = sha1(pw.getBytes(StandardCharsets.UTF_8));
        return ok("密码已重置");
    }

    private Object changePassword(Req r, User u) {
        if (!r.p("mobile").isEmpty() && !r.p("mobile").equals(u.username)) return fail(0, "手机号与登录账号不一致");
        if (!u.password.equals(sha1(r.p("old_password").getBytes(StandardCharsets.UTF_8)))) return fail(0, "原密码错误");
        if (r.p("new_password").length() < 6) return fail(0, "新密码至少6位");
        u.password = sha1(r.p("new_password").getBytes(StandardCharsets.UTF_8));
        return ok("密码修改成功");
    }

    private Object deleteUser(Req r, User u) {
        if (!u.password.equals(sha1(r.p("password").getBytes(StandardCharsets.UTF_8)))) return fail(0, "密码错误");
        users.remove(u.username);
        sessions.values().removeIf(s -> s == u);
        files.values().removeIf(f -> {
            boolean mine = f.getIntValue("user_id") == u.id;
            if (mine) blobs.remove(f.getString("savepath"));
            return mine;
        });
        applies.values().removeIf(a -> a.getIntValue("user_id") == u.id);
        return ok("账号已注销");
    }

    private static JSONObject info(User u) {
        return obj("user_id", u.id, "nickname", u.nickname, "username", u.username, "user_money", money(u.money),
                "head_pic", HEAD_PIC, "vip_date", u.vipDate);
    }

    private Object feedback(Req r, User u) {
        if (r.p("msg_content").isEmpty()) return fail(0, "请填写反馈内容");
        feedback.add(obj("user_id", u == null ? 0 : u.id, "unique_id", r.p("unique_id"),
                "msg_content", r.p("msg_content"), "create_time", now()));
        return ok("提交成功，感谢您的反馈");
    }

    private Object version(Req r, User u) {
        return ok("获取成功").fluentPut("result", obj("version", versionName, "versionCode", versionCode,
                "name", versionName, "url", versionUrl != null ? versionUrl : r.base + "download/app.apk", "log", versionLog));
    }

    // ---- files

    private Object upload(Req r, User u) {
        Part p = r.files.get("upfile");
        int type = r.i("filetype");
        if (p == null || p.data().length == 0) return fail(0, "请选择要上传的文件");
        if (type < 1 || type > 6) return fail(0, "文件类型错误");
        long size = p.data().length;
        if (r.l("filesize", size) != size) return fail(0, "文件大小校验失败，请重新上传");
        long fee = Math.max(1, (size + MB - 1) / MB) * TRAFFIC_FEE;
        if (u.money < fee) return fail(-102, "余额不足，请先充值");
        int id = ++seq;
        String name = safeName(p.filename(), "file" + id), savepath = "uploads/" + id + "/" + name;
        blobs.put(savepath, p.data());
        long now = now();
        JSONObject f = obj("id", id, "name", name, "size", size, "upload_time", now, "status", 1, "filetype", type,
                "create_time", r.l("create_time", now), "mobile", u.username, "address", r.p("address"),
                "lnglat", r.p("lnglat"), "unique_id", r.p("unique_id"), "sha1", sha1(p.data()), "is_certificate", 0,
                "share_id", hex(rndBytes(8)), "savepath", savepath, "user_id", u.id);
        files.put(id, f);
        charge(u, fee, 1, "文件上传流量：" + name);
        return ok("上传成功").fluentPut("result", view(f, u));
    }

    /** A copy of the file with its status: -1 once kept past max(upload day, vip_date), else 1. */
    private static JSONObject view(JSONObject f, User u) {
        JSONObject v = new JSONObject(new LinkedHashMap<>(f));
        v.put("status", now() > Math.max(f.getLongValue("upload_time") + DAY, u.vipDate) ? -1 : 1);
        return v;
    }

    private List<JSONObject> filesOf(User u) {
        return files.values().stream().filter(f -> f.getIntValue("user_id") == u.id).collect(Collectors.toList());
    }

    private Object fileList(Req r, User u) {
        String type = r.p("filetype"), name = r.p("filename").toLowerCase();
        List<JSONObject> rows = filesOf(u).stream()
                .filter(f -> type.isEmpty() || type.equals(f.getString("filetype")))
                .filter(f -> name.isEmpty() || f.getString("name").toLowerCase().contains(name))
                .map(f -> view(f, u)).collect(Collectors.toList());
        Collections.reverse(rows);
        return ok("获取成功").fluentPut("dataList", rows).fluentPut("totalpage", 1);
    }

    private Object statistics(Req r, User u) {
        JSONArray out = new JSONArray();
        for (int t = 1; t <= 6; t++) {
            int type = t, cert = 0, not = 0;
            for (JSONObject f : filesOf(u)) {
                if (f.getIntValue("filetype") != type) continue;
                if (f.getIntValue("is_certificate") == 1) cert++;
                else not++;
            }
            out.add(obj("filetype", t, "filetypename", TYPE_NAMES[t], "is_cert", cert, "not_cert", not));
        }
        return ok("获取成功").fluentPut("result", out);
    }

    private JSONObject ownFile(Req r, User u) {
        JSONObject f = files.get(r.i("file_id"));
        return f != null && f.getIntValue("user_id") == u.id ? f : null;
    }

    private Object deleteFile(Req r, User u) {
        JSONObject f = ownFile(r, u);
        if (f == null) return fail(0, "文件不存在");
        files.remove(f.getIntValue("id"));
        blobs.remove(f.getString("savepath"));
        return ok("删除成功");
    }

    private Object sharePage(Req r, User u) {
        JSONObject f = files.values().stream().filter(x -> x.getString("share_id").equals(r.p("share_id")))
                .findFirst().orElse(null);
        if (f == null) return null;
        return html(f.getString("name"), "<p>文件：" + esc(f.getString("name")) + "</p><p>大小：" + f.getLongValue("size")
                + " 字节</p><p>SHA1：" + f.getString("sha1") + "</p><p>类型：" + TYPE_NAMES[f.getIntValue("filetype")]
                + "</p><p>上传时间：" + date(f.getLongValue("upload_time")) + "</p>");
    }

    // ---- certificate (type 3) and notarization (type 4) applications

    private static long fee(int type) {
        return type == 3 ? CERT_FEE : NOTARIZE_FEE;
    }

    private Object applyInfo(Req r, User u) {
        int type = r.i("type");
        if (type != 3 && type != 4) return fail(0, "类型错误");
        JSONObject a = applies.get(r.i("file_id") + "/" + type);
        return ok("获取成功").fluentPut("result", a != null && a.getIntValue("user_id") == u.id ? a : null);
    }

    private Object apply(Req r, User u, int type) {
        if (r.p("realname").isEmpty() || !r.p("idcard").matches("\\d{17}[\\dXx]")) {
            return fail(-1, "请填写正确的真实姓名和身份证号");
        }
        if (type == 4 && (r.p("consignee").isEmpty() || r.p("mobile").isEmpty() || r.p("address").isEmpty())) {
            return fail(-1, "请填写收件人、联系电话和收件地址");
        }
        Part sign = r.files.get("sign_image");
        if (sign == null || sign.data().length == 0) return fail(-1, "请先签名");
        JSONObject f = ownFile(r, u);
        if (f == null) return fail(0, "文件不存在");
        String key = f.getIntValue("id") + "/" + type;
        JSONObject old = applies.get(key);
        if (old != null && old.getIntValue("status") >= 1) return fail(0, "该文件已提交过申请");
        if (u.money < fee(type)) return fail(-102, "余额不足，请先充值");
        String signPath = "uploads/sign/" + (++seq) + ".png";
        blobs.put(signPath, sign.data());
        JSONObject a = obj("file_id", f.getIntValue("id"), "filename", f.getString("name"), "size", f.getLongValue("size"),
                "create_time", f.getLongValue("create_time"), "filetype", f.getIntValue("filetype"), "status", 1,
                "verify_rem", "已提交，等待审核", "realname", r.p("realname"), "idcard", r.p("idcard"),
                "sign_license", signPath, "type", type, "apply_time", now(), "user_id", u.id);
        if (type == 4) a.fluentPut("consignee", r.p("consignee")).fluentPut("mobile", r.p("mobile")).fluentPut("address", r.p("address"));
        applies.remove(key);
        applies.put(key, a);
        if (type == 3) f.put("is_certificate", 1);
        charge(u, fee(type), type, (type == 3 ? "存证申请：" : "公证申请：") + f.getString("name"));
        return ok("申请已提交，请等待审核").fluentPut("result", a);
    }

    private Object realname(Req r, User u) {
        if (u.realname != null && u.realname.getIntValue("is_verify") >= 1) return fail(0, "已提交认证，请勿重复提交");
        int vt = r.i("verify_type");
        if (vt != 1 && vt != 2) return fail(0, "认证类型错误");
        if (r.p("realname").isEmpty()) return fail(0, "请填写真实姓名");
        if (vt == 1 && !r.p("idcard").matches("\\d{17}[\\dXx]")) return fail(0, "请填写正确的身份证号");
        if (vt == 2 && (r.p("corp_name").isEmpty() || r.p("industry").isEmpty())) return fail(0, "请填写企业名称和所属企业");
        String license = "";
        Part p = r.files.get("business_license");
        if (p != null) {
            license = "uploads/license/" + (++seq) + "/" + safeName(p.filename(), "license.jpg");
            blobs.put(license, p.data());
        }
        u.realname = obj("is_verify", 1, "verify_type", vt, "realname", r.p("realname"), "idcard", r.p("idcard"),
                "corp_name", r.p("corp_name"), "position", r.p("position"), "industry", r.p("industry"),
                "instructions", r.p("instructions"), "business_license", license, "create_time", now());
        return ok("提交成功，请等待审核");
    }

    // ---- money: renewals, goods, orders, payments, calls

    private void charge(User u, long cents, int type, String name) {
        u.money -= cents;
        u.logs.add(obj("name", name, "use_money", money(cents), "rest_money", money(u.money), "create_time", now(), "type", type));
    }

    private Object plans(Req r, User u) {
        JSONArray out = new JSONArray();
        for (Object[] p : PLANS) out.add(obj("id", p[0], "name", p[1], "charge_value", p[2], "use_money", p[3]));
        return ok("获取成功").fluentPut("result", out);
    }

    private Object renew(Req r, User u) {
        for (Object[] p : PLANS) {
            if (!p[0].toString().equals(r.p("product_id"))) continue;
            long cents = (Integer) p[3] * 100L;
            if (u.money < cents) return fail(-102, "余额不足，请先充值");
            u.vipDate = Math.max(now(), u.vipDate) + (Integer) p[2] * DAY;
            charge(u, cents, 5, "文件存放续期：" + p[1]);
            return ok("续期成功").fluentPut("result", u.vipDate);
        }
        return fail(0, "续期套餐不存在");
    }

    private Object goods(Req r, User u) {
        JSONArray list = new JSONArray();
        for (Object[] g : GOODS) {
            list.add(obj("goods_id", g[0], "goods_name", g[1], "goods_remark", g[2], "shop_price", money((Long) g[3]), "is_virtual", 1));
        }
        return ok("获取成功").fluentPut("result", obj("goods_list", list));
    }

    private Object cart(Req r, User u) {
        for (Object[] g : GOODS) {
            if (!g[0].toString().equals(r.p("goods_id"))) continue;
            int id = ++seq;
            String sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", id);
            orders.put(id, obj("order_id", id, "order_sn", sn, "user_id", u.id, "goods_id", g[0], "goods_name", g[1],
                    "invoice_desc", r.p("invoice_desc").isEmpty() ? g[1] : r.p("invoice_desc"),
                    "order_amount", money((Long) g[3]), "pay_status", 0, "pay_code", "", "pay_time", 0L, "add_time", now()));
            return ok("订单提交成功").fluentPut("order_id", id).fluentPut("order_sn", sn);
        }
        return fail(0, "商品不存在");
    }

    private Object payCode(Req r, User u) {
        JSONObject o = orders.get(r.i("order_id"));
        if (o == null) return obj("code", 404, "msg", "订单不存在");
        if (o.getIntValue("pay_status") == 1) return obj("code", 400, "msg", "订单已支付");
        String pc = r.p("pay_code"), id = o.getString("order_id"), notify = r.base + "Payment/notify.html";
        Object datas;
        if (pc.equals("alipayMobile")) {
            String biz = obj("out_trade_no", o.getString("order_sn"), "total_amount", o.getString("order_amount"),
                    "subject", o.getString("goods_name"), "product_code", "QUICK_MSECURITY_PAY").toJSONString();
            String s = "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&notify_url=" + enc(notify) + "&order_id=" + id + "&sign_type=RSA2&timestamp="
                    + enc(date(now())) + "&version=1.0";
            // Signs with a hex SHA-1 of the string although it says sign_type=RSA2; Alipay's RSA2
            // signature is SHA256withRSA made with the merchant's private key and Base64-encoded.
            datas = s + "&sign=" + sha1(s.getBytes(StandardCharsets.UTF_8));
        } else if (pc.equals("weixin")) {
            // The prepayid here is built from the order number, whereas WeChat Pay returns it from
            // its unified-order API.
            JSONObject w = obj("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + o.getString("order_sn"),
                    "package", "Sign=WXPay", "noncestr", hex(rndBytes(16)), "timestamp", now());
            StringBuilder s = new StringBuilder();
            w.keySet().stream().sorted().forEach(k -> s.append(k).append('=').append(w.get(k)).append('&'));
            datas = w.fluentPut("sign", md5(s + "key=stand-in-key").toUpperCase());
        } else {
            return obj("code", 400, "msg", "不支持的支付方式");
        }
        o.put("pay_code", pc);
        return obj("code", 200, "msg", "获取成功", "datas", datas);
    }

    /** The payment provider's notice, carrying its key: marks the order paid and credits its amount, once. */
    private Object payNotify(Req r, User none) {
        if (paymentKey == null || !paymentKey.equals(r.p("key"))) return fail(0, "通知无效");
        JSONObject o = orders.get(r.i("order_id"));
        if (o == null) o = orders.values().stream().filter(x -> x.getString("order_sn").equals(r.p("out_trade_no"))).findFirst().orElse(null);
        if (o == null) return fail(0, "订单不存在");
        if (o.getIntValue("pay_status") == 0) {
            o.put("pay_status", 1);
            o.put("pay_time", now());
            if (!r.p("pay_code").isEmpty() || o.getString("pay_code").isEmpty()) {
                o.put("pay_code", r.p("pay_code").isEmpty() ? "alipayMobile" : r.p("pay_code"));
            }
            int uid = o.getIntValue("user_id");
            long amount = cents(o.getString("order_amount"));
            users.values().stream().filter(x -> x.id == uid).forEach(x -> x.money += amount);
        }
        return ok("支付成功").fluentPut("order_id", o.getIntValue("order_id"));
    }

    private Object orderList(Req r, User u) {
        int status = r.p("pay_status").isEmpty() ? 1 : r.i("pay_status");
        List<JSONObject> rows = orders.values().stream()
                .filter(o -> o.getIntValue("user_id") == u.id && o.getIntValue("pay_status") == status)
                .sorted(Comparator.comparingLong((JSONObject o) -> o.getLongValue("pay_time"))
                        .thenComparingInt(o -> o.getIntValue("order_id")))
                .collect(Collectors.toList());
        return page(r, rows);
    }

    private Object call(Req r, User u) {
        String callee = r.p("callee");
        if (!callee.matches("[0-9+*#]{3,20}")) return fail(0, "呼叫号码格式不正确");
        if (u.money < CALL_FEE) return fail(-102, "余额不足，请先充值");
        charge(u, CALL_FEE, 2, "电话录音话费：" + callee);
        u.calls.add(obj("called", callee, "use_money", money(CALL_FEE), "create_time", now(), "duration", 0));
        return ok("呼叫成功,请注意接听来电");
    }

    // ---- pages

    private Object article(int n) {
        String[] t = {"新手帮助", "充值使用说明", "网页存证样例"};
        String body;
        if (n == 2) {
            body = "<p>注册登录后，选择取证方式（通话录音、现场录音、拍照、录像、网页、文件），取证完成后上传即可保全。</p>"
                    + "<p>上传后的文件可申请存证证书或公证。</p>";
        } else if (n == 3) {
            StringBuilder s = new StringBuilder("<p>充值套餐：</p><ul>");
            for (Object[] g : GOODS) s.append("<li>").append(g[1]).append("：").append(money((Long) g[3])).append("元</li>");
            body = s.append("</ul><p>上传流量每MB ").append(money(TRAFFIC_FEE)).append("，每次通话 ").append(money(CALL_FEE))
                    .append("，存证申请 ").append(money(CERT_FEE)).append("，公证申请 ").append(money(NOTARIZE_FEE))
                    .append(" 公证币。</p>").toString();
        } else {
            body = "<p>网页取证：输入网址后打开页面，应用将录制页面内容并上传保全，生成文件指纹（SHA1）。</p>";
        }
        return html(t[n - 2], body);
    }

    private static Raw html(String title, String body) {
        String s = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
        return new Raw(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONObject ok(String msg) {
        return obj("status", 1, "msg", msg);
    }

    static JSONObject fail(int status, String msg) {
        return obj("status", status, "msg", msg, "result", null);
    }

    /** Page p (from 1) of 10 rows, newest (last added) first. */
    private static JSONObject page(Req r, List<JSONObject> oldestFirst) {
        List<JSONObject> rows = new ArrayList<>(oldestFirst);
        Collections.reverse(rows);
        int n = rows.size(), p = Math.max(1, r.i("p")), from = Math.min((p - 1) * 10, n);
        return ok("获取成功").fluentPut("dataList", new ArrayList<>(rows.subList(from, Math.min(from + 10, n))))
                .fluentPut("totalpage", Math.max(1, (n + 9) / 10));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String money(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    static long cents(String money) {
        return new BigDecimal(money).movePointRight(2).longValueExact();
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    static String safeName(String name, String fallback) {
        String s = name == null ? "" : name.replaceAll(".*[/\\\\]", "").replaceAll("[\\x00-\\x1f?#%]", "_");
        return s.isEmpty() || s.equals(".") || s.equals("..") ? fallback : s;
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private byte[] rndBytes(int n) {
        byte[] b = new byte[n];
        rnd.nextBytes(b);
        return b;
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String sha1(byte[] data) {
        return digest("SHA-1", data);
    }

    static String md5(String s) {
        return digest("MD5", s.getBytes(StandardCharsets.UTF_8));
    }

    private static String digest(String alg, byte[] data) {
        try {
            return hex(MessageDigest.getInstance(alg).digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
