/*
 * Gson model of a recharge reply that can also be passed between Android components as a
 * Parcelable. The outer object holds two long codes, a description and a nested Result of nine
 * strings. The nested Result is parcelled inside the outer record through its own CREATOR. At both
 * levels, reading must follow the same field order as writing, because a Parcel is read by
 * position and carries no field names.
 */
package in.evrolor.models.cashfree;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletInstantRechargeApiResponse implements Parcelable {

    /**
     * Rebuilds instances from a parcel through the protected constructor. newArray only allocates
     * an array of nulls for the framework to fill.
     */
    public final static Creator<WalletInstantRechargeApiResponse> CREATOR = new Creator<WalletInstantRechargeApiResponse>() {


        @SuppressWarnings({
                "unchecked"
        })
        public WalletInstantRechargeApiResponse createFromParcel(Parcel in) {
            return new WalletInstantRechargeApiResponse(in);
        }

        public WalletInstantRechargeApiResponse[] newArray(int size) {
            return (new WalletInstantRechargeApiResponse[size]);
        }

    };
    @Expose
    @SerializedName("ResultType")
    private long resultType;
    @Expose
    @SerializedName("ResultCode")
    private long resultCode;
    @Expose
    @SerializedName("ResultDesc")
    private String resultDesc;
    @Expose
    @SerializedName("Result")
    private Result result;

    /**
     * Reads fields in exactly the order writeToParcel writes them: two longs, a string, then the
     * nested Result. Reordering either side shifts every later value into the wrong field.
     */
    protected WalletInstantRechargeApiResponse(Parcel in) {
        this.resultType = in.readLong();
        this.resultCode = in.readLong();
        this.resultDesc = in.readString();
        // Passing Result's class loader lets readParcelable find Result.CREATOR. A null Result
        // written by writeParcelable is read back as null.
        this.result = in.readParcelable(Result.class.getClassLoader());
    }

    public Result getResult() {
        return result;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public long getResultType() {
        return resultType;
    }

    /**
     * Only the nested Result has a setter. The codes and the description are set only by Gson or
     * by unparcelling.
     */
    public void setResult(Result result) {
        this.result = result;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(resultType);
        dest.writeLong(resultCode);
        dest.writeString(resultDesc);
        // The flags are passed through so the nested Result is written under the same parcelling
        // context as its parent.
        dest.writeParcelable(result, flags);
    }

    public int describeContents() {
        // Returns 0 because no file descriptors are written; the parcel holds only longs and
        // strings.
        return 0;
    }

    /**
     * Nested payload of nine plain strings. Each goes through writeString and readString, so a
     * null value survives a parcel round trip as null.
     */
    public static class Result implements Parcelable {

        public final static Creator<Result> CREATOR = new Creator<Result>() {


            @SuppressWarnings({
                    "unchecked"
            })
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            public Result[] newArray(int size) {
                return (new Result[size]);
            }

        };
        @Expose
        @SerializedName("GatewayName")
        private String gatewayName;
        @Expose
        @SerializedName("TranRefNo")
        private String tranRefNo;
        @Expose
        @SerializedName("PGToken")
        private String pgToken;
        @Expose
        @SerializedName("MerchantID")
        private String merchantID;
        @Expose
        @SerializedName("SecretKey1")
        private String secretKey1;
        @Expose
        @SerializedName("KeyID")
        private String keyID;
        @Expose
        @SerializedName("RechargeFormNo")
        private String rechargeFormNo;
        @Expose
        @SerializedName("SecretKey2")
        private String secretKey2;
        @Expose
        @SerializedName("PaymentVendorName")
        private String paymentVendorName;

        /**
         * Order matches writeToParcel exactly: nine strings, from gatewayName first to
         * paymentVendorName last.
         */
        protected Result(Parcel in) {
            this.gatewayName = in.readString();
            this.tranRefNo = in.readString();
            this.pgToken = in.readString();
            this.merchantID = in.readString();
            this.secretKey1 = in.readString();
            this.keyID = in.readString();
            this.rechargeFormNo = in.readString();
            this.secretKey2 = in.readString();
            this.paymentVendorName = in.readString();
        }

        public String getKeyID() {
            return keyID;
        }

        public String getMerchantID() {
            return merchantID;
        }

        public String getPaymentVendorName() {
            return paymentVendorName;
        }

        public String getPgToken() {
            return pgToken;
        }

        public String getRechargeFormNo() {
            return rechargeFormNo;
        }

        public String getSecretKey1() {
            return secretKey1;
        }

        public String getSecretKey2() {
            return secretKey2;
        }

        public void setGatewayName(String gatewayName) {
            this.gatewayName = gatewayName;
        }

        public void setKeyID(String keyID) {
            this.keyID = keyID;
        }

        public void setMerchantID(String merchantID) {
            this.merchantID = merchantID;
        }

        public void setPaymentVendorName(String paymentVendorName) {
            this.paymentVendorName = paymentVendorName;
        }

        public void setPgToken(String pgToken) {
            this.pgToken = pgToken;
        }

        public void setRechargeFormNo(String rechargeFormNo) {
            this.rechargeFormNo = rechargeFormNo;
        }

        public void setSecretKey1(String secretKey1) {
            this.secretKey1 = secretKey1;
        }

        public void setSecretKey2(String secretKey2) {
            this.secretKey2 = secretKey2;
        }

        public void setTranRefNo(String tranRefNo) {
            this.tranRefNo = tranRefNo;
        }

        /**
         * A new field must be added at the same position here and in the Parcel constructor.
         * Otherwise every following string is read into the wrong field.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(gatewayName);
            dest.writeString(tranRefNo);
            dest.writeString(pgToken);
            dest.writeString(merchantID);
            dest.writeString(secretKey1);
            dest.writeString(keyID);
            dest.writeString(rechargeFormNo);
            dest.writeString(secretKey2);
            dest.writeString(paymentVendorName);
        }

        public int describeContents() {
            return 0;
        }

    }
}
