package util;

/**
 * Names of the app's preference entries (SessionManager and PreferenceReader). Each method returns
 * the plain key name; methods that return the same name are one entry read and written under
 * different method names by different screens.
 */
public final class PrefKeys {

    private PrefKeys() {
    }

    private static final String ACCESS_LEVEL = "AccessLevel";
    private static final String ACCESS_TOKEN = "AccessToken";
    private static final String ACCOUNT_NO = "AccountNo";
    private static final String ACTIVE_SESSION = "ActiveSession";
    private static final String AGENT_CODE = "AgentCode";
    private static final String AGENT_ID = "AgentId";
    private static final String ALERT_MESSAGE = "AlertMessage";
    private static final String ALTERNATE = "Alternate";
    private static final String APP_VERSION = "AppVersion";
    private static final String ATTENDANCE_TYPE = "AttendanceType";
    private static final String BIZ_OPERATION_ID = "BizOperationId";
    private static final String CATEGORY = "Category";
    private static final String CHANNEL_ID = "ChannelId";
    private static final String CLIENT_CODE = "ClientCode";
    private static final String CONNECTION_COUNT = "ConnectionCount";
    private static final String COUNT = "Count";
    private static final String CUSTOMER_ID = "CustomerId";
    private static final String CUSTOMER_NAME = "CustomerName";
    private static final String CUSTOMER_NUMBER = "CustomerNumber";
    private static final String CUSTOMER_PHONE = "CustomerPhone";
    private static final String DEALER_BENEFIT_FLAG = "DealerBenefitFlag";
    private static final String DEVICE_ID = "DeviceId";
    private static final String DEVICE_MANUFACTURER = "DeviceManufacturer";
    private static final String DEVICE_MODEL = "DeviceModel";
    private static final String DISTRIBUTOR_ID = "DistributorId";
    private static final String ENTITY_ID = "EntityId";
    private static final String ENTITY_NAME = "EntityName";
    private static final String ENTITY_STATUS = "EntityStatus";
    private static final String ENTITY_SUB_TYPE = "EntitySubType";
    private static final String ENTITY_SUB_TYPE_VALUE = "EntitySubTypeValue";
    private static final String ENTITY_TYPE = "EntityType";
    private static final String ENTITY_TYPE_NAME = "EntityTypeName";
    private static final String EPRS_ACCOUNT = "EprsAccount";
    private static final String EPRS_PASSWORD = "EprsPassword";
    private static final String EPRS_PASSWORD_INPUT = "EprsPasswordInput";
    private static final String EPRS_PIN = "EprsPin";
    private static final String EXCLUDED = "Excluded";
    private static final String FIRST = "First";
    private static final String FORCE_UPDATE = "ForceUpdate";
    private static final String IS_BINDED = "IsBinded";
    private static final String KEY_FOUR = "KeyFour";
    private static final String KEY_ONE = "KeyOne";
    private static final String KEY_THREE = "KeyThree";
    private static final String KEY_TWO = "KeyTwo";
    private static final String LAST_PROMPT_TIME = "LastPromptTime";
    private static final String LCN_SYNC_DATE = "LcnSyncDate";
    private static final String LEGACY_PIN_PART_ONE = "LegacyPinPartOne";
    private static final String LEGACY_PIN_PART_TWO = "LegacyPinPartTwo";
    private static final String LOCATION = "Location";
    private static final String LOGIN_ENTITY_ID = "LoginEntityId";
    private static final String LOGIN_ENTITY_TYPE = "LoginEntityType";
    private static final String LOGIN_MODE = "LoginMode";
    private static final String LOGIN_TYPE = "LoginType";
    private static final String MARK_OUT_READY = "MarkOutReady";
    private static final String MARKED_IN = "MarkedIn";
    private static final String MARQUEE_FLAG = "MarqueeFlag";
    private static final String NON_TRANSACTION = "NonTransaction";
    private static final String OFFER_CODE = "OfferCode";
    private static final String OPTIMIZE = "Optimize";
    private static final String OTP = "Otp";
    private static final String PACK_COUNT = "PackCount";
    private static final String PACK_INDEX = "PackIndex";
    private static final String PAGE = "Page";
    private static final String PAGE_COUNT = "PageCount";
    private static final String PAGE_NUMBER = "PageNumber";
    private static final String PASSWORD = "Password";
    private static final String PG_ACCOUNT_NO = "PgAccountNo";
    private static final String PG_PASSWORD = "PgPassword";
    private static final String PHONE_NUMBER = "PhoneNumber";
    private static final String PIN_FLAG = "PinFlag";
    private static final String PIN_SET = "PinSet";
    private static final String PIN_STATUS = "PinStatus";
    private static final String PLATFORM = "Platform";
    private static final String PRIMARY_FLAG = "PrimaryFlag";
    private static final String PROFILE_IMAGE = "ProfileImage";
    private static final String PROMOTER_ID = "PromoterId";
    private static final String RECHARGE_TAB = "RechargeTab";
    private static final String RELOAD_FLAG = "ReloadFlag";
    private static final String RESET_COUNT = "ResetCount";
    private static final String RESPECTIVE_MASTER_ID = "RespectiveMasterId";
    private static final String RMN = "Rmn";
    private static final String ROLE_ID = "RoleId";
    private static final String SALES_SUBMITTED = "SalesSubmitted";
    private static final String SAVED_FLAG = "SavedFlag";
    private static final String SAVED_INDEX = "SavedIndex";
    private static final String SAVED_LABEL = "SavedLabel";
    private static final String SAVED_PASSWORD = "SavedPassword";
    private static final String SEC_ALLOW = "SecAllow";
    private static final String SECOND = "Second";
    private static final String SECOND_DL_TIME = "SecondDlTime";
    private static final String SECONDARY_FLAG = "SecondaryFlag";
    private static final String SECONDARY_ID = "SecondaryId";
    private static final String SELECTED_CHANNELS = "SelectedChannels";
    private static final String SELECTED_PACK = "SelectedPack";
    private static final String SELECTION_CHANGED = "SelectionChanged";
    private static final String SELECTION_FLAG = "SelectionFlag";
    private static final String SESSION = "Session";
    private static final String SOURCE_REF = "SourceRef";
    private static final String SSO_BANNER_FLAG = "SsoBannerFlag";
    private static final String SSO_ELIGIBLE = "SsoEligible";
    private static final String SSO_TOKEN = "SsoToken";
    private static final String STATE = "State";
    private static final String STEP_ONE = "StepOne";
    private static final String STEP_THREE = "StepThree";
    private static final String STEP_TWO = "StepTwo";
    private static final String STORED_STRING_ONE = "StoredStringOne";
    private static final String STORED_STRING_TWO = "StoredStringTwo";
    private static final String SUB_TYPE = "SubType";
    private static final String SUB_USER_TYPE = "SubUserType";
    private static final String SUBSCRIBER_ID = "SubscriberId";
    private static final String SVC_ALLOW = "SvcAllow";
    private static final String TEMPER_CHECK_STATUS = "TemperCheckStatus";
    private static final String TRANSACTING_DEALER = "TransactingDealer";
    private static final String TRANSACTING_DEALER_MESSAGE = "TransactingDealerMessage";
    private static final String TRANSACTION_NOTE = "TransactionNote";
    private static final String TRANSFERRED_AMOUNT = "TransferredAmount";
    private static final String UPDATE_FLAG = "UpdateFlag";
    private static final String UPDATE_PROMPT = "UpdatePrompt";
    private static final String UPDATE_STATUS = "UpdateStatus";
    private static final String USER = "User";
    private static final String USER_CATEGORY = "UserCategory";
    private static final String USER_ID = "UserId";
    private static final String USER_NAME = "UserName";
    private static final String USER_ROLE = "UserRole";
    private static final String USER_TYPE = "UserType";
    private static final String UTL_ALLOW = "UtlAllow";
    private static final String VERIFIED_FLAG = "VerifiedFlag";
    private static final String ZT_ROW_ID = "ZtRowId";

    /** The token a DishApiClient is built with: the login stores it under ACCESS_TOKEN. */
    public static String a() {
        return ACCESS_TOKEN;
    }

    public static String accessLevelKey() {
        return ACCESS_LEVEL;
    }

    public static String accessToken() {
        return ACCESS_TOKEN;
    }

    public static String accessTokenKey() {
        return ACCESS_TOKEN;
    }

    /** The account's entity id: the login stores it under ENTITY_ID. */
    public static String accountEntityKey() {
        return ENTITY_ID;
    }

    /** The account's name: the login stores it under USER_NAME. */
    public static String accountNameKey() {
        return USER_NAME;
    }

    public static String accountNoKey() {
        return ACCOUNT_NO;
    }

    public static String activeSessionKey() {
        return ACTIVE_SESSION;
    }

    public static String getAgentCodeKey() {
        return AGENT_CODE;
    }

    public static String getAgentIdKey() {
        return AGENT_ID;
    }

    public static String keyAlertMessage() {
        return ALERT_MESSAGE;
    }

    public static String alternateKey() {
        return ALTERNATE;
    }

    /** The token a DishApiClient is built with: the login stores it under ACCESS_TOKEN. */
    public static String apiTokenKey() {
        return ACCESS_TOKEN;
    }

    /** The app type sent in requests: the login stores it under CLIENT_CODE. */
    public static String appType() {
        return CLIENT_CODE;
    }

    /** The app type sent in requests: the login stores it under CLIENT_CODE. */
    public static String appTypeKey() {
        return CLIENT_CODE;
    }

    /** The APP_TYPE_ID header: the login stores the app type under CLIENT_CODE. */
    public static String appTypeIdKey() {
        return CLIENT_CODE;
    }

    /** The APP_TYPE_ID header: the login stores the app type under CLIENT_CODE. */
    public static String getAppTypeIdKey() {
        return CLIENT_CODE;
    }

    public static String appVersion() {
        return APP_VERSION;
    }

    public static String appVersionKey() {
        return APP_VERSION;
    }

    public static String getAppVersionKey() {
        return APP_VERSION;
    }

    public static String attendanceTypeKey() {
        return ATTENDANCE_TYPE;
    }

    /** The token a DishApiClient is built with: the login stores it under ACCESS_TOKEN. */
    public static String authKey() {
        return ACCESS_TOKEN;
    }

    /** The token an ApiClient is built with: the login stores it under ACCESS_TOKEN. */
    public static String authToken() {
        return ACCESS_TOKEN;
    }

    /** The token a DishApiClient is built with: the login stores it under ACCESS_TOKEN. */
    public static String authTokenKey() {
        return ACCESS_TOKEN;
    }

    /** The Authorization header and client token: the login stores the token under ACCESS_TOKEN. */
    public static String authorizationKey() {
        return ACCESS_TOKEN;
    }

    /** The Authorization header: the login stores the token under ACCESS_TOKEN. */
    public static String getAuthorizationKey() {
        return ACCESS_TOKEN;
    }

    public static String bizOperationIdKey() {
        return BIZ_OPERATION_ID;
    }

    /** The call type (the user's type): the login stores it under ENTITY_TYPE. */
    public static String callTypeKey() {
        return ENTITY_TYPE;
    }

    public static String categoryKey() {
        return CATEGORY;
    }

    public static String channelIdKey() {
        return CHANNEL_ID;
    }

    public static String clientCode() {
        return CLIENT_CODE;
    }

    public static String getConnectionCountKey() {
        return CONNECTION_COUNT;
    }

    public static String getCountKey() {
        return COUNT;
    }

    public static String customerIdKey() {
        return CUSTOMER_ID;
    }

    public static String customerNameKey() {
        return CUSTOMER_NAME;
    }

    public static String customerNumberKey() {
        return CUSTOMER_NUMBER;
    }

    public static String customerPhoneKey() {
        return CUSTOMER_PHONE;
    }

    public static String dealerBenefitFlagKey() {
        return DEALER_BENEFIT_FLAG;
    }

    /** The dealer's numeric code: the login stores the entity id under ENTITY_ID. */
    public static String getDealerCodeKey() {
        return ENTITY_ID;
    }

    public static String dealerIdKey() {
        return ENTITY_ID;
    }

    public static String getDealerIdKey() {
        return ENTITY_ID;
    }

    /** The dealer's type: the login stores it under ENTITY_TYPE. */
    public static String dealerTypeKey() {
        return ENTITY_TYPE;
    }

    public static String deviceId() {
        return DEVICE_ID;
    }

    public static String deviceIdKey() {
        return DEVICE_ID;
    }

    public static String deviceManufacturer() {
        return DEVICE_MANUFACTURER;
    }

    public static String deviceModel() {
        return DEVICE_MODEL;
    }

    public static String distributorIdKey() {
        return DISTRIBUTOR_ID;
    }

    /** The employee's code: the login stores the user id under USER_ID. */
    public static String employeeCode() {
        return USER_ID;
    }

    /** The employee's name: the login stores it under USER_NAME. */
    public static String employeeName() {
        return USER_NAME;
    }

    /** The token a DishApiClient is built with: the login stores it under ACCESS_TOKEN. */
    public static String getEncryptedToken() {
        return ACCESS_TOKEN;
    }

    public static String entityId() {
        return ENTITY_ID;
    }

    public static String entityIdKey() {
        return ENTITY_ID;
    }

    public static String getEntityIdKey() {
        return ENTITY_ID;
    }

    public static String entityNameKey() {
        return ENTITY_NAME;
    }

    public static String entityPassword() {
        return EPRS_PASSWORD;
    }

    public static String entityPasswordKey() {
        return EPRS_PASSWORD;
    }

    public static String entityStatusKey() {
        return ENTITY_STATUS;
    }

    public static String entitySubType() {
        return ENTITY_SUB_TYPE;
    }

    public static String entitySubTypeValue() {
        return ENTITY_SUB_TYPE_VALUE;
    }

    public static String entityType() {
        return ENTITY_TYPE;
    }

    public static String entityTypeKey() {
        return ENTITY_TYPE;
    }

    public static String getEntityTypeKey() {
        return ENTITY_TYPE;
    }

    public static String keyEntityType() {
        return ENTITY_TYPE;
    }

    public static String entityTypeNameKey() {
        return ENTITY_TYPE_NAME;
    }

    /** The user's entity type: the login stores it under ENTITY_TYPE. */
    public static String entityUserTypeKey() {
        return ENTITY_TYPE;
    }

    public static String eprsAccountKey() {
        return EPRS_ACCOUNT;
    }

    public static String eprsAccountNoKey() {
        return EPRS_ACCOUNT;
    }

    public static String eprsPasswordKey() {
        return EPRS_PASSWORD;
    }

    public static String eprsPasswordInputKey() {
        return EPRS_PASSWORD_INPUT;
    }

    public static String eprsPinKey() {
        return EPRS_PIN;
    }

    public static String getExcludedKey() {
        return EXCLUDED;
    }

    /** The user's entity type: the login stores it under ENTITY_TYPE. */
    public static String extraIntentUserType() {
        return ENTITY_TYPE;
    }

    /** The face to verify against: the profile picture, stored under PROFILE_IMAGE. */
    public static String faceImageKey() {
        return PROFILE_IMAGE;
    }

    public static String firstKey() {
        return FIRST;
    }

    public static String forceUpdateKey() {
        return FORCE_UPDATE;
    }

    public static String forcedUpdateKey() {
        return FORCE_UPDATE;
    }

    /** The device IMEI sent in requests: the login stores the device id under DEVICE_ID. */
    public static String imeiKey() {
        return DEVICE_ID;
    }

    public static String isBindedKey() {
        return IS_BINDED;
    }

    /** The token a DishApiClient is built with: the login stores it under ACCESS_TOKEN. */
    public static String getKey() {
        return ACCESS_TOKEN;
    }

    public static String getKeyFour() {
        return KEY_FOUR;
    }

    public static String getKeyOne() {
        return KEY_ONE;
    }

    public static String getKeyThree() {
        return KEY_THREE;
    }

    public static String getKeyTwo() {
        return KEY_TWO;
    }

    public static String lastPromptTimeKey() {
        return LAST_PROMPT_TIME;
    }

    public static String lcnSyncDateKey() {
        return LCN_SYNC_DATE;
    }

    public static String legacyPinPartOneKey() {
        return LEGACY_PIN_PART_ONE;
    }

    public static String legacyPinPartTwoKey() {
        return LEGACY_PIN_PART_TWO;
    }

    public static String location() {
        return LOCATION;
    }

    public static String loginEntityId() {
        return LOGIN_ENTITY_ID;
    }

    public static String loginEntityType() {
        return LOGIN_ENTITY_TYPE;
    }

    /** The login id (a number): the login stores the user id under USER_ID. */
    public static String getLoginIdKey() {
        return USER_ID;
    }

    /** The login id (a number): the login stores the user id under USER_ID. */
    public static String loginIdKey() {
        return USER_ID;
    }

    public static String loginModeKey() {
        return LOGIN_MODE;
    }

    public static String getLoginTypeKey() {
        return LOGIN_TYPE;
    }

    /** The user's role, compared with ISDRT/ISDRO: GetAppData's config stores it under USER_ROLE. */
    public static String loginType() {
        return USER_ROLE;
    }

    public static String markOutReadyKey() {
        return MARK_OUT_READY;
    }

    public static String markedInKey() {
        return MARKED_IN;
    }

    public static String keyMarqueeFlag() {
        return MARQUEE_FLAG;
    }

    /** The user's mobile no.: the login stores it under RMN. */
    public static String mobileKey() {
        return RMN;
    }

    /** The user's mobile no.: the login stores it under RMN. */
    public static String mobileNoKey() {
        return RMN;
    }

    /** The user's mobile no.: the login stores it under RMN. */
    public static String mobileNumberKey() {
        return RMN;
    }

    public static String keyNonTransaction() {
        return NON_TRANSACTION;
    }

    public static String offerCodeKey() {
        return OFFER_CODE;
    }

    public static String getOptimizeKey() {
        return OPTIMIZE;
    }

    public static String getOtpKey() {
        return OTP;
    }

    public static String otp() {
        return OTP;
    }

    public static String otpKey() {
        return OTP;
    }

    /** The page count of the subscriber lookup: the login stores it under PAGE_COUNT. */
    public static String packApiKey() {
        return PAGE_COUNT;
    }

    public static String getPackCountKey() {
        return PACK_COUNT;
    }

    public static String packCountKey() {
        return PACK_COUNT;
    }

    public static String getPackIndexKey() {
        return PACK_INDEX;
    }

    public static String packIndexKey() {
        return PACK_INDEX;
    }

    public static String pageKey() {
        return PAGE;
    }

    public static String pageCount() {
        return PAGE_COUNT;
    }

    public static String pageCountKey() {
        return PAGE_COUNT;
    }

    public static String pageNumberKey() {
        return PAGE_NUMBER;
    }

    /** The parent entity's id: the dashboard stores it under RESPECTIVE_MASTER_ID. */
    public static String getParentEntityIdKey() {
        return RESPECTIVE_MASTER_ID;
    }

    public static String passwordKey() {
        return PASSWORD;
    }

    /** The token a DishApiClient is built with: the login stores it under ACCESS_TOKEN. */
    public static String pendingKeyName() {
        return ACCESS_TOKEN;
    }

    public static String pgAccountNoKey() {
        return PG_ACCOUNT_NO;
    }

    public static String pgPasswordKey() {
        return PG_PASSWORD;
    }

    public static String phoneNumber() {
        return PHONE_NUMBER;
    }

    public static String pinFlagKey() {
        return PIN_FLAG;
    }

    public static String pinPartOneKey() {
        return EPRS_ACCOUNT;
    }

    public static String pinPartTwoKey() {
        return EPRS_PASSWORD;
    }

    public static String pinSetKey() {
        return PIN_SET;
    }

    public static String pinStatusKey() {
        return PIN_STATUS;
    }

    public static String platformKey() {
        return PLATFORM;
    }

    public static String primaryFlagKey() {
        return PRIMARY_FLAG;
    }

    public static String profileImage() {
        return PROFILE_IMAGE;
    }

    public static String profileImageKey() {
        return PROFILE_IMAGE;
    }

    /** The profile picture: stored under PROFILE_IMAGE (GetDSTUserPic, GetAttendance). */
    public static String profilePicKey() {
        return PROFILE_IMAGE;
    }

    public static String promoterIdKey() {
        return PROMOTER_ID;
    }

    public static String getRechargeTabKey() {
        return RECHARGE_TAB;
    }

    public static String reloadFlagKey() {
        return RELOAD_FLAG;
    }

    public static String resetCountKey() {
        return RESET_COUNT;
    }

    public static String respectiveMasterIdKey() {
        return RESPECTIVE_MASTER_ID;
    }

    public static String rmn() {
        return RMN;
    }

    public static String rmnKey() {
        return RMN;
    }

    /** Compared with DST, the user's type: the login stores it under ENTITY_TYPE. */
    public static String roleCodeKey() {
        return ENTITY_TYPE;
    }

    public static String roleIdKey() {
        return ROLE_ID;
    }

    /** The offer request's EntityID: the login stores it under ENTITY_ID. */
    public static String keyS() {
        return ENTITY_ID;
    }

    public static String salesSubmittedKey() {
        return SALES_SUBMITTED;
    }

    public static String savedFlagKey() {
        return SAVED_FLAG;
    }

    public static String savedIndexKey() {
        return SAVED_INDEX;
    }

    public static String savedLabelKey() {
        return SAVED_LABEL;
    }

    public static String savedPasswordKey() {
        return SAVED_PASSWORD;
    }

    public static String secAllow() {
        return SEC_ALLOW;
    }

    public static String secAllowKey() {
        return SEC_ALLOW;
    }

    public static String secondKey() {
        return SECOND;
    }

    public static String secondDlTimeKey() {
        return SECOND_DL_TIME;
    }

    public static String secondaryFlagKey() {
        return SECONDARY_FLAG;
    }

    public static String secondaryIdKey() {
        return SECONDARY_ID;
    }

    public static String selectedChannelsKey() {
        return SELECTED_CHANNELS;
    }

    public static String selectedPackKey() {
        return SELECTED_PACK;
    }

    public static String getSelectionChangedKey() {
        return SELECTION_CHANGED;
    }

    public static String selectionChangedKey() {
        return SELECTION_CHANGED;
    }

    public static String selectionFlagKey() {
        return SELECTION_FLAG;
    }

    /** The token a DishApiClient is built with: the login stores it under ACCESS_TOKEN. */
    public static String serviceParamKey() {
        return ACCESS_TOKEN;
    }

    public static String sessionKey() {
        return SESSION;
    }

    /** The session token: the login stores it under ACCESS_TOKEN. */
    public static String sessionTokenKey() {
        return ACCESS_TOKEN;
    }

    /** The page count of the subscriber lookup: the login stores it under PAGE_COUNT. */
    public static String smsIdKey() {
        return PAGE_COUNT;
    }

    public static String sourceRefKey() {
        return SOURCE_REF;
    }

    public static String ssoBannerFlagKey() {
        return SSO_BANNER_FLAG;
    }

    public static String ssoEligible() {
        return SSO_ELIGIBLE;
    }

    public static String ssoEligibleKey() {
        return SSO_ELIGIBLE;
    }

    public static String ssoTokenKey() {
        return SSO_TOKEN;
    }

    public static String getStateKey() {
        return STATE;
    }

    public static String stepOneKey() {
        return STEP_ONE;
    }

    public static String stepThreeKey() {
        return STEP_THREE;
    }

    public static String stepTwoKey() {
        return STEP_TWO;
    }

    /** The stored user id: the login stores it under USER_ID (PreferenceReader.getStoredInt reads it). */
    public static String storedIntKey() {
        return USER_ID;
    }

    public static String storedStringOneKey() {
        return STORED_STRING_ONE;
    }

    /** The stored entity type: the login stores it under ENTITY_TYPE. */
    public static String storedStringThreeKey() {
        return ENTITY_TYPE;
    }

    public static String storedStringTwoKey() {
        return STORED_STRING_TWO;
    }

    public static String subTypeKey() {
        return SUB_TYPE;
    }

    public static String subUserType() {
        return SUB_USER_TYPE;
    }

    public static String subscriberIdKey() {
        return SUBSCRIBER_ID;
    }

    public static String svcAllow() {
        return SVC_ALLOW;
    }

    public static String svcAllowKey() {
        return SVC_ALLOW;
    }

    public static String temperCheckKey() {
        return TEMPER_CHECK_STATUS;
    }

    /** The token a DishApiClient is built with: the login stores it under ACCESS_TOKEN. */
    public static String getTokenKey() {
        return ACCESS_TOKEN;
    }

    /** The token a DishApiClient is built with: the login stores it under ACCESS_TOKEN. */
    public static String tokenKey() {
        return ACCESS_TOKEN;
    }

    public static String transactingDealer() {
        return TRANSACTING_DEALER;
    }

    public static String transactingDealerKey() {
        return TRANSACTING_DEALER;
    }

    public static String transactingDealerMessage() {
        return TRANSACTING_DEALER_MESSAGE;
    }

    public static String transactingDealerMsgKey() {
        return TRANSACTING_DEALER_MESSAGE;
    }

    public static String transactionNoteKey() {
        return TRANSACTION_NOTE;
    }

    public static String transferredAmountKey() {
        return TRANSFERRED_AMOUNT;
    }

    /** The offer request's UserID: the login stores it under USER_ID. */
    public static String keyU() {
        return USER_ID;
    }

    public static String updateFlagKey() {
        return UPDATE_FLAG;
    }

    public static String updatePromptKey() {
        return UPDATE_PROMPT;
    }

    public static String updateStatusKey() {
        return UPDATE_STATUS;
    }

    /** The token a DishApiClient is built with: the login stores it under ACCESS_TOKEN. */
    public static String getUserKey() {
        return ACCESS_TOKEN;
    }

    public static String userKey() {
        return USER;
    }

    public static String userCategoryKey() {
        return USER_CATEGORY;
    }

    public static String getUserId() {
        return USER_ID;
    }

    public static String getUserIdKey() {
        return USER_ID;
    }

    public static String userId() {
        return USER_ID;
    }

    public static String userIdKey() {
        return USER_ID;
    }

    public static String getUserNameKey() {
        return USER_NAME;
    }

    public static String userName() {
        return USER_NAME;
    }

    public static String userNameKey() {
        return USER_NAME;
    }

    public static String userRoleKey() {
        return USER_ROLE;
    }

    /** The user's type (DL, DS, ADL, DST ...): the login stores it under ENTITY_TYPE. */
    public static String getUserType() {
        return ENTITY_TYPE;
    }

    public static String getUserTypeKey() {
        return USER_TYPE;
    }

    /** The user's type (DL, DS, ADL, DST ...): the login stores it under ENTITY_TYPE. */
    public static String keyUserType() {
        return ENTITY_TYPE;
    }

    /** The user's type (DL, DS, ADL, DST ...): the login stores it under ENTITY_TYPE. */
    public static String userType() {
        return ENTITY_TYPE;
    }

    /** The user's type (DL, DS, ADL, DST ...): the login stores it under ENTITY_TYPE. */
    public static String userTypeKey() {
        return ENTITY_TYPE;
    }

    public static String utlAllow() {
        return UTL_ALLOW;
    }

    public static String utlAllowKey() {
        return UTL_ALLOW;
    }

    public static String verifiedFlagKey() {
        return VERIFIED_FLAG;
    }

    /** The token a DishApiClient is built with: the login stores it under ACCESS_TOKEN. */
    public static String voucherApiKey() {
        return ACCESS_TOKEN;
    }

    /** Compared with ADL, the user's type: the login stores it under ENTITY_TYPE. */
    public static String getZoneKey() {
        return ENTITY_TYPE;
    }

    public static String ztRowIdKey() {
        return ZT_ROW_ID;
    }
}
