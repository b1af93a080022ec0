/*
 * Payload of the pin code response, deserialised by Gson and reached through Result.getResult().
 * It groups the pin code with its City, its State and the list of Locality entries, plus several
 * service flags. Every field is a wrapper type or reference, so any key missing from the JSON
 * leaves that field null rather than zero or false.
 */
package in.evrolor.Model.Model180.pinCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result_ {

    @SerializedName("City")
    @Expose
    private City city;
    /**
     * Flags here are mixed: this one, IsHomeDelivery and IsPostPaidAllowed are Integer, while
     * IsGoDirect is Boolean. Each must be read with its own type and null-checked before unboxing.
     */
    @SerializedName("IsEligibleForDishFlix")
    @Expose
    private Integer isEligibleForDishFlix;
    @SerializedName("IsGoDirect")
    @Expose
    private Boolean isGoDirect;
    @SerializedName("IsHomeDelivery")
    @Expose
    private Integer isHomeDelivery;
    @SerializedName("IsPostPaidAllowed")
    @Expose
    private Integer isPostPaidAllowed;
    @SerializedName("PinCode")
    @Expose
    private String pinCode;
    @SerializedName("PinCodeID")
    @Expose
    private Integer pinCodeID;
    @SerializedName("ProposedSchemeID")
    @Expose
    private Integer proposedSchemeID;
    @SerializedName("State")
    @Expose
    private State state;
    /**
     * Object, so Gson keeps the raw JSON value here in its default form.
     */
    @SerializedName("TopNonTop")
    @Expose
    private Object topNonTop;
    /**
     * Starts null, and Gson only sets it when the key is present. A response without "Localities"
     * therefore gives null from getLocalities() rather than an empty list.
     */
    @SerializedName("Localities")
    @Expose
    private List<Locality> localities = null;

    public City getCity() {
        return city;
    }

    public Integer getIsEligibleForDishFlix() {
        return isEligibleForDishFlix;
    }

    public Boolean getIsGoDirect() {
        return isGoDirect;
    }

    public Integer getIsHomeDelivery() {
        return isHomeDelivery;
    }

    public Integer getIsPostPaidAllowed() {
        return isPostPaidAllowed;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this object.
     */
    public List<Locality> getLocalities() {
        return localities;
    }

    public String getPinCode() {
        return pinCode;
    }

    public Integer getPinCodeID() {
        return pinCodeID;
    }

    public Integer getProposedSchemeID() {
        return proposedSchemeID;
    }

    public State getState() {
        return state;
    }

    public Object getTopNonTop() {
        return topNonTop;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setIsEligibleForDishFlix(Integer isEligibleForDishFlix) {
        this.isEligibleForDishFlix = isEligibleForDishFlix;
    }

    public void setIsGoDirect(Boolean isGoDirect) {
        this.isGoDirect = isGoDirect;
    }

    public void setIsHomeDelivery(Integer isHomeDelivery) {
        this.isHomeDelivery = isHomeDelivery;
    }

    public void setIsPostPaidAllowed(Integer isPostPaidAllowed) {
        this.isPostPaidAllowed = isPostPaidAllowed;
    }

    public void setLocalities(List<Locality> localities) {
        this.localities = localities;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPinCodeID(Integer pinCodeID) {
        this.pinCodeID = pinCodeID;
    }

    public void setProposedSchemeID(Integer proposedSchemeID) {
        this.proposedSchemeID = proposedSchemeID;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void setTopNonTop(Object topNonTop) {
        this.topNonTop = topNonTop;
    }

}
