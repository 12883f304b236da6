// Stand-in for the app's REST backend: accounts, passwords, profile editing and settings endpoints.
package stub.backend;

import static stub.backend.Store.m;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import stub.backend.Http.Fail;
import stub.backend.Http.Reply;
import stub.backend.Http.Req;
import stub.backend.Store.User;

final class Account {

    private final Store st;

    Account(Store st) {
        this.st = st;
    }

    void register(Http h) {
        h.route("POST", "signup", this::signup);
        h.route("POST", "socialverification", this::socialVerification);
        h.route("POST", "socialsignup", this::socialSignup);
        h.route("POST", "login", this::login);
        h.route("POST", "forgotPassword", this::forgotPassword);
        h.route("POST", "/resetpassword", this::resetPassword);
        h.route("POST", "changePassword", this::changePassword);
        h.route("POST", "mobileCheck", this::mobileCheck);
        h.route("PUT", "otp", this::otp);
        h.route("PUT", "personalinfo", this::personalInfo);
        h.route("PUT", "manageInfo", this::manageInfo);
        h.route("POST", "editProfile", this::editProfile);
        h.route("POST", "deleteImage", this::deleteImage);
        h.route("POST", "deleteUserImage", this::deleteUserImage);
        h.route("POST", "userProfileVerify", this::profileVerify);
        h.route("GET", "getProfileDetails", r -> withToken("Profile details", r.me(), r));
        h.route("GET", "getInterestList", this::interestList);
        h.route("POST", "deleteAccountByUser", this::deleteAccount);
        h.route("POST", "updateLanguage", this::updateLanguage);
        h.route("POST", "updateDeviceToken", this::updateDeviceToken);
        h.route("POST", "addUserActivityTime", this::activeTime);
        h.route("POST", "notificationStatus", this::notificationStatus);
        h.route("POST", "updateFilterData", this::filterData);
        h.route("GET", "credentials", this::credentials);
        h.route("GET", "getTermsConditionAndPrivacyPolicy", this::policy);
        h.route("GET", "generateReferralCode", this::referralCode);
        h.route("GET", "getMaktoubPoints", this::points);
    }

    /** {message, status, data, accessToken}: the reply of login, signup, OTP and profile edits. */
    private Map<String, Object> withToken(String message, User u, Req r) {
        return m("message", message, "status", 200, "data", st.full(u, r), "accessToken", u.id);
    }

    private static Map<String, Object> done(String message) {
        return m("status", 200, "message", message);
    }

    private User newUser(Req r, String email) {
        if (email.isEmpty()) throw new Fail(400, "Email is required");
        if (st.byEmail(email) != null) throw new Fail(409, "This email is already registered");
        User referrer = null;
        String code = r.s("otherReferralCode");
        if (!code.isEmpty()) {
            for (User o : st.users.values()) if (o.referralCode.equalsIgnoreCase(code)) referrer = o;
            if (referrer == null) throw new Fail(404, "Invalid referral code");
        }
        User u = new User();
        u.id = st.id();
        u.email = email;
        u.name = r.s("name");
        u.lang = r.lang;
        u.createdAt = u.updatedAt = Store.now();
        if (referrer != null) {
            JsonObject points = st.data.getAsJsonObject("referEarnPoint");
            referrer.points += points.get("referByPoint").getAsInt();
            u.points += points.get("userPoint").getAsInt();
        }
        st.users.put(u.id, u);
        return u;
    }

    private Object signup(Req r) throws Exception {
        String password = r.s("password");
        if (password.isEmpty()) throw new Fail(400, "Password is required");
        User u = newUser(r, r.s("email"));
        u.password = password;
        String photo = st.saveFirst(r, null);
        if (photo != null) u.displayImage = photo;
        return withToken("Signup successful", u, r);
    }

    private User bySocial(String provider, String id) {
        for (User u : st.users.values()) if (!id.isEmpty() && u.socialId.equals(id) && u.socialProvider.equalsIgnoreCase(provider)) return u;
        return null;
    }

    /** 200 with the session when the social account (or its email) is known, 404 otherwise. */
    private Object socialVerification(Req r) {
        String provider = r.s("socialprovider");
        String id = r.required("socialid");
        User u = bySocial(provider, id);
        if (u == null && !r.s("email").isEmpty()) {
            u = st.byEmail(r.s("email"));
            if (u != null) {
                u.socialId = id;
                u.socialProvider = provider;
            }
        }
        if (u == null) throw new Fail(404, "No account for this social login");
        return withToken("Login successful", u, r);
    }

    private Object socialSignup(Req r) throws Exception {
        String provider = r.s("socialprovider");
        String id = r.required("socialid");
        if (bySocial(provider, id) != null) throw new Fail(409, "This social account is already registered");
        User u = newUser(r, r.s("email"));
        u.socialId = id;
        u.socialProvider = provider;
        u.signupType = "SOCIAL";
        String photo = st.saveFirst(r, null);
        if (photo != null) u.displayImage = photo;
        return withToken("Signup successful", u, r);
    }

    private Object login(Req r) {
        User u = st.byEmail(r.s("email"));
        if (u == null) throw new Fail(404, "No account found with this email");
        if (u.password.isEmpty() || !u.password.equals(r.s("password"))) throw new Fail(403, "Incorrect password");
        return withToken("Login successful", u, r);
    }

    /** Makes a reset code for the account (a real server would mail it). */
    private Object forgotPassword(Req r) {
        User u = st.byEmail(r.s("email"));
        if (u == null) throw new Fail(503, "No account found with this email");
        u.resetCode = UUID.randomUUID().toString();
        return m("message", "Password reset instructions have been sent to " + u.email, "status", 200,
                "result", m("Email", u.email, "Id", u.id, "Uuid", u.resetCode, "matched", true));
    }

    /** Sets a new password for the caller, or for the account named by email + the forgot-password code. */
    private Object resetPassword(Req r) {
        String password = !r.s("password").isEmpty() ? r.s("password") : r.s("newPassword");
        if (password.isEmpty()) throw new Fail(400, "password is required");
        User u = r.user;
        if (u == null) {
            String code = !r.s("uuid").isEmpty() ? r.s("uuid") : !r.s("Uuid").isEmpty() ? r.s("Uuid") : r.s("token");
            User byMail = st.byEmail(r.s("email"));
            for (User o : st.users.values()) if (!o.resetCode.isEmpty() && o.resetCode.equals(code)) u = o;
            if (u == null || (byMail != null && byMail != u)) throw new Fail(404, "Invalid or expired reset code");
        }
        u.password = password;
        u.resetCode = "";
        return m("message", "Password has been reset", "status", 200, "data", st.full(u, r));
    }

    private Object changePassword(Req r) {
        User u = r.user != null ? r.user : st.users.get(r.s("token"));
        if (u == null) throw new Fail(440, "Session expired, please login again");
        if (!u.password.equals(r.s("oldPassword"))) throw new Fail(503, "Current password is incorrect");
        if (r.s("newPassword").isEmpty()) throw new Fail(400, "newPassword is required");
        u.password = r.s("newPassword");
        return withToken("Password changed successfully", u, r);
    }

    private User byPhone(String countryCode, String phone) {
        String digits = phone.replaceAll("\\D", "");
        for (User u : st.users.values()) {
            if (!digits.isEmpty() && u.phone.replaceAll("\\D", "").equals(digits)
                    && (countryCode.isEmpty() || u.countryCode.isEmpty() || u.countryCode.equals(countryCode))) return u;
        }
        return null;
    }

    /** 200 when the number is taken, 503 when it is free (the codes the app branches on). */
    private Object mobileCheck(Req r) {
        if (byPhone(r.s("countryCode"), r.required("phone")) != null) return done("This mobile number is already registered");
        return new Reply(503, m("status", 503, "message", "Mobile number not registered"));
    }

    /** Called after the phone sign-in confirmed the code: stores the verified number. */
    private Object otp(Req r) {
        User me = r.me();
        User other = byPhone(r.s("countryCode"), r.required("phone"));
        if (other != null && other != me) throw new Fail(409, "This mobile number is already registered");
        me.phone = r.s("phone");
        me.countryCode = r.s("countryCode");
        me.verifyPhone = true;
        me.updatedAt = Store.now();
        return withToken("Mobile number verified", me, r);
    }

    private void setInterests(User u, String json) {
        if (json.isEmpty()) return;
        List<String> ids = new ArrayList<>();
        JsonElement e = json.startsWith("[") ? JsonParser.parseString(json) : null;
        if (e != null) for (JsonElement x : e.getAsJsonArray()) ids.add(x.getAsString());
        else for (String x : json.split(",")) ids.add(x.trim());
        u.interests.clear();
        for (String id : ids) if (st.interest(id) != null && !u.interests.contains(id)) u.interests.add(id);
    }

    private Object personalInfo(Req r) {
        User u = r.user != null ? r.user : st.users.get(r.s("token"));
        if (u == null) throw new Fail(440, "Session expired, please login again");
        if (!r.s("dob").isEmpty()) u.dob = dob(r.s("dob"));
        if (!r.s("gender").isEmpty()) u.gender = r.s("gender");
        u.bio = r.s("bio");
        u.height = r.s("height");
        u.occupation = r.s("occupation");
        u.relationshipStatus = r.s("relationshipStatus");
        u.currentLocation = r.s("currentlocation");
        if (!r.s("lookingFor").isEmpty()) u.lookingFor = r.s("lookingFor");
        Double lat = Store.num(r.s("lat")), lng = Store.num(r.s("long"));
        if (lat != null && lng != null) {
            u.lat = lat;
            u.lng = lng;
        }
        setInterests(u, r.s("interestedin"));
        u.personalInfoComplete = true;
        u.updatedAt = Store.now();
        return m("message", "Personal information saved", "status", 200, "data", st.full(u, r));
    }

    /** The app's pickers send yyyy-MM-dd; a stored date goes back as an ISO timestamp, as the app parses it. */
    private static String dob(String date) {
        return date.matches("\\d{4}-\\d{2}-\\d{2}") ? date + "T00:00:00.000Z" : date;
    }

    private void nickname(User u, String name) {
        if (name.isEmpty()) return;
        for (User o : st.users.values()) {
            if (o != u && o.userName.equalsIgnoreCase(name)) throw new Fail(409, "This nickname is already taken");
        }
        u.userName = name;
    }

    private void addImages(User u, Req r) throws Exception {
        for (Http.Upload up : r.files("image")) if (up.data().length > 0) u.images.add(new String[]{st.id(), st.save(up)});
    }

    private Object manageInfo(Req r) throws Exception {
        User u = r.me();
        nickname(u, r.s("userName"));
        String cover = st.saveFirst(r, "coverImage");
        if (cover != null) u.coverImage = cover;
        addImages(u, r);
        u.manageProfileComplete = true;
        u.updatedAt = Store.now();
        return withToken("Profile saved", u, r);
    }

    private Object editProfile(Req r) throws Exception {
        User u = r.me();
        String email = r.s("email");
        if (!email.isEmpty() && !email.equalsIgnoreCase(u.email)) {
            if (st.byEmail(email) != null) throw new Fail(409, "This email is already registered");
            u.email = email;
        }
        nickname(u, r.s("username"));
        if (!r.s("name").isEmpty()) u.name = r.s("name");
        if (!r.s("phone").isEmpty()) u.phone = r.s("phone");
        if (!r.s("countryCode").isEmpty()) u.countryCode = r.s("countryCode");
        if (!r.s("dob").isEmpty()) u.dob = dob(r.s("dob"));
        if (!r.s("gender").isEmpty()) u.gender = r.s("gender");
        u.bio = r.s("bio");
        u.height = r.s("height");
        u.occupation = r.s("occupation");
        u.relationshipStatus = r.s("relationshipstatus");
        setInterests(u, r.s("interestedIn"));
        String display = st.saveFirst(r, "displayImage");
        if (display != null) u.displayImage = display;
        String cover = st.saveFirst(r, "coverImage");
        if (cover != null) u.coverImage = cover;
        addImages(u, r);
        u.updatedAt = Store.now();
        return withToken("Profile updated", u, r);
    }

    private Object deleteImage(Req r) {
        User u = r.me();
        String id = r.required("_id");
        if (!u.images.removeIf(img -> img[0].equals(id))) throw new Fail(404, "Image not found");
        return done("Image deleted");
    }

    private Object deleteUserImage(Req r) {
        User u = r.me();
        switch (r.required("type")) {
            case "cover_image" -> u.coverImage = "";
            case "user_image" -> u.displayImage = "";
            default -> throw new Fail(400, "type must be cover_image or user_image");
        }
        return done("Image deleted");
    }

    private Object profileVerify(Req r) throws Exception {
        User u = r.me();
        String media = st.saveFirst(r, null);
        if (media == null) throw new Fail(400, "A photo or video is required");
        u.profileVerifyMedia = media;
        u.profileVerified = true;
        return withToken("Profile verified", u, r);
    }

    private Object interestList(Req r) {
        return m("message", "Interest list", "status", 200, "data", st.list("interests"));
    }

    private Object deleteAccount(Req r) {
        st.delete(r.me());
        return done("Account deleted");
    }

    private Object updateLanguage(Req r) {
        String lang = r.required("lang");
        if (!st.data.getAsJsonObject("policies").getAsJsonObject("TERMS_CONDITIONS").has(lang)) throw new Fail(400, "Unsupported language");
        // The app sends the choice on a first run too, before there is an account to store it on.
        if (r.user != null) r.user.lang = lang;
        return done("Language updated");
    }

    private Object updateDeviceToken(Req r) {
        User u = r.me();
        u.deviceToken = r.s("deviceToken");
        u.deviceType = r.s("deviceType");
        if (!r.s("lang").isEmpty()) u.lang = r.s("lang");
        return m("message", "Device token updated", "status", 200, "data", st.full(u, r));
    }

    private Object activeTime(Req r) {
        User u = r.me();
        Double minutes = Store.num(r.s("totalUserActivity"));
        if (minutes != null) u.activeMinutes += minutes.longValue();
        u.online = r.b("isOnline");
        return done("Active time: " + u.activeMinutes + " minutes");
    }

    private Object notificationStatus(Req r) {
        User u = r.me();
        u.notificationStatus = r.b("status");
        return done(u.notificationStatus ? "Notifications turned on" : "Notifications turned off");
    }

    private static int intOr(String s, int fallback) {
        Double d = Store.num(s);
        return d == null ? fallback : d.intValue();
    }

    private Object filterData(Req r) {
        User u = r.me();
        if (!r.s("lookingfor").isEmpty()) u.lookingFor = r.s("lookingfor");
        u.minDistance = intOr(r.s("minDistance"), u.minDistance);
        u.maxDistance = intOr(r.s("maxDistance"), u.maxDistance);
        u.startAge = intOr(r.s("startAge"), u.startAge);
        u.endAge = intOr(r.s("endAge"), u.endAge);
        Double lat = Store.num(r.s("latitude")), lng = Store.num(r.s("longitude"));
        if (lat != null && lng != null) {
            u.lat = lat;
            u.lng = lng;
        }
        if (!r.s("place").isEmpty()) u.currentLocation = r.s("place");
        return done("Filter updated");
    }

    private Object credentials(Req r) {
        return m("message", "Credentials", "status", 200, "accessToken", r.user == null ? "" : r.user.id,
                "result", st.data.get("credentials"));
    }

    /** The text for type TERMS_CONDITIONS or PRIVACY_POLICY in the `lang` header's language. */
    private Object policy(Req r) {
        String type = r.required("type");
        JsonObject texts = st.data.getAsJsonObject("policies").getAsJsonObject(type);
        if (texts == null) throw new Fail(404, "Unknown type " + type);
        String lang = texts.has(r.lang) ? r.lang : "en";
        return m("message", "Policy", "status", 200,
                "data", m("type", type, "lang", lang, "description", texts.get(lang).getAsString()));
    }

    private Object referralCode(Req r) {
        User u = r.me();
        while (u.referralCode.isEmpty()) {
            String code = UUID.randomUUID().toString().replace("-", "").substring(0, 8).toUpperCase();
            boolean taken = false;
            for (User o : st.users.values()) taken |= o.referralCode.equals(code);
            if (!taken) u.referralCode = code;
        }
        return m("status", 200, "message", "Referral code",
                "data", m("referralCode", u.referralCode, "referEarnPoint", st.data.get("referEarnPoint")));
    }

    private Object points(Req r) {
        JsonArray table = st.list("maktoubPoints");
        return m("status", 200, "message", "Reward points", "data", m("maktoubPoints", table, "myPoints", r.me().points));
    }
}
