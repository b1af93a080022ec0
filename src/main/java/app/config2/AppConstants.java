package app.config2;

/**
 * Every field is public static and not final, so any code can reassign it at runtime and all
 * readers see the change.
 */
public class AppConstants {

    /**
     * Lookup key strings; editing one changes which entry every reader of that field looks up.
     */
    public static String splashVariablesKey= "splash_variables_prod";
    public static String taggingCategoriesKey= "tagging_categories_prod";
    /**
     * The API base URLs all hold the same host and end with '/', yet each field can be repointed
     * on its own.
     */
    public static String primaryApiUrl= HostOverride.rebase("https://mobileapis.tvprovider.example/");
    public static String secondaryApiUrl= HostOverride.rebase("https://mobileapis.tvprovider.example/");
    public static String tertiaryApiUrl= HostOverride.rebase("https://mobileapis.tvprovider.example/");
    public static String hdfcUpiConfigKey= "HDFC_UPI_CONFIG_PROD";
    public static String gsbVisibilityKey= "GSB_Visibility";
    public static String watchoMlmVisibilityKey= "Watcho_MLM_Visibility";
    public static String integrityCheckKey= "INTEGRITY_CHECK_PROD";
    public static String taggingCategorySamsungKey= "tagging_category_samsung_prod";
    public static String dishSmartVisibilityKey= "DISH_SMART_VISIBILITY_PROD_FINAL";
    public static String instantScriptKey= "IS_INSTANTSCRIPT_PROD";
    public static String osUpdateKey= "OS_UPDATE_PROD";
    public static String ssoBannerDataKey= "SSO_BANNER_DATA_PROD";
    public static String fortOneApkDownloadKey= "FORT_ONE_APK_DOWNLOAD_PROD";
    public static String dstFaceVerificationStatusKey= "DST_FACE_VERIFICATION_STATUS_PROD";
    public static String svcEligibleScriptKey= "SVCEligibleScript";
    /** Remote config key of the BSP terms and conditions (HTML) shown by the SVC dialog. */
    public static final String FIREBASE_BSP_TNC = "BSP_TNC";
    /** Source sent with the earn-more requests, the app's usual "MT". */
    public static final String SOURCE = "MT";
    /**
     * These start empty rather than null, so reading them before assignment yields an empty
     * string.
     */
    public static String stringSlotR= "";
    public static String stringSlotS= "";
    public static String stringSlotT= "";
    public static String stringSlotU= "";
    public static String stringSlotV= "";
    public static String platformName= "Android";
    public static String deviceType= "STB Dongle";
    public static String dealerAppName= "Dealerapp";
    public static String brandName= "ACME";
    /**
     * Counters and values here start at zero or empty and act as shared runtime state, not fixed
     * constants.
     */
    public static int counterA= 0;
    public static String defaultCodeString= "0";
    public static int counterB= 0;
    public static int counterB0= 0;
    public static String valueC= "";
    public static int valueD= 0;
    public static String valueE= "";
    public static String valueF= "";
    public static String valueG= "";
    public static String valueH= "";
    public static String brandCode= "ACMETV";
    public static int maxItemCount= 100;
    public static String directionKey= "DIRECTION_KEY";
    public static String hotelZingDirectionKey= "HOTEL_ZING_DIRECTION_KEY";
    public static String tvStbLabel= "TV+STB";
    /** Entity id of the signed-in user, set at login (IntroLoginActivity). */
    public static String currentEntityId= "";
    public static String apiUrlN= HostOverride.rebase("https://mobileapis.tvprovider.example/");
    public static String apiUrlO= HostOverride.rebase("https://mobileapis.tvprovider.example/");
    public static String apiUrlP= HostOverride.rebase("https://mobileapis.tvprovider.example/");
    public static String apiUrlQ= HostOverride.rebase("https://mobileapis.tvprovider.example/");
    public static String apiUrlR= HostOverride.rebase("https://mobileapis.tvprovider.example/");
    public static String apiUrlS= HostOverride.rebase("https://mobileapis.tvprovider.example/");
    public static String apiUrlT= HostOverride.rebase("https://mobileapis.tvprovider.example/");
    public static String apiUrlU= HostOverride.rebase("https://mobileapis.tvprovider.example/");
    /**
     * Ends with '?' so query parameters can be appended directly.
     */
    public static String channelListUrl= "https://www.tvprovider.example/Pages/Dashboard/ChannelList.aspx?";
    public static String apiUrlW= HostOverride.rebase("https://mobileapis.tvprovider.example/");
    public static String apiUrlX= HostOverride.rebase("https://mobileapis.tvprovider.example/");
    public static String apiUrlY= HostOverride.rebase("https://mobileapis.tvprovider.example/");
    public static String apiUrlZ= HostOverride.rebase("https://mobileapis.tvprovider.example/");
    /**
     * The subscriber a pack change or recommended-pack flow works on, stored by the activity that
     * starts the flow (PackChangeRequestActivity, RecommendedPackActivity) for its fragments.
     */
    public static int smsId= 0;
    public static int langZoneId= 0;
    /** The subscriber's current package ids, comma separated. */
    public static String packIdCsv= "";
    /** The subscriber's ST2 flag as text; requests send it as the area id. */
    public static String st2Flag= "";
    public static String schemeCode= "";
    public static String vcNo= "";
    /** The scheme picked in the flow; when set it is sent instead of the subscriber's. */
    public static String schemeId= "";
    public static String virtualSchemeId= "";
    public static int zoneId= 0;
    public static int bestFitZoneId= 0;
    public static String dpoId= "";
    /** Which recommended-pack screen the payment is for: "BF", "DP" or "FP". */
    public static String screenType= "";
    /** Which recommended-pack screen the summary is for: "BF", "DP" or "FP". */
    public static String packTypeCode= "";
    public static String subscriberPackageIds= "";
    public static String selectedPackageId= "";
    /**
     * The ids each pack-change screen has selected, comma separated, kept here so a screen that is
     * rebuilt gets its selection back.
     */
    public static String selectedPackageIds= "";
    public static String selectedIdsCache= "";
    public static String selectedBouquetIds= "";
    public static String broadcasterBouquetIds= "";
    public static String channelIdsPref= "";
    public static String selectedIds= "";
    public static String selectedChannelIds= "";
    public static int requestCounter= 0;
}
