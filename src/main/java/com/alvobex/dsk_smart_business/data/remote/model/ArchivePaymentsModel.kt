/*
 * Describes the archived payments response that Gson reads from JSON, with each @SerializedName
 * key mapped onto a Kotlin property. The root holds the error and a record count, and wraps the
 * list of payment items in Data. Each item nests the document, incarnation, sending and state
 * blocks. Every constructor parameter has a default, so each class has a no-argument constructor,
 * and a key absent from the JSON leaves its default: an empty string, zero, false, an empty list
 * or a fresh nested object. The classes only hold data and do no parsing of their own.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Overrides error from IResponse so callers can check it the same way as other responses.
 * recordsNum is read as sent and is not derived from the size of the item list.
 */
data class ArchivePaymentsModel(
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("recordsNum")
    var recordsNum: Int = 0,
    @SerializedName("data")
    var data: Data = Data(),
) : IResponse {
    /**
     * Wraps the item array under the "Item" key. If the key is missing, item stays an empty list
     * rather than null.
     */
    data class Data(
        @SerializedName("Item")
        var item: List<Item> = listOf()
    ) {
        /**
         * One archived payment. PaymentIncarnationType and ID appear both here and inside
         * Incarnation, and the two copies are read separately from their own JSON keys.
         */
        data class Item(
            @SerializedName("ID")
            var ID: String = "",
            @SerializedName("PaymentIncarnationType")
            var paymentIncarnationType: String = "",
            @SerializedName("Document")
            var document: Document = Document(),
            @SerializedName("Incarnation")
            var incarnation: Incarnation = Incarnation(),
            @SerializedName("PaymentOrderSend")
            var paymentOrderSend: PaymentOrderSend = PaymentOrderSend(),
            @SerializedName("PaymentState")
            var paymentState: PaymentState = PaymentState(),
        ) {
            /**
             * Amount stays a String, so any numeric parsing or formatting happens wherever it is
             * used.
             */
            data class Document(
                @SerializedName("PayerName")
                var payerName: String = "",
                @SerializedName("PayerAccountIBAN")
                var payerAccountIBAN: String = "",
                @SerializedName("PayerAccountName")
                var payerAccountName: String = "",
                @SerializedName("PayeeName")
                var payeeName: String = "",
                @SerializedName("PayeeAccountIBAN")
                var payeeAccountIBAN: String = "",
                @SerializedName("Amount")
                var amount: String = "",
                @SerializedName("CCY")
                var cCY: CCY = CCY(),
                @SerializedName("Details")
                var details: String = "",
                @SerializedName("Details2")
                var details2: String = "",
            ) {
                /**
                 * Has the same shape as Incarnation.CCY but is a separate nested type, so a value
                 * of one cannot be assigned to the other.
                 */
                data class CCY(
                    @SerializedName("SWIFTCode")
                    var SWIFTCode: String = ""
                )
            }

            /**
             * Dates such as CreateDate, ExecuteDate and ExpiryDate are kept as raw strings, with
             * no format enforced here.
             */
            data class Incarnation(
                @SerializedName("ID")
                var ID: String = "",
                @SerializedName("PaymentIncarnationType")
                var paymentIncarnationType: String = "",
                @SerializedName("BankAccount")
                var bankAccount: BankAccount = BankAccount(),
                @SerializedName("Amount")
                var amount: String = "",
                @SerializedName("CCY")
                var cCY: CCY = CCY(),
                @SerializedName("PaymentType")
                var paymentType: PaymentType = PaymentType(),
                @SerializedName("Creator")
                var creator: Creator = Creator(),
                @SerializedName("CreateDate")
                var createDate: String = "",
                @SerializedName("ExecuteDate")
                var executeDate: String = "",
                @SerializedName("ExpiryDate")
                var expiryDate: String = "",
                @SerializedName("Channel")
                var channel: String = "",
                @SerializedName("Digest")
                var digest: String = "",
                @SerializedName("PaymentOrderExtendedProperties")
                var paymentOrderExtendedProperties: PaymentOrderExtendedProperties? = PaymentOrderExtendedProperties(),
            ) {
                /**
                 * Holds only the account ID string from the "BankAccount" object.
                 */
                data class BankAccount(
                    @SerializedName("BankAccountID")
                    var bankAccountID: String = ""
                )

                data class CCY(
                    @SerializedName("SWIFTCode")
                    var SWIFTCode: String = ""
                )

                /**
                 * OpCenter is typed Any?, so Gson fills it with its generic JSON representation:
                 * maps, lists, strings, numbers or booleans.
                 */
                data class Creator(
                    @SerializedName("ApersonID")
                    var apersonID: String = "",
                    @SerializedName("Locked")
                    var locked: Boolean = false,
                    @SerializedName("ApersonState")
                    var apersonState: Int = 0,
                    @SerializedName("ApersonCloseDate")
                    var apersonCloseDate: String = "",
                    @SerializedName("OpCenter")
                    var opCenter: Any? = Any(),
                    @SerializedName("AuthorizationMethod")
                    var authorizationMethod: Int = 0,
                )

                /**
                 * Has no properties, so any fields inside "PaymentOrderExtendedProperties" are
                 * dropped during reading. The nullable property that holds it can become null when
                 * the JSON has an explicit null.
                 */
                class PaymentOrderExtendedProperties

                data class PaymentType(
                    @SerializedName("PaymentType")
                    var paymentType: String = "",
                    @SerializedName("PaymentSubType")
                    var paymentSubType: Int = 0,
                )
            }

            /**
             * ID and AutoIncrement are Ints, while RefID and every date stay strings.
             */
            data class PaymentOrderSend(
                @SerializedName("ID")
                var ID: Int = 0,
                @SerializedName("SendDate")
                var sendDate: String = "",
                @SerializedName("AccDateOfTheFirstAttemptToSend")
                var accDateOfTheFirstAttemptToSend: String = "",
                @SerializedName("ProcessTimeStamp")
                var processTimeStamp: String = "",
                @SerializedName("PaymentDate")
                var paymentDate: String = "",
                @SerializedName("ValDate")
                var valDate: String = "",
                @SerializedName("RefID")
                var refID: String = "",
                @SerializedName("AutoIncrement")
                var autoIncrement: Int = 0,
                @SerializedName("Channel")
                var channel: String = "",
            )

            /**
             * statusID is the raw status code, and the two nested lists carry its texts tagged by
             * Lang.
             */
            data class PaymentState(
                @SerializedName("StatusID")
                var statusID: String = "",
                @SerializedName("StatusName")
                var statusName: StatusName = StatusName(),
                @SerializedName("UIStatusDescription")
                var uIStatusDescription: UIStatusDescription = UIStatusDescription(),
            ) {
                /**
                 * Holds one Lang/Value pair per entry. Picking a text for one language means
                 * searching the list by lang, and an empty list yields nothing to show.
                 */
                data class StatusName(
                    @SerializedName("Value")
                    var value: List<Value> = listOf()
                ) {
                    data class Value(
                        @SerializedName("Lang")
                        var lang: String = "",
                        @SerializedName("Value")
                        var value: String = ""
                    )
                }

                /**
                 * Same structure as StatusName but a distinct type, read from the
                 * "UIStatusDescription" key.
                 */
                data class UIStatusDescription(
                    @SerializedName("Value")
                    var value: List<Value> = listOf()
                ) {
                    /**
                     * Pairs a Lang tag with its text. Both default to empty strings when either
                     * key is absent.
                     */
                    data class Value(
                        @SerializedName("Lang")
                        var lang: String = "",
                        @SerializedName("Value")
                        var value: String = ""
                    )
                }
            }
        }
    }
}
