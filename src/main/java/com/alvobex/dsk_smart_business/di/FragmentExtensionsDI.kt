/*
 * Two extension functions on Fragment set up and release the network clients that screens read
 * from the shared BusinessApplication.appContainer. initClient checks the fragment's runtime type.
 * For each listed screen it builds Retrofit service proxies through RetrofitInstance.api.create,
 * wraps each in its client class and assigns it to a container field. destroyClient sets the
 * matched screen's fields back to null. Several fields are written by more than one screen, so the
 * container holds whichever client was assigned last, and a release from any one screen clears
 * that field for all of them.
 */
package com.alvobex.dsk_smart_business.di

import androidx.fragment.app.Fragment

import com.alvobex.dsk_smart_business.data.remote.RetrofitInstance
import com.alvobex.dsk_smart_business.data.remote.client.BiometricRegisterApi
import com.alvobex.dsk_smart_business.data.remote.client.BiometricRegisterClient
import com.alvobex.dsk_smart_business.data.remote.client.BulkRequestAuthApi
import com.alvobex.dsk_smart_business.data.remote.client.BulkRequestAuthClient
import com.alvobex.dsk_smart_business.data.remote.client.CardCourierCodeApi
import com.alvobex.dsk_smart_business.data.remote.client.CardCourierCodeClient
import com.alvobex.dsk_smart_business.data.remote.client.CardDetailsApi
import com.alvobex.dsk_smart_business.data.remote.client.CardDetailsClient
import com.alvobex.dsk_smart_business.data.remote.client.CardLimitsApi
import com.alvobex.dsk_smart_business.data.remote.client.CardLimitsClient
import com.alvobex.dsk_smart_business.data.remote.client.CardsListApi
import com.alvobex.dsk_smart_business.data.remote.client.CardsListClient
import com.alvobex.dsk_smart_business.data.remote.client.MyAccountsApi
import com.alvobex.dsk_smart_business.data.remote.client.MyAccountsClient
import com.alvobex.dsk_smart_business.data.remote.client.PendingArchiveApi
import com.alvobex.dsk_smart_business.data.remote.client.PendingArchiveClient
import com.alvobex.dsk_smart_business.data.remote.client.PinRegisterApi
import com.alvobex.dsk_smart_business.data.remote.client.PinRegisterClient
import com.alvobex.dsk_smart_business.data.remote.client.SignSmsApi
import com.alvobex.dsk_smart_business.data.remote.client.SignSmsClient
import com.alvobex.dsk_smart_business.data.remote.client.SignSoftwareTokenApi
import com.alvobex.dsk_smart_business.data.remote.client.SignSoftwareTokenClient
import com.alvobex.dsk_smart_business.data.remote.client.TemplatesClient
import com.alvobex.dsk_smart_business.data.remote.client.TemplatesListApi
import com.alvobex.dsk_smart_business.data.remote.client.TransferDetailsApi
import com.alvobex.dsk_smart_business.data.remote.client.TransferDetailsClient
import com.alvobex.dsk_smart_business.data.remote.client.TransferDskApi
import com.alvobex.dsk_smart_business.data.remote.client.TransferDskClient
import com.alvobex.dsk_smart_business.data.remote.client.TransferMyAccountsApi
import com.alvobex.dsk_smart_business.data.remote.client.TransferMyAccountsClient
import com.alvobex.dsk_smart_business.data.remote.client.TransferOtherAccountsApi
import com.alvobex.dsk_smart_business.data.remote.client.TransferOtherAccountsClient
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.screen.ActivationBioFragment
import com.alvobex.dsk_smart_business.screen.ActivationPinFragment
import com.alvobex.dsk_smart_business.screen.CardCourierActivationCodeFragment
import com.alvobex.dsk_smart_business.screen.CardFragmentDetails
import com.alvobex.dsk_smart_business.screen.CardFragmentList
import com.alvobex.dsk_smart_business.screen.CardsLimitsFragment
import com.alvobex.dsk_smart_business.screen.MyAccountsFragment
import com.alvobex.dsk_smart_business.screen.PendingArchiveFragment
import com.alvobex.dsk_smart_business.screen.PendingDetailsFragment
import com.alvobex.dsk_smart_business.screen.PendingFragmentBulkInfo
import com.alvobex.dsk_smart_business.screen.PendingFragmentBulkSignSend
import com.alvobex.dsk_smart_business.screen.SignSmsFragment
import com.alvobex.dsk_smart_business.screen.SignSoftwareTokenFragment
import com.alvobex.dsk_smart_business.screen.TemplatesListFragment
import com.alvobex.dsk_smart_business.screen.TransferDetailsDialog
import com.alvobex.dsk_smart_business.screen.TransferOtherBankRecipientFragment
import com.alvobex.dsk_smart_business.screen.TransferOtherBeneficiaryFragment
import com.alvobex.dsk_smart_business.screen.TransferOtherBudgetFragment
import com.alvobex.dsk_smart_business.screen.TransferOtherEntryFragment
import com.alvobex.dsk_smart_business.screen.TransferOtherSummaryFragment

// Creates the API clients needed by this screen and stores them in the app container.
fun Fragment.initClient() {
    // Kotlin tests the is branches from top to bottom and runs only the first match, so if one
    // listed screen type extends another, branch order decides which clients it gets. A fragment
    // type that is not listed falls through silently and leaves the container unchanged, because
    // this when has no else branch.
    when (this) {
        is ActivationPinFragment -> {
            // Each assignment builds a fresh proxy and client and replaces whatever the field
            // held. Calling initClient twice for the same screen leaves only the second instance
            // in the container.
            BusinessApplication.appContainer.pinRegisterClient =
                PinRegisterClient(RetrofitInstance.api.create(PinRegisterApi::class.java))
        }

        is ActivationBioFragment -> {
            BusinessApplication.appContainer.biometricRegisterClient =
                BiometricRegisterClient(RetrofitInstance.api.create(BiometricRegisterApi::class.java))
        }

        is SignSoftwareTokenFragment -> {
            BusinessApplication.appContainer.signSoftwareTokenClient =
                SignSoftwareTokenClient(RetrofitInstance.api.create(SignSoftwareTokenApi::class.java))
        }

        is MyAccountsFragment -> {
            BusinessApplication.appContainer.myAccountsClient =
                MyAccountsClient(RetrofitInstance.api.create(MyAccountsApi::class.java))

            // transferMyAccountsClient is also written by PendingDetailsFragment, so whichever of
            // the two screens ran initClient last owns the stored instance.
            BusinessApplication.appContainer.transferMyAccountsClient =
                TransferMyAccountsClient(RetrofitInstance.api.create(TransferMyAccountsApi::class.java))
        }

        is PendingArchiveFragment -> {
            BusinessApplication.appContainer.pendingArchiveClient =
                PendingArchiveClient(RetrofitInstance.api.create(PendingArchiveApi::class.java))
        }

        is PendingDetailsFragment -> {
            // All three fields set here are also set by another branch: MyAccountsFragment,
            // TransferOtherSummaryFragment and PendingArchiveFragment respectively.
            BusinessApplication.appContainer.transferMyAccountsClient =
                TransferMyAccountsClient(RetrofitInstance.api.create(TransferMyAccountsApi::class.java))

            BusinessApplication.appContainer.transferOtherAccountsClient =
                TransferOtherAccountsClient(RetrofitInstance.api.create(TransferOtherAccountsApi::class.java))

            BusinessApplication.appContainer.pendingArchiveClient =
                PendingArchiveClient(RetrofitInstance.api.create(PendingArchiveApi::class.java))
        }

        is SignSmsFragment -> {
            BusinessApplication.appContainer.signSmsClient =
                SignSmsClient(RetrofitInstance.api.create(SignSmsApi::class.java))
        }

        is TransferOtherEntryFragment -> {
            // transferDskClient is written by five branches: the entry, beneficiary, budget,
            // summary and other-bank recipient screens. Moving between them replaces the instance
            // each time.
            BusinessApplication.appContainer.transferDskClient =
                TransferDskClient(RetrofitInstance.api.create(TransferDskApi::class.java))
        }

        is TransferOtherBeneficiaryFragment -> {
            // Order across these screens matters. If this screen's initClient runs first and the
            // entry screen's destroyClient runs afterwards, transferDskClient ends up null while
            // this screen is still active, until some screen calls initClient again.
            BusinessApplication.appContainer.transferDskClient =
                TransferDskClient(RetrofitInstance.api.create(TransferDskApi::class.java))

            // transferDetailsClient is shared with TransferDetailsDialog and
            // TransferOtherBankRecipientFragment, so destroyClient on either of them also clears
            // the instance this screen relies on.
            BusinessApplication.appContainer.transferDetailsClient =
                TransferDetailsClient(RetrofitInstance.api.create(TransferDetailsApi::class.java))
        }

        is TransferOtherBudgetFragment -> {
            BusinessApplication.appContainer.transferDskClient =
                TransferDskClient(RetrofitInstance.api.create(TransferDskApi::class.java))
        }

        is TransferOtherSummaryFragment -> {
            BusinessApplication.appContainer.transferDskClient =
                TransferDskClient(RetrofitInstance.api.create(TransferDskApi::class.java))

            BusinessApplication.appContainer.transferOtherAccountsClient =
                TransferOtherAccountsClient(RetrofitInstance.api.create(TransferOtherAccountsApi::class.java))
        }

        is TransferDetailsDialog -> {
            BusinessApplication.appContainer.transferDetailsClient =
                TransferDetailsClient(RetrofitInstance.api.create(TransferDetailsApi::class.java))
        }

        is CardsLimitsFragment -> {
            BusinessApplication.appContainer.cardLimitsClient =
                CardLimitsClient(RetrofitInstance.api.create(CardLimitsApi::class.java))
        }

        is CardFragmentDetails -> {
            BusinessApplication.appContainer.cardDetailsClient =
                CardDetailsClient(RetrofitInstance.api.create(CardDetailsApi::class.java))
        }

        is TransferOtherBankRecipientFragment -> {
            BusinessApplication.appContainer.transferDskClient =
                TransferDskClient(RetrofitInstance.api.create(TransferDskApi::class.java))

            BusinessApplication.appContainer.transferDetailsClient =
                TransferDetailsClient(RetrofitInstance.api.create(TransferDetailsApi::class.java))
        }

        is CardFragmentList -> {
            BusinessApplication.appContainer.cardsListClient =
                CardsListClient(RetrofitInstance.api.create(CardsListApi::class.java))
        }

        is TemplatesListFragment -> {
            // The field name and the client type differ here: templatesListClient holds a
            // TemplatesClient built from TemplatesListApi.
            BusinessApplication.appContainer.templatesListClient =
                TemplatesClient(RetrofitInstance.api.create(TemplatesListApi::class.java))
        }

        is CardCourierActivationCodeFragment -> {
            // This client is stored under courierCardActivation, not under a name ending in
            // Client, so code that looks it up must use that field.
            BusinessApplication.appContainer.courierCardActivation =
                CardCourierCodeClient(RetrofitInstance.api.create(CardCourierCodeApi::class.java))
        }

        is PendingFragmentBulkInfo -> {
            // bulkInfoRequestAuthClient is shared with PendingFragmentBulkSignSend. The second of
            // the two screens to initialise replaces the first one's instance.
            BusinessApplication.appContainer.bulkInfoRequestAuthClient =
                BulkRequestAuthClient(RetrofitInstance.api.create(BulkRequestAuthApi::class.java))
        }

        is PendingFragmentBulkSignSend -> {
            BusinessApplication.appContainer.bulkInfoRequestAuthClient =
                BulkRequestAuthClient(RetrofitInstance.api.create(BulkRequestAuthApi::class.java))

            // signSoftwareTokenClient is the same field that SignSoftwareTokenFragment sets, so
            // opening either screen replaces the other's instance.
            BusinessApplication.appContainer.signSoftwareTokenClient =
                SignSoftwareTokenClient(RetrofitInstance.api.create(SignSoftwareTokenApi::class.java))
        }
    }
}

// Releases the API clients held in the app container for this screen.
fun Fragment.destroyClient() {
    // Only the listed branches release anything, and an unlisted fragment type leaves every field
    // as it is. Setting a field to null drops only the container's reference; a client object
    // already obtained elsewhere is still held there. Because fields are shared, a screen's
    // release should run before the next screen's initClient. For example, if B initialises
    // transferDskClient and then A's destroyClient runs, the field is null while B is active.
    when (this) {
        is ActivationPinFragment -> {
            // Nothing here creates a replacement, so any reader of these nullable fields after a
            // release has to handle null.
            BusinessApplication.appContainer.pinRegisterClient = null
        }

        is ActivationBioFragment -> {
            BusinessApplication.appContainer.biometricRegisterClient = null
        }

        is MyAccountsFragment -> {
            BusinessApplication.appContainer.myAccountsClient = null
            BusinessApplication.appContainer.transferMyAccountsClient = null
        }

        is SignSoftwareTokenFragment -> {
            BusinessApplication.appContainer.signSoftwareTokenClient = null
        }

        is PendingArchiveFragment -> {
            BusinessApplication.appContainer.pendingArchiveClient = null
        }

        is PendingDetailsFragment -> {
            // All three fields cleared here are also set by other screens, including
            // pendingArchiveClient, which PendingArchiveFragment sets.
            BusinessApplication.appContainer.transferMyAccountsClient = null
            BusinessApplication.appContainer.transferOtherAccountsClient = null
            BusinessApplication.appContainer.pendingArchiveClient = null
        }

        is SignSmsFragment -> {
            BusinessApplication.appContainer.signSmsClient = null
        }

        is TransferOtherEntryFragment -> {
            // Each transfer screen nulls transferDskClient on release, even if another transfer
            // screen assigned it more recently.
            BusinessApplication.appContainer.transferDskClient = null
        }

        is TransferOtherBeneficiaryFragment -> {
            BusinessApplication.appContainer.transferDskClient = null
            BusinessApplication.appContainer.transferDetailsClient = null
        }

        is TransferOtherBudgetFragment -> {
            BusinessApplication.appContainer.transferDskClient = null
        }

        is TransferOtherSummaryFragment -> {
            BusinessApplication.appContainer.transferDskClient = null
            BusinessApplication.appContainer.transferOtherAccountsClient = null
        }

        is TransferDetailsDialog -> {
            // TransferOtherBeneficiaryFragment and TransferOtherBankRecipientFragment store their
            // client in the same field, so this clears theirs too.
            BusinessApplication.appContainer.transferDetailsClient = null
        }

        is CardsLimitsFragment -> {
            BusinessApplication.appContainer.cardLimitsClient = null
        }

        is CardFragmentDetails -> {
            BusinessApplication.appContainer.cardDetailsClient = null
        }

        is TransferOtherBankRecipientFragment -> {
            BusinessApplication.appContainer.transferDskClient = null
            BusinessApplication.appContainer.transferDetailsClient = null
        }

        is TemplatesListFragment -> {
            BusinessApplication.appContainer.templatesListClient = null
        }

        is PendingFragmentBulkInfo -> {
            // Both bulk screens clear bulkInfoRequestAuthClient. Whichever is destroyed first
            // leaves the other with no stored client until that screen initialises again.
            BusinessApplication.appContainer.bulkInfoRequestAuthClient = null
        }

        is PendingFragmentBulkSignSend -> {
            BusinessApplication.appContainer.bulkInfoRequestAuthClient = null
        }
    }
}
