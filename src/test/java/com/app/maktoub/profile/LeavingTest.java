/*
 * Robolectric tests that take a logged-in user out of the app and check the result both in the
 * app's stored preferences and on the backend, which they call directly through TestApp.call.
 * Logging out and deleting the account are driven from the profile screen. Both must land on
 * WelcomeActivity, and the next launch from SplashActivity must go to SelectLanguageActivity. The
 * third test creates the manifest's content providers and a new ProcessLifecycleOwner registry by
 * hand so that the app's foreground and background reports run. It then backdates the stored
 * active time and reads back the minutes the backend recorded.
 */
package com.app.maktoub.profile;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.open;
import static com.app.maktoub.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.LoginActivity;
import com.app.maktoub.ui.activity.ProfileActivity;
import com.app.maktoub.ui.activity.SelectLanguageActivity;
import com.app.maktoub.ui.activity.SplashActivity;
import com.app.maktoub.ui.activity.WelcomeActivity;
import com.app.maktoub.utils.SharedPrefUtil;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Logging out and deleting the account lead back to the start; time in the foreground is reported. */
@RunWith(RobolectricTestRunner.class)
public class LeavingTest {

    @Before
    public void fresh() throws Exception {
        // Resets shared app state before each test; the users themselves get random emails in
        // Profiles.completeUser, so they don't collide across tests.
        TestApp.fresh();
    }

    private static JsonObject details(JsonObject user) throws Exception {
        // Returns the whole response rather than its data object, because
        // deleteAccountBackToTheStart reads the top-level status.
        return TestApp.call("GET", "api/user/v1/getProfileDetails", Profiles.token(user), null);
    }

    private static SharedPrefUtil prefs() {
        return SharedPrefUtil.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The next start of the app, from its launcher. */
    private static String startScreen() throws Exception {
        // Opens the splash screen with no intent and returns the class of the screen it starts
        // next, which is where a fresh launch routes the user.
        return nextStarted(open(SplashActivity.class, null)).getComponent().getClassName();
    }

    @Test
    public void logOutBackToTheStart() throws Exception {
        JsonObject me = Profiles.completeUser("Farah");
        ProfileActivity profile = Profiles.openProfile(Profiles.logIn(me));
        // Waits for the backend to mark the user online first, so the offline check after logging
        // out shows a real change.
        waitForDetails(me, "online", data -> data.get("isOnline").getAsBoolean());
        click(profile.findViewById(R.id.inc_submit).findViewById(R.id.btn_submit));
        // Logging out asks for confirmation; only the dialog's positive button goes on.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Intent next = nextStarted(profile);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK clears the task's existing activities, so Back cannot return to
        // the logged-in screens.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(prefs().isLogin());
        assertEquals("", prefs().getUserId());
        // Going offline happens on the backend after the app has already moved on, hence the wait.
        waitForDetails(me, "offline", data -> !data.get("isOnline").getAsBoolean());
        assertEquals(SelectLanguageActivity.class.getName(), startScreen());
    }

    @Test
    public void deleteAccountBackToTheStart() throws Exception {
        JsonObject me = Profiles.completeUser("Salma");
        ProfileActivity profile = Profiles.openProfile(Profiles.logIn(me));
        click(profile.findViewById(R.id.clDeleteAccount));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The delete dialog takes a chosen reason and a free-text message before btnDelete sends
        // the request.
        click(dialog.findViewById(R.id.rbDelete));
        ((TextView) dialog.findViewById(R.id.edtMessage)).setText("Found someone");
        click(dialog.findViewById(R.id.btnDelete));
        Intent next = nextStarted(profile);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs().isLogin());
        // The deleted user's token still gets an answer, but with status 440 in the response body.
        assertEquals(440, details(me).get("status").getAsInt());
        Map<String, String> login = Map.of("email", TestApp.email(me), "password", Profiles.PASSWORD);
        // The old email and password no longer log in; the backend answers 404.
        assertEquals(404, TestApp.call("POST", "api/user/v1/login", null, login).get("status").getAsInt());
        assertEquals(SelectLanguageActivity.class.getName(), startScreen());
    }

    /**
     * ProcessLifecycleOwner is one per process; Robolectric keeps it from test to test with the
     * observers of earlier tests' applications. This starts it afresh, observed by this app only.
     */
    private static void freshProcessLifecycle(Object observer) throws Exception {
        // ProcessLifecycleOwner.get() hands back the one instance for the process.
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        Field registry = ProcessLifecycleOwner.class.getDeclaredField("mRegistry");
        registry.setAccessible(true);
        // Sets the private mRegistry field by reflection, so this depends on that field name in
        // the lifecycle library; the new LifecycleRegistry starts in the INITIALIZED state with no
        // observers.
        registry.set(owner, new LifecycleRegistry(owner));
        if (observer != null) {
            // The observer must implement LifecycleObserver or the cast throws; passing null
            // leaves the new registry with no observers at all.
            owner.getLifecycle().addObserver((LifecycleObserver) observer);
        }
    }

    private static JsonObject waitForDetails(JsonObject user, String what, Predicate<JsonObject> until) throws Exception {
        // A one-slot array lets the lambda hand back the last fetched data, since a lambda cannot
        // assign a local variable.
        JsonObject[] data = new JsonObject[1];
        TestApp.waitUntil(what, () -> {
            try {
                return until.test(data[0] = details(user).getAsJsonObject("data"));
            } catch (Exception e) {
                // A failed request is rethrown as AssertionError, so it fails the test rather than
                // counting as a false result.
                throw new AssertionError(e);
            }
        });
        return data[0];
    }

    @Test
    public void foregroundTimeReportedOnGoingToBackground() throws Exception {
        JsonObject me = Profiles.completeUser("Aya");
        // Android creates the providers the manifest declares as the app starts; Robolectric leaves
        // that out. One of them starts ProcessLifecycleOwner, whose events MyApplication reports.
        Context app = RuntimeEnvironment.getApplication();
        // The registry is replaced before the providers are created, so the provider that starts
        // ProcessLifecycleOwner works on this fresh registry with only this application observing.
        freshProcessLifecycle(app);
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Class.forName needs every declared provider class on the test classpath; each is
            // registered under its manifest authority.
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        type(login.get(), R.id.edtEmail, TestApp.email(me));
        type(login.get(), R.id.edtPassword, Profiles.PASSWORD);
        click(login.get().findViewById(R.id.btn_submit));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, nextStarted(login.get()));
        // Home is created and started before login is stopped, so at least one activity stays
        // started throughout and the process is never seen going to the background between the two
        // screens.
        home.create().start();
        login.pause().stop().destroy();
        home.resume().visible();
        waitForDetails(me, "online", data -> data.get("isOnline").getAsBoolean());
        // The app stamped the time it came to the foreground; three minutes pass before the user leaves.
        prefs().setActiveTime(prefs().getActiveTime() - 3 * 60_000 - 1_000);
        // Stopping the only started activity sends the process to the background, which makes the
        // app report its time and go offline.
        home.pause().stop();
        waitForDetails(me, "the time reported", data -> !data.get("isOnline").getAsBoolean());
        assertEquals(3, details(me).getAsJsonObject("data").get("activeMinutes").getAsInt());

        home.restart().start().resume();
        waitForDetails(me, "online again", data -> data.get("isOnline").getAsBoolean());
        // Clears the registry's observers again, so later tests get no callbacks from this test's
        // application.
        freshProcessLifecycle(null);
    }
}
