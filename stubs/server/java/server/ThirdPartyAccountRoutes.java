package server;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * The third-party accounts (registered by SignInRoutes): WeChat / QQ / Weibo sign-in
 * (thirdLogin), one-tap sign-in (quickly/login/bind), binding a phone to a third-party account and a
 * third-party account to a phone account, unbinding, and merging two accounts. A user's third-party
 * accounts are the fields wxOpenId, qqOpenId and wbOpenId of the record in "users"; the phone of a
 * one-tap login token is what the operator's gateway keeps in "verifyTokens" {loginToken, phone}; a
 * merge offered and not yet made is kept in "mergeTokens" {mergeToken, userId (the session's),
 * otherId}.
 */
public class ThirdPartyAccountRoutes implements Routes {

    /** The sets whose rows belong to a user by "userId", moved to the account an account is merged into. */
    static final String[] USER_SETS = {"userCourses", "coupons", "honeyLogs", "checkins", "userAddresses",
            "taskRecords", "feedbacks", "noticeReads"};

    @Override
    public void register(StandInServer server) {
        server.post("/api/graft/userAccess/thirdLogin", ThirdPartyAccountRoutes::thirdLogin);
        server.post("/api/graft/quickly/login/bind", ThirdPartyAccountRoutes::quickLogin);
        server.post("/api/graft/userAccess/thirdBindPhone", ThirdPartyAccountRoutes::thirdBindPhone);
        server.post("/api/graft/userAccess/phoneBindthirdBind", ThirdPartyAccountRoutes::phoneBindThird);
        server.get("/api/graft/userAccess/unBind", ThirdPartyAccountRoutes::unbind);
        server.get("/api/graft/userAccess/merge", ThirdPartyAccountRoutes::merge);
    }

    /** The field of the user's record holding the openId of oauthType (WEIXIN, QQ, else Weibo). */
    static String openIdField(String oauthType) {
        return oauthType.equals("WEIXIN") ? "wxOpenId" : oauthType.equals("QQ") ? "qqOpenId" : "wbOpenId";
    }

    /** The field of the third-party type the app sends as a number: 2 QQ, 3 WeChat, 4 Weibo. */
    static String openIdField(long type) {
        return openIdField(type == 3 ? "WEIXIN" : type == 2 ? "QQ" : "WEIBO");
    }

    /**
     * {oauthType, accessToken, openId}: signs in the user of that third-party account, making a new
     * one (without a phone) the first time; the answer is phone + code sign-in's, binded false while the
     * account has no phone.
     */
    static Object thirdLogin(Call call) {
        String oauthType = Rows.in(call, "oauthType", "");
        String openId = Rows.in(call, "openId", "");
        if (openId.isEmpty() || Rows.in(call, "accessToken", "").isEmpty()) {
            return call.fail(400, "授权信息不完整");
        }
        Data data = call.data();
        JsonObject user = data.find("users", openIdField(oauthType), openId);
        boolean newUser = user == null;
        if (newUser) {
            user = SignInRoutes.newUser(data, "");
            user.addProperty(openIdField(oauthType), openId);
        }
        return call.ok(SignInRoutes.signIn(data, user, newUser));
    }

    /** The phone the operator's gateway knows for a one-tap loginToken, or null. */
    static String tokenPhone(Data data, String loginToken) {
        JsonObject t = data.find("verifyTokens", "loginToken", loginToken);
        return t == null ? null : Rows.str(t, "phone", null);
    }

    /** {loginToken}: signs in the user of the token's phone, making a new one when there is none. */
    static Object quickLogin(Call call) {
        String phone = tokenPhone(call.data(), Rows.in(call, "loginToken", ""));
        if (phone == null) {
            return call.fail(400, "一键登录失败，请使用验证码登录");
        }
        JsonObject user = call.data().find("users", "telephone", phone);
        boolean newUser = user == null;
        return call.ok(SignInRoutes.signIn(call.data(), newUser ? SignInRoutes.newUser(call.data(), phone) : user, newUser));
    }

    /**
     * Binds a phone to the session's third-party account {type, userName + vcode (the code sent to
     * it), or token (one-tap)}: {status 1} bound; {status 2, phone} when the phone's account already
     * has a third-party account of that type; {status 3, phone, userId, mergeToken} when the phone
     * has another account, which can be merged into this one.
     */
    static Object thirdBindPhone(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        String phone;
        if (!Rows.in(call, "token", "").isEmpty()) {
            phone = tokenPhone(data, Rows.in(call, "token", ""));
            if (phone == null) {
                return call.fail(400, "一键绑定失败，请使用验证码绑定");
            }
        } else {
            phone = Rows.in(call, "userName", "");
            String refused = SignInRoutes.useCode(data, phone, Rows.in(call, "vcode", ""));
            if (refused != null) {
                return call.fail(400, refused);
            }
        }
        JsonObject user = Rows.user(data, userId);
        JsonObject other = data.find("users", "telephone", phone);
        String field = openIdField(Long.parseLong(Rows.in(call, "type", "3")));
        if (other == null || other == user) {
            user.addProperty("telephone", phone);
            return call.ok(status(1, phone, null, null));
        }
        if (!Rows.str(other, field, "").isEmpty()) {
            return call.ok(status(2, phone, null, null));
        }
        return call.ok(status(3, phone, other, mergeToken(data, userId, other)));
    }

    /**
     * Binds the third-party account {oauthType, accessToken, openId} to the session's (phone) account:
     * {status 1} bound; {status 2} when it belongs to another account with a phone; {status 3, userId,
     * mergeToken} when it belongs to an account without one, which can be merged into this one.
     */
    static Object phoneBindThird(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String openId = Rows.in(call, "openId", "");
        if (openId.isEmpty() || Rows.in(call, "accessToken", "").isEmpty()) {
            return call.fail(400, "授权信息不完整");
        }
        Data data = call.data();
        String field = openIdField(Rows.in(call, "oauthType", ""));
        JsonObject user = Rows.user(data, userId);
        JsonObject other = data.find("users", field, openId);
        if (other == null || other == user) {
            user.addProperty(field, openId);
            return call.ok(status(1, Rows.str(user, "telephone", ""), null, null));
        }
        if (!Rows.str(other, "telephone", "").isEmpty()) {
            return call.ok(status(2, Rows.str(other, "telephone", ""), null, null));
        }
        return call.ok(status(3, "", other, mergeToken(data, userId, other)));
    }

    /** Unbinds the user's third-party account of type (2 QQ, 3 WeChat, 4 Weibo); data false when none was bound. */
    static Object unbind(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject user = Rows.user(call.data(), userId);
        if (Rows.str(user, "telephone", "").isEmpty()) {
            return call.fail(400, "请先绑定手机号后再解绑其他账号");
        }
        String field = openIdField(call.longParam("type", 0));
        boolean bound = !Rows.str(user, field, "").isEmpty();
        user.addProperty(field, "");
        return call.ok(bound);
    }

    /**
     * {userId, mergeToken}: merges the account userId, offered with mergeToken to the session's user,
     * into the session's account: its phone, third-party accounts, exam target and rows (USER_SETS)
     * move over, its sessions end and it is gone. data false when the token does not fit.
     */
    static Object merge(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject offer = data.find("mergeTokens", "mergeToken", call.param("mergeToken", ""));
        if (offer == null || !Rows.str(offer, "userId", "").equals(userId)
                || !Rows.str(offer, "otherId", "").equals(call.param("userId", ""))) {
            return call.ok(false);
        }
        data.list("mergeTokens").remove(offer);
        JsonObject user = Rows.user(data, userId);
        JsonObject other = Rows.user(data, Rows.str(offer, "otherId", ""));
        for (String field : new String[]{"telephone", "wxOpenId", "qqOpenId", "wbOpenId", "examTypeId", "examType",
                "paperTypeNum", "examPeriodId", "examPeriod", "subjectId", "examProvinceId", "examProvince",
                "examCityId", "examCity"}) {
            if (Rows.str(user, field, "").isEmpty() && other.has(field)) {
                user.add(field, other.get(field));
            }
        }
        String otherId = Rows.str(other, "userId", "");
        for (String set : USER_SETS) {
            for (JsonObject row : Rows.ofUser(data, set, otherId)) {
                row.addProperty("userId", userId);
            }
        }
        for (JsonObject session : Rows.ofUser(data, "sessions", otherId)) {
            data.list("sessions").remove(session);
        }
        data.list("users").remove(other);
        return call.ok(true);
    }

    private static String mergeToken(Data data, String userId, JsonObject other) {
        JsonObject offer = new JsonObject();
        offer.addProperty("mergeToken", UUID.randomUUID().toString().replace("-", ""));
        offer.addProperty("userId", userId);
        offer.addProperty("otherId", Rows.str(other, "userId", ""));
        Rows.add(data, "mergeTokens", offer);
        return offer.get("mergeToken").getAsString();
    }

    private static JsonObject status(int status, String phone, JsonObject other, String mergeToken) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("phone", phone);
        if (other != null) {
            o.addProperty("userId", Rows.str(other, "userId", ""));
            o.addProperty("mergeToken", mergeToken);
        }
        return o;
    }
}
