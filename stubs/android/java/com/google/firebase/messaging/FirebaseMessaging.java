// Stand-in for Firebase Cloud Messaging: hands out this install's device token (a random id kept
// in SharedPreferences; the app's service hears of it through onNewToken when it is made).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Completes at once with no network call, while the real client obtains its registration token
     * from the Firebase servers asynchronously.
     */
    public Task<String> getToken() {
        Context context;
        try {
            context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return Tasks.forException(new IllegalStateException("No application to keep the token in", e));
        }
        SharedPreferences prefs = context.getSharedPreferences("stub_firebase_messaging", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            String made = UUID.randomUUID().toString();
            prefs.edit().putString("token", made).apply();
            new Handler(Looper.getMainLooper()).post(() -> FirebaseMessagingService.newToken(context, made));
            token = made;
        }
        return Tasks.forResult(token);
    }
}
