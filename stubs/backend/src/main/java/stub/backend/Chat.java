// Stand-in for the app's Socket.IO chat server and the REST endpoints for chat, questions and calls.
package stub.backend;

import static stub.backend.Store.m;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import stub.backend.Http.Fail;
import stub.backend.Http.Req;
import stub.backend.Store.Message;
import stub.backend.Store.Question;
import stub.backend.Store.User;

final class Chat {

    static final int PAGE = 20;
    private final Store st;
    private final int httpPort;
    private SocketIOServer server;
    /** socket session -> logged-in user id */
    private final Map<UUID, String> sockets = new HashMap<>();
    /** socket session -> the user whose chat that socket has open (receiver_id of loggedIn) */
    private final Map<UUID, String> partners = new HashMap<>();
    /** pair key -> current call room */
    private final Map<String, String> calls = new HashMap<>();
    /** room -> identity -> last join or poll (ms) */
    private final Map<String, LinkedHashMap<String, Long>> rooms = new HashMap<>();

    Chat(Store st, int httpPort) {
        this.st = st;
        this.httpPort = httpPort;
    }

    void register(Http h) {
        h.route("GET", "chatuserlist", this::chatList);
        h.route("GET", "chathistory", this::history);
        h.route("POST", "imageChat", this::imageChat);
        h.route("GET", "clearChatHistory", this::clear);
        h.route("GET", "getQuestionList", this::questionList);
        h.route("POST", "createQuestion", this::createQuestion);
        h.route("POST", "submitAnswerQuestion", this::answer);
        h.route("GET", "twilioAccessToken", this::twilioToken);
        h.route("POST", "callDisconnect", this::callDisconnect);
        h.prefix("POST", "video/rooms/", this::roomChange);
        h.prefix("GET", "video/rooms/", this::roomChange);
        h.route("GET", "/fcm/messages", this::pushesFor);
    }

    // ---- socket ----

    @SuppressWarnings({"unchecked", "rawtypes"})
    void start(int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        // Closing with a reset leaves no TIME_WAIT on the port, so a restart can bind it at once.
        config.getSocketConfig().setReuseAddress(true);
        config.getSocketConfig().setSoLinger(0);
        server = new SocketIOServer(config);
        server.addEventListener("loggedIn", Map.class, (client, data, ack) -> loggedIn(client, (Map<String, Object>) data));
        server.addEventListener("loggedOut", Map.class, (client, data, ack) -> loggedOut(client));
        server.addEventListener("sendmessage", Map.class, (client, data, ack) -> send(client, (Map<String, Object>) data, false));
        server.addEventListener("submitAnswerSocket", Map.class, (client, data, ack) -> send(client, (Map<String, Object>) data, true));
        server.addDisconnectListener(this::loggedOut);
        server.start();
        st.chatListChanged = this::sendUserLists;
    }

    private static String str(Map<String, Object> data, String key) {
        Object v = data == null ? null : data.get(key);
        return v == null ? "" : String.valueOf(v).trim();
    }

    /** Maps the socket to user_id, marks the partner's messages read and sends the online list. */
    private void loggedIn(SocketIOClient client, Map<String, Object> data) {
        synchronized (st) {
            String userId = str(data, "user_id");
            if (!st.users.containsKey(userId)) return;
            sockets.put(client.getSessionId(), userId);
            st.users.get(userId).online = true;
            String partner = str(data, "receiver_id");
            partners.put(client.getSessionId(), partner);
            for (Message msg : st.messages) {
                if (msg.senderId.equals(partner) && msg.receiverId.equals(userId)) msg.status = "READ";
            }
            sendUserLists();
        }
    }

    private void loggedOut(SocketIOClient client) {
        synchronized (st) {
            partners.remove(client.getSessionId());
            String userId = sockets.remove(client.getSessionId());
            if (userId == null) return;
            if (!sockets.containsValue(userId) && st.users.containsKey(userId)) st.users.get(userId).online = false;
            sendUserLists();
        }
    }

    /**
     * updateUserList to every logged-in socket: its own {user_id, socketId} first, then the others.
     * Sent on log in and out and whenever a chat list changes.
     */
    private void sendUserLists() {
        for (SocketIOClient c : server.getAllClients()) {
            String self = sockets.get(c.getSessionId());
            if (self == null) continue;
            List<Object> list = new ArrayList<>();
            list.add(m("user_id", self, "socketId", c.getSessionId().toString()));
            sockets.forEach((id, user) -> {
                if (!id.equals(c.getSessionId())) list.add(m("user_id", user, "socketId", id.toString()));
            });
            c.sendEvent("updateUserList", list);
        }
    }

    /** Stores a message (or a question card) and emits `message` to both sides' sockets. */
    private void send(SocketIOClient client, Map<String, Object> data, boolean question) {
        synchronized (st) {
            User from = st.users.get(str(data, "senderId"));
            User to = st.users.get(str(data, "receiverId"));
            String socketUser = sockets.get(client.getSessionId());
            if (from == null || to == null || (socketUser != null && !socketUser.equals(from.id)) || st.blockedEither(from, to)) return;
            Message msg = new Message();
            msg.id = st.id();
            msg.senderId = from.id;
            msg.receiverId = to.id;
            msg.createdAt = Store.now();
            msg.message = str(data, "message");
            msg.messageType = question ? "Question" : str(data, "messageType").isEmpty() ? "text" : str(data, "messageType");
            if (question) {
                msg.questionId = str(data, "questionId");
                if (!st.questions.containsKey(msg.questionId)) return;
                msg.answerId = st.answers.getOrDefault(from.id, Map.of()).getOrDefault(msg.questionId, "");
            }
            for (Map.Entry<UUID, String> e : sockets.entrySet()) {
                if (e.getValue().equals(to.id) && from.id.equals(partners.get(e.getKey()))) msg.status = "READ";
            }
            st.messages.add(msg);
            st.notify(to, "chat_message", from.userName, msg.messageType.equals("text") ? msg.message : msg.messageType, from, null, null);
            Req r = new Req();
            r.host = hostOf(client);
            // A receiver who has this chat open reads it there; otherwise the message is pushed.
            if (msg.status.equals("UNREAD") && to.notificationStatus) {
                st.push(to, Map.of("type", "CHAT", "title", from.userName,
                        "body", msg.messageType.equals("text") ? msg.message : msg.messageType,
                        "senderId", from.id, "senderName", from.userName, "senderImage", r.url(from.displayImage),
                        "isProfileVerified", String.valueOf(from.profileVerified),
                        "imageUrl", msg.messageType.equals("image") ? msg.message : ""));
            }
            Map<String, Object> view = view(msg, r);
            for (SocketIOClient c : server.getAllClients()) {
                String u = sockets.get(c.getSessionId());
                if (from.id.equals(u) || to.id.equals(u)) c.sendEvent("message", view);
            }
        }
    }

    /** host:httpPort of the machine the socket client reached, for upload URLs. */
    private String hostOf(SocketIOClient client) {
        String host = client.getHandshakeData().getHttpHeaders().get("Host");
        if (host == null) host = "127.0.0.1";
        return host.replaceAll(":\\d+$", "") + ":" + httpPort;
    }

    private Map<String, Object> view(Message msg, Req r) {
        User from = st.users.get(msg.senderId);
        List<Object> questionData = new ArrayList<>();
        Question q = st.questions.get(msg.questionId);
        if (q != null) {
            List<Object> options = new ArrayList<>();
            for (String[] o : q.options) options.add(m("option", o[1], "_id", o[0]));
            questionData.add(m("question", q.question, "optionData", options));
        }
        return m("_id", msg.id, "createdAt", msg.createdAt, "status", msg.status, "hidden", new ArrayList<>(msg.hidden),
                "isEncrypted", false, "type", "chat", "senderId", msg.senderId, "receiverId", msg.receiverId,
                "message", msg.message, "messageType", msg.messageType,
                "senderImage", from == null ? "" : r.url(from.displayImage), "__v", 0,
                "answerId", msg.answerId, "questionData", questionData);
    }

    // ---- REST ----

    private static boolean between(Message msg, String a, String b) {
        return (msg.senderId.equals(a) && msg.receiverId.equals(b)) || (msg.senderId.equals(b) && msg.receiverId.equals(a));
    }

    /** My matches (not blocked) with the last message I can see, newest first. */
    private Object chatList(Req r) {
        User me = r.me();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, String> match : st.matches.entrySet()) {
            String[] ids = match.getKey().split("\\|");
            String otherId = ids[0].equals(me.id) ? ids[1] : ids[1].equals(me.id) ? ids[0] : null;
            User other = otherId == null ? null : st.users.get(otherId);
            if (other == null || st.blockedEither(me, other)) continue;
            Message last = null;
            int unread = 0;
            for (Message msg : st.messages) {
                if (!between(msg, me.id, other.id) || msg.hidden.contains(me.id)) continue;
                last = msg;
                if (msg.receiverId.equals(me.id) && msg.status.equals("UNREAD")) unread++;
            }
            rows.add(m("userimage", r.url(other.displayImage), "name", other.name, "thumbnail", r.url(other.displayImage),
                    "userName", other.userName, "unreadCount", unread, "verifyUserBadge", String.valueOf(other.profileVerified),
                    "lastMsg", last == null ? "" : last.message, "dateTime", last == null ? match.getValue() : last.createdAt,
                    "senderID", me.id, "receiverID", other.id, "messageType", last == null ? "" : last.messageType,
                    "isProfileVerified", other.profileVerified, "isAds", false));
        }
        rows.sort(Comparator.comparing((Map<String, Object> row) -> (String) row.get("dateTime")).reversed());
        return m("status", 200, "limit", PAGE, "data", m("result", People.page(rows, People.intParam(r.q("offset")), PAGE)));
    }

    private String partner(Req r) {
        User me = r.me();
        String a = r.required("senderId"), b = r.required("receiverId");
        if (!a.equals(me.id) && !b.equals(me.id)) throw new Fail(403, "Not your conversation");
        return a.equals(me.id) ? b : a;
    }

    private Object history(Req r) {
        String me = r.me().id, other = partner(r);
        List<Object> data = new ArrayList<>();
        for (Message msg : st.messages) {
            if (!between(msg, me, other) || msg.hidden.contains(me)) continue;
            if (msg.receiverId.equals(me)) msg.status = "READ";
            data.add(view(msg, r));
        }
        return m("status", "200", "message", "Chat history", "data", data);
    }

    private Object imageChat(Req r) throws Exception {
        User me = r.me();
        String name = st.saveFirst(r, null);
        if (name == null) throw new Fail(400, "An image is required");
        return m("status", 200, "data", m("timeStamp", Store.now(), "status", "UNREAD", "isEncrypted", false,
                "type", "image", "_id", st.id(), "senderId", me.id, "senderImage", r.url(name)));
    }

    /** Hides the conversation from the caller only. */
    private Object clear(Req r) {
        String me = r.me().id, other = partner(r);
        int n = 0;
        for (Message msg : st.messages) if (between(msg, me, other) && msg.hidden.add(me)) n++;
        return m("message", n + " messages cleared", "status", 200);
    }

    private Object questionList(Req r) {
        User me = r.me();
        Map<String, String> mine = st.answers.getOrDefault(me.id, Map.of());
        List<Object> data = new ArrayList<>();
        for (Question q : st.questions.values()) {
            if (!q.createdBy.isEmpty() && !q.createdBy.equals(me.id) && !q.chatWithId.equals(me.id)) continue;
            String chosen = mine.getOrDefault(q.id, "");
            List<Object> options = new ArrayList<>();
            int selected = -1;
            for (int i = 0; i < q.options.size(); i++) {
                String[] o = q.options.get(i);
                if (o[0].equals(chosen)) selected = i;
                options.add(m("option", o[1], "_id", o[0], "optionSelected", o[0].equals(chosen), "isQuestionAnswered", !chosen.isEmpty()));
            }
            data.add(m("_id", q.id, "question", q.question, "optionData", options, "optionSelected", selected,
                    "isQuestionAnswered", !chosen.isEmpty(), "optionId", chosen));
        }
        return m("status", 200, "message", "Questions", "data", data);
    }

    private Object createQuestion(Req r) {
        User me = r.me();
        String text = r.required("question");
        JsonElement opts = r.body.get("options");
        JsonArray options = opts == null ? new JsonArray() : opts.isJsonArray() ? opts.getAsJsonArray() : JsonParser.parseString(opts.getAsString()).getAsJsonArray();
        Question q = new Question();
        q.id = st.id();
        q.question = text;
        q.createdBy = me.id;
        q.chatWithId = r.s("chatWithId");
        for (JsonElement o : options) if (!o.getAsString().isBlank()) q.options.add(new String[]{st.id(), o.getAsString().trim()});
        if (q.options.size() < 2) throw new Fail(400, "At least two options are required");
        st.questions.put(q.id, q);
        return m("status", 200, "message", "Question created");
    }

    private Object answer(Req r) {
        User me = r.me();
        Question q = st.questions.get(r.required("questionId"));
        if (q == null) throw new Fail(404, "Question not found");
        String option = r.required("answerId");
        if (q.options.stream().noneMatch(o -> o[0].equals(option))) throw new Fail(400, "Not an option of this question");
        st.answers.computeIfAbsent(me.id, k -> new HashMap<>()).put(q.id, option);
        return m("status", 200, "message", "Answer submitted");
    }

    // ---- calls (see /tmp/team/twilio-contract.md) ----

    private Object twilioToken(Req r) {
        User me = r.me();
        User other = st.user(r.required("receiverId"));
        if (st.blockedEither(me, other)) throw new Fail(403, "You cannot call this user");
        String type = r.q("callingType");
        String room = type.toLowerCase().replaceAll("[^a-z]", "") + "-" + st.id();
        calls.put(Store.pair(me.id, other.id), room);
        // The callee's phone rings through a push that carries its own token for the room.
        st.push(other, Map.of("type", type, "title", me.userName, "body", me.userName + " is calling",
                "senderId", me.id, "remoteUserName", me.userName, "senderImage", r.url(me.displayImage),
                "token", token(other.id, room), "room", room, "identity", other.id));
        return m("status", 200, "data", m("identity", me.id, "token", token(me.id, room), "room", room));
    }

    /**
     * Twilio access tokens are signed JWTs that carry grants and an expiry; this stub's token is
     * instead the unpadded base64url of the {identity, room} JSON, a dot and a random hex string,
     * with no signature, grants or expiry.
     */
    static String token(String identity, String room) {
        String json = Http.GSON.toJson(m("identity", identity, "room", room));
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8))
                + "." + UUID.randomUUID().toString().replace("-", "");
    }

    /** Ends the call between senderId and receiverId: its room is emptied and forgotten. */
    private Object callDisconnect(Req r) {
        User me = r.me();
        String a = r.required("senderId"), b = r.required("receiverId");
        if (!a.equals(me.id) && !b.equals(me.id)) throw new Fail(403, "Not your call");
        String room = calls.remove(Store.pair(a, b));
        if (room != null) rooms.remove(room);
        st.push(st.users.get(a.equals(me.id) ? b : a), Map.of("type", "call_disconnected", "title", me.userName,
                "body", "Call ended", "senderId", me.id));
        return m("status", 200, "message", room == null ? "No active call" : "Call ended");
    }

    /** Stands in for FCM's delivery: the data messages waiting for a device token, handed over once. */
    private Object pushesFor(Req r) {
        List<Map<String, String>> waiting = st.pushes.remove(r.required("deviceToken"));
        return m("messages", waiting == null ? List.of() : waiting);
    }

    /** video/rooms/{room}/join, video/rooms/{room}/leave, video/rooms/{room}?identity=... */
    private Object roomChange(Req r) {
        String path = r.path;
        String action = r.method.equals("GET") ? "poll" : path.endsWith("/join") ? "join" : path.endsWith("/leave") ? "leave" : "";
        if (action.isEmpty()) throw new Fail(404, "Unknown room action");
        String room = URLDecoder.decode((action.equals("poll") ? path : path.substring(0, path.lastIndexOf('/')))
                .replace("+", "%2B"), StandardCharsets.UTF_8);
        String identity = r.any("identity");
        long now = System.currentTimeMillis();
        LinkedHashMap<String, Long> members = rooms.computeIfAbsent(room, k -> new LinkedHashMap<>());
        members.values().removeIf(seen -> now - seen > 10_000);
        switch (action) {
            case "join" -> {
                if (identity.isEmpty()) throw new Fail(400, "identity is required");
                members.put(identity, now);
            }
            case "leave" -> members.remove(identity);
            default -> members.computeIfPresent(identity, (k, v) -> now);
        }
        List<String> participants = new ArrayList<>(members.keySet());
        if (members.isEmpty()) rooms.remove(room);
        return m("room", room, "participants", participants);
    }
}
