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
        // a kitty transfer from My account: the same payment for a VC or a voucher
        api.route(r::kitty, "SubmitVoucherTransfer");
        // amount requests to the distributor, and their list
        api.route(r::amountRequest, "InsertEPRSRequest");
        api.route(r::amountRequests, "GetEPRSAmountRequestDetails");
        // a recharge made today to a wrong VC, moved to the right one
        api.route(r::reversibleRecharges, "GetEntityRechargeReversalList");
        api.route(r::vcToVc, "VCtoVCTransfer");
        // tagged entities and transfers
        api.route(r::taggedEntities, "GetTaggedEntityDetailById", "GetTaggedEntityIds");
        api.route(r::validateForTransfer, "ValidateEntityForTransfer");
        api.route(r::transfer, "InsertFocDealerTransaction");
        // lookups: dealer search, the sales hierarchy, the dealer's KPIs, a new mobile number
        api.route(r::dealersByAmount, "GetDealerDetailsByAmount");
        api.route(r::dealerByIdOrMobile, "GetDealerDetailsByIDMobile");
        api.route(r::hierarchy, "GetEntityHierarchyDetail");
        api.route(r::dealerKpi, "GetDlDashboardKpi");
        api.route(r::mobileUpdate, "InsertMobileUpdate");
        // offers and points
        api.route(r::winbackPoints, "GetFestivalOfferMTDYTD");
        api.route(r::cashBackOffers, "GetCashBackOfferList");
        api.route(r::ltrCounts, "GetLtrDetails");
        api.route(r::myVouchers, "GetEvoucherDetails");
        // bidding for leads
        api.route(r::bidConsent, "CheckBidUserConsentStatus");
        api.route(r::giveBidConsent, "UpdateUserConsentStatus");
        api.route(r::activeBid, "GetActiveBidConfiguration");
        api.route(r::placeBid, "InsertBidDetail");
        api.route(r::bidHistory, "GetUserBidDetail");
        api.route(r::decideWinner, "DecideWinner");
        api.route(r::winLeads, "GetWinLeads");
        // other tiles
        api.route(r::wobSummary, "GetWobDealerSummary");
        api.route(r::dcrCodes, "ListDcrVerificationCodes");
        // Melsano TV offers: the dealer's TV serial numbers with their offer, and an offer's packages
        api.route(r::tvSerialOffers, "GetTvSerialNoOfferDetails");
        api.route(r::tvOfferPackages, "GetTvOfferDetails");
        // reports
        api.route(r::transactionSummary, "GetTransactionSummaryByEntityID");
        api.route(r::offerSummary, "DashbordGetOfferSummaryDL");
        api.route(r::statement, "DownloadEntityDocument");
        api.route(r::fosSummary, "GetFOSSecondaryTranSummary");
        api.route(r::fosDetails, "GetFOSSecondaryTransactionDetails");
        api.route(r::technicians, "GetServiceTechnicianByFOSID");
        api.route(r::targets, "GetDishMagicSalesTargetAchievement");
        api.route(r::referralBenefits, "GetMlmReferralBenefit");
        // earn more: an offer's texts and the dealer's customers it targets; a disposition noted per customer
        api.route(r::earnMoreOffer, "GetOfferDetails");
        api.route(r::customerDisposition, "InsertCustomerDisposition");
        // dealer benefit: a connection off for over 180 days brought back by the dealer (its VC looked up by SearchedVCNo,
        // an OTP to the customer's new number by VCNO); other screens' requests go on to the handlers routed before
        java.util.function.Function<JsonObject, JsonObject> subscriberInfo = api.handler("GetSubscriberInfoDetails");
        api.route(req -> Api.field(req, "SearchedVCNo") != null ? r.benefitOffers(req) : subscriberInfo.apply(req),
                "GetSubscriberInfoDetails");
        java.util.function.Function<JsonObject, JsonObject> otp = api.handler("GenerateOTP");
        api.route(req -> Api.field(req, "VCNO") != null ? r.benefitOtp(req) : otp.apply(req), "GenerateOTP");
        api.route(r::benefitOtpCheck, "ValidateGeneratedOTP");
        api.route(r::pinCodeDetails, "GetPinCodeDetails_V1");
        api.route(r::dequarantine, "SubmitDequarantineRequest");
        // the dashboard banner's channel numbers (LCN) list, and the hotel Zing FTA connection request
        api.route(r::lcnChannels, "GetChannelListWithLCN");
        api.route(r::verifyInquiryToken, "VerifyInqToken");
        api.route(r::ftaRequest, "SubmitFtaRequest");
        // the MLM partner's gateway top-ups (HDFCTransactionDetailActivity)
        api.route(r::gatewayTopUps, "GetEntityInstantTransactionStatus");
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
     * balance), ItemType 1 a voucher of the "vouchers" list (its kitty payment noted on it); for a voucher, or a
     * box of the dealer's stock not yet installed, the dealer's kitty (InstallRoutes) goes up by the amount.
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
            JsonObject box = store.find("stock", "VCNo", itemNo);
            if (subscriber == null && (box == null || !Api.text(box, "EntityID", "").equals(Api.text(dealer, "EntityID", "")))) {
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
            subscriber.addProperty("LastRechargeDate", Api.now("yyyy-MM-dd'T'HH:mm:ss.SSS"));
        } else if (voucher != null) {
            voucher.addProperty("KittyPaid", amount);
            voucher.addProperty("KittyPaidBy", Api.intOf(dealer, "EntityID"));
        }
        if (subscriber == null) {
            // a box or voucher not yet installed: the money goes to the dealer's kitty, which pays its installation
            JsonObject kitty = store.find("kitty", "EntityID", Api.text(dealer, "EntityID", ""));
            if (kitty == null) {
                kitty = new JsonObject();
                kitty.addProperty("EntityID", Api.intOf(dealer, "EntityID"));
                kitty.addProperty("Balance", 0);
                store.list("kitty").add(kitty);
            }
            kitty.addProperty("Balance", Api.intOf(kitty, "Balance") + (int) Math.round(amount));
        }
        String txn = newTransactionId();
        post(txn, "Tertiary", dealer, null, "DR", Api.intOf(wallet, "WalletID"), amount, itemNo);
        JsonObject data = transferData(txn, req, dealer, null, amount, wallet);
        data.addProperty("ItemNo", itemNo);
        return ok(out, data);
    }

    /** A dealer asks the distributor for wallet money (at least 500); the request is kept as Pending. */
    private JsonObject amountRequest(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject dealer = dealer(Api.field(req, "EntityID"));
        double amount = Api.number(Api.field(req, "RequestAmount"));
        if (dealer == null) {
            return Api.error(out, "1|Entity not found.");
        }
        if (amount < 500) {
            return Api.error(out, "1|Amount should be at least 500.");
        }
        String formNo = "REQ" + (500000 + store.next("amountRequest"));
        JsonObject request = new JsonObject();
        request.addProperty("RequestFormNo", formNo);
        request.addProperty("EntityID", Api.intOf(dealer, "EntityID"));
        request.addProperty("Amount", amount);
        request.addProperty("RequestType", "Amount Request");
        request.addProperty("Source", "MA");
        request.addProperty("Status", 0);
        request.addProperty("CreatedOn", Api.now("yyyy-MM-dd'T'HH:mm:ssXXX"));
        store.list("amountRequests").add(request);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", "0|Your request " + formNo + " for Rs. " + Api.money(amount) + " is submitted.");
        return out;
    }

    /** The entity's amount requests, newest first. */
    private JsonObject amountRequests(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject dealer = dealer(Api.field(req, "EntityID"));
        if (dealer == null) {
            return resultError(out, "Entity not found.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("amountRequests")) {
            if (Api.text(dealer, "EntityID", "").equals(Api.text(e.getAsJsonObject(), "EntityID", ""))) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.remove("EntityID");
                rows.add(row);
            }
        }
        return okList(out, reverse(rows));
    }

    /** The entity's VC recharges of today that have not been moved yet, newest first. */
    private JsonObject reversibleRecharges(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject dealer = dealer(Api.field(req, "EntityId"));
        if (dealer == null) {
            return resultError(out, "Entity not found.");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject t : ledger(dealer)) {
            Date on = parse(Api.text(t, "Date", ""), LEDGER_DATE);
            if (!"Tertiary".equals(Api.text(t, "Type", "")) || Api.text(t, "VCNO", "").isEmpty() || t.has("MovedTo")
                    || on == null || !Api.now("dd/MM/yyyy").equals(new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(on))) {
                continue;
            }
            JsonObject subscriber = store.find("subscribers", "VCNO", Api.text(t, "VCNO", ""));
            JsonObject row = new JsonObject();
            row.addProperty("EntityType", Api.text(dealer, "EntityType", ""));
            row.addProperty("EntityID", Api.intOf(dealer, "EntityID"));
            row.addProperty("VoucherID", 0);
            row.addProperty("TransactionDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(on));
            row.addProperty("TransactionID", Api.text(t, "TransactionID", ""));
            row.addProperty("ItemNo", Api.text(t, "VCNO", ""));
            row.addProperty("TransactionAmount", t.get("Amount").getAsDouble());
            row.addProperty("EntityTypeTo", "SUB");
            row.addProperty("EntityIDTo", Api.text(t, "VCNO", ""));
            row.addProperty("EntitytoName", subscriber == null ? "" : Api.text(subscriber, "SubscriberName", ""));
            rows.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("ResponseCode", 200);
        result.addProperty("ResponseMessage", rows.size() == 0 ? "No recharge found for today." : "Success");
        result.add("Data", reverse(rows));
        out.addProperty("ErrorCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", result);
        return out;
    }

    /** Moves a recharge of today (TransactionNo, ExistingVC) to NewVC: the old VC's balance goes down, the new one's up. */
    private JsonObject vcToVc(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject data = new JsonObject();
        out.add("Data", data);
        JsonObject recharge = store.find("transactions", "TransactionID", Api.field(req, "TransactionNo"));
        String from = String.valueOf(Api.field(req, "ExistingVC"));
        String to = String.valueOf(Api.field(req, "NewVC"));
        JsonObject old = store.find("subscribers", "VCNO", from);
        JsonObject into = store.find("subscribers", "VCNO", to);
        String problem = recharge == null || !from.equals(Api.text(recharge, "VCNO", "")) ? "Invalid transaction no."
                : recharge.has("MovedTo") ? "This recharge is already transferred to VC " + Api.text(recharge, "MovedTo", "") + "."
                : into == null ? "Invalid VC No." : from.equals(to) ? "The new VC is the same as the existing VC." : null;
        if (problem != null) {
            out.addProperty("ErrorCode", 1);
            out.addProperty("ErrorMsg", problem);
            data.addProperty("ResponseMsg", problem);
            return out;
        }
        double amount = recharge.get("Amount").getAsDouble();
        if (old != null) {
            old.addProperty("SubsBalance", (old.has("SubsBalance") ? old.get("SubsBalance").getAsDouble() : 0) - amount);
        }
        into.addProperty("SubsBalance", (into.has("SubsBalance") ? into.get("SubsBalance").getAsDouble() : 0) + amount);
        into.addProperty("LastRechargeAmount", amount);
        into.addProperty("LastRechargeDate", Api.now("yyyy-MM-dd'T'HH:mm:ss.SSS"));
        recharge.addProperty("MovedTo", to);
        recharge.addProperty("Remarks", String.valueOf(Api.field(req, "ReversalRemarks")));
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        data.addProperty("JVFlag", 1);
        data.addProperty("JVAmount", (int) Math.round(amount));
        data.addProperty("OutStandingAmount", 0);
        data.addProperty("TransactionAmount", (int) Math.round(amount));
        data.addProperty("ResponseMsg", "Recharge " + Api.text(recharge, "TransactionID", "") + " moved from VC " + from + " to VC " + to + ".");
        return out;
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

    // ---- lookups ----

    /** The entities tagged to EntityIDFrom whose wallets together hold no more than SearchAmount. */
    private JsonObject dealersByAmount(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject owner = dealer(Api.field(req, "EntityIDFrom"));
        if (owner == null) {
            return resultError(out, "Entity not found.");
        }
        double limit = Api.number(Api.field(req, "SearchAmount"));
        JsonArray rows = new JsonArray();
        for (JsonObject tagged : tagged(owner)) {
            if (total(tagged) <= limit) {
                rows.add(searchRow(tagged));
            }
        }
        return okList(out, rows);
    }

    /** The entity tagged to EntityIDFrom whose id or mobile number is SearchMobileEntityID. */
    private JsonObject dealerByIdOrMobile(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject owner = dealer(Api.field(req, "EntityIDFrom"));
        String key = String.valueOf(Api.field(req, "SearchMobileEntityID")).trim();
        if (owner == null) {
            return resultError(out, "Entity not found.");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject tagged : tagged(owner)) {
            if (key.equals(Api.text(tagged, "EntityID", "")) || key.equals(Api.text(tagged, "RMN", ""))) {
                rows.add(searchRow(tagged));
            }
        }
        return okList(out, rows);
    }

    private JsonObject searchRow(JsonObject dealer) {
        JsonObject row = entityRow(dealer);
        row.addProperty("DealerName", Api.text(dealer, "EntityName", ""));
        row.addProperty("AccountBalance", total(dealer));
        JsonObject ds = above(dealer, "DS");
        JsonObject fos = above(dealer, "FOS");
        row.addProperty("DSID", ds == null ? 0 : Api.intOf(ds, "EntityID"));
        row.addProperty("DSName", ds == null ? "" : Api.text(ds, "EntityName", ""));
        row.addProperty("FOSID", fos == null ? 0 : Api.intOf(fos, "EntityID"));
        row.addProperty("FOSName", fos == null ? "" : Api.text(fos, "EntityName", ""));
        return row;
    }

    /** The first entity of that type that has this one tagged. */
    private JsonObject above(JsonObject entity, String type) {
        for (JsonElement e : store.list("entityTags")) {
            JsonObject tag = e.getAsJsonObject();
            JsonObject owner = dealer(Api.text(tag, "EntityID", ""));
            if (owner != null && type.equals(Api.text(owner, "EntityType", ""))
                    && Api.text(entity, "EntityID", "").equals(Api.text(tag, "TaggedEntityID", ""))) {
                return owner;
            }
        }
        return null;
    }

    /** Whom the entity reports to: its FOS and distributor from the tags, the distributor's managers from "salesHierarchy". */
    private JsonObject hierarchy(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject dealer = dealer(Api.field(req, "EntityID"));
        if (dealer == null) {
            return resultError(out, "Entity not found.");
        }
        JsonObject ds = "DS".equals(Api.text(dealer, "EntityType", "")) ? dealer : above(dealer, "DS");
        JsonObject fos = above(dealer, "FOS");
        JsonObject managers = ds == null ? null : store.find("salesHierarchy", "DSID", Api.text(ds, "EntityID", ""));
        JsonObject row = managers == null ? new JsonObject() : managers.deepCopy();
        row.addProperty("CompanyID", 1);
        row.addProperty("DSID", ds == null ? 0 : Api.intOf(ds, "EntityID"));
        row.addProperty("DSName", ds == null ? "" : Api.text(ds, "EntityName", ""));
        row.addProperty("DSMobileNo", ds == null ? "" : Api.text(ds, "RMN", ""));
        row.addProperty("FOSID", fos == null ? 0 : Api.intOf(fos, "EntityID"));
        row.addProperty("FOSName", fos == null ? "" : Api.text(fos, "EntityName", ""));
        row.addProperty("FOSMobileNo", fos == null ? "" : Api.text(fos, "RMN", ""));
        row.addProperty("DLName", Api.text(dealer, "EntityName", ""));
        row.addProperty("DLMobileNo", Api.text(dealer, "RMN", ""));
        JsonArray rows = new JsonArray();
        rows.add(row);
        return okList(out, rows);
    }

    /** The dealer's secondary receipts and tertiary sales this month, yesterday and today, from the ledger. */
    private JsonObject dealerKpi(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject dealer = dealer(Api.field(req, "EntityID"));
        if (dealer == null) {
            return resultError(out, "Entity not found.");
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, -1);
        String yesterday = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(c.getTime());
        String[][] periods = {{"MTD", Api.now("MM/yyyy")}, {"YSTD", yesterday}, {"FTD", Api.now("dd/MM/yyyy")}};
        JsonObject data = new JsonObject();
        data.addProperty("EntityType", Api.text(dealer, "EntityType", ""));
        data.addProperty("EntityID", Api.intOf(dealer, "EntityID"));
        data.addProperty("RespectiveMasterID", Api.intOf(dealer, "RespectiveMasterID"));
        for (String[] period : periods) {
            for (String kind : new String[]{"SEC", "UTL"}) {
                int count = 0;
                double amount = 0;
                for (JsonObject t : ledger(dealer)) {
                    String date = Api.text(t, "Date", "");
                    boolean in = period[1].length() == 7 ? date.length() >= 10 && date.substring(3, 10).equals(period[1]) : date.startsWith(period[1]);
                    boolean sec = "Secondary".equals(Api.text(t, "Type", "")) && "CR".equals(direction(t));
                    if (in && (kind.equals("SEC") ? sec : "Tertiary".equals(Api.text(t, "Type", "")))) {
                        count++;
                        amount += t.get("Amount").getAsDouble();
                    }
                }
                data.addProperty(period[0] + kind + "Count", count);
                data.addProperty(period[0] + kind + "Amt", Math.round(amount));
            }
        }
        return ok(out, data);
    }

    /** Stores a request to change the entity's mobile number; the number is checked and kept with the remarks. */
    private JsonObject mobileUpdate(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject dealer = dealer(Api.field(req, "EntityID"));
        String mobile = String.valueOf(Api.field(req, "NewMobileNo")).trim();
        if (dealer == null) {
            return Api.error(out, "Entity not found.");
        }
        if (!mobile.matches("[6-9][0-9]{9}")) {
            out.addProperty("ErrorCode", 1);
            out.addProperty("ErrorMsg", "Invalid mobile no.");
            out.addProperty("Result", "Please enter a valid mobile no.");
            return out;
        }
        if (mobile.equals(Api.text(dealer, "RMN", ""))) {
            out.addProperty("ErrorCode", 1);
            out.addProperty("ErrorMsg", "Same mobile no.");
            out.addProperty("Result", "The new mobile no. is the same as the registered one.");
            return out;
        }
        String old = Api.text(dealer, "RMN", "");
        dealer.addProperty("RMN", mobile);
        for (JsonElement e : store.list("users")) { // the login finds a user by its RMN
            JsonObject user = e.getAsJsonObject();
            if (Api.intOf(user, "EntityID") == Api.intOf(dealer, "EntityID") && old.equals(Api.text(user, "RMN", ""))) {
                user.addProperty("RMN", mobile);
            }
        }
        JsonObject change = new JsonObject();
        change.addProperty("EntityID", Api.intOf(dealer, "EntityID"));
        change.addProperty("OldMobileNo", old);
        change.addProperty("NewMobileNo", mobile);
        change.addProperty("Remarks", String.valueOf(Api.field(req, "Remarks")));
        change.addProperty("Date", Api.now(LEDGER_DATE));
        store.list("mobileUpdates").add(change);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", "Mobile no. updated from " + old + " to " + mobile + ".");
        return out;
    }

    // ---- offers and points ----

    /** The entity's festival (win-back) offer rows of "festivalOffers", month to date and year to date. */
    private JsonObject winbackPoints(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("festivalOffers")) {
            if (String.valueOf(Api.field(req, "EntityID")).equals(Api.text(e.getAsJsonObject(), "EntityID", ""))) {
                rows.add(e.deepCopy());
            }
        }
        return rows.size() == 0 ? resultError(out, "Details not available.") : okList(out, rows);
    }

    /** The dealer's inactive subscribers, whom a recharge wins back: the last package amount and the bonus points it earns (10%). */
    private JsonObject cashBackOffers(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject dealer = dealer(Api.field(req, "EntityID"));
        if (dealer == null) {
            return resultError(out, "Entity not found.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("subscribers")) {
            JsonObject sub = e.getAsJsonObject();
            if (Api.text(dealer, "EntityID", "").equals(Api.text(sub, "DealerID", "")) && Api.intOf(sub, "Status") != 1) {
                double amount = sub.has("LastRechargeAmount") ? sub.get("LastRechargeAmount").getAsDouble() : 0;
                JsonObject row = new JsonObject();
                row.addProperty("VCNumber", Api.text(sub, "VCNO", ""));
                row.addProperty("SMSID", Api.text(sub, "SMSID", ""));
                row.addProperty("SubscriberName", Api.text(sub, "SubscriberName", ""));
                row.addProperty("SubscriberMobileNo", Api.text(sub, "Mobileno", ""));
                row.addProperty("Pincode", Api.text(sub, "PinCode", ""));
                row.addProperty("PkgAmount", Api.money(amount));
                row.addProperty("Last_FTA_Date", Api.text(sub, "LastRechargeDate", ""));
                row.addProperty("BounsPoint", Api.money(Math.round(amount * 0.1)));
                rows.add(row);
            }
        }
        JsonObject result = new JsonObject();
        result.add("Data", rows);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ResultType", 1);
        out.addProperty("ResultDesc", rows.size() == 0 ? "Details not available." : "Success");
        out.add("Result", result);
        return out;
    }

    /** The user's entity's VC recharges (tertiary) this month and today. */
    private JsonObject ltrCounts(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject user = api.userOf(req);
        JsonObject dealer = user == null ? null : dealer(Api.text(user, "EntityID", ""));
        if (dealer == null) {
            return Api.error(out, "User not found.");
        }
        int mtd = 0;
        int ftd = 0;
        for (JsonObject t : ledger(dealer)) {
            String date = Api.text(t, "Date", "");
            if ("Tertiary".equals(Api.text(t, "Type", "")) && date.length() >= 10 && date.substring(3, 10).equals(Api.now("MM/yyyy"))) {
                mtd++;
                ftd += date.startsWith(Api.now("dd/MM/yyyy")) ? 1 : 0;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("BrandName", "Dish");
        row.addProperty("MTDCount", mtd);
        row.addProperty("FTDCount", ftd);
        JsonArray rows = new JsonArray();
        rows.add(row);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", rows);
        return out;
    }

    /** The free vouchers of the user's entity, with what a kitty payment put on each. */
    private JsonObject myVouchers(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject user = api.userOf(req);
        if (user == null) {
            return Api.error(out, "User not found.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("vouchers")) {
            JsonObject voucher = e.getAsJsonObject();
            if (Api.text(user, "EntityID", "").equals(Api.text(voucher, "EntityID", "")) && "Free".equals(Api.text(voucher, "Status", ""))) {
                JsonObject row = new JsonObject();
                row.addProperty("VoucherNo", Api.text(voucher, "VoucherNo", ""));
                row.addProperty("VoucherCode", Api.text(voucher, "VoucherCode", ""));
                row.addProperty("AvailableKitty", Api.money(Api.number(Api.text(voucher, "AvailableKitty", "0")) + Api.number(Api.text(voucher, "KittyPaid", "0"))));
                rows.add(row);
            }
        }
        out.addProperty("ErrorCode", rows.size() == 0 ? 1 : 0);
        out.addProperty("ErrorMsg", rows.size() == 0 ? "No voucher found." : "Success");
        out.add("Result", rows);
        return out;
    }

    // ---- bidding ----

    /** Result 1 when the user agreed that bids are paid from the wallet, else 0. */
    private JsonObject bidConsent(JsonObject req) {
        return bidAnswer(new JsonObject(), 0, "Success", new com.google.gson.JsonPrimitive(
                store.find("bidConsents", "UserID", Api.field(req, "userID")) == null ? 0 : 1));
    }

    private JsonObject giveBidConsent(JsonObject req) {
        if (dealer(Api.field(req, "userID")) == null) {
            return bidAnswer(new JsonObject(), 1, "Entity not found.", new com.google.gson.JsonPrimitive(0));
        }
        if (store.find("bidConsents", "UserID", Api.field(req, "userID")) == null) {
            JsonObject consent = new JsonObject();
            consent.addProperty("UserID", Api.field(req, "userID"));
            consent.addProperty("Date", Api.now(LEDGER_DATE));
            store.list("bidConsents").add(consent);
        }
        return bidAnswer(new JsonObject(), 0, "Consent updated.", new com.google.gson.JsonPrimitive(1));
    }

    /** The active bid of "bidConfigurations", open from StartHour to EndHour today in rounds of RoundMinutes, one after another. */
    private JsonObject activeBid(JsonObject req) {
        JsonObject bid = activeBidConfig();
        if (bid == null) {
            return bidAnswer(new JsonObject(), 1, "No bid is active today.", JsonNull.INSTANCE);
        }
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        day.set(java.util.Calendar.HOUR_OF_DAY, Api.intOf(bid, "StartHour"));
        long start = day.getTimeInMillis();
        day.set(java.util.Calendar.HOUR_OF_DAY, Api.intOf(bid, "EndHour"));
        long end = day.getTimeInMillis();
        JsonObject result = bid.deepCopy();
        result.addProperty("BidStartTime", start);
        result.addProperty("BidEndTime", end);
        result.addProperty("BidDuration", Api.intOf(bid, "RoundMinutes") * 60000);
        result.addProperty("RepeatAfter", Api.intOf(bid, "RoundMinutes") * 60000);
        result.addProperty("currentTimeStamp", String.valueOf(System.currentTimeMillis()));
        result.addProperty("BidDate", Api.now("yyyy-MM-dd"));
        int count = 0;
        for (JsonElement e : store.list("bids")) {
            count += Api.intOf(bid, "BidID") == Api.intOf(e.getAsJsonObject(), "BidID") ? 1 : 0;
        }
        result.addProperty("BidCount", count);
        result.addProperty("AvailableLeads", openLeads()); // the leads of "bidLeads" no round has won yet
        return bidAnswer(new JsonObject(), 0, "Success", result);
    }

    private JsonObject activeBidConfig() {
        for (JsonElement e : store.list("bidConfigurations")) {
            if (Api.intOf(e.getAsJsonObject(), "IsActive") == 1) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A bid for leads on the active bid: at least the minimum leads and price, and no more than the bidder's wallets hold. */
    private JsonObject placeBid(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject bid = activeBidConfig();
        JsonObject user = req.has("user") && req.get("user").isJsonObject() ? req.getAsJsonObject("user") : new JsonObject();
        JsonObject dealer = dealer(Api.text(user, "UserID", ""));
        int leads = Api.intOf(req, "LeadRequired");
        double price = Api.number(Api.field(req, "YourBidAmount"));
        String problem = bid == null || Api.intOf(bid, "BidID") != Api.intOf(req, "BidID") ? "This bid is closed."
                : dealer == null ? "Entity not found."
                : leads < Api.intOf(bid, "MinimumLead") ? "Lead should not be less than " + Api.intOf(bid, "MinimumLead") + "."
                : price < bid.get("AveragePrice").getAsDouble() ? "Bid should not be less than Rs. " + Api.money(bid.get("AveragePrice").getAsDouble()) + "."
                : total(dealer) < leads * price ? "Insufficient balance in your EPRS wallet." : null;
        if (problem != null) {
            return bidAnswer(out, 1, problem, JsonNull.INSTANCE);
        }
        JsonObject placed = new JsonObject();
        placed.addProperty("BidDetailId", 900000 + store.next("bid"));
        placed.addProperty("BidID", Api.intOf(bid, "BidID"));
        placed.addProperty("UserID", Api.intOf(dealer, "EntityID"));
        placed.addProperty("Leads", leads);
        placed.addProperty("Price", price);
        placed.addProperty("Total", leads * price);
        placed.addProperty("BidDate", Api.now("yyyy-MM-dd"));
        placed.addProperty("Round", round(bid));
        placed.addProperty("WonLeads", 0);
        store.list("bids").add(placed);
        return bidAnswer(out, 0, "Your bid of Rs. " + Api.money(price) + " for " + leads + " leads is placed.",
                new com.google.gson.JsonPrimitive(Api.intOf(placed, "BidDetailId")));
    }

    /** The number of the bid's round running now, counted from midnight. */
    private static long round(JsonObject bid) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        long minutes = c.get(java.util.Calendar.HOUR_OF_DAY) * 60L + c.get(java.util.Calendar.MINUTE);
        return minutes / Math.max(1, Api.intOf(bid, "RoundMinutes"));
    }

    /**
     * When a round ends: the user's last undecided bid wins if no other bid of its round offered more per lead.
     * The winner gets up to that many open leads of "bidLeads" and pays the bid's price for each lead it gets.
     */
    private JsonObject decideWinner(JsonObject req) {
        JsonObject mine = null;
        for (JsonElement e : store.list("bids")) {
            JsonObject placed = e.getAsJsonObject();
            if (Api.text(placed, "UserID", "").equals(Api.field(req, "userID")) && Api.text(placed, "BidID", "").equals(Api.field(req, "BidId"))
                    && !placed.has("Decided")) {
                mine = placed;
            }
        }
        if (mine == null) {
            return bidAnswer(new JsonObject(), 1, "No bid of yours is waiting for a result.", JsonNull.INSTANCE);
        }
        mine.addProperty("Decided", Api.now(LEDGER_DATE));
        mine.addProperty("DecidedAt", 900000 + store.next("bid")); // numbered as the bids are: a bid decided before mine was placed closed an earlier round
        for (JsonElement e : store.list("bids")) {
            JsonObject other = e.getAsJsonObject();
            boolean earlierRound = other.has("DecidedAt") && Api.intOf(other, "DecidedAt") < Api.intOf(mine, "BidDetailId");
            if (other != mine && !earlierRound && Api.intOf(other, "BidID") == Api.intOf(mine, "BidID") && Api.intOf(other, "Round") == Api.intOf(mine, "Round")
                    && other.get("Price").getAsDouble() > mine.get("Price").getAsDouble()) {
                return bidAnswer(new JsonObject(), 1, "A higher bid of Rs. " + Api.money(other.get("Price").getAsDouble()) + " won this round.", JsonNull.INSTANCE);
            }
        }
        JsonObject dealer = dealer(Api.text(mine, "UserID", ""));
        double total = Math.min(Api.intOf(mine, "Leads"), openLeads()) * mine.get("Price").getAsDouble(); // the leads won, at the bid's price
        JsonObject wallet = payingWallet(dealer, total);
        if (wallet == null) {
            return bidAnswer(new JsonObject(), 1, "Insufficient balance in your EPRS wallet.", JsonNull.INSTANCE);
        }
        wallet.addProperty("Balance", wallet.get("Balance").getAsDouble() - total);
        post(newTransactionId(), "Bidding", dealer, null, "DR", Api.intOf(wallet, "WalletID"), total, "");
        int won = 0;
        for (JsonElement e : store.list("bidLeads")) {
            JsonObject lead = e.getAsJsonObject();
            if (won < Api.intOf(mine, "Leads") && !lead.has("BidDetailID")) {
                lead.addProperty("BidDetailID", Api.intOf(mine, "BidDetailId"));
                won++;
            }
        }
        mine.addProperty("WonLeads", won);
        JsonObject result = new JsonObject();
        result.addProperty("BidID", Api.intOf(mine, "BidID"));
        result.addProperty("BidDetailID", Api.intOf(mine, "BidDetailId"));
        result.addProperty("LeadRequired", Api.intOf(mine, "Leads"));
        result.addProperty("WinnerId", Api.intOf(dealer, "EntityID"));
        result.addProperty("TotalAmount", total);
        return bidAnswer(new JsonObject(), 0, "You won " + won + " leads for Rs. " + Api.money(total) + ".", result);
    }

    private int openLeads() {
        int open = 0;
        for (JsonElement e : store.list("bidLeads")) {
            open += e.getAsJsonObject().has("BidDetailID") ? 0 : 1;
        }
        return open;
    }

    /** The leads a winning bid got. */
    private JsonObject winLeads(JsonObject req) {
        JsonObject placed = store.find("bids", "BidDetailId", Api.field(req, "BidDetailid"));
        if (placed == null || !Api.text(placed, "UserID", "").equals(Api.field(req, "WinningEntityId"))) {
            return bidAnswer(new JsonObject(), 1, "No leads found.", JsonNull.INSTANCE);
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("bidLeads")) {
            JsonObject lead = e.getAsJsonObject();
            if (Api.text(placed, "BidDetailId", "").equals(Api.text(lead, "BidDetailID", ""))) {
                JsonObject row = lead.deepCopy();
                row.addProperty("BidID", Api.intOf(placed, "BidID"));
                row.addProperty("LeadRequired", Api.intOf(placed, "Leads"));
                row.addProperty("WinnerId", Api.intOf(placed, "UserID"));
                row.addProperty("YourBidAmount", placed.get("Price").getAsDouble());
                row.addProperty("TotalAmount", placed.get("Total").getAsDouble());
                rows.add(row);
            }
        }
        return bidAnswer(new JsonObject(), rows.size() == 0 ? 1 : 0, rows.size() == 0 ? "No leads found." : "Success", rows);
    }

    /** The user's bids placed from fdate to tdate (yyyy-MM-dd...), newest first. */
    private JsonObject bidHistory(JsonObject req) {
        String from = String.valueOf(Api.field(req, "fdate"));
        String to = String.valueOf(Api.field(req, "tdate"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("bids")) {
            JsonObject placed = e.getAsJsonObject();
            String date = Api.text(placed, "BidDate", "");
            if (Api.text(placed, "UserID", "").equals(Api.field(req, "userid"))
                    && date.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0 && date.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0) {
                JsonObject row = new JsonObject();
                row.addProperty("BidID", Api.intOf(placed, "BidID"));
                row.addProperty("BidDetailId", Api.intOf(placed, "BidDetailId"));
                row.addProperty("BidDate", date);
                row.addProperty("Duration", Api.intOf(placed, "Leads"));
                row.addProperty("MinimumLeadAmount", placed.get("Price").getAsDouble());
                row.addProperty("MaxPrice", placed.get("Total").getAsDouble());
                row.addProperty("TotalWinLeads", Api.intOf(placed, "WonLeads"));
                rows.add(row);
            }
        }
        return bidAnswer(new JsonObject(), 0, rows.size() == 0 ? "No record found." : "Success", reverse(rows));
    }

    private static JsonObject bidAnswer(JsonObject out, int code, String message, JsonElement result) {
        out.addProperty("ErrorCode", code);
        out.addProperty("ErrorMsg", message);
        out.add("Result", result);
        return out;
    }

    // ---- other tiles ----

    /** The TV serial numbers of "tvSerialOffers" sold through the entity (the request's EntityID, else the ENTITYID header). */
    private JsonObject tvSerialOffers(JsonObject req) {
        JsonObject out = new JsonObject();
        String entity = Api.field(req, "EntityID");
        if (entity == null || entity.isEmpty()) {
            entity = Api.field(req, "@header:ENTITYID");
        }
        if (dealer(entity) == null) {
            return Api.error(out, "Entity not found.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("tvSerialOffers")) {
            JsonObject offer = e.getAsJsonObject();
            if (entity.equals(Api.text(offer, "EntityID", ""))) {
                JsonObject row = new JsonObject();
                for (String f : new String[] {"Id", "OfferID", "OfferName", "SerialNo"}) {
                    row.addProperty(f, Api.text(offer, f, ""));
                }
                rows.add(row);
            }
        }
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Data", rows);
        return out;
    }

    /**
     * The packages of the offer on a TV serial number. The screen passes the serial number and the offer id
     * (in the request's OfferID and OfferName fields, in that order); the serial of "tvSerialOffers" is
     * matched on either, and its offer's packages of "tvOfferPackages" answered.
     */
    private JsonObject tvOfferPackages(JsonObject req) {
        JsonObject out = new JsonObject();
        List<String> given = new ArrayList<>();
        for (String f : new String[] {"SerialNo", "OfferID", "OfferName"}) {
            if (Api.field(req, f) != null) {
                given.add(Api.field(req, f));
            }
        }
        JsonObject serial = null;
        for (JsonElement e : store.list("tvSerialOffers")) {
            if (given.contains(Api.text(e.getAsJsonObject(), "SerialNo", ""))) {
                serial = e.getAsJsonObject();
            }
        }
        if (serial == null) {
            return Api.error(out, "TV serial number not found.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("tvOfferPackages")) {
            JsonObject pack = e.getAsJsonObject();
            if (Api.text(serial, "OfferID", "").equals(Api.text(pack, "OfferID", ""))) {
                JsonObject row = pack.deepCopy();
                row.remove("OfferID");
                row.addProperty("OfferName", Api.text(serial, "OfferName", ""));
                rows.add(row);
            }
        }
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Data", rows);
        return out;
    }

    /** The dealer's warranty-on-box activations of "wobActivations" by month: done, passed, failed, pending, and Rs. 100 penalty per failure. */
    private JsonObject wobSummary(JsonObject req) {
        JsonObject out = new JsonObject();
        java.util.Map<String, int[]> months = new java.util.LinkedHashMap<>();
        for (JsonElement e : store.list("wobActivations")) {
            JsonObject wob = e.getAsJsonObject();
            if (Api.text(wob, "DealerID", "").equals(Api.field(req, "DealerId"))) {
                int[] counts = months.computeIfAbsent(Api.text(wob, "Month", ""), m -> new int[4]);
                String status = Api.text(wob, "Status", "");
                counts[0]++;
                counts["Pass".equals(status) ? 1 : "Fail".equals(status) ? 2 : 3]++;
            }
        }
        JsonArray rows = new JsonArray();
        for (java.util.Map.Entry<String, int[]> month : months.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("WobMonth", month.getKey());
            row.addProperty("WobActivationDone", month.getValue()[0]);
            row.addProperty("WobPassCount", month.getValue()[1]);
            row.addProperty("WobFailCount", month.getValue()[2]);
            row.addProperty("WobPendingCount", month.getValue()[3]);
            row.addProperty("WobPenaltyamount", 100 * month.getValue()[2]);
            rows.add(row);
        }
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultType", 1);
        out.addProperty("ResultDesc", rows.size() == 0 ? "No data found." : "Success");
        out.add("Result", rows);
        return out;
    }

    /** The visit verification codes given for the entity (a DST's visit) that are still valid, newest first. */
    private JsonObject dcrCodes(JsonObject req) {
        JsonObject out = new JsonObject();
        if (dealer(Api.field(req, "EntityID")) == null) {
            return Api.error(out, "Entity not found.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("dcrVerificationCodes")) {
            JsonObject code = e.getAsJsonObject();
            Date until = parse(Api.text(code, "ValidatUpto", ""), "MM/dd/yy HH:mm:ss");
            if (Api.text(code, "EntityID", "").equals(Api.field(req, "EntityID")) && until != null && until.after(new Date())) {
                JsonObject row = code.deepCopy();
                row.remove("EntityID");
                rows.add(row);
            }
        }
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", reverse(rows));
        return out;
    }

    // ---- the banner's channel numbers and the hotel Zing FTA request ----

    /**
     * The channels whose numbers changed after LastModifyDate (a date as the app's Gson writes it; one it can't read
     * asks for all): on the first load the active ones, later an inactive one too, so that the app drops it from its cache.
     */
    private JsonObject lcnChannels(JsonObject req) {
        Date since = null;
        try {
            since = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.DEFAULT, java.text.DateFormat.DEFAULT, Locale.US)
                    .parse(String.valueOf(Api.field(req, "LastModifyDate")));
        } catch (ParseException e) {
            // the whole list
        }
        boolean first = since == null || since.before(parse("2000-01-01", "yyyy-MM-dd")); // the app's first load asks since 1900
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("lcnChannels")) {
            JsonObject channel = e.getAsJsonObject();
            Date modified = parse(Api.text(channel, "ModifiedOn", ""), "yyyy-MM-dd'T'HH:mm:ss");
            if (first ? Api.intOf(channel, "isActive") == 1 : modified != null && modified.after(since)) {
                JsonObject row = channel.deepCopy();
                row.remove("ModifiedOn");
                rows.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", rows);
        return out;
    }

    /** A hotel's inquiry token, for the agent code the app holds (sent as UserType), while no FTA request was made on it. */
    private JsonObject verifyInquiryToken(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject inquiry = store.find("hotelInquiries", "InquiryTokenNo", String.valueOf(Api.field(req, "InquiryTokenNo")).trim());
        if (inquiry == null || !Api.text(inquiry, "AgentCode", "").equals(Api.field(req, "UserType"))) {
            return Api.error(out, "Invalid inquiry token no.");
        }
        if (inquiry.has("FtaRequestNo")) {
            return Api.error(out, "An FTA request is already submitted for this inquiry token.");
        }
        JsonObject result = inquiry.deepCopy();
        result.remove("AgentCode");
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", result);
        return out;
    }

    /** The FTA connection request for a verified hotel: a VC eligible for Zing FTA whose STB ends in the given digits. */
    private JsonObject ftaRequest(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject inquiry = store.find("hotelInquiries", "InquiryTokenNo", Api.field(req, "InquiryToken"));
        if (inquiry == null || !Api.text(inquiry, "AgentCode", "").equals(Api.field(req, "AgentCode")) || inquiry.has("FtaRequestNo")) {
            return Api.error(out, "Invalid inquiry token no.");
        }
        JsonObject subscriber = store.find("subscribers", "VCNO", String.valueOf(Api.field(req, "VCNo")).trim());
        if (subscriber == null || !Api.text(subscriber, "STBNO", "").endsWith(String.valueOf(Api.field(req, "STBLastDigits")))) {
            return Api.error(out, "VC No. and STB No. do not match.");
        }
        if (Api.intOf(subscriber, "IsEligibleZingFTA") != 1) {
            return Api.error(out, "VC No. " + Api.text(subscriber, "VCNO", "") + " is not eligible for Zing FTA.");
        }
        String number = "FTA" + (290000 + store.next("ftaRequest"));
        JsonObject request = req.deepCopy();
        request.addProperty("FtaRequestNo", number);
        request.addProperty("Date", Api.now(LEDGER_DATE));
        store.list("ftaRequests").add(request);
        inquiry.addProperty("FtaRequestNo", number);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", "FTA request " + number + " submitted for " + Api.text(inquiry, "UserName", "") + " ("
                + Api.field(req, "NoOfCalApprovedCon") + " connections).");
        return out;
    }

    /** The entity's wallet top-ups through the payment gateway ("walletPayments"), newest first, with the status each came to. */
    private JsonObject gatewayTopUps(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject dealer = dealer(Api.field(req, "EntityID"));
        if (dealer == null || !Api.text(dealer, "EntityType", "").equalsIgnoreCase(Api.field(req, "EntityType"))) {
            return resultError(out, "Entity not found.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("walletPayments")) {
            JsonObject order = e.getAsJsonObject();
            if (!Api.text(order, "EntityID", "").equals(Api.text(dealer, "EntityID", ""))) {
                continue;
            }
            String status = Api.text(order, "Status", "");
            boolean paid = "Committed".equals(status);
            Date date = parse(Api.text(order, "Date", ""), LEDGER_DATE);
            JsonObject row = new JsonObject();
            row.addProperty("amount", order.get("Amount").getAsDouble());
            row.addProperty("companyId", 1);
            String created = date == null ? "" : new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ROOT).format(date);
            row.addProperty("createdOn", created);
            row.addProperty("entityId", Api.intOf(dealer, "EntityID"));
            row.addProperty("entityType", Api.text(dealer, "EntityType", ""));
            row.addProperty("process", Api.text(order, "Process", ""));
            row.addProperty("source", "MT");
            row.addProperty("tranRefNo", Api.text(order, "RechargeFormNo", ""));
            row.addProperty("tranStatus", paid ? "Success" : "Initiated".equals(status) ? "Pending" : status);
            row.addProperty("transferAmount", paid ? order.get("Amount").getAsDouble() : 0);
            row.addProperty("transferRefNo", paid ? Api.text(order, "VendorTranRefNo", "") : "");
            row.addProperty("transferDate", paid ? created : "");
            row.addProperty("vendorName", "CASHFREE");
            row.addProperty("vendorTranRefNo", Api.text(order, "VendorTranRefNo", ""));
            rows.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("responseCode", 200);
        result.addProperty("responseMessage", "Success");
        result.add("data", reverse(rows));
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultType", 1);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", result);
        return out;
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

    // ---- earn more, dealer benefit, pin codes and dequarantine ----

    /**
     * An Earn more offer (OfferCode: the offer id of the Remote Config list) for the dealer: its texts in DataHeader,
     * the dealer's customers it targets in DataBody, the dispositions to choose from in DataRow (ResponseCode "200";
     * an offer unknown or not the dealer's has an empty DataHeader).
     */
    private JsonObject earnMoreOffer(JsonObject req) {
        JsonObject dealer = dealer(Api.field(req, "EntityId"));
        JsonObject offer = store.find("earnMoreOffers", "OfferID", Api.field(req, "OfferCode"));
        JsonArray header = new JsonArray();
        JsonArray body = new JsonArray();
        if (dealer != null && offer != null) {
            JsonObject h = offer.deepCopy();
            h.addProperty("EntityID", Api.text(dealer, "EntityID", ""));
            h.addProperty("EntityType", Api.text(dealer, "EntityType", ""));
            header.add(h);
            for (JsonElement e : store.list("earnMoreCustomers")) {
                JsonObject c = e.getAsJsonObject();
                if (Api.text(c, "OfferID", "").equals(Api.text(offer, "OfferID", ""))
                        && Api.text(c, "EntityID", "").equals(Api.text(dealer, "EntityID", ""))) {
                    body.add(c.deepCopy());
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("ResponseCode", "200");
        result.addProperty("ResponseMessage", header.size() == 0 ? "No offer details found." : "Success");
        result.add("DataHeader", header);
        result.add("DataBody", body);
        result.add("DataRow", store.list("earnMoreDispositions").deepCopy());
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.addProperty("ResultType", 1);
        out.add("Result", result);
        return out;
    }

    /** Notes each chosen disposition on the dealer's customer row (the request is the list of them). */
    private JsonObject customerDisposition(JsonObject req) {
        JsonArray items = req.has("@items") ? req.getAsJsonArray("@items") : new JsonArray();
        int saved = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject customer = store.find("earnMoreCustomers", "CustomerDetailID", Api.field(item, "CustomerDetailID"));
            JsonObject disposition = store.find("earnMoreDispositions", "DispositionID", Api.field(item, "DispositionID"));
            if (customer != null && disposition != null && Api.text(customer, "EntityID", "").equals(Api.field(item, "EntityId"))) {
                customer.addProperty("DispositionID", Api.text(disposition, "DispositionID", ""));
                customer.addProperty("DispositionDesc", Api.text(disposition, "DispositionDesc", ""));
                saved++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("ResponseCode", saved > 0 && saved == items.size() ? "200" : "201");
        result.addProperty("ResponseMessage", saved + " disposition(s) saved.");
        result.addProperty("Data", String.valueOf(saved));
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.addProperty("ResultType", 1);
        out.add("Result", result);
        return out;
    }

    /** A subscriber switched off for more than 180 days (DeactivatedOn, dd/MM/yyyy) may be brought back by a dealer. */
    private boolean lapsed(JsonObject sub) {
        try {
            Date off = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).parse(Api.text(sub, "DeactivatedOn", ""));
            return !"Active".equals(Api.text(sub, "StatusName", "")) && System.currentTimeMillis() - off.getTime() > 180L * 24 * 3600 * 1000;
        } catch (ParseException e) {
            return false;
        }
    }

    /** The VC's customer, the benefits of bringing it back and whether it may be (Response180Offers). */
    private JsonObject benefitOffers(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject sub = store.find("subscribers", "VCNO", Api.field(req, "SearchedVCNo"));
        if (sub == null) {
            out.addProperty("ErrorCode", 1);
            out.addProperty("ErrorMsg", "Invalid VC No.");
            return out;
        }
        JsonObject info = new JsonObject();
        for (String f : new String[]{"Address1", "Address2", "Address3", "SubscriberName", "City"}) {
            info.addProperty(f.equals("City") ? "CityName" : f, Api.text(sub, f, ""));
        }
        info.addProperty("Email", Api.text(sub, "Email", ""));
        info.addProperty("RMNMobilNo", Api.text(sub, "Mobileno", ""));
        info.addProperty("SMSID", Api.text(sub, "SMSID", ""));
        info.addProperty("VCNo", Api.text(sub, "VCNO", ""));
        info.addProperty("STBNo", Api.text(sub, "STBNO", ""));
        info.addProperty("StateName", Api.text(sub, "State", ""));
        info.addProperty("PinCode", Api.text(sub, "PinCode", ""));
        JsonObject offer = store.root().getAsJsonObject("dealerBenefitOffer");
        JsonObject result = new JsonObject();
        result.addProperty("eligibility", lapsed(sub) ? 1 : 0);
        result.add("CustomerInfo", info);
        result.addProperty("CustomerBenefits", Api.text(offer, "CustomerBenefits", ""));
        result.addProperty("DealerBenefits", Api.text(offer, "DealerBenefits", ""));
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", result);
        return out;
    }

    /** Sends an OTP to the customer's (new) mobile number for a lapsed VC (GenerateOTP's Result, ErrCode 0 when sent). */
    private JsonObject benefitOtp(JsonObject req) {
        JsonObject out = new JsonObject();
        String mobile = String.valueOf(Api.field(req, "MobileNo")).trim();
        JsonObject sub = store.find("subscribers", "VCNO", Api.field(req, "VCNO"));
        boolean sendable = sub != null && mobile.matches("[6-9][0-9]{9}");
        if (sendable) {
            api.sendOtp(mobile);
        }
        out.addProperty("ErrCode", sendable ? 0 : 1);
        out.addProperty("ErrDesc", sendable ? "OTP sent to " + mobile + "." : sub == null ? "Invalid VC No." : "Invalid mobile number.");
        out.addProperty("RMN", mobile);
        out.addProperty("SMSID", sub == null ? 0 : Api.intOf(sub, "SMSID"));
        return out;
    }

    /** Checks the OTP of the number; a right one gives the least recharge that brings the connection back. */
    private JsonObject benefitOtpCheck(JsonObject req) {
        JsonObject out = new JsonObject();
        boolean right = api.checkOtp(Api.field(req, "consIdentifier"), Api.field(req, "OTP"));
        out.addProperty("Result", right);
        out.addProperty("MinimumRechargeAmount", right ? Api.text(store.root().getAsJsonObject("dealerBenefitOffer"), "MinimumRechargeAmount", "") : "");
        return out;
    }

    /** A pin code's state, city and localities (the dealer-benefit customer form). */
    private JsonObject pinCodeDetails(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject place = store.find("pinCodes", "Pincode", Api.field(req, "PinCode"));
        out.addProperty("ResultCode", place == null ? 1 : 0);
        out.addProperty("ResultType", place == null ? 0 : 1);
        out.addProperty("ResultDesc", place == null ? "No details found for pin code " + Api.field(req, "PinCode") + "." : "Success");
        if (place == null) {
            out.add("Result", JsonNull.INSTANCE);
            return out;
        }
        JsonObject city = new JsonObject();
        city.addProperty("CityID", Api.intOf(place, "CityNameRowId"));
        city.addProperty("CityName", Api.text(place, "CityName", ""));
        JsonObject state = new JsonObject();
        state.addProperty("StateID", Api.intOf(place, "StateNameRowId"));
        state.addProperty("StateName", Api.text(place, "StateName", ""));
        JsonArray localities = new JsonArray();
        for (JsonElement e : place.getAsJsonArray("Localities")) {
            JsonObject l = new JsonObject();
            l.addProperty("LocalityID", Api.text(e.getAsJsonObject(), "LocalityId", ""));
            l.addProperty("LocalityName", Api.text(e.getAsJsonObject(), "LocalityName", ""));
            localities.add(l);
        }
        JsonObject result = new JsonObject();
        result.addProperty("PinCode", Api.text(place, "Pincode", ""));
        result.addProperty("PinCodeID", Api.intOf(place, "PinCodeRowId"));
        result.add("City", city);
        result.add("State", state);
        result.add("Localities", localities);
        out.add("Result", result);
        return out;
    }

    /** Stores the dealer's request to bring a lapsed VC back with the customer's details; one pending request a VC. */
    private JsonObject dequarantine(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject sub = store.find("subscribers", "VCNO", Api.field(req, "VCNo"));
        JsonObject dealer = dealer(Api.field(req, "DealerID"));
        JsonObject offer = store.root().getAsJsonObject("dealerBenefitOffer");
        String refused = sub == null || !lapsed(sub) ? "This VC is not eligible for this process"
                : dealer == null ? "Invalid dealer."
                : store.find("dequarantineRequests", "VCNo", Api.field(req, "VCNo")) != null
                ? "A request for VC " + Api.field(req, "VCNo") + " is already pending."
                : Api.number(Api.field(req, "RechargeAmount")) < Api.number(Api.text(offer, "MinimumRechargeAmount", "0"))
                ? "Recharge amount should be at least Rs. " + Api.text(offer, "MinimumRechargeAmount", "0") + "." : null;
        if (refused != null) {
            out.addProperty("ErrorCode", 1);
            out.addProperty("ErrorMsg", refused);
            return out;
        }
        String no = "DQ" + (800000 + store.next("dequarantine"));
        JsonObject request = new JsonObject();
        request.addProperty("RequestNo", no);
        for (String f : new String[]{"VCNo", "SMSID", "SubscriberName", "MobileNo", "EMailId", "Address1", "Address2", "Address3",
                "Pincode", "StateId", "CityId", "LocalityId", "RechargeAmount", "RechargeStatus"}) {
            request.addProperty(f, String.valueOf(Api.field(req, f)));
        }
        request.addProperty("DealerID", Api.intOf(dealer, "EntityID"));
        request.addProperty("Date", Api.now(LEDGER_DATE));
        store.list("dequarantineRequests").add(request);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Your request " + no + " for VC " + Api.field(req, "VCNo") + " is submitted.");
        return out;
    }
}
