// Stand-in for the app's API server: serves on 127.0.0.1, found by path only, what ApiInterface and the
// xUtils upload call (the app reaches it through the JVM proxy setting). Data from api-data.json, state in memory.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    private static final Pattern PART_NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final Map<String, String> codes = new HashMap<String, String>();          // phone -> last SMS code
    private final Map<String, Account> accounts = new HashMap<String, Account>();     // phone -> account
    private final Map<String, Account> tokens = new HashMap<String, Account>();       // token -> account
    private final Map<String, byte[]> pictures = new HashMap<String, byte[]>();       // name -> bytes
    private final Map<String, String> orders = new HashMap<String, String>();         // prepay_id -> fee, unpaid
    private HttpServer server;

    /** The account JSON: the fields of DefaultGitBean.ResultBean. */
    static class Account {
        int id;
        String email;
        String username;
        String avatar;
        String birthday;
        boolean registration_complete;
        String favorites_count = "0";
        int wealth;
        JsonObject default_bet;
        JsonObject default_gift;
        String bs_token;
        transient String phone;
    }

    public ApiServer(File dataFile) {
        try {
            data = gson.fromJson(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8),
                    JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                ApiServer.this.handle(exchange);
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            if (method.equals("GET") && path.startsWith("/pictures/") && pictures.containsKey(path.substring(10))) {
                send(ex, 200, "image/jpeg", pictures.get(path.substring(10)));
            } else if (method.equals("POST") && path.equals("/api/sms/send")) {
                String phone = json(body).get("phone").getAsString();
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(phone, code);
                System.out.println("SMS to " + phone + ": " + code);
                sendJson(ex, 200, obj("phone", phone));
            } else if (method.equals("POST") && path.equals("/api/sms/verify")) {
                verify(ex, json(body));
            } else if (method.equals("POST") && path.equals("/api/wepay")) {
                JsonObject b = json(body);
                if (!tokens.containsKey(str(b, "token"))) {
                    sendJson(ex, 401, obj("error", "unknown token"));
                } else {
                    wepay(ex, str(b, "fee"));
                }
            } else if (path.equals("/api/account") || path.equals("/api/account/picture")
                    || path.equals("/api/account/feed") || path.equals("/api/moments")) {
                Account a = tokens.get(ex.getRequestHeaders().getFirst("X_MCV_TOKEN"));
                if (a == null) {
                    sendJson(ex, 401, obj("error", "unknown token"));
                } else if (method.equals("GET") && path.equals("/api/account")) {
                    sendJson(ex, 200, obj("result", a));
                } else if (method.equals("PUT") && path.equals("/api/account")) {
                    put(a, json(body));
                    sendJson(ex, 200, obj("result", a));
                } else if (method.equals("POST") && path.equals("/api/account/picture")) {
                    picture(ex, a, body);
                } else if (method.equals("GET") && path.equals("/api/account/feed")) {
                    JsonArray rooms = data.getAsJsonArray("live_rooms");
                    sendJson(ex, 200, obj("result", obj("count", rooms.size(), "items", rooms)));
                } else if (method.equals("GET") && path.equals("/api/moments")) {
                    sendJson(ex, 200, obj("result", obj("items", data.getAsJsonArray("moments"))));
                } else {
                    sendJson(ex, 405, obj("error", method + " " + path));
                }
            } else {
                sendJson(ex, 404, obj("error", method + " " + path));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 400, obj("error", e.toString()));
        }
    }

    private void verify(HttpExchange ex, JsonObject b) throws IOException {
        String phone = str(b, "phone");
        String code = codes.get(phone);
        if (code == null || !code.equals(str(b, "code"))) {
            sendJson(ex, 400, obj("error", "wrong code"));
            return;
        }
        Account a = accounts.get(phone);
        if (a == null) {
            a = new Account();
            a.id = accounts.size() + 1;
            a.phone = phone;
            a.default_bet = find("bets", 1);
            a.default_gift = find("gifts", 1);
            accounts.put(phone, a);
        }
        String token = hex(16);
        tokens.put(token, a);
        sendJson(ex, 200, obj("result", obj("token", token,
                "user", obj("phone", a.phone, "registration_complete", a.registration_complete))));
    }

    private void put(Account a, JsonObject b) {
        a.username = str(b, "username");
        a.birthday = str(b, "birthday");
        a.avatar = str(b, "avatar");
        a.registration_complete = b.has("registration_complete") && b.get("registration_complete").getAsBoolean();
        JsonObject bet = b.has("default_bet") ? find("bets", b.get("default_bet").getAsInt()) : null;
        JsonObject gift = b.has("default_gift") ? find("gifts", b.get("default_gift").getAsInt()) : null;
        if (bet != null) {
            a.default_bet = bet;
        }
        if (gift != null) {
            a.default_gift = gift;
        }
    }

    private void picture(HttpExchange ex, Account a, byte[] body) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        byte[] bytes = m.find() ? part(body, m.group(1), "picture") : null;
        if (bytes == null) {
            sendJson(ex, 400, obj("error", "no part named picture"));
            return;
        }
        String name = a.id + "-" + hex(4) + ".jpg";
        pictures.put(name, bytes);
        a.avatar = "http://" + ex.getRequestHeaders().getFirst("Host") + "/pictures/" + name;
        sendJson(ex, 200, obj("result", a));
    }

    /** The bytes of the multipart/form-data part with that name, or null. */
    private static byte[] part(byte[] body, String boundary, String name) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] all = new byte[body.length + 2];             // CRLF first, so the first delimiter matches too
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        int pos = indexOf(all, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            int headersEnd = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headersEnd < 0 ? -1 : indexOf(all, delimiter, headersEnd + 4);
            if (next < 0) {
                return null;
            }
            for (String line : new String(all, start, headersEnd - start, StandardCharsets.ISO_8859_1).split("\r\n")) {
                Matcher m = PART_NAME.matcher(line);
                if (line.toLowerCase().startsWith("content-disposition:") && m.find() && m.group(1).equals(name)) {
                    return Arrays.copyOfRange(all, headersEnd + 4, next);
                }
            }
            pos = next;
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            int j = 0;
            while (j < b.length && a[i + j] == b[j]) {
                j++;
            }
            if (j == b.length) {
                return i;
            }
        }
        return -1;
    }

    private void wepay(HttpExchange ex, String fee) throws IOException {
        Map<String, String> order = new TreeMap<String, String>();
        order.put("appid", "YOUR_WECHAT_APP_ID");
        order.put("mch_id", "YOUR_MCH_ID");
        order.put("prepay_id", "wx" + hex(14));
        order.put("nonce_str", hex(16).toUpperCase());
        orders.put(order.get("prepay_id"), fee);
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : order.entrySet()) {
            s.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        s.append("key=YOUR_API_KEY");
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(s.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder sign = new StringBuilder();
            for (byte x : md5) {
                sign.append(String.format("%02X", x));
            }
            Map<String, Object> result = new LinkedHashMap<String, Object>(order);
            result.put("sign", sign.toString());
            sendJson(ex, 200, obj("result", result));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject find(String list, int id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject json(byte[] body) {
        return gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private void sendJson(HttpExchange ex, int status, Object value) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    public static void main(String[] args) {
        int port = new ApiServer(new File("stubs/api-data.json")).start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in on 127.0.0.1:" + port);
    }
}
