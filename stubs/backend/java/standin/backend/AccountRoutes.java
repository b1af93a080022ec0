package standin.backend;

/** The stand-in's calls for the dealer's own account: wallet, transfers, reports and the My account tiles. */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(Api api) {
    }
}
