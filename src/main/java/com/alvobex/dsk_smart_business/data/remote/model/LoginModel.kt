/*
 * Holds a login response parsed by Gson. Each annotated property is filled from the JSON key named
 * in its SerializedName, and each unannotated one from a key spelled exactly like the property.
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor, and any
 * key absent from the JSON keeps its default value. The two nested classes describe the elements
 * of the two lists, and the class exposes its error through the error property required by
 * IResponse.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys case-sensitively, so TokenAvailableFlag and tokenAvailableFlag are separate
 * properties read from different keys, and so are PopUpWindowFlag and popUpWindowFlag. JvmField
 * members appear to Java callers as plain public fields with no getters or setters.
 */
data class LoginModel(
    @SerializedName("installationID")
    var installationID: String = "",
    @SerializedName("activationID")
    var activationID: String = "",
    @SerializedName("mobileNumberMasked")
    var mobileNumberMasked: String = "",
    @SerializedName("testEnvironmentOnly")
    var testEnvironmentOnly: String = "",
    @SerializedName("data")
    var data: Data = Data(),
    @SerializedName("error")
    override var error: Error = Error(),
    @SerializedName("sessionID")
    var sessionID: String = "",
    @SerializedName("clientNumber")
    var clientNumber: String = "",
    @SerializedName("customerName")
    var customerName: String = "",
    @SerializedName("customerDateOfBirth")
    var customerDateOfBirth: String = "",
    @SerializedName("customerGreetingName")
    var customerGreetingName: String = "",
    @SerializedName("TokenSerialNumber")
    var tokenSerialNumber: String = "",
    @JvmField
    @SerializedName("TokenAvailableFlag")
    var TokenAvailableFlag: String = "",
    @SerializedName("TokenStatusDescription")
    var tokenStatusDescription: String = "",
    @JvmField
    @SerializedName("PopUpWindowFlag")
    var PopUpWindowFlag: String = "",
    @SerializedName("RepresentedCompanyClientNumber")
    var representedCompanyClientNumber: String = "",
    @JvmField
    @SerializedName("RepresentedCompanyName")
    var representedCompanyName: String = "",
    @SerializedName("homeScreenAccounts")
    var homeScreenAccounts: List<HomeScreenAccount> = ArrayList(),
    @SerializedName("homeScreenAccountsIndexMin")
    var homeScreenAccountsIndexMin: Int = 0,
    @SerializedName("homeScreenAccountsIndexMax")
    var homeScreenAccountsIndexMax: Int = 0,
    @SerializedName("lastLoginIPv4")
    var lastLoginIPv4: String = "",
    @SerializedName("lastLoginDatetime")
    var lastLoginDatetime: String = "",
    @SerializedName("listBSSON")
    var listBSSON: List<ListBSSON> = ArrayList(),

    @JvmField
    var iAmDemoUser: Boolean = false,
    @JvmField
    var isBSSON: Boolean = false,

    var softwareTokenAvailable: String = "",
    var signatureMethod: String = "",
    var popUpWindowFlag: String = "",
    var tokenAvailableFlag: String = "",
    var certificateAvailableFlag: String = "",
    var certificateStatusDescription: String = "",

    @SerializedName("isEuroAdopted")
    var isEuroAdopted: String = "Adopted"

) : IResponse {
    // One entry of homeScreenAccounts, read from the keys index, application and accountNumber; a
    // missing key leaves 0 or an empty string.
    data class HomeScreenAccount(
        @JvmField
        @SerializedName("index")
        var index: Int = 0,
        @JvmField
        @SerializedName("application")
        var application: String = "",
        @JvmField
        @SerializedName("accountNumber")
        var accountNumber: String = ""
    )

    // One entry of listBSSON, holding a represented company's client number and name under the
    // same capitalised keys that the outer class uses for its own represented-company fields.
    data class ListBSSON(
        @JvmField
        @SerializedName("RepresentedCompanyClientNumber")
        var representedCompanyClientNumber: String = "",
        @JvmField
        @SerializedName("RepresentedCompanyName")
        var representedCompanyName: String = ""
    )

}
