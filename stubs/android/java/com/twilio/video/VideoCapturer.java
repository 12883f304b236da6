// Stand-in for Twilio Video: a source of video frames.
package com.twilio.video;

public interface VideoCapturer {
}
