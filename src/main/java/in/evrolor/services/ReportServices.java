/*
 * Loads a user's activity report counts through SoapHelper and copies each count present in the
 * reply into a ReportActivityDS. A null reply returns null. A reply with an error property raises
 * CustomException carrying that text. Each count field missing from the reply is skipped and left
 * unset on the result object.
 */
package in.evrolor.services;

import android.util.Log;

import in.evrolor.model.ReportActivityDS;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.CustomException;

import org.ksoap2.serialization.SoapObject;

public class ReportServices {

    public ReportActivityDS getActivityReoportDS(int userId, String userType) throws CustomException{
        ReportActivityDS activityDS;

        // The user id is sent as text built by "" + userId, so 42 becomes "42".
        SoapHelper soapHelper = new SoapHelper(Configuration.REPORT_URL, Configuration.USERNAME, "YOUR_HEADER_PASSWORD", "GetActivityReportDS", new String[][]{{"userID", "" + userId}, {"userType", userType}});
        // A reply of another type throws ClassCastException, which is unchecked and is not wrapped
        // in CustomException.
        SoapObject object = (SoapObject) soapHelper.callMethod();

        if(object == null)
            return null;

        // Checked before any counts are read, so a reply with an error never yields a partly
        // filled object.
        if(object.hasProperty("error")){
            Log.d("error","throw error");
            String msg = object.getProperty("error").toString();
            throw new CustomException(msg);
        }

        activityDS = new ReportActivityDS();

        if(object.hasProperty("ActToday")){
            // parseInt throws NumberFormatException on non-integer text such as "12.0", and
            // nothing here catches it.
            activityDS.setActToday(Integer.parseInt(object.getProperty("ActToday").toString()));
            Log.d("ActToday",""+activityDS.getActToday());
        }

        if(object.hasProperty("ActYesterday")){
            activityDS.setActYesterday(Integer.parseInt(object.getProperty("ActYesterday").toString()));
            Log.d("ActYesterday",""+activityDS.getActYesterday());
        }

        if(object.hasProperty("ActMTD")){
            activityDS.setActMTD(Integer.parseInt(object.getProperty("ActMTD").toString()));
            Log.d("ActMTD",""+activityDS.getActMTD());
        }

        if(object.hasProperty("MMTToday")){
            // The MMT keys are stored through the setmMT setters.
            activityDS.setmMTToday(Integer.parseInt(object.getProperty("MMTToday").toString()));
            Log.d("MMTToday",""+activityDS.getmMTToday());
        }

        if(object.hasProperty("MMTYesterday")){
            activityDS.setmMTYesterday(Integer.parseInt(object.getProperty("MMTYesterday").toString()));
            Log.d("MMTYesterday",""+activityDS.getmMTYesterday());
        }

        if(object.hasProperty("MMTMTD")){
            activityDS.setmMTMTD(Integer.parseInt(object.getProperty("MMTMTD").toString()));
            Log.d("MMTMTD",""+activityDS.getmMTMTD());
        }

        if(object.hasProperty("ActiveSubs")){
            activityDS.setActiveSubs(Integer.parseInt(object.getProperty("ActiveSubs").toString()));
            Log.d("ActiveSubs",""+activityDS.getActiveSubs());
        }

        if(object.hasProperty("DeActiveSubs")){
            activityDS.setDeactiveSubs(Integer.parseInt(object.getProperty("DeActiveSubs").toString()));
            Log.d("DeActiveSubs",""+activityDS.getDeactiveSubs());
        }

        return activityDS;
    }

}
