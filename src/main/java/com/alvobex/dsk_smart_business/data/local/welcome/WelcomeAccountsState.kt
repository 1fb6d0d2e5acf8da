/*
 * Declares three plain values, LOADING, ACCOUNTS and ERROR, carrying no extra data.
 */
package com.alvobex.dsk_smart_business.data.local.welcome

enum class WelcomeAccountsState {
  LOADING,
  ACCOUNTS,
  ERROR
}
