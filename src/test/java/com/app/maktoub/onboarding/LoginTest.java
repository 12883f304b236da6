/*
 * Tests email login against the backend. A registered user reaches home with session data stored,
 * while missing, malformed or wrong details each show the matching toast and start nothing. The
 * refusal test reuses one login screen and changes one field at a time, so each click trips
 * exactly the next check in order.
 */
package com.app.maktoub.onboarding;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.open;
import static com.app.maktoub.TestApp.type;
import static com.app.maktoub.onboarding.Flow.expect;
import static com.app.maktoub.onboarding.Flow.prefs;
import static com.app.maktoub.onboarding.Flow.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in with email and password; a wrong password is refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
    }

    @Test
    public void logInWithEmailAndPassword() throws Exception {
        JsonObject user = TestApp.newUser("Rami", "secret12");
        // Accounts from newUser already have a confirmed phone, so login is expected to go
        // straight to home, as getVerifyPhone then shows.
        expect(HomeActivity.class, Flow.logIn(TestApp.email(user), "secret12"));
        assertTrue(prefs().isLogin());
        // The stored user id is expected to equal the access token, while the Mongo id comes from
        // data._id.
        assertEquals(user.get("accessToken").getAsString(), prefs().getUserId());
        assertEquals(user.getAsJsonObject("data").get("_id").getAsString(), prefs().getUserMongoId());
        assertTrue(prefs().getVerifyPhone());
    }

    @Test
    public void loginRefusesMissingOrWrongDetails() throws Exception {
        String email = TestApp.email(TestApp.newUser("Rami", "secret12"));
        LoginActivity login = open(LoginActivity.class, null);
        View submit = login.findViewById(R.id.btn_submit);
        click(submit);
        toast(login.getString(R.string.email_empty));
        type(login, R.id.edtEmail, "rami@");
        click(submit);
        toast(login.getString(R.string.invalid_email));
        type(login, R.id.edtEmail, email);
        // Five characters are refused by the form itself with a resource string, whereas
        // "secret13" below has a valid shape and is refused by the backend with its own text.
        type(login, R.id.edtPassword, "abc12");
        click(submit);
        toast(login.getString(R.string.error_invalid_password));
        type(login, R.id.edtPassword, "secret13");
        click(submit);
        toast("Incorrect password");
        // An address for which no account was created.
        type(login, R.id.edtEmail, Flow.email("nobody"));
        type(login, R.id.edtPassword, "secret12");
        click(submit);
        toast("No account found with this email");
        // After all five refusals no screen was started and no user id was stored.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(prefs().getUserId().isEmpty());
    }
}
