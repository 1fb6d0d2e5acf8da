/*
 * Row kinds whose ordinals serve as the type values of welcome rows, so reordering them changes
 * those values.
 */
package com.alvobex.dsk_smart_business.data.local.welcome

enum class WelcomeRowTypes {
    Account,
    QuickLinksTitle,
    QuickLink,
  Loading,
  NoData
}
