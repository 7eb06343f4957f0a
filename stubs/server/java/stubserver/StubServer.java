package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.*;
import java.util.*;
import java.util.stream.*;
import javax.crypto.Cipher;
import javax.crypto.spec.*;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.*;

/**
 * Stand-in for the app's backend: routes on the path after "/vn1/", answers {result, msg, data},
 * keeps users, records, orders and the rest in memory, seeded from seed.json. Nothing here pays:
 * orders stay unpaid until a test posts "pay/notify".
 */
public class StubServer {
    static final long DAY = 86400000L;
    static final String OK = "10000000", ERR = "10000001", BAD_TOKEN = "10000007";
    /** TrainTestFragment's cryptKey / cryptIv; AES takes the key's first 16 bytes. */
    static final String KEY = "YOUR_AES_KEY_HERE", IV = "0392039203920300";

    public static class User {
        public long id, time;
        public String phone, pw, name, head, sharecode, cityId, city, school, payPw = "", token;
        public double wallet;
        public User inviter;
        public final Set<String> openids = new HashSet<>(); // providerType:openid
        public final Map<Long, long[]> courses = new TreeMap<>();
        public final List<Coupon> coupons = new ArrayList<>();
        public final Map<String, Map<Long, Object>> rec = new HashMap<>();
        public final List<Map<String, Object>> log = new ArrayList<>(), reminds = new ArrayList<>();
        public final Map<Integer, Integer> shares = new HashMap<>();
    }

    public static class Coupon {
        public long id, endtime;
        public Map<String, Object> coupon, couponCash;
        public transient boolean used;
        public transient Order order;
    }

    public static class Order {
        public long id, createtime;
        public String ocode, title;
        public double oamount, total;
        public int paystatus;
        public transient User u;
        public transient Coupon coupon;
        public transient final List<long[]> items = new ArrayList<>();
    }

    public static class Exam {
        public long id, catid, createtime, ctime;
        public double score;
        public int rnum, wnum;
        public transient User u;
        public transient boolean saved;
    }

    static class Note {
        long id, qid, createtime;
        String content;
        User u;
        final Set<Long> likers = new HashSet<>();
    }

    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String result;

        Fail(String result, String msg) {
            super(msg);
            this.result = result;
        }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Random rnd = new Random();
    HttpServer http;
    String url;
    JsonObject seed;
    long seq = 1000;
    public final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    /** SMS codes issued, by phone and type ("8613800138000|REG"). */
    public final Map<String, String> codes = new HashMap<>();
    final Map<Long, Map<String, Object>> cats = new LinkedHashMap<>(), qs = new LinkedHashMap<>();
    final Map<Long, JsonObject> raw = new HashMap<>();
    final List<List<Map<String, Object>>> levels = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    final List<Note> notes = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Exam> exams = new ArrayList<>();
    /** Feedback, new-question reports and question error reports, as posted. */
    public final List<Map<String, Object>> reports = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.url = "http://127.0.0.1:" + s.port();
        s.load();
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8089).url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    // ---- seed ----

    void load() throws IOException {
        String text = new String(StubServer.class.getResourceAsStream("seed.json").readAllBytes(), UTF_8);
        seed = JsonParser.parseString(text.replace("\"/files/", "\"" + url + "/files/")).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("cats")) addCat(e.getAsJsonObject(), null, 1);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(s(o, "telephone"), s(o, "passWord"));
            u.name = s(o, "userName");
            u.wallet = o.get("wallet").getAsDouble();
            setCity(u, s(o, "cityId"));
            u.school = named("schools", s(o, "schoolId"));
            for (JsonElement c : o.getAsJsonArray("courses")) {
                JsonArray a = c.getAsJsonArray();
                u.courses.put(a.get(0).getAsLong(), new long[]{now() + a.get(1).getAsLong() * DAY, now() + a.get(2).getAsLong() * DAY});
            }
            for (JsonElement x : list(o, "exams")) {
                Exam past = gson.fromJson(x, Exam.class);
                past.id = ++seq;
                past.createtime = now() + n(x.getAsJsonObject(), "days") * DAY;
                past.u = u;
                past.saved = true;
                exams.add(past);
            }
        }
    }

    void addCat(JsonObject c, Map<String, Object> p, int level) {
        long cid = c.get("cid").getAsLong();
        Map<String, Object> n = m("cid", cid, "cname", s(c, "cname"), "ccode", "C" + cid, "isfree", (int) n(c, "isfree"), "questionNum", 0);
        if (p != null) {
            n.put("parentId", p.get("cid"));
            n.put("parentCode", p.get("ccode"));
        }
        cats.put(cid, n);
        raw.put(cid, c);
        levels.get(level).add(n);
        for (JsonElement e : list(c, "subs")) addCat(e.getAsJsonObject(), n, level + 1);
        int i = 0;
        for (JsonElement e : list(c, "questions")) {
            JsonObject q = e.getAsJsonObject();
            long qid = cid * 100 + ++i;
            JsonArray o = list(q, "options");
            Map<String, Object> opts = new LinkedHashMap<>();
            for (int k = 0; k < 4; k++) opts.put("ABCD".substring(k, k + 1), k < o.size() ? o.get(k).getAsString() : "");
            String topic = s(q, "topic");
            qs.put(qid, m("qid", qid, "catid", cid, "catcode", n.get("ccode"), "qcode", "Q" + qid, "qorder", i,
                    "createtime", seed.get("updated").getAsLong(), "isnew", (int) n(q, "isnew"), "isvalid", 1,
                    "title", enc(s(q, "title")), "topic", topic.isEmpty() ? "" : enc(topic), "optionsMap", opts,
                    "answer", s(q, "answer"), "analysis", s(q, "analysis"), "otype", (int) n(q, "otype"),
                    "pic", s(q, "pic"), "voUrl", s(q, "voUrl")));
            for (Object x = cid; x != null; x = cats.get(x).get("parentId")) cats.get(x).merge("questionNum", 1, (a, b) -> (int) a + (int) b);
        }
    }

    User newUser(String phone, String pw) {
        User u = new User();
        u.id = ++seq;
        u.phone = phone;
        u.pw = pw;
        u.time = now();
        u.name = "学员" + phone.substring(Math.max(0, phone.length() - 4));
        u.head = url + "/files/head.png";
        u.sharecode = "S" + Long.toString(u.id, 36).toUpperCase();
        for (String kind : new String[]{"coupons", "cashCoupons"})
            for (JsonElement e : seed.getAsJsonObject("newUser").getAsJsonArray(kind)) {
                JsonObject o = e.getAsJsonObject();
                Coupon c = new Coupon();
                c.id = ++seq;
                c.endtime = now() + n(o, "days") * DAY;
                if (o.has("num")) c.coupon = m("num", (int) n(o, "num"), "name", s(o, "name"));
                else c.couponCash = m("amount", (int) n(o, "amount"), "name", s(o, "name"));
                u.coupons.add(c);
            }
        users.put(phone, u);
        return u;
    }

    // ---- transport ----

    void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        byte[] in = x.getRequestBody().readAllBytes();
        if (path.startsWith("/files/")) {
            byte[] f = file(path);
            send(x, f == null ? 404 : 200, path.endsWith(".png") ? "image/png" : path.endsWith(".wav") ? "audio/wav" : "text/html;charset=utf-8", f == null ? new byte[0] : f);
            return;
        }
        int i = path.indexOf("/vn1/");
        String type = Objects.toString(x.getRequestHeaders().getFirst("Content-Type"), "");
        String tok = Objects.toString(x.getRequestHeaders().getFirst("Authorization"), "");
        Map<String, Object> out;
        try {
            String body = type.startsWith("multipart") ? "" : new String(in, UTF_8).trim();
            JsonObject b = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            out = m("result", OK, "msg", "success", "data", route(i >= 0 ? path.substring(i + 5) : path.substring(1), b, tok, in, type));
        } catch (Fail f) {
            out = m("result", f.result, "msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = m("result", ERR, "msg", "请求参数错误");
        }
        send(x, 200, "application/json;charset=utf-8", gson.toJson(out).getBytes(UTF_8));
    }

    static void send(HttpExchange x, int code, String type, byte[] out) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    /** Uploaded files, a solid PNG per name, a one-second tone, or a page named in the seed. */
    byte[] file(String path) throws IOException {
        String name = path.substring(7);
        if (files.containsKey(path)) return files.get(path);
        if (name.endsWith(".png")) {
            BufferedImage im = new BufferedImage(96, 48, BufferedImage.TYPE_INT_RGB);
            int[] px = new int[96 * 48];
            Arrays.fill(px, name.hashCode() & 0xffffff);
            im.setRGB(0, 0, 96, 48, px, 0, 96);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(im, "png", o);
            return o.toByteArray();
        }
        if (name.endsWith(".wav")) {
            ByteBuffer w = ByteBuffer.allocate(8044).order(ByteOrder.LITTLE_ENDIAN);
            w.put("RIFF".getBytes(US_ASCII)).putInt(8036).put("WAVEfmt ".getBytes(US_ASCII)).putInt(16).putShort((short) 1)
                    .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes(US_ASCII)).putInt(8000);
            for (int i = 0; w.hasRemaining(); i++) w.put((byte) (128 + 60 * Math.sin(i * Math.PI / 9)));
            return w.array();
        }
        if (name.endsWith(".apk")) return ("PK apk " + name).getBytes(UTF_8);
        String title = s(seed.getAsJsonObject("pages"), name);
        return title.isEmpty() ? null : ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + title + "（本地测试服务器）</p></body></html>").getBytes(UTF_8);
    }

    // ---- routes ----

    static final Object NONE = new Object();

    synchronized Object route(String r, JsonObject b, String tok, byte[] in, String type) {
        User me = tokens.get(tok);
        Object v = open(r, b, me, tok);
        return v != NONE ? v : member(r, b, need(me, tok), in, type);
    }

    /** Routes that answer without a login (a few read the user when the token is known). */
    Object open(String r, JsonObject b, User me, String tok) {
        switch (r) {
            case "lout":
                if (me != null) me.token = null;
                tokens.remove(tok);
                return null;
            case "country/all": return seed.get("countries");
            case "school/all": return seed.get("schools");
            case "company/all": return seed.get("companies");
            case "examPlace/all": return seed.get("places");
            case "qq/list": return seed.get("qq");
            case "qqQun/list": return seed.get("qqQun");
            case "wx/list": return seed.get("wx");
            case "slider/list": return seed.get("sliders");
            case "appUpdate/select": return seed.get("appUpdate");
            case "chatMessage/pageSelectMass": return List.of();
            case "category/all": return m("CAT_1", levels.get(1), "CAT_2", levels.get(2), "CAT_3", levels.get(3), "CAT_4", levels.get(4));
            case "cities/select": {
                Map<String, List<JsonElement>> byLetter = new TreeMap<>();
                List<JsonElement> hot = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("cities")) {
                    byLetter.computeIfAbsent(s(e.getAsJsonObject(), "firstspellone"), k -> new ArrayList<>()).add(e);
                    if (n(e.getAsJsonObject(), "hot") == 1) hot.add(e);
                }
                return m("hotcities", hot, "cities", byLetter);
            }
            case "sysconfig/select": {
                String v = s(seed.getAsJsonObject("config"), s(b, "syskey"));
                if (v.isEmpty()) throw fail("配置项不存在");
                return v;
            }
            case "apiThirdparty/selectForecasts": {
                String code = s(b, "stationsCode").toUpperCase();
                if (!seed.getAsJsonObject("weather").has(code)) throw fail("暂无机场" + code + "的天气信息");
                return seed.getAsJsonObject("weather").get(code);
            }
            case "sms/verify":
            case "sms/verifyModify": {
                String kind = s(b, "smsType"), tel = s(b, "telephone");
                boolean own = kind.equals("MODIFYINFO") && n(b, "isNew") == 0;
                if (own) tel = need(me, tok).phone;
                if (tel.isEmpty()) throw fail("请输入手机号");
                if (users.containsKey(tel) != (own || kind.equals("FINDPASSWORD")))
                    throw fail(users.containsKey(tel) ? "该手机号已注册" : "该手机号未注册");
                String code = String.format("%06d", rnd.nextInt(1000000));
                codes.put(tel + "|" + kind, code);
                return m("smscode", code, "telephone", tel);
            }
            case "reg/first": {
                String tel = s(b, "telephone"), pw = s(b, "passWord"), inv = s(b, "invitationcode");
                if (tel.isEmpty() || pw.isEmpty()) throw fail("手机号和密码不能为空");
                if (users.containsKey(tel)) throw fail("该手机号已注册");
                User inviter = inv.isEmpty() ? null : users.values().stream().filter(u -> u.sharecode.equalsIgnoreCase(inv)).findFirst().orElseThrow(() -> fail("邀请码无效"));
                String city = named("cities", s(b, "cityId")), school = b.has("schoolId") ? named("schools", s(b, "schoolId")) : named("companies", s(b, "companyId"));
                code(tel, "REG", s(b, "code"));
                User u = newUser(tel, pw);
                u.inviter = inviter;
                u.cityId = s(b, "cityId");
                u.city = city;
                u.school = school;
                return null;
            }
            case "login": {
                User u = users.get(s(b, "telephone"));
                if (u == null || !u.pw.equals(s(b, "passWord"))) throw fail("手机号或密码错误");
                return login(u);
            }
            case "loginByVerificationCode": {
                User u = registered(s(b, "telephone"));
                code(u.phone, "FINDPASSWORD", s(b, "code"));
                return login(u);
            }
            case "userThirdparty/login": {
                String id = s(b, "providerType") + ":" + s(b, "openid");
                return login(users.values().stream().filter(u -> !s(b, "openid").isEmpty() && u.openids.contains(id)).findFirst().orElseThrow(() -> fail("该账号尚未绑定手机号")));
            }
            case "userThirdparty/binding": {
                User u = registered(s(b, "phone"));
                if (s(b, "openid").isEmpty()) throw fail("第三方账号无效");
                code(u.phone, "FINDPASSWORD", s(b, "code"));
                u.openids.add(s(b, "providerType") + ":" + s(b, "openid"));
                return null;
            }
            case "user/forgetpasword": {
                User u = registered(s(b, "telephone"));
                String pw = s(b, "password");
                if (pw.isEmpty() || !pw.equals(s(b, "repassword"))) throw fail("两次输入的密码不一致");
                code(u.phone, "FINDPASSWORD", s(b, "code"));
                u.pw = pw;
                return null;
            }
            case "index": {
                Map<String, Object> c = course(n(b, "catid"));
                long cid = (long) c.get("cid");
                return m("category", m("cid", cid, "cname", c.get("cname"), "parentId", c.get("parentId"), "describe", s(raw.get(cid), "describe"),
                                "questionNum", c.get("questionNum"), "updateTime", seed.get("updated").getAsLong()),
                        "messages", seed.get("messages"), "honors", honors(cid, 3));
            }
            case "honor/select": return honors(n(b, "catid"), 50);
            case "category/select": {
                Map<String, Object> c = cat(n(b, "catid"));
                String v = s(raw.get((long) c.get("cid")), "cversion");
                return m("cid", c.get("cid"), "cname", c.get("cname"), "cversion", v.isEmpty() ? "1" : v);
            }
            case "chatroom/select": {
                Map<String, Object> c = cat(n(b, "cat2id"));
                return m("id", c.get("cid"), "name", c.get("cname") + "交流群");
            }
            case "course/list": {
                List<Object> on = new ArrayList<>(), off = new ArrayList<>();
                if (me != null) me.courses.forEach((id, t) -> (t[1] > now() ? on : off).add(m("catid", id, "name", cats.get(id).get("cname"), "starttime", t[0], "endtime", t[1])));
                return m("notexpired", on, "expire", off);
            }
            case "question/download":
            case "question/chapter": {
                JsonArray ids = list(b, "catids");
                if (b.has("catid")) ids.add(b.get("catid"));
                return StreamSupport.stream(ids.spliterator(), false).flatMap(e -> under(e.getAsLong()).stream()).collect(Collectors.toList());
            }
            case "question/tryout": {
                long cid = (long) course(n(b, "catid")).get("cid");
                return under(cid).stream().filter(q -> (int) cats.get((long) q.get("catid")).get("isfree") == 0).limit(10).collect(Collectors.toList());
            }
            case "question/selectNewQuestionNum": {
                long cid = n(b, "catid");
                return levels.get(4).stream().filter(c -> isUnder((long) c.get("cid"), cid))
                        .map(c -> c.get("cid") + "_" + under((long) c.get("cid")).stream().filter(q -> (int) q.get("isnew") == 1).count()).collect(Collectors.toList());
            }
            case "notes/select": {
                long qid = n(b, "qid");
                Note own = notes.stream().filter(x -> x.qid == qid && x.u == me).findFirst().orElse(null);
                return m("notes", own == null ? null : m("id", own.id, "content", own.content),
                        "otherNts", n(b, "isother") != 1 ? List.of() : notes.stream().filter(x -> x.qid == qid && x.u != me)
                                .sorted(Comparator.comparingInt(x -> -x.likers.size())).map(x -> m("id", x.id, "content", x.content, "createtime", x.createtime,
                                        "goodnum", x.likers.size(), "ngUserModel", m("userName", x.u.name, "headImage", x.u.head))).collect(Collectors.toList()));
            }
            case "examStrategy/selectOne": {
                Map<String, Object> c = course(n(b, "catid"));
                Map<String, Object> x = m("id", c.get("cid"), "catid", c.get("cid"), "catcode", c.get("ccode"), "code", c.get("ccode"),
                        "title", cats.get((long) c.get("parentId")).get("cname") + "-" + c.get("cname"));
                seed.getAsJsonObject("exam").entrySet().forEach(e -> x.put(e.getKey(), e.getValue()));
                x.put("totalNum", Math.min(seed.getAsJsonObject("exam").get("totalNum").getAsInt(), examQuestions((long) c.get("cid")).size()));
                return x;
            }
            case "setmeal/all": {
                List<Object> months = new ArrayList<>(), quarters = new ArrayList<>();
                for (Map<String, Object> c : cats.values()) {
                    long cid = (long) c.get("cid");
                    if (!raw.get(cid).has("m")) continue;
                    int valid = me != null && levels.get(3).stream().filter(x -> isUnder((long) x.get("cid"), cid)).allMatch(x -> owns(me, (long) x.get("cid"))) ? 0 : 1;
                    months.add(m("id", cid * 10 + 1, "catid", cid, "name", c.get("cname"), "sprice", raw.get(cid).get("m").getAsDouble(), "isvalid", valid));
                    quarters.add(m("id", cid * 10 + 3, "catid", cid, "name", c.get("cname"), "sprice", raw.get(cid).get("q").getAsDouble(), "isvalid", valid));
                }
                return m("months", months, "weeks", quarters);
            }
            case "setmealDiscount/select": return m("discount", discount((int) n(b, "num")));
            case "pay/notify": {
                // The payment provider's callback: nothing in the app calls it, only tests do.
                long id = n(b, "orderid");
                Order o = orders.stream().filter(x -> x.id == id || x.ocode.equals(s(b, "ocode"))).findFirst().orElseThrow(() -> fail("订单不存在"));
                if (o.paystatus == 1) return o;
                boolean first = orders.stream().noneMatch(x -> x.u == o.u && x.paystatus == 1);
                o.paystatus = 1;
                for (long[] it : o.items) grant(o.u, it[0], it[1]);
                if (o.coupon != null) o.coupon.used = true;
                User inv = o.u.inviter;
                if (first && inv != null) {
                    double reward = seed.get("shareReward").getAsDouble();
                    inv.wallet = round2(inv.wallet + reward);
                    inv.log.add(m("type", "reward", "amount", reward, "from", o.u.name, "time", now()));
                }
                return o;
            }
        }
        return NONE;
    }

    /** Routes that need a logged-in user. */
    Object member(String r, JsonObject b, User u, byte[] in, String type) {
        switch (r) {
            case "user/modifypasword":
                if (!u.pw.equals(s(b, "oldPassword")) || s(b, "password").isEmpty()) throw fail("原密码错误");
                u.pw = s(b, "password");
                return null;
            case "sms/checkCode":
                code(u.phone, s(b, "smsType"), s(b, "code"));
                return null;
            case "user/modifyTelPhone": {
                String tel = s(b, "newPhoneNum");
                if (tel.isEmpty() || users.containsKey(tel)) throw fail("该手机号已注册");
                code(tel, "MODIFYINFO", s(b, "code"));
                users.remove(u.phone);
                users.put(u.phone = tel, u);
                tokens.remove(u.token);
                u.token = null;
                return null;
            }
            case "user/modifyUname":
                if (s(b, "username").isEmpty()) throw fail("昵称不能为空");
                u.name = s(b, "username");
                return null;
            case "user/updateSchool": u.school = named("schools", s(b, "schoolid")); return null;
            case "user/updateCompany": u.school = named("companies", s(b, "companyid")); return null;
            case "user/updateDistrict": setCity(u, s(b, "cityid")); return null;
            case "user/uploadheadimg": {
                byte[] img = part(in, type);
                if (img.length == 0) throw fail("请选择图片");
                String p = "/files/head/" + u.id + "-" + ++seq + ".png";
                files.put(p, img);
                return u.head = url + p;
            }
            case "share/init": return url.substring(7) + "/files/share.html?code=" + u.sharecode;
            case "shareItem/iou": u.shares.merge((int) n(b, "sharetype"), 1, Integer::sum); return null;
            case "shareActivate/all":
                return m("shareItems", IntStream.range(0, 3).mapToObj(t -> m("sharetype", t, "num", u.shares.getOrDefault(t, 0))).collect(Collectors.toList()),
                        "saNotPays", users.values().stream().filter(x -> x.inviter == u).map(x -> m("invitationUser", m("userName", x.name, "headImage", x.head),
                                "ispayment", orders.stream().anyMatch(o -> o.u == x && o.paystatus == 1) ? 1 : 0)).collect(Collectors.toList()));
            case "favoriteq/iou": return record(u, "KEY_FAVORITE", b, m());
            case "uncertainq/iou": return record(u, "KEY_UNCER", b, m());
            case "wrongq/iou": return record(u, "KEY_WRONG", b, m("opt", s(b, "opt")));
            case "trainingItem/iou": return record(u, "KEY_TRAINING_ITEM", b, m("opt", s(b, "opt"), "status", (int) n(b, "status")));
            case "favoriteq/dels": recs(u, "KEY_FAVORITE").remove(n(b, "qid")); return null;
            case "uncertainq/del": recs(u, "KEY_UNCER").remove(n(b, "qid")); return null;
            case "wrongq/del": recs(u, "KEY_WRONG").remove(n(b, "qid")); return null;
            case "synchroDownload":
                return Stream.of("KEY_UNCER", "KEY_FAVORITE", "KEY_WRONG", "KEY_TRAINING_ITEM").collect(Collectors.toMap(k -> k, k -> new ArrayList<>(recs(u, k).values())));
            case "item/reset": {
                long cid = (long) cat(n(b, "catid")).get("cid");
                u.rec.values().forEach(x -> x.keySet().removeIf(qid -> isUnder((long) qs.get(qid).get("catid"), cid)));
                return null;
            }
            case "notes/iou": {
                long qid = (long) question(n(b, "qid")).get("qid"), nid = n(b, "nid");
                if (s(b, "content").isEmpty()) throw fail("笔记内容不能为空");
                Note x = notes.stream().filter(t -> t.u == u && (nid > 0 ? t.id == nid : t.qid == qid)).findFirst().orElse(null);
                if (x == null) {
                    if (nid > 0) throw fail("笔记不存在");
                    notes.add(x = new Note());
                    x.id = ++seq;
                    x.qid = qid;
                    x.u = u;
                }
                x.content = s(b, "content");
                x.createtime = now();
                return m("id", x.id);
            }
            case "notes/dels": {
                Set<Long> ids = new HashSet<>();
                list(b, "ids").forEach(e -> ids.add(e.getAsLong()));
                if (!notes.removeIf(x -> x.u == u && ids.contains(x.id))) throw fail("笔记不存在");
                return null;
            }
            case "notes/addGood": {
                Note x = notes.stream().filter(t -> t.id == n(b, "id")).findFirst().orElseThrow(() -> fail("笔记不存在"));
                if (!x.likers.add(u.id)) throw fail("您已经点过赞了");
                return x.likers.size();
            }
            case "assistant/iou":
            case "fbnq/iou":
            case "feedback/iou": {
                JsonObject c = b.has("data") ? b.getAsJsonObject("data") : b;
                if (s(c, "content").isEmpty()) throw fail("请填写内容");
                reports.add(m("route", r, "userId", u.id, "body", c, "time", now()));
                return null;
            }
            case "exam/initMain2": {
                long cid = (long) course(n(b, "catid")).get("cid");
                List<Map<String, Object>> list = examQuestions(cid);
                Collections.shuffle(list, rnd);
                Exam e = new Exam();
                e.id = ++seq;
                e.catid = cid;
                e.createtime = now();
                e.u = u;
                exams.add(e);
                return m("id", e.id, "questions", list.subList(0, Math.min(list.size(), seed.getAsJsonObject("exam").get("totalNum").getAsInt())));
            }
            case "exam/save": {
                Exam e = exams.stream().filter(x -> x.u == u && x.id == n(b, "id")).findFirst().orElseThrow(() -> fail("考试不存在"));
                if (e.saved) throw fail("成绩已提交");
                e.score = d(b, "score");
                e.rnum = (int) n(b, "rnum");
                e.wnum = (int) n(b, "wnum");
                e.ctime = n(b, "ctime");
                e.saved = true;
                return null;
            }
            case "exam/select": // newest first
                return exams.stream().filter(x -> x.u == u && x.saved && x.catid == n(b, "catid"))
                        .sorted(Comparator.comparingLong((Exam x) -> x.createtime).reversed()).collect(Collectors.toList());
            case "remindExam/select": return u.reminds;
            case "remindExam/iou": {
                Map<String, Object> c = cat(n(b, "catid"));
                long id = n(b, "id"), end = n(b, "endtime");
                String place = named("places", s(b, "placeId"));
                if (end <= 0 || place == null) throw fail("请选择考试时间和地点");
                Map<String, Object> x = m("id", id > 0 ? id : ++seq, "catid", c.get("cid"), "placeId", n(b, "placeId"), "placeName", place,
                        "endtime", end, "category", m("cname", c.get("cname"), "parentCategory", m("cname", c.containsKey("parentId") ? cats.get((long) c.get("parentId")).get("cname") : "")));
                if (id > 0 && !u.reminds.removeIf(t -> (long) t.get("id") == id)) throw fail("提醒不存在");
                u.reminds.add(x);
                return null;
            }
            case "remindExam/del":
                if (!u.reminds.removeIf(t -> (long) t.get("id") == n(b, "id"))) throw fail("提醒不存在");
                return null;
            case "order/init": {
                Order o = new Order();
                List<String> names = new ArrayList<>();
                for (JsonElement e : list(b, "orderItems")) {
                    long plan = n(e.getAsJsonObject(), "setmid"), no = Math.max(1, n(e.getAsJsonObject(), "setmno")), cid = plan / 10;
                    JsonObject c = raw.get(cid);
                    if (c == null || !c.has("m") || plan % 10 != 1 && plan % 10 != 3) throw fail("套餐不存在");
                    o.oamount += c.get(plan % 10 == 1 ? "m" : "q").getAsDouble() * no;
                    o.items.add(new long[]{cid, 30 * (plan % 10) * no});
                    names.add(s(c, "cname"));
                }
                if (names.isEmpty()) throw fail("请选择课程");
                o.id = ++seq;
                o.ocode = "SO" + o.id;
                o.title = String.join(",", names);
                o.oamount = o.total = round2(o.oamount * discount(names.size()) / 100); // before a coupon
                o.createtime = now();
                o.u = u;
                orders.add(o);
                return o;
            }
            case "order/couponCashToOrder": {
                Order o = order(u, b);
                Coupon c = u.coupons.stream().filter(x -> x.couponCash != null && x.id == n(b, "couponCashToUserId")).findFirst().orElse(null);
                if (c == null || state(c) != 0 && c.order != o) throw fail("代金券不可用");
                if (o.coupon != null) o.coupon.order = null;
                (o.coupon = c).order = o;
                o.total = Math.max(0, round2(o.oamount - (int) c.couponCash.get("amount")));
                return m("order", o);
            }
            case "order/payinit": {
                Order o = order(u, b);
                String nonce = Long.toHexString(rnd.nextLong());
                // The order string carries no biz_content, sign_type or sign, unlike an Alipay
                // app-pay order string, which is RSA-signed.
                if (s(b, "payway").equals("0"))
                    return m("alipaydata", "app_id=" + s(seed.getAsJsonObject("pay"), "alipayAppId") + "&out_trade_no=" + o.ocode + "&total_amount=" + o.total + "&nonce=" + nonce);
                if (!s(b, "payway").equals("1")) throw fail("支付方式错误");
                String ts = "" + now() / 1000;
                // The sign is a hex Objects.hash of the order code, total, nonce and timestamp,
                // not a WeChat Pay signature, which is an MD5 or HMAC-SHA256 digest over the
                // sorted fields and the merchant key.
                return m("wxpaydata", m("appid", s(seed.getAsJsonObject("pay"), "wxAppId"), "mch_id", s(seed.getAsJsonObject("pay"), "wxMchId"), "prepay_id", "wx" + o.ocode,
                        "nonce_str", nonce, "timestamp", ts, "sign", Integer.toHexString(Objects.hash(o.ocode, o.total, nonce, ts)).toUpperCase()));
            }
            case "order/list": {
                List<Order> l = orders.stream().filter(x -> x.u == u).collect(Collectors.toList());
                Collections.reverse(l);
                return l;
            }
            case "order/orderDel": {
                Order o = orders.stream().filter(x -> x.u == u && x.id == n(b, "orderid")).findFirst().orElseThrow(() -> fail("订单不存在"));
                if (o.paystatus == 0 && o.coupon != null) o.coupon.order = null;
                orders.remove(o);
                return null;
            }
            case "wallet/select": return m("wallet", m("amount", u.wallet), "entries", u.log);
            case "wallet/serviceCharge": {
                double a = d(b, "amount"), fee = fee(u, a);
                return m("serviceCharge", fee, "targetAmount", round2(a - fee));
            }
            case "wallet/transfer": {
                double a = d(b, "amount"), fee = fee(u, a);
                if (s(b, "payeeAccount").isEmpty()) throw fail("请填写支付宝账号");
                if (u.payPw.isEmpty() || !u.payPw.equals(s(b, "paymentPassword"))) throw fail("支付密码错误");
                u.wallet = round2(u.wallet - a);
                u.log.add(m("type", "withdraw", "amount", -a, "serviceCharge", fee, "payeeAccount", s(b, "payeeAccount"), "time", now()));
                return null;
            }
            case "wallet/iouCheckPaymentPassword":
                if (s(b, "paymentPassword").isEmpty()) throw fail("请输入密码");
                code(u.phone, "FINDPASSWORD", s(b, "code"));
                u.payPw = s(b, "paymentPassword");
                return null;
            case "wallet/checkPaymentPassword":
                if (u.payPw.isEmpty() || !u.payPw.equals(s(b, "paymentPassword"))) throw fail("支付密码错误");
                return null;
            case "couponToUser/list": return coupons(u, true);
            case "couponCashToUser/list": return coupons(u, false);
            case "couponToUser/listCount": return (int) u.coupons.stream().filter(c -> c.coupon != null && state(c) == 0).count();
            case "couponCashToUser/listCount": return (int) u.coupons.stream().filter(c -> c.couponCash != null && state(c) == 0).count();
            case "couponToUser/exchange": {
                Coupon c = u.coupons.stream().filter(x -> x.coupon != null && x.id == n(b, "couponToUserId") && state(x) == 0).findFirst().orElseThrow(() -> fail("兑换券不可用"));
                grant(u, (long) cat(n(b, "catid")).get("cid"), (int) c.coupon.get("num"));
                c.used = true;
                return null;
            }
        }
        throw new Fail("10000004", "接口不存在：" + r);
    }

    // ---- shared rules ----

    Map<String, Object> cat(long cid) {
        Map<String, Object> c = cats.get(cid);
        if (c == null) throw fail("课程不存在");
        return c;
    }

    /** The CAT_3 subject cid, or the first one when cid is none. */
    Map<String, Object> course(long cid) {
        Map<String, Object> c = cats.get(cid);
        return c != null && levels.get(3).contains(c) ? c : levels.get(3).get(0);
    }

    Map<String, Object> question(long qid) {
        Map<String, Object> q = qs.get(qid);
        if (q == null) throw fail("试题不存在");
        return q;
    }

    boolean isUnder(long cid, long ancestor) {
        for (Object x = cid; x != null && cats.containsKey(x); x = cats.get(x).get("parentId")) if ((long) x == ancestor) return true;
        return false;
    }

    /** Every question in the chapters below (or at) cid. */
    List<Map<String, Object>> under(long cid) {
        return qs.values().stream().filter(q -> isUnder((long) q.get("catid"), cid)).collect(Collectors.toList());
    }

    /** A mock exam takes choice, true-false and related (topic) questions; not the English or speaking ones. */
    List<Map<String, Object>> examQuestions(long cid) {
        return under(cid).stream().filter(q -> (int) q.get("otype") < 2 || !"".equals(q.get("topic"))).collect(Collectors.toList());
    }

    List<Map<String, Object>> honors(long cid, int max) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("honors")) {
            JsonObject h = e.getAsJsonObject();
            if (n(h, "catid") == cid) l.add(m("score", d(h, "score"), "user", m("userName", s(h, "userName"), "headImage", url + "/files/head.png")));
        }
        Map<User, Double> best = new LinkedHashMap<>();
        for (Exam x : exams) if (x.saved && x.catid == cid) best.merge(x.u, x.score, Math::max);
        best.forEach((u, sc) -> l.add(m("score", sc, "user", m("userName", u.name, "headImage", u.head))));
        l.sort(Comparator.comparingDouble(h -> -(double) h.get("score")));
        return new ArrayList<>(l.subList(0, Math.min(max, l.size())));
    }

    Map<Long, Object> recs(User u, String key) {
        return u.rec.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    Object record(User u, String key, JsonObject b, Map<String, Object> extra) {
        Map<String, Object> q = question(n(b, "qid"));
        if (key.equals("KEY_TRAINING_ITEM")) extra.put("question", q);
        else {
            extra.put("qid", q.get("qid"));
            extra.put("catid", q.get("catid"));
        }
        recs(u, key).put((long) q.get("qid"), extra);
        return null;
    }

    boolean owns(User u, long cid) {
        long[] t = u.courses.get(cid);
        return t != null && t[1] > now();
    }

    /** Adds days to each CAT_3 subject at or below cid, from its current end while it runs, else from now. */
    void grant(User u, long cid, long days) {
        for (Map<String, Object> c : levels.get(3)) {
            long id = (long) c.get("cid");
            if (!isUnder(id, cid)) continue;
            long[] t = u.courses.get(id);
            if (owns(u, id)) t[1] += days * DAY;
            else u.courses.put(id, new long[]{now(), now() + days * DAY});
        }
    }

    /** Percent payable for n subjects: the seed's best discount whose num is at most n. */
    int discount(int n) {
        int best = 100;
        for (JsonElement e : seed.getAsJsonArray("discounts"))
            if (n(e.getAsJsonObject(), "num") <= n) best = Math.min(best, (int) n(e.getAsJsonObject(), "discount"));
        return best;
    }

    Order order(User u, JsonObject b) {
        return orders.stream().filter(x -> x.u == u && x.id == n(b, "orderid") && x.paystatus == 0).findFirst().orElseThrow(() -> fail("订单不存在或已支付"));
    }

    /** 0 usable, 1 held by an unpaid order, 2 used, 3 expired. */
    static int state(Coupon c) {
        return c.used ? 2 : c.endtime < now() ? 3 : c.order != null ? 1 : 0;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> coupons(User u, boolean exchange) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < 4; i++) if (!exchange || i % 2 == 0) m.put("cc" + i, new ArrayList<Coupon>());
        // An exchange coupon shows as usable (cc0) or expired (cc2); a used one leaves the lists.
        for (Coupon c : u.coupons) {
            Object l = m.get("cc" + (exchange && state(c) == 3 ? 2 : exchange && state(c) == 2 ? 9 : state(c)));
            if ((c.coupon != null) == exchange && l != null) ((List<Coupon>) l).add(c);
        }
        return m;
    }

    /** Withdrawal fee: the seed's rate with its minimum; the amount must reach the least sum and fit the balance. */
    double fee(User u, double a) {
        JsonObject w = seed.getAsJsonObject("withdraw");
        if (a < d(w, "least")) throw fail("提现金额不能少于" + s(w, "least") + "元");
        if (a > u.wallet) throw fail("余额不足");
        return round2(Math.max(d(w, "min"), a * d(w, "rate")));
    }

    User need(User me, String tok) {
        if (me != null) return me;
        throw tok.isEmpty() ? fail("请先登录") : new Fail(BAD_TOKEN, "登录已失效，请重新登录");
    }

    Map<String, Object> login(User u) {
        tokens.remove(u.token);
        tokens.put(u.token = UUID.randomUUID().toString().replace("-", ""), u);
        return m("user", m("headImage", u.head, "id", u.id, "sharecode", u.sharecode, "telephone", u.phone, "time", u.time,
                        "token", u.token, "ucode", "U" + u.id, "userName", u.name),
                "city", u.city == null ? null : m("name", u.city), "school", u.school == null ? null : m("name", u.school));
    }

    User registered(String tel) {
        User u = users.get(tel);
        if (u == null) throw fail("该手机号未注册");
        return u;
    }

    /** An SMS code must have been issued to tel for kind; when code is given it must match. Used once. */
    void code(String tel, String kind, String code) {
        String c = codes.get(tel + "|" + kind);
        if (c == null) throw fail("请先获取验证码");
        if (code != null && !c.equals(code)) throw fail("验证码错误");
        codes.remove(tel + "|" + kind);
    }

    void setCity(User u, String id) {
        u.city = named("cities", id);
        u.cityId = id;
    }

    /** The name of the seed entry whose id (cityId for cities) is id; null for no id. */
    String named(String list, String id) {
        if (id.isEmpty()) return null;
        for (JsonElement e : seed.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(s(o, o.has("cityId") ? "cityId" : "id"))) return s(o, "name");
        }
        throw fail("所选项目不存在");
    }

    static byte[] part(byte[] in, String type) {
        String s = new String(in, ISO_8859_1), bound = "\r\n--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        int f = s.indexOf("name=\"file\""), a = f < 0 ? -1 : s.indexOf("\r\n\r\n", f), z = a < 0 ? -1 : s.indexOf(bound, a);
        return z < 0 ? new byte[0] : s.substring(a + 4, z).getBytes(ISO_8859_1);
    }

    // ---- helpers ----

    static long now() {
        return System.currentTimeMillis();
    }

    static Fail fail(String msg) {
        return new Fail(ERR, msg);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    static long n(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static JsonArray list(JsonObject o, String k) {
        return o.has(k) ? o.getAsJsonArray(k) : new JsonArray();
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String enc(String text) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(KEY.getBytes(UTF_8), 16), "AES"), new IvParameterSpec(IV.getBytes(UTF_8)));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
