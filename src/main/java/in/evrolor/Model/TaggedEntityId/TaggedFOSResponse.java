/*
 * Models a JSON reply parsed by Gson whose Result carries a list of Data records. Each record
 * describes one entity with its ids, contact details, period counts and amounts, balance and
 * no-sale fields. The envelope and Result mirror the reply's key names through @SerializedName,
 * and a missing key leaves ints at 0, the double at 0.0 and objects at null. Data also implements
 * Android's Parcelable, so a record can be passed between components: writeToParcel flattens the
 * fields in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same sequence.
 */
package in.evrolor.model.TaggedEntityId;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaggedFOSResponse {

    @SerializedName("ErrorCode")
    int ErrorCode;
    @SerializedName("Result")
    Result Result;
    @SerializedName("ResultDesc")
    String ResultDesc;
    @SerializedName("ResultType")
    int ResultType;

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    /**
     * The return type is spelled out in full so that it refers to the nested Result class and not
     * to the field of the same name.
     */
    public in.evrolor.model.TaggedEntityId.TaggedFOSResponse.Result getResult() {
        return Result;
    }

    public void setResult(in.evrolor.model.TaggedEntityId.TaggedFOSResponse.Result result) {
        this.Result = result;
    }

    public String getResultDesc() {
        return ResultDesc;
    }

    public void setResultDesc(String ResultDesc) {
        this.ResultDesc = ResultDesc;
    }

    public int getResultType() {
        return ResultType;
    }

    public void setResultType(int ResultType) {
        this.ResultType = ResultType;
    }

    /**
     * Result is an inner class, so each instance belongs to an enclosing TaggedFOSResponse. It has
     * no Parcelable support; only the Data records inside it can go into a Parcel.
     */
    public class Result {

        /**
         * The field is named Data like the record type. Java keeps field and type names apart, so
         * List<Data> still resolves to the nested record class.
         */
        @SerializedName("Data")
        List<Data> Data;
        @SerializedName("EPRSOTPList")
        String EPRSOTPList;
        @SerializedName("ResponseCode")
        int ResponseCode;
        @SerializedName("ResponseHeader")
        String ResponseHeader;
        @SerializedName("ResponseMessage")
        String ResponseMessage;

        public List<Data> getData() {
            return Data;
        }

        public void setData(List<Data> Data) {
            this.Data = Data;
        }

        public String getEPRSOTPList() {
            return EPRSOTPList;
        }

        public void setEPRSOTPList(String EPRSOTPList) {
            this.EPRSOTPList = EPRSOTPList;
        }

        public int getResponseCode() {
            return ResponseCode;
        }

        public void setResponseCode(int ResponseCode) {
            this.ResponseCode = ResponseCode;
        }

        public String getResponseHeader() {
            return ResponseHeader;
        }

        public void setResponseHeader(String ResponseHeader) {
            this.ResponseHeader = ResponseHeader;
        }

        public String getResponseMessage() {
            return ResponseMessage;
        }

        public void setResponseMessage(String ResponseMessage) {
            this.ResponseMessage = ResponseMessage;
        }
    }

  /**
   * Data is a static nested class so that it can declare the static CREATOR field, which an inner
   * class could not hold before Java 16. Being static also lets a record be rebuilt from a Parcel
   * without an enclosing TaggedFOSResponse.
   */
  public static class Data implements Parcelable {
        /**
         * CompanyID and EntityID are ints here, while the request classes carry EntityID as a
         * string, so copying an id between them needs a conversion.
         */
        @SerializedName("CompanyID")
        int CompanyID;
        @SerializedName("EntityID")
        int EntityID;
        @SerializedName("UserID")
        String UserID;
        @SerializedName("EntityType")
        String EntityType;
        @SerializedName("EntityProfile")
        int EntityProfile;
        @SerializedName("EntityName")
        String EntityName;
        @SerializedName("CompanyName")
        String CompanyName;
        @SerializedName("RespectiveMasterID")
        int RespectiveMasterID;
        /**
         * The phone numbers and PinCode are strings, so any leading zeros the reply sends inside a
         * JSON string are kept as given.
         */
        @SerializedName("MobileNoContact")
        String MobileNoContact;
        @SerializedName("MobileNoTransaction")
        String MobileNoTransaction;
        @SerializedName("Email")
        String Email;
        @SerializedName("Address")
        String Address;
        @SerializedName("PinCode")
        String PinCode;
        @SerializedName("City")
        String City;
        /**
         * IsActive is an int rather than a boolean, so the reply must send a number here; a JSON
         * true or false makes Gson fail the whole parse.
         */
        @SerializedName("IsActive")
        int IsActive;
        /**
         * LastLogon is kept as the raw string from the reply; this class does no date parsing.
         */
        @SerializedName("LastLogon")
        String LastLogon;
        @SerializedName("BasicDetail")
        String BasicDetail;
        /**
         * The LMTD, LM, MTD and FTD pairs each hold a count and an amount as ints. A JSON value of
         * 2500 reads as 2500, while 2500.5 makes Gson fail the parse instead of rounding.
         */
        @SerializedName("LMTDCount")
        int LMTDCount;
        @SerializedName("LMTDAmount")
        int LMTDAmount;
        @SerializedName("LMCount")
        int LMCount;
        @SerializedName("LMAmount")
        int LMAmount;
        @SerializedName("MTDCount")
        int MTDCount;
        @SerializedName("MTDAmount")
        int MTDAmount;
        @SerializedName("FTDCount")
        int FTDCount;
        @SerializedName("FTDAmount")
        int FTDAmount;
        /**
         * The balance is the only double, so it alone keeps a fractional part. It is written and
         * read with writeDouble and readDouble at its own place in the sequence.
         */
        @SerializedName("EntityCurrentBalance")
        double EntityCurrentBalance;
        /**
         * NoSaleReasonID arrives alongside its detail and remarks. A missing id reads as 0, and
         * this class cannot tell that apart from a real 0.
         */
        @SerializedName("NoSaleReasonID")
        int NoSaleReasonID;
        @SerializedName("NoSaleReasonDetail")
        String NoSaleReasonDetail;
        @SerializedName("NoSaleRemarks")
        String NoSaleRemarks;
        @SerializedName("EntityPerDayUTL")
        int EntityPerDayUTL;
        @SerializedName("SuggestedSECAmount")
        int SuggestedSECAmount;
        @SerializedName("VisitFlag")
        int VisitFlag;
        @SerializedName("EntityBucket")
        String EntityBucket;

        /**
         * Reads the fields in exactly the order writeToParcel wrote them, because a Parcel stores
         * bare values without names. For example, with CompanyID 7 and EntityID 42 the parcel
         * holds 7 then 42, and swapping the first two reads would set CompanyID to 42. Adding a
         * field means adding a read here and a write there at the same position.
         */
        protected Data(Parcel in) {
            CompanyID = in.readInt();
            EntityID = in.readInt();
            UserID = in.readString();
            EntityType = in.readString();
            EntityProfile = in.readInt();
            EntityName = in.readString();
            CompanyName = in.readString();
            RespectiveMasterID = in.readInt();
            MobileNoContact = in.readString();
            MobileNoTransaction = in.readString();
            Email = in.readString();
            Address = in.readString();
            PinCode = in.readString();
            City = in.readString();
            IsActive = in.readInt();
            LastLogon = in.readString();
            BasicDetail = in.readString();
            LMTDCount = in.readInt();
            LMTDAmount = in.readInt();
            LMCount = in.readInt();
            LMAmount = in.readInt();
            MTDCount = in.readInt();
            MTDAmount = in.readInt();
            FTDCount = in.readInt();
            FTDAmount = in.readInt();
            // An int and a double take different widths in the Parcel, so reading this slot as an
            // int, or one slot off, would misread every value after it.
            EntityCurrentBalance = in.readDouble();
            NoSaleReasonID = in.readInt();
            NoSaleReasonDetail = in.readString();
            NoSaleRemarks = in.readString();
            EntityPerDayUTL = in.readInt();
            SuggestedSECAmount = in.readInt();
            VisitFlag = in.readInt();
            EntityBucket = in.readString();
        }

        /**
         * Android finds CREATOR by its exact name and uses it to rebuild Data objects when a
         * Parcel is unpacked, for example from an Intent extra or a Bundle. createFromParcel hands
         * the work to the protected constructor.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        /**
         * The accessors read and write the fields directly with no checks, so a setter accepts
         * null or any int, and writeToParcel passes that value on unchanged.
         */
        public int getCompanyID() {
            return CompanyID;
        }

        public void setCompanyID(int CompanyID) {
            this.CompanyID = CompanyID;
        }

        public int getEntityID() {
            return EntityID;
        }

        public void setEntityID(int EntityID) {
            this.EntityID = EntityID;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getEntityType() {
            return EntityType;
        }

        public void setEntityType(String EntityType) {
            this.EntityType = EntityType;
        }

        public int getEntityProfile() {
            return EntityProfile;
        }

        public void setEntityProfile(int EntityProfile) {
            this.EntityProfile = EntityProfile;
        }

        public String getEntityName() {
            return EntityName;
        }

        public void setEntityName(String EntityName) {
            this.EntityName = EntityName;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public int getRespectiveMasterID() {
            return RespectiveMasterID;
        }

        public void setRespectiveMasterID(int RespectiveMasterID) {
            this.RespectiveMasterID = RespectiveMasterID;
        }

        public String getMobileNoContact() {
            return MobileNoContact;
        }

        public void setMobileNoContact(String MobileNoContact) {
            this.MobileNoContact = MobileNoContact;
        }

        public String getMobileNoTransaction() {
            return MobileNoTransaction;
        }

        public void setMobileNoTransaction(String MobileNoTransaction) {
            this.MobileNoTransaction = MobileNoTransaction;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getPinCode() {
            return PinCode;
        }

        public void setPinCode(String PinCode) {
            this.PinCode = PinCode;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public int getIsActive() {
            return IsActive;
        }

        public void setIsActive(int IsActive) {
            this.IsActive = IsActive;
        }

        public String getLastLogon() {
            return LastLogon;
        }

        public void setLastLogon(String LastLogon) {
            this.LastLogon = LastLogon;
        }

        public String getBasicDetail() {
            return BasicDetail;
        }

        public void setBasicDetail(String BasicDetail) {
            this.BasicDetail = BasicDetail;
        }

        public int getLMTDCount() {
            return LMTDCount;
        }

        public void setLMTDCount(int LMTDCount) {
            this.LMTDCount = LMTDCount;
        }

        public int getLMTDAmount() {
            return LMTDAmount;
        }

        public void setLMTDAmount(int LMTDAmount) {
            this.LMTDAmount = LMTDAmount;
        }

        public int getLMCount() {
            return LMCount;
        }

        public void setLMCount(int LMCount) {
            this.LMCount = LMCount;
        }

        public int getLMAmount() {
            return LMAmount;
        }

        public void setLMAmount(int LMAmount) {
            this.LMAmount = LMAmount;
        }

        public int getMTDCount() {
            return MTDCount;
        }

        public void setMTDCount(int MTDCount) {
            this.MTDCount = MTDCount;
        }

        public int getMTDAmount() {
            return MTDAmount;
        }

        public void setMTDAmount(int MTDAmount) {
            this.MTDAmount = MTDAmount;
        }

        public int getFTDCount() {
            return FTDCount;
        }

        public void setFTDCount(int FTDCount) {
            this.FTDCount = FTDCount;
        }

        public int getFTDAmount() {
            return FTDAmount;
        }

        public void setFTDAmount(int FTDAmount) {
            this.FTDAmount = FTDAmount;
        }

        public double getEntityCurrentBalance() {
            return EntityCurrentBalance;
        }

        public void setEntityCurrentBalance(double EntityCurrentBalance) {
            this.EntityCurrentBalance = EntityCurrentBalance;
        }

        public int getNoSaleReasonID() {
            return NoSaleReasonID;
        }

        public void setNoSaleReasonID(int NoSaleReasonID) {
            this.NoSaleReasonID = NoSaleReasonID;
        }

        public String getNoSaleReasonDetail() {
            return NoSaleReasonDetail;
        }

        public void setNoSaleReasonDetail(String NoSaleReasonDetail) {
            this.NoSaleReasonDetail = NoSaleReasonDetail;
        }

        public String getNoSaleRemarks() {
            return NoSaleRemarks;
        }

        public void setNoSaleRemarks(String NoSaleRemarks) {
            this.NoSaleRemarks = NoSaleRemarks;
        }

        public int getEntityPerDayUTL() {
            return EntityPerDayUTL;
        }

        public void setEntityPerDayUTL(int EntityPerDayUTL) {
            this.EntityPerDayUTL = EntityPerDayUTL;
        }

        public int getSuggestedSECAmount() {
            return SuggestedSECAmount;
        }

        public void setSuggestedSECAmount(int SuggestedSECAmount) {
            this.SuggestedSECAmount = SuggestedSECAmount;
        }

        public int getVisitFlag() {
            return VisitFlag;
        }

        public void setVisitFlag(int VisitFlag) {
            this.VisitFlag = VisitFlag;
        }

        public String getEntityBucket() {
            return EntityBucket;
        }

        public void setEntityBucket(String entityBucket) {
            EntityBucket = entityBucket;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(CompanyID);
            dest.writeInt(EntityID);
            // writeString accepts null, so a string missing from the reply is written as a null
            // marker, and readString gives back null in the constructor.
            dest.writeString(UserID);
            dest.writeString(EntityType);
            dest.writeInt(EntityProfile);
            dest.writeString(EntityName);
            dest.writeString(CompanyName);
            dest.writeInt(RespectiveMasterID);
            dest.writeString(MobileNoContact);
            dest.writeString(MobileNoTransaction);
            dest.writeString(Email);
            dest.writeString(Address);
            dest.writeString(PinCode);
            dest.writeString(City);
            dest.writeInt(IsActive);
            dest.writeString(LastLogon);
            dest.writeString(BasicDetail);
            dest.writeInt(LMTDCount);
            dest.writeInt(LMTDAmount);
            dest.writeInt(LMCount);
            dest.writeInt(LMAmount);
            dest.writeInt(MTDCount);
            dest.writeInt(MTDAmount);
            dest.writeInt(FTDCount);
            dest.writeInt(FTDAmount);
            dest.writeDouble(EntityCurrentBalance);
            dest.writeInt(NoSaleReasonID);
            dest.writeString(NoSaleReasonDetail);
            dest.writeString(NoSaleRemarks);
            dest.writeInt(EntityPerDayUTL);
            dest.writeInt(SuggestedSECAmount);
            dest.writeInt(VisitFlag);
            // EntityBucket comes last in both sequences, so a field appended after it here must
            // also be read last in the constructor.
            dest.writeString(EntityBucket);
        }
    }
}
