/*
 * Tests that the welcome screen stores the settings returned by the backend's credentials
 * endpoint, and that its sign-up and login buttons each start the matching screen. The same
 * credentials are fetched directly from the API to serve as expected values.
 */
package com.app.maktoub.onboarding;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.waitUntil;
import static com.app.maktoub.onboarding.Flow.expect;
import static com.app.maktoub.onboarding.Flow.prefs;
import static org.junit.Assert.assertEquals;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.LoginActivity;
import com.app.maktoub.ui.activity.SignupActivity;
import com.app.maktoub.ui.activity.WelcomeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The welcome screen keeps the backend's settings and leads to sign-up and login. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
    }

    @Test
    public void welcomeKeepsCredentialsAndLeadsOn() throws Exception {
        WelcomeActivity welcome = Flow.welcome();
        JsonObject credentials = TestApp.call("GET", "api/user/v1/credentials", null, null).getAsJsonObject("result");
        // The place key is polled because the settings arrive asynchronously. Once it matches, the
        // Facebook app id and native ads values are read straight away.
        waitUntil("the place key", () -> credentials.get("place_key").getAsString().equals(prefs().getPlaceKey()));
        assertEquals(credentials.get("facebook_app_id").getAsString(), prefs().getFacebook_app_id());
        assertEquals(credentials.get("native_ads").getAsString(), prefs().getNative_ads());

        click(welcome.findViewById(R.id.btn_signup));
        expect(SignupActivity.class, welcome);
        // Both buttons are clicked on the same welcome instance, with the started screen checked
        // after each click.
        click(welcome.findViewById(R.id.btn_login));
        expect(LoginActivity.class, welcome);
    }
}
