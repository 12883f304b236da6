/*
 * Tests the forgot-password flow: sending a reset request from the login screen, resetting through
 * ProfileViewModel with the uuid that request returned, and logging in again. A second test checks
 * that a malformed address and an unknown address are refused.
 */
package com.app.maktoub.onboarding;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.open;
import static com.app.maktoub.TestApp.type;
import static com.app.maktoub.TestApp.waitUntil;
import static com.app.maktoub.onboarding.Flow.expect;
import static com.app.maktoub.onboarding.Flow.toast;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.ForgotPasswordActivity;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.LoginActivity;
import com.app.maktoub.ui.model.ManageInfoResponse;
import com.app.maktoub.ui.viewmodel.ProfileViewModel;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Forgot password from the login screen, then the reset with the code it sent. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
    }

    @Test
    public void forgotThenResetPassword() throws Exception {
        // The user starts with the password secret12, which the reset replaces.
        String email = TestApp.email(TestApp.newUser("Maya", "secret12"));
        LoginActivity login = open(LoginActivity.class, null);
        click(login.findViewById(R.id.txtForgotPassword));
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, expect(ForgotPasswordActivity.class, login));
        type(forgot, R.id.edtEmail, email);
        click(forgot.findViewById(R.id.btn_submit));
        // The forgot screen finishes once its request has gone out.
        waitUntil("the request to be sent", forgot::isFinishing);
        // The response carries the toast message, the email it was sent for and the uuid the reset
        // needs.
        ManageInfoResponse sent = forgot.getViewModel().getForgotResponse().getValue().getData();
        toast(sent.getMessage());
        assertEquals(email, sent.getResult().getEmail());

        // The reset goes through a fresh ProfileViewModel rather than a screen, sending email,
        // uuid and the new password.
        ProfileViewModel reset = new ViewModelProvider.NewInstanceFactory().create(ProfileViewModel.class);
        HashMap<String, String> form = new HashMap<>();
        form.put("email", email);
        form.put("uuid", sent.getResult().getUuid());
        form.put("password", "newpass12");
        reset.sendResetPasswordRequest(form);
        waitUntil("the reset", () -> reset.getResetPasswordResponse().getValue() != null);
        assertEquals(200, reset.getResetPasswordResponse().getValue().getData().getStatus());

        type(login, R.id.edtEmail, email);
        type(login, R.id.edtPassword, "secret12");
        click(login.findViewById(R.id.btn_submit));
        // The old password must now fail, and the new one leads to the home screen.
        toast("Incorrect password");
        type(login, R.id.edtPassword, "newpass12");
        click(login.findViewById(R.id.btn_submit));
        expect(HomeActivity.class, login);
    }

    @Test
    public void forgotPasswordRefusesBadOrUnknownEmail() throws Exception {
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, null);
        // "maya@" fails the screen's own email check.
        type(forgot, R.id.edtEmail, "maya@");
        click(forgot.findViewById(R.id.btn_submit));
        toast(forgot.getString(R.string.invalid_email));
        // A well-formed address that no account uses is refused with the backend's message.
        type(forgot, R.id.edtEmail, Flow.email("nobody"));
        click(forgot.findViewById(R.id.btn_submit));
        toast("No account found with this email");
    }
}
