package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The honey endpoints: how honey is earned and spent with the balance, the honey history
 * (paged, from the set "honeyLogs" {userId, points, reason, time} that the check-in also writes), and
 * the honey mall: items (set "shopItems"), an item's state for the user, the exchange (honey taken off
 * by a negative log row, an order kept in "shopOrders"), the user's exchange records, an order's
 * tracking and its delivery address (from the user's addresses, DeliveryRoutes' set "userAddresses"). Every answer is the signed-in
 * user's. Registered by HomeRoutes.
 */
public class HoneyRoutes implements Routes {

    /** Rows on a page of the honey history. */
    static final int RECORD_PAGE_SIZE = 20;
    /** Items on a page of the mall. */
    static final int ITEM_PAGE_SIZE = 10;

    /** The answer code for an address change of an order already being packed. */
    static final int SHIPPING_PREPARED = 9206;

    @Override
    public void register(StandInServer server) {
        server.post("/api/beet/points/usageAndGain", HoneyRoutes::usageAndGain);
        server.post("/api/beet/points/changeRecord", HoneyRoutes::changeRecord);
        server.get("/api/beet/shop/item/shopItemList", HoneyRoutes::shopItemList);
        server.get("/api/beet/shop/item/shopItem/{shopItemId}", HoneyRoutes::shopItem);
        server.post("/api/beet/shop/item/convertShopItem", HoneyRoutes::convert);
        server.get("/api/beet/shop/item/convertShopItemList", HoneyRoutes::orders);
        server.get("/api/beet/shop/item/convertShopItemExpressTracks", HoneyRoutes::tracks);
        server.post("/api/beet/shop/item/updateShopItemAddress", HoneyRoutes::updateAddress);
    }

    /** {nickName, avatar, pointsBalance, ruleUrl, pointsUsage, pointsGain} (set "honeyWays" by kind). */
    static Object usageAndGain(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject user = Rows.user(data, userId);
        JsonArray usage = new JsonArray();
        JsonArray gain = new JsonArray();
        for (JsonElement e : data.list("honeyWays")) {
            JsonObject w = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("title", Rows.str(w, "title", ""));
            o.addProperty("content", Rows.str(w, "content", ""));
            o.addProperty("redirectType", Rows.num(w, "redirectType", 0));
            ("usage".equals(Rows.str(w, "kind", "")) ? usage : gain).add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("nickName", user == null ? "" : Rows.str(user, "nickname", ""));
        o.addProperty("avatar", user == null ? "" : Rows.str(user, "avatar", ""));
        o.addProperty("pointsBalance", MeTabRoutes.honey(data, userId));
        o.addProperty("ruleUrl", "http://" + call.header("Host") + "/studyvue/APP/honeyRule.html");
        o.add("pointsUsage", usage);
        o.add("pointsGain", gain);
        return call.ok(o);
    }

    /**
     * A page (pageNum, 20 a page) of the user's honey history, newest first; lastCreateTime (the
     * envelope's timestamp of the first page) keeps later pages to the rows that were there then.
     */
    static Object changeRecord(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        long until = Long.parseLong(Rows.in(call, "lastCreateTime", "0"));
        int page = Math.max(1, Integer.parseInt(Rows.in(call, "pageNum", "1")));
        List<JsonObject> logs = new ArrayList<>();
        for (JsonObject log : Rows.ofUser(call.data(), "honeyLogs", userId)) {
            if (until <= 0 || time(log) <= until) {
                logs.add(log);
            }
        }
        logs.sort(Comparator.comparingLong(HoneyRoutes::time).thenComparingLong(l -> Rows.num(l, "id", 0)).reversed());
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * RECORD_PAGE_SIZE; i < Math.min(page * RECORD_PAGE_SIZE, logs.size()); i++) {
            JsonObject log = logs.get(i);
            long points = Rows.num(log, "points", 0);
            JsonObject o = new JsonObject();
            o.addProperty("changeFlag", points >= 0 ? 1 : 0);
            o.addProperty("changeQuantity", Math.abs(points));
            o.addProperty("createTime", time(log));
            o.addProperty("tradeDesc", Rows.str(log, "reason", ""));
            out.add(o);
        }
        return call.ok(out);
    }

    /** The time of a row ("time", a local date-time) in ms; 0 for a row without one. */
    static long time(JsonObject row) {
        String time = Rows.str(row, "time", "");
        return time.isEmpty() ? 0 : ArticleRoutes.millis(LocalDateTime.parse(time));
    }

    /** {totalBonusPoints, shopItemList}: page pageNum (10 a page) of the items; no list past the last page. */
    static Object shopItemList(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        int page = (int) Math.max(1, call.longParam("pageNum", 1));
        JsonArray items = data.list("shopItems");
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * ITEM_PAGE_SIZE; i < Math.min(page * ITEM_PAGE_SIZE, items.size()); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("shopItemId", Rows.num(item, "shopItemId", 0));
            o.addProperty("title", Rows.str(item, "title", ""));
            o.addProperty("thumbUrl", Rows.str(item, "thumbUrl", ""));
            o.addProperty("points", Rows.num(item, "points", 0));
            long remain = remain(data, item);
            o.addProperty("remainNum", remain < 0 ? "不限" : String.valueOf(remain));
            o.addProperty("flag", flag(data, item, userId));
            o.addProperty("startSellTime", startSell(item));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalBonusPoints", String.valueOf(MeTabRoutes.honey(data, userId)));
        if (list.size() > 0) {
            o.add("shopItemList", list);
        }
        return call.ok(o);
    }

    /** One item with its state for the user; an unknown item is refused. */
    static Object shopItem(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject item = data.find("shopItems", "shopItemId", call.pathParam("shopItemId"));
        if (item == null) {
            return call.fail(404, "商品不存在或已下架");
        }
        JsonObject info = new JsonObject();
        info.addProperty("shopItemId", Rows.num(item, "shopItemId", 0));
        info.addProperty("shopItemType", Rows.num(item, "shopItemType", 0));
        info.addProperty("title", Rows.str(item, "title", ""));
        info.addProperty("thumbUrl", Rows.str(item, "thumbUrl", ""));
        info.addProperty("points", String.valueOf(Rows.num(item, "points", 0)));
        info.addProperty("limitBuyQuantity", String.valueOf(Rows.num(item, "limitBuyQuantity", 0)));
        info.addProperty("startSellTime", startSell(item));
        info.addProperty("endSellTime", endSell(item));
        info.addProperty("description", Rows.str(item, "description", ""));
        JsonObject o = new JsonObject();
        o.add("picUrlList", item.has("picUrlList") ? item.get("picUrlList").deepCopy() : new JsonArray());
        o.addProperty("remainCount", Math.max(0, remain(data, item)));
        o.addProperty("flag", flag(data, item, userId));
        o.add("shopItemInfo", info);
        return call.ok(o);
    }

    private static final String[] REFUSALS = {"该商品已兑换完", "您已兑换过该商品", "蜂蜜不足", "", "该商品尚未开售", "兑换已结束"};

    /**
     * Exchanges shopItemId for the user's honey: only an item the user may exchange now (flag 3); a
     * parcel (shopItemType 1) goes to userAddressId, one of the user's addresses, and waits to be sent;
     * other items are delivered at once. {succeed}.
     */
    static Object convert(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject item = data.find("shopItems", "shopItemId", Rows.in(call, "shopItemId", ""));
        if (item == null) {
            return call.fail(404, "商品不存在或已下架");
        }
        int flag = flag(data, item, userId);
        if (flag != 3) {
            return call.fail(400, REFUSALS[flag]);
        }
        JsonObject order = new JsonObject();
        order.addProperty("userId", userId);
        order.addProperty("shopItemId", Rows.num(item, "shopItemId", 0));
        order.addProperty("points", Rows.num(item, "points", 0));
        order.addProperty("time", LocalDateTime.now().toString());
        if (Rows.num(item, "shopItemType", 0) == 1) {
            JsonObject address = address(data, userId, Rows.in(call, "userAddressId", ""));
            if (address == null) {
                return call.fail(400, "请选择收货地址");
            }
            order.addProperty("trackState", 0);
            copyReceiver(address, order);
        } else {
            JsonObject user = Rows.user(data, userId);
            order.addProperty("trackState", 2);
            order.addProperty("receiverName", user == null ? "" : Rows.str(user, "nickname", ""));
        }
        order.add("tracks", new JsonArray());
        Rows.add(data, "shopOrders", order);
        JsonObject log = new JsonObject();
        log.addProperty("userId", userId);
        log.addProperty("points", -Rows.num(item, "points", 0));
        log.addProperty("reason", "兑换" + Rows.str(item, "title", ""));
        log.addProperty("time", LocalDateTime.now().toString());
        Rows.add(data, "honeyLogs", log);
        JsonObject o = new JsonObject();
        o.addProperty("succeed", true);
        return call.ok(o);
    }

    /** The user's exchange records, newest first, each with its latest tracking step. */
    static Object orders(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        List<JsonObject> orders = Rows.ofUser(data, "shopOrders", userId);
        orders.sort(Comparator.comparingLong(HoneyRoutes::time).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject order : orders) {
            JsonObject item = data.find("shopItems", "shopItemId", Rows.str(order, "shopItemId", ""));
            JsonObject o = receiver(order);
            o.addProperty("shopOrderId", Rows.num(order, "id", 0));
            o.addProperty("shopOrderDeliveryId", Rows.num(order, "id", 0));
            o.addProperty("shopItemId", Rows.num(order, "shopItemId", 0));
            o.addProperty("shopTitle", item == null ? "" : Rows.str(item, "title", ""));
            o.addProperty("thumbUrl", item == null ? "" : Rows.str(item, "thumbUrl", ""));
            o.addProperty("trackState", Rows.num(order, "trackState", 0));
            o.addProperty("enableEditAdderss", editable(order));
            JsonArray tracks = order.has("tracks") ? order.getAsJsonArray("tracks") : new JsonArray();
            if (tracks.size() > 0) {
                o.add("latestTrack", tracks.get(tracks.size() - 1).deepCopy());
            }
            out.add(o);
        }
        return call.ok(out);
    }

    /** The receiver, courier and tracking steps (latest first) of the user's order shopOrderId. */
    static Object tracks(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject order = order(call.data(), userId, call.param("shopOrderId", ""));
        if (order == null) {
            return call.fail(404, "兑换记录不存在");
        }
        JsonObject o = receiver(order);
        o.addProperty("expressName", Rows.str(order, "expressName", ""));
        o.addProperty("expressNo", Rows.str(order, "expressNo", ""));
        JsonArray traces = new JsonArray();
        JsonArray tracks = order.has("tracks") ? order.getAsJsonArray("tracks") : new JsonArray();
        for (int i = tracks.size() - 1; i >= 0; i--) {
            traces.add(tracks.get(i).deepCopy());
        }
        o.add("expressTraces", traces);
        return call.ok(o);
    }

    /**
     * Sends the user's order shopOrderId to the address userAddressId instead: only while it is not sent
     * and not yet being packed (otherwise the answer is code 9206). {success}.
     */
    static Object updateAddress(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        Data data = call.data();
        JsonObject order = order(data, userId, Rows.in(call, "shopOrderId", ""));
        if (order == null) {
            return call.fail(404, "兑换记录不存在");
        }
        if (!editable(order)) {
            return call.fail(SHIPPING_PREPARED, "发货准备中，修改地址失败");
        }
        JsonObject address = address(data, userId, Rows.in(call, "userAddressId", ""));
        if (address == null) {
            return call.fail(400, "请选择收货地址");
        }
        copyReceiver(address, order);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return call.ok(o);
    }

    private static boolean editable(JsonObject order) {
        return Rows.num(order, "trackState", 0) == 0 && !Rows.bool(order, "packing");
    }

    private static JsonObject order(Data data, String userId, String orderId) {
        for (JsonObject order : Rows.ofUser(data, "shopOrders", userId)) {
            if (Rows.str(order, "id", "").equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    /** The user's address (set "userAddresses") whose userAddressId (or id) is addressId. */
    private static JsonObject address(Data data, String userId, String addressId) {
        for (JsonObject a : Rows.ofUser(data, "userAddresses", userId)) {
            if (Rows.str(a, "userAddressId", Rows.str(a, "id", "")).equals(addressId)) {
                return a;
            }
        }
        return null;
    }

    private static void copyReceiver(JsonObject address, JsonObject order) {
        order.addProperty("receiverName", Rows.str(address, "reveiverName", Rows.str(address, "receiverName", "")));
        for (String field : new String[]{"receiverPhone", "receiverProvinceName", "receiverCityName", "receiverCountyName", "receiverAddress"}) {
            order.addProperty(field, Rows.str(address, field, ""));
        }
    }

    private static JsonObject receiver(JsonObject order) {
        JsonObject o = new JsonObject();
        for (String field : new String[]{"receiverName", "receiverPhone", "receiverProvinceName", "receiverCityName", "receiverCountyName", "receiverAddress"}) {
            o.addProperty(field, Rows.str(order, field, ""));
        }
        return o;
    }

    /** How many more may be exchanged; -1 for an item without a limit (limitBuyQuantity 0). */
    static long remain(Data data, JsonObject item) {
        long limit = Rows.num(item, "limitBuyQuantity", 0);
        if (limit <= 0) {
            return -1;
        }
        return Math.max(0, limit - Rows.where(data, "shopOrders", "shopItemId", Rows.str(item, "shopItemId", "")).size());
    }

    static long startSell(JsonObject item) {
        return HomeRoutes.LOADED + Rows.num(item, "startInDays", 0) * 86_400_000L;
    }

    static long endSell(JsonObject item) {
        return HomeRoutes.LOADED + Rows.num(item, "endInDays", 0) * 86_400_000L;
    }

    /**
     * The item's state for the user: 5 over, 4 not on sale yet, 0 none left, 1 exchanged as often as
     * one may ("perUser"), 2 not honey enough, 3 may be exchanged.
     */
    static int flag(Data data, JsonObject item, String userId) {
        long now = System.currentTimeMillis();
        if (now > endSell(item)) {
            return 5;
        }
        if (now < startSell(item)) {
            return 4;
        }
        if (remain(data, item) == 0) {
            return 0;
        }
        int exchanged = 0;
        for (JsonObject order : Rows.ofUser(data, "shopOrders", userId)) {
            exchanged += Rows.num(order, "shopItemId", -1) == Rows.num(item, "shopItemId", 0) ? 1 : 0;
        }
        long perUser = Rows.num(item, "perUser", 0);
        if (perUser > 0 && exchanged >= perUser) {
            return 1;
        }
        return MeTabRoutes.honey(data, userId) < Rows.num(item, "points", 0) ? 2 : 3;
    }
}
