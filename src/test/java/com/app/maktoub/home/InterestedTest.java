package com.app.maktoub.home;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.waitUntil;
import static com.app.maktoub.home.NearByTest.rows;
import static com.app.maktoub.home.People.id;
import static com.app.maktoub.home.People.nick;
import static com.app.maktoub.home.People.seenBy;
import static com.app.maktoub.home.People.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.HomeActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 12: who is interested in me, whom I like, and the favourites, with their pages. */
@RunWith(RobolectricTestRunner.class)
public class InterestedTest {
    private final People people = new People();

    @Before
    public void fresh() throws Exception {
        People.fresh();
    }

    private static void like(JsonObject from, JsonObject to) throws Exception {
        TestApp.call("PUT", "api/user/v1/likeUnlike", token(from), Map.of("userLikeId", id(to), "like", "true"));
    }

    private static void favourite(JsonObject from, JsonObject to) throws Exception {
        TestApp.call("PUT", "api/user/v1/favoriteUnfavorite", token(from),
                Map.of("userFavouriteId", id(to), "favourite", "true"));
    }

    private static HomeActivity interestTab(JsonObject me) throws Exception {
        HomeActivity home = People.logIn(me);
        click(home.findViewById(R.id.clInteresting));
        waitUntil("the interest tab", () -> home.findViewById(R.id.rvMyFav) != null);
        return home;
    }

    /** The nicknames on the rows of a horizontal list (its rows show the nickname alone). */
    static List<String> names(View screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    /** Taps the heart of the row of this user and confirms the removal. */
    private static void removeRow(View screen, int listId, String nick) {
        RecyclerView list = screen.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((android.widget.TextView) row.findViewById(R.id.txt)).getText().toString().startsWith(nick + ",")) {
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
        like(alia, me);
        like(bana, me);
        like(me, cora);
        like(me, dana);
        favourite(me, eman);
        favourite(fara, me);

        HomeActivity home = interestTab(me);
        View liked = (View) home.findViewById(R.id.scrollViewInterested).getParent();
        View favourites = (View) home.findViewById(R.id.scrollViewFav).getParent();
        waitUntil("the interest lists", () -> rows(liked, R.id.rvMyUser).size() == 2 && names(liked, R.id.rvOtherUser).size() == 2);
        assertEquals(List.of(nick(alia), nick(bana)), names(liked, R.id.rvOtherUser));
        assertEquals(List.of(nick(cora), nick(dana)), rows(liked, R.id.rvMyUser));
        waitUntil("the favourite lists", () -> rows(favourites, R.id.rvMyFav).size() == 1 && names(favourites, R.id.rvOtherFav).size() == 1);
        assertEquals(List.of(nick(eman)), rows(favourites, R.id.rvMyFav));
        assertEquals(List.of(nick(fara)), names(favourites, R.id.rvOtherFav));

        removeRow(liked, R.id.rvMyUser, nick(cora));
        waitUntil("the interest removed", () -> rows(liked, R.id.rvMyUser).equals(List.of(nick(dana))));
        assertFalse(seenBy(me, cora).get("isLiked").getAsBoolean());

        removeRow(favourites, R.id.rvMyFav, nick(eman));
        waitUntil("the favourite removed", () -> favourites.findViewById(R.id.noDataView).getVisibility() == View.VISIBLE);
        assertEquals(List.of(), rows(favourites, R.id.rvMyFav));
        assertFalse(seenBy(me, eman).get("isFavourite").getAsBoolean());
    }

    /** All the rows an adapter holds, read by binding each in turn. */
    static Set<String> held(RecyclerView list, int textId) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        Set<String> names = new HashSet<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            names.add(((android.widget.TextView) holder.itemView.findViewById(textId)).getText().toString().split(",")[0]);
        }
        return names;
    }

    /** Scrolls a list, once its rows are laid out, to its end, which asks for its next page. */
    static void scrollToEnd(RecyclerView list, boolean across) throws InterruptedException {
        waitUntil("the rows laid out", () -> list.getChildCount() > 0);
        list.scrollBy(across ? 100_000 : 0, across ? 0 : 100_000);
    }

    private void pages(String likeOrFavourite, int grid, int row) throws Exception {
        JsonObject me = people.person("Kamal", "Male", 30, 0, "Female");
        Set<String> mine = new HashSet<>();
        Set<String> theirs = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            JsonObject other = people.person("Mine" + i, "Female", 25, 1, "Male");
            mine.add(nick(other));
            if (likeOrFavourite.equals("like")) like(me, other);
            else favourite(me, other);
        }
        for (int i = 0; i < 11; i++) {
            JsonObject other = people.person("Their" + i, "Female", 25, 1, "Male");
            theirs.add(nick(other));
            if (likeOrFavourite.equals("like")) like(other, me);
            else favourite(other, me);
        }

        HomeActivity home = interestTab(me);
        RecyclerView gridList = home.findViewById(grid);
        RecyclerView rowList = home.findViewById(row);
        waitUntil("the first pages", () -> gridList.getAdapter().getItemCount() == 10 && rowList.getAdapter().getItemCount() == 10);
        scrollToEnd(rowList, true);
        waitUntil("the second page of the row", () -> rowList.getAdapter().getItemCount() == 11);
        scrollToEnd(gridList, false);
        waitUntil("the second page of the grid", () -> gridList.getAdapter().getItemCount() == 12);
        assertEquals(mine, held(gridList, R.id.txt));
        assertEquals(theirs, held(rowList, R.id.tvName));
        assertEquals(11, rowList.getAdapter().getItemCount());
    }

    @Test
    public void interestListsPageEachByItsOwnOffset() throws Exception {
        pages("like", R.id.rvMyUser, R.id.rvOtherUser);
    }

    @Test
    public void favouriteListsPageEachByItsOwnOffset() throws Exception {
        pages("favourite", R.id.rvMyFav, R.id.rvOtherFav);
    }
}
