/*
 * Holds process-wide settings and working state as public static fields: flags, counters, codes,
 * fixed id lists, DES settings and subscriber values. No instance is ever needed. Any class reads
 * and writes these fields directly, with no locking, so a value stays until some code reassigns
 * it.
 */
package app.config2;

public class ChannelIds {
    /**
     * The value starts at 0 and is held as a double, so sums kept here are binary floating point,
     * not exact decimals.
     */
    public static double amount= 0;
    public static int primaryId= 0;
    public static int secondaryId= 0;
    public static int tertiaryId= 0;
    /**
     * This field has no initializer, so it is null until some code assigns it.
     */
    public static String selectedName;
    public static boolean loaded= false;
    public static boolean refreshed= false;
    public static boolean pending= false;
    public static boolean visible= false;
    /** The app type id sent with requests (AppType / AppTypeID). */
    public static int retryLimit= 9;
    public static String primaryCode= "";
    public static String secondaryCode= "";
    public static String tertiaryCode= "";
    public static String extraCode= "";
    public static int selectedIndex= 0;
    /**
     * The elements are boxed Integer, so Arrays.asList(primaryChannelIds) yields a List<Integer>
     * whose contains(...) works with int lookups. The array itself stays mutable by any code.
     */
    public static Integer[] primaryChannelIds = new Integer[] {583, 584, 585, 686, 687, 688, 693, 695, 696, 697, 698, 699, 719, 744, 745, 746, 747, 749};
    // subset of primaryChannelIds
    public static Integer[] secondaryChannelIds = {686, 687, 688, 696, 697, 698, 699};
    /**
     * These three service-id arrays are separate fixed lists. No id appears in more than one of
     * them.
     */
    public static Integer[] serviceIdsPrimary = new Integer[] {25653, 25662, 25651, 25664};
    public static Integer[] serviceIdsSecondary = new Integer[] {25663, 25794, 25799, 25800, 25801, 25768, 25769, 25652, 25654, 25665};
    public static Integer[] serviceIdsTertiary = new Integer[] {25687, 25688, 25689, 25690, 25691};
    public static Integer[] additionalChannelIds = new Integer[] {
            531, 691, 586, 587, 588, 589, 590, 601, 606, 607,
            636, 637, 638, 639, 645, 646, 647, 648, 649, 650,
            651, 652, 653, 654, 655, 661, 664, 665, 666, 667,
            668, 669, 700, 701, 702, 706
    };
    public static String selectedValue= "";
    public static boolean flagged= false;
    /** Set once READ_PHONE_STATE is granted (IntroLoginActivity). */
    public static boolean phoneStateGranted= false;

    /** DES settings for request encryption and the player's API key, loaded from the server config at run time (DashboardFragment). */
    public static String desKey;
    /**
     * Like desKey, these three fields are null until assigned. Reading them before the server
     * config is loaded gives null.
     */
    public static String desFactory;
    public static String desPadding;
    public static String apiKey;
    public static boolean isHdSubscriber= false;
    public static boolean hdEligible= false;
    public static boolean proceedEnabled= false;
    public static boolean hasSelection= false;
    public static boolean flagF= false;
    public static boolean flagG= false;
    /**
     * The min-amount and min-recharge settings below all start false or 0. They are meant to be
     * overwritten before use.
     */
    public static boolean minAmountCheckEnabled= false;
    public static boolean minRechargeCheck= false;
    public static boolean checkRequiredPackLimit= false;
    public static int countO= 0;
    public static int countB= 0;
    public static int countC= 0;
    public static int minAmountType= 0;
    public static int minAmountLevel= 0;
    public static int minRechargeFlag= 0;
    public static int paymentRequiredFlag= 0;
    /**
     * This Integer and the next one start as null. Unboxing either into an int before it is set
     * throws NullPointerException.
     */
    public static Integer subscriberStatus;
    public static Integer winBackSubscriber;
    public static String searchId= "";
    public static double accountBalance= 0;
    public static String labelV= "";
}
