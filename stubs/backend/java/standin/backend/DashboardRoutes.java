package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/** The stand-in's calls for the dashboards' own calls on opening, for every kind of user, and the way in after the login. */
final class DashboardRoutes {

    private DashboardRoutes() {
    }

    static void register(Api api) {
        Store store = api.store();
        api.route(req -> bannerPopup(store, req), "GetBannerPopup");
        api.route(req -> dashboardBanners(store, req), "GetBannerDashBoard");
        api.route(req -> registrationDetails(store, req), "GetEntityRegistrationDetails");
        api.route(req -> createRegistration(store, req), "CreateEntityRegistration");
        api.route(req -> entityFeedback(store, req), "InsertEntityFeedback");
        api.route(req -> failedCases(store, req), "GetWOBDealerFailedCases");
        api.route(req -> userPicture(api, req), "GetDSTUserPic");
        api.route(req -> taggingByRmn(store, req), "GetEntityTaggingByRMN");
        api.route(req -> taggedDealers(store, req), "GetTaggedDSDLwithASE");
        api.route(req -> attendance(api, req), "GetAttendance");
    }

    /** ResponseCode/ResponseHeader/ResponseMessage of a Result, with its Data. */
    private static JsonObject result(JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("ResponseCode", 0);
        result.addProperty("ResponseHeader", "Success");
        result.addProperty("ResponseMessage", "Success");
        result.addProperty("EPRSOTPList", "");
        result.add("Data", data);
        return result;
    }

    private static JsonObject answer(JsonObject result) {
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ResultType", 1);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", result);
        return out;
    }

    private static JsonObject notFound(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 1);
        out.addProperty("ResultType", 0);
        out.addProperty("ResultDesc", message);
        out.addProperty("ErrorMsg", message);
        out.add("Result", JsonNull.INSTANCE);
        return out;
    }

    /** The banners of a kind for an entity: those named for its id, or else for its entity type. */
    private static JsonArray banners(Store store, String kind, JsonObject entity) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("banners")) {
            JsonObject b = e.getAsJsonObject();
            boolean forEntity = b.has("EntityID") ? Api.text(b, "EntityID", "").equals(Api.text(entity, "EntityID", ""))
                    : Api.text(b, "EntityType", "").equalsIgnoreCase(Api.text(entity, "EntityType", ""));
            if (kind.equals(Api.text(b, "Kind", "")) && forEntity) {
                JsonObject row = new JsonObject();
                row.addProperty("ImageURL", Api.text(b, "ImageURL", ""));
                row.addProperty("ImageName", Api.text(b, "ImageName", ""));
                row.addProperty("Location", Api.text(b, "Location", ""));
                rows.add(row);
            }
        }
        return rows;
    }

    /** The entity type's interstitial banner, once a day per entity (ResponseCode "1" once seen that day). */
    private static JsonObject bannerPopup(Store store, JsonObject req) {
        JsonObject dealer = store.find("dealers", "EntityID", Api.field(req, "EntityID"));
        if (dealer == null) {
            return Api.error(new JsonObject(), "Entity not found.");
        }
        String today = Api.now("dd/MM/yyyy");
        String id = Api.text(dealer, "EntityID", "");
        boolean seen = false;
        for (JsonElement e : store.list("bannerViews")) {
            JsonObject v = e.getAsJsonObject();
            seen |= id.equals(Api.text(v, "EntityID", "")) && today.equals(Api.text(v, "Date", ""));
        }
        JsonArray rows = seen ? new JsonArray() : banners(store, "Popup", dealer);
        for (JsonElement row : rows) {
            row.getAsJsonObject().addProperty("ResponseCode", "0");
        }
        if (rows.size() > 0) {
            JsonObject view = new JsonObject();
            view.addProperty("EntityID", id);
            view.addProperty("Date", today);
            store.list("bannerViews").add(view);
        }
        JsonObject result = new JsonObject();
        result.addProperty("ResponseCode", rows.size() > 0 ? 0 : 1);
        result.addProperty("ResponseMessage", rows.size() > 0 ? "Success" : "No banner to show.");
        result.add("Data", rows);
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", result);
        return out;
    }

    private static JsonObject dashboardBanners(Store store, JsonObject req) {
        JsonObject dealer = store.find("dealers", "EntityID", Api.field(req, "EntityID"));
        if (dealer == null) {
            return notFound("Entity not found.");
        }
        return answer(result(banners(store, "Dashboard", dealer)));
    }

    /** The entity's EasyPay registrations (an empty list: not registered yet). */
    private static JsonObject registrationDetails(Store store, JsonObject req) {
        String id = Api.field(req, "EntityID");
        if (store.find("dealers", "EntityID", id) == null) {
            return notFound("Entity not found.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("entityRegistrations")) {
            if (id.trim().equals(Api.text(e.getAsJsonObject(), "EntityID", ""))) {
                rows.add(e.deepCopy());
            }
        }
        return answer(result(rows));
    }

    private static JsonObject createRegistration(Store store, JsonObject req) {
        JsonObject dealer = store.find("dealers", "EntityID", Api.field(req, "EntityID"));
        if (dealer == null) {
            return Api.error(new JsonObject(), "Entity not found.");
        }
        JsonObject row = new JsonObject();
        row.addProperty("EntityID", Api.intOf(dealer, "EntityID"));
        row.addProperty("EntityType", Api.text(dealer, "EntityType", ""));
        row.addProperty("SchemeType", Api.field(req, "SchemeType"));
        row.addProperty("TranSource", Api.field(req, "TranSource"));
        row.addProperty("RegistrationDate", Api.now("dd/MM/yyyy HH:mm:ss"));
        row.addProperty("CreatedBy", Api.intOf(dealer, "EntityID"));
        store.list("entityRegistrations").add(row);
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", "0,Registered for EasyPay.");
        return out;
    }

    private static JsonObject entityFeedback(Store store, JsonObject req) {
        if (store.find("dealers", "EntityID", Api.field(req, "EntityID")) == null) {
            return notFound("Entity not found.");
        }
        JsonObject row = Api.withoutHeaders(req);
        row.addProperty("Date", Api.now("dd/MM/yyyy HH:mm:ss"));
        store.list("entityFeedback").add(row);
        return answer(result(new com.google.gson.JsonPrimitive("0,Thank you for your feedback.")));
    }

    private static JsonObject failedCases(Store store, JsonObject req) {
        String id = Api.field(req, "DealerId");
        JsonObject out = new JsonObject();
        if (store.find("dealers", "EntityID", id) == null) {
            out.addProperty("ResultCode", 1);
            out.addProperty("ResultType", 0);
            out.addProperty("ResultDesc", "Dealer not found.");
            return out;
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("failedCases")) {
            JsonObject c = e.getAsJsonObject();
            if (id.trim().equals(Api.text(c, "DealerId", ""))) {
                JsonObject row = new JsonObject();
                row.addProperty("Flag", Api.intOf(c, "Flag"));
                row.addProperty("Message", Api.text(c, "Message", ""));
                rows.add(row);
            }
        }
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultType", 1);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", rows);
        return out;
    }

    /** The user's profile picture, when one is on record (an empty list otherwise). */
    private static JsonObject userPicture(Api api, JsonObject req) {
        JsonObject user = api.userOf(req);
        if (user == null) {
            return Api.error(new JsonObject(), "User not found.");
        }
        JsonArray rows = new JsonArray();
        if (user.has("ProfileImage")) {
            JsonObject row = new JsonObject();
            row.addProperty("Image", Api.text(user, "ProfileImage", ""));
            row.addProperty("ImageFileName", "profile.png");
            row.addProperty("ImageType", "image/png");
            row.addProperty("LoginID", Api.intOf(user, "UserID"));
            row.addProperty("SalesName", Api.text(user, "Name", ""));
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Data", rows);
        return out;
    }

    /** The dealer that the entity with this RMN (a field officer) is tagged to. */
    private static JsonObject taggingByRmn(Store store, JsonObject req) {
        JsonObject entity = store.find("dealers", "RMN", Api.field(req, "RMN"));
        if (entity == null) {
            return notFound("Mobile number is not registered.");
        }
        JsonObject tagged = store.find("dealers", "EntityID", Api.text(entity, "TagEntityID", null));
        if (tagged == null) {
            JsonObject out = answer(result(JsonNull.INSTANCE));
            out.addProperty("ResultDesc", "No dealer is tagged with this mobile number.");
            return out;
        }
        JsonObject data = new JsonObject();
        data.addProperty("EntityRMN", Api.text(entity, "RMN", ""));
        data.addProperty("EntityID", Api.intOf(entity, "EntityID"));
        data.addProperty("EntityType", Api.text(entity, "EntityType", ""));
        data.addProperty("TagEntityID", Api.intOf(tagged, "EntityID"));
        data.addProperty("TagEntityType", Api.text(tagged, "EntityType", ""));
        data.addProperty("TagEntityMobileNo", Api.text(tagged, "RMN", ""));
        return answer(result(data));
    }

    /** The DL/DS entities tagged to a sales executive (ASE). */
    private static JsonObject taggedDealers(Store store, JsonObject req) {
        JsonObject ase = store.find("dealers", "EntityID", Api.field(req, "ASEId"));
        if (ase == null) {
            return Api.error(new JsonObject(), "Sales executive not found.");
        }
        JsonArray rows = new JsonArray();
        if (ase.has("TaggedEntities")) {
            for (JsonElement id : ase.getAsJsonArray("TaggedEntities")) {
                JsonObject dealer = store.find("dealers", "EntityID", id.getAsString());
                if (dealer != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("EntityId", Api.intOf(dealer, "EntityID"));
                    row.addProperty("EntityType", Api.text(dealer, "EntityType", ""));
                    row.addProperty("Companyname", Api.text(dealer, "EntityName", ""));
                    rows.add(row);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Data", rows);
        return out;
    }

    /**
     * The user's attendance between StartDate and EndDate (yyyy-MM-dd ...): the marked days, or the
     * start day as not marked; each row with the user's name and profile picture.
     */
    private static JsonObject attendance(Api api, JsonObject req) {
        JsonObject user = api.userOf(req);
        JsonObject out = new JsonObject();
        if (user == null) {
            out.addProperty("ErrorCode", 1);
            out.addProperty("ErrorMsg", 1);
            out.add("Data", new JsonArray());
            return out;
        }
        String from = String.valueOf(Api.field(req, "StartDate")).substring(0, 10);
        String to = String.valueOf(Api.field(req, "EndDate")).substring(0, 10);
        JsonArray rows = new JsonArray();
        for (JsonElement e : api.store().list("attendance")) {
            JsonObject a = e.getAsJsonObject();
            String day = Api.text(a, "AttendanceDate", "");
            if (Api.text(a, "UserID", "").equals(Api.text(user, "UserID", "")) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                rows.add(attendanceRow(user, day, Api.text(a, "Attendance", "Present")));
            }
        }
        if (rows.size() == 0) {
            rows.add(attendanceRow(user, from, "Not marked"));
        }
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", 0);
        out.add("Data", rows);
        return out;
    }

    private static JsonObject attendanceRow(JsonObject user, String day, String status) {
        JsonObject row = new JsonObject();
        row.addProperty("Name", Api.text(user, "Name", ""));
        row.addProperty("AttendanceDate", day);
        row.addProperty("Attendance", status);
        row.addProperty("ImageName", user.has("ProfileImage") ? "profile.png" : "");
        row.addProperty("ImageData", Api.text(user, "ProfileImage", ""));
        return row;
    }
}
