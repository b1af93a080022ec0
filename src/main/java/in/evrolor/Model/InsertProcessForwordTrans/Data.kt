/*
 * Holds one transaction record whose fields map one-to-one to JSON keys through Gson's
 * SerializedName, and can be carried between Android components as a Parcelable. Writing goes
 * through writeToParcel, which emits every field in a fixed sequence. Reading goes through
 * CREATOR, which calls the Parcel constructor to consume values in that same sequence. That shared
 * ordering is the only link between the two directions, so the constructor and writeToParcel must
 * always change together. Boxed numbers, the Boolean and two balance strings travel through
 * writeValue/readValue, which keeps nulls intact.
 */
package `in`.evrolor.model.InsertProcessForwordTrans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so Kotlin also generates a no-argument
 * constructor, and Gson leaves keys absent from the JSON as null. Properties are var, so callers
 * can fill an instance field by field after creating it. The SerializedName strings, not the
 * Kotlin property names, decide the JSON keys, so renaming a property does not change the wire
 * format.
 */
data class Data(
    @SerializedName("CompanyID") var CompanyID: Int? = null,
    @SerializedName("Process") var Process: String? = null,
    @SerializedName("EntityTypeFrom") var EntityTypeFrom: String? = null,
    @SerializedName("EntityIDFrom") var EntityIDFrom: Int? = null,
    @SerializedName("EntityPassword") var EntityPassword: String? = null,

    @SerializedName("EntityTypeTo") var EntityTypeTo: String? = null,
    @SerializedName("EntityIDTo") var EntityIDTo: String? = null,
    @SerializedName("Amount") var Amount: Int? = null,
    @SerializedName("WalletID") var WalletID: Int? = null,

    @SerializedName("UtilizationType") var UtilizationType: Int? = null,
    @SerializedName("ItemType") var ItemType: Int? = null,
    @SerializedName("ItemNo") var ItemNo: String? = null,
    @SerializedName("CalculateCommission") var CalculateCommission: Boolean? = null,

    @SerializedName("Remarks") var Remarks: String? = null,
    @SerializedName("IPAddress") var IPAddress: String? = null,
    @SerializedName("UserAgent") var UserAgent: String? = null,
    @SerializedName("WebRequestFormNo") var WebRequestFormNo: String? = null,

    @SerializedName("EntityFromCurrentBalance") var EntityFromCurrentBalance: String? = null,
    @SerializedName("EntityToCurrentBalance") var EntityToCurrentBalance: String? = null,
    @SerializedName("EntityFromMobileNo") var EntityFromMobileNo: String? = null,
    @SerializedName("EntityToMobileNo") var EntityToMobileNo: String? = null,

    @SerializedName("EntityFromEmail") var EntityFromEmail: String? = null,
    @SerializedName("EntityToEmail") var EntityToEmail: String? = null,
    @SerializedName("EntityFromName") var EntityFromName: String? = null,
    @SerializedName("EntityToName") var EntityToName: String? = null,

    @SerializedName("VoucherID") var VoucherID: Int? = null,
    @SerializedName("VoucherFormNo") var VoucherFormNo: String? = null,
    @SerializedName("SourceRefNo") var SourceRefNo: String? = null,
    @SerializedName("MobileNoTransactionFrom") var MobileNoTransactionFrom: String? = null,

    @SerializedName("EmailFrom") var EmailFrom: String? = null,
    @SerializedName("RespectiveMasterIDFrom") var RespectiveMasterIDFrom: Int? = null,
    @SerializedName("EntityNameFrom") var EntityNameFrom: String? = null,
    @SerializedName("RespectiveMasterIDTo") var RespectiveMasterIDTo: Int? = null,

    @SerializedName("EntityNameTo") var EntityNameTo: String? = null,
    @SerializedName("TemplateSuccessMsgEntityFrom") var TemplateSuccessMsgEntityFrom: String? = null,
    @SerializedName("TemplateSuccessMsgEntityTo") var TemplateSuccessMsgEntityTo: String? = null,
    @SerializedName("SuccessEmailSubjectEntityFrom") var SuccessEmailSubjectEntityFrom: String? = null,

    @SerializedName("SuccessEmailSubjectEntityTo") var SuccessEmailSubjectEntityTo: String? = null,
    @SerializedName("TemplateSuccessEmailBodyEntityFrom") var TemplateSuccessEmailBodyEntityFrom: String? = null,
    @SerializedName("TemplateSuccessEmailBodyEntityTo") var TemplateSuccessEmailBodyEntityTo: String? = null,
    @SerializedName("HelpMessage") var HelpMessage: String? = null,

    @SerializedName("PromoMessage") var PromoMessage: String? = null,
    @SerializedName("AffectedWalletID") var AffectedWalletID: Int? = null,
    @SerializedName("AffectedWalletName") var AffectedWalletName: String? = null,
    @SerializedName("DealerGLCode") var DealerGLCode: Int? = null,

    @SerializedName("ISDSAVoucher") var ISDSAVoucher: String? = null,
    @SerializedName("MsgEntityFromSMSType") var MsgEntityFromSMSType: String? = null,
    @SerializedName("MsgEntityToSMSType") var MsgEntityToSMSType: String? = null,
    @SerializedName("AlternateMsgEntityFromSMSType") var AlternateMsgEntityFromSMSType: String? = null,
    @SerializedName("AlternateMsgEntityToSMSType") var AlternateMsgEntityToSMSType: String? = null
) : Parcelable {
    // Positional arguments here must match the primary constructor's parameter order and the write
    // order in writeToParcel exactly. A missing, extra or swapped read shifts every later field
    // and can raise an error or cast a value to the wrong type. Int and Boolean fields use
    // readValue plus a safe cast, so a null written by writeValue comes back as null, not 0 or
    // false. For example, Amount 500 is written with an integer tag and read back as 500, while a
    // null Amount is read back as null. A value of an unexpected type becomes null through as?.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(String::class.java.classLoader) as? String,
        parcel.readValue(String::class.java.classLoader) as? String,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // Each write here pairs with the read at the same position in the Parcel constructor. To add a
    // field, append one write here and one read at the matching position there. writeValue stores
    // a type tag before the value, so it can encode null for the boxed Int? and Boolean?
    // properties. writeString encodes null strings on its own.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(CompanyID)
        parcel.writeString(Process)
        parcel.writeString(EntityTypeFrom)
        parcel.writeValue(EntityIDFrom)
        parcel.writeString(EntityPassword)
        parcel.writeString(EntityTypeTo)
        parcel.writeString(EntityIDTo)
        parcel.writeValue(Amount)
        parcel.writeValue(WalletID)
        parcel.writeValue(UtilizationType)
        parcel.writeValue(ItemType)
        parcel.writeString(ItemNo)
        // Written as a tagged value and read back with readValue as? Boolean, so null, true and
        // false each survive the round trip.
        parcel.writeValue(CalculateCommission)
        parcel.writeString(Remarks)
        parcel.writeString(IPAddress)
        parcel.writeString(UserAgent)
        parcel.writeString(WebRequestFormNo)
        // These two balance strings go through writeValue, unlike the other strings, so their
        // reads in the constructor must stay readValue. A plain readString at those positions
        // would not read the same bytes back.
        parcel.writeValue(EntityFromCurrentBalance)
        parcel.writeValue(EntityToCurrentBalance)
        parcel.writeString(EntityFromMobileNo)
        parcel.writeString(EntityToMobileNo)
        parcel.writeString(EntityFromEmail)
        parcel.writeString(EntityToEmail)
        parcel.writeString(EntityFromName)
        parcel.writeString(EntityToName)
        parcel.writeValue(VoucherID)
        parcel.writeString(VoucherFormNo)
        parcel.writeString(SourceRefNo)
        parcel.writeString(MobileNoTransactionFrom)
        parcel.writeString(EmailFrom)
        parcel.writeValue(RespectiveMasterIDFrom)
        parcel.writeString(EntityNameFrom)
        parcel.writeValue(RespectiveMasterIDTo)
        parcel.writeString(EntityNameTo)
        parcel.writeString(TemplateSuccessMsgEntityFrom)
        parcel.writeString(TemplateSuccessMsgEntityTo)
        parcel.writeString(SuccessEmailSubjectEntityFrom)
        parcel.writeString(SuccessEmailSubjectEntityTo)
        parcel.writeString(TemplateSuccessEmailBodyEntityFrom)
        parcel.writeString(TemplateSuccessEmailBodyEntityTo)
        parcel.writeString(HelpMessage)
        parcel.writeString(PromoMessage)
        parcel.writeValue(AffectedWalletID)
        parcel.writeString(AffectedWalletName)
        parcel.writeValue(DealerGLCode)
        parcel.writeString(ISDSAVoucher)
        parcel.writeString(MsgEntityFromSMSType)
        parcel.writeString(MsgEntityToSMSType)
        parcel.writeString(AlternateMsgEntityFromSMSType)
        parcel.writeString(AlternateMsgEntityToSMSType)
    }

    // Returning 0 declares that the flattened contents carry no file descriptors or other special
    // objects.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds a static field named CREATOR on a Parcelable class. Naming the companion
    // object CREATOR makes Kotlin emit that field.
    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            // Delegates to the Parcel constructor, which consumes the parcel from its current read
            // position in write order.
            return Data(parcel)
        }

        /**
         * Only allocates an empty array of the requested size, with every slot null. The caller
         * fills the slots, and a size of 0 yields an empty array.
         */
        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }

}
