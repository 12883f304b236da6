/*
 * Tests the forum's "general" and "my topics" lists against the backend: filtering by category
 * through FilterForumActivity, loading the next page on scroll, and a page that arrives while a
 * comment is started. Topics are posted through the API, and each title ends with a random tag so
 * topics from other runs can be told apart. The lists are read with texts, which binds every
 * adapter position into a fresh holder and so also sees rows that are off screen. The category
 * filter is kept in SharedPrefUtil as a JSON array string of category ids. The first test sets it
 * through the filter screen; the others write it directly before the forum tab is opened.
 */
package com.app.maktoub.forum;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.open;
import static com.app.maktoub.TestApp.waitUntil;
import static com.app.maktoub.forum.ForumSteps.categoryId;
import static com.app.maktoub.forum.ForumSteps.forum;
import static com.app.maktoub.forum.ForumSteps.forumTab;
import static com.app.maktoub.forum.ForumSteps.page;
import static com.app.maktoub.forum.ForumSteps.post;
import static com.app.maktoub.forum.ForumSteps.shown;
import static com.app.maktoub.forum.ForumSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.FilterForumActivity;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.fragment.forum.ForumGeneralFragment;
import com.app.maktoub.ui.fragment.forum.ForumMyTopicFragment;
import com.app.maktoub.utils.SharedPrefUtil;

import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The general topics of the chosen categories, paged, and my own topics. */
@RunWith(RobolectricTestRunner.class)
public class ForumListTest {
    /**
     * Six characters of a random UUID. JUnit makes a new instance for each test, so each test gets
     * its own tag.
     */
    private final String tag = UUID.randomUUID().toString().substring(0, 6);

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
    }

    @Test
    public void generalTopicsByChosenCategoryAndMine() throws Exception {
        String omar = ForumSteps.user("Omar");
        String sara = ForumSteps.user("Sara");
        // Posted oldest to newest. The list below expects the reverse order, the newest first.
        post(omar, "Family", "Family talk " + tag);
        post(sara, "Travel", "My trip " + tag);
        post(sara, "Health", "My health " + tag);
        post(omar, "Travel", "Their trip " + tag);
        // The lists are viewed as the second poster, so "my topics" holds just her two topics.
        HomeActivity home = forumTab(sara);
        RecyclerView general = page(home, ForumGeneralFragment.class).requireView().findViewById(R.id.rvGeneralForum);
        RecyclerView mine = page(home, ForumMyTopicFragment.class).requireView().findViewById(R.id.rvMyTopic);
        // At least four items, because the general list may also hold other topics. Only the first
        // four are compared.
        waitUntil("the general topics", () -> general.getAdapter().getItemCount() >= 4);
        assertEquals(List.of("Their trip " + tag, "My health " + tag, "My trip " + tag, "Family talk " + tag),
                texts(general, R.id.tvForumTitle).subList(0, 4));
        waitUntil("my topics", () -> texts(mine, R.id.tvForumTitle).equals(List.of("My health " + tag, "My trip " + tag)));

        click(forum(home).requireView().findViewById(R.id.btnFilter));
        // The filter tap starts FilterForumActivity. nextStarted captures its intent, and the
        // activity is then opened separately.
        Intent toFilter = nextStarted(home);
        FilterForumActivity filter = open(FilterForumActivity.class, toFilter);
        RecyclerView categories = filter.findViewById(R.id.rvInterested);
        // The filter screen is expected to list six categories.
        waitUntil("the categories", () -> categories.getAdapter().getItemCount() == 6);
        // Travel's position comes from its label. shown scrolls that row onto the screen before
        // its checkbox is tapped.
        click(shown(categories, texts(categories, R.id.txtSkill).indexOf("Travel")).findViewById(R.id.checkWhole));
        click(filter.findViewById(R.id.btnApply));
        // Robolectric does not return the filter's result on its own, so the result code and
        // intent are handed to home with receiveResult.
        shadowOf(home).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());

        // The badge counts the chosen categories, here one.
        assertEquals("1", ((TextView) forum(home).requireView().findViewById(R.id.filterCount)).getText().toString());
        // After filtering, the two travel topics lead the list, newest first, and the family topic
        // is gone.
        waitUntil("the travel topics", () -> texts(general, R.id.tvForumTitle).subList(0, 2)
                .equals(List.of("Their trip " + tag, "My trip " + tag)));
        assertFalse(texts(general, R.id.tvForumTitle).contains("Family talk " + tag));
        waitUntil("my travel topic", () -> texts(mine, R.id.tvForumTitle).equals(List.of("My trip " + tag)));
        // The saved filter is a JSON array with the single Travel id, for example ["<id>"].
        assertEquals("[\"" + categoryId("Travel") + "\"]",
                SharedPrefUtil.Companion.getInstance(RuntimeEnvironment.getApplication()).getForumFilter());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        String omar = ForumSteps.user("Omar");
        String sara = ForumSteps.user("Sara");
        // Twelve posts in one category. A first page of ten shows Job 12 down to Job 3, so index 9
        // is "Job 3" and the second page adds Job 2 and Job 1.
        for (int i = 1; i <= 12; i++) {
            post(omar, "Career", "Job " + i + " " + tag);
        }
        // Only this category is listed, so the first page holds exactly ten items.
        SharedPrefUtil.Companion.getInstance(RuntimeEnvironment.getApplication())
                .setForumFilter("[\"" + categoryId("Career") + "\"]");
        HomeActivity home = forumTab(sara);
        RecyclerView general = page(home, ForumGeneralFragment.class).requireView().findViewById(R.id.rvGeneralForum);
        waitUntil("the first page", () -> general.getAdapter().getItemCount() == 10);
        assertEquals("Job 3 " + tag, texts(general, R.id.tvForumTitle).get(9));

        waitUntil("the second page", () -> {
            // Each poll scrolls another 200 pixels, which keeps the list at its end until the
            // adapter holds twelve items.
            general.scrollBy(0, 200);
            return general.getAdapter().getItemCount() >= 12;
        });
        List<String> titles = texts(general, R.id.tvForumTitle);
        assertEquals(List.of("Job 2 " + tag, "Job 1 " + tag), titles.subList(10, 12));
        // No title may repeat, so a page appended twice fails here.
        assertEquals(titles.size(), titles.stream().distinct().count());
    }

    @Test
    public void aPageThatArrivesWhileACommentIsWrittenIsAddedToTheList() throws Exception {
        String omar = ForumSteps.user("Omar");
        for (int i = 1; i <= 12; i++) {
            post(omar, "Other", "Match " + i + " " + tag);
        }
        SharedPrefUtil.Companion.getInstance(RuntimeEnvironment.getApplication())
                .setForumFilter("[\"" + categoryId("Other") + "\"]");
        HomeActivity home = forumTab(ForumSteps.user("Sara"));
        RecyclerView general = page(home, ForumGeneralFragment.class).requireView().findViewById(R.id.rvGeneralForum);
        waitUntil("the first page", () -> general.getAdapter().getItemCount() == 10);
        // A one-slot counter the anonymous observer can add to; it counts only items reported as
        // inserted after the first page.
        int[] inserted = {0};
        general.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] += count;
            }
        });
        View loading = page(home, ForumGeneralFragment.class).requireView().findViewById(R.id.progress_bar);
        // Scrolling stops once the progress bar shows, which means the next page has been asked
        // for but not yet added.
        waitUntil("the next page asked for", () -> {
            general.scrollBy(0, 200);
            return loading.getVisibility() == View.VISIBLE;
        });
        // The comment button is tapped while that request is pending.
        click(general.getChildAt(0).findViewById(R.id.btnComment));
        waitUntil("the second page", () -> general.getAdapter().getItemCount() > 10);
        // Every item past ten must come through onItemRangeInserted. A page added with a
        // whole-list change notification would leave the count at zero and fail.
        assertEquals(general.getAdapter().getItemCount() - 10, inserted[0]);
    }
}
