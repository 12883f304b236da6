/*
 * Tests the home tab's swipe deck and the profile boost. Users are created and made to like each
 * other through People before logging in, then the deck is read from the SwipeFlingAdapterView's
 * adapter. Gestures are sent as raw MotionEvents to the top card, and button taps are checked
 * against the started intents, toasts and server state. Buttons behind a rewarded ad need the
 * two-tap sequence in watchAdThenTap.
 */
package com.app.maktoub.home;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.waitUntil;
import static com.app.maktoub.home.People.id;
import static com.app.maktoub.home.People.like;
import static com.app.maktoub.home.People.listed;
import static com.app.maktoub.home.People.nick;
import static com.app.maktoub.home.People.seenBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.MatchActivity;
import com.app.maktoub.ui.activity.OtherProfileActivity;
import com.app.maktoub.ui.activity.ProfileActivity;
import com.app.maktoub.ui.model.UserProfileList;
import com.google.gson.JsonObject;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The swipe cards of the home tab, and the boost. */
@RunWith(RobolectricTestRunner.class)
public class HomeDeckTest {
    /**
     * One People instance per test, since JUnit makes a new test object for each method; the
     * static People.fresh runs before each of them.
     */
    private final People people = new People();

    @Before
    public void fresh() throws Exception {
        People.fresh();
    }

    /**
     * User names in adapter order, top card first. A null adapter gives an empty list, so waiting
     * for zero cards can succeed before any adapter is set.
     */
    static List<String> cards(HomeActivity home) {
        Adapter adapter = ((SwipeFlingAdapterView) home.findViewById(R.id.frame)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            names.add(((UserProfileList.User) adapter.getItem(i)).getUserName());
        }
        return names;
    }

    /** Waits until the deck holds this many cards and, if any, the top one is laid out to take a swipe. */
    static void waitForCards(HomeActivity home, int count) throws InterruptedException {
        // Requiring a selected view makes sure the top card exists as a laid-out view before drag
        // reads its size.
        waitUntil(count + " cards", () -> cards(home).size() == count
                && (count == 0 || ((SwipeFlingAdapterView) home.findViewById(R.id.frame)).getSelectedView() != null));
    }

    /** Drags the top card with the finger this many card widths sideways (0 taps it). */
    static void drag(HomeActivity home, int widths) {
        // The swipe starts at the card's centre and ends widths × full card widths sideways. With
        // a card 400 wide, x is 200: widths 1 ends at 600, widths -1 at -200, and widths 0 stays
        // at 200, which reads as a tap. The events are stamped 0, 50 and 100 ms apart.
        View card = ((SwipeFlingAdapterView) home.findViewById(R.id.frame)).getSelectedView();
        float x = card.getWidth() / 2f;
        float y = card.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x + widths * x * 2, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + widths * x * 2, y, 0));
    }

    /** The first tap plays the rewarded ad (the stand-in's is watched at once); the next one acts. */
    static void watchAdThenTap(View button) {
        // Moves the main looper clock forward two seconds before the first tap and 100 ms between
        // taps, so delayed work posted by the app runs before each tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(button);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(button);
    }

    @Test
    public void likeDislikeAndAMutualLikeMatch() throws Exception {
        JsonObject me = people.person("Sami", "Male", 30, 0, "Female");
        JsonObject alia = people.person("Alia", "Female", 25, 1, "Male");
        JsonObject bana = people.person("Bana", "Female", 28, 2, "Male");
        JsonObject cora = people.person("Cora", "Female", 33, 3, "Male");
        people.person("Carl", "Male", 27, 1, "Female");
        people.person("Dima", "Female", 26, 300, "Male");
        people.person("Eman", "Female", 70, 1, "Male");
        // Cora already likes Sami before he logs in, so his later right swipe on her completes a
        // mutual like.
        like(cora, me);

        HomeActivity home = People.logIn(me);
        waitForCards(home, 3);
        assertEquals(List.of(nick(alia), nick(bana), nick(cora)), cards(home));
        // A tap on the top card opens Alia's profile; the card stays in place for the like button
        // that follows.
        drag(home, 0);
        Intent profile = nextStarted(home);
        assertEquals(OtherProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(id(alia), profile.getStringExtra("user_id"));

        click(home.findViewById(R.id.imgInterested));
        waitUntil("the like", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(seenBy(me, alia).get("isLiked").getAsBoolean());
        assertFalse(seenBy(me, alia).get("isMatched").getAsBoolean());
        // Alia never liked Sami, so liking her starts no match screen.
        assertNull(shadowOf(home).getNextStartedActivity());

        // The like removed Alia; the left swipe now removes Bana, leaving Cora alone on top for
        // the right swipe.
        drag(home, -1);
        waitForCards(home, 1);
        drag(home, 1);
        Intent match = nextStarted(home);
        assertEquals(MatchActivity.class.getName(), match.getComponent().getClassName());
        assertEquals(nick(cora), match.getStringExtra("match_name"));
        assertEquals(id(cora), match.getStringExtra("user_id"));
        assertTrue(seenBy(cora, me).get("isMatched").getAsBoolean());
        // The left swipe on Bana recorded no like.
        assertFalse(seenBy(me, bana).get("isLiked").getAsBoolean());
        waitUntil("the empty deck", () -> home.findViewById(R.id.noDataView).isShown());
    }

    @Test
    public void undoAndFavouriteAfterTheRewardedAd() throws Exception {
        JsonObject me = people.person("Omar", "Male", 30, 0, "Female");
        JsonObject alia = people.person("Alia", "Female", 25, 1, "Male");
        JsonObject bana = people.person("Bana", "Female", 28, 2, "Male");
        like(alia, me);

        HomeActivity home = People.logIn(me);
        waitForCards(home, 2);
        // Cancel removes Alia, the top card. Undo then brings her back, and the deck returns to
        // its original order of two.
        click(home.findViewById(R.id.imgCancel));
        waitForCards(home, 1);
        watchAdThenTap(home.findViewById(R.id.imgUndo));
        waitForCards(home, 2);
        assertEquals(List.of(nick(alia), nick(bana)), cards(home));

        watchAdThenTap(home.findViewById(R.id.imgFav));
        // Alia liked Omar beforehand, so favouriting her opens the match screen with her name and
        // drops her from the deck.
        assertEquals(nick(alia), nextStarted(home).getStringExtra("match_name"));
        assertTrue(seenBy(me, alia).get("isFavourite").getAsBoolean());
        waitUntil("the deck after the favourite", () -> cards(home).equals(List.of(nick(bana))));
    }

    @Test
    public void boostPutsMyCardFirstForOthersOnceAtATime() throws Exception {
        JsonObject me = people.person("Zaid", "Male", 30, 50, "Female");
        JsonObject adam = people.person("Adam", "Male", 31, 1, "Female");
        JsonObject hala = people.person("Hala", "Female", 29, 0, "Male");
        // The query Hala's deck is fetched with; listed returns the names in the order that deck
        // shows them.
        String halasDeck = "getDisplayUserList?lookingfor=male&maxDistance=100&offset=0";
        assertEquals(List.of(nick(adam), nick(me)), listed(hala, halasDeck, null));

        HomeActivity home = People.logIn(me);
        click(home.findViewById(R.id.imgUserProfile));
        ProfileActivity profile = TestApp.open(ProfileActivity.class, nextStarted(home));
        boost(profile);
        waitUntil("the boost", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your profile is boosted"));
        assertEquals(List.of(nick(me), nick(adam)), listed(hala, halasDeck, null));

        // Clears the earlier toast so the next wait only passes on the toast from the second
        // boost.
        ShadowToast.reset();
        boost(profile);
        waitUntil("the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your profile is already boosted"));
    }

    /**
     * Plays the ad on the boost area, taps it again, then confirms the dialog that opens.
     */
    private static void boost(ProfileActivity profile) {
        watchAdThenTap(profile.findViewById(R.id.clBoostProfile));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
