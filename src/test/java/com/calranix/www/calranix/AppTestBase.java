/*
 * Shared Robolectric base. Before each test class it starts ApiServer from stubs/api-data.json on
 * a free port and points the JVM http proxy at it, and after the class it stops the server.
 * waitFor pumps the main looper until a condition holds, and click presses a view. signIn, account
 * and call talk to the server directly through HttpURLConnection, not through the app's Retrofit
 * client.
 */
package com.calranix.www.calranix;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import apiserver.ApiServer;

import com.calranix.www.calranix.application.MyApp;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wss.www.ycode.cn.rxandroidlib.bean.DefaultGitBean;
import wss.www.ycode.cn.rxandroidlib.bean.PhoneLoginBackBean;

/** Starts the API stand-in on a free port behind the JVM proxy setting, as the README does for a run. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiServer server;
    private static int port;
    /**
     * Counter behind newPhone; static, so it is not reset between tests.
     */
    private static int phones;

    @BeforeClass
    public static void startServer() {
        server = new ApiServer(new File("stubs/api-data.json"));
        // Port 0 lets the server pick a free port; the returned number is kept for the proxy
        // setting and for call.
        port = server.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive from io threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline; fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Butter Knife's debouncing listener takes clicks again only once the looper has run. */
    protected static void click(View view) {
        try {
            assertTrue(view.performClick());
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static String newPhone() {
        // The first call gives "13800130001", eleven digits that pass StringUtils.isPhone; past
        // 9999 the suffix grows to five digits and the number to twelve.
        return "1380013" + String.format("%04d", ++phones);
    }

    /** Signs a new phone in on the server and stores its token where the app keeps it. */
    protected static String signIn(String phone) throws IOException {
        // Sends the code request first; the verify body then carries the value server.smsCode
        // returns for this phone.
        call("POST", "/api/sms/send", null, "{\"phone\":\"" + phone + "\"}");
        String body = call("POST", "/api/sms/verify", null,
                "{\"phone\":\"" + phone + "\",\"code\":\"" + server.smsCode(phone) + "\"}");
        String token = new Gson().fromJson(body, PhoneLoginBackBean.class).getResult().getToken();
        // Same key LoginPresenter uses, so app code that reads the token sees this session.
        MyApp.getInstance().setToken("token", token);
        return token;
    }

    protected static DefaultGitBean.ResultBean account(String token) throws IOException {
        return new Gson().fromJson(call("GET", "/api/account", token, null), DefaultGitBean.class).getResult();
    }

    protected static String call(String method, String path, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("X_MCV_TOKEN", token);
        }
        // A body is sent only when json is given, and no Content-Type header is set.
        if (json != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection throws IOException here for an error status, so a failed request
        // surfaces as an exception, not as a body.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
