package app.integrity;

/**
 * Six tamper categories, declared in this order, which ordinal() follows.
 */
public enum TamperType {
    USB_DEBUG,
    APP_TEMPERED,
    DEVICE_TEMPERED,
    NETWORK_TEMPERED,
    UNAUTHORIZED_LAUNCH,
    INTEGRITY_FAILED
}
