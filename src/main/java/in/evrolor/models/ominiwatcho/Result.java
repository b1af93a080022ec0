package in.evrolor.models.ominiwatcho;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * A Watcho subscription plan of OminiPackResponse. It is passed to the plan screens as a
 * Parcelable; the rule and the app list go into the parcel as JSON, so they keep all their fields.
 */
public class Result implements Parcelable {

    @SerializedName("SubscriptionPlanID")
    @Expose
    public Integer subscriptionPlanID;
    @SerializedName("SubscriptionPlanName")
    @Expose
    public String subscriptionPlanName;
    @SerializedName("SubscriptionPlanDescription")
    @Expose
    public String subscriptionPlanDescription;
    @SerializedName("SubscriptionPlanDuration")
    @Expose
    public Integer subscriptionPlanDuration;
    @SerializedName("SubscriptionPrice")
    @Expose
    public Integer subscriptionPrice;
    @SerializedName("SubscriptionActualPrice")
    @Expose
    public Integer subscriptionActualPrice;
    @SerializedName("MonthlyPrice")
    @Expose
    public Integer monthlyPrice;
    @SerializedName("Discount")
    @Expose
    public Integer discount;
    @SerializedName("IsSubscribed")
    @Expose
    public Integer isSubscribed;
    @SerializedName("SubscriptionSeqNo")
    @Expose
    public Integer subscriptionSeqNo;
    @SerializedName("SubscriptionRule")
    @Expose
    public SubscriptionRule SubscriptionRule;
    @SerializedName("SubscriptionApps")
    @Expose
    public List<SubscriptionApp> subscriptionApps = null;

    public Result() {
    }

    protected Result(Parcel in) {
        subscriptionPlanID = (Integer) in.readValue(Integer.class.getClassLoader());
        subscriptionPlanName = in.readString();
        subscriptionPlanDescription = in.readString();
        subscriptionPlanDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        subscriptionPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        subscriptionActualPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        monthlyPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        discount = (Integer) in.readValue(Integer.class.getClassLoader());
        isSubscribed = (Integer) in.readValue(Integer.class.getClassLoader());
        subscriptionSeqNo = (Integer) in.readValue(Integer.class.getClassLoader());
        Gson gson = new Gson();
        String rule = in.readString();
        SubscriptionRule = rule != null ? gson.fromJson(rule, SubscriptionRule.class) : null;
        String apps = in.readString();
        subscriptionApps = apps != null ? gson.<List<SubscriptionApp>>fromJson(apps, new TypeToken<ArrayList<SubscriptionApp>>() {}.getType()) : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(subscriptionPlanID);
        dest.writeString(subscriptionPlanName);
        dest.writeString(subscriptionPlanDescription);
        dest.writeValue(subscriptionPlanDuration);
        dest.writeValue(subscriptionPrice);
        dest.writeValue(subscriptionActualPrice);
        dest.writeValue(monthlyPrice);
        dest.writeValue(discount);
        dest.writeValue(isSubscribed);
        dest.writeValue(subscriptionSeqNo);
        Gson gson = new Gson();
        dest.writeString(SubscriptionRule != null ? gson.toJson(SubscriptionRule) : null);
        dest.writeString(subscriptionApps != null ? gson.toJson(subscriptionApps) : null);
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
}
