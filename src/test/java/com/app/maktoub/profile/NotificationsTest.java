/*
 * Robolectric tests of the notification list, fed by likes sent directly through the likeUnlike
 * API. One test checks a like's row text, the profile it opens, and that switching notifications
 * off on the profile screen stops new ones. It checks the switch both in stored preferences and on
 * the backend. The other checks that the list loads a second page when scrolled to its end.
 */
package com.app.maktoub.profile;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.NotificationActivity;
import com.app.maktoub.ui.activity.OtherProfileActivity;
import com.app.maktoub.ui.activity.ProfileActivity;
import com.app.maktoub.utils.SharedPrefUtil;
import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notification list, and the switch that stops new notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
    }

    private static void like(JsonObject from, JsonObject to) throws Exception {
        // The liked user is named by their token value in userLikeId.
        TestApp.call("PUT", "api/user/v1/likeUnlike", Profiles.token(from),
                Map.of("userLikeId", Profiles.token(to), "like", "true"));
    }

    private static int notifications(JsonObject user) throws Exception {
        // Counts only the first page, at offset 0.
        return TestApp.call("GET", "api/user/v1/notificationList?offset=0", Profiles.token(user), null)
                .getAsJsonArray("data").size();
    }

    private static NotificationActivity openList(HomeActivity home) throws Exception {
        click(Profiles.shown(home, R.id.imgNotification));
        Intent next = nextStarted(home);
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        return open(NotificationActivity.class, next);
    }

    @Test
    public void listShowsLikesUntilSwitchedOff() throws Exception {
        JsonObject me = Profiles.completeUser("Nour");
        JsonObject admirer = Profiles.completeUser("Sami");
        like(admirer, me);
        HomeActivity home = Profiles.logIn(me);
        NotificationActivity list = openList(home);
        RecyclerView rows = list.findViewById(R.id.rvNotification);
        TestApp.waitUntil("the notification", () -> rows.getChildCount() == 1);
        String name = admirer.getAsJsonObject("data").get("userName").getAsString();
        assertEquals(name + " likes your profile",
                ((TextView) rows.getChildAt(0).findViewById(R.id.txtNotification)).getText().toString());
        click(rows.getChildAt(0));
        Intent who = nextStarted(list);
        assertEquals(OtherProfileActivity.class.getName(), who.getComponent().getClassName());
        // The row opens the admirer's profile, passing the admirer's token value as user_id.
        assertEquals(Profiles.token(admirer), who.getStringExtra("user_id"));

        ProfileActivity profile = Profiles.openProfile(home);
        SwitchCompat on = profile.findViewById(R.id.switchNotification);
        on.setPressed(true);
        // The switch is marked pressed and then clicked, as a tap would do, to turn notifications
        // off.
        on.performClick();
        // The stored status changes only once the switch has been handled.
        TestApp.waitUntil("notifications off", () -> !SharedPrefUtil.Companion.getInstance(profile).getNotificationStatus());
        assertFalse(TestApp.call("GET", "api/user/v1/getProfileDetails", Profiles.token(me), null)
                .getAsJsonObject("data").get("notificationStatus").getAsBoolean());
        like(Profiles.completeUser("Omar"), me);
        // After the switch is off, a like from a new user adds nothing: the list still holds the
        // one earlier notification.
        assertEquals(1, notifications(me));
    }

    @Test
    public void scrollingLoadsTheNextPage() throws Exception {
        JsonObject me = Profiles.completeUser("Zina");
        JsonObject admirer = Profiles.completeUser("Adel");
        // 21 likes are one more than the 20 rows of the first page, leaving exactly 1 for the
        // second.
        for (int i = 0; i < 21; i++) {
            like(admirer, me);
        }
        NotificationActivity list = openList(Profiles.logIn(me));
        RecyclerView rows = list.findViewById(R.id.rvNotification);
        TestApp.waitUntil("the first page", () -> rows.getAdapter().getItemCount() == 20 && rows.getChildCount() > 0);
        // Scrolls far past the end so that the next page gets loaded.
        rows.scrollBy(0, 100_000);
        TestApp.waitUntil("the second page", () -> rows.getAdapter().getItemCount() == 21);
    }
}
