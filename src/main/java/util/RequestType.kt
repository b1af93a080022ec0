package util

/**
 * The call a view state or a response belongs to, so one state stream can carry several calls.
 */
enum class RequestType {
    GETDCRDETAIL,
    GETFOLLOWUPLIST,
    GETPINCODEDETAILS,
    GSBSIGNUP,
    RESENDOTP,
    SUBMITDCR,
    VERIFYENTITYOTP,
    VERIFYNUMBER
}
