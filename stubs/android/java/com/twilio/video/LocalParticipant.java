// Stand-in for Twilio Video: this device in a room.
package com.twilio.video;

public class LocalParticipant {

    private final String identity;

    LocalParticipant(String identity) {
        this.identity = identity;
    }

    public String getIdentity() {
        return identity;
    }
}
