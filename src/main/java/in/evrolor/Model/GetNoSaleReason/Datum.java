/*
 * Holds one row of the Data list inside GetNoSaleReason.Result, with every field mapped by Gson
 * from the JSON key in its @SerializedName. The fields are boxed Integer and Double, one String,
 * or plain Object, so each one stays null when its key is absent or null. The Object fields take
 * whatever shape Gson gives the raw JSON value. The getters and setters only read and write the
 * fields and compute nothing.
 */
package in.evrolor.model.GetNoSaleReason;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so Java supplies a public no-argument one; Gson creates rows through
 * it, and every field starts at null.
 */
public class Datum {
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON value: a string becomes
         * a String, a number a Double, an object a map and an array a list. Callers must check the
         * type before casting, and the same holds for every Object field in this class.
         */
        @SerializedName("Address")
        @Expose
        private Object address;
        @SerializedName("City")
        @Expose
        private Object city;
        /**
         * Boxed Integer rather than int, so a missing CompanyID stays null instead of 0. Assigning
         * getCompanyID() to an int unboxes it and throws NullPointerException when it is null, and
         * the same applies to every Integer and Double field here.
         */
        @SerializedName("CompanyID")
        @Expose
        private Integer companyID;
        @SerializedName("CompanyName")
        @Expose
        private Object companyName;
        @SerializedName("Email")
        @Expose
        private Object email;
        @SerializedName("EntityBucket")
        @Expose
        private Object entityBucket;
        /**
         * A JSON number such as 1250 is stored as the Double 1250.0, and 1250.5 as 1250.5; a null
         * or missing key leaves the field null.
         */
        @SerializedName("EntityCurrentBalance")
        @Expose
        private Double entityCurrentBalance;
        @SerializedName("EntityID")
        @Expose
        private Integer entityID;
        @SerializedName("EntityName")
        @Expose
        private Object entityName;
        @SerializedName("EntityPerDayUTL")
        @Expose
        private Double entityPerDayUTL;
        @SerializedName("EntityProfile")
        @Expose
        private Integer entityProfile;
        @SerializedName("EntityType")
        @Expose
        private Object entityType;
        @SerializedName("FTDAmount")
        @Expose
        private Double fTDAmount;
        /**
         * Each amount field has a count field with the same prefix. The two are stored
         * independently, so nothing here ties a count of 0 to an amount of 0.0.
         */
        @SerializedName("FTDCount")
        @Expose
        private Integer fTDCount;
        @SerializedName("IsActive")
        @Expose
        private Integer isActive;
        @SerializedName("LMAmount")
        @Expose
        private Double lMAmount;
        @SerializedName("LMCount")
        @Expose
        private Integer lMCount;
        @SerializedName("LMTDAmount")
        @Expose
        private Double lMTDAmount;
        @SerializedName("LMTDCount")
        @Expose
        private Integer lMTDCount;
        @SerializedName("LastLogon")
        @Expose
        private Object lastLogon;
        @SerializedName("MTDAmount")
        @Expose
        private Double mTDAmount;
        @SerializedName("MTDCount")
        @Expose
        private Integer mTDCount;
        @SerializedName("MobileNoContact")
        @Expose
        private Object mobileNoContact;
        @SerializedName("MobileNoTransaction")
        @Expose
        private Object mobileNoTransaction;
        /**
         * The only field typed as String, so getNoSaleReasonDetail can be used as text without a
         * cast. If the reply sends a JSON number under this key, Gson still accepts it and stores
         * its string form.
         */
        @SerializedName("NoSaleReasonDetail")
        @Expose
        private String noSaleReasonDetail;
        @SerializedName("NoSaleReasonID")
        @Expose
        private Integer noSaleReasonID;
        @SerializedName("NoSaleRemarks")
        @Expose
        private Object noSaleRemarks;
        @SerializedName("PinCode")
        @Expose
        private Object pinCode;
        @SerializedName("RespectiveMasterID")
        @Expose
        private Integer respectiveMasterID;
        @SerializedName("SuggestedSECAmount")
        @Expose
        private Double suggestedSECAmount;
        @SerializedName("UserID")
        @Expose
        private Object userID;
        @SerializedName("VisitFlag")
        @Expose
        private Integer visitFlag;

        /**
         *
         * @return
         * The address
         */
        public Object getAddress() {
            // Returns the stored reference as is, which may be a String, Double, map, list or
            // null, depending on what the JSON carried for Address.
            return address;
        }

        /**
         *
         * @param address
         * The Address
         */
        public void setAddress(Object address) {
            // Accepts any Object without a check, so a value set here can differ in type from what
            // Gson would have produced for the same key. Nothing in this class converts it.
            this.address = address;
        }

        /**
         *
         * @return
         * The city
         */
        public Object getCity() {
            return city;
        }

        /**
         *
         * @param city
         * The City
         */
        public void setCity(Object city) {
            this.city = city;
        }

        /**
         *
         * @return
         * The companyID
         */
        public Integer getCompanyID() {
            return companyID;
        }

        /**
         *
         * @param companyID
         * The CompanyID
         */
        public void setCompanyID(Integer companyID) {
            this.companyID = companyID;
        }

        /**
         *
         * @return
         * The companyName
         */
        public Object getCompanyName() {
            return companyName;
        }

        /**
         *
         * @param companyName
         * The CompanyName
         */
        public void setCompanyName(Object companyName) {
            this.companyName = companyName;
        }

        /**
         *
         * @return
         * The email
         */
        public Object getEmail() {
            return email;
        }

        /**
         *
         * @param email
         * The Email
         */
        public void setEmail(Object email) {
            this.email = email;
        }

        /**
         *
         * @return
         * The entityBucket
         */
        public Object getEntityBucket() {
            return entityBucket;
        }

        /**
         *
         * @param entityBucket
         * The EntityBucket
         */
        public void setEntityBucket(Object entityBucket) {
            this.entityBucket = entityBucket;
        }

        /**
         *
         * @return
         * The entityCurrentBalance
         */
        public Double getEntityCurrentBalance() {
            // May return null when the key was missing. Using it as a double unboxes it first, so
            // getEntityCurrentBalance() + 10 throws NullPointerException on null rather than
            // yielding 10.
            return entityCurrentBalance;
        }

        /**
         *
         * @param entityCurrentBalance
         * The EntityCurrentBalance
         */
        public void setEntityCurrentBalance(Double entityCurrentBalance) {
            this.entityCurrentBalance = entityCurrentBalance;
        }

        /**
         *
         * @return
         * The entityID
         */
        public Integer getEntityID() {
            return entityID;
        }

        /**
         *
         * @param entityID
         * The EntityID
         */
        public void setEntityID(Integer entityID) {
            this.entityID = entityID;
        }

        /**
         *
         * @return
         * The entityName
         */
        public Object getEntityName() {
            return entityName;
        }

        /**
         *
         * @param entityName
         * The EntityName
         */
        public void setEntityName(Object entityName) {
            this.entityName = entityName;
        }

        /**
         *
         * @return
         * The entityPerDayUTL
         */
        public Double getEntityPerDayUTL() {
            return entityPerDayUTL;
        }

        /**
         *
         * @param entityPerDayUTL
         * The EntityPerDayUTL
         */
        public void setEntityPerDayUTL(Double entityPerDayUTL) {
            this.entityPerDayUTL = entityPerDayUTL;
        }

        /**
         *
         * @return
         * The entityProfile
         */
        public Integer getEntityProfile() {
            return entityProfile;
        }

        /**
         *
         * @param entityProfile
         * The EntityProfile
         */
        public void setEntityProfile(Integer entityProfile) {
            this.entityProfile = entityProfile;
        }

        /**
         *
         * @return
         * The entityType
         */
        public Object getEntityType() {
            return entityType;
        }

        /**
         *
         * @param entityType
         * The EntityType
         */
        public void setEntityType(Object entityType) {
            this.entityType = entityType;
        }

        /**
         *
         * @return
         * The fTDAmount
         */
        public Double getFTDAmount() {
            // The getter name follows the JSON key's casing while the field does not. Gson reads
            // and writes the field directly and ignores getters, so renaming this method does not
            // affect parsing.
            return fTDAmount;
        }

        /**
         *
         * @param fTDAmount
         * The FTDAmount
         */
        public void setFTDAmount(Double fTDAmount) {
            this.fTDAmount = fTDAmount;
        }

        /**
         *
         * @return
         * The fTDCount
         */
        public Integer getFTDCount() {
            return fTDCount;
        }

        /**
         *
         * @param fTDCount
         * The FTDCount
         */
        public void setFTDCount(Integer fTDCount) {
            this.fTDCount = fTDCount;
        }

        /**
         *
         * @return
         * The isActive
         */
        public Integer getIsActive() {
            // Returns the raw number. Comparing two Integer values with == compares references, so
            // use equals, or unbox after a null check.
            return isActive;
        }

        /**
         *
         * @param isActive
         * The IsActive
         */
        public void setIsActive(Integer isActive) {
            this.isActive = isActive;
        }

        /**
         *
         * @return
         * The lMAmount
         */
        public Double getLMAmount() {
            return lMAmount;
        }

        /**
         *
         * @param lMAmount
         * The LMAmount
         */
        public void setLMAmount(Double lMAmount) {
            this.lMAmount = lMAmount;
        }

        /**
         *
         * @return
         * The lMCount
         */
        public Integer getLMCount() {
            return lMCount;
        }

        /**
         *
         * @param lMCount
         * The LMCount
         */
        public void setLMCount(Integer lMCount) {
            this.lMCount = lMCount;
        }

        /**
         *
         * @return
         * The lMTDAmount
         */
        public Double getLMTDAmount() {
            return lMTDAmount;
        }

        /**
         *
         * @param lMTDAmount
         * The LMTDAmount
         */
        public void setLMTDAmount(Double lMTDAmount) {
            this.lMTDAmount = lMTDAmount;
        }

        /**
         *
         * @return
         * The lMTDCount
         */
        public Integer getLMTDCount() {
            return lMTDCount;
        }

        /**
         *
         * @param lMTDCount
         * The LMTDCount
         */
        public void setLMTDCount(Integer lMTDCount) {
            this.lMTDCount = lMTDCount;
        }

        /**
         *
         * @return
         * The lastLogon
         */
        public Object getLastLogon() {
            return lastLogon;
        }

        /**
         *
         * @param lastLogon
         * The LastLogon
         */
        public void setLastLogon(Object lastLogon) {
            this.lastLogon = lastLogon;
        }

        /**
         *
         * @return
         * The mTDAmount
         */
        public Double getMTDAmount() {
            return mTDAmount;
        }

        /**
         *
         * @param mTDAmount
         * The MTDAmount
         */
        public void setMTDAmount(Double mTDAmount) {
            this.mTDAmount = mTDAmount;
        }

        /**
         *
         * @return
         * The mTDCount
         */
        public Integer getMTDCount() {
            return mTDCount;
        }

        /**
         *
         * @param mTDCount
         * The MTDCount
         */
        public void setMTDCount(Integer mTDCount) {
            this.mTDCount = mTDCount;
        }

        /**
         *
         * @return
         * The mobileNoContact
         */
        public Object getMobileNoContact() {
            return mobileNoContact;
        }

        /**
         *
         * @param mobileNoContact
         * The MobileNoContact
         */
        public void setMobileNoContact(Object mobileNoContact) {
            this.mobileNoContact = mobileNoContact;
        }

        /**
         *
         * @return
         * The mobileNoTransaction
         */
        public Object getMobileNoTransaction() {
            return mobileNoTransaction;
        }

        /**
         *
         * @param mobileNoTransaction
         * The MobileNoTransaction
         */
        public void setMobileNoTransaction(Object mobileNoTransaction) {
            this.mobileNoTransaction = mobileNoTransaction;
        }

        /**
         *
         * @return
         * The noSaleReasonDetail
         */
        public String getNoSaleReasonDetail() {
            // Returns null when NoSaleReasonDetail is missing or null in the reply, so text
            // operations on the result need a null check first.
            return noSaleReasonDetail;
        }

        /**
         *
         * @param noSaleReasonDetail
         * The NoSaleReasonDetail
         */
        public void setNoSaleReasonDetail(String noSaleReasonDetail) {
            this.noSaleReasonDetail = noSaleReasonDetail;
        }

        /**
         *
         * @return
         * The noSaleReasonID
         */
        public Integer getNoSaleReasonID() {
            // Returns the id as sent. When matching it against other Integer ids, use equals,
            // because two Integer objects with the same value above 127 are not guaranteed to be
            // ==.
            return noSaleReasonID;
        }

        /**
         *
         * @param noSaleReasonID
         * The NoSaleReasonID
         */
        public void setNoSaleReasonID(Integer noSaleReasonID) {
            this.noSaleReasonID = noSaleReasonID;
        }

        /**
         *
         * @return
         * The noSaleRemarks
         */
        public Object getNoSaleRemarks() {
            return noSaleRemarks;
        }

        /**
         *
         * @param noSaleRemarks
         * The NoSaleRemarks
         */
        public void setNoSaleRemarks(Object noSaleRemarks) {
            // If this object is later serialized with Gson, the value set here is written
            // according to its runtime type: a String becomes a JSON string, and a map or list
            // becomes a JSON object or array.
            this.noSaleRemarks = noSaleRemarks;
        }

        /**
         *
         * @return
         * The pinCode
         */
        public Object getPinCode() {
            return pinCode;
        }

        /**
         *
         * @param pinCode
         * The PinCode
         */
        public void setPinCode(Object pinCode) {
            this.pinCode = pinCode;
        }

        /**
         *
         * @return
         * The respectiveMasterID
         */
        public Integer getRespectiveMasterID() {
            return respectiveMasterID;
        }

        /**
         *
         * @param respectiveMasterID
         * The RespectiveMasterID
         */
        public void setRespectiveMasterID(Integer respectiveMasterID) {
            this.respectiveMasterID = respectiveMasterID;
        }

        /**
         *
         * @return
         * The suggestedSECAmount
         */
        public Double getSuggestedSECAmount() {
            return suggestedSECAmount;
        }

        /**
         *
         * @param suggestedSECAmount
         * The SuggestedSECAmount
         */
        public void setSuggestedSECAmount(Double suggestedSECAmount) {
            this.suggestedSECAmount = suggestedSECAmount;
        }

        /**
         *
         * @return
         * The userID
         */
        public Object getUserID() {
            return userID;
        }

        /**
         *
         * @param userID
         * The UserID
         */
        public void setUserID(Object userID) {
            this.userID = userID;
        }

        /**
         *
         * @return
         * The visitFlag
         */
        public Integer getVisitFlag() {
            // Returns the flag as a number, or null if it was absent; nothing in this class limits
            // it to particular values.
            return visitFlag;
        }

        /**
         *
         * @param visitFlag
         * The VisitFlag
         */
        public void setVisitFlag(Integer visitFlag) {
            this.visitFlag = visitFlag;
        }

    }
