package in.evrolor.rechargerevesal;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * Repository classes are responsible for the management of data from different sources. It could
 * be the remote or local data source.
 */
public final class MainRepository {
    private final APIHelper apiHelper;

    public MainRepository(APIHelper apiHelper) {
        this.apiHelper = apiHelper;
    }

    public final Object InsertProcessForwardTransactionReverse(EncodedRequestt encodedRequestt, Continuation<? super Response<String>> continuation) {
        return apiHelper.InsertProcessForwardTransactionReverse(
            encodedRequestt, continuation
        );
    }

    public final Object getSameDayReverseTransactionList(EncodedRequestt encodedRequestt, Continuation<? super Response<String>> continuation) {
        return apiHelper.getSameDayReverseTransactionList(
            encodedRequestt, continuation
        );
    }
}
