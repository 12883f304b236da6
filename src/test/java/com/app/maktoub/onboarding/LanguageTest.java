/*
 * Tests the language chooser on two paths. On the first run the splash leads to the chooser, and
 * the pick is stored in preferences and relabels the welcome screen. Later the user starts a
 * change from the profile, and that change must also reach the backend. Each test moves between
 * screens by passing the intent that expect returns for one screen to open for the next, and it
 * polls with waitUntil wherever a result arrives asynchronously.
 */
package com.app.maktoub.onboarding;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.open;
import static com.app.maktoub.TestApp.waitUntil;
import static com.app.maktoub.onboarding.Flow.expect;
import static com.app.maktoub.onboarding.Flow.prefs;
import static com.app.maktoub.onboarding.Flow.row;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.ProfileActivity;
import com.app.maktoub.ui.activity.SelectLanguageActivity;
import com.app.maktoub.ui.activity.SplashActivity;
import com.app.maktoub.ui.activity.WelcomeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The language chosen on the first run, and changed later from the profile. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
    }

    @Test
    public void firstRunChoiceSetsTheLanguage() throws Exception {
        // The splash is opened with no intent, and the intent it fires is checked to target the
        // chooser before the chooser is launched from it.
        SelectLanguageActivity language = open(SelectLanguageActivity.class,
                expect(SelectLanguageActivity.class, open(SplashActivity.class, null)));
        // Row 1 is taken as French: the test then expects the code "fr" and the French login
        // label.
        row(language.findViewById(R.id.rvLanguage), 1);
        WelcomeActivity welcome = open(WelcomeActivity.class, expect(WelcomeActivity.class, language));
        assertEquals("fr", prefs().getLanguageCode());
        // The view model's update result is polled rather than read once, since the backend call
        // can end after the welcome screen is already up.
        waitUntil("the backend to take the choice", () -> language.getViewModel().observeUpdateLanguage().getValue() != null);
        assertEquals("Se connecter", ((TextView) welcome.findViewById(R.id.btn_login)).getText().toString());
    }

    @Test
    public void languageChangedFromTheProfileReachesTheBackend() throws Exception {
        JsonObject user = TestApp.newUser("Lina", "secret12");
        expect(HomeActivity.class, Flow.logIn(TestApp.email(user), "secret12"));
        ProfileActivity profile = open(ProfileActivity.class, null);
        click(profile.findViewById(R.id.clChangeLanguage));
        SelectLanguageActivity language = open(SelectLanguageActivity.class,
                expect(SelectLanguageActivity.class, profile));
        // Row 0 is taken as Arabic, and after this later change the app is expected to return home
        // rather than to the welcome screen.
        row(language.findViewById(R.id.rvLanguage), 0);
        expect(HomeActivity.class, language);
        assertEquals("ar", prefs().getLanguageCode());
        String token = user.get("accessToken").getAsString();
        waitUntil("the backend to keep Arabic", () -> "ar".equals(lang(token)));
    }

    /**
     * Turns any failure of Flow.me into an unchecked exception so the lookup can sit inside the
     * waitUntil condition, and returns the "lang" field of the user's profile.
     */
    private static String lang(String token) {
        try {
            return Flow.me(token).get("lang").getAsString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
