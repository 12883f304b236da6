// Stand-in for hb.xvideoplayer (MxVideoPlayerWidget): a VideoView with media controls, a title and a back control.
package hb.xvideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MxVideoPlayerWidget extends FrameLayout {

    public interface VideoListener {
        /** The player's back control was tapped. */
        void onBackButton();
    }

    private final VideoView videoView;
    private final TextView titleView;
    private VideoListener listener;

    public MxVideoPlayerWidget(@NonNull Context context) {
        this(context, null);
    }

    public MxVideoPlayerWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        MediaController controller = new MediaController(context);
        controller.setAnchorView(this);
        videoView.setMediaController(controller);

        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(padding * 4, padding, padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        TextView back = new TextView(context);
        back.setText("\u2190");
        back.setTextColor(Color.WHITE);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        back.setPadding(padding, padding, padding, padding);
        back.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBackButton();
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    /** Plays url at once; screen is the layout mode (only the in-place one here), title shows at the top. */
    public void autoStartPlay(String url, int screen, VideoListener listener, String title) {
        this.listener = listener;
        titleView.setText(title);
        videoView.setVideoURI(Uri.parse(url));
        videoView.setOnPreparedListener(player -> videoView.start());
    }

    /** Stops playback and frees the player. */
    public void release() {
        videoView.stopPlayback();
    }
}
