/*
 * Named entry points for the work of TransferOtherEntryFragment. collectViewState runs
 * TransferMainCollector in the caller's scope. Three helpers apply a chosen account or handle taps
 * on the amount hint and the amount layout. Each numbered transferCollector runs one collector,
 * either a fragment extension or an observer class's execute. rateAmountCollector returns a
 * FlowCollector for String values instead of collecting.
 */
package com.alvobex.dsk_smart_business.screen

import com.alvobex.dsk_smart_business.utils.AccountWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal fun CoroutineScope.collectViewState(fragment: TransferOtherEntryFragment) =
    TransferMainCollector(fragment).run(this)

/**
 * Suspends until AccountSelectionApplier has finished applying the chosen account to the fragment.
 */
internal suspend fun selectAccount(fragment: TransferOtherEntryFragment, account: AccountWrapper) =
    AccountSelectionApplier(fragment, account).apply()

internal suspend fun onAmountHintClick(fragment: TransferOtherEntryFragment) =
    AmountFocusSelector(fragment).select()

internal suspend fun onAmountLayoutClick(fragment: TransferOtherEntryFragment) =
    AmountSelectionToEnd(fragment).execute()

internal suspend fun TransferOtherEntryFragment.transferCollector1() = collectAccountsLoading()

internal suspend fun TransferOtherEntryFragment.transferCollector2() = AccountsObserver(this).execute()

internal suspend fun TransferOtherEntryFragment.transferCollector3() = collectFromAccount()

internal suspend fun TransferOtherEntryFragment.transferCollector4() = DisableFromAccountObserver(this).execute()

internal suspend fun TransferOtherEntryFragment.transferCollector5() = collectDisableAmount()

internal suspend fun TransferOtherEntryFragment.transferCollector6() = collectDisableButtons()

internal suspend fun TransferOtherEntryFragment.transferCollector7() = collectRate()

/**
 * Not suspend: it only builds the collector, and rate strings reach it only once it is passed to a
 * flow's collect.
 */
internal fun TransferOtherEntryFragment.rateAmountCollector(): FlowCollector<String> = RateAmountCollector(this)

internal suspend fun TransferOtherEntryFragment.transferCollector10() = collectErrorAccounts()

internal suspend fun TransferOtherEntryFragment.transferCollector11() = AmountEventObserver(this).execute()

internal suspend fun TransferOtherEntryFragment.transferCollector12() = BlankSetObserver(this).execute()

internal suspend fun TransferOtherEntryFragment.transferCollector13() = CurrencyObserver(this).execute()
