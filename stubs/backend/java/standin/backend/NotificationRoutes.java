package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The stand-in's calls for notifications, sign-up of partners, quick links, app update and SSO. */
final class NotificationRoutes {

    private NotificationRoutes() {
    }

    static void register(Api api) {
        Store store = api.store();
        api.route(req -> deviceRegistration(store, req), "DeviceRegistration");
        api.route(req -> messageList(store, req), "GetNotificationMsgList");
    }

    /** Registers (or renews) the user's device for push messages: one row per user and device. */
    private static JsonObject deviceRegistration(Store store, JsonObject req) {
        JsonObject user = store.find("users", "UserID", Api.field(req, "UserID"));
        if (user == null) {
            return Api.error(new JsonObject(), "Invalid user.");
        }
        JsonArray rows = store.list("deviceRegistrations");
        JsonObject row = null;
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            if (Api.text(r, "UserID", "").equals(Api.text(user, "UserID", ""))
                    && Api.text(r, "CellIMEINo", "").equals(Api.text(req, "CellIMEINo", ""))) {
                row = r;
            }
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("RowiD", store.next("deviceRegistration"));
            rows.add(row);
        }
        for (String f : new String[]{"UserID", "SubUserType", "DeviceRegisterationID", "CellIMEINo", "CellMFRName", "CellMODELNo", "AppTypeID"}) {
            row.addProperty(f, Api.text(req, f, ""));
        }
        row.addProperty("Status", 1);
        row.addProperty("CreatedOn", Api.now("yyyy-MM-dd'T'HH:mm:ss"));
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", "Device registered.");
        return out;
    }

    /** The messages for a user: those sent to all, and those sent to the user's id or entity type. */
    private static JsonObject messageList(Store store, JsonObject req) {
        JsonObject user = store.find("users", "UserID", Api.field(req, "userId"));
        JsonObject out = new JsonObject();
        if (user == null) {
            out.addProperty("ErrorCode", 1);
            out.addProperty("ErrorMsg", "Invalid user.");
            out.addProperty("Result", "");
            return out;
        }
        JsonObject dealer = store.find("dealers", "EntityID", Api.text(user, "EntityID", ""));
        String type = dealer == null ? "" : Api.text(dealer, "EntityType", "");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("notificationMessages")) {
            JsonObject m = e.getAsJsonObject();
            String to = Api.text(m, "SentTo", "");
            if (to.isEmpty() || to.equals(Api.text(user, "UserID", "")) || to.equalsIgnoreCase(type)) {
                JsonObject row = m.deepCopy();
                row.remove("SentTo");
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("MsgList", list);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", list.size() + " messages");
        out.add("Data", data);
        return out;
    }
}
