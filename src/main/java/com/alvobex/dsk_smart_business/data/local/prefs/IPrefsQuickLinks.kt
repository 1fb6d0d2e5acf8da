/*
 * Contract to read, replace and reset a stored list of integer pairs.
 */
package com.alvobex.dsk_smart_business.data.local.prefs

interface IPrefsQuickLinks {
    fun fetchQuickLinks(): List<Pair<Int, Int>>
    fun updateQuickLinks(links: List<Pair<Int, Int>>)
    fun resetQuickLinks()
}
