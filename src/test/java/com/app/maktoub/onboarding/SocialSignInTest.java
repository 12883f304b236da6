/*
 * Tests Google and Facebook sign-up and Facebook sign-in. Each test puts the provider account in a
 * system property as id, email and name joined by commas. It then clicks the provider icon and
 * answers the started sign-in request with Flow.answer. The app opens a second signup screen
 * filled from that account, which finish() completes. The backend is checked for provider and
 * social id, and the Facebook test then signs in again with the same account and expects home
 * directly.
 */
package com.app.maktoub.onboarding;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.open;
import static com.app.maktoub.onboarding.Flow.answer;
import static com.app.maktoub.onboarding.Flow.expect;
import static com.app.maktoub.onboarding.Flow.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.LoginActivity;
import com.app.maktoub.ui.activity.SignupActivity;
import com.app.maktoub.ui.activity.WelcomeActivity;
import com.google.gson.JsonObject;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign up and sign in with Google or Facebook through the sign-in stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
    }

    /**
     * Clears both properties after each test so an account set for one test is not seen by the
     * next one in the same JVM.
     */
    @After
    public void signOut() {
        System.clearProperty("stub.google.account");
        System.clearProperty("stub.facebook.account");
    }

    @Test
    public void googleSignUpFromTheSignupScreen() throws Exception {
        String id = "g" + UUID.randomUUID();
        String email = Flow.email("Gina");
        // The id is prefixed with g and made unique with a UUID, so each run creates a new
        // account.
        System.setProperty("stub.google.account", id + "," + email + ",Gina Lee");
        WelcomeActivity welcome = Flow.welcome();
        click(welcome.findViewById(R.id.btn_signup));
        SignupActivity signup = open(SignupActivity.class, expect(SignupActivity.class, welcome));
        click(signup.findViewById(R.id.imgGoogle));
        answer(signup, nextStarted(signup));

        // The social form is a new signup screen started by the first one, not the same instance.
        SignupActivity social = open(SignupActivity.class, expect(SignupActivity.class, signup));
        assertEquals("Gina Lee", ((TextView) social.findViewById(R.id.edtName)).getText().toString());
        assertEquals(email, ((TextView) social.findViewById(R.id.edtEmail)).getText().toString());
        // The email comes from the provider and is expected to be locked.
        assertFalse(social.findViewById(R.id.edtEmail).isEnabled());
        finish(social);

        JsonObject me = Flow.me(prefs().getUserId());
        assertEquals("google", me.get("socialProvider").getAsString());
        assertEquals(id, me.get("socialId").getAsString());
        assertEquals(email, me.get("email").getAsString());
    }

    @Test
    public void facebookSignUpThenSignInFromTheLoginScreen() throws Exception {
        String id = "f" + UUID.randomUUID();
        String email = Flow.email("Omar");
        System.setProperty("stub.facebook.account", id + "," + email + ",Omar Farouk");
        WelcomeActivity welcome = Flow.welcome();
        click(welcome.findViewById(R.id.btn_login));
        LoginActivity login = open(LoginActivity.class, expect(LoginActivity.class, welcome));
        click(login.findViewById(R.id.imgFacebook));
        answer(login, nextStarted(login));

        SignupActivity social = open(SignupActivity.class, expect(SignupActivity.class, login));
        // Only the first word of the display name is expected in the name field, whereas the
        // Google case shows the full name.
        assertEquals("Omar", ((TextView) social.findViewById(R.id.edtName)).getText().toString());
        finish(social);
        JsonObject me = Flow.me(prefs().getUserId());
        assertEquals("facebook", me.get("socialProvider").getAsString());
        assertEquals(id, me.get("socialId").getAsString());

        // A fresh login screen opened with no intent. The account now exists, so the same Facebook
        // answer is expected to lead home without the signup form.
        LoginActivity again = open(LoginActivity.class, null);
        click(again.findViewById(R.id.imgFacebook));
        answer(again, nextStarted(again));
        expect(HomeActivity.class, again);
        assertTrue(prefs().isLogin());
        // Both the login and the social login flags are expected to be set, and the stored Mongo
        // id must match the account created above.
        assertTrue(prefs().isSocialLogin());
        assertEquals(me.get("_id").getAsString(), prefs().getUserMongoId());
    }

    /** The social sign-up form: a photo, the terms, then home. */
    private static void finish(SignupActivity social) throws Exception {
        // Photo and terms are required as in the email form, but home follows instead of the
        // contact number screen.
        TestApp.pickPhoto(social, social.findViewById(R.id.imgEditProfile));
        social.findViewById(R.id.cb_terms_condition).performClick();
        click(social.findViewById(R.id.inc_sign_up));
        expect(HomeActivity.class, social);
    }
}
