/*
 * Declares the HTTP endpoints the app calls for notifications, subscriber package data, tariff
 * pricing, zones, optimizer runs and virtual pack setup, as a Retrofit service interface. Retrofit
 * builds the implementation at run time, joining each relative path to the base URL it was
 * configured with, turning @Query arguments into URL query parameters and serializing each @Body
 * object with its converter. Each method only builds a Call; nothing is sent until the caller runs
 * execute() or enqueue(), and a Call object can be run only once. Several server routes are mapped
 * more than once, each time with a different response type.
 */
package in.evrolor.apihelper;

import in.evrolor.Model.BouquetAddOn.BouquetAddOn;
import in.evrolor.Model.BouquetAddOnModel;
import in.evrolor.Model.DPOpackModel.DPOpackModel;
import in.evrolor.Model.DRCRequest;
import in.evrolor.Model.GainLossResponse.GainLossResponse;
import in.evrolor.Model.GainLossSubsPackAndChannelRequest;
import in.evrolor.Model.GainLossSubsPackAndChannelRequest_Updated;
import in.evrolor.Model.GainLossSubsPackAndChannelResponse.GainLossSubsPackAndChannelResponse;
import in.evrolor.Model.GetAllApplicableChannel;
import in.evrolor.Model.GetAllApplicableChannels.GetAllApplicableChannels;
import in.evrolor.Model.GetAllBroadcasterAddOn.GetAllBroadcasterAddOn;
import in.evrolor.Model.GetAllBroadcasterAddOnRequest;
import in.evrolor.Model.GetAllDRCApplicableSchemes.GetAllDRCApplicableSchemes;
import in.evrolor.Model.GetAllOptimizedPacks.GetAllOptimizedPacks;
import in.evrolor.Model.GetAllPackagewiseChannels.GetAllPackagewiseChannels;
import in.evrolor.Model.GetAllRecommendedPackages.GetAllRecommendedPackages;
import in.evrolor.Model.GetAssociatedSubscribers.GetAssociatedSubscribers;
import in.evrolor.Model.GetBestFitRecommendedPackageBySMSID.GetBestFitRecommendedPackageBySMSID;
import in.evrolor.Model.GetBroadcasterOptimizedPackRequest.GetAllOptimizedPacksRequest;
import in.evrolor.Model.GetBroadcasterOptimizedPackRequest.GetBroadcasterOptimizedPackRequest;
import in.evrolor.Model.GetChildChannelCount;
import in.evrolor.Model.GetNCFAmount;
import in.evrolor.Model.GetNCFAmountRequest;
import in.evrolor.Model.GetNTOUpdate;
import in.evrolor.Model.GetPackageWiseChannelsGainLoss.GetPackageWiseChannelsGainLoss;
import in.evrolor.Model.GetPackageWiseChannelsGainLossRequest;
import in.evrolor.Model.GetStatelist.GetStatelist;
import in.evrolor.Model.GetSubscriberInfoForPackageChange.GetSubscriberInfoForPackageChange;
import in.evrolor.Model.GetZonesInfoRequest;
import in.evrolor.Model.NTOPacksRequest;
import in.evrolor.Model.OptimizePackageList;
import in.evrolor.Model.PackagewiseChannelRequest.PackagewiseChannelRequest;
import in.evrolor.Model.RequestOptimizerChange.RequestOptimizerPackChange;
import in.evrolor.Model.ResultOptimizerPackChange.ResultOptimizerPackChange;
import in.evrolor.Model.SubmitBroadcasterOptimizedPackt.SubmitBroadcasterOptimizedPackt;
import in.evrolor.Model.SubmitBroadcasterRequest.SubmitBroadcasterRequest;
import in.evrolor.Model.SubmitPackChange.RequestSubmitPackChange;
import in.evrolor.Model.SubmitPackChange.result.ResultSubmitPackChange;
import in.evrolor.Model.SubscriberInfo.SubscriberInfo;
import in.evrolor.Model.SubscriberInfoForPackageChangeRequest;
import in.evrolor.Model.SubscriberPackageDetails.SubscriberPackageDetails;
import in.evrolor.Model.Zones.Zone;
import in.evrolor.Model.ZonesRequest.ZonesRequest;
import in.evrolor.model.BroadcasterBouquetRequest;
import in.evrolor.model.CommonResponse;
import in.evrolor.model.DeviceRegistration;
import in.evrolor.model.GainLossUpdate;
import in.evrolor.model.GetAllBroadcasterBouquet.GetAllBroadcasterBouquet;
import in.evrolor.model.GetBroadcasterChannelsByPackageID.GetBroadcasterChannelsByPackageID;
import in.evrolor.model.GetBroadcasterOptimizedPack.GetBroadcasterOptimizedPack;
import in.evrolor.model.GetSubscriberPackagesInfo.GetSubscriberPackagesInfo;
import in.evrolor.model.NCFModel;
import in.evrolor.model.NotificationMsg;
import in.evrolor.model.NotificationMsgResponse;
import in.evrolor.model.PackagewiseChannelList;
import in.evrolor.VirtualPack.SubmitVirtualPackResponse.SubmitVirtualPackResponse;
import in.evrolor.VirtualPack.models.GetChannelsByPackageID.GetChannelsByPackageID;
import in.evrolor.VirtualPack.models.RunOptimizerModel.RunOptimizerResponse;
import in.evrolor.VirtualPack.models.SubmitVirtualPackRequest.SubmitVirtualPackRequest;
import in.evrolor.VirtualPack.models.VirtualPackEditModels.VirtualPackEditResponse;
import in.evrolor.VirtualPack.models.VirtualPackEnableDisable;
import in.evrolor.VirtualPack.models.VirtualPackResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Callers obtain an instance through Retrofit.create; methods sharing a name, such as
 * getAllApplicableBouquetAddOn and getAllApplicableChannels, are Java overloads, so the argument
 * types pick between the POST body form and the GET query form.
 */
public interface ApiInterface {

    /**
     * Lists notifications for one app user and device; the four arguments go out as userId,
     * userType, appTypeId and cellIMEINo, and a null String argument is left out of the URL.
     */
    @GET("GetNotificationMsgListV1")
    Call<NotificationMsgResponse> getNotificationMsgList(@Query("userId") int mAppUserId, @Query("userType") String userTypeId, @Query("appTypeId") int appTypeId, @Query("cellIMEINo") String cellIMEINo);

    /**
     * Fetches one notification's detail by messageID, with the same user, type and device
     * parameters as the list call so the server can match it to the same user.
     */
    @GET("GetNotificationMsgDetailV1")
    Call<NotificationMsg> getFCMNotificatinMessage(@Query("messageID") int messageId, @Query("userId") int mAppUserId, @Query("userType") String userTypeId, @Query("appTypeId") int appTypeId, @Query("cellIMEINo") String cellIMEINo);

    //getting list of broadcaster packagewise channel
    @GET("API/PackageInfo/GetPackagewiseChannelList")
    Call<PackagewiseChannelList> getpackageWiseChannelList(@Query("packageId") String packageId, @Query("Op_Type") int st2Flag);

    //gain loss subscriber package and package channel list
    @POST("API/Trade/getGainLossSubsPackAndChannelList")
    Call<GainLossSubsPackAndChannelResponse> getGainLossSubsPackAndChannelList(@Body GainLossSubsPackAndChannelRequest model);

    /**
     * Prices a selection under the new tariff from five String ids; as String values, any that are
     * null are dropped from the query, which lets a caller send only the ids that apply.
     */
    @GET("API/Trade/GetPriceNewTariff")
    Call<NCFModel> GetNCF(@Query("packageId") String packageId, @Query("hdComboId") String hdComboId, @Query("anonId") String anonId, @Query("ChannelId") String channelId, @Query("bucketId") String bucketId);

    /**
     * Sends exactly the same path and query names as GetNCF and returns the same NCFModel, so the
     * two differ only in the method name callers use.
     */
    @GET("API/Trade/GetPriceNewTariff")
    Call<NCFModel> getNCF(@Query("packageId") String packageId, @Query("hdComboId") String hdComboId, @Query("anonId") String anonId, @Query("ChannelId") String channelId
            , @Query("bucketId") String bucketId);

    //gain loss subscriber package and package channel list
    @GET("API/Trade/getGainLossSubsPackAndChannelListOld")
    Call<GainLossUpdate> getGainLossSubsPackAndChannelListOld(@Query("Op_Type") int Op_Type, @Query("SMSID") int SMSID, @Query("CurrentPackageID") String CurrentPackageID,
                                                              @Query("SelectedPackageID") String SelectedPackageID, @Query("ZoneID") int ZoneID);

    /**
     * Reads a subscriber's current package information; the int goes out as SmsId, spelled with
     * that case.
     */
    @GET("API/Trade/getSubscriberPackagesInfo")
    Call<GetSubscriberPackagesInfo> getSubscriberPackagesInfo(@Query("SmsId") int smsId);

    /**
     * Posts the chosen NTO packs and parses the package summary as GetNTOUpdate;
     * getChannelCountForChildConnection posts the same body type to this route and reads the reply
     * as GetChildChannelCount.
     */
    @POST("api/Trade/GetPackageSummary")
    Call<GetNTOUpdate> getNTOPrice(@Body NTOPacksRequest model);

    /**
     * Posts a GetNCFAmountRequest and parses the reply as GetNCFAmount.
     */
    @POST("api/Trade/getNCFAmount")
    Call<GetNCFAmount> getNCFAmount(@Body GetNCFAmountRequest req);

    /**
     * Returns the same Zone type as getZonesInfo and getZonelist, so one parsing path can serve
     * all three zone sources.
     */
    @POST("api/Trade/getNewZones")
    Call<Zone> getNewZones(@Body ZonesRequest req);

    /**
     * Here the subscriber id is a String and the parameter name is smsID, unlike the int SmsId
     * used by getSubscriberPackagesInfo.
     */
    @GET("api/Trade/getSubscriberPackageDetails")
    Call<SubscriberPackageDetails> getSubscriberPackageDetails(@Query("smsID") String smsID);

    /**
     * Looks up the last NTO package request by vcno and maps the reply to SubscriberInfo.
     */
    @GET("api/Trade/getLastNTOPackageRequest")
    Call<SubscriberInfo> getLastNTOPackageRequest(@Query("vcno") String vcno);

    //getting Zone Info
    @POST("api/Trade/getZonesInfo")
    Call<Zone> getZonesInfo(@Body GetZonesInfoRequest req);

    /**
     * Posts a SubscriberInfoForPackageChangeRequest and parses the reply as
     * GetSubscriberInfoForPackageChange.
     */
    @POST("api/Trade/getSubscriberInfoForPackageChange")
    Call<GetSubscriberInfoForPackageChange> getSubscriberInfoForPackageChange(@Body SubscriberInfoForPackageChangeRequest req);

    //    get BFRP
    @GET("api/Trade/getBestFitRecommendedPackageBySMSID")
    Call<GetBestFitRecommendedPackageBySMSID> getBestFitRecommendedPackageBySMSID(@Query("SMSID") String smsid);

    /**
     * Takes an int smsId and sends it as SmsId, while the best-fit lookup above sends a String as
     * SMSID.
     */
    @GET("api/Trade/GetAllRecommendedPackages")
    Call<GetAllRecommendedPackages> getAllRecommendedPackages(@Query("SmsId") int smsId);

    /**
     * Sends the card number as VCNO and parses the linked subscribers as GetAssociatedSubscribers.
     */
    @GET("api/Trade/GetAssociatedSubscribers")
    Call<GetAssociatedSubscribers> getAssociatedSubscribers(@Query("VCNO") String vcno);

    /**
     * Same route and body as getNTOPrice; only the response class differs, so the converter keeps
     * just the fields GetChildChannelCount declares.
     */
    @POST("api/Trade/GetPackageSummary")
    Call<GetChildChannelCount> getChannelCountForChildConnection(@Body NTOPacksRequest model);

    /**
     * The first argument is sent under the name OptimizerChannelsList and the second as source,
     * whatever their Java names suggest.
     */
    @GET("api/Trade/getBroadcasterChannelsByPackageID")
    Call<GetBroadcasterChannelsByPackageID> getBroadcasterChannelsByPackageID(@Query("OptimizerChannelsList") String BroadcasterList, @Query("source") String optimizer);

    /**
     * The POST form of getAllApplicableChannels, sitting under the api/Service/Trade prefix rather
     * than api/Trade.
     */
    @POST("api/Service/Trade/getAllApplicableChannels")
    Call<GetAllApplicableChannels> getAllApplicableChannels(@Body GetAllApplicableChannel req);

    /**
     * Posts the device registration and parses a CommonResponse; like the notification calls it
     * uses a bare path with no API prefix.
     */
    @POST("DeviceRegistration")
    Call<CommonResponse> deviceRegistrationToServer(@Body DeviceRegistration messageId);

    /**
     * Posts to the same gain and loss route as getPackageWiseChannelsGainLoss but with an
     * uppercase API prefix, a different request class and GainLossResponse as the result.
     */
    @POST("API/Trade/getPackageWiseChannelsGainLoss")
    Call<GainLossResponse> getGainLossSubsPackAndChannelListUpdated(@Body GainLossSubsPackAndChannelRequest_Updated request);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL, unlike the relative api/Trade/getAllOptimizedPacks used by
     * PackChangeOptimizer and GetBroadcasterOptimizedNTO.
     */
    @POST("/api/Trade/getAllOptimizedPacks")
    Call<GetAllOptimizedPacks> getAllOptimizedPacks(@Body in.evrolor.Model.GetAllOptimizedPacksRequest.GetAllOptimizedPacksRequest messageId);

    /**
     * Posts a PackagewiseChannelRequest; the virtual pack calls getChannelsByPackageID and
     * GetVirtualPackContentList return this same GetAllPackagewiseChannels type.
     */
    @POST("api/Trade/getAllPackagewiseChannels")
    Call<GetAllPackagewiseChannels> getAllPackagewiseChannels(@Body PackagewiseChannelRequest reqModel);

    //GET Optimize Package List for Broadcaster Pack
    @POST("api/Trade/getBroadcasterOptimizedPack")
    Call<GetBroadcasterOptimizedPack> getBroadcasterOptimizedPack(@Body GetBroadcasterOptimizedPackRequest req);

    /**
     * Same route and request as getBroadcasterOptimizedPack, read instead as OptimizePackageList.
     */
    @POST("api/Trade/getBroadcasterOptimizedPack")
    Call<OptimizePackageList> getBroadcasterOptimizedPackDetails(@Body GetBroadcasterOptimizedPackRequest messageId);

    //getting List of ALL Broadcaster added channels
    @POST("api/Trade/getAllBroadcasterAddOn")
    Call<GetAllBroadcasterAddOn> getAllBroadcasterAddOn(@Body GetAllBroadcasterAddOnRequest req);

    //getting List of All DRC Applicable Scehems
    @POST("api/Trade/getAllDRCApplicableSchemes")
    Call<GetAllDRCApplicableSchemes> getAllDRCApplicableSchemes(@Body DRCRequest req);

    /**
     * Posts a BroadcasterBouquetRequest and parses the bouquets as GetAllBroadcasterBouquet.
     */
    @POST("api/Trade/getAllBroadcasterBouquet")
    Call<GetAllBroadcasterBouquet> getAllBroadcasterBouquet(@Body BroadcasterBouquetRequest req);

    /**
     * Posts a GetPackageWiseChannelsGainLossRequest and parses the reply as
     * GetPackageWiseChannelsGainLoss.
     */
    @POST("api/Trade/getPackageWiseChannelsGainLoss")
    Call<GetPackageWiseChannelsGainLoss> getPackageWiseChannelsGainLoss(@Body GetPackageWiseChannelsGainLossRequest req);

    /**
     * Posts a SubmitBroadcasterRequest and parses the result as SubmitBroadcasterOptimizedPackt.
     */
    @POST("api/Trade/submitBroadcasterOptimizedPack")
    Call<SubmitBroadcasterOptimizedPackt> submitBroadcasterOptimizedPack(@Body SubmitBroadcasterRequest req);

    /**
     * The POST overload of getAllApplicableBouquetAddOn; the GET overload further down takes five
     * String query values instead of a body.
     */
    @POST("api/Trade/GetAllApplicableBouquetAddOn")
    Call<BouquetAddOn> getAllApplicableBouquetAddOn(@Body BouquetAddOnModel req);

    /**
     * All four values are primitive ints, so every one of SMSID, zoneId, flag and isHD always
     * appears in the query.
     */
    @GET("api/Trade/GetFTAZoneWise")
    Call<DPOpackModel> getDPOorFTAPack(@Query("SMSID") int SMSID, @Query("zoneId") int zoneId, @Query("flag") int flag, @Query("isHD") int isHD);

    /**
     * Posts the package change as RequestSubmitPackChange and parses the outcome as
     * ResultSubmitPackChange.
     */
    @POST("api/Trade/SubmitPackgeChangeRequest")
    Call<ResultSubmitPackChange> submitPackChange(@Body RequestSubmitPackChange req);

    /**
     * getRunOptimzer posts the same RequestOptimizerPackChange to the virtual pack copy of this
     * route.
     */
    @POST("api/Trade/getAllOptimizedPacks")
    Call<ResultOptimizerPackChange> PackChangeOptimizer(@Body RequestOptimizerPackChange req);

     /**
      * Third mapping of getAllOptimizedPacks, here with the GetAllOptimizedPacksRequest class from
      * the GetBroadcasterOptimizedPackRequest package and OptimizePackageList as the result.
      */
     @POST("api/Trade/getAllOptimizedPacks")
     Call<OptimizePackageList> GetBroadcasterOptimizedNTO(@Body  GetAllOptimizedPacksRequest req);

    // VIRTUAL PACK
    @GET("api/Service/VirtualPackCreation/GetStateList")
    Call<GetStatelist> getStateList(@Query("virtualPackID") int virtualPackID);

    /**
     * Every argument except EntityType is a primitive int and is therefore always sent; EntityType
     * is dropped from the URL when null.
     */
    @GET("api/Service/VirtualPackCreation/GetVirtualPackList")
    Call<VirtualPackResponse> getVirtualPackList(@Query("EntityID") int getEntityID,
                                                 @Query("EntityType") String EntityType,
                                                 @Query("ZoneId") int ZoneId, @Query("SchemeID") int SchemeID,
                                                 @Query("StateId") int StateId,
                                                 @Query("PackType") int PackType);

    /**
     * Loads one virtual pack by id for editing and parses it as VirtualPackEditResponse.
     */
    @GET("api/Service/VirtualPackCreation/GetVirtualPackByID")
    Call<VirtualPackEditResponse> getVirtualEdit(@Query("virtualPackID") int virtualPackID);

    //submit VIRTUAL PACK
    @POST("api/Service/VirtualPackCreation/submitVirtualPackRequest")
    Call<SubmitVirtualPackResponse> submitVirtualPackRequest(@Body SubmitVirtualPackRequest req);

    //Virtual Pack RunOptimizer

    @POST("api/Service/VirtualPackCreation/getAllOptimizedPacks")
    Call<RunOptimizerResponse> getRunOptimzer(@Body RequestOptimizerPackChange req);

    //ENABLE DISABLE VIRTUAL PACK
    @GET("api/Service/VirtualPackCreation/GetEnableDisableStatus")
    Call<VirtualPackEnableDisable> getEnableDisablestaus(@Query("virtualPackID") int SMSID, @Query("actionType") String actionType);

    //get Zone List
    @GET("api/Service/VirtualPackCreation/GetZoneList")
    Call<Zone> getZonelist(@Query("ST2Flag") int ST2Flag, @Query("virtualPackID") int virtualPackID);

    /**
     * All four filters are Strings, so a caller can leave any of them out of the URL by passing
     * null.
     */
    @GET("api/Service/VirtualPackCreation/getAllApplicableSchemes")
    Call<GetAllDRCApplicableSchemes> getAllApplicableSchemes(@Query("packType") String packType,
                                                             @Query("zoneID") String zoneID, @Query("stateID") String stateID,
                                                             @Query("virtualPackID") String virtualPackID);

    /**
     * The GET overload for virtual packs, filtered by pack type, zone, state, virtual pack and
     * scheme.
     */
    @GET("api/Service/VirtualPackCreation/getAllApplicableBouquetAddOn")
    Call<BouquetAddOn> getAllApplicableBouquetAddOn(@Query("packType") String packType,
                                                    @Query("zoneID") String zoneID, @Query("stateID") String stateID,
                                                    @Query("virtualPackID") String virtualPackID,
                                                    @Query("schemeID") String schemeID);

    /**
     * The GET overload for virtual packs; IsHD is a String query value here, where getDPOorFTAPack
     * takes isHD as an int.
     */
    @GET("api/Service/VirtualPackCreation/getAllApplicableChannels")
    Call<GetAllApplicableChannels> getAllApplicableChannels(@Query("IsHD") String IsHD,
                                                            @Query("ZoneId") String ZoneId, @Query("StateId") String stateID,
                                                            @Query("virtualPackID") String virtualPackID, @Query("schemeID") String schemeID);

    /**
     * Posts a GetChannelsByPackageID and reuses the GetAllPackagewiseChannels response type.
     */
    @POST(" api/Service/VirtualPackCreation/getChannelsByPackageID")
    Call<GetAllPackagewiseChannels> getChannelsByPackageID(@Body GetChannelsByPackageID req);

    /**
     * Fetches a virtual pack's contents by id as the same GetAllPackagewiseChannels type, so its
     * result can go through the same handling as the other channel lists.
     */
    @GET("api/Service/VirtualPackCreation/GetVirtualPackContentList")
    Call<GetAllPackagewiseChannels> GetVirtualPackContentList(@Query("virtualPackID") String virtualPackID);

}
