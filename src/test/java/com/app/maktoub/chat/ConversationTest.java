/*
 * Tests ChatActivity between Mia, driven through the app, and Omar, matched in setup and played by
 * a Socket.IO client or by HTTP calls. Message bubbles are read by their side, and the backend's
 * chat history is checked against them. Menu actions are reached through the popup's separate
 * window, confirmed with the latest alert dialog's positive button, and then checked against the
 * backend's block, nearby and chat lists for both users.
 */
package com.app.maktoub.chat;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.type;
import static com.app.maktoub.chat.Chats.await;
import static com.app.maktoub.chat.Chats.bubble;
import static com.app.maktoub.chat.Chats.call;
import static com.app.maktoub.chat.Chats.history;
import static com.app.maktoub.chat.Chats.match;
import static com.app.maktoub.chat.Chats.messages;
import static com.app.maktoub.chat.Chats.openChat;
import static com.app.maktoub.chat.Chats.person;
import static com.app.maktoub.chat.Chats.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.chat.Chats.Person;
import com.app.maktoub.chat.Chats.Phone;
import com.app.maktoub.ui.activity.ChatActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** A conversation: history, texts both ways, an image, clear, report, block and unmatch. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    private Person me;
    private Person omar;

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
        me = person("Mia");
        omar = person("Omar");
        match(me, omar);
    }

    private static void yes() {
        // The clear, report, block and unmatch actions and the image send each ask for a
        // confirmation first, and this taps its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps an item of the three-dot popup menu, answers yes, and waits for the chat to close if it does. */
    private static void menu(ChatActivity chat, int item, boolean closes) throws Exception {
        click(chat.findViewById(R.id.imgThreeDot));
        // The popup menu is its own window outside the activity's view tree, so the item is
        // searched for in every window the window manager holds.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(chat.getWindowManager())).getViews()) {
            if (window.findViewById(item) != null) click(window.findViewById(item));
        }
        yes();
        if (closes) {
            await("the chat to close", chat::isFinishing);
            // Closing actions hand RESULT_OK back to the screen that started the chat.
            assertEquals(Activity.RESULT_OK, shadowOf(chat).getResultCode());
        }
    }

    private static int chats(Person p) throws Exception {
        // Counts only the first page, offset 0, which is enough when zero or one chat exists.
        return call("GET", "chatuserlist?offset=0", p, null).getAsJsonObject("data").getAsJsonArray("result").size();
    }

    @Test
    public void conversationLoadsHistorySendsAndReceives() throws Exception {
        Phone phone = new Phone(omar, me);
        // Sent before Mia opens the chat, so it arrives as history rather than live.
        phone.send(me, "Hi Mia");
        ChatActivity chat = openChat(me);
        assertEquals(omar.userName(), text(chat, R.id.txtVisible));
        messages(chat, 1);
        assertEquals("other: Hi Mia", bubble(chat, 0));

        // A message of only spaces is refused with a toast and nothing is sent, so the bubble
        // count stays at one.
        type(chat, R.id.edtText, "   ");
        click(chat.findViewById(R.id.imgSend));
        assertEquals(chat.getString(R.string.error_type_message), ShadowToast.getTextOfLatestToast());
        type(chat, R.id.edtText, "Hello Omar");
        click(chat.findViewById(R.id.imgSend));
        messages(chat, 2);
        assertEquals("me: Hello Omar", bubble(chat, 1));
        assertEquals("", text(chat, R.id.edtText));
        // Omar's phone counts two: the echo of its own text and Mia's new message.
        await("Omar's phone to get it", () -> phone.received.size() == 2);

        phone.send(me, "How are you?");
        messages(chat, 3);
        assertEquals("other: How are you?", bubble(chat, 2));
        phone.close();
        assertEquals("Hello Omar", history(omar, me).get(1).getAsJsonObject().get("message").getAsString());
        // The text that Omar sent while Mia's chat was open is stored as read.
        assertEquals("READ", history(omar, me).get(2).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void sendsAPickedImage() throws Exception {
        ChatActivity chat = openChat(me);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(chat.findViewById(R.id.imgGallery));
        Intent pick = nextStarted(chat);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = File.createTempFile("photo", ".jpg");
        // The bytes need not be an image; the test only checks that the uploaded file comes back
        // unchanged from the stored URL.
        Files.writeString(photo.toPath(), "picture bytes");
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(chat.getString(R.string.title_send_image), shadowOf(confirm).getTitle().toString());
        yes();

        View item = messages(chat, 1).getChildAt(0);
        // An image message shows its picture view and hides the text view of the bubble.
        assertEquals(View.VISIBLE, item.findViewById(R.id.imgUploaded).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.messageTextView).getVisibility());
        JsonObject sent = history(omar, me).get(0).getAsJsonObject();
        assertEquals("image", sent.get("messageType").getAsString());
        // For an image, the message field holds a URL that serves the uploaded file.
        try (InputStream in = new URL(sent.get("message").getAsString()).openStream()) {
            assertEquals("picture bytes", new String(in.readAllBytes()));
        }
    }

    @Test
    public void clearingEmptiesMyViewOnly() throws Exception {
        Phone phone = new Phone(omar, me);
        phone.send(me, "one", "two");
        phone.close();
        ChatActivity chat = openChat(me);
        messages(chat, 2);
        // Clearing keeps the chat open, so the menu step does not wait for it to close.
        menu(chat, R.id.menuClearConversation, false);
        messages(chat, 0);
        assertEquals(0, history(me, omar).size());
        // Clearing hides the messages for Mia only; Omar's history still holds both.
        assertEquals(2, history(omar, me).size());
    }

    @Test
    public void reportingClosesTheChatAndHidesTheUser() throws Exception {
        menu(openChat(me), R.id.menuReportUser, true);
        assertEquals("User reported", ShadowToast.getTextOfLatestToast());
        JsonArray people;
        // Pages through nearby users until an empty page, and Omar must be absent from each one.
        for (int page = 0; !(people = call("GET", "getNearByUserList?offset=" + page, me, null)
                .getAsJsonArray("data")).isEmpty(); page++) {
            assertFalse(people.toString().contains(omar.id()));
        }
    }

    @Test
    public void blockingClosesTheChatAndDropsItForBoth() throws Exception {
        ChatActivity chat = openChat(me);
        menu(chat, R.id.menuBlockUser, true);
        assertEquals(chat.getString(R.string.msg_user_blocked), ShadowToast.getTextOfLatestToast());
        assertEquals(omar.id(), call("GET", "getBlockedUser", me, null).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("_id").getAsString());
        // A zero sum means that neither user still lists the chat.
        assertEquals(0, chats(me) + chats(omar));
    }

    @Test
    public void unmatchingClosesTheChatAndEndsTheMatch() throws Exception {
        ChatActivity chat = openChat(me);
        menu(chat, R.id.menuUnmatchUser, true);
        assertEquals(chat.getString(R.string.msg_unmatch_user), ShadowToast.getTextOfLatestToast());
        assertEquals(0, chats(me) + chats(omar));
    }
}
