/*
 * Thin layer over EncryptedRequestService: each method passes its EncryptedRequest and
 * Continuation straight to one service method and returns that result unchanged, with no state,
 * retry or error handling. From Java the methods follow the Kotlin suspend calling convention, so
 * the returned Object is either the Retrofit Response<String> or the coroutine suspension marker.
 * The response body reaches the caller as raw text, which the caller must parse.
 */
package in.evrolor.gsb_data.data.repository;

import kotlin.coroutines.Continuation;

import in.evrolor.gsb_data.data.model.EncryptedRequest;

import app.api2.EncryptedRequestService;

import retrofit2.Response;

//MainRepository of Project
public final class MainRepository {

  /**
   * Set once in the constructor and shared by every call; it is not checked for null, so a null
   * service fails only on the first request.
   */
  private final EncryptedRequestService apiHelper;

  public MainRepository(EncryptedRequestService apiHelper) {
    this.apiHelper = apiHelper;
  }



  public final Object fillDCRforDSTUser(EncryptedRequest request, Continuation<? super Response<String>> continuation) {
    return this.apiHelper.fillDcrForDstUser(request, continuation);
  }

  public final Object getDCRdetails(EncryptedRequest request, Continuation<? super Response<String>> continuation) {
    return this.apiHelper.getDcrDetails(request, continuation);
  }
  /**
   * Forwards to getFollowUpDcrDetails despite its list-style name.
   */
  public final Object getFollowupDtlList(EncryptedRequest request, Continuation<? super Response<String>> continuation) {
    return this.apiHelper.getFollowUpDcrDetails(request, continuation);
  }

  public final Object getPinCodeDetails(EncryptedRequest request, Continuation<? super Response<String>> continuation) {
    return this.apiHelper.getPinCodeInfo(request, continuation);
  }


 /**
  * Several methods forward to service calls with other names: signup goes to registerEntity, OTP
  * checking to validateEntityOtp, and number checking to validateEntity.
  */
 public final Object gsbSignUp (EncryptedRequest request , Continuation<? super Response<String>> continuation) {
    return this.apiHelper.registerEntity(request , continuation);
  }


public final Object resendOTP (EncryptedRequest request , Continuation<? super Response<String>> continuation) {
    return this.apiHelper.resendOtp(request , continuation);
  }

 public final Object verifyEntityOtp (EncryptedRequest request  , Continuation<? super Response<String>> continuation) {
    return this.apiHelper.validateEntityOtp(request  , continuation);
  }

public final Object verifyNumber (EncryptedRequest request  , Continuation<? super Response<String>> continuation) {
    return this.apiHelper.validateEntity(request  , continuation);
  }




}
