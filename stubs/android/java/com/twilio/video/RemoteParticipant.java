// Stand-in for Twilio Video: another participant of the room.
package com.twilio.video;

public class RemoteParticipant {

    private final String identity;

    RemoteParticipant(String identity) {
        this.identity = identity;
    }

    public String getIdentity() {
        return identity;
    }
}
