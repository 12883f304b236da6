/*
 * Robolectric tests that run SplashActivity and check which screen it starts next, once on a first
 * run and once after a login has been stored. Each test first calls TestApp.fresh, which nulls the
 * cached SharedPrefUtil instance so that one test's login state is not carried into the next. The
 * second test signs a user up over HTTP and logs in through LoginActivity before it runs the
 * splash again.
 */
package com.app.maktoub;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.open;
import static com.app.maktoub.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.LoginActivity;
import com.app.maktoub.ui.activity.SelectLanguageActivity;
import com.app.maktoub.ui.activity.SplashActivity;
import com.app.maktoub.utils.SharedPrefUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash leads to the language choice on a first run and home once logged in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
    }

    @Test
    public void firstRunOpensLanguageChoice() throws Exception {
        // nextStarted keeps idling the main looper until the splash's delayed step records a
        // started activity.
        Intent next = nextStarted(open(SplashActivity.class, null));
        assertEquals(SelectLanguageActivity.class.getName(), next.getComponent().getClassName());
        // Setting up the language screen with the splash's own intent checks that the screen it
        // leads to can actually start.
        open(SelectLanguageActivity.class, next);
    }

    @Test
    public void loggedInUserStartsAtHome() throws Exception {
        // newUser creates an account with a verified phone at the backend, and the reply it
        // returns carries the email under data.
        JsonObject user = TestApp.newUser("Start", "secret12");
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.edtEmail, TestApp.email(user));
        type(login, R.id.edtPassword, "secret12");
        click(login.findViewById(R.id.btn_submit));
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // The splash decides on this stored flag, so the login must have written it before the
        // splash is opened again.
        assertTrue(SharedPrefUtil.Companion.getInstance(RuntimeEnvironment.getApplication()).isLogin());

        Intent next = nextStarted(open(SplashActivity.class, null));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        open(HomeActivity.class, next);
    }
}
