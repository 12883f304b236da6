package com.app.maktoub.onboarding;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.open;
import static com.app.maktoub.TestApp.type;
import static com.app.maktoub.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.LoginActivity;
import com.app.maktoub.ui.activity.SelectLanguageActivity;
import com.app.maktoub.ui.activity.SplashActivity;
import com.app.maktoub.ui.activity.WelcomeActivity;
import com.app.maktoub.utils.SharedPrefUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The onboarding steps the tests share. */
final class Flow {

    private Flow() {
    }

    /** A first run: the splash, English on the language screen, then the welcome screen. */
    static WelcomeActivity welcome() throws Exception {
        SelectLanguageActivity language = open(SelectLanguageActivity.class, expect(SelectLanguageActivity.class,
                open(SplashActivity.class, null)));
        row(language.findViewById(R.id.rvLanguage), 2);
        return open(WelcomeActivity.class, expect(WelcomeActivity.class, language));
    }

    /** From the welcome screen to the login screen, where the user logs in with these details. */
    static LoginActivity logIn(String email, String password) throws Exception {
        WelcomeActivity welcome = welcome();
        click(welcome.findViewById(R.id.btn_login));
        LoginActivity login = open(LoginActivity.class, expect(LoginActivity.class, welcome));
        type(login, R.id.edtEmail, email);
        type(login, R.id.edtPassword, password);
        click(login.findViewById(R.id.btn_submit));
        return login;
    }

    /** Waits for the screen to open the next one, checks which one it is and returns its intent. */
    static Intent expect(Class<? extends Activity> screen, Activity from) throws InterruptedException {
        Intent next = nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Runs a screen that answers at once (a sign-in) and hands its answer back. */
    static void answer(Activity from, Intent request) throws Exception {
        Class<? extends Activity> screen = Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class);
        TestApp.returnResult(from, request, Robolectric.buildActivity(screen, request).create().get());
    }

    /** The code the phone sign-in sent to the number, read from the log as from an SMS. */
    static String smsCode(String phone) throws InterruptedException {
        String[] code = new String[1];
        waitUntil("a code sent to " + phone, () -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PhoneAuthStub")) {
                if (item.msg.contains(phone)) {
                    code[0] = item.msg.substring(item.msg.length() - 6);
                }
            }
            return code[0] != null;
        });
        return code[0];
    }

    static SharedPrefUtil prefs() {
        return SharedPrefUtil.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The caller's whole profile as the backend holds it. */
    static JsonObject me(String token) throws Exception {
        return TestApp.call("GET", "api/user/v1/getProfileDetails", token, null).getAsJsonObject("data");
    }

    /** Taps a row of a list once the list has laid it out. */
    static void row(RecyclerView list, int position) throws InterruptedException {
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Waits for a toast with this text. */
    static void toast(String text) throws InterruptedException {
        try {
            waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /** An email address no one has used yet. */
    static String email(String name) {
        return name.toLowerCase() + "." + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /** Signs a new user up at the backend, phone not yet verified; returns the signup reply. */
    static JsonObject account(String email, String password) throws Exception {
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", "Nour").addFormDataPart("email", email)
                .addFormDataPart("password", password).build();
        Request request = new Request.Builder().url(System.getProperty("app.api.url") + "api/user/v1/signup")
                .post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
