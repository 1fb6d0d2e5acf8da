/*
 * Switches the screens shown in BusinessActivity's R.id.container in response to bottom navigation
 * taps, and keeps the bar's checked item and the status bar color in step with the fragment on
 * screen. A tap goes through setUpNav, which may first ask PendingFragmentBulkSignSend for
 * confirmation, and then through performNavigation, which replaces the container content. The
 * FragmentActivity replace helpers all target R.id.container and use the fragment's simple class
 * name as the tag, and most of them also use it as the back stack entry name, which
 * clearBackStack(name) later matches. The Fragment overloads forward to the host activity and do
 * nothing while the fragment has no activity.
 */
package com.alvobex.dsk_smart_business.navigation

import android.os.Build
import android.view.View
import android.view.WindowInsets

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.alvobex.dsk_smart_business.BusinessActivity
import com.alvobex.dsk_smart_business.CalculatorFragment
import com.alvobex.dsk_smart_business.ContactsFragment
import com.alvobex.dsk_smart_business.CreditAccountDetailsListFragment
import com.alvobex.dsk_smart_business.CreditAccountsListFragment
import com.alvobex.dsk_smart_business.ExchangeFragment
import com.alvobex.dsk_smart_business.ExpressButtonsFragment
import com.alvobex.dsk_smart_business.HomeScreenAccountsUpdateFragment
import com.alvobex.dsk_smart_business.MapBranchesATMs
import com.alvobex.dsk_smart_business.PasswordUpdateFragment
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.remote.model.PreferenceAccountModel
import com.alvobex.dsk_smart_business.screen.ActivationBioFragment
import com.alvobex.dsk_smart_business.screen.ActivationPinFragment
import com.alvobex.dsk_smart_business.screen.ActivationSmsFragment
import com.alvobex.dsk_smart_business.screen.ArchivePaymentDetailsFragment
import com.alvobex.dsk_smart_business.screen.CardCourierActivationCodeFragment
import com.alvobex.dsk_smart_business.screen.CardCourierActivationPinFragment
import com.alvobex.dsk_smart_business.screen.CardFragmentDetails
import com.alvobex.dsk_smart_business.screen.CardFragmentList
import com.alvobex.dsk_smart_business.screen.CardsLimitsFragment
import com.alvobex.dsk_smart_business.screen.HelpFragment
import com.alvobex.dsk_smart_business.screen.InfoFragment
import com.alvobex.dsk_smart_business.screen.LoginPinFragment
import com.alvobex.dsk_smart_business.screen.MoreFragment
import com.alvobex.dsk_smart_business.screen.MyAccountsFragment
import com.alvobex.dsk_smart_business.screen.MyAssetsAccountFragment
import com.alvobex.dsk_smart_business.screen.MyAssetsDetailsTransactionsFragment
import com.alvobex.dsk_smart_business.screen.NavFragment
import com.alvobex.dsk_smart_business.screen.PendingArchiveFragment
import com.alvobex.dsk_smart_business.screen.PendingDetailsFragment
import com.alvobex.dsk_smart_business.screen.PendingFragmentBulkInfo
import com.alvobex.dsk_smart_business.screen.PendingFragmentBulkReview
import com.alvobex.dsk_smart_business.screen.PendingFragmentBulkSignSend
import com.alvobex.dsk_smart_business.screen.SettingsFragment
import com.alvobex.dsk_smart_business.screen.SignSmsFragment
import com.alvobex.dsk_smart_business.screen.SignSoftwareTokenFragment
import com.alvobex.dsk_smart_business.screen.TemplatesListFragment
import com.alvobex.dsk_smart_business.screen.TransactionDetailsFragment
import com.alvobex.dsk_smart_business.screen.TransactionsFilterBottomSheet
import com.alvobex.dsk_smart_business.screen.TransferOtherBeneficiaryFragment
import com.alvobex.dsk_smart_business.screen.TransferOtherBudgetFragment
import com.alvobex.dsk_smart_business.screen.TransferOtherEntryFragment
import com.alvobex.dsk_smart_business.screen.TransferOtherSummaryFragment
import com.alvobex.dsk_smart_business.screen.WelcomeFragment

/**
 * Looks the bar up by id, so the activity's content view must already contain
 * R.id.bottom_navigation when this runs.
 */
fun BusinessActivity.setUpNav() {
    val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
    
    bottomNavigation.setOnItemSelectedListener { menuItem ->
        // Check if we're on PendingFragmentBulkSignSend and should block navigation
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
        // When the bulk sign-send screen asks to block, the tap is refused for now and navigation
        // happens only from its confirmation callback.
        if (currentFragment is com.alvobex.dsk_smart_business.screen.PendingFragmentBulkSignSend &&
            currentFragment.shouldBlockNavigation()
        ) {
            currentFragment.showNavigationConfirmation {
                // Passes the fragment captured at tap time, so the "already on this tab" checks
                // compare against the sign-send screen.
                performNavigation(menuItem, currentFragment)
            }
            // Return false to block the navigation
            return@setOnItemSelectedListener false
        }
        
        // If not blocked, proceed with navigation
        performNavigation(menuItem, currentFragment)
        // Returning true lets the bar mark the tapped item as selected.
        true
    }
}

/**
 * Each branch skips the replace when the container already shows that tab's root screen, so
 * tapping the current tab again does not push a duplicate. Item ids not listed here do nothing.
 */
private fun BusinessActivity.performNavigation(
    menuItem: android.view.MenuItem, 
    currentFragment: Fragment?
) {
    when (menuItem.itemId) {
        R.id.menu_item_home -> {
            if (currentFragment !is WelcomeFragment) {
                clearBackStack()
                replaceFragment(WelcomeFragment.newInstance())
            }
        }
        R.id.menu_item_transfers -> {
            if (currentFragment !is PendingArchiveFragment) {
                // Only the transfers tab passes reordering = true.
                replaceFragment(PendingArchiveFragment.newInstance(), reordering = true)
            }
        }
        R.id.menu_item_assets -> {
            // The assets tab counts as already shown only when MyAssetsDetailsTransactionsFragment
            // is in its ASSETS state. The same class in any other state is replaced by a fresh
            // instance built from a PreferenceAccountModel with application "02".
            if (!(currentFragment is MyAssetsDetailsTransactionsFragment && currentFragment.state == com.alvobex.dsk_smart_business.data.local.assets.MyAssetsState.ASSETS)) {
                replaceFragment(
                    MyAssetsDetailsTransactionsFragment.newInstance(
                        PreferenceAccountModel(
                            application = "02"
                        )
                    )
                )
            }
        }
        R.id.menu_item_cards -> {
            if (currentFragment !is CardFragmentList) {
                replaceFragment(CardFragmentList.newInstance())
            }
        }
        R.id.menu_item_more -> {
            if (currentFragment !is MoreFragment) {
                replaceFragment(MoreFragment.newInstance())
            }
        }
    }
}

/**
 * A NavFragment names its own tab through navigationItem. If that item exists in the bar's menu it
 * is checked. Either way the method returns without using the type table below, so a NavFragment
 * whose item is missing leaves the selection unchanged.
 */
fun BusinessActivity.selectBottomNavigationItem(fragment: Fragment) {
    val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
    if (fragment is NavFragment) {
        bottomNavigation.menu.findItem(fragment.navigationItem.itemId)?.let {
            it.isChecked = true
            return
        }
        return
    }

    // Find the menu item ID based on the fragment type
    val menuItemId = when (fragment) {
        is ArchivePaymentDetailsFragment -> R.id.menu_item_transfers
        is PendingDetailsFragment -> R.id.menu_item_transfers
        is SignSmsFragment -> R.id.menu_item_transfers
        is SignSoftwareTokenFragment -> R.id.menu_item_transfers
        is MyAccountsFragment -> R.id.menu_item_transfers
        is TransferOtherEntryFragment -> R.id.menu_item_transfers
        is TransferOtherBeneficiaryFragment -> R.id.menu_item_transfers
        is TransferOtherSummaryFragment -> R.id.menu_item_transfers
        is TransferOtherBudgetFragment -> R.id.menu_item_transfers
        is TemplatesListFragment -> R.id.menu_item_transfers
        is PendingFragmentBulkInfo -> R.id.menu_item_transfers
        is PendingFragmentBulkSignSend -> R.id.menu_item_transfers
        is PendingFragmentBulkReview -> R.id.menu_item_transfers
        is CardFragmentList -> R.id.menu_item_cards
        is CardFragmentDetails -> R.id.menu_item_cards
        is CardsLimitsFragment -> R.id.menu_item_cards
        is CardCourierActivationCodeFragment -> R.id.menu_item_cards
        is CardCourierActivationPinFragment -> R.id.menu_item_cards
        is MapBranchesATMs -> R.id.menu_item_more
        is com.google.android.gms.maps.SupportMapFragment -> R.id.menu_item_more
        is ContactsFragment -> R.id.menu_item_more
        is ExchangeFragment -> R.id.menu_item_more
        is CalculatorFragment -> R.id.menu_item_more
        is SettingsFragment -> R.id.menu_item_more
        is HomeScreenAccountsUpdateFragment -> R.id.menu_item_more
        is InfoFragment -> R.id.menu_item_more
        is CreditAccountsListFragment -> R.id.menu_item_more
        is PasswordUpdateFragment -> R.id.menu_item_more
        is CreditAccountDetailsListFragment -> R.id.menu_item_more
        is ExpressButtonsFragment -> R.id.menu_item_more
        is HelpFragment -> R.id.menu_item_more
        else -> null
    }

    // If a menu item ID is found, select it
    menuItemId?.let {
        // A fragment that is neither a NavFragment nor listed in the table maps to null, and the
        // item that is currently checked stays checked.
        bottomNavigation.menu.findItem(it)?.isChecked = true
    }
}

/**
 * Picks the color by fragment type. Login and activation screens get background. The assets,
 * transaction and pending-archive screens get transfers_background. Every other fragment gets
 * pale_gray. The color is resolved against the application theme.
 */
fun BusinessActivity.setStatusBarColor(f: Fragment) {
    val color = resources.getColor(
        when (f) {
            is LoginPinFragment, is ActivationBioFragment, is ActivationPinFragment, is ActivationSmsFragment,
            -> R.color.background
            is MyAssetsDetailsTransactionsFragment, is MyAssetsAccountFragment, is TransactionsFilterBottomSheet, is TransactionDetailsFragment,
            is PendingArchiveFragment,
            -> R.color.transfers_background
            else -> R.color.pale_gray
        }, applicationContext.theme
    )
    // From API level 35 the color is painted as the decor view's background inside an insets
    // listener. That listener replaces any earlier one on the decor view and returns the insets
    // unchanged.
    if (Build.VERSION.SDK_INT >= 35) {
        window.decorView.setOnApplyWindowInsetsListener { v: View, insets: WindowInsets ->
            v.setBackgroundColor(color)
            insets
        }
    } else {
        // Below API level 35 the window's statusBarColor is set directly.
        window.statusBarColor = color
    }
}

/**
 * Does nothing while the fragment is not attached to an activity.
 */
fun Fragment.replaceFragment(fragment: Fragment, reordering: Boolean = false) {
    activity?.replaceFragment(fragment,reordering)
}

/**
 * Uses the child fragment manager, so the entry lands on this fragment's own back stack rather
 * than the activity's. parentContainer must be a view id inside this fragment's view.
 */
fun Fragment.replaceFragmentAsChild(parentContainer:Int, fragment: Fragment) {
    val fragmentTransaction = childFragmentManager.beginTransaction()

    fragmentTransaction.replace(parentContainer, fragment, fragment.javaClass.simpleName)
    fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
    fragmentTransaction.commit()
}


fun Fragment.replaceFragmentAnimatedRight(fragment: Fragment, reordering: Boolean = false) {
    activity?.replaceFragmentAnimatedRight(fragment, reordering)
}

fun Fragment.replaceFragmentAnimatedLeft(fragment: Fragment) {
    activity?.replaceFragmentAnimatedLeft(fragment)
}

/**
 * Forwards to the activity version, which still adds a back stack entry, but an unnamed one.
 */
fun Fragment.replaceFragmentNoBackStack(fragment: Fragment, reordering: Boolean = false) {
    activity?.replaceFragmentNoBackStack(fragment, reordering)
}
/**
 * The count is read once before popping. popBackStack only queues a pop, so for example 3 entries
 * lead to 3 queued pops and an empty stack once they run.
 */
fun Fragment.clearBackStack() {
    activity?.apply {
        val fragmentManager = supportFragmentManager
        val backStackCount = fragmentManager.backStackEntryCount

        // Pop all fragments from the back stack
        for (i in 0 until backStackCount) {
            fragmentManager.popBackStack()
        }
    }
}

/**
 * Walks from the top index down to 1 and pops each unnamed or differently named entry, stopping
 * without a pop at the first case-insensitive name match. Take the stack [Welcome,
 * CardFragmentList, CardFragmentDetails, CardsLimitsFragment] with name "cardfragmentlist": i=3
 * pops, i=2 pops, i=1 matches, and CardFragmentList ends up on top. Index 0 is never popped, so
 * when there is no match only the bottom entry remains.
 */
fun Fragment.clearBackStack(name:String) {
    activity?.apply {
        val fragmentManager = supportFragmentManager
        val backStackCount = fragmentManager.backStackEntryCount

        // Pop entries from the top until the one with the given name is reached
        for (i in backStackCount - 1 downTo 1) {
            // The pops are queued, not run at once, so reading by index still sees the unchanged
            // stack during the loop.
            val entryName = fragmentManager.getBackStackEntryAt(i).name
            if (entryName == null) fragmentManager.popBackStack() else {
                if (entryName.equals(name, true)) {
                    break
                } else {
                    fragmentManager.popBackStack()
                }
            }
        }
    }
}

/**
 * The simple class name serves as both the fragment tag and the back stack entry name, and
 * clearBackStack(name) matches against that entry name. The commit is scheduled rather than run at
 * once, and it throws if the activity has already saved its state.
 */
fun FragmentActivity.replaceFragment(fragment: Fragment, reordering: Boolean = false) {
    val fragmentTransaction = supportFragmentManager.beginTransaction()

    fragmentTransaction.replace(R.id.container, fragment, fragment.javaClass.simpleName)
    fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
    fragmentTransaction.setReorderingAllowed(reordering)
    fragmentTransaction.commit()
}

fun FragmentActivity.replaceFragmentNoBackStack(fragment: Fragment, reordering: Boolean = false) {
    val fragmentTransaction = supportFragmentManager.beginTransaction()

    fragmentTransaction.replace(R.id.container, fragment, fragment.javaClass.simpleName)
    // The transaction is still added to the back stack, but with a null name, so
    // clearBackStack(name) always pops such entries.
    fragmentTransaction.addToBackStack(null)
    fragmentTransaction.setReorderingAllowed(reordering)
    fragmentTransaction.commit()
}


fun FragmentActivity.replaceFragmentAnimatedRight(fragment: Fragment, reordering: Boolean = false) {
    val fragmentTransaction = supportFragmentManager.beginTransaction()

    // Only enter and exit animations are given, so popping this entry with back plays no custom
    // animation.
    fragmentTransaction.setCustomAnimations(R.anim.enter_right,R.anim.exit_left)
    fragmentTransaction.replace(R.id.container, fragment, fragment.javaClass.simpleName)
    fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
    fragmentTransaction.setReorderingAllowed(reordering)
    fragmentTransaction.commit()
}

/**
 * Mirrors the right-sliding version with the opposite animations and leaves the reordering flag at
 * the transaction's default.
 */
fun FragmentActivity.replaceFragmentAnimatedLeft(fragment: Fragment) {
    val fragmentTransaction = supportFragmentManager.beginTransaction()

    fragmentTransaction.setCustomAnimations(R.anim.enter_left,R.anim.exit_right)
    fragmentTransaction.replace(R.id.container, fragment, fragment.javaClass.simpleName)
    fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
    fragmentTransaction.commit()
}

/**
 * Pops the top entry of the activity's back stack, whichever fragment calls it.
 */
fun Fragment.removeFragment() {
    activity?.supportFragmentManager?.popBackStack()
}

/**
 * Removes the given fragment in a transaction that is not added to the back stack. Any back stack
 * entry that added the fragment stays in place.
 */
fun FragmentActivity.removeFragment(fragment: Fragment) {
    val fragmentTransaction = supportFragmentManager.beginTransaction()
    fragmentTransaction.remove(fragment)
    fragmentTransaction.commit()
}
