package com.app.maktoub.forum;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.LoginActivity;
import com.app.maktoub.ui.fragment.forum.ForumFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Shared steps of the forum tests: users with a whole profile, the forum tab, rows and reactions. */
final class ForumSteps {

    private ForumSteps() {
    }

    /** A new user with phone, personal info and nickname done, as the forum tab asks; returns the token. */
    static String user(String name) throws Exception {
        JsonObject user = TestApp.newUser(name, "secret12");
        String token = user.get("accessToken").getAsString();
        TestApp.call("PUT", "api/user/v1/personalinfo", token, Map.of("gender", "Male", "dob", "1990-01-01"));
        TestApp.call("PUT", "api/user/v1/manageInfo", token, Map.of("userName", nick(name)));
        return token;
    }

    static String nick(String name) {
        return name + UUID.randomUUID().toString().substring(0, 6);
    }

    static String userName(String token) throws Exception {
        return TestApp.call("GET", "api/user/v1/getProfileDetails", token, null)
                .getAsJsonObject("data").get("userName").getAsString();
    }

    /** Logs the user in through LoginActivity, opens home and taps the forum tab. */
    static HomeActivity forumTab(String token) throws Exception {
        String email = TestApp.call("GET", "api/user/v1/getProfileDetails", token, null)
                .getAsJsonObject("data").get("email").getAsString();
        HomeActivity home = TestApp.logIn(email, "secret12");
        click(home.findViewById(R.id.clForum));
        TestApp.waitUntil("the forum pages", () -> forum(home) != null
                && forum(home).getChildFragmentManager().getFragments().size() == 2);
        return home;
    }

    static ForumFragment forum(HomeActivity home) {
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container);
        return shown instanceof ForumFragment ? (ForumFragment) shown : null;
    }

    static <T extends Fragment> T page(HomeActivity home, Class<T> type) {
        for (Fragment f : forum(home).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row of the list at a position, bound by the list's own adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The row at a position as the list shows it on screen. */
    static View shown(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        TestApp.waitUntil("row " + position + " on screen", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of one view in each row of the list. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    static String categoryId(String name) throws Exception {
        for (JsonElement e : TestApp.call("GET", "api/user/v1/categoryList", null, null).getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("category").getAsString().equals(name)) {
                return e.getAsJsonObject().get("_id").getAsString();
            }
        }
        throw new AssertionError("no category " + name);
    }

    /** Another user's phone posting a topic. */
    static void post(String token, String category, String title) throws Exception {
        TestApp.call("POST", "api/user/v1/createForumPost", token, Map.of("categoryId", categoryId(category),
                "forumTitle", title, "forumComment", "About " + title, "canView", "Both"));
    }

    /** Topics as the backend lists them for this user (getGeneral or getMyTopic), first page. */
    static List<JsonObject> topics(String token, String endpoint, String categoryIds) throws Exception {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : TestApp.call("GET", "api/user/v1/" + endpoint + "?offset=0&categoryId=" + categoryIds,
                token, null).getAsJsonArray("data")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static JsonObject topic(String token, String title) throws Exception {
        for (JsonObject t : topics(token, "getGeneral", "")) {
            if (t.get("forumTitle").getAsString().equals(title)) {
                return t;
            }
        }
        return null;
    }

    /** The comments of a topic as the backend gives them to this user. */
    static List<String> comments(String token, String forumId) throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonElement e : TestApp.call("POST", "api/user/v1/getComments", token, Map.of("forumId", forumId))
                .getAsJsonArray("data")) {
            out.add(e.getAsJsonObject().get("comment").getAsString());
        }
        return out;
    }

    /** A backend condition for waitUntil. */
    static boolean holds(Callable<Boolean> condition) {
        try {
            return condition.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Taps the positive button of the dialog on screen. */
    static void positive() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Picks reaction `index` (0 = like) as a finger would: the reaction button hands its touches
     * to a popup of reactions, and the first touch after that opens it.
     */
    static void react(View button, int index) {
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
            button.dispatchTouchEvent(down);
            down.recycle();
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(((ViewGroup) popup.getContentView()).getChildAt(index));
    }
}
