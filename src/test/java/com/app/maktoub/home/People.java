package com.app.maktoub.home;

import static com.app.maktoub.TestApp.waitUntil;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.HomeActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.shadows.ShadowChoreographer;

/** Users of the home tests and readings of their lists; each test puts its users in its own place. */
final class People {
    final double lat = -60 + Math.random() * 120;
    final double lng = -170 + Math.random() * 340;

    /**
     * Fresh app state, with frames drawn on the looper's clock: the like and dislike overlay pulses
     * without end, and with free-running frames idling the looper would never finish.
     */
    static void fresh() throws Exception {
        TestApp.fresh();
        ShadowChoreographer.setPaused(true);
    }

    /** A user with personal info and profile done, `km` kilometres north of this test's place. */
    JsonObject person(String name, String gender, int age, double km, String lookingFor) throws Exception {
        JsonObject user = TestApp.newUser(name, "secret12");
        TestApp.call("PUT", "api/user/v1/personalinfo", token(user), Map.of("gender", gender,
                "dob", LocalDate.now().minusYears(age).minusDays(1).toString(), "lookingFor", lookingFor,
                "lat", String.valueOf(lat + km / 111.2), "long", String.valueOf(lng), "currentlocation", "Town"));
        return TestApp.call("PUT", "api/user/v1/manageInfo", token(user),
                Map.of("userName", name + UUID.randomUUID().toString().substring(0, 6)));
    }

    /** Adds photos to the user's profile, as the profile screen of their phone would. */
    static void photos(JsonObject user, int count) throws Exception {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < count; i++) {
            form.addFormDataPart("image", "photo" + i + ".jpg", RequestBody.create(new byte[] {1, 2, (byte) i},
                    MediaType.get("image/jpeg")));
        }
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("app.api.url") + "api/user/v1/manageInfo")
                .header("token", token(user)).put(form.build()).build()).execute().close();
    }

    static void like(JsonObject from, JsonObject to) throws Exception {
        TestApp.call("PUT", "api/user/v1/likeUnlike", token(from), Map.of("userLikeId", id(to), "like", "true"));
    }

    static void favourite(JsonObject from, JsonObject to) throws Exception {
        TestApp.call("PUT", "api/user/v1/favoriteUnfavorite", token(from), Map.of("userFavouriteId", id(to), "favourite", "true"));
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

    /** A user's profile as the backend gives it to the viewer (isLiked, isFavourite, isMatched, visibility). */
    static JsonObject seenBy(JsonObject viewer, JsonObject user) throws Exception {
        return TestApp.call("GET", "api/user/v1/getProfileDetailsForUser?userId=" + id(user), token(viewer), null)
                .getAsJsonObject("data");
    }

    /** The nicknames of a list the backend gives the viewer's phone; key picks a list inside data. */
    static List<String> listed(JsonObject viewer, String query, String key) {
        try {
            JsonElement data = TestApp.call("GET", "api/user/v1/" + query, token(viewer), null).get("data");
            List<String> names = new ArrayList<>();
            for (JsonElement row : (key == null ? data : data.getAsJsonObject().get(key)).getAsJsonArray()) {
                names.add(row.getAsJsonObject().get("userName").getAsString());
            }
            return names;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the user in through the login screen and opens the home screen it leads to. */
    static HomeActivity logIn(JsonObject user) throws Exception {
        return TestApp.logIn(TestApp.email(user), "secret12");
    }

    /** The nicknames on the rows a list shows (rows read "nickname, age" or the nickname alone). */
    static List<String> rows(View screen, int listId, int textId) {
        RecyclerView list = screen.findViewById(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString().split(",")[0]);
        }
        return names;
    }

    /** The nicknames of all rows an adapter holds, shown or not, read by binding each in turn. */
    @SuppressWarnings("unchecked")
    static List<String> held(RecyclerView list, int textId) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(textId)).getText().toString().split(",")[0]);
        }
        return names;
    }

    /** Scrolls a list, once its rows are laid out, to its end, which asks for its next page. */
    static void scrollToEnd(RecyclerView list, boolean across) throws InterruptedException {
        waitUntil("the rows laid out", () -> list.getChildCount() > 0);
        list.scrollBy(across ? 100_000 : 0, across ? 0 : 100_000);
    }
}
