/*
 * Retrofit declarations of four POST endpoints under api/TradeApp. The two that take an
 * EncodedRequestt plus a Continuation are the Java form of Kotlin suspend functions and yield the
 * raw response body as a String. The other two return RxJava Observables of typed response models.
 */
package in.evrolor.rechargerevesal;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.models.recharge_reversal.ProcessOutStandingTransactionRequest;
import in.evrolor.models.recharge_reversal.ProcessTransactionRechargeReversalResponse;
import in.evrolor.models.recharge_reversal.RechargeReversalRequest;
import in.evrolor.models.recharge_reversal.RechargeReversalResponse;

import io.reactivex.Observable;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APIHelper {
    /**
     * Returns Object because a suspend call either completes directly or returns a suspension
     * marker and resumes the continuation later.
     */
    @POST("api/TradeApp/GetSameDayReverseTransactionList")
    Object getSameDayReverseTransactionList(@Body EncodedRequestt encodedRequestt, Continuation<? super Response<String>> continuation);

    @POST("api/TradeApp/InsertProcessForwardTransactionReverse")
    Object InsertProcessForwardTransactionReverse(@Body EncodedRequestt encodedRequestt, Continuation<? super Response<String>> continuation);

    // convention
    @POST("api/TradeApp/ProcessOutstandingTransaction")
    Observable<ProcessTransactionRechargeReversalResponse> processOutstandingTransaction(@Body ProcessOutStandingTransactionRequest processOutStandingTransactionRequest);

    // convention
    @POST("api/TradeApp/RechargeReversal")
    Observable<RechargeReversalResponse> rechargeReversal(@Body RechargeReversalRequest rechargeReversalRequest);

}
