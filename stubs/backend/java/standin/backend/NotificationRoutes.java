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
        api.route(req -> downloadLink(store, req), "GetAppDownloadLink");
        api.route(req -> ssoToken(store, req), "FetchEntitySSOValue");
        api.route(req -> partnerSignup(api, req), "EntityRegistration");
        api.route(req -> partnerOtp(api, req), "ValidateEntityOTP");
        api.route(req -> partnerResend(api, req), "ResendOTP");
        api.route(req -> pinCode(store, req), "GetPinCodeInfoDetails");
        api.route(req -> fillDcr(store, req), "FillDCRforDSTUser_V1");
        api.route(req -> dcrList(store, req, "CreatedOn", ""), "GetDCRDetails");
        api.route(req -> dcrList(store, req, "NextFollowUpDate", Api.now("yyyy-MM-dd")), "GetFollowUPDCRDetailsByUser");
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

    /** The published download of the app type asked for, as "Link|url" (ResultCode/ResultDesc otherwise). */
    private static JsonObject downloadLink(Store store, JsonObject req) {
        JsonObject app = store.find("appDownloads", "AppTypeId", Api.field(req, "AppTypeId"));
        JsonObject out = new JsonObject();
        out.addProperty("ResultType", 0);
        if (app == null) {
            out.addProperty("ResultCode", 1);
            out.addProperty("ResultDesc", "No download is published for this app.");
            return out;
        }
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.addProperty("Result", "Link|" + Api.text(app, "Link", ""));
        return out;
    }

    /** A new single sign-on token for the outside app, for dealers eligible for it; each token issued is stored with where it was asked from. */
    private static JsonObject ssoToken(Store store, JsonObject req) {
        JsonObject user = store.find("users", "UserID", Api.field(req, "entityId"));
        JsonObject dealer = user == null ? null : store.find("dealers", "EntityID", Api.text(user, "EntityID", ""));
        JsonObject out = new JsonObject();
        out.addProperty("ResultType", 0);
        if (dealer == null || Api.intOf(dealer, "IsSSOEligibile") != 1) {
            out.addProperty("ResultCode", 1);
            out.addProperty("ResultDesc", dealer == null ? "Invalid entity." : "You are not eligible for Smart Bharat.");
            return out;
        }
        JsonObject row = new JsonObject();
        row.addProperty("EntityID", Api.intOf(dealer, "EntityID"));
        store.list("ssoTokens").add(row);
        row.addProperty("SSOToken", "SSO" + Api.intOf(dealer, "EntityID") + "-" + store.next("ssoToken"));
        row.addProperty("Latitude", Api.text(req, "latitude", ""));
        row.addProperty("Longitude", Api.text(req, "longitude", ""));
        row.addProperty("CreatedOn", Api.now("yyyy-MM-dd'T'HH:mm:ss"));
        JsonObject result = new JsonObject();
        result.addProperty("SSOToken", Api.text(row, "SSOToken", ""));
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", result);
        return out;
    }

    private static JsonObject result(int code, String desc, JsonElement result) {
        JsonObject out = new JsonObject();
        out.addProperty("ResultType", 0);
        out.addProperty("ResultCode", code);
        out.addProperty("ResultDesc", desc);
        out.add("Result", result);
        return out;
    }

    /** A GSB or MLM partner's sign-up: a new opening request, pending until the OTP sent to its mobile number is given back. */
    private static JsonObject partnerSignup(Api api, JsonObject req) {
        Store store = api.store();
        String rmn = Api.text(req, "RMN", "").trim();
        if (!rmn.matches("[6-9][0-9]{9}")) {
            return result(1, "Please enter a valid mobile number.", null);
        }
        JsonObject known = store.find("partnerRequests", "RMN", rmn);
        if (store.find("users", "RMN", rmn) != null || known != null && "Registered".equals(Api.text(known, "Status", ""))) {
            return result(1, "This mobile number is already registered.", null);
        }
        JsonObject row = known != null ? known : new JsonObject();
        if (known == null) {
            row.addProperty("OpeningRequestID", 7000 + store.next("partnerRequest"));
            store.list("partnerRequests").add(row);
        }
        row.addProperty("UserType", "mlm".equalsIgnoreCase(Api.text(req, "ProcessType", "")) ? "MLM" : "GSB");
        for (String f : new String[]{"FirstName", "Email", "RMN", "Address1", "Address2", "Address3", "Pincode", "DeviceID"}) {
            row.addProperty(f, Api.text(req, f, "").trim());
        }
        row.addProperty("Status", "OTP sent");
        row.addProperty("CreatedOn", Api.now("yyyy-MM-dd'T'HH:mm:ss"));
        api.sendOtp(rmn);
        JsonObject result = new JsonObject();
        result.addProperty("OpeningRequestID", Api.intOf(row, "OpeningRequestID"));
        result.addProperty("UserType", Api.text(row, "UserType", ""));
        return result(0, "OTP sent to " + rmn + ".", result);
    }

    private static JsonObject request(Store store, JsonObject req, String mobileField) {
        JsonObject row = store.find("partnerRequests", "OpeningRequestID", Api.field(req, "OpeningRequestID"));
        return row != null && Api.text(row, "RMN", "").equals(Api.text(req, mobileField, "").trim()) ? row : null;
    }

    /** The OTP of a pending sign-up: the partner is registered. */
    private static JsonObject partnerOtp(Api api, JsonObject req) {
        JsonObject row = request(api.store(), req, "RMN");
        if (row == null) {
            return result(1, "No sign-up request is pending for this mobile number.", null);
        }
        if ("Registered".equals(Api.text(row, "Status", ""))) {
            return result(1, "This mobile number is already registered.", null);
        }
        if (!api.checkOtp(Api.text(row, "RMN", ""), Api.text(req, "OTP", ""))) {
            return result(1, "Invalid OTP. Please enter the correct OTP.", null);
        }
        row.addProperty("Status", "Registered");
        row.addProperty("RegisteredOn", Api.now("yyyy-MM-dd'T'HH:mm:ss"));
        JsonObject result = new JsonObject();
        result.addProperty("GRBOpeningRequestID", Api.intOf(row, "OpeningRequestID"));
        result.addProperty("RegistrationResponse", Api.text(row, "UserType", "") + " partner " + Api.text(row, "FirstName", "")
                + " registered with request " + Api.intOf(row, "OpeningRequestID") + ".");
        return result(0, "Success", result);
    }

    /** A new OTP for a pending sign-up. */
    private static JsonObject partnerResend(Api api, JsonObject req) {
        JsonObject row = request(api.store(), req, "MobileNo");
        if (row == null || "Registered".equals(Api.text(row, "Status", ""))) {
            return result(1, "No sign-up request is pending for this mobile number.", null);
        }
        api.sendOtp(Api.text(row, "RMN", ""));
        JsonObject result = new JsonObject();
        result.addProperty("OpeningRequestID", Api.intOf(row, "OpeningRequestID"));
        result.addProperty("UserType", Api.text(row, "UserType", ""));
        return result(0, "OTP sent.", result);
    }

    private static JsonObject answer(int code, String msg, JsonElement result, String resultName) {
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", code);
        out.addProperty("ErrorMsg", msg);
        out.add(resultName, result);
        return out;
    }

    /** The place of a pin code: city, district, state and its localities. */
    private static JsonObject pinCode(Store store, JsonObject req) {
        JsonObject pin = store.find("dcrPinCodes", "PinCode", Api.field(req, "Pincode"));
        return pin == null ? answer(1, "Invalid pin code.", null, "Result") : answer(0, "Success", pin.deepCopy(), "Result");
    }

    private static final String[] DCR_FIELDS = {"UserID", "UserType", "CustomerMobileNumber", "CustomerName", "CustomerAddress", "Landmark",
        "Pincode", "City", "District", "State", "UserLatitude", "UserLongitude", "LeadType", "Remarks", "DeviceId", "Organization",
        "Geolocation", "BroadbandProviderName", "IsBroadbandUser", "NextFollowUpDate", "OperatorName", "OperatorPlanExpiryDate",
        "ServiceProvider", "Source", "Attempts", "IsVerified"};

    /** A DST user's daily call report on a customer: stored for the user's lists, its dates (yyyy-MM-dd) as date-times. */
    private static JsonObject fillDcr(Store store, JsonObject req) {
        if (store.find("users", "UserID", Api.field(req, "UserID")) == null) {
            return answer(1, "Invalid user.", null, "Result");
        }
        if (!Api.text(req, "CustomerMobileNumber", "").trim().matches("[6-9][0-9]{9}")) {
            return answer(1, "Please enter a valid customer mobile number.", null, "Result");
        }
        JsonObject row = new JsonObject();
        for (String f : DCR_FIELDS) {
            JsonElement v = req.get(f);
            row.add(f, v == null ? null : v.deepCopy());
        }
        row.addProperty("GeoLocation", Api.text(req, "Geolocation", ""));
        for (String f : new String[]{"NextFollowUpDate", "OperatorPlanExpiryDate"}) {
            String day = Api.text(req, f, "").trim();
            row.addProperty(f, day.matches("\\d{4}-\\d{2}-\\d{2}") ? day + "T00:00:00" : null);
        }
        row.addProperty("CreatedOn", Api.now("yyyy-MM-dd'T'HH:mm:ss"));
        long id = store.next("dcr");
        row.addProperty("DCRID", id);
        store.list("dcrEntries").add(row);
        return answer(0, "Success", new com.google.gson.JsonPrimitive("DCR " + id + " saved for " + Api.text(req, "CustomerName", "").trim() + "."), "Result");
    }

    /** The user's call reports whose date (filled on, or next follow-up) lies from FromDt to ToDt (yyyy-MM-dd; an empty bound is open; no dates mean the day noDates, if given). */
    private static JsonObject dcrList(Store store, JsonObject req, String dateField, String noDates) {
        String user = Api.field(req, "UserID");
        if (store.find("users", "UserID", user) == null) {
            return answer(1, "Invalid user.", null, "Data");
        }
        String from = Api.text(req, "FromDt", "");
        String to = Api.text(req, "ToDt", "");
        if (from.isEmpty() && to.isEmpty()) {
            from = noDates;
            to = noDates;
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("dcrEntries")) {
            JsonObject r = e.getAsJsonObject();
            String day = Api.text(r, dateField, "");
            day = day.length() >= 10 ? day.substring(0, 10) : "";
            if (Api.text(r, "UserID", "").equals(user) && !day.isEmpty() && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                rows.add(r.deepCopy());
            }
        }
        return answer(0, rows.size() == 0 ? "No record found." : "Success", rows, "Data");
    }
}
