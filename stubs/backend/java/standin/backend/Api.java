package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * The stand-in's endpoints. A call is routed by the last segment of its path (or its SOAP action),
 * compared without case and without '_' or '-', so api/TradeApp/GetSubscriberInfo_V2 and a path
 * written getSubscriberInfoV2 reach the same handler. Each handler reads the request's fields
 * (names compared without case) and answers with the fields the app's response models read.
 */
final class Api {

    private final Store store;
    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Api(Store store) {
        this.store = store;
        // start and login path
        route(this::forceMigrate, "ForceMigrateTradeApp");
        route(this::sendLoginOtp, "GetEntityOTPbyRMNV1", "GetEntityOTPbyRMN");
        route(this::validateLoginOtp, "ValidateEntityByOTPRMNV2", "ValidateEntityByOTPRMN");
        route(this::entityStatus, "GetEntityStatusByEntityId", "GetEntityStatusByEntID");
        route(this::appData, "GetAppData", "GetAppConfig");
        route(this::currentTimeVersion, "GetCurrentTimeVersion");
        route(this::mobileDeviceStatus, "GetMobileDeviceStatus", "GetMobileDeviceStatusV2");
        route(this::alternateCompDealerStatus, "GetAlternetCompDealerStatus");
        route(this::logDevice, "LogUserDeviceDetails", "SaveUserDeviceDetails");
        route(this::saveCoordinates, "SaveUserCoordinates");
        route(this::surveyQuestions, "GetSurveyEntityQuestionnaireDetails");
        route(this::surveyAnswer, "InsertSurveyEntityQuestionnaireAnswer");
        // frequent jobs
        route(this::subscriberInfo, "GetSubscriberInfoV2", "GetSubscriberInfoDetails");
        route(this::accountBalance, "GetEntityAccountBalance");
        route(this::recharge, "SubmitRechagreRequest", "SubmitRechargeRequest");
        route(this::packChange, "SubmitPackgeChangeRequest", "SubmitPackageChangeRequest");
        route(this::complaint, "GenerateComplaint", "RegisterComplaint_New");
        route(this::nonContactable, "CheckNonContactableSubsByVcNo");
        // each area of the app's jobs routes its own calls
        DashboardRoutes.register(this);
        SearchRoutes.register(this);
        RechargeRoutes.register(this);
        PackRoutes.register(this);
        AddonRoutes.register(this);
        OttRoutes.register(this);
        InstallRoutes.register(this);
        UserRoutes.register(this);
        NotificationRoutes.register(this);
        AccountRoutes.register(this);
        PackRoutes.wrapWatchoPlan(this);
    }

    Store store() {
        return store;
    }

    synchronized String pendingOtp(String rmn) {
        return rmn == null ? null : otps.get(rmn.trim());
    }

    /** Makes a new OTP for a mobile number (logged on stderr, read by tests through Backend.lastOtp). */
    synchronized String sendOtp(String rmn) {
        String otp = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        otps.put(rmn.trim(), otp);
        Backend.log("OTP for " + rmn.trim() + ": " + otp);
        return otp;
    }

    /** True when otp is the one pending for the number; a matching OTP is used up. */
    synchronized boolean checkOtp(String rmn, String otp) {
        String expected = rmn == null ? null : otps.get(rmn.trim());
        if (expected == null || otp == null || !expected.equals(otp.trim())) {
            return false;
        }
        otps.remove(rmn.trim());
        return true;
    }

    /** The answer for a call, or null when the stand-in does not serve it. */
    JsonObject handle(String name, JsonObject request) {
        Function<JsonObject, JsonObject> handler = routes.get(key(name));
        if (handler == null) {
            return null;
        }
        synchronized (store) {
            return handler.apply(request);
        }
    }

    /** The handler routed for a name so far (an area may hand a call on to it), or null. */
    Function<JsonObject, JsonObject> handler(String name) {
        return routes.get(key(name));
    }

    boolean serves(String name) {
        return routes.containsKey(key(name));
    }

    void route(Function<JsonObject, JsonObject> handler, String... names) {
        for (String n : names) {
            routes.put(key(n), handler);
        }
    }

    private static String key(String name) {
        return name == null ? "" : name.replaceAll("[^A-Za-z0-9]", "").toLowerCase(Locale.ROOT);
    }

    // ---- start and login path ----

    private JsonObject forceMigrate(JsonObject req) {
        JsonObject user = store.find("users", "RMN", field(req, "mobileNo"));
        JsonObject out = new JsonObject();
        if (user == null) {
            out.addProperty("ErrorCode", 1);
            out.addProperty("ResultDesc", "Mobile number is not registered.");
            out.addProperty("ResultType", 0);
            out.add("Result", JsonNull.INSTANCE);
            return out;
        }
        JsonObject data = new JsonObject();
        data.addProperty("flexi", text(user, "Flexi", "0"));
        data.addProperty("isNeedToForce", text(user, "NeedToForce", "0"));
        JsonObject result = new JsonObject();
        result.add("data", data);
        result.addProperty("responseCode", "0");
        result.addProperty("responseHeader", "Success");
        result.addProperty("responseMessage", "Success");
        out.addProperty("ErrorCode", 0);
        out.add("Result", result);
        out.addProperty("ResultDesc", "Success");
        out.addProperty("ResultType", 1);
        return out;
    }

    private JsonObject sendLoginOtp(JsonObject req) {
        String rmn = field(req, "RMN");
        JsonObject user = store.find("users", "RMN", rmn);
        JsonObject dealer = user == null ? null : store.find("dealers", "EntityID", text(user, "EntityID", null));
        JsonObject out = new JsonObject();
        if (user == null || dealer == null) {
            out.addProperty("ErrorCode", 1);
            out.addProperty("ResultDesc", "Mobile number is not registered. Please enter your registered mobile number.");
            out.add("Result", JsonNull.INSTANCE);
            return out;
        }
        String otp = sendOtp(rmn);
        JsonObject data = new JsonObject();
        data.addProperty("EntityID", dealer.get("EntityID").getAsInt());
        data.addProperty("RespectiveMasterID", intOf(dealer, "RespectiveMasterID"));
        data.addProperty("EntityType", text(dealer, "EntityType", ""));
        data.addProperty("RMN", rmn.trim());
        data.addProperty("OTP", otp);
        for (String flag : new String[]{"SecAllow", "UTLAllow", "PRIAllow", "TRFAllow", "SVCAllow", "TechWebRowID"}) {
            data.addProperty(flag, intOf(dealer, flag));
        }
        data.addProperty("EntitySubType", text(dealer, "EntitySubType", ""));
        JsonArray list = new JsonArray();
        list.add(data.deepCopy());
        JsonObject result = new JsonObject();
        result.add("EPRSOTPList", list);
        result.add("Data", data);
        result.addProperty("ResponseCode", 0);
        result.addProperty("ResponseMessage", "OTP sent on your registered mobile number.");
        out.addProperty("ErrorCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", result);
        return out;
    }

    private JsonObject validateLoginOtp(JsonObject req) {
        String rmn = field(req, "RMN");
        String otp = field(req, "OTP");
        JsonObject user = store.find("users", "RMN", rmn);
        JsonObject out = new JsonObject();
        if (user == null) {
            return error(out, "Mobile number is not registered.");
        }
        if (pendingOtp(rmn) == null) {
            return error(out, "No OTP has been sent to this mobile number. Please request an OTP.");
        }
        if (!checkOtp(rmn, otp)) {
            return error(out, "Invalid OTP. Please enter the correct OTP.");
        }
        String imei = field(req, "CellIMEINo");
        JsonArray devices = user.has("Devices") ? user.getAsJsonArray("Devices") : new JsonArray();
        if (imei != null && !imei.isEmpty() && !contains(devices, imei)) {
            devices.add(imei);
        }
        user.add("Devices", devices);
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        user.addProperty("AccessToken", token);
        JsonObject result = new JsonObject();
        result.addProperty("UserID", intOf(user, "UserID"));
        result.addProperty("Name", text(user, "Name", ""));
        result.addProperty("IsActive", intOf(user, "IsActive"));
        result.addProperty("IsMobileAppReg", "1");
        result.addProperty("UpdAvail", "0");
        result.addProperty("SubUserType", text(user, "SubUserType", ""));
        result.addProperty("BizOps", intOf(user, "BizOps"));
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("TokenType", "bearer");
        out.addProperty("AccessToken", token);
        out.add("Result", result);
        return out;
    }

    private JsonObject entityStatus(JsonObject req) {
        JsonObject dealer = store.find("dealers", "EntityID", field(req, "EntityID"));
        JsonObject out = new JsonObject();
        if (dealer == null) {
            out.addProperty("ErrorCode", 1);
            out.addProperty("ResultType", 0);
            out.addProperty("ResultDesc", "Entity not found.");
            out.add("Result", JsonNull.INSTANCE);
            return out;
        }
        JsonObject row = new JsonObject();
        row.addProperty("EntityName", text(dealer, "EntityName", ""));
        row.addProperty("RespectiveMasterID", intOf(dealer, "RespectiveMasterID"));
        row.addProperty("EntityRMN", text(dealer, "RMN", ""));
        row.addProperty("EntityID", intOf(dealer, "EntityID"));
        for (String flag : new String[]{"PRIAllow", "SVCAllow", "SecAllow", "TRFAllow", "UTLAllow", "IsPasswordExpired", "TechWebRowID"}) {
            row.addProperty(flag, intOf(dealer, flag));
        }
        row.addProperty("RMN", text(dealer, "RMN", ""));
        row.addProperty("EntityLoginID", text(dealer, "EntityLoginID", ""));
        row.addProperty("EntityType", text(dealer, "EntityType", ""));
        row.addProperty("EntityPinCode", text(dealer, "EntityPinCode", ""));
        row.addProperty("IsSSOEligibile", intOf(dealer, "IsSSOEligibile"));
        row.addProperty("Menu", text(dealer, "Menu", ""));
        row.addProperty("IsTransactingDealer", intOf(dealer, "IsTransactingDealer"));
        row.addProperty("TransactingDealerMessage", text(dealer, "TransactingDealerMessage", ""));
        row.addProperty("IsEligibleForBid", intOf(dealer, "IsEligibleForBid"));
        row.addProperty("IsActive", intOf(dealer, "IsActive"));
        JsonArray data = new JsonArray();
        data.add(row);
        JsonObject result = new JsonObject();
        result.addProperty("ResponseCode", 0);
        result.addProperty("ResponseHeader", "Success");
        result.addProperty("ResponseMessage", "Success");
        result.add("Data", data);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ResultType", 1);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", result);
        return out;
    }

    private JsonObject appData(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject user = store.find("users", "UserID", field(req, "UserID"));
        if (user == null) {
            out.addProperty("ErrorCode", 1);
            out.addProperty("ErrorMsg", "Invalid user.");
            out.add("Data", new JsonArray());
            return out;
        }
        JsonArray data = store.list("appConfig").deepCopy();
        if (user.has("AppConfig")) {
            data.addAll(user.getAsJsonArray("AppConfig").deepCopy()); // the user's own values (role, type ...)
        }
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Data", data);
        return out;
    }

    private JsonObject currentTimeVersion(JsonObject req) {
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", store.text("appVersion") + "~" + now("dd/MM/yyyy HH:mm:ss"));
        return out;
    }

    private JsonObject mobileDeviceStatus(JsonObject req) {
        JsonObject user = userOf(req);
        JsonObject out = new JsonObject();
        if (user == null) {
            return error(out, "User not found.");
        }
        String imei = field(req, "CellIMEINo");
        boolean registered = user.has("Devices") && imei != null && contains(user.getAsJsonArray("Devices"), imei);
        JsonObject result = new JsonObject();
        result.addProperty("AppType", text(req, "AppType", "9"));
        result.addProperty("BizOps", intOf(user, "BizOps"));
        result.addProperty("CellIMEINo", imei == null ? "" : imei);
        result.addProperty("CellIMSINo", "");
        result.addProperty("CellMFRName", "");
        result.addProperty("CellMODELNo", text(req, "DeviceModel", ""));
        result.addProperty("LoginID", intOf(user, "UserID"));
        result.addProperty("MobileDeviceStatus", registered ? "1" : "0");
        result.addProperty("MobileNo", text(user, "RMN", ""));
        result.addProperty("OTP", 0);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", result);
        return out;
    }

    private JsonObject alternateCompDealerStatus(JsonObject req) {
        JsonObject dealer = store.find("dealers", "EntityID", field(req, "EntityID"));
        JsonObject out = new JsonObject();
        if (dealer == null) {
            out.addProperty("ErrorCode", 1);
            out.addProperty("ResultDesc", "Entity not found.");
            out.add("Result", JsonNull.INSTANCE);
            return out;
        }
        JsonObject data = new JsonObject();
        data.addProperty("isActive", intOf(dealer, "SecondDLActive"));
        JsonObject result = new JsonObject();
        result.addProperty("responseCode", 0);
        result.addProperty("responseMessage", "Success");
        result.addProperty("responseHeader", "Success");
        result.addProperty("eprsotpList", "");
        result.add("data", data);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", result);
        return out;
    }

    private JsonObject logDevice(JsonObject req) {
        JsonObject entry = withoutHeaders(req);
        entry.addProperty("LoggedOn", now("yyyy-MM-dd HH:mm:ss"));
        store.list("deviceLogs").add(entry);
        JsonObject out = new JsonObject();
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", "Device details saved.");
        return out;
    }

    private JsonObject saveCoordinates(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject user = userOf(req);
        if (user == null) {
            return error(out, "User not found.");
        }
        JsonObject entry = withoutHeaders(req);
        entry.addProperty("SavedOn", now("yyyy-MM-dd HH:mm:ss"));
        store.list("coordinates").add(entry);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", "Location saved successfully.");
        return out;
    }

    /** The options of the first questionnaire the entity has not answered yet, one row per option. */
    private JsonObject surveyQuestions(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject dealer = store.find("dealers", "EntityID", field(req, "EntityID"));
        if (dealer == null) {
            return error(out, "Entity not found.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("surveys")) {
            JsonObject q = e.getAsJsonObject();
            if (answered(text(dealer, "EntityID", ""), text(q, "EntityQuestionnaireID", ""))) {
                continue;
            }
            for (JsonElement o : q.getAsJsonArray("Options")) {
                JsonObject option = o.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String f : new String[]{"EntityQuestionnaireID", "AnswerType", "SkipOption"}) {
                    row.addProperty(f, intOf(q, f));
                }
                for (String f : new String[]{"QuestionText", "QuestionTextHindi", "QuestionType", "QuestionAnswertype", "SequenceNo"}) {
                    row.addProperty(f, text(q, f, ""));
                }
                row.addProperty("EntityQuestionnaireOptionID", intOf(option, "EntityQuestionnaireOptionID"));
                row.addProperty("OptionText", text(option, "OptionText", ""));
                row.addProperty("OptionImageUrl", text(option, "OptionImageUrl", ""));
                row.addProperty("AnswerText", "");
                rows.add(row);
            }
            break;
        }
        JsonObject result = new JsonObject();
        result.add("Data", rows);
        result.addProperty("ResponseCode", 200);
        result.addProperty("ResponseHeader", "Success");
        result.addProperty("ResponseMessage", rows.size() == 0 ? "No pending questionnaire." : "Success");
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", result);
        return out;
    }

    private JsonObject surveyAnswer(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject dealer = store.find("dealers", "EntityID", field(req, "EntityID"));
        String questionnaire = field(req, "EntityQuestionnaireID");
        if (dealer == null) {
            return error(out, "Entity not found.");
        }
        if (store.find("surveys", "EntityQuestionnaireID", questionnaire) == null) {
            return error(out, "Questionnaire not found.");
        }
        if (answered(text(dealer, "EntityID", ""), questionnaire)) {
            return error(out, "Questionnaire already answered.");
        }
        JsonObject answer = withoutHeaders(req);
        answer.addProperty("AnsweredOn", now("dd/MM/yyyy HH:mm:ss"));
        store.list("surveyAnswers").add(answer);
        JsonObject result = new JsonObject();
        result.addProperty("ResponseCode", 200);
        result.addProperty("ResponseHeader", "Success");
        result.addProperty("ResponseMessage", "Thank you for your response.");
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Data", result);
        return out;
    }

    private boolean answered(String entityId, String questionnaire) {
        for (JsonElement e : store.list("surveyAnswers")) {
            JsonObject a = e.getAsJsonObject();
            if (entityId.equals(text(a, "EntityID", "")) && String.valueOf(questionnaire).equals(text(a, "EntityQuestionnaireID", ""))) {
                return true;
            }
        }
        return false;
    }

    // ---- subscribers, balance, recharge, packs, complaints ----

    private JsonObject subscriberInfo(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject sub = subscriberOf(req);
        if (sub == null) {
            return error(out, "Invalid VC No./Registered Mobile No.");
        }
        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonElement> e : sub.entrySet()) {
            if (!e.getKey().equals("Packs")) {
                result.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        JsonObject dealer = store.find("dealers", "EntityID", text(sub, "DealerID", null));
        if (dealer != null) {
            result.addProperty("DealerName", text(dealer, "EntityName", ""));
        }
        double packPrice = 0;
        for (JsonElement p : packsOf(sub)) {
            JsonObject pack = store.find("packs", "PackageID", p.getAsString());
            if (pack != null) {
                packPrice += pack.get("Price").getAsDouble();
            }
        }
        result.addProperty("PackagePrice", (int) Math.round(packPrice));
        double tax = sub.has("TaxPercent") ? sub.get("TaxPercent").getAsDouble() : 18;
        result.addProperty("PackagePriceWithoutTax", Math.round(packPrice / (1 + tax / 100) * 100) / 100.0);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", result);
        return out;
    }

    private JsonObject accountBalance(JsonObject req) {
        JsonObject dealer = store.find("dealers", "EntityID", field(req, "EntityID"));
        JsonObject out = new JsonObject();
        if (dealer == null) {
            out.addProperty("ErrorCode", 1);
            out.addProperty("ResultType", 0);
            out.addProperty("ResultDesc", "Entity not found.");
            out.add("Result", JsonNull.INSTANCE);
            return out;
        }
        JsonObject result = new JsonObject();
        result.addProperty("ResponseCode", 0);
        result.addProperty("ResponseHeader", "Success");
        result.addProperty("ResponseMessage", "Success");
        result.addProperty("EPRSOTPList", "");
        result.add("Data", balanceRows(dealer));
        out.addProperty("ErrorCode", 0);
        out.addProperty("ResultType", 1);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", result);
        return out;
    }

    /**
     * The balance rows of a dealer as the app reads them: one row per wallet (row 0 the normal
     * wallet, row 1 the high value wallet), then a total row (row 2) whose AccountBalance is the
     * sum. The last transfer of each kind comes from the dealer's transactions in that wallet.
     */
    JsonArray balanceRows(JsonObject dealer) {
        JsonArray rows = new JsonArray();
        double total = 0;
        for (JsonElement w : dealer.getAsJsonArray("Wallets")) {
            total += w.getAsJsonObject().get("Balance").getAsDouble();
        }
        for (JsonElement w : dealer.getAsJsonArray("Wallets")) {
            JsonObject wallet = w.getAsJsonObject();
            rows.add(balanceRow(dealer, intOf(wallet, "WalletID"), text(wallet, "WalletName", ""),
                    wallet.get("Balance").getAsDouble(), total));
        }
        rows.add(balanceRow(dealer, 0, "Total", total, total));
        return rows;
    }

    private JsonObject balanceRow(JsonObject dealer, int walletId, String walletName, double walletBalance, double total) {
        JsonObject row = new JsonObject();
        row.addProperty("EntityID", intOf(dealer, "EntityID"));
        row.addProperty("EntityType", text(dealer, "EntityType", ""));
        row.addProperty("WalletID", walletId);
        row.addProperty("WalletName", walletName);
        row.addProperty("BonusPoint", intOf(dealer, "BonusPoint"));
        row.addProperty("AccountBalance", total);
        row.addProperty("BonusAmount", 0);
        row.addProperty("BlockedAmount", 0.0);
        row.addProperty("WalletAccountBalance", walletBalance);
        row.addProperty("RespectiveMasterID", intOf(dealer, "RespectiveMasterID"));
        String[][] kinds = {{"Primary", "LastPrimary"}, {"Secondary", "LastSecondary"}, {"Tertiary", "LastTertiary"},
                {"TransferToFOS", "LastTransferToFOS"}};
        for (String[] kind : kinds) {
            JsonObject last = null;
            for (JsonElement e : store.list("transactions")) {
                JsonObject t = e.getAsJsonObject();
                if (kind[0].equals(text(t, "Type", "")) && text(dealer, "EntityID", "").equals(text(t, "EntityID", ""))
                        && (walletId == 0 || walletId == intOf(t, "WalletID"))) {
                    last = t;
                }
            }
            row.addProperty(kind[1] + "On", last == null ? "" : text(last, "Date", ""));
            double amount = last == null ? 0 : last.get("Amount").getAsDouble();
            if (kind[0].equals("Primary")) {
                row.addProperty(kind[1] + "Amount", amount);
            } else {
                row.addProperty(kind[1] + "Amount", (int) Math.round(amount));
            }
        }
        return row;
    }

    private JsonObject recharge(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject sub = subscriberOf(req);
        if (sub == null) {
            return error(out, "Invalid VC No.");
        }
        JsonObject dealer = store.find("dealers", "EntityID", field(req, "loginID", "EntityID", "LoginID"));
        if (dealer == null) {
            return error(out, "Invalid dealer.");
        }
        String pin = field(req, "password", "Pin", "TPIN");
        if (pin != null && !pin.isEmpty() && !pin.equals("null") && !pin.equals(text(dealer, "PIN", null))
                && !pin.equals(text(dealer, "Password", null))) {
            return error(out, "Invalid PIN.");
        }
        double amount = number(field(req, "amountWishToPay", "Amount", "TotalAmount", "RechargeAmount"));
        if (amount <= 0) {
            return error(out, "Please enter a valid amount.");
        }
        JsonObject wallet = null;
        double available = 0;
        for (JsonElement w : dealer.getAsJsonArray("Wallets")) {
            double b = w.getAsJsonObject().get("Balance").getAsDouble();
            available = Math.max(available, b);
            if (wallet == null && b >= amount) {
                wallet = w.getAsJsonObject();
            }
        }
        if (wallet == null) {
            return error(out, "Insufficient balance. Available balance is Rs. " + money(available) + ".");
        }
        wallet.addProperty("Balance", wallet.get("Balance").getAsDouble() - amount);
        double subsBalance = sub.has("SubsBalance") ? sub.get("SubsBalance").getAsDouble() : 0;
        sub.addProperty("SubsBalance", subsBalance + amount);
        sub.addProperty("LastRechargeAmount", amount);
        sub.addProperty("LastRechargeDate", now("yyyy-MM-dd'T'HH:mm:ss.SSS"));
        String txn = "TXN" + (100000 + store.next("transaction"));
        JsonObject t = new JsonObject();
        t.addProperty("TransactionID", txn);
        t.addProperty("Type", "Tertiary");
        t.addProperty("EntityID", intOf(dealer, "EntityID"));
        t.addProperty("WalletID", intOf(wallet, "WalletID"));
        t.addProperty("VCNO", text(sub, "VCNO", ""));
        t.addProperty("Amount", amount);
        t.addProperty("Date", now("dd/MM/yyyy HH:mm:ss"));
        store.list("transactions").add(t);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", "Recharge of Rs. " + money(amount) + " for VC No. " + text(sub, "VCNO", "")
                + " is successful. Transaction ID " + txn + ".");
        return out;
    }

    /** Answers as the app's ResultSubmitPackChange reads it: ResultCode, ResultDesc, Result{VCNo, Remarks, User{UserID}}. */
    private JsonObject packChange(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject sub = subscriberOf(req);
        if (sub == null) {
            return packError(out, "Invalid VC No.");
        }
        String ids = field(req, "PackageID", "AddPackageIDs", "PackageIDs", "SelectedPackIDs");
        if (req.get("Packages") != null && req.get("Packages").isJsonArray()) {
            StringBuilder listed = new StringBuilder();
            for (JsonElement p : req.getAsJsonArray("Packages")) {
                listed.append(field(p.getAsJsonObject(), "PackageID")).append(',');
            }
            ids = listed.toString();
        }
        if (ids == null || ids.trim().isEmpty()) {
            return packError(out, "Please select a pack.");
        }
        JsonArray packs = new JsonArray();
        for (String id : ids.split("[,~|]")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            if (store.find("packs", "PackageID", id.trim()) == null) {
                return packError(out, "Pack " + id.trim() + " is not available.");
            }
            packs.add(Integer.parseInt(id.trim()));
        }
        JsonObject user = userOf(req);
        if (user == null) {
            return packError(out, "Invalid user.");
        }
        sub.add("Packs", packs);
        JsonObject by = new JsonObject();
        by.addProperty("UserID", text(user, "UserID", ""));
        JsonObject result = new JsonObject();
        result.addProperty("VCNo", text(sub, "VCNO", ""));
        result.addProperty("Remarks", "Pack change request for VC No. " + text(sub, "VCNO", "") + " is successful.");
        result.add("User", by);
        out.addProperty("ResultCode", 0);
        out.addProperty("ResultDesc", "Success");
        out.add("Result", result);
        return out;
    }

    private static JsonObject packError(JsonObject out, String message) {
        out.addProperty("ResultCode", 1);
        out.addProperty("ResultDesc", message);
        out.add("Result", JsonNull.INSTANCE);
        return out;
    }

    private JsonObject complaint(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject sub = subscriberOf(req);
        if (sub == null) {
            return error(out, "Invalid VC No.");
        }
        String type = field(req, "complaintTypeID", "ComplaintTypeId", "ComplaintType");
        for (JsonElement e : store.list("complaints")) {
            JsonObject c = e.getAsJsonObject();
            if (text(sub, "VCNO", "").equals(text(c, "VCNO", "")) && String.valueOf(type).equals(text(c, "ComplaintTypeID", ""))
                    && "Open".equals(text(c, "Status", ""))) {
                return error(out, "Same Complaint Already Registered. Ticket No. " + text(c, "TicketNo", ""));
            }
        }
        String ticket = "TKT" + (500000 + store.next("ticket"));
        JsonObject c = new JsonObject();
        c.addProperty("TicketNo", ticket);
        c.addProperty("VCNO", text(sub, "VCNO", ""));
        c.addProperty("ComplaintTypeID", String.valueOf(type));
        c.addProperty("Remarks", String.valueOf(field(req, "complaintDetail", "Remarks")));
        c.addProperty("Status", "Open");
        c.addProperty("Date", now("dd/MM/yyyy HH:mm:ss"));
        store.list("complaints").add(c);
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.addProperty("Result", ticket);
        return out;
    }

    private JsonObject nonContactable(JsonObject req) {
        JsonObject out = new JsonObject();
        JsonObject sub = subscriberOf(req);
        if (sub == null) {
            return error(out, "Invalid VC No.");
        }
        JsonObject result = new JsonObject();
        result.addProperty("Data", intOf(sub, "NonContactable"));
        out.addProperty("ErrorCode", 0);
        out.addProperty("ErrorMsg", "Success");
        out.add("Result", result);
        return out;
    }

    // ---- helpers ----

    JsonObject subscriberOf(JsonObject req) {
        String vc = field(req, "vcNo", "VCNO", "VC");
        if (vc != null && !vc.trim().isEmpty() && !vc.trim().equals("0")) {
            return store.find("subscribers", "VCNO", vc);
        }
        String sms = field(req, "smsID", "SMSID");
        if (sms != null && !sms.trim().isEmpty() && !sms.trim().equals("0")) {
            return store.find("subscribers", "SMSID", sms);
        }
        String mobile = field(req, "mobileNo", "Mobileno", "RMN");
        return mobile == null || mobile.trim().isEmpty() ? null : store.find("subscribers", "Mobileno", mobile);
    }

    JsonObject userOf(JsonObject req) {
        String id = field(req, "UserID", "LoginID", "EntityID");
        JsonObject user = store.find("users", "UserID", id);
        return user != null ? user : store.find("users", "EntityID", id);
    }

    JsonArray packsOf(JsonObject sub) {
        return sub.has("Packs") ? sub.getAsJsonArray("Packs") : new JsonArray();
    }

    /** A request field by any of the given names, compared without case; null when absent. */
    static String field(JsonObject req, String... names) {
        Set<Map.Entry<String, JsonElement>> entries = req.entrySet();
        for (String name : names) {
            for (Map.Entry<String, JsonElement> e : entries) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isJsonNull()) {
                    JsonElement v = e.getValue();
                    return v.isJsonPrimitive() ? v.getAsString() : v.toString();
                }
            }
        }
        return null;
    }

    static String text(JsonObject o, String name, String fallback) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() ? fallback : v.getAsString();
    }

    static int intOf(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static double number(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format(Locale.ROOT, "%.2f", amount);
    }

    static JsonObject withoutHeaders(JsonObject req) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            if (!e.getKey().startsWith("@header:")) {
                copy.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return copy;
    }

    static JsonObject error(JsonObject out, String message) {
        out.addProperty("ErrorCode", 1);
        out.addProperty("ErrorMsg", message);
        out.add("Result", JsonNull.INSTANCE);
        return out;
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date());
    }
}
