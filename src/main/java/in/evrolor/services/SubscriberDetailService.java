/*
 * Looks up subscriber records and related data through SOAP calls. Each method builds a SoapHelper
 * from a service URL, a user, a password key, an operation name and name-value parameter pairs,
 * and calls callMethod once (twice on one error path). It then checks for a null reply, an error
 * property or error text, and sentinel values before mapping properties onto model objects. The
 * two getSubscriberInfo overloads copy dozens of optional properties onto a Subscriber; the
 * five-argument one also validates the search text and records the last SMSID and ZoneCode in
 * static fields shared by all instances. The non-contactable methods use a second service and
 * return plain numbers or strings, while the list methods turn each child element of the reply
 * into a VCItem or OfferPackage, and InsertAddressDetails reads the logged-in user from the
 * Context given to the constructor.
 */
package in.evrolor.services;

import android.content.Context;
import android.util.Log;

import in.evrolor.model.OfferPackage;
import in.evrolor.model.Subscriber;
import in.evrolor.model.VCItem;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.CustomException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SubscriberDetailService {
    /**
     * Holds the SMSID from the most recent five-argument getSubscriberInfo reply as text. It
     * starts as "0" and, being static, is shared by every instance until a later lookup that
     * carries SMSID overwrites it.
     */
    public static String mySmsId = "0";
    /**
     * Holds the ZoneCode text from the most recent five-argument lookup that returned one; it
     * stays empty until then and is shared across instances like mySmsId.
     */
    public static String myZoneCode = "";
    /**
     * Only InsertAddressDetails reads this, passing it to LoginServices for the user type and id.
     * The no-argument constructor leaves it null, so create the service with a Context before
     * calling that method.
     */
    Context mContext;
    /**
     * dateFormat2 reads day-month-year text with a four-digit year, as in ActivatedOn,
     * Last_DE_RE_Date, Last_FT_Date, SwitchOfDate and the first ten characters of
     * Acquisition_ExpiryDate. The locale is fixed to English so parsing does not follow the device
     * locale. SimpleDateFormat keeps state while parsing, so one instance should not parse from
     * several threads at once.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
            Locale.ENGLISH), dateFormat2 = new SimpleDateFormat("dd-MM-yyyy",
            Locale.ENGLISH);
    /**
     * Parses RenewalDate. The pattern reads year, then day, then month before the T, and hh is the
     * 12-hour field, so the reply's parts must come in exactly this order. No locale is given, so
     * the device default applies.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-dd-MM'T'hh:mm:ss");
    /**
     * Parses LastRechargeDate, which must include a milliseconds part after a dot. Text without it
     * fails with ParseException, which the caller catches, leaving the date unset.
     */
    SimpleDateFormat sdfDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'hh:mm:ss.SSS");

    /**
     * Leaves mContext null, which is enough for the lookup and list methods because none of them
     * read it.
     */
    public SubscriberDetailService() {

    }

    public SubscriberDetailService(Context mContext) {
        super();
        this.mContext = mContext;
    }

    /**
     * Fetches one subscriber by VC number or mobile number. An inputType of 0 sends searchValue as
     * vcNo, and any other value sends it as mobileNo, with the other parameter sent as an empty
     * string. Returns null when the service gives no reply or an SMSID of -1, and throws
     * CustomException when the reply has an error property. Otherwise it returns a Subscriber with
     * each present property copied; absent properties leave the Subscriber's defaults in place.
     */
    public Subscriber getSubscriberInfo(int inputType, String searchValue,
                                        int bizOps) throws CustomException {
        String vcNo = "", mobileNo = "";
        if (inputType == 0) {
            vcNo = searchValue;
        } else {
            mobileNo = searchValue;
        }
        Log.d("vcNo", vcNo + "");
        Log.d("mobileNo", mobileNo + "");
        // Unlike the five-argument overload, this call passes an empty operation name and no user
        // details. BizOps travels as text, for example 3 becomes "3".
        SoapHelper _helper = new SoapHelper(Configuration.SUBSCRIBER_URL,
                Configuration.USERNAME, "SUBSCRIBER_SERVICE_PASSWORD", "",
                new String[][]{{"vcNo", vcNo}, {"mobileNo", mobileNo},
                        {"BizOps", bizOps + ""}});
        // The reply is cast to SoapObject, so a primitive reply ends in ClassCastException, which
        // this method does not catch.
        SoapObject responseObj = (SoapObject) _helper.callMethod();
        if (responseObj == null)
            return null;

        // The error check comes first so that an error reply is reported as CustomException before
        // SMSID is read. The SMSID read below has no hasProperty guard, so any non-error reply
        // must contain SMSID as integer text.
        if (responseObj.hasProperty("error")) {
            Log.d("error", "throw error");
            String message = responseObj.getProperty("error").toString();
            throw new CustomException(message);
        }

        // An SMSID of -1 is handled the same as no reply: the method returns null before any
        // Subscriber is built.
        if (Integer.parseInt(responseObj.getProperty("SMSID").toString()) == -1) {
            return null;
        }

        // From here each property is copied only if present. Numeric properties go through
        // Integer.parseInt, so text such as "12.5" or an empty value throws NumberFormatException
        // out of the method. Date properties that fail to parse only print a stack trace and stay
        // unset.
        Subscriber mSubscriber = new Subscriber();
        if (responseObj.hasProperty("VC")) {
            mSubscriber.vc = responseObj.getProperty("VC").toString();
        }

        Log.d("subscriber.vc", mSubscriber.vc + "");

        if (responseObj.hasProperty("STBNO")) {
            mSubscriber.stbNo = responseObj.getProperty("STBNO").toString();
        }

        Log.d("subscriber.stbNo", mSubscriber.stbNo + "");

        if (responseObj.hasProperty("Name")) {
            mSubscriber.name = responseObj.getProperty("Name").toString();
        }

        if (responseObj.hasProperty("Email")) {
            mSubscriber.email = responseObj.getProperty("Email").toString();
        }

        if (responseObj.hasProperty("Mobileno")) {
            mSubscriber.mobileNo = responseObj.getProperty("Mobileno")
                    .toString();
        }

        // ksoap2 renders an empty or nil element as text containing anyType, so such a mobile
        // number is blanked. This needs mobileNo to be non-null when Mobileno was absent from the
        // reply.
        if (mSubscriber.mobileNo.contains("anyType"))
            mSubscriber.mobileNo = "";

        // SMSID is read again here through getPrimitivePropertyAsString. Because the same value
        // was already compared with -1 above, the stored smsId cannot be -1.
        if (responseObj.hasProperty("SMSID")) {
            mSubscriber.smsId = Integer.parseInt(responseObj
                    .getPrimitivePropertyAsString("SMSID").toString());
        }

        Log.d("subscriber.smsId", mSubscriber.smsId + "");

        if (responseObj.hasProperty("SubscriberFullName")) {
            mSubscriber.subscriberFullName = responseObj.getProperty(
                    "SubscriberFullName").toString();
        }

        if (responseObj.hasProperty("AlaCarte")) {
            mSubscriber.alaCarte = responseObj.getProperty("AlaCarte")
                    .toString();
        }

        if (responseObj.hasProperty("CurrentBalance")) {
            mSubscriber.currentBalance = Integer.parseInt(responseObj
                    .getProperty("CurrentBalance").toString());
        }

        // DueDate is kept as the raw reply text and is not parsed into a date.
        if (responseObj.hasProperty("DueDate")) {
            mSubscriber.dueDate = responseObj.getProperty("DueDate")
                    .toString();
        }

        if (responseObj.hasProperty("SchemeCode")) {
            mSubscriber.schemeCode = responseObj.getProperty("SchemeCode")
                    .toString();
        }

        if (responseObj.hasProperty("VCNO")) {
            mSubscriber.vcNo = responseObj.getProperty("VCNO").toString();
        }

        if (responseObj.hasProperty("ZoneName")) {
            mSubscriber.zoneName = responseObj.getProperty("ZoneName")
                    .toString();
        }

        Log.d("subscriber.zoneCode", mSubscriber.zoneName + "");

        if (responseObj.hasProperty("BasePackPrice")) {
            mSubscriber.basePackPrice = Integer.parseInt(responseObj
                    .getProperty("BasePackPrice").toString());
        }

        if (responseObj.hasProperty("SubscriberSince")) {
            mSubscriber.subscriberSince = responseObj.getProperty(
                    "SubscriberSince").toString();
        }

        // MobileNo with a capital N is read after Mobileno and after the anyType check. When both
        // are present this value wins, and it is not blanked.
        if (responseObj.hasProperty("MobileNo")) {
            mSubscriber.mobileNo = responseObj.getProperty("MobileNo")
                    .toString();
        }

        // The ZoneCode property is stored as langZoneId after parsing it as an integer.
        if (responseObj.hasProperty("ZoneCode")) {
            mSubscriber.langZoneId = Integer.parseInt(responseObj
                    .getProperty("ZoneCode").toString());
        }

        if (responseObj.hasProperty("ResTelephone")) {
            mSubscriber.resTelephone = responseObj.getProperty("ResTelephone")
                    .toString();
        }

        if (responseObj.hasProperty("OffTelephone")) {
            mSubscriber.offTelephone = responseObj
                    .getProperty("OffTelephone").toString();
        }

        if (responseObj.hasProperty("Address1")) {
            mSubscriber.address1 = responseObj.getProperty("Address1")
                    .toString();
        }

        if (responseObj.hasProperty("Address2")) {
            mSubscriber.address2 = responseObj.getProperty("Address2")
                    .toString();
        }

        if (responseObj.hasProperty("Address3")) {
            mSubscriber.address3 = responseObj.getProperty("Address3")
                    .toString();
        }

        if (responseObj.hasProperty("RegisterMobileNo")) {
            mSubscriber.registerMobileNo = responseObj.getProperty(
                    "RegisterMobileNo").toString();
        }

        // ActivatedOn is parsed with dateFormat2. On ParseException, activatedOn keeps its default
        // and the method goes on with the next property.
        if (responseObj.hasProperty("ActivatedOn")) {
            try {
                mSubscriber.activatedOn = dateFormat2.parse(responseObj
                        .getProperty("ActivatedOn").toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (responseObj.hasProperty("AlaCartCount")) {
            mSubscriber.alaCartCount = Integer.parseInt(responseObj
                    .getProperty("AlaCartCount").toString());
        }

        if (responseObj.hasProperty("DealerName")) {
            mSubscriber.dealerName = responseObj.getProperty("DealerName")
                    .toString();
        }

        if (responseObj.hasProperty("ChildCount")) {
            mSubscriber.childCount = Integer.parseInt(responseObj
                    .getProperty("ChildCount").toString());
        }

        // Only the first ten characters, the day-month-year part, are parsed, so any time part
        // that follows is dropped. Text shorter than ten characters throws
        // StringIndexOutOfBoundsException, which the ParseException handler does not catch.
        if (responseObj.hasProperty("Acquisition_ExpiryDate")) {
            try {
                mSubscriber.acquisitionExpDate = dateFormat2
                        .parse(responseObj
                                .getProperty("Acquisition_ExpiryDate")
                                .toString().substring(0, 10));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (responseObj.hasProperty("AmountDue")) {
            mSubscriber.amountDue = Integer.parseInt(responseObj
                    .getProperty("AmountDue").toString());
        }

        if (responseObj.hasProperty("DistributorName")) {
            mSubscriber.distributorName = responseObj.getProperty(
                    "DistributorName").toString();
        }

        if (responseObj.hasProperty("DistributorID")) {
            mSubscriber.distributorId = Integer.parseInt(responseObj
                    .getProperty("DistributorID").toString());
        }

        if (responseObj.hasProperty("DealerID")) {
            mSubscriber.dealerId = Integer.parseInt(responseObj
                    .getProperty("DealerID").toString());
        }

        // ActivationDate is kept as raw text, unlike ActivatedOn, which is parsed into a date
        // above.
        if (responseObj.hasProperty("ActivationDate")) {
            mSubscriber.activationDate = responseObj.getProperty(
                    "ActivationDate").toString();
        }

        if (responseObj.hasProperty("StatusName")) {
            mSubscriber.statusName = responseObj.getProperty("StatusName")
                    .toString();
        }

        if (responseObj.hasProperty("StateID")) {
            mSubscriber.stateId = Integer.parseInt(responseObj.getProperty(
                    "StateID").toString());
        }

        if (responseObj.hasProperty("PackagePrice")) {
            mSubscriber.packagePrice = Integer.parseInt(responseObj
                    .getProperty("PackagePrice").toString());
        }

        if (responseObj.hasProperty("emailID")) {
            mSubscriber.emailId = responseObj.getProperty("emailID").toString();
        }

        if (responseObj.hasProperty("City")) {
            mSubscriber.city = responseObj.getProperty("City").toString();
        }

        if (responseObj.hasProperty("State")) {
            mSubscriber.state = responseObj.getProperty("State").toString();
        }

        if (responseObj.hasProperty("AlaCartePackage")) {
            mSubscriber.alaCartePackage = responseObj
                    .getProperty("AlaCartePackage").toString();
        }

        if (responseObj.hasProperty("OfferID")) {
            mSubscriber.offerId = Integer.parseInt(responseObj.getProperty(
                    "OfferID").toString());
        }

        // Any text containing lowercase true sets the flag, so "true" gives true while "True" or
        // "1" gives false.
        if (responseObj.hasProperty("IsHDSubs")) {
            if (responseObj.getProperty("IsHDSubs").toString()
                    .contains("true"))
                mSubscriber.isHDSubs = true;
            else
                mSubscriber.isHDSubs = false;
        }

        if (responseObj.hasProperty("SubscriberName")) {
            mSubscriber.subscriberName = responseObj.getProperty(
                    "SubscriberName").toString();
        }

        if (responseObj.hasProperty("LandlineNo")) {
            mSubscriber.landlineNo = responseObj.getProperty("LandlineNo")
                    .toString();
        }

        if (responseObj.hasProperty("Member1")) {
            mSubscriber.member1 = responseObj.getProperty("Member1").toString();
        }

        if (responseObj.hasProperty("Member2")) {
            mSubscriber.member2 = responseObj.getProperty("Member2").toString();
        }

        if (responseObj.hasProperty("RMN1")) {
            mSubscriber.rmn1 = responseObj.getProperty("RMN1").toString();
        }

        if (responseObj.hasProperty("RMN2")) {
            mSubscriber.rmn2 = responseObj.getProperty("RMN2").toString();
        }

        if (responseObj.hasProperty("ConfirmPassword")) {
            mSubscriber.confirmPassword = responseObj.getProperty(
                    "ConfirmPassword").toString();
        }

        if (responseObj.hasProperty("SequrityQuestion1")) {
            mSubscriber.sequrityQuestion1 = responseObj.getProperty(
                    "SequrityQuestion1").toString();
        }

        if (responseObj.hasProperty("SequrityAnswer1")) {
            mSubscriber.sequrityAnswer1 = responseObj.getProperty(
                    "SequrityAnswer1").toString();
        }

        if (responseObj.hasProperty("SequrityQuestion2")) {
            mSubscriber.sequrityQuestion2 = responseObj.getProperty(
                    "SequrityQuestion2").toString();
        }

        if (responseObj.hasProperty("SequrityAnswer2")) {
            mSubscriber.sequrityAnswer2 = responseObj.getProperty(
                    "SequrityAnswer2").toString();
        }

        if (responseObj.hasProperty("FamilyMember")) {
            mSubscriber.familyMember = responseObj
                    .getProperty("FamilyMember").toString();
        }

        if (responseObj.hasProperty("Adults")) {
            mSubscriber.adults = responseObj.getProperty("Adults").toString();
        }

        if (responseObj.hasProperty("Kids")) {
            mSubscriber.kids = responseObj.getProperty("Kids").toString();
        }

        if (responseObj.hasProperty("AgeGroupKids")) {
            mSubscriber.ageGroupKids = responseObj
                    .getProperty("AgeGroupKids").toString();
        }

        if (responseObj.hasProperty("ConsumerDurables")) {
            mSubscriber.consumerDurables = responseObj.getProperty(
                    "ConsumerDurables").toString();
        }

        if (responseObj.hasProperty("TelevisionAtHome")) {
            mSubscriber.televisionAtHome = responseObj.getProperty(
                    "TelevisionAtHome").toString();
        }

        if (responseObj.hasProperty("LikeToWatch")) {
            mSubscriber.likeToWatch = responseObj.getProperty("LikeToWatch")
                    .toString();
        }

        if (responseObj.hasProperty("MailSubject")) {
            mSubscriber.mailSubject = responseObj.getProperty("MailSubject")
                    .toString();
        }

        if (responseObj.hasProperty("MailFrom")) {
            mSubscriber.mailFrom = responseObj.getProperty("MailFrom")
                    .toString();
        }

        if (responseObj.hasProperty("MailTo")) {
            mSubscriber.mailTo = responseObj.getProperty("MailTo").toString();
        }

        if (responseObj.hasProperty("MailCC")) {
            mSubscriber.mailCC = responseObj.getProperty("MailCC").toString();
        }

        if (responseObj.hasProperty("MailBCC")) {
            mSubscriber.mailBCC = responseObj.getProperty("MailBCC").toString();
        }

        if (responseObj.hasProperty("MailBody")) {
            mSubscriber.mailBody = responseObj.getProperty("MailBody")
                    .toString();
        }

        if (responseObj.hasProperty("ModuleName")) {
            mSubscriber.moduleName = responseObj.getProperty("ModuleName")
                    .toString();
        }

        if (responseObj.hasProperty("AlaCartePrice")) {
            mSubscriber.alaCartePrice = Integer.parseInt(responseObj
                    .getProperty("AlaCartePrice").toString());
        }

        // IsHdSubs is a second spelling of the HD flag and is read after IsHDSubs. If both are
        // present, this later value decides isHDSubs.
        if (responseObj.hasProperty("IsHdSubs")) {
            if (responseObj.getProperty("IsHdSubs").toString()
                    .contains("true"))
                mSubscriber.isHDSubs = true;
            else
                mSubscriber.isHDSubs = false;
        }

        // The raw text is logged only after a successful parse, since a bad value throws out of
        // the parse before the log call.
        if (responseObj.hasProperty("Last_DE_RE_Date")) {
            try {
                mSubscriber.lastDeReDate = dateFormat2.parse(responseObj
                        .getProperty("Last_DE_RE_Date").toString());
                Log.d("subscriber.lastDeReDate", responseObj
                        .getProperty("Last_DE_RE_Date").toString()
                        + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (responseObj.hasProperty("Last_FT_Date")) {
            try {
                mSubscriber.lastFTDate = dateFormat2.parse(responseObj
                        .getProperty("Last_FT_Date").toString());
                Log.d("subscriber.lastFTDate", responseObj
                        .getProperty("Last_FT_Date").toString()
                        + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (responseObj.hasProperty("CustomerTypeName")) {
            mSubscriber.customerTypeName = responseObj.getProperty(
                    "CustomerTypeName").toString();
        }

        if (responseObj.hasProperty("BackGround")) {
            mSubscriber.backGround = responseObj.getProperty("BackGround")
                    .toString();
        }

        if (responseObj.hasProperty("MouseCursor")) {
            mSubscriber.mouseCursor = responseObj.getProperty("MouseCursor")
                    .toString();
        }

        if (responseObj.hasProperty("LastVisitPage")) {
            mSubscriber.lastVisitPage = responseObj.getProperty(
                    "LastVisitPage").toString();
        }

        if (responseObj.hasProperty("unusedAmount")) {
            mSubscriber.unusedAmount = Integer.parseInt(responseObj
                    .getProperty("unusedAmount").toString());
        }

        if (responseObj.hasProperty("monthlySubscriptionAmount")) {
            mSubscriber.monthlySubscriptionAmount = Integer
                    .parseInt(responseObj
                            .getProperty("monthlySubscriptionAmount")
                            .toString());
        }

        if (responseObj.hasProperty("Status")) {
            mSubscriber.status = Integer.parseInt(responseObj
                    .getProperty("Status").toString());
        }

        // Reached only when the reply had no error property and an SMSID other than -1.
        return mSubscriber;
    }

    /**
     * Fetches a subscriber like the three-argument overload, but decides for itself whether
     * searchValue is a VC number or a mobile number. It calls the logging operation with the user
     * id and type, and fills both the public fields and the setters of Subscriber. It adds
     * RenewalDate, LastRechargeDate, SwitchOfDate, tax and price fields, and several flags, and it
     * updates the static mySmsId and myZoneCode. Returns null for no reply or an SMSID of -1, and
     * throws CustomException for a rejected search value or an error reply.
     */
    public Subscriber getSubscriberInfo(int inputType, String searchValue,
                                        int bizOps, int userid, String usertype)
            throws CustomException {
        // Exactly one of these is filled by the checks below; the other goes to the service as an
        // empty string. Only the first character and the length are checked, not the remaining
        // characters. "01234567890" (11 characters, leading 0) becomes vcNo, "9876543210" (10
        // characters, leading 9) becomes mobileNo, and "0123" or "98765" throws. A null
        // searchValue throws NullPointerException.
        String vcNo = "", mobileNo = "";
        // 11-digit numbers starting with 0 or 1 are VC numbers, 10-digit numbers starting with 6-9 are mobile numbers
        if (searchValue.startsWith("0") || searchValue.startsWith("1")) {
            if (searchValue.length() == 11) {
                vcNo = searchValue;
            } else if (searchValue.startsWith("9")
                    || searchValue.startsWith("8")
                    || searchValue.startsWith("7")
                    || searchValue.startsWith("6")) {
                if (searchValue.length() == 10) {
                    mobileNo = searchValue;
                } else {
                    throw new CustomException("Invalid VC No./Registered Mobile No.");
                }
            } else {
                // A value starting with 0 or 1 that is not 11 characters long, for example "0123",
                // ends here.
                throw new CustomException("Invalid VC No./Registered Mobile No.");

            }
        } else {
            // Values that do not start with 0 or 1 are accepted only as 10-character mobile
            // numbers beginning with 6, 7, 8 or 9. "5123456789" reaches the last throw, and
            // "98765" reaches the wrong-length throw.
            if (searchValue.startsWith("9") || searchValue.startsWith("8")
                    || searchValue.startsWith("7") || searchValue.startsWith("6")) {
                if (searchValue.length() == 10) {
                    mobileNo = searchValue;
                } else {
                    throw new CustomException("Invalid VC No./Registered Mobile No.");
                }
            } else {
                throw new CustomException("Invalid VC No./Registered Mobile No.");

            }
        }

        Log.d("vcNo", vcNo + "");
        Log.d("mobileNo", mobileNo + "");
        // Unlike the three-argument overload, this names the GetSubscriberInfoVCLogV2 operation
        // and also sends UserID and UserType. Numbers travel as text, for example a user id of 42
        // becomes "42".
        SoapHelper _helper = new SoapHelper(Configuration.SUBSCRIBER_URL,
                Configuration.USERNAME, "SUBSCRIBER_SERVICE_PASSWORD",
                "GetSubscriberInfoVCLogV2", new String[][]{{"vcNo", vcNo},
                {"mobileNo", mobileNo}, {"BizOps", bizOps + ""},
                {"UserID", userid + ""}, {"UserType", usertype}});
        SoapObject responseObj = (SoapObject) _helper.callMethod();
        if (responseObj == null)
            return null;

        if (responseObj.hasProperty("error")) {
            Log.d("error", "throw error");
            String message = responseObj.getProperty("error").toString();
            throw new CustomException(message);
        }

        // As in the other overload, a reply without an error property must carry SMSID, and -1
        // makes the method return null.
        if (Integer.parseInt(responseObj.getProperty("SMSID").toString()) == -1) {
            return null;
        }

        Subscriber mSubscriber = new Subscriber();
        // Most blocks below write each value twice, once to the public field and once through its
        // setter, so code reading either form sees it. A property added here needs both writes to
        // keep that true.
        if (responseObj.hasProperty("VC")) {
            mSubscriber.vc = responseObj.getProperty("VC").toString();
            mSubscriber.setVc(responseObj.getProperty("VC").toString());
        }

        if (responseObj.hasProperty("BizOperationType")) {
            mSubscriber.bizOperationType = Integer.parseInt(responseObj
                    .getProperty("BizOperationType").toString());
            mSubscriber.setBizOperationType(Integer.parseInt(responseObj
                    .getProperty("BizOperationType").toString()));
        }

        if (responseObj.hasProperty("STBNO")) {
            mSubscriber.stbNo = responseObj.getProperty("STBNO").toString();
            mSubscriber.setStbNo(responseObj.getProperty("STBNO").toString());
        }

        if (responseObj.hasProperty("Name")) {
            mSubscriber.name = responseObj.getProperty("Name").toString();
            mSubscriber.setName(responseObj.getProperty("Name").toString());
        }

        if (responseObj.hasProperty("Email")) {
            mSubscriber.email = responseObj.getProperty("Email").toString();
            mSubscriber.setEmail(responseObj.getProperty("Email").toString());

        }

        if (responseObj.hasProperty("Mobileno")) {
            mSubscriber.mobileNo = responseObj.getProperty("Mobileno")
                    .toString();
            mSubscriber.setMobileNo(responseObj.getProperty("Mobileno")
                    .toString());

        }

        // The same anyType blanking as in the other overload, applied through both the field and
        // the setter.
        if (mSubscriber.mobileNo.contains("anyType")) {
            mSubscriber.mobileNo = "";
            mSubscriber.setMobileNo("");
        }

        if (responseObj.hasProperty("SMSID")) {
            mSubscriber.smsId = Integer.parseInt(responseObj
                    .getPrimitivePropertyAsString("SMSID").toString());
            mSubscriber.setSmsId(Integer.parseInt(responseObj
                    .getPrimitivePropertyAsString("SMSID").toString()));
            // Also stores the SMSID text in the static mySmsId, replacing the value left by any
            // earlier lookup on any instance.
            mySmsId = responseObj.getPrimitivePropertyAsString("SMSID")
                    .toString();

        }

        if (responseObj.hasProperty("SubscriberFullName")) {
            mSubscriber.subscriberFullName = responseObj.getProperty(
                    "SubscriberFullName").toString();
            mSubscriber.setSubscriberFullName(responseObj.getProperty(
                    "SubscriberFullName").toString());
        }

        if (responseObj.hasProperty("AlaCarte")) {
            mSubscriber.alaCarte = responseObj.getProperty("AlaCarte")
                    .toString();
            mSubscriber.setAlaCarte(responseObj.getProperty("AlaCarte")
                    .toString());

        }

        if (responseObj.hasProperty("CurrentBalance")) {
            mSubscriber.currentBalance = Integer.parseInt(responseObj
                    .getProperty("CurrentBalance").toString());
            mSubscriber.setCurrentBalance(Integer.parseInt(responseObj
                    .getProperty("CurrentBalance").toString()));
        }

        if (responseObj.hasProperty("DueDate")) {
            mSubscriber.dueDate = responseObj.getProperty("DueDate")
                    .toString();
            mSubscriber.setDueDate(responseObj.getProperty("DueDate")
                    .toString());
        }

        if (responseObj.hasProperty("SchemeCode")) {
            mSubscriber.schemeCode = responseObj.getProperty("SchemeCode")
                    .toString();
            mSubscriber.setSchemeCode(responseObj.getProperty("SchemeCode")
                    .toString());
        }

        // VCNO is read with getPrimitivePropertyAsString here, whereas the other overload reads it
        // with getProperty.
        if (responseObj.hasProperty("VCNO")) {
            mSubscriber.vcNo = responseObj
                    .getPrimitivePropertyAsString("VCNO").toString();

            mSubscriber.setVcNo(responseObj
                    .getPrimitivePropertyAsString("VCNO").toString());
        }

        if (responseObj.hasProperty("ZoneName")) {
            mSubscriber.zoneName = responseObj.getProperty("ZoneName")
                    .toString();
            mSubscriber
                    .setZoneName(responseObj.getProperty("ZoneName").toString());
        }

        if (responseObj.hasProperty("BasePackPrice")) {
            mSubscriber.basePackPrice = Integer.parseInt(responseObj
                    .getProperty("BasePackPrice").toString());
            mSubscriber.setBasePackPrice((Integer.parseInt(responseObj
                    .getProperty("BasePackPrice").toString())));
        }

        if (responseObj.hasProperty("SubscriberSince")) {
            mSubscriber.subscriberSince = responseObj.getProperty(
                    "SubscriberSince").toString();
            mSubscriber.setSubscriberSince(responseObj.getProperty(
                    "SubscriberSince").toString());
        }

        if (responseObj.hasProperty("MobileNo")) {
            mSubscriber.mobileNo = responseObj.getProperty("MobileNo")
                    .toString();
            mSubscriber.setMobileNo(responseObj.getProperty("MobileNo")
                    .toString());
        }

        // ZoneCode feeds langZoneId as an integer and, as raw text, the static myZoneCode. The
        // parseInt calls run first, so non-integer text throws before myZoneCode changes.
        if (responseObj.hasProperty("ZoneCode")) {
            mSubscriber.langZoneId = Integer.parseInt(responseObj
                    .getProperty("ZoneCode").toString());
            mSubscriber.setLangZoneId(Integer.parseInt(responseObj
                    .getProperty("ZoneCode").toString()));

            myZoneCode = responseObj.getProperty("ZoneCode").toString();
        }

        if (responseObj.hasProperty("ResTelephone")) {
            mSubscriber.resTelephone = responseObj.getProperty("ResTelephone")
                    .toString();
            mSubscriber.setResTelephone(responseObj.getProperty("ResTelephone")
                    .toString());
        }

        if (responseObj.hasProperty("OffTelephone")) {
            mSubscriber.offTelephone = responseObj
                    .getProperty("OffTelephone").toString();
            mSubscriber.setOffTelephone(responseObj
                    .getProperty("OffTelephone").toString());
        }

        if (responseObj.hasProperty("Address1")) {
            mSubscriber.address1 = responseObj.getProperty("Address1")
                    .toString();

            mSubscriber.setAddress1(responseObj.getProperty("Address1")
                    .toString());
        }

        if (responseObj.hasProperty("Address2")) {
            mSubscriber.address2 = responseObj.getProperty("Address2")
                    .toString();
            mSubscriber.setAddress2(responseObj.getProperty("Address2")
                    .toString());
        }

        if (responseObj.hasProperty("Address3")) {
            mSubscriber.address3 = responseObj.getProperty("Address3")
                    .toString();
            mSubscriber.setAddress3(responseObj.getProperty("Address3")
                    .toString());
        }

        if (responseObj.hasProperty("RegisterMobileNo")) {
            mSubscriber.registerMobileNo = responseObj.getProperty(
                    "RegisterMobileNo").toString();
            mSubscriber.setRegisterMobileNo(responseObj.getProperty(
                    "RegisterMobileNo").toString());
        }

        if (responseObj.hasProperty("ActivatedOn")) {
            try {
                mSubscriber.activatedOn = dateFormat2.parse(responseObj
                        .getProperty("ActivatedOn").toString());
                mSubscriber.setActivatedOn(dateFormat2.parse(responseObj
                        .getProperty("ActivatedOn").toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (responseObj.hasProperty("AlaCartCount")) {
            mSubscriber.alaCartCount = Integer.parseInt(responseObj
                    .getProperty("AlaCartCount").toString());
            mSubscriber.setAlaCartCount(Integer.parseInt(responseObj
                    .getProperty("AlaCartCount").toString()));
        }

        if (responseObj.hasProperty("DealerName")) {
            mSubscriber.dealerName = responseObj.getProperty("DealerName")
                    .toString();
            mSubscriber.setDealerName(responseObj.getProperty("DealerName")
                    .toString());
        }

        if (responseObj.hasProperty("ChildCount")) {
            mSubscriber.childCount = Integer.parseInt(responseObj
                    .getProperty("ChildCount").toString());
            mSubscriber.setChildCount(Integer.parseInt(responseObj
                    .getProperty("ChildCount").toString()));
        }
        // RenewalDate is parsed only when its text is non-empty, so an empty element leaves
        // renewalDate unset without a ParseException. The text is logged before it is parsed with
        // sdf.
        if (responseObj.hasProperty("RenewalDate")) {

            if (responseObj.getPrimitivePropertyAsString("RenewalDate")
                    .toString().length() > 0) {
                try {
                    Log.i("date",
                            "date=="
                                    + responseObj.getProperty("RenewalDate")
                                    .toString());

                    mSubscriber.renewalDate = sdf.parse(responseObj
                            .getProperty("RenewalDate").toString());
                    mSubscriber.setRenewalDate(sdf.parse(responseObj
                            .getProperty("RenewalDate").toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // Uses the same emptiness guard, then parses the first ten characters with dateFormat2. A
        // non-empty value shorter than ten characters throws StringIndexOutOfBoundsException,
        // which the handler does not catch.
        if (responseObj.hasProperty("Acquisition_ExpiryDate")) {
            if (responseObj.getPrimitivePropertyAsString(
                    "Acquisition_ExpiryDate").toString().length() > 0) {
                try {
                    mSubscriber.acquisitionExpDate = dateFormat2
                            .parse(responseObj
                                    .getProperty("Acquisition_ExpiryDate")
                                    .toString().substring(0, 10));
                    mSubscriber.setAcquisitionExpDate(dateFormat2
                            .parse(responseObj
                                    .getProperty("Acquisition_ExpiryDate")
                                    .toString().substring(0, 10)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        if (responseObj.hasProperty("AmountDue")) {
            mSubscriber.amountDue = Integer.parseInt(responseObj
                    .getProperty("AmountDue").toString());
            mSubscriber.setAmountDue(Integer.parseInt(responseObj
                    .getProperty("AmountDue").toString()));
        }

        if (responseObj.hasProperty("DistributorName")) {
            mSubscriber.distributorName = responseObj.getProperty(
                    "DistributorName").toString();
            mSubscriber.setDistributorName(responseObj.getProperty(
                    "DistributorName").toString());
        }

        if (responseObj.hasProperty("DistributorID")) {
            mSubscriber.distributorId = Integer.parseInt(responseObj
                    .getProperty("DistributorID").toString());
            mSubscriber.setDistributorId(Integer.parseInt(responseObj
                    .getProperty("DistributorID").toString()));
        }

        if (responseObj.hasProperty("DealerID")) {
            mSubscriber.dealerId = Integer.parseInt(responseObj.getProperty(
                    "DealerID").toString());
            mSubscriber.setDealerId(Integer.parseInt(responseObj.getProperty(
                    "DealerID").toString()));
        }

        if (responseObj.hasProperty("ActivationDate")) {
            mSubscriber.activationDate = responseObj.getProperty(
                    "ActivationDate").toString();
            mSubscriber.setActivationDate(responseObj.getProperty(
                    "ActivationDate").toString());
        }

        if (responseObj.hasProperty("StatusName")) {
            mSubscriber.statusName = responseObj.getProperty("StatusName")
                    .toString();

            mSubscriber.setStatusName(responseObj.getProperty("StatusName")
                    .toString());
        }

        if (responseObj.hasProperty("StateID")) {
            mSubscriber.stateId = Integer.parseInt(responseObj.getProperty(
                    "StateID").toString());

            mSubscriber.setStateId(Integer.parseInt(responseObj.getProperty(
                    "StateID").toString()));
        }

        if (responseObj.hasProperty("PackagePrice")) {
            mSubscriber.packagePrice = Integer.parseInt(responseObj
                    .getProperty("PackagePrice").toString());
            mSubscriber.setPackagePrice(Integer.parseInt(responseObj
                    .getProperty("PackagePrice").toString()));
        }

        if (responseObj.hasProperty("emailID")) {
            mSubscriber.emailId = responseObj.getProperty("emailID").toString();
            mSubscriber.setEmailId(responseObj.getProperty("emailID")
                    .toString());
        }

        if (responseObj.hasProperty("City")) {
            mSubscriber.city = responseObj.getProperty("City").toString();
            mSubscriber.setCity(responseObj.getProperty("City").toString());
        }

        if (responseObj.hasProperty("State")) {
            mSubscriber.state = responseObj.getProperty("State").toString();
            mSubscriber.setState(responseObj.getProperty("State").toString());
        }

        if (responseObj.hasProperty("AlaCartePackage")) {
            mSubscriber.alaCartePackage = responseObj.getProperty(
                    "AlaCartePackage").toString();
            mSubscriber.setAlaCartePackage(responseObj.getProperty(
                    "AlaCartePackage").toString());
        }

        if (responseObj.hasProperty("OfferID")) {
            mSubscriber.offerId = Integer.parseInt(responseObj.getProperty(
                    "OfferID").toString());
            mSubscriber.setOfferId(Integer.parseInt(responseObj.getProperty(
                    "OfferID").toString()));
        }

        if (responseObj.hasProperty("IsHDSubs")) {
            if (responseObj.getProperty("IsHDSubs").toString()
                    .contains("true")) {
                mSubscriber.isHDSubs = true;
                mSubscriber.setIsHDSubs(true);
            } else {
                mSubscriber.isHDSubs = false;
                mSubscriber.setIsHDSubs(false);
            }
        }

        if (responseObj.hasProperty("SubscriberName")) {
            mSubscriber.subscriberName = responseObj.getProperty(
                    "SubscriberName").toString();
            mSubscriber.setSubscriberName(responseObj
                    .getProperty("SubscriberName").toString());
        }

        if (responseObj.hasProperty("LandlineNo")) {
            mSubscriber.landlineNo = responseObj.getProperty("LandlineNo")
                    .toString();
            mSubscriber.setLandlineNo(responseObj.getProperty("LandlineNo")
                    .toString());
        }

        if (responseObj.hasProperty("Member1")) {
            mSubscriber.member1 = responseObj.getProperty("Member1").toString();
            mSubscriber.setMember1(responseObj.getProperty("Member1")
                    .toString());
        }

        if (responseObj.hasProperty("Member2")) {
            mSubscriber.member2 = responseObj.getProperty("Member2").toString();
            mSubscriber.setMember2(responseObj.getProperty("Member2")
                    .toString());
        }

        if (responseObj.hasProperty("RMN1")) {
            mSubscriber.rmn1 = responseObj.getProperty("RMN1").toString();
            mSubscriber.setRmn1(responseObj.getProperty("RMN1").toString());
        }

        if (responseObj.hasProperty("RMN2")) {
            mSubscriber.rmn2 = responseObj.getProperty("RMN2").toString();
            mSubscriber.setRmn2(responseObj.getProperty("RMN2").toString());
        }

        if (responseObj.hasProperty("ConfirmPassword")) {
            mSubscriber.confirmPassword = responseObj.getProperty(
                    "ConfirmPassword").toString();
            mSubscriber.setConfirmPassword(responseObj.getProperty(
                    "ConfirmPassword").toString());
        }

        if (responseObj.hasProperty("SequrityQuestion1")) {
            mSubscriber.setSequrityQuestion1(responseObj.getProperty(
                    "SequrityQuestion1").toString());
            mSubscriber.sequrityQuestion1 = responseObj.getProperty(
                    "SequrityQuestion1").toString();
        }

        if (responseObj.hasProperty("SequrityAnswer1")) {
            mSubscriber.sequrityAnswer1 = responseObj.getProperty(
                    "SequrityAnswer1").toString();
            mSubscriber.setSequrityAnswer1(responseObj.getProperty(
                    "SequrityAnswer1").toString());
        }

        if (responseObj.hasProperty("SequrityQuestion2")) {
            mSubscriber.sequrityQuestion2 = responseObj.getProperty(
                    "SequrityQuestion2").toString();
            mSubscriber.setSequrityQuestion2(responseObj.getProperty(
                    "SequrityQuestion2").toString());
        }

        if (responseObj.hasProperty("SequrityAnswer2")) {
            mSubscriber.sequrityAnswer2 = responseObj.getProperty(
                    "SequrityAnswer2").toString();
            mSubscriber.setSequrityAnswer2(responseObj.getProperty(
                    "SequrityAnswer2").toString());
        }

        if (responseObj.hasProperty("FamilyMember")) {
            mSubscriber.familyMember = responseObj
                    .getProperty("FamilyMember").toString();
            mSubscriber.setFamilyMember(responseObj
                    .getProperty("FamilyMember").toString());
        }

        if (responseObj.hasProperty("Adults")) {
            mSubscriber.adults = responseObj.getProperty("Adults").toString();
            mSubscriber.setAdults(responseObj.getProperty("Adults").toString());
        }

        if (responseObj.hasProperty("Kids")) {
            mSubscriber.kids = responseObj.getProperty("Kids").toString();
            mSubscriber.setKids(responseObj.getProperty("Kids").toString());
        }

        if (responseObj.hasProperty("AgeGroupKids")) {
            mSubscriber.ageGroupKids = responseObj
                    .getProperty("AgeGroupKids").toString();
            mSubscriber.setAgeGroupKids(responseObj
                    .getProperty("AgeGroupKids").toString());
        }

        if (responseObj.hasProperty("ConsumerDurables")) {
            mSubscriber.consumerDurables = responseObj.getProperty(
                    "ConsumerDurables").toString();
            mSubscriber.setConsumerDurables(responseObj.getProperty(
                    "ConsumerDurables").toString());
        }

        if (responseObj.hasProperty("TelevisionAtHome")) {
            mSubscriber.televisionAtHome = responseObj.getProperty(
                    "TelevisionAtHome").toString();
            mSubscriber.setTelevisionAtHome(responseObj.getProperty(
                    "TelevisionAtHome").toString());
        }

        if (responseObj.hasProperty("LikeToWatch")) {
            mSubscriber.likeToWatch = responseObj.getProperty("LikeToWatch")
                    .toString();
            mSubscriber.setLikeToWatch(responseObj.getProperty("LikeToWatch")
                    .toString());
        }

        if (responseObj.hasProperty("MailSubject")) {
            mSubscriber.mailSubject = responseObj.getProperty("MailSubject")
                    .toString();
            mSubscriber.setMailSubject(responseObj.getProperty("MailSubject")
                    .toString());
        }

        if (responseObj.hasProperty("MailFrom")) {
            mSubscriber.mailFrom = responseObj.getProperty("MailFrom")
                    .toString();
            mSubscriber
                    .setMailFrom(responseObj.getProperty("MailFrom").toString());
        }

        if (responseObj.hasProperty("MailTo")) {
            mSubscriber.mailTo = responseObj.getProperty("MailTo").toString();
            mSubscriber.setMailTo(responseObj.getProperty("MailTo").toString());
        }

        if (responseObj.hasProperty("MailCC")) {
            mSubscriber.mailCC = responseObj.getProperty("MailCC").toString();
            mSubscriber.setMailCC(responseObj.getProperty("MailCC").toString());
        }

        if (responseObj.hasProperty("MailBCC")) {
            mSubscriber.mailBCC = responseObj.getProperty("MailBCC").toString();
            mSubscriber.setMailBCC(responseObj.getProperty("MailBCC")
                    .toString());
        }

        if (responseObj.hasProperty("MailBody")) {
            mSubscriber.mailBody = responseObj.getProperty("MailBody")
                    .toString();
            mSubscriber
                    .setMailBody(responseObj.getProperty("MailBody").toString());
        }

        if (responseObj.hasProperty("ModuleName")) {
            mSubscriber.moduleName = responseObj.getProperty("ModuleName")
                    .toString();
            mSubscriber.setModuleName(responseObj.getProperty("ModuleName")
                    .toString());
        }

        if (responseObj.hasProperty("AlaCartePrice")) {
            mSubscriber.alaCartePrice = Integer.parseInt(responseObj
                    .getProperty("AlaCartePrice").toString());
            mSubscriber.setAlaCartePrice(Integer.parseInt(responseObj
                    .getProperty("AlaCartePrice").toString()));
        }

        if (responseObj.hasProperty("IsHdSubs")) {
            if (responseObj.getProperty("IsHdSubs").toString()
                    .contains("true")) {
                mSubscriber.isHDSubs = true;
                mSubscriber.setIsHDSubs(true);
            } else {
                mSubscriber.isHDSubs = false;
                mSubscriber.setIsHDSubs(false);
            }
        }

        // LastRechargeDate has no emptiness guard. An empty value, or one without milliseconds,
        // fails to parse, is printed, and leaves the date unset.
        if (responseObj.hasProperty("LastRechargeDate")) {
            try {
                mSubscriber.lastRechargeDate = sdfDateFormat
                        .parse(responseObj.getPrimitivePropertyAsString(
                                "LastRechargeDate").toString());
                mSubscriber.setLastRechargeDate(sdfDateFormat.parse(responseObj
                        .getPrimitivePropertyAsString("LastRechargeDate")
                        .toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (responseObj.hasProperty("Last_DE_RE_Date")) {
            try {
                // The null and empty checks skip the parse for a blank value. The second handler
                // catches any other exception raised while reading this property, so no exception
                // from this block leaves the method.
                if ((responseObj.getPrimitivePropertyAsString("Last_DE_RE_Date") != null)
                        && (!responseObj.getPrimitivePropertyAsString(
                        "Last_DE_RE_Date").isEmpty())) {
                    mSubscriber.lastDeReDate = dateFormat2
                            .parse(responseObj.getPrimitivePropertyAsString(
                                    "Last_DE_RE_Date").toString());
                    mSubscriber.setLastDeReDate(dateFormat2.parse(responseObj
                            .getPrimitivePropertyAsString("Last_DE_RE_Date")
                            .toString()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (responseObj.hasProperty("Last_FT_Date")) {
            try {
                mSubscriber.lastFTDate = dateFormat2.parse(responseObj
                        .getProperty("Last_FT_Date").toString());
                mSubscriber.setLastFTDate(dateFormat2.parse(responseObj
                        .getProperty("Last_FT_Date").toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // SwitchOfDate appears only in this overload and uses the same day-month-year format as
        // the other dates.
        if (responseObj.hasProperty("SwitchOfDate")) {
            try {
                mSubscriber.switchofDate = dateFormat2.parse(responseObj
                        .getProperty("SwitchOfDate").toString());
                mSubscriber.setSwitchofDate(dateFormat2.parse(responseObj
                        .getProperty("SwitchOfDate").toString()));

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (responseObj.hasProperty("CustomerTypeName")) {
            mSubscriber.customerTypeName = responseObj.getProperty(
                    "CustomerTypeName").toString();
            mSubscriber.setCustomerTypeName(responseObj.getProperty(
                    "CustomerTypeName").toString());
        }

        if (responseObj.hasProperty("BackGround")) {
            mSubscriber.backGround = responseObj.getProperty("BackGround")
                    .toString();
            mSubscriber.setBackGround(responseObj.getProperty("BackGround")
                    .toString());
        }

        if (responseObj.hasProperty("MouseCursor")) {
            mSubscriber.mouseCursor = responseObj.getProperty("MouseCursor")
                    .toString();
            mSubscriber.setMouseCursor(responseObj.getProperty("MouseCursor")
                    .toString());
        }

        if (responseObj.hasProperty("LastVisitPage")) {
            mSubscriber.lastVisitPage = responseObj.getProperty(
                    "LastVisitPage").toString();
            mSubscriber.setLastVisitPage(responseObj.getProperty(
                    "LastVisitPage").toString());
        }

        if (responseObj.hasProperty("unusedAmount")) {
            mSubscriber.unusedAmount = Integer.parseInt(responseObj
                    .getProperty("unusedAmount").toString());
            mSubscriber.setUnusedAmount(Integer.parseInt(responseObj
                    .getProperty("unusedAmount").toString()));
        }

        // monthlySubscriptionAmount is written only to the public field here, without a setter
        // call.
        if (responseObj.hasProperty("monthlySubscriptionAmount")) {
            mSubscriber.monthlySubscriptionAmount = Integer
                    .parseInt(responseObj
                            .getProperty("monthlySubscriptionAmount")
                            .toString());
            mSubscriber.monthlySubscriptionAmount = Integer
                    .parseInt(responseObj
                            .getProperty("monthlySubscriptionAmount")
                            .toString());
        }

        if (responseObj.hasProperty("Status")) {
            mSubscriber.status = Integer.parseInt(responseObj.getProperty(
                    "Status").toString());
            mSubscriber.setStatus(Integer.parseInt(responseObj.getProperty(
                    "Status").toString()));
        }

        // From here several amounts are parsed with Double.parseDouble, so decimal text such as
        // "118.5" is accepted, unlike the integer fields above.
        if (responseObj.hasProperty("TotalAlaCartePrice")) {
            mSubscriber.totalAlacartePrice = Double.parseDouble(responseObj
                    .getProperty("TotalAlaCartePrice").toString());
            mSubscriber.setTotalAlacartePrice(Double
                    .parseDouble(responseObj.getProperty("TotalAlaCartePrice")
                            .toString()));
        }

        // SubsBalance is stored as currentAmntBalance, separate from the integer currentBalance
        // filled from CurrentBalance.
        if (responseObj.hasProperty("SubsBalance")) {
            mSubscriber.currentAmntBalance = Double.parseDouble(responseObj
                    .getProperty("SubsBalance").toString());
            mSubscriber.setCurrentAmntBalance(Double.parseDouble(responseObj
                    .getProperty("SubsBalance").toString()));
        }

        if (responseObj.hasProperty("Monoblock")) {
            mSubscriber.monoblock = Integer.parseInt(responseObj.getProperty(
                    "Monoblock").toString());
            mSubscriber.setMonoblock(Integer.parseInt(responseObj.getProperty(
                    "Monoblock").toString()));
        }
        // The prices without tax sit alongside the taxed PackagePrice and TotalAlaCartePrice and
        // are parsed as doubles.
        if (responseObj.hasProperty("PackagePriceWithoutTax")) {
            mSubscriber.packagePriceWithoutTax = Double.parseDouble(responseObj
                    .getProperty("PackagePriceWithoutTax").toString());
            mSubscriber.setPackagePriceWithoutTax(Double.parseDouble(responseObj
                    .getProperty("PackagePriceWithoutTax").toString()));
        }
        if (responseObj.hasProperty("TotalAlaCartePriceWithoutTax")) {
            mSubscriber.totalAlaCartePriceWithoutTax = Double.parseDouble(responseObj
                    .getProperty("TotalAlaCartePriceWithoutTax").toString());
            mSubscriber.setTotalAlaCartePriceWithoutTax(Double.parseDouble(responseObj
                    .getProperty("TotalAlaCartePriceWithoutTax").toString()));
        }
        // isTAXDisplayFlag is kept as an integer rather than a boolean; non-integer text throws
        // NumberFormatException.
        if (responseObj.hasProperty("isTAXDisplayFlag")) {
            mSubscriber.isTAXDisplayFlag = Integer.parseInt(responseObj
                    .getProperty("isTAXDisplayFlag").toString());
            mSubscriber.setIsTAXDisplayFlag(Integer.parseInt(responseObj
                    .getProperty("isTAXDisplayFlag").toString()));
        }
        if (responseObj.hasProperty("TaxMessage")) {
            mSubscriber.taxMessage = responseObj.getProperty("TaxMessage").toString();
            mSubscriber.setTaxMessage(responseObj.getProperty("TaxMessage").toString());
        }
        // TaxPercent is parsed as a double, so "18" and "18.0" give the same value.
        if (responseObj.hasProperty("TaxPercent")) {
            mSubscriber.taxpercentage = Double.parseDouble(responseObj.getProperty("TaxPercent").toString());
            mSubscriber.setTaxpercentage(Double.parseDouble(responseObj.getProperty("TaxPercent").toString()));
        }

        // LastRechargeAmount is read as primitive text. Empty text is rejected by
        // Double.parseDouble with NumberFormatException, which leaves the method.
        if (responseObj.hasProperty("LastRechargeAmount")) {
            mSubscriber.lastRechargeAmount = Double.parseDouble(responseObj.getPrimitivePropertyAsString("LastRechargeAmount").toString());
            mSubscriber.setLastRechargeAmount(Double.parseDouble(responseObj.getPrimitivePropertyAsString("LastRechargeAmount").toString()));
        }

        // The setter receives the field that was just parsed, so the text is parsed once;
        // RegimeFlag and TOC below follow the same order.
        if (responseObj.hasProperty("ST2Flag")) {
            mSubscriber.st2Flag = Integer.parseInt(responseObj.getPrimitivePropertyAsString("ST2Flag").toString());
            mSubscriber.setSt2Flag(mSubscriber.st2Flag);
        }
        
        if (responseObj.hasProperty("RegimeFlag")) {
            mSubscriber.regimeFlag = Integer.parseInt(responseObj.getProperty("RegimeFlag").toString());
            mSubscriber.setRegimeFlag(mSubscriber.regimeFlag);
        }
        
        if (responseObj.hasProperty("TOC")) {
            mSubscriber.toc = Integer.parseInt(responseObj.getProperty("TOC").toString());
            mSubscriber.setToc(mSubscriber.toc);
        }
        
        // IsPackChangedAllowed is only passed to its setter as an integer; no public field is
        // written for it here.
        if (responseObj.hasProperty("IsPackChangedAllowed"))
            mSubscriber.setPackChangedPermissionAllowed(Integer.parseInt(responseObj.getProperty("IsPackChangedAllowed").toString()));

        // Reached only for a reply with no error property and an SMSID other than -1, after the
        // static fields have been updated.
        return mSubscriber;
    }

    /**
     * Asks the second service about a VC number and returns the reply as a positive integer, or 0.
     * A reply of "3" returns 3, a reply of "-1" or "0" returns 0, and no reply returns 0. Failures
     * of the call itself are logged and treated as no reply.
     */
    public int getNonContactableSubsChecktByVCNo(String vcNo) throws CustomException {
        int number;
        try {
            SoapHelper _helper = new SoapHelper(Configuration.EPRS_URL,
                    "21", "EPRS_SERVICE_PASSWORD",
                    "NonContactableSubsChecktByVCNo", new String[][]{
                    {"VCNo", vcNo}});
            System.out.println("getNonContactableSubsChecktByVCNo Request--->" + _helper.toString());

            SoapPrimitive primitive = null;
            // Any exception from the call, including a failed cast for a reply that is not a
            // SoapPrimitive, is logged and swallowed. That leaves primitive null, so the method
            // returns 0.
            try {
                primitive = (SoapPrimitive) _helper.callMethod();
            } catch (Exception e) {
                Log.e("", "getNonContactableSubsChecktByVCNo: " + e.getLocalizedMessage());
            }
            // The number is parsed before the null and error checks. Any non-numeric reply
            // therefore throws NumberFormatException, which the outer handler prints before the
            // method returns 0.
            number = primitive != null ? Integer.parseInt(primitive
                    .toString()) : 0;
            // Prints the raw reply, which is null when the call failed.
            System.out.println("getNonContactableSubsChecktByVCNo Response--->"
                    + primitive);
            if (primitive == null)
                return 0;

            if (primitive.toString().contains("error")) {
                Log.d("error", "throw error");
                String message = primitive.toString();
                throw new CustomException(message);
            }

            // -1 and zero both map to 0; only positive values are passed through to the caller.
            if (number == -1) {
                return 0;
            }
            if (number > 0) {
                return number;
            }
            return 0;

        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (CustomException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Sends a PIN code name to the second service and returns the reply text, or an empty string.
     * A reply that is not a SoapPrimitive raises ClassCastException, which becomes CustomException
     * with the message PIN code is not serviceable. An error reply triggers a second call, and any
     * other exception is printed and yields an empty string.
     */
    public String NonContactableSubsGetCityPinByPinCodeName(String PinCodeName) throws CustomException {
        try {
            SoapHelper _helper = new SoapHelper(Configuration.EPRS_URL,
                    "21", "EPRS_SERVICE_PASSWORD",
                    "NonContactableSubsGetCityPinByPinCodeName", new String[][]{
                    {"PinCodeName", PinCodeName}});
            System.out.println("NonContactableSubsGetCityPinByPinCodeName Request--->" + _helper.toString());
            SoapPrimitive primitive;
            try {
                primitive = (SoapPrimitive) _helper.callMethod();
                String responseString = primitive.toString();
                if (primitive == null)
                    return "";

                // Error text raises CustomException, which the inner handler below catches at once
                // instead of passing it to the caller.
                if (primitive.toString().contains("error")) {
                    Log.d("error", "throw error");
                    String message = primitive.toString();
                    throw new CustomException(message);
                }
                if (responseString != null && responseString.equalsIgnoreCase(""))
                    return "";
                return responseString;
            } catch (CustomException ex) {
                SoapObject responseObj = (SoapObject) _helper.callMethod();
                responseObj.toString();
                if (responseObj == null)
                    return "";
                if (responseObj.hasProperty("NonContactableSubsGetCityPinByPinCodeNameResult "))
                    return "";
                ex.printStackTrace();
            }

        } catch (ClassCastException e) {
            // A ClassCastException from the first cast also lands here, so a structured reply to
            // the first call is reported as a PIN code that is not serviceable.
            throw new CustomException("PIN code is not serviceable");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Saves the address entered for a non-contactable subscriber through
     * NonContactableSubsInsertDetails and returns the reply text, or an empty string when there is
     * no reply. EntityType and EntityID come from LoginServices using mContext, and TranSource is
     * fixed to M. Throws CustomException when the reply contains error text, and the cast to
     * SoapPrimitive throws ClassCastException for a structured reply.
     */
    public String InsertAddressDetails(String NonContactableSubsID, String SubscriberItemNo, String SubscriberMobileNo, String SubscriberAlternateMobileNo,
                                       String SubscriberAddress1, String SubscriberAddress2, String SubscriberLandmark, String SubscriberPinCodeID, String SubscriberCityID) throws CustomException {


        // Each argument is joined with an empty string before sending, so a null argument travels
        // as the text null rather than as an empty value.
        SoapHelper _helper = new SoapHelper(Configuration.EPRS_URL,
                "21", "EPRS_SERVICE_PASSWORD",
                "NonContactableSubsInsertDetails", new String[][]{
                {"NonContactableSubsID", NonContactableSubsID},
                {"SubscriberItemNo", SubscriberItemNo + ""},
                {"EntityType", LoginServices.getUserType(mContext) + ""},
                {"EntityID", LoginServices.getUserId(mContext) + ""},
                {"TranSource", "M"},
                {"SubscriberMobileNo", SubscriberMobileNo + ""},
                {"SubscriberAlternateMobileNo", SubscriberAlternateMobileNo + ""},
                {"SubscriberAddress1", SubscriberAddress1 + ""},
                {"SubscriberAddress2", SubscriberAddress2 + ""},
                {"SubscriberLandmark", SubscriberLandmark + ""},
                {"SubscriberPinCodeID", SubscriberPinCodeID + ""},
                {"SubscriberCityID", SubscriberCityID + ""}});
        System.out.println("NonContactableSubsInsertDetails Request--->" + _helper.toString());

        // A null reply returns an empty string before the error check is reached.
        SoapPrimitive primitive = (SoapPrimitive) _helper.callMethod();
        if (primitive == null)
            return "";
        String responseStr = primitive.toString();

        // The error check is a case-sensitive substring match on the whole reply. Any reply
        // containing lowercase error is raised with that text as the message.
        if (primitive.toString().contains("error")) {
            Log.d("error", "throw error");
            String message = primitive.toString();
            throw new CustomException(message);
        }
        if (responseStr != null && responseStr.equalsIgnoreCase(""))
            return "";
        return responseStr;
    }

    /**
     * Lists every VC number registered to one mobile number. A null reply throws CustomException
     * with No Data Found instead of returning null, and a non-zero ErrorCode throws with ErrorMsg
     * when present. Otherwise each child element of the reply becomes one VCItem, in reply order.
     */
    public ArrayList<VCItem> getMultipleVCDetails(String rmnMobileNo) throws CustomException {
        SoapObject responseObj = (SoapObject) new SoapHelper(
                Configuration.SUBSCRIBER_URL, Configuration.USERNAME,
                "SUBSCRIBER_SERVICE_PASSWORD",
                "GetAllVCListOnSingleRMN",
                new String[][]{{"RMNMobileNO", rmnMobileNo}})
                .callMethod();
        if (responseObj == null) {
            throw new CustomException("No Data Found");
        }

        // ErrorCode is compared as text, so "0" passes, while "5" throws with the ErrorMsg text,
        // or the default message when ErrorMsg is missing. A reply with no ErrorCode skips this
        // check.
        if (responseObj.hasProperty("ErrorCode") && !responseObj.getProperty("ErrorCode").toString().equalsIgnoreCase("0")){
            String message = responseObj.hasProperty("ErrorMsg") ? responseObj.getProperty("ErrorMsg").toString() : "Problem in response.";
            throw new CustomException(message);
        }

        // This second check looks for lowercase error anywhere in the reply's rendered text,
        // including child values, and then reads the error property for the message.
        if (responseObj.toString().contains("error")) {
            Log.d("error", "throw error");
            String message = responseObj.getProperty("error").toString();
            throw new CustomException(message);
        }

        ArrayList<VCItem> vcItems = new ArrayList<>();
        Log.i("1", responseObj + "");
        VCItem vcItem;
        // Each top-level property is cast to SoapObject, so a primitive child ends in
        // ClassCastException. An empty reply gives an empty list, and missing child fields leave
        // the VCItem defaults.
        for (int i = 0; i < responseObj.getPropertyCount(); i++) {
            SoapObject child = (SoapObject) responseObj.getProperty(i);
            Log.i("2", child + "");
            vcItem = new VCItem();
            if (child.hasProperty("VCNO")) {
                vcItem.setVcNO(child.getPrimitivePropertyAsString(
                        "VCNO").toString());
                Log.i("ItemID",
                        "ItemID=="
                                + child.getPrimitivePropertyAsString(
                                "VCNO").toString());

            }

            if (child.hasProperty("Location")) {
                vcItem.setLocation(child.getPrimitivePropertyAsString(
                        "Location").toString());
            }

            if (child.hasProperty("ConnectionType")) {
                vcItem.setConnectionType(child.getPrimitivePropertyAsString(
                        "ConnectionType").toString());
            }

            // SMSId is kept as text on the VCItem, unlike the integer smsId on Subscriber.
            if (child.hasProperty("SMSId")) {
                vcItem.setSMSId(child.getPrimitivePropertyAsString(
                        "SMSId").toString());
            }

            if (child.hasProperty("SubscriberName")) {
                vcItem.setSubscriberName(child.getPrimitivePropertyAsString(
                        "SubscriberName").toString());
            }

            vcItems.add(vcItem);
        }
        return vcItems;
    }

    /**
     * Lists the packages held by one subscriber, identified by the SMS id sent as smsID. Returns
     * null when there is no reply and throws CustomException when the reply has an error property.
     * Otherwise each child element becomes one OfferPackage, with absent fields left at their
     * defaults.
     */
    public ArrayList<OfferPackage> getExistingPackageList(int mSmsId) throws CustomException {

        SoapHelper _helper = new SoapHelper(Configuration.SUBSCRIBER_URL,
                Configuration.USERNAME, "SUBSCRIBER_SERVICE_PASSWORD", "GetExistingPackageList",
                new String[][]{{"smsID", mSmsId + ""}});
        SoapObject responseObj = (SoapObject) _helper.callMethod();
        if (responseObj == null)
            return null;

        if (responseObj.hasProperty("error")) {
            Log.d("error", "throw error");
            String message = responseObj.getProperty("error").toString();
            throw new CustomException(message);
        }

        ArrayList<OfferPackage> offerPackages = new ArrayList<>();
        for (int i = 0; i < responseObj.getPropertyCount(); i++) {
            SoapObject child = (SoapObject) responseObj.getProperty(i);
            OfferPackage offerPackage = new OfferPackage();
            // Id and count fields go through Integer.parseInt. Non-integer text throws
            // NumberFormatException out of the method, and no partial list is returned.
            if (child.hasProperty("OfferPackageDetailID"))
                offerPackage.offerPackageDetailId = Integer.parseInt(child.getProperty("OfferPackageDetailID").toString());
            if (child.hasProperty("OfferPackageName"))
                offerPackage.offerPackageName = child.getProperty("OfferPackageName").toString();
            if (child.hasProperty("PackageType"))
                offerPackage.packageType = child.getProperty("PackageType").toString();
            if (child.hasProperty("SWPackageCodeZT"))
                offerPackage.swPackageCodeZT = Integer.parseInt(child.getProperty("SWPackageCodeZT").toString());
            if (child.hasProperty("ConaxPackageID"))
                offerPackage.conaxPackageId = Integer.parseInt(child.getProperty("ConaxPackageID").toString());
            // Any text containing lowercase true sets isAlaCarteExists; every other value, such as
            // false or True, clears it.
            if (child.hasProperty("IsAlaCarteExists")) {
                if (child.getProperty("IsAlaCarteExists").toString().contains("true"))
                    offerPackage.isAlaCarteExists = true;
                else offerPackage.isAlaCarteExists = false;
            }
            if (child.hasProperty("AdditionalRegionalPackageCount"))
                offerPackage.additionalRegionalPackageCount = Integer.parseInt(child.getProperty("AdditionalRegionalPackageCount").toString());
            if (child.hasProperty("LokinDays"))
                offerPackage.lokinDays = Integer.parseInt(child.getProperty("LokinDays").toString());

            offerPackages.add(offerPackage);
        }
        // An empty reply yields an empty list, unlike the null returned when there is no reply at
        // all.
        return offerPackages;
    }
}
