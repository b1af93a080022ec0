/*
 * Lazily creates one shared ActivationRepository on the first getInstance call and returns that
 * same object on every later call. The private constructor stops other code from creating more
 * instances.
 */
package in.evrolor.models.activation_details;

public class ActivationRepository {

    private static ActivationRepository instance;

    private ActivationRepository() {
    }

    public static ActivationRepository getInstance() {
        if (instance == null) {
            instance = new ActivationRepository();
        }
        return instance;
    }

    public void getDetails() {

    }
}
