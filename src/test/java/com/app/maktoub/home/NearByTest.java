/*
 * Robolectric tests for the home screen's nearby tab, run against the backend. Each test creates
 * users at set distances north of one random place through People.person and logs one of them in
 * through the login screen. It then compares the nicknames on the laid-out rows with the lists the
 * backend gives to other users. The People field holds that place, and fresh resets app state
 * before every test. OtherProfileTest reuses nearbyTab and shown.
 */
package com.app.maktoub.home;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.waitUntil;
import static com.app.maktoub.home.People.listed;
import static com.app.maktoub.home.People.nick;
import static com.app.maktoub.home.People.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.ProfileActivity;
import com.google.android.material.slider.RangeSlider;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Nearby people, the visibility switch, the nearby filter and the filter dialog. */
@RunWith(RobolectricTestRunner.class)
public class NearByTest {
    /**
     * A new People per test instance draws a new random latitude and longitude, so each test
     * places its users around its own point.
     */
    private final People people = new People();

    @Before
    public void fresh() throws Exception {
        // Also pauses the choreographer, so frames advance on the looper's clock and idling the
        // looper can finish while the overlay keeps pulsing.
        People.fresh();
    }

    /** Opens the nearby tab and waits for this many rows. */
    static void nearbyTab(HomeActivity home, int count) throws InterruptedException {
        click(home.findViewById(R.id.clNearBy));
        // The count must match exactly, so extra rows keep this waiting just as missing ones do.
        waitUntil("the nearby list", () -> shown(home).size() == count);
    }

    static List<String> shown(HomeActivity home) {
        // Reads only rows that are laid out, and keeps the text before the first comma, so "nick,
        // 25" gives "nick". It gives an empty list while rvNearBy is not yet inflated.
        return rows(home.findViewById(R.id.container), R.id.rvNearBy, R.id.txt);
    }

    @Test
    public void nearbyListAndVisibilitySwitch() throws Exception {
        // Nabil is male, looking for women, at distance 0. Cora at 150 km and Carl, a man, are
        // expected to stay out of the list. Alia at 1 km comes before Bana at 5 km.
        JsonObject me = people.person("Nabil", "Male", 30, 0, "Female");
        JsonObject alia = people.person("Alia", "Female", 25, 1, "Male");
        JsonObject bana = people.person("Bana", "Female", 40, 5, "Male");
        people.person("Cora", "Female", 30, 150, "Male");
        people.person("Carl", "Male", 27, 2, "Female");
        // The query Alia's phone would send: she looks for men, so gender=male, first page.
        String aliasNearby = "getNearByUserList?gender=male&offset=0";

        HomeActivity home = People.logIn(me);
        nearbyTab(home, 2);
        assertEquals(List.of(nick(alia), nick(bana)), shown(home));
        // Checks the reverse direction: Nabil is visible in Alia's own nearby list.
        assertTrue(listed(alia, aliasNearby, null).contains(nick(me)));

        // The first tap hides Nabil, so he leaves Alia's list and his profile as Alia sees it
        // reports visibility false. The second tap makes him visible again.
        click(home.findViewById(R.id.toggleButton));
        waitUntil("hidden", () -> !listed(alia, aliasNearby, null).contains(nick(me)));
        assertFalse(People.seenBy(alia, me).get("visibility").getAsBoolean());
        click(home.findViewById(R.id.toggleButton));
        waitUntil("shown", () -> listed(alia, aliasNearby, null).contains(nick(me)));
    }

    @Test
    public void scrollingToTheEndAddsTheNextPage() throws Exception {
        JsonObject me = people.person("Walid", "Male", 30, 0, "Female");
        Set<String> near = new HashSet<>();
        // Thirteen women at 1 to 13 km: the first page shows 10, and scrolling to the end should
        // add the other 3.
        for (int i = 0; i < 13; i++) {
            near.add(nick(people.person("Near" + i, "Female", 25, 1 + i, "Male")));
        }

        HomeActivity home = People.logIn(me);
        click(home.findViewById(R.id.clNearBy));
        // Waits on the adapter's item count, not on the child count, because only the rows that
        // fit the screen get laid out. rvNearBy is null until the tab inflates it.
        waitUntil("the first page", () -> home.findViewById(R.id.rvNearBy) != null
                && ((RecyclerView) home.findViewById(R.id.rvNearBy)).getAdapter().getItemCount() == 10);
        RecyclerView list = home.findViewById(R.id.rvNearBy);
        People.scrollToEnd(list, false);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 13);
        // Compared as sets, since held binds every adapter position and row order is not under
        // test.
        assertEquals(near, new HashSet<>(People.held(list, R.id.txt)));
    }

    @Test
    public void filterChoosesGenderAgeAndDistanceAndIsKeptForTheTab() throws Exception {
        // Before filtering, only Alia fits Rami's default search. The filter below keeps men aged
        // 20 to 35 within 10 km: Carl (27, 2 km) and Dany (29, 8 km). Eyad fails on age and Fadi
        // on distance.
        JsonObject me = people.person("Rami", "Male", 30, 0, "Female");
        people.person("Alia", "Female", 25, 1, "Male");
        JsonObject carl = people.person("Carl", "Male", 27, 2, "Female");
        JsonObject dany = people.person("Dany", "Male", 29, 8, "Female");
        people.person("Eyad", "Male", 45, 3, "Female");
        people.person("Fadi", "Male", 26, 20, "Female");

        HomeActivity home = People.logIn(me);
        nearbyTab(home, 1);
        click(home.findViewById(R.id.movingIcon));
        // The filter opened from movingIcon is the most recent dialog Robolectric has recorded.
        Dialog filter = ShadowDialog.getLatestDialog();
        ((CheckBox) filter.findViewById(R.id.male)).setChecked(true);
        ((CheckBox) filter.findViewById(R.id.female)).setChecked(false);
        ((RangeSlider) filter.findViewById(R.id.slider1)).setValues(20f, 35f);
        ((RangeSlider) filter.findViewById(R.id.slider2)).setValues(0f, 10f);
        click(filter.findViewById(R.id.btn_Apply));
        waitUntil("the filtered list", () -> shown(home).size() == 2);
        assertEquals(List.of(nick(carl), nick(dany)), shown(home));

        // Leaving for the dashboard and coming back must keep the filter applied to the tab.
        click(home.findViewById(R.id.clDashboard));
        nearbyTab(home, 2);
        assertEquals(List.of(nick(carl), nick(dany)), shown(home));
    }

    @Test
    public void filterDialogOfTheProfileSavesTheFilterForDeckAndNearby() throws Exception {
        // Before the change, the deck holds the two women, Alia and Bana. The filter set here
        // keeps Both, ages 20 to 30, within 10 km. That leaves Alia and Carl on the deck, while
        // Bana fails on age and Fadi on distance.
        JsonObject me = people.person("Tariq", "Male", 30, 0, "Female");
        JsonObject alia = people.person("Alia", "Female", 25, 1, "Male");
        JsonObject bana = people.person("Bana", "Female", 40, 2, "Male");
        JsonObject carl = people.person("Carl", "Male", 27, 3, "Female");
        people.person("Fadi", "Male", 26, 20, "Female");

        HomeActivity home = People.logIn(me);
        HomeDeckTest.waitForCards(home, 2);
        assertEquals(List.of(nick(alia), nick(bana)), HomeDeckTest.cards(home));
        click(home.findViewById(R.id.imgUserProfile));
        // Tapping the avatar starts ProfileActivity; open builds it from the captured intent.
        ProfileActivity profile = TestApp.open(ProfileActivity.class, nextStarted(home));
        click(profile.findViewById(R.id.clFilter));
        Dialog filter = ShadowDialog.getLatestDialog();
        ((CheckBox) filter.findViewById(R.id.male)).setChecked(true);
        ((CheckBox) filter.findViewById(R.id.female)).setChecked(true);
        ((RangeSlider) filter.findViewById(R.id.AgeSlider)).setValues(20f, 30f);
        ((RangeSlider) filter.findViewById(R.id.distanceSlider)).setValues(0f, 10f);
        click(filter.findViewById(R.id.btn_Apply));

        // Applying the filter on the profile screen starts a new home screen, which the test opens
        // and checks.
        HomeActivity filtered = TestApp.open(HomeActivity.class, nextStarted(profile));
        // Ticking both boxes saves "Both", and the slider ends give startAge 20, endAge 30 and
        // maxDistance 10.
        waitUntil("the saved filter", () -> savedFilter(me).equals(List.of("Both", 20, 30, 10)));
        HomeDeckTest.waitForCards(filtered, 2);
        assertEquals(List.of(nick(alia), nick(carl)), HomeDeckTest.cards(filtered));
        // Carl is on the deck, but he looks for women, and the nearby list shows only Alia.
        nearbyTab(filtered, 1);
        assertEquals(List.of(nick(alia)), shown(filtered));
    }

    private static List<Object> savedFilter(JsonObject user) {
        try {
            // Reads Tariq's own saved filter fields from his profile details.
            JsonObject saved = TestApp.call("GET", "api/user/v1/getProfileDetails", People.token(user), null).getAsJsonObject("data");
            return List.of(saved.get("lookingFor").getAsString(), saved.get("startAge").getAsInt(),
                    saved.get("endAge").getAsInt(), saved.get("maxDistance").getAsInt());
        } catch (Exception e) {
            // Rethrows any failure unchecked, so callers need not declare it.
            throw new IllegalStateException(e);
        }
    }
}
