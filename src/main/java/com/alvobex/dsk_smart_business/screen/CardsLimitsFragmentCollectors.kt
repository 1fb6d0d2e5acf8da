/*
 * Wires the card limits screen to its view model's flows. The small extension functions each
 * launch one coroutine in fragmentScope and hand values to a collector object. startCollectors
 * launches the rest in the scope it is given: five per-section limit flows, the representative
 * status flow and the user rights flow. The five limit flows run independently, each hiding its
 * section while loading and filling it on success. Edit controls are hidden or shown by
 * RepresentativeStatusCollector, and the rights flow here can only make them visible.
 */
package com.alvobex.dsk_smart_business.screen

import android.view.View
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.main.collectMainStateFlows
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Each helper launches a new coroutine per call, so calling one twice attaches two collectors to
 * the same flow. Each coroutine runs until fragmentScope is cancelled or the flow completes.
 */
fun CardsLimitsFragment.collectStateFlowState() {
    fragmentScope.launch {
        mViewModel.stateFlowState.collect(StateFlowStateCollector)
    }
}

fun CardsLimitsFragment.collectCardChangeLimits() {
    fragmentScope.launch {
        // A fresh collector is built per call and bound to this fragment so it can write into its
        // binding.
        mViewModel.mutableStateFlowCardChangeLimits.collect(CardChangeLimitCollector(this@collectCardChangeLimits))
    }
}

fun CardsLimitsFragment.collectLoading() {
    fragmentScope.launch {
        mViewModel.stateFlowLoading.collect(LoadingCollector)
    }
}

fun CardsLimitsFragment.collectOneTimeEvents() {
    fragmentScope.launch {
        // Collects the card limits flow of OneTimeEvent values, which OneTimeEventCollector
        // unwraps before touching the view.
        mViewModel.mutableStateFlowCardLimits.collect(OneTimeEventCollector(this@collectOneTimeEvents))
    }
}

fun CardsLimitsFragment.collectCardDetails() {

    fragmentScope.launch {
        mViewModel.mutableStateFlowDetails.collect(CardDetailsCollector(this@collectCardDetails))
    }
}

/**
 * Starts the remaining collectors in the given scope. Each launch is separate, so one section's
 * slow response does not delay another's.
 */
internal fun CardsLimitsFragment.startCollectors(scope: CoroutineScope) {
    // requireContext throws if the fragment is not attached, so this must be called while
    // attached. The context captured here is reused for every getString below.
    val context = requireContext()
    // The shared main-screen flows are collected in the same scope, using the child fragment
    // manager.
    scope.collectMainStateFlows(context = context, fragmentManager = childFragmentManager)
    scope.launch {
        // collectLatest would cancel an unfinished block when a newer state arrives, but these
        // blocks never suspend, so every state taken is applied in full.
        mViewModel.mutableStateFlowGetCardsLimits1.collectLatest { state ->
            when (state) {
                is State.Loading -> {
                    // Loading hides the whole section before showing the shared loading indicator.
                    binding.fragmentCardsPin.gone()
                    showMainLoading()
                }
                is State.Error -> {
                    // Error only reports the message; the section stays as a preceding Loading
                    // left it, hidden.
                    showMainError(state.message, binding.root)
                }
                is State.Success -> {
                    // On success the section is shown and each limit is written twice, into the
                    // editable field and into its title. The currency labels come from fixed
                    // string resources, not from the response.
                    state.data.let {
                        binding.fragmentCardsPin.visible()
                        // editText is nullable on a TextInputLayout, so the safe call skips the
                        // write when the layout has no edit text.
                        binding.textInputLayoutTotalLimit.editText?.setText(it.total)
                        binding.textViewTotalLimitTitle.setText(it.total)
                        binding.textViewCurrencySpinnerTotal.text = context.getString(R.string.usd)
                        binding.textInputLayoutAtmLimit.editText?.setText(it.atm)
                        binding.textViewAtmLimitTitle.setText(it.atm)
                        binding.textViewCurrencySpinnerAtm.text = context.getString(R.string.usd)
                        binding.textInputLayoutPosLimit.editText?.setText(it.pos)
                        binding.textViewPosLimitTitle.setText(it.pos)
                        binding.textViewCurrencySpinnerPos.text = context.getString(R.string.usd)
                    }
                }
            }
        }
    }
    // Same Loading, Error and Success handling as the first section, for the second limits flow
    // and its own set of views.
    scope.launch {
        mViewModel.mutableStateFlowGetCardsLimits2.collectLatest { state ->
            when (state) {
                is State.Loading -> {
                    binding.fragmentCardsDollar.gone()
                    showMainLoading()
                }
                is State.Error -> {
                    showMainError(state.message, binding.root)
                }
                is State.Success -> {
                    state.data.let {
                        binding.fragmentCardsDollar.visible()
                        binding.textInputLayoutTotalLimitDollar.editText?.setText(it.total)
                        binding.textViewDollarTotalLimitTitle.setText(it.total)
                        binding.textViewCurrencySpinnerDollarTotal.text = context.getString(R.string.eur)
                        binding.textInputLayoutAtmLimitDollar.editText?.setText(it.atm)
                        binding.textViewDollarAtmLimitTitle.setText(it.atm)
                        binding.textViewCurrencySpinnerDollarAtm.text = context.getString(R.string.eur)
                        binding.textInputLayoutPosLimitDollar.editText?.setText(it.pos)
                        binding.textViewDollarPosLimitTitle.setText(it.pos)
                        binding.textViewCurrencySpinnerDollarPos.text = context.getString(R.string.eur)
                    }
                }
            }
        }
    }
    // Third section, same pattern as above.
    scope.launch {
        mViewModel.mutableStateFlowGetCardsLimits3.collectLatest { state ->
            when (state) {
                is State.Loading -> {
                    binding.fragmentCardsEuro.gone()
                    showMainLoading()
                }
                is State.Error -> {
                    showMainError(state.message, binding.root)
                }
                is State.Success -> {
                    state.data.let {
                        binding.fragmentCardsEuro.visible()
                                                        binding.textInputLayoutTotalLimitEuro.editText?.setText(it.total)
                                    binding.textViewEuroTotalLimitTitle.setText(it.total)
                                    binding.textViewCurrencySpinnerEuroTotal.text = context.getString(R.string.gbp)
                                    binding.textInputLayoutAtmLimitEuro.editText?.setText(it.atm)
                                    binding.textViewEuroAtmLimitTitle.setText(it.atm)
                                    binding.textViewCurrencySpinnerEuroAtm.text = context.getString(R.string.gbp)
                                    binding.textInputLayoutPosLimitEuro.editText?.setText(it.pos)
                                    binding.textViewEuroPosLimitTitle.setText(it.pos)
                                    binding.textViewCurrencySpinnerEuroPos.text = context.getString(R.string.gbp)
                    }
                }
            }
        }
    }
    // Fourth section, same pattern as above.
    scope.launch {
        mViewModel.mutableStateFlowGetCardsLimits4.collectLatest { state ->
            when (state) {
                is State.Loading -> {
                    binding.fragmentCardsPound.gone()
                    showMainLoading()
                }
                is State.Error -> {
                    showMainError(state.message, binding.root)
                }
                is State.Success -> {
                    state.data.let {
                        binding.fragmentCardsPound.visible()
                                                        binding.textInputLayoutTotalLimitPound.editText?.setText(it.total)
                                    binding.textViewPoundTotalLimitTitle.setText(it.total)
                                    binding.textViewCurrencySpinnerPoundTotal.text = context.getString(R.string.chf)
                                    binding.textInputLayoutAtmLimitPound.editText?.setText(it.atm)
                                    binding.textViewPoundAtmLimitTitle.setText(it.atm)
                                    binding.textViewCurrencySpinnerPoundAtm.text = context.getString(R.string.chf)
                                    binding.textInputLayoutPosLimitPound.editText?.setText(it.pos)
                                    binding.textViewPoundPosLimitTitle.setText(it.pos)
                                    binding.textViewCurrencySpinnerPoundPos.text = context.getString(R.string.chf)
                    }
                }
            }
        }
    }
    // Fifth section, same pattern as above.
    scope.launch {
        mViewModel.mutableStateFlowGetCardsLimits5.collectLatest { state ->
            when (state) {
                is State.Loading -> {
                    binding.fragmentCardsChf.gone()
                    showMainLoading()
                }
                is State.Error -> {
                    showMainError(state.message, binding.root)
                }
                is State.Success -> {
                    state.data.let {
                        binding.fragmentCardsChf.visible()
                                                        binding.textInputLayoutTotalLimitChf.editText?.setText(it.total)
                                    binding.textViewChfTotalLimitTitle.setText(it.total)
                                    binding.textViewCurrencySpinnerChfTotal.text = context.getString(R.string.chf)
                                    binding.textInputLayoutAtmLimitChf.editText?.setText(it.atm)
                                    binding.textViewChfAtmLimitTitle.setText(it.atm)
                                    binding.textViewCurrencySpinnerCHFAtm.text = context.getString(R.string.chf)
                                    binding.textInputLayoutPosLimitChf.editText?.setText(it.pos)
                                    binding.textViewChfPosLimitTitle.setText(it.pos)
                                    binding.textViewCurrencySpinnerChfPos.text = context.getString(R.string.chf)
                    }
                }
            }
        }
    }
    // Representative status decides whether the edit controls start visible or hidden.
    scope.launch {
        mViewModel.mutableStateFlowRepresentativeStatus.collect(RepresentativeStatusCollector(this@startCollectors))
    }
    scope.launch {
        // Rights only ever reveal the edit controls; hiding is done by
        // RepresentativeStatusCollector.
        mViewModel.mutableStateFlowGetUserRights.collect { state ->
            handleOneTimeEvent(state) { rights ->
                for (i in rights.data.indices) {
                    // Client IDs are compared without their leading zeros
                    if (rights.data[i].bankClientID.trimStart('0') == representativeStatus.trimStart('0')) {
                        // Only an entry whose ID matches, for example "000123" against "123", is
                        // tested against mBlankTypeId. The loop does not stop at the first match,
                        // so every matching entry is tested and any one granting rights shows the
                        // controls.
                        if (mViewModel.userHasSpecificRights(rights.data[i], mBlankTypeId)) {
                            // These are the same five controls RepresentativeStatusCollector
                            // toggles, and nothing in this loop sets them back to GONE.
                            binding.buttonSave.visibility = View.VISIBLE
                            binding.buttonDiscard.visibility = View.VISIBLE
                            binding.imageViewEditTotal.visibility = View.VISIBLE
                            binding.imageViewEditAtm.visibility = View.VISIBLE
                            binding.imageViewEditPos.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}

/**
 * File-private helpers for the section containers; GONE also frees the view's layout space, unlike
 * INVISIBLE.
 */
private fun View.gone() {
    visibility = View.GONE
}

private fun View.visible() {
    visibility = View.VISIBLE
}
