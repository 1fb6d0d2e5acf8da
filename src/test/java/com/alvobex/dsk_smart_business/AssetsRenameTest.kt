package com.alvobex.dsk_smart_business

import android.view.View
import android.widget.EditText
import androidx.core.view.allViews
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alvobex.dsk_smart_business.AssetsTestSteps.loginToHome
import com.alvobex.dsk_smart_business.AuthTestSteps.advance
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.data.local.welcome.WelcomeAccountItem
import com.alvobex.dsk_smart_business.presenter.WelcomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration

/** Rename an account from its info dialog; an empty name is refused before any request. */
class AssetsRenameTest : StandInTest() {

    @Test
    fun renameFromTheInfoDialog() {
        val (_, welcome) = loginToHome(bank)
        val list = welcome.requireView().findViewById<RecyclerView>(R.id.recyclerViewData)
        // Rows are bound asynchronously, so the test waits until at least one details icon is
        // actually shown before clicking the first one.
        waitUntil("details icon") { list.allViews.any { it.id == R.id.imageAccountDetailsWelcome && it.isShown } }
        list.allViews.first { it.id == R.id.imageAccountDetailsWelcome && it.isShown }.performClick()
        settle()
        // The dialog lives in the welcome fragment's child fragment manager under this tag.
        val dialog = welcome.childFragmentManager.findFragmentByTag("dialogAssetDetailsWelcome") as DialogFragment
        val view = dialog.requireView()
        waitUntil("name row") { view.allViews.any { it.id == R.id.buttonEdit && it.isShown } }
        view.allViews.first { it.id == R.id.buttonEdit }.performClick()
        settle()

        fun save(name: String) {
            view.allViews.filterIsInstance<EditText>().first { it.id == R.id.editTextAssetName }.setText(name)
            // Moves the test clock forward one second between typing and pressing Save.
            advance(Duration.ofSeconds(1))
            view.allViews.first { it.id == R.id.buttonSave }.performClick()
            settle()
        }
        // The JsonObject is looked up once; the checks below read its AccountName field again each
        // time.
        val account = AssetsTestSteps.account(bank, "1000123456").getAsJsonObject("accCommonInfo")

        // Whitespace-only input counts as empty.
        save("   ")
        val error = view.allViews.first { it.id == R.id.textViewError }
        assertEquals(View.VISIBLE, error.visibility)
        assertTrue(AssetsTestSteps.texts(view).contains(welcome.getString(R.string.my_assets_transactions_rename_error_empty)))
        assertEquals("Main account", account.get("AccountName").asString)

        save("Operations")
        // Polled because the rename request completes asynchronously.
        waitUntil("renamed at the stand-in") { account.get("AccountName").asString == "Operations" }
        val vm = AssetsTestSteps.viewModelOf<WelcomeViewModel>(welcome, WelcomeViewModel.factory)
        waitUntil("renamed on the home screen") {
            vm.stateFlowRowItems.value.filterIsInstance<WelcomeAccountItem>()
                .any { it.account.data.accCommonInfo.accountName == "Operations" }
        }
    }
}
