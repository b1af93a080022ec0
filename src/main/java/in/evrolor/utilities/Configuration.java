/*
 * Collects service endpoints, account identifiers and shared selection state as static fields.
 * Each base host is passed through HostOverride.rebase, and the endpoint strings are concatenated
 * from those bases once, in declaration order, when the class initialises. Derived URLs keep
 * whatever base value existed at that moment: reassigning currentUrl, CURRENT_EPRS_URL or
 * STATIC_URL later does not change ACTIVATION_URL, EPRS_URL, URL_STATIC or the other fields built
 * from them. Non-final fields such as ZONEID, SMSID and the SELECTED strings act as mutable
 * globals for any code that reads them.
 */
package in.evrolor.utilities;

import app.config2.HostOverride;

public class Configuration {

	public static final String PASSWORD = "PASSWORD_PLACEHOLDER";
	public static final String BASE_URL = HostOverride.rebase("http://api.tradeapp.example/api/PushNotification/");
	public static int ZONEID=0;
	public static int SELECTEDZONEID=0;
	public static String SCHEMEID="";
	public static String AREAID="";
	public static String CurrentPackage="";
	public static String VIRTUALPACKID="";
	/**
	 * EASY_PAY_URL and the EPRS endpoints below are built from this value, so it must stay
	 * declared above them.
	 */
	public static String CURRENT_EPRS_URL = HostOverride.rebase("http://payments.partner.example/");

	public static final String WEB_API_URL = HostOverride.rebase("http://services.tradeapp.example/api/Utilities/");
	/**
	 * Each of these three appends a method name to WEB_API_URL, for example WEB_API_URL plus
	 * "SaveDemoPolicyDetails". WEB_API_URL is final, so these three always match it.
	 */
	public static final String DemopackageListbySMSId = WEB_API_URL + "GetDemopackageListbySMSId";
	public static final String EligibilityDemoBySMSId = WEB_API_URL + "GetEligibilityForDemoBySMSId";
	public static final String SaveDemoPolicyDetails = WEB_API_URL +"SaveDemoPolicyDetails";

	public static final String EPRS_MOBILEAPP_PASSWORD= "EPRS_MOBILEAPP_PASSWORD_PLACEHOLDER";
	public static String EASY_PAY_URL = CURRENT_EPRS_URL + "WebService/EntityDetails/DealerDetails.asmx";
	public static final String NEW_URL_UPDATED = HostOverride.rebase("https://apis.tradeapp.example/TradeApp/");

    /**
     * Base for the .asmx endpoints from ACTIVATION_URL to URL_SERVICE_APP. The field is not final,
     * but changing it after class load leaves those already-built URLs untouched.
     */
    public static String currentUrl = HostOverride.rebase("http://services.tradeapp.example/Services/Mobile/");

    public static String STATIC_URL = HostOverride.rebase("http://static.tradeapp.example/");
    /** Base URL of the virtual-pack service (ApiClients.getClientforVirualPack); its paths start at the host. */
    public static final String VIRTUAL_PACK = HostOverride.rebase("https://webapis.example/");

	public static String USERNAME_EASYPAY = "9";

    public static String USERNAME = "47";
    public static String LoginID_NTO = "100";
    public static String Password_NTO = "PASSWORD_NTO_PLACEHOLDER";
    public static String EPRS_USERNAME = "21";
	public static String EPRS_MOBILEAPP_USERNAME = "2";
    public static final String EPRS_OTP_USERID = "24";
	public static final String EPRS_DETAILID = "21";
	public static final String EPRS_DETAILPASSWORD = "EPRS_DETAILPASSWORD_PLACEHOLDER";
	public static String USERNAME_STATIC = "59";
	public static String PASSWORD_STATIC = "PASSWORD_STATIC_PLACEHOLDER";
	public static String dynamicAppAnalayticKey = "APP_ANALYTICS_KEY_PLACEHOLDER";
	public static String collectorUrl = HostOverride.rebase("http://analytics.tradeapp.example:7001");
	public static String caCertificateName = "server1_wildcard_dishtv_in.pem";
	public static String clientCertificateName = "server1_wildcard_dishtv_in.pfx";
	public static String clientCertificatePassword = "CLIENT_CERT_PASSWORD_PLACEHOLDER";
	public static String hostName = "services.tradeapp.example";


	public static final String EPRS_OTP_PASSWORD = "EPRS_OTP_PASSWORD_PLACEHOLDER";
	public static final String EPRS_PASSWORD = "EPRS_PASSWORD_PLACEHOLDER";
	public static String USERNAME_STATIC_NEW = "14";

	public static String PASSWORD_STATIC_NEw = "PASSWORD_STATIC_NEW_PLACEHOLDER";
	public static int SMSID = 0;
	
	public static int port = 443;
	public static int timeout = 500000;
	public static int payTerm = 0;
	
	/**
	 * Appended to most endpoint names so that the address requests the service WSDL. It must be
	 * declared before the fields that use it, because Java rejects a forward reference by simple
	 * name in a static initializer.
	 */
	private static String currentUrlEndText = ".asmx?wsdl";
	
	/**
	 * Example: currentUrl + "Trade/TradeActivation" + ".asmx?wsdl" gives the rebased base followed
	 * by Trade/TradeActivation.asmx?wsdl.
	 */
	public static String ACTIVATION_URL = currentUrl + "Trade/TradeActivation" + currentUrlEndText;
	public static String RECHARGE_URL = currentUrl + "Trade/TradeRecharge"+ currentUrlEndText;
	public static String SUBSCRIBER_URL = currentUrl + "Trade/TradeSubscriberInfo" + currentUrlEndText;
	/**
	 * Built from the same path as RECHARGE_URL, so both fields hold the same address.
	 */
	public static String PACKAGEDOWNGRADE_URL = currentUrl + "Trade/TradeRecharge" + currentUrlEndText;
	public static String SEARCH_URL = currentUrl + "Trade/TradeSearch" + currentUrlEndText;
	public static String USER_REGISTER_URL = currentUrl + "DishMagicSecurity" + currentUrlEndText;
	public static final String REPORT_URL = currentUrl + "Trade/TradeReport" + currentUrlEndText;
	public static final String UTILITY_URL = currentUrl + "Trade/TradeUtilities" + currentUrlEndText;
	public static String URL_INST = currentUrl + "DishMagicServiceComplaints" + currentUrlEndText;
	public static String URL_INST_ENT = currentUrl + "DishMagicGoDirektMobileApp"	+ currentUrlEndText;
	public static String URL_SUBS_APP = currentUrl + "DishMagicMobileAppv2"+ currentUrlEndText;
	public static String APP_VERSION_URL = currentUrl + "DishMagicApplication" + currentUrlEndText;
	public static String EPRS_URL = CURRENT_EPRS_URL + "WebService/MobileApp/EPRSDetails"+ currentUrlEndText;
	public static String EPRS_otp_URL = CURRENT_EPRS_URL + "WebService/MobileApp/EPRSOTP"+ currentUrlEndText;
	public static String EPRS_MOBILEAPP_URL = CURRENT_EPRS_URL + "WebService/MobileApp/MobileApp"+ currentUrlEndText;
    /**
     * Uses the same service name as URL_INST in lower case, so the two strings differ only in
     * letter case.
     */
    public static String URL_NONSTOP_PKG_URL = currentUrl+ "dishmagicservicecomplaints"+ currentUrlEndText;
	public static String URL_SERVICE_APP = currentUrl + "DishMagicServiceMobileApp"	+ currentUrlEndText;
	/**
	 * Private prefix: URL_STATIC adds only the WSDL suffix to it.
	 */
	private static String CURRENT_STATIC_URL = STATIC_URL +"WebServices/DishTV/Recharge/Recharge";
	public static String URL_STATIC= CURRENT_STATIC_URL + currentUrlEndText;
	public static String URL_SUBSCRIBER_INFO= STATIC_URL + "WebServices/DishTV/subscriber/Subscriber.asmx?wsdl";

	private static String CURRENT_STATIC_Recharge_URL = STATIC_URL +"WebServices/DishTV/recharge";
	/**
	 * Unlike the other endpoints on the static host, this one ends at .asmx with no ?wsdl query.
	 */
	public static String RECHARGE_Confirmation_URL= CURRENT_STATIC_Recharge_URL + "/rechargeoffer.asmx";


	public static String BESTFITPACK = "";

    /**
     * The whole address is one literal, so this field does not follow changes to currentUrl.
     */
    public static String SECURITY_URL = HostOverride.rebase("http://dev.tradeapp.example:8087/Services/Mobile/DishMagicMobileAppV2.asmx?wsdl");

    public static String SELECTEDPACK = "";
    public static String SELECTEDPACKTYPE = "";
    public static String SELECTEDPACKNEW = "";

	public static String VCNO = "";
	public static String GainLossChannel_page = "http://www.tradeapp.example/Pages/Dashboard/ChannelList.aspx?";

	public static String EXCLUDED = "";
}
