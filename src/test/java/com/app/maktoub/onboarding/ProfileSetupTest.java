/*
 * Tests the two profile screens after login. On personal info the test enters gender, birth date,
 * a place found through places autocomplete, chosen interests, bio, height, occupation and the
 * preferred gender, then reads them back from the backend. On manage profile a nickname and a
 * cover photo finish the profile and lead home. loggedIn() makes a user with a confirmed phone and
 * returns the token used for those reads. Results from the places and interests screens are handed
 * back with TestApp.returnResult before the form continues.
 */
package com.app.maktoub.onboarding;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.open;
import static com.app.maktoub.TestApp.type;
import static com.app.maktoub.onboarding.Flow.expect;
import static com.app.maktoub.onboarding.Flow.prefs;
import static com.app.maktoub.onboarding.Flow.row;
import static com.app.maktoub.onboarding.Flow.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.InterestedActivity;
import com.app.maktoub.ui.activity.ManageProfileActivity;
import com.app.maktoub.ui.activity.PersonalInfoActivity;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Personal info with interests, then the nickname and cover photo. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSetupTest {

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
    }

    @Test
    public void personalInfoAndInterestsAreSaved() throws Exception {
        String token = loggedIn();
        PersonalInfoActivity info = open(PersonalInfoActivity.class, null);
        info.findViewById(R.id.female).performClick();
        click(info.findViewById(R.id.edtDOB));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May, and the backend is then expected
        // to hold 1996-05-20 at midnight UTC.
        date.updateDate(1996, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The address field is driven by a raw ACTION_UP touch event rather than a click, and the
        // test expects that event to start the autocomplete screen.
        info.findViewById(R.id.edtCurrentAddress).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Intent search = expect(AutocompleteActivity.class, info);
        AutocompleteActivity places = open(AutocompleteActivity.class, search);
        type(places, android.R.id.edit, "Riyadh");
        ListView found = places.findViewById(android.R.id.list);
        // Picks the first search result, which the address field is then expected to show as
        // "Riyadh, Saudi Arabia".
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        TestApp.returnResult(info, search, places);
        assertEquals("Riyadh, Saudi Arabia", ((TextView) info.findViewById(R.id.edtCurrentAddress)).getText().toString());

        click(info.findViewById(R.id.txtSelect));
        Intent choose = expect(InterestedActivity.class, info);
        InterestedActivity interests = open(InterestedActivity.class, choose);
        // Rows 0 and 2 are expected back from the backend in that order, as Travel and Cooking.
        row(interests.findViewById(R.id.rvInterested), 0);
        row(interests.findViewById(R.id.rvInterested), 2);
        click(submit(interests));
        TestApp.returnResult(info, choose, interests);

        type(info, R.id.edtBio, "Coffee and long walks");
        type(info, R.id.spinnerHeight, "165");
        type(info, R.id.spinnerOccupation, "Architect");
        // cbMale sets the preferred gender, which is separate from the user's own gender chosen
        // above: prefs expect Male while the profile keeps Female.
        info.findViewById(R.id.cbMale).performClick();
        click(submit(info));

        expect(ManageProfileActivity.class, info);
        assertEquals("Male", prefs().getPreferenceType());
        JsonObject me = Flow.me(token);
        assertEquals("1996-05-20T00:00:00.000Z", me.get("dob").getAsString());
        assertEquals("Female", me.get("gender").getAsString());
        // The test makes no relationship choice, so Single is the value it expects saved.
        assertEquals("Single", me.get("relationshipStatus").getAsString());
        assertEquals("Riyadh, Saudi Arabia", me.get("currentLocation").getAsString());
        // GeoJSON points list longitude then latitude, so index 1 is the latitude, compared within
        // 1e-6.
        assertEquals(24.7136, me.getAsJsonObject("location").getAsJsonArray("coordinates").get(1).getAsDouble(), 1e-6);
        JsonArray chosen = me.getAsJsonArray("interestedIn");
        assertEquals(2, chosen.size());
        assertEquals("Travel", chosen.get(0).getAsJsonObject().get("interest").getAsString());
        assertEquals("Cooking", chosen.get(1).getAsJsonObject().get("interest").getAsString());
        assertTrue(me.get("personalInfoComplete").getAsBoolean());
    }

    @Test
    public void nicknameAndCoverPhotoCompleteTheProfile() throws Exception {
        String token = loggedIn();
        // Six characters of a random UUID keep the nickname distinct between runs.
        String nickname = "dana" + UUID.randomUUID().toString().substring(0, 6);
        ManageProfileActivity manage = open(ManageProfileActivity.class, null);
        type(manage, R.id.edtUserName, nickname);
        TestApp.pickPhoto(manage, manage.findViewById(R.id.imgCoverPhoto));
        click(submit(manage));

        expect(HomeActivity.class, manage);
        assertTrue(prefs().isLogin());
        assertTrue(prefs().getCompleteProfile());
        JsonObject me = Flow.me(token);
        assertEquals(nickname, me.get("userName").getAsString());
        assertTrue(me.get("coverImage").getAsString().contains("/uploads/"));
        assertTrue(me.get("manageProfileComplete").getAsBoolean());
    }

    @Test
    public void shortOrTakenNicknameIsRefused() throws Exception {
        String other = TestApp.newUser("Rana", "secret12").get("accessToken").getAsString();
        String taken = "rana" + UUID.randomUUID().toString().substring(0, 6);
        // Another user claims the nickname directly through the API before this user logs in, so
        // the name is already taken when the form is sent.
        TestApp.call("PUT", "api/user/v1/manageInfo", other, Map.of("userName", taken));
        loggedIn();
        ManageProfileActivity manage = open(ManageProfileActivity.class, null);
        // Each step corrects the previous error so the next check is reached. Two letters fail the
        // length rule, and then a valid name without a cover photo fails the photo check.
        type(manage, R.id.edtUserName, "da");
        click(submit(manage));
        toast(manage.getString(R.string.error_nickname_length));
        type(manage, R.id.edtUserName, "dana");
        click(submit(manage));
        toast(manage.getString(R.string.error_select_cover_image));
        // The taken name in upper case is still expected to be refused, so nickname comparison
        // must ignore case.
        type(manage, R.id.edtUserName, taken.toUpperCase());
        TestApp.pickPhoto(manage, manage.findViewById(R.id.imgCoverPhoto));
        click(submit(manage));
        toast("This nickname is already taken");
    }

    /** A new user with a confirmed phone logs in; returns the session token. */
    private static String loggedIn() throws Exception {
        JsonObject user = TestApp.newUser("Dana", "secret12");
        expect(HomeActivity.class, Flow.logIn(TestApp.email(user), "secret12"));
        return user.get("accessToken").getAsString();
    }

    private static View submit(android.app.Activity screen) {
        // Both screens keep their button inside an included layout with id inc_submit, so the
        // button is looked up in two steps.
        return screen.findViewById(R.id.inc_submit).findViewById(R.id.btn_submit);
    }
}
