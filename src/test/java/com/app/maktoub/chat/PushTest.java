/*
 * Robolectric tests that a logged-in user's device token gets to the backend and that pushes sent
 * to it become system notifications whose tap opens the right screen. Each test resets the app,
 * makes new users and logs one in, then waits for the device token before anything is sent. Next,
 * a matched user's Phone sends a chat message or another user likes the profile. deliverPushes
 * hands the waiting push to the app, and delivered finds the notification by its text. tap replays
 * that notification's saved content intent through HomeActivity and returns the intent
 * HomeActivity starts next, which the tests inspect or open.
 */
package com.app.maktoub.chat;

import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.open;
import static com.app.maktoub.chat.Chats.await;
import static com.app.maktoub.chat.Chats.awaitDeviceToken;
import static com.app.maktoub.chat.Chats.bubble;
import static com.app.maktoub.chat.Chats.chatTab;
import static com.app.maktoub.chat.Chats.deliverPushes;
import static com.app.maktoub.chat.Chats.like;
import static com.app.maktoub.chat.Chats.logIn;
import static com.app.maktoub.chat.Chats.match;
import static com.app.maktoub.chat.Chats.messages;
import static com.app.maktoub.chat.Chats.person;
import static com.app.maktoub.chat.Chats.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.chat.Chats.Person;
import com.app.maktoub.chat.Chats.Phone;
import com.app.maktoub.ui.activity.ChatActivity;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.OtherProfileActivity;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device token reaches the backend, and its pushes become the app's notifications. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The user who logs in on this device and receives every push; reset for each test in fresh.
     */
    private Person me;
    private Person omar;

    @Before
    public void fresh() throws Exception {
        // The app is reset before the users are made, so no user or notification from an earlier
        // test is left over.
        TestApp.fresh();
        me = person("Mia");
        omar = person("Omar");
    }

    /** Delivers the one push waiting for this phone and returns the notification with that text it shows. */
    private static Notification delivered(String text) throws Exception {
        // Exactly one push must be waiting: none, or a second queued one, fails here before any
        // notification is searched.
        assertEquals(1, deliverPushes());
        // Robolectric's NotificationManager shadow keeps every notification posted so far, so an
        // earlier one may still be listed. Matching on EXTRA_TEXT picks out this push's
        // notification, as the like test needs after its chat push.
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        for (Notification n : shown) {
            if (text.equals(extra(n, Notification.EXTRA_TEXT))) {
                return n;
            }
        }
        // Reached only when no shown notification carries exactly this text.
        throw new AssertionError("no notification says " + text);
    }

    private static String extra(Notification n, String key) {
        // Bundle.getCharSequence returns null for a missing key, so a notification without this
        // extra throws here and fails the test.
        return n.extras.getCharSequence(key).toString();
    }

    /** Taps the notification: HomeActivity opens with its intent; returns the screen it starts. */
    private static Intent tap(Notification n) throws Exception {
        // getSavedIntent gives the intent wrapped in the notification's PendingIntent.
        // HomeActivity is opened with it, and nextStarted returns the activity intent HomeActivity
        // starts from it.
        return nextStarted(open(HomeActivity.class, shadowOf(n.contentIntent).getSavedIntent()));
    }

    @Test
    public void chatMessagePushShowsANotificationThatOpensTheChat() throws Exception {
        match(me, omar);
        RecyclerView list = chatTab(logIn(me), 1);
        // Waiting for the token comes after login and before the partner sends anything.
        awaitDeviceToken(me);
        Phone phone = new Phone(omar, me);
        phone.send(me, "Are you free tonight?");
        phone.close();
        Notification shown = delivered("Are you free tonight?");
        // The notification's title is the sender's user name and its text is the message.
        assertEquals(omar.userName(), extra(shown, Notification.EXTRA_TITLE));
        // The push also refreshes the chat list that is already on screen: its single row now
        // previews the new message.
        await("the chat list refreshed", () -> list.getChildCount() == 1
                && "Are you free tonight?".equals(text(list.getChildAt(0), R.id.chatDialog)));

        Intent chat = tap(shown);
        // The chat intent carries a map with the ids seen from the device owner's side. sender_id
        // is the local user and receiver_id is the one who wrote.
        Map<?, ?> pair = (Map<?, ?>) chat.getSerializableExtra("map_over_intent");
        assertEquals(me.id(), pair.get("sender_id"));
        assertEquals(omar.id(), pair.get("receiver_id"));
        ChatActivity screen = open(ChatActivity.class, chat);
        messages(screen, 1);
        // The one message loaded into the chat is shown as coming from the other side.
        assertEquals("other: Are you free tonight?", bubble(screen, 0));
    }

    @Test
    public void likePushAfterAChatPushOpensTheProfileOfWhoLiked() throws Exception {
        // A third user is matched for the chat push, while the liker stays unmatched.
        Person sara = person("Sara");
        match(me, sara);
        logIn(me);
        awaitDeviceToken(me);
        Phone phone = new Phone(sara, me);
        phone.send(me, "Hello");
        phone.close();
        // The chat notification stays shown, so the like push below becomes a second notification
        // and is told apart by its own text.
        delivered("Hello");
        like(omar, me);
        // Tapping the like notification goes through HomeActivity to OtherProfileActivity, with
        // user_id set to whoever liked.
        Intent profile = tap(delivered(omar.userName() + " likes your profile"));
        assertEquals(OtherProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(omar.id(), profile.getStringExtra("user_id"));
    }
}
