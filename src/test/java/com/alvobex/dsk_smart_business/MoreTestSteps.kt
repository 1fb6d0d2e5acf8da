package com.alvobex.dsk_smart_business

import com.alvobex.dsk_smart_business.screen.MoreFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Steps the More-tab tests share. */
object MoreTestSteps {

    /** Logs in on an activated device and opens the More tab. */
    fun loginToMore(test: StandInTest): Pair<BusinessActivity, MoreFragment> {
        val (activity, _) = AssetsTestSteps.loginToHome(test.bank)
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_item_more
        return activity to AuthTestSteps.waitFor(activity)
    }
}
