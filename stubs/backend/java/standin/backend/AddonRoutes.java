package standin.backend;

/** The stand-in's calls for add channel, free add-ons, box upgrade and virtual packs. */
final class AddonRoutes {

    private AddonRoutes() {
    }

    static void register(Api api) {
    }
}
