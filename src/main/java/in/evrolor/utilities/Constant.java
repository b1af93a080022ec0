/*
 * Keeps mutable session values such as subscriber, scheme, dealer and zone fields, plus fixed
 * lists of numeric codes, as public statics that any class can read or overwrite.
 */
package in.evrolor.utilities;

public class Constant
{

    public static int LANGZONEID = 0;
    public static String SUBSCRIBERNAME;
    public static String MOBILENO;
    public static String SCHEMECODE;
    /**
     * These are separate from Configuration.SCHEMEID (a String), Configuration.SMSID and
     * Configuration.VCNO. Setting one of them does not update its namesake in the other class.
     */
    public static int SCHEMEID = 0;
    public static int SMSID = 0;
    public static int APP_TYPE = 9;
    public static int StateID = 0;

    public static String VCNO = "";
    public static int STATUS = 0;
    public static int WINBACKSUBS = 0;
    public static int OFFERID = 0;
    public static boolean ISHDSUBS = false;
    public static boolean ISHDPACK = false;
    public static int DEALERID = 0;

    public static String sharedPrefrenceName = "SharedPrefrence";

    public static boolean selectedChannelFlag = false;
    public static  boolean selectedChannelFlagFMap = false;

    public static  int isPaymentRequired = 0;
    //Region Specific Pack
    public static Integer[] regionalSchemeCodeArray = {583, 584, 585, 686, 687, 688, 693, 695, 696, 697, 698, 699, 719, 744, 745, 746, 747, 749};
    /**
     * Every code in this array also appears in regionalSchemeCodeArray, so this list is a subset
     * of it.
     */
    public static Integer[] newLDPodeArray = {686, 687, 688, 696, 697, 698, 699};
    /**
     * These are declared as Integer[] rather than int[], so Arrays.asList over them gives a
     * List<Integer> whose contains method compares the codes.
     */
    public static Integer[] packageofferIdArrayNorth = { 25653, 25662, 25651, 25664 };

    public static Integer[] packageofferIdArraySouth = { 25663, 25794, 25799, 25800, 25801, 25768,
            25769, 25652, 25654, 25665 };

    public static Integer[] entPriceRiseValidation = { 25687, 25688, 25689, 25690, 25691 };
    public static Integer[] assamMessage = { 531, 691, 586, 587, 588, 589, 590, 601, 606, 607, 636, 637, 638, 639, 645,
            646, 647, 648, 649, 650, 651, 652, 653, 654, 655, 661, 664, 665, 666, 667, 668, 669,
            700, 701, 702, 706 };
    public static String selectedPkgName = "";
    public static boolean PermissionAllowed = false;
}
