/*
 * Maps the same nine values that Pincode holds onto JSON keys written in the
 * "<Name>k__BackingField" form, so a payload using that naming can still be read by Gson. It is a
 * plain getter and setter holder with no Parcelable support and no logic. Each field is filled
 * only by Gson reflection or a setter, and a key missing from the payload leaves the field at 0,
 * false or null.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PincodeKBackingField {

    /**
     * Gson matches the whole string literally, angle brackets and suffix included, so a payload
     * keyed plainly "IsEligibleForDishFlix" will not populate this field.
     */
    @SerializedName("<IsEligibleForDishFlix>k__BackingField")
    @Expose
    private int isEligibleForDishFlixKBackingField;
    /**
     * Only this flag is declared boolean, matching Pincode's isGoDirect; the other flags stay
     * ints, mirroring Pincode's types.
     */
    @SerializedName("<IsGoDirect>k__BackingField")
    @Expose
    private boolean isGoDirectKBackingField;
    @SerializedName("<IsHomeDelivery>k__BackingField")
    @Expose
    private int isHomeDeliveryKBackingField;
    @SerializedName("<IsPostPaidAllowed>k__BackingField")
    @Expose
    private int isPostPaidAllowedKBackingField;
    @SerializedName("<Localities>k__BackingField")
    @Expose
    private List<String> localitiesKBackingField = null;
    /**
     * Declared before pinCode, unlike in Pincode. Field order has no effect on Gson mapping, which
     * goes by key.
     */
    @SerializedName("<PinCodeID>k__BackingField")
    @Expose
    private int pinCodeIDKBackingField;
    @SerializedName("<PinCode>k__BackingField")
    @Expose
    private String pinCodeKBackingField;
    @SerializedName("<ProposedSchemeID>k__BackingField")
    @Expose
    private int proposedSchemeIDKBackingField;
    @SerializedName("<TopNonTop>k__BackingField")
    @Expose
    private String topNonTopKBackingField;

    public int getIsEligibleForDishFlixKBackingField() {
        return isEligibleForDishFlixKBackingField;
    }

    public void setIsEligibleForDishFlixKBackingField(int isEligibleForDishFlixKBackingField) {
        this.isEligibleForDishFlixKBackingField = isEligibleForDishFlixKBackingField;
    }

    /**
     * The doubled "is" follows from the field name, as in Pincode.
     */
    public boolean isIsGoDirectKBackingField() {
        return isGoDirectKBackingField;
    }

    public void setIsGoDirectKBackingField(boolean isGoDirectKBackingField) {
        this.isGoDirectKBackingField = isGoDirectKBackingField;
    }

    public int getIsHomeDeliveryKBackingField() {
        return isHomeDeliveryKBackingField;
    }

    public void setIsHomeDeliveryKBackingField(int isHomeDeliveryKBackingField) {
        this.isHomeDeliveryKBackingField = isHomeDeliveryKBackingField;
    }

    public int getIsPostPaidAllowedKBackingField() {
        return isPostPaidAllowedKBackingField;
    }

    public void setIsPostPaidAllowedKBackingField(int isPostPaidAllowedKBackingField) {
        this.isPostPaidAllowedKBackingField = isPostPaidAllowedKBackingField;
    }

    public List<String> getLocalitiesKBackingField() {
        return localitiesKBackingField;
    }

    public void setLocalitiesKBackingField(List<String> localitiesKBackingField) {
        this.localitiesKBackingField = localitiesKBackingField;
    }

    public int getPinCodeIDKBackingField() {
        return pinCodeIDKBackingField;
    }

    public void setPinCodeIDKBackingField(int pinCodeIDKBackingField) {
        this.pinCodeIDKBackingField = pinCodeIDKBackingField;
    }

    public String getPinCodeKBackingField() {
        return pinCodeKBackingField;
    }

    public void setPinCodeKBackingField(String pinCodeKBackingField) {
        this.pinCodeKBackingField = pinCodeKBackingField;
    }

    public int getProposedSchemeIDKBackingField() {
        return proposedSchemeIDKBackingField;
    }

    public void setProposedSchemeIDKBackingField(int proposedSchemeIDKBackingField) {
        this.proposedSchemeIDKBackingField = proposedSchemeIDKBackingField;
    }

    public String getTopNonTopKBackingField() {
        return topNonTopKBackingField;
    }

    public void setTopNonTopKBackingField(String topNonTopKBackingField) {
        this.topNonTopKBackingField = topNonTopKBackingField;
    }

}
