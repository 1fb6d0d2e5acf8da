/*
 * Opens Settings from More and then the info screen, and checks the version line, which carries
 * the app's version and the current year. It then returns to Settings and opens Help to check that
 * opening a second question hides the first one's answer.
 */
package com.alvobex.dsk_smart_business

import android.view.View
import com.alvobex.dsk_smart_business.AuthTestSteps.text
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.TransfersTestSteps.click
import com.alvobex.dsk_smart_business.screen.HelpFragment
import com.alvobex.dsk_smart_business.screen.InfoFragment
import com.alvobex.dsk_smart_business.screen.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/** The info screen shows the app's version; help opens one answer at a time. */
class MoreInfoHelpTest : StandInTest() {

    @Test
    fun versionAndHelpAnswers() {
        val (activity, more) = MoreTestSteps.loginToMore(this)
        click(more, R.id.imageViewSettings)
        click(waitFor<SettingsFragment>(activity), R.id.textDskInfo)
        val info = waitFor<InfoFragment>(activity)
        // The year comes from the host clock at run time, so the expected text matches in any
        // year; "4.1" is the version the screen must show.
        assertEquals(info.getString(R.string.information_for_version, "4.1", Calendar.getInstance().get(Calendar.YEAR).toString()),
            text(info, R.id.textVersionCheck))

        // popBackStack is carried out later, not at once, so Settings is then awaited with
        // waitFor.
        activity.supportFragmentManager.popBackStack()
        click(waitFor<SettingsFragment>(activity), R.id.textHelp)
        val help = waitFor<HelpFragment>(activity)
        fun shown(id: Int) = help.requireView().findViewById<View>(id).visibility == View.VISIBLE
        click(help, R.id.question2)
        assertTrue(shown(R.id.answer2))
        click(help, R.id.question4)
        assertTrue(shown(R.id.answer4))
        // Opening question 4 hides answer 2, so only one answer is visible at a time.
        assertEquals(false, shown(R.id.answer2))
    }
}
