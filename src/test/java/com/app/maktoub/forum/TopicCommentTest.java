/*
 * Tests a forum topic's comments and reactions from end to end. One user creates the topic and its
 * first comment through the API. A second user works through HomeActivity's forum tab,
 * TopicDetailActivity, CommentListActivity and the reaction list screens. Each step on screen is
 * checked against the backend with ForumSteps' comments and topic, often polled through waitUntil
 * and holds until the server shows the change. Each new screen is reached by capturing the next
 * started intent and opening it with TestApp.open, and a result is fed back by hand with
 * receiveResult. A reaction picked at popup index i is stored as reaction i + 1: index 2 gives
 * selfReaction 3, and index 1 gives 2.
 */
package com.app.maktoub.forum;

import static com.app.maktoub.TestApp.call;
import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.open;
import static com.app.maktoub.TestApp.type;
import static com.app.maktoub.TestApp.waitUntil;
import static com.app.maktoub.forum.ForumSteps.comments;
import static com.app.maktoub.forum.ForumSteps.forumTab;
import static com.app.maktoub.forum.ForumSteps.holds;
import static com.app.maktoub.forum.ForumSteps.page;
import static com.app.maktoub.forum.ForumSteps.positive;
import static com.app.maktoub.forum.ForumSteps.post;
import static com.app.maktoub.forum.ForumSteps.react;
import static com.app.maktoub.forum.ForumSteps.shown;
import static com.app.maktoub.forum.ForumSteps.texts;
import static com.app.maktoub.forum.ForumSteps.topic;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.CommentListActivity;
import com.app.maktoub.ui.activity.CommentReactionListActivity;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.ReactionListActivity;
import com.app.maktoub.ui.activity.TopicDetailActivity;
import com.app.maktoub.ui.fragment.forum.ForumGeneralFragment;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A topic's comments (add, delete, report) and reactions to topics and comments. */
@RunWith(RobolectricTestRunner.class)
public class TopicCommentTest {
    /**
     * A random six-character suffix per test, so titles from other runs don't match.
     */
    private final String tag = UUID.randomUUID().toString().substring(0, 6);

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
    }

    /**
     * Posts in Family, finds the new topic's id by its exact title in the poster's first general
     * page, and adds the first comment as the same user. A title that isn't found makes topic
     * return null and this throw.
     */
    private String topicBy(String token, String title, String comment) throws Exception {
        post(token, "Family", title);
        String id = topic(token, title).get("_id").getAsString();
        call("POST", "api/user/v1/commentForum", token, Map.of("forumId", id, "comment", comment));
        return id;
    }

    /** The comment row's menu (CommentDialog) opened with a tap on the comment. */
    private static View commentMenu(CommentListActivity screen, View row) throws InterruptedException {
        // Tapping the comment opens a DialogFragment tagged "Comment".
        click(row.findViewById(R.id.comment_layout));
        DialogFragment[] menu = new DialogFragment[1];
        // The assignment inside the condition keeps the fragment found. The wait holds until it is
        // added, has a view and is visible.
        waitUntil("the comment menu", () -> (menu[0] = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("Comment")) != null && menu[0].getView() != null && menu[0].isVisible());
        return menu[0].requireView();
    }

    @Test
    public void commentsAreAddedDeletedAndReported() throws Exception {
        String omar = ForumSteps.user("Omar");
        String sara = ForumSteps.user("Sara");
        String forumId = topicBy(omar, "Coffee " + tag, "Omar likes tea");
        HomeActivity home = forumTab(sara);
        RecyclerView general = page(home, ForumGeneralFragment.class).requireView().findViewById(R.id.rvGeneralForum);
        waitUntil("the topic", () -> general.getAdapter().getItemCount() > 0);
        // The new topic is expected at the top of the general list.
        assertEquals("Coffee " + tag, texts(general, R.id.tvForumTitle).get(0));

        click(shown(general, 0).findViewById(R.id.card));
        Intent toDetail = nextStarted(home);
        TopicDetailActivity detail = open(TopicDetailActivity.class, toDetail);
        RecyclerView detailComments = detail.findViewById(R.id.rvComments);
        waitUntil("the comments", () -> texts(detailComments, R.id.txtPersonComment).equals(List.of("Omar likes tea")));
        click(detail.findViewById(R.id.btnComment));
        // The comment button opens a plain Dialog, read here as the newest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edtMessage)).setText("Sara likes coffee");
        click(dialog.findViewById(R.id.btnSend));
        waitUntil("my comment", () -> texts(detailComments, R.id.txtPersonComment)
                .equals(List.of("Omar likes tea", "Sara likes coffee")));
        // Read as the topic's author, the backend lists both comments in the order they were
        // written.
        assertEquals(List.of("Omar likes tea", "Sara likes coffee"), comments(omar, forumId));
        // Going back sets the detail screen's result. It is passed to home with no data, and the
        // list is then read again.
        detail.onBackPressed();
        shadowOf(home).receiveResult(toDetail, shadowOf(detail).getResultCode(), null);

        waitUntil("the topic again", () -> general.getAdapter().getItemCount() > 0
                && texts(general, R.id.tvForumTitle).get(0).equals("Coffee " + tag));
        // rvOtherComment is the comment preview inside the topic row. Tapping its first row opens
        // CommentListActivity.
        RecyclerView firstComment = shown(general, 0).findViewById(R.id.rvOtherComment);
        click(shown(firstComment, 0));
        CommentListActivity list = open(CommentListActivity.class, nextStarted(home));
        RecyclerView rows = list.findViewById(R.id.rvComments);
        waitUntil("all comments", () -> texts(rows, R.id.txtPersonComment).size() == 2);
        type(list, R.id.edtComment, "Sara again");
        click(list.findViewById(R.id.imgSend));
        waitUntil("three comments", () -> texts(rows, R.id.txtPersonComment)
                .equals(List.of("Omar likes tea", "Sara likes coffee", "Sara again")));

        // For the user's own comment, the menu hides Report and offers Delete, which asks for
        // confirmation.
        View mine = commentMenu(list, shown(rows, 2));
        assertEquals(View.GONE, mine.findViewById(R.id.btnReportComment).getVisibility());
        click(mine.findViewById(R.id.btnDeleteComment));
        positive();
        waitUntil("my comment deleted", () -> texts(rows, R.id.txtPersonComment)
                .equals(List.of("Omar likes tea", "Sara likes coffee")));
        // After the delete, the backend lists the two earlier comments again.
        assertEquals(List.of("Omar likes tea", "Sara likes coffee"), comments(omar, forumId));

        // For another user's comment, Delete is hidden. Reporting it (after confirming) hides it
        // from this user's list and shows a toast, yet the backend still gives the author both
        // comments.
        View omars = commentMenu(list, shown(rows, 0));
        assertEquals(View.GONE, omars.findViewById(R.id.btnDeleteComment).getVisibility());
        click(omars.findViewById(R.id.btnReportComment));
        positive();
        waitUntil("the reported comment hidden", () -> texts(rows, R.id.txtPersonComment)
                .equals(List.of("Sara likes coffee")));
        assertEquals("Comment reported", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Omar likes tea", "Sara likes coffee"), comments(omar, forumId));
    }

    @Test
    public void theCommentListLoadsTheNextPageAtItsEnd() throws Exception {
        String omar = ForumSteps.user("Omar");
        String sara = ForumSteps.user("Sara");
        String forumId = topicBy(omar, "Books " + tag, "Comment 1");
        // Twenty more comments make 21, one more than a first page of 20.
        for (int i = 2; i <= 21; i++) {
            call("POST", "api/user/v1/commentForum", omar, Map.of("forumId", forumId, "comment", "Comment " + i));
        }
        HomeActivity home = forumTab(sara);
        RecyclerView general = page(home, ForumGeneralFragment.class).requireView().findViewById(R.id.rvGeneralForum);
        waitUntil("the topic", () -> general.getAdapter().getItemCount() > 0);
        assertEquals("Books " + tag, texts(general, R.id.tvForumTitle).get(0));
        click(shown(shown(general, 0).findViewById(R.id.rvOtherComment), 0));
        CommentListActivity list = open(CommentListActivity.class, nextStarted(home));
        RecyclerView rows = list.findViewById(R.id.rvComments);
        waitUntil("the first page", () -> rows.getAdapter().getItemCount() == 20);
        waitUntil("the second page", () -> {
            rows.scrollBy(0, 200);
            // Scrolling repeats until the 21st comment is loaded.
            return rows.getAdapter().getItemCount() == 21;
        });
        List<String> texts = texts(rows, R.id.txtPersonComment);
        // Comments are listed oldest first: index 0 is Comment 1, 19 is Comment 20 and 20 is
        // Comment 21.
        assertEquals(List.of("Comment 1", "Comment 20", "Comment 21"), List.of(texts.get(0), texts.get(19), texts.get(20)));
    }

    private static int icon(View row) {
        // The resource id the reaction image's drawable was made from, read through Robolectric's
        // drawable shadow.
        return shadowOf(((ImageView) row.findViewById(R.id.imgCommentReaction)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void reactionsAreCountedAndListed() throws Exception {
        String omar = ForumSteps.user("Omar");
        String sara = ForumSteps.user("Sara");
        String forumId = topicBy(omar, "Tea " + tag, "Green tea");
        // The author reacts with reactionId 2 through the API, so the topic shows one reaction
        // when the second user opens the forum.
        call("POST", "api/user/v1/reactForum", omar, Map.of("forumId", forumId, "reactionId", "2"));
        HomeActivity home = forumTab(sara);
        RecyclerView general = page(home, ForumGeneralFragment.class).requireView().findViewById(R.id.rvGeneralForum);
        waitUntil("the topic", () -> general.getAdapter().getItemCount() > 0);
        View row = shown(general, 0);
        assertEquals("1", ((TextView) row.findViewById(R.id.tvTotalReaction)).getText().toString());

        // Picking index 2 on the row's button adds a second reaction. The backend then reports
        // totalReaction 2 and selfReaction 3.
        react(row.findViewById(R.id.btnLike), 2);
        // holds turns the backend call's checked exception into a RuntimeException, so the call
        // fits inside waitUntil's condition.
        waitUntil("my reaction counted", () -> holds(() -> topic(sara, "Tea " + tag).get("totalReaction").getAsInt() == 2));
        JsonObject tea = topic(sara, "Tea " + tag);
        assertEquals(3, tea.get("selfReaction").getAsInt());
        assertEquals("2", texts(general, R.id.tvTotalReaction).get(0));

        click(shown(general, 0).findViewById(R.id.card));
        TopicDetailActivity detail = open(TopicDetailActivity.class, nextStarted(home));
        // Picking index 1 in the detail screen replaces this user's reaction with 2, and the total
        // stays at 2.
        react(detail.findViewById(R.id.btnLike), 1);
        waitUntil("my reaction changed", () -> holds(() -> topic(sara, "Tea " + tag).get("selfReaction").getAsInt() == 2));
        assertEquals(2, topic(sara, "Tea " + tag).get("totalReaction").getAsInt());
        assertEquals("2", ((TextView) detail.findViewById(R.id.tvTotalReaction)).getText().toString());

        RecyclerView comments = detail.findViewById(R.id.rvComments);
        waitUntil("the comment", () -> comments.getAdapter().getItemCount() == 1);
        react(shown(comments, 0).findViewById(R.id.btnReaction), 0);
        // The comment reaction is checked as the author: the first comment's totalReactionComment
        // reaches 1.
        waitUntil("the comment reaction counted", () -> holds(() -> topic(omar, "Tea " + tag)
                .getAsJsonArray("totalComment").get(0).getAsJsonObject().get("totalReactionComment").getAsInt() == 1));
        assertEquals("1", texts(comments, R.id.tvTotalReaction).get(0));

        // Tapping the reaction area opens the list of who reacted. Both users show the love icon,
        // since both now hold reaction 2, with the author listed first.
        click(detail.findViewById(R.id.reactionLayout));
        ReactionListActivity who = open(ReactionListActivity.class, nextStarted(detail));
        RecyclerView people = who.findViewById(R.id.rvComments);
        waitUntil("who reacted", () -> people.getAdapter() != null && people.getAdapter().getItemCount() == 2);
        assertEquals(List.of(ForumSteps.userName(omar), ForumSteps.userName(sara)), texts(people, R.id.txtName));
        assertEquals(R.drawable.ic_fb_love, icon(shown(people, 0)));
        assertEquals(R.drawable.ic_fb_love, icon(shown(people, 1)));

        // The comment's reaction list shows only the second user, with the like icon that index 0
        // gives.
        click(shown(comments, 0).findViewById(R.id.reactionLayout));
        CommentReactionListActivity onComment = open(CommentReactionListActivity.class, nextStarted(detail));
        RecyclerView commenters = onComment.findViewById(R.id.rvComments);
        waitUntil("who reacted to the comment", () -> commenters.getAdapter() != null
                && commenters.getAdapter().getItemCount() == 1);
        assertEquals(List.of(ForumSteps.userName(sara)), texts(commenters, R.id.txtName));
        assertEquals(R.drawable.ic_fb_like, icon(shown(commenters, 0)));
    }
}
