package com.app.maktoub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.LoginActivity;
import com.app.maktoub.utils.SharedPrefUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the tests: fresh app state, waiting for the backend, and other users. */
public final class TestApp {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private TestApp() {
    }

    /** Starts the stand-ins and forgets the preferences singleton kept from an earlier test. */
    public static void fresh() throws Exception {
        StandIns.start();
        Field instance = SharedPrefUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Runs the main looper, its clock keeping pace with real time, until the condition holds:
     * replies arrive on other threads and delayed steps (the splash) fall due.
     */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent nextStarted(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil("a next screen from " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs in through LoginActivity and opens the home screen that it leads to. */
    public static HomeActivity logIn(String email, String password) throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.edtEmail, email);
        type(login, R.id.edtPassword, password);
        click(login.findViewById(R.id.btn_submit));
        Intent next = nextStarted(login);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return open(HomeActivity.class, next);
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands the result that the finished screen set back to the screen that started it for one. */
    public static void returnResult(Activity from, Intent request, Activity done) {
        shadowOf(from).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /**
     * Taps the button that opens the photo picker (camera and storage allowed) and picks a new
     * small JPEG there; returns the picked file.
     */
    public static File pickPhoto(Activity screen, View button) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(button);
        Intent request = nextStarted(screen);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        File photo = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return photo;
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void click(View view) {
        assertTrue(view.performClick());
    }

    /** A backend call made the way another user's phone would make it. */
    public static JsonObject call(String method, String path, String token, Map<String, String> fields)
            throws Exception {
        Request.Builder request = new Request.Builder().url(System.getProperty("app.api.url") + path)
                .header("token", token == null ? "" : token).header("lang", "en");
        if (method.equals("GET")) {
            request.get();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            fields.forEach(form::add);
            request.method(method, form.build());
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Signs a new user up at the backend with a verified phone; returns the login reply. */
    public static JsonObject newUser(String name, String password) throws Exception {
        String email = name.toLowerCase() + "." + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", name).addFormDataPart("email", email)
                .addFormDataPart("password", password);
        Request request = new Request.Builder().url(System.getProperty("app.api.url") + "api/user/v1/signup")
                .post(form.build()).build();
        JsonObject user;
        try (Response response = HTTP.newCall(request).execute()) {
            user = JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
        String token = user.get("accessToken").getAsString();
        String phone = String.valueOf(500000000 + (int) (Math.random() * 99999999));
        return call("PUT", "api/user/v1/otp", token, Map.of("countryCode", "+966", "phone", phone));
    }

    public static String email(JsonObject user) {
        return user.getAsJsonObject("data").get("email").getAsString();
    }
}
