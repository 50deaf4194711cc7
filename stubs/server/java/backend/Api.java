/*
 * Stand-in for the meeting backend's /api/default/* endpoints: in-memory users (by phone), SMS and
 * e-mail codes (printed when "sent"), login tokens, meetings and feedback. Replies are the app's
 * ResponseInfo JSON: code (101 ok, 105 empty or not started, 110 logged out, others with a
 * message), message, data.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class Api {

    static final int OK = 101, BAD_PARAMS = 102, BAD_CODE = 103, BAD_LOGIN = 104, EMPTY = 105,
            NO_MEETING = 106, NOT_ALLOWED = 107, ENDED = 108, LOGGED_OUT = 110, BOUND_ELSEWHERE = 128;

    /** The app adds 8 hours to data_startTime (the meeting site's clock), so it is sent 8 hours early. */
    private static final long SITE_OFFSET = 8 * 3600 * 1000L;
    private static final String UPLOAD_AK = "standin-access-key", UPLOAD_SK = "standin-secret-key";

    static class User {
        int id;
        String name;
        String nickname;
        String phone;
        String email;
        String password;
        String headimgurl;
        String login_token;
        int meeting_users_num = 50;
        transient String unionid;
    }

    /** Field names as the app's Meeting model reads them. */
    static class Meeting {
        int id;
        int user_id;
        int camera_status = 1;
        int voice_status;
        int status = 1;
        int data_userId;
        String data_userName;
        String data_token;
        String data_timeStamp;
        String data_siteSign = "standin";
        String data_confName;
        String data_confPassword;
        String data_startTime;
        int data_duration;
        int data_optionJbh = 1;
        int data_optionVideoHost = 1;
        int data_optionVideoParticipants = 1;
        int data_confParties;
        String data_videoPhone = "4000000000";
        String data_protocolHostStartUrl;
        String data_protocolJoinUrl;
        String data_hostStartUrl;
        String data_joinUrl;
        int data_confStatus;
        String data_confNumber;
        int data_confDelFlag;
        int data_roomId;
        String data_confId;
        String invite_url;
        String data_rcIps = "127.0.0.1";
        String data_h323pwd;
        long created;
        transient long start;
        transient Set<Integer> members = new HashSet<>();

        long end() {
            return start + data_duration * 60000L;
        }
    }

    /** Every path of the app's ApiService under /api/default/. */
    private static final Set<String> PATHS = new HashSet<>(Arrays.asList("check-version", "send-sms-code",
            "send-email-code", "login-sms", "pre-login-wechat", "login-wechat", "login-password", "get-user-info",
            "check-meeting-id", "create-meeting", "modify-meeting", "check-meeting-start", "ending-meeting",
            "add-user-to-meeting", "get-meeting-list", "get-meeting-info", "cancel-meeting", "update-password",
            "update-phone", "update-email", "update-user-name", "update-portrait", "get-qiniu-token",
            "update-wechat", "save-feedback"));

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<Meeting> meetings = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();

    /** The reply to one call, or null for a path the app doesn't have; p is null when "data" was unreadable. */
    synchronized JsonObject call(String name, JsonObject p, String base) throws Exception {
        if (!PATHS.contains(name)) return null;
        JsonObject reply = p == null ? reply(BAD_PARAMS, "参数错误", null) : dispatch(name, p, base);
        System.out.println("[api] " + name + " -> " + reply.get("code"));
        return reply;
    }

    private JsonObject dispatch(String name, JsonObject p, String base) throws Exception {
        switch (name) {
            case "check-version": {
                JsonObject v = new JsonObject();
                v.addProperty("version", BackendServer.latestVersion);
                v.addProperty("store_url", base + "/page/download");
                return reply(OK, "ok", v);
            }
            case "send-sms-code":
                return sendCode(s(p, "phone"), "sms");
            case "login-sms": {
                if (!useCode(s(p, "phone"), s(p, "sms_code"))) return reply(BAD_CODE, "验证码错误", null);
                return reply(OK, "登录成功", login(findOrCreate(s(p, "phone"))));
            }
            case "login-password": {
                User u = users.get(s(p, "phone"));
                if (u == null || u.password == null || !u.password.equals(hash(s(p, "password")))) {
                    return reply(BAD_LOGIN, "手机号或密码错误", null);
                }
                return reply(OK, "登录成功", login(u));
            }
            case "pre-login-wechat": {
                // openid carries the WeChat unionid; a known one logs in, an unknown one must bind a phone
                for (User u : users.values()) {
                    if (s(p, "openid").equals(u.unionid)) return reply(OK, "登录成功", login(u));
                }
                JsonObject wx = new JsonObject();
                wx.addProperty("nickname", s(p, "nickname"));
                wx.addProperty("headimgurl", s(p, "headimgurl"));
                return reply(OK, "请绑定手机号", wx);
            }
            case "login-wechat": {
                if (!useCode(s(p, "phone"), s(p, "sms_code"))) return reply(BAD_CODE, "验证码错误", null);
                User u = findOrCreate(s(p, "phone"));
                if (u.unionid != null && !u.unionid.equals(s(p, "openid"))) {
                    return reply(BOUND_ELSEWHERE, "该手机号已绑定其他微信", null);
                }
                bindWeChat(u, s(p, "openid"), s(p, "nickname"), s(p, "headimgurl"));
                return reply(OK, "登录成功", login(u));
            }
            case "get-user-info": {
                User u = tokens.get(s(p, "login_token"));
                return u == null ? loggedOut() : reply(OK, "ok", u);
            }
            case "check-meeting-id": {
                Meeting m = find(s(p, "meeting_id"));
                if (m == null) return reply(NO_MEETING, "会议不存在", null);
                return reply(OK, "ok", gson.toJsonTree(base + "/page/question?meetid=" + m.data_confNumber));
            }
            case "get-meeting-info": {
                Meeting m = find(s(p, "meeting_id"));
                return m == null ? reply(NO_MEETING, "会议不存在", null) : reply(OK, "ok", m);
            }
            default:
                break;
        }
        // every other call needs a valid login token
        User u = tokens.get(s(p, "login_token"));
        if (u == null) {
            return loggedOut();
        }
        switch (name) {
            case "send-email-code":
                return sendCode(s(p, "email"), "email");
            case "update-email":
                if (!useCode(s(p, "email"), s(p, "email_code"))) return reply(BAD_CODE, "邮箱验证码错误", null);
                u.email = s(p, "email");
                return reply(OK, "邮箱绑定成功", u);
            case "update-password":
                // type 1 changes the password with an SMS code, type 2 sets it after the first login
                if (s(p, "password").isEmpty()) return reply(BAD_PARAMS, "密码不能为空", null);
                if (s(p, "type").equals("1") && !useCode(u.phone, s(p, "sms_code"))) {
                    return reply(BAD_CODE, "验证码错误", null);
                }
                u.password = hash(s(p, "password"));
                return reply(OK, "密码设置成功", u);
            case "update-phone": {
                if (!useCode(s(p, "phone"), s(p, "sms_code"))) return reply(BAD_CODE, "验证码错误", null);
                if (users.containsKey(s(p, "phone"))) return reply(BOUND_ELSEWHERE, "该手机号已被绑定", null);
                users.remove(u.phone);
                u.phone = s(p, "phone");
                users.put(u.phone, u);
                return reply(OK, "手机号修改成功", u);
            }
            case "update-user-name":
                if (s(p, "user_name").isEmpty()) return reply(BAD_PARAMS, "姓名不能为空", null);
                u.name = s(p, "user_name");
                return reply(OK, "姓名设置成功", u);
            case "update-portrait": {
                String url = s(p, "portrait_url");
                u.headimgurl = url.startsWith("http") ? url : base + "/file/" + url;
                return reply(OK, "头像修改成功", u);
            }
            case "update-wechat": {
                for (User other : users.values()) {
                    if (other != u && s(p, "unionid").equals(other.unionid)) {
                        if (!s(p, "overwritten").equals("1")) {
                            return reply(BOUND_ELSEWHERE, "该微信已绑定其他账号", null);
                        }
                        other.unionid = null;
                    }
                }
                bindWeChat(u, s(p, "unionid"), s(p, "nickname"), s(p, "headimgurl"));
                return reply(OK, "微信绑定成功", u);
            }
            case "get-qiniu-token":
                return reply(OK, "ok", gson.toJsonTree(uploadToken(s(p, "key"))));
            case "save-feedback":
                if (s(p, "text").isEmpty()) return reply(BAD_PARAMS, "反馈内容不能为空", null);
                feedback.add(p);
                System.out.println("[feedback] " + u.phone + ": " + s(p, "text") + " images: " + s(p, "images"));
                return reply(OK, "感谢您的反馈", null);
            case "create-meeting": {
                if (u.meeting_users_num <= 0) return reply(NOT_ALLOWED, "您还未开通相关权限", null);
                Meeting m = new Meeting();
                m.id = meetings.size() + 1;
                m.user_id = m.data_userId = u.id;
                m.data_userName = u.name;
                m.data_token = hex(16);
                m.data_confNumber = newNumber();
                m.data_confId = String.valueOf(1000 + m.id);
                m.data_roomId = m.id;
                m.data_h323pwd = digits(6);
                m.created = System.currentTimeMillis();
                m.data_timeStamp = String.valueOf(m.created / 1000);
                m.data_protocolHostStartUrl = base + "/meeting/start?confno=" + m.data_confNumber + "&token=" + m.data_token;
                m.data_protocolJoinUrl = base + "/meeting/join?confno=" + m.data_confNumber;
                m.data_hostStartUrl = base + "/page/invite?meetid=" + m.data_confNumber + "&token=" + m.data_token;
                m.data_joinUrl = m.invite_url = base + "/page/invite?meetid=" + m.data_confNumber;
                String error = setMeeting(m, p);
                if (error != null) return reply(BAD_PARAMS, error, null);
                meetings.add(m);
                return reply(OK, "会议创建成功", m);
            }
            case "get-meeting-list": {
                List<Meeting> list = new ArrayList<>();
                long now = System.currentTimeMillis();
                for (Meeting m : meetings) {
                    if (m.data_confDelFlag == 0 && m.data_confStatus != 2 && m.end() > now
                            && (m.user_id == u.id || m.members.contains(u.id))) {
                        list.add(m);
                    }
                }
                list.sort((a, b) -> Long.compare(a.start, b.start));
                return list.isEmpty() ? reply(EMPTY, "暂无会议", null) : reply(OK, "ok", list);
            }
            default:
                break;
        }
        // the rest act on one meeting
        Meeting m = find(s(p, "meeting_id"));
        if (m == null) {
            return reply(NO_MEETING, "会议不存在", null);
        }
        long now = System.currentTimeMillis();
        switch (name) {
            case "add-user-to-meeting":
                if (m.data_confStatus == 2 || m.end() <= now) return reply(ENDED, "会议已结束", null);
                m.members.add(u.id);
                return reply(OK, "ok", m);
            case "check-meeting-start": {
                if (now < m.start) return reply(EMPTY, "会议还没有开始", null);
                if (m.data_confStatus == 2 || m.end() <= now) return reply(ENDED, "会议已结束", null);
                m.data_confStatus = 1;
                JsonObject c = new JsonObject();
                c.addProperty("count_down", (m.end() - now) / 1000);
                return reply(OK, "ok", c);
            }
            case "modify-meeting": {
                if (m.user_id != u.id) return reply(NOT_ALLOWED, "无权修改此会议", null);
                String error = setMeeting(m, p);
                return error != null ? reply(BAD_PARAMS, error, null) : reply(OK, "会议修改成功", m);
            }
            case "cancel-meeting":
                if (m.user_id != u.id) return reply(NOT_ALLOWED, "无权取消此会议", null);
                m.data_confDelFlag = 1;
                return reply(OK, "会议已取消", null);
            case "ending-meeting":
                if (m.user_id != u.id) return reply(NOT_ALLOWED, "无权结束此会议", null);
                m.data_confStatus = 2;
                return reply(OK, "会议已结束", null);
            default:
                return reply(BAD_PARAMS, "参数错误", null);
        }
    }

    /** Copies the create / modify fields; returns an error message or null. */
    private String setMeeting(Meeting m, JsonObject p) {
        if (s(p, "meeting_name").isEmpty()) return "会议主题不能为空";
        try {
            m.start = timeFormat.parse(s(p, "meeting_start_time")).getTime();
            m.data_duration = Integer.parseInt(s(p, "meeting_duration"));
            m.data_confParties = Integer.parseInt(s(p, "meeting_parties"));
        } catch (ParseException | NumberFormatException e) {
            return "会议时间或人数有误";
        }
        m.data_confName = s(p, "meeting_name");
        m.data_confPassword = s(p, "meeting_password");
        m.voice_status = p.has("voice_status") ? p.get("voice_status").getAsInt() : 1;
        m.data_startTime = timeFormat.format(new Date(m.start - SITE_OFFSET));
        return null;
    }

    private Meeting find(String id) {
        for (Meeting m : meetings) {
            if (m.data_confDelFlag == 0 && (id.equals(m.data_confId) || id.equals(m.data_confNumber))) {
                return m;
            }
        }
        return null;
    }

    private String newNumber() {
        String number;
        do {
            number = (1 + random.nextInt(9)) + digits(8);
        } while (find(number) != null);
        return number;
    }

    private JsonObject sendCode(String target, String kind) {
        if (target.isEmpty()) return reply(BAD_PARAMS, kind.equals("sms") ? "手机号不能为空" : "邮箱不能为空", null);
        String code = digits(6);
        codes.put(target, code);
        System.out.println("[" + kind + "] code for " + target + ": " + code);
        return reply(OK, "验证码已发送", null);
    }

    /** A code is good once. */
    private boolean useCode(String target, String code) {
        if (code.isEmpty() || !code.equals(codes.get(target))) return false;
        codes.remove(target);
        return true;
    }

    synchronized String sentCode(String target) {
        return codes.get(target);
    }

    synchronized List<String> feedback() {
        List<String> list = new ArrayList<>();
        for (JsonObject p : feedback) {
            list.add(p.toString());
        }
        return list;
    }

    synchronized String addUser(String phone, String password, String name) {
        User u = findOrCreate(phone);
        u.password = hash(password);
        u.name = name;
        return login(u).login_token;
    }

    private User findOrCreate(String phone) {
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            u.id = users.size() + 1;
            u.phone = phone;
            users.put(phone, u);
        }
        return u;
    }

    /** A new token for the user; the one before stops working. */
    private User login(User u) {
        tokens.remove(u.login_token);
        u.login_token = hex(16);
        tokens.put(u.login_token, u);
        return u;
    }

    private static void bindWeChat(User u, String unionid, String nickname, String headimgurl) {
        u.unionid = unionid;
        if (u.nickname == null || u.nickname.isEmpty()) u.nickname = nickname;
        if (u.headimgurl == null || u.headimgurl.isEmpty()) u.headimgurl = headimgurl;
    }

    /** Qiniu's token form: access key, URL-safe Base64 HMAC-SHA1 of the policy, the policy. */
    private String uploadToken(String key) throws Exception {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "meeting:" + key);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        return UPLOAD_AK + ":" + sign(encoded) + ":" + encoded;
    }

    boolean checkUploadToken(String token, String key) throws Exception {
        String[] t = token.split(":");
        if (t.length != 3 || !t[1].equals(sign(t[2]))) return false;
        JsonObject policy = gson.fromJson(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8), JsonObject.class);
        return policy.get("scope").getAsString().equals("meeting:" + key)
                && policy.get("deadline").getAsLong() > System.currentTimeMillis() / 1000;
    }

    private static String sign(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(UPLOAD_SK.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    private JsonObject reply(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        }
        return o;
    }

    private JsonObject loggedOut() {
        return reply(LOGGED_OUT, "登录已失效，请重新登录", null);
    }

    /** A param as text, "" when missing. */
    private static String s(JsonObject p, String name) {
        JsonElement e = p.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String hash(String password) {
        try {
            return BackendServer.hex(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return BackendServer.hex(b);
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
}
