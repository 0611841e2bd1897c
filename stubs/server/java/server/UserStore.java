// Part of the server stand-in: the account endpoints (profile, avatar and file upload, SMS codes by
// purpose, phone change, passwords (login and pay), close account, registration) on the stored users.
package server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class UserStore {
    private UserStore() {}

    /** Paths that need no login: they are reached from the login screen. */
    static Object open(OwnerServer server, String path, Map<String, String> p) {
        switch (path) {
            case "/login/sendGeneralSmsCode":
                return sendCode(server, p);
            case "/login/forgetPwdByCargoOwner":
                return resetPassword(server, p, "pwd");
            case "/app/v1/logistics/register":
                return register(server, p);
            default:
                return null;
        }
    }

    static Object route(OwnerServer server, String path, Map<String, Object> user, Map<String, String> p, String token) {
        switch (path) {
            case "/login/updateHzNameOrHeadImage":
                if (p.containsKey("nickName")) {
                    user.put("alias", p.get("nickName"));
                }
                if (p.containsKey("userImage")) {
                    user.put("image", p.get("userImage"));
                }
                return OwnerServer.ok("修改成功", null);
            case "/v1/ali/checkSms":
                return takeCode(server, "change:" + p.get("mobile"), p.get("smsCode"))
                        && String.valueOf(p.get("mobile")).equals(user.get("userMobile"))
                        ? OwnerServer.ok("验证成功", "") : OwnerServer.fail(0, "验证码错误");
            case "/login/bindingMobile":
                return bindMobile(server, user, p);
            case "/login/updatePwdByCargoOwner":
                if (!String.valueOf(user.get("pwd")).equals(p.get("oldPwd"))) {
                    return OwnerServer.fail(0, "原密码错误");
                }
                user.put("pwd", p.get("newPwd"));
                user.put("firstLogin", 0);
                server.tokens.remove(token);
                return OwnerServer.ok("修改成功", null);
            case "/login/forgetPwd":
                return resetPassword(server, p, "PAY".equals(p.get("key")) ? "payPwd" : "pwd");
            case "/login/updatePwd":
                if (!"PAY".equals(p.get("key")) || !String.valueOf(user.get("payPwd")).equals(p.get("oldPwd"))) {
                    return OwnerServer.fail(0, "原支付密码错误");
                }
                user.put("payPwd", p.get("newPwd"));
                return OwnerServer.ok("修改成功", null);
            case "/login/closeUserAccount":
                user.put("closed", true);
                server.tokens.values().removeIf(id -> id == ((Number) user.get("id")).intValue());
                return OwnerServer.ok("注销成功", null);
            default:
                return null;
        }
    }

    static Map<String, Object> byMobile(OwnerServer server, String tel) {
        for (Map<String, Object> user : server.users) {
            if (String.valueOf(tel).equals(user.get("userMobile")) && !Boolean.TRUE.equals(user.get("closed"))) {
                return user;
            }
        }
        return null;
    }

    /** A code is good once. */
    static boolean takeCode(OwnerServer server, String key, String code) {
        String expected = server.smsCodes.get(key);
        if (expected == null || !expected.equals(code)) {
            return false;
        }
        server.smsCodes.remove(key);
        return true;
    }

    /** mobile=…: the phone-change code; tel=…&sendCode=5 with a captcha: the password-reset code. */
    private static Object sendCode(OwnerServer server, Map<String, String> p) {
        String key;
        if (p.containsKey("mobile")) {
            key = "change:" + p.get("mobile");
        } else {
            if (!server.captchaOk(p)) {
                return OwnerServer.fail(0, "图形验证码错误");
            }
            key = "reset:" + p.get("tel");
        }
        server.drawSmsCode(key);
        return OwnerServer.ok("发送成功", "");
    }

    private static Object bindMobile(OwnerServer server, Map<String, Object> user, Map<String, String> p) {
        String tel = p.get("tel");
        if (!takeCode(server, "change:" + tel, p.get("smsCode"))) {
            return OwnerServer.fail(0, "验证码错误");
        }
        Map<String, Object> other = byMobile(server, tel);
        if (other != null && other != user) {
            return OwnerServer.fail(0, "该手机号已被使用");
        }
        user.put("userMobile", tel);
        return OwnerServer.ok("绑定成功", null);
    }

    private static Object resetPassword(OwnerServer server, Map<String, String> p, String field) {
        Map<String, Object> user = byMobile(server, p.get("tel"));
        if (user == null || !takeCode(server, "reset:" + p.get("tel"), p.get("smsCode"))) {
            return OwnerServer.fail(0, "验证码错误");
        }
        user.put(field, p.get("pwd"));
        return OwnerServer.ok("修改成功", null);
    }

    private static Object register(OwnerServer server, Map<String, String> p) {
        for (Map<String, Object> user : server.users) {
            if (String.valueOf(p.get("userName")).equals(user.get("loginName"))) {
                return OwnerServer.fail(0, "账号已存在");
            }
        }
        Map<String, Object> user = new LinkedHashMap<>();
        int id = 1;
        for (Map<String, Object> existing : server.users) {
            id = Math.max(id, ((Number) existing.get("id")).intValue() + 1);
        }
        user.put("id", id);
        user.put("loginName", p.get("userName"));
        user.put("pwd", p.get("userPwd"));
        user.put("alias", p.get("logisticsConnector"));
        user.put("userMobile", p.get("logisticsConnectorTel"));
        user.put("image", "");
        user.put("roleName", "货主管理员");
        user.put("groupName", p.get("name"));
        user.put("groupId", id * 10);
        user.put("firstLogin", 0);
        user.put("bisCode", p.get("logisticsBisCode"));
        user.put("bisPath", p.getOrDefault("logisticsBisPath", ""));
        server.users.add(user);
        return OwnerServer.ok("注册成功，请登录", null);
    }

    /** Stores a multipart upload's file part and answers the URL it is served from. */
    static Object upload(OwnerServer server, String contentType, byte[] body, String host) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("filename=")) {
                continue;
            }
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String name = "f" + System.nanoTime() + ".jpg";
            server.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", "http://" + host + "/files/" + name);
            return OwnerServer.ok("上传成功", data);
        }
        return OwnerServer.fail(0, "没有文件");
    }
}
