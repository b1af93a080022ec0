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
        api.route(r::validateVoucherOrVc, "ValidateVoucherOrVc");
        api.route(r::eVoucher, "GetEVoucher");
        api.route(r::voucherPin, "GetVoucherPin");
        api.route(r::languages, "GetLanguages");
        api.route(r::geoLocation, "GetGeoLocationByPinCode");
        api.route(r::localities, "GetLocalitiesByPinCode");
        api.route(r::oduAvailability, "CheckOduAvailability");
        api.route(r::parentConnection, "GetParentConnectionDetailByVcTokenNo");
        api.route(r::parentAddOns, "GetParentAddon");
        api.route(r::simulcryptInfo, "GetSimulcryptInfoMessage");
        api.route(r::offers, "GetAllOffersDetails_V1");
        api.route(r::taxLabel, "GetTaxLabelText");
        api.route(r::freeAddonGrid, "BindFreeMeraApanPackGrid");
        api.route(r::packSelection, "AllowPackSelection");
        api.route(r::infoMessages, "GetInfoMessageList");
        api.route(r::addonPacks, "GetPaidAlacartePacksV2", "GetPaidAlacartePacksByVc");
        api.route(r::subscriptionAmount, "GetSubscriptionAmount");
        api.route(r::kittyBalance, "GetHwTypeWithCommonList", "GetHwTypeWithCommonListV3");
        api.route(r::insertInstallation, "InsertInstallationRequestAllIndiaNonPromoterV3");
        // the summary of a bare-box offer asks GetBareBoxOfferKittyDiscount (OfferId, ZoneId, PinCode ...) for the zones of its
        // payterm kitty discount; the virtual pack builder (AddonRoutes) asks it for a scheme's add-ons (schemeID, no PinCode)
        api.route(r::packageSummary, "GetTradePackageSummary");
        java.util.function.Function<JsonObject, JsonObject> schemeAddOns = api.handler("GetBareBoxOfferKittyDiscount");
        api.route(req -> Api.field(req, "PinCode") != null ? r.kittyDiscountZones(req) : schemeAddOns.apply(req),
                "GetBareBoxOfferKittyDiscount");
        // the installation's bouquet screen asks GetAlaCarteListForInstallation with a PaidAlacartePackRequestV2 (operationtyperid ...)
        java.util.function.Function<JsonObject, JsonObject> addOnRules = api.handler("GetAlaCarteListForInstallation");
        api.route(req -> Api.field(req, "operationtyperid") != null ? r.bouquets(req) : addOnRules.apply(req),
                "GetAlaCarteListForInstallation");
        // and its channel screen asks GetPaidAddOnChannelListAlt for no subscriber yet (smsID 0)
        java.util.function.Function<JsonObject, JsonObject> paidChannels = api.handler("GetPaidAddOnChannelListAlt");
        api.route(req -> "0".equals(Api.field(req, "smsID")) ? r.channels(req) : paidChannels.apply(req),
                "GetPaidAddOnChannelListAlt");
        api.route(r::reconfirmPackages, "ReconfirmPackagesForMobile");
        api.route(r::refreshSubscriber, "GetSubscriber");
        api.route(r::productType, "GetSamsungProductType");
        api.route(r::taggingList, "GetTaggingList");
        api.route(r::visitCharge, "GetServiceVisitCharge");
        api.route(r::warranty, "GetWarrantyStatus");
        api.route(r::submitTagging, "SubmitTagging");
        api.route(r::callDetails, "GetCallDetails");
        api.route(r::serviceComplaints, "GetSearchComplaintDetailsList");
        api.route(r::validFosEntity, "CheckValidFOSEntity");
        // the service charge of a service request (Process SVC) is a forward transaction that also settles the request
        java.util.function.Function<JsonObject, JsonObject> transfer = api.handler("InsertProcessForwardTransaction");
        api.route(req -> "SVC".equalsIgnoreCase(Api.field(req, "Process")) ? r.serviceCharge(req, transfer) : transfer.apply(req),
                "InsertProcessForwardTransaction");
        api.route(r::competitors, "GetCompetitorList");
        api.route(r::feedback, "InsertFeedback");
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

    // ---- installation request: the box or voucher, the customer, the offers ----

    /** The dealer of a user (UserID is the dealer's user). */
    private JsonObject dealerOfUser(String userId) {
        JsonObject user = store.find("users", "UserID", userId);
        return user == null ? null : store.find("dealers", "EntityID", Api.text(user, "EntityID", ""));
    }

    /** The dealer a box check is for: the user's own, or, when an ISD user checks one for its tagged dealer, that dealer (UserID its EntityID, UserType its type). */
    private JsonObject dealerOf(JsonObject req) {
        JsonObject dealer = dealerOfUser(Api.field(req, "UserID"));
        JsonObject tagged = store.find("dealers", "EntityID", Api.field(req, "UserID"));
        return dealer == null && tagged != null && Api.text(tagged, "EntityType", "").equalsIgnoreCase(Api.text(req, "UserType", "")) ? tagged : dealer;
    }

    /** An ISD user's (UserRole ISDRT/ISDRO) installation for its tagged dealer (TaggedEntityId) is that dealer's: its stock and kitty. */
    private JsonObject isdTaggedDealer(JsonObject req) {
        JsonObject user = store.find("users", "UserID", Api.field(req, "UserID"));
        JsonObject tagged = store.find("dealers", "EntityID", Api.field(req, "TaggedEntityId"));
        if (user != null && tagged != null && user.has("AppConfig")) {
            for (JsonElement c : user.getAsJsonArray("AppConfig")) {
                if ("UserRole".equals(Api.text(c.getAsJsonObject(), "ConfigKey", "")) && Api.text(c.getAsJsonObject(), "ConfigValue", "").matches("(?i)ISDR[TO]")) {
                    return tagged;
                }
            }
        }
        return null;
    }

    private int kitty(JsonObject dealer) {
        JsonObject k = dealer == null ? null : store.find("kitty", "EntityID", Api.text(dealer, "EntityID", ""));
        return k == null ? 0 : Api.intOf(k, "Balance");
    }

    /** A box (ItemType VC) or a voucher kit (ItemType empty) the dealer may install: two rows, as GoDirectStockTypeFragment reads them. */
    private JsonObject validateVoucherOrVc(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject dealer = dealerOf(req);
        String no = Api.text(req, "ItemNo", "").trim();
        boolean vc = "VC".equalsIgnoreCase(Api.text(req, "ItemType", ""));
        JsonObject item = vc ? store.find("stock", "VCNo", no) : store.find("vouchers", "VoucherNo", no);
        if (dealer == null || item == null) {
            return Api.error(out, vc ? "Invalid VC No." : "Invalid voucher no.");
        }
        if (!Api.text(dealer, "EntityID", "").equals(Api.text(item, "EntityID", ""))) {
            return Api.error(out, (vc ? "VC No. " : "Voucher no. ") + no + " is not in your stock.");
        }
        if (!"Free".equals(Api.text(item, "Status", ""))) {
            return Api.error(out, (vc ? "VC No. " : "Voucher no. ") + no + " is already used. Ticket No. " + Api.text(item, "TicketNo", "") + ".");
        }
        JsonArray rows = new JsonArray();
        for (String name : new String[]{no, Api.text(item, "BoxType", "")}) {
            JsonObject row = new JsonObject();
            row.addProperty("ItemName", name);
            row.addProperty("isODU", Api.text(item, "ODU", "0"));
            row.addProperty("KittyBal", String.valueOf(kitty(dealer)));
            row.addProperty("ExcludeKittyValidate", 0);
            row.addProperty("ItemID", Api.intOf(item, "HardwareSchemeId"));
            rows.add(row);
        }
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", rows);
        return out;
    }

    /** The dealer's own e-voucher for a box of the stock (the in-stock screen's installation request). */
    private JsonObject eVoucher(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject dealer = dealerOfUser(Api.field(req, "UserID"));
        JsonObject box = store.find("stock", "STBNo", Api.field(req, "STBNo"));
        if (dealer == null || box == null || !Api.text(dealer, "EntityID", "").equals(Api.text(box, "EntityID", ""))) {
            return Api.error(out, "STB No. " + Api.field(req, "STBNo") + " is not in your stock.");
        }
        for (JsonElement e : store.list("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (Api.text(dealer, "EntityID", "").equals(Api.text(v, "EntityID", "")) && "Free".equals(Api.text(v, "Status", ""))
                    && Api.text(box, "BoxType", "").equals(Api.text(v, "BoxType", ""))) {
                JsonObject result = new JsonObject();
                result.addProperty("VoucherPickedFrom", "DL");
                result.addProperty("VoucherNo", Api.text(v, "VoucherNo", ""));
                result.addProperty("VoucherCode", Api.text(v, "VoucherCode", ""));
                result.addProperty("VoucherPrice", Api.text(v, "Price", "0"));
                result.addProperty("TransactionNo", "");
                result.addProperty("DSID", "");
                result.addProperty("MMTMsg", "");
                out.addProperty("ErrorCode", 0);
                out.addProperty("ErrorMsg", "Success");
                out.add("Result", result);
                return out;
            }
        }
        return Api.error(out, "No e-voucher for a " + Api.text(box, "BoxType", "") + " box is left in your stock.");
    }

    private JsonObject voucherPin(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject dealer = dealerOfUser(Api.field(req, "userID"));
        JsonObject v = store.find("vouchers", "VoucherNo", Api.field(req, "vcNo"));
        if (dealer == null || v == null || !Api.text(dealer, "EntityID", "").equals(Api.text(v, "EntityID", ""))) {
            return Api.error(out, "Invalid voucher no.");
        }
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", Api.text(v, "VoucherCode", ""));
        return out;
    }

    private JsonObject languages(JsonObject req) {
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", store.list("languages").deepCopy());
        return out;
    }

    /** The place of a pin code (PinCodeResponse: GeoLocation; none for a pin code the data does not know). */
    private JsonObject geoLocation(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject place = store.find("pinCodes", "Pincode", Api.field(req, "pinCode"));
        if (place == null) {
            out.add("GeoLocation", JsonNull.INSTANCE);
            return out;
        }
        JsonObject geo = place.deepCopy();
        geo.remove("Localities");
        geo.remove("OduAvailable");
        out.add("GeoLocation", geo);
        return out;
    }

    private JsonObject localities(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject place = store.find("pinCodes", "Pincode", Api.field(req, "Pin"));
        JsonArray rows = new JsonArray();
        if (place == null) {
            JsonObject none = new JsonObject();
            none.addProperty("LocalityId", 0);
            none.addProperty("LocalityName", "Not Available");
            rows.add(none);
        } else {
            rows = place.getAsJsonArray("Localities").deepCopy();
        }
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", rows);
        return out;
    }

    /** Whether an outdoor unit can be fitted in the state for that hardware scheme. */
    private JsonObject oduAvailability(JsonObject req) {
        JsonObject out = new JsonObject();
        boolean odu = false;
        for (JsonElement e : store.list("pinCodes")) {
            JsonObject p = e.getAsJsonObject();
            if (Api.text(p, "StateNameRowId", "").equals(Api.field(req, "StateId")) && p.get("OduAvailable").getAsBoolean()) {
                odu = true;
            }
        }
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", odu);
        return out;
    }

    /** The offers for a box type (InstallationType 1 SD, 2 SD+, 3 HD) in a state, with their language zones and packs. */
    private JsonObject offers(JsonObject req) {
        JsonObject out = new JsonObject();
        String[] types = {"", "SD", "SD+", "HD"};
        int type = Api.intOf(req, "InstallationType");
        String boxType = type > 0 && type < types.length ? types[type] : "";
        boolean knownState = store.find("pinCodes", "StateNameRowId", Api.field(req, "StateID")) != null;
        int kitty = kitty(dealerOfUser(Api.field(req, "UserID")));
        JsonArray offers = new JsonArray();
        for (JsonElement e : store.list("installOffers")) {
            JsonObject o = e.getAsJsonObject();
            if (knownState && java.util.Arrays.asList(Api.text(o, "BoxTypes", "").split(",")).contains(boxType)) {
                JsonObject offer = o.deepCopy();
                offer.remove("BoxTypes");
                offer.remove("FreeAddons");
                offer.remove("KittyDiscountZones");
                JsonArray zones = new JsonArray();
                for (JsonElement z : offer.remove("Zones").getAsJsonArray()) {
                    JsonObject zone = z.getAsJsonObject();
                    for (JsonElement p : zone.getAsJsonArray("Packages")) {
                        p.getAsJsonObject().addProperty("KittyAmount", kitty);
                    }
                    JsonObject packs = new JsonObject();
                    packs.add("OBOPackage", zone.remove("Packages"));
                    zone.add("oBOPackageList", packs);
                    zones.add(zone);
                }
                JsonObject zoneList = new JsonObject();
                zoneList.add("OBLanguageZone", zones);
                offer.add("oBLanguageZoneList", zoneList);
                offers.add(offer);
            }
        }
        if (offers.size() == 0) {
            out.addProperty("ErrorCode", 1);
            out.addProperty("ErrorMsg", "No offer available for a " + boxType + " box in this area.");
            return out;
        }
        JsonObject list = new JsonObject();
        list.add("OBOffer", offers);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("oBOfferList", list);
        return out;
    }

    private JsonObject taxLabel(JsonObject req) {
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ItemName", "Prices are inclusive of taxes.");
        out.addProperty("ItemID", 1);
        out.addProperty("TaxPercent", 18.0);
        return out;
    }

    /** The free add-on grid of an offer, when the offer has one. */
    private JsonObject freeAddonGrid(JsonObject req) {
        JsonObject offer = store.find("installOffers", "OfferID", Api.field(req, "offerID"));
        JsonObject grid = offer == null || !offer.has("FreeAddons") ? null : offer.getAsJsonObject("FreeAddons").deepCopy();
        if (grid == null) {
            JsonObject out = new JsonObject();
            out.addProperty("ErrorCode", 0);
            return out;
        }
        grid.addProperty("ErrorCode", 0);
        return grid;
    }

    /** The pack sections a pack lets the customer choose from (rows AllowPackSelection). */
    private JsonObject packSelection(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonArray rows = new JsonArray();
        JsonObject pack = packOf(Api.field(req, "SchemeId"));
        if (pack != null && pack.has("Sections")) {
            rows = pack.getAsJsonArray("Sections").deepCopy();
        }
        out.add("AllowPackSelection", rows);
        return out;
    }

    private JsonObject infoMessages(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonArray rows = new JsonArray();
        JsonObject pack = packOf(Api.field(req, "SchemeId"));
        JsonObject row = new JsonObject();
        row.addProperty("ErrorCode", 0);
        row.addProperty("InfoMsg", pack == null ? "" : Api.text(pack, "InfoMsg", ""));
        row.addProperty("MsgType", "INFO");
        rows.add(row);
        out.add("CommonItem", rows);
        return out;
    }

    /** The paid add-on packs a new connection's pack can take: the data's add-on packs but the bouquets. */
    private JsonObject addonPacks(JsonObject req) {
        return offerRows(req, "schemeID", "AddOn", false);
    }

    /** The broadcasters' bouquets a new connection's pack can take (add-on packs named a bouquet). */
    private JsonObject bouquets(JsonObject req) {
        return offerRows(req, "schemeID", "AddOn", true);
    }

    /** The a-la-carte channels a new connection's pack can take (the data's Alacarte packs). */
    private JsonObject channels(JsonObject req) {
        return offerRows(req, "schemeID", "Alacarte", false);
    }

    /** The data's packs of a type as OfferPackageDetail rows, for a pack of the installation offers. */
    private JsonObject offerRows(JsonObject req, String schemeField, String type, boolean bouquets) {
        JsonObject out = new JsonObject();
        if (packOf(Api.field(req, schemeField)) == null) {
            return Api.error(out, "No Add-On Pack(s) is available.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("packs")) {
            JsonObject p = e.getAsJsonObject();
            String name = Api.text(p, "PackageName", "");
            boolean hd = name.contains("HD");
            if (type.equals(Api.text(p, "Type", "")) && bouquets == name.toLowerCase(Locale.ROOT).contains("bouquet")) {
                JsonObject row = new JsonObject();
                row.addProperty("OfferPackageDetailID", Api.intOf(p, "PackageID"));
                row.addProperty("SWPackageCodeZT", Api.intOf(p, "PackageID"));
                row.addProperty("ConaxPackageID", Api.intOf(p, "PackageID"));
                row.addProperty("OfferPackageName", name);
                row.addProperty("PackageType", type);
                row.addProperty("AlacarteType", Api.text(p, "AlacarteType", "NP"));
                row.addProperty("IsHD", hd ? 1 : 0);
                if (bouquets) {
                    row.addProperty("PackageCategory", hd ? "Bouqet HD" : "Bouqet SD");
                }
                row.addProperty("Price", p.get("Price").getAsDouble());
                row.addProperty("AlacartePriceWithoutTax", Math.round(p.get("Price").getAsDouble() / 1.18 * 100) / 100.0);
                // the optimizer and the add-on totals add a pack's price under these names
                row.addProperty("AssociatedPkgPrice", p.get("Price").getAsDouble());
                row.addProperty("AsscAlacartePriceWithoutTax", Math.round(p.get("Price").getAsDouble() / 1.18 * 100) / 100.0);
                rows.add(row);
            }
        }
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", rows);
        return out;
    }

    private JsonObject subscriptionAmount(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject pack = packOf(Api.field(req, "SchemeId"));
        if (pack == null) {
            return Api.error(out, "Invalid scheme.");
        }
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", Api.text(pack, "SubscriptionChargeNet", "0"));
        return out;
    }

    /** The dealer's kitty balance, in the rows the kitty refresh reads (KittyBal of the first). */
    /** The parent connection of an additional box by its VC (parentType V): its customer, address and plan (Result as DishApiClient reads it). */
    private JsonObject parentConnection(JsonObject req) {
        JsonObject out = new JsonObject();
        String no = Api.text(req, "SearchBy", "");
        JsonObject parent = "V".equalsIgnoreCase(Api.text(req, "parentType", "")) ? store.find("subscribers", "VCNO", no) : null;
        if (parent == null || !"Active".equals(Api.text(parent, "StatusName", ""))) {
            return Api.error(out, "No active parent connection found for " + no + ".");
        }
        JsonObject place = store.find("pinCodes", "CityName", Api.text(parent, "City", ""));
        JsonObject result = new JsonObject();
        result.addProperty("CustomerName", Api.text(parent, "SubscriberName", ""));
        result.addProperty("Address1", Api.text(parent, "Address1", ""));
        result.addProperty("Address2", Api.text(parent, "Address2", ""));
        result.addProperty("Landmark", "");
        result.addProperty("City", Api.text(parent, "City", ""));
        result.addProperty("CityID", place == null ? 0 : Api.intOf(place, "CityNameRowId"));
        result.addProperty("CityType", place == null ? "" : Api.text(place, "CityType", ""));
        result.addProperty("StateID", Api.intOf(parent, "StateID"));
        result.addProperty("PinCode", place == null ? "" : Api.text(place, "Pincode", ""));
        result.addProperty("PinId", place == null ? 0 : Api.intOf(place, "PinCodeRowId"));
        result.addProperty("MobileNo", Api.text(parent, "Mobileno", ""));
        result.addProperty("CallPhone", Api.text(parent, "Mobileno", ""));
        result.addProperty("SpokenWith", Api.text(parent, "SubscriberName", ""));
        result.addProperty("DiscountAmt", 0);
        result.addProperty("IsNewRegime", Api.intOf(parent, "RegimeFlag"));
        result.addProperty("SrParentSchemeid", Api.intOf(parent, "SchemeCode"));
        result.addProperty("PackageID", Api.intOf(parent, "SchemeCode"));
        result.addProperty("StbNo", Api.text(parent, "STBNO", ""));
        result.addProperty("HWType", Api.intOf(parent, "IsHDSubs") == 1 ? "HD" : "SD");
        result.addProperty("IsParentHD", Api.intOf(parent, "IsHDSubs"));
        // a child connection pays 40% of the base capacity fee (Rs. 130)
        result.addProperty("ChildNCFWithoutTax", 52);
        result.addProperty("ChildNCFWithTax", 61.36);
        result.addProperty("ParentAlacarteAmountWithTax", 0);
        result.addProperty("ParentAlacarteAmountWithoutTax", 0);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", result);
        return out;
    }

    /** The add-ons of an additional box's parent (over SOAP: an AddOnParent element each, AddonID and AddonName). */
    private JsonObject parentAddOns(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject parent = store.find("subscribers", "VCNO", Api.field(req, "ParentVCTokenNo"));
        if (parent == null) {
            return Api.error(out, "No parent connection found for " + Api.field(req, "ParentVCTokenNo") + ".");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement id : api.packsOf(parent)) {
            JsonObject pack = store.find("packs", "PackageID", id.getAsString());
            if (pack != null && !"Base".equals(Api.text(pack, "Type", ""))) {
                JsonObject row = new JsonObject();
                row.addProperty("AddonID", Api.intOf(pack, "PackageID"));
                row.addProperty("AddonName", Api.text(pack, "PackageName", ""));
                rows.add(row);
            }
        }
        out.add("AddOnParent", rows);
        return out;
    }

    /** Whether a child box's parent is on ST2 (SimulcryptResponse: ErrorCode, Result); no alignment or box change is asked. */
    private JsonObject simulcryptInfo(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject parent = store.find("subscribers", "VCNO", Api.field(req, "ParentVCNo"));
        if (parent == null) {
            return Api.error(out, "No parent connection found for " + Api.field(req, "ParentVCNo") + ".");
        }
        JsonObject result = new JsonObject();
        result.addProperty("SubsIsOnST2", Api.intOf(parent, "ST2Flag"));
        result.addProperty("AllignmentRequired", "0");
        result.addProperty("STBReplacementRequired", "0");
        result.addProperty("AllignmentRequiredMessage", "");
        result.addProperty("STBReplacementReqMessage", "");
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", result);
        return out;
    }

    /** A bare-box offer's packages (its scheme's base pack, then the asked ones) with prices and the capacity fee (GetNTOUpdate). */
    private JsonObject packageSummary(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject offer = store.find("installOffers", "OfferID", Api.field(req, "OfferId"));
        JsonObject scheme = null;
        for (JsonElement z : offer == null ? new JsonArray() : offer.getAsJsonArray("Zones")) {
            for (JsonElement p : z.getAsJsonObject().getAsJsonArray("Packages")) {
                if (Api.text(p.getAsJsonObject(), "SchemeCode", "").equals(Api.field(req, "SchemeID"))) {
                    scheme = p.getAsJsonObject();
                }
            }
        }
        if (scheme == null) {
            return resultError(out, "No package details found.");
        }
        JsonArray asked = new JsonArray();
        asked.add(Api.text(scheme, "BasePackID", ""));
        for (JsonElement p : req.has("Packages") && req.get("Packages").isJsonArray() ? req.getAsJsonArray("Packages") : new JsonArray()) {
            asked.add(Api.field(p.getAsJsonObject(), "PackageId"));
        }
        JsonArray rows = new JsonArray();
        java.util.Set<String> channels = new java.util.HashSet<>();
        for (JsonElement id : asked) {
            JsonObject pack = store.find("packs", "PackageID", id.getAsString());
            if (pack != null) {
                pack.getAsJsonArray("Channels").forEach(c -> channels.add(c.getAsString()));
                JsonObject row = new JsonObject();
                row.addProperty("PackageID", Api.intOf(pack, "PackageID"));
                row.addProperty("PackageName", Api.text(pack, "PackageName", ""));
                row.addProperty("PackageType", rows.size() == 0 ? "BP" : "AO");
                row.addProperty("PriceWithTax", pack.get("Price").getAsDouble());
                row.addProperty("PriceWithoutTax", Math.round(pack.get("Price").getAsDouble() / 1.18 * 100) / 100.0);
                row.addProperty("CopyToAll", 0);
                row.addProperty("SchemeID", Api.intOf(scheme, "SchemeCode"));
                rows.add(row);
            }
        }
        double ncf = 130 + 20 * Math.ceil(Math.max(0, channels.size() - 100) / 25.0);
        for (JsonElement row : rows) {
            row.getAsJsonObject().addProperty("ChannelCount", channels.size());
            row.getAsJsonObject().addProperty("NCF", ncf);
            row.getAsJsonObject().addProperty("NCFWithTax", Math.round(ncf * 118) / 100.0);
        }
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", rows);
        return out;
    }

    /** The zones of a bare-box offer whose payterm kitty discount covers the asked zone (ZoneListResponse: ResultCode, Result). */
    private JsonObject kittyDiscountZones(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject offer = store.find("installOffers", "OfferID", Api.field(req, "OfferId"));
        if (offer == null || store.find("pinCodes", "Pincode", Api.field(req, "PinCode")) == null) {
            return resultError(out, "Details not found.");
        }
        JsonArray rows = new JsonArray();
        JsonArray discounted = offer.has("KittyDiscountZones") ? offer.getAsJsonArray("KittyDiscountZones") : new JsonArray();
        for (JsonElement z : offer.getAsJsonArray("Zones")) {
            JsonObject zone = z.getAsJsonObject();
            if (Api.text(zone, "ZoneCode", "").equals(Api.field(req, "ZoneId")) && discounted.contains(zone.get("ZoneCode"))) {
                JsonObject row = new JsonObject();
                row.addProperty("ZoneID", Api.intOf(zone, "ZoneCode"));
                row.addProperty("ZoneName", Api.text(zone, "ZoneName", ""));
                rows.add(row);
            }
        }
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", rows);
        return out;
    }

    private JsonObject kittyBalance(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject dealer = dealerOfUser(Api.field(req, "UserID"));
        if (dealer == null) {
            return Api.error(out, "Invalid user.");
        }
        JsonObject row = new JsonObject();
        row.addProperty("ItemName", Api.text(req, "ItemNo", ""));
        row.addProperty("isODU", "0");
        row.addProperty("KittyBal", String.valueOf(kitty(dealer)));
        row.addProperty("ExcludeKittyValidate", 0);
        JsonArray rows = new JsonArray();
        rows.add(row);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", rows);
        return out;
    }

    /**
     * Stores an installation request: the box (by VC and STB) or the voucher (by number and PIN) must be
     * the dealer's and unused, the pin code known and the mobile number not used by another request; the
     * required amount is taken from the dealer's kitty, the box or voucher leaves the stock and the request
     * gets a ticket number (ResponseInstallationSubmit: ErrorCode, ErrorMsg, Result).
     */
    private JsonObject insertInstallation(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject tagged = isdTaggedDealer(req);
        JsonObject dealer = tagged != null ? tagged : dealerOfUser(Api.field(req, "UserID"));
        boolean voucher = "1".equals(Api.field(req, "VoucherFlag"));
        JsonObject item = voucher ? store.find("vouchers", "VoucherNo", Api.field(req, "VoucherNo"))
                : store.find("stock", "VCNo", Api.field(req, "VcNo"));
        String refused = null;
        if (dealer == null) {
            refused = "Invalid user.";
        } else if (item == null || !Api.text(dealer, "EntityID", "").equals(Api.text(item, "EntityID", ""))) {
            refused = voucher ? "Voucher no. " + Api.field(req, "VoucherNo") + " is not in your stock."
                    : "VC No. " + Api.field(req, "VcNo") + " is not in your stock.";
        } else if (!"Free".equals(Api.text(item, "Status", ""))) {
            refused = "This box is already used for installation. Ticket No. " + Api.text(item, "TicketNo", "") + ".";
        } else if (voucher ? !Api.text(item, "VoucherCode", "").equals(Api.field(req, "VoucherPin"))
                : !Api.text(item, "STBNo", "").equalsIgnoreCase(Api.text(req, "StbNo", "").trim())) {
            refused = voucher ? "Invalid voucher PIN." : "STB No. does not belong to VC No. " + Api.field(req, "VcNo") + ".";
        } else if (store.find("pinCodes", "Pincode", Api.field(req, "PinCode")) == null) {
            refused = "Installation is not available for pin code " + Api.field(req, "PinCode") + ".";
        } else if (store.find("installations", "RMN", Api.field(req, "MobileNo")) != null
                || store.find("subscribers", "Mobileno", Api.field(req, "MobileNo")) != null) {
            refused = "Mobile No is already used for some other installation request.";
        } else if (Api.number(Api.field(req, "ReqAmount")) > kitty(dealer)) {
            refused = "Insufficient kitty balance. Available kitty is Rs. " + kitty(dealer) + ".";
        }
        if (refused != null) {
            out.addProperty("ErrorCode", 1);
            out.addProperty("ErrorMsg", "CustomErrorMsg:" + refused);
            return out;
        }
        double amount = Api.number(Api.field(req, "ReqAmount"));
        JsonObject kitty = store.find("kitty", "EntityID", Api.text(dealer, "EntityID", ""));
        kitty.addProperty("Balance", Api.intOf(kitty, "Balance") - (int) Math.round(amount));
        // a voucher request from the in-stock screen names its box too (STBNo): it leaves the stock as well
        JsonObject box = voucher ? store.find("stock", "STBNo", Api.text(req, "STBNo", "-")) : item;
        if (box != null && box != item) {
            box.addProperty("Status", "WIP");
        }
        String ticket = "INS" + (300100 + store.next("installation"));
        item.addProperty("Status", voucher ? "Used" : "WIP");
        item.addProperty("TicketNo", ticket);
        if (box != null) {
            box.addProperty("TicketNo", ticket);
        }
        JsonObject offer = store.find("installOffers", "OfferID", Api.field(req, "Offerid"));
        JsonObject pack = packOf(Api.field(req, "Schemeid"));
        JsonObject t = installation(ticket, dealer, "DTH", Api.field(req, "CustomerName"), Api.field(req, "MobileNo"),
                Api.field(req, "PinCode"), box, voucher ? Api.text(item, "VoucherNo", "") : "",
                offer == null ? Api.text(req, "Offerdesc", "") : Api.text(offer, "OfferDesc", ""),
                pack == null ? "" : Api.text(pack, "SchemeName", ""), "Pending activation");
        t.addProperty("activationDate", "");
        t.addProperty("BoxType", Api.text(req, "BoxType", ""));
        t.addProperty("Address", Api.text(req, "Address1", "") + ", " + Api.text(req, "Address2", ""));
        t.addProperty("AddOns", Api.text(req, "DealerName", ""));
        t.addProperty("ReqAmount", amount);
        store.list("installations").add(t);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", "Installation request is saved. Ticket No. " + ticket + ". Rs. " + Api.money(amount)
                + " is taken from your kitty.");
        return out;
    }

    /** A pack of an installation offer by its scheme code. */
    private JsonObject packOf(String schemeCode) {
        for (JsonElement e : store.list("installOffers")) {
            for (JsonElement z : e.getAsJsonObject().getAsJsonArray("Zones")) {
                for (JsonElement p : z.getAsJsonObject().getAsJsonArray("Packages")) {
                    if (Api.text(p.getAsJsonObject(), "SchemeCode", "").equals(schemeCode)) {
                        return p.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    // ---- reconfirm and service requests (tagging) ----

    private JsonObject subscriberBy(JsonObject req) {
        String sms = Api.field(req, "SMSID", "SmsId");
        if (sms != null && !sms.trim().isEmpty() && !sms.equals("0")) {
            return store.find("subscribers", "SMSID", sms);
        }
        String vc = Api.field(req, "VCno", "VCNo", "VCNO");
        return vc == null ? null : store.find("subscribers", "VCNO", vc);
    }

    /** Sends the subscriber's packs to the box again (ReconfirmPackageResponse: ErrorCode, ErrorMsg, Result). */
    private JsonObject reconfirmPackages(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject sub = subscriberBy(req);
        if (sub == null) {
            return Api.error(out, "Invalid VC No.");
        }
        if (Api.intOf(sub, "Status") != 1) {
            return Api.error(out, "VC No. " + Api.text(sub, "VCNO", "") + " is not active. Packages can not be reconfirmed.");
        }
        sub.addProperty("LastReconfirmDate", Api.now("dd/MM/yyyy HH:mm:ss"));
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", "Packages of VC No. " + Api.text(sub, "VCNO", "") + " are reconfirmed on the box.");
        return out;
    }

    /** Refreshes a subscriber's details on the box; Result "code|message" as ReconfirmFragment splits it. */
    private JsonObject refreshSubscriber(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject sub = subscriberBy(req);
        if (sub == null) {
            return Api.error(out, "Invalid VC No.");
        }
        sub.addProperty("LastRefreshDate", Api.now("dd/MM/yyyy HH:mm:ss"));
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", "1|Details of VC No. " + Api.text(sub, "VCNO", "") + " are refreshed.");
        return out;
    }

    /** The box category that picks the tagging list: VSTB for a smart TV box, else STB. */
    private JsonObject productType(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject sub = subscriberBy(req);
        if (sub == null) {
            return Api.error(out, "Invalid VC No.");
        }
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Data", Api.text(sub, "ProductType", "STB"));
        return out;
    }

    /** The call categories a subscriber can be tagged with (ResponseTagging). */
    private JsonObject taggingList(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject sub = subscriberBy(req);
        if (sub == null) {
            return Api.error(out, "Invalid SMS ID.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("taggingCategories")) {
            JsonObject c = e.getAsJsonObject();
            if (Api.intOf(sub, "Status") == 1 || Api.intOf(c, "IsServiceRelated") == 0) {
                rows.add(c.deepCopy());
            }
        }
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", rows);
        return out;
    }

    private JsonObject visitCharge(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject sub = subscriberBy(req);
        JsonObject category = store.find("taggingCategories", "CallCategoryID", Api.field(req, "CallMessageRowID"));
        if (sub == null || category == null) {
            return Api.error(out, sub == null ? "Invalid SMS ID." : "Invalid call category.");
        }
        if (Api.intOf(category, "IsServiceRelated") == 1 && Api.intOf(sub, "Status") != 1) {
            out.addProperty("ErrorCode", 4);
            out.addProperty("ErrorMsg", "Service visit can not be booked for inactive VC No. " + Api.text(sub, "VCNO", "") + ".");
            return out;
        }
        int charge = Api.intOf(category, "VisitCharge");
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", charge > 0 ? "Service visit charge Rs. " + charge : "");
        out.addProperty("ColorCode", charge > 0 ? "#FFF3CD" : "");
        return out;
    }

    /** The box's warranty: a year from activation for the STB and the LNB, six months for the remote. */
    private JsonObject warranty(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject sub = subscriberBy(req);
        Calendar from = sub == null ? null : dateOf(Api.text(sub, "ActivationDate", ""));
        if (from == null) {
            return Api.error(out, "Warranty details not found.");
        }
        JsonArray rows = new JsonArray();
        String[][] items = {{"STB", "12"}, {"LNB", "12"}, {"Remote", "6"}};
        for (String[] item : items) {
            Calendar upTo = (Calendar) from.clone();
            upTo.add(Calendar.MONTH, Integer.parseInt(item[1]));
            JsonObject row = new JsonObject();
            row.addProperty("ItemType", item[0]);
            row.addProperty("FinalStatus", upTo.after(Calendar.getInstance()) ? "In Warranty" : "Out of Warranty");
            row.addProperty("FinalWarrantyUpTo", new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(upTo.getTime()));
            rows.add(row);
        }
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", rows);
        return out;
    }

    /** Books a service request: stored with a token number (ResponseZTRow: ErrorCode, ErrorMsg, Result as text). */
    private JsonObject submitTagging(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject sub = subscriberBy(req);
        JsonObject category = store.find("taggingCategories", "CallCategoryID", Api.field(req, "CallMessageRowID"));
        if (sub == null || category == null) {
            out.addProperty("ErrorCode", "1");
            out.addProperty("ErrorMsg", sub == null ? "Invalid SMS ID." : "Invalid call category.");
            return out;
        }
        for (JsonElement e : store.list("serviceComplaints")) {
            JsonObject c = e.getAsJsonObject();
            if (Api.text(sub, "VCNO", "").equals(Api.text(c, "VcNo", "")) && "Open".equals(Api.text(c, "CallStatus", ""))
                    && Api.text(category, "CallCategoryID", "").equals(Api.text(c, "CallCategoryID", ""))) {
                out.addProperty("ErrorCode", "1");
                out.addProperty("ErrorMsg", "A request of this kind is already open for VC No. " + Api.text(sub, "VCNO", "")
                        + ". Token no.: " + Api.text(c, "TicketNo", ""));
                return out;
            }
        }
        long token = 810000 + store.next("serviceTicket");
        JsonObject c = new JsonObject();
        c.addProperty("TicketNo", token);
        c.addProperty("ZTTicketNo", token);
        c.addProperty("VcNo", Api.text(sub, "VCNO", ""));
        c.addProperty("SMSID", Api.intOf(sub, "SMSID"));
        c.addProperty("SubscriberName", Api.text(sub, "SubscriberName", ""));
        c.addProperty("CallPhone", Api.text(req, "AlternateNo", ""));
        c.addProperty("City", Api.text(sub, "City", ""));
        c.addProperty("CallCategoryID", Api.text(category, "CallCategoryID", ""));
        c.addProperty("ComplaintType", Api.text(category, "CallCategoryName", ""));
        c.addProperty("CallStatus", Api.text(req, "CallStatus", "Open"));
        c.addProperty("IsServiceRelated", Api.intOf(category, "IsServiceRelated"));
        c.addProperty("VisitCharge", Api.intOf(category, "VisitCharge"));
        c.addProperty("CaseHistory", Api.text(req, "CaseHistory", ""));
        c.addProperty("DealerID", Api.text(req, "DealerID", ""));
        c.addProperty("ComplaintDate", Api.now("yyyy-MM-dd'T'HH:mm"));
        store.list("serviceComplaints").add(c);
        out.addProperty("ErrorCode", "0");
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", String.valueOf(token));
        return out;
    }

    /** The service calls of a VC (GetCallDetails result rows). */
    private JsonObject callDetails(JsonObject req) {
        JsonObject out = new JsonObject();
        String vc = Api.field(req, "searchNo");
        if (store.find("subscribers", "VCNO", vc) == null) {
            return Api.error(out, "Invalid VC No.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("serviceComplaints")) {
            JsonObject c = e.getAsJsonObject();
            if (!vc.trim().equals(Api.text(c, "VcNo", ""))) {
                continue;
            }
            JsonObject place = store.find("pinCodes", "CityName", Api.text(c, "City", ""));
            JsonObject row = new JsonObject();
            row.addProperty("TicketNo", Api.intOf(c, "TicketNo"));
            row.addProperty("ZTTicketNo", Api.intOf(c, "ZTTicketNo"));
            row.addProperty("ContactStatus", "Contacted");
            row.addProperty("ServicerID", Api.intOf(c, "Paid") == 1 ? 9001 : 0);
            row.addProperty("ServicerName", Api.intOf(c, "Paid") == 1 ? "City Service Centre" : "Not assigned");
            row.addProperty("City", Api.text(c, "City", ""));
            row.addProperty("Pincode", place == null ? "" : Api.text(place, "Pincode", ""));
            row.addProperty("VCNO", "VCNo" + Api.text(c, "VcNo", "") + "/SMSID" + Api.text(c, "SMSID", ""));
            row.addProperty("SMSID", Api.intOf(c, "SMSID"));
            row.addProperty("SubscriberName", Api.text(c, "SubscriberName", ""));
            row.addProperty("CustomerTypeName", "Residential");
            row.addProperty("CallPhone", Api.text(c, "CallPhone", ""));
            row.addProperty("CallStatus", Api.text(c, "CallStatus", ""));
            row.addProperty("ComplaintDate", Api.text(c, "ComplaintDate", ""));
            row.addProperty("ComplaintType", Api.text(c, "ComplaintType", ""));
            row.addProperty("LastAttendedDate", Api.text(c, "ComplaintDate", ""));
            row.addProperty("ResolvedBy", 0);
            row.addProperty("CaseHistory", Api.text(c, "CaseHistory", ""));
            row.addProperty("ResolvedDate", "");
            row.addProperty("DealerID", Api.text(c, "DealerID", ""));
            row.addProperty("ResolutionCategory", "");
            row.addProperty("Actualfault", "");
            row.addProperty("DocRequired", Api.text(c, "DocRequired", "None"));
            rows.add(row);
        }
        if (rows.size() == 0) {
            return Api.error(out, "No Records Found");
        }
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", rows);
        return out;
    }

    // ---- service charge of a service request ----

    /** The FOS's EPRS account (001 + entity ID) and password, as EPRS settings checks them (Result.Data "status|message"). */
    private JsonObject validFosEntity(JsonObject req) {
        String account = Api.text(req, "EntityIDWithCompanyPrefix", "");
        JsonObject fos = account.startsWith("001") ? store.find("dealers", "EntityID", account.substring(3)) : null;
        JsonObject result = new JsonObject();
        if (fos == null || !"FOS".equals(Api.text(fos, "EntityType", ""))) {
            result.addProperty("Data", "1|Invalid EPRS account no.");
        } else if (!Api.text(fos, "Password", "").equals(Api.field(req, "EntityPassword"))) {
            result.addProperty("Data", "1|Invalid EPRS password.");
        } else {
            result.addProperty("Data", "0|EPRS account validated.");
        }
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.addProperty("ResultType", 1);
        out.add("Result", result);
        return out;
    }

    /** A service request still to be paid, by its ticket number (type SRV). */
    private JsonObject serviceComplaints(JsonObject req) {
        JsonObject out = new JsonObject();
        String ticket = Api.field(req, "searchNo");
        JsonObject c = store.find("serviceComplaints", "TicketNo", ticket);
        if (c == null || Api.intOf(c, "IsServiceRelated") != 1) {
            return Api.error(out, "No service request found for complaint no. " + ticket + ".");
        }
        if (Api.intOf(c, "Paid") == 1) {
            return Api.error(out, "Service charge of complaint no. " + ticket + " is already paid.");
        }
        JsonObject row = new JsonObject();
        row.addProperty("TicketNo", Api.intOf(c, "TicketNo"));
        row.addProperty("VcNo", Api.text(c, "VcNo", ""));
        row.addProperty("ComplaintDate", Api.text(c, "ComplaintDate", ""));
        row.addProperty("SubscriberName", Api.text(c, "SubscriberName", ""));
        row.addProperty("CallPhone", Api.text(c, "CallPhone", ""));
        JsonArray rows = new JsonArray();
        rows.add(row);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", rows);
        return out;
    }

    /** Pays a service request's charge: the forward transaction, then the request is marked paid. */
    private JsonObject serviceCharge(JsonObject req, java.util.function.Function<JsonObject, JsonObject> transfer) {
        JsonObject complaint = store.find("serviceComplaints", "TicketNo", Api.field(req, "Remarks"));
        if (complaint == null || !Api.text(complaint, "VcNo", "").equals(Api.text(req, "ItemNo", ""))) {
            return forwardError(new JsonObject(), "No service request found for complaint no. " + Api.field(req, "Remarks") + ".");
        }
        if (Api.intOf(complaint, "Paid") == 1) {
            return forwardError(new JsonObject(), "Service charge of complaint no. " + Api.field(req, "Remarks") + " is already paid.");
        }
        JsonObject out = transfer.apply(req);
        if (Api.intOf(out, "ErrorCode") == 0) {
            JsonObject data = out.getAsJsonObject("Result").getAsJsonObject("Data");
            data.addProperty("WebRequestFormNo", Api.text(data, "SourceRefNo", ""));
            complaint.addProperty("Paid", 1);
            complaint.addProperty("PaidAmount", Api.number(Api.field(req, "Amount")));
            complaint.addProperty("TransactionID", Api.text(data, "SourceRefNo", ""));
        }
        return out;
    }

    private static JsonObject forwardError(JsonObject out, String message) {
        out.addProperty("ErrorCode", 1);
        out.addProperty("ResultDesc", message);
        out.addProperty("ResultType", 0);
        out.add("Result", JsonNull.INSTANCE);
        return out;
    }

    // ---- dealer feedback ----

    private JsonObject competitors(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject result = new JsonObject();
        result.addProperty("ResponseCode", 0);
        result.addProperty("ResponseMessage", "Success");
        result.add("Data", store.list("competitors").deepCopy());
        out.addProperty("ErrorCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", result);
        return out;
    }

    private JsonObject feedback(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject about = store.find("dealers", "EntityID", Api.field(req, "RespectiveEntityID"));
        String remarks = Api.field(req, "FeedbackRemarks");
        if (about == null || remarks == null || remarks.trim().isEmpty()) {
            return forwardError(out, about == null ? "Entity not found." : "Please Enter Remarks");
        }
        JsonObject f = Api.withoutHeaders(req);
        f.addProperty("Date", Api.now("dd/MM/yyyy HH:mm:ss"));
        store.list("feedbacks").add(f);
        JsonObject result = new JsonObject();
        result.addProperty("ResponseCode", 0);
        result.addProperty("ResponseMessage", "Success");
        result.addProperty("Data", "Feedback saved.");
        out.addProperty("ErrorCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", result);
        return out;
    }

    // ---- helpers ----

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
