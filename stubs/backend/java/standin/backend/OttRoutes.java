package standin.backend;

/** The stand-in's calls for the OTT subscriptions: Watcho One, Watcho add-ons, vouchers. */
final class OttRoutes {

    private OttRoutes() {
    }

    static void register(Api api) {
    }
}
