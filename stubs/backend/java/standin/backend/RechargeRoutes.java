package standin.backend;

import com.google.gson.JsonObject;

/** The stand-in's calls for EPRS account and PIN checks and the subscriber recharges: dashboard recharge, SVC, super FTA add-on, quick recharge. */
final class RechargeRoutes {

    private final Api api;

    private RechargeRoutes(Api api) {
        this.api = api;
    }

    static void register(Api api) {
        RechargeRoutes r = new RechargeRoutes(api);
        api.route(r::validateEprsAccount, "ValidateEPRSAccount");
    }

    /** The dealer whose EPRS account is "001" + EntityID. */
    private JsonObject eprsDealer(String account) {
        String id = account == null || !account.trim().startsWith("001") ? null : account.trim().substring(3);
        return api.store().find("dealers", "EntityID", id);
    }

    /** Result "0|..." when the EPRS account and password match a dealer, else "1|reason" (ErrorCode 0 either way, as the app reads it). */
    private JsonObject validateEprsAccount(JsonObject req) {
        JsonObject dealer = eprsDealer(Api.field(req, "ItzAccountNo"));
        String loginId = Api.field(req, "LoginId");
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        if (dealer == null || (loginId != null && !loginId.equals(Api.text(dealer, "EntityID", "")))) {
            out.addProperty("Result", "1|Invalid EPRS account no.");
        } else if (!Api.text(dealer, "Password", "").equals(Api.field(req, "Password"))) {
            out.addProperty("Result", "1|Invalid EPRS password.");
        } else {
            out.addProperty("Result", "0|EPRS account validated.");
        }
        return out;
    }
}
