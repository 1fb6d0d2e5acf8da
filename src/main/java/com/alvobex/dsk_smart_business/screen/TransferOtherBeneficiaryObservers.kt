/*
 * Each observer is a suspend function object that takes a CoroutineScope and never uses it. Some
 * only call one of the fragment's observe methods. The others collect a view model flow here and
 * apply each value to the fragment's views, adapter or regex field. observeState hands the
 * receiver scope to a TransferOtherBeneficiaryStarter built for the fragment.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.core.view.isVisible
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.NewTransferCharAllowance
import com.alvobex.dsk_smart_business.utils.PATTERN_RECIPIENT
import com.alvobex.dsk_smart_business.utils.PATTERN_RECIPIENT_CYRILLIC
import com.alvobex.dsk_smart_business.utils.PATTERN_RECIPIENT_SEPA_CYRILLIC
import kotlinx.coroutines.CoroutineScope

/**
 * The collectors TransferOtherBeneficiaryStarter launches, one per view model flow. Each one
 * suspends for as long as its flow is collected.
 */
internal class TransferBlankDataObserver(
    private val fragment: TransferOtherBeneficiaryFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused here and in each delegating observer below; the fragment's own
     * method does the collecting.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeBlankData()
}

internal class TransferBlankSetObserver(
    private val fragment: TransferOtherBeneficiaryFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeBlankSet()
}

internal class TransferLoadingStateObserver(
    private val fragment: TransferOtherBeneficiaryFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeLoadingState()
}

internal class TransferNextStateObserver(
    private val fragment: TransferOtherBeneficiaryFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeNextState()
}

internal class TransferIbanErrorObserver(
    private val fragment: TransferOtherBeneficiaryFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeIbanError()
}

/**
 * The instant-payment switch follows the screen state derived from the IBAN.
 */
internal class TransferInstantSwitchObserver(
    private val fragment: TransferOtherBeneficiaryFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each screen-state value goes as it is to setInstantSwitchVisibility, which decides what
        // the switch shows.
        fragment.mViewModel.stateFlowScreenState.collect {
            fragment.setInstantSwitchVisibility(it)
        }
    }
}

/**
 * A new character allowance swaps the pattern and checks the filled fields again, so text typed
 * under the previous rule is marked at once.
 */
internal class TransferCharAllowanceObserver(
    private val fragment: TransferOtherBeneficiaryFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mViewModel.stateFlowCharAllowance.collect {
            // Used as an expression, this when must cover every allowance value, so adding a value
            // to NewTransferCharAllowance requires a pattern here.
            fragment.mRegexChars = when (it) {
                NewTransferCharAllowance.LATIN -> PATTERN_RECIPIENT
                NewTransferCharAllowance.CYRILLIC -> PATTERN_RECIPIENT_CYRILLIC
                NewTransferCharAllowance.SEPA_CYRILLIC -> PATTERN_RECIPIENT_SEPA_CYRILLIC
            }.toRegex()
            with(fragment.binding) {
                // Empty fields are skipped, so a change of allowance never marks a blank field;
                // each non-empty field is checked on its own.
                if (editTextName.text.isNotEmpty())
                    fragment.checkNameForErrors(editTextName.text.toString())
                if (editTextDescription.text.isNotEmpty())
                    fragment.checkDescriptionForErrors(editTextDescription.text.toString())
                if (editTextAdditional.text.isNotEmpty())
                    fragment.checkAdditionalForErrors(editTextAdditional.text.toString())
            }
        }
    }
}

/**
 * The suggestion button is shown only when the server sent description hints.
 */
internal class TransferSuggestVisibilityObserver(
    private val fragment: TransferOtherBeneficiaryFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mViewModel.stateFlowButtonSuggestVisibility.collect {
            // Setting isVisible to false makes the button GONE, so it also gives up its space in
            // the layout.
            fragment.binding.imageSuggestDescr.isVisible = it
        }
    }
}

/**
 * The pressed icon means the hints are open, so the list is shown with it.
 */
internal class TransferSuggestIconObserver(
    private val fragment: TransferOtherBeneficiaryFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mViewModel.stateFlowButtonSuggestResource.collect {
            fragment.binding.imageSuggestDescr.setImageResource(it)
            // For example, ic_descr_suggest_clicked shows the hint list, and any other resource
            // hides it.
            fragment.binding.recyclerDescrSuggest.isVisible = it == R.drawable.ic_descr_suggest_clicked
        }
    }
}

internal class TransferSuggestListObserver(
    private val fragment: TransferOtherBeneficiaryFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mViewModel.stateFlowButtonSuggestList.collect {
            // Each emitted list replaces the hints held by the adapter.
            fragment.mSuggestsAdapter.setSuggests(it)
        }
    }
}

/**
 * Lets a caller start the observers from inside a CoroutineScope block; the starter receives that
 * scope.
 */
internal fun CoroutineScope.observeState(fragment: TransferOtherBeneficiaryFragment) =
    TransferOtherBeneficiaryStarter(fragment).start(this)
