package com.app.maktoub.home;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.open;
import static com.app.maktoub.TestApp.type;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.LoginActivity;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.shadows.ShadowChoreographer;

/** Users of the home tests, each test in its own place so that no other test's users come near. */
final class People {
    /** Lets the test users stand apart from the users of other tests. */
    final double lat = -60 + Math.random() * 120;
    final double lng = -170 + Math.random() * 340;

    /** A user with personal info and profile done, `km` kilometres north of this test's place. */
    JsonObject person(String name, String gender, int age, double km, String lookingFor) throws Exception {
        JsonObject user = TestApp.newUser(name, "secret12");
        String token = token(user);
        TestApp.call("PUT", "api/user/v1/personalinfo", token, Map.of("gender", gender,
                "dob", LocalDate.now().minusYears(age).minusDays(1).toString(), "lookingFor", lookingFor,
                "lat", String.valueOf(lat + km / 111.2), "long", String.valueOf(lng), "currentlocation", "Town"));
        return TestApp.call("PUT", "api/user/v1/manageInfo", token,
                Map.of("userName", name + UUID.randomUUID().toString().substring(0, 6)));
    }

    /**
     * Fresh app state, with frames drawn on the looper's clock: the like and dislike overlay pulses
     * without end, and with free-running frames idling the looper would never finish.
     */
    static void fresh() throws Exception {
        TestApp.fresh();
        ShadowChoreographer.setPaused(true);
    }

    /** Adds photos to the user's profile, as the profile screen of their phone would. */
    static void photos(JsonObject user, int count) throws Exception {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < count; i++) {
            form.addFormDataPart("image", "photo" + i + ".jpg", RequestBody.create(new byte[] {1, 2, 3, (byte) i},
                    MediaType.get("image/jpeg")));
        }
        Request request = new Request.Builder().url(System.getProperty("app.api.url") + "api/user/v1/manageInfo")
                .header("token", token(user)).put(form.build()).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    static String token(JsonObject user) {
        return user.get("accessToken").getAsString();
    }

    static String id(JsonObject user) {
        return user.getAsJsonObject("data").get("_id").getAsString();
    }

    static String nick(JsonObject user) {
        return user.getAsJsonObject("data").get("userName").getAsString();
    }

    /** What the other user's profile says about the caller's relation to them. */
    static JsonObject seenBy(JsonObject viewer, JsonObject other) throws Exception {
        return TestApp.call("GET", "api/user/v1/getProfileDetailsForUser?userId=" + id(other), token(viewer), null)
                .getAsJsonObject("data");
    }

    /** Logs the user in through the login screen and opens the home screen it leads to. */
    static HomeActivity logIn(JsonObject user) throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.edtEmail, TestApp.email(user));
        type(login, R.id.edtPassword, "secret12");
        click(login.findViewById(R.id.btn_submit));
        return open(HomeActivity.class, nextStarted(login));
    }
}
