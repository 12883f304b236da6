/*
 * Tests calls between Mia, driven through the app's screens, and Omar, whose side is played by
 * HTTP calls to the backend's room and push endpoints. Setup creates two matched users and
 * registers a device token for Omar, so pushes addressed to him can be read back with pushesTo.
 * Outgoing calls start from the chat's call buttons, then the tests watch the room's participants
 * and the screen's txtStatus. For incoming calls, Mia logs in and waits for this install's token.
 * Omar then requests a call token and joins the room it names, the backend's pushes are fed to the
 * app, and the test taps a button in the HeadsUpNotificationService notification.
 */
package com.app.maktoub.chat;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.open;
import static com.app.maktoub.chat.Chats.await;
import static com.app.maktoub.chat.Chats.awaitDeviceToken;
import static com.app.maktoub.chat.Chats.call;
import static com.app.maktoub.chat.Chats.deliverPushes;
import static com.app.maktoub.chat.Chats.logIn;
import static com.app.maktoub.chat.Chats.match;
import static com.app.maktoub.chat.Chats.openChat;
import static com.app.maktoub.chat.Chats.person;
import static com.app.maktoub.chat.Chats.pushesTo;
import static com.app.maktoub.chat.Chats.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.chat.Chats.Person;
import com.app.maktoub.ui.activity.ChatActivity;
import com.app.maktoub.utils.HeadsUpNotificationService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.twilio.video.quickstart.kotlin.audioCallInApp.AudioSinkActivity;
import com.twilio.video.quickstart.kotlin.videoCall.VideoActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Video and audio calls in a room, hanging up, and an incoming call answered or declined. */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    private Application app;
    private Person me;
    private Person omar;
    /** Omar's phone: its device token at the backend. */
    private String omarPhone;

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
        app = RuntimeEnvironment.getApplication();
        me = person("Mia");
        omar = person("Omar");
        match(me, omar);
        // Built from Omar's id, which differs for each new user, so the pushes read under this
        // token are this test's own.
        omarPhone = "phone-" + omar.id();
        call("POST", "updateDeviceToken", omar, Map.of("deviceToken", omarPhone, "deviceType", "A"));
    }

    /**
     * Compares against the string resource, so the check follows whatever locale the app resolves.
     */
    private static boolean status(Activity screen, int text) {
        return text(screen, R.id.txtStatus).equals(screen.getString(text));
    }

    /**
     * A plain substring search over the serialized participants array: any occurrence of the id
     * counts as being in the room.
     */
    private static boolean inRoom(String room, Person p) throws Exception {
        return TestApp.call("GET", "video/rooms/" + room, null, null).getAsJsonArray("participants").toString()
                .contains(p.id());
    }

    /** Omar's call screen enters or leaves the room. */
    private void omarIn(String room, String action) throws Exception {
        // Sent without a token; the identity field decides which participant joins or leaves.
        TestApp.call("POST", "video/rooms/" + room + "/" + action, null, Map.of("identity", omar.id()));
    }

    private JsonObject omarsPush(String type) throws Exception {
        // The holder lives outside the lambda so that a match found in one poll is kept, even when
        // later polls return nothing new; if several pushes of the type arrive, the last one seen
        // wins.
        JsonObject[] found = new JsonObject[1];
        await("a " + type + " push", () -> {
            for (JsonElement e : pushesTo(omarPhone)) {
                if (e.getAsJsonObject().get("type").getAsString().equals(type)) found[0] = e.getAsJsonObject();
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the call button of the chat; returns the call screen's intent. */
    private Intent callFromChat(int button, Class<?> screen) throws Exception {
        // openChat expects exactly one chat row, the match made in setup.
        ChatActivity chat = openChat(me);
        click(chat.findViewById(button));
        Intent next = nextStarted(chat);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String room(Intent call) {
        // The call screen's intent carries a Map under map_over_intent, and its room entry names
        // the room that both sides join.
        return ((Map<?, ?>) call.getSerializableExtra("map_over_intent")).get("room").toString();
    }

    @Test
    public void videoCallConnectsThroughTheRoomAndHangsUp() throws Exception {
        Intent next = callFromChat(R.id.imgVideoCall, VideoActivity.class);
        VideoActivity video = open(VideoActivity.class, next);
        assertEquals(omar.userName(), text(video, R.id.txtName));
        await("me in the room", () -> inRoom(room(next), me));
        // The status stays at calling while Mia is the only participant.
        assertTrue(status(video, R.string.calls_calling));

        JsonObject ring = omarsPush("VIDEOCALLING");
        assertEquals(me.id(), ring.get("senderId").getAsString());
        // Omar joins the room named in the push, so reaching connected also shows that the push
        // and the screen refer to the same room.
        omarIn(ring.get("room").getAsString(), "join");
        await("Omar to join", () -> status(video, R.string.calls_connected));

        click(video.findViewById(R.id.btnHangUp));
        // The screen starts finishing as soon as the click is handled, before any reply from the
        // backend.
        assertTrue(video.isFinishing());
        assertEquals(me.id(), omarsPush("call_disconnected").get("senderId").getAsString());
        await("the room emptied", () -> !inRoom(room(next), me) && !inRoom(room(next), omar));
    }

    @Test
    public void audioCallEndsWhenTheOtherLeaves() throws Exception {
        Intent next = callFromChat(R.id.imgPhoneCall, AudioSinkActivity.class);
        AudioSinkActivity audio = open(AudioSinkActivity.class, next);
        await("me in the room", () -> inRoom(room(next), me));
        omarIn(room(next), "join");
        await("Omar to join", () -> status(audio, R.string.calls_connected));
        // Omar leaving is the only trigger here: the screen should move to ended and then close
        // with no tap from Mia.
        omarIn(room(next), "leave");
        await("the call to end", () -> status(audio, R.string.calls_call_ended));
        await("the screen to close", audio::isFinishing);
        await("me out of the room", () -> !inRoom(room(next), me));
    }

    /** Omar calls me, and its push rings my phone with HeadsUpNotificationService's notification. */
    private Notification ring() throws Exception {
        // Logging in is what makes HomeActivity send the device token, and the backend must hold
        // it before Omar calls, or the ring push would go elsewhere.
        logIn(me);
        awaitDeviceToken(me);
        // Asking for a VIDEOCALLING token addressed to Mia creates the room and returns its name
        // under data.
        String room = call("GET", "twilioAccessToken?receiverId=" + me.id() + "&callingType=VIDEOCALLING", omar, null)
                .getAsJsonObject("data").get("room").getAsString();
        omarIn(room, "join");
        // Exactly one push is expected: the ring.
        assertEquals(1, deliverPushes());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(HeadsUpNotificationService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the started service, so the test builds it from that intent and
        // runs onCreate and one start command itself to get the foreground notification.
        Notification shown = shadowOf(Robolectric.buildService(HeadsUpNotificationService.class, started)
                .create().startCommand(0, 1).get()).getLastForegroundNotification();
        assertEquals(omar.userName(), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        return shown;
    }

    /** Taps a button of the notification's call view; the ringing stops. */
    private void tap(Notification shown, int button) {
        // The call view is a RemoteViews; applying it inflates real views into a throwaway
        // FrameLayout so that a button can be clicked.
        click(shown.contentView.apply(app, new FrameLayout(app)).findViewById(button));
        // Runs the work the click posted, which includes stopping the ringing service.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HeadsUpNotificationService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void incomingCallIsAnsweredFromTheNotification() throws Exception {
        tap(ring(), R.id.btnAnswer);
        // Answering starts VideoActivity from the application, not from an activity, so the intent
        // is taken from the application's shadow.
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), answer.getComponent().getClassName());
        VideoActivity video = open(VideoActivity.class, answer);
        await("in the call", () -> status(video, R.string.calls_connected));
        assertTrue(inRoom(room(answer), me));

        // Omar hangs up through the HTTP endpoint; the single push it produces is what should end
        // Mia's call.
        call("POST", "callDisconnect", omar, Map.of("senderId", omar.id(), "receiverId", me.id()));
        assertEquals(1, deliverPushes());
        await("the call to end", () -> status(video, R.string.calls_call_ended));
        await("the screen to close", video::isFinishing);
    }

    @Test
    public void declinedCallIsEndedForTheCaller() throws Exception {
        tap(ring(), R.id.btnDecline);
        // Declining must reach the caller as a call_disconnected push that names Mia as the
        // sender.
        assertEquals(me.id(), omarsPush("call_disconnected").get("senderId").getAsString());
    }
}
