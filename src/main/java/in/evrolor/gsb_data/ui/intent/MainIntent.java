/*
 * Defines a closed set of intent markers: the private constructor lets only the nested classes
 * extend MainIntent, and each nested class carries no state and is reached through its single
 * INSTANCE field, so a holder of a MainIntent tells the cases apart with instanceof or by
 * reference.
 */
package in.evrolor.gsb_data.ui.intent;

public abstract class MainIntent {

    private MainIntent() {
    }

    public static final class verifyEntity extends MainIntent {
        /**
         * Each nested constructor is private as well, so INSTANCE is the only object of its class
         * and comparing with == is enough to recognise it.
         */
        public static final verifyEntity INSTANCE = new verifyEntity();

        private verifyEntity() {
        }
    }

    public static final class pinCodeIntent extends MainIntent {
        public static final pinCodeIntent INSTANCE = new pinCodeIntent();

        private pinCodeIntent() {
        }
    }

    public static final class gsbSignUp extends MainIntent {
        public static final gsbSignUp INSTANCE = new gsbSignUp();

        private gsbSignUp() {
        }
    }


    public static final class verifyEntityOtp extends MainIntent {
        public static final verifyEntityOtp INSTANCE = new verifyEntityOtp();

        private verifyEntityOtp() {
        }
    }

    public static final class resendOtp extends MainIntent {
        public static final resendOtp INSTANCE = new resendOtp();

        private resendOtp() {
        }
    }

    public static final class fillDcr extends MainIntent {
        public static final fillDcr INSTANCE = new fillDcr();

        private fillDcr() {
        }
    }

    public static final class dcrDetails extends MainIntent {
        public static final dcrDetails INSTANCE = new dcrDetails();

        private dcrDetails() {
        }
    }

    public static final class followUp extends MainIntent {
        public static final followUp INSTANCE = new followUp();

        private followUp() {
        }
    }
}
