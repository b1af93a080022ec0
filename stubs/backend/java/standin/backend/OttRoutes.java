package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * The stand-in's calls for the OTT subscriptions: Watcho One, Watcho add-ons, vouchers; and the
 * Remote Config fetch that publishes the app's flags ("remoteConfig" of the data). Watcho calls
 * answer with ResultCode/ResultDesc/Result; the TradeApp voucher calls with ErrorCode.
 */
final class OttRoutes {

    private final Api api;
    private final Store store;

    private OttRoutes(Api api) {
        this.api = api;
        this.store = api.store();
    }

    static void register(Api api) {
        OttRoutes r = new OttRoutes(api);
        api.route(r::remoteConfig, "firebase:fetch");
        api.route(r::customer, "GetOTTSubscriberDetails");
        api.route(r::sendOtp, "GenerateOTP", "GenerateSignupOtp", "WatchoGenerateOtp");
        api.route(r::register, "SubmitRegistrationRequestWithOTP", "SubmitSignupWithOtp",
                "WatchoSubmitRegistrationRequestWithOtp", "SubmitRegistrationWithOtp");
        // SendOTP is the add-on area's (box upgrade); the Watcho Flexi screen's request (with ProcessName) gets the Watcho answer
        java.util.function.Function<JsonObject, JsonObject> addonOtp = api.handler("SendOTP");
        api.route(req -> Api.field(req, "ProcessName") != null || addonOtp == null ? r.sendOtp(req) : addonOtp.apply(req),
                "SendOTP");
        api.route(req -> r.plans(req, "ottPlans"), "GetActiveSubscriptionsPlan");
        api.route(req -> r.plans(req, "ottFlexiPlans"), "GetActiveSubscriptionsPlanWithFlexi");
        api.route(r::planOffers, "GetPlanOfferDetails");
        api.route(r::paperVoucher, "ValidatePaperVoucher");
        api.route(r::dealerVoucher, "GetVoucherDetailsOmni", "GetVoucherDetails");
        api.route(r::subscribe, "SubscriptionRequestWithPaymentForOmni", "SubscribeWithPrepaidBalance");
        api.route(r::flexiApps, "GetSubscriptionAddOnAppsOmniFlexi");
        api.route(r::flexiPlan, "WatchoGetActualSubscriptionPlanBasedOnCpAddOnFlexi");
        api.route(r::shareVoucher, "SendVoucherToCustomer");
        api.route(r::addons, "GetAllApplicableWatchoAddOn");
        api.route(r::addonApps, "GetWatchoPackDetails");
        api.route(r::addPlan, "AddWatchoPlan");
        api.route(r::submitAddon, "SubmitAddOnRequest");
        api.route(r::watchoVoucher, "ValidateWatchoVoucher");
        api.route(r::forwardTransaction, "InsertProcessForwardTransaction");
    }

    private JsonObject remoteConfig(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonElement values = store.root().get("remoteConfig");
        out.add("entries", values == null ? new JsonObject() : values.deepCopy());
        out.addProperty("state", "UPDATE");
        return out;
    }

    // ---- Watcho One customer ----

    /** A registered customer (0), or a number not registered yet (-3000) with what is known of it. */
    private JsonObject customer(JsonObject req) {
        String mobile = Api.field(req, "SearchValue");
        JsonObject known = store.find("ottCustomers", "MobileNo", mobile);
        if (known != null) {
            return result(0, "Success", view(known));
        }
        if (mobile == null || !mobile.trim().matches("[6-9][0-9]{9}")) {
            return result(1, "Invalid mobile number.", JsonNull.INSTANCE);
        }
        JsonObject fresh = new JsonObject();
        fresh.addProperty("MobileNo", mobile.trim());
        JsonObject dth = store.find("subscribers", "Mobileno", mobile);
        if (dth != null) {
            fresh.addProperty("SubscriberName", Api.text(dth, "SubscriberName", ""));
            fresh.addProperty("CustomerCategory", 1);
            fresh.addProperty("ExistingVCNO", Api.text(dth, "VCNO", ""));
            fresh.addProperty("ExistingSMSID", Api.intOf(dth, "SMSID"));
        } else {
            fresh.addProperty("CustomerCategory", 4);
        }
        fresh.addProperty("IsAcquisition", 1);
        return result(-3000, "Customer is not registered with Watcho.", fresh);
    }

    private JsonObject sendOtp(JsonObject req) {
        String mobile = Api.field(req, "mobileNo");
        if (mobile == null || !mobile.trim().matches("[0-9]{10}")) {
            return result(1, "Invalid mobile number.", JsonNull.INSTANCE);
        }
        api.sendOtp(mobile);
        return result(0, "OTP sent to " + mobile.trim() + ".", JsonNull.INSTANCE);
    }

    /** Checks the OTP sent to the number; a number not yet a customer is registered with the details given. */
    private JsonObject register(JsonObject req) {
        String mobile = Api.field(req, "MobileNo");
        if (!api.checkOtp(mobile, Api.field(req, "Password"))) {
            return result(1, "Invalid OTP. Please enter the correct OTP.", JsonNull.INSTANCE);
        }
        JsonObject known = store.find("ottCustomers", "MobileNo", mobile);
        if (known == null) {
            JsonElement found = customer(withSearch(mobile)).get("Result");
            known = found.isJsonObject() ? found.getAsJsonObject() : new JsonObject();
            known.addProperty("MobileNo", mobile.trim());
            String name = Api.field(req, "Name");
            if (name != null && !name.trim().isEmpty()) {
                known.addProperty("SubscriberName", name.trim());
            }
            known.addProperty("DateOfBirth", String.valueOf(Api.field(req, "DateOfBirth")));
            known.addProperty("Gender", String.valueOf(Api.field(req, "Gender")));
            long id = 900000 + store.next("ottCustomer");
            known.addProperty("OTTSMSID", id);
            known.addProperty("CustomerID", id);
            known.addProperty("Status", 1);
            known.addProperty("SubscriptionPlanID", 0);
            JsonObject user = store.find("users", "UserID", Api.field(req, "userId", "UserID"));
            known.addProperty("DealerID", user == null ? 0 : Api.intOf(user, "EntityID"));
            store.list("ottCustomers").add(known);
        }
        return result(0, "Customer verified.", view(known));
    }

    private static JsonObject withSearch(String mobile) {
        JsonObject search = new JsonObject();
        search.addProperty("SearchValue", mobile);
        return search;
    }

    private static JsonObject view(JsonObject customer) {
        JsonObject v = customer.deepCopy();
        v.addProperty("IsSubscribed", Api.intOf(customer, "SubscriptionPlanID") > 0 ? 1 : 0);
        return v;
    }

    // ---- Watcho One plans, vouchers and payment ----

    private JsonObject plans(JsonObject req, String listName) {
        JsonObject customer = store.find("ottCustomers", "OTTSMSID", Api.field(req, "OTTSMSID"));
        if (customer == null) {
            return result(1, "Subscriber not found.", JsonNull.INSTANCE);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list(listName)) {
            JsonObject plan = e.getAsJsonObject().deepCopy();
            plan.remove("Offers");
            plan.remove("FlexiApps");
            plan.addProperty("IsSubscribed", Api.text(plan, "SubscriptionPlanID", "")
                    .equals(Api.text(customer, "SubscriptionPlanID", "")) ? 1 : 0);
            list.add(plan);
        }
        return result(0, "Success", list);
    }

    private JsonObject planOffers(JsonObject req) {
        JsonObject plan = store.find("ottPlans", "SubscriptionPlanID", Api.field(req, "SubscriptionPlanID"));
        if (plan == null) {
            return result(1, "Plan not found.", JsonNull.INSTANCE);
        }
        JsonArray offers = new JsonArray();
        if (plan.has("Offers")) {
            for (JsonElement o : plan.getAsJsonArray("Offers")) {
                JsonObject offer = new JsonObject();
                offer.addProperty("OfferDiscription", o.getAsString());
                offers.add(offer);
            }
        }
        return result(0, "Success", offers);
    }

    /** A paper voucher of the plan: IsValidatedCode 1 when its number and code match and it is unused. */
    private JsonObject paperVoucher(JsonObject req) {
        JsonObject voucher = voucher(Api.field(req, "VoucherNo"), "P");
        if (voucher != null && !"New".equals(Api.text(voucher, "Status", ""))) {
            return result(1, "Voucher " + Api.text(voucher, "VoucherNo", "") + " is already used.", JsonNull.INSTANCE);
        }
        boolean valid = voucher != null && Api.text(voucher, "VoucherCode", "").equals(Api.field(req, "VoucherCode"))
                && Api.text(voucher, "SubscriptionPlanID", "").equals(Api.field(req, "SubscriptionPlanId"));
        JsonObject r = new JsonObject();
        r.addProperty("IsValidatedCode", valid ? 1 : 0);
        r.addProperty("VoucharCode", valid ? Api.text(voucher, "VoucherCode", "") : "");
        r.addProperty("VoucharNo", valid ? Api.text(voucher, "VoucherNo", "") : "");
        return result(0, valid ? "Voucher is valid." : "Invalid voucher.", r);
    }

    /** The next unused e-voucher of the plan in the dealer's stock. */
    private JsonObject dealerVoucher(JsonObject req) {
        JsonObject dealer = dealerOf(Api.field(req, "UserID"));
        String plan = Api.field(req, "SubscriptionPlanId");
        for (JsonElement e : store.list("ottVouchers")) {
            JsonObject v = e.getAsJsonObject();
            if ("E".equals(Api.text(v, "Type", "")) && "New".equals(Api.text(v, "Status", "")) && dealer != null
                    && Api.text(v, "EntityID", "").equals(Api.text(dealer, "EntityID", "-"))
                    && Api.text(v, "SubscriptionPlanID", "").equals(plan)) {
                JsonObject r = new JsonObject();
                r.addProperty("VoucharCode", Api.text(v, "VoucherCode", ""));
                r.addProperty("VoucharNo", Api.text(v, "VoucherNo", ""));
                r.addProperty("VoucharMRP", Api.number(Api.text(v, "MRP", "0")));
                return result(0, "Success", r);
            }
        }
        return result(1, "No e-voucher of this plan is available in your stock.", JsonNull.INSTANCE);
    }

    /**
     * Activates the plan for the customer: PaymentMode 9 debits the dealer's EPRS wallet (account and
     * password in PaymentGateway), 18 uses up the voucher given (number and code).
     */
    private JsonObject subscribe(JsonObject req) {
        JsonObject customer = store.find("ottCustomers", "OTTSMSID", Api.field(req, "OTTSubscriberID"));
        JsonObject plan = plan(Api.field(req, "SubscriptionPlanID"));
        if (customer == null || plan == null) {
            return result(1, customer == null ? "Subscriber not found." : "Plan not found.", JsonNull.INSTANCE);
        }
        JsonObject dealer = dealerOf(Api.field(req, "UserId"));
        if (dealer == null) {
            return result(1, "Invalid user.", JsonNull.INSTANCE);
        }
        double price = Api.intOf(plan, "SubscriptionActualPrice");
        String mode = String.valueOf(Api.field(req, "PaymentMode"));
        String paidBy;
        if (mode.equals("18")) {
            JsonObject voucher = voucher(Api.field(req, "VoucherNo"), null);
            if (voucher == null || !Api.text(voucher, "VoucherCode", "").equals(Api.field(req, "CoupenCode"))
                    || !Api.text(voucher, "SubscriptionPlanID", "").equals(Api.text(plan, "SubscriptionPlanID", ""))) {
                return result(1, "Invalid voucher for this plan.", JsonNull.INSTANCE);
            }
            if (!"New".equals(Api.text(voucher, "Status", ""))) {
                return result(1, "Voucher " + Api.text(voucher, "VoucherNo", "") + " is already used.", JsonNull.INSTANCE);
            }
            voucher.addProperty("Status", "Used");
            voucher.addProperty("UsedFor", Api.text(customer, "MobileNo", ""));
            paidBy = "voucher " + Api.text(voucher, "VoucherNo", "");
        } else if (mode.equals("9")) {
            JsonObject gateway = req.has("PaymentGateway") && req.get("PaymentGateway").isJsonObject()
                    ? req.getAsJsonObject("PaymentGateway") : new JsonObject();
            String refused = debit(dealer, Api.field(gateway, "PGAccountNo"), Api.field(gateway, "PGPassword"), price,
                    "Watcho One " + Api.text(customer, "MobileNo", ""));
            if (refused != null) {
                return result(1, refused, JsonNull.INSTANCE);
            }
            paidBy = "wallet";
        } else {
            return result(1, "Payment mode " + mode + " is not supported.", JsonNull.INSTANCE);
        }
        customer.addProperty("SubscriptionPlanID", Api.intOf(plan, "SubscriptionPlanID"));
        customer.addProperty("SubscriptionPlanName", Api.text(plan, "SubscriptionPlanName", ""));
        customer.addProperty("IsAcquisition", 0);
        customer.addProperty("PaidBy", paidBy);
        String order = "WO" + (700000 + store.next("ottOrder"));
        customer.addProperty("OrderID", order);
        JsonObject r = new JsonObject();
        r.addProperty("OrderID", order);
        return result(0, "Plan activated.", r);
    }

    private JsonObject plan(String id) {
        JsonObject plan = store.find("ottPlans", "SubscriptionPlanID", id);
        return plan != null ? plan : store.find("ottFlexiPlans", "SubscriptionPlanID", id);
    }

    /** The partner apps a Flexi plan lets the customer choose from. */
    private JsonObject flexiApps(JsonObject req) {
        JsonObject plan = store.find("ottFlexiPlans", "SubscriptionPlanID", Api.field(req, "OTTSubscriptionPlanID"));
        if (plan == null || !plan.has("FlexiApps")) {
            return result(1, "Plan not found.", JsonNull.INSTANCE);
        }
        return result(0, "Success", plan.get("FlexiApps").deepCopy());
    }

    /** The Flexi plan (the package of type CP) with the apps chosen, checked against the plan's rule. */
    private JsonObject flexiPlan(JsonObject req) {
        JsonObject plan = null;
        JsonArray chosen = new JsonArray();
        for (JsonElement e : req.has("PACKAGES") ? req.getAsJsonArray("PACKAGES") : new JsonArray()) {
            String id = Api.field(e.getAsJsonObject(), "PACKAGEID");
            if ("CP".equalsIgnoreCase(Api.field(e.getAsJsonObject(), "PACKAGETYPE"))) {
                plan = store.find("ottFlexiPlans", "SubscriptionPlanID", id);
            } else {
                chosen.add(id);
            }
        }
        if (plan == null) {
            return result(1, "Plan not found.", JsonNull.INSTANCE);
        }
        JsonObject rule = plan.getAsJsonObject("SubscriptionRule");
        StringBuilder names = new StringBuilder();
        int count = 0;
        for (JsonElement app : plan.getAsJsonArray("FlexiApps")) {
            if (Api.contains(chosen, Api.text(app.getAsJsonObject(), "PackageID", ""))) {
                names.append(count++ == 0 ? "" : ", ").append(Api.text(app.getAsJsonObject(), "PackageName", ""));
            }
        }
        if (count < chosen.size() || count < Api.intOf(rule, "MinAddOn") || count > Api.intOf(rule, "MaxAddOn")) {
            return result(1, Api.text(rule, "SubscriptionRuleMSG", "Invalid apps."), JsonNull.INSTANCE);
        }
        JsonObject r = plan.deepCopy();
        r.remove("FlexiApps");
        r.remove("SubscriptionApps");
        r.remove("SubscriptionRule");
        r.addProperty("SubscriptionPlanDescription", Api.text(plan, "SubscriptionPlanDescription", "") + ": " + names);
        r.addProperty("IsSubscribed", 0);
        return result(0, "Success", r);
    }

    /** Sends an unused voucher to the customer's number by SMS; the voucher is then held for that number. */
    private JsonObject shareVoucher(JsonObject req) {
        JsonObject voucher = voucher(Api.field(req, "VoucherNo"), null);
        String mobile = Api.field(req, "MobileNo");
        if (voucher == null || !Api.text(voucher, "VoucherCode", "").equals(Api.field(req, "VoucherCode"))) {
            return result(1, "Invalid voucher.", JsonNull.INSTANCE);
        }
        if (!"New".equals(Api.text(voucher, "Status", ""))) {
            return result(1, "Voucher " + Api.text(voucher, "VoucherNo", "") + " is already used.", JsonNull.INSTANCE);
        }
        voucher.addProperty("Status", "Shared");
        voucher.addProperty("SharedTo", String.valueOf(mobile));
        Backend.log("SMS to " + mobile + ": Watcho voucher " + Api.text(voucher, "VoucherNo", ""));
        return resultText("Voucher " + Api.text(voucher, "VoucherNo", "") + " has been sent to " + mobile + ".",
                Api.text(voucher, "VoucherNo", ""));
    }

    private JsonObject voucher(String number, String type) {
        JsonObject v = store.find("ottVouchers", "VoucherNo", number);
        return v == null || (type != null && !type.equals(Api.text(v, "Type", ""))) ? null : v;
    }

    // ---- Watcho add-ons on a DTH box ----

    private JsonObject addons(JsonObject req) {
        JsonObject sub = store.find("subscribers", "SMSID", Api.field(req, "SMSID"));
        if (sub == null) {
            return result(1, "Invalid SMS ID.", JsonNull.INSTANCE);
        }
        JsonArray opted = sub.has("WatchoAddons") ? sub.getAsJsonArray("WatchoAddons") : new JsonArray();
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("watchoAddons")) {
            JsonObject pack = e.getAsJsonObject().deepCopy();
            pack.remove("OTTChannelList");
            pack.remove("SubscriptionRule");
            pack.addProperty("IsAlreadyOpted", Api.contains(opted, Api.text(pack, "PackageID", "")) ? "1" : "0");
            list.add(pack);
        }
        return result(0, "Success", list);
    }

    private JsonObject addonApps(JsonObject req) {
        JsonObject pack = store.find("watchoAddons", "PackageID", Api.field(req, "PackageID"));
        if (pack == null || !pack.has("OTTChannelList")) {
            return result(1, "No apps found for this pack.", JsonNull.INSTANCE);
        }
        JsonObject r = new JsonObject();
        r.add("OTTChannelList", pack.get("OTTChannelList").deepCopy());
        r.add("SubscriptionRule", pack.get("SubscriptionRule").deepCopy());
        return result(0, "Success", r);
    }

    /** Prices the pack with the apps chosen: one row per package, each with its price. */
    private JsonObject addPlan(JsonObject req) {
        if (store.find("subscribers", "SMSID", Api.field(req, "SMSID")) == null) {
            return result(1, "Invalid SMS ID.", JsonNull.INSTANCE);
        }
        JsonArray rows = new JsonArray();
        JsonArray packages = req.has("Packages") ? req.getAsJsonArray("Packages") : new JsonArray();
        JsonObject base = packages.size() == 0 ? null
                : store.find("watchoAddons", "PackageID", Api.field(packages.get(0).getAsJsonObject(), "PackageID"));
        if (base == null) {
            return result(1, "Please select a pack.", JsonNull.INSTANCE);
        }
        for (JsonElement e : packages) {
            String id = Api.field(e.getAsJsonObject(), "PackageID");
            JsonObject row = new JsonObject();
            row.addProperty("PackageID", Integer.parseInt(id));
            row.addProperty("PackageType", Api.field(e.getAsJsonObject(), "PackageType"));
            row.addProperty("PriceWithTax", e == packages.get(0) ? Api.number(Api.text(base, "PriceWithTax", "0")) : 0.0);
            if (e != packages.get(0) && !hasApp(base, id)) {
                return result(1, "App " + id + " is not part of " + Api.text(base, "PackageName", "") + ".", JsonNull.INSTANCE);
            }
            rows.add(row);
        }
        return result(0, "Success", rows);
    }

    private static boolean hasApp(JsonObject pack, String id) {
        for (JsonElement a : pack.getAsJsonArray("OTTChannelList")) {
            if (Api.text(a.getAsJsonObject(), "OTTPackageID", "").equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Adds the packs to the box, paid from the dealer's EPRS wallet (PaymentModeID 9). */
    private JsonObject submitAddon(JsonObject req) {
        JsonObject sub = store.find("subscribers", "SMSID", Api.field(req, "SMSID"));
        if (sub == null) {
            return result(1, "Invalid SMS ID.", JsonNull.INSTANCE);
        }
        JsonArray packages = req.has("Packages") ? req.getAsJsonArray("Packages") : new JsonArray();
        JsonObject base = packages.size() == 0 ? null
                : store.find("watchoAddons", "PackageID", Api.field(packages.get(0).getAsJsonObject(), "PackageID"));
        if (base == null) {
            return result(1, "Please select a pack.", JsonNull.INSTANCE);
        }
        JsonArray opted = sub.has("WatchoAddons") ? sub.getAsJsonArray("WatchoAddons") : new JsonArray();
        if (Api.contains(opted, Api.text(base, "PackageID", ""))) {
            return result(1, Api.text(base, "PackageName", "") + " is already active on this box.", JsonNull.INSTANCE);
        }
        JsonObject dealer = store.find("dealers", "EntityID", Api.field(req, "UserID"));
        if (dealer == null) {
            JsonObject user = store.find("users", "UserID", Api.field(req, "UserID"));
            dealer = user == null ? null : store.find("dealers", "EntityID", Api.text(user, "EntityID", null));
        }
        if (dealer == null) {
            return result(1, "Invalid user.", JsonNull.INSTANCE);
        }
        double price = Api.number(Api.text(base, "PriceWithTax", "0"));
        String refused = debit(dealer, Api.field(req, "PGAccountNo"), Api.field(req, "PGPassword"), price,
                Api.text(base, "PackageName", "") + " " + Api.text(sub, "VCNO", ""));
        if (refused != null) {
            return result(1, refused, JsonNull.INSTANCE);
        }
        JsonArray apps = new JsonArray();
        for (int i = 1; i < packages.size(); i++) {
            apps.add(Api.field(packages.get(i).getAsJsonObject(), "PackageID"));
        }
        opted.add(Api.text(base, "PackageID", ""));
        sub.add("WatchoAddons", opted);
        sub.add("WatchoApps", apps);
        JsonObject r = new JsonObject();
        r.addProperty("Remarks", Api.text(base, "PackageName", "") + " is added to VC No. " + Api.text(sub, "VCNO", "")
                + ". Rs. " + Api.money(price) + " is debited from your wallet.");
        JsonObject out = result(0, "Success", r);
        out.addProperty("ResultType", "1");
        return out;
    }

    // ---- Watcho voucher recharge (My account) ----

    private JsonObject watchoVoucher(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject v = store.find("watchoVouchers", "VoucherNo", Api.field(req, "VoucherNo"));
        if (v == null) {
            return Api.error(out, "Invalid voucher number.");
        }
        if (!"New".equals(Api.text(v, "Status", ""))) {
            return Api.error(out, "Voucher " + Api.text(v, "VoucherNo", "") + " is already used.");
        }
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", Api.money(Api.number(Api.text(v, "Amount", "0"))));
        return out;
    }

    /**
     * Moves Amount from the EntityIDFrom dealer's wallet (EntityPassword checked) to the EntityIDTo
     * dealer, if any; an item that is a Watcho voucher (ItemType 2) must be unused and of that value,
     * and is then used up.
     */
    private JsonObject forwardTransaction(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject from = store.find("dealers", "EntityID", Api.field(req, "EntityIDFrom"));
        if (from == null) {
            return transactionError(out, "Invalid entity.");
        }
        double amount = Api.number(Api.field(req, "Amount"));
        if (amount <= 0) {
            return transactionError(out, "Please enter a valid amount.");
        }
        JsonObject voucher = "2".equals(Api.field(req, "ItemType"))
                ? store.find("watchoVouchers", "VoucherNo", Api.field(req, "ItemNo")) : null;
        if (voucher != null && !"New".equals(Api.text(voucher, "Status", ""))) {
            return transactionError(out, "Voucher " + Api.text(voucher, "VoucherNo", "") + " is already used.");
        }
        if (voucher != null && Api.number(Api.text(voucher, "Amount", "0")) != amount) {
            return transactionError(out, "The amount does not match the voucher value of Rs. "
                    + Api.money(Api.number(Api.text(voucher, "Amount", "0"))) + ".");
        }
        String password = Api.field(req, "EntityPassword");
        if (password == null || !(password.equals(Api.text(from, "Password", null)) || password.equals(Api.text(from, "PIN", null)))) {
            return transactionError(out, "Invalid EPRS password.");
        }
        String refused = debit(from, null, null, amount, Api.field(req, "Remarks"));
        if (refused != null) {
            return transactionError(out, refused);
        }
        JsonObject to = store.find("dealers", "EntityID", Api.field(req, "EntityIDTo"));
        if (to != null) {
            JsonObject wallet = to.getAsJsonArray("Wallets").get(0).getAsJsonObject();
            wallet.addProperty("Balance", wallet.get("Balance").getAsDouble() + amount);
        }
        if (voucher != null) {
            voucher.addProperty("Status", "Used");
            voucher.addProperty("UsedBy", Api.intOf(from, "EntityID"));
        }
        JsonArray list = store.list("transactions");
        JsonObject last = list.get(list.size() - 1).getAsJsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("SourceRefNo", Api.text(last, "TransactionID", ""));
        data.addProperty("EntityIDFrom", Api.intOf(from, "EntityID"));
        data.addProperty("Amount", (int) Math.round(amount));
        data.addProperty("ItemNo", String.valueOf(Api.field(req, "ItemNo")));
        data.addProperty("EntityFromCurrentBalance", Api.money(total(from)));
        JsonObject result = new JsonObject();
        result.addProperty("ResponseCode", 0);
        result.addProperty("ResponseMessage", "Success");
        result.add("Data", data);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.addProperty("ResultType", 1);
        out.add("Result", result);
        return out;
    }

    private static JsonObject transactionError(JsonObject out, String message) {
        out.addProperty("ErrorCode", 1);
        out.addProperty("ResultDesc", message);
        out.addProperty("ResultType", 0);
        out.add("Result", JsonNull.INSTANCE);
        return out;
    }

    // ---- helpers ----

    private JsonObject dealerOf(String userId) {
        JsonObject user = store.find("users", "UserID", userId);
        return user == null ? null : store.find("dealers", "EntityID", Api.text(user, "EntityID", null));
    }

    /**
     * Debits the dealer from the first wallet that holds the amount and records the transaction;
     * the reason when refused. An EPRS account given must be the dealer's ("001" + EntityID, as the
     * app's EPRS settings form it), with its password.
     */
    private String debit(JsonObject dealer, String account, String password, double amount, String remarks) {
        if (account != null && !account.equals("001" + Api.text(dealer, "EntityID", ""))) {
            return "Invalid EPRS account.";
        }
        if (account != null && !(String.valueOf(password).equals(Api.text(dealer, "Password", null))
                || String.valueOf(password).equals(Api.text(dealer, "PIN", null)))) {
            return "Invalid EPRS password.";
        }
        JsonObject wallet = null;
        for (JsonElement w : dealer.getAsJsonArray("Wallets")) {
            if (wallet == null && w.getAsJsonObject().get("Balance").getAsDouble() >= amount) {
                wallet = w.getAsJsonObject();
            }
        }
        if (wallet == null) {
            return "Insufficient balance in your EPRS wallet.";
        }
        wallet.addProperty("Balance", wallet.get("Balance").getAsDouble() - amount);
        JsonObject t = new JsonObject();
        t.addProperty("TransactionID", "TXN" + (100000 + store.next("transaction")));
        t.addProperty("Type", "Tertiary");
        t.addProperty("EntityID", Api.intOf(dealer, "EntityID"));
        t.addProperty("WalletID", Api.intOf(wallet, "WalletID"));
        t.addProperty("Amount", amount);
        t.addProperty("Remarks", String.valueOf(remarks));
        t.addProperty("Date", Api.now("dd/MM/yyyy HH:mm:ss"));
        store.list("transactions").add(t);
        return null;
    }

    private static double total(JsonObject dealer) {
        double sum = 0;
        for (JsonElement w : dealer.getAsJsonArray("Wallets")) {
            sum += w.getAsJsonObject().get("Balance").getAsDouble();
        }
        return sum;
    }

    private static JsonObject result(int code, String desc, JsonElement result) {
        JsonObject out = new JsonObject();
        out.addProperty("ResultCode", code);
        out.addProperty("ResultDesc", desc);
        out.addProperty("ResultType", code == 0 ? 1 : 0);
        out.add("Result", result);
        return out;
    }

    private static JsonObject resultText(String desc, String result) {
        JsonObject out = result(0, desc, JsonNull.INSTANCE);
        out.addProperty("Result", result);
        return out;
    }
}
