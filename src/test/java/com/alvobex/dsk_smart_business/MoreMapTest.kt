package com.alvobex.dsk_smart_business

import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.AuthTestSteps.waitUntil
import com.alvobex.dsk_smart_business.MoreTestSteps.click
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job 3: branches and ATMs come from the server into SQLite. The map itself is drawn by the host's
 * Google Maps, which this host lacks, so the screen runs up to the map view.
 */
class MoreMapTest : StandInTest() {

    @Test
    fun branchesAndAtmsAreKeptInSqliteAndReloadedWhenTheServerChangesThem() {
        val (activity, more) = MoreTestSteps.loginToMore(bank)
        click(more, R.id.layoutMap)
        val map = waitFor<MapBranchesATMs>(activity)
        val branches = DskSQLiteOpenHelperBranches(activity)
        val atms = DskSQLiteOpenHelper(activity)

        click(map, R.id.linearForBranches)
        waitUntil("branches stored") { branches.allBranches().size == 3 }
        assertEquals(setOf("БЦ София", "ЧБ София", "Клон Пловдив"), branches.allBranches().map { it.name }.toSet())
        click(map, R.id.linearForATM)
        waitUntil("ATMs stored") { atms.allATMs().size == 4 }

        // A newer list on the server: the next visit of the tab sees the new time and loads it all again.
        val server = bank.state.getAsJsonObject("bankObjects").getAsJsonObject("Branch")
        server.addProperty("lastModified", "2026-12-17T08:00:00")
        server.getAsJsonArray("data").add(JsonObject().apply {
            addProperty("kind_id", 3); addProperty("name", "Клон Варна"); addProperty("city", "Варна")
            addProperty("latitude", 43.2); addProperty("longitude", 27.9)
        })
        click(map, R.id.linearForBranches)
        waitUntil("new branch stored") { branches.allBranches().size == 4 }
        assertEquals("", branches.allBranches().first { it.name == "Клон Варна" }.phone)
    }
}
