package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/** The stand-in's calls for the other kinds of user: FOS, ISD, ADL, hotel, SA-E, DST and MLM. */
final class UserRoutes {

    private final Api api;
    private final Store store;

    private UserRoutes(Api api) {
        this.api = api;
        this.store = api.store();
    }

    static void register(Api api) {
        UserRoutes r = new UserRoutes(api);
        // FOS (its EPRS login, CheckValidFOSEntity, is the install area's): the beat's dealer details, a visit without a sale
        api.route(r::dealerById, "GetEntityDealerById", "GetEntityDetailById");
        api.route(r::noSaleReasons, "GetNoSaleReasons");
        api.route(r::insertNoSale, "InsertNoSaleReason");
        // hotel: a hotel's connection by VC, its packages reconfirmed
        api.route(r::hotelDetails, "GetHotelDetails");
        api.route(r::reconfirmHotelVc, "ReconfirmPackages");
        // ISD: the retail dealers tagged to the user, for a new installation on their behalf
        api.route(r::isdDealers, "GetRMTDealerListTaggedWithISD");
        // ISD: the customer leads it passed to those dealers (rmtLeads), listed between two dates; a new lead is stored
        api.route(r::rmtLeads, "GetRTMCustomersLeadStatus");
        api.route(r::saveRmtLead, "SaveRTMCustomersLeadDetails");
        // ADL / ISD attendance: leave, weekly off or a working day; GetAttendance lists what is marked
        api.route(r::markAttendance, "SubmitISDAttendanceV2");
        api.route(r::markedDays, "GetISDAttendance");
        api.route(req -> r.brands("isdDthBrands"), "GetDTHBrandDetails"); // an ISD user's OUT: the day's sales first
        api.route(req -> r.brands("isdTvBrands"), "GetTVBrandDetails");
        api.route(r::dailySales, "SubmitDailySalesInfo");
        // MLM partner: its Watcho sales between two dates
        api.route(r::mlmTransactions, "GetTransactions");
    }

    /** A Result holding Data, with ErrorCode 0. */
    private static JsonObject ok(JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("ResponseCode", 0);
        result.addProperty("ResponseHeader", "Success");
        result.addProperty("ResponseMessage", "Success");
        result.addProperty("EPRSOTPList", "");
        result.add("Data", data);
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("ResultType", 1);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", result);
        return out;
    }

    private static JsonObject fail(String message) {
        JsonObject out = Api.error(new JsonObject(), message);
        out.addProperty("ResultType", 0);
        out.addProperty("ResultDesc", message);
        return out;
    }

    private JsonObject dealer(String id) {
        return id == null ? null : store.find("dealers", "EntityID", id.trim());
    }

    /** One dealer tagged to the asking entity, as the tagged-entity list gives it. */
    private JsonObject dealerById(JsonObject req) {
        String wanted = Api.field(req, "RequestedEntityId");
        JsonObject all = Api.withoutHeaders(req);
        all.addProperty("BeatFlag", "0");
        JsonObject list = api.handle("GetTaggedEntityDetailById", all);
        if (list == null || Api.intOf(list, "ErrorCode") != 0) {
            return list;
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : list.getAsJsonObject("Result").getAsJsonArray("Data")) {
            if (Api.text(e.getAsJsonObject(), "EntityID", "").equals(String.valueOf(wanted).trim())) {
                rows.add(e);
            }
        }
        return rows.size() == 0 ? fail("Dealer is not tagged to you.") : ok(rows);
    }

    private JsonObject noSaleReasons(JsonObject req) {
        return ok(store.list("noSaleReasons").deepCopy());
    }

    /** Records a visit without a sale to a tagged dealer; Data.EntityDetailsList holds the dealer with the reason. */
    private JsonObject insertNoSale(JsonObject req) {
        JsonObject reason = store.find("noSaleReasons", "NoSaleReasonID", Api.field(req, "ReasonID"));
        JsonObject details = dealerById(requestFor(req));
        if (reason == null) {
            return fail("Please select a reason.");
        }
        if (Api.intOf(details, "ErrorCode") != 0) {
            return details;
        }
        JsonObject visit = Api.withoutHeaders(req);
        visit.addProperty("Date", Api.now("dd/MM/yyyy HH:mm:ss"));
        store.list("noSaleVisits").add(visit);
        JsonObject row = details.getAsJsonObject("Result").getAsJsonArray("Data").get(0).getAsJsonObject();
        row.addProperty("NoSaleReasonID", Api.intOf(reason, "NoSaleReasonID"));
        row.addProperty("NoSaleReasonDetail", Api.text(reason, "NoSaleReasonDetail", ""));
        row.addProperty("NoSaleRemarks", Api.field(req, "Remarks"));
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject data = new JsonObject();
        data.add("EntityDetailsList", rows);
        return ok(data);
    }

    private static JsonObject requestFor(JsonObject noSale) {
        JsonObject req = new JsonObject();
        req.addProperty("EntityID", Api.field(noSale, "EntityIDFrom"));
        req.addProperty("EntityType", Api.field(noSale, "EntityTypeFrom"));
        req.addProperty("RequestedEntityId", Api.field(noSale, "EntityIDTo"));
        return req;
    }

    /** The hotel that holds a VC among its connections, or null. */
    private JsonObject hotelOf(String vc) {
        for (JsonElement e : store.list("hotels")) {
            JsonObject hotel = e.getAsJsonObject();
            if (vc != null && Api.contains(hotel.getAsJsonArray("VCs"), vc.trim())) {
                return hotel;
            }
        }
        return null;
    }

    /** A hotel's details by one of its VCs: rooms, active connections and the VC's own status. */
    private JsonObject hotelDetails(JsonObject req) {
        String vc = Api.field(req, "VCNo");
        JsonObject hotel = hotelOf(vc);
        JsonObject sub = store.find("subscribers", "VCNO", vc);
        JsonObject out = new JsonObject();
        if (hotel == null || sub == null) {
            out.addProperty("ErrorCode", 1);
            out.addProperty("ErrorMsg", "No hotel is registered with this VC No.");
            out.add("Data", JsonNull.INSTANCE);
            return out;
        }
        int active = 0;
        for (JsonElement v : hotel.getAsJsonArray("VCs")) {
            JsonObject connection = store.find("subscribers", "VCNO", v.getAsString());
            active += connection != null && Api.intOf(connection, "Status") == 1 ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("HMID", Api.intOf(hotel, "HMID"));
        data.addProperty("HotelName", Api.text(hotel, "HotelName", ""));
        data.addProperty("HotelAdress", Api.text(hotel, "HotelAdress", ""));
        data.addProperty("HotelRoomCount", Api.intOf(hotel, "HotelRoomCount"));
        data.addProperty("HotelActiveConnectionCount", String.valueOf(active));
        data.addProperty("EmailId", Api.text(hotel, "EmailId", ""));
        data.addProperty("SMSID", Api.text(sub, "SMSID", ""));
        data.addProperty("VCStatus", Api.intOf(sub, "Status") == 1 ? 1 : 0);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Data", data);
        return out;
    }

    /** Reconfirms the packages of a hotel's active VC on its box; ErrorCode and Message as SurveyResponse reads them. */
    private JsonObject reconfirmHotelVc(JsonObject req) {
        JsonObject sub = store.find("subscribers", "VCNO", Api.field(req, "VCNo"));
        JsonObject out = new JsonObject();
        if (sub == null || hotelOf(Api.field(req, "VCNo")) == null) {
            out.addProperty("ErrorCode", 1);
            out.addProperty("Message", "No hotel is registered with this VC No.");
        } else if (Api.intOf(sub, "Status") != 1) {
            out.addProperty("ErrorCode", 1);
            out.addProperty("Message", "VC No. " + Api.text(sub, "VCNO", "") + " is not active.");
        } else {
            sub.addProperty("LastReconfirmDate", Api.now("dd/MM/yyyy HH:mm:ss"));
            out.addProperty("ErrorCode", 0);
            out.addProperty("Message", "Packages of VC No. " + Api.text(sub, "VCNO", "") + " are reconfirmed.");
        }
        return out;
    }

    /** The partner's sales (each DaysAgo days before today) from FromDate to ToDate (yyyy-MM-dd), as TransactionResponse reads them. */
    private JsonObject mlmTransactions(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject dealer = dealer(Api.field(req, "DealerID"));
        if (dealer == null) {
            out.addProperty("ResultCode", 1);
            out.addProperty("ResultType", 0);
            out.addProperty("ResultDesc", "Dealer not found.");
            return out;
        }
        JsonArray rows = datedRows("mlmTransactions", "EntityID", Api.text(dealer, "EntityID", ""), req, "VoucherDate");
        for (JsonElement row : rows) {
            row.getAsJsonObject().addProperty("CompanyID", 1);
        }
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultType", 1);
        out.addProperty("ResultDesc", rows.size() > 0 ? "Success" : "No transactions found for the selected dates.");
        out.add("Result", rows);
        return out;
    }

    /**
     * Marks the user's attendance: LV for each day from StartDate to EndDate (yyyy-MM-dd), WO or WD for today (WD with
     * AttendanceInOut OUT marks the day's end, once the day's sales are in); a day already marked is refused. Rows go where GetAttendance reads them.
     */
    private JsonObject markAttendance(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject user = api.userOf(req);
        String type = String.valueOf(Api.field(req, "AttendanceType"));
        String status = "LV".equals(type) ? "Leave" : "WO".equals(type) ? "Weekly Off" : "WD".equals(type) ? "Present" : null;
        if (user == null || status == null) {
            out.addProperty("ResultCode", 1);
            out.addProperty("ResultType", 0);
            out.addProperty("ResultDesc", user == null ? "User not found." : "Please select Attendance Type");
            return out;
        }
        java.time.LocalDate from = java.time.LocalDate.now();
        java.time.LocalDate to = from;
        if ("LV".equals(type)) {
            from = java.time.LocalDate.parse(Api.field(req, "StartDate").trim());
            to = java.time.LocalDate.parse(Api.field(req, "EndDate").trim());
        }
        boolean markOut = "OUT".equalsIgnoreCase(Api.field(req, "AttendanceInOut"));
        if (markOut && !salesToday(user)) { // the day's sales come first
            out.addProperty("ResultCode", 1);
            out.addProperty("ResultType", 0);
            out.addProperty("ResultDesc", "Please enter DTH sales Quantity .");
            return out;
        }
        for (java.time.LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            JsonObject marked = attendanceOn(user, day.toString());
            if (marked != null && !(markOut && "Present".equals(Api.text(marked, "Attendance", "")) && !marked.has("OutTime"))) {
                out.addProperty("ResultCode", 1);
                out.addProperty("ResultType", 0);
                out.addProperty("ResultDesc", "Attendance is already marked for " + day + ".");
                return out;
            }
        }
        for (java.time.LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            JsonObject row = markOut ? attendanceOn(user, day.toString()) : new JsonObject();
            row.addProperty(markOut ? "OutTime" : "InTime", Api.now("HH:mm:ss"));
            if (!markOut) {
                row.addProperty("UserID", Api.text(user, "UserID", ""));
                row.addProperty("AttendanceDate", day.toString());
                row.addProperty("Attendance", status);
                row.addProperty("Latitude", Api.field(req, "Latitude"));
                row.addProperty("Longitude", Api.field(req, "Longitude"));
                store.list("attendance").add(row);
            }
        }
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultType", 1);
        out.addProperty("ResultDesc", markOut ? "Attendance out is marked successfully." : "Attendance is marked successfully.");
        return out;
    }

    private JsonObject attendanceOn(JsonObject user, String day) {
        for (JsonElement e : store.list("attendance")) {
            JsonObject a = e.getAsJsonObject();
            if (Api.text(a, "UserID", "").equals(Api.text(user, "UserID", "")) && day.equals(Api.text(a, "AttendanceDate", ""))) {
                return a;
            }
        }
        return null;
    }

    /** The dealers tagged to an ISD user (entityTags), as RmtListResponse reads them. */
    private JsonObject isdDealers(JsonObject req) {
        JsonObject user = api.userOf(req);
        if (user == null) {
            return Api.error(new JsonObject(), "User not found.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("entityTags")) {
            JsonObject dealer = dealer(Api.text(e.getAsJsonObject(), "TaggedEntityID", null));
            if (Api.text(e.getAsJsonObject(), "EntityID", "").equals(Api.text(user, "EntityID", "")) && dealer != null) {
                JsonObject row = new JsonObject();
                row.addProperty("CompanyName", Api.text(dealer, "EntityName", ""));
                row.addProperty("EntityId", Api.intOf(dealer, "EntityID"));
                row.addProperty("EntityType", Api.text(dealer, "EntityType", ""));
                rows.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", rows.size() > 0 ? "Success" : "No dealer is tagged to you.");
        out.add("Data", rows);
        return out;
    }

    /** The user's leads requested from FromDate to ToDate (yyyy-MM-dd), as RMTCustomerResponse reads them. */
    private JsonObject rmtLeads(JsonObject req) {
        JsonObject user = api.userOf(req);
        if (user == null) {
            return Api.error(new JsonObject(), "User not found.");
        }
        JsonArray rows = datedRows("rmtLeads", "UserID", Api.text(user, "UserID", ""), req, "RequestedDate");
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", rows.size() > 0 ? "Success" : "No lead found for the selected dates.");
        out.add("Data", rows);
        return out;
    }

    /**
     * The rows of list whose ownerField is owner, each dated DaysAgo days before today, from the request's FromDate to
     * its ToDate (yyyy-MM-dd); each a copy with that date under dateField.
     */
    private JsonArray datedRows(String list, String ownerField, String owner, JsonObject req, String dateField) {
        String from = String.valueOf(Api.field(req, "FromDate"));
        String to = String.valueOf(Api.field(req, "ToDate"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list(list)) {
            JsonObject t = e.getAsJsonObject();
            String day = java.time.LocalDate.now().minusDays(Api.intOf(t, "DaysAgo")).toString();
            if (Api.text(t, ownerField, "").equals(owner) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                JsonObject row = t.deepCopy();
                row.remove("DaysAgo");
                row.addProperty(dateField, day);
                rows.add(row);
            }
        }
        return rows;
    }

    /** Stores a customer lead for a tagged dealer, Pending from today. */
    private JsonObject saveRmtLead(JsonObject req) {
        JsonObject user = api.userOf(req);
        if (user == null) {
            return Api.error(new JsonObject(), "User not found.");
        }
        JsonObject lead = new JsonObject();
        lead.addProperty("UserID", Api.intOf(user, "UserID"));
        lead.addProperty("EntityID", Api.field(req, "EntityId"));
        lead.addProperty("CustomerName", Api.field(req, "CustomerName"));
        lead.addProperty("Mobile", Api.field(req, "Mobile"));
        lead.addProperty("RMTCustomerLeadStatus", "Pending");
        lead.addProperty("Remark", Api.field(req, "Remark"));
        lead.addProperty("DaysAgo", 0);
        store.list("rmtLeads").add(lead);
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        return out;
    }

    /** The user's marked days from From to To (yyyy-MM-dd ...), as ViewAttendanceResponse reads them. */
    private JsonObject markedDays(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject user = api.userOf(req);
        if (user == null) {
            out.addProperty("ResultCode", 1);
            out.addProperty("ResultDesc", "User not found.");
            return out;
        }
        String from = String.valueOf(Api.field(req, "From")).substring(0, 10);
        String to = String.valueOf(Api.field(req, "To")).substring(0, 10);
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("attendance")) {
            JsonObject a = e.getAsJsonObject();
            String day = Api.text(a, "AttendanceDate", "");
            if (Api.text(a, "UserID", "").equals(Api.text(user, "UserID", "")) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                String weekday = java.time.LocalDate.parse(day).getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH);
                String status = Api.text(a, "Attendance", "Present");
                JsonObject row = new JsonObject();
                row.addProperty("AttendanceDate", day);
                row.addProperty("DayName", "Present".equals(status) ? weekday : weekday + " (" + status + ")");
                row.addProperty("InTime", Api.text(a, "InTime", ""));
                row.addProperty("OutTime", Api.text(a, "OutTime", ""));
                rows.add(row);
            }
        }
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.add("ResultArray", rows);
        return out;
    }

    /** The brands an ISD user reports the day's sales of. */
    private JsonObject brands(String list) {
        JsonObject out = new JsonObject();
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultType", 1);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", store.list(list).deepCopy());
        return out;
    }

    private boolean salesToday(JsonObject user) {
        for (JsonElement e : store.list("isdDailySales")) {
            if (Api.text(e.getAsJsonObject(), "UserID", "").equals(Api.text(user, "UserID", ""))
                    && java.time.LocalDate.now().toString().equals(Api.text(e.getAsJsonObject(), "Date", ""))) {
                return true;
            }
        }
        return false;
    }

    /** Stores the day's sales of a known user (once a day), so that the OUT can follow. */
    private JsonObject dailySales(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject user = store.find("users", "UserID", Api.field(req, "UserId"));
        String today = java.time.LocalDate.now().toString();
        out.addProperty("ResultType", 1);
        if (user == null || salesToday(user)) {
            out.addProperty("ResultCode", 1);
            out.addProperty("ResultDesc", user == null ? "User not found." : "Sales are already submitted for " + today + ".");
            return out;
        }
        JsonObject row = new JsonObject();
        row.addProperty("UserID", Api.intOf(user, "UserID"));
        row.addProperty("Date", today);
        for (String f : new String[] {"CountofTVSold", "CompetitionSales"}) {
            com.google.gson.JsonElement v = req.get(f);
            row.add(f, v == null ? new com.google.gson.JsonArray() : v.deepCopy());
        }
        store.list("isdDailySales").add(row);
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultDesc", "Sales are submitted successfully.");
        return out;
    }
}
