package com.app.maktoub.home;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.waitUntil;
import static com.app.maktoub.home.People.favourite;
import static com.app.maktoub.home.People.like;
import static com.app.maktoub.home.People.nick;
import static com.app.maktoub.home.People.rows;
import static com.app.maktoub.home.People.seenBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.maktoub.R;
import com.app.maktoub.ui.activity.HomeActivity;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Who is interested in me, whom I like, and the favourites, with their pages. */
@RunWith(RobolectricTestRunner.class)
public class InterestedTest {
    private final People people = new People();

    @Before
    public void fresh() throws Exception {
        People.fresh();
    }

    /**
     * Waits for rvMyFav to appear, which shows that the interest tab's views have been inflated.
     */
    private static HomeActivity interestTab(JsonObject me) throws Exception {
        HomeActivity home = People.logIn(me);
        click(home.findViewById(R.id.clInteresting));
        waitUntil("the interest tab", () -> home.findViewById(R.id.rvMyFav) != null);
        return home;
    }

    /** Taps the heart on the grid row of this user and confirms the removal. */
    private static void removeRow(View screen, int listId, String nick) {
        RecyclerView list = screen.findViewById(listId);
        // Only rows currently attached as children are searched, and every row whose text begins
        // with "nick," is tapped. If none matches, the dialog confirmed afterwards is whichever
        // opened last.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txt)).getText().toString().startsWith(nick + ",")) {
                click(row.findViewById(R.id.imgInterested));
            }
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void showsWhoLikesMeWhomILikeAndTheFavouritesAndRemovesOne() throws Exception {
        JsonObject me = people.person("Yusuf", "Male", 30, 0, "Female");
        JsonObject alia = people.person("Alia", "Female", 25, 1, "Male");
        JsonObject bana = people.person("Bana", "Female", 26, 1, "Male");
        JsonObject cora = people.person("Cora", "Female", 27, 1, "Male");
        JsonObject dana = people.person("Dana", "Female", 28, 1, "Male");
        JsonObject eman = people.person("Eman", "Female", 29, 1, "Male");
        JsonObject fara = people.person("Fara", "Female", 31, 1, "Male");
        // Alia and Bana like Yusuf, Yusuf likes Cora and Dana, Yusuf favours Eman, and Fara
        // favours Yusuf. Each pair should appear in exactly one of the four lists.
        like(alia, me);
        like(bana, me);
        like(me, cora);
        like(me, dana);
        favourite(me, eman);
        favourite(fara, me);

        HomeActivity home = interestTab(me);
        // The parents of the two scroll views are used as search roots, so rows looks only inside
        // the likes section or the favourites section.
        View liked = (View) home.findViewById(R.id.scrollViewInterested).getParent();
        View favourites = (View) home.findViewById(R.id.scrollViewFav).getParent();
        waitUntil("the interest lists", () -> rows(liked, R.id.rvMyUser, R.id.txt).size() == 2
                && rows(liked, R.id.rvOtherUser, R.id.tvName).size() == 2);
        assertEquals(List.of(nick(alia), nick(bana)), rows(liked, R.id.rvOtherUser, R.id.tvName));
        assertEquals(List.of(nick(cora), nick(dana)), rows(liked, R.id.rvMyUser, R.id.txt));
        waitUntil("the favourite lists", () -> rows(favourites, R.id.rvMyFav, R.id.txt).size() == 1
                && rows(favourites, R.id.rvOtherFav, R.id.tvName).size() == 1);
        assertEquals(List.of(nick(eman)), rows(favourites, R.id.rvMyFav, R.id.txt));
        assertEquals(List.of(nick(fara)), rows(favourites, R.id.rvOtherFav, R.id.tvName));

        removeRow(liked, R.id.rvMyUser, nick(cora));
        waitUntil("the interest removed", () -> rows(liked, R.id.rvMyUser, R.id.txt).equals(List.of(nick(dana))));
        assertFalse(seenBy(me, cora).get("isLiked").getAsBoolean());
        removeRow(favourites, R.id.rvMyFav, nick(eman));
        // Waits for both the empty view and an empty list before checking the server, so a
        // half-updated screen does not pass.
        waitUntil("the favourite removed", () -> favourites.findViewById(R.id.noDataView).getVisibility() == View.VISIBLE
                && rows(favourites, R.id.rvMyFav, R.id.txt).isEmpty());
        assertEquals(List.of(), rows(favourites, R.id.rvMyFav, R.id.txt));
        assertFalse(seenBy(me, eman).get("isFavourite").getAsBoolean());
    }

    /** 12 of mine in the grid and 11 of theirs in the row: each list asks for its own second page. */
    private void pages(boolean likes, int grid, int row) throws Exception {
        JsonObject me = people.person("Kamal", "Male", 30, 0, "Female");
        Set<String> mine = new HashSet<>();
        Set<String> theirs = new HashSet<>();
        // Others 0 to 11 are liked or favoured by Kamal (12, mine); 12 to 22 do the liking or
        // favouring (11, theirs).
        for (int i = 0; i < 23; i++) {
            JsonObject other = people.person("Other" + i, "Female", 25, 1, "Male");
            (i < 12 ? mine : theirs).add(nick(other));
            if (likes) like(i < 12 ? me : other, i < 12 ? other : me);
            else favourite(i < 12 ? me : other, i < 12 ? other : me);
        }

        HomeActivity home = interestTab(me);
        RecyclerView gridList = home.findViewById(grid);
        RecyclerView rowList = home.findViewById(row);
        // Each list first loads 10 items, so the grid needs 2 more and the row 1 more from their
        // second pages.
        waitUntil("the first pages", () -> gridList.getAdapter().getItemCount() == 10 && rowList.getAdapter().getItemCount() == 10);
        // The row is scrolled and its page awaited before the grid is scrolled, so each page load
        // is seen on its own.
        People.scrollToEnd(rowList, true);
        waitUntil("the second page of the row", () -> rowList.getAdapter().getItemCount() == 11);
        People.scrollToEnd(gridList, false);
        waitUntil("the second page of the grid", () -> gridList.getAdapter().getItemCount() == 12);
        // Set comparisons prove which names are held but would hide duplicates.
        assertEquals(mine, new HashSet<>(People.held(gridList, R.id.txt)));
        assertEquals(theirs, new HashSet<>(People.held(rowList, R.id.tvName)));
        // The count check catches duplicates: after the grid loads its second page, the row must
        // still hold exactly its 11.
        assertEquals(11, rowList.getAdapter().getItemCount());
    }

    @Test
    public void interestListsPageEachByItsOwnOffset() throws Exception {
        pages(true, R.id.rvMyUser, R.id.rvOtherUser);
    }

    @Test
    public void favouriteListsPageEachByItsOwnOffset() throws Exception {
        pages(false, R.id.rvMyFav, R.id.rvOtherFav);
    }
}
