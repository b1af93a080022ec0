/*
 * Lazily creates one shared instance on the first getInstance call and returns that same object on
 * every later call.
 */
package in.evrolor.models.recharge_reversal;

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
