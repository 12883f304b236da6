/*
 * Tests HomeActivity's chat tab and SearchChatActivity against users created at the backend over
 * HTTP. The first test gives Mia a one-sided like and two matches, one of which has sent two
 * messages over its own socket, and checks each row's name, last message and badge. It then
 * searches by a name prefix and by a word that finds no one. The second test makes 21 matches and
 * scrolls until the list has loaded a second page.
 */
package com.app.maktoub.chat;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.open;
import static com.app.maktoub.TestApp.type;
import static com.app.maktoub.chat.Chats.await;
import static com.app.maktoub.chat.Chats.call;
import static com.app.maktoub.chat.Chats.chatTab;
import static com.app.maktoub.chat.Chats.like;
import static com.app.maktoub.chat.Chats.logIn;
import static com.app.maktoub.chat.Chats.match;
import static com.app.maktoub.chat.Chats.person;
import static com.app.maktoub.chat.Chats.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.chat.Chats.Person;
import com.app.maktoub.chat.Chats.Phone;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.SearchChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat tab lists the matched users with their last messages; search narrows them. */
@RunWith(RobolectricTestRunner.class)
public class ChatListTest {

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
    }

    @Test
    public void chatTabListsMatchesWithLastMessageAndSearchNarrowsThem() throws Exception {
        Person me = person("Mia");
        Person omar = person("Omar");
        Person olga = person("Olga");
        // A like that is not returned is not a match, so Lia must not be listed; chatTab waits for
        // exactly two rows.
        like(me, person("Lia"));
        match(me, olga);
        match(me, omar);
        Phone phone = new Phone(omar, me);
        phone.send(me, "Hello Mia", "Are you there?");
        // send returns only once the server has echoed both texts, so they are stored before Mia
        // logs in.
        phone.close();

        HomeActivity home = logIn(me);
        RecyclerView list = chatTab(home, 2);
        View newest = list.getChildAt(0);
        // Omar was matched last and sent the only messages, and his row is expected at the top.
        assertEquals(omar.userName(), text(newest, R.id.textViewNAme));
        assertEquals("Are you there?", text(newest, R.id.chatDialog));
        // The badge reads 2, one for each text Omar sent.
        assertEquals("2", text(newest, R.id.inc_continue));
        assertEquals(olga.userName(), text(list.getChildAt(1), R.id.textViewNAme));
        // With no messages, Olga's row shows the prompt text instead and hides its badge.
        assertEquals(home.getString(R.string.tvTapToInitiateChat), text(list.getChildAt(1), R.id.chatDialog));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.inc_continue).getVisibility());
        // The backend's own list agrees on the last message of the first row.
        assertEquals("Are you there?", call("GET", "chatuserlist?offset=0", me, null).getAsJsonObject("data")
                .getAsJsonArray("result").get(0).getAsJsonObject().get("lastMsg").getAsString());

        click(home.findViewById(R.id.btnSearch));
        SearchChatActivity search = open(SearchChatActivity.class, nextStarted(home));
        RecyclerView found = search.findViewById(R.id.rvChat);
        // The list loads quietly; what is typed before it arrives finds nothing, so type until it has.
        await("one chat found", () -> {
            // User names are a first name plus six random characters, so the first six characters
            // match only Omar; upper-casing them also requires the search to ignore case.
            type(search, R.id.edtSearch, omar.userName().substring(0, 6).toUpperCase());
            return found.getChildCount() == 1;
        });
        assertEquals(omar.userName(), text(found.getChildAt(0), R.id.textViewNAme));
        type(search, R.id.edtSearch, "nobody");
        // An unmatched query empties the adapter and shows the no-data view, not just zero visible
        // rows.
        assertEquals(0, found.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.noDataView).getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        Person me = person("Meli");
        Person first = person("Orla");
        match(me, first);
        // Orla is matched before the twenty others, so she is expected last, at position 20, on
        // the second page.
        for (int i = 0; i < 20; i++) {
            match(me, person("Oz"));
        }
        HomeActivity home = logIn(me);
        click(home.findViewById(R.id.clChat));
        // rvChat only exists once the tab is shown, so the wait checks for the view before it
        // reads the adapter.
        await("the first page", () -> home.findViewById(R.id.rvChat) != null
                && ((RecyclerView) home.findViewById(R.id.rvChat)).getAdapter().getItemCount() == 20);
        RecyclerView list = home.findViewById(R.id.rvChat);
        await("the next page", () -> {
            // Scrolls again on each poll; the row counts as loaded once its view holder is laid
            // out, not just once it is in the adapter.
            list.scrollBy(0, 5000);
            return list.getAdapter().getItemCount() == 21 && list.findViewHolderForAdapterPosition(20) != null;
        });
        assertEquals(first.userName(), text(list.findViewHolderForAdapterPosition(20).itemView, R.id.textViewNAme));
    }
}
