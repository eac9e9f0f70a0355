package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The delivery addresses and their area tree, the parcels and their tracks; it registers
 * PurchaseRoutes (the orders, redeem codes and supplementary fees), OfflineClassRoutes (the offline
 * classes) and HomeworkRoutes (the class homework).
 *
 * An address is a row of "userAddresses" {userAddressId, userId, reveiverName, receiverPhone,
 * receiverAddress, receiverProvinceId/Name, receiverCityId/Name, receiverCountyId/Name, isDefault};
 * the area tree is "areas" (provinces, their cities, the cities' counties by parentId). A parcel is a
 * row of "deliveries" {id, userId, orderNumber, deliveryNo, goodsName, parcelName, expressName,
 * expressNo, trackState 0 unsent / 1 sent / 2 signed, enableEditAddress, userAddressId, tracks}.
 */
public class DeliveryRoutes implements Routes {

    @Override
    public void register(StandInServer server) {
        // addresses
        server.get("/area_timestamp.json", DeliveryRoutes::areaTimestamp);
        server.get("/area.json", DeliveryRoutes::areaTree);
        server.get("/api/graft/userAddress/list", DeliveryRoutes::addressList);
        server.post("/api/graft/userAddress", DeliveryRoutes::saveAddress);
        // parcels
        server.get("/api/granary/orderdelivery/getAllExpressParcelInfo", DeliveryRoutes::parcels);
        server.get("/api/granary/expresslogistics/info/v2", DeliveryRoutes::tracks);
        server.post("/api/granary/orderreceiver/updateAddress", DeliveryRoutes::parcelAddress);
        server.get("/api/granary/order/expressInfo", DeliveryRoutes::orderParcels);
        new PurchaseRoutes().register(server);
        new HomeworkRoutes().register(server);
        OfflineClassRoutes.register(server);
    }

    // ---- addresses ----

    /** {updateTime}: the area tree changes only with the data, so one time stands for it. */
    static Object areaTimestamp(Call call) {
        JsonObject o = new JsonObject();
        o.addProperty("updateTime", call.data().list("areas").size());
        return call.ok(o);
    }

    /** The provinces with their cities and the cities' counties, each {id, name, children}. */
    static Object areaTree(Call call) {
        return call.ok(areaChildren(call.data(), 0, 3));
    }

    private static JsonArray areaChildren(Data data, long parentId, int depth) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.list("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (Rows.num(a, "parentId", 0) == parentId) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Rows.num(a, "id", 0));
                o.addProperty("name", Rows.str(a, "name", ""));
                o.add("children", depth > 1 ? areaChildren(data, Rows.num(a, "id", 0), depth - 1) : new JsonArray());
                out.add(o);
            }
        }
        return out;
    }

    /** The user's addresses, the default one first. */
    static Object addressList(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        List<JsonObject> rows = Rows.ofUser(call.data(), "userAddresses", userId);
        rows.sort((a, b) -> Long.compare(Rows.num(b, "isDefault", 0), Rows.num(a, "isDefault", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject o = row.deepCopy();
            o.remove("userId");
            out.add(o);
        }
        return call.ok(out);
    }

    /**
     * Adds (updateFlag ADD) or changes (UPDATE, userAddressId) an address of the user; a name or
     * phone left empty is refused; a default address makes the user's others not default. Answers
     * {userAddressId, hasNew}.
     */
    static Object saveAddress(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject in = call.json();
        if (Rows.str(in, "reveiverName", "").trim().isEmpty()) {
            return call.fail(400, "请填写收货人姓名");
        }
        if (Rows.str(in, "receiverPhone", "").trim().isEmpty()) {
            return call.fail(400, "请填写收货人手机号");
        }
        Data data = call.data();
        JsonObject row;
        boolean add = !"UPDATE".equals(Rows.str(in, "updateFlag", ""));
        if (add) {
            row = new JsonObject();
            row.addProperty("userAddressId", nextAddressId(data));
            row.addProperty("userId", userId);
            data.list("userAddresses").add(row);
        } else {
            row = address(data, userId, Rows.num(in, "userAddressId", 0));
            if (row == null) {
                return call.fail(400, "地址不存在");
            }
        }
        for (String field : new String[]{"reveiverName", "receiverPhone", "receiverAddress", "receiverProvinceId",
                "receiverProvinceName", "receiverCityId", "receiverCityName", "receiverCountyId", "receiverCountyName"}) {
            row.add(field, in.get(field));
        }
        boolean isDefault = Rows.num(in, "isDefault", 0) == 1 || Rows.ofUser(data, "userAddresses", userId).size() == 1;
        if (isDefault) {
            for (JsonObject other : Rows.ofUser(data, "userAddresses", userId)) {
                other.addProperty("isDefault", 0);
            }
        }
        row.addProperty("isDefault", isDefault ? 1 : Rows.num(row, "isDefault", 0));
        JsonObject o = new JsonObject();
        o.addProperty("userAddressId", Rows.num(row, "userAddressId", 0));
        o.addProperty("hasNew", add);
        return call.ok(o);
    }

    private static long nextAddressId(Data data) {
        long max = 0;
        for (JsonElement e : data.list("userAddresses")) {
            max = Math.max(max, Rows.num(e.getAsJsonObject(), "userAddressId", 0));
        }
        return max + 1;
    }

    /** The user's address userAddressId, or null. */
    static JsonObject address(Data data, String userId, long userAddressId) {
        for (JsonObject row : Rows.ofUser(data, "userAddresses", userId)) {
            if (Rows.num(row, "userAddressId", -1) == userAddressId) {
                return row;
            }
        }
        return null;
    }

    /** Address a ("userAddresses") on one line, as the address list shows it: province, city, county and street. */
    static String fullAddress(JsonObject a) {
        return Rows.str(a, "receiverProvinceName", "") + " " + Rows.str(a, "receiverCityName", "")
                + " " + Rows.str(a, "receiverCountyName", "") + " " + Rows.str(a, "receiverAddress", "");
    }

    // ---- parcels ----

    /** The user's parcels (of productId, when given), newest first, each with its receiver and latest track. */
    static Object parcels(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        String productId = call.param("productId", "");
        List<JsonObject> rows = Rows.ofUser(call.data(), "deliveries", userId);
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject d = rows.get(i);
            if (!productId.isEmpty() && !productId.equals(Rows.str(d, "goodsId", ""))) {
                continue;
            }
            JsonObject o = receiver(call.data(), userId, d);
            o.addProperty("id", Rows.num(d, "id", 0));
            o.addProperty("goodsName", Rows.str(d, "goodsName", ""));
            o.addProperty("goodsThumbnail", Rows.str(d, "goodsThumbnail", ""));
            o.addProperty("parcelName", Rows.str(d, "parcelName", ""));
            o.addProperty("trackState", Rows.num(d, "trackState", 0));
            o.addProperty("enableEditAdderss", Rows.bool(d, "enableEditAddress"));
            JsonObject latest = latestTrack(d);
            if (latest != null) {
                o.add("latestTrack", latest.deepCopy());
            }
            out.add(o);
        }
        return call.ok(out);
    }

    /** The newest of parcel d's tracks, or null when it has none. */
    static JsonObject latestTrack(JsonObject d) {
        JsonArray tracks = d.has("tracks") ? d.getAsJsonArray("tracks") : new JsonArray();
        return tracks.size() == 0 ? null : tracks.get(tracks.size() - 1).getAsJsonObject();
    }

    /** Puts into out the acceptStation of parcel d's newest track, when it has one (the order's parcels in brief). */
    static void latestStation(JsonObject d, JsonObject out) {
        JsonObject latest = latestTrack(d);
        if (latest != null) {
            out.add("acceptStation", latest.get("acceptStation"));
        }
    }

    /** The receiver of parcel d: its address row of "userAddresses" (receiverName ...) . */
    private static JsonObject receiver(Data data, String userId, JsonObject d) {
        JsonObject a = address(data, userId, Rows.num(d, "userAddressId", 0));
        JsonObject o = new JsonObject();
        if (a != null) {
            o.addProperty("receiverName", Rows.str(a, "reveiverName", ""));
            o.addProperty("receiverPhone", Rows.str(a, "receiverPhone", ""));
            o.addProperty("receiverProvince", Rows.str(a, "receiverProvinceName", ""));
            o.addProperty("receiverCity", Rows.str(a, "receiverCityName", ""));
            o.addProperty("receiverCounty", Rows.str(a, "receiverCountyName", ""));
            o.addProperty("receiverAddress", Rows.str(a, "receiverAddress", ""));
        }
        return o;
    }

    private static JsonObject parcel(Data data, String userId, long id) {
        for (JsonObject d : Rows.ofUser(data, "deliveries", userId)) {
            if (Rows.num(d, "id", -1) == id) {
                return d;
            }
        }
        return null;
    }

    /** One parcel (orderDeliveryId): receiver, express company and number, tracks newest first. */
    static Object tracks(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject d = parcel(call.data(), userId, call.longParam("orderDeliveryId", 0));
        if (d == null) {
            return call.fail(400, "包裹不存在");
        }
        JsonObject o = receiver(call.data(), userId, d);
        o.addProperty("expressName", Rows.str(d, "expressName", ""));
        o.addProperty("expressNo", Rows.str(d, "expressNo", ""));
        JsonArray tracks = new JsonArray();
        JsonArray held = d.has("tracks") ? d.getAsJsonArray("tracks") : new JsonArray();
        for (int i = held.size() - 1; i >= 0; i--) {
            tracks.add(held.get(i).deepCopy());
        }
        o.add("tracks", tracks);
        return call.ok(o);
    }

    /**
     * Sends the unsent parcel orderDeliveryId to the user's address userAddressId; a parcel being
     * readied for sending (not editable) or sent is refused with 9206.
     */
    static Object parcelAddress(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonObject in = call.json();
        JsonObject d = parcel(call.data(), userId, Rows.num(in, "orderDeliveryId", 0));
        JsonObject a = address(call.data(), userId, Rows.num(in, "userAddressId", 0));
        if (d == null || a == null) {
            return call.fail(400, "包裹或地址不存在");
        }
        if (!editable(d)) {
            return call.fail(9206, "发货准备中");
        }
        d.addProperty("userAddressId", Rows.num(a, "userAddressId", 0));
        return call.ok(MyCourseRoutes.success(true));
    }

    /** Whether parcel d is unsent and not yet being readied, so that its address may change. */
    static boolean editable(JsonObject d) {
        return Rows.num(d, "trackState", 0) == 0 && Rows.bool(d, "enableEditAddress");
    }

    /** The parcels of the user's order orderNumber, as {orderDelivery: [...]}. */
    static Object orderParcels(Call call) {
        String userId = call.sessionUserId();
        if (userId == null) {
            return call.expired();
        }
        JsonArray list = new JsonArray();
        for (JsonObject d : Rows.ofUser(call.data(), "deliveries", userId)) {
            if (!Rows.str(d, "orderNumber", "").equals(call.param("orderNumber", "-"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Rows.num(d, "id", 0));
            o.addProperty("deliveryNo", Rows.str(d, "deliveryNo", ""));
            o.addProperty("packageName", Rows.str(d, "parcelName", ""));
            o.addProperty("company", Rows.str(d, "expressName", ""));
            o.addProperty("expressNo", Rows.str(d, "expressNo", ""));
            latestStation(d, o);
            o.addProperty("status", Rows.num(d, "trackState", 0) == 0 ? 0 : 1);
            o.addProperty("trackState", editable(d) ? 1 : 0);
            JsonObject r = receiver(call.data(), userId, d);
            JsonObject ua = new JsonObject();
            ua.add("reveiverName", r.get("receiverName"));
            ua.add("reveiverPhone", r.get("receiverPhone"));
            JsonObject a = address(call.data(), userId, Rows.num(d, "userAddressId", 0));
            ua.addProperty("receiverAddress", fullAddress(a == null ? new JsonObject() : a));
            o.add("userAddress", ua);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("orderDelivery", list);
        return call.ok(o);
    }
}
