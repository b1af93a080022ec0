/*
 * Gson target for the Data object of SagunRechargeResponce. It gathers channel-of-the-month data,
 * a pay term and three package lists (PopularOffer, SagunData, UtsavData) behind plain getters and
 * setters. The class declares no constructor, so Gson uses the implicit no-argument one and the
 * field initializers run first; keys absent from the JSON keep those defaults.
 */
package in.evrolor.Model.ftaactivation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OfferData {

    /**
     * JSON keys are case-sensitive. This key starts lowercase (channelOfTheMonthAlacarte) while
     * the header key below starts with a capital, and each must match the server's spelling
     * exactly.
     */
    @SerializedName("channelOfTheMonthAlacarte")
    @Expose
    private Alacarte alacarte;
    @SerializedName("ChannelOfTheMonthHeader")
    @Expose
    private String ChannelOfTheMonthHeader;
    /**
     * This maps the key ChanneloftheMonth. Like the other lists, it has no initializer, so it
     * stays null when the key is missing and must be null-checked before iterating.
     */
    @SerializedName("ChanneloftheMonth")
    @Expose
    private ArrayList<ChanneloftheMonth> channelOfTheMonthList;
    /**
     * This is an int, not an Integer, so a missing key reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("IsTVEligible")
    @Expose
    private int isTVEligible;




    /**
     * The defaults below (0, empty string, 0.0) survive when the pay-term keys are absent. For
     * example, a reply without PaytermName yields "" rather than null.
     */
    @Expose
    @SerializedName("PaytermOption")
    private int payTermOption=0;

    @Expose
    @SerializedName("PaytermName")
    private String payTermName="";

    @Expose
    @SerializedName("PaytermAmountwithoutTax")
    private double payTermAmountWithoutTax=0.0;


    @Expose
    @SerializedName("PaytermAmountwithTax")
    private double payTermAmountWithTax=0.0;


    @SerializedName("PopularOfferList")
    @Expose
    private ArrayList<PopularOffer> popularOfferList;
    /**
     * The key ShagunpackList fills the SagunData list, and UPPPackList below fills the UtsavData
     * list. The Java names differ from the keys, so trace by the key.
     */
    @SerializedName("ShagunpackList")
    @Expose
    private ArrayList<SagunData> sagunData;
    @SerializedName("UPPPackList")
    @Expose
    private ArrayList<UtsavData> utsavData;

    public Alacarte getAlacarte() {
        return alacarte;
    }

    public String getChannelOfTheMonthHeader() {
        return ChannelOfTheMonthHeader;
    }

    public ArrayList<ChanneloftheMonth> getChannelOfTheMonthList() {
        return channelOfTheMonthList;
    }

    public int getIsTVEligible() {
        return isTVEligible;
    }

    public double getPayTermAmountWithTax() {
        return payTermAmountWithTax;
    }

    public double getPayTermAmountWithoutTax() {
        return payTermAmountWithoutTax;
    }

    public String getPayTermName() {
        return payTermName;
    }

    public int getPayTermOption() {
        return payTermOption;
    }

    public ArrayList<PopularOffer> getPopularOfferList() {
        return popularOfferList;
    }

    public ArrayList<SagunData> getSagunData() {
        return sagunData;
    }

    public ArrayList<UtsavData> getUtsavData() {
        return utsavData;
    }

    public void setAlacarte(Alacarte alacarte) {
        this.alacarte = alacarte;
    }

    public void setChannelOfTheMonthHeader(String channelOfTheMonthHeader) {
        ChannelOfTheMonthHeader = channelOfTheMonthHeader;
    }

    public void setChannelOfTheMonthList(ArrayList<ChanneloftheMonth> channelOfTheMonthList) {
        this.channelOfTheMonthList = channelOfTheMonthList;
    }

    public void setIsTVEligible(int isTVEligible) {
        this.isTVEligible = isTVEligible;
    }

    public void setPayTermAmountWithTax(double payTermAmountWithTax) {
        this.payTermAmountWithTax = payTermAmountWithTax;
    }

    public void setPayTermAmountWithoutTax(double payTermAmountWithoutTax) {
        this.payTermAmountWithoutTax = payTermAmountWithoutTax;
    }

    public void setPayTermName(String payTermName) {
        this.payTermName = payTermName;
    }

    public void setPayTermOption(int payTermOption) {
        this.payTermOption = payTermOption;
    }

    public void setPopularOfferList(ArrayList<PopularOffer> popularOfferList) {
        this.popularOfferList = popularOfferList;
    }

    public void setSagunData(ArrayList<SagunData> sagunData) {
        this.sagunData = sagunData;
    }

    public void setUtsavData(ArrayList<UtsavData> utsavData) {
        this.utsavData = utsavData;
    }
}
