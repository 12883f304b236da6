// Stand-in for the app's REST backend: discovery, likes, matches, favourites, blocking and other profiles.
package stub.backend;

import static stub.backend.Store.m;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import stub.backend.Http.Fail;
import stub.backend.Http.Req;
import stub.backend.Store.User;

final class People {

    static final int PAGE = 10;
    private final Store st;

    People(Store st) {
        this.st = st;
    }

    void register(Http h) {
        h.route("GET", "getDisplayUserList", this::displayList);
        h.route("GET", "getNearByUserList", this::nearBy);
        h.route("POST", "visibleNotvisibleusers", this::visibility);
        h.route("PUT", "likeUnlike", this::likeUnlike);
        h.route("PUT", "favoriteUnfavorite", this::favourite);
        h.route("POST", "backHomeBtn", this::undo);
        h.route("POST", "boostProfile", this::boost);
        h.route("GET", "getInterestedInUserList", this::interestedLists);
        h.route("GET", "getFavouriteUserList", this::favouriteLists);
        h.route("GET", "getProfileDetailsForUser", this::otherProfile);
        h.route("POST", "reportUser", this::report);
        h.route("POST", "updateBlockedUser", this::block);
        h.route("GET", "getBlockedUser", this::blockedList);
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(page, 0) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int intParam(String s) {
        Double d = Store.num(s);
        return d == null ? 0 : d.intValue();
    }

    /** Other users I may see at all: not me, not blocked either way, not reported by me, visible. */
    private List<User> others(User me) {
        List<User> out = new ArrayList<>();
        for (User u : st.users.values()) {
            if (u != me && u.visibility && !st.blockedEither(me, u) && !me.reported.contains(u.id)) out.add(u);
        }
        return out;
    }

    /** The query's number, or the caller's saved filter value (updateFilterData) when the query has none. */
    private static Double orSaved(Req r, String key, int saved) {
        Double d = Store.num(r.q(key));
        return d != null ? d : Double.valueOf(saved);
    }

    /**
     * Applies gender (male/female/both or empty), age range and distance (km from lat/long) filters;
     * ages and distances the query leaves out come from the caller's saved filter.
     */
    private List<User> filter(List<User> users, Req r, String genderKey, Double lat, Double lng) {
        User me = r.me();
        String gender = r.q(genderKey).toLowerCase();
        Double startAge = orSaved(r, "startAge", me.startAge), endAge = orSaved(r, "endAge", me.endAge);
        Double minKm = orSaved(r, "minDistance", me.minDistance), maxKm = orSaved(r, "maxDistance", me.maxDistance);
        List<User> out = new ArrayList<>();
        for (User u : users) {
            if ((gender.equals("male") || gender.equals("female")) && !u.gender.equalsIgnoreCase(gender)) continue;
            int age = Store.age(u);
            if (startAge != null && age < startAge) continue;
            if (endAge != null && (age > endAge || age == 0)) continue;
            if (lat != null && lng != null) {
                double km = Store.km(lat, lng, u.lat, u.lng);
                if ((maxKm != null && maxKm > 0 || minKm != null && minKm > 0) && km < 0) continue;
                if (maxKm != null && maxKm > 0 && km > maxKm) continue;
                if (minKm != null && km >= 0 && km < minKm) continue;
            }
            out.add(u);
        }
        return out;
    }

    private Double refLat(Req r, User me) {
        Double lat = Store.num(r.q("latitude")), lng = Store.num(r.q("longitude"));
        return lat != null && lng != null ? lat : me.lat;
    }

    private Double refLng(Req r, User me) {
        Double lat = Store.num(r.q("latitude")), lng = Store.num(r.q("longitude"));
        return lat != null && lng != null ? lng : me.lng;
    }

    /**
     * The swipe deck: people I have not swiped yet (liked, disliked or favourited), boosted profiles
     * first, then the nearest, a page of them at the page index offset. The app asks for the next
     * index once it has swiped a page out, before its last swipe has reached the backend.
     */
    private Object displayList(Req r) {
        User me = r.me();
        Double lat = refLat(r, me), lng = refLng(r, me);
        List<User> left = new ArrayList<>();
        for (User u : filter(others(me), r, "lookingfor", lat, lng)) {
            if (!me.likes.contains(u.id) && !me.dislikes.contains(u.id) && !me.favourites.contains(u.id)) left.add(u);
        }
        long now = System.currentTimeMillis();
        left.sort(Comparator.comparing((User u) -> u.boostUntil <= now).thenComparingInt(u -> Store.kmFrom(u, lat, lng)));
        List<Object> data = new ArrayList<>();
        for (User u : page(left, intParam(r.q("offset")), PAGE)) data.add(st.card(u, r, lat, lng));
        return m("status", 200, "message", data.isEmpty() ? "No more profiles" : "Profiles", "data", data);
    }

    private Object nearBy(Req r) {
        User me = r.me();
        Double lat = refLat(r, me), lng = refLng(r, me);
        List<User> all = filter(others(me), r, "gender", lat, lng);
        all.sort(Comparator.comparingInt(u -> Store.kmFrom(u, lat, lng)));
        List<Object> data = new ArrayList<>();
        for (User u : page(all, intParam(r.q("offset")), PAGE)) data.add(st.card(u, r, lat, lng));
        return m("status", 200, "limit", PAGE, "data", data);
    }

    private Object visibility(Req r) {
        User me = r.me();
        me.visibility = !me.visibility;
        return m("status", 200, "message", me.visibility ? "You are visible to others" : "You are hidden from others",
                "data", m("visibility", me.visibility));
    }

    private static Map<String, Object> matchReply(String message, boolean matched) {
        return m("status", 200, "message", message, "data", m("matched", matched));
    }

    /** Makes the match when both are interested; returns whether this call created it. */
    private boolean checkMatch(User me, User other) {
        if (!st.interested(me, other) || !st.interested(other, me) || st.matched(me, other)) return false;
        st.matches.put(Store.pair(me.id, other.id), Store.now());
        st.chatListChanged.run();
        st.notify(other, "matched_profile", "New match", "You matched with " + me.userName, me, null, null);
        st.notify(me, "matched_profile", "New match", "You matched with " + other.userName, other, null, null);
        return true;
    }

    private void unmatch(User me, User other) {
        if (st.matches.remove(Store.pair(me.id, other.id)) != null) st.chatListChanged.run();
    }

    private User target(Req r, String key) {
        String id = r.required(key);
        if (id.equals(r.me().id)) throw new Fail(400, "You cannot do this to yourself");
        return st.user(id);
    }

    /** like=true likes (a mutual like makes a match); like=false dislikes, or unlikes and unmatches. */
    private Object likeUnlike(Req r) {
        User me = r.me();
        User other = target(r, "userLikeId");
        if (r.b("like")) {
            me.dislikes.remove(other.id);
            me.likes.add(other.id);
            me.swipes.add(new String[]{other.id, "like"});
            st.notify(other, "liked_profile", "New like", me.userName + " likes your profile", me, null, null);
            boolean matched = checkMatch(me, other) || st.matched(me, other);
            return matchReply(matched ? "It's a match" : "User liked", matched);
        }
        boolean wasMatched = st.matched(me, other);
        me.likes.remove(other.id);
        me.favourites.remove(other.id);
        me.dislikes.add(other.id);
        me.swipes.add(new String[]{other.id, "dislike"});
        unmatch(me, other);
        return matchReply(wasMatched ? "User unmatched" : "User disliked", false);
    }

    /** favourite=true is a super like: it favourites, and counts as interest for a match. */
    private Object favourite(Req r) {
        User me = r.me();
        User other = target(r, "userFavouriteId");
        if (r.b("favourite")) {
            me.dislikes.remove(other.id);
            me.favourites.add(other.id);
            st.notify(other, "superliked_profile", "New super like", me.userName + " added you to favourites", me, null, null);
            boolean matched = checkMatch(me, other) || st.matched(me, other);
            return matchReply(matched ? "It's a match" : "Added to favourites", matched);
        }
        me.favourites.remove(other.id);
        if (!me.likes.contains(other.id)) unmatch(me, other);
        return matchReply("Removed from favourites", false);
    }

    /** Reverts my last swipe (of otherUserId when given): the like or dislike and a match it made. */
    private Object undo(Req r) {
        User me = r.me();
        String otherId = r.s("otherUserId");
        String[] last = null;
        for (int i = me.swipes.size() - 1; i >= 0 && last == null; i--) {
            if (otherId.isEmpty() || me.swipes.get(i)[0].equals(otherId)) last = me.swipes.remove(i);
        }
        if (last == null) throw new Fail(404, "Nothing to undo");
        if (last[1].equals("like")) {
            me.likes.remove(last[0]);
            if (!me.favourites.contains(last[0]) && st.matches.remove(Store.pair(me.id, last[0])) != null) st.chatListChanged.run();
        } else {
            me.dislikes.remove(last[0]);
        }
        return m("status", 200, "message", "Last " + last[1] + " undone");
    }

    private Object boost(Req r) {
        User me = r.me();
        long now = System.currentTimeMillis();
        if (me.boostUntil > now) {
            throw new Fail(400, "Your profile is already boosted for " + ((me.boostUntil - now) / 60000 + 1) + " more minutes");
        }
        int minutes = st.data.get("boostMinutes").getAsInt();
        me.boostUntil = now + minutes * 60000L;
        return m("status", 200, "message", "Your profile is boosted for " + minutes + " minutes");
    }

    private List<Object> briefs(List<User> users, User me, Req r, String pageKey) {
        List<Object> out = new ArrayList<>();
        for (User u : page(users, intParam(r.q(pageKey)), PAGE)) out.add(st.brief(u, me, r));
        return out;
    }

    /** offset1 pages the people I liked, offset2 the people who liked me. */
    private Object interestedLists(Req r) {
        return twoLists(r, u -> u.likes, "iHaveLikedOthers", "usersWhoLikedMe");
    }

    /** offset1 pages my favourites (iAmfevoriteByother), offset2 who favourited me (whoarefevoriteInMe). */
    private Object favouriteLists(Req r) {
        return twoLists(r, u -> u.favourites, "iAmfevoriteByother", "whoarefevoriteInMe");
    }

    /** The people I picked (paged by offset1) and those who picked me (offset2), blocked ones left out. */
    private Object twoLists(Req r, Function<User, Set<String>> picks, String mineKey, String theirsKey) {
        User me = r.me();
        List<User> mine = new ArrayList<>(), theirs = new ArrayList<>();
        for (String id : picks.apply(me)) {
            User u = st.users.get(id);
            if (u != null && !st.blockedEither(me, u)) mine.add(u);
        }
        for (User u : st.users.values()) if (picks.apply(u).contains(me.id) && !st.blockedEither(me, u)) theirs.add(u);
        return m("status", 200, "limit", PAGE, "data", m(mineKey, briefs(mine, me, r, "offset1"),
                theirsKey, briefs(theirs, me, r, "offset2")));
    }

    private Object otherProfile(Req r) {
        User me = r.me();
        // A blocked user's profile is still returned.
        User u = st.user(r.required("userId"));
        Map<String, Object> data = st.full(u, r);
        data.put("email", "");
        data.put("age", String.valueOf(Store.age(u)));
        data.put("km", Store.kmFrom(u, me.lat, me.lng));
        data.put("isLiked", me.likes.contains(u.id));
        data.put("isFavourite", me.favourites.contains(u.id));
        data.put("isMatched", st.matched(me, u));
        return m("message", "Profile details", "status", 200, "data", data);
    }

    private Object report(Req r) {
        User me = r.me();
        User other = target(r, "reportUser");
        me.reported.add(other.id);
        return m("message", "User reported", "status", 200);
    }

    /** isBlocked=true blocks id (they leave all my lists and chats), false unblocks. */
    private Object block(Req r) {
        User me = r.me();
        User other = target(r, "id");
        if (r.b("isBlocked")) {
            me.blocked.add(other.id);
            st.chatListChanged.run();
            return m("status", 200, "message", "User blocked");
        }
        if (!me.blocked.remove(other.id)) throw new Fail(404, "User is not blocked");
        st.chatListChanged.run();
        return m("status", 200, "message", "User unblocked");
    }

    private Object blockedList(Req r) {
        User me = r.me();
        List<Object> data = new ArrayList<>();
        for (String id : me.blocked) {
            User u = st.users.get(id);
            if (u != null) data.add(m("_id", u.id, "name", u.name, "userName", u.userName,
                    "displayImage", r.url(u.displayImage), "isProfileVerified", u.profileVerified));
        }
        return m("status", 200, "message", "Blocked users", "data", data);
    }
}
