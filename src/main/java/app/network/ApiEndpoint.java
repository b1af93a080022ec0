package app.network;

/**
 * The calls DishApiClient.sendRequest dispatches on; callers pass {@code name()}, which is also the
 * last segment of the endpoint's path in {@link EarnMoreApi}.
 */
public enum ApiEndpoint {
    CheckBidUserConsentStatus,
    UpdateUserConsentStatus,
    InsertBidDetail,
    GetUserBidDetail,
    GetWinLeads,
    GetActiveBidConfiguration,
    DecideWinner,
    SubmitISDAttendanceV2,
    GetDTHBrandDetails,
    GetTVBrandDetails,
    SubmitDailySalesInfo,
    GetActiviation,
    GetISDAttendance,
    DeviceRegistration,
    GetNotificationMsgDetail,
    GetNotificationMsgList
}
