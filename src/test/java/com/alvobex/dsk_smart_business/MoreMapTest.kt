package com.alvobex.dsk_smart_business

import androidx.preference.PreferenceManager
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.TransfersTestSteps.click
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Branches and ATMs come from the server into SQLite. The map itself is drawn by the host's
 * Google Maps, which this host lacks, so the screen runs up to the map view.
 */
class MoreMapTest : StandInTest() {

    @Test
    fun branchesAndAtmsAreKeptInSqliteAndReloadedWhenTheServerChangesThem() {
        val (activity, more) = MoreTestSteps.loginToMore(this)
        click(more, R.id.layoutMap)
        val map = waitFor<MapBranchesATMs>(activity)
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)

        // The screen notes the server's time of the list once it has it, then stores the list.
        click(map, R.id.linearForBranches)
        waitUntil("branches loaded") { prefs.getString("myModification", null) == "2026-12-01T08:00:00" }
        settle()
        assertEquals(setOf("БЦ София", "ЧБ София", "Клон Пловдив"),
            DskSQLiteOpenHelperBranches(activity).allBranches().map { it.name }.toSet())
        click(map, R.id.linearForATM)
        waitUntil("ATMs loaded") { prefs.getString("myModificationBgAtm", null) == "2026-12-01T08:00:00" }
        settle()
        assertEquals(4, DskSQLiteOpenHelper(activity).allATMs().size)

        // A newer list on the server: the next visit of the tab sees the new time and loads it all again.
        val server = bank.state.getAsJsonObject("bankObjects").getAsJsonObject("Branch")
        server.addProperty("lastModified", "2026-12-17T08:00:00")
        server.getAsJsonArray("data").add(JsonObject().apply {
            addProperty("kind_id", 3); addProperty("name", "Клон Варна"); addProperty("city", "Варна")
            addProperty("latitude", 43.2); addProperty("longitude", 27.9)
        })
        click(map, R.id.linearForBranches)
        waitUntil("new list loaded") { prefs.getString("myModification", null) == "2026-12-17T08:00:00" }
        settle()
        val branches = DskSQLiteOpenHelperBranches(activity).allBranches()
        assertEquals(4, branches.size)
        assertEquals("", branches.first { it.name == "Клон Варна" }.phone)
    }
}
