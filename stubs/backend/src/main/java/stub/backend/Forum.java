// Stand-in for the app's REST backend: forum topics, comments, reactions and the notification list.
package stub.backend;

import static stub.backend.Store.m;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import stub.backend.Http.Fail;
import stub.backend.Http.Req;
import stub.backend.Store.Comment;
import stub.backend.Store.Note;
import stub.backend.Store.React;
import stub.backend.Store.Topic;
import stub.backend.Store.User;

final class Forum {

    static final int PAGE = 10;
    static final int COMMENT_PAGE = 20;
    private final Store st;

    Forum(Store st) {
        this.st = st;
    }

    void register(Http h) {
        h.route("GET", "categoryList", this::categories);
        h.route("GET", "getGeneral", r -> topics(r, false));
        h.route("GET", "getMyTopic", r -> topics(r, true));
        h.route("POST", "createForumPost", r -> save(r, null));
        h.route("POST", "editForum", r -> save(r, topic(r, true)));
        h.route("POST", "deleteForum", this::deleteTopic);
        h.route("POST", "reportForum", this::reportTopic);
        h.route("POST", "commentForum", this::commentForum);
        h.route("POST", "getComments", this::comments);
        h.route("POST", "deleteComment", this::deleteComment);
        h.route("POST", "reportComment", this::reportComment);
        h.route("POST", "reactForum", this::reactTopic);
        h.route("POST", "reactOnComment", this::reactComment);
        h.route("POST", "getReactionList", r -> reactions(r, topic(r, false).reactions, r.s("forumId")));
        h.route("POST", "getReactionOnComment", r -> reactions(r, comment(r).reactions, comment(r).forumId));
        h.route("GET", "notificationList", this::notifications);
    }

    private String categoryName(String id) {
        for (JsonElement e : st.list("categories")) {
            if (e.getAsJsonObject().get("_id").getAsString().equals(id)) return e.getAsJsonObject().get("category").getAsString();
        }
        return null;
    }

    private Object categories(Req r) {
        List<Object> data = new ArrayList<>();
        for (JsonElement e : st.list("categories")) {
            data.add(m("_id", e.getAsJsonObject().get("_id").getAsString(),
                    "category", e.getAsJsonObject().get("category").getAsString(), "isSelected", false));
        }
        return m("status", 200, "message", "Categories", "data", data);
    }

    private static int mine(Map<String, React> reactions, User me) {
        React react = reactions.get(me.id);
        return react == null ? 0 : react.id();
    }

    private boolean visible(Comment c, User me) {
        User author = st.users.get(c.userId);
        return author != null && !c.reportedBy.contains(me.id) && !st.blockedEither(me, author);
    }

    private Map<String, Object> commentView(Comment c, User me, Req r) {
        User author = st.users.get(c.userId);
        int self = mine(c.reactions, me);
        return m("_id", c.id, "forumId", c.forumId, "userId", c.userId, "comment", c.comment, "createdAt", c.createdAt,
                "name", author.name, "userName", author.userName, "displayImage", r.url(author.displayImage),
                "selfReaction", self, "reactionId", String.valueOf(self), "totalReactionComment", c.reactions.size());
    }

    private Map<String, Object> topicView(Topic t, User me, Req r) {
        User owner = st.users.get(t.userId);
        List<Object> comments = new ArrayList<>();
        for (Comment c : st.comments.values()) if (c.forumId.equals(t.id) && visible(c, me)) comments.add(commentView(c, me, r));
        int self = mine(t.reactions, me);
        return m("_id", t.id, "userId", t.userId, "category", categoryName(t.categoryId), "categoryId", t.categoryId,
                "forumTitle", t.title, "forumComment", t.comment, "canView", t.canView, "forumMedia", r.url(t.media),
                "mediaType", t.mediaType, "createdAt", t.createdAt, "reactionId", String.valueOf(self),
                "selfReaction", self, "name", owner.name, "userName", owner.userName,
                "displayImage", r.url(owner.displayImage), "totalReaction", t.reactions.size(),
                "totalComment", comments, "isProfileVerified", owner.profileVerified, "isAds", false);
    }

    /** Topics by categories (comma-separated ids, empty for all), newest first, paged by offset. */
    private Object topics(Req r, boolean onlyMine) {
        User me = r.me();
        List<String> cats = new ArrayList<>(Arrays.asList(r.q("categoryId").split(",")));
        cats.removeIf(String::isBlank);
        List<Topic> all = new ArrayList<>();
        for (Topic t : st.topics.values()) {
            User owner = st.users.get(t.userId);
            if (owner == null || (!cats.isEmpty() && !cats.contains(t.categoryId))) continue;
            if (onlyMine ? owner != me : owner != me && (t.reportedBy.contains(me.id) || st.blockedEither(me, owner)
                    || !(t.canView.isEmpty() || t.canView.equals("both") || t.canView.equals("all")
                    || t.canView.equalsIgnoreCase(me.gender)))) continue;
            all.add(0, t);
        }
        List<Object> data = new ArrayList<>();
        for (Topic t : People.page(all, People.intParam(r.q("offset")), PAGE)) data.add(topicView(t, me, r));
        return m("status", 200, "message", "Topics", "data", data, "limit", PAGE);
    }

    private Topic topic(Req r, boolean ownerOnly) {
        Topic t = st.topics.get(r.required("forumId"));
        if (t == null) throw new Fail(404, "Topic not found");
        if (ownerOnly && !t.userId.equals(r.me().id)) throw new Fail(403, "This is not your topic");
        return t;
    }

    private Comment comment(Req r) {
        Comment c = st.comments.get(r.required("commentId"));
        if (c == null) throw new Fail(404, "Comment not found");
        return c;
    }

    /** createForumPost (t == null) and editForum: multipart fields plus an optional media file. */
    private Object save(Req r, Topic t) throws Exception {
        User me = r.me();
        boolean create = t == null;
        if (create) {
            t = new Topic();
            t.id = st.id();
            t.userId = me.id;
            t.createdAt = Store.now();
        }
        String category = r.s("categoryId");
        if (create || !category.isEmpty()) {
            if (categoryName(category) == null) throw new Fail(400, "Unknown category");
            t.categoryId = category;
        }
        if (create || !r.s("forumTitle").isEmpty()) t.title = r.required("forumTitle");
        if (create || !r.s("forumComment").isEmpty()) t.comment = r.required("forumComment");
        if (create || !r.s("canView").isEmpty()) t.canView = r.s("canView").toLowerCase();
        String media = st.saveFirst(r, "media");
        if (media == null) media = st.saveFirst(r, null);
        if (media != null) {
            t.media = media;
            t.mediaType = r.s("file_type").isEmpty() ? "image" : r.s("file_type");
        }
        st.topics.put(t.id, t);
        return m("status", 200, "message", create ? "Topic posted" : "Topic updated");
    }

    private Object deleteTopic(Req r) {
        Topic t = topic(r, true);
        st.topics.remove(t.id);
        st.comments.values().removeIf(c -> c.forumId.equals(t.id));
        return m("status", 200, "message", "Topic deleted");
    }

    private Object reportTopic(Req r) {
        Topic t = topic(r, false);
        if (t.userId.equals(r.me().id)) throw new Fail(400, "You cannot report your own topic");
        t.reportedBy.add(r.me().id);
        return m("status", 200, "message", "Topic reported");
    }

    private Object topicReply(String message, Topic t, Req r) {
        List<Object> data = new ArrayList<>();
        data.add(topicView(t, r.me(), r));
        return m("status", 200, "message", message, "data", data, "limit", PAGE);
    }

    private Object commentForum(Req r) {
        User me = r.me();
        Topic t = topic(r, false);
        String text = r.required("comment");
        Comment c = new Comment();
        c.id = st.id();
        c.forumId = t.id;
        c.userId = me.id;
        c.comment = text;
        c.createdAt = Store.now();
        st.comments.put(c.id, c);
        st.notify(st.users.get(t.userId), "comment_forum", "New comment", me.userName + " commented on " + t.title, me, t.id, c.id);
        return topicReply("Comment added", t, r);
    }

    private Object comments(Req r) {
        User me = r.me();
        Topic t = topic(r, false);
        List<Comment> all = new ArrayList<>();
        for (Comment c : st.comments.values()) if (c.forumId.equals(t.id) && visible(c, me)) all.add(c);
        List<Object> data = new ArrayList<>();
        for (Comment c : People.page(all, People.intParam(r.s("offset")), COMMENT_PAGE)) data.add(commentView(c, me, r));
        return m("status", 200, "message", "Comments", "data", data, "limit", COMMENT_PAGE);
    }

    private Object deleteComment(Req r) {
        Comment c = comment(r);
        Topic t = st.topics.get(c.forumId);
        String me = r.me().id;
        if (!c.userId.equals(me) && (t == null || !t.userId.equals(me))) throw new Fail(403, "You can only delete your own comments");
        st.comments.remove(c.id);
        return m("status", 200, "message", "Comment deleted");
    }

    private Object reportComment(Req r) {
        Comment c = comment(r);
        if (c.userId.equals(r.me().id)) throw new Fail(400, "You cannot report your own comment");
        c.reportedBy.add(r.me().id);
        return m("status", 200, "message", "Comment reported");
    }

    /** Sets my reaction (1..6); 0 removes it. Returns whether a reaction is now set. */
    private static boolean react(Map<String, React> reactions, User me, Req r) {
        Double id = Store.num(r.required("reactionId"));
        if (id == null || id < 0 || id > 6) throw new Fail(400, "reactionId must be 0..6");
        if (id.intValue() == 0) {
            reactions.remove(me.id);
            return false;
        }
        reactions.put(me.id, new React(id.intValue(), Store.now()));
        return true;
    }

    private Object reactTopic(Req r) {
        User me = r.me();
        Topic t = topic(r, false);
        if (react(t.reactions, me, r)) {
            st.notify(st.users.get(t.userId), "react_forum", "New reaction", me.userName + " reacted to " + t.title, me, t.id, null);
        }
        return topicReply("Reaction saved", t, r);
    }

    private Object reactComment(Req r) {
        User me = r.me();
        Comment c = comment(r);
        if (react(c.reactions, me, r)) {
            st.notify(st.users.get(c.userId), "react_comment", "New reaction", me.userName + " reacted to your comment", me, c.forumId, c.id);
        }
        return m("status", 200, "message", "Reaction saved");
    }

    /** Who reacted, with which reaction (reactionId / selfReaction), in the order they reacted. */
    private Object reactions(Req r, Map<String, React> reactions, String forumId) {
        List<Object> data = new ArrayList<>();
        reactions.forEach((userId, react) -> {
            User u = st.users.get(userId);
            if (u == null) return;
            data.add(m("_id", u.id, "userId", u.id, "name", u.name, "userName", u.userName,
                    "displayImage", r.url(u.displayImage), "reactionId", String.valueOf(react.id()),
                    "selfReaction", react.id(), "createdAt", react.at(), "comment", "",
                    "forumId", forumId, "totalReactionComment", reactions.size()));
        });
        return m("status", 200, "message", "Reactions", "data", data, "limit", data.size());
    }

    private Object notifications(Req r) {
        User me = r.me();
        List<Note> mine = new ArrayList<>();
        for (Note n : st.notes) if (n.userId().equals(me.id)) mine.add(0, n);
        List<Object> data = new ArrayList<>();
        for (Note n : People.page(mine, People.intParam(r.q("offset")), Chat.PAGE)) {
            User from = st.users.get(n.senderId());
            data.add(m("title", n.title(), "message", n.message(), "createdAt", n.createdAt(), "commentId", n.commentId(),
                    "forumId", n.forumId(), "type", n.type(), "sender_id", n.senderId(),
                    "senderImage", from == null ? "" : r.url(from.displayImage)));
        }
        return m("message", "Notifications", "status", 200, "data", data, "limit", Chat.PAGE);
    }
}
