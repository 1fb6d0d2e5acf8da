package com.alvobex.dsk_smart_business

import android.view.View
import androidx.fragment.app.Fragment
import bankstandin.BankStandIn
import com.alvobex.dsk_smart_business.AuthTestSteps.settle
import com.alvobex.dsk_smart_business.AuthTestSteps.waitFor
import com.alvobex.dsk_smart_business.screen.MoreFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Steps the More-tab tests share. */
object MoreTestSteps {

    /** Logs in on an activated device and opens the More tab. */
    fun loginToMore(bank: BankStandIn): Pair<BusinessActivity, MoreFragment> {
        val (activity, _) = AssetsTestSteps.loginToHome(bank)
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_item_more
        return activity to waitFor(activity)
    }

    fun click(fragment: Fragment, id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
        settle()
    }
}
