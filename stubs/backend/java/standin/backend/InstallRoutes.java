package standin.backend;

/** The stand-in's calls for new installations, activations, stock, reconfirm, complaints and service. */
final class InstallRoutes {

    private InstallRoutes() {
    }

    static void register(Api api) {
    }
}
