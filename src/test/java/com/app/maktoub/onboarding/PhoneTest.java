/*
 * Tests the phone step. A logged-in user whose phone is unconfirmed types a number, gets a code on
 * the OTP screen and enters it. The app then moves to personal info, and the number, country code
 * and verified flag are read back from the backend. The second test walks the form's refusals in
 * order (empty, too short, already used) and then a wrong code. number() gives fresh numbers so
 * runs do not collide, and enter() fills the six digit boxes.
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

import android.content.Intent;
import android.view.View;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.ContactNumberActivity;
import com.app.maktoub.ui.activity.OtpVerifyActivity;
import com.app.maktoub.ui.activity.PersonalInfoActivity;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone number is checked, confirmed with the code sent to it and kept. */
@RunWith(RobolectricTestRunner.class)
public class PhoneTest {

    /**
     * One box per code digit, in the order enter() fills them, so the list order must match the
     * code's digit order.
     */
    private static final int[] DIGITS = {R.id.editText, R.id.editText2, R.id.editText3, R.id.editText4,
            R.id.editText5, R.id.editText6};

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
    }

    @Test
    public void phoneNumberConfirmedWithTheCodeSent() throws Exception {
        String email = Flow.email("Sami");
        // Flow.account is used instead of TestApp.newUser so the phone is still unconfirmed and
        // login leads to the contact number screen.
        Flow.account(email, "secret12");
        ContactNumberActivity contact = open(ContactNumberActivity.class,
                expect(ContactNumberActivity.class, Flow.logIn(email, "secret12")));
        String phone = number();
        type(contact, R.id.etPhoneNumber, phone);
        click(continueButton(contact));
        Intent request = expect(OtpVerifyActivity.class, contact);
        OtpVerifyActivity otp = open(OtpVerifyActivity.class, request);
        toast(otp.getString(R.string.verification_otp_sent));
        enter(otp, Flow.smsCode(phone));

        expect(PersonalInfoActivity.class, otp);
        assertTrue(prefs().getVerifyPhone());
        JsonObject me = Flow.me(prefs().getUserId());
        assertEquals(phone, me.get("phone").getAsString());
        // The country picker is never touched in this test, so the expected code is the picker's
        // starting value.
        assertEquals("+216", me.get("countryCode").getAsString());
        assertTrue(me.get("verifyPhone").getAsBoolean());
        // Handing the OTP screen's result back is expected to make the contact screen finish.
        TestApp.returnResult(contact, request, otp);
        assertTrue(contact.isFinishing());
    }

    @Test
    public void takenOrBadNumberAndWrongCodeAreRefused() throws Exception {
        JsonObject other = TestApp.newUser("Sami", "secret12").getAsJsonObject("data");
        ContactNumberActivity contact = open(ContactNumberActivity.class, null);
        click(continueButton(contact));
        toast(contact.getString(R.string.empty_mobileNo));
        type(contact, R.id.etPhoneNumber, "12");
        click(continueButton(contact));
        toast(contact.getString(R.string.invalid_mobileNo));
        ((CountryCodePicker) contact.findViewById(R.id.countryCodePicker)).setCountryForPhoneCode(966);
        type(contact, R.id.etPhoneNumber, other.get("phone").getAsString());
        click(continueButton(contact));
        toast(contact.getString(R.string.error_mobile_number_exists));
        assertNull(shadowOf(contact).getNextStartedActivity());

        String phone = number();
        type(contact, R.id.etPhoneNumber, phone);
        click(continueButton(contact));
        OtpVerifyActivity otp = open(OtpVerifyActivity.class, expect(OtpVerifyActivity.class, contact));
        toast(otp.getString(R.string.verification_otp_sent));
        String code = Flow.smsCode(phone);
        // Changes only the last digit, wrapping 9 to 0. For example, 123459 becomes 123450 and
        // 482716 becomes 482717, so the code is always wrong yet still six digits long.
        enter(otp, code.substring(0, 5) + (code.charAt(5) == '9' ? '0' : (char) (code.charAt(5) + 1)));
        toast(otp.getString(R.string.enter_correct_otp));
        assertNull(shadowOf(otp).getNextStartedActivity());
    }

    private static View continueButton(ContactNumberActivity contact) {
        return contact.findViewById(R.id.inc_continue).findViewById(R.id.btn_submit);
    }

    /**
     * Math.random() times 99999999, cast to int, lies in 0 to 99999998, so the result is a
     * nine-digit number from 500000000 to 599999998.
     */
    private static String number() {
        return String.valueOf(500000000 + (int) (Math.random() * 99999999));
    }

    /** Types the code digit by digit; the last digit sends it. */
    private static void enter(OtpVerifyActivity otp, String code) {
        // Each box takes one character. The code must have at least six characters, or substring
        // throws StringIndexOutOfBoundsException.
        for (int i = 0; i < DIGITS.length; i++) {
            type(otp, DIGITS[i], code.substring(i, i + 1));
        }
    }
}
