package standin.backend;

/** The stand-in's calls for the dashboards' own calls on opening, for every kind of user, and the way in after the login. */
final class DashboardRoutes {

    private DashboardRoutes() {
    }

    static void register(Api api) {
    }
}
