/*
 * Shows the user's cards in a list and opens a details screen for the tapped card, with a logout
 * button and a link to an external card request page. The view model is scoped to this fragment,
 * while the authorization view model is shared with the activity. onCreate starts the client and
 * registers the logout result handler, and onDestroy destroys the client again. onViewCreated
 * builds the adapter, wires the clicks, then collects the view model's flows while the view is
 * started. Those flows drive the spinning loading image, the progress bar, the empty-list notice
 * and adapter refreshes.
 */
package com.alvobex.dsk_smart_business.screen

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.dsk_smart_business.BusinessActivity
import com.alvobex.dsk_smart_business.databinding.CardsFragmentListBinding
import com.alvobex.dsk_smart_business.di.destroyClient
import com.alvobex.dsk_smart_business.di.initClient
import com.alvobex.dsk_smart_business.main.ActionListener
import com.alvobex.dsk_smart_business.main.alert.showLogOutAlert
import com.alvobex.dsk_smart_business.main.collectMainStateFlows
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.presenter.AuthorizationViewModel
import com.alvobex.dsk_smart_business.presenter.CardListViewModel
import com.alvobex.dsk_smart_business.utils.addLoginFragments
import com.alvobex.dsk_smart_business.utils.redirectExternalLink
import kotlinx.coroutines.launch
import org.json.JSONArray

class CardFragmentList : Fragment() {
    /*********************************************************************************
     * Constants
     ********************************************************************************/
    //######################################### Constants #######################################
    companion object {
        const val TAG = "CardFragmentList"
        fun newInstance() = CardFragmentList()
        const val STATE = "STATE"
    }

    /***************************-*****************************************************
     * Field Properties
     *********************************************************************************/
    lateinit var mCardsAdapter: CardsFragmentListAdapter
    private var mListener: ActionListener? = null
    private val mViewModel: CardListViewModel by viewModels { CardListViewModel.factory }
    /**
     * Starts as an empty animator so that isRunning is false on the first rotateClockwise call.
     */
    var rotate: ObjectAnimator = ObjectAnimator()
    /**
     * Scoped to the activity, so logout state is shared with other screens rather than tied to
     * this fragment.
     */
    private val mAuthorizationViewModel: AuthorizationViewModel by activityViewModels() { AuthorizationViewModel.factory }

    //*******************************Field Properties********************************
    private var _binding: CardsFragmentListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; all collectors below run on
     * viewLifecycleOwner, so they are cancelled before the binding is cleared.
     */
    private val binding get() = _binding!!

    //********************************Life Cycle Methods*****************************
    //######################################### Life Cycle Methods #######################################
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and paired with destroyClient in onDestroy, so the client
        // lives as long as this fragment instance.
        initClient()
        super.onCreate(savedInstanceState)
        // Runs when a child fragment posts a result under "dialogLogOut"; the request key and
        // bundle are ignored. Biometric login is disabled before logout starts, then the login
        // screens are added according to whether a PIN is activated.
        childFragmentManager.setFragmentResultListener(
            "dialogLogOut",
            this
        ) { r, b ->
            mAuthorizationViewModel.disableLoginBiometric()
            mAuthorizationViewModel.initLogout()
            addLoginFragments(mAuthorizationViewModel.isPinActivated())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            CardsFragmentListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built from the flows' current values.
        mCardsAdapter = CardsFragmentListAdapter(
            mViewModel.mutableStateFlowOrder.value,
            mViewModel.mutableStateFlowCards.value.listCards
        )
        binding.recyclerViewCards.adapter = mCardsAdapter
        // Copies the current order list into a JSONArray at click time, so the details screen gets
        // the order as it stands then, together with the tapped item's account, application and
        // card record fields.
        mCardsAdapter.onAccountClick = { item ->
            val array = JSONArray()
            for (order in mViewModel.mutableStateFlowOrder.value) array.put(order)
            replaceFragment(
                CardFragmentDetails.newInstance(
                    array,
                    item,
                    item.accountNumber,
                    item.application,
                    item.cardRecordNumber
                )
            )
        }
        binding.imageLogOut.setOnClickListener {
            showLogOutAlert()
        }
        binding.buttonDskDirect.setOnClickListener {
            redirectExternalLink(
                this,
                "https://bank-portal.example/page/default.aspx?xml_id=/bg-BG/.corporate&returnToUrl=/bg-BG/02Corporate/09Requests/CardRequest/"
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors restart each time the view reaches STARTED and are cancelled when it
            // stops, so no UI is touched while the view is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectMainStateFlows(
                    requireContext(),
                    childFragmentManager
                )
                launch {
                    // A StateFlow emits its current value as soon as collection begins, so every
                    // restart spins the loading image and triggers a fresh card and account load,
                    // besides each later state change.
                    mViewModel.stateFlowState.collect { s ->
                        rotateClockwise(
                            binding.loadingImageCards
                        )
                        mViewModel.loadCardAndAccounts()
                    }
                }
                launch {
                    // The progress bar is shown while loading and hidden otherwise.
                    mViewModel.stateFlowLoading.collect { l ->
                        binding.progressCards.visibility = if (l) View.VISIBLE else View.GONE
                    }
                }
                launch {
                    // Example: screenIsReady true hides the list and leaves the image spinning.
                    // With false, the list is shown, the no-cards notice appears only if the card
                    // list is empty, the progress bar and loading image are hidden, and the
                    // rotation stops.
                    mViewModel.stateFlowScreenIsReady.collect { screenIsReady ->
                        rotateClockwise(binding.loadingImageCards)
                        binding.recyclerViewCards.visibility =
                            if (screenIsReady) View.GONE else View.VISIBLE
                        if (!mViewModel.stateFlowScreenIsReady.value) {
                            binding.infoNoCards.visibility =
                                if (mViewModel.mutableStateFlowCards.value.listCards.isEmpty())
                                    View.VISIBLE
                                else
                                    View.GONE
                            binding.progressCards.visibility = View.GONE
                            binding.loadingImageCards.visibility =
                                if (!screenIsReady) View.GONE else View.VISIBLE
                            if (!screenIsReady) stopRotate()
                        }
                    }
                }
                launch {
                    // Only order changes refresh the adapter here; the card list is read as its
                    // current value, so a change to cards alone does not reach the adapter through
                    // this collector.
                    mViewModel.mutableStateFlowOrder.collect { o ->
                        mCardsAdapter.setCards(
                            o,
                            mViewModel.mutableStateFlowCards.value.listCards
                        )
                    }
                }
            }
        }

    }

    //*******************************Life Cycle Methods******************************
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is kept only when the host is a BusinessActivity, and the context must also
        // implement ActionListener or the cast throws.
        if (requireActivity() is BusinessActivity) {
            mListener = context as ActionListener
        }
    }

    /**
     * Always shows loadingImageCards, whichever view is passed. A new animator is built only when
     * none is running, so repeated calls do not restart the spin. Each turn lasts 1000 ms and
     * repeats 50 times, giving 51 turns, about 51 seconds.
     */
    fun rotateClockwise(view: View) {
        binding.loadingImageCards.visibility = View.VISIBLE
        if (rotate.isRunning.not()) {
            rotate =
                ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
                    duration =
                        1000
                    repeatCount = 50
                }
            rotate.start()
        }
    }

    fun stopRotate() {
        // end jumps to the final value of 360 degrees, which looks the same as 0, before cancel
        // stops the animator.
        rotate.end()
        rotate.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, since the fragment can outlive its view.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with initClient in onCreate.
        destroyClient()
    }
}
