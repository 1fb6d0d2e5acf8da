/*
 * Models a pending payments response as nested Kotlin data classes, with @SerializedName keys
 * mapping JSON fields onto properties. Every property has a default, so an object built without
 * arguments holds empty strings, zeros, false and empty lists. The top level and its Data wrapper
 * only carry the response, while each payment Item and everything under it implements Parcelable,
 * so a single payment can be passed between Android components. Each Parcelable class writes its
 * fields in a fixed order in writeToParcel and reads them back in that same order in its Parcel
 * constructor. Child objects are nested inline by calling their writeToParcel and CREATOR
 * directly, so any change to a field list must be mirrored in both methods of that class, or every
 * later read in the parcel shifts.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Top-level response: besides the error required by IResponse, it carries a record count and the
 * Data wrapper. It is not Parcelable, so only the individual items below it travel through a
 * Parcel.
 */
data class PendingPaymentsModel(
    @SerializedName("error") override var error: Error = Error(),
    @SerializedName("recordsNum") var recordsNum: Int = 0,
    @SerializedName("data") var data: Data = Data()
) : IResponse {
    /**
     * Wrapper for the JSON "Item" array; the list defaults to empty, so code reading it always
     * gets a list, possibly of zero length.
     */
    data class Data(
        @SerializedName("Item") var item: List<Item> = listOf()
    ) {
        data class Item(
            var isChecked: Boolean = false,
            @SerializedName("ID") var ID: String = "",
            @SerializedName("PaymentIncarnationType") var paymentIncarnationType: String = "",
            @SerializedName("Document") var document: Document = Document(),
            @SerializedName("Incarnation") var incarnation: Incarnation = Incarnation(),
            @SerializedName("PaymentOrderAllowedOperations") var paymentOrderAllowedOperations: PaymentOrderAllowedOperations = PaymentOrderAllowedOperations(),
            @SerializedName("PaymentOrderSignatures") var paymentOrderSignatures: PaymentOrderSignatures = PaymentOrderSignatures()
        ) : Parcelable {

            /**
             * Reads in exactly the order writeToParcel writes: the flag int, ID,
             * paymentIncarnationType, then the four nested objects, each consumed by its own
             * CREATOR from the current parcel position. The !! on each string read throws if the
             * parcel holds a null there, so every string written here must be non-null.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                Document.CREATOR.createFromParcel(parcel),
                Incarnation.CREATOR.createFromParcel(parcel),
                PaymentOrderAllowedOperations.CREATOR.createFromParcel(parcel),
                PaymentOrderSignatures.CREATOR.createFromParcel(parcel)
            )

            /**
             * Nested objects are written with their own writeToParcel rather than writeParcelable,
             * so no class name or null marker precedes them, and the reading side must know the
             * exact type and order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // True becomes 1 and false becomes 0; the constructor turns any nonzero int back
                // into true.
                parcel.writeInt(if (isChecked) 1 else 0)
                parcel.writeString(ID)
                parcel.writeString(paymentIncarnationType)
                document.writeToParcel(parcel, flags)
                incarnation.writeToParcel(parcel, flags)
                paymentOrderAllowedOperations.writeToParcel(parcel, flags)
                paymentOrderSignatures.writeToParcel(parcel, flags)
            }

            /**
             * Returning 0 declares that no special objects such as file descriptors are carried;
             * every class in this model does the same.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Named CREATOR so the Android framework finds it as the static field it requires for
             * unparcelling Item; each nested class repeats this pattern for its own type.
             */
            companion object CREATOR : Parcelable.Creator<Item> {
                /**
                 * Delegates to the secondary constructor, which performs the actual field reads.
                 */
                override fun createFromParcel(parcel: Parcel): Item {
                    return Item(parcel)
                }

                /**
                 * Returns an array of the requested length filled with nulls, for the framework to
                 * populate.
                 */
                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Payer and payee side of the payment. The amount is kept as the raw JSON string with
             * no numeric parsing, and the currency is a nested CCY holding only a SWIFT code.
             */
            data class Document(
                @SerializedName("PayerName") var payerName: String = "",
                @SerializedName("PayerAccountIBAN") var payerAccountIBAN: String = "",
                @SerializedName("PayerAccountName") var payerAccountName: String = "",
                @SerializedName("PayeeName") var payeeName: String = "",
                @SerializedName("PayeeAccountIBAN") var payeeAccountIBAN: String = "",
                @SerializedName("Amount") var amount: String = "",
                @SerializedName("CCY") var cCY: CCY = CCY(),
                @SerializedName("Details") var details: String = "",
                @SerializedName("Details2") var details2: String = ""
            ) : Parcelable {
                /**
                 * Six strings come first, then the CCY is read inline, then the two detail
                 * strings. This mirrors writeToParcel, so inserting a field in one place without
                 * the other misaligns every remaining read.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    CCY.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(payerName)
                    parcel.writeString(payerAccountIBAN)
                    parcel.writeString(payerAccountName)
                    parcel.writeString(payeeName)
                    parcel.writeString(payeeAccountIBAN)
                    parcel.writeString(amount)
                    // Written between amount and details, which is why the constructor reads the
                    // CCY as the seventh value.
                    cCY.writeToParcel(parcel, flags)
                    parcel.writeString(details)
                    parcel.writeString(details2)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<Document> {
                    override fun createFromParcel(parcel: Parcel): Document {
                        return Document(parcel)
                    }

                    override fun newArray(size: Int): Array<Document?> {
                        return arrayOfNulls(size)
                    }
                }

                /**
                 * Currency wrapper for Document. Incarnation declares its own CCY with the same
                 * single field, but the two are distinct types and cannot be passed for each
                 * other.
                 */
                data class CCY(
                    @SerializedName("SWIFTCode") var SWIFTCode: String = ""
                ) : Parcelable {
                    /**
                     * A single string read matches the single writeString below.
                     */
                    constructor(parcel: Parcel) : this(
                        parcel.readString()!!
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(SWIFTCode)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object CREATOR : Parcelable.Creator<CCY> {
                        override fun createFromParcel(parcel: Parcel): CCY {
                            return CCY(parcel)
                        }

                        override fun newArray(size: Int): Array<CCY?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * Holds the order's account, amount, currency, payment type and creator, five date and
             * text strings including a digest, and an extended-properties object that carries no
             * data. Dates are plain strings and are not parsed here.
             */
            data class Incarnation(
                @SerializedName("ID") var ID: String = "",
                @SerializedName("PaymentIncarnationType") var paymentIncarnationType: String = "",
                @SerializedName("BankAccount") var bankAccount: BankAccount = BankAccount(),
                @SerializedName("Amount") var amount: String = "",
                @SerializedName("CCY") var cCY: CCY = CCY(),
                @SerializedName("PaymentType") var paymentType: PaymentType = PaymentType(),
                @SerializedName("Creator") var creator: PendingCreator = PendingCreator(),
                @SerializedName("CreateDate") var createDate: String = "",
                @SerializedName("ExecuteDate") var executeDate: String = "",
                @SerializedName("ExpiryDate") var expiryDate: String = "",
                @SerializedName("Channel") var channel: String = "",
                @SerializedName("Digest") var digest: String = "",
                @SerializedName("PaymentOrderExtendedProperties") var paymentOrderExtendedProperties: PaymentOrderExtendedProperties = PaymentOrderExtendedProperties()
            ) : Parcelable {
                /**
                 * Thirteen values are read in writeToParcel's order, mixing plain strings with
                 * five nested objects. For example, the third value is the BankAccount and the
                 * fifth is the CCY, matching the third and fifth writes below.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    BankAccount.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    CCY.CREATOR.createFromParcel(parcel),
                    PaymentType.CREATOR.createFromParcel(parcel),
                    PendingCreator.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    PaymentOrderExtendedProperties.CREATOR.createFromParcel(parcel)
                )

                /**
                 * Each nested writeToParcel appends its fields in place, so the total layout
                 * depends on the children's own layouts as well as on this list.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(ID)
                    parcel.writeString(paymentIncarnationType)
                    bankAccount.writeToParcel(parcel, flags)
                    parcel.writeString(amount)
                    cCY.writeToParcel(parcel, flags)
                    paymentType.writeToParcel(parcel, flags)
                    creator.writeToParcel(parcel, flags)
                    parcel.writeString(createDate)
                    parcel.writeString(executeDate)
                    parcel.writeString(expiryDate)
                    parcel.writeString(channel)
                    parcel.writeString(digest)
                    paymentOrderExtendedProperties.writeToParcel(parcel, flags)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<Incarnation> {
                    override fun createFromParcel(parcel: Parcel): Incarnation {
                        return Incarnation(parcel)
                    }

                    override fun newArray(size: Int): Array<Incarnation?> {
                        return arrayOfNulls(size)
                    }
                }

                /**
                 * Wraps only the account identifier string, parcelled as a single string.
                 */
                data class BankAccount(
                    @SerializedName("BankAccountID") var bankAccountID: String = ""
                ) : Parcelable {
                    constructor(parcel: Parcel) : this(
                        parcel.readString()!!
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(bankAccountID)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object CREATOR : Parcelable.Creator<BankAccount> {
                        override fun createFromParcel(parcel: Parcel): BankAccount {
                            return BankAccount(parcel)
                        }

                        override fun newArray(size: Int): Array<BankAccount?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * Same shape as Document.CCY but a separate nested type; the unqualified CCY used
                 * inside Incarnation refers to this one.
                 */
                data class CCY(
                    @SerializedName("SWIFTCode") var SWIFTCode: String = ""
                ) : Parcelable {
                    constructor(parcel: Parcel) : this(
                        parcel.readString()!!
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(SWIFTCode)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object CREATOR : Parcelable.Creator<CCY> {
                        override fun createFromParcel(parcel: Parcel): CCY {
                            return CCY(parcel)
                        }

                        override fun newArray(size: Int): Array<CCY?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * paymentType is a string and paymentSubType an Int, so the parcel holds one
                 * string followed by one int.
                 */
                data class PaymentType(
                    @SerializedName("PaymentType") var paymentType: String = "",
                    @SerializedName("PaymentSubType") var paymentSubType: Int = 0
                ) : Parcelable {
                    /**
                     * Reads the string before the int; reversing the two reads would misread both
                     * values.
                     */
                    constructor(parcel: Parcel) : this(
                        parcel.readString()!!,
                        parcel.readInt()
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(paymentType)
                        parcel.writeInt(paymentSubType)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object CREATOR : Parcelable.Creator<PaymentType> {
                        override fun createFromParcel(parcel: Parcel): PaymentType {
                            return PaymentType(parcel)
                        }

                        override fun newArray(size: Int): Array<PaymentType?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * Details of the order's creator. locked is stored as a 1/0 int, and the integer
                 * codes apersonState and authorizationMethod are copied as-is, without
                 * interpretation.
                 */
                data class PendingCreator(
                    @SerializedName("ApersonID") var apersonID: String = "",
                    @SerializedName("Locked") var locked: Boolean = false,
                    @SerializedName("ApersonState") var apersonState: Int = 0,
                    @SerializedName("ApersonCloseDate") var apersonCloseDate: String = "",
                    @SerializedName("OpCenter") var opCenter: String = "",
                    @SerializedName("AuthorizationMethod") var authorizationMethod: Int = 0
                ) : Parcelable {
                    /**
                     * Order: string, flag int, int, string, string, int. The flag and the state
                     * are both ints, so swapping their reads would still succeed but put the
                     * values into the wrong fields.
                     */
                    constructor(parcel: Parcel) : this(
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt()
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(apersonID)
                        parcel.writeInt(if (locked) 1 else 0)
                        parcel.writeInt(apersonState)
                        parcel.writeString(apersonCloseDate)
                        parcel.writeString(opCenter)
                        parcel.writeInt(authorizationMethod)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object CREATOR : Parcelable.Creator<PendingCreator> {
                        override fun createFromParcel(parcel: Parcel): PendingCreator {
                            return PendingCreator(parcel)
                        }

                        override fun newArray(size: Int): Array<PendingCreator?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * Declares no properties, so any JSON fields under this key have nowhere to go,
                 * and the parcel holds only a single int for it.
                 */
                class PaymentOrderExtendedProperties(
                ) : Parcelable {
                    /**
                     * The value read is discarded. Reading it still matters because it moves the
                     * parcel past the int that writeToParcel wrote, so the fields that follow line
                     * up.
                     */
                    constructor(parcel: Parcel) : this() {
                        parcel.readInt()
                    }

                    /**
                     * The constant 1 is the only content; the constructor reads it back and
                     * ignores it.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeInt(1)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object CREATOR : Parcelable.Creator<PaymentOrderExtendedProperties> {
                        override fun createFromParcel(parcel: Parcel): PaymentOrderExtendedProperties {
                            return PaymentOrderExtendedProperties(parcel)
                        }

                        override fun newArray(size: Int): Array<PaymentOrderExtendedProperties?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * Six permission and state flags, each parcelled as a 1/0 int in declaration order.
             */
            data class PaymentOrderAllowedOperations(
                @SerializedName("CanIEdit") var canIEdit: Boolean = false,
                @SerializedName("CanIDelete") var canIDelete: Boolean = false,
                @SerializedName("CanISend") var canISend: Boolean = false,
                @SerializedName("CanISign") var canISign: Boolean = false,
                @SerializedName("CanISendAfterSign") var canISendAfterSign: Boolean = false,
                @SerializedName("Expired") var expired: Boolean = false
            ) : Parcelable {
                /**
                 * Six int reads in the same order as the writes; any nonzero value counts as true.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )

                /**
                 * Order here: edit, delete, send, sign, send-after-sign, expired. Any reordering
                 * must also be applied in the constructor.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(if (canIEdit) 1 else 0)
                    parcel.writeInt(if (canIDelete) 1 else 0)
                    parcel.writeInt(if (canISend) 1 else 0)
                    parcel.writeInt(if (canISign) 1 else 0)
                    parcel.writeInt(if (canISendAfterSign) 1 else 0)
                    parcel.writeInt(if (expired) 1 else 0)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<PaymentOrderAllowedOperations> {
                    override fun createFromParcel(parcel: Parcel): PaymentOrderAllowedOperations {
                        return PaymentOrderAllowedOperations(parcel)
                    }

                    override fun newArray(size: Int): Array<PaymentOrderAllowedOperations?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * List of signatures on the order. Inside this class the name Item means the nested
             * signature Item declared below, not the payment Item that encloses it.
             */
            data class PaymentOrderSignatures(
                @SerializedName("Item") var item: List<Item> = listOf()
            ) : Parcelable {

                // Size-prefixed list of signature items
                constructor(parcel: Parcel) : this(
                    List(parcel.readInt()) { Item.CREATOR.createFromParcel(parcel) }
                )

                /**
                 * Example: with two signatures, the parcel gets the int 2 followed by each
                 * signature's fields in turn, and the constructor reads 2 and then calls
                 * createFromParcel twice. An empty list writes only 0 and reads back as an empty
                 * list.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(item.size)
                    for (i in item) {
                        i.writeToParcel(parcel, flags)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<PaymentOrderSignatures> {
                    override fun createFromParcel(parcel: Parcel): PaymentOrderSignatures {
                        return PaymentOrderSignatures(parcel)
                    }

                    override fun newArray(size: Int): Array<PaymentOrderSignatures?> {
                        return arrayOfNulls(size)
                    }
                }

                /**
                 * One signature: the signing person, a type string, the signing date string and
                 * the certificate details, parcelled in that order.
                 */
                data class Item(
                    @SerializedName("APerson") var aPerson: APerson = APerson(),
                    @SerializedName("Type") var type: String = "",
                    @SerializedName("DateSigned") var dateSigned: String = "",
                    @SerializedName("SignatureInfo") var signatureInfo: SignatureInfo = SignatureInfo()
                ) : Parcelable {
                    /**
                     * APerson is read first and SignatureInfo last, matching writeToParcel; both
                     * are consumed inline from the same parcel position.
                     */
                    constructor(parcel: Parcel) : this(
                        APerson.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        SignatureInfo.CREATOR.createFromParcel(parcel)
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        aPerson.writeToParcel(parcel, flags)
                        parcel.writeString(type)
                        parcel.writeString(dateSigned)
                        signatureInfo.writeToParcel(parcel, flags)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object CREATOR : Parcelable.Creator<Item> {
                        override fun createFromParcel(parcel: Parcel): Item {
                            return Item(parcel)
                        }

                        override fun newArray(size: Int): Array<Item?> {
                            return arrayOfNulls(size)
                        }
                    }

                    /**
                     * Full record of the signing person. opCenter is the only nullable property in
                     * this model, and its default is still an empty string.
                     */
                    data class APerson(
                        @SerializedName("ApersonID") var apersonID: String = "",
                        @SerializedName("Name") var name: String = "",
                        @SerializedName("Phone") var phone: String = "",
                        @SerializedName("FAX") var fAX: String = "",
                        @SerializedName("MOBILE") var mOBILE: String = "",
                        @SerializedName("Email") var email: String = "",
                        @SerializedName("Address") var address: String = "",
                        @SerializedName("Locked") var locked: Boolean = false,
                        @SerializedName("ApersonState") var apersonState: Int = 0,
                        @SerializedName("ApersonCloseDate") var apersonCloseDate: String = "",
                        @SerializedName("OpCenter") var opCenter: String? = "",
                        @SerializedName("EGN") var eGN: String = "",
                        @SerializedName("AuthorizationMethod") var authorizationMethod: Int = 0
                    ) : Parcelable {
                        /**
                         * Every string except opCenter is read with !!, so a null in any of them
                         * throws; opCenter, the eleventh value, uses a plain readString, so a null
                         * written from it comes back as null.
                         */
                        constructor(parcel: Parcel) : this(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt() != 0,
                            parcel.readInt(),
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readString()!!,
                            parcel.readInt()
                        )

                        /**
                         * Thirteen writes: seven strings, the locked flag as 1/0, the state int,
                         * three strings including the nullable opCenter, and finally the
                         * authorization method int.
                         */
                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.writeString(apersonID)
                            parcel.writeString(name)
                            parcel.writeString(phone)
                            parcel.writeString(fAX)
                            parcel.writeString(mOBILE)
                            parcel.writeString(email)
                            parcel.writeString(address)
                            parcel.writeInt(if (locked) 1 else 0)
                            parcel.writeInt(apersonState)
                            parcel.writeString(apersonCloseDate)
                            parcel.writeString(opCenter)
                            parcel.writeString(eGN)
                            parcel.writeInt(authorizationMethod)
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        companion object CREATOR : Parcelable.Creator<APerson> {
                            override fun createFromParcel(parcel: Parcel): APerson {
                                return APerson(parcel)
                            }

                            override fun newArray(size: Int): Array<APerson?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }

                    /**
                     * Certificate metadata for one signature, held entirely as strings.
                     */
                    data class SignatureInfo(
                        @SerializedName("DateTime") var dateTime: String = "",
                        @SerializedName("CertificateSerialNumber") var certificateSerialNumber: String = "",
                        @SerializedName("TokenSerialNumber") var tokenSerialNumber: String = ""
                    ) : Parcelable {
                        /**
                         * Three string reads match the three writes below; a null in any of them
                         * throws on !!.
                         */
                        constructor(parcel: Parcel) : this(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!
                        )

                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            parcel.writeString(dateTime)
                            parcel.writeString(certificateSerialNumber)
                            parcel.writeString(tokenSerialNumber)
                        }

                        override fun describeContents(): Int {
                            return 0
                        }

                        companion object CREATOR : Parcelable.Creator<SignatureInfo> {
                            override fun createFromParcel(parcel: Parcel): SignatureInfo {
                                return SignatureInfo(parcel)
                            }

                            override fun newArray(size: Int): Array<SignatureInfo?> {
                                return arrayOfNulls(size)
                            }
                        }
                    }
                }
            }
        }
    }
}
