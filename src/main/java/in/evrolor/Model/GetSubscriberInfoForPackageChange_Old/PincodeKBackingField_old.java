/*
 * Maps a pincode record from JSON whose keys carry the literal form <Name>k__BackingField. Each
 * key is bound to a plain Java field by @SerializedName, so Gson can read keys that are not valid
 * Java identifiers.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange_Old;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PincodeKBackingField_old {
    /**
     * The JSON key must match the annotation string exactly, angle brackets and suffix included.
     * If the payload uses plain names such as IsEligibleForDishFlix instead, nothing maps and
     * every field keeps its default of 0, false or null. If written back with a default Gson, the
     * brackets are emitted as Unicode escapes, which still decode to the same key.
     */
    @Expose
    @SerializedName("<IsEligibleForDishFlix>k__BackingField")
    private int isEligibleForDishFlixKBackingField;
    @Expose
    @SerializedName("<IsGoDirect>k__BackingField")
    private boolean isGoDirectKBackingField;
    @Expose
    @SerializedName("<IsHomeDelivery>k__BackingField")
    private int isHomeDeliveryKBackingField;
    @Expose
    @SerializedName("<IsPostPaidAllowed>k__BackingField")
    private int isPostPaidAllowedKBackingField;
    @Expose
    @SerializedName("<PinCodeID>k__BackingField")
    private int pinCodeIDKBackingField;
    /**
     * PinCode is kept as a String, so leading zeros survive and comparisons are textual. PinCodeID
     * is a separate numeric key.
     */
    @Expose
    @SerializedName("<PinCode>k__BackingField")
    private String pinCodeKBackingField;
    @Expose
    @SerializedName("<ProposedSchemeID>k__BackingField")
    private int proposedSchemeIDKBackingField;
    @Expose
    @SerializedName("<TopNonTop>k__BackingField")
    private String topNonTopKBackingField;
    /**
     * This is null when the Localities key is absent or JSON null; an empty array gives an empty
     * list.
     */
    @Expose
    @SerializedName("<Localities>k__BackingField")
    private List<String> localitiesKBackingField = null;

    public int getIsEligibleForDishFlixKBackingField() {
        return isEligibleForDishFlixKBackingField;
    }

    public int getIsHomeDeliveryKBackingField() {
        return isHomeDeliveryKBackingField;
    }

    public int getIsPostPaidAllowedKBackingField() {
        return isPostPaidAllowedKBackingField;
    }

    public List<String> getLocalitiesKBackingField() {
        return localitiesKBackingField;
    }

    public int getPinCodeIDKBackingField() {
        return pinCodeIDKBackingField;
    }

    public String getPinCodeKBackingField() {
        return pinCodeKBackingField;
    }

    public int getProposedSchemeIDKBackingField() {
        return proposedSchemeIDKBackingField;
    }

    public String getTopNonTopKBackingField() {
        return topNonTopKBackingField;
    }

    /**
     * Only this flag is a boolean, so a number here fails the parse. The other Is* fields are
     * ints, so a JSON true/false there fails too.
     */
    public boolean isIsGoDirectKBackingField() {
        return isGoDirectKBackingField;
    }

    public void setIsEligibleForDishFlixKBackingField(int isEligibleForDishFlixKBackingField) {
        this.isEligibleForDishFlixKBackingField = isEligibleForDishFlixKBackingField;
    }

    public void setIsGoDirectKBackingField(boolean isGoDirectKBackingField) {
        this.isGoDirectKBackingField = isGoDirectKBackingField;
    }

    public void setIsHomeDeliveryKBackingField(int isHomeDeliveryKBackingField) {
        this.isHomeDeliveryKBackingField = isHomeDeliveryKBackingField;
    }

    public void setIsPostPaidAllowedKBackingField(int isPostPaidAllowedKBackingField) {
        this.isPostPaidAllowedKBackingField = isPostPaidAllowedKBackingField;
    }

    public void setLocalitiesKBackingField(List<String> localitiesKBackingField) {
        this.localitiesKBackingField = localitiesKBackingField;
    }

    public void setPinCodeIDKBackingField(int pinCodeIDKBackingField) {
        this.pinCodeIDKBackingField = pinCodeIDKBackingField;
    }

    public void setPinCodeKBackingField(String pinCodeKBackingField) {
        this.pinCodeKBackingField = pinCodeKBackingField;
    }

    public void setProposedSchemeIDKBackingField(int proposedSchemeIDKBackingField) {
        this.proposedSchemeIDKBackingField = proposedSchemeIDKBackingField;
    }

    public void setTopNonTopKBackingField(String topNonTopKBackingField) {
        this.topNonTopKBackingField = topNonTopKBackingField;
    }
}
