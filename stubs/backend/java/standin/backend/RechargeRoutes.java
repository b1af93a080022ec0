package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static standin.backend.Api.field;
import static standin.backend.Api.money;
import static standin.backend.Api.number;
import static standin.backend.Api.text;

/** The stand-in's calls for EPRS account and PIN checks and the subscriber recharges: dashboard recharge, SVC, super FTA add-on, quick recharge. */
final class RechargeRoutes {

    private final Api api;

    private RechargeRoutes(Api api) {
        this.api = api;
    }

    static void register(Api api) {
        RechargeRoutes r = new RechargeRoutes(api);
        api.route(r::validateEprsAccount, "ValidateEPRSAccount");
        // the dashboard recharge: confirmation, BSP voucher, the recharge itself
        api.route(r::enrollConfirmation, "SendEnrollConfirmation");
        api.route(r::dealerBspVoucher, "OPTBSPVoucherDetails");
        api.route(r::validateBspVoucher, "ValidateBSPVoucher");
        api.route(r::customerTransaction, "GetCustomerTransactionAlt", "CustomerTransaction", "InstantRecharge");
        // super FTA add-on: the zone's channels of the month, then the subscriber as the package-change lookup answers
        api.route(r::superFtaAddOns, "SagunRecharge");
        api.route(req -> api.handle("GetSubscriberInfoForPackageChangeV2", req), "GetSubscriberInfo");
        // quick recharge without login
        api.route(r::validateVcRmn, "ValidateVCRMN");
        api.route(r::mobileRecharge, "MobileRechargeRequest");
        // the dealer's subscribers by switch-off date
        api.route(r::switchOffDates, "GetSwitchOffDateByDealerId");
    }

    /** The dealer whose EPRS account is "001" + EntityID. */
    private JsonObject eprsDealer(String account) {
        String id = account == null || !account.trim().startsWith("001") ? null : account.trim().substring(3);
        return dealer(id);
    }

    /** Result "0|..." when the EPRS account and password match a dealer, else "1|reason" (ErrorCode 0 either way, as the app reads it). */
    private JsonObject validateEprsAccount(JsonObject req) {
        JsonObject dealer = eprsDealer(field(req, "ItzAccountNo"));
        JsonObject user = api.userOf(req);
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        if (dealer == null || user == null || !text(user, "EntityID", "").equals(text(dealer, "EntityID", ""))) {
            out.addProperty("Result", "1|Invalid EPRS account no.");
        } else if (!text(dealer, "Password", "").equals(field(req, "Password"))) {
            out.addProperty("Result", "1|Invalid EPRS password.");
        } else {
            out.addProperty("Result", "0|EPRS account validated.");
        }
        return out;
    }

    private Store store() {
        return api.store();
    }

    private JsonObject dealer(String id) {
        return store().find("dealers", "EntityID", id);
    }

    /** The subscriber's packs' monthly price. */
    private double monthlyPrice(JsonObject sub) {
        double price = 0;
        for (JsonElement p : api.packsOf(sub)) {
            JsonObject pack = store().find("packs", "PackageID", p.getAsString());
            price += pack == null ? 0 : pack.get("Price").getAsDouble();
        }
        return price;
    }

    /** Days of service an amount buys at the subscriber's monthly price (30-day month). */
    private int daysFor(JsonObject sub, double amount) {
        double monthly = monthlyPrice(sub);
        return monthly <= 0 ? 0 : (int) Math.floor(amount * 30 / monthly);
    }

    /** The subscriber's due date after days more, as dd/MM/yyyy. */
    private static String dueAfter(JsonObject sub, int days) {
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT);
        Calendar due = Calendar.getInstance();
        try {
            due.setTime(f.parse(text(sub, "DueDate", "")));
        } catch (ParseException e) {
            // no due date yet: service runs from today
        }
        due.add(Calendar.DAY_OF_MONTH, days);
        return f.format(due.getTime());
    }

    /** Takes amount from the dealer's first wallet that holds it; the transaction, or null when no wallet holds it. */
    JsonObject debit(JsonObject dealer, double amount, JsonObject sub, String kind) {
        JsonObject wallet = null;
        for (JsonElement w : dealer.getAsJsonArray("Wallets")) {
            if (wallet == null && w.getAsJsonObject().get("Balance").getAsDouble() >= amount) {
                wallet = w.getAsJsonObject();
            }
        }
        if (wallet == null) {
            return null;
        }
        wallet.addProperty("Balance", wallet.get("Balance").getAsDouble() - amount);
        JsonObject t = new JsonObject();
        t.addProperty("TransactionID", "TXN" + (100000 + store().next("transaction")));
        t.addProperty("Type", "Tertiary");
        t.addProperty("Kind", kind);
        t.addProperty("EntityID", Api.intOf(dealer, "EntityID"));
        t.addProperty("WalletID", Api.intOf(wallet, "WalletID"));
        t.addProperty("VCNO", text(sub, "VCNO", ""));
        t.addProperty("Amount", amount);
        t.addProperty("Date", Api.now("dd/MM/yyyy HH:mm:ss"));
        store().list("transactions").add(t);
        return t;
    }

    /**
     * Credits the subscriber: the balance, the last recharge and the due date (also as the
     * switch-off and renewal dates, in the forms the search answers carry).
     */
    void credit(JsonObject sub, double amount) {
        String due = dueAfter(sub, daysFor(sub, amount));
        sub.addProperty("SubsBalance", (sub.has("SubsBalance") ? sub.get("SubsBalance").getAsDouble() : 0) + amount);
        sub.addProperty("LastRechargeAmount", amount);
        sub.addProperty("LastRechargeDate", Api.now("yyyy-MM-dd'T'HH:mm:ss.SSS"));
        sub.addProperty("DueDate", due);
        sub.addProperty("SwitchOfDate", due.replace('/', '-'));
        sub.addProperty("RenewalDate", due.substring(6) + "-" + due.substring(0, 5).replace('/', '-') + "T00:00:00");
    }

    /** The line the app shows before a recharge: what the amount buys the subscriber. */
    private JsonObject enrollConfirmation(JsonObject req) {
        JsonObject sub = api.subscriberOf(req);
        double amount = number(field(req, "Amount"));
        if (sub == null) {
            return Api.error(new JsonObject(), "Invalid subscriber.");
        }
        JsonObject message = new JsonObject();
        message.addProperty("FeedBackFormEnableFlag", 0);
        message.addProperty("MessageType", "Recharge");
        message.addProperty("OfferName", "");
        message.addProperty("MessageText", "Recharge of Rs. " + money(amount) + " for " + text(sub, "SubscriberName", "")
                + " (VC No. " + text(sub, "VCNO", "") + "): balance Rs. "
                + money(sub.get("SubsBalance").getAsDouble() + amount) + ", due date " + dueAfter(sub, daysFor(sub, amount)) + ".");
        JsonArray result = new JsonArray();
        result.add(message);
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", result);
        return out;
    }

    private JsonObject voucher(String no) {
        return store().find("bspVouchers", "VoucherNo", no);
    }

    /** The dealer's next unused BSP voucher (the "auto" pick of the recharge dialog). */
    private JsonObject dealerBspVoucher(JsonObject req) {
        JsonObject found = null;
        for (JsonElement e : store().list("bspVouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (found == null && "Unused".equals(text(v, "Status", "")) && text(v, "DealerID", "").equals(field(req, "UserID"))) {
                found = v;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("ResultType", 1);
        result.addProperty("ResultCode", found == null ? 1 : 0);
        result.addProperty("ResultDesc", found == null ? "No BSP voucher is left in your stock." : "Success");
        if (found != null) {
            JsonObject v = new JsonObject();
            v.addProperty("BSPVoucherNo", text(found, "VoucherNo", ""));
            v.addProperty("BSPVoucherCode", text(found, "VoucherPin", ""));
            v.addProperty("VoucherPrice", Api.intOf(found, "VoucherPrice"));
            result.add("Result", v);
        }
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", result);
        return out;
    }

    /** Null when the voucher can be used with that PIN, else the reason. */
    private String voucherProblem(JsonObject v, String pin) {
        if (v == null || !text(v, "VoucherPin", "").equals(pin)) {
            return "Invalid voucher number or PIN.";
        }
        return "Unused".equals(text(v, "Status", "")) ? null : "This voucher is already used.";
    }

    private JsonObject validateBspVoucher(JsonObject req) {
        JsonObject v = voucher(field(req, "VoucherNumber"));
        String problem = voucherProblem(v, field(req, "VoucherPin"));
        JsonObject out = new JsonObject();
        if (problem != null) {
            out.addProperty("ErrorCode", 1);
            out.addProperty("ErrorMsg", problem);
            return out;
        }
        JsonObject data = new JsonObject();
        data.addProperty("IsValid", true);
        data.addProperty("VoucherPrice", Api.intOf(v, "VoucherPrice"));
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Data", data);
        return out;
    }

    private static JsonObject transactionError(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 1);
        out.addProperty("ResultType", 0);
        out.addProperty("ResultDesc", message);
        return out;
    }

    /**
     * An EPRS transaction for a subscriber (GetCustomerTransactionAlt: the dashboard recharge,
     * Process UTL; CustomerTransaction: the box service plan, Process SVC). Checks the dealer's
     * EPRS password, debits the wallet and credits the subscriber. VoucherType BSP renews the
     * subscriber's box service plan for a year too: a voucher (VoucherNo) pays its price and is
     * used up; without one the price comes out of the amount.
     */
    private JsonObject customerTransaction(JsonObject req) {
        JsonObject sub = store().find("subscribers", "VCNO", field(req, "ItemNo"));
        JsonObject dealer = dealer(field(req, "EntityID"));
        double amount = number(field(req, "Amount"));
        boolean svc = "SVC".equals(field(req, "Process"));
        if (sub == null) {
            return transactionError("Invalid VC No.");
        }
        if (dealer == null || !text(dealer, "Password", "").equals(field(req, "EntityPassword"))) {
            return transactionError("Invalid EPRS account or password. Please update it in EPRS settings.");
        }
        if (amount < 0 || (amount == 0 && !svc)) {
            return transactionError("Please enter a valid amount.");
        }
        double planCost = 0;
        JsonObject plan = null;
        JsonObject voucher = null;
        if ("BSP".equals(field(req, "VoucherType"))) {
            plan = store().find("boxServicePlans", "VCNO", text(sub, "VCNO", ""));
            if (plan == null) {
                return transactionError("No box service plan is offered for this VC.");
            }
            planCost = plan.get("OfferAmount").getAsDouble();
            String no = field(req, "VoucherNo");
            if (no != null && !no.isEmpty() && !no.equals("NA")) {
                voucher = voucher(no);
                String problem = voucherProblem(voucher, "P".equals(field(req, "VoucherMode")) && voucher != null
                        ? text(voucher, "VoucherPin", "") : field(req, "VoucherPin"));
                if (problem != null) {
                    return transactionError(problem);
                }
                planCost = Math.max(0, planCost - voucher.get("VoucherPrice").getAsDouble());
            }
        }
        if (amount < planCost) {
            return transactionError("The amount does not cover the box service plan (Rs. " + money(planCost) + ").");
        }
        JsonObject t = debit(dealer, amount, sub, svc ? "BoxServicePlan" : "Recharge");
        if (t == null) {
            return transactionError("Insufficient balance in your EPRS wallet.");
        }
        if (amount > planCost) {
            credit(sub, amount - planCost);
        }
        if (plan != null) {
            String renews = text(plan, "RenewsOn", "");
            plan.addProperty("RenewsOn", renews.substring(0, 6) + (Integer.parseInt(renews.substring(6)) + 1));
            t.addProperty("BSPVoucherNo", voucher == null ? "" : text(voucher, "VoucherNo", ""));
        }
        if (voucher != null) {
            voucher.addProperty("Status", "Used");
            voucher.addProperty("VCNO", text(sub, "VCNO", ""));
        }
        JsonObject data = new JsonObject();
        data.addProperty("TransactionID", text(t, "TransactionID", ""));
        data.addProperty("Amount", amount);
        data.addProperty("CurrentBalance", sub.get("SubsBalance").getAsDouble());
        JsonObject result = new JsonObject();
        result.addProperty("ResponseCode", 200);
        result.addProperty("ResponseMessage", "Transaction successful.");
        result.add("Data", data);
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ResultType", 1);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", result);
        return out;
    }

    /** The channels of the month offered as super FTA add-ons in the zone picked (recharge.json "superFtaAddOns"). */
    private JsonObject superFtaAddOns(JsonObject req) {
        JsonObject out = new JsonObject();
        if (api.subscriberOf(req) == null) {
            return Api.error(out, "Invalid VC No.");
        }
        JsonArray headers = new JsonArray();
        for (JsonElement e : store().list("superFtaAddOns")) {
            JsonObject offer = e.getAsJsonObject();
            if (!text(offer, "Zone", "").equalsIgnoreCase(String.valueOf(field(req, "ZoneName")))) {
                continue;
            }
            JsonArray channels = new JsonArray();
            for (JsonElement c : offer.getAsJsonArray("Channels")) {
                JsonObject channel = c.getAsJsonObject().deepCopy();
                double amount = channel.get("UppAmount").getAsDouble();
                channel.addProperty("HeaderName", text(offer, "HeaderName", ""));
                channel.addProperty("PriceWithNcfwithTax", amount);
                channel.addProperty("SixMonthPriceWithTax", amount * 6);
                channels.add(channel);
            }
            JsonObject header = new JsonObject();
            header.addProperty("HeaderName", text(offer, "HeaderName", ""));
            header.add("packList", channels);
            headers.add(header);
        }
        if (headers.size() == 0) {
            return Api.error(out, "No add-on is offered in this zone.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("ChannelOfTheMonthHeader", "Channels of the month");
        data.add("ChanneloftheMonth", headers);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Data", data);
        return out;
    }

    /** A subscriber by VC number, or by RMN (the first connection of that number). */
    private JsonObject subscriberByVcOrRmn(String key) {
        JsonObject sub = store().find("subscribers", "VCNO", key);
        return sub != null ? sub : store().find("subscribers", "Mobileno", key);
    }

    /** The quick recharge's lookup: the subscriber's name and least recharge (one month of packs); Errorcode -6018 when unknown. */
    private JsonObject validateVcRmn(JsonObject req) {
        JsonObject sub = subscriberByVcOrRmn(field(req, "vCRMN"));
        JsonObject row = new JsonObject();
        row.addProperty("Errorcode", sub == null ? -6018 : 0);
        row.addProperty("ErrorDescription", sub == null ? "VC No./RMN not found." : "Success");
        if (sub != null) {
            row.addProperty("ItemNo", text(sub, "VCNO", ""));
            row.addProperty("SubscriberRMN", text(sub, "Mobileno", ""));
            row.addProperty("SubscriberName", text(sub, "SubscriberName", ""));
            row.addProperty("SubsMinRechargeAmount", String.format(Locale.ROOT, "%.2f", monthlyPrice(sub)));
        }
        return quickAnswer(row);
    }

    private static JsonObject quickAnswer(JsonObject row) {
        JsonObject result = new JsonObject();
        result.addProperty("ResponseCode", 200);
        result.addProperty("ResponseMessage", "Success");
        result.add("Result", row);
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ResultType", 1);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", result);
        return out;
    }

    /** The quick recharge: the dealer by EPRS account (or entity ID) and password, then as the EPRS recharge. */
    private JsonObject mobileRecharge(JsonObject req) {
        String id = field(req, "EntityID");
        JsonObject dealer = eprsDealer(id) != null ? eprsDealer(id) : dealer(id);
        JsonObject sub = subscriberByVcOrRmn(field(req, "ItemNo"));
        double amount = number(field(req, "RechargeAmount"));
        JsonObject row = new JsonObject();
        String problem = sub == null ? "VC No./RMN not found."
                : dealer == null || !text(dealer, "Password", "").equals(field(req, "EntityPassword")) ? "Invalid EPRS ID or password."
                : amount <= 0 ? "Please enter a valid amount." : null;
        JsonObject t = problem == null ? debit(dealer, amount, sub, "QuickRecharge") : null;
        if (problem == null && t == null) {
            problem = "Insufficient balance in your EPRS wallet.";
        }
        row.addProperty("Errorcode", problem == null ? 0 : -1);
        row.addProperty("ErrorDescription", problem == null ? "Success" : problem);
        if (t != null) {
            credit(sub, amount);
            row.addProperty("SourceRefNo", text(t, "TransactionID", ""));
            row.addProperty("EntityIDFrom", text(dealer, "EntityID", ""));
            row.addProperty("Amount", money(amount));
        }
        return quickAnswer(row);
    }

    /** The subscriber's switch-off (due) date as yyyy-MM-dd. */
    private static String switchOff(JsonObject sub) {
        String due = dueAfter(sub, 0);
        return due.substring(6) + "-" + due.substring(3, 5) + "-" + due.substring(0, 2);
    }

    /** The dealer's subscribers, soonest switch-off first. */
    private JsonObject switchOffDates(JsonObject req) {
        JsonObject dealer = dealer(field(req, "DealerId"));
        JsonObject out = new JsonObject();
        if (dealer == null) {
            return Api.error(out, "Invalid dealer.");
        }
        java.util.List<JsonObject> subs = new java.util.ArrayList<>();
        for (JsonElement e : store().list("subscribers")) {
            if (text(e.getAsJsonObject(), "DealerID", "").equals(text(dealer, "EntityID", ""))) {
                subs.add(e.getAsJsonObject());
            }
        }
        subs.sort(java.util.Comparator.comparing(RechargeRoutes::switchOff));
        JsonArray rows = new JsonArray();
        for (JsonObject s : subs) {
            JsonObject row = new JsonObject();
            row.addProperty("VCNO", text(s, "VCNO", ""));
            row.addProperty("Name", text(s, "SubscriberName", ""));
            row.addProperty("MobileNo", text(s, "Mobileno", ""));
            row.addProperty("SwitchOffDate", switchOff(s));
            rows.add(row);
        }
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", rows);
        return out;
    }
}
