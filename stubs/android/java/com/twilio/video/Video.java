// Stand-in for Twilio Video: joins a room kept by the backend on this machine (see Room).
package com.twilio.video;

import android.content.Context;

public abstract class Video {

    public static Room connect(Context context, ConnectOptions options, Room.Listener listener) {
        Room room = new Room(options, listener);
        room.connect();
        return room;
    }
}
