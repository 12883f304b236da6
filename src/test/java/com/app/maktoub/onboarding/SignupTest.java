/*
 * Tests email sign-up. From the welcome screen, a full form with a photo and accepted terms
 * creates the account, moves on to the contact number screen, and lets the same email and password
 * log in through the API. The refusal test reuses one form and corrects one field per click, so
 * each toast shows the next check in order: name, email format, password length, confirmation,
 * photo, and last the backend's duplicate-email refusal.
 */
package com.app.maktoub.onboarding;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.open;
import static com.app.maktoub.TestApp.type;
import static com.app.maktoub.onboarding.Flow.expect;
import static com.app.maktoub.onboarding.Flow.prefs;
import static com.app.maktoub.onboarding.Flow.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.ContactNumberActivity;
import com.app.maktoub.ui.activity.SignupActivity;
import com.app.maktoub.ui.activity.WelcomeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign up with email, password and photo; the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class SignupTest {

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
    }

    @Test
    public void signUpWithEmailPasswordAndPhoto() throws Exception {
        WelcomeActivity welcome = Flow.welcome();
        click(welcome.findViewById(R.id.btn_signup));
        SignupActivity signup = open(SignupActivity.class, expect(SignupActivity.class, welcome));
        String email = Flow.email("Hala");
        fill(signup, "Hala Saad", email, "secret12", "secret12");
        TestApp.pickPhoto(signup, signup.findViewById(R.id.imgEditProfile));
        signup.findViewById(R.id.cb_terms_condition).performClick();
        click(signup.findViewById(R.id.inc_sign_up));

        expect(ContactNumberActivity.class, signup);
        // The user id kept in prefs is passed to Flow.me as the session token, the value the login
        // test compares with accessToken.
        JsonObject me = Flow.me(prefs().getUserId());
        assertEquals(email, me.get("email").getAsString());
        assertEquals("Hala Saad", me.get("name").getAsString());
        assertEquals(me.get("_id").getAsString(), prefs().getUserMongoId());
        assertTrue(me.get("displayImage").getAsString().endsWith(".jpg"));
        // A direct login request shows the password was stored, without relying on the app's own
        // session.
        assertEquals(200, TestApp.call("POST", "api/user/v1/login", null,
                java.util.Map.of("email", email, "password", "secret12")).get("status").getAsInt());
    }

    @Test
    public void signupRefusesMissingOrBadDetails() throws Exception {
        String taken = TestApp.email(TestApp.newUser("Hala", "secret12"));
        SignupActivity signup = open(SignupActivity.class, null);
        View submit = signup.findViewById(R.id.inc_sign_up);
        click(submit);
        toast(signup.getString(R.string.empty_full_name));
        // Empty passwords are sent here, but the malformed email is expected to be reported first.
        fill(signup, "Hala Saad", "hala@", "", "");
        click(submit);
        toast(signup.getString(R.string.invalid_email));
        // The taken email passes every form check; it is refused by the backend only at the last
        // click, once photo and terms are in place.
        fill(signup, "Hala Saad", taken, "abc12", "abc12");
        click(submit);
        toast(signup.getString(R.string.error_invalid_password));
        fill(signup, "Hala Saad", taken, "secret12", "secret13");
        click(submit);
        toast(signup.getString(R.string.password_not_match));
        fill(signup, "Hala Saad", taken, "secret12", "secret12");
        click(submit);
        // With all text fields valid, the missing photo is the next failure. The photo is checked
        // before the terms box, which is still unticked here.
        toast(signup.getString(R.string.tv_select_profile));
        TestApp.pickPhoto(signup, signup.findViewById(R.id.imgEditProfile));
        signup.findViewById(R.id.cb_terms_condition).performClick();
        click(submit);
        toast("This email is already registered");
    }

    /**
     * Overwrites all four text fields every time, so no value from an earlier attempt remains.
     */
    private static void fill(SignupActivity signup, String name, String email, String password, String confirm) {
        type(signup, R.id.edtName, name);
        type(signup, R.id.edtEmail, email);
        type(signup, R.id.edtPassword, password);
        type(signup, R.id.edtConfirmPassword, confirm);
    }
}
