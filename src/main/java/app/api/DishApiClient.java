/*
 * Wraps each backend operation the app calls in one method: build a request model, serialize it
 * with Gson, pass the JSON through the cipher's desENC into an EncodedRequestt, send it through a
 * TradeAppService built by ApiClientFactory, then pass the response body through desDC and map the
 * JSON back into model objects. Every method except loadVcItemsByNumber blocks on execute(); that
 * one uses enqueue and reports through a VcItemsCallback. Server error codes and HTTP failures
 * mostly become CustomException with the server's text, while getVoucherForSvc and
 * submitInstallation log transport failures and return null. The service fields are shared state:
 * loadVcItemsByNumber replaces primaryApi, and every later call through primaryApi then uses the
 * client it installed.
 */
package app.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.gson.Gson;

import app.config2.AppSession;

import app.util.DebugLog;
import app.util.ResponseParser;
import app.util.VcItemsCallback;
import app.util.NullSafe;
import app.util.DialogHelper2;
import app.util.SessionManager;

import app.session.PreferenceReader;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetAllVCOnSingleRmn.ResponseGetAllVC;
import in.evrolor.Model.GetCallDetails.GetCallDetails;
import in.evrolor.Model.GetCallDetailsRequest;
import in.evrolor.Model.GetParentConnectionsRequest;
import in.evrolor.Model.GetSearchCompRequest;
import in.evrolor.Model.GetSwitchOffDateOn.ResponseGetSwitchOffDateOn;
import in.evrolor.Model.GetSwitchOffRequest;
import in.evrolor.Model.HdSamplerAddon.Data;
import in.evrolor.Model.InstallationSubmit.RequestGetVoucherForSVC;
import in.evrolor.Model.InstallationSubmit.RequestSubmitInstallation;
import in.evrolor.Model.InstallationSubmit.ResponseGetVoucherForSVC;
import in.evrolor.Model.InstallationSubmit.ResponseInstallationSubmit;
import in.evrolor.Model.LinkForAppDwnldRequest;
import in.evrolor.Model.RequestSubmitRechargeV7;
import in.evrolor.Model.ResponseGetSearchComplaintList.ResponseGetSearchComplaintList;
import in.evrolor.Model.ResponseLinkDownload;
import in.evrolor.Model.ResponseProcessRecharge;
import in.evrolor.Model.SubmitOtp;
import in.evrolor.Model.SubmitOtpRequest;
import in.evrolor.Model.SubscribeResponse.GetSubscriberInfoResponse;
import in.evrolor.Model.SubscriberRequset;
import in.evrolor.activity.AY;
import in.evrolor.model.GetParentConnectionV2.GetParentConnectionDetailByVcTokenNoResponse;
import in.evrolor.model.ParentConnectionDetail;
import in.evrolor.model.ServiceComplaintDetails;
import in.evrolor.model.SubsDetailsByDealerID;
import in.evrolor.model.Subscriber;
import in.evrolor.model.VCItem;
import in.evrolor.model.VCItemNew;
import in.evrolor.models.WatchoFlexi.AddWatchoPlanResModel;
import in.evrolor.utilities.CustomException;
import in.evrolor.fenlabex.movielist.model.MovieBookingResponse;
import in.evrolor.fenlabex.movielist.model.MovieListArray;
import in.evrolor.fenlabex.movielist.model.RequestSubmitFenlabex;
import in.evrolor.fenlabex.movielist.model.FenlabexRequest;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

public class DishApiClient {
    /**
     * Kept from the constructor; loadVcItemsByNumber uses it to build its DialogHelper2, and it is
     * also handed to SessionManager.obtain.
     */
    Context context;
    /**
     * Created in the constructor and shared by all methods: outgoing JSON goes through desENC and
     * incoming bodies through desDC. loadVcItemsByNumber builds its request through DialogHelper2
     * but still reads the reply with desDC.
     */
    private AY cipher;
    /**
     * Day-month-year parser with an English locale. getSubscriberInfo uses it for the activation,
     * last DERE, last FT and switch-off dates, and for the first ten characters of the acquisition
     * expiry date.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    /**
     * Used only for the subscriber renewal date. If the text does not match, the ParseException is
     * caught and renewalDate stays unset.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-dd-MM'T'hh:mm:ss");
    /**
     * Used only for the last recharge date, whose text carries milliseconds after the seconds.
     */
    SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss.SSS");
    /**
     * Starts as the LTR JSON client. fetchCallDetails, getServiceComplaints,
     * getSwitchOffSubscribers and submitRecharge call through it. loadVcItemsByNumber reassigns it
     * to the SVC client, so the order of calls on one instance decides which client those methods
     * reach.
     */
    TradeAppService primaryApi;
    /**
     * Not set by the constructor; getVoucherForSvc builds a fresh client into it on every call
     * before using it.
     */
    TradeAppService voucherApi;
    /**
     * Built from the voucher client but used only by getSubscriberInfo.
     */
    TradeAppService subscriberApi;
    /**
     * Client shared by the movie list, the movie booking and the OTP submission calls.
     */
    TradeAppService movieApi;
    /**
     * Used only by getAppDownloadLink; submitInstallation builds its own HTTPS client instead.
     */
    TradeAppService installApi;
    /**
     * Used only by getParentConnection.
     */
    TradeAppService parentApi;
    String userKey;
    SessionManager prefs;

    /**
     * Builds five of the six services up front, each from a different ApiClientFactory method, so
     * each group of calls goes to its own client configuration. voucherApi is left null until
     * getVoucherForSvc runs.
     */
    public DishApiClient(Context con, String userkey) {
        this.context = con;
        userKey = userkey;
        prefs = SessionManager.obtain(context);
        primaryApi = ApiClientFactory.createLtrJsonClient().create(TradeAppService.class);
        subscriberApi = ApiClientFactory.createVoucherClient().create(TradeAppService.class);
        movieApi = ApiClientFactory.createFenlabexApiClient(con).create(TradeAppService.class);
        installApi = ApiClientFactory.createPrimaryClient(con).create(TradeAppService.class);
        parentApi = ApiClientFactory.createApiCallClient(con).create(TradeAppService.class);

        // Every request and response path below depends on this instance, so it must exist before
        // any call method is used.
        cipher = new AY();

    }

    /**
     * Parses text of the form year-month-day, 'T', then 24-hour hours and minutes. Text that does
     * not parse yields the current time, never null. SimpleDateFormat.parse ignores trailing text,
     * so a value with seconds after the minutes still parses, with the seconds dropped. A null
     * argument is not caught here; the NullPointerException reaches the caller.
     */
    private Date parseDate(String orderDate) {

        // Seeded with the current time so that a ParseException leaves a usable Date instead of
        // null.
        Date orderDt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        try {
            orderDt = sdf.parse(orderDate);
        } catch (ParseException pe) {

        }

        return orderDt;

    }

    /**
     * Looks up call or complaint tickets for a search number and returns one VCItemNew per result
     * row. Every failure reaches the caller as a CustomException carrying only the message text. A
     * response that parses to null returns null, and a result list that is present but empty
     * returns an empty list.
     */
    public ArrayList<VCItemNew> fetchCallDetails(final String VC, final int userId, final String userType, final String source, final int appType) throws CustomException {
        // The request model holds every value as a string, so the numeric ids are converted here.
        GetCallDetailsRequest model = new GetCallDetailsRequest();
        model.setSearchNo(VC);
        model.setUserId(String.valueOf(userId));
        model.setUserType(userType);
        model.setSource(source);
        model.setAppType(String.valueOf(appType));

        final Gson mapper = new Gson();
        final String request = mapper.toJson(model);
        final EncodedRequestt encodedRequest = new EncodedRequestt();

        try {
            // If desENC throws, the exception is only printed and the input data stays unset, yet
            // the request below is still sent.
            encodedRequest.setInputData(cipher.desENC(request));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Goes through primaryApi, which points at the SVC client if loadVcItemsByNumber has run
        // on this instance.
        ApiCall<String> api = primaryApi.getCallDetails(encodedRequest);
        final ArrayList<VCItemNew> arrSubList = new ArrayList<>();

        try {
            // Blocks until the server replies; an IOException here is caught below and rethrown as
            // CustomException.
            ApiResponse<String> response = api.execute();

            if (response.isSuccessful()) {

                String encodedText = response.body();
                String decodedText = new String(cipher.desDC(encodedText));

                GetCallDetails responseGetCallDetails = mapper.fromJson(decodedText, GetCallDetails.class);
                // Gson returns null for an empty body, so that case gives the caller null rather
                // than an empty list.
                if (responseGetCallDetails == null) {
                    return null;
                } else if (responseGetCallDetails.getErrorCode() != null && responseGetCallDetails.getErrorCode() != 0) {
                    // A non-zero error code turns the server's message into the exception; a null
                    // error code counts as success.
                    String errorMsg = responseGetCallDetails.getErrorMsg();
                    throw new CustomException(errorMsg);
                } else if (responseGetCallDetails.getResult() == null) {
                    // A missing result list is an error, but an empty list falls through and
                    // returns no items.
                    throw new CustomException("No Records Found");
                } else {
                    // Each getter below is followed by toString, so a null field in any row throws
                    // NullPointerException. The outer catch turns that into a CustomException, and
                    // the whole lookup fails rather than skipping the row.
                    for (int i = 0; i < responseGetCallDetails.getResult().size(); i++) {
                        VCItemNew vcItem = new VCItemNew();
                        vcItem.setTicketNo(responseGetCallDetails.getResult().get(i).getTicketNo().toString());
                        vcItem.setZTComplaintNo(responseGetCallDetails.getResult().get(i).getZTTicketNo().toString());
                        vcItem.setContactStatus(responseGetCallDetails.getResult().get(i).getContactStatus().toString());
                        vcItem.setServicerID(responseGetCallDetails.getResult().get(i).getServicerID().toString());
                        vcItem.setServicerName(responseGetCallDetails.getResult().get(i).getServicerName().toString());
                        vcItem.setCity(responseGetCallDetails.getResult().get(i).getCity().toString());
                        vcItem.setPincode(responseGetCallDetails.getResult().get(i).getPincode().toString());
                        try {
                            // Keeps the text before the first slash and strips the literal VCNo,
                            // so VCNo12345/X becomes 12345. A null or odd value is only logged,
                            // leaving vcNo unset while the rest of the row is kept.
                            vcItem.setVcNo(responseGetCallDetails.getResult().get(i).getVCNO().split("/")[0].replace("VCNo", ""));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        vcItem.setSmsID(responseGetCallDetails.getResult().get(i).getSMSID().toString());
                        vcItem.setSubscriberName(responseGetCallDetails.getResult().get(i).getSubscriberName().toString());
                        vcItem.setCustomerType(responseGetCallDetails.getResult().get(i).getCustomerTypeName().toString());
                        vcItem.setCallPhone(responseGetCallDetails.getResult().get(i).getCallPhone().toString());
                        vcItem.setStatus(responseGetCallDetails.getResult().get(i).getCallStatus().toString());
                        // Date fields go through parseDate, so an unparseable date shows the
                        // current time instead of failing the row.
                        vcItem.setComplaintDate(parseDate(responseGetCallDetails.getResult().get(i).getComplaintDate().toString()));
                        vcItem.setComplaintType(responseGetCallDetails.getResult().get(i).getComplaintType().toString());
                        vcItem.setLastActionTaken(parseDate(responseGetCallDetails.getResult().get(i).getLastAttendedDate().toString()));
                        vcItem.setResolvedBy(responseGetCallDetails.getResult().get(i).getResolvedBy().toString());
                        vcItem.setCaseHistory(responseGetCallDetails.getResult().get(i).getCaseHistory().toString());
                        // Unlike the two dates above, the resolved date is passed without
                        // toString; a null value reaches parseDate, which throws, and the outer
                        // catch fails the call.
                        vcItem.setResponseDate(parseDate(responseGetCallDetails.getResult().get(i).getResolvedDate()));
                        vcItem.setDealerID(responseGetCallDetails.getResult().get(i).getDealerID());
                        vcItem.setResolutionCategory(responseGetCallDetails.getResult().get(i).getResolutionCategory());
                        vcItem.setActualFault(responseGetCallDetails.getResult().get(i).getActualfault());
                        vcItem.setDocRequired(responseGetCallDetails.getResult().get(i).getDocRequired());
                        // Rows are added in server order; nothing is sorted or de-duplicated.
                        arrSubList.add(vcItem);
                    }
                }
            } else {

                // A non-2xx status surfaces as the HTTP status message.
                throw new CustomException(response.message());
            }

        } catch (Exception ex) {
            // Rewraps everything, including the CustomExceptions thrown above, keeping only the
            // message; the empty-string prefix turns a null message into the text null.
            throw new CustomException("" + ex.getMessage());
        }
        return arrSubList;
    }

    /**
     * Fetches voucher details for the logged-in user. Transport errors, non-2xx responses and
     * unparseable bodies are logged and give null. Parsed responses are then checked in order:
     * CustomErrorMsg text, then any message containing error, then a non-zero result code, each
     * becoming a CustomException.
     */
    public ResponseGetVoucherForSVC getVoucherForSvc(Context mContext) throws CustomException {
        ResponseGetVoucherForSVC logResponse = null;
        RequestGetVoucherForSVC getDashboardRequest = new RequestGetVoucherForSVC();
        // The user id comes from the int stored through PreferenceReader, not from a parameter.
        getDashboardRequest.setUserID(String.valueOf(PreferenceReader.getStoredInt(mContext)));
        // The organization is fixed to 1 for every call.
        getDashboardRequest.setSelectedOrganization("1");


        String decodedString = null;
        try {
            final Gson mapper = new Gson();
            final String request = mapper.toJson(getDashboardRequest);
            final EncodedRequestt encodedRequest = new EncodedRequestt();

            encodedRequest.setInputData(cipher.desENC(request));
            // A new client is built and stored in voucherApi on each call, replacing any earlier
            // one.
            voucherApi=ApiClientFactory.createNewVoucherClient(mContext).create(TradeAppService.class);
            ApiResponse<String> response = voucherApi.getOptBspVoucherDetails(encodedRequest).execute();
            // A non-2xx status throws nothing here; logResponse stays null and the method returns
            // null below.
            if (response.isSuccessful()) {
                String encodedText = response.body();
                String output = new String(cipher.desDC(encodedText));
                decodedString = output;
                try {
                    // When this mapping fails, the handler below reads the server's result
                    // description only to raise and log it, so the caller still receives null.
                    logResponse = mapper.fromJson(decodedString, ResponseGetVoucherForSVC.class);
                } catch (Exception parseException) {
                    // The server's error text is raised and only logged; the caller gets null
                    try {
                        String errorMessage = ResponseParser.parseResultDesc(decodedString);
                        throw new CustomException(errorMessage);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (IOException ioException) {
            // Network failures are printed and swallowed; the checks below then see a null
            // response.
            ioException.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // These checks sit outside the try, so any exception they raise, including a
        // NullPointerException from a null error message, reaches the caller directly.
        if (logResponse == null) {
            return null;
        } else if (logResponse.getErrorMsg().contains("CustomErrorMsg")) {
            String errorMsg = logResponse.getErrorMsg();
            // Keeps only the text after the first colon, so CustomErrorMsg:Voucher expired gives
            // Voucher expired. With no colon, indexOf returns -1, the start becomes 0, and the
            // whole message is kept.
            errorMsg = errorMsg.substring(errorMsg.indexOf(":") + 1);
            throw new CustomException(errorMsg);
        } else if (logResponse.getErrorMsg().contains("error")) {
            // The match is case-sensitive, so a message containing only Error with a capital E
            // does not reach this branch.
            String errorMsg = logResponse.getErrorMsg();
            throw new CustomException(errorMsg);
        } else if (logResponse.getResult().getResultCode() != 0) {
            // Checked only after both message tests pass, so a non-zero result code with an error
            // message reports the message instead.
            String errorMsg = logResponse.getResult().getResultDesc();
            throw new CustomException(errorMsg);
        } else {
            return logResponse;
        }

    }


    /**
     * Requests the movie schedule for one VC number. The org type is fixed and the other ids are
     * sent blank. Any failure, including a non-2xx status, becomes a CustomException with the
     * original message.
     */
    public MovieListArray getMovieList(String vcno) throws CustomException {
        FenlabexRequest fenlabexRequest = new FenlabexRequest();
        fenlabexRequest.setOrgType("DISH");
        fenlabexRequest.setCustomerID("");
        fenlabexRequest.setMobileNo("");
        fenlabexRequest.setSMSID("");
        fenlabexRequest.setVCNO(vcno);
        Gson mapper = new Gson();
        try {
            // Both the JSON and the desENC output are trimmed before sending, unlike most other
            // methods here.
            String request = mapper.toJson(fenlabexRequest).trim();
            EncodedRequestt encodedRequest = new EncodedRequestt();
            encodedRequest.setInputData(cipher.desENC(request).trim());
            ApiResponse<String> response = movieApi.validateSubscriberForPpvSchedulelist(encodedRequest).execute();
            if (response.isSuccessful()) {
                String encodedText = response.body();
                String output = new String(cipher.desDC(encodedText));
                // Gson returns null for an empty body, so a successful call can still return null.
                return mapper.fromJson(output, MovieListArray.class);
            } else {
                throw new CustomException(response.message());
            }
        } catch (Exception ex) {
            throw new CustomException(ex.getMessage());
        }
    }

    /**
     * Returns immediately after queuing the request; results arrive through
     * callback.onVcItemsLoaded. Failure paths pass null with false, and a successful lookup passes
     * the list, which may be empty, with true. The input is sent with an isVC flag of 1 or 0,
     * decided by the rules below.
     */
    public void loadVcItemsByNumber(String vcRMN, VcItemsCallback callback) throws CustomException {
        // Used only to build the request, through encryptRequest instead of cipher.desENC.
        DialogHelper2 dialogHelper2 = new DialogHelper2(context);
        boolean isVc;
        // A VC number is 11 digits starting with 0 or 1, or 11 to 30 characters long; anything else is a mobile number
        if (((vcRMN.startsWith("0") || vcRMN.startsWith("1")) && vcRMN.length() == 11) || (vcRMN.length() >= 11 && vcRMN.length() <= 30)) {
            // The length test in the second half accepts any 11 to 30 characters, so the first
            // half adds nothing beyond it. For example, a 10-digit number starting with 9 fails
            // both halves and goes on to the next check.
            isVc = true;
        } else if (((vcRMN.startsWith("9") || vcRMN.startsWith("8") || vcRMN.startsWith("7")
                || vcRMN.startsWith("6")
        ) && vcRMN.length() == 10)) {
            // Both remaining branches set false, so any input that is not VC-shaped, valid mobile
            // or not, is sent as a mobile number.
            isVc = false;
        } else {
            isVc = false;
        }
        // Trimming comes after the classification, so surrounding spaces still count toward the
        // length. A 10-digit mobile number with one trailing space is 11 characters long, is
        // classed as a VC, and is then sent trimmed with isVC set to 1.
        vcRMN = vcRMN.trim();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vcRMN", vcRMN);
            // The server receives the flag as the integer 1 or 0, not a boolean.
            jsonObject.put("isVC", isVc ? 1 : 0);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        EncodedRequestt encodedRequest = dialogHelper2.encryptRequest(jsonObject.toString());
        // Replaces the shared primaryApi field with the SVC client. Every later primaryApi call on
        // this instance, such as fetchCallDetails or submitRecharge, then goes through this
        // client.
        primaryApi = ApiClientFactory.createSvcClient().create(TradeAppService.class);
        // The anonymous callback runs after this method has returned, so exceptions inside it
        // cannot reach this method's throws clause; each is turned into a callback instead.
        primaryApi.getAllVcListOnSingleRmnV1(encodedRequest).enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {
                // Network failure reports no list and false.
                callback.onVcItemsLoaded(null, false);
            }

            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                ArrayList<VCItem> vcItems = new ArrayList<>();
                try {
                    // The success flag is checked only when a body is present.
                    if (response.body() != null) {
                        if (response.isSuccessful()) {
                            String responseString = response.body();
                            String decodedString = new String(cipher.desDC(responseString));
                            final Gson mapper = new Gson();
                            // The body goes through the same desDC step as the synchronous calls,
                            // then maps to ResponseGetAllVC.
                            ResponseGetAllVC getAllVCOnYer = mapper.fromJson(decodedString, ResponseGetAllVC.class);
                            if (getAllVCOnYer != null) {
                                // A non-zero error code reports failure; the server message is
                                // read but not passed to the callback.
                                if (getAllVCOnYer.getErrorCode() != null && getAllVCOnYer.getErrorCode() != 0) {
                                    String errorMsg = getAllVCOnYer.getErrorMsg();
                                    callback.onVcItemsLoaded(null, false);
                                } else if (getAllVCOnYer.getResult() != null) {
                                    // Only five fields are copied into each VCItem; the rest of
                                    // each result row is dropped.
                                    if (getAllVCOnYer.getResult().size() > 0) {
                                        for (int j = 0; j < getAllVCOnYer.getResult().size(); j++) {
                                            VCItem vcItem = new VCItem();
                                            vcItem.setVcNO(getAllVCOnYer.getResult().get(j).getVCNo());
                                            vcItem.setLocation(getAllVCOnYer.getResult().get(j).getLocation());
                                            vcItem.setConnectionType(getAllVCOnYer.getResult().get(j).getConnectionType());
                                            vcItem.setSMSId(getAllVCOnYer.getResult().get(j).getSMSId());
                                            vcItem.setSubscriberName(getAllVCOnYer.getResult().get(j).getSubscriberName());
                                            vcItems.add(vcItem);
                                        }
                                        callback.onVcItemsLoaded(vcItems, true);
                                    } else {
                                        // An empty result list is reported as success with an
                                        // empty list, which callers must tell apart from null.
                                        callback.onVcItemsLoaded(vcItems, true);
                                    }
                                } else {
                                    // A missing result list counts as failure, unlike an empty
                                    // one.
                                    callback.onVcItemsLoaded(null, false);
                                }
                            } else {
                                callback.onVcItemsLoaded(null, false);
                            }
                        } else {
                            callback.onVcItemsLoaded(null, false);
                        }

                    }
                } catch (Exception E) {
                    // Decoding or mapping errors are reported through the callback rather than
                    // thrown.
                    callback.onVcItemsLoaded(null, false);
                }
            }
        });
    }

    /**
     * Looks up parent connection details by the given search value and parent type, and maps the
     * result into a ParentConnectionDetail. Server errors, missing results and non-2xx statuses
     * become CustomException. Every exception is finally rewrapped with only its message.
     */
    public ParentConnectionDetail getParentConnection(String mSearchBy, String mParentType) throws CustomException {
        GetParentConnectionsRequest model = new GetParentConnectionsRequest();

        model.setmParentType(mParentType);
        model.setmSearchBy(mSearchBy);
        final Gson mapper = new Gson();
        final String request = mapper.toJson(model);
        final EncodedRequestt encodedRequest = new EncodedRequestt();
        try {
            encodedRequest.setInputData(cipher.desENC(request));

        } catch (Exception ex) {
            // A desENC failure is only printed; the request is still sent with its input data
            // unset.
            ex.printStackTrace();
        }
        ApiCall<String> api = parentApi.getParentConnectionDetailByVcTokenNo(encodedRequest);

        try {
            // Synchronous call through parentApi, which the constructor built from the ApiCall
            // client.
            ApiResponse<String> response = api.execute();
            if (response.isSuccessful()) {
                String encodedText = response.body();

                String decodedText = new String(cipher.desDC(encodedText));
                GetParentConnectionDetailByVcTokenNoResponse responseGetParentConnectionsResponse =
                        mapper.fromJson(decodedText,
                                GetParentConnectionDetailByVcTokenNoResponse.class);

                // The result is read before any null check; if the whole response parsed to null,
                // this throws, and the outer catch reports that as a CustomException.
                in.evrolor.model.GetParentConnectionV2.Result mResult = responseGetParentConnectionsResponse.getResult();

                ParentConnectionDetail parentConnectionDetail = new ParentConnectionDetail();
                // A non-zero error code prefers the error message, then the result description. If
                // both are empty, the possibly null error message is used anyway.
                if (responseGetParentConnectionsResponse.getErrorCode() != null && responseGetParentConnectionsResponse.getErrorCode() != 0) {
                    String errorMsg = responseGetParentConnectionsResponse.getErrorMsg();
                    String resultdesc = responseGetParentConnectionsResponse.getResultDesc();
                    if (errorMsg != null && errorMsg.length() > 0) {
                        throw new CustomException(errorMsg);
                    } else if (resultdesc != null && resultdesc.length() > 0) {
                        throw new CustomException(resultdesc);

                    } else {
                        throw new CustomException(errorMsg);

                    }
                } else if (responseGetParentConnectionsResponse.getResult() == null) {
                    // A missing result reuses the HTTP status message, which on a successful
                    // response usually carries no detail.
                    throw new CustomException(response.message());


                } else {
                    parentConnectionDetail.setCustomerName(mResult.getCustomerName());
                    parentConnectionDetail.setAddress1(mResult.getAddress1());
                    parentConnectionDetail.setDiscountedAmount(mResult.getDiscountAmt());
                    parentConnectionDetail.setIsParentOldReguime(mResult.getIsNewRegime());
                    parentConnectionDetail.setParentSchemeID(mResult.getSrParentSchemeid());
                    // intValue drops any fractional part of these amounts, so a value of 118.64
                    // would be stored as 118.
                    parentConnectionDetail.setNcfAmmountForChildConnectionWithoutTaX(mResult.getChildNCFWithoutTax().intValue());
                    parentConnectionDetail.setNcfAmmountForChildConnectionWithTax(mResult.getChildNCFWithTax().intValue());
                    parentConnectionDetail.setNcfAmmountForParentAlacarteAmountWithTax(mResult.getParentAlacarteAmountWithTax().intValue());
                    parentConnectionDetail.setNcfAmmountForParentAlacarteAmountWithoutTax(mResult.getParentAlacarteAmountWithoutTax().intValue());
                    parentConnectionDetail.setAddress2(mResult.getAddress2());
                    parentConnectionDetail.setStateID(mResult.getStateID());
                    parentConnectionDetail.setCityID(mResult.getCityID());
                    parentConnectionDetail.setCity(mResult.getCity());
                    parentConnectionDetail.setSpokenWith(mResult.getSpokenWith());
                    parentConnectionDetail.setMobileno(mResult.getMobileNo());
                    parentConnectionDetail.setCallPhone(mResult.getCallPhone());
                    parentConnectionDetail.setPincode(mResult.getPinCode());
                    parentConnectionDetail.setPinId(mResult.getPinId());
                    parentConnectionDetail.setPackageID(mResult.getPackageID());
                    parentConnectionDetail.setStbNo(mResult.getStbNo());
                    parentConnectionDetail.setCityType(mResult.getCityType());
                    parentConnectionDetail.setHwType(mResult.getHWType());
                    parentConnectionDetail.setIsParentHD(mResult.getIsParentHD());
                    parentConnectionDetail.setLandmark(mResult.getLandmark());


                }
                // Reached only on the success branch, since both other branches throw.
                return parentConnectionDetail;
            } else {
                throw new CustomException(response.message());
            }
        } catch (Exception ex) {
            // Rewraps every exception, including the ones thrown above, keeping only the message.
            throw new CustomException(ex.getMessage());
        }

    }

    /**
     * Searches service complaints for a number, with the type fixed to SRV, and maps each row into
     * a ServiceComplaintDetails. A null parse returns null, and a missing or empty result list
     * returns an empty list.
     */
    public ArrayList<ServiceComplaintDetails> getServiceComplaints(String value) throws CustomException {
        try {
            final ArrayList<ServiceComplaintDetails> complaintDetails = new ArrayList<>();
            final Gson mapper = new Gson();

            GetSearchCompRequest model = new GetSearchCompRequest();
            model.setSearchNo(value);
            model.setType("SRV");
            final String request = mapper.toJson(model);
            final EncodedRequestt encodedRequest = new EncodedRequestt();
            encodedRequest.setInputData(cipher.desENC(request));
            // Uses primaryApi, so it follows any client swap made by loadVcItemsByNumber.
            ApiResponse<String> response = primaryApi.getSearchComplaintDetailsList(encodedRequest).execute();

            if (response.isSuccessful()) {

                String encodedText = response.body();
                String decodedText = new String(cipher.desDC(encodedText));
                ResponseGetSearchComplaintList responseGetSearchComplaintList =
                        mapper.fromJson(decodedText,
                                ResponseGetSearchComplaintList.class);


                // Gson gives null for an empty body, which is returned as null rather than as an
                // empty list.
                if (responseGetSearchComplaintList == null) {
                    return null;
                } else if (responseGetSearchComplaintList.getErrorCode() != null && responseGetSearchComplaintList.getErrorCode() != 0) {
                    String errorMsg = responseGetSearchComplaintList.getErrorMsg();
                    throw new CustomException(errorMsg);
                } else {

                    // A null result and an empty result both leave the list empty.
                    if (responseGetSearchComplaintList.getResult() != null && responseGetSearchComplaintList.getResult().size() > 0) {
                        for (int i = 0; i < responseGetSearchComplaintList.getResult().size(); i++) {
                            ServiceComplaintDetails serviceComplaintDetails = new ServiceComplaintDetails();
                            serviceComplaintDetails.setVcNo(responseGetSearchComplaintList.getResult().get(i).getVcNo());
                            serviceComplaintDetails.setSwitchoff(responseGetSearchComplaintList.getResult().get(i).getComplaintDate());
                            serviceComplaintDetails.setName(responseGetSearchComplaintList.getResult().get(i).getSubscriberName());
                            serviceComplaintDetails.setCallPhone(responseGetSearchComplaintList.getResult().get(i).getCallPhone());
                            // The ticket number is converted through toString and
                            // Integer.parseInt. Text that is not a plain integer, such as one with
                            // a decimal part, throws NumberFormatException, and the catch below
                            // fails the whole call.
                            serviceComplaintDetails.setTicketNo(Integer.parseInt(responseGetSearchComplaintList.getResult().get(i).getTicketNo().toString()));
                            complaintDetails.add(serviceComplaintDetails);
                        }

                    }
                }
            } else {
                throw new CustomException(response.message());
            }
            return complaintDetails;
        } catch (Exception ex) {
            // Every exception, including the CustomExceptions above, leaves as a CustomException
            // holding only its message text.
            throw new CustomException("" + ex.getMessage());
        }
    }

    /**
     * Classifies the search text as a VC number or a mobile number, fetches the subscriber and
     * copies the result into a Subscriber. The result is written both to public fields and through
     * setters. A null parse returns null, and a response without a result returns a Subscriber
     * with only its default values. Every exception, including the invalid-input one, is rethrown
     * as a CustomException with its message.
     */
    public Subscriber getSubscriberInfo(int userType, String vcOrRMN, int bizOperationType, int userID, String responseFlag) throws CustomException {
        final Subscriber subscriber = new Subscriber();
        try {
            final String vcNo;

            // Because && binds tighter than ||, this reads as length 11 to 30, or a start of 0 or
            // 1 with length 11 or more. A 31-digit number starting with 1 is a VC, while one
            // starting with 5 falls through and is rejected.
            if (((vcOrRMN.length() >= 11 && vcOrRMN.length() <= 30)) || ((vcOrRMN.startsWith("0") || vcOrRMN.startsWith("1"))) && vcOrRMN.length() >= 11) {
                vcNo = vcOrRMN;
                // Searching by VC sends 0 as the mobile number.
                vcOrRMN = "0";
            } else if (((vcOrRMN.startsWith("9") || vcOrRMN.startsWith("8")||vcOrRMN.startsWith("7")||vcOrRMN.startsWith("6")) && vcOrRMN.length() == 10)) {

                // Searching by mobile number sends 0 as the VC number.
                vcNo = "0";
            } else {
                // Anything else, such as a 10-digit number starting with 5 or a 5-character input,
                // is refused before any request is sent.
                throw new CustomException("Invalid VC No./Registered Mobile No.");
            }
            SubscriberRequset subscriberRequset = new SubscriberRequset();
            subscriberRequset.setBizOps("" + bizOperationType);
            subscriberRequset.setMobileNo(vcOrRMN);
            subscriberRequset.setUserID("" + userID);
            // The user type field in the request carries responseFlag; the userType parameter is
            // not sent.
            subscriberRequset.setUserType(responseFlag);
            subscriberRequset.setVcNo(vcNo);
            // The source is fixed to MT for every lookup.
            subscriberRequset.setSource("MT");
            final Gson mapper = new Gson();
            final String request = mapper.toJson(subscriberRequset);
            final EncodedRequestt encodedRequest = new EncodedRequestt();
            DebugLog.logWarning("Request", request);
            encodedRequest.setInputData(cipher.desENC(request));
            // Blocking call through subscriberApi, the client built from the voucher factory
            // method.
            ApiResponse<String> response = subscriberApi.getSubscriberInfoV2(encodedRequest).execute();
            if (response.isSuccessful()) {
                String responseData = null;
                String encodedText = response.body();
                // A null body leaves responseData null. Gson maps null text to null, so the method
                // returns null below.
                if (encodedText != null) {
                    responseData = new String(cipher.desDC(encodedText));
                }
                DebugLog.logWarning("Response", responseData);
                GetSubscriberInfoResponse responseGetSubscriberInfo =
                        mapper.fromJson(responseData, GetSubscriberInfoResponse.class);
                // Reached for a null or empty body as well as an unparseable one.
                if (responseGetSubscriberInfo == null) {

                    return null;
                } else if (responseGetSubscriberInfo.getErrorCode() != null && responseGetSubscriberInfo.getErrorCode() != 0) {
                    String errorMsg = responseGetSubscriberInfo.getErrorMsg();
                    throw new CustomException(errorMsg);
                } else {
                    // Without a result, the fresh Subscriber is returned unfilled rather than
                    // null.
                    if (responseGetSubscriberInfo.getResult() != null) {
                        in.evrolor.Model.SubscribeResponse.Result result = responseGetSubscriberInfo.getResult();
                        // Each value is set twice, once on the public field and once through the
                        // setter; a change to one must be made to both to keep them matching.
                        subscriber.vc = result.getVCNO();
                        subscriber.setVc((result.getVCNO()));

                        // Numbers arrive as objects and are converted with toString and
                        // Integer.parseInt. A null or fractional value throws, and the outer catch
                        // fails the whole lookup.
                        subscriber.bizOperationType = Integer.parseInt(result.getBizOperationType().toString());
                        subscriber.setBizOperationType(Integer.parseInt(result.getBizOperationType().toString()));
                        subscriber.stbNo = result.getSTBNO();
                        subscriber.setStbNo(result.getSTBNO());
                        subscriber.name = result.getSubscriberName();
                        subscriber.setName(result.getSubscriberName());
                        subscriber.email = result.getEmailid();
                        subscriber.setEmail(result.getEmailid());
                        subscriber.mobileNo = result.getMobileno();
                        subscriber.setMobileNo((result.getMobileno()));
                        subscriber.smsId = Integer.parseInt(result.getSMSID().toString());
                        subscriber.setSmsId(Integer.parseInt(result.getSMSID().toString()));

                        subscriber.subscriberFullName = result.getSubscriberName();
                        subscriber.setSubscriberFullName(result.getSubscriberName());

                        // These fields have no source in the response and are set to fixed empty
                        // strings or zero.
                        subscriber.alaCarte = "";
                        subscriber.setAlaCarte("");

                        subscriber.currentBalance = Integer.parseInt("0");
                        subscriber.setCurrentBalance(Integer.parseInt("0"));

                        subscriber.dueDate = result.getDueDate();
                        subscriber.setDueDate(result.getDueDate());

                        subscriber.schemeCode = result.getSchemeCode().toString();
                        subscriber.setSchemeCode(result.getSchemeCode().toString());
                        subscriber.vcNo = result.getVCNO();
                        subscriber.setVcNo(result.getVCNO());
                        subscriber.zoneName = result.getZoneName();
                        subscriber.setZoneName(result.getZoneName());

                        subscriber.basePackPrice = Integer.parseInt("0");
                        subscriber.setBasePackPrice(Integer.parseInt("0"));
                        subscriber.subscriberSince = "";
                        subscriber.setSubscriberSince("");
                        subscriber.mobileNo = result.getMobileno();
                        subscriber.setMobileNo((result.getMobileno()));

                        // The language zone id comes from the zone code.
                        subscriber.langZoneId = Integer.parseInt(result.getZoneCode().toString());
                        subscriber.setLangZoneId(Integer.parseInt(result.getZoneCode().toString()));

                        subscriber.resTelephone = "";
                        subscriber.setResTelephone("");
                        subscriber.offTelephone = "";
                        subscriber.setOffTelephone("");

                        subscriber.address1 = result.getAddress1();
                        subscriber.setAddress1(result.getAddress1());
                        subscriber.address2 = result.getAddress2();
                        subscriber.setAddress2(result.getAddress2());
                        subscriber.address3 = result.getAddress3();
                        subscriber.setAddress3(result.getAddress3());
                        subscriber.registerMobileNo = result.getMobileno();
                        subscriber.setRegisterMobileNo(result.getMobileno());
                        try {

                            // Only ParseException is caught, so an unparseable date leaves the
                            // field unset. A null date throws NullPointerException instead, which
                            // the outer catch turns into a failed lookup.
                            subscriber.activatedOn = dateFormat.parse(result.getActivatedOn());
                            subscriber.setActivatedOn(dateFormat.parse(result.getActivatedOn()));
                        } catch (ParseException e) {
                            e.printStackTrace();

                        }
                        subscriber.alaCartCount = Integer.parseInt("0");
                        subscriber.setAlaCartCount(Integer.parseInt("0"));

                        subscriber.dealerName = result.getDealerName();
                        subscriber.setDealerName(result.getDealerName());

                        subscriber.childCount = Integer.parseInt(result.getChildCount().toString());
                        subscriber.setChildCount(Integer.parseInt(result.getChildCount().toString()));
                        try {

                            // The renewal date uses the separate dateTimeFormat pattern, not the
                            // day-month-year one.
                            subscriber.renewalDate = dateTimeFormat.parse(result.getRenewalDate().toString());
                            subscriber.setRenewalDate(dateTimeFormat.parse(result.getRenewalDate().toString()));
                        } catch (ParseException e) {
                            e.printStackTrace();

                        }

                        try {

                            // Only the first ten characters are parsed, dropping any time part
                            // after the date. Text shorter than ten characters throws
                            // StringIndexOutOfBoundsException, which fails the whole lookup.
                            subscriber.acquisitionExpDate = dateFormat.parse(result.getAcquisitionExpiryDate().substring(0, 10));
                            subscriber.setAcquisitionExpDate(dateFormat.parse(result.getAcquisitionExpiryDate().toString().substring(0, 10)));
                        } catch (ParseException e) {
                            e.printStackTrace();

                        }

                        subscriber.amountDue = Integer.parseInt("0");
                        subscriber.setAmountDue(Integer.parseInt("0"));

                        subscriber.distributorName = result.getDistributorName();
                        subscriber.setDistributorName(result.getDistributorName());

                        subscriber.distributorId = Integer.parseInt(result.getDistributorID().toString());
                        subscriber.setDistributorId(Integer.parseInt(result.getDistributorID().toString()));


                        // A null dealer id becomes 0 instead of failing.
                        if (result.getDealerID() != null) {
                            subscriber.dealerId = result.getDealerID();
                            subscriber.setDealerId(result.getDealerID());

                        } else {

                            subscriber.dealerId = Integer.parseInt("0");
                            subscriber.setDealerId(Integer.parseInt("0"));

                        }

                        subscriber.activationDate = result.getActivationDate();
                        subscriber.setActivationDate(result.getActivationDate());


                        subscriber.statusName = result.getStatusName();
                        subscriber.setStatusName(result.getStatusName());

                        subscriber.stateId = Integer.parseInt(result.getStateID().toString());
                        subscriber.setStateId(Integer.parseInt(result.getStateID().toString()));

                        subscriber.packagePrice = Integer.parseInt(result.getPackagePrice().toString());
                        subscriber.setPackagePrice(Integer.parseInt(result.getPackagePrice().toString()));

                        subscriber.emailId = result.getEmailid();
                        subscriber.setEmailId(result.getEmailid());

                        subscriber.city = result.getCity();
                        subscriber.setCity(result.getCity());

                        subscriber.state = result.getState();
                        subscriber.setState(result.getState());


                        subscriber.alaCartePackage = "";
                        subscriber.setAlaCartePackage("");

                        subscriber.offerId = Integer.parseInt(result.getOfferID().toString());
                        subscriber.setOfferId(Integer.parseInt(result.getOfferID().toString()));
                        // The flag is true only when the value's text contains true; any other
                        // value, including false, gives false.
                        if (result.getIsHDSubs().toString().contains("true")) {
                            subscriber.setIsHDSubs(subscriber.isHDSubs = true);
                        } else {
                            subscriber.setIsHDSubs(subscriber.isHDSubs = false);
                        }
                        subscriber.subscriberName = result.getSubscriberName();
                        subscriber.setSubscriberName((result.getSubscriberName()));


                        subscriber.landlineNo = "";
                        subscriber.setLandlineNo("");
                        // Repeats the HD flag assignment from above with the same result.
                        if (result.getIsHDSubs().toString().contains("true")) {
                            subscriber.setIsHDSubs(subscriber.isHDSubs = true);
                        } else {
                            subscriber.setIsHDSubs(subscriber.isHDSubs = false);
                        }

                        try {

                            // The last recharge date is parsed with isoDateTimeFormat, which
                            // expects milliseconds.
                            subscriber.lastRechargeDate = isoDateTimeFormat.parse(result.getLastRechargeDate());
                            subscriber.setLastRechargeDate(isoDateTimeFormat.parse(result.getLastRechargeDate()));
                        } catch (ParseException e) {
                            e.printStackTrace();

                        }


                        try {

                            subscriber.lastDeReDate = dateFormat.parse(result.getLastDEREDate());
                            subscriber.setLastDeReDate(dateFormat.parse(result.getLastDEREDate()));
                        } catch (ParseException e) {
                            e.printStackTrace();

                        }


                        try {

                            subscriber.lastFTDate = dateFormat.parse(result.getLastFTDate());
                            subscriber.setLastFTDate(dateFormat.parse(result.getLastFTDate()));
                        } catch (ParseException e) {
                            e.printStackTrace();

                        }

                        try {

                            subscriber.switchofDate = dateFormat.parse(result.getSwitchOfDate());
                            subscriber.setSwitchofDate(dateFormat.parse(result.getSwitchOfDate()));
                        } catch (ParseException e) {
                            e.printStackTrace();

                        }


                        // From here on, values go through NullSafe helpers instead of toString and
                        // Integer.parseInt. Amounts are parsed with Double.parseDouble, so their
                        // fractional parts are kept.
                        subscriber.customerTypeName = NullSafe.nullToEmpty(result.getCustomerTypeName());
                        subscriber.setCustomerTypeName(NullSafe.nullToEmpty(result.getCustomerTypeName()));
                        subscriber.status = NullSafe.intOrZero(result.getStatus());
                        subscriber.setStatus(NullSafe.intOrZero(result.getStatus()));
                        subscriber.totalAlacartePrice = Double.parseDouble(NullSafe.numberOrZero(result.getTotalAlaCartePrice()));
                        subscriber.setTotalAlacartePrice(Double.parseDouble(NullSafe.numberOrZero(result.getTotalAlaCartePrice())));
                        subscriber.currentAmntBalance = Double.parseDouble(NullSafe.numberOrZero(result.getSubsBalance()));
                        subscriber.setCurrentAmntBalance(Double.parseDouble(NullSafe.numberOrZero(result.getSubsBalance())));
                        subscriber.monoblock = NullSafe.intOrZero(result.getMonoblock());
                        subscriber.setMonoblock(NullSafe.intOrZero(result.getMonoblock()));
                        subscriber.packagePriceWithoutTax = Double.parseDouble(NullSafe.numberOrZero(result.getPackagePriceWithoutTax()));
                        subscriber.setPackagePriceWithoutTax(Double.parseDouble(NullSafe.numberOrZero(result.getPackagePriceWithoutTax())));
                        subscriber.totalAlaCartePriceWithoutTax = Double.parseDouble(NullSafe.numberOrZero(result.getTotalAlaCartePriceWithoutTax()));
                        subscriber.setTotalAlaCartePriceWithoutTax(Double.parseDouble(NullSafe.numberOrZero(result.getTotalAlaCartePriceWithoutTax())));
                        subscriber.isTAXDisplayFlag = NullSafe.intOrZero(result.getIsTAXDisplayFlag());
                        subscriber.setIsTAXDisplayFlag(NullSafe.intOrZero(result.getIsTAXDisplayFlag()));
                        subscriber.taxMessage = NullSafe.nullToEmpty(result.getTaxMessage());
                        subscriber.setTaxMessage(NullSafe.nullToEmpty(result.getTaxMessage()));
                        subscriber.taxpercentage = Double.parseDouble(NullSafe.numberOrZero(result.getTaxPercent()));
                        subscriber.setTaxpercentage(Double.parseDouble(NullSafe.numberOrZero(result.getTaxPercent())));
                        subscriber.lastRechargeAmount = Double.parseDouble(NullSafe.numberOrZero(result.getLastRechargeAmount()));
                        subscriber.setLastRechargeAmount(Double.parseDouble(NullSafe.numberOrZero(result.getLastRechargeAmount())));
                        subscriber.st2Flag = NullSafe.intOrZero(result.getST2Flag());
                        subscriber.setSt2Flag(NullSafe.intOrZero(result.getST2Flag()));
                        subscriber.regimeFlag = NullSafe.intOrZero(result.getRegimeFlag());
                        subscriber.setRegimeFlag(NullSafe.intOrZero(result.getRegimeFlag()));
                        subscriber.toc = NullSafe.intOrZero(result.getTOC());
                        subscriber.setToc(NullSafe.intOrZero(result.getTOC()));
                        // This value goes only through the setter; the public field is not
                        // assigned.
                        subscriber.setPackChangedPermissionAllowed(NullSafe.intOrZero(result.getIsPackChangedAllowed()));
                        // These five values are assigned only to public fields, with no setter
                        // call, and are copied without conversion.
                        subscriber.isEligibleZingFTA=result.getIsEligibleZingFTA();
                        subscriber.IsEligible=result.getIsEligible();
                        subscriber.categoryId=result.getCategoryId();
                        subscriber.UpgradeFlag=result.getUpgradeFlag();
                        subscriber.PopupMsg=result.getPopupMsg();
                    }
                }
            } else {

                // A non-2xx status gives the HTTP status message.
                throw new CustomException("" + response.message());
            }
        } catch (Exception ex) {
            // The invalid-input message from above survives this rewrap unchanged.
            throw new CustomException(ex.getMessage());
        }

        // Returned even when the result was missing, holding only its defaults.
        return subscriber;
    }

    /**
     * Lists the subscribers with switch-off dates for one dealer, each mapped into a
     * SubsDetailsByDealerID. A null parse returns null, a non-zero error code throws the server
     * message, and a missing or empty result returns an empty list.
     */
    public ArrayList<SubsDetailsByDealerID> getSwitchOffSubscribers(int dealerid) throws CustomException {
        ArrayList<SubsDetailsByDealerID> swichOffArrSubList = new ArrayList<>();
        try {
            GetSwitchOffRequest model = new GetSwitchOffRequest();
            // The dealer id is sent as its decimal string.
            model.setDealerId(String.valueOf(dealerid));
            final Gson mapper = new Gson();
            final String request = mapper.toJson(model);
            final EncodedRequestt encodedRequest = new EncodedRequestt();

            encodedRequest.setInputData(cipher.desENC(request));


            // Uses primaryApi, so a prior loadVcItemsByNumber call changes which client serves
            // this request.
            ApiResponse<String> response = primaryApi.getSwitchOffDateByDealerId(encodedRequest).execute();

            if (response.isSuccessful()) {

                String encodedText = response.body();
                String decodedText = new String(cipher.desDC(encodedText));
                ResponseGetSwitchOffDateOn responseGetSwitchOffDateOn =
                        mapper.fromJson(decodedText,
                                ResponseGetSwitchOffDateOn.class);

                if (responseGetSwitchOffDateOn == null) {
                    return null;
                } else if (responseGetSwitchOffDateOn.getErrorCode() != null && responseGetSwitchOffDateOn.getErrorCode() != 0) {
                    String errorMsg = responseGetSwitchOffDateOn.getErrorMsg();
                    throw new CustomException(errorMsg);
                } else {
                    // A null result and an empty result both return an empty list rather than an
                    // error.
                    if (responseGetSwitchOffDateOn.getResult() != null && responseGetSwitchOffDateOn.getResult().size() > 0) {
                        for (int i = 0; i < responseGetSwitchOffDateOn.getResult().size(); i++) {
                            in.evrolor.Model.GetSwitchOffDateOn.Result result = responseGetSwitchOffDateOn.getResult().get(i);
                            SubsDetailsByDealerID rechDealerItem = new SubsDetailsByDealerID();
                            rechDealerItem.setVcNo(result.getVCNO());
                            // The switch-off date is copied as the server sent it, without
                            // parsing.
                            rechDealerItem.setSwitchoff(result.getSwitchOffDate());
                            rechDealerItem.setName(result.getName());
                            rechDealerItem.setMobileNo(result.getMobileNo());
                            swichOffArrSubList.add(rechDealerItem);
                        }
                    }

                }
            } else {

                throw new CustomException(response.message());
            }
        } catch (Exception ex) {
            // Rewraps every exception with only its message; a null message becomes the text null.
            throw new CustomException("" + ex.getMessage());
        }

        // Only four fields are copied for each subscriber.
        return swichOffArrSubList;
    }

    /**
     * Builds an installation request from the arguments, stored preferences, app session and
     * optional bundle extras, then submits it through a new HTTPS client. Returns the server's
     * result string. Returns null when the call fails, the status is not 2xx or the body does not
     * parse. Error messages in the parsed response become CustomException.
     */
    public String submitInstallation(Context mContext, String connType, String mVoucherFlag, String mVoucherNo, String mVoucherPin, String mVCNo, String mSTBNo, String mBoxType, String mParentType, String mChildVC, String mSpokenBy, String cusName, String mobileNo, String altMobileNo, String telOff, String cityId, String mPinCode, String add1, String add2, String selectedPackID, int mSelectedParentPackPrice, String addMorePack, String reqBy, String remarks, int promoterID, float ewcAmount, float totalReqAmount, float mKittyAmount, String selectedAddOns, int isEMI, int selectedAlacartePrice, int localityRowId, int flagOptNonStopOffer
            , int nonStopOfferPrice, int zoneID, int advancePackageID, int advanceAddOnID, String offerCategory, String selectedAdvanceAddOns, int nonStopKittyPrice, int selectedPayTermId
            , String selectedPayTermName, String allignmentRequired, String landmark, int outletID, String mSTBNo2, String mVCNo2, int offerID, int schemeID, String offerDesc, int isAutoActivation, String taggedEntityType, String taggedEntityId, boolean isSMSConsentChecked, String whatsAppConcentLang, String mBSPVoucherNo, String mBSPVoucherCode, int HswoAddOn, Data data, Bundle bundle) throws CustomException {
        String dealername = "";
        String ver = "";
        // The stored string is compared with ADL ignoring case; the same test is repeated below
        // for the outlet id.
        if (PreferenceReader.getStoredStringThree(mContext) != null && PreferenceReader.getStoredStringThree(mContext).equalsIgnoreCase("ADL")) {
            // Prefixes the remarks with the outlet, so outlet 42 with remarks ok gives ISD:42|ok.
            dealername = "ISD:" + outletID + "|" + remarks;
        } else {
            dealername = remarks;
        }
        try
        {
            // Reads the app's own version name for the request.
            final PackageManager packageManager = mContext.getPackageManager();
            PackageInfo pInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            ver = pInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException ex)
        {
            ex.printStackTrace();
            // If the package lookup fails, the version sent is the fixed text 1.0.0.
            ver = "1.0.0";
        }
        RequestSubmitInstallation model = new RequestSubmitInstallation();
        // The user id and the internal id both come from the same stored int.
        model.setUserID(String.valueOf(PreferenceReader.getStoredInt(mContext)));
        model.setInternalID(String.valueOf(PreferenceReader.getStoredInt(mContext)));
        model.setUserType(PreferenceReader.getStoredStringThree(mContext));
        model.setConnectionType(connType);
        model.setVoucherFlag(mVoucherFlag);
        model.setVoucherNo(mVoucherNo);
        model.setVoucherPin(mVoucherPin);
        // A non-empty second VC number takes priority over the first; null or empty falls back to
        // mVCNo.
        if(mVCNo2 !=null && !mVCNo2.isEmpty()){
            model.setVcNo(mVCNo2);
        } else{
            model.setVcNo(mVCNo);
        }
        // The STB number follows the same rule: use the second one when it is non-empty.
        if(mSTBNo2 !=null && !mSTBNo2.isEmpty()) {
            model.setStbNo(mSTBNo2);
        } else{
            model.setStbNo(mSTBNo);
        }

        model.setOfferid(String.valueOf(offerID));
        model.setSchemeid(String.valueOf(schemeID));
        model.setOfferdesc(offerDesc);
        model.setBoxType(mBoxType);
        model.setParentType(mParentType);
        model.setParentVCTokenNo(mChildVC);
        model.setSpokenWith(mSpokenBy);
        model.setCustomerName(cusName);
        model.setMobileNo(mobileNo);
        model.setAltMNo(altMobileNo);
        model.setTelOff(telOff);
        model.setCityId(cityId);
        model.setPinCode(mPinCode);
        model.setAddress1(add1);
        model.setAddress2(add2);
        model.setOfferPackageID(selectedPackID);
        model.setParentOfferPackageID(String.valueOf(mSelectedParentPackPrice));
        model.setAddMore(addMorePack);
        model.setIsODU(reqBy);
        model.setRemarks(dealername);
        model.setEWCAmount(ewcAmount);
        // The float total is rounded to the nearest whole number, so 249.5 becomes 250.
        model.setReqAmount(Math.round(totalReqAmount));
        model.setKittyAmount(mKittyAmount);
        model.setPromoterID(String.valueOf(promoterID));
        // The dealer name field carries the selected add-ons plus the HD add-on and Watcho plan tags
        String strDealerName=selectedAddOns;

        // When an HD add-on is set, data must be non-null, since its type is read here.
        if (HswoAddOn != 0) {
            // A type of HA, compared ignoring case, tags the add-on HA; any other type tags it HS.
            if (data.getType().equalsIgnoreCase("HA")) {
                // With selected add-ons 101,102 and add-on 7 of type ha, the text becomes
                // 101,102|HA:7.
                strDealerName = strDealerName + "|HA:" + HswoAddOn;
            } else {
                strDealerName = strDealerName + "|HS:" + HswoAddOn;
            }

        }
        // The bundle is optional; without it, no extra plan tags, SKU or bundle STB number are
        // sent.
        if (bundle != null) {
            ArrayList<AddWatchoPlanResModel.Result> mSelectedAddonWatchoPlan;
            // Reads the list stored in the bundle under flexi_addon; a missing key gives null and
            // adds nothing.
            mSelectedAddonWatchoPlan = bundle.getParcelableArrayList("flexi_addon");

            if (mSelectedAddonWatchoPlan != null) {
                for (AddWatchoPlanResModel.Result item : mSelectedAddonWatchoPlan) {
                    // Each plan appends its own tag in list order, so plans 5 and 6 add |WO:5|WO:6
                    // to the end.
                    strDealerName = strDealerName + "|WO:" + item.getPackageID();
                }
            }
        }
        // The combined add-on text is sent in the dealer name field, while the remarks field
        // carries the text built at the start.
        model.setDealerName(strDealerName);
        model.setIsEMI(String.valueOf(isEMI));
        model.setSelectedAlacartePrice(String.valueOf(selectedAlacartePrice));
        model.setLocalityRowId(String.valueOf(localityRowId));
        model.setFlagOptNonStopoffer(String.valueOf(flagOptNonStopOffer));
        model.setNonStopOfferPrice(String.valueOf(nonStopOfferPrice));
        model.setZoneId(String.valueOf(zoneID));
        model.setAdvancePackageId(String.valueOf(advancePackageID));
        model.setAdvanceAddOnId(String.valueOf(advanceAddOnID));
        model.setOfferCategory(offerCategory);
        model.setSelectedAdvanceAddOns(selectedAdvanceAddOns);
        model.setNonStopKittyPrice(String.valueOf(nonStopKittyPrice));
        model.setPayTermId(String.valueOf(selectedPayTermId));
        model.setPayTermName(selectedPayTermName);
        model.setVersionNo(ver);
        model.setCellIMEINo(PreferenceReader.getStoredStringTwo(mContext));
        // The business operation value comes from the pageCount of the AppSession singleton, so it
        // depends on what the session holds at call time.
        model.setBizOps(String.valueOf(AppSession.getInstance().pageCount));
        model.setLandmark(landmark);
        model.setAllignmentRequired(allignmentRequired);

        // Only ADL users send their outlet id; all others send 0.
        if (PreferenceReader.getStoredStringThree(mContext) != null && PreferenceReader.getStoredStringThree(mContext).equalsIgnoreCase("ADL")) {
            model.setOutletID(String.valueOf(outletID));
        } else {
            model.setOutletID("0");
        }


        // The consent language is sent only when the SMS consent box is checked; otherwise an
        // empty string goes out.
        if (isSMSConsentChecked) {
            model.setWhatsAppConcentLang(whatsAppConcentLang);
        } else {
            model.setWhatsAppConcentLang("");
        }
        model.setIsAutoActivation(String.valueOf(isAutoActivation));
        // A null tagged entity type is sent as an empty string.
        if (taggedEntityType != null && !taggedEntityType.isEmpty()) {
            model.setTaggedEntityType(taggedEntityType);
        } else {
            model.setTaggedEntityType("");
        }
        if (taggedEntityId != null && !taggedEntityId.isEmpty()) {
            // This parse runs before the try block, so a non-numeric id throws
            // NumberFormatException straight to the caller instead of a CustomException.
            model.setTaggedEntityId(Integer.parseInt(taggedEntityId));
        } else {
            model.setTaggedEntityId(0);
        }

        model.setmBSPVoucherCode(mBSPVoucherCode);
        model.setmBSPVoucherNo(mBSPVoucherNo);

        // The bundle's SKU number is sent only when the key is present.
        if (bundle != null && bundle.containsKey("SKUNo")) {
            model.setSKUNo(bundle.getString("SKUNo"));
        }

        // The bundle's STB number goes through setSTBNo, a separate setter from setStbNo used
        // above.
        if (bundle != null && bundle.containsKey("STBNo")) {
            model.setSTBNo(bundle.getString("STBNo"));
        }
        // Stays null on any failure inside the try, which makes the method return null.
        ResponseInstallationSubmit responseInstal=null;
        try {
            final Gson mapper = new Gson();
            final String request = mapper.toJson(model);
            final EncodedRequestt encodedRequest = new EncodedRequestt();
            // Unlike the methods that only print a desENC failure, an exception here skips the
            // request entirely and the method returns null.
            encodedRequest.setInputData(cipher.desENC(request));

            // A new HTTPS client is built for each submission rather than reusing a field.
            final TradeAppService api=ApiClientFactory.createApiCallClientHttps(mContext).create(TradeAppService.class);
            ApiResponse<String> response = api.insertInstallationRequestAllIndiaNonPromoterV3(encodedRequest).execute();
            // A non-2xx status is not reported; it leaves the response null.
            if (response.isSuccessful()) {
                String encodedText = response.body();
                String decodedText = new String(cipher.desDC(encodedText));
                responseInstal = mapper.fromJson(decodedText, ResponseInstallationSubmit.class);
            }
        } catch (IOException ioException) {
            ioException.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // These checks are outside the try, so a null error message makes the caller receive a
        // NullPointerException.
        if (responseInstal == null) {
            return null;
        } else if (responseInstal.getErrorMsg().contains("CustomErrorMsg")) {
            String errorMsg = responseInstal.getErrorMsg();
            // Keeps the text after the first colon, or the whole message if there is none.
            errorMsg = errorMsg.substring(errorMsg.indexOf(":") + 1);
            throw new CustomException(errorMsg);
        } else if (responseInstal.getErrorMsg().contains("error")) {
            // The match is case-sensitive, as in getVoucherForSvc.
            String errorMsg = responseInstal.getErrorMsg();
            throw new CustomException(errorMsg);
        } else {
            // Reaching here means neither error marker appeared in the message, so the result
            // string is returned as is.
            return responseInstal.getResult();
        }

    }

    /**
     * Asks the server for an app download link for the given user. Returns the link or an empty
     * string, or null if the body parses to null. A non-zero result code becomes a CustomException
     * carrying the result description.
     */
    public String getAppDownloadLink(int userID, String userType) throws CustomException {
        String appDownloadLink = "";
        final Gson mapper = new Gson();
        try {
            LinkForAppDwnldRequest mLinkForAppDwnldRequest = new LinkForAppDwnldRequest();
            // The app type id is fixed to 9.
            mLinkForAppDwnldRequest.setAppTypeId("9");
            mLinkForAppDwnldRequest.setUserId(String.valueOf(userID));
            mLinkForAppDwnldRequest.setUserType(userType);
            String request = mapper.toJson(mLinkForAppDwnldRequest);
            EncodedRequestt encodedRequest = new EncodedRequestt();
            encodedRequest.setInputData(cipher.desENC(request));
            // Uses installApi, the only method that does so.
            ApiResponse<String> response = installApi.getAppDownloadLink(encodedRequest).execute();
            if (response.isSuccessful()) {
                String encodedText = response.body();
                String output = new String(cipher.desDC(encodedText));
                ResponseLinkDownload mDownload = mapper.fromJson(output, ResponseLinkDownload.class);
                // Gson gives null for an empty body, which is passed on as null.
                if (mDownload == null) {
                    return null;
                } else if (mDownload.getResultCode() != null && mDownload.getResultCode() != 0) {
                    // A non-zero result code is an error; a null result code counts as success.
                    String errorMsg = mDownload.getResultDesc();
                    throw new CustomException(errorMsg);
                } else {

                    // A successful response without a link returns an empty string rather than
                    // null.
                    if (mDownload.getResult() != null) {
                        appDownloadLink = mDownload.getResult();
                    } else {
                        appDownloadLink = "";
                    }
                }
            } else {
                throw new CustomException(response.message());
            }
        } catch (Exception ex) {
            // Rewraps all exceptions with only their message text.
            throw new CustomException("" + ex.getMessage());
        }
        return appDownloadLink;
    }

    /**
     * Sends an OTP submission through movieApi and returns the parsed reply. The reply can be null
     * for an empty body. A non-2xx status or any exception becomes a CustomException.
     */
    public SubmitOtpRequest submitOtp(SubmitOtp request) throws CustomException {
        final Gson mapper = new Gson();
        try {
            final String requestJson = mapper.toJson(request);
            final EncodedRequestt encodedRequest = new EncodedRequestt();
            encodedRequest.setInputData(cipher.desENC(requestJson));
            // Goes through the same client as the movie calls.
            ApiResponse<String> response = movieApi.autoActivationOtp(encodedRequest).execute();
            if (response.isSuccessful()) {
                String encodedText = response.body();
                String output = new String(cipher.desDC(encodedText));
                // The reply is mapped into the SubmitOtpRequest type; no error code is checked
                // here, so callers must inspect it.
                return mapper.fromJson(output, SubmitOtpRequest.class);
            } else {
                throw new CustomException(response.message());
            }
        } catch (Exception ex) {
            throw new CustomException(ex.getMessage());
        }

    }

    /**
     * Submits a movie booking and returns the parsed MovieBookingResponse without checking any
     * error field in it.
     */
    public MovieBookingResponse bookMovie(RequestSubmitFenlabex request) throws CustomException {
        final Gson mapper = new Gson();
        try {
            final String requestJson = mapper.toJson(request).trim();
            final EncodedRequestt encodedRequest = new EncodedRequestt();
            // The JSON and the desENC output are trimmed, matching getMovieList.
            encodedRequest.setInputData(cipher.desENC(requestJson).trim());
            ApiResponse<String> response = movieApi.submitPpvRequest(encodedRequest).execute();
            if (response.isSuccessful()) {
                String encodedText = response.body();
                String output = new String(cipher.desDC(encodedText));
                return mapper.fromJson(output, MovieBookingResponse.class);
            } else {
                throw new CustomException(response.message());
            }
        } catch (Exception ex) {
            throw new CustomException(ex.getMessage());
        }
    }

    /**
     * Submits a recharge request and returns the server's result text, or its error message when
     * the result is empty. A null response, a non-zero error code or a non-2xx status becomes a
     * CustomException.
     */
    public String submitRecharge(int OfferID, int OfferPackageID, int SmsID, int paymentmode, int LoginID, int AmountWishToPay, int InternalID, String Remarks, String VcNo, int SchemeID, int ZoneID, String AdditionalPackageID, int ZonalPackageID, String AlaCarteID, String TobeFreealaCarteID, int FreeAmountValue, String ProcessType, String EntityType,
                                 String PaymentType, int IsHDSubs, int DowngradeRequestFlag, String MobileNo, int IsOutSideIndiaSubs, String ModuleType, String ItzAccountNo, String Password, String VersionNo, String CellIMEINo, int WinBackSubs, int SubsStatus, int BizOps, String SubscribersMobNO, int PayTermID, int BonusPoint, int BasePackPrice, int isEmi, int isAnuualPackSub, double totalAmount) throws CustomException {
        // Every field below is built by string concatenation, so a null String argument is sent as
        // the text null; a null Remarks becomes null.
        RequestSubmitRechargeV7 model = new RequestSubmitRechargeV7();

        // Numbers are sent as their decimal text, so an offer id of 12 is sent as 12.
        model.setOfferID("" + OfferID);
        model.setOfferPackageID("" + OfferPackageID);
        model.setSmsID("" + SmsID);
        model.setLoginID("" + LoginID);
        model.setAdditionalPackageID("" + AdditionalPackageID);

        model.setPaymentMode("" + paymentmode);
        model.setZoneID("" + ZoneID);
        model.setAmountWishToPay("" + AmountWishToPay);
        model.setInternalID("" + InternalID);
        model.setRemarks("" + Remarks);

        model.setVcNo("" + VcNo);
        model.setSchemeID("" + SchemeID);
        model.setZonalPackageID("" + ZonalPackageID);
        model.setAlaCarteID("" + AlaCarteID);
        model.setProcessType("" + ProcessType);

        model.setEntityType("" + EntityType);
        model.setPaymentType("" + PaymentType);
        model.setIsHDSubs("" + IsHDSubs);
        model.setDowngradeRequestFlag("" + DowngradeRequestFlag);
        model.setMobileNo("" + MobileNo);

        model.setIsOutSideIndiaSubs("" + IsOutSideIndiaSubs);
        model.setModuleType("" + ModuleType);
        model.setItzAccountNo("" + ItzAccountNo);
        model.setPassword("" + Password);
        model.setVersionNo("" + VersionNo);

        model.setCellIMEINo("" + CellIMEINo);
        model.setWinBackSubs("" + WinBackSubs);
        model.setSubsStatus("" + SubsStatus);
        model.setBizOps("" + BizOps);
        // This second setMobileNo call replaces the one above, so the request carries
        // SubscribersMobNO and the MobileNo argument is not sent.
        model.setMobileNo("" + SubscribersMobNO);

        model.setTobeFreealaCarteID("" + TobeFreealaCarteID);
        model.setFreeAmountValue("" + FreeAmountValue);
        model.setPayTermID("" + PayTermID);
        model.setBonusPoint("" + BonusPoint);
        model.setBasePackPrice("" + BasePackPrice);

        model.setIsEMI("" + isEmi);
        model.setIsAnuualPackSub("" + isAnuualPackSub);
        // A double is concatenated in Java's default form, so 299 is sent as 299.0.
        model.setTotalAmount("" + totalAmount);

        final Gson mapper = new Gson();

        try {
            String request = mapper.toJson(model);
            EncodedRequestt encodedRequest = new EncodedRequestt();
            encodedRequest.setInputData(cipher.desENC(request));

            // Uses primaryApi, so it follows any client swap made by loadVcItemsByNumber.
            ApiResponse<String> response = primaryApi.submitRechargeRequestCall(encodedRequest).execute();
            if (response.isSuccessful()) {
                String encodedText = response.body();
                String decodedString = new String(cipher.desDC(encodedText));
                ResponseProcessRecharge responseProcessRecharge = mapper.fromJson(decodedString, ResponseProcessRecharge.class);
                // Unlike the other lookups, a null parse is an error here rather than a null
                // return.
                if (responseProcessRecharge == null) {
                    throw new CustomException("No Response.");
                } else if (responseProcessRecharge.getErrorCode() != 0) {
                    // A non-zero error code throws the server's error message.
                    throw new CustomException(responseProcessRecharge.getErrorMsg());
                } else if (responseProcessRecharge.getResult() == null || responseProcessRecharge.getResult().equalsIgnoreCase("")) {
                    // An empty or null result is still a success; the error message field is
                    // returned to the caller as the result text.
                    return responseProcessRecharge.getErrorMsg();

                } else {

                    // The normal path returns the result string unchanged.
                    return responseProcessRecharge.getResult();

                }
            } else {
                throw new CustomException(response.message());
            }
        } catch (Exception ex) {
            // All exceptions, including the CustomExceptions above, are rethrown with only their
            // message.
            throw new CustomException(ex.getMessage());
        }
    }



}
