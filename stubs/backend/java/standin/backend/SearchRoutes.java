package standin.backend;

/** The stand-in's calls for subscriber search and details: lookups by VC or RMN, non-contactable subscribers, RMN update, offers, STB/VC location. */
final class SearchRoutes {

    private SearchRoutes() {
    }

    static void register(Api api) {
    }
}
