/*
 * Checks the two SQLite helpers directly on the Robolectric application, without logging in or
 * launching an activity. Each test inserts one object through the helper's bulk add method and
 * reads all rows back. It expects exactly one row and compares its fields, then truncates the
 * table and expects an empty list. The branch test gives each of the eighteen text columns its own
 * value, so a column swapped on insert or on read shows as a mismatch.
 */
package com.alvobex.dsk_smart_business

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SQLite helpers' queries: what goes in comes back in the same columns, and truncate empties them. */
@RunWith(RobolectricTestRunner::class)
class MoreSqliteRulesTest {

    /**
     * Both helpers are built on this application context; single() below depends on each table
     * starting empty.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun atmsKeepCityAddressFlagAndCoordinates() {
        val helper = DskSQLiteOpenHelper(context)
        helper.addATMFast(listOf(MapATMsObject().apply {
            // Latitude and longitude get different values, so a swap between them would fail the
            // checks below.
            city = "Sofia"; address = "10 Example Street"; setFlag_into_the_bank(1); latitude = 42.6977; setLongitude(23.3219)
            province = "Sofia city"; services = "Withdrawal"; city_en = "Sofia EN"; address_en = "Street EN"; services_en = "W"
            premises = "Office"; premises_en = "Office EN"
        }))
        val atm = helper.allATMs().single()
        assertEquals("Sofia", atm.city)
        assertEquals("10 Example Street", atm.address)
        assertEquals(1, atm.flag_into_the_bank)
        assertEquals(42.6977, atm.latitude, 0.0)
        // Longitude is read back through atm.longtitude and must equal the 23.3219 that was set.
        assertEquals(23.3219, atm.longtitude, 0.0)
        assertEquals("Office EN", atm.premises_en)
        helper.truncateATMs()
        assertTrue(helper.allATMs().isEmpty())
    }

    @Test
    fun branchesKeepEveryColumnInItsPlace() {
        val helper = DskSQLiteOpenHelperBranches(context)
        // The values run from "v1" to "v18", one for each text column in the order the setters
        // assign them.
        val values = (1..18).map { "v$it" }
        helper.addBranchesFast(listOf(MapBranchesObject().apply {
            setKind_id(6); kind = values[0]; name = values[1]; region = values[2]; postal_code = values[3]; city = values[4]
            address = values[5]; phone = values[6]; fax = values[7]; email = values[8]; latitude = 42.1; longitude = 24.7
            services = values[9]; working_time = values[10]; kind_en = values[11]; name_en = values[12]; region_en = values[13]
            city_en = values[14]; address_en = values[15]; services_en = values[16]; working_time_en = values[17]
        }))
        val b = helper.allBranches().single()
        assertEquals(6, b.kind_id)
        // The whole list is compared at once, so a single misplaced column fails with both lists
        // shown side by side.
        assertEquals(values, listOf(b.kind, b.name, b.region, b.postal_code, b.city, b.address, b.phone, b.fax, b.email,
            b.services, b.working_time, b.kind_en, b.name_en, b.region_en, b.city_en, b.address_en, b.services_en, b.working_time_en))
        assertEquals(24.7, b.longitude, 0.0)
        // After truncation allBranches must return an empty list, not rows left over from the
        // insert.
        helper.truncateBranches()
        assertTrue(helper.allBranches().isEmpty())
    }
}
