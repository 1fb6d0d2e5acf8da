/*
 * Describes a Gson-read response that implements IResponse through its error field, with the
 * country list under the "data" key and an optional record count.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName
import com.alvobex.dsk_smart_business.data.local.CountryListBackground

data class CountriesForSWIFTModel(
    @SerializedName("error")
    override var error: Error,

    @SerializedName("data")
    val listCountries: List<Country> = listOf(),

    @SerializedName("recordsNum")
    val recordsNum: Int? = 0,

    ) : IResponse {
    /**
     * Each country keeps its a2, bg, cc and en keys as given; background starts as LETTER and
     * letter as null, and neither has a SerializedName key.
     */
    data class Country(
        @SerializedName("a2")
        val a2: String? = "",

        @SerializedName("bg")
        val bg: String = "",

        @SerializedName("cc")
        val cc: String = "",

        @SerializedName("en")
        val en: String = "",

        var background: CountryListBackground = CountryListBackground.LETTER,
        val letter: String? = null
    )
}
