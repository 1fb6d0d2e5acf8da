/*
 * Holds the shared objects that screens read: nullable slots for preferences, the network monitor,
 * analytics and per-screen API clients, which callers fill and clear themselves, plus pieces it
 * builds on its own. When the container is constructed it takes the Retrofit from RetrofitInstance
 * and creates one MyAssetsApi service. The lazy MyAssetsClient and both extract use cases share
 * that service. The provide methods build a new use case on every call. Nothing here checks that a
 * slot has been set, so every reader of a slot must handle null.
 */
package com.alvobex.dsk_smart_business.di

import com.alvobex.dsk_smart_business.data.local.prefs.IPrefsBiometric
import com.alvobex.dsk_smart_business.data.local.prefs.IPrefsDefault
import com.alvobex.dsk_smart_business.data.local.prefs.IPrefsQuickLinks
import com.alvobex.dsk_smart_business.data.remote.RetrofitInstance
import com.alvobex.dsk_smart_business.data.remote.client.AuthorizationClient
import com.alvobex.dsk_smart_business.data.remote.client.BiometricRegisterClient
import com.alvobex.dsk_smart_business.data.remote.client.BulkRequestAuthClient
import com.alvobex.dsk_smart_business.data.remote.client.CardCourierCodeClient
import com.alvobex.dsk_smart_business.data.remote.client.CardDetailsClient
import com.alvobex.dsk_smart_business.data.remote.client.CardLimitsClient
import com.alvobex.dsk_smart_business.data.remote.client.CardsListClient
import com.alvobex.dsk_smart_business.data.remote.client.MyAccountsClient
import com.alvobex.dsk_smart_business.data.remote.client.MyAssetsApi
import com.alvobex.dsk_smart_business.data.remote.client.MyAssetsClient
import com.alvobex.dsk_smart_business.data.remote.client.PendingArchiveClient
import com.alvobex.dsk_smart_business.data.remote.client.PinRegisterClient
import com.alvobex.dsk_smart_business.data.remote.client.SignSmsClient
import com.alvobex.dsk_smart_business.data.remote.client.SignSoftwareTokenClient
import com.alvobex.dsk_smart_business.data.remote.client.TemplatesClient
import com.alvobex.dsk_smart_business.data.remote.client.TransferDetailsClient
import com.alvobex.dsk_smart_business.data.remote.client.TransferDskClient
import com.alvobex.dsk_smart_business.data.remote.client.TransferMyAccountsClient
import com.alvobex.dsk_smart_business.data.remote.client.TransferOtherAccountsClient
import com.alvobex.dsk_smart_business.data.remote.client.WelcomeClient
import com.alvobex.dsk_smart_business.data.remote.firebase.IAnalytics
import com.alvobex.dsk_smart_business.domain.usecase.AddLastRowItemUseCase
import com.alvobex.dsk_smart_business.domain.usecase.ExtractBankAccountsUseCase
import com.alvobex.dsk_smart_business.domain.usecase.ExtractTransactionsUseCase
import com.alvobex.dsk_smart_business.domain.usecase.GroupTransactionsByEffectiveDateUseCase
import com.alvobex.dsk_smart_business.domain.usecase.ProcessTransactionsUseCase
import com.alvobex.dsk_smart_business.main.LoadingDialogHelper
import com.alvobex.dsk_smart_business.network.NetworkMonitor

import retrofit2.Retrofit

/**
 * Hand-built dependency holder. Each property is null until it is assigned, and screens set their
 * clients back to null when they are destroyed.
 */
class BusinessContainer {

    /**
     * Preference slots are typed by interfaces, so whichever implementation a caller assigns is
     * what every reader of the container sees.
     */
    var prefsDefault: IPrefsDefault? = null

    var prefsQuickLinks: IPrefsQuickLinks? = null

    var prefsBiometric: IPrefsBiometric? = null

    var networkMonitor: NetworkMonitor? = null

    var biometricRegisterClient: BiometricRegisterClient? = null

    var pinRegisterClient: PinRegisterClient? = null

    var myAccountsClient: MyAccountsClient? = null

    var pendingArchiveClient: PendingArchiveClient? = null

    var transferDetailsClient: TransferDetailsClient? = null

    var cardsListClient: CardsListClient? = null

    var cardDetailsClient: CardDetailsClient? = null

    var cardLimitsClient: CardLimitsClient? = null

    var templatesListClient: TemplatesClient? = null

    var transferDskClient: TransferDskClient? = null

    var transferMyAccountsClient: TransferMyAccountsClient? = null

    var transferOtherAccountsClient: TransferOtherAccountsClient? = null

    var authorizationClient: AuthorizationClient? = null

    var signSmsClient: SignSmsClient? = null

    var signSoftwareTokenClient: SignSoftwareTokenClient? = null

    var bulkInfoRequestAuthClient: BulkRequestAuthClient? = null

    var courierCardActivation: CardCourierCodeClient? = null

    var analyticsClient: IAnalytics? = null

    var welcomeClient: WelcomeClient? = null

    /**
     * Read once during construction, so every service created by this container comes from this
     * single Retrofit instance.
     */
    private val api: Retrofit = RetrofitInstance.api

    /**
     * Refers to the LoadingDialogHelper object itself rather than constructing anything; because
     * it is a var, callers can replace it.
     */
    var pDialog = LoadingDialogHelper

    /**
     * Property initializers run in declaration order, so this must stay below api; moved above it,
     * construction would read api before it is assigned and fail.
     */
    private val myAssetsApi = api.create(MyAssetsApi::class.java)

    /**
     * Built on the first access and then cached, so every later read returns the same client
     * wrapped around the shared myAssetsApi.
     */
    val myAssetsClient by lazy { MyAssetsClient(myAssetsApi) }

    /**
     * Returns a fresh instance on every call; nothing is cached.
     */
    fun provideGroupTransactionsByEffectiveDateUseCase(): GroupTransactionsByEffectiveDateUseCase {
        return GroupTransactionsByEffectiveDateUseCase()
    }

    fun provideAddLastRowItemUseCase(): AddLastRowItemUseCase {
        return AddLastRowItemUseCase()
    }

    /**
     * Shares myAssetsApi with myAssetsClient and ExtractBankAccountsUseCase, so all three send
     * their requests through the same service proxy.
     */
    fun provideExtractTransactionsUseCase(): ExtractTransactionsUseCase {
        return ExtractTransactionsUseCase(myAssetsApi)
    }

    /**
     * Each call builds its own grouping and last-row use cases, so two calls give two processors
     * that share no instances.
     */
    fun provideProcessTransactionsUseCase(): ProcessTransactionsUseCase {
        return ProcessTransactionsUseCase(provideGroupTransactionsByEffectiveDateUseCase(), provideAddLastRowItemUseCase())
    }

    fun provideExtractBankAccountsUseCase(): ExtractBankAccountsUseCase {
        return ExtractBankAccountsUseCase(myAssetsApi)
    }

}
