/*
 * Holds the JSON body sent to record feedback on an entity. A caller fills it through the setters,
 * and Gson writes each annotated field under the key named in its @SerializedName. All seven keyed
 * fields are Strings, so numbers travel as JSON strings: setItemNo("3") gives "ItemNo":"3". A
 * default Gson instance leaves out any field that is still null.
 */
package in.evrolor.model.InsertEntityFeedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertEntityFeedbackRequest {
    @SerializedName("EntityID")
    @Expose
    private String EntityID;
    @SerializedName("SchemeType")
    @Expose
    private String SchemeType;

    public String getEntityID() {
        return EntityID;
    }

    public String getEntityType() {
        return EntityType;
    }

    public String getFeedBackOption() {
        return FeedBackOption;
    }

    public String getFeedBackText() {
        return FeedBackText;
    }

    public String getItemNo() {
        return ItemNo;
    }

    public String getSchemeType() {
        return SchemeType;
    }

    public String getTranSource() {
        return TranSource;
    }

    public void setEntityID(String entityID) {
        EntityID = entityID;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }

    public void setFeedBackOption(String feedBackOption) {
        FeedBackOption = feedBackOption;
    }

    public void setFeedBackText(String feedBackText) {
        FeedBackText = feedBackText;
    }

    public void setItemNo(String itemNo) {
        ItemNo = itemNo;
    }

    public void setSchemeType(String schemeType) {
        SchemeType = schemeType;
    }

    public void setTranSource(String tranSource) {
        TranSource = tranSource;
    }

    /**
     * These fields are declared after the accessors, but Gson reads and writes them the same way
     * as EntityID and SchemeType.
     */
    @SerializedName("EntityType")
    @Expose
    private String EntityType;
    @SerializedName("FeedBackOption")
    @Expose
    private String FeedBackOption;
    @SerializedName("FeedBackText")
    @Expose
    private String FeedBackText;
    @SerializedName("ItemNo")
    @Expose
    private String ItemNo;

    String Brand = "DishTV";
    @SerializedName("TranSource")
    @Expose
    private String TranSource;

}
