/*
 * Robolectric tests of the user's own account screens, each checked against what getProfileDetails
 * then returns from the backend. One test edits name, nickname, bio and photos, then deletes a
 * photo and the profile picture. Others cover photo verification, an account deleted through the
 * API while the app is open, and edits the app refuses. Screens that must reload later are built
 * with ActivityController so they can be cycled through pause, stop, restart and resume. pickAll
 * drives the media picker that a screen starts for a result and feeds the picker's result back to
 * that screen.
 */
package com.app.maktoub.profile;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.open;
import static com.app.maktoub.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.EditInfoActivity;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.MyAccountActivity;
import com.app.maktoub.ui.activity.ProfileActivity;
import com.app.maktoub.ui.activity.ProfileVerifiedActivity;
import com.app.maktoub.ui.activity.WelcomeActivity;
import com.google.gson.JsonObject;
import com.lassi.presentation.picker.LassiPickerActivity;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** My profile as the server has it, edited with photos added and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
    }

    private static JsonObject details(JsonObject user) throws Exception {
        // Unlike the LeavingTest helper, this returns only the data object of the response.
        return TestApp.call("GET", "api/user/v1/getProfileDetails", Profiles.token(user), null).getAsJsonObject("data");
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int photos(Activity screen, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(list)).getAdapter();
        // Gives -1 while no adapter is set, so a list that has not loaded is not mistaken for an
        // empty one.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** Picks every picture of the gallery in the media picker the screen opened, and hands them back. */
    private static void pickAll(Activity screen) throws Exception {
        IntentForResult[] started = new IntentForResult[1];
        // The lambda stores the request it finds, so the wait both detects it and keeps it for the
        // steps below.
        TestApp.waitUntil("the media picker", () -> (started[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        IntentForResult request = started[0];
        assertEquals(LassiPickerActivity.class.getName(), request.intent.getComponent().getClassName());
        LassiPickerActivity picker = open(LassiPickerActivity.class, request.intent);
        ViewGroup root = (ViewGroup) picker.getWindow().getDecorView().findViewById(android.R.id.content);
        ViewGroup layout = (ViewGroup) root.getChildAt(0);
        // The picker's views are found by position: the grid is the third child of the content
        // layout and the done button the fourth. A different picker layout would break these
        // casts.
        GridView grid = (GridView) layout.getChildAt(2);
        // The gallery fills in after the picker opens, so its items are only clicked once they are
        // counted.
        TestApp.waitUntil("the gallery", () -> grid.getAdapter().getCount() > 0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Clicks each position with a null view, selecting every picture the gallery lists.
            grid.performItemClick(null, i, i);
        }
        click((Button) layout.getChildAt(3));
        // Hands the picker's result code and intent to the screen as the result of its original
        // request.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void editProfileAddAndDeletePhotos() throws Exception {
        JsonObject user = Profiles.completeUser("Mona");
        HomeActivity home = Profiles.logIn(user);
        click(Profiles.shown(home, R.id.imgUserProfile));
        ActivityController<ProfileActivity> profileScreen =
                Robolectric.buildActivity(ProfileActivity.class, nextStarted(home)).setup();
        ProfileActivity profile = profileScreen.get();
        click(profile.findViewById(R.id.clMyAccount));
        ActivityController<MyAccountActivity> accountScreen =
                Robolectric.buildActivity(MyAccountActivity.class, nextStarted(profile)).setup();
        MyAccountActivity account = accountScreen.get();
        // The account screen fills its fields only after its details request returns.
        TestApp.waitUntil("my details", () -> text(account, R.id.txtName).equals("Mona"));
        assertEquals("1995-04-12", text(account, R.id.txtDOB));
        assertEquals(TestApp.email(user), text(account, R.id.txtEmail));

        click(account.findViewById(R.id.imgEdit));
        EditInfoActivity edit = open(EditInfoActivity.class, nextStarted(account));
        type(edit, R.id.edtName, "Mona Lisa");
        // substring(18) makes a nickname distinct from the one Profiles.completeUser built from
        // substring(16) of the same token.
        type(edit, R.id.edtNick, "monalisa" + Profiles.token(user).substring(18));
        type(edit, R.id.edtBio, "Paints on weekends");
        // The gallery is prepared so that the picker lists the pictures picked below; the saved
        // profile is expected to hold 2 of them.
        Gallery.holding(6, 8);
        // Clears earlier started activities, so the request pickAll finds is the one from
        // txtAddNew.
        shadowOf(edit).clearNextStartedActivities();
        click(edit.findViewById(R.id.txtAddNew));
        // Adding a photo asks for confirmation first; the positive button opens the picker.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        pickAll(edit);
        click(edit.findViewById(R.id.txtSave));
        // A successful save finishes the edit screen.
        TestApp.waitUntil("the edit saved", edit::isFinishing);

        JsonObject saved = details(user);
        assertEquals("Mona Lisa", saved.get("name").getAsString());
        assertEquals("monalisa" + Profiles.token(user).substring(18), saved.get("userName").getAsString());
        assertEquals("Paints on weekends", saved.get("bio").getAsString());
        assertEquals(2, saved.getAsJsonArray("allImages").size());
        // Cycling the account screen through stop and restart makes it fetch its details again,
        // which the wait below observes.
        accountScreen.pause().stop().restart().start().resume();
        TestApp.waitUntil("my new details", () -> text(account, R.id.txtName).equals("Mona Lisa") && photos(account, R.id.rvPhotos) == 2);
        // Back on the profile screen: the pager and its dots show the display image and the two new photos.
        profileScreen.pause().stop().restart().start().resume();
        // One page each for a non-empty display image and cover image, plus the two new photos;
        // with a display image and no cover that gives 1 + 0 + 2 = 3.
        int pages = (saved.get("displayImage").getAsString().isEmpty() ? 0 : 1)
                + (saved.get("coverImage").getAsString().isEmpty() ? 0 : 1) + 2;
        assertEquals(pages, ((ViewPager) profile.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(pages, ((ViewGroup) profile.findViewById(R.id.dots_indicator)).getChildCount());

        // An empty intent is enough; the screen loads the saved profile itself.
        EditInfoActivity again = open(EditInfoActivity.class, new Intent());
        RecyclerView photos = again.findViewById(R.id.rvSetPhoto);
        TestApp.waitUntil("the photos listed", () -> photos.getChildCount() == 2);
        // imgCancel on the first row deletes that photo on the backend, taking the list from 2 to
        // 1.
        click(photos.getChildAt(0).findViewById(R.id.imgCancel));
        TestApp.waitUntil("a photo deleted", () -> {
            try {
                return details(user).getAsJsonArray("allImages").size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        click(again.findViewById(R.id.btnDeleteProfile));
        TestApp.waitUntil("the profile picture deleted",
                () -> again.findViewById(R.id.btnDeleteProfile).getVisibility() == View.GONE);
        assertEquals("", details(user).get("displayImage").getAsString());
    }

    @Test
    public void verifyProfileWithPhoto() throws Exception {
        JsonObject user = Profiles.completeUser("Rana");
        ProfileActivity profile = Profiles.openProfile(Profiles.logIn(user));
        ProfileVerifiedActivity verify = Profiles.openRow(profile, R.id.clProfileVerified, ProfileVerifiedActivity.class);
        assertEquals(View.GONE, verify.findViewById(R.id.txtProfileVerified).getVisibility());

        click(verify.findViewById(R.id.cv_image));
        IntentForResult pick = shadowOf(verify).getNextStartedActivityForResult();
        // Verification picks a photo through ACTION_GET_CONTENT; the file URI given back stands
        // for the user's choice.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = Gallery.picture(5, 7);
        shadowOf(verify).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestApp.waitUntil("the verification", () -> verify.findViewById(R.id.txtProfileVerified).getVisibility() == View.VISIBLE);

        JsonObject saved = details(user);
        assertTrue(saved.get("isProfileVerified").getAsBoolean());
        // The backend must serve back as many bytes as the file picked.
        assertEquals(photo.length(), Profiles.download(saved.get("profileVerifyMedia").getAsString()).length);
    }

    @Test
    public void myAccountOfAnAccountDeletedElsewhereShowsWhyAndLogsOut() throws Exception {
        JsonObject me = Profiles.completeUser("Nour");
        ProfileActivity profile = Profiles.openProfile(Profiles.logIn(me));
        // The account is deleted through the API while the app still holds the old session.
        TestApp.call("POST", "api/user/v1/deleteAccountByUser", Profiles.token(me), Map.of("reason", "other device"));
        MyAccountActivity account = Profiles.openRow(profile, R.id.clMyAccount, MyAccountActivity.class);
        Intent next = nextStarted(account);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // Opening My account with the deleted account's token leads to the welcome screen with
        // this toast.
        assertEquals("Session expired, please login again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editRefusesTakenNicknameTakenNumberAndNoPicture() throws Exception {
        JsonObject other = Profiles.completeUser("Hala");
        JsonObject me = Profiles.completeUser("Reem");
        ProfileActivity profile = Profiles.openProfile(Profiles.logIn(me));
        MyAccountActivity account = Profiles.openRow(profile, R.id.clMyAccount, MyAccountActivity.class);
        click(account.findViewById(R.id.imgEdit));
        EditInfoActivity edit = open(EditInfoActivity.class, nextStarted(account));
        // Remembers the user's own nickname so it can be restored after the refusal.
        String mine = text(edit, R.id.edtNick);

        type(edit, R.id.edtNick, other.getAsJsonObject("data").get("userName").getAsString());
        click(edit.findViewById(R.id.txtSave));
        TestApp.waitUntil("the nickname refused", () -> "This nickname is already taken".equals(ShadowToast.getTextOfLatestToast()));
        // The refused save leaves the nickname unchanged on the backend.
        assertEquals(mine, details(me).get("userName").getAsString());

        type(edit, R.id.edtNick, mine);
        // With the nickname restored, only the other user's phone number now conflicts.
        type(edit, R.id.etPhoneNumber, other.getAsJsonObject("data").get("phone").getAsString());
        click(edit.findViewById(R.id.txtSave));
        TestApp.waitUntil("the number refused",
                () -> edit.getString(R.string.error_mobile_number_exists).equals(ShadowToast.getTextOfLatestToast()));

        // Puts back the user's own number so that the missing picture is the only problem left.
        type(edit, R.id.etPhoneNumber, details(me).get("phone").getAsString());
        click(edit.findViewById(R.id.btnDeleteProfile));
        TestApp.waitUntil("the picture deleted", () -> edit.findViewById(R.id.btnDeleteProfile).getVisibility() == View.GONE);
        click(edit.findViewById(R.id.txtSave));
        // Checked right after the click without a wait, and the screen stays open, so saving
        // without a picture is refused by the app itself.
        assertEquals(edit.getString(R.string.tv_select_profile), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }
}
