/*
 * Background Runnable that obtains the subscriber's VC/STB check result and copies its fields into
 * the fragment and into the static ChannelIds flags, then calls the zone and pay-term spinner
 * setup. The HD alert, radio preselection and error alert are handed to the UI thread as helper
 * runnables, while the spinner methods are called on the running thread. Whatever the outcome, it
 * finally clears loadingFlag and posts refreshRunnable.
 */
package app.dashboard;

import app.config2.AppSession;
import app.config2.ChannelIds;

class SubscriberUpdateTask implements Runnable {
    final RechargeUpgradeFragment fragment;
    final String vcNumber;
    final Integer zoneCode;
    final Integer packCode;
    final String stbNumber;
    final Integer typeCode;
    final String connectionType;
    final int checkType;

    SubscriberUpdateTask(RechargeUpgradeFragment outer, String vc, Integer zone, Integer pack,
                         String stb, Integer type, String connType, int check) {
        fragment = outer;
        vcNumber = vc;
        zoneCode = zone;
        packCode = pack;
        stbNumber = stb;
        typeCode = type;
        connectionType = connType;
        checkType = check;
    }

    public void run() {
        String errorMsg = "";
        // The advance flow on page 2 uses the alternate check. Otherwise the check runs again
        // unless the connection type is "D" and a result already exists, in which case the stored
        // result is reused. errorMsg stays empty in both of those cases.
        if (fragment.isAdvance && AppSession.getInstance().pageCount == 2) {
            fragment.stbCheckResult = fragment.checkVcStbDetailAlt(vcNumber, zoneCode, packCode, stbNumber, typeCode,
                    connectionType, AppSession.getInstance().pageCount, true);
        } else if (!connectionType.equalsIgnoreCase("D") || fragment.stbCheckResult == null) {
            fragment.stbCheckResult = fragment.checkVcStbDetailRx(vcNumber, zoneCode, packCode, stbNumber, typeCode, connectionType,
                    AppSession.getInstance().pageCount, false);
            errorMsg = fragment.vcErrorHolder.getValue();
        }
        // Goes on if a result exists or no error was reported. When the result is null and
        // errorMsg is empty, nothing is copied, but the final flag reset and refresh still run.
        if (fragment.stbCheckResult != null || errorMsg.length() == 0) {
            if (fragment.stbCheckResult != null) {
                fragment.packTypeFlag = fragment.stbCheckResult.IsHDSubs();
                // Only a value of 1 marks the subscriber as HD; any other value clears the static
                // flag, which other screens read.
                if (fragment.packTypeFlag == 1) {
                    ChannelIds.isHdSubscriber = true;
                } else {
                    ChannelIds.isHdSubscriber = false;
                }
                ChannelIds.winBackSubscriber = fragment.stbCheckResult.WinBackSubs();
                ChannelIds.subscriberStatus = fragment.stbCheckResult.Status();
                fragment.schemeId = fragment.stbCheckResult.SchemeID();
                fragment.currentSchemeId = fragment.stbCheckResult.SchemeID();
                fragment.applicableOfferId = fragment.stbCheckResult.OfferID();
                fragment.selectedPackCount = fragment.stbCheckResult.getFlag();
                fragment.flagMessage = fragment.stbCheckResult.getFlagMessage();
                fragment.subscriberSchemeCode = fragment.stbCheckResult.SMSID();
                fragment.bizOperationType = fragment.stbCheckResult.getBizOperationType();
                fragment.dummyBizFlag = fragment.stbCheckResult.getIsDish();
                fragment.lastFlag = fragment.stbCheckResult.getRentalScheme();
                connectionType.equalsIgnoreCase("D");
                // The HD alert for recharge type "T" is only shown; processing below still
                // continues.
                if (ChannelIds.isHdSubscriber && fragment.rechargeType.equalsIgnoreCase("T")) {
                    fragment.dashboardActivity.runOnUiThread(new HdAlertTask(this));
                }
                // The third zone-spinner argument depends on the case. With operation type 3 and
                // check type 0 it is the isDish value; with a nonzero check type it is that check
                // type, for example 2 passes 2; in any other case it is the session page count.
                if (fragment.subscriber == null || fragment.subscriber.getVcNo() == null ||
                        fragment.subscriber.getVcNo().equalsIgnoreCase("")) {
                    fragment.dashboardActivity.showAlert("Please enter VC No/Mobile No again and process it.");
                } else if (fragment.bizOperationType == 3 && checkType == 0) {
                    fragment.populateZoneSpinner(fragment.schemeId, fragment.stateId, fragment.dummyBizFlag, fragment.st2Flag);
                } else if (fragment.bizOperationType == 3 && checkType != 0 && fragment.subscriber != null) {
                    fragment.populateZoneSpinner(fragment.schemeId, fragment.stateId, checkType, fragment.st2Flag);
                } else {
                    fragment.populateZoneSpinner(fragment.schemeId, fragment.stateId, AppSession.getInstance().pageCount, fragment.st2Flag);
                }
                fragment.dashboardActivity.runOnUiThread(new RadioSelectTask(this));
                fragment.populatePayTermSpinner();
            }
        } else {
            fragment.dashboardActivity.runOnUiThread(new ShowAlertTask(this, errorMsg));
        }

        // Reached on every path, so the loading state always ends and the fragment is asked to
        // refresh.
        fragment.loadingFlag = Boolean.FALSE;
        fragment.uiHandler.post(fragment.refreshRunnable);

    }
}
