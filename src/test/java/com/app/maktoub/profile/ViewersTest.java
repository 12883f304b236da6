/*
 * Uploads a small clip to the user's profile through the backend, then reads the profile details
 * for the expected values. In the app, the profile pager must hold two pages. Clicking the page
 * without a play icon must pass displayImage to FullImageActivity, which must end up with a
 * bitmap. Clicking the page with one must pass the first allImages url as video_url, which
 * VideoPlayerActivity gives to its VideoView.
 */
package com.app.maktoub.profile;

import static com.app.maktoub.TestApp.click;
import static com.app.maktoub.TestApp.nextStarted;
import static com.app.maktoub.TestApp.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.app.maktoub.R;
import com.app.maktoub.TestApp;
import com.app.maktoub.ui.activity.FullImageActivity;
import com.app.maktoub.ui.activity.ProfileActivity;
import com.app.maktoub.ui.activity.VideoPlayerActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** My pictures open full screen, my videos in the player. */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    @Before
    public void fresh() throws Exception {
        TestApp.fresh();
    }

    /** The page of the profile pager whose play icon shows (a video) or not (a picture). */
    private static View page(ViewGroup pager, boolean video) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if ((page.findViewById(R.id.icPlay).getVisibility() == View.VISIBLE) == video) {
                return page;
            }
        }
        throw new AssertionError("no such page");
    }

    @Test
    public void pictureAndVideoOpenInTheirViewers() throws Exception {
        JsonObject me = Profiles.completeUser("Maha");
        // The clip is sent under the form name "image" with file name clip.mp4, by PUT with the
        // user's token header.
        MultipartBody clip = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", "clip.mp4", RequestBody.create(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'})).build();
        Request upload = new Request.Builder().url(System.getProperty("app.api.url") + "api/user/v1/manageInfo")
                .header("token", Profiles.token(me)).put(clip).build();
        try (Response response = new OkHttpClient().newCall(upload).execute()) {
            assertEquals(200, response.code());
        }
        // Read after the upload and before the app opens, so the expected values are those the
        // backend holds for the clip.
        JsonObject data = TestApp.call("GET", "api/user/v1/getProfileDetails", Profiles.token(me), null).getAsJsonObject("data");
        ProfileActivity profile = Profiles.openProfile(Profiles.logIn(me));
        ViewGroup pager = profile.findViewById(R.id.viewPager);
        // Two pages: the display picture and the uploaded clip.
        TestApp.waitUntil("the pages", () -> pager.getChildCount() == 2);

        click(page(pager, false));
        Intent picture = nextStarted(profile);
        assertEquals(data.get("displayImage").getAsString(), picture.getStringExtra("image"));
        FullImageActivity full = open(FullImageActivity.class, picture);
        ImageView image = full.findViewById(R.id.imageView);
        // Glide shows nothing when a load fails: a bitmap here came from the backend.
        TestApp.waitUntil("the picture", () -> image.getDrawable() instanceof BitmapDrawable);

        click(page(pager, true));
        Intent video = nextStarted(profile);
        // The first allImages entry is taken to be the uploaded clip.
        String url = data.getAsJsonArray("allImages").get(0).getAsJsonObject().get("image").getAsString();
        assertEquals(url, video.getStringExtra("video_url"));
        VideoPlayerActivity player = open(VideoPlayerActivity.class, video);
        // The VideoView is the first child of the videoPlayer container, and Robolectric's shadow
        // reports the URI it was given.
        VideoView screen = (VideoView) ((ViewGroup) player.findViewById(R.id.videoPlayer)).getChildAt(0);
        assertEquals(url, shadowOf(screen).getVideoURIString());
    }
}
