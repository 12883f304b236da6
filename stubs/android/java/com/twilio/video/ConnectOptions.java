// Stand-in for Twilio Video: what Video.connect needs.
package com.twilio.video;

import java.util.List;

public class ConnectOptions {

    final String accessToken;
    final String roomName;

    private ConnectOptions(Builder builder) {
        accessToken = builder.accessToken;
        roomName = builder.roomName;
    }

    public static class Builder {
        private final String accessToken;
        private String roomName;

        public Builder(String accessToken) {
            this.accessToken = accessToken;
        }

        /** Without it, the room named in the access token is joined. */
        public Builder roomName(String roomName) {
            this.roomName = roomName;
            return this;
        }

        /** Accepted for the call screens; the stand-in carries no media. */
        public Builder audioTracks(List<LocalAudioTrack> audioTracks) {
            return this;
        }

        /** Accepted for the call screens; the stand-in carries no media. */
        public Builder videoTracks(List<LocalVideoTrack> videoTracks) {
            return this;
        }

        public ConnectOptions build() {
            return new ConnectOptions(this);
        }
    }
}
