package com.alvobex.dsk_smart_business.screen

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun onViewCreatedJob1(fragment: MyAccountsFragment) =
    AccountsStateCollector(fragment).collectFlow()

internal suspend fun onViewCreatedJob2(fragment: MyAccountsFragment) =
    FromAccountCollector(fragment).collectFlow()

internal suspend fun onViewCreatedJob3(fragment: MyAccountsFragment) =
    MyAccountsAccountBinder(fragment).bind()

internal suspend fun onViewCreatedJob4(fragment: MyAccountsFragment) =
    MyAccountsSavePaymentLauncher(fragment).launch()

internal suspend fun onViewCreatedJob5(fragment: MyAccountsFragment) =
    MyAccountsDeletePaymentLauncher(fragment).launch()

internal suspend fun onViewCreatedJob6(fragment: MyAccountsFragment) =
    MyAccountsErrorLauncher(fragment).launch()

internal suspend fun onViewCreatedJob7(fragment: MyAccountsFragment) =
    MyAccountsStatusLauncher(fragment).launch()

internal fun accountsLoadingCollector(fragment: MyAccountsFragment): FlowCollector<Boolean> =
    MyAccountsProgressCollector(fragment)

internal suspend fun onViewCreatedJob10(fragment: MyAccountsFragment) =
    DisableToAccountCollector(fragment).collectFlow()

internal suspend fun onViewCreatedJob11(fragment: MyAccountsFragment) =
    ButtonsStateCollector(fragment).collectFlow()

internal suspend fun onViewCreatedJob12(fragment: MyAccountsFragment) =
    NoFromAccountsCollector(fragment).collectFlow()

internal suspend fun onViewCreatedJob13(fragment: MyAccountsFragment) =
    NoToAccountsCollector(fragment).collectFlow()
