// Stand-in for Twilio Video: a room kept by the backend on this machine. Joining, leaving and
// the participant list go over HTTP to the URL in the system property app.api.url:
//   POST video/rooms/{room}/join  {"identity": id}  -> {"room": room, "participants": [ids]}
//   POST video/rooms/{room}/leave {"identity": id}  -> same
//   GET  video/rooms/{room}?identity=id              -> same (polled about once a second)
// The identity comes from the access token: base64url(JSON {"identity","room"}) + "." + random.
// Listener calls are made on the main thread.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Reads the identity and room name from the token, joins over HTTP on one worker thread, then
 * polls the member list and turns each answer into participant events on the main thread, where
 * the ended flag, list changes and listener calls are all handled. Unlike the SDK, no media flows,
 * and the listener has no reconnection or recording callbacks.
 */
public class Room {

    public interface Listener {
        void onConnected(@NonNull Room room);

        void onConnectFailure(@NonNull Room room, @NonNull TwilioException twilioException);

        /** twilioException is null when the app disconnected. */
        void onDisconnected(@NonNull Room room, @Nullable TwilioException twilioException);

        void onParticipantConnected(@NonNull Room room, @NonNull RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(@NonNull Room room, @NonNull RemoteParticipant remoteParticipant);
    }

    private static final long POLL_MILLIS = 1000;

    private final String accessToken;
    private final Listener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    private final List<RemoteParticipant> remoteParticipants = new ArrayList<>();
    private volatile String name;
    // This device's identity, from the access token.
    private volatile String self;
    private LocalParticipant localParticipant;
    // Touched on the main thread only.
    private boolean ended;

    Room(ConnectOptions options, Listener listener) {
        this.accessToken = options.accessToken;
        this.name = options.roomName;
        this.listener = listener;
    }

    @NonNull
    public String getName() {
        return name != null ? name : "";
    }

    /** Null until onConnected. */
    @Nullable
    public LocalParticipant getLocalParticipant() {
        return localParticipant;
    }

    @NonNull
    public List<RemoteParticipant> getRemoteParticipants() {
        return Collections.unmodifiableList(new ArrayList<>(remoteParticipants));
    }

    /** Leaves the room; onDisconnected follows with a null exception. Call on the main thread. */
    public void disconnect() {
        if (ended) {
            return;
        }
        ended = true;
        String leaving = self;
        worker.execute(() -> {
            try {
                if (leaving != null) {
                    call("POST", "/leave", leaving);
                }
            } catch (IOException | JSONException ignored) {
                // The backend drops a participant that stops polling.
            }
            main.post(() -> listener.onDisconnected(this, null));
        });
        worker.shutdown();
    }

    void connect() {
        try {
            // Only the part before the first dot is decoded, as JSON, while the SDK expects a
            // Twilio JWT; a token with no dot or with bad JSON ends in 20101 through
            // onConnectFailure.
            String payload = accessToken.substring(0, accessToken.indexOf('.'));
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8));
            self = claims.getString("identity");
            if (name == null) {
                name = claims.getString("room");
            }
        } catch (RuntimeException | JSONException e) {
            fail(new TwilioException(20101, "Invalid Access Token"));
            return;
        }
        if (System.getProperty("app.api.url") == null) {
            fail(new TwilioException(53000, "Signaling connection error: app.api.url is not set"));
            return;
        }
        worker.execute(() -> {
            try {
                List<String> present = call("POST", "/join", self);
                main.post(() -> {
                    if (ended) {
                        return;
                    }
                    localParticipant = new LocalParticipant(self);
                    for (String other : present) {
                        if (!other.equals(self)) {
                            remoteParticipants.add(new RemoteParticipant(other));
                        }
                    }
                    listener.onConnected(this);
                });
                if (!worker.isShutdown()) {
                    // Arrivals and departures are seen only through these polls, so they reach the
                    // listener up to a second plus one request late, while the SDK reports them as
                    // the server signals them.
                    worker.scheduleWithFixedDelay(this::poll, POLL_MILLIS, POLL_MILLIS, TimeUnit.MILLISECONDS);
                }
            } catch (IOException | JSONException e) {
                fail(new TwilioException(53000, "Signaling connection error: " + e.getMessage()));
            }
        });
    }

    private void fail(TwilioException error) {
        main.post(() -> {
            if (!ended) {
                ended = true;
                listener.onConnectFailure(this, error);
            }
        });
        worker.shutdown();
    }

    private void poll() {
        List<String> present;
        try {
            present = call("GET", "", self);
        } catch (IOException | JSONException e) {
            // Any failed poll, even a single timed-out request, ends the room at once with 53001,
            // whereas the SDK first tries to reconnect and reports onReconnecting.
            main.post(() -> {
                if (!ended) {
                    ended = true;
                    listener.onDisconnected(this, new TwilioException(53001, "Signaling connection disconnected"));
                }
            });
            worker.shutdown();
            return;
        }
        main.post(() -> update(present));
    }

    /** Reports who came and who left since the last answer. */
    private void update(List<String> present) {
        if (ended) {
            return;
        }
        Set<String> now = new LinkedHashSet<>(present);
        now.remove(self);
        for (RemoteParticipant participant : new ArrayList<>(remoteParticipants)) {
            if (!now.remove(participant.getIdentity())) {
                remoteParticipants.remove(participant);
                listener.onParticipantDisconnected(this, participant);
            }
        }
        for (String arrived : now) {
            RemoteParticipant participant = new RemoteParticipant(arrived);
            remoteParticipants.add(participant);
            listener.onParticipantConnected(this, participant);
        }
    }

    /** One request to the backend's room; answers the identities in the room. */
    private List<String> call(String method, String action, String who) throws IOException, JSONException {
        String base = System.getProperty("app.api.url");
        String path = "video/rooms/" + encode(getName()) + action;
        if (method.equals("GET")) {
            path += "?identity=" + encode(who);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod(method);
            if (method.equals("POST")) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(new JSONObject().put("identity", who).toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status + " from " + method + " " + path);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            JSONArray participants = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8))
                    .getJSONArray("participants");
            List<String> identities = new ArrayList<>();
            for (int i = 0; i < participants.length(); i++) {
                identities.add(participants.getString(i));
            }
            return identities;
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String text) throws IOException {
        return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
    }
}
