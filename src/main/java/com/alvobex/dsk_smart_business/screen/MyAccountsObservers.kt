/*
 * Entry points MyAccountsFragment uses to start its observers. Each one builds a collector, binder
 * or launcher class around the fragment and runs that class's single suspending method. These
 * suspend functions return only when that work ends. accountsLoadingCollector is the odd one out:
 * it returns a FlowCollector of Boolean for the caller to pass to its own collect.
 */
package com.alvobex.dsk_smart_business.screen

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun accountsStateObserver(fragment: MyAccountsFragment) =
    AccountsStateCollector(fragment).collectFlow()

internal suspend fun fromAccountObserver(fragment: MyAccountsFragment) =
    FromAccountCollector(fragment).collectFlow()

internal suspend fun accountBindingObserver(fragment: MyAccountsFragment) =
    MyAccountsAccountBinder(fragment).bind()

internal suspend fun savePaymentObserver(fragment: MyAccountsFragment) =
    MyAccountsSavePaymentLauncher(fragment).launch()

internal suspend fun deletePaymentObserver(fragment: MyAccountsFragment) =
    MyAccountsDeletePaymentLauncher(fragment).launch()

internal suspend fun errorObserver(fragment: MyAccountsFragment) =
    MyAccountsErrorLauncher(fragment).launch()

internal suspend fun statusObserver(fragment: MyAccountsFragment) =
    MyAccountsStatusLauncher(fragment).launch()

/**
 * Not suspend: it only builds the collector, and values reach it only once it is passed to a
 * flow's collect.
 */
internal fun accountsLoadingCollector(fragment: MyAccountsFragment): FlowCollector<Boolean> =
    MyAccountsProgressCollector(fragment)

internal suspend fun disableToAccountObserver(fragment: MyAccountsFragment) =
    DisableToAccountCollector(fragment).collectFlow()

internal suspend fun buttonsStateObserver(fragment: MyAccountsFragment) =
    ButtonsStateCollector(fragment).collectFlow()

internal suspend fun noFromAccountsObserver(fragment: MyAccountsFragment) =
    NoFromAccountsCollector(fragment).collectFlow()

internal suspend fun noToAccountsObserver(fragment: MyAccountsFragment) =
    NoToAccountsCollector(fragment).collectFlow()
