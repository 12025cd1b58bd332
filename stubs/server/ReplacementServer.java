package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * The app's replacement server on 127.0.0.1 (com.sun.net.httpserver and Gson). It answers every
 * network.ApiService method (path = method name) with the envelope {result, code, message, data}
 * on its own in-memory members, sessions, devices, inquiries and my albums; the catalogue comes
 * from catalog.json beside this file. It also serves the FAQ, notice, terms and document pages
 * (page/NAME, customer/terms) and each extra's page from its catalogue entry (page/extraID),
 * solid placeholder PNGs (img/KIND/NAME.png, one colour per kind),
 * a short PCM WAV for every audio, story, voice and video item (media/NAME.wav; no MP4 can be made
 * here, so videos play the WAV too), and uploaded files (files/N/NAME).
 *
 * Codes: 00 success, 01 invalid input, 02 unknown e-mail, 03 already taken, 04 device limit,
 * 05 session expired, 06 wrong code, 07 album not owned, 08 not downloadable, 09 serial or QR code
 * refused (the purchase check: every serial and code is refused), 99 unknown request.
 * A member owns an album only through grantAlbum; media URLs are given for owned albums only. The
 * sign-up key (join's "private") is the session once the mail's link (mail/confirm?key=) or
 * confirmEmail confirms it; log-in step 2 (with the password or that key) gives a new session
 * and ends the member's others. Pages: getAlbums counts from 0, the other paged
 * calls from 1, 20 entries a page. Sorts: regist (newest first; a my album's own track order),
 * title, release.
 */
public class ReplacementServer {
    public static final int MEDIA_SECONDS = 3;
    private static final int RATE = 8000;
    private static final Gson GSON = new Gson();
    private static final String[] OTHER_APPS = {"yg", "jyp", "fnc", "wakeone", "fanding", "gd", "theblacklabel", "ldh", "starship"};
    private static ReplacementServer shared;
    private final JsonObject cat;
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Integer, Part> files = new ConcurrentHashMap<>();
    private final Map<String, List<String>> mails = new HashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** Mail inquiry forms received: email, phone, text, broken_link. */
    public final List<Map<String, String>> mailInquiries = new ArrayList<>();
    /** How many devices a member may register; log-in answers 04 when this many are. */
    public int deviceLimit = 2;
    /** A test's hold: a request whose URI contains it is answered once the test releases held. */
    public volatile String hold;
    public final Semaphore held = new Semaphore(0);
    /** A test's failure: the call of this name answers HTTP 500, as a server in trouble does. */
    public volatile String fail;
    private final Random random = new Random();
    private HttpServer http;
    private String base = "";
    private String message;
    private int seq;

    /** A member as the server holds it; tests read (and may set) these fields. */
    public static class Member {
        public int no, cash;
        public String email, password, nickname, birthday = "", gender = "", phone = "", joinKey, resetCode, emailCode, newEmail;
        public String image, pcPlay, pcViewCode, noticeAgree = "Y", marketingAgree = "N";
        /** The member chosen at sign-up (a memberEntries value). */
        public String joinMember = "";
        public boolean confirmed, agreed = true;
        public final List<Device> devices = new ArrayList<>();
        public final Set<Integer> albums = new LinkedHashSet<>(), hidden = new LinkedHashSet<>(), chatStopped = new LinkedHashSet<>();
        /** The member's favourite voices (no screen marks one; a test adds them), answered as each book voice's favorite. */
        public final Set<Integer> favorites = new LinkedHashSet<>();
        public final Set<String> a2oTracks = new LinkedHashSet<>();
        public final Map<String, String> links = new HashMap<>();
        public final List<MyAlbum> myAlbums = new ArrayList<>();
        public final List<Inquiry> inquiries = new ArrayList<>();
        public final List<Push> pushes = new ArrayList<>();
        public final List<Integer> downloads = new ArrayList<>();
        public Map<String, String> lastDownload;
    }

    public static class Device {
        public String id, name = "Android", model = "Android 기기", date = now();
    }

    /** A my album (also the library's playlist); items are {itemNo, mediaId} in track order. */
    public static class MyAlbum {
        public int id;
        public String title, description = "", image = "", color = "#5B6CFF";
        public final List<int[]> items = new ArrayList<>();
    }

    /** A 1:1 inquiry thread; status WAITING, ANSWERED or CLOSED; messages of type TEXT, IMAGE, FILE or ANSWER. */
    public static class Inquiry {
        public int masterNo;
        public String category, title, status = "WAITING", date = now();
        public final List<Message> messages = new ArrayList<>();
    }

    public static class Message {
        public int messageNo;
        public String type, text, fileUrl, date = now();
    }

    public static class Push {
        public int no;
        public String title, message, date = now();
        public boolean read;
    }

    record Session(Member member, String device) {
    }

    record Part(String name, String file, byte[] data) {
    }

    static class Fail extends RuntimeException {
        final String code;
        final Object data;

        Fail(String code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }

        Fail(String code, String message) {
            this(code, message, new JsonObject());
        }
    }

    public ReplacementServer() {
        try {
            cat = JsonParser.parseString(Files.readString(Paths.get(System.getProperty("zenderen.catalog", "stubs/server/catalog.json")))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("catalog.json", e);
        }
    }

    /** The one server of this JVM, started on a free port at first use. */
    public static synchronized ReplacementServer shared() {
        if (shared == null) {
            shared = new ReplacementServer();
            shared.start(0);
        }
        return shared;
    }

    public ReplacementServer start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "replacement-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return base;
    }

    /** Forgets all members, sessions, mails, uploads and forms; the catalogue stays. */
    public synchronized void reset() {
        seq = 0;
        members.clear();
        sessions.clear();
        files.clear();
        mails.clear();
        mailInquiries.clear();
        deviceLimit = 2;
        hold = null;
        fail = null;
        held.drainPermits();
    }

    // ---- the Java calls of the tests: what only the outside world would do, and what the server holds

    /** The purchase that a serial would prove: the member owns the album from now on. */
    public synchronized void grantAlbum(String email, int albumNo) {
        catalogAlbum(albumNo);
        member(email).albums.add(albumNo);
    }

    /** The member clicks the link of the confirmation mail. */
    public synchronized void confirmEmail(String email) {
        member(email).confirmed = true;
    }

    public synchronized Member member(String email) {
        Member member = members.get(email.toLowerCase());
        if (member == null) {
            throw new IllegalArgumentException("no member " + email);
        }
        return member;
    }

    public synchronized List<Member> members() {
        return new ArrayList<>(members.values());
    }

    /** The text of the last mail sent to the address, or null. */
    public synchronized String lastMailTo(String email) {
        List<String> list = mails.get(email.toLowerCase());
        return list == null ? null : list.get(list.size() - 1);
    }

    public synchronized String lastResetCode(String email) {
        return member(email).resetCode;
    }

    public synchronized Push addPush(String email, String title, String text) {
        Push push = new Push();
        push.no = ++seq;
        push.title = title;
        push.message = text;
        member(email).pushes.add(0, push);
        return push;
    }

    /** The help desk answers a thread; close marks it CLOSED instead of ANSWERED. */
    public synchronized void answerInquiry(String email, int masterNo, String text, boolean close) {
        Inquiry inquiry = inquiry(member(email), masterNo);
        inquiry.messages.add(message("ANSWER", text, ""));
        inquiry.status = close ? "CLOSED" : "ANSWERED";
    }

    /** The bytes of an uploaded file, from its URL. */
    public byte[] file(String url) {
        Part part = files.get(Integer.parseInt(url.substring(url.indexOf("files/") + 6).split("/")[0]));
        return part == null ? null : part.data();
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> p = new HashMap<>();
            List<Part> parts = new ArrayList<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                multipart(body, type, p, parts);
            } else {
                form(new String(body, UTF_8), p);
            }
            String[] segments = path.split("/");
            switch (segments[0]) {
                case "img" -> send(ex, "image/png", png(segments.length > 1 ? segments[1] : "none"));
                case "media" -> send(ex, "audio/wav", wav(path));
                case "files" -> {
                    Part part = files.get(Integer.parseInt(segments[1]));
                    send(ex, Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(part.file()), "application/octet-stream"), part.data());
                }
                case "page" -> send(ex, "text/html; charset=utf-8", page(segments.length > 1 ? segments[1] : ""));
                case "customer" -> send(ex, "text/html; charset=utf-8", page(p.getOrDefault("type", "agreement")));
                case "mail" -> {
                    synchronized (this) {
                        Session session = sessions.get(p.getOrDefault("key", ""));
                        if (session != null) {
                            session.member().confirmed = true;
                        }
                    }
                    send(ex, "text/html; charset=utf-8", html("이메일 인증", "이메일 인증이 완료되었습니다. 앱으로 돌아가 주세요."));
                }
                default -> {
                    if (segments[0].equals(fail)) {
                        ex.sendResponseHeaders(500, -1);
                        return;
                    }
                    if (hold != null && ex.getRequestURI().toString().contains(hold)) {
                        held.acquireUninterruptibly();
                    }
                    Map<String, Object> reply = new LinkedHashMap<>();
                    reply.put("result", "success");
                    synchronized (this) {
                        message = "";
                        try {
                            reply.put("data", api(segments[0], p, parts));
                            reply.put("code", "00");
                        } catch (Fail fail) {
                            reply.put("data", fail.data);
                            reply.put("code", fail.code);
                            message = fail.getMessage();
                        }
                        reply.put("message", message);
                    }
                    send(ex, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] data) throws IOException {
        int from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=")) {
            String[] r = range.substring(6).split("-");
            from = Math.min(Integer.parseInt(r[0]), data.length);
            int to = r.length > 1 && !r[1].isEmpty() ? Math.min(Integer.parseInt(r[1]), data.length - 1) : data.length - 1;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
            data = Arrays.copyOfRange(data, from, to + 1);
        }
        ex.sendResponseHeaders(range != null ? 206 : 200, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static void form(String text, Map<String, String> p) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
    }

    private static void multipart(byte[] body, String type, Map<String, String> p, List<Part> parts) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) {
                continue;
            }
            String head = part.substring(0, sep);
            byte[] value = part.substring(sep + 4, Math.max(sep + 4, part.length() - 2)).getBytes(ISO_8859_1);
            String name = attribute(head, "name"), file = attribute(head, "filename");
            if (file == null) {
                p.put(name, new String(value, UTF_8));
            } else {
                parts.add(new Part(name, file.substring(file.lastIndexOf('/') + 1), value));
            }
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("(?<![a-z])" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? new String(m.group(1).getBytes(ISO_8859_1), UTF_8) : null;
    }

    // ---- the API

    private Object api(String name, Map<String, String> p, List<Part> parts) {
        switch (name) {
            case "checkMember", "getProfile":
                return profile(me(p));
            case "login": {
                Member m = credentials(p);
                deviceLimit(m);
                return obj("use_app", sessions.values().stream().anyMatch(s -> s.member() == m && s.device() != null));
            }
            case "loginProceed": {
                Member m = p.containsKey("private") ? key(p) : credentials(p);
                if (!m.confirmed) {
                    return obj("info", obj("email_confirmed", false, "no", m.no, "private", m.joinKey));
                }
                String deviceId = s(p, "device_id");
                if (m.devices.stream().noneMatch(d -> d.id.equals(deviceId))) {
                    deviceLimit(m);
                    Device device = new Device();
                    device.id = deviceId;
                    m.devices.add(device);
                }
                sessions.values().removeIf(s -> s.member() == m);
                String token = token();
                sessions.put(token, new Session(m, deviceId));
                return obj("info", obj("email_confirmed", true, "no", m.no, "private", token,
                        "cloudfront_policy", "policy", "cloudfront_signature", "signature", "cloudfront_id", "replacement"));
            }
            case "deleteDevice": {
                Member m = credentials(p);
                dropDevice(m, s(p, "device_id"));
                return ok("기기를 삭제했습니다.");
            }
            case "logout":
                sessions.remove(s(p, "private"));
                return ok("로그아웃했습니다.");
            case "checkEmail": {
                String email = email(p, "email");
                if (members.containsKey(email)) {
                    JsonObject use = obj("use_zenderen", "Y");
                    for (String app : OTHER_APPS) {
                        use.addProperty("use_" + app, "N");
                    }
                    throw new Fail("03", "이미 가입된 이메일입니다.", obj("use", use));
                }
                return ok("사용할 수 있는 이메일입니다.");
            }
            case "checkPassword":
                password(s(p, "password"), s(p, "password"));
                return ok("사용할 수 있는 비밀번호입니다.");
            case "checkNickname":
                nickname(s(p, "nickname"), optional(p));
                return ok("사용할 수 있는 닉네임입니다.");
            case "checkIdDuplicate":
                joinForm(p);
                return ok("");
            case "join": {
                Member m = new Member();
                m.email = joinForm(p);
                m.password = s(p, "password");
                m.nickname = s(p, "nickname");
                m.birthday = s(p, "birthday");
                m.gender = s(p, "gender");
                m.phone = s(p, "phone");
                m.joinMember = s(p, "member_id");
                m.no = ++seq;
                m.joinKey = token();
                members.put(m.email, m);
                sessions.put(m.joinKey, new Session(m, null));
                confirmationMail(m);
                return obj("no", m.no, "private", m.joinKey);
            }
            case "checkEmailConfirmed": {
                Member m = key(p);
                message = m.confirmed ? "" : "이메일 인증이 아직 완료되지 않았습니다. 메일의 링크를 눌러 주세요.";
                return obj("email_confirmed", m.confirmed);
            }
            case "resendAuthMail":
                confirmationMail(key(p));
                return ok("인증 메일을 다시 보냈습니다.");
            case "sendJoinRequest": {
                Member m = members.get(s(p, "email").toLowerCase());
                if (m != null && !m.confirmed) {
                    drop(m);
                }
                return ok("");
            }
            case "requestResetCode": {
                Member m = known(p);
                m.resetCode = code();
                mail(m.email, "비밀번호 재설정 인증 코드: " + m.resetCode);
                return ok("인증 코드를 메일로 보냈습니다.");
            }
            case "checkResetCode":
                resetCode(p);
                return ok("");
            case "resetPassword": {
                Member m = resetCode(p);
                m.password = password(s(p, "password"), s(p, "password_confirm"));
                m.resetCode = null;
                return ok("비밀번호가 변경되었습니다.");
            }
            case "updateMemberInfo": {
                Member m = byNo(s(p, "member_id"));
                if (!s(p, "password").isEmpty()) {
                    m.password = password(s(p, "password"), s(p, "password_confirm"));
                }
                if (!s(p, "nickname").isEmpty()) {
                    m.nickname = nickname(s(p, "nickname"), m);
                }
                m.phone = s(p, "phone").isEmpty() ? m.phone : s(p, "phone");
                m.birthday = s(p, "birthday").isEmpty() ? m.birthday : s(p, "birthday");
                m.gender = s(p, "gender").isEmpty() ? m.gender : s(p, "gender");
                return ok("회원 정보가 수정되었습니다.");
            }
            case "requestEmailChange": {
                Member m = me(p);
                m.newEmail = email(p, "email");
                if (members.containsKey(m.newEmail)) {
                    throw new Fail("03", "이미 가입된 이메일입니다.");
                }
                m.emailCode = code();
                mail(m.newEmail, "이메일 변경 인증 코드: " + m.emailCode);
                return ok("인증 코드를 메일로 보냈습니다.");
            }
            case "confirmEmailChange": {
                Member m = me(p);
                if (m.emailCode == null || !m.emailCode.equals(s(p, "auth_code")) || !m.newEmail.equals(s(p, "email").toLowerCase())) {
                    throw new Fail("06", "인증 코드가 일치하지 않습니다.");
                }
                members.remove(m.email);
                m.email = m.newEmail;
                members.put(m.email, m);
                m.emailCode = null;
                return ok("이메일이 변경되었습니다.");
            }
            case "linkAccount":
                me(p).links.put(s(p, "media_code"), s(p, "link_id"));
                return ok("계정을 연동했습니다.");
            case "withdrawMember":
                drop(byNo(s(p, "member_id")));
                return ok("탈퇴되었습니다.");
            case "uploadImage": {
                Member m = me(p);
                m.image = store(parts, "image");
                return obj("image", m.image);
            }
            case "deleteProfileImage":
                me(p).image = null;
                return ok("프로필 이미지를 삭제했습니다.");
            case "getMemberEntries":
                return cat.get("memberEntries");
            case "getDevices": {
                String current = sessions.get(s(p, "private")) == null ? "" : sessions.get(s(p, "private")).device();
                return me(p).devices.stream().map(d -> with(GSON.toJsonTree(d).getAsJsonObject(), "current", d.id.equals(current))).collect(Collectors.toList());
            }
            case "logoutDevice":
                dropDevice(me(p), s(p, "device_id"));
                return ok("기기를 로그아웃했습니다.");
            case "getPushHistory": {
                List<JsonElement> list = me(p).pushes.stream().map(GSON::toJsonTree).collect(Collectors.toList());
                me(p).pushes.forEach(push -> push.read = true);
                return list;
            }
            case "getUnreadCount":
                return me(p).pushes.stream().filter(push -> !push.read).count();
            case "getFaq":
                return base + "page/faq";
            case "getNotice":
                return base + "page/notice";
            case "getDocument":
                return base + "page/" + s(p, "pagetype").toLowerCase();
            case "getInquiries": {
                Member m = me(p);
                List<Inquiry> list = new ArrayList<>(m.inquiries);
                Collections.reverse(list);
                return page(list, i(p, "page"), 1).stream().map(inquiry -> inquiryInfo(m, inquiry)).collect(Collectors.toList());
            }
            case "getInquiryCategories":
                return cat.get("inquiryCategories");
            case "getInquiryDetail": {
                Member m = me(p);
                Inquiry inquiry = inquiry(m, i(p, "master_no"));
                return obj("info", inquiryInfo(m, inquiry), "messages", inquiry.messages);
            }
            case "postInquiry":
                return postInquiry(me(p), p, parts);
            case "sendMailInquiry": {
                email(p, "email");
                if (s(p, "text").isBlank()) {
                    throw new Fail("01", "문의 내용을 입력해 주세요.");
                }
                mailInquiries.add(Map.of("email", s(p, "email"), "phone", s(p, "phone"), "text", s(p, "text"), "broken_link", s(p, "broken_link")));
                return ok("문의가 접수되었습니다.");
            }
            case "getAlbums": {
                Member m = me(p);
                List<JsonObject> all = sorted(owned(m, false), s(p, "sort"));
                return obj("albums", page(all, i(p, "page"), 0), "hasData", !all.isEmpty());
            }
            case "getAlbumSummaries":
                return owned(me(p), false);
            case "getHiddenAlbums":
                return owned(me(p), true);
            case "getMemberAlbums": {
                Member m = me(p);
                List<JsonObject> all = m.albums.stream().map(no -> album(catalogAlbum(no), m)).collect(Collectors.toList());
                return obj("albums", page(all, i(p, "page"), 1), "hasData", !all.isEmpty());
            }
            case "requestAlbum": {
                Member m = owner(p, i(p, "album_no"));
                if ("N".equals(s(p, "show_yn"))) {
                    m.hidden.add(i(p, "album_no"));
                } else {
                    m.hidden.remove(i(p, "album_no"));
                }
                return ok("");
            }
            case "getAlbumInfo":
                return album(catalogAlbum(i(p, "album_no")), optional(p));
            case "getAlbumContents":
                return contents(p);
            case "getAlbumExtras": {
                int albumNo = i(p, "album_no");
                JsonObject a = catalogAlbum(albumNo);
                List<JsonObject> list = new ArrayList<>();
                if (all("gallery", "albumNo", albumNo).size() > 0) {
                    list.add(obj("id", albumNo, "albumNo", albumNo, "title", "갤러리", "imageUrl", base + "img/gallery/" + albumNo + ".png", "type", "GALLERY"));
                }
                for (JsonObject e : all("extras", "albumNo", albumNo)) {
                    list.add(obj("id", e.get("contentId").getAsInt(), "albumNo", albumNo, "title", str(e, "title"), "imageUrl", base + "img/extra/" + e.get("contentId") + ".png", "type", "BANNER",
                        "linkUrl", base + "page/extra" + e.get("contentId")));
                }
                list.forEach(e -> with(e, "date", str(a, "releaseDate"), "releaseDate", str(a, "releaseDate"), "artistName", str(a, "artistName")));
                return list;
            }
            case "getExtraContents":
                return all("extras", "albumNo", i(p, "album_no")).stream().map(e -> with(e.deepCopy(), "imageUrl", base + "img/extra/" + e.get("contentId") + ".png",
                        "linkUrl", base + "page/extra" + e.get("contentId"))).collect(Collectors.toList());
            case "stopAlbumChat":
                owner(p, i(p, "album_no")).chatStopped.add(i(p, "album_no"));
                return ok("채팅을 종료했습니다.");
            case "getShopProducts": {
                return page(sorted(all("shop", "categoryNo", i(p, "category_no")).stream()
                        .map(e -> album(catalogAlbum(e.get("albumNo").getAsInt()), null)).collect(Collectors.toList()), s(p, "sort")), i(p, "page"), 1);
            }
            case "registerSerial", "checkSerial":
                me(p);
                throw new Fail("09", "등록할 수 없는 시리얼 번호입니다. 구매한 앨범의 시리얼 번호를 확인해 주세요.");
            case "checkQrCode":
                me(p);
                throw new Fail("09", "등록할 수 없는 QR 코드입니다.");
            case "getLibrary": {
                Member m = me(p);
                List<MyAlbum> list = new ArrayList<>(m.myAlbums);
                Collections.reverse(list);
                if ("title".equals(s(p, "sort"))) {
                    list.sort(Comparator.comparing(a -> a.title));
                }
                return obj("totalCount", list.size(), "items", page(list, i(p, "page"), 1).stream().map(this::myAlbumEntry).collect(Collectors.toList()));
            }
            case "getPlaylistInfo": {
                Member m = me(p);
                MyAlbum a = myAlbum(m, i(p, "playlist_no"));
                return with(myAlbumEntry(a), "items", items(m, a, "regist"));
            }
            case "createMyAlbum": {
                Member m = me(p);
                MyAlbum a = new MyAlbum();
                a.id = ++seq;
                a.title = title(p);
                addItems(m, a, s(p, "list_card_no"));
                m.myAlbums.add(a);
                return obj("album_id", a.id, "playlistNo", a.id);
            }
            case "getMyAlbumDetail": {
                Member m = me(p);
                MyAlbum a = myAlbum(m, i(p, "album_id"));
                return obj("album", obj("albumNo", a.id, "id", a.id, "title", a.title, "description", a.description, "imageUrl", myAlbumImage(a),
                        "backgroundColor", a.color), "tracks", page(items(m, a, s(p, "sort")), i(p, "page"), 1));
            }
            case "updateMyAlbum": {
                Member m = me(p);
                MyAlbum a = myAlbum(m, i(p, "album_id"));
                String title = title(p);
                List<int[]> old = new ArrayList<>(a.items);
                a.items.clear();
                addItems(m, a, s(p, "media_ids"));
                for (int[] item : a.items) {
                    old.stream().filter(o -> o[1] == item[1]).findFirst().ifPresent(o -> item[0] = o[0]);
                }
                a.title = title;
                a.description = s(p, "description");
                return ok("저장했습니다.");
            }
            case "uploadAlbumImage": {
                MyAlbum a = myAlbum(me(p), i(p, "album_id"));
                a.image = store(parts, "image");
                return obj("image", a.image);
            }
            case "deleteAlbum": {
                Member m = me(p);
                m.myAlbums.remove(myAlbum(m, i(p, "album_id")));
                return ok("앨범을 삭제했습니다.");
            }
            case "deleteAlbumImage": {
                MyAlbum a = myAlbum(me(p), i(p, "album_id"));
                a.image = "";
                return obj("background_color", a.color, "default_image", myAlbumImage(a));
            }
            case "getMyAlbums": {
                Member m = me(p);
                return obj("totalCount", m.myAlbums.size(), "entries", page(m.myAlbums, i(p, "page"), 1).stream().map(this::myAlbumEntry).collect(Collectors.toList()));
            }
            case "addToMyAlbum": {
                Member m = me(p);
                MyAlbum a = myAlbum(m, i(p, "album_id"));
                if (addItems(m, a, s(p, "media_ids")) == 0) {
                    throw new Fail("01", "이미 담긴 곡입니다.");
                }
                return ok("내 앨범에 담았습니다.");
            }
            case "deletePlaylistItem": {
                Member m = me(p);
                if (m.myAlbums.stream().noneMatch(a -> a.items.removeIf(item -> item[0] == i(p, "item_no")))) {
                    throw new Fail("01", "없는 항목입니다.");
                }
                return ok("삭제했습니다.");
            }
            case "getTracks", "getMediaDetails": {
                Member m = me(p);
                List<JsonObject> list = new ArrayList<>();
                for (int id : ids(s(p, "ids"))) {
                    JsonObject item = find("media", "id", id);
                    if (item != null && owns(m, item.get("albumNo").getAsInt())) {
                        list.add(media(item, m));
                    }
                }
                return list;
            }
            case "getAlbumMedia": {
                Member m = me(p);
                int albumNo = i(p, "album_key");
                owner(p, albumNo);
                return all("media", "albumNo", albumNo).stream().map(e -> media(e, m)).collect(Collectors.toList());
            }
            case "getMediaDetail":
                return media(ownedMedia(p, i(p, "media_id")), me(p));
            case "getDetail":
                ownedMedia(p, i(p, "id"));
                return ok("");
            case "getChapters": {
                JsonObject video = catalogMedia(i(p, "video_no"));
                return video.has("chapters") ? video.get("chapters") : new JsonArray();
            }
            case "getCaptions": {
                JsonObject video = catalogMedia(i(p, "video_no"));
                String lang = s(p, "lang").split("_")[0];
                JsonObject captions = video.has("captions") ? video.getAsJsonObject("captions") : new JsonObject();
                return captions.has(lang) ? captions.get(lang) : captions.has("ko") ? captions.get("ko") : new JsonArray();
            }
            case "requestScreenCast":
                return base + "media/" + catalogMedia(i(p, "video_no")).get("id") + ".wav";
            case "requestPcPlay": {
                Member m = me(p);
                ownedMedia(p, i(p, "video_no"));
                m.pcPlay = i(p, "video_no") + "@" + s(p, "play_time");
                return ok("PC에서 이어서 볼 수 있습니다.");
            }
            case "requestPcViewCode": {
                Member m = me(p);
                m.pcViewCode = code();
                return obj("authCode", m.pcViewCode, "expiration_time", 300);
            }
            case "getAudioSize": {
                long count = all("media", "albumNo", i(p, "album_no")).stream().filter(e -> !"VIDEO".equals(str(e, "kind"))).count();
                return obj("audio_count", count, "audio_size", count * (44 + RATE * MEDIA_SECONDS * 2));
            }
            case "getCard":
                return card(find("cards", "cardNo", i(p, "card_no")), optional(p));
            case "getGallery": {
                List<JsonObject> items = all("gallery", "albumNo", i(p, "album_no")).stream().map(this::galleryItem).collect(Collectors.toList());
                return obj("items", items, "categories", items.stream().map(g -> str(g, "category")).distinct().collect(Collectors.toList()));
            }
            case "requestDownload": {
                Member m = me(p);
                JsonObject item = find("gallery", "itemNo", i(p, "item_no"));
                if (item == null || !owns(m, item.get("albumNo").getAsInt()) || !item.get("downloadable").getAsBoolean()) {
                    throw new Fail("08", "다운로드할 수 없는 항목입니다.");
                }
                m.downloads.add(i(p, "item_no"));
                m.lastDownload = p;
                return obj("url", str(galleryItem(item), "imageUrl"));
            }
            case "getArtistProfile": {
                Member m = optional(p);
                JsonObject artist = find("artists", "artistNo", i(p, "artist_no"));
                if (artist == null) {
                    throw new Fail("01", "없는 아티스트입니다.");
                }
                return obj("artist", artist(artist, m), "items", voices(artist, m), "pagerItems", cat.getAsJsonArray("cards").asList().stream()
                        .map(c -> card(c.getAsJsonObject(), m)).filter(c -> c.get("artistNo") != null && c.get("artistNo").getAsInt() == i(p, "artist_no"))
                        .collect(Collectors.toList()));
            }
            case "getMyArtists": {
                Member m = me(p);
                return all("artists", null, 0).stream().map(a -> artist(a, m)).filter(a -> a.get("numCollection").getAsInt() > 0).collect(Collectors.toList());
            }
            case "getAllArtists":
                return all("artists", null, 0).stream().map(a -> artist(a, null)).collect(Collectors.toList());
            case "getVoiceBook": {
                Member m = optional(p);
                JsonObject book = find("books", "bookNo", i(p, "book_no"));
                book = book != null ? book : all("books", null, 0).stream().filter(b -> catalogMedia(b.getAsJsonArray("voices").get(0).getAsInt())
                        .get("artistNo").getAsInt() == i(p, "book_no")).findFirst().orElse(null); // or the book of an artist's voices
                if (book == null) {
                    throw new Fail("01", "없는 목소리 책입니다.");
                }
                return obj("book", obj("bookNo", book.get("bookNo"), "title", str(book, "title"), "coverUrl", base + "img/book/" + book.get("bookNo") + ".png"),
                        "voices", book.getAsJsonArray("voices").asList().stream().map(v -> with(media(catalogMedia(v.getAsInt()), m), "favorite", m != null && m.favorites.contains(v.getAsInt()))).collect(Collectors.toList()));
            }
            case "getVoiceCards": {
                Member m = optional(p);
                return obj("voiceCards", cat.getAsJsonArray("cards").asList().stream().map(c -> card(c.getAsJsonObject(), m))
                                .filter(c -> "VOICE".equals(str(c, "mediaType"))).collect(Collectors.toList()),
                        "header", obj("title", "이번 주 보이스 카드", "imageUrl", base + "img/banner/header.png"),
                        "artists", all("artists", null, 0).stream().map(a -> artist(a, m)).collect(Collectors.toList()),
                        "footer", obj("title", "모든 아티스트 보기", "imageUrl", base + "img/banner/footer.png"));
            }
            case "getVoiceTrack":
                return media(catalogMedia(i(p, "track_no")), optional(p));
            case "getSong": {
                JsonObject voice = catalogMedia(i(p, "id"));
                return all("media", "albumNo", voice.get("albumNo").getAsInt()).stream().filter(e -> "VOICE".equals(str(e, "kind")))
                        .map(e -> media(e, null)).collect(Collectors.toList());
            }
            case "fetchAgreement":
                return obj("is_first_regist", !me(p).a2oTracks.contains(s(p, "track_id")));
            case "fetchUserInfo": {
                Member m = members.values().stream().filter(x -> x.no == i(p, "user_no")).findFirst().orElse(null);
                if (m == null) {
                    throw new Fail("01", "회원 정보를 찾을 수 없습니다.");
                }
                return profile(m);
            }
            case "postA2oLog":
                me(p).a2oTracks.add(s(p, "track_id"));
                return ok("");
            default:
                throw new Fail("99", "알 수 없는 요청입니다: " + name);
        }
    }

    // ---- members and sessions

    private Member optional(Map<String, String> p) {
        Session session = sessions.get(s(p, "private"));
        return session == null || !session.member().confirmed ? null : session.member();
    }

    private Member me(Map<String, String> p) {
        Member m = optional(p);
        if (m == null) {
            throw new Fail("05", "세션이 만료되었습니다. 다시 로그인해 주세요.");
        }
        return m;
    }

    /** The member of a sign-up key, confirmed or not. */
    private Member key(Map<String, String> p) {
        Session session = sessions.get(s(p, "private"));
        if (session == null) {
            throw new Fail("05", "가입 정보를 찾을 수 없습니다.");
        }
        return session.member();
    }

    /** The member of member_id while it has a session. */
    private Member byNo(String memberId) {
        for (Session session : sessions.values()) {
            if (String.valueOf(session.member().no).equals(memberId) && session.member().confirmed) {
                return session.member();
            }
        }
        throw new Fail("05", "세션이 만료되었습니다. 다시 로그인해 주세요.");
    }

    private Member known(Map<String, String> p) {
        Member m = members.get(s(p, p.containsKey("login_id") ? "login_id" : "email").toLowerCase());
        if (m == null) {
            throw new Fail("02", "가입되지 않은 이메일입니다.");
        }
        return m;
    }

    private Member credentials(Map<String, String> p) {
        Member m = known(p);
        if (!m.password.equals(s(p, "password"))) {
            throw new Fail("01", "비밀번호가 일치하지 않습니다.");
        }
        return m;
    }

    private void deviceLimit(Member m) {
        if (m.devices.size() >= deviceLimit) {
            JsonArray list = new JsonArray();
            m.devices.forEach(d -> list.add(GSON.toJsonTree(d)));
            throw new Fail("04", "등록할 수 있는 기기 수를 넘었습니다.", obj("delete", true, "nickname", m.nickname, "list", list));
        }
    }

    private void dropDevice(Member m, String deviceId) {
        if (!m.devices.removeIf(d -> d.id.equals(deviceId))) {
            throw new Fail("01", "등록되지 않은 기기입니다.");
        }
        sessions.values().removeIf(s -> s.member() == m && deviceId.equals(s.device()));
    }

    private void drop(Member m) {
        members.remove(m.email);
        sessions.values().removeIf(s -> s.member() == m);
    }

    private JsonObject profile(Member m) {
        return obj("memberNo", m.no, "memberId", String.valueOf(m.no), "loginId", m.email, "email", m.email, "nickname", m.nickname,
                "memberType", m.joinMember, "phone", m.phone, "birthday", m.birthday, "gender", m.gender, "joinType", "EMAIL",
                "smtownLinked", m.links.containsKey("SM") ? 1 : 0, "smtownId", m.links.getOrDefault("SM", ""), "noticeAgree", m.noticeAgree,
                "marketingAgree", m.marketingAgree, "isAgreed", m.agreed, "image", m.image == null ? "" : m.image, "albumCount", m.albums.size(), "cash", m.cash, "adult", false);
    }

    private String joinForm(Map<String, String> p) {
        String email = email(p, "email");
        if (members.containsKey(email)) {
            throw new Fail("03", "이미 가입된 이메일입니다.");
        }
        password(s(p, "password"), s(p, "password_confirm"));
        nickname(s(p, "nickname"), null);
        return email;
    }

    private static String email(Map<String, String> p, String key) {
        String email = s(p, key).trim().toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fail("01", "이메일 형식이 올바르지 않습니다.");
        }
        return email;
    }

    private static String password(String password, String confirm) {
        if (!password.matches("(?=.*[A-Za-z])(?=.*[0-9]).{8,20}")) {
            throw new Fail("01", "비밀번호는 영문과 숫자를 섞어 8~20자로 입력해 주세요.");
        }
        if (!password.equals(confirm)) {
            throw new Fail("01", "비밀번호가 일치하지 않습니다.");
        }
        return password;
    }

    private String nickname(String nickname, Member self) {
        if (nickname.isBlank() || nickname.length() > 20) {
            throw new Fail("01", "닉네임은 1~20자로 입력해 주세요.");
        }
        if (members.values().stream().anyMatch(m -> m != self && m.nickname.equals(nickname))) {
            throw new Fail("03", "이미 사용 중인 닉네임입니다.");
        }
        return nickname;
    }

    private Member resetCode(Map<String, String> p) {
        Member m = known(p);
        if (m.resetCode == null || !m.resetCode.equals(s(p, "password_key"))) {
            throw new Fail("06", "인증 코드가 일치하지 않습니다.");
        }
        return m;
    }

    private void confirmationMail(Member m) {
        mail(m.email, "아래 링크를 눌러 이메일 인증을 마쳐 주세요.\n" + base + "mail/confirm?key=" + m.joinKey);
    }

    private void mail(String to, String text) {
        mails.computeIfAbsent(to.toLowerCase(), k -> new ArrayList<>()).add(text);
    }

    private String code() {
        return String.format("%06d", random.nextInt(1000000));
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- inquiries

    private Inquiry inquiry(Member m, int masterNo) {
        return m.inquiries.stream().filter(inquiry -> inquiry.masterNo == masterNo).findFirst().orElseThrow(() -> new Fail("01", "없는 문의입니다."));
    }

    private JsonObject inquiryInfo(Member m, Inquiry inquiry) {
        return obj("masterNo", inquiry.masterNo, "email", m.email, "categoryName", inquiry.category, "title", inquiry.title, "status", inquiry.status, "date", inquiry.date);
    }

    private Message message(String type, String text, String url) {
        Message message = new Message();
        message.messageNo = ++seq;
        message.type = type;
        message.text = text;
        message.fileUrl = url;
        return message;
    }

    private Object postInquiry(Member m, Map<String, String> p, List<Part> parts) {
        List<Message> added = new ArrayList<>();
        if (!s(p, "text").isBlank()) {
            added.add(message("TEXT", s(p, "text"), ""));
        }
        for (Part part : parts) {
            if (part.name().startsWith("attach")) {
                added.add(message(isImage(part.file()) ? "IMAGE" : "FILE", part.file(), store(List.of(part), part.name())));
            }
        }
        if (added.isEmpty()) {
            throw new Fail("01", "보낼 내용을 입력해 주세요.");
        }
        Inquiry inquiry;
        if (i(p, "master_no") > 0) {
            inquiry = inquiry(m, i(p, "master_no"));
        } else {
            JsonObject category = find("inquiryCategories", "categoryNo", i(p, "category_no"));
            if (category == null) {
                throw new Fail("01", "문의 유형을 선택해 주세요.");
            }
            inquiry = new Inquiry();
            inquiry.masterNo = ++seq;
            inquiry.category = str(category, "name");
            String text = added.get(0).text;
            inquiry.title = text.length() > 30 ? text.substring(0, 30) : text;
            m.inquiries.add(inquiry);
        }
        inquiry.messages.addAll(added);
        inquiry.status = "WAITING";
        return obj("master_no", inquiry.masterNo, "messages", added);
    }

    private String store(List<Part> parts, String name) {
        Part part = parts.stream().filter(x -> x.name().equals(name)).findFirst().orElseThrow(() -> new Fail("01", "파일이 없습니다."));
        int no = ++seq;
        files.put(no, part);
        return base + "files/" + no + "/" + URLEncoder.encode(part.file(), UTF_8);
    }

    private static boolean isImage(String file) {
        return file.toLowerCase().matches(".*\\.(png|jpe?g|gif|webp|heic|bmp)");
    }

    // ---- catalogue

    private List<JsonObject> all(String list, String key, int value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray(list)) {
            if (key == null || e.getAsJsonObject().get(key).getAsInt() == value) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject find(String list, String key, int value) {
        List<JsonObject> found = all(list, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonObject catalogAlbum(int albumNo) {
        JsonObject a = find("albums", "albumNo", albumNo);
        if (a == null) {
            throw new Fail("01", "없는 앨범입니다.");
        }
        return a;
    }

    private JsonObject catalogMedia(int id) {
        JsonObject m = find("media", "id", id);
        if (m == null) {
            throw new Fail("01", "없는 콘텐츠입니다.");
        }
        return m;
    }

    private static boolean owns(Member m, int albumNo) {
        return m != null && m.albums.contains(albumNo);
    }

    private Member owner(Map<String, String> p, int albumNo) {
        Member m = me(p);
        if (!owns(m, albumNo)) {
            throw new Fail("07", "구매한 앨범이 아닙니다.");
        }
        return m;
    }

    private JsonObject ownedMedia(Map<String, String> p, int id) {
        owner(p, catalogMedia(id).get("albumNo").getAsInt());
        return catalogMedia(id);
    }

    private JsonObject album(JsonObject a, Member m) {
        int no = a.get("albumNo").getAsInt();
        return with(a.deepCopy(), "id", no, "albumType", str(a, "type"), "subtitle", str(a, "artistName"), "date", str(a, "releaseDate"),
                "imageUrl", base + "img/album/" + no + ".png", "iconUrl", base + "img/icon/" + no + ".png", "visible", m == null || !m.hidden.contains(no),
                "owned", owns(m, no), "chatStopped", m != null && m.chatStopped.contains(no), "status", 0, "audioFormat", "WAV", "contentType", str(a, "category"));
    }

    private List<JsonObject> owned(Member m, boolean hidden) {
        List<JsonObject> list = new ArrayList<>();
        for (int no : m.albums) {
            if (m.hidden.contains(no) == hidden) {
                list.add(0, album(catalogAlbum(no), m));
            }
        }
        return list;
    }

    private static List<JsonObject> sorted(List<JsonObject> list, String sort) {
        if ("title".equals(sort)) {
            list.sort(Comparator.comparing(a -> str(a, "title")));
        } else if ("release".equals(sort)) {
            list.sort(Comparator.comparing((JsonObject a) -> str(a, "releaseDate")).reversed());
        }
        return list;
    }

    /**
     * One media entry with the keys of every model that reads one (MediaItem, MediaDetail,
     * ContentItem, VoiceTrack, Track); the media URLs only when the member owns the album.
     */
    private JsonObject media(JsonObject e, Member m) {
        int id = e.get("id").getAsInt(), albumNo = e.get("albumNo").getAsInt();
        JsonObject a = catalogAlbum(albumNo);
        String kind = str(e, "kind"), content = kind.equals("VIDEO") ? "DVD" : "AUDIO";
        boolean own = owns(m, albumNo);
        String url = own ? base + "media/" + id + ".wav" : "", inst = own && kind.equals("AUDIO") ? base + "media/" + id + "i.wav" : "";
        int number = all("media", "albumNo", albumNo).indexOf(e) + 1;
        return with(e.deepCopy(), "no", id, "contentId", id, "trackNo", number, "trackNumber", number, "number", number,
                "albumKey", String.valueOf(albumNo), "albumTitle", str(a, "title"), "type", content, "contentType", content, "mediaType", kind,
                "isStory", kind.equals("STORY"), "subtitle", str(e, "artist"), "name", str(e, "artist"), "displayName", str(e, "title"),
                "imageUrl", base + "img/" + kind.toLowerCase() + "/" + id + ".png", "coverUrl", base + "img/album/" + albumNo + ".png",
                "mediaUrl", url, "fileUrl", url, "originalTrack", url, "instUrl", inst, "instrumentalTrack", inst,
                "duration", MEDIA_SECONDS, "playable", own, "locked", !own, "restricted", !own, "downloadable", own && kind.equals("VOICE"),
                "date", str(a, "releaseDate"), "provider", "", "hasProgress", false, "isPcView", e.has("pcView"), "subtitleEnabled", e.has("pcView"),
                "languages", e.has("captions") ? e.getAsJsonObject("captions").keySet().stream().map(Map.of("ko", "ko_kr", "en", "en_us")::get).collect(Collectors.toList()) : List.of());
    }

    private JsonObject card(JsonObject c, Member m) {
        if (c == null) {
            throw new Fail("01", "없는 카드입니다.");
        }
        int no = c.get("cardNo").getAsInt();
        String front = base + "img/card/" + no + ".png", back = base + "img/cardback/" + no + ".png";
        return with(media(catalogMedia(c.get("mediaId").getAsInt()), m), "id", c.get("mediaId"), "no", no, "cardNo", no, "mediaId", c.get("mediaId"),
                "title", str(c, "title"), "subtitle", str(c, "subtitle"), "category", "CARD", "imageUrl", front, "frontImageUrl", front,
                "backImageUrl", back, "images", List.of(front, back), "translations", List.of(Map.of("lang", "ko", "text", str(c, "subtitle"))));
    }

    private JsonObject galleryItem(JsonObject g) {
        int no = g.get("itemNo").getAsInt();
        return with(g.deepCopy(), "id", no, "imageUrl", base + "img/gallery/" + no + ".png");
    }

    private JsonObject artist(JsonObject a, Member m) {
        List<JsonObject> voices = voices(a, m);
        String image = base + "img/artist/" + a.get("artistNo") + ".png";
        return with(a.deepCopy(), "artistGroupName", str(a, "groupName"), "imageUrl", image, "artistImageUrl", image,
                "coverImageUrl", base + "img/cover/" + a.get("artistNo") + ".png", "numTotal", voices.size(),
                "numCollection", voices.stream().filter(v -> v.get("playable").getAsBoolean()).count());
    }

    private List<JsonObject> voices(JsonObject artist, Member m) {
        return all("media", null, 0).stream().filter(e -> e.has("artistNo") && e.get("artistNo").equals(artist.get("artistNo")))
                .map(e -> media(e, m)).collect(Collectors.toList());
    }

    /**
     * An album's contents: the album itself first (type ALBUM), then its media of the type (ALL
     * for all), and for the swiper (detail false) its cards and a GALLERY entry when the album has a gallery.
     */
    private List<JsonObject> contents(Map<String, String> p) {
        Member m = optional(p);
        int albumNo = i(p, "album_no");
        String type = s(p, "type");
        List<JsonObject> list = new ArrayList<>();
        list.add(with(album(catalogAlbum(albumNo), m), "contentId", albumNo, "type", "ALBUM", "contentType", "ALBUM", "artist", str(catalogAlbum(albumNo), "artistName")));
        for (JsonObject e : all("media", "albumNo", albumNo)) {
            JsonObject item = media(e, m);
            if (type.isEmpty() || type.equals("ALL") || type.equals(str(item, "mediaType")) || type.equals(str(item, "contentType"))) {
                list.add(item);
            }
        }
        if (!"true".equals(s(p, "detail"))) {
            all("cards", "albumNo", albumNo).forEach(c -> list.add(with(card(c, m), "contentId", c.get("cardNo"), "type", "CARD")));
        }
        if (!"true".equals(s(p, "detail")) && !all("gallery", "albumNo", albumNo).isEmpty()) {
            list.add(obj("id", albumNo, "contentId", albumNo, "albumNo", albumNo, "type", "GALLERY", "contentType", "GALLERY", "title", "갤러리",
                    "imageUrl", base + "img/gallery/" + albumNo + ".png"));
        }
        return list;
    }

    // ---- my albums

    private MyAlbum myAlbum(Member m, int id) {
        return m.myAlbums.stream().filter(a -> a.id == id).findFirst().orElseThrow(() -> new Fail("01", "없는 앨범입니다."));
    }

    private String myAlbumImage(MyAlbum a) {
        return a.image.isEmpty() ? base + "img/myalbum/" + a.id + ".png" : a.image;
    }

    private JsonObject myAlbumEntry(MyAlbum a) {
        return obj("playlistNo", a.id, "id", a.id, "title", a.title, "description", a.description, "imageUrl", myAlbumImage(a), "trackCount", a.items.size());
    }

    private List<JsonObject> items(Member m, MyAlbum a, String sort) {
        List<JsonObject> list = new ArrayList<>();
        for (int[] item : a.items) {
            list.add(with(media(catalogMedia(item[1]), m), "itemNo", item[0]));
        }
        return "title".equals(sort) ? sorted(list, sort) : list;
    }

    /**
     * Adds the owned media of a comma list (media ids, or card numbers for their media) that the
     * album lacks; gives how many were added.
     */
    private int addItems(Member m, MyAlbum a, String list) {
        int added = 0;
        for (int id : ids(list)) {
            JsonObject card = find("cards", "cardNo", id);
            int mediaId = card == null ? id : card.get("mediaId").getAsInt();
            if (!owns(m, catalogMedia(mediaId).get("albumNo").getAsInt())) {
                throw new Fail("07", "구매한 앨범의 곡만 담을 수 있습니다.");
            }
            if (a.items.stream().noneMatch(item -> item[1] == mediaId)) {
                a.items.add(new int[]{++seq, mediaId});
                added++;
            }
        }
        return added;
    }

    private static String title(Map<String, String> p) {
        if (s(p, "title").isBlank()) {
            throw new Fail("01", "앨범 이름을 입력해 주세요.");
        }
        return s(p, "title").trim();
    }

    // ---- small helpers

    private Object ok(String text) {
        message = text;
        return new JsonObject();
    }

    private static String s(Map<String, String> p, String key) {
        return p.getOrDefault(key, "");
    }

    private static int i(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(s(p, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<Integer> ids(String list) {
        List<Integer> ids = new ArrayList<>();
        for (String id : list.split(",")) {
            if (id.trim().matches("\\d+")) {
                ids.add(Integer.parseInt(id.trim()));
            }
        }
        return ids;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject obj(Object... kv) {
        return with(new JsonObject(), kv);
    }

    private static JsonObject with(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) {
            o.add((String) kv[k], kv[k + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[k + 1]));
        }
        return o;
    }

    private static <T> List<T> page(List<T> all, int page, int first) {
        int from = Math.max(0, page - first) * 20;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + 20)));
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---- pages and media

    private byte[] page(String name) {
        JsonObject extra = name.matches("extra\\d+") ? find("extras", "contentId", Integer.parseInt(name.substring(5))) : null;
        if (extra != null) {
            return html(str(extra, "title"), str(extra, "description"));
        }
        String[] page = switch (name) {
            case "faq" -> new String[]{"자주 묻는 질문", "Q. 앨범은 어떻게 등록하나요?<br>A. 앨범에 들어 있는 시리얼 번호나 QR 코드로 등록합니다.</p><p>"
                    + "Q. 몇 대의 기기에서 쓸 수 있나요?<br>A. 한 계정으로 세 대까지 등록할 수 있습니다."};
            case "notice" -> new String[]{"공지사항", "서비스 점검 안내: 점검 중에는 일부 기능을 쓸 수 없습니다."};
            case "guide" -> new String[]{"이용 안내", "앨범을 등록하면 라이브러리에서 음악과 영상을 즐길 수 있습니다."};
            case "agreement" -> new String[]{"이용약관", "제1조 (목적) 이 약관은 서비스 이용에 관한 조건을 정합니다."};
            case "privacy" -> new String[]{"개인정보 처리방침", "회사는 서비스 제공에 필요한 최소한의 개인정보만 수집합니다."};
            case "opensource" -> new String[]{"오픈소스 라이선스", "이 앱은 Apache License 2.0 등의 오픈소스 소프트웨어를 사용합니다."};
            case "zenderen" -> new String[]{"회사 소개", "젠더렌은 음악과 이야기를 새로운 방식으로 전합니다."};
            default -> new String[]{"안내", "준비 중인 페이지입니다."};
        };
        return html(page[0], page[1]);
    }

    private static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + body + "</p></body></html>").getBytes(UTF_8);
    }

    /** A 64x64 PNG in one colour per kind. */
    private byte[] png(String kind) {
        return images.computeIfAbsent(kind, k -> {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((k.hashCode() & 0xff) / 256f, 0.45f, 0.85f);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }

    /** A mono 16-bit PCM WAV of MEDIA_SECONDS: a sine tone whose pitch follows the name. */
    private static byte[] wav(String name) {
        int samples = RATE * MEDIA_SECONDS;
        double hz = 220 + Math.abs(name.hashCode() % 440);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(ISO_8859_1)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(ISO_8859_1)).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(ISO_8859_1)).putInt(samples * 2);
        for (int k = 0; k < samples; k++) {
            b.putShort((short) (Math.sin(2 * Math.PI * hz * k / RATE) * 8000));
        }
        return b.array();
    }
}
