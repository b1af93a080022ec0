package standin.backend;

/** The stand-in's calls for pack change, recharge upgrade and recommended packs. */
final class PackRoutes {

    private PackRoutes() {
    }

    static void register(Api api) {
    }
}
