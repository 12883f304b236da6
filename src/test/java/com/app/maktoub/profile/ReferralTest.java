/*
 * Drives one logged-in user through the referral flow against the live backend at the system
 * property app.api.url. The referral screen, reached from the profile, must show the backend's
 * code and a points line built from "50" and "25". Its invite button must start a chooser whose
 * text ends with the code, and its copy button must put the code on the clipboard. A second
 * account then signs up with that code, and the reward screen must show a balance of 50 and three
 * rows.
 */
package com.app.maktoub.profile;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.ProfileActivity;
import com.app.maktoub.ui.activity.ReferralActivity;
import com.app.maktoub.ui.activity.RewardPointActivity;
import com.app.maktoub.utils.SharedPrefUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** My referral code shared, and the reward points a friend's sign-up with it earns. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
    }

    /**
     * Casts the view under id to TextView, so a view of another type gives a ClassCastException
     * and a missing id gives a NullPointerException.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void shareCodeAndEarnPoints() throws Exception {
        JsonObject me = Profiles.completeUser("Yara");
        HomeActivity home = Profiles.logIn(me);
        SharedPrefUtil prefs = SharedPrefUtil.Companion.getInstance(home);
        // The profile is opened only after SharedPrefUtil holds a non-empty referral code.
        TestApp.waitUntil("my referral code", () -> !prefs.getReferralCode().isEmpty());
        ProfileActivity profile = Profiles.openProfile(home);
        ReferralActivity referral = Profiles.openRow(profile, R.id.clReferral, ReferralActivity.class);
        // The expected code is asked of the backend with the user's token, so the screen is
        // checked against the server's value rather than the stored preference.
        String code = TestApp.call("GET", "api/user/v1/generateReferralCode", Profiles.token(me), null)
                .getAsJsonObject("data").get("referralCode").getAsString();
        assertEquals(code, text(referral.getWindow().getDecorView(), R.id.tvReferralCode));
        // The expected line comes from the app's own string resource, so the test fixes only the
        // two numbers.
        assertEquals(referral.getString(R.string.tv_referral_points, "50", "25"),
                text(referral.getWindow().getDecorView(), R.id.tv_invite_friends));

        click(referral.findViewById(R.id.btnInviteFriends));
        Intent chooser = nextStarted(referral);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("referral Code " + code));
        click(referral.findViewById(R.id.tv_copy_code));
        ClipboardManager clipboard = (ClipboardManager) referral.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The friend's email embeds the code, so each distinct code gives a distinct address, and
        // otherReferralCode carries the code the rewards below depend on.
        FormBody friend = new FormBody.Builder().add("name", "Friend").add("email", "friend." + code + "@example.com")
                .add("password", "secret12").add("otherReferralCode", code).build();
        Request signup = new Request.Builder().url(System.getProperty("app.api.url") + "api/user/v1/signup").post(friend).build();
        try (Response response = new OkHttpClient().newCall(signup).execute()) {
            assertEquals(200, response.code());
        }
        RewardPointActivity rewards = Profiles.openRow(profile, R.id.clReward, RewardPointActivity.class);
        RecyclerView table = rewards.findViewById(R.id.rvRewardPoints);
        // The balance and the three rows are awaited in one check, and the balance must equal the
        // 50 named in the referral text.
        TestApp.waitUntil("my points", () -> text(rewards.getWindow().getDecorView(), R.id.tvCreditPoints).equals("50")
                && table.getChildCount() == 3);
        // First row: 100 points pairs with -5%.
        assertEquals("100 points", text(table.getChildAt(0), R.id.tvRewardPoint));
        assertEquals("-5%", text(table.getChildAt(0), R.id.tvRewardPercentage));
    }
}
