package com.alvobex.dsk_smart_business

import android.view.View
import androidx.fragment.app.Fragment
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.screen.MoreFragment
import com.alvobex.dsk_smart_business.screen.WelcomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Steps the More-tab tests share. */
object MoreTestSteps {

    /** Logs in on an activated device and opens the More tab. */
    fun loginToMore(test: StandInTest): Pair<BusinessActivity, MoreFragment> {
        AuthTestSteps.activatedDevice(test.bank)
        BusinessApplication.appContainer.prefsDefault!!.pinBiometricInvite = false
        val activity = test.launch()
        AuthTestSteps.loginWithPassword(activity)
        AuthTestSteps.waitFor<WelcomeFragment>(activity)
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_item_more
        return activity to AuthTestSteps.waitFor(activity)
    }

    fun click(fragment: Fragment, id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
        settle()
    }
}
