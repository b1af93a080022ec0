package in.evrolor.rechargerevesal;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APIHelper {
    @POST("api/TradeApp/GetSameDayReverseTransactionList")
    Object getSameDayReverseTransactionList(@Body EncodedRequestt encodedRequestt, Continuation<? super Response<String>> continuation);

    @POST("api/TradeApp/InsertProcessForwardTransactionReverse")
    Object InsertProcessForwardTransactionReverse(@Body EncodedRequestt encodedRequestt, Continuation<? super Response<String>> continuation);

}
