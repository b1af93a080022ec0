package in.evrolor.models.WatchoFlexi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Response of adding Watcho plans: the packages that were added.
 */
public class AddWatchoPlanResModel {

    @SerializedName("ResultCode")
    @Expose
    private Integer resultCode;

    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;

    @SerializedName("Result")
    @Expose
    private ArrayList<Result> result;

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

    public ArrayList<Result> getResult() {
        return result;
    }

    public void setResult(ArrayList<Result> result) {
        this.result = result;
    }

    public static class Result implements Parcelable {

        @SerializedName("PackageID")
        @Expose
        private Integer packageID;

        @SerializedName("PackageType")
        @Expose
        private String packageType;

        @SerializedName("PriceWithTax")
        @Expose
        private Double priceWithTax;

        public Result() {
        }

        protected Result(Parcel in) {
            this.packageID = (Integer) in.readValue(Result.class.getClassLoader());
            this.packageType = in.readString();
            this.priceWithTax = (Double) in.readValue(Result.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.packageID);
            dest.writeString(this.packageType);
            dest.writeValue(this.priceWithTax);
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

        public Integer getPackageID() {
            return packageID;
        }

        public void setPackageID(Integer packageID) {
            this.packageID = packageID;
        }

        public String getPackageType() {
            return packageType;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }

        public Double getPriceWithTax() {
            return priceWithTax;
        }

        public void setPriceWithTax(Double priceWithTax) {
            this.priceWithTax = priceWithTax;
        }
    }
}
