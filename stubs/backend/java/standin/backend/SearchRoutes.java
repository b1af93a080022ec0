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
        api.route(r::unusedCashback, "GetUnusedCashbackAmt");
        api.route(r::mpeg4Offer, "GetMPEG4OfferEligiblity");
        api.route(r::dishSmart, "OBTBSubscriberEligibility");
        api.route(r::smsDetails, "InsertSMSDetails");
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
        result.addProperty("IsAvailed", 0);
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

    // ---- helpers ----

    private static JsonObject ok() {
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        return out;
    }

}
