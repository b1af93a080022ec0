package app.network;

/** Which back end DishApiClient.sendRequest builds its client for. */
public enum ApiDomain {
    BIDDING_DOMAIN,
    ISD_DOMAIN,
    PHOENIX_DOMAIN
}
