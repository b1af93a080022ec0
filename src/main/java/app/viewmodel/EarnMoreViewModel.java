/*
 * Backs a list of earn-more offers and the submission of customer dispositions for them.
 * fetchOfferDetails and submitDispositions each serialise their argument with Gson, wrap the
 * AY.desENC output in an EncodedRequestt and enqueue it on EarnMoreApi. Their Retrofit callbacks
 * read the reply from AY.desDC as UTF-8 JSON and set offerDetails or dispositionResult to the
 * result, or to null on each failure path they handle. The other fields hold screen state: a
 * progress value, a timeout flag set by either call, selection lists, paging and offer fields, and
 * the binding adapter that is given this view model.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import app.api.ApiClientFactory;

import app.adapter2.ViewModelBindingAdapter;

import app.network.EarnMoreApi;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.earnmore.EarnMoreOfferDetailsMainResponse;
import in.evrolor.Model.earnmore.EarnMoreOfferDetailsResponse;
import in.evrolor.Model.earnmore.EarnMoreRequest;
import in.evrolor.Model.earnmore.InsertMPEGCustomerDispositionMainResponse;
import in.evrolor.Model.earnmore.InsertMPEGCustomerDispositionRequest;
import in.evrolor.Model.earnmore.InsertMPEGCustomerDispositionResponse;
import in.evrolor.activity.AY;
import in.evrolor.activity.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import provider.ApiProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EarnMoreViewModel extends ViewModel {

    /**
     * Exposed read-only through getProgress and written only by setProgress, which uses setValue
     * and so must be called on the main thread.
     */
    private final MutableLiveData<Integer> progress = new MutableLiveData();
    /**
     * Becomes true when either request fails with SocketTimeoutException. Nothing here resets it,
     * so it stays true until a caller passes false to setTimedOut.
     */
    private boolean timedOut;
    /**
     * Returned by reference from its getter, so callers fill and clear this list and
     * dispositionRequests directly; the view model itself never reads either list.
     */
    private final ArrayList<String> selectedItems = new ArrayList();
    private final ArrayList<InsertMPEGCustomerDispositionRequest> dispositionRequests = new ArrayList();
    private final MutableLiveData<EarnMoreOfferDetailsResponse> offerDetails = new MutableLiveData();
    private final MutableLiveData<InsertMPEGCustomerDispositionResponse> dispositionResult = new MutableLiveData();
    /**
     * Created once per view model with the item_earn_more_offers row layout and a reference back
     * to this instance.
     */
    private final ViewModelBindingAdapter adapter;
    private String customerNumber = "";
    /**
     * Held as a string that starts at "0"; the other text fields start empty, not null.
     */
    private String pageNumber = "0";
    private String offerCode = "";
    private String offerName = "";
    private String channelId = "";
    private String category = "";


    public EarnMoreViewModel() {
        this.adapter = new ViewModelBindingAdapter(R.layout.item_earn_more_offers, this);
    }


    public final LiveData<Integer> getProgress() {
        return this.progress;
    }


    public final void setProgress(int value) {
        this.progress.setValue(value);
    }


    public final boolean isTimedOut() {
        return this.timedOut;
    }


    public final void setTimedOut(boolean v) {
        this.timedOut = v;
    }


    public final ArrayList<String> getSelectedItems() {
        return this.selectedItems;
    }


    public final ArrayList<InsertMPEGCustomerDispositionRequest> getDispositionRequests() {
        return this.dispositionRequests;
    }


    public final LiveData<EarnMoreOfferDetailsResponse> getOfferDetails() {
        return this.offerDetails;
    }


    public final LiveData<InsertMPEGCustomerDispositionResponse> getDispositionResult() {
        return this.dispositionResult;
    }


    public final ViewModelBindingAdapter getAdapter() {
        return this.adapter;
    }


    public final String getCustomerNumber() {
        return this.customerNumber;
    }


    public final void setCustomerNumber(String v) {
        this.customerNumber = v;
    }


    public final String getPageNumber() {
        return this.pageNumber;
    }


    public final void setPageNumber(String v) {
        this.pageNumber = v;
    }


    public final String getOfferCode() {
        return this.offerCode;
    }


    public final void setOfferCode(String v) {
        this.offerCode = v;
    }


    public final String getOfferName() {
        return this.offerName;
    }


    public final void setOfferName(String v) {
        this.offerName = v;
    }


    public final String getChannelId() {
        return this.channelId;
    }


    public final void setChannelId(String v) {
        this.channelId = v;
    }


    public final String getCategory() {
        return this.category;
    }


    public final void setCategory(String v) {
        this.category = v;
    }


    public final void fetchOfferDetails(EarnMoreRequest earnMoreRequest) {
        // The whole request travels only in the inputData field of EncodedRequestt, as the string
        // AY.desENC returns for its JSON.
        String jsonRequest = new Gson().toJson(earnMoreRequest);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        AY cipher = new AY();
        encodedRequest.setInputData(cipher.desENC(jsonRequest));
        ApiClientFactory.getApiClient(ApiProvider.getInstance().getContext())
                .create(EarnMoreApi.class)
                .getOfferDetails(encodedRequest).enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // The timeout flag is set before the null result is published, because
                        // setValue notifies active observers at once and they can then read
                        // isTimedOut to tell a timeout from other failures.
                        if (t instanceof SocketTimeoutException) {
                            EarnMoreViewModel.this.setTimedOut(true);
                        }
                        offerDetails.setValue(null);
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Three cases give null: an HTTP status outside 2xx, a missing or empty
                        // body, and a decoded reply whose errorCode is not 0. For example, a 200
                        // reply with an empty body stops at the length check and never reaches
                        // desDC.
                        if (response.isSuccessful()) {
                            if (response.body() != null && String.valueOf(response.body()).length() > 0) {
                                String jsonString = new String(new AY().desDC(String.valueOf(response.body())), kotlin.text.Charsets.UTF_8);
                                EarnMoreOfferDetailsMainResponse mainResponse = (EarnMoreOfferDetailsMainResponse) new Gson()
                                        .fromJson(jsonString, EarnMoreOfferDetailsMainResponse.class);
                                // Only errorCode 0 counts as success, and then the inner result is
                                // published rather than the wrapper.
                                if (mainResponse.getErrorCode() == 0) {
                                    offerDetails.setValue(mainResponse.getResult());
                                } else {
                                    offerDetails.setValue(null);
                                }
                            } else {
                                offerDetails.setValue(null);
                            }
                        } else {
                            offerDetails.setValue(null);
                        }
                    }
                });
    }


    /**
     * Takes the list as a parameter instead of reading dispositionRequests. Gson writes it as a
     * JSON array, so two requests become one array of two objects sent in a single encoded call.
     */
    public final void submitDispositions(ArrayList<InsertMPEGCustomerDispositionRequest> dispositionRequest) {
        String jsonRequest = new Gson().toJson(dispositionRequest);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        AY cipher = new AY();
        encodedRequest.setInputData(cipher.desENC(jsonRequest));
        ApiClientFactory.getApiClient(ApiProvider.getInstance().getContext())
                .create(EarnMoreApi.class)
                .insertCustomerDisposition(encodedRequest).enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Same order as in fetchOfferDetails: the flag is set before observers of
                        // dispositionResult are notified of the null.
                        if (t instanceof SocketTimeoutException) {
                            EarnMoreViewModel.this.setTimedOut(true);
                        }
                        dispositionResult.setValue(null);
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // This mirrors fetchOfferDetails: a non-2xx status, an empty body or a
                        // non-zero errorCode each set dispositionResult to null. Because the
                        // callbacks use setValue, they are expected to run on the main thread.
                        if (response.isSuccessful()) {
                            if (response.body() != null && String.valueOf(response.body()).length() > 0) {
                                String jsonString = new String(new AY().desDC(String.valueOf(response.body())), kotlin.text.Charsets.UTF_8);
                                InsertMPEGCustomerDispositionMainResponse mainResponse = (InsertMPEGCustomerDispositionMainResponse) new Gson()
                                        .fromJson(jsonString, InsertMPEGCustomerDispositionMainResponse.class);
                                if (mainResponse.getErrorCode() == 0) {
                                    dispositionResult.setValue(mainResponse.getResult());
                                } else {
                                    dispositionResult.setValue(null);
                                }
                            } else {
                                dispositionResult.setValue(null);
                            }
                        } else {
                            dispositionResult.setValue(null);
                        }
                    }
                });
    }

}
