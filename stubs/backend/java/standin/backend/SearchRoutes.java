package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.backend.Api.error;
import static standin.backend.Api.field;
import static standin.backend.Api.intOf;
import static standin.backend.Api.text;

/** The stand-in's calls for subscriber search and details: lookups by VC or RMN, non-contactable subscribers, RMN update, offers, STB/VC location. */
final class SearchRoutes {

    private final Api api;
    private final Store store;

    private SearchRoutes(Api api) {
        this.api = api;
        this.store = api.store();
    }

    static void register(Api api) {
        SearchRoutes r = new SearchRoutes(api);
        // the dashboard's search and the calls its result screen makes
        api.route(r::vcList, "GetAllVcListOnSingleRmnV1", "GetAllVcListOnSingleRmn");
        api.route(req -> api.handle("CheckNonContactableSubsByVcNo", req), "NonContactableSubsChecktByVCNo");
        api.route(r::boxServicePlan, "GetBoxServicePlanDetail");
        api.route(r::mapAddOnEligibility, "GetMAPAddOnEligibility");
        api.route(r::mpeg2, "ValidateIfMPEG2VC");
        api.route(r::productType, "GetProductType");
        api.route(r::bspRenewal, "GetBSPRenewalRemainingDay");
        api.route(r::unusedCashback, "GetUnusedCashbackAmt", "GetAcquisitionCashback");
        api.route(r::mpeg4Offer, "GetMPEG4OfferEligiblity");
        api.route(r::dishSmart, "OBTBSubscriberEligibility");
        api.route(r::smsDetails, "InsertSMSDetails");
        // a non-contactable subscriber's address, then the offers for the subscriber
        api.route(r::pinCode, "GetNonContactableSubsCityPinByPinCodeName");
        api.route(r::nonContactableDetails, "InsertNonContactableSubsDetails");
        api.route(r::onlyForYouOffers, "GetOnlyForYouOfferV1");
        // a subscriber's RMN changed from the details dialog, with Dish Keys (OTPs)
        api.route(r::packageTypeByMobileNo, "PackagetypeByMobileNo");
        api.route(r::packageTypeByMobileNoLog, "PackagetypeByMobileNoLog");
        api.route(r::validateRmn, "ValidateRMNDetails");
        api.route(r::boxDetails, "GetSubscriberBoxDetails");
        api.route(r::updateRmn, "InsertUpdateCustomerRmnWithOtp");
        api.route(r::upgradeConsent, "UpgradeConsentLogDetails");
        // the customer details screen
        api.route(r::loyaltyDiscount, "GetLoyaltyDiscount");
        api.route(r::existingPackages, "GetExistingPackageList");
        // where a box (STB, item code 1) or viewing card (VC, 2) is: one item, or a range
        api.route(r::stbVcDetails, "GetStbVcDetails");
        api.route(r::stbVcRange, "GetSTBVCLocationDetailByItemNo");
    }

    /** The VCs of a mobile number (or the one VC asked for): an unknown number has none. */
    private JsonObject vcList(JsonObject req) {
        String key = field(req, "vcRMN");
        boolean isVc = "1".equals(field(req, "isVC"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("subscribers")) {
            JsonObject s = e.getAsJsonObject();
            if (key != null && key.trim().equals(text(s, isVc ? "VCNO" : "Mobileno", ""))) {
                JsonObject row = new JsonObject();
                row.addProperty("VCNo", text(s, "VCNO", ""));
                row.addProperty("SMSId", intOf(s, "SMSID"));
                row.addProperty("Location", text(s, "City", ""));
                row.addProperty("SubscriberName", text(s, "SubscriberName", ""));
                row.addProperty("ConnectionType", intOf(s, "ParentSMSID") == 0 ? "Parent" : "Child");
                rows.add(row);
            }
        }
        JsonObject out = ok();
        out.addProperty("ErrorMsg", rows.size() == 0 ? "No VC found for this number." : "Success");
        out.add("Result", rows);
        return out;
    }

    /** The box service plan offered to the subscriber's box (search.json "boxServicePlans"), if any. */
    private JsonObject boxServicePlan(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return error(new JsonObject(), "Invalid VC No.");
        }
        JsonObject plan = store.find("boxServicePlans", "VCNO", text(sub, "VCNO", ""));
        JsonObject result = new JsonObject();
        result.addProperty("IsApplicable", plan == null ? "false" : "true");
        result.addProperty("OfferName", plan == null ? "" : text(plan, "OfferName", ""));
        result.addProperty("OfferCode", plan == null ? "" : text(plan, "OfferCode", ""));
        result.addProperty("OfferAmount", plan == null ? 0 : plan.get("OfferAmount").getAsDouble());
        JsonObject out = ok();
        out.add("Result", result);
        return out;
    }

    /** The free MAP add-on offered to the subscriber's scheme (search.json "mapAddOnOffers"), if any. */
    private JsonObject mapAddOnEligibility(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return error(new JsonObject(), "Invalid SMS ID.");
        }
        JsonObject offer = store.find("mapAddOnOffers", "SchemeCode", text(sub, "SchemeCode", ""));
        JsonObject result = new JsonObject();
        result.addProperty("VcNo", text(sub, "VCNO", ""));
        result.addProperty("SchemeID", intOf(sub, "SchemeCode"));
        result.addProperty("SMSID", intOf(sub, "SMSID"));
        result.addProperty("ZoneID", intOf(sub, "ZoneCode"));
        result.addProperty("RequiredPack", offer == null ? 0 : intOf(offer, "RequiredPack"));
        result.addProperty("NoOfAddonRunning", api.packsOf(sub).size());
        result.addProperty("Remarks", offer == null ? "No free add-on for this scheme." : text(offer, "Remarks", ""));
        result.addProperty("IsEligible", offer == null ? 0 : 1);
        result.addProperty("IsAvailed", intOf(sub, "MAPAddOnAvailed"));
        result.addProperty("OfferDuration", offer == null ? 0 : intOf(offer, "OfferDuration"));
        result.addProperty("IsPaymentRequired", offer == null ? 0 : intOf(offer, "IsPaymentRequired"));
        result.addProperty("TOC", intOf(sub, "TOC"));
        JsonObject out = ok();
        out.add("Result", result);
        return out;
    }

    /** ErrorCode 0 only for a VC of an MPEG2 box (search.json "mpeg2Boxes"), as the app reads it. */
    private JsonObject mpeg2(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        JsonObject out = new JsonObject();
        if (sub == null) {
            return error(out, "Invalid VC No.");
        }
        if (store.find("mpeg2Boxes", "VCNO", text(sub, "VCNO", "")) == null) {
            return error(out, "VC No. " + text(sub, "VCNO", "") + " is not an MPEG2 box.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("Remarks", "MPEG2 box: upgrade offers apply.");
        data.addProperty("SMSID", intOf(sub, "SMSID"));
        data.addProperty("VCNo", text(sub, "VCNO", ""));
        out = ok();
        out.add("Data", data);
        return out;
    }

    /** The kind of box behind a VC (a virtual STB is "VSTB"): search.json "boxes", else "STB". */
    private JsonObject productType(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return error(new JsonObject(), "Invalid VC No.");
        }
        JsonObject box = store.find("boxes", "VCNO", text(sub, "VCNO", ""));
        JsonObject out = ok();
        out.addProperty("Data", box == null ? "STB" : text(box, "ProductType", "STB"));
        return out;
    }

    /** The days left until the box service plan renews, from the subscriber's balance and pack price. */
    private JsonObject bspRenewal(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return error(new JsonObject(), "Invalid SMS ID.");
        }
        JsonObject plan = store.find("boxServicePlans", "VCNO", text(sub, "VCNO", ""));
        JsonObject data = new JsonObject();
        data.addProperty("Msg", plan == null ? "" : "Box service plan " + text(plan, "OfferName", "")
                + " renews on " + text(plan, "RenewsOn", "") + ".");
        JsonObject out = ok();
        out.add("Data", data);
        return out;
    }

    /** The acquisition cashback owed to the subscriber (search.json "cashbacks"). */
    private JsonObject unusedCashback(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return error(new JsonObject(), "Invalid SMS ID.");
        }
        JsonObject cashback = store.find("cashbacks", "SMSID", text(sub, "SMSID", ""));
        JsonObject data = new JsonObject();
        data.addProperty("EligibleCashbackAmount", cashback == null ? 0 : cashback.get("EligibleCashbackAmount").getAsDouble());
        data.addProperty("AmtCredited", cashback == null ? 0 : cashback.get("AmtCredited").getAsDouble());
        JsonObject out = ok();
        out.add("Data", data);
        return out;
    }

    /** Whether an MPEG2 box's owner gets the MPEG4 offer for an amount. */
    private JsonObject mpeg4Offer(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return error(new JsonObject(), "Invalid SMS ID.");
        }
        boolean mpeg2 = store.find("mpeg2Boxes", "VCNO", text(sub, "VCNO", "")) != null;
        JsonObject data = new JsonObject();
        data.addProperty("Amount", Api.number(field(req, "Amount")));
        data.addProperty("IsMPEG2OfferApplicable", mpeg2 ? 1 : 0);
        data.addProperty("MessageText", mpeg2 ? "Upgrade to an MPEG4 box at an offer price." : "");
        data.addProperty("MessageType", mpeg2 ? "Offer" : "");
        JsonObject out = ok();
        out.add("Result", data);
        return out;
    }

    /** The smart-TV offer's eligibility of a subscriber (search.json "dishSmart"); unknown ones are not eligible. */
    private JsonObject dishSmart(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return error(new JsonObject(), "Invalid SMS ID.");
        }
        JsonObject row = store.find("dishSmart", "SMSID", text(sub, "SMSID", ""));
        JsonObject data = new JsonObject();
        data.addProperty("EligibleFlag", row == null ? 0 : intOf(row, "EligibleFlag"));
        data.addProperty("SMSID", intOf(sub, "SMSID"));
        data.addProperty("SMSTEXT", row == null ? "" : text(row, "SMSTEXT", ""));
        data.addProperty("Mobileno", text(sub, "Mobileno", ""));
        data.addProperty("Remark", row == null ? "Subscriber is not eligible." : text(row, "Remark", ""));
        JsonObject out = ok();
        out.add("Data", data);
        return out;
    }

    /** Stores an SMS sent to a subscriber's RMN. */
    private JsonObject smsDetails(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null || !text(sub, "Mobileno", "").equals(field(req, "RMNMobileNo"))) {
            return error(new JsonObject(), "Invalid SMS ID or RMN.");
        }
        JsonObject sms = Api.withoutHeaders(req);
        sms.addProperty("SentOn", Api.now("dd/MM/yyyy HH:mm:ss"));
        store.list("smsSent").add(sms);
        JsonObject data = new JsonObject();
        data.addProperty("Smstextout", "SMS sent to " + field(req, "RMNMobileNo") + ".");
        JsonObject out = ok();
        out.add("Data", data);
        return out;
    }

    /** A serviceable PIN code as "PinCodeID,CityID,PinCode,CityName" (search.json "pinCodes"); "0" when not serviceable. */
    private JsonObject pinCode(JsonObject req) {
        JsonObject pin = store.find("pinCodes", "PinCode", field(req, "PinCodeName"));
        JsonObject result = new JsonObject();
        result.addProperty("Data", pin == null ? "0" : text(pin, "PinCodeID", "") + "," + text(pin, "CityID", "") + ","
                + text(pin, "PinCode", "") + "," + text(pin, "CityName", ""));
        JsonObject out = ok();
        out.add("Result", result);
        return out;
    }

    /** Stores a non-contactable subscriber's contact and address; the subscriber is contactable from then on. */
    private JsonObject nonContactableDetails(JsonObject req) {
        JsonObject sub = store.find("subscribers", "VCNO", field(req, "SubscriberItemNo"));
        JsonObject pin = store.find("pinCodes", "PinCodeID", field(req, "SubscriberPinCodeID"));
        String mobile = field(req, "SubscriberMobileNo");
        if (sub == null || pin == null || mobile == null || !mobile.matches("[6-9][0-9]{9}")) {
            return resultError(sub == null ? "Invalid VC No." : pin == null ? "PIN code is not serviceable." : "Invalid mobile number.");
        }
        sub.addProperty("Address1", field(req, "SubscriberAddress1"));
        sub.addProperty("Address2", field(req, "SubscriberAddress2") + ", " + field(req, "SubscriberLandmark"));
        sub.addProperty("City", text(pin, "CityName", ""));
        sub.addProperty("PinCode", text(pin, "PinCode", ""));
        sub.addProperty("ContactMobileNo", mobile);
        sub.addProperty("AlternateMobileNo", field(req, "SubscriberAlternateMobileNo"));
        sub.addProperty("NonContactable", 0);
        JsonObject entry = Api.withoutHeaders(req);
        entry.addProperty("SavedOn", Api.now("dd/MM/yyyy HH:mm:ss"));
        store.list("nonContactableDetails").add(entry);
        JsonObject data = new JsonObject();
        data.addProperty("ErrorCode", 0);
        data.addProperty("ErrorDescription", "Success,Details of VC No. " + text(sub, "VCNO", "") + " saved.");
        JsonObject result = new JsonObject();
        result.add("Data", data);
        JsonObject out = ok();
        out.add("Result", result);
        return out;
    }

    /** The offers on the packs the subscriber holds (the app sends the VC No. as "VCNo"). */
    private JsonObject onlyForYouOffers(JsonObject req) {
        String key = field(req, "VCNo", "SMSID");
        JsonObject sub = store.find("subscribers", "VCNO", key);
        sub = sub != null ? sub : store.find("subscribers", "SMSID", key);
        if (sub == null) {
            return error(new JsonObject(), "Invalid VC No.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("offers")) {
            JsonObject offer = e.getAsJsonObject();
            if (api.packsOf(sub).contains(offer.get("PackageID"))) {
                JsonObject row = new JsonObject();
                row.addProperty("RowID", intOf(offer, "OfferID"));
                row.addProperty("OfferName", text(offer, "OfferName", ""));
                row.addProperty("OfferType", text(offer, "OfferType", "Recharge"));
                String line = text(offer, "OfferName", "") + " for Rs. " + Api.money(offer.get("Amount").getAsDouble());
                row.addProperty("OfferText", line);
                row.addProperty("DealerScript", "Offer for " + text(sub, "SubscriberName", "") + ": " + line);
                row.addProperty("SMSText", "Dear subscriber, " + line + " on VC No. " + text(sub, "VCNO", "") + ".");
                row.addProperty("Caveats", "For VC No. " + text(sub, "VCNO", "") + " only.");
                row.addProperty("Amount", offer.get("Amount").getAsDouble());
                row.addProperty("PackageID", intOf(offer, "PackageID"));
                rows.add(row);
            }
        }
        JsonObject out = ok();
        out.add("Data", rows);
        return out;
    }

    /** Asks the dealer to keep the present RMN when the new number is already another subscriber's RMN. */
    private JsonObject packageTypeByMobileNo(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        String mobile = field(req, "MobileNo_New");
        if (sub == null || mobile == null || !mobile.matches("[6-9][0-9]{9}")) {
            return packResult(1, sub == null ? "Invalid SMS ID." : "Please enter a valid mobile number.", null);
        }
        JsonObject other = store.find("subscribers", "Mobileno", mobile);
        return packResult(0, "Success", other == null ? "" : "Mobile No. " + mobile + " is already the RMN of VC No. "
                + text(other, "VCNO", "") + " (" + text(other, "SubscriberName", "") + "). Keep the present RMN?");
    }

    private JsonObject packageTypeByMobileNoLog(JsonObject req) {
        JsonObject entry = Api.withoutHeaders(req);
        entry.addProperty("LoggedOn", Api.now("dd/MM/yyyy HH:mm:ss"));
        store.list("rmnConsents").add(entry);
        return packResult(0, "Success", "Consent saved.");
    }

    private static JsonObject packResult(int code, String desc, String result) {
        JsonObject out = new JsonObject();
        out.addProperty("ResultCode", String.valueOf(code));
        out.addProperty("ResultDesc", desc);
        out.addProperty("Result", result);
        return out;
    }

    /** An RMN may be changed once a day. */
    private JsonObject validateRmn(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return rmnAnswer("1", "Invalid SMS ID.");
        }
        if (Api.now("dd/MM/yyyy").equals(text(sub, "RmnUpdatedOn", ""))) {
            return rmnAnswer("1", "The RMN of VC No. " + text(sub, "VCNO", "") + " was updated today. It can be updated again tomorrow.");
        }
        return rmnAnswer("0", "Success");
    }

    /** The subscriber's box: its model and category (1: a box that shows Dish Keys on the TV); search.json "boxes". */
    private JsonObject boxDetails(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return error(new JsonObject(), "Invalid VC No.");
        }
        JsonObject box = store.find("boxes", "VCNO", text(sub, "VCNO", ""));
        JsonObject row = new JsonObject();
        row.addProperty("ModelName", box == null ? "SD box" : text(box, "ModelName", ""));
        row.addProperty("BoxCategory", box == null ? 0 : intOf(box, "BoxCategory"));
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject out = ok();
        out.add("Result", rows);
        return out;
    }

    /**
     * With OTP and OTPNew "0", sends Dish Keys: one to the new RMN and one to the present RMN
     * (InfrontOfTv "0") or to the TV of the VC (InfrontOfTv "1"). Then checks them (the present
     * one only when not "0") and stores the new RMN.
     */
    private JsonObject updateRmn(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        String rmn = field(req, "AltMobileNo");
        if (sub == null || rmn == null || !rmn.matches("[6-9][0-9]{9}")) {
            return rmnAnswer("1", sub == null ? "Invalid VC No." : "Please enter a valid mobile number.");
        }
        String present = "1".equals(field(req, "InfrontOfTv")) ? text(sub, "VCNO", "") : text(sub, "Mobileno", "");
        String otp = field(req, "OTP");
        if ("0".equals(otp) && "0".equals(field(req, "OTPNew"))) {
            api.sendOtp(rmn);
            api.sendOtp(present);
            return rmnAnswer("0", "Dish Keys sent.");
        }
        if (!api.checkOtp(rmn, field(req, "OTPNew")) || !"0".equals(otp) && !api.checkOtp(present, otp)) {
            return rmnAnswer("1", "Invalid Dish Key.");
        }
        sub.addProperty("Mobileno", rmn);
        sub.addProperty("RmnUpdatedOn", Api.now("dd/MM/yyyy"));
        return rmnAnswer("0", "RMN of VC No. " + text(sub, "VCNO", "") + " is updated to " + rmn + ".");
    }

    private static JsonObject rmnAnswer(String code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", code);
        out.addProperty("ErrorMsg", message);
        out.addProperty("Result", message);
        return out;
    }

    /** Stores the subscriber's answer to the upgrade offer (1 interested, 2 not); the offer is not shown again. */
    private JsonObject upgradeConsent(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        String flag = field(req, "InterestedFlag");
        if (sub == null || !"1".equals(flag) && !"2".equals(flag)) {
            return error(new JsonObject(), sub == null ? "Invalid SMS ID." : "Please select an answer.");
        }
        JsonObject entry = Api.withoutHeaders(req);
        entry.addProperty("LoggedOn", Api.now("dd/MM/yyyy HH:mm:ss"));
        store.list("upgradeConsents").add(entry);
        sub.addProperty("PopupMsg", "");
        JsonObject out = ok();
        out.addProperty("Result", "1".equals(flag)
                ? "Thank you. The upgrade request for VC No. " + text(sub, "VCNO", "") + " is registered; our team will call the subscriber."
                : "Answer saved. The offer will not be shown again for VC No. " + text(sub, "VCNO", "") + ".");
        return out;
    }

    /** The monthly price of the subscriber's packs less a loyalty discount (search.json "loyaltyDiscounts"). */
    private JsonObject loyaltyDiscount(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return error(new JsonObject(), "Invalid SMS ID.");
        }
        double price = 0;
        for (JsonElement id : api.packsOf(sub)) {
            JsonObject pack = store.find("packs", "PackageID", id.getAsString());
            price += pack == null ? 0 : pack.get("Price").getAsDouble();
        }
        JsonObject discount = store.find("loyaltyDiscounts", "SMSID", text(sub, "SMSID", ""));
        double off = discount == null ? 0 : discount.get("DiscountMRP").getAsDouble();
        JsonObject data = new JsonObject();
        data.addProperty("DiscountMRP", off);
        data.addProperty("ActualMRP", price - off);
        data.addProperty("StaticText", discount == null ? "" : text(discount, "StaticText", ""));
        JsonObject out = ok();
        out.add("Data", data);
        return out;
    }

    /** The packs the subscriber holds, as the customer details screen lists them. */
    private JsonObject existingPackages(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        if (sub == null) {
            return error(new JsonObject(), "Invalid SMS ID.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement id : api.packsOf(sub)) {
            JsonObject pack = store.find("packs", "PackageID", id.getAsString());
            if (pack != null) {
                JsonObject row = new JsonObject();
                row.addProperty("OfferPackageDetailID", intOf(pack, "PackageID"));
                row.addProperty("OfferPackageName", text(pack, "PackageName", ""));
                row.addProperty("PackageType", text(pack, "Type", ""));
                row.addProperty("PackageCategory", "Base".equals(text(pack, "Type", "")) ? "BST" : "ADD-ON");
                row.addProperty("LokinDays", 0);
                rows.add(row);
            }
        }
        JsonObject out = ok();
        out.add("Result", rows);
        return out;
    }

    /** The box with that STB or VC No.: a subscriber's (installed) or one in stock (search.json "stock"). */
    private JsonObject box(String itemNo, boolean stb) {
        JsonObject sub = store.find("subscribers", stb ? "STBNO" : "VCNO", itemNo);
        return sub != null ? sub : store.find("stock", stb ? "STBNO" : "VCNO", itemNo);
    }

    /** Where the item is, as the app's location rows read it. */
    private static JsonObject location(JsonObject box, boolean stb) {
        boolean installed = box.has("SubscriberName");
        JsonObject row = new JsonObject();
        row.addProperty("ItemNo", text(box, stb ? "STBNO" : "VCNO", ""));
        row.addProperty("ItemName", stb ? text(box, "ItemName", "Set top box") : "Viewing card");
        row.addProperty("LocationCode", installed ? "SMS" + text(box, "SMSID", "") : text(box, "LocationCode", ""));
        row.addProperty("LocationType", installed ? "Subscriber" : text(box, "LocationType", ""));
        row.addProperty("CompanyName", installed ? text(box, "SubscriberName", "") + ", " + text(box, "City", "") : text(box, "CompanyName", ""));
        int scheme = intOf(box, installed ? "SchemeCode" : "SchemeID");
        row.addProperty("SchemeId", scheme);
        row.addProperty("SchemeID", scheme);
        row.addProperty("CanBeUsedAmount", installed ? 0 : box.get("CanBeUsedAmount").getAsDouble());
        return row;
    }

    /** One item: where it is, what it is paired with, and its material movements. */
    private JsonObject stbVcDetails(JsonObject req) {
        boolean stb = "1".equals(field(req, "itemCode"));
        JsonObject box = box(field(req, "itemNo"), stb);
        if (box == null) {
            return error(new JsonObject(), "No " + (stb ? "STB" : "VC") + " with item no. " + field(req, "itemNo") + ".");
        }
        JsonArray locations = new JsonArray();
        locations.add(location(box, stb));
        JsonArray pairing = new JsonArray();
        if (!text(box, "STBNO", "").isEmpty() && !text(box, "VCNO", "").isEmpty()) {
            JsonObject pair = new JsonObject();
            pair.addProperty("StbNumber", text(box, "STBNO", ""));
            pair.addProperty("VcNumber", text(box, "VCNO", ""));
            pairing.add(pair);
        }
        JsonObject data = new JsonObject();
        data.addProperty("itemNo", text(box, stb ? "STBNO" : "VCNO", ""));
        data.addProperty("itemCode", stb ? 1 : 2);
        data.add("ItemLocationList", locations);
        data.add("STBVCParingInfo", pairing);
        data.add("MMTDetail", box.has("Movements") ? box.get("Movements").deepCopy() : new JsonArray());
        JsonObject out = ok();
        out.add("Data", data);
        return out;
    }

    /** The items from the start to the end item no. (same length, compared as text) and where each is. */
    private JsonObject stbVcRange(JsonObject req) {
        boolean stb = "1".equals(field(req, "itemCode"));
        String start = String.valueOf(field(req, "startItemNo")).trim();
        String end = String.valueOf(field(req, "endItemNo")).trim();
        java.util.TreeMap<String, JsonObject> found = new java.util.TreeMap<>();
        for (String list : new String[]{"subscribers", "stock"}) {
            for (JsonElement e : store.list(list)) {
                String no = text(e.getAsJsonObject(), stb ? "STBNO" : "VCNO", "");
                if (no.length() == start.length() && no.compareTo(start) >= 0 && no.compareTo(end) <= 0) {
                    found.put(no, location(e.getAsJsonObject(), stb));
                }
            }
        }
        if (found.isEmpty()) {
            return error(new JsonObject(), "No items found from " + start + " to " + end + ".");
        }
        JsonArray rows = new JsonArray();
        found.values().forEach(rows::add);
        JsonObject out = ok();
        out.add("Result", rows);
        return out;
    }

    // ---- helpers ----

    /** An error as the app's JSONObject readers take it (ErrorCode, ResultDesc). */
    private static JsonObject resultError(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 1);
        out.addProperty("ResultDesc", message);
        out.addProperty("ErrorMsg", message);
        return out;
    }

    private static JsonObject ok() {
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        return out;
    }

}
