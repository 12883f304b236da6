// Stand-in for the app's REST backend: the in-memory state, data.json, uploads and the JSON views of users.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    static final class User {
        String id;
        String email = "";
        String password = "";
        String name = "";
        String userName = "";
        String phone = "";
        String countryCode = "";
        String bio = "";
        String dob = "";
        String gender = "";
        String height = "";
        String occupation = "";
        String relationshipStatus = "";
        String currentLocation = "";
        String lookingFor = "";
        Double lat;
        Double lng;
        String displayImage = "";
        String coverImage = "";
        String profileVerifyMedia = "";
        final List<String[]> images = new ArrayList<>(); // {id, upload name}
        final List<String> interests = new ArrayList<>(); // interest ids
        boolean verifyPhone;
        boolean personalInfoComplete;
        boolean manageProfileComplete;
        boolean visibility = true;
        boolean profileVerified;
        boolean notificationStatus = true;
        boolean online;
        int minDistance = 0;
        int maxDistance = 100;
        int startAge = 18;
        int endAge = 60;
        String signupType = "NORMAL";
        String socialId = "";
        String socialProvider = "";
        String deviceToken = "";
        String deviceType = "";
        String lang = "en";
        String referralCode = "";
        int points;
        long boostUntil;
        long activeMinutes;
        String resetCode = "";
        String createdAt;
        String updatedAt;
        final Set<String> likes = new LinkedHashSet<>();
        final Set<String> dislikes = new LinkedHashSet<>();
        final Set<String> favourites = new LinkedHashSet<>();
        final Set<String> blocked = new LinkedHashSet<>();
        final Set<String> reported = new LinkedHashSet<>();
        /** The swipes in order, newest last: {other user id, "like" | "dislike"}. */
        final List<String[]> swipes = new ArrayList<>();
    }

    static final class Message {
        String id;
        String senderId;
        String receiverId;
        String message;
        String messageType;
        String createdAt;
        String status = "UNREAD";
        String answerId = "";
        String questionId = "";
        final Set<String> hidden = new LinkedHashSet<>();
    }

    record React(int id, String at) {
    }

    static final class Topic {
        String id;
        String userId;
        String categoryId;
        String title;
        String comment;
        String canView;
        String media = "";
        String mediaType = "";
        String createdAt;
        final Map<String, React> reactions = new LinkedHashMap<>();
        final Set<String> reportedBy = new LinkedHashSet<>();
    }

    static final class Comment {
        String id;
        String forumId;
        String userId;
        String comment;
        String createdAt;
        final Map<String, React> reactions = new LinkedHashMap<>();
        final Set<String> reportedBy = new LinkedHashSet<>();
    }

    record Note(String userId, String title, String message, String type, String senderId, String forumId,
                String commentId, String createdAt) {
    }

    static final class Question {
        String id;
        String question;
        String createdBy = "";
        String chatWithId = "";
        final List<String[]> options = new ArrayList<>(); // {id, text}
    }

    final JsonObject data;
    final Path uploadDir;
    final Map<String, User> users = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final Map<String, Topic> topics = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final List<Note> notes = new ArrayList<>();
    final Map<String, Question> questions = new LinkedHashMap<>();
    /** user id -> question id -> option id */
    final Map<String, Map<String, String>> answers = new HashMap<>();
    /** pair key -> time matched */
    final Map<String, String> matches = new LinkedHashMap<>();
    /** Data messages sent to device tokens, waiting for the device to fetch them (fcm/messages). */
    final Map<String, List<Map<String, String>>> pushes = new HashMap<>();
    /** Called when a chat list changes (match made or undone, block, unblock); the chat server hooks in here. */
    Runnable chatListChanged = () -> {
    };
    private long counter;

    Store() throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                Store.class.getResourceAsStream("/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        uploadDir = Files.createTempDirectory("backend-uploads").toRealPath();
        for (JsonElement e : data.getAsJsonArray("questions")) {
            JsonObject o = e.getAsJsonObject();
            Question q = new Question();
            q.id = id();
            q.question = o.get("question").getAsString();
            for (JsonElement opt : o.getAsJsonArray("options")) q.options.add(new String[]{id(), opt.getAsString()});
            questions.put(q.id, q);
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    /** A 24-hex-digit id, shaped like the ids the app is used to. */
    String id() {
        return String.format("%08x%016x", System.currentTimeMillis() / 1000, ++counter);
    }

    static String now() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
    }

    static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    JsonArray list(String key) {
        return data.getAsJsonArray(key);
    }

    /** Stores an upload in the temp folder and returns its relative URL path. */
    String save(Http.Upload u) throws IOException {
        String ext = u.filename().contains(".") ? u.filename().substring(u.filename().lastIndexOf('.')) : "";
        String name = id() + ext.replaceAll("[^A-Za-z0-9.]", "");
        Files.write(uploadDir.resolve(name), u.data());
        return "uploads/" + name;
    }

    /** The saved file of the first upload named field (or of any upload when field is null), or null. */
    String saveFirst(Http.Req r, String field) throws IOException {
        for (Http.Upload u : r.files) if ((field == null || u.field().equals(field)) && u.data().length > 0) return save(u);
        return null;
    }

    User user(String id) {
        User u = users.get(id);
        if (u == null) throw new Http.Fail(404, "User not found");
        return u;
    }

    User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    boolean blockedEither(User a, User b) {
        return a.blocked.contains(b.id) || b.blocked.contains(a.id);
    }

    boolean interested(User a, User b) {
        return a.likes.contains(b.id) || a.favourites.contains(b.id);
    }

    boolean matched(User a, User b) {
        return matches.containsKey(pair(a.id, b.id));
    }

    /** Records a notification unless the user switched notifications off. */
    void notify(User to, String type, String title, String message, User from, String forumId, String commentId) {
        if (to == null || (from != null && to.id.equals(from.id)) || !to.notificationStatus) return;
        notes.add(new Note(to.id, title, message, type, from == null ? "" : from.id,
                forumId == null ? "" : forumId, commentId == null ? "" : commentId, now()));
        // Chat messages go out as their own CHAT push (Chat.send). The app opens what senderId names:
        // the profile, or for forum notes the topic or the comment.
        String target = type.equals("react_comment") ? commentId
                : type.equals("react_forum") || type.equals("comment_forum") ? forumId : from == null ? "" : from.id;
        if (!type.equals("chat_message")) {
            push(to, Map.of("type", type, "title", title, "body", message, "senderId", target == null ? "" : target));
        }
    }

    /** Sends a data message to the user's device token, as the backend does through FCM. */
    void push(User to, Map<String, String> data) {
        if (to == null || to.deviceToken.isEmpty()) return;
        pushes.computeIfAbsent(to.deviceToken, k -> new ArrayList<>()).add(data);
    }

    static int age(User u) {
        for (String pattern : new String[]{"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy", "yyyy/MM/dd"}) {
            try {
                LocalDate d = LocalDate.parse(u.dob.length() > 10 ? u.dob.substring(0, 10) : u.dob,
                        DateTimeFormatter.ofPattern(pattern));
                return Period.between(d, LocalDate.now()).getYears();
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    static double km(Double lat1, Double lng1, Double lat2, Double lng2) {
        if (lat1 == null || lng1 == null || lat2 == null || lng2 == null) return -1;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static Double num(String s) {
        try {
            return s == null || s.isBlank() ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    JsonObject interest(String id) {
        for (JsonElement e : list("interests")) if (e.getAsJsonObject().get("_id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The interest objects as the interest list gives them. */
    List<Object> interestObjects(User u) {
        List<Object> out = new ArrayList<>();
        for (String id : u.interests) {
            JsonObject o = interest(id);
            if (o == null) continue;
            JsonObject copy = o.deepCopy();
            copy.addProperty("id", id);
            out.add(copy);
        }
        return out;
    }

    List<Object> imageObjects(User u, Http.Req r) {
        List<Object> out = new ArrayList<>();
        for (String[] img : u.images) out.add(m("_id", img[0], "id", img[0], "image", r.url(img[1]), "status", "ACTIVE"));
        return out;
    }

    Map<String, Object> location(User u) {
        List<Double> coordinates = new ArrayList<>();
        if (u.lat != null && u.lng != null) {
            coordinates.add(u.lng);
            coordinates.add(u.lat);
        }
        return m("type", "Point", "coordinates", coordinates, "place", u.currentLocation);
    }

    /** The whole profile of the caller, as login, OTP, personal info and account details read it. */
    Map<String, Object> full(User u, Http.Req r) {
        List<Object> social = new ArrayList<>();
        if (!u.socialId.isEmpty()) social.add(m("_id", u.id, "socialId", u.socialId, "socialProvider", u.socialProvider));
        return m("_id", u.id, "id", u.id, "__v", 0, "name", u.name, "email", u.email, "password", "",
                "phone", u.phone, "countryCode", u.countryCode, "bio", u.bio, "dob", u.dob, "gender", u.gender,
                "height", u.height, "occupation", u.occupation, "relationshipStatus", u.relationshipStatus,
                "userName", u.userName, "displayImage", r.url(u.displayImage), "coverImage", r.url(u.coverImage),
                "allImages", imageObjects(u, r), "interestedIn", interestObjects(u),
                "verifyPhone", u.verifyPhone, "verifyEmail", true, "completeProfile", u.manageProfileComplete,
                "personalInfoComplete", u.personalInfoComplete, "manageProfileComplete", u.manageProfileComplete,
                "visibility", u.visibility, "location", location(u), "currentLocation", u.currentLocation,
                "lookingFor", u.lookingFor, "isProfileVerified", u.profileVerified,
                "profileVerifyMedia", r.url(u.profileVerifyMedia), "notificationStatus", u.notificationStatus,
                "minDistance", u.minDistance, "maxDistance", u.maxDistance, "startAge", u.startAge, "endAge", u.endAge,
                "signupType", u.signupType, "socialId", u.socialId, "socialProvider", u.socialProvider,
                "socialType", social, "status", "ACTIVE", "otp", "", "userType", "USER", "lang", u.lang,
                "referralCode", u.referralCode, "deviceToken", u.deviceToken, "deviceType", u.deviceType,
                "createdAt", u.createdAt, "updatedAt", u.updatedAt,
                "isOnline", u.online, "activeMinutes", u.activeMinutes,
                "wholikeMe", whoLiked(u), "whoDislikeMe", whoDisliked(u));
    }

    List<String> whoLiked(User u) {
        List<String> out = new ArrayList<>();
        for (User o : users.values()) if (o.likes.contains(u.id)) out.add(o.id);
        return out;
    }

    List<String> whoDisliked(User u) {
        List<String> out = new ArrayList<>();
        for (User o : users.values()) if (o.dislikes.contains(u.id)) out.add(o.id);
        return out;
    }

    /** Distance in whole km from a point (or from the viewer's location), 0 when unknown. */
    static int kmFrom(User u, Double lat, Double lng) {
        double d = km(lat, lng, u.lat, u.lng);
        return d < 0 ? 0 : (int) Math.round(d);
    }

    /** A card of another user for the swipe deck and the nearby list (interests as names). */
    Map<String, Object> card(User u, Http.Req r, Double lat, Double lng) {
        List<String> names = new ArrayList<>();
        for (String id : u.interests) {
            JsonObject o = interest(id);
            if (o != null) names.add(o.get("interest").getAsString());
        }
        Map<String, Object> c = m("_id", u.id, "__v", 0, "name", u.name, "userName", u.userName, "email", "",
                "password", "", "phone", "", "countryCode", "", "gender", u.gender, "bio", u.bio,
                "interestedIn", names, "height", u.height, "occupation", u.occupation,
                "relationshipStatus", u.relationshipStatus, "verifyEmail", true, "verifyPhone", u.verifyPhone,
                "completeProfile", u.manageProfileComplete, "personalInfoComplete", u.personalInfoComplete,
                "manageProfileComplete", u.manageProfileComplete, "signupType", u.signupType, "userType", "USER",
                "status", "ACTIVE", "token", "", "currentLocation", u.currentLocation, "location", location(u),
                "dob", u.dob, "allImages", imageObjects(u, r), "displayImage", r.url(u.displayImage),
                "coverImage", r.url(u.coverImage), "boostProfile", String.valueOf(u.boostUntil > System.currentTimeMillis()),
                "potentialMatch", "", "score", 0, "km", kmFrom(u, lat, lng), "direction", false, "isOnline", u.online,
                "age", age(u), "isProfileVerified", u.profileVerified, "socialType", new ArrayList<>(),
                "whoDislikeMe", whoDisliked(u), "wholikeMe", whoLiked(u), "isAds", false,
                "createdAt", u.createdAt, "updatedAt", u.updatedAt);
        return c;
    }

    /** A short row of another user for the interested and favourite lists. */
    Map<String, Object> brief(User u, User me, Http.Req r) {
        return m("_id", u.id, "displayImage", r.url(u.displayImage), "name", u.name, "place", u.currentLocation,
                "gender", u.gender, "dob", u.dob, "age", age(u), "thumbnail", r.url(u.displayImage),
                "verifiedStatus", u.profileVerified, "isProfileVerified", u.profileVerified, "userName", u.userName,
                "km", kmFrom(u, me.lat, me.lng), "isAds", false);
    }

    /** Removes a user and everything that points at them. */
    void delete(User u) {
        users.remove(u.id);
        for (User o : users.values()) {
            o.likes.remove(u.id);
            o.dislikes.remove(u.id);
            o.favourites.remove(u.id);
            o.blocked.remove(u.id);
            o.reported.remove(u.id);
            o.swipes.removeIf(s -> s[0].equals(u.id));
        }
        matches.keySet().removeIf(k -> k.startsWith(u.id + "|") || k.endsWith("|" + u.id));
        messages.removeIf(x -> x.senderId.equals(u.id) || x.receiverId.equals(u.id));
        topics.values().removeIf(t -> t.userId.equals(u.id));
        comments.values().removeIf(c -> c.userId.equals(u.id) || !topics.containsKey(c.forumId));
        for (Topic t : topics.values()) t.reactions.remove(u.id);
        for (Comment c : comments.values()) c.reactions.remove(u.id);
        notes.removeIf(n -> n.userId().equals(u.id) || n.senderId().equals(u.id));
        answers.remove(u.id);
    }
}
