package standin.backend;

/** The stand-in's calls for notifications, sign-up of partners, quick links, app update and SSO. */
final class NotificationRoutes {

    private NotificationRoutes() {
    }

    static void register(Api api) {
    }
}
