/*
 * Checks that the profile's terms and privacy rows show exactly the description the backend serves
 * for each policy type in English, with the matching title. It then picks the second language row,
 * which must start HomeActivity, store "fr" and update the backend profile. Last, a profile opened
 * from that intent must show the French terms. Expected texts are fetched straight from the
 * backend with a "lang" header, so the test holds whatever wording the backend serves.
 */
package com.app.maktoub.profile;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.ProfileActivity;
import com.app.maktoub.ui.activity.SelectLanguageActivity;
import com.app.maktoub.ui.activity.WebServiceActivity;
import com.app.maktoub.utils.SharedPrefUtil;
import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonParser;

/** Terms and privacy texts in the language the backend was told, and the language change from the profile. */
@RunWith(RobolectricTestRunner.class)
public class TermsAndLanguageTest {

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
    }

    /** The policy text as the backend gives it in that language. */
    private static String policy(String type, String lang) throws Exception {
        // The language goes in a "lang" header and the policy type in the query, with no token.
        // The body must hold data.description, or the chained calls throw.
        Request request = new Request.Builder().header("lang", lang)
                .url(System.getProperty("app.api.url") + "api/user/v1/getTermsConditionAndPrivacyPolicy?type=" + type).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("description").getAsString();
        }
    }

    /**
     * Casts the view under id to TextView, so a view of another type throws ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The backend text is fetched first, then the page body is awaited until it equals it. The
     * header is compared once, after the body matches.
     */
    private static void showsPolicy(WebServiceActivity page, int title, String type, String lang) throws Exception {
        String expected = policy(type, lang);
        TestApp.waitUntil(type + " in " + lang, () -> text(page, R.id.txt).equals(expected));
        assertEquals(page.getString(title), text(page, R.id.txtHeader));
    }

    @Test
    public void termsAndPrivacyFollowTheLanguage() throws Exception {
        JsonObject me = Profiles.completeUser("Samira");
        HomeActivity home = Profiles.logIn(me);
        ProfileActivity profile = Profiles.openProfile(home);
        showsPolicy(Profiles.openRow(profile, R.id.clTerms, WebServiceActivity.class),
                R.string.terms_and_conditions, "TERMS_CONDITIONS", "en");
        showsPolicy(Profiles.openRow(profile, R.id.clPrivacyPolicy, WebServiceActivity.class),
                R.string.privacy_policy, "PRIVACY_POLICY", "en");

        SelectLanguageActivity languages = Profiles.openRow(profile, R.id.clChangeLanguage, SelectLanguageActivity.class);
        RecyclerView rows = languages.findViewById(R.id.rvLanguage);
        // Three language rows are expected, and the second one clicked must be the one that stores
        // "fr".
        TestApp.waitUntil("the languages", () -> rows.getChildCount() == 3);
        click(rows.getChildAt(1));
        Intent next = nextStarted(languages);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fr", SharedPrefUtil.Companion.getInstance(languages).getLanguageCode());
        // Any exception from the profile call is rethrown as an AssertionError carrying it as
        // cause, not read as false.
        TestApp.waitUntil("the backend told", () -> {
            try {
                return TestApp.call("GET", "api/user/v1/getProfileDetails", Profiles.token(me), null)
                        .getAsJsonObject("data").get("lang").getAsString().equals("fr");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // HomeActivity is built from the intent the language row started, so the profile and terms
        // page come after the switch.
        ProfileActivity again = Profiles.openProfile(TestApp.open(HomeActivity.class, next));
        showsPolicy(Profiles.openRow(again, R.id.clTerms, WebServiceActivity.class),
                R.string.terms_and_conditions, "TERMS_CONDITIONS", "fr");
    }
}
