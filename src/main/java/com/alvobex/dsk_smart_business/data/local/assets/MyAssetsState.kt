/*
 * A two-value state that holds either ASSETS or DEPOSITS.
 */
package com.alvobex.dsk_smart_business.data.local.assets

enum class MyAssetsState {
    ASSETS,
    DEPOSITS
}
