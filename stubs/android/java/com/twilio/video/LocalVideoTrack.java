// Stand-in for Twilio Video: the camera track (no video is captured, drawn or sent).
package com.twilio.video;

import android.content.Context;

public class LocalVideoTrack {

    private boolean enabled;
    private boolean released;

    private LocalVideoTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public static LocalVideoTrack create(Context context, boolean enabled, VideoCapturer capturer) {
        return new LocalVideoTrack(enabled);
    }

    public boolean isEnabled() {
        return enabled && !released;
    }

    public void enable(boolean enabled) {
        this.enabled = enabled;
    }

    /** No frames are drawn into the sink. */
    public void addSink(VideoSink sink) {
    }

    public void removeSink(VideoSink sink) {
    }

    public void release() {
        released = true;
    }
}
