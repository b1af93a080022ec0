/*
 * Stores one slider image as an ORMLite row, and also moves it between components as a Parcel or
 * by Java serialization. Only _id, imageUrl and lcnDetailsClickableId carry @DatabaseField, so
 * only they are saved, while the Parcel path carries all six fields. SliderSortedBanner orders
 * lists of these by bannerDisplayOrder.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class SliderImge_ORM implements Serializable, Parcelable {

    public static final Creator<SliderImge_ORM> CREATOR = new Creator<SliderImge_ORM>() {
        @Override
        public SliderImge_ORM createFromParcel(Parcel in) {
            return new SliderImge_ORM(in);
        }

        @Override
        public SliderImge_ORM[] newArray(int size) {
            return new SliderImge_ORM[size];
        }
    };
    /**
     * With generatedId, the database assigns _id when a row is created, and ORMLite writes that
     * value back into the field.
     */
    @DatabaseField(canBeNull = false, generatedId = true)
    private int _id;

    @DatabaseField(canBeNull = true)
    private String imageUrl = "";


    @DatabaseField(canBeNull = true)
    private int lcnDetailsClickableId = 0;

    private int ItemCode;
    private int bannerDisplayOrder = 0;
    private int isOverride = 0;

    public SliderImge_ORM() {
    }

    /**
     * Reads an int, a string, then four ints in writeToParcel's order; reordering one side shifts
     * values between fields.
     */
    protected SliderImge_ORM(Parcel in) {
        _id = in.readInt();
        imageUrl = in.readString();
        lcnDetailsClickableId = in.readInt();
        ItemCode = in.readInt();
        bannerDisplayOrder = in.readInt();
        isOverride = in.readInt();
    }

    public int getBannerDisplayOrder() {
        return bannerDisplayOrder;
    }

    public int getIsOverride() {
        return isOverride;
    }

    public int getItemCode() {

        return ItemCode;
    }

    public int getLcnDetailsClickableId() {
        return lcnDetailsClickableId;
    }

    public String getURL() {
        return imageUrl;
    }

    public int get_id() {
        return _id;
    }

    public void setBannerDisplayOrder(int bannerDisplayOrder) {
        this.bannerDisplayOrder = bannerDisplayOrder;
    }

    public void setIsOverride(int isOverride) {
        this.isOverride = isOverride;
    }

    public void setItemCode(int itemCode) {
        ItemCode = itemCode;
    }

    public void setLcnDetailsClickableId(int lcnDetailsClickableId) {
        this.lcnDetailsClickableId = lcnDetailsClickableId;
    }

    public void setURL(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this._id);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.lcnDetailsClickableId);
        dest.writeInt(this.ItemCode);
        dest.writeInt(this.bannerDisplayOrder);
        dest.writeInt(this.isOverride);
    }
}
