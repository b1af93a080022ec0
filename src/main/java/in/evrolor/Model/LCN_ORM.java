/*
 * Maps one channel row to an ORMLite table through its DatabaseField annotations, and from JSON
 * through Gson's SerializedName on four fields. ORMLite stores each annotated field under its Java
 * field name by default and reads and writes the fields directly, so the getters and setters serve
 * the app's own code. No constructor is declared, so the implicit no-argument one serves both
 * libraries, and the field initializers give each new row its defaults.
 */
package in.evrolor.model;

import com.j256.ormlite.field.DatabaseField;

import com.google.gson.annotations.SerializedName;

public class LCN_ORM{
    /**
     * generatedId makes the database assign this key on insert; until then a new object holds 0.
     */
    @DatabaseField(canBeNull = false, generatedId = true)
    private int _id;
    @DatabaseField(canBeNull = true)
    @SerializedName("ChannelName")
    private String name = "";
    @DatabaseField(canBeNull = true)
    @SerializedName("OldLCN")
    private String oldLCN = "";
    @DatabaseField(canBeNull = true)
    @SerializedName("NewLCN")
    private String newLCN = "";
    /**
     * The lowercase JSON key "channelid" maps here, and Gson matches keys case-sensitively, so a
     * key spelled "ChannelID" would leave this at 0.
     */
    @DatabaseField(canBeNull = true)
    @SerializedName("channelid")
    private int channelID = 0;
    /**
     * Fields without SerializedName are matched by Gson under their Java names, so renaming one
     * changes both its column and its JSON key.
     */
    @DatabaseField(canBeNull = true)
    private int mainCatID = 0;
    @DatabaseField(canBeNull = true)
    private int subCatID = 0;
    @DatabaseField(canBeNull = true)
    private int dish_AlaCarteID = 0;
    @DatabaseField(canBeNull = true)
    private String mainCatName = "";
    @DatabaseField(canBeNull = true)
    private String subCatName = "";
    @DatabaseField(canBeNull = true)
    private String smsCode = "";
    @DatabaseField(canBeNull = true)
    private String channelName = "";
    @DatabaseField(canBeNull = true)
    private String channelImg = "";
    @DatabaseField(canBeNull = true)
    private double price = 0;
    /**
     * Starts at 1 rather than 0, so a new object, or a parse that lacks this value, keeps 1.
     */
    @DatabaseField(canBeNull = true)
    private int isActive = 1;

    public int getChannelID() {
        return channelID;
    }

    public String getChannelImg() {
        return channelImg;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getDish_AlaCarteID() {
        return dish_AlaCarteID;
    }

    public int getMainCatID() {
        return mainCatID;
    }

    public String getMainCatName() {
        return mainCatName;
    }

    public String getName() {
        return name;
    }

    public String getNewLCN() {
        return newLCN;
    }

    public String getOldLCN() {
        return oldLCN;
    }

    public double getPrice() {
        return price;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public int getSubCatID() {
        return subCatID;
    }

    public String getSubCatName() {
        return subCatName;
    }

    public int get_id() {
        return _id;
    }

    /**
     * Returns the int flag; the isActive(int) overload further down is its setter, the two sharing
     * one name.
     */
    public int isActive() {
        return isActive;
    }

    public void setChannelID(int channelID) {
        this.channelID = channelID;
    }

    public void setChannelImg(String channelImg) {
        this.channelImg = channelImg;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDish_AlaCarteID(int dish_AlaCarteID) {
        this.dish_AlaCarteID = dish_AlaCarteID;
    }

    public void setMainCatID(int mainCatID) {
        this.mainCatID = mainCatID;
    }

    public void setMainCatName(String mainCatName) {
        this.mainCatName = mainCatName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewLCN(String newLCN) {
        this.newLCN = newLCN;
    }

    public void setOldLCN(String oldLCN) {
        this.oldLCN = oldLCN;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSubCatID(int subCatID) {
        this.subCatID = subCatID;
    }

    public void setSubCatName(String subCatName) {
        this.subCatName = subCatName;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public void isActive(int isActive) {
        this.isActive = isActive;
    }
}
