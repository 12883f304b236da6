/*
 * Tests the blocked-users list. One complete user blocks another through the API, then opens the
 * list from the profile and sees the blocked user's nickname. The user unblocks them from the
 * row's popup menu and expects the list to empty, the no-data view to show, a toast to confirm,
 * and the backend's list to be empty. blocked() counts the entries the backend returns.
 */
package com.app.maktoub.profile;

import static com.app.maktoub.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.BlockedUserListActivity;
import com.app.maktoub.ui.activity.ProfileActivity;
import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The users I blocked, and unblocking one from the list. */
@RunWith(RobolectricTestRunner.class)
public class BlockedUsersTest {

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
    }

    /**
     * Returns the size of the "data" array that getBlockedUser gives for that user's token, where
     * 0 means nobody is blocked.
     */
    private static int blocked(JsonObject user) throws Exception {
        return TestApp.call("GET", "api/user/v1/getBlockedUser", Profiles.token(user), null).getAsJsonArray("data").size();
    }

    @Test
    public void unblockFromTheList() throws Exception {
        JsonObject me = Profiles.completeUser("Dina");
        JsonObject pest = Profiles.completeUser("Karim");
        // The blocked user is named by their access token in the id field, and isBlocked is sent
        // as the string "true".
        TestApp.call("POST", "api/user/v1/updateBlockedUser", Profiles.token(me),
                Map.of("id", Profiles.token(pest), "isBlocked", "true"));
        ProfileActivity profile = Profiles.openProfile(Profiles.logIn(me));
        BlockedUserListActivity screen = Profiles.openRow(profile, R.id.clBlockedUser, BlockedUserListActivity.class);
        RecyclerView rows = screen.findViewById(R.id.rvBlockedUser);
        // Rows load asynchronously, so the count is polled until exactly one row is shown.
        TestApp.waitUntil("the blocked user", () -> rows.getChildCount() == 1);
        assertEquals(pest.getAsJsonObject("data").get("userName").getAsString(),
                ((TextView) rows.getChildAt(0).findViewById(R.id.textViewNAme)).getText().toString());

        click(rows.getChildAt(0).findViewById(R.id.imgUnBlockUser));
        // The unblock icon opens a popup window, and the latest one on the application holds the
        // unblock item.
        PopupWindow menu = shadowOf(screen.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.menuUnBlockUser));
        // Polled until the list has no rows and the no-data view is visible at the same time.
        TestApp.waitUntil("the list emptied", () -> rows.getChildCount() == 0
                && screen.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.msg_user_unblocked), ShadowToast.getTextOfLatestToast());
        assertEquals(0, blocked(me));
    }
}
