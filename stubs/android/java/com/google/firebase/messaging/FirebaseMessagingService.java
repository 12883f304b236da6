// Stand-in for Firebase Cloud Messaging: base of the app's messaging service, and the push
// service's side of it: deliver() hands a data message to the service the manifest declares for
// com.google.firebase.MESSAGING_EVENT.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import java.util.List;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Delivers a data message as the push service would: creates the app's messaging service,
     * calls onMessageReceived on the calling thread, then destroys the service.
     */
    public static void deliver(Context context, Map<String, String> data) {
        FirebaseMessagingService service = create(context);
        if (service == null) {
            throw new IllegalStateException("No service for " + ACTION_MESSAGING_EVENT + " in the manifest");
        }
        service.onCreate();
        service.onMessageReceived(new RemoteMessage(data));
        service.onDestroy();
    }

    /** Tells the app's service (if any) about a newly made token. */
    static void newToken(Context context, String token) {
        FirebaseMessagingService service = create(context);
        if (service != null) {
            service.onCreate();
            service.onNewToken(token);
            service.onDestroy();
        }
    }

    private static FirebaseMessagingService create(Context context) {
        Intent intent = new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(intent, 0);
        if (found == null || found.isEmpty()) {
            return null;
        }
        try {
            FirebaseMessagingService service = (FirebaseMessagingService) Class
                    .forName(found.get(0).serviceInfo.name, true, context.getClassLoader())
                    .getDeclaredConstructor().newInstance();
            service.attachBaseContext(context.getApplicationContext());
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + found.get(0).serviceInfo.name, e);
        }
    }
}
