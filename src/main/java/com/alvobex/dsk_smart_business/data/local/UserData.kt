/*
 * Keeps the logged-in user's data in one process-wide object. set stores a LoginModel and copies
 * some of its flags into fields, and the getters read through to that stored model. addTokenInfo
 * and the home screen account methods change the stored model in place, so their changes last
 * until the next set or reset. reset restores defaults and empties the asset and deposit lists.
 * updateAssets rebuilds those lists and updateAccount patches one entry. Before set is called,
 * every read returns what a fresh LoginModel holds.
 */
package com.alvobex.dsk_smart_business.data.local

import com.google.gson.Gson
import com.alvobex.dsk_smart_business.data.local.assets.AssetFilterData
import com.alvobex.dsk_smart_business.data.local.assets.AssetWrapper
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.GetTokenInfoModel
import com.alvobex.dsk_smart_business.data.remote.model.LoginModel
import kotlin.jvm.JvmStatic
import org.json.JSONArray

object UserData {
    /**
     * Starts as a fresh LoginModel, so getters read defaults before set. set replaces it, and
     * reset builds a new one.
     */
    private var mLoginData = LoginModel()
    @JvmField
    var isBSSON = false
    @JvmField
    var isDemo = false
    /**
     * set does not touch this flag, so it stays true across a new login until reset clears it.
     */
    var isDemoAlertShown = false
    @JvmField
    var shouldReinstall = false
    /**
     * set clears this, so a message left from a previous session is dropped on the next login.
     */
    @JvmField
    var sessionExpiredMessage = ""
    private var _listAssets: ArrayList<AssetWrapper> = ArrayList()
    private var _listDeposits: ArrayList<AssetWrapper> = ArrayList()
    /**
     * Starts as "Adopted". reset does not restore it, so after reset it keeps the last login's
     * value until the next set.
     */
    @JvmStatic
    var euroAdopted: String = "Adopted"

    @JvmStatic
    fun set(loginData: LoginModel) {
        mLoginData = loginData
        isBSSON = mLoginData.isBSSON
        isDemo = loginData.iAmDemoUser
        sessionExpiredMessage = ""
        euroAdopted = loginData.isEuroAdopted
    }

    @JvmStatic
    fun reset() {
        mLoginData = LoginModel()
        isBSSON = false
        isDemo = false
        isDemoAlertShown = false
        shouldReinstall = false
        sessionExpiredMessage = ""
        _listAssets.clear()
        _listDeposits.clear()
    }

    @JvmStatic
    val sessionId: String
        get() = mLoginData.sessionID

    /**
     * Copies token, certificate and signature fields from the response into the stored model. Both
     * casings of the token and pop-up flags are written, and getTokenAvailableFlag and
     * getPopUpWindowFlag read the upper-case ones. A later set discards all of these, because it
     * swaps in a new model.
     */
    @JvmStatic
    fun addTokenInfo(responseModel: GetTokenInfoModel) {
        mLoginData.tokenSerialNumber = responseModel.data.tokenSerialNumber
        mLoginData.TokenAvailableFlag = responseModel.data.TokenAvailableFlag
        mLoginData.tokenStatusDescription = responseModel.data.TokenStatusDescription
        mLoginData.PopUpWindowFlag = responseModel.data.PopUpWindowFlag
        mLoginData.softwareTokenAvailable = responseModel.data.softwareTokenAvailable
        mLoginData.signatureMethod = responseModel.data.signatureMethod
        mLoginData.popUpWindowFlag = responseModel.data.popUpWindowFlag
        mLoginData.tokenAvailableFlag = responseModel.data.tokenAvailableFlag
        mLoginData.certificateAvailableFlag = responseModel.data.certificateAvailableFlag
        mLoginData.certificateStatusDescription = responseModel.data.certificateStatusDescription
    }

    @JvmStatic
    val listBSSON: List<LoginModel.ListBSSON>
        get() = mLoginData.listBSSON

    @JvmStatic
    val representedCompanyName: String
        get() = mLoginData.representedCompanyName

    @JvmStatic
    val representedCompanyClientNumber: String
        get() = mLoginData.representedCompanyClientNumber

    @JvmStatic
    val homeScreenAccounts: List<LoginModel.HomeScreenAccount>
        get() = mLoginData.homeScreenAccounts

    /**
     * Replaces the whole home screen list with one parsed from the array in index order. Each
     * element goes through its JSON text into a newly built Gson. An empty array leaves the list
     * empty.
     */
    @JvmStatic
    fun updateHomeScreenAccounts(jsonArrayForUpdate: JSONArray) {
        val homeScreenAccounts: MutableList<LoginModel.HomeScreenAccount> =
            mutableListOf<LoginModel.HomeScreenAccount>()
        for (i in 0 until jsonArrayForUpdate.length()) {
            val homeScreenAccount =
                Gson().fromJson(jsonArrayForUpdate.optJSONObject(i).toString(), LoginModel.HomeScreenAccount::class.java)
            homeScreenAccounts.add(homeScreenAccount)
        }

        mLoginData.homeScreenAccounts = homeScreenAccounts.toList()
    }

    @JvmStatic
    fun getCustomerGreetingsName(): String {
        return mLoginData.customerGreetingName
    }

    @JvmStatic
    fun getLastLoginDatetime(): String {
        return mLoginData.lastLoginDatetime
    }

    @JvmStatic
    fun getHomeScreenAccountsIndexMin(): Int {
        return mLoginData.homeScreenAccountsIndexMin
    }

    @JvmStatic
    fun getHomeScreenAccountsIndexMax(): Int {
        return mLoginData.homeScreenAccountsIndexMax
    }

    /**
     * Removes every entry with that account number, not just the first, then stores a fresh list.
     * If nothing matches, the contents stay the same.
     */
    fun removeHomeScreenAccount(accountNumber: String) {
        val accounts = mLoginData.homeScreenAccounts.toMutableList()
        accounts.removeIf { homeScreenAccount ->  accountNumber == homeScreenAccount.accountNumber}
        mLoginData.homeScreenAccounts = accounts.toList()
    }

    @JvmStatic
    fun getSignatureMethod(): String {
        return mLoginData.signatureMethod
    }

    @JvmStatic
    fun getCertificateAvailableFlag(): String {
        return mLoginData.certificateAvailableFlag
    }

    @JvmStatic
    fun getCertificateStatusDescription(): String {
        return mLoginData.certificateStatusDescription
    }

    @JvmStatic
    fun getTokenStatusDescription(): String {
        return mLoginData.tokenStatusDescription
    }

    @JvmStatic
    fun getSoftwareTokenAvailable(): String {
        return mLoginData.softwareTokenAvailable
    }

    @JvmStatic
    fun getTokenAvailableFlag(): String {
        return mLoginData.TokenAvailableFlag
    }

    fun getTokenSerialNumber(): String {
        return mLoginData.tokenSerialNumber
    }

    fun getCustomerName(): String {
        return mLoginData.customerName
    }

    fun getPopUpWindowFlag(): String {
        return mLoginData.PopUpWindowFlag
    }

    fun print(): String {
        return mLoginData.toString()
    }

    @JvmStatic
    fun setShouldReinstall(b: Boolean) {
        shouldReinstall = b
    }

    @JvmStatic
    fun setSessionExpiredMessage(message: String) {
        sessionExpiredMessage = message
    }

    /**
     * Returns the backing list itself rather than a copy, so changes made by callers alter the
     * stored assets.
     */
    val listAssets: ArrayList<AssetWrapper>
        get() = _listAssets

    val listDeposits: ArrayList<AssetWrapper>
        get() = _listDeposits

    fun updateAssets(
        isDeposit: Boolean,
        newListAssets: List<GetBankAccountsWithDetailsModel.Account>
    ) {
        // The result follows the order of newListAssets. An account matched by number and
        // application keeps its filter data with its search text cleared. A new account gets default
        // filter data. Accounts absent from the input are dropped.
        val currentListAssets = if (isDeposit) _listDeposits else _listAssets
        // The new list is built apart and swapped in at the end, because the lookups below must
        // search the old entries in currentListAssets.
        val toInsert = arrayListOf<AssetWrapper>()
        newListAssets.forEach { assetAccount ->
            val exitingElement = currentListAssets.firstOrNull {
                it.account.accCommonInfo.accountNumber == assetAccount.accCommonInfo.accountNumber
                        && it.account.accCommonInfo.application == assetAccount.accCommonInfo.application
            }
            if (exitingElement != null) {
                toInsert.add(
                    AssetWrapper(
                        assetAccount, exitingElement.assetFilterData.copy(searchText = "")
                    )
                )
            } else {
                toInsert.add(
                    AssetWrapper(
                        assetAccount, AssetFilterData()
                    )
                )
            }
        }
        // Clearing and refilling keeps the same list object, so lists obtained earlier from
        // listAssets or listDeposits show the new contents.
        currentListAssets.clear()
        currentListAssets.addAll(toInsert)
    }

    fun updateAccount(
        isDeposit: Boolean,
        newAssetWrapper: AssetWrapper
    ) {
        val currentListAssets = if (isDeposit) _listDeposits else _listAssets
        // This matches on account number only, unlike updateAssets, which also compares
        // application. So the first entry with that number is replaced, whatever its application.
        val indexToUpdate = currentListAssets.indexOfFirst {
            it.account.accCommonInfo.accountNumber == newAssetWrapper.account.accCommonInfo.accountNumber
        }
        // An account number not in the list is ignored rather than appended.
        if (indexToUpdate != -1) {
            currentListAssets[indexToUpdate] = newAssetWrapper
        }
    }
}
