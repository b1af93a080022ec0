package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The stand-in's calls for new installations, activations, stock, reconfirm, complaints and service.
 * Data (stubs/backend/data/install.json): "stock" (boxes in a dealer's stock: EntityID, SKUNo, BoxType,
 * STBNo, VCNo, OrderId, Status Free/WIP/Completed, TicketNo), "installations" (requests and activations
 * by ticket number), "pinCodes", "languages", "installOffers", "serviceComplaints", "competitors".
 */
final class InstallRoutes {

    private final Api api;
    private final Store store;

    private InstallRoutes(Api api) {
        this.api = api;
        this.store = api.store();
    }

    static void register(Api api) {
        InstallRoutes r = new InstallRoutes(api);
        api.route(r::stock, "StockVisibilityWithStatusAndDetails");
        api.route(r::activationCounts, "GetActiviation");
        api.route(r::ticketInfo, "TicketInfo_V1");
        // FTAActivation's VC check posts its SagunRechargeReq (VCNo, PackageFlag, ZoneName) to SubmitRechagreRequest
        java.util.function.Function<JsonObject, JsonObject> recharge = api.handler("SubmitRechagreRequest");
        api.route(req -> Api.field(req, "PackageFlag") != null ? r.ftaOffers(req) : recharge.apply(req),
                "SubmitRechagreRequest", "SubmitRechargeRequest");
        api.route(r::ftaActivation, "FtaActivationV5");
    }

    // ---- stock and activations ----

    /** The dealer's boxes, as InStockStbResponse reads them (ResultCode, ResultDesc, Result rows). */
    private JsonObject stock(JsonObject req) {
        JsonObject out = new JsonObject();
        String entity = Api.field(req, "EntityId");
        if (store.find("dealers", "EntityID", entity) == null) {
            return resultError(out, "Entity not found.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("stock")) {
            JsonObject box = e.getAsJsonObject();
            if (entity.equals(Api.text(box, "EntityID", ""))) {
                JsonObject row = box.deepCopy();
                row.remove("EntityID");
                rows.add(row);
            }
        }
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", rows);
        return out;
    }

    /** The user's activations counted per brand: for the day, month, last month to date and year. */
    private JsonObject activationCounts(JsonObject req) {
        JsonObject out = new JsonObject();
        String user = Api.field(req, "UserID");
        if (store.find("users", "UserID", user) == null) {
            return resultError(out, "Invalid user.");
        }
        Calendar now = Calendar.getInstance();
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        JsonObject byBrand = new JsonObject();
        for (JsonElement e : store.list("installations")) {
            JsonObject t = e.getAsJsonObject();
            Calendar on = dateOf(Api.text(t, "activationDate", ""));
            if (!user.equals(Api.text(t, "UserID", "")) || on == null) {
                continue;
            }
            String brand = Api.text(t, "Brand", "DTH");
            if (!byBrand.has(brand)) {
                byBrand.add(brand, new JsonArray());
                for (int i = 0; i < 4; i++) {
                    byBrand.getAsJsonArray(brand).add(0);
                }
            }
            JsonArray c = byBrand.getAsJsonArray(brand);
            boolean year = on.get(Calendar.YEAR) == now.get(Calendar.YEAR);
            boolean month = year && on.get(Calendar.MONTH) == now.get(Calendar.MONTH);
            boolean lastMonthToDate = on.get(Calendar.YEAR) == lastMonth.get(Calendar.YEAR)
                    && on.get(Calendar.MONTH) == lastMonth.get(Calendar.MONTH)
                    && on.get(Calendar.DAY_OF_MONTH) <= now.get(Calendar.DAY_OF_MONTH);
            boolean[] in = {month && on.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH), lastMonthToDate, month, year};
            for (int i = 0; i < 4; i++) {
                c.set(i, new com.google.gson.JsonPrimitive(c.get(i).getAsInt() + (in[i] ? 1 : 0)));
            }
        }
        JsonArray details = new JsonArray();
        for (String brand : byBrand.keySet()) {
            JsonArray c = byBrand.getAsJsonArray(brand);
            JsonObject row = new JsonObject();
            row.addProperty("Brand", brand);
            row.addProperty("FTD", c.get(0).getAsString());
            row.addProperty("LMTD", c.get(1).getAsString());
            row.addProperty("MTD", c.get(2).getAsString());
            row.addProperty("YTD", c.get(3).getAsString());
            details.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("ActivationDetails", details);
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", result);
        return out;
    }

    /** An installation ticket found by ticket number, RMN or voucher (SearchType), as ActivationDetailsResult reads it. */
    private JsonObject ticketInfo(JsonObject req) {
        JsonObject out = new JsonObject();
        String key = Api.field(req, "ticketNo");
        String by = Api.text(req, "SearchType", "TicketNo");
        String field = by.equalsIgnoreCase("RMN") ? "RMN" : by.equalsIgnoreCase("Voucher") ? "voucherNo" : "ticketNo";
        JsonObject t = store.find("installations", field, key);
        if (t == null) {
            return Api.error(out, "CustomErrorMsg:No installation found for " + by + " " + key + ".");
        }
        JsonObject result = new JsonObject();
        for (String f : new String[]{"ticketNo", "customerName", "city", "pincode", "vcno", "STBNo", "voucherNo", "offerName",
                "packageName", "activationStatus", "activationDate"}) {
            result.addProperty(f, Api.text(t, f, ""));
        }
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", result);
        return out;
    }

    // ---- FTA activation of a Zing box ----

    /** The Zing box of a VC in the stock, or an error message. */
    private Object zingBox(String vc) {
        JsonObject box = store.find("stock", "VCNo", vc);
        if (box == null) {
            return "Invalid VC No.";
        }
        if (!Api.text(box, "BoxType", "").toLowerCase(Locale.ROOT).startsWith("zing")) {
            return "VC No. " + vc + " is not a Zing box. FTA activation is only for Zing boxes.";
        }
        if (!"Free".equals(Api.text(box, "Status", "")) || store.find("subscribers", "VCNO", vc) != null) {
            return "VC No. " + vc + " is already active.";
        }
        return box;
    }

    /** The FTA offer of a Zing VC as SagunRechargeResponce reads it: ErrorCode, ErrorMsg, Data (OfferData). */
    private JsonObject ftaOffers(JsonObject req) {
        JsonObject out = new JsonObject();
        Object box = zingBox(Api.field(req, "VCNo"));
        if (box instanceof String) {
            out.addProperty("ErrorCode", 1);
            out.addProperty("ErrorMsg", (String) box);
            return out;
        }
        String zone = Api.text(req, "ZoneName", "");
        JsonObject offer = store.root().getAsJsonObject("ftaOffer").deepCopy();
        JsonObject alacarte = offer.getAsJsonObject("channelOfTheMonthAlacarte");
        JsonArray channels = new JsonArray();
        for (JsonElement e : alacarte.getAsJsonArray("alacartepackList")) {
            String channelZone = Api.text(e.getAsJsonObject(), "Zone", "");
            if (channelZone.isEmpty() || channelZone.equalsIgnoreCase(zone)) {
                channels.add(e);
            }
        }
        alacarte.add("alacartepackList", channels);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Data", offer);
        return out;
    }

    /** Activates a Zing box: the subscriber is made active, the box leaves the stock, the wallet pays the packs. */
    private JsonObject ftaActivation(JsonObject req) {
        JsonObject out = new JsonObject();
        String vc = Api.field(req, "VCNo");
        Object found = zingBox(vc);
        if (found instanceof String) {
            return resultError(out, (String) found);
        }
        JsonObject box = (JsonObject) found;
        String stb = Api.text(req, "STBNo", "");
        if (stb.length() < 5 || !Api.text(box, "STBNo", "").endsWith(stb)) {
            return resultError(out, "STB No. " + stb + " does not belong to VC No. " + vc + ".");
        }
        JsonObject dealer = store.find("dealers", "EntityID", Api.text(box, "EntityID", ""));
        double amount = Api.number(Api.field(req, "TotalAmount"));
        String debit = debit(dealer, amount, Api.field(req, "EPRSPassword"));
        if (debit != null) {
            return resultError(out, debit);
        }
        JsonObject pinCode = store.find("pinCodes", "Pincode", Api.field(req, "PinCode"));
        JsonObject sub = new JsonObject();
        sub.addProperty("VCNO", vc);
        sub.addProperty("STBNO", Api.text(box, "STBNo", ""));
        int smsId = 700000;
        for (JsonElement e : store.list("subscribers")) {
            smsId = Math.max(smsId, Api.intOf(e.getAsJsonObject(), "SMSID"));
        }
        sub.addProperty("SMSID", smsId + 1);
        sub.addProperty("SubscriberName", Api.field(req, "SubscriberName"));
        sub.addProperty("Mobileno", Api.field(req, "MobileNo"));
        sub.addProperty("City", pinCode == null ? "" : Api.text(pinCode, "CityName", ""));
        sub.addProperty("State", pinCode == null ? "" : Api.text(pinCode, "StateName", ""));
        sub.addProperty("ZoneName", Api.text(req, "LanguageZone", ""));
        sub.addProperty("Status", 1);
        sub.addProperty("StatusName", "Active");
        sub.addProperty("SubsBalance", 0.0);
        sub.addProperty("ActivatedOn", Api.now("dd/MM/yyyy"));
        sub.addProperty("ActivationDate", Api.now("dd/MM/yyyy"));
        sub.addProperty("DealerID", Api.intOf(dealer, "EntityID"));
        sub.addProperty("IsEligibleZingFTA", 1);
        sub.addProperty("TOC", 0);
        JsonArray packs = new JsonArray();
        if (Api.intOf(req, "PackageID") > 0) {
            packs.add(Api.intOf(req, "PackageID"));
        }
        sub.add("Packs", packs);
        sub.addProperty("Alacarte", Api.text(req, "AlacarteAddons", ""));
        store.list("subscribers").add(sub);
        String ticket = "FTA" + (400000 + store.next("installation"));
        box.addProperty("Status", "Completed");
        box.addProperty("TicketNo", ticket);
        store.list("installations").add(installation(ticket, dealer, "Zing", Api.field(req, "SubscriberName"),
                Api.field(req, "MobileNo"), Api.field(req, "PinCode"), box, "", "Zing FTA", Api.text(req, "PackageName", ""), "Activated"));
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.addProperty("Result", "VC No. " + vc + " is activated. Ticket No. " + ticket + ".");
        return out;
    }

    // ---- helpers ----

    /** The dealer who calls: the ENTITYID header the app's clients send, else the request's own id. */
    private JsonObject dealerOf(JsonObject req) {
        String id = Api.field(req, "@header:ENTITYID");
        if (id == null || id.isEmpty()) {
            id = Api.field(req, "EntityID", "EntityId", "UserID", "LoginID");
        }
        return store.find("dealers", "EntityID", id);
    }

    /** Takes an amount from the dealer's first wallet that holds it; an error message, or null when paid. */
    private String debit(JsonObject dealer, double amount, String pin) {
        if (amount <= 0) {
            return null;
        }
        if (pin == null || !pin.equals(Api.text(dealer, "PIN", ""))) {
            return "Invalid EPRS PIN.";
        }
        for (JsonElement w : dealer.getAsJsonArray("Wallets")) {
            JsonObject wallet = w.getAsJsonObject();
            if (wallet.get("Balance").getAsDouble() >= amount) {
                wallet.addProperty("Balance", wallet.get("Balance").getAsDouble() - amount);
                return null;
            }
        }
        return "Insufficient balance.";
    }

    private JsonObject installation(String ticket, JsonObject dealer, String brand, String name, String rmn, String pin,
                                           JsonObject box, String voucher, String offer, String pack, String status) {
        JsonObject t = new JsonObject();
        t.addProperty("ticketNo", ticket);
        t.addProperty("UserID", Api.intOf(dealer, "EntityID"));
        t.addProperty("EntityID", Api.intOf(dealer, "EntityID"));
        t.addProperty("Brand", brand);
        t.addProperty("customerName", name);
        t.addProperty("RMN", rmn);
        JsonObject place = store.find("pinCodes", "Pincode", pin);
        t.addProperty("city", place == null ? "" : Api.text(place, "CityName", ""));
        t.addProperty("pincode", pin);
        t.addProperty("vcno", box == null ? "" : Api.text(box, "VCNo", ""));
        t.addProperty("STBNo", box == null ? "" : Api.text(box, "STBNo", ""));
        t.addProperty("voucherNo", voucher);
        t.addProperty("offerName", offer);
        t.addProperty("packageName", pack);
        t.addProperty("activationStatus", status);
        t.addProperty("activationDate", Api.now("dd/MM/yyyy"));
        return t;
    }


    private static JsonObject resultError(JsonObject out, String message) {
        out.addProperty("ResultCode", 1);
        out.addProperty("ResultDesc", message);
        out.add("Result", JsonNull.INSTANCE);
        return out;
    }

    private static Calendar dateOf(String text) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).parse(text));
            return c;
        } catch (ParseException e) {
            return null;
        }
    }
}
