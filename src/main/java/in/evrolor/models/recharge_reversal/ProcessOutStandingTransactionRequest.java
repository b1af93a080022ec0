/*
 * Carries the fields of an outstanding-transaction processing request, which Gson maps to and from
 * JSON under the key named in each SerializedName annotation. Expose marks every field for
 * inclusion when Gson is configured to honour that annotation. ItemNo is normalised in both
 * directions, so a missing or empty item number always reads back as "0".
 */
package in.evrolor.models.recharge_reversal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProcessOutStandingTransactionRequest {
    @SerializedName("EntityType")
    @Expose
    private String EntityType;
    @SerializedName("EntityId")
    @Expose
    private String EntityId;
    @SerializedName("EntityPassword")
    @Expose
    private String EntityPassword;
    @SerializedName("ItemNo")
    @Expose
    private String ItemNo;
    @SerializedName("TransactionAmount")
    @Expose
    private String TransactionAmount;
    @SerializedName("Process")
    @Expose
    private String Process;
    @SerializedName("Source")
    @Expose
    private String Source;

    public String getEntityId() {
        return EntityId;
    }

    public String getEntityPassword() {
        return EntityPassword;
    }

    public String getEntityType() {
        return EntityType;
    }

    /**
     * Returns "0" when the field is null or empty. This also covers a value that Gson wrote
     * straight into the field from JSON, because Gson sets fields reflectively and does not go
     * through setItemNo.
     */
    public String getItemNo() {
        if (ItemNo==null||ItemNo.equals("")){
            return "0";
        }else {
            return ItemNo;
        }

    }

    public String getProcess() {
        return Process;
    }

    public String getSource() {
        return Source;
    }

    public String getTransactionAmount() {
        return TransactionAmount;
    }

    public void setEntityId(String entityId) {
        EntityId = entityId;
    }

    public void setEntityPassword(String entityPassword) {
        EntityPassword = entityPassword;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }

    public void setItemNo(String itemNo) {
        // Null or empty input is stored as "0", so after any setter call the field holds no empty
        // string. For example, setItemNo("") followed by getItemNo() gives "0", and setItemNo("7")
        // gives "7".
        if (itemNo == null||itemNo.equals("")) {
            this.ItemNo = "0";
        } else {
            this.ItemNo = itemNo;
        }
    }

    public void setProcess(String process) {
        Process = process;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setTransactionAmount(String transactionAmount) {
        TransactionAmount = transactionAmount;
    }
}
