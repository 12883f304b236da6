/*
 * Drives the forum screens under Robolectric as a signed-in user: posting a topic with an attached
 * picture, editing and deleting it, checking what the post form rejects, editing in French, and
 * reporting someone else's topic. Each step captures the intent the current screen started with
 * nextStarted and opens it as the next activity. Once a screen finishes, its result code is passed
 * back by hand with receiveResult to the activity that started it, since that is what these tests
 * rely on to refresh the lists. Every check looks at two places: the titles shown in a
 * RecyclerView, and the topic data read back through ForumSteps for a given user.
 */
package com.app.maktoub.forum;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.open;
import static com.app.maktoub.TestApp.type;
import static com.app.maktoub.TestApp.waitUntil;
import static com.app.maktoub.forum.ForumSteps.forumTab;
import static com.app.maktoub.forum.ForumSteps.page;
import static com.app.maktoub.forum.ForumSteps.positive;
import static com.app.maktoub.forum.ForumSteps.post;
import static com.app.maktoub.forum.ForumSteps.shown;
import static com.app.maktoub.forum.ForumSteps.texts;
import static com.app.maktoub.forum.ForumSteps.topics;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.EditTopicActivity;
import com.app.maktoub.ui.activity.HomeActivity;
import com.app.maktoub.ui.activity.PostTopicActivity;
import com.app.maktoub.ui.activity.TopicDetailActivity;
import com.app.maktoub.ui.fragment.forum.ForumGeneralFragment;
import com.app.maktoub.ui.fragment.forum.ForumMyTopicFragment;
import com.app.maktoub.utils.SharedPrefUtil;
import com.google.gson.JsonObject;
import com.lassi.data.media.MiMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Posting a topic with a picture, editing, deleting and reporting one. */
@RunWith(RobolectricTestRunner.class)
public class TopicPostTest {
    /**
     * First six characters of a random UUID, added to every title so one run's topics differ from
     * another's, for example "Sleep 3f2a9c". JUnit 4 builds a new instance for each test method,
     * so each test gets its own tag.
     */
    private final String tag = UUID.randomUUID().toString().substring(0, 6);

    @Before
    public void fresh() throws Exception {
        // Runs before every test, so each test starts from the state TestApp.fresh sets up; the
        // empty-list assertions below depend on that.
        TestApp.fresh();
    }

    /**
     * Selects the spinner entry whose text equals the given category. The loop has no break, so if
     * the text appears twice the last match wins. If it never appears, the selection stays where
     * it was and the final wait is never met.
     */
    private static void choose(Activity screen, String category) throws InterruptedException {
        Spinner spinner = screen.findViewById(R.id.spinnerCategory);
        // Waits until the adapter is set and holds seven entries, so the loop below scans the full
        // list rather than one that is still filling.
        waitUntil("the categories", () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 7);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).equals(category)) {
                spinner.setSelection(i);
            }
        }
        // Confirms the selection took effect before the caller types or posts; this compares the
        // selected item's own equals with the category string.
        waitUntil("the category chosen", () -> spinner.getSelectedItem().equals(category));
    }

    @Test
    public void postWithPictureThenEditAndDelete() throws Exception {
        String sara = ForumSteps.user("Sara");
        HomeActivity home = forumTab(sara);
        // Looked up once and reused in the lambdas below, which poll this same list after each
        // round trip through the other screens.
        RecyclerView mine = page(home, ForumMyTopicFragment.class).requireView().findViewById(R.id.rvMyTopic);

        click(page(home, ForumMyTopicFragment.class).requireView().findViewById(R.id.btnCreateTopic));
        // The intent is kept so the post screen's result can later be routed back to home against
        // this same request.
        Intent toPost = nextStarted(home);
        PostTopicActivity post = open(PostTopicActivity.class, toPost);
        choose(post, "Health");
        type(post, R.id.edtTitle, "Sleep " + tag);
        type(post, R.id.edtComment, "How long do you sleep?");
        post.findViewById(R.id.rbMale).performClick();
        // Permissions are granted before the attachment tap, so the flow goes straight on to the
        // dialog and the picker launch that the next three steps expect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(post.findViewById(R.id.attachment_layout));
        positive();
        Intent toPicker = nextStarted(post);
        // Writes a small file into the app cache and hands it back as the picker's RESULT_OK
        // result under "selected_media", as a list with one MiMedia. The same bytes are compared
        // against the server's copy further down.
        File picture = new File(post.getCacheDir(), "sleep.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        ArrayList<MiMedia> picked = new ArrayList<>(List.of(new MiMedia(picture.getPath())));
        shadowOf(post).receiveResult(toPicker, Activity.RESULT_OK, new Intent().putExtra("selected_media", picked));
        click(post.findViewById(R.id.btnPostTopic));
        // Posting runs off the click, so the test polls until the screen finishes. Only then is
        // its result code final and ready to hand to home.
        waitUntil("the topic posted", post::isFinishing);
        shadowOf(home).receiveResult(toPost, shadowOf(post).getResultCode(), null);

        waitUntil("my new topic", () -> texts(mine, R.id.tvForumTitle).equals(List.of("Sleep " + tag)));
        // Sara has exactly one topic at this point, so element 0 is the one just posted.
        JsonObject topic = topics(sara, "getMyTopic", "").get(0);
        assertEquals("Health", topic.get("category").getAsString());
        assertEquals("male", topic.get("canView").getAsString());
        assertEquals("image", topic.get("mediaType").getAsString());
        // Downloads the URL the server stored as forumMedia and checks that it returns exactly the
        // bytes that were attached. try-with-resources closes the response.
        try (Response media = new OkHttpClient().newCall(new Request.Builder()
                .url(topic.get("forumMedia").getAsString()).build()).execute()) {
            assertArrayEquals(bytes, media.body().bytes());
        }

        click(shown(mine, 0).findViewById(R.id.card));
        Intent toDetail = nextStarted(home);
        TopicDetailActivity detail = open(TopicDetailActivity.class, toDetail);
        // The delete button shows for the owner; the report test checks that it is gone for
        // someone else.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnDeleteTopic).getVisibility());
        click(detail.findViewById(R.id.btnUpdateTopic));
        Intent toEdit = nextStarted(detail);
        EditTopicActivity edit = open(EditTopicActivity.class, toEdit);
        choose(edit, "Travel");
        type(edit, R.id.edtTitle, "Sleeping on trains " + tag);
        edit.findViewById(R.id.rbBoth).performClick();
        click(edit.findViewById(R.id.btnPostTopic));
        waitUntil("the topic saved", edit::isFinishing);
        // The results are passed back in order: edit to detail, after which detail has finished,
        // and then detail to home. Home only sees a result once detail has received the edit's
        // result.
        shadowOf(detail).receiveResult(toEdit, shadowOf(edit).getResultCode(), null);
        assertTrue(detail.isFinishing());
        shadowOf(home).receiveResult(toDetail, shadowOf(detail).getResultCode(), null);

        waitUntil("my edited topic", () -> texts(mine, R.id.tvForumTitle).equals(List.of("Sleeping on trains " + tag)));
        topic = topics(sara, "getMyTopic", "").get(0);
        assertEquals("Travel", topic.get("category").getAsString());
        assertEquals("both", topic.get("canView").getAsString());
        // The comment was never retyped during the edit, so it must be unchanged while title,
        // category and visibility changed.
        assertEquals("How long do you sleep?", topic.get("forumComment").getAsString());

        click(shown(mine, 0).findViewById(R.id.card));
        toDetail = nextStarted(home);
        detail = open(TopicDetailActivity.class, toDetail);
        click(detail.findViewById(R.id.btnDeleteTopic));
        positive();
        // detail is reassigned above, so it is not effectively final and cannot be captured by the
        // method reference; this copy can.
        TopicDetailActivity deleting = detail;
        waitUntil("the topic deleted", deleting::isFinishing);
        shadowOf(home).receiveResult(toDetail, shadowOf(detail).getResultCode(), null);
        waitUntil("no topics of mine", () -> mine.getAdapter().getItemCount() == 0);
        // Checks the server as well as the list, so an empty adapter alone cannot pass the test.
        assertTrue(topics(sara, "getMyTopic", "").isEmpty());
    }

    @Test
    public void aNewTopicNeedsACategoryAndAPicture() throws Exception {
        String sara = ForumSteps.user("Sara");
        HomeActivity home = forumTab(sara);
        click(page(home, ForumMyTopicFragment.class).requireView().findViewById(R.id.btnCreateTopic));
        PostTopicActivity post = open(PostTopicActivity.class, nextStarted(home));
        // "Select Category" must exist as a spinner entry for choose to find it; posting with it
        // selected is refused first, before the photo check.
        choose(post, "Select Category");
        type(post, R.id.edtTitle, "Empty " + tag);
        type(post, R.id.edtComment, "Nothing to see");
        click(post.findViewById(R.id.btnPostTopic));
        assertEquals("Please select a category", ShadowToast.getTextOfLatestToast());
        // With a real category chosen, the next refusal is the missing photo, because nothing was
        // attached.
        choose(post, "Career");
        click(post.findViewById(R.id.btnPostTopic));
        assertEquals("Please add a photo or video", ShadowToast.getTextOfLatestToast());
        // A condition that is true at once, used only for the wait step itself, so work queued by
        // the tap can run before checking that the screen stayed open and nothing reached the
        // server.
        waitUntil("a moment", () -> true);
        assertFalse(post.isFinishing());
        assertTrue(topics(sara, "getMyTopic", "").isEmpty());
    }

    @Test
    public void anEditInFrenchKeepsWhoMaySeeTheTopic() throws Exception {
        String omar = ForumSteps.user("Omar");
        String sara = ForumSteps.user("Sara");
        post(sara, "Travel", "Voyage " + tag);
        // The language is set before the home screen opens, so every screen opened afterwards uses
        // French.
        SharedPrefUtil.Companion.getInstance(RuntimeEnvironment.getApplication()).setLanguageCode("fr");
        HomeActivity home = forumTab(sara);
        RecyclerView mine = page(home, ForumMyTopicFragment.class).requireView().findViewById(R.id.rvMyTopic);
        waitUntil("my topic", () -> texts(mine, R.id.tvForumTitle).equals(List.of("Voyage " + tag)));
        click(shown(mine, 0).findViewById(R.id.card));
        TopicDetailActivity detail = open(TopicDetailActivity.class, nextStarted(home));
        click(detail.findViewById(R.id.btnUpdateTopic));
        EditTopicActivity edit = open(EditTopicActivity.class, nextStarted(detail));
        choose(edit, "Travel");
        // The radio button's label is French, but the stored value checked at the end is still
        // "both".
        assertEquals("Les deux", ((RadioButton) edit.findViewById(R.id.rbBoth)).getText().toString());
        type(edit, R.id.edtTitle, "Voyage en train " + tag);
        click(edit.findViewById(R.id.btnPostTopic));
        waitUntil("the topic saved", edit::isFinishing);

        JsonObject topic = ForumSteps.topic(omar, "Voyage en train " + tag);
        // Omar reads the topic as another user. If he cannot see it, topic is null, and the
        // ternary turns that into a failed equality showing "hidden from others" instead of a
        // NullPointerException.
        assertEquals("both", topic == null ? "hidden from others" : topic.get("canView").getAsString());
    }

    @Test
    public void anotherUsersTopicCanBeReportedNotChanged() throws Exception {
        String omar = ForumSteps.user("Omar");
        String sara = ForumSteps.user("Sara");
        // Two topics by Omar; the second one posted, "Rude words", is expected at the top of
        // Sara's general list.
        post(omar, "Other", "Kind words " + tag);
        post(omar, "Other", "Rude words " + tag);
        HomeActivity home = forumTab(sara);
        RecyclerView general = page(home, ForumGeneralFragment.class).requireView().findViewById(R.id.rvGeneralForum);
        waitUntil("the general topics", () -> general.getAdapter().getItemCount() > 0);
        assertEquals("Rude words " + tag, texts(general, R.id.tvForumTitle).get(0));

        click(shown(general, 0).findViewById(R.id.card));
        Intent toDetail = nextStarted(home);
        TopicDetailActivity detail = open(TopicDetailActivity.class, toDetail);
        // Sara does not own this topic, so editing and deleting are hidden while reporting stays
        // available.
        assertEquals(View.GONE, detail.findViewById(R.id.btnUpdateTopic).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnDeleteTopic).getVisibility());
        click(detail.findViewById(R.id.btnReportForum));
        positive();
        waitUntil("the topic reported", detail::isFinishing);
        assertEquals("Topic reported", ShadowToast.getTextOfLatestToast());
        shadowOf(home).receiveResult(toDetail, shadowOf(detail).getResultCode(), null);

        // Waits until "Kind words" has moved to index 0, which means the reported topic no longer
        // heads the refreshed list.
        waitUntil("the list without the reported topic", () -> texts(general, R.id.tvForumTitle)
                .indexOf("Kind words " + tag) == 0);
        // The report hides the topic from Sara, who reported it, but Omar, who posted it, still
        // gets it back.
        assertTrue(ForumSteps.topic(sara, "Rude words " + tag) == null);
        assertFalse(ForumSteps.topic(omar, "Rude words " + tag) == null);
    }
}
