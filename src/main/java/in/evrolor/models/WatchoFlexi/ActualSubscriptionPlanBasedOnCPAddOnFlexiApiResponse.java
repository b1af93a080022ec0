package in.evrolor.models.WatchoFlexi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response with the subscription plan that matches the picked OTT add-ons.
 */
public class ActualSubscriptionPlanBasedOnCPAddOnFlexiApiResponse {

    @SerializedName("ResultCode")
    @Expose
    private Integer resultCode;

    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;

    @SerializedName("Result")
    @Expose
    private Result result;

    public Integer getResultCode() {
        return resultCode;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Parcelable {

        @SerializedName("SubscriptionPlanID")
        @Expose
        private Integer subscriptionPlanID;

        @SerializedName("SubscriptionPlanName")
        @Expose
        private String subscriptionPlanName;

        @SerializedName("SubscriptionPlanDuration")
        @Expose
        private Integer subscriptionPlanDuration;

        @SerializedName("SubscriptionPrice")
        @Expose
        private Integer subscriptionPrice;

        @SerializedName("Discount")
        @Expose
        private Integer discount;

        @SerializedName("IsSubscribed")
        @Expose
        private Integer isSubscribed;

        @SerializedName("SubscriptionRuleMSG")
        @Expose
        private String subscriptionRuleMSG;

        @SerializedName("SubscriptionPlanDescription")
        @Expose
        private String subscriptionPlanDescription;

        @SerializedName("SubscriptionActualPrice")
        @Expose
        private Integer subscriptionActualPrice;

        public Result() {
        }

        protected Result(Parcel in) {
            this.subscriptionPlanID = (Integer) in.readValue(Result.class.getClassLoader());
            this.subscriptionPlanName = in.readString();
            this.subscriptionPlanDuration = (Integer) in.readValue(Result.class.getClassLoader());
            this.subscriptionPrice = (Integer) in.readValue(Result.class.getClassLoader());
            this.discount = (Integer) in.readValue(Result.class.getClassLoader());
            this.isSubscribed = (Integer) in.readValue(Result.class.getClassLoader());
            this.subscriptionRuleMSG = in.readString();
            this.subscriptionPlanDescription = in.readString();
            this.subscriptionActualPrice = (Integer) in.readValue(Result.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.subscriptionPlanID);
            dest.writeString(this.subscriptionPlanName);
            dest.writeValue(this.subscriptionPlanDuration);
            dest.writeValue(this.subscriptionPrice);
            dest.writeValue(this.discount);
            dest.writeValue(this.isSubscribed);
            dest.writeString(this.subscriptionRuleMSG);
            dest.writeString(this.subscriptionPlanDescription);
            dest.writeValue(this.subscriptionActualPrice);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public Integer getSubscriptionPlanID() {
            return subscriptionPlanID;
        }

        public void setSubscriptionPlanID(Integer subscriptionPlanID) {
            this.subscriptionPlanID = subscriptionPlanID;
        }

        public String getSubscriptionPlanName() {
            return subscriptionPlanName;
        }

        public void setSubscriptionPlanName(String subscriptionPlanName) {
            this.subscriptionPlanName = subscriptionPlanName;
        }

        public Integer getSubscriptionPlanDuration() {
            return subscriptionPlanDuration;
        }

        public void setSubscriptionPlanDuration(Integer subscriptionPlanDuration) {
            this.subscriptionPlanDuration = subscriptionPlanDuration;
        }

        public Integer getSubscriptionPrice() {
            return subscriptionPrice;
        }

        public void setSubscriptionPrice(Integer subscriptionPrice) {
            this.subscriptionPrice = subscriptionPrice;
        }

        public Integer getDiscount() {
            return discount;
        }

        public void setDiscount(Integer discount) {
            this.discount = discount;
        }

        public Integer getIsSubscribed() {
            return isSubscribed;
        }

        public void setIsSubscribed(Integer isSubscribed) {
            this.isSubscribed = isSubscribed;
        }

        public String getSubscriptionPlanDescription() {
            return subscriptionPlanDescription;
        }

        public Integer getSubscriptionActualPrice() {
            return subscriptionActualPrice;
        }

        public String getSubscriptionRuleMSG() {
            return subscriptionRuleMSG;
        }

        public void setSubscriptionRuleMSG(String subscriptionRuleMSG) {
            this.subscriptionRuleMSG = subscriptionRuleMSG;
        }
    }
}
