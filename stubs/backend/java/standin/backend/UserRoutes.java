package standin.backend;

/** The stand-in's calls for the other kinds of user: FOS, ISD, ADL, hotel, SA-E, DST and MLM. */
final class UserRoutes {

    private UserRoutes() {
    }

    static void register(Api api) {
    }
}
