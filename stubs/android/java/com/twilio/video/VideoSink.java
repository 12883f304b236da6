// Stand-in for Twilio Video: where a video track's frames go.
package com.twilio.video;

public interface VideoSink {
}
