// Stand-in for the app's backend (it can't be had here): a small HTTP server on the JDK's
// com.sun.net.httpserver with Gson, serving the paths the app calls. State lives in memory,
// seeded from seed.json; every answer is computed from that state and the request.
// Run: mvn -B test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=server.OwnerServer [-Dexec.args=8089]
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class OwnerServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    public final List<Map<String, Object>> users = new ArrayList<>();
    public final Map<String, Object> version = new LinkedHashMap<>();
    public final Map<String, Object> options = new LinkedHashMap<>();
    public final Map<String, Object> invoices = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> contracts = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final Map<String, List<Map<String, Object>>> records = new ConcurrentHashMap<>();
    /** captcha key -> code; sms phone -> code; token -> user id */
    public final Map<String, String> captchas = new ConcurrentHashMap<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, Integer> tokens = new ConcurrentHashMap<>();

    public OwnerServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Back to the seed state: users, records and version from seed.json; no sessions or codes. */
    public synchronized void reset() throws IOException {
        try (InputStream in = OwnerServer.class.getResourceAsStream("/seed.json")) {
            Map<String, Object> seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() {}.getType());
            users.clear();
            users.addAll(list(seed.get("users")));
            version.clear();
            version.putAll(map(seed.get("version")));
            options.clear();
            options.putAll(map(seed.get("options")));
            invoices.clear();
            invoices.putAll(map(seed.get("invoices")));
            records.clear();
            for (Map.Entry<String, Object> entry : map(seed.get("records")).entrySet()) {
                records.put(entry.getKey(), new ArrayList<>(list(entry.getValue())));
            }
        }
        contracts.clear();
        files.clear();
        captchas.clear();
        smsCodes.clear();
        tokens.clear();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object value) {
        return value == null ? new ArrayList<>() : (List<Map<String, Object>>) value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object value) {
        return value == null ? new LinkedHashMap<>() : (Map<String, Object>) value;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
        String path = exchange.getRequestURI().getPath();
        byte[] file = path.startsWith("/files/") ? files.get(path.substring(7))
                : "/app/download/owner.apk".equals(path) ? apk() : null;
        if (file != null) {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        Object answer;
        try {
            if ("/v1/file/upload".equals(path) && userOf(exchange.getRequestHeaders().getFirst("token")) != null) {
                answer = UserStore.upload(this, type, body, exchange.getRequestHeaders().getFirst("Host"));
            } else {
                answer = route(path, params, exchange.getRequestHeaders().getFirst("token"));
            }
        } catch (RuntimeException e) {
            answer = fail(0, "服务器错误：" + e.getMessage());
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseQuery(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
    }

    public static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", 1);
        envelope.put("msg", msg);
        envelope.put("data", data);
        return envelope;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", null);
        return envelope;
    }

    private Object route(String path, Map<String, String> p, String token) {
        switch (path) {
            case "/login/captcha":
                return captcha();
            case "/login/doSysLogin":
                return passwordLogin(p);
            case "/login/loginSmsCode":
                return smsCode(p);
            case "/login/doSysLoginSms":
                return smsLogin(p);
            case "/app/version/newest":
                return ok("", version);
            default:
                break;
        }
        Object open = UserStore.open(this, path, p);
        if (open != null) {
            return open;
        }
        Map<String, Object> user = userOf(token);
        if (user == null) {
            return fail(-996, "请先登录");
        }
        switch (path) {
            case "/login/getUserInfo":
                return ok("", profile(user));
            case "/login/loginOut":
                tokens.remove(token);
                return ok("退出成功", null);
            case "/v1/app/model/doSearchByForm":
                return searchByForm(user, p);
            default:
                Object answer = UserStore.route(this, path, user, p, token);
                return answer != null ? answer : ModelStore.route(this, path, user, p);
        }
    }

    private Map<String, Object> userOf(String token) {
        Integer id = token == null ? null : tokens.get(token);
        if (id == null) {
            return null;
        }
        for (Map<String, Object> user : users) {
            if (((Number) user.get("id")).intValue() == id) {
                return user;
            }
        }
        return null;
    }

    private Object captcha() {
        String code = String.valueOf(1000 + random.nextInt(9000));
        String key = Long.toHexString(random.nextLong());
        captchas.put(key, code);
        BufferedImage image = new BufferedImage(90, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEF3FB));
        g.fillRect(0, 0, 90, 36);
        g.setColor(new Color(0x2C7AF7));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 22));
        g.drawString(code, 18, 27);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("verifyKey", key);
        data.put("image", Base64.getEncoder().encodeToString(png.toByteArray()));
        return ok("", data);
    }

    /** A captcha answer is good once. */
    boolean captchaOk(Map<String, String> p) {
        String expected = captchas.remove(String.valueOf(p.get("verifyKey")));
        return expected != null && expected.equals(p.get("verifyCode"));
    }

    private Map<String, Object> profile(Map<String, Object> user) {
        Map<String, Object> data = new LinkedHashMap<>(user);
        data.remove("pwd");
        return data;
    }

    private Object session(Map<String, Object> user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        int id = ((Number) user.get("id")).intValue();
        tokens.values().removeIf(v -> v == id);
        tokens.put(token, id);
        Map<String, Object> data = profile(user);
        data.put("token", token);
        data.put("license", "U" + id);
        return ok("登录成功", data);
    }

    private Object passwordLogin(Map<String, String> p) {
        if (!captchaOk(p)) {
            return fail(0, "图形验证码错误");
        }
        for (Map<String, Object> user : users) {
            if (user.get("loginName").equals(p.get("loginName")) && !Boolean.TRUE.equals(user.get("closed"))) {
                return user.get("pwd").equals(p.get("pwd")) ? session(user) : fail(0, "账号或密码错误");
            }
        }
        return fail(0, "账号或密码错误");
    }

    private Object smsCode(Map<String, String> p) {
        if (!captchaOk(p)) {
            return fail(0, "图形验证码错误");
        }
        drawSmsCode(String.valueOf(p.get("tel")));
        return ok("发送成功", null);
    }

    /** Draws a six-digit SMS code for the key (the login phone, or a purpose and phone) and prints it. */
    void drawSmsCode(String key) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(key, code);
        System.out.println("[sms] " + key + " code " + code);
    }

    private Object smsLogin(Map<String, String> p) {
        String tel = String.valueOf(p.get("tel"));
        if (!UserStore.takeCode(this, tel, p.get("sms"))) {
            return fail(0, "短信验证码错误");
        }
        Map<String, Object> user = UserStore.byMobile(this, tel);
        return user == null ? fail(0, "该手机号未注册") : session(user);
    }

    /** The user's rows of a form, filtered by the sent fields, paged by start/length. */
    private Object searchByForm(Map<String, Object> user, Map<String, String> p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String search = p.getOrDefault("search", "");
        String billStatus = p.getOrDefault("billStatus", "");
        for (Map<String, Object> row : records.getOrDefault(p.get("formId"), new ArrayList<>())) {
            Object owner = row.get("userId");
            if (owner != null && ((Number) owner).intValue() != ((Number) user.get("id")).intValue()) {
                continue;
            }
            if (!ModelStore.matches(row, p)) {
                continue;
            }
            if (!billStatus.isEmpty() && (row.get("billStatus") == null
                    || ((Number) row.get("billStatus")).intValue() != Integer.parseInt(billStatus))) {
                continue;
            }
            if (!search.isEmpty() && !GSON.toJson(row).contains(search)) {
                continue;
            }
            rows.add(row);
        }
        int start = Integer.parseInt(p.getOrDefault("start", "0"));
        int length = Integer.parseInt(p.getOrDefault("length", "10"));
        Map<String, Object> page = ok("", rows.subList(Math.min(start, rows.size()), Math.min(start + length, rows.size())));
        page.put("recordsTotal", rows.size());
        page.put("recordsFiltered", rows.size());
        return page;
    }

    /** The update package the version answer points at: its bytes name the version. */
    private byte[] apk() {
        return ("owner-" + version.get("versionName") + ".apk").getBytes(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        OwnerServer server = new OwnerServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("owner server on http://127.0.0.1:" + server.port());
    }
}
