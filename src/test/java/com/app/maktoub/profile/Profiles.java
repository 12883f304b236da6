package com.app.maktoub.profile;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.open;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.LoginActivity;
import com.app.maktoub.ui.activity.ProfileActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Steps of the profile tests: a user with a whole profile, logged in at home, then the profile screen. */
final class Profiles {
    static final String PASSWORD = "secret12";

    private Profiles() {
    }

    /** Signs up with a photo, verifies the phone and fills personal info and nickname, as onboarding does. */
    static JsonObject completeUser(String name) throws Exception {
        String email = name.toLowerCase() + "." + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", name).addFormDataPart("email", email).addFormDataPart("password", PASSWORD)
                .addFormDataPart("image", "me.png", RequestBody.create(Files.readAllBytes(Gallery.picture(4, 4).toPath())));
        Request request = new Request.Builder().url(System.getProperty("app.api.url") + "api/user/v1/signup")
                .post(form.build()).build();
        String token;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("accessToken").getAsString();
        }
        String phone = String.valueOf(500000000 + (int) (Math.random() * 99999999));
        TestApp.call("PUT", "api/user/v1/otp", token, Map.of("countryCode", "+966", "phone", phone));
        TestApp.call("PUT", "api/user/v1/personalinfo", token, Map.of("dob", "1995-04-12", "gender", "Female",
                "bio", "Likes long walks", "height", "170", "occupation", "Engineer", "relationshipStatus", "Single",
                "lookingFor", "Male", "interestedin", "5f0000000000000000000001,5f0000000000000000000002"));
        return TestApp.call("PUT", "api/user/v1/manageInfo", token, Map.of("userName", name.toLowerCase() + token.substring(16)));
    }

    /** The bytes the backend serves at an upload's address. */
    static byte[] download(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    static String token(JsonObject user) {
        return user.get("accessToken").getAsString();
    }

    /** Logs in through LoginActivity and opens the home screen it leads to. */
    static HomeActivity logIn(JsonObject user) throws Exception {
        return TestApp.logIn(TestApp.email(user), PASSWORD);
    }

    /** A view of the screen once it is there (home shows its cards in a fragment added after start). */
    static View shown(android.app.Activity screen, int id) throws InterruptedException {
        View[] view = new View[1];
        TestApp.waitUntil("view " + screen.getResources().getResourceEntryName(id), () -> (view[0] = screen.findViewById(id)) != null);
        return view[0];
    }

    /** Taps the user's picture on the home card screen and opens the profile screen. */
    static ProfileActivity openProfile(HomeActivity home) throws Exception {
        click(shown(home, R.id.imgUserProfile));
        Intent next = nextStarted(home);
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        return open(ProfileActivity.class, next);
    }

    /** Taps a row of the profile screen and opens the screen it starts. */
    static <T extends android.app.Activity> T openRow(ProfileActivity profile, int row, Class<T> screen) throws Exception {
        click(profile.findViewById(row));
        Intent next = nextStarted(profile);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }
}
