/*
 * Describes the transactions response as Gson maps it: an error block plus a data block with three
 * Transaction lists (holds, memos, transactions) and the next-begin and end sequence and
 * effective-date values that bound the returned page. ResponsePageInfo groups such begin and end
 * values into a date range and a sequence range.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

data class TransactionsModelNew(
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("data")
    var data: Data = Data()
) : IResponse {
    /**
     * Every field has a default, so keys absent from the JSON leave null cursors, a zero count and
     * empty lists.
     */
    data class Data(
        @SerializedName("NextBeginSequenceNumber") var nextBeginSequenceNumber: String? = null,
        @SerializedName("NextBeginEffectiveDate") var nextBeginEffectiveDate: String? = null,
        @SerializedName("EndSequenceNumber") var endSequenceNumber: String? = null,
        @SerializedName("EndEffectiveDate") var endEffectiveDate: String? = null,
        @SerializedName("CountOfItemsBeforeFiltering") var countOfItemsBeforeFiltering: Int = 0,
        @SerializedName("Holds") var holds: List<Transaction> = emptyList(),
        @SerializedName("Memos") var memos: List<Transaction> = emptyList(),
        @SerializedName("Transactions") var transactions: List<Transaction> = emptyList()
    )

    /**
     * Each range keeps begin and end as raw strings, both null unless given.
     */
    data class ResponsePageInfo(
        val dateRange: DateRange = DateRange(),
        val sequenceRange: SequenceRange = SequenceRange(),
    ) {
        data class DateRange(val begin: String? = null, val end: String? = null)
        data class SequenceRange(val begin: String? = null, val end: String? = null)
    }
}
