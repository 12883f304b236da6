/*
 * Tests that open another user's profile from the nearby tab or from the list of users who like
 * the viewer, then act on it. The actions are liking, blocking, favouriting and reporting, and
 * their effects are checked both on screen and in the backend's lists. tapRow clicks the row whose
 * text begins with a nickname and returns the intent it started. profile opens that intent and
 * waits for mainLayout to be visible. menu picks a three-dot popup item and confirms the alert
 * that follows.
 */
package com.app.maktoub.home;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.open;
import static com.app.maktoub.TestApp.waitUntil;
import static com.app.maktoub.home.People.id;
import static com.app.maktoub.home.People.like;
import static com.app.maktoub.home.People.listed;
import static com.app.maktoub.home.People.nick;
import static com.app.maktoub.home.People.seenBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.MatchActivity;
import com.app.maktoub.ui.activity.OtherInterestedProfileActivity;
import com.app.maktoub.ui.activity.OtherProfileActivity;
import com.app.maktoub.utils.SharedPrefUtil;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Another user's profile, and liking, favouriting, reporting and blocking them there. */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileTest {
    /**
     * Holds this test's random place for every user it creates.
     */
    private final People people = new People();

    @Before
    public void fresh() throws Exception {
        // Resets app state and pauses the choreographer, so looper idling can finish.
        People.fresh();
    }

    /** Taps the nearby row of this user and returns the screen that the tap asked for. */
    private static Intent tapRow(HomeActivity home, String nick) throws Exception {
        RecyclerView list = home.findViewById(R.id.rvNearBy);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows read "nickname, age", so the comma stops a match on a nickname that only begins
            // with this one.
            if (((TextView) row.findViewById(R.id.txt)).getText().toString().startsWith(nick + ",")) {
                click(row);
            }
        }
        return nextStarted(home);
    }

    private static <T extends Activity> T profile(Class<T> screen, Intent intent) throws Exception {
        T profile = open(screen, intent);
        // Returns only once mainLayout is visible, so the text checks that follow read the shown
        // screen.
        waitUntil("the profile", () -> profile.findViewById(R.id.mainLayout).getVisibility() == View.VISIBLE);
        return profile;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Picks an item of the three-dot menu and confirms it. */
    private static void menu(Activity profile, int item) {
        click(profile.findViewById(R.id.imgThreeDot));
        // The menu is a popup window, so the item is looked up in the content view of the
        // application's latest popup.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
        // Confirms the action with the positive button of the latest alert dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void profileFromNearbyShowsDetailsAndPhotosAndAMutualLikeMatches() throws Exception {
        JsonObject me = people.person("Hadi", "Male", 30, 0, "Female");
        JsonObject alia = people.person("Alia", "Female", 25, 1, "Male");
        People.photos(alia, 2);
        // Alia likes Hadi first, so his like from her profile below is mutual.
        like(alia, me);

        HomeActivity home = People.logIn(me);
        NearByTest.nearbyTab(home, 1);
        OtherProfileActivity profile = profile(OtherProfileActivity.class, tapRow(home, nick(alia)));
        // "Town" is the currentlocation that People.person sends, and "1 km" follows from Alia's 1
        // km offset.
        assertEquals(List.of(nick(alia), "25", "Female", "Town, 1 km away"), List.of(text(profile, R.id.txtMyName),
                text(profile, R.id.txtAge), text(profile, R.id.txtGender), text(profile, R.id.txtCountry)));
        // One pager page for each of the two uploaded photos.
        assertEquals(2, ((ViewPager) profile.findViewById(R.id.viewPager)).getAdapter().getCount());

        click(profile.findViewById(R.id.imgInterested));
        Intent match = nextStarted(profile);
        assertEquals(MatchActivity.class.getName(), match.getComponent().getClassName());
        // The match screen gets the plain name "Alia", not the nickname with its random suffix.
        assertEquals("Alia", match.getStringExtra("match_name"));
        assertTrue(profile.isFinishing());
        assertTrue(seenBy(me, alia).get("isMatched").getAsBoolean());
    }

    @Test
    public void profileOfAnAccountDeletedSinceTheListLoadedShowsAnErrorAndKeepsMeLoggedIn() throws Exception {
        JsonObject me = people.person("Nader", "Male", 30, 0, "Female");
        JsonObject alia = people.person("Alia", "Female", 25, 1, "Male");
        HomeActivity home = People.logIn(me);
        NearByTest.nearbyTab(home, 1);
        // The account is deleted after its row is loaded, so the row stays while the profile
        // request fails.
        TestApp.call("POST", "api/user/v1/deleteAccountByUser", People.token(alia), Map.of());

        // Opened without the profile helper; the test waits for the error dialog instead.
        OtherProfileActivity profile = open(OtherProfileActivity.class, tapRow(home, nick(alia)));
        waitUntil("the error", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle) != null);
        assertEquals(profile.getString(R.string.error_generic),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        // The failed profile load must not log the viewer out.
        assertTrue(SharedPrefUtil.Companion.getInstance(profile).isLogin());
    }

    @Test
    public void blockedUserLeavesTheLists() throws Exception {
        JsonObject me = people.person("Jamil", "Male", 30, 0, "Female");
        JsonObject alia = people.person("Alia", "Female", 25, 1, "Male");
        JsonObject bana = people.person("Bana", "Female", 26, 2, "Male");
        // Bana's like puts her in Jamil's list of users who like him, which must be empty after
        // the block.
        like(bana, me);

        HomeActivity home = People.logIn(me);
        NearByTest.nearbyTab(home, 2);
        Intent open = tapRow(home, nick(bana));
        OtherProfileActivity profile = profile(OtherProfileActivity.class, open);
        menu(profile, R.id.menuBlockUser);
        waitUntil("the block", profile::isFinishing);
        assertEquals("User blocked successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        // Feeds the home screen the RESULT_OK the profile set, as a return from it would; home
        // then shows the list without Bana.
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, null);
        waitUntil("the list without her", () -> NearByTest.shown(home).equals(List.of(nick(alia))));

        assertEquals(List.of(nick(bana)), listed(me, "getBlockedUser", null));
        assertEquals(List.of(), listed(me, "getInterestedInUserList?offset1=0&offset2=0", "usersWhoLikedMe"));
        // The block also works the other way: Jamil leaves Bana's nearby list.
        assertFalse(listed(bana, "getNearByUserList?gender=male&offset=0", null).contains(nick(me)));
    }

    @Test
    public void interestedProfileFavouritesAndReports() throws Exception {
        JsonObject me = people.person("Karim", "Male", 30, 0, "Female");
        JsonObject alia = people.person("Alia", "Female", 25, 1, "Male");
        like(alia, me);
        HomeActivity home = People.logIn(me);
        click(home.findViewById(R.id.clInteresting));
        waitUntil("her among those who like me", () -> home.findViewById(R.id.rvOtherUser) != null
                && ((RecyclerView) home.findViewById(R.id.rvOtherUser)).getChildCount() == 1);
        // Alia liked Karim, so she is the one row under the interested tab.
        click(((RecyclerView) home.findViewById(R.id.rvOtherUser)).getChildAt(0));
        Intent open = nextStarted(home);

        OtherInterestedProfileActivity profile = profile(OtherInterestedProfileActivity.class, open);
        assertEquals(nick(alia), text(profile, R.id.txtMyName));
        click(profile.findViewById(R.id.imgFavourite));
        waitUntil("the favourite", profile::isFinishing);
        // After the favourite, Alia appears under the "iAmfevoriteByother" key of Karim's
        // favourite list.
        assertEquals(List.of(nick(alia)), listed(me, "getFavouriteUserList?offset1=0&offset2=0", "iAmfevoriteByother"));

        // Karim is a man looking for women, so his phone asks with gender=female.
        String nearby = "getNearByUserList?gender=female&offset=0";
        assertEquals(List.of(nick(alia)), listed(me, nearby, null));
        // A second screen built from the same intent, since the first one finished after the
        // favourite.
        OtherInterestedProfileActivity again = profile(OtherInterestedProfileActivity.class, open);
        menu(again, R.id.menuReportUser);
        waitUntil("the report", again::isFinishing);
        // After the report, Alia is gone from Karim's nearby list.
        assertEquals(List.of(), listed(me, nearby, null));
    }
}
