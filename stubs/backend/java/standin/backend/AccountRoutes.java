package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The stand-in's calls for the dealer's own account: wallet, transfers, reports and the My account tiles.
 * Money moves through the dealers' wallets and is written to the "transactions" ledger, one entry per side
 * (Direction DR for the entity that pays, CR for the one that receives); the reports read that ledger.
 */
final class AccountRoutes {

    private static final String LEDGER_DATE = "dd/MM/yyyy HH:mm:ss";

    private final Api api;
    private final Store store;

    private AccountRoutes(Api api) {
        this.api = api;
        this.store = api.store();
    }

    static void register(Api api) {
        AccountRoutes r = new AccountRoutes(api);
        // wallet
        api.route(r::instantTransaction, "EntityInstantTransaction");
        api.route(r::instantPrimaryStatus, "EntityInstantPrimaryStatus");
        // a kitty payment (Process UTL, utilization 3 for a VC, 2 for a voucher); other forward transactions go on as routed
        java.util.function.Function<JsonObject, JsonObject> forward = api.handler("InsertProcessForwardTransaction");
        api.route(req -> "UTL".equalsIgnoreCase(Api.field(req, "Process")) && ("3".equals(Api.field(req, "UtilizationType"))
                || "2".equals(Api.field(req, "UtilizationType"))) || forward == null ? r.kitty(req) : forward.apply(req),
                "InsertProcessForwardTransaction");
        // tagged entities and transfers
        api.route(r::taggedEntities, "GetTaggedEntityDetailById", "GetTaggedEntityIds");
        api.route(r::validateForTransfer, "ValidateEntityForTransfer");
        api.route(r::transfer, "InsertFocDealerTransaction");
        // reports
        api.route(r::transactionSummary, "GetTransactionSummaryByEntityID");
        api.route(r::offerSummary, "DashbordGetOfferSummaryDL");
        api.route(r::statement, "DownloadEntityDocument");
        api.route(r::fosSummary, "GetFOSSecondaryTranSummary");
        api.route(r::fosDetails, "GetFOSSecondaryTransactionDetails");
        api.route(r::technicians, "GetServiceTechnicianByFOSID");
        api.route(r::targets, "GetDishMagicSalesTargetAchievement");
        api.route(r::referralBenefits, "GetMlmReferralBenefit");
    }

    // ---- wallet ----

    /** Opens a wallet top-up order with the payment gateway; the app then pays it through the gateway's SDK. */
    private JsonObject instantTransaction(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject dealer = dealer(Api.field(req, "EntityID"));
        double amount = Api.number(Api.field(req, "Amount"));
        if (dealer == null) {
            return resultError(out, "Entity not found.");
        }
        if (amount <= 0) {
            return resultError(out, "Please enter a valid amount.");
        }
        String formNo = "PG" + (700000 + store.next("walletPayment"));
        JsonObject order = new JsonObject();
        order.addProperty("RechargeFormNo", formNo);
        order.addProperty("EntityID", Api.intOf(dealer, "EntityID"));
        order.addProperty("Amount", amount);
        order.addProperty("Process", String.valueOf(Api.field(req, "Process")));
        order.addProperty("Status", "Initiated");
        order.addProperty("Date", Api.now(LEDGER_DATE));
        store.list("walletPayments").add(order);
        JsonObject result = new JsonObject();
        result.addProperty("GatewayName", "CASHFREE");
        result.addProperty("PaymentVendorName", "CASHFREE");
        result.addProperty("TranRefNo", formNo);
        result.addProperty("RechargeFormNo", formNo);
        result.addProperty("PGToken", Long.toHexString(Double.doubleToLongBits(amount) ^ formNo.hashCode()));
        result.addProperty("MerchantID", "MERCHANT-" + Api.intOf(dealer, "RespectiveMasterID"));
        result.addProperty("KeyID", "");
        result.addProperty("SecretKey1", "");
        result.addProperty("SecretKey2", "");
        out.addProperty("ResultType", 1);
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", result);
        return out;
    }

    /** The gateway's answer for an order: "S" credits the dealer's normal wallet once, any other status only closes it. */
    private JsonObject instantPrimaryStatus(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject order = store.find("walletPayments", "RechargeFormNo", Api.field(req, "TranRefNo"));
        if (order == null || !Api.text(order, "EntityID", "").equals(Api.field(req, "EntityID"))) {
            return resultError(out, "Invalid transaction reference.");
        }
        if (!"Initiated".equals(Api.text(order, "Status", ""))) {
            return resultError(out, "Transaction already updated.");
        }
        String status = String.valueOf(Api.field(req, "TranStatus"));
        order.addProperty("Status", "S".equalsIgnoreCase(status) ? "Committed" : "F".equalsIgnoreCase(status) ? "Failed"
                : "C".equalsIgnoreCase(status) ? "Cancelled" : "Not paid (" + status + ")");
        order.addProperty("VendorTranRefNo", String.valueOf(Api.field(req, "VendorTranRefNo")));
        if ("S".equalsIgnoreCase(status)) {
            JsonObject dealer = dealer(Api.text(order, "EntityID", ""));
            JsonObject wallet = wallet(dealer, 1);
            wallet.addProperty("Balance", wallet.get("Balance").getAsDouble() + order.get("Amount").getAsDouble());
            post(Api.text(order, "RechargeFormNo", ""), "Primary", dealer, null, "CR", 1, order.get("Amount").getAsDouble(), "");
        }
        out.addProperty("ResultType", 1);
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultDesc", Api.text(order, "Status", ""));
        out.addProperty("Result", Api.now("yyyy-MM-dd HH:mm:ss"));
        return out;
    }

    /**
     * A dealer pays from the wallet for an item: ItemType 2 a subscriber's VC (credited to the subscriber's
     * balance), ItemType 1 a voucher of the "vouchers" list (its kitty payment noted on it).
     */
    private JsonObject kitty(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject dealer = dealer(Api.field(req, "EntityIDFrom"));
        if (dealer == null) {
            return resultError(out, "Entity not found.");
        }
        if (!Api.text(dealer, "Password", "").equals(Api.field(req, "EntityPassword"))) {
            return resultError(out, "Invalid EPRS password.");
        }
        double amount = Api.number(Api.field(req, "Amount"));
        if (amount <= 0) {
            return resultError(out, "Please enter a valid amount.");
        }
        String itemNo = String.valueOf(Api.field(req, "ItemNo")).trim();
        String itemType = String.valueOf(Api.field(req, "ItemType"));
        JsonObject subscriber = null;
        JsonObject voucher = null;
        if ("1".equals(itemType)) {
            voucher = store.find("vouchers", "VoucherNo", itemNo);
            if (voucher == null) {
                return resultError(out, "Invalid voucher no.");
            }
            if (voucher.has("KittyPaid")) {
                return resultError(out, "Voucher " + itemNo + " is already paid.");
            }
        } else {
            subscriber = store.find("subscribers", "VCNO", itemNo);
            if (subscriber == null) {
                return resultError(out, "Invalid VC No.");
            }
        }
        JsonObject wallet = payingWallet(dealer, amount);
        if (wallet == null) {
            return resultError(out, "Insufficient balance. Available balance is Rs. " + Api.money(total(dealer)) + ".");
        }
        wallet.addProperty("Balance", wallet.get("Balance").getAsDouble() - amount);
        if (subscriber != null) {
            double balance = subscriber.has("SubsBalance") ? subscriber.get("SubsBalance").getAsDouble() : 0;
            subscriber.addProperty("SubsBalance", balance + amount);
            subscriber.addProperty("LastRechargeAmount", amount);
            subscriber.addProperty("LastRechargeDate", Api.now("dd/MM/yyyy"));
        } else {
            voucher.addProperty("KittyPaid", amount);
            voucher.addProperty("KittyPaidBy", Api.intOf(dealer, "EntityID"));
        }
        String txn = newTransactionId();
        post(txn, "Tertiary", dealer, null, "DR", Api.intOf(wallet, "WalletID"), amount, itemNo);
        JsonObject data = transferData(txn, req, dealer, null, amount, wallet);
        data.addProperty("ItemNo", itemNo);
        return ok(out, data);
    }

    // ---- tagged entities and transfers ----

    /** The entities tagged to an entity, of the requested type; BeatFlag 1 keeps only today's beat. */
    private JsonObject taggedEntities(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject owner = dealer(Api.field(req, "EntityID"));
        if (owner == null) {
            return resultError(out, "Entity not found.");
        }
        String type = Api.field(req, "RequestedEntityType");
        boolean beat = "1".equals(Api.field(req, "BeatFlag"));
        JsonArray rows = new JsonArray();
        for (JsonObject tagged : tagged(owner)) {
            JsonObject tag = tag(owner, tagged);
            if ((type == null || type.isEmpty() || type.equalsIgnoreCase(Api.text(tagged, "EntityType", "")))
                    && (!beat || Api.intOf(tag, "BeatFlag") == 1)) {
                rows.add(entityRow(tagged));
            }
        }
        return okList(out, rows);
    }

    private JsonObject validateForTransfer(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject from = dealer(Api.field(req, "EntityIDFrom"));
        JsonObject to = dealer(Api.field(req, "EntityIDTo"));
        String problem = transferProblem(from, to, Api.field(req, "Process"));
        if (problem != null) {
            return resultError(out, problem);
        }
        JsonArray rows = new JsonArray();
        rows.add(entityRow(to));
        return okList(out, rows);
    }

    /** Moves an amount from one entity's wallet to the same wallet of a tagged entity. */
    private JsonObject transfer(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject from = dealer(Api.field(req, "EntityIDFrom"));
        JsonObject to = dealer(Api.field(req, "EntityIDTo"));
        String process = Api.field(req, "Process");
        String problem = transferProblem(from, to, process);
        if (problem != null) {
            return resultError(out, problem);
        }
        if (!Api.text(from, "Password", "").equals(Api.field(req, "EntityPassword"))) {
            return resultError(out, "Invalid EPRS password.");
        }
        double amount = Api.number(Api.field(req, "Amount"));
        if (amount <= 0) {
            return resultError(out, "Please enter a valid amount.");
        }
        JsonObject wallet = payingWallet(from, amount);
        if (wallet == null) {
            return resultError(out, "Insufficient balance. Available balance is Rs. " + Api.money(total(from)) + ".");
        }
        int walletId = Api.intOf(wallet, "WalletID");
        JsonObject into = wallet(to, walletId);
        wallet.addProperty("Balance", wallet.get("Balance").getAsDouble() - amount);
        into.addProperty("Balance", into.get("Balance").getAsDouble() + amount);
        String txn = newTransactionId();
        post(txn, "TRF".equalsIgnoreCase(process) ? "TransferToFOS" : "Secondary", from, to, "DR", walletId, amount, "");
        post(txn, "Secondary", to, from, "CR", walletId, amount, "");
        return ok(out, transferData(txn, req, from, to, amount, wallet));
    }

    /** Null when from may pay to: both known, to tagged to from and of the kind the process moves money to. */
    private String transferProblem(JsonObject from, JsonObject to, String process) {
        if (from == null) {
            return "Entity not found.";
        }
        if (to == null) {
            return "Invalid Entity ID.";
        }
        if (tag(from, to) == null) {
            return "Entity " + Api.text(to, "EntityID", "") + " is not tagged with you.";
        }
        String type = Api.text(to, "EntityType", "");
        if ("TRF".equalsIgnoreCase(process) ? !"FOS".equalsIgnoreCase(type) : "FOS".equalsIgnoreCase(type)) {
            return "Transfer type does not match entity " + Api.text(to, "EntityID", "") + ".";
        }
        return null;
    }

    private JsonObject transferData(String txn, JsonObject req, JsonObject from, JsonObject to, double amount, JsonObject wallet) {
        JsonObject data = new JsonObject();
        data.addProperty("CompanyID", 1);
        data.addProperty("Process", String.valueOf(Api.field(req, "Process")));
        data.addProperty("EntityIDFrom", Api.intOf(from, "EntityID"));
        data.addProperty("EntityTypeFrom", Api.text(from, "EntityType", ""));
        data.addProperty("EntityNameFrom", Api.text(from, "EntityName", ""));
        data.addProperty("EntityIDTo", to == null ? "0" : Api.text(to, "EntityID", ""));
        data.addProperty("EntityNameTo", to == null ? "" : Api.text(to, "EntityName", ""));
        data.addProperty("Amount", (int) Math.round(amount));
        data.addProperty("WalletID", Api.intOf(wallet, "WalletID"));
        data.addProperty("AffectedWalletID", Api.intOf(wallet, "WalletID"));
        data.addProperty("AffectedWalletName", Api.text(wallet, "WalletName", ""));
        data.addProperty("SourceRefNo", txn);
        data.addProperty("EntityFromCurrentBalance", Api.money(total(from)));
        data.addProperty("EntityToCurrentBalance", to == null ? "" : Api.money(total(to)));
        return data;
    }

    // ---- reports ----

    /** The entity's ledger entries between StartDate and EndDate (yyyy-MM-dd, both included), newest first. */
    private JsonObject transactionSummary(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject dealer = dealer(Api.field(req, "EntityID"));
        Date start = parse(Api.field(req, "StartDate"), "yyyy-MM-dd");
        Date end = parse(Api.field(req, "EndDate"), "yyyy-MM-dd");
        if (dealer == null) {
            return resultError(out, "Entity not found.");
        }
        if (start == null || end == null || end.before(start)) {
            return resultError(out, "Please select a valid date range.");
        }
        long until = end.getTime() + 24L * 3600 * 1000;
        JsonArray rows = new JsonArray();
        for (JsonObject t : ledger(dealer)) {
            Date on = parse(Api.text(t, "Date", ""), LEDGER_DATE);
            if (on == null || on.before(start) || on.getTime() >= until) {
                continue;
            }
            JsonObject other = dealer(Api.text(t, "EntityIDTo", null));
            JsonObject row = new JsonObject();
            row.addProperty("CompanyID", 1);
            row.addProperty("EntityIDTo", other == null ? 0 : Api.intOf(other, "EntityID"));
            row.addProperty("strEntityIDTo", other == null ? "" : Api.text(other, "EntityID", ""));
            row.addProperty("EntityToName", other == null ? "" : Api.text(other, "EntityName", ""));
            row.addProperty("EntityTypeTo", other == null ? "" : Api.text(other, "EntityType", ""));
            String item = Api.text(t, "VCNO", "");
            row.addProperty("ItemNo", item.isEmpty() && other != null ? Api.text(other, "EntityID", "") : item);
            row.addProperty("ItemType", item.isEmpty() ? 0 : 2);
            row.addProperty("strItemType", Api.text(t, "Type", "") + " " + direction(t));
            double amount = t.get("Amount").getAsDouble();
            row.addProperty("TranAmount", amount);
            row.addProperty("OtherAmount", 0.0);
            row.addProperty("TotalAmount", "DR".equals(direction(t)) ? -amount : amount);
            row.addProperty("SourceRefNo", Api.text(t, "TransactionID", ""));
            row.addProperty("SourceRefDate", Api.text(t, "Date", ""));
            row.addProperty("VoucherDate", Api.text(t, "Date", ""));
            row.addProperty("VoucherFormNo", Api.text(t, "TransactionID", ""));
            row.addProperty("WalletName", walletName(dealer, Api.intOf(t, "WalletID")));
            rows.add(row);
        }
        return okList(out, reverse(rows));
    }

    /** The recharge offers an entity's subscribers got or missed, this month and last month. */
    private JsonObject offerSummary(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject dealer = dealer(Api.field(req, "EntityID"));
        if (dealer == null) {
            return resultError(out, "Entity not found.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("offerSummary")) {
            if (Api.text(dealer, "EntityID", "").equals(Api.text(e.getAsJsonObject(), "EntityID", ""))) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.remove("EntityID");
                rows.add(row);
            }
        }
        return okList(out, rows);
    }

    /** The entity's account statement: a one-page PDF of its wallets and ledger, Base64 in Result.Data. */
    private JsonObject statement(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject dealer = dealer(Api.field(req, "EntityID"));
        if (dealer == null) {
            return resultError(out, "Entity not found.");
        }
        List<String> lines = new ArrayList<>();
        lines.add("Account statement of " + Api.text(dealer, "EntityName", "") + " (" + Api.text(dealer, "EntityID", "") + ")");
        lines.add("Generated on " + Api.now(LEDGER_DATE));
        for (JsonElement w : dealer.getAsJsonArray("Wallets")) {
            lines.add(Api.text(w.getAsJsonObject(), "WalletName", "") + " wallet: Rs. " + Api.money(w.getAsJsonObject().get("Balance").getAsDouble()));
        }
        lines.add("Total: Rs. " + Api.money(total(dealer)));
        for (JsonObject t : ledger(dealer)) {
            lines.add(Api.text(t, "Date", "") + "  " + Api.text(t, "TransactionID", "") + "  " + Api.text(t, "Type", "") + " "
                    + direction(t) + "  Rs. " + Api.money(t.get("Amount").getAsDouble()));
        }
        JsonObject result = new JsonObject();
        result.addProperty("Data", Base64.getEncoder().encodeToString(pdf(lines)));
        return ok(out, result.get("Data"));
    }

    /** An FOS's secondary transfers to its dealers: today's and this month's count, amount and dealers reached. */
    private JsonObject fosSummary(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject fos = dealer(Api.field(req, "EntityID"));
        if (fos == null) {
            return resultError(out, "Entity not found.");
        }
        String today = Api.now("dd/MM/yyyy");
        String month = Api.now("MM/yyyy");
        int ftdCount = 0;
        int mtdCount = 0;
        double ftdAmount = 0;
        double mtdAmount = 0;
        java.util.Set<String> ftdDealers = new java.util.HashSet<>();
        java.util.Set<String> mtdDealers = new java.util.HashSet<>();
        for (JsonObject t : ledger(fos)) {
            if (!"Secondary".equals(Api.text(t, "Type", "")) || !"DR".equals(direction(t))) {
                continue;
            }
            String date = Api.text(t, "Date", "");
            if (date.startsWith(today)) {
                ftdCount++;
                ftdAmount += t.get("Amount").getAsDouble();
                ftdDealers.add(Api.text(t, "EntityIDTo", ""));
            }
            if (date.length() >= 10 && date.substring(3, 10).equals(month)) {
                mtdCount++;
                mtdAmount += t.get("Amount").getAsDouble();
                mtdDealers.add(Api.text(t, "EntityIDTo", ""));
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("EntityID", Api.intOf(fos, "EntityID"));
        row.addProperty("EntityName", Api.text(fos, "EntityName", ""));
        row.addProperty("EntityIDTo", 0);
        row.addProperty("EntityCrBalance", total(fos));
        row.addProperty("FTDTranCount", ftdCount);
        row.addProperty("FTDTranAmount", ftdAmount);
        row.addProperty("FTDUniqueDLCount", ftdDealers.size());
        row.addProperty("MTDTranCount", mtdCount);
        row.addProperty("MTDTranAmount", mtdAmount);
        row.addProperty("MTDUniqueDLCount", mtdDealers.size());
        JsonArray rows = new JsonArray();
        rows.add(row);
        return okList(out, rows);
    }

    /** One row per dealer tagged to the FOS: what the FOS transferred to it in all, this month and today. */
    private JsonObject fosDetails(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject fos = dealer(Api.field(req, "EntityID"));
        if (fos == null) {
            return resultError(out, "Entity not found.");
        }
        String today = Api.now("dd/MM/yyyy");
        String month = Api.now("MM/yyyy");
        JsonArray rows = new JsonArray();
        for (JsonObject dl : tagged(fos)) {
            if (!"DL".equalsIgnoreCase(Api.text(dl, "EntityType", ""))) {
                continue;
            }
            int count = 0;
            int mtd = 0;
            int ftd = 0;
            double amount = 0;
            double mtdAmount = 0;
            double ftdAmount = 0;
            for (JsonObject t : ledger(fos)) {
                if (!"DR".equals(direction(t)) || !Api.text(dl, "EntityID", "").equals(Api.text(t, "EntityIDTo", ""))) {
                    continue;
                }
                double a = t.get("Amount").getAsDouble();
                String date = Api.text(t, "Date", "");
                count++;
                amount += a;
                if (date.length() >= 10 && date.substring(3, 10).equals(month)) {
                    mtd++;
                    mtdAmount += a;
                }
                if (date.startsWith(today)) {
                    ftd++;
                    ftdAmount += a;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("EntityIDFrom", Api.intOf(fos, "EntityID"));
            row.addProperty("EntityNameFrom", Api.text(fos, "EntityName", ""));
            row.addProperty("EntityIDTo", Api.intOf(dl, "EntityID"));
            row.addProperty("EntityNameTo", Api.text(dl, "EntityName", ""));
            row.addProperty("EntityToMobileNo", Api.text(dl, "RMN", ""));
            row.addProperty("UserIDTo", Api.text(dl, "EntityID", ""));
            row.addProperty("EntityFromCrBalance", total(fos));
            row.addProperty("EntityToCrBalance", total(dl));
            row.addProperty("TotalTranCount", count);
            row.addProperty("TotalTranAmount", amount);
            row.addProperty("MTDCount", mtd);
            row.addProperty("MTDActivationCount", 0);
            row.addProperty("MTDTranAmount", mtdAmount);
            row.addProperty("FTDCount", ftd);
            row.addProperty("FTDActivationCount", 0);
            row.addProperty("FTDTranAmount", ftdAmount);
            rows.add(row);
        }
        return okList(out, rows);
    }

    /** The service technicians tagged to an FOS, with their balance. */
    private JsonObject technicians(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject fos = dealer(Api.field(req, "EntityID"));
        if (fos == null) {
            return resultError(out, "Entity not found.");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject svt : tagged(fos)) {
            if (!"SVT".equalsIgnoreCase(Api.text(svt, "EntityType", ""))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("CompanyID", 1);
            row.addProperty("FOSID", Api.text(fos, "EntityID", ""));
            row.addProperty("FOSName", Api.text(fos, "EntityName", ""));
            row.addProperty("FOSMobileNo", Api.text(fos, "RMN", ""));
            row.addProperty("SVTID", Api.text(svt, "EntityID", ""));
            row.addProperty("SVTName", Api.text(svt, "EntityName", ""));
            row.addProperty("SVTMobileNo", Api.text(svt, "RMN", ""));
            row.addProperty("SVTEmail", Api.text(svt, "Email", ""));
            row.addProperty("SVTBalance", Api.money(total(svt)));
            rows.add(row);
        }
        if (rows.size() == 0) {
            return resultError(out, "No service technician is tagged with you.");
        }
        return okList(out, rows);
    }

    /**
     * Targets against achievements: the KPIs of the sub entity when one is named, else of the main entity.
     * The achievement of a month is the sum of the entity's ledger entries of the KPI's kind in that month.
     */
    private JsonObject targets(JsonObject req) {
        JsonObject out = new JsonObject();
        String subId = Api.field(req, "SubEntityID");
        JsonObject main = dealer(Api.field(req, "MainEntityID"));
        JsonObject entity = subId == null || subId.equals("0") || subId.isEmpty() || subId.equals("null") ? main : dealer(subId);
        if (main == null || entity == null) {
            out.addProperty("ResultType", 0);
            out.addProperty("ResultCode", 1);
            out.addProperty("ResultDesc", "Entity not found.");
            out.add("Result", new JsonArray());
            return out;
        }
        String search = Api.field(req, "MainSearchID");
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("kpiTargets")) {
            JsonObject kpi = e.getAsJsonObject();
            if (!Api.text(entity, "EntityID", "").equals(Api.text(kpi, "EntityID", ""))
                    || (search != null && !search.equals("0") && !search.equals(Api.text(kpi, "TargetVsAchievementWebID", "")))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("TargetVsAchievementID", Api.intOf(kpi, "TargetVsAchievementID"));
            row.addProperty("TargetVsAchievementWebID", Api.intOf(kpi, "TargetVsAchievementWebID"));
            row.addProperty("KPIName", Api.text(kpi, "KPIName", ""));
            row.addProperty("ReferenceMasterID", Api.intOf(entity, "RespectiveMasterID"));
            row.addProperty("EntityID", Api.intOf(main, "EntityID"));
            row.addProperty("EntityName", Api.text(main, "EntityName", ""));
            row.addProperty("TargetCM", Api.intOf(kpi, "TargetCM"));
            for (int back = 0; back < 3; back++) {
                row.addProperty(back == 0 ? "AchievementCM" : back == 1 ? "AchievementLM" : "AchievementL2LM",
                        achievement(entity, Api.text(kpi, "Measure", ""), back));
            }
            row.addProperty("MainEntityType", Api.text(main, "EntityType", ""));
            row.addProperty("MainEntityID", Api.intOf(main, "EntityID"));
            row.addProperty("SubEntityType", Api.text(entity, "EntityType", ""));
            row.addProperty("SubEntityID", Api.intOf(entity, "EntityID"));
            row.addProperty("SubEntityName", Api.text(entity, "EntityName", ""));
            rows.add(row);
        }
        out.addProperty("ResultType", 1);
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultDesc", rows.size() == 0 ? "No record found." : "Success");
        out.add("Result", rows);
        return out;
    }

    /** The benefit an entity earned per referral level: the installations its referrals logged and the amount. */
    private JsonObject referralBenefits(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject dealer = dealer(Api.field(req, "DealerID"));
        out.addProperty("ResultType", 1);
        out.addProperty("TokenType", "bearer");
        if (dealer == null) {
            out.addProperty("ResultCode", 1);
            out.addProperty("ResultDesc", "Dealer not found.");
            return out;
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("referralBenefits")) {
            if (Api.text(dealer, "EntityID", "").equals(Api.text(e.getAsJsonObject(), "EntityID", ""))) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.remove("EntityID");
                rows.add(row);
            }
        }
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultDesc", rows.size() == 0 ? "No referral benefit yet." : "Success");
        out.add("Result", rows);
        return out;
    }

    private double achievement(JsonObject entity, String measure, int monthsBack) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.MONTH, -monthsBack);
        String month = new SimpleDateFormat("MM/yyyy", Locale.ROOT).format(c.getTime());
        double sum = 0;
        for (JsonObject t : ledger(entity)) {
            String date = Api.text(t, "Date", "");
            if (measure.equals(Api.text(t, "Type", "")) && date.length() >= 10 && date.substring(3, 10).equals(month)) {
                sum += t.get("Amount").getAsDouble();
            }
        }
        return sum;
    }

    // ---- helpers ----

    JsonObject dealer(String id) {
        return id == null ? null : store.find("dealers", "EntityID", id);
    }

    /** The entities tagged to owner, in the order of the tag list. */
    List<JsonObject> tagged(JsonObject owner) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.list("entityTags")) {
            JsonObject tag = e.getAsJsonObject();
            if (Api.text(owner, "EntityID", "").equals(Api.text(tag, "EntityID", ""))) {
                JsonObject tagged = dealer(Api.text(tag, "TaggedEntityID", ""));
                if (tagged != null) {
                    list.add(tagged);
                }
            }
        }
        return list;
    }

    JsonObject tag(JsonObject owner, JsonObject tagged) {
        for (JsonElement e : store.list("entityTags")) {
            JsonObject tag = e.getAsJsonObject();
            if (Api.text(owner, "EntityID", "").equals(Api.text(tag, "EntityID", ""))
                    && Api.text(tagged, "EntityID", "").equals(Api.text(tag, "TaggedEntityID", ""))) {
                return tag;
            }
        }
        return null;
    }

    /** An entity as the app's DealerInfo reads it; the month's and today's counts are its secondary receipts. */
    JsonObject entityRow(JsonObject dealer) {
        JsonObject row = new JsonObject();
        row.addProperty("CompanyID", 1);
        row.addProperty("EntityID", Api.intOf(dealer, "EntityID"));
        row.addProperty("UserID", Api.text(dealer, "EntityID", ""));
        row.addProperty("EntityType", Api.text(dealer, "EntityType", ""));
        row.addProperty("EntityProfile", 0);
        row.addProperty("EntityName", Api.text(dealer, "EntityName", ""));
        row.addProperty("CompanyName", "");
        row.addProperty("RespectiveMasterID", Api.intOf(dealer, "RespectiveMasterID"));
        row.addProperty("MobileNoContact", Api.text(dealer, "RMN", ""));
        row.addProperty("MobileNoTransaction", Api.text(dealer, "RMN", ""));
        row.addProperty("Email", Api.text(dealer, "Email", ""));
        row.addProperty("Address", Api.text(dealer, "Address", ""));
        row.addProperty("PinCode", Api.text(dealer, "EntityPinCode", ""));
        row.addProperty("City", Api.text(dealer, "City", ""));
        row.addProperty("IsActive", Api.intOf(dealer, "IsActive"));
        row.addProperty("LastLogon", "");
        row.addProperty("BasicDetail", Api.text(dealer, "EntityID", "") + " - " + Api.text(dealer, "EntityName", ""));
        String today = Api.now("dd/MM/yyyy");
        String month = Api.now("MM/yyyy");
        int mtd = 0;
        int ftd = 0;
        long mtdAmount = 0;
        long ftdAmount = 0;
        for (JsonObject t : ledger(dealer)) {
            String date = Api.text(t, "Date", "");
            if ("Secondary".equals(Api.text(t, "Type", "")) && "CR".equals(direction(t)) && date.length() >= 10) {
                if (date.substring(3, 10).equals(month)) {
                    mtd++;
                    mtdAmount += Math.round(t.get("Amount").getAsDouble());
                }
                if (date.startsWith(today)) {
                    ftd++;
                    ftdAmount += Math.round(t.get("Amount").getAsDouble());
                }
            }
        }
        for (String f : new String[]{"LMTDCount", "LMTDAmount", "LMCount", "LMAmount"}) {
            row.addProperty(f, 0);
        }
        row.addProperty("MTDCount", mtd);
        row.addProperty("MTDAmount", mtdAmount);
        row.addProperty("FTDCount", ftd);
        row.addProperty("FTDAmount", ftdAmount);
        row.addProperty("EntityCurrentBalance", total(dealer));
        row.addProperty("NoSaleReasonID", 0);
        row.addProperty("EntityPerDayUTL", 0);
        row.addProperty("SuggestedSECAmount", 0);
        row.addProperty("VisitFlag", 0);
        row.addProperty("EntityBucket", "");
        return row;
    }

    static double total(JsonObject dealer) {
        double sum = 0;
        for (JsonElement w : dealer.getAsJsonArray("Wallets")) {
            sum += w.getAsJsonObject().get("Balance").getAsDouble();
        }
        return sum;
    }

    static JsonObject wallet(JsonObject dealer, int walletId) {
        for (JsonElement w : dealer.getAsJsonArray("Wallets")) {
            if (Api.intOf(w.getAsJsonObject(), "WalletID") == walletId) {
                return w.getAsJsonObject();
            }
        }
        return dealer.getAsJsonArray("Wallets").get(0).getAsJsonObject();
    }

    static String walletName(JsonObject dealer, int walletId) {
        return Api.text(wallet(dealer, walletId), "WalletName", "");
    }

    /** The first wallet that holds the amount, as the recharge takes it; null when none does. */
    static JsonObject payingWallet(JsonObject dealer, double amount) {
        for (JsonElement w : dealer.getAsJsonArray("Wallets")) {
            if (w.getAsJsonObject().get("Balance").getAsDouble() >= amount) {
                return w.getAsJsonObject();
            }
        }
        return null;
    }

    String newTransactionId() {
        return "TXN" + (100000 + store.next("transaction"));
    }

    /** Writes one side of a movement to the ledger. */
    void post(String txn, String type, JsonObject entity, JsonObject other, String direction, int walletId, double amount, String item) {
        JsonObject t = new JsonObject();
        t.addProperty("TransactionID", txn);
        t.addProperty("Type", type);
        t.addProperty("EntityID", Api.intOf(entity, "EntityID"));
        if (other != null) {
            t.addProperty("EntityIDTo", Api.intOf(other, "EntityID"));
        }
        t.addProperty("Direction", direction);
        t.addProperty("WalletID", walletId);
        t.addProperty("VCNO", item);
        t.addProperty("Amount", amount);
        t.addProperty("Date", Api.now(LEDGER_DATE));
        store.list("transactions").add(t);
    }

    /** The entity's ledger entries, oldest first (as they were written). */
    List<JsonObject> ledger(JsonObject entity) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.list("transactions")) {
            if (Api.text(entity, "EntityID", "").equals(Api.text(e.getAsJsonObject(), "EntityID", ""))) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort((a, b) -> {
            Date x = parse(Api.text(a, "Date", ""), LEDGER_DATE);
            Date y = parse(Api.text(b, "Date", ""), LEDGER_DATE);
            return x == null || y == null ? 0 : x.compareTo(y);
        });
        return list;
    }

    /** DR for money that left the entity, CR for money that came in (a Primary is a credit unless marked). */
    static String direction(JsonObject t) {
        return Api.text(t, "Direction", "Primary".equals(Api.text(t, "Type", "")) ? "CR" : "DR");
    }

    static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
            f.setLenient(false);
            return f.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    static JsonArray reverse(JsonArray rows) {
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** The EPRS answer: ErrorCode 0 and Result{ResponseCode, ResponseHeader, ResponseMessage, Data}. */
    static JsonObject ok(JsonObject out, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("ResponseCode", 0);
        result.addProperty("ResponseHeader", "Success");
        result.addProperty("ResponseMessage", "Success");
        result.addProperty("EPRSOTPList", "");
        result.add("Data", data);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("ResultType", 1);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", result);
        return out;
    }

    static JsonObject okList(JsonObject out, JsonArray rows) {
        return ok(out, rows);
    }

    /** The EPRS error answer: ErrorCode 1 with the message under both names the app's models read. */
    static JsonObject resultError(JsonObject out, String message) {
        out.addProperty("ErrorCode", 1);
        out.addProperty("ErrorMsg", message);
        out.addProperty("ResultType", 0);
        out.addProperty("ResultCode", 1);
        out.addProperty("ResultDesc", message);
        out.add("Result", JsonNull.INSTANCE);
        return out;
    }

    /** A minimal one-page PDF (Helvetica, one line of text per entry). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 10 Tf 40 800 Td 14 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
