package standin.backend;

/** The stand-in's calls for EPRS account and PIN checks and the subscriber recharges: dashboard recharge, SVC, super FTA add-on, quick recharge. */
final class RechargeRoutes {

    private RechargeRoutes() {
    }

    static void register(Api api) {
    }
}
