package com.app.maktoub.chat;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.open;
import static com.app.maktoub.TestApp.waitUntil;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.ChatActivity;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.LoginActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Steps of the chat, question, call and push tests: matched users, the chat, the other phone. */
final class Chats {

    /** A user at the backend; the id is also the access token. */
    record Person(String id, String userName, String email) {
    }

    private Chats() {
    }

    /** A user with a verified phone, personal info and a nickname, as the chat tab requires. */
    static Person person(String name) throws Exception {
        JsonObject user = TestApp.newUser(name, "secret12");
        Person p = new Person(user.get("accessToken").getAsString(), name + UUID.randomUUID().toString().substring(0, 6),
                TestApp.email(user));
        call("PUT", "personalinfo", p, Map.of("dob", "1996-03-04", "gender", "Female"));
        call("PUT", "manageInfo", p, Map.of("userName", p.userName()));
        return p;
    }

    static void like(Person a, Person b) throws Exception {
        call("PUT", "likeUnlike", a, Map.of("userLikeId", b.id(), "like", "true"));
    }

    static void match(Person a, Person b) throws Exception {
        like(a, b);
        like(b, a);
    }

    static JsonObject call(String method, String path, Person as, Map<String, String> fields) throws Exception {
        return TestApp.call(method, "api/user/v1/" + path, as.id(), fields);
    }

    static void await(String what, Callable<Boolean> condition) throws Exception {
        waitUntil(what, () -> {
            try {
                return condition.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Logs in through LoginActivity and opens the home screen it leads to. */
    static HomeActivity logIn(Person p) throws Exception {
        return TestApp.logIn(p.email(), "secret12");
    }

    /** Opens the chat tab and waits until its list shows this many rows. */
    static RecyclerView chatTab(HomeActivity home, int rows) throws Exception {
        click(home.findViewById(R.id.clChat));
        await("the chat list", () -> home.findViewById(R.id.rvChat) != null
                && ((RecyclerView) home.findViewById(R.id.rvChat)).getChildCount() == rows);
        return home.findViewById(R.id.rvChat);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Logs in, taps the only chat of the chat tab and opens the conversation. */
    static ChatActivity openChat(Person me) throws Exception {
        HomeActivity home = logIn(me);
        click(chatTab(home, 1).getChildAt(0).findViewById(R.id.cvView));
        return open(ChatActivity.class, nextStarted(home));
    }

    static RecyclerView messages(ChatActivity chat, int count) throws Exception {
        RecyclerView list = chat.findViewById(R.id.rcyMessageBullet);
        await(count + " messages", () -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list;
    }

    /** The text of a message bubble, marked with the side it is on. */
    static String bubble(ChatActivity chat, int position) {
        View item = ((RecyclerView) chat.findViewById(R.id.rcyMessageBullet)).getChildAt(position);
        return item.findViewById(R.id.messageTextView) != null ? "me: " + text(item, R.id.messageTextView)
                : "other: " + text(item, R.id.txtMessage);
    }

    /** The messages of the conversation as the user sees it at the backend. */
    static JsonArray history(Person as, Person with) throws Exception {
        return call("GET", "chathistory?senderId=" + as.id() + "&receiverId=" + with.id(), as, null).getAsJsonArray("data");
    }

    /** The other user's phone: a Socket.IO client of its own, logged in with the chat open. */
    static final class Phone {
        final List<JSONObject> received = new CopyOnWriteArrayList<>();
        private final Socket socket;
        private final Person me;

        Phone(Person me, Person chatWith) throws Exception {
            this.me = me;
            IO.Options options = new IO.Options();
            options.forceNew = true;
            socket = IO.socket(System.getProperty("app.chat.url"), options);
            socket.on("message", args -> received.add((JSONObject) args[0]));
            socket.connect();
            socket.emit("loggedIn", new JSONObject().put("user_id", me.id()).put("receiver_id", chatWith.id()));
        }

        /** Sends the texts and waits until the server has stored them (it echoes each one). */
        void send(Person to, String... texts) throws Exception {
            int echoed = received.size() + texts.length;
            for (String text : texts) {
                socket.emit("sendmessage", new JSONObject().put("senderId", me.id()).put("receiverId", to.id())
                        .put("message", text).put("messageType", "text"));
            }
            await("the messages stored", () -> received.size() >= echoed);
        }

        void close() {
            socket.disconnect();
        }
    }

    /** The data messages the backend sent to a device token since the last look. */
    static JsonArray pushesTo(String deviceToken) throws Exception {
        return TestApp.call("GET", "fcm/messages?deviceToken=" + deviceToken, null, null).getAsJsonArray("messages");
    }

    /** Waits until the backend holds this install's device token for the user (HomeActivity sends it). */
    static void awaitDeviceToken(Person p) throws Exception {
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        await("the device token", () -> token.equals(call("GET", "getProfileDetails", p, null)
                .getAsJsonObject("data").get("deviceToken").getAsString()));
    }

    /** Delivers to the app the data messages the backend sent to this install's device token. */
    static int deliverPushes() throws Exception {
        int n = 0;
        for (JsonElement e : pushesTo(FirebaseMessaging.getInstance().getToken().getResult())) {
            Map<String, String> data = new HashMap<>();
            e.getAsJsonObject().entrySet().forEach(en -> data.put(en.getKey(), en.getValue().getAsString()));
            FirebaseMessagingService.deliver(RuntimeEnvironment.getApplication(), data);
            n++;
        }
        return n;
    }
}
