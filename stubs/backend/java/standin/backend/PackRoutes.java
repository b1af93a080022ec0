package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static standin.backend.Api.field;
import static standin.backend.Api.intOf;
import static standin.backend.Api.text;

/**
 * The stand-in's calls for pack change, recharge upgrade and recommended packs. The packs a
 * subscriber holds are the PackageIDs in its "Packs"; base packs are also schemes ("schemes" of
 * packs.json: SchemeID, PackageID, zones), language zones are "langZones", pay terms "payTerms";
 * the add-ons a scheme takes are its "schemeAddOns" (addons.json).
 */
final class PackRoutes {

    private final Api api;
    private final Store store;

    private PackRoutes(Api api) {
        this.api = api;
        this.store = api.store();
    }

    static void register(Api api) {
        PackRoutes r = new PackRoutes(api);
        api.route(r::associatedSubscribers, "GetAssociatedSubscribersV1");
        api.route(r::subscriberForPackageChange, "GetSubscriberInfoForPackageChangeV2");
        api.route(r::subscriberPackages, "GetSubscriberPackageDetails", "GetSubscriberPackagesInfo");
        // recharge upgrade
        api.route(r::hdStatus, "CollectHdStatus");
        api.route(r::checkVcStb, "CheckVcStbDetails", "CheckVcStbDetailsAlt");
        api.route(r::payTerms, "GetPayTermsV2");
        api.route(r::languageZones, "GetLanguageZoneListV3");
        api.route(r::availableSchemes, "GetAvailablePackageListV3", "GetAvailableHDPackageListV2");
        api.route(r::offerPackage, "GetOfferPackageDetail", "GetHDOfferPackageDetail");
        api.route(r::optionalAlacarte, "PopulateOptionalAlaCarteV1");
        api.route(r::paidAlacarte, "GetPaidAlaCartePackageListSouthZTV1", "GetPaidAddOnChannelListAlt");
        api.route(r::freedomSchemes, "GetSchemeList");
        api.route(r::rechargeOffer, "GetRechargeOfferMessage");
        api.route(r::validateFixedPayterm, "ValidateFixedPaytermV1");
        // pack change request
        api.route(r::lockInMessage, "ShowMessageForRequest");
        api.route(r::zones, "GetZonesInfo", "GetNewZones");
        api.route(r::drcSchemes, "GetAllDRCApplicableSchemes");
        api.route(r::packageChannels, "GetAllPackagewiseChannelsV1", "GetAllPackagewiseChannels");
        api.route(r::packageSummary, "GetPackageSummary");
        api.route(r::schemeAddOns, "GetAllApplicableBouquetAddOn");
        api.route(r::packChangeAuthentication, "PackChangeAuthenticationWithOTP");
        api.route(r::customerOtp, "GenerateUserOTP_V1", "GenerateServiceRequestOTP");
        api.route(r::checkCustomerOtp, "ValidateUserOTP_V1", "ValidateServiceRequestOTP");
        api.route(r::delightCode, "GenerateDelightCodeV1");
        api.route(r::checkDelightCode, "ValidateDelightCodeV1");
        // recommended packs
        api.route(r::dpoSchemes, "GetFTAZoneWise");
        api.route(r::gainLoss, "GetGainLossSubsPackAndChannelList");
        api.route(r::optimizedPack, "GetBroadcasterOptimizedPack");
        api.route(r::submitOptimizedPack, "SubmitBroadcasterOptimizedPack");
        api.route(r::broadcasterBouquets, "GetAllBroadcasterBouquet");
        api.route(r::broadcasterAddOns, "GetAllBroadcasterAddOn");
        api.route(r::bestFit, "GetBestFitRecommendedPackageBySMSID", "GetAllRecommendedPackages");
        api.route(r::flexiApps, "GETActualsubscriptionPlansBasedonPack");
        api.route(r::zingAlacarte, "GetZingFTAFreeAlacarte");
        java.util.function.Function<JsonObject, JsonObject> packChange = api.handler("SubmitPackgeChangeRequest");
        api.route(req -> r.packChange(req, packChange), "SubmitPackgeChangeRequest", "SubmitPackageChangeRequest");
        java.util.function.Function<JsonObject, JsonObject> recharge = api.handler("SubmitRechagreRequest");
        api.route(req -> r.upgrade(req, recharge), "SubmitRechagreRequest", "SubmitRechargeRequest");
        api.route(r::ltrOffer, "GetLTRPayterm_offer");
    }

    /** Once the Watcho area is routed: a flexi pack's Watcho apps are priced here, other Watcho add-ons go on to it. */
    static void wrapWatchoPlan(Api api) {
        PackRoutes r = new PackRoutes(api);
        java.util.function.Function<JsonObject, JsonObject> watchoPlan = api.handler("AddWatchoPlan");
        api.route(req -> r.flexiPlan(req, watchoPlan), "AddWatchoPlan");
    }

    // ---- shared pieces ----

    /** A ResultCode/ResultDesc answer (the pack-change models), Result given or null. */
    private static JsonObject result(JsonElement result) {
        JsonObject out = new JsonObject();
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", result);
        return out;
    }

    private static JsonObject resultError(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("ResultCode", 1);
        out.addProperty("ResultDesc", message);
        out.add("Result", JsonNull.INSTANCE);
        return out;
    }

    JsonObject pack(JsonElement id) {
        return id == null ? null : store.find("packs", "PackageID", id.getAsString());
    }

    /** The scheme record whose base pack is packageId, or whose SchemeID is schemeId. */
    JsonObject scheme(String field, String value) {
        return store.find("schemes", field, value);
    }

    static double price(JsonObject pack) {
        return pack.get("Price").getAsDouble();
    }

    static double withoutTax(double price) {
        return Math.round(price / 1.18 * 100) / 100.0;
    }

    /** A pack as the app's package rows read it. */
    static JsonObject packRow(JsonObject pack) {
        JsonObject row = new JsonObject();
        String type = text(pack, "Type", "");
        row.addProperty("PackageID", intOf(pack, "PackageID"));
        row.addProperty("PackageName", text(pack, "PackageName", ""));
        row.addProperty("DisplayName", text(pack, "PackageName", ""));
        row.addProperty("PackageType", type);
        row.addProperty("PackageCategory", type.equals("Base") ? "BST" : type.toUpperCase());
        row.addProperty("PriceWithTax", Api.money(price(pack)));
        row.addProperty("PriceWithoutTax", String.valueOf(withoutTax(price(pack))));
        row.addProperty("IsPayingTermApplicable", type.equals("Base"));
        row.addProperty("ChannelCount", pack.has("Channels") ? pack.getAsJsonArray("Channels").size() : 0);
        return row;
    }

    JsonArray packRows(JsonObject sub) {
        JsonArray rows = new JsonArray();
        for (JsonElement id : api.packsOf(sub)) {
            JsonObject pack = pack(id);
            if (pack != null) {
                rows.add(packRow(pack));
            }
        }
        return rows;
    }

    // ---- subscriber lookups for pack change ----

    /** The VC's group: the VC alone (the data set has no parent/child groups). */
    private JsonObject associatedSubscribers(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return resultError("Invalid VC No.");
        }
        JsonObject idu = new JsonObject();
        idu.addProperty("VCNo", text(sub, "VCNO", ""));
        idu.addProperty("STBNo", text(sub, "STBNO", ""));
        JsonObject row = new JsonObject();
        row.addProperty("SMSID", intOf(sub, "SMSID"));
        row.addProperty("SchemeCode", intOf(sub, "SchemeCode"));
        row.addProperty("AssociatedType", "Self");
        row.addProperty("AssociatedLocation", text(sub, "City", ""));
        row.addProperty("IsNewRegime", String.valueOf(intOf(sub, "RegimeFlag")));
        row.add("IDU", idu);
        JsonArray list = new JsonArray();
        list.add(row);
        return result(list);
    }

    private JsonObject subscriberForPackageChange(JsonObject req) {
        JsonObject user = field(req, "User") == null ? req : req.getAsJsonObject("User");
        String vc = field(req, "SearchedVCNo");
        JsonObject sub = vc != null && !vc.equals("0") ? store.find("subscribers", "VCNO", vc) : api.subscriberOf(user);
        if (sub == null) {
            return resultError("Invalid VC No.");
        }
        JsonObject scheme = scheme("SchemeID", text(sub, "SchemeCode", ""));
        JsonObject schemeOut = new JsonObject();
        schemeOut.addProperty("SchemeID", intOf(sub, "SchemeCode"));
        schemeOut.addProperty("SchemeName", scheme == null ? "" : text(pack(scheme.get("PackageID")), "PackageName", ""));
        schemeOut.addProperty("SchemeType", text(sub, "SchemeType", "Paid"));
        JsonObject state = new JsonObject();
        state.addProperty("StateID", intOf(sub, "StateID"));
        JsonObject address = new JsonObject();
        address.add("State", state);
        JsonObject communication = new JsonObject();
        communication.add("Address", address);
        communication.addProperty("MobileNo", text(sub, "Mobileno", ""));
        communication.addProperty("RMNMobilNo", text(sub, "Mobileno", ""));
        JsonObject idu = new JsonObject();
        idu.addProperty("VCNo", text(sub, "VCNO", ""));
        idu.addProperty("STBNo", text(sub, "STBNO", ""));
        JsonObject account = new JsonObject();
        account.addProperty("PayTermID", 1);
        account.addProperty("AccountBalance", sub.get("SubsBalance").getAsDouble());
        account.addProperty("SwitchOffDate", text(sub, "SwitchOfDate", ""));
        account.addProperty("NextRechargeDate", text(sub, "DueDate", ""));
        account.addProperty("TotalRechargeAmount", (int) Math.round(monthly(sub)));
        account.addProperty("MonthlySubscriptionAmount", (int) Math.round(monthly(sub)));
        JsonObject packages = new JsonObject();
        packages.add("Packages", packRows(sub));
        JsonObject subscriber = new JsonObject();
        subscriber.addProperty("SMSID", intOf(sub, "SMSID"));
        subscriber.addProperty("SubscriberName", text(sub, "SubscriberName", ""));
        subscriber.add("Communication", communication);
        subscriber.add("IDU", idu);
        subscriber.add("Account", account);
        subscriber.add("SubscriberPackages", packages);
        subscriber.add("Scheme", schemeOut);
        subscriber.addProperty("DealerID", intOf(sub, "DealerID"));
        subscriber.addProperty("StatusID", intOf(sub, "Status"));
        subscriber.addProperty("StatusName", text(sub, "StatusName", ""));
        subscriber.addProperty("IsHDSub", intOf(sub, "IsHDSubs"));
        subscriber.addProperty("TraiMigrationStatus", text(sub, "TraiMigrationStatus", "0"));
        JsonObject result = new JsonObject();
        result.add("Subscriber", subscriber);
        result.addProperty("OfferID", intOf(sub, "OfferID"));
        result.addProperty("SchemeCode", intOf(sub, "SchemeCode"));
        result.addProperty("ChildVCCount", intOf(sub, "ChildCount"));
        result.addProperty("ParentVCNo", "");
        result.addProperty("EligibilityFlag", intOf(sub, "IsPackChangedAllowed") == 1 ? 0 : 1);
        result.addProperty("UserMessage", intOf(sub, "IsPackChangedAllowed") == 1 ? "" : "Pack change is not allowed for this VC.");
        result.addProperty("HideShowScreenControl", 0);
        result.addProperty("ScreenSequence", intOf(sub, "ScreenSequence"));
        return result(result);
    }

    double monthly(JsonObject sub) {
        double total = 0;
        for (JsonElement id : api.packsOf(sub)) {
            JsonObject pack = pack(id);
            total += pack == null ? 0 : price(pack);
        }
        return total;
    }

    private JsonObject subscriberPackages(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return resultError("Invalid SMS ID.");
        }
        JsonObject result = new JsonObject();
        result.add("Packages", packRows(sub));
        return result(result);
    }

    // ---- recharge upgrade: the subscriber's box, language zones, base packs, pay terms ----

    private static JsonObject errorCode(JsonElement result) {
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", result);
        return out;
    }

    /** Whether the subscriber's box can show HD ("hdBoxes" of packs.json). */
    private JsonObject hdStatus(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return Api.error(new JsonObject(), "Invalid VC No.");
        }
        return errorCode(new com.google.gson.JsonPrimitive(Api.contains(store.list("hdBoxes"), text(sub, "STBNO", ""))));
    }

    /** The VC/STB check, in the field names of the app's BOCheckVCSTB. */
    private JsonObject checkVcStb(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return Api.error(new JsonObject(), "Invalid VC No.");
        }
        JsonObject r = new JsonObject();
        r.addProperty("_vCNo", text(sub, "VCNO", ""));
        r.addProperty("_sMSID", intOf(sub, "SMSID"));
        r.addProperty("_schemeID", intOf(sub, "SchemeCode"));
        r.addProperty("_offerID", intOf(sub, "OfferID"));
        r.addProperty("_zoneID", intOf(sub, "ZoneCode"));
        r.addProperty("_status", intOf(sub, "Status"));
        r.addProperty("_statusName", text(sub, "StatusName", ""));
        r.addProperty("_isHDSubs", intOf(sub, "IsHDSubs"));
        r.addProperty("_winBackSubs", 0);
        r.addProperty("_customerTypeID", intOf(sub, "CustomerTypeID"));
        r.addProperty("_dealerID", intOf(sub, "DealerID"));
        r.addProperty("_subscriberName", text(sub, "SubscriberName", ""));
        r.addProperty("_registeredMobileNo", text(sub, "Mobileno", ""));
        r.addProperty("_subscriberStateID", intOf(sub, "StateID"));
        r.addProperty("bizOperationType", intOf(sub, "BizOperationType"));
        r.addProperty("isDish", 1);
        r.addProperty("iSDonwgradeAllow", 1);
        r.addProperty("Flag", 0);
        r.addProperty("FlagMessage", "");
        return errorCode(r);
    }

    private JsonObject payTerms(JsonObject req) {
        if (api.subscriberOf(req) == null) {
            return Api.error(new JsonObject(), "Invalid SMS ID.");
        }
        return errorCode(store.list("payTerms").deepCopy());
    }

    /** The long term recharge offer of the subscriber's base pack: the longest pay term with a discount, one line. */
    private JsonObject ltrOffer(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return resultError("Invalid SMS ID.");
        }
        JsonObject base = null;
        for (JsonElement p : api.packsOf(sub)) {
            JsonObject pack = pack(p);
            if (base == null && pack != null && "Base".equals(text(pack, "Type", "")) && price(pack) > 0) { // a free pack has no term to save on
                base = pack;
            }
        }
        JsonObject term = null;
        for (JsonElement e : store.list("payTerms")) {
            JsonObject t = e.getAsJsonObject();
            if (intOf(t, "Discount") > 0 && (term == null || intOf(t, "NoOfMonth") > intOf(term, "NoOfMonth"))) {
                term = t;
            }
        }
        if (base == null || term == null) {
            return resultError("No long term offer for VC No. " + text(sub, "VCNO", "") + ".");
        }
        double full = price(base) * intOf(term, "NoOfMonth");
        double saved = Math.round(full * intOf(term, "Discount")) / 100.0;
        return result(new com.google.gson.JsonPrimitive("Recharge Rs. " + Api.money(full - saved) + " for "
                + text(term, "PayTermName", "") + " of " + text(base, "PackageName", "") + " and save Rs. " + Api.money(saved)
                + " (" + intOf(term, "Discount") + "% off)."));
    }

    /** The language zones of the subscriber's state. */
    private JsonObject languageZones(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        String state = sub == null ? field(req, "StateID") : text(sub, "StateID", "");
        JsonArray zones = new JsonArray();
        for (JsonElement e : store.list("langZones")) {
            if (Api.contains(e.getAsJsonObject().getAsJsonArray("StateIDs"), String.valueOf(state))) {
                zones.add(zoneRow(e.getAsJsonObject()));
            }
        }
        JsonObject out = new JsonObject();
        out.add("BOLangZone", zones);
        return out;
    }

    /** The base packs of a zone: dearer ones for an upgrade (R), cheaper for a downgrade (D), all others otherwise. */
    private JsonObject availableSchemes(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        JsonObject current = sub == null ? null : scheme("SchemeID", text(sub, "SchemeCode", ""));
        double now = current == null ? 0 : price(pack(current.get("PackageID")));
        String flag = String.valueOf(field(req, "optionFlag")).trim();
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("schemes")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject pack = pack(s.get("PackageID"));
            double p = price(pack);
            boolean fits = flag.equalsIgnoreCase("R") ? p > now : flag.equalsIgnoreCase("D") ? p < now : s != current;
            if (fits && Api.contains(s.getAsJsonArray("ZoneIDs"), String.valueOf(field(req, "zoneID")))) {
                JsonObject row = new JsonObject();
                row.addProperty("SchemeID", intOf(s, "SchemeID"));
                row.addProperty("SchemeName", text(pack, "PackageName", "") + " (Rs. " + Api.money(p) + ")");
                rows.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.add("BOSchemeList", rows);
        return out;
    }

    /** The offer package of a scheme in a zone: its id (SchemeID * 10 + ZoneID) and monthly charge. */
    private JsonObject offerPackage(JsonObject req) {
        JsonObject s = scheme("SchemeID", field(req, "schemeID"));
        JsonObject out = new JsonObject();
        if (s == null) {
            return out;
        }
        JsonObject pack = pack(s.get("PackageID"));
        int zone = (int) Api.number(field(req, "zoneID"));
        out.addProperty("OfferPackageID", intOf(s, "SchemeID") * 10 + zone);
        out.addProperty("OfferID", (int) Api.number(field(req, "offerID")));
        out.addProperty("SchemeID", intOf(s, "SchemeID"));
        out.addProperty("SchemeName", text(pack, "PackageName", ""));
        out.addProperty("OfferSchemeName", text(pack, "PackageName", ""));
        out.addProperty("ZoneID", zone);
        out.addProperty("SubscriptionChargeNet", price(pack));
        out.addProperty("SubscriptionChargeNetWithoutTax", withoutTax(price(pack)));
        out.addProperty("BasePackPrice", price(pack));
        out.addProperty("ZonalPackageCount", 0);
        out.addProperty("AdditionalPackageCount", 0);
        out.addProperty("AdditionalZonalPackageCount", 0);
        out.addProperty("FreeAlaCarteCount", 0);
        for (String none : new String[]{"ActivationChargeNet", "Days", "HWValidFor", "BasePackOptOut"}) {
            out.addProperty(none, 0);
        }
        return out;
    }

    /** The optional add-ons a scheme offers ("optionalAddOns" of packs.json: SchemeID, PackageID). */
    private JsonObject optionalAlacarte(JsonObject req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("optionalAddOns")) {
            if (text(e.getAsJsonObject(), "SchemeID", "").equals(field(req, "schemeID"))) {
                rows.add(offerRow(pack(e.getAsJsonObject().get("PackageID")), "OA", false));
            }
        }
        JsonObject out = new JsonObject();
        out.add("OfferPackageDetail", rows);
        return out;
    }

    /** A pack as the app's OfferPackageDetail rows read it (SOAP and JSON). */
    JsonObject offerRow(JsonObject pack, String alaCarteType, boolean held) {
        JsonObject row = new JsonObject();
        JsonArray channels = pack.getAsJsonArray("Channels");
        JsonObject channel = channels.size() == 0 ? null : store.find("channels", "ChannelID", channels.get(0).getAsString());
        row.addProperty("Genre", channel == null ? "" : text(channel, "Genre", ""));
        row.addProperty("IsHD", text(pack, "PackageName", "").endsWith(" HD") ? 1 : 0);
        row.addProperty("OfferPackageDetailID", intOf(pack, "PackageID"));
        row.addProperty("SWPackageCodeZT", intOf(pack, "PackageID"));
        row.addProperty("OfferPackageName", text(pack, "PackageName", ""));
        row.addProperty("PrintAlaCarteName", text(pack, "PackageName", "") + " (Rs. " + Api.money(price(pack)) + ")");
        row.addProperty("PackageType", "PA");
        row.addProperty("AlacarteType", alaCarteType);
        row.addProperty("Price", price(pack));
        row.addProperty("AlacartePriceWithoutTax", withoutTax(price(pack)));
        row.addProperty("IsAlaCarteExists", held ? 1 : 0);
        row.addProperty("IsExists", held ? 1 : 0);
        row.addProperty("printAlaCarteName", text(pack, "PackageName", "") + " (Rs. " + Api.money(price(pack)) + ")");
        return row;
    }

    /** The a-la-carte packs a subscriber may take, those held marked; by their AlacarteType (HR, RP, EP, NP). */
    private JsonObject paidAlacarte(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return Api.error(new JsonObject(), "Invalid SMS ID.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("packs")) {
            JsonObject pack = e.getAsJsonObject();
            if ("Alacarte".equals(text(pack, "Type", ""))) {
                rows.add(offerRow(pack, text(pack, "AlacarteType", "NP"), Api.contains(api.packsOf(sub), text(pack, "PackageID", ""))));
            }
        }
        return errorCode(rows);
    }

    /** The freedom (pick-your-own) schemes, as the app's PackagePriceDetails. */
    private JsonObject freedomSchemes(JsonObject req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("schemes")) {
            JsonObject s = e.getAsJsonObject();
            if (s.has("Freedom") && s.get("Freedom").getAsBoolean()) {
                JsonObject pack = pack(s.get("PackageID"));
                JsonObject row = new JsonObject();
                row.addProperty("schemeID", intOf(s, "SchemeID"));
                row.addProperty("packageID", intOf(pack, "PackageID"));
                row.addProperty("packageName", text(pack, "PackageName", ""));
                row.addProperty("packagePrice", price(pack));
                rows.add(row);
            }
        }
        return errorCode(rows);
    }

    /** The offer line of the confirmation: "message|next recharge date" (MM/dd/yyyy hh:mm:ss a). */
    private JsonObject rechargeOffer(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        JsonObject s = scheme("SchemeID", field(req, "newSchemeID"));
        if (sub == null || s == null) {
            return Api.error(new JsonObject(), "Invalid SMS ID or scheme.");
        }
        double monthly = price(pack(s.get("PackageID")));
        double paid = Api.number(field(req, "wishToPayAmount")) + sub.get("SubsBalance").getAsDouble();
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.add(java.util.Calendar.DAY_OF_MONTH, (int) Math.floor(paid / monthly * 30));
        String date = new java.text.SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", java.util.Locale.ENGLISH).format(next.getTime());
        return errorCode(new com.google.gson.JsonPrimitive("Rs. " + Api.money(monthly) + " a month for "
                + text(pack(s.get("PackageID")), "PackageName", "") + ".|" + date));
    }

    /** The amount the new packs need against what the dealer wishes to pay (PackageSwap fields). */
    private JsonObject validateFixedPayterm(JsonObject req) {
        if (api.subscriberOf(req) == null) {
            return Api.error(new JsonObject(), "Invalid SMS ID.");
        }
        JsonObject swap = new JsonObject();
        swap.addProperty("amountRequired", Math.ceil(Api.number(field(req, "NewPackageAmount"))));
        swap.addProperty("advanceRequest", 0);
        swap.addProperty("paytermMsg", "");
        swap.addProperty("validateMessage", "");
        return errorCode(swap);
    }

    /**
     * A recharge: an upgrade or downgrade (a request with a PayTermID, from the pack screens) also
     * puts the subscriber on the new scheme with the a-la-carte packs picked, and answers
     * "1|message" as those screens read it; any other recharge is the shared handler's alone.
     */
    private JsonObject upgrade(JsonObject req, java.util.function.Function<JsonObject, JsonObject> recharge) {
        JsonObject s = scheme("SchemeID", field(req, "schemeID"));
        JsonObject sub = api.subscriberOf(req);
        if (field(req, "PayTermID") == null || sub == null) {
            return recharge.apply(req);
        }
        if (s == null) {
            return Api.error(new JsonObject(), "Invalid scheme.");
        }
        JsonArray picked = new JsonArray();
        for (String id : String.valueOf(field(req, "alaCarteID")).split(",")) {
            JsonObject pack = id.trim().isEmpty() || id.trim().equals("0") ? null : pack(new com.google.gson.JsonPrimitive(id.trim()));
            if (pack == null && !id.trim().isEmpty() && !id.trim().equals("0")) {
                return Api.error(new JsonObject(), "Pack " + id.trim() + " is not available.");
            }
            if (pack != null && !Api.contains(picked, id.trim())) {
                picked.add(intOf(pack, "PackageID"));
            }
        }
        JsonObject answer = recharge.apply(req);
        if (intOf(answer, "ErrorCode") != 0) {
            return answer;
        }
        JsonArray packs = new JsonArray();
        packs.add(intOf(s, "PackageID"));
        for (JsonElement id : api.packsOf(sub)) {
            JsonObject pack = pack(id);
            if (pack != null && !"Base".equals(text(pack, "Type", "")) && !Api.contains(picked, id.getAsString())) {
                packs.add(id);
            }
        }
        packs.addAll(picked);
        sub.add("Packs", packs);
        sub.addProperty("SchemeCode", intOf(s, "SchemeID"));
        sub.addProperty("ZoneCode", (int) Api.number(field(req, "zoneID")));
        answer.addProperty("Result", "1|" + text(pack(s.get("PackageID")), "PackageName", "") + " is active on VC No. "
                + text(sub, "VCNO", "") + ". " + answer.get("Result").getAsString());
        return answer;
    }

    // ---- pack change request ----

    /** Whether the VC changed packs less than 30 days ago (its PackChangedOn, dd/MM/yyyy). */
    static boolean inLockIn(JsonObject sub) {
        try {
            String on = text(sub, "PackChangedOn", "");
            return !on.isEmpty() && System.currentTimeMillis()
                    - new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ROOT).parse(on).getTime() < 30L * 24 * 3600 * 1000;
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    /** The monthly price of the packs a request names (its scheme's pack and its Packages). */
    double requestedPrice(JsonObject req) {
        double total = 0;
        for (JsonElement id : requestedPacks(req)) {
            total += price(pack(id));
        }
        return total;
    }

    JsonArray requestedPacks(JsonObject req) {
        JsonArray ids = new JsonArray();
        JsonObject s = scheme("SchemeID", field(req, "SchemeID"));
        if (s != null) {
            ids.add(s.get("PackageID"));
        }
        if (req.get("Packages") != null && req.get("Packages").isJsonArray()) {
            for (JsonElement p : req.getAsJsonArray("Packages")) {
                String id = field(p.getAsJsonObject(), "PackageId", "PackageID");
                if (id != null && pack(new com.google.gson.JsonPrimitive(id)) != null && !Api.contains(ids, id)) {
                    ids.add(Integer.parseInt(id));
                }
            }
        }
        return ids;
    }

    /**
     * The message before a pack change. On opening ("I"): the lock-in of a recent change. On
     * submitting ("C"): a change within the lock-in is refused (BLI); a cheaper pack needs the
     * customer's consent (FP: OTP on the RMN, or a delight code); anything else goes on (R).
     */
    private JsonObject lockInMessage(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return resultError("Invalid VC No.");
        }
        boolean locked = inLockIn(sub);
        boolean confirm = "C".equalsIgnoreCase(field(req, "MsgTypeCategory"));
        JsonObject r = new JsonObject();
        if (locked) {
            r.addProperty("IsMsgToBeDisplayed", confirm ? 2 : 1);
            r.addProperty("ProcessFlag", confirm ? "BLI" : "R");
            r.addProperty("MsgText", "The packs of VC No. " + text(sub, "VCNO", "") + " were changed on " + text(sub, "PackChangedOn", "")
                    + ". They can be changed again 30 days after that.");
        } else if (confirm && requestedPrice(req) < monthly(sub)) {
            r.addProperty("IsMsgToBeDisplayed", 1);
            r.addProperty("ProcessFlag", "FP");
            r.addProperty("MsgText", "The new packs cost less than the current ones. The customer confirms the change with the OTP sent to the RMN or with a delight code.");
        } else {
            r.addProperty("IsMsgToBeDisplayed", 0);
            r.addProperty("ProcessFlag", "R");
            r.addProperty("MsgText", "");
        }
        return result(r);
    }

    private JsonObject zones(JsonObject req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("langZones")) {
            rows.add(zoneRow(e.getAsJsonObject()));
        }
        return result(rows);
    }

    private static JsonObject zoneRow(JsonObject zone) {
        JsonObject z = new JsonObject();
        z.addProperty("ZoneID", intOf(zone, "ZoneID"));
        z.addProperty("ZoneName", text(zone, "ZoneName", ""));
        return z;
    }

    /** A scheme as the app's scheme rows (GetAllDRCApplicableSchemes and the like) read it. */
    JsonObject schemeRow(JsonObject s, JsonObject sub) {
        JsonObject pack = pack(s.get("PackageID"));
        JsonObject row = new JsonObject();
        row.addProperty("SchemeID", text(s, "SchemeID", ""));
        row.addProperty("SchemeName", text(pack, "PackageName", ""));
        row.addProperty("DisplayName", text(pack, "PackageName", ""));
        row.addProperty("SchemeType", text(s, "SchemeType", "Paid"));
        row.addProperty("PackageCategory", text(s, "PackageCategory", "DPO"));
        row.addProperty("PackageID", text(pack, "PackageID", ""));
        row.addProperty("PriceWithTax", Api.money(price(pack)));
        row.addProperty("PriceWithoutTax", String.valueOf(withoutTax(price(pack))));
        row.addProperty("SubscriptionChargeNet", Api.money(price(pack)));
        row.addProperty("DisplayPrice", Api.money(price(pack)));
        row.addProperty("OfferSchemeID", text(s, "SchemeID", ""));
        row.addProperty("ChannelCount", String.valueOf(pack.getAsJsonArray("Channels").size()));
        row.addProperty("NCFPrice", "0");
        row.addProperty("NCFWithoutTax", "0");
        row.addProperty("NCFWithTax", "0");
        row.addProperty("VirtualSchemeID", "0");
        row.addProperty("IsAlreadyOpted", sub != null && text(sub, "SchemeCode", "").equals(text(s, "SchemeID", "")) ? 1 : 0);
        return row;
    }

    /** The base packs (schemes) of a language zone. */
    private JsonObject drcSchemes(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return resultError("Invalid SMS ID.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("schemes")) {
            if (Api.contains(e.getAsJsonObject().getAsJsonArray("ZoneIDs"), String.valueOf(field(req, "ZoneID")))
                    && "FTA".equalsIgnoreCase(String.valueOf(field(req, "SchemeType"))) == "FTA".equals(text(e.getAsJsonObject(), "SchemeType", ""))) {
                rows.add(schemeRow(e.getAsJsonObject(), sub));
            }
        }
        return result(rows);
    }

    /** The channels a subscriber holds, by ChannelID. */
    java.util.Set<String> channelsOf(JsonObject sub) {
        java.util.Set<String> ids = new java.util.LinkedHashSet<>();
        for (JsonElement id : api.packsOf(sub)) {
            JsonObject pack = pack(id);
            if (pack != null) {
                pack.getAsJsonArray("Channels").forEach(c -> ids.add(c.getAsString()));
            }
        }
        return ids;
    }

    /** A channel row of a pack, GainOrLoss against the subscriber's channels. */
    JsonObject channelRow(JsonObject pack, String channelId, String gainOrLoss) {
        JsonObject c = store.find("channels", "ChannelID", channelId);
        JsonObject genre = new JsonObject();
        genre.addProperty("GenreName", text(c, "Genre", ""));
        JsonObject channel = new JsonObject();
        channel.addProperty("ChannelID", intOf(c, "ChannelID"));
        channel.addProperty("ChannelName", text(c, "ChannelName", ""));
        channel.addProperty("LCN", text(c, "LCN", ""));
        channel.add("Genre", genre);
        channel.addProperty("ChannelType", text(c, "ChannelName", "").endsWith(" HD") ? "HD" : "SD");
        channel.addProperty("ChannelCategory", text(c, "Genre", ""));
        channel.addProperty("IsGainOrLoss", gainOrLoss);
        JsonObject row = new JsonObject();
        row.addProperty("PackageID", intOf(pack, "PackageID"));
        row.addProperty("PackageName", text(pack, "PackageName", ""));
        row.addProperty("PackageType", text(pack, "Type", ""));
        row.add("Channel", channel);
        row.addProperty("GainOrLoss", gainOrLoss);
        row.addProperty("PackagePrice", (int) Math.round(price(pack)));
        return row;
    }

    /** The channels of a scheme's pack (or of the packs named), each marked Gain when the subscriber lacks it. */
    private JsonObject packageChannels(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        JsonArray packs = new JsonArray();
        JsonObject s = scheme("SchemeID", field(req, "SchemeID"));
        if (s != null) {
            packs.add(s.get("PackageID"));
        }
        if (req.get("Packages") != null && req.get("Packages").isJsonArray()) {
            for (JsonElement p : req.getAsJsonArray("Packages")) {
                String id = field(p.getAsJsonObject(), "PackageId", "PackageID");
                if (pack(new com.google.gson.JsonPrimitive(String.valueOf(id))) != null) {
                    packs.add(id);
                }
            }
        }
        if (sub == null) {
            return resultError("Invalid SMS ID.");
        }
        java.util.Set<String> held = channelsOf(sub);
        JsonArray rows = new JsonArray();
        for (JsonElement id : packs) {
            JsonObject pack = pack(id);
            for (JsonElement c : pack.getAsJsonArray("Channels")) {
                rows.add(channelRow(pack, c.getAsString(), held.contains(c.getAsString()) ? "" : "Gain"));
            }
        }
        return result(rows);
    }

    /** The packs of the change and their totals: the scheme's pack as ZONAL, the others by their type. */
    private JsonObject packageSummary(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        JsonArray ids = requestedPacks(req);
        if (sub == null || ids.size() == 0) {
            return resultError(sub == null ? "Invalid SMS ID." : "Please select a pack.");
        }
        double total = requestedPrice(req);
        JsonArray rows = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject pack = pack(id);
            JsonObject s = store.find("schemes", "PackageID", id.getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("PackageID", intOf(pack, "PackageID"));
            row.addProperty("PackageName", text(pack, "PackageName", ""));
            row.addProperty("PackageType", s != null ? "ZONAL" : text(pack, "Type", ""));
            row.addProperty("PackageCategory", s != null ? "DPO" : text(pack, "Type", "").toUpperCase());
            row.addProperty("PriceWithTax", price(pack));
            row.addProperty("PriceWithoutTax", withoutTax(price(pack)));
            row.addProperty("ChannelCount", pack.getAsJsonArray("Channels").size());
            row.addProperty("CopyToAll", 0);
            row.addProperty("NCF", 0);
            row.addProperty("SchemeID", s == null ? 0 : intOf(s, "SchemeID"));
            row.addProperty("TotalOptimizedPackgesPriceWithTax", total);
            row.addProperty("TotalOptimizedPackgesPriceWithoutTax", withoutTax(total));
            rows.add(row);
        }
        return result(rows);
    }

    /** "1" when the change needs the customer's OTP: the new packs cost more than the current ones. */
    private JsonObject packChangeAuthentication(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return resultError("Invalid VC No.");
        }
        JsonObject out = result(new com.google.gson.JsonPrimitive(requestedPrice(req) > monthly(sub) ? "1" : "0"));
        out.addProperty("ResultCode", "0");
        return out;
    }

    private JsonObject customerOtp(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return resultError("Invalid SMS ID.");
        }
        String rmn = text(sub, "Mobileno", "");
        api.sendOtp(rmn);
        JsonObject r = new JsonObject();
        r.addProperty("RMN", rmn);
        r.addProperty("OTPSuccessMessage", "OTP sent to the customer's RMN ending " + rmn.substring(Math.max(0, rmn.length() - 4)) + ".");
        return result(r);
    }

    private JsonObject checkCustomerOtp(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        String rmn = field(req, "MobileNo");
        if (sub == null || rmn == null || !rmn.equals(text(sub, "Mobileno", "")) || !api.checkOtp(rmn, field(req, "OTP"))) {
            return Api.error(new JsonObject(), "Invalid OTP.");
        }
        JsonObject r = new JsonObject();
        r.addProperty("UserID", (long) Api.number(field(req, "UserId")));
        return errorCode(r);
    }

    /** A delight code shown on the customer's TV (kept against the VC No., as an OTP is against an RMN). */
    private JsonObject delightCode(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return resultError("Invalid VC No.");
        }
        api.sendOtp(text(sub, "VCNO", ""));
        JsonObject out = result(JsonNull.INSTANCE);
        out.addProperty("ResultDesc", "Delight code sent to the TV of VC No. " + text(sub, "VCNO", "") + ".");
        return out;
    }

    private JsonObject checkDelightCode(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null || !api.checkOtp(text(sub, "VCNO", ""), field(req, "HappyCode"))) {
            return resultError("Invalid delight code.");
        }
        return result(JsonNull.INSTANCE);
    }

    /** The shared pack change, refused within the lock-in; a change made stamps PackChangedOn and the new scheme. */
    private JsonObject packChange(JsonObject req, java.util.function.Function<JsonObject, JsonObject> change) {
        JsonObject sub = api.subscriberOf(req);
        if (sub != null && inLockIn(sub)) {
            return resultError("The packs of this VC were changed on " + text(sub, "PackChangedOn", "") + ". Please try after the lock-in period.");
        }
        JsonObject answer = change.apply(req);
        if (sub != null && intOf(answer, "ResultCode") == 0) {
            sub.addProperty("PackChangedOn", Api.now("dd/MM/yyyy"));
            JsonObject s = scheme("SchemeID", field(req, "SchemeID"));
            if (s != null) {
                sub.addProperty("SchemeCode", intOf(s, "SchemeID"));
            }
        }
        return answer;
    }

    /** The add-ons the chosen scheme allows (its "schemeAddOns"), those the subscriber holds opted. */
    private JsonObject schemeAddOns(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        JsonObject s = scheme("SchemeID", field(req, "SchemeID"));
        if (sub == null || s == null) {
            return resultError(sub == null ? "Invalid SMS ID." : "Please select a pack.");
        }
        JsonArray rows = new JsonArray();
        JsonObject addOns = store.find("schemeAddOns", "SchemeID", text(s, "SchemeID", ""));
        for (JsonElement id : addOns == null ? new JsonArray() : addOns.getAsJsonArray("AddOns")) {
            JsonObject pack = pack(id);
            String opted = Api.contains(api.packsOf(sub), id.getAsString()) ? "1" : "0";
            JsonObject row = new JsonObject();
            row.addProperty("PackageID", text(pack, "PackageID", ""));
            row.addProperty("PackageName", text(pack, "PackageName", ""));
            row.addProperty("DisplayName", text(pack, "PackageName", ""));
            row.addProperty("PackageNameWithPriceAndTax", text(pack, "PackageName", "") + " (Rs. " + Api.money(price(pack)) + ")");
            row.addProperty("PackageType", "ADDON");
            row.addProperty("PackageCategory", "Add-On");
            row.addProperty("AddonType", text(pack, "AddonType", "AO"));
            row.addProperty("SchemeID", text(s, "SchemeID", ""));
            row.addProperty("PriceWithTax", Api.money(price(pack)));
            row.addProperty("PriceWithoutTax", String.valueOf(withoutTax(price(pack))));
            row.addProperty("IsAlreadyOpted", opted);
            row.addProperty("IsSelected", Integer.parseInt(opted));
            row.addProperty("IsInLockIn", "0");
            row.addProperty("LokinDays", "0");
            row.addProperty("RemainingLockInDays", "0");
            rows.add(row);
        }
        return result(rows);
    }

    // ---- recommended packs ----

    /** The DPO packs (schemes) of a zone. */
    private JsonObject dpoSchemes(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return resultError("Invalid SMS ID.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("schemes")) {
            if (Api.contains(e.getAsJsonObject().getAsJsonArray("ZoneIDs"), String.valueOf(field(req, "zoneId")))) {
                JsonObject row = schemeRow(e.getAsJsonObject(), sub);
                row.addProperty("PackageType", "DPO");
                rows.add(row);
            }
        }
        return rows.size() == 0 ? resultError("No pack is available in this zone.") : result(rows);
    }

    /** A channel as the gain/loss lists read it: G gained by the new pack, L lost from the current packs. */
    JsonObject gainLossChannel(String channelId, String gainOrLoss) {
        JsonObject c = store.find("channels", "ChannelID", channelId);
        JsonObject genre = new JsonObject();
        genre.addProperty("GenreName", text(c, "Genre", ""));
        JsonObject channel = new JsonObject();
        channel.addProperty("ChannelID", intOf(c, "ChannelID"));
        channel.addProperty("ChannelName", text(c, "ChannelName", ""));
        channel.addProperty("LCN", text(c, "LCN", ""));
        channel.addProperty("ChannelType", text(c, "ChannelName", "").endsWith(" HD") ? "HD" : "SD");
        channel.addProperty("ChannelCategory", text(c, "Genre", ""));
        channel.add("Genre", genre);
        channel.addProperty("IsGainOrLoss", gainOrLoss);
        return channel;
    }

    /**
     * The channels of the pack picked (a DPO scheme's as PackagewiseChannels, or for the best fit,
     * PackFlag BF, the packs named as MnTORequestPackageDetails' requested packages: each list
     * once, as the screens read one or the other), and those gained and lost against the
     * subscriber's packs.
     */
    private JsonObject gainLoss(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        JsonObject s = scheme("SchemeID", field(req, "SelectedPackageID"));
        JsonArray picked = new JsonArray();
        if (s != null) {
            picked.add(s.get("PackageID"));
        } else if ("BF".equals(field(req, "PackFlag"))) {
            for (String id : String.valueOf(field(req, "SelectedPackageID")).split(",")) {
                if (pack(new com.google.gson.JsonPrimitive(id.trim())) != null) {
                    picked.add(id.trim());
                }
            }
        }
        if (sub == null || picked.size() == 0) {
            return resultError(sub == null ? "Invalid SMS ID." : "Please select a pack.");
        }
        java.util.Set<String> held = channelsOf(sub);
        java.util.Set<String> fresh = new java.util.LinkedHashSet<>();
        JsonArray packageChannels = new JsonArray();
        JsonArray changes = new JsonArray();
        JsonArray requested = new JsonArray();
        for (JsonElement id : picked) {
            JsonObject pack = pack(id);
            for (JsonElement c : pack.getAsJsonArray("Channels")) {
                if (!fresh.add(c.getAsString())) {
                    continue;
                }
                packageChannels.add(channelRow(pack, c.getAsString(), held.contains(c.getAsString()) ? "" : "G"));
                if (!held.contains(c.getAsString())) {
                    changes.add(gainLossChannel(c.getAsString(), "G"));
                }
                JsonObject row = new JsonObject();
                row.addProperty("PackageID", intOf(pack, "PackageID"));
                row.addProperty("PackageName", text(pack, "PackageName", ""));
                row.addProperty("PackageType", text(pack, "Type", ""));
                JsonArray channel = new JsonArray();
                channel.add(gainLossChannel(c.getAsString(), ""));
                row.add("Channells", channel);
                requested.add(row);
            }
        }
        for (String c : held) {
            if (!fresh.contains(c)) {
                changes.add(gainLossChannel(c, "L"));
            }
        }
        JsonObject details = new JsonObject();
        details.add("RequestedPackages", s != null ? new JsonArray() : requested);
        JsonObject r = new JsonObject();
        r.add("PackagewiseChannels", s != null ? packageChannels : new JsonArray());
        r.add("Channels", changes);
        r.add("RequestedPackages", new JsonArray());
        r.add("MnTORequestPackageDetails", details);
        return result(r);
    }

    /** The optimized line-up for a DPO pack: its pack row with the price and NCF the payment screen adds up. */
    private JsonObject optimizedPack(JsonObject req) {
        JsonObject s = scheme("SchemeID", field(req, "ZonalPackageID"));
        if (s == null) {
            return resultError("Please select a pack.");
        }
        JsonObject pack = pack(s.get("PackageID"));
        JsonObject row = new JsonObject();
        row.addProperty("PackageID", intOf(s, "SchemeID"));
        row.addProperty("PackageName", text(pack, "PackageName", ""));
        row.addProperty("PackageType", "DP");
        row.addProperty("PriceWithTax", Api.money(price(pack)));
        row.addProperty("PriceWithoutTax", String.valueOf(withoutTax(price(pack))));
        row.addProperty("NCF", "0");
        JsonArray rows = new JsonArray();
        rows.add(row);
        return result(rows);
    }

    /** The recommended pack taken: the DPO scheme's pack and the packages sent become the subscriber's packs. */
    private JsonObject submitOptimizedPack(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return resultError("Invalid SMS ID.");
        }
        if (inLockIn(sub)) {
            return resultError("The packs of this VC were changed on " + text(sub, "PackChangedOn", "") + ". Please try after the lock-in period.");
        }
        JsonObject s = scheme("SchemeID", field(req, "DPOID"));
        JsonArray packs = new JsonArray();
        if (s != null) {
            packs.add(s.get("PackageID"));
        }
        if (req.get("Packages") != null && req.get("Packages").isJsonArray()) {
            for (JsonElement p : req.getAsJsonArray("Packages")) {
                String id = field(p.getAsJsonObject(), "PackageId");
                JsonObject named = scheme("SchemeID", id);
                JsonObject pack = named != null ? pack(named.get("PackageID")) : id == null ? null : pack(new com.google.gson.JsonPrimitive(id));
                if (pack != null && !Api.contains(packs, text(pack, "PackageID", ""))) {
                    packs.add(intOf(pack, "PackageID"));
                }
            }
        }
        for (int i = 0; s == null && i < packs.size(); i++) {
            s = scheme("PackageID", packs.get(i).getAsString()); // the best fit names no DPO: its base pack's scheme
        }
        if (s == null || packs.size() == 0) {
            return resultError("Please select a pack.");
        }
        sub.add("Packs", packs);
        sub.addProperty("SchemeCode", intOf(s, "SchemeID"));
        sub.addProperty("PackChangedOn", Api.now("dd/MM/yyyy"));
        JsonObject out = result(JsonNull.INSTANCE);
        out.addProperty("ResultDesc", "Pack change request for VC No. " + text(sub, "VCNO", "") + " is submitted.");
        return out;
    }

    /** The broadcasters' bouquets (add-on packs of AddonType BQ), those held opted. */
    private JsonObject broadcasterBouquets(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return resultError("Invalid SMS ID.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("packs")) {
            JsonObject pack = e.getAsJsonObject();
            if ("BQ".equals(text(pack, "AddonType", ""))) {
                JsonObject row = new JsonObject();
                row.addProperty("PackageID", intOf(pack, "PackageID"));
                row.addProperty("PackageName", text(pack, "PackageName", ""));
                row.addProperty("PackageType", "BQ");
                row.addProperty("PriceWithTax", price(pack));
                row.addProperty("PriceWithoutTax", withoutTax(price(pack)));
                row.addProperty("IsAlreadyOpted", Api.contains(api.packsOf(sub), text(pack, "PackageID", "")) ? 1 : 0);
                rows.add(row);
            }
        }
        return result(rows);
    }

    /** The a-la-carte channels a subscriber may add, one channel each, those held opted. */
    private JsonObject broadcasterAddOns(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return resultError("Invalid SMS ID.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("packs")) {
            JsonObject pack = e.getAsJsonObject();
            if (!"Alacarte".equals(text(pack, "Type", "")) || pack.getAsJsonArray("Channels").size() == 0) {
                continue;
            }
            JsonObject c = store.find("channels", "ChannelID", pack.getAsJsonArray("Channels").get(0).getAsString());
            JsonObject channel = new JsonObject();
            channel.addProperty("ChannelID", text(c, "ChannelID", ""));
            channel.addProperty("ChannelName", text(c, "ChannelName", ""));
            channel.addProperty("ChannelType", "DTH_ALACARTE");
            channel.addProperty("ChannelCategory", text(c, "Genre", ""));
            channel.addProperty("ChannelPrice", Api.money(price(pack)));
            channel.addProperty("ServiceID", text(c, "ChannelID", ""));
            JsonArray channels = new JsonArray();
            channels.add(channel);
            JsonObject row = new JsonObject();
            row.addProperty("PackageID", text(pack, "PackageID", ""));
            row.addProperty("PackageName", text(pack, "PackageName", ""));
            row.addProperty("AddonType", "DTH_ALACARTE");
            row.addProperty("IsAlreadyOpted", Api.contains(api.packsOf(sub), text(pack, "PackageID", "")) ? "1" : "0");
            row.add("Channells", channels);
            rows.add(row);
        }
        return result(rows);
    }

    // ---- best fit, Watcho flexi packs, Zing free a-la-carte ----

    /**
     * The best fit for the subscriber's channels: of the base packs of its zone (FTA ones aside),
     * each with the a-la-carte packs for the held channels it lacks, the one that keeps the most
     * of them, then the cheapest (Packs: the pack ids, SchemeId: the base pack's scheme; prices
     * without tax, as the screens add the tax).
     */
    private JsonObject bestFit(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return resultError("Invalid SMS ID.");
        }
        java.util.Set<String> held = channelsOf(sub);
        JsonObject best = null;
        int bestKept = -1;
        for (JsonElement e : store.list("schemes")) {
            JsonObject s = e.getAsJsonObject();
            if ("FTA".equals(text(s, "SchemeType", "")) || !Api.contains(s.getAsJsonArray("ZoneIDs"), text(sub, "ZoneCode", ""))) {
                continue;
            }
            java.util.Set<String> channels = new java.util.LinkedHashSet<>();
            JsonObject base = pack(s.get("PackageID"));
            base.getAsJsonArray("Channels").forEach(c -> channels.add(c.getAsString()));
            StringBuilder packs = new StringBuilder(text(base, "PackageID", ""));
            double price = price(base);
            for (String c : held) {
                for (JsonElement p : store.list("packs")) {
                    JsonObject a = p.getAsJsonObject();
                    if (!channels.contains(c) && "Alacarte".equals(text(a, "Type", "")) && Api.contains(a.getAsJsonArray("Channels"), c)) {
                        a.getAsJsonArray("Channels").forEach(x -> channels.add(x.getAsString()));
                        packs.append(',').append(text(a, "PackageID", ""));
                        price += price(a);
                    }
                }
            }
            int kept = (int) held.stream().filter(channels::contains).count();
            if (kept > bestKept || kept == bestKept && withoutTax(price) < best.get("NewPrice").getAsDouble()) {
                bestKept = kept;
                best = new JsonObject();
                best.addProperty("SMSID", intOf(sub, "SMSID"));
                best.addProperty("ChannelCount", channels.size());
                best.addProperty("PricePoint", (int) Math.round(price));
                best.addProperty("Price", (int) Math.round(withoutTax(monthly(sub))));
                best.addProperty("NewPrice", withoutTax(price));
                best.addProperty("ChannelGain", channels.size() - kept);
                best.addProperty("ChannelLoss", held.size() - kept);
                best.addProperty("Region", text(sub, "ZoneName", ""));
                best.addProperty("Packs", packs.toString());
                best.addProperty("NCFPrice", 0);
                best.addProperty("SchemeId", text(s, "SchemeID", ""));
            }
        }
        return best == null ? resultError("No pack is available in this zone.") : result(best);
    }

    /** The Watcho apps of a flexi pack (its "WatchoAddon" of the Watcho add-ons) and the rule of how many to choose. */
    private JsonObject flexiApps(JsonObject req) {
        JsonObject pack = pack(new com.google.gson.JsonPrimitive(String.valueOf(field(req, "PackageID"))));
        JsonObject apps = pack == null ? null : store.find("watchoAddons", "PackageID", text(pack, "WatchoAddon", null));
        if (api.subscriberOf(req) == null || apps == null) {
            return resultError(apps == null ? "No Watcho apps go with this pack." : "Invalid SMS ID.");
        }
        JsonObject r = new JsonObject();
        r.add("OTTChannelList", apps.get("OTTChannelList").deepCopy());
        r.add("SubscriptionRule", apps.get("SubscriptionRule").deepCopy());
        return result(r);
    }

    /** A flexi pack with the apps chosen: priced as its Watcho add-on, the pack's row at the pack's price. */
    private JsonObject flexiPlan(JsonObject req, java.util.function.Function<JsonObject, JsonObject> watchoPlan) {
        JsonArray packages = req.has("Packages") ? req.getAsJsonArray("Packages") : new JsonArray();
        String first = packages.size() == 0 ? null : field(packages.get(0).getAsJsonObject(), "PackageID");
        JsonObject pack = first == null ? null : pack(new com.google.gson.JsonPrimitive(first));
        if (pack == null || !pack.has("WatchoAddon")) {
            return watchoPlan.apply(req);
        }
        JsonObject asAddon = req.deepCopy();
        asAddon.getAsJsonArray("Packages").get(0).getAsJsonObject().addProperty("PackageID", text(pack, "WatchoAddon", ""));
        JsonObject answer = watchoPlan.apply(asAddon);
        if (answer.get("Result").isJsonArray()) {
            JsonObject row = answer.getAsJsonArray("Result").get(0).getAsJsonObject();
            row.addProperty("PackageID", intOf(pack, "PackageID"));
            row.addProperty("PriceWithTax", price(pack));
        }
        return answer;
    }

    /** The a-la-carte packs a Zing subscriber takes free ("zingFreeAlacarte": its packs and how many of which genre). */
    private JsonObject zingAlacarte(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null || intOf(sub, "IsEligibleZingFTA") != 1) {
            return resultError(sub == null ? "Invalid SMS ID." : "VC No. " + text(sub, "VCNO", "") + " is not eligible for Zing a-la-carte.");
        }
        JsonObject zing = store.root().getAsJsonObject("zingFreeAlacarte");
        JsonArray rows = new JsonArray();
        for (JsonElement id : zing.getAsJsonArray("Packs")) {
            JsonObject pack = pack(id);
            JsonObject channel = gainLossChannel(pack.getAsJsonArray("Channels").get(0).getAsString(), "");
            JsonArray channels = new JsonArray();
            channels.add(channel);
            JsonObject row = new JsonObject();
            row.addProperty("PackageID", intOf(pack, "PackageID"));
            row.addProperty("PackageName", text(pack, "PackageName", ""));
            row.addProperty("DisplayName", text(pack, "PackageName", ""));
            row.addProperty("PackageType", "Alacarte");
            row.addProperty("PackageCategory", "Zing");
            row.addProperty("Genre", text(channel, "ChannelCategory", ""));
            row.addProperty("PriceWithTax", 0.0);
            row.addProperty("IsInLockIn", 0);
            row.addProperty("IsAlreadyOpted", Api.contains(api.packsOf(sub), id.getAsString()) ? 1 : 0);
            row.addProperty("IsHD", "HD".equals(text(channel, "ChannelType", "")) ? 1 : 0);
            row.add("Channells", channels);
            rows.add(row);
        }
        JsonObject rules = zing.deepCopy();
        rules.remove("Packs");
        JsonArray ruleList = new JsonArray();
        ruleList.add(rules);
        JsonObject r = new JsonObject();
        r.add("PackagesList", rows);
        r.add("ZingAlaCarteRulesList", ruleList);
        return result(r);
    }
}
