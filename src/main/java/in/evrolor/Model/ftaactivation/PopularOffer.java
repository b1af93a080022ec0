/*
 * Gson model for one entry of OfferData's PopularOfferList. It holds prices as boxed Floats and
 * channel identifiers as untyped Objects, with a getter and setter for every field except
 * conaxPkgId.
 */
package in.evrolor.Model.ftaactivation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PopularOffer {

    /**
     * The price fields are Float, so a missing key yields null, and arithmetic on an unset value
     * throws when it unboxes.
     */
    @SerializedName("AlacartePrice")
    @Expose
    private Float alacartePrice;
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: a string becomes a String and,
     * under Gson's default handling, a number becomes a Double. Check the runtime type before
     * casting.
     */
    @SerializedName("ChannelId")
    @Expose
    private Object channelId;
    @SerializedName("ChannelName")
    @Expose
    private Object channelName;
    @SerializedName("ChannelType")
    @Expose
    private Object channelType;
    @SerializedName("HeaderName")
    @Expose
    private String headerName;
    @SerializedName("Ncf")
    @Expose
    private Float ncf;
    @SerializedName("PriceWithNcfwithTax")
    @Expose
    private Float priceWithNcfwithTax;
    @SerializedName("SixMonthPriceWithTax")
    @Expose
    private Float sixMonthPriceWithTax;
    @SerializedName("UppAmount")
    @Expose
    private Float uppAmount;


    /**
     * conaxPkgId is filled by Gson through its annotations but has no accessor here, so only
     * reflection-based code reads it.
     */
    @SerializedName("ConaxPkgId")
    @Expose
    private Object conaxPkgId;

    public Float getAlacartePrice() {
        return alacartePrice;
    }

    public Object getChannelId() {
        return channelId;
    }

    public Object getChannelName() {
        return channelName;
    }

    public Object getChannelType() {
        return channelType;
    }

    public String getHeaderName() {
        return headerName;
    }

    public Float getNcf() {
        return ncf;
    }

    public Float getPriceWithNcfwithTax() {
        return priceWithNcfwithTax;
    }

    public Float getSixMonthPriceWithTax() {
        return sixMonthPriceWithTax;
    }

    public Float getUppAmount() {
        return uppAmount;
    }

    public void setAlacartePrice(Float alacartePrice) {
        this.alacartePrice = alacartePrice;
    }

    public void setChannelId(Object channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(Object channelName) {
        this.channelName = channelName;
    }

    public void setChannelType(Object channelType) {
        this.channelType = channelType;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public void setNcf(Float ncf) {
        this.ncf = ncf;
    }

    public void setPriceWithNcfwithTax(Float priceWithNcfwithTax) {
        this.priceWithNcfwithTax = priceWithNcfwithTax;
    }

    public void setSixMonthPriceWithTax(Float sixMonthPriceWithTax) {
        this.sixMonthPriceWithTax = sixMonthPriceWithTax;
    }

    public void setUppAmount(Float uppAmount) {
        this.uppAmount = uppAmount;
    }
}
