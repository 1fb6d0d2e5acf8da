/*
 * Four states: STAND_BY, IN_PROGRESS, and the outcomes SUCCESS or FAIL.
 */
package com.alvobex.dsk_smart_business.data.local.assets

enum class RenameAccountState {
    STAND_BY,
    IN_PROGRESS,
    SUCCESS,
    FAIL
}
