package org.jaldelia.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jaldelia.app.util.JaldeliaUtils;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/**
 * Runs the stand-in API server (stubs/java/stubserver/ApiServer) on a free port for one test and
 * points JaldeliaUtils.baseUrl at it.
 */
public final class StubServerRule extends ExternalResource {

    /** A registered user with the token of its last log-in. */
    public static final class User {
        public final int id;
        public final String token;
        public final String name;
        public final String email;
        public final String password;

        User(int id, String token, String name, String email, String password) {
            this.id = id;
            this.token = token;
            this.name = name;
            this.email = email;
            this.password = password;
        }
    }

    private final OkHttpClient client = new OkHttpClient();
    private ApiServer server;
    private String previousBaseUrl;

    @Override
    protected void before() {
        server = ApiServer.start(0);
        previousBaseUrl = JaldeliaUtils.baseUrl;
        JaldeliaUtils.baseUrl = server.baseUrl();
    }

    @Override
    protected void after() {
        server.stop();
        JaldeliaUtils.baseUrl = previousBaseUrl;
    }

    public ApiServer server() {
        return server;
    }

    /** Registers a user (full name "<name> Fullname", the other form fields filled) on the server. */
    public void register(String name, String email, String password) throws IOException {
        JsonObject reply = post("/user/register", new FormBody.Builder()
                .add("user_name", name).add("user_password", password).add("user_email", email)
                .add("user_fullname", name + " Fullname").add("user_gender", "F").add("user_course", "B.Tech")
                .add("user_year", "2").add("user_college", "Riverside Institute of Technology")
                .add("user_country", "India").add("user_city", "Tiruchirappalli").add("user_state", "Tamil Nadu")
                .add("user_phone", "9876500000").add("user_address", "1 College Road").add("user_pin_code", "620015")
                .build());
        if (reply.get("status_code").getAsInt() != 200) throw new IOException(reply.toString());
    }

    /** Logs in over HTTP as the app does and returns the user's id and fresh token. */
    public User login(String name, String email, String password) throws IOException {
        JsonObject reply = post("/auth/app", new FormBody.Builder()
                .add("user_email", email).add("user_pass", password).build());
        if (reply.get("status_code").getAsInt() != 200) throw new IOException(reply.toString());
        return new User(reply.get("user_id").getAsInt(), reply.get("message").getAsString(), name, email, password);
    }

    /** Registers name (name@example.com, password "secret") and logs in. */
    public User registerAndLogin(String name) throws IOException {
        register(name, name + "@example.com", "secret");
        return login(name, name + "@example.com", "secret");
    }

    /** Stores the user's log-in in the app's preferences, with the keys a successful log-in writes. */
    public static void signIn(User user) {
        RuntimeEnvironment.getApplication().getSharedPreferences("FestemberUserDetails", Context.MODE_PRIVATE).edit()
                .putBoolean("logged_in", true)
                .putString("email", user.email)
                .putString("token", user.token)
                .putString("username", user.name)
                .putInt("user-id", user.id)
                .commit();
    }

    /**
     * Runs the main looper until done holds (the app's calls to the server run on other threads),
     * for at most 10 s.
     */
    public static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            LockSupport.parkNanos(10_000_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private JsonObject post(String path, FormBody form) throws IOException {
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form).build();
        try (Response response = client.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
