/*
 * Robolectric tests of changing the password and the phone number from the profile screens, each
 * checked afterwards against the backend. A mismatched confirmation and a wrong current password
 * must both be refused before the right one succeeds and the new password logs in. Changing the
 * number opens ChangeNumberOtpActivity for a result. The test reads the code from the
 * PhoneAuthStub log, enters a wrong code and then the right one, and passes the result back so the
 * edit can save.
 */
package com.app.maktoub.profile;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.open;
import static com.app.maktoub.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.ChangeNumberOtpActivity;
import com.app.maktoub.ui.activity.ChangePasswordActivity;
import com.app.maktoub.ui.activity.EditInfoActivity;
import com.app.maktoub.ui.activity.MyAccountActivity;
import com.app.maktoub.ui.activity.ProfileActivity;
import com.app.maktoub.ui.activity.WelcomeActivity;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Changing the password (a wrong current one refused) and the phone number (with the SMS code). */
@RunWith(RobolectricTestRunner.class)
public class PasswordAndNumberTest {

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
    }

    /**
     * Types the same new password in both the new and confirm fields, so only the current one
     * decides the outcome.
     */
    private static void changePassword(ChangePasswordActivity screen, String current, String next) {
        type(screen, R.id.et_currentPassword, current);
        type(screen, R.id.et_NewPassword, next);
        type(screen, R.id.et_ConfirmPassword, next);
        click(screen.findViewById(R.id.inc_submit).findViewById(R.id.btn_submit));
    }

    private static void enterCode(ChangeNumberOtpActivity screen, String code) {
        // The code screen has six fields, one digit each, filled in order.
        int[] fields = {R.id.editText, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5, R.id.editText6};
        for (int i = 0; i < 6; i++) {
            type(screen, fields[i], code.substring(i, i + 1));
        }
    }

    @Test
    public void changePasswordRefusesWrongCurrentOne() throws Exception {
        JsonObject user = Profiles.completeUser("Huda");
        ProfileActivity profile = Profiles.openProfile(Profiles.logIn(user));
        ChangePasswordActivity screen = Profiles.openRow(profile, R.id.clChangePassword, ChangePasswordActivity.class);

        type(screen, R.id.et_currentPassword, Profiles.PASSWORD);
        type(screen, R.id.et_NewPassword, "newsecret9");
        type(screen, R.id.et_ConfirmPassword, "newsecret8");
        click(screen.findViewById(R.id.inc_submit).findViewById(R.id.btn_submit));
        // The mismatch is refused by the app, checked at once without waiting for the backend.
        assertEquals(screen.getString(R.string.password_not_match), ShadowToast.getTextOfLatestToast());

        changePassword(screen, "guessed1", "newsecret9");
        // A wrong current password is refused by the backend, so its toast has to be waited for.
        TestApp.waitUntil("the refusal", () -> "Current password is incorrect".equals(ShadowToast.getTextOfLatestToast()));

        changePassword(screen, Profiles.PASSWORD, "newsecret9");
        Intent next = nextStarted(screen);
        // A successful change sends the user to the welcome screen.
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(screen.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast());
        Map<String, String> login = Map.of("email", TestApp.email(user), "password", "newsecret9");
        // The new password now logs in with status 200.
        assertEquals(200, TestApp.call("POST", "api/user/v1/login", null, login).get("status").getAsInt());
    }

    @Test
    public void changeNumberWithSmsCode() throws Exception {
        JsonObject user = Profiles.completeUser("Lina");
        ProfileActivity profile = Profiles.openProfile(Profiles.logIn(user));
        MyAccountActivity account = Profiles.openRow(profile, R.id.clMyAccount, MyAccountActivity.class);
        click(account.findViewById(R.id.imgEdit));
        EditInfoActivity edit = open(EditInfoActivity.class, nextStarted(account));
        // A random nine-digit number from 500000000 to 599999998, so this user's number is
        // unlikely to be taken already.
        String number = String.valueOf(500000000 + (int) (Math.random() * 99999999));
        type(edit, R.id.etPhoneNumber, number);
        // Clears earlier started activities, so the next request found is the one the save starts.
        shadowOf(edit).clearNextStartedActivities();
        click(edit.findViewById(R.id.txtSave));

        IntentForResult[] started = new IntentForResult[1];
        TestApp.waitUntil("the code screen", () -> (started[0] = shadowOf(edit).getNextStartedActivityForResult()) != null);
        assertEquals(ChangeNumberOtpActivity.class.getName(), started[0].intent.getComponent().getClassName());
        // Clears the log so the SMS found below belongs to this code screen.
        ShadowLog.clear();
        ChangeNumberOtpActivity otp = open(ChangeNumberOtpActivity.class, started[0].intent);
        String[] sms = new String[1];
        TestApp.waitUntil("the SMS", () -> {
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthStub");
            // Takes the latest PhoneAuthStub message and keeps waiting until it is the one for
            // this number with the +966 prefix.
            return !logs.isEmpty() && (sms[0] = logs.get(logs.size() - 1).msg).startsWith("Verification code for +966" + number);
        });
        // The code is the message's last six characters.
        String code = sms[0].substring(sms[0].length() - 6);
        // Changes only the last digit, wrapping 9 to 0: 123456 becomes 123457 and 123459 becomes
        // 123450.
        String wrong = code.substring(0, 5) + (code.charAt(5) == '9' ? '0' : (char) (code.charAt(5) + 1));
        enterCode(otp, wrong);
        TestApp.waitUntil("the wrong code refused",
                () -> otp.getString(R.string.enter_correct_otp).equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the code screen open.
        assertFalse(otp.isFinishing());
        enterCode(otp, code);
        TestApp.waitUntil("the number verified", otp::isFinishing);
        // Passes the code screen's result back to the edit screen as the answer to its request.
        shadowOf(edit).receiveResult(started[0].intent, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        TestApp.waitUntil("the edit saved", edit::isFinishing);

        JsonObject saved = TestApp.call("GET", "api/user/v1/getProfileDetails", Profiles.token(user), null).getAsJsonObject("data");
        assertEquals(number, saved.get("phone").getAsString());
        // The number is saved with the +966 country code.
        assertEquals("+966", saved.get("countryCode").getAsString());
    }
}
