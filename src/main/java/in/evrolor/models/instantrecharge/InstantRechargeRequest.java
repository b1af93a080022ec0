/*
 * Builds the instant-recharge request body from fifteen string fields, including entity
 * credentials, item, amount and voucher details. Callers fill it through the setters. Gson turns
 * it into JSON under capitalized keys, and toString returns that JSON. The class is Parcelable, so
 * it can travel in an Intent or Bundle. writeToParcel and the Parcel constructor must handle the
 * fields in the same order.
 */
package in.evrolor.models.instantrecharge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstantRechargeRequest implements Parcelable {
        /**
         * This field is sent under the ItemNo key, but its accessors are getvCRMN and setvCRMN,
         * not getItemNo, so a search for itemNo accessors finds nothing.
         */
        @Expose
        @SerializedName("ItemNo")
        private String itemNo;

        @Expose
        @SerializedName("EntityID")
        private String entityID;

        @Expose
        @SerializedName("EntityPassword")
        private String entityPassword;

        @Expose
        @SerializedName("Process")
        private String process;

        /**
         * The Java name differs from the Amount key. The amount is carried as a string, so the
         * caller chooses its format, for example "100" or "100.00".
         */
        @Expose
        @SerializedName("Amount")
        private String rechargeAmount;

        @Expose
        @SerializedName("CompanyID")
        private String companyID;

        @Expose
        @SerializedName("Source")
        private String source;

        @Expose
        @SerializedName("UtilizationType")
        private String utilizationType;

        @Expose
        @SerializedName("ItemType")
        private String itemType;

        @Expose
        @SerializedName("Remarks")
        private String remarks;

        @Expose
        @SerializedName("VoucherType")
        private String voucherType;

        @Expose
        @SerializedName("VoucherNo")
        private String voucherNo;

        @Expose
        @SerializedName("VoucherMRP")
        private String voucherMRP;

        @Expose
        @SerializedName("VoucherPin")
        private String voucherPin;

        @Expose
        @SerializedName("VoucherMode")
        private String voucherMode;

        /**
         * Reads the fifteen fields in exactly the order writeToParcel writes them. A Parcel is
         * positional, so swapping two reads would put, for example, the entityID value into
         * itemNo. readValue restores the type tag that writeValue stored, so a field written as
         * null comes back as null.
         */
        protected InstantRechargeRequest(Parcel in) {
                itemNo = (String) in.readValue(String.class.getClassLoader());
                entityID = (String) in.readValue(String.class.getClassLoader());
                entityPassword = (String) in.readValue(String.class.getClassLoader());
                process = (String) in.readValue(String.class.getClassLoader());
                rechargeAmount = (String) in.readValue(String.class.getClassLoader());
                companyID = (String) in.readValue(String.class.getClassLoader());
                source = (String) in.readValue(String.class.getClassLoader());
                utilizationType = (String) in.readValue(String.class.getClassLoader());
                itemType = (String) in.readValue(String.class.getClassLoader());
                remarks = (String) in.readValue(String.class.getClassLoader());
                voucherType = (String) in.readValue(String.class.getClassLoader());
                voucherNo = (String) in.readValue(String.class.getClassLoader());
                voucherMRP = (String) in.readValue(String.class.getClassLoader());
                voucherPin = (String) in.readValue(String.class.getClassLoader());
                voucherMode = (String) in.readValue(String.class.getClassLoader());
        }

        public String getCompanyID() {
                return companyID;
        }

        public String getEntityID() {
                return entityID;
        }

        public String getEntityPassword() {
                return entityPassword;
        }

        public String getItemType() {
                return itemType;
        }

        public String getProcess() {
                return process;
        }

        public String getRechargeAmount() {
                return rechargeAmount;
        }

        public String getRemarks() {
                return remarks;
        }

        public String getSource() {
                return source;
        }

        public String getUtilizationType() {
                return utilizationType;
        }

        public String getVoucherMRP() {
                return voucherMRP;
        }

        public String getVoucherMode() {
                return voucherMode;
        }

        public String getVoucherNo() {
                return voucherNo;
        }

        public String getVoucherPin() {
                return voucherPin;
        }

        public String getVoucherType() {
                return voucherType;
        }

        /**
         * Returns the itemNo field, the value serialized under the ItemNo key.
         */
        public String getvCRMN() {
                return itemNo;
        }


        public void setCompanyID(String companyID) {
                this.companyID = companyID;
        }

        public void setEntityID(String entityID) {
                this.entityID = entityID;
        }

        public void setEntityPassword(String entityPassword) {
                this.entityPassword = entityPassword;
        }

        public void setItemType(String itemType) {
                this.itemType = itemType;
        }

        public void setProcess(String process) {
                this.process = process;
        }

        public void setRechargeAmount(String rechargeAmount) {
                this.rechargeAmount = rechargeAmount;
        }

        public void setRemarks(String remarks) {
                this.remarks = remarks;
        }

        public void setSource(String source) {
                this.source = source;
        }

        public void setUtilizationType(String utilizationType) {
                this.utilizationType = utilizationType;
        }

        public void setVoucherMRP(String voucherMRP) {
                this.voucherMRP = voucherMRP;
        }

        public void setVoucherMode(String voucherMode) {
                this.voucherMode = voucherMode;
        }

        public void setVoucherNo(String voucherNo) {
                this.voucherNo = voucherNo;
        }

        public void setVoucherPin(String voucherPin) {
                this.voucherPin = voucherPin;
        }

        public void setVoucherType(String voucherType) {
                this.voucherType = voucherType;
        }

        public void setvCRMN(String itemNo) {
                this.itemNo = itemNo;
        }

        // Serializes this request to JSON
        @Override
        public String toString() {
                // Builds a default Gson on each call, so @Expose is not checked and every instance
                // field is written, entityPassword and voucherPin included. Null fields are left
                // out, and the static CREATOR is skipped. The output uses the serialized names,
                // for example {"ItemNo":"5","Amount":"100"}.
                return new GsonBuilder().create().toJson(this, InstantRechargeRequest.class);
        }

        /**
         * Android unparcels the type through this public static field named CREATOR.
         * createFromParcel hands the parcel to the protected constructor, which reads the fields
         * back.
         */
        public static final Parcelable.Creator<InstantRechargeRequest> CREATOR = new Parcelable.Creator<InstantRechargeRequest>() {
                @Override
                public InstantRechargeRequest createFromParcel(Parcel in) {
                        return new InstantRechargeRequest(in);
                }

                @Override
                public InstantRechargeRequest[] newArray(int size) {
                        // Returns an array of the requested size whose slots are all null.
                        return new InstantRechargeRequest[size];
                }
        };

        /**
         * Returns 0 because the parcel holds only strings and no file descriptors.
         */
        public int describeContents() {
                return 0;
        }

        /**
         * Used by Gson and by callers that build a request and then fill it with setters. Every
         * field starts as null.
         */
        public InstantRechargeRequest() {
        }

        /**
         * Writes all fifteen fields with writeValue, which stores a type tag before each value, so
         * nulls survive the round trip. The flags argument is ignored. Any field added here must
         * also be read at the same position in the Parcel constructor.
         */
        public void writeToParcel(Parcel dest, int flags) {
                dest.writeValue(itemNo);
                dest.writeValue(entityID);
                dest.writeValue(entityPassword);
                dest.writeValue(process);
                dest.writeValue(rechargeAmount);
                dest.writeValue(companyID);
                dest.writeValue(source);
                dest.writeValue(utilizationType);
                dest.writeValue(itemType);
                dest.writeValue(remarks);
                dest.writeValue(voucherType);
                dest.writeValue(voucherNo);
                dest.writeValue(voucherMRP);
                dest.writeValue(voucherPin);
                dest.writeValue(voucherMode);
        }
}
