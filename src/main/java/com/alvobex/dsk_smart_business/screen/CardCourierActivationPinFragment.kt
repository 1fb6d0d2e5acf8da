/*
 * Shows a card's PIN alongside the company name, card number and card artwork, and activates the
 * card once the user confirms. The flow runs from the activate button to a confirmation dialog.
 * Its "pinAlert" result starts the spinner and calls activateCard on the fragment-scoped view
 * model. That view model's flows then switch the screen to a success or error result panel.
 * Navigation arguments are copied into fields in onCreate, and the view reads those fields in
 * onViewCreated. initClient and destroyClient bracket the whole fragment lifecycle.
 */
package com.alvobex.dsk_smart_business.screen

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.AppState
import com.alvobex.dsk_smart_business.data.remote.model.CardDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.CardsListModel
import com.alvobex.dsk_smart_business.databinding.CardCourierActivationPinLayoutBinding
import com.alvobex.dsk_smart_business.di.destroyClient
import com.alvobex.dsk_smart_business.di.initClient
import com.alvobex.dsk_smart_business.main.alert.BusinessAlertDialogNew
import com.alvobex.dsk_smart_business.main.alert.Icon
import com.alvobex.dsk_smart_business.main.alert.showNoConnectionDialog
import com.alvobex.dsk_smart_business.main.collectMainStateFlows
import com.alvobex.dsk_smart_business.navigation.removeFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragmentAnimatedRight
import com.alvobex.dsk_smart_business.presenter.AuthorizationViewModel
import com.alvobex.dsk_smart_business.presenter.CardCourierActivationPinViewModel
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import kotlinx.coroutines.launch

class CardCourierActivationPinFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: CardCourierActivationPinLayoutBinding? = null

    internal val binding get() = _binding!!
    /**
     * Scoped to this fragment, so the activation state is discarded when the fragment is
     * destroyed.
     */
    internal val mViewModel by viewModels<CardCourierActivationPinViewModel> {
        CardCourierActivationPinViewModel.factory
    }
    /**
     * Scoped to the activity; used only to switch the app state to LOGGED after a successful
     * activation.
     */
    private val mAuthorizationViewModel by activityViewModels<AuthorizationViewModel> {
        AuthorizationViewModel.factory
    }

    /**
     * Number of retries started from the error panel; it is a field, so it survives errorView
     * reinstalling the click listener.
     */
    private var counterForError: Int = 0
    /**
     * Set by successView; the back handler reads it to decide whether to rebuild the card list and
     * reset it.
     */
    private var isActivated: Boolean = false
    private var mCardData = CardsListModel.Card()
    private var mBlankTypeId = ""
    private var representativeStatus = ""
    private var mCardObject = CardDetailsModel.Data()
    private var ePin = ""
    /**
     * A blank animator that is not running, so the first rotateClockwise call always builds a real
     * one.
     */
    private var rotate = ObjectAnimator()
    private var mCompanyName = ""

    companion object {
        const val TAG = "CardCourierActivationPinFragment"

        const val CARD_LIST_DATA = "CARD_LIST_DATA"
        const val CARD_OBJECT = "CARD_OBJECT"
        const val BLANK_TYPE_ID = "BLANK_TYPE_ID"
        const val CARD_REPRESENTATIVE_STATUS = "CARD_REPRESENTATIVE_STATUS"
        const val CARD_PIN = "CARD_PIN"
        const val CARD_COMPANY_NAME = "CARD_COMPANY_NAME"

        /**
         * Packs every value into the arguments bundle; AccountOwnerClientNumber is stored under
         * CARD_REPRESENTATIVE_STATUS and later read into representativeStatus.
         */
        fun newInstance(
            mCard: CardDetailsModel.Data,
            card: CardsListModel.Card,
            blankTypeId: String,
            AccountOwnerClientNumber: String,
            ePin: String,
            companyName: String,
        ): CardCourierActivationPinFragment {
            val cardFragment = CardCourierActivationPinFragment()
            val bundle = Bundle()
            bundle.putParcelable(CARD_LIST_DATA, card)
            bundle.putParcelable(CARD_OBJECT, mCard)
            bundle.putString(BLANK_TYPE_ID, blankTypeId)
            bundle.putString(CARD_REPRESENTATIVE_STATUS, AccountOwnerClientNumber)
            bundle.putString(CARD_PIN, ePin)
            bundle.putString(CARD_COMPANY_NAME, companyName)
            cardFragment.arguments = bundle

            return cardFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Paired with destroyClient in onDestroy.
        initClient()
        // Bound to this fragment's lifecycle, so the callback is removed with it. removeFragment
        // runs on every back press, and the card list is rebuilt only after a successful
        // activation.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    removeFragment()
                    if (isActivated) {
                        isActivated = false
                        parentFragmentManager.popBackStack("CardFragmentList", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        replaceFragmentAnimatedRight(CardFragmentList.newInstance())
                        mAuthorizationViewModel.setAppState(AppState.LOGGED)
                    }
                }
            },
        )
        // Arguments are read only on first creation, so after recreation every field keeps its
        // default; onViewCreated handles that case by leaving the screen.
        if (savedInstanceState == null) {
            arguments?.let {
                // API 33 and above use the typed getParcelable; older versions cast the untyped
                // result, and a null or wrong type leaves the default card.
                val cardData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(CARD_LIST_DATA, CardsListModel.Card::class.java)
                } else {
                    it.getParcelable<Parcelable>(CARD_LIST_DATA) as? CardsListModel.Card
                }
                cardData?.let {
                        data ->
                    mCardData = data
                }
                // A missing key gives null, and toString turns it into the literal text "null"
                // rather than an empty string.
                mBlankTypeId = it.getString(BLANK_TYPE_ID).toString()
                representativeStatus = it.getString(CARD_REPRESENTATIVE_STATUS).toString()
                mCompanyName = it.getString(CARD_COMPANY_NAME).toString()
                ePin = it.getString(CARD_PIN).toString()
                val cardObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(CARD_OBJECT, CardDetailsModel.Data::class.java)
                } else {
                    it.getParcelable<Parcelable>(CARD_OBJECT) as? CardDetailsModel.Data
                }
                cardObject?.let {
                        data ->
                    mCardObject = data
                }
            }
            // The request key matches the one passed to BusinessAlertDialogNew in showLogOutAlert.
            // Only "actionConfirm" starts activation, so any other action just closes the dialog.
            childFragmentManager.setFragmentResultListener("pinAlert", this) { _, bundle ->
                val actionId = bundle.getString("dialogAction", "")
                when (actionId) {
                    "actionConfirm" -> {
                        rotateClockwise(binding.loadingImageCards)
                        binding.linearLoading.isVisible = true
                        mViewModel.activateCard(
                            mCardData.cardInstanceID,
                            mCardData.cardID,
                            mCardData.dateExpiration,
                        )
                    }
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CardCourierActivationPinLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewCardName.text = mCompanyName
        binding.cardNumber.text = mCardData.cardNumber
        binding.textView.text = ePin
        // Builds the resource name from the blank type; for example, "5097" becomes "bcard5097",
        // which loadDrawableFromName maps to bcard5081.
        loadDrawableFromName(binding.cardImage, "bcard" + mBlankTypeId, context)
        // A saved state means the fields above were never restored, so the screen pops back to the
        // card list instead of showing default data.
        if (savedInstanceState != null) {
            parentFragmentManager.popBackStack(
                "CardFragmentList",
                FragmentManager.POP_BACK_STACK_INCLUSIVE,
            )
            replaceFragment(CardFragmentList.newInstance())
        }

        // Collection starts each time the view reaches STARTED and is cancelled on stop, so the
        // binding is always valid inside the collectors.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectMainStateFlows(
                    requireContext(),
                    childFragmentManager,
                )
                launch {
                    mViewModel.stateFlowLoadingActivate.collect {
                        // Any non-empty status counts as success; an empty status leaves the
                        // screen unchanged.
                        if (it.newCardStatus.isNotEmpty()) {
                            successView()
                        }
                    }
                }
                launch {
                    mViewModel.stateFlowErrorActivateCard.collect { event ->
                        event.handleOneTimeEvent {
                            if (it == "error") {
                                errorView()
                            }
                        }
                    }
                }
                launch {
                    mViewModel.stateFlowLoading.collect {
                        // When loading ends, the spinner is hidden and its animator is stopped so
                        // it does not keep rotating off-screen.
                        binding.loadingImageCards.isVisible = it
                        if (!it) {
                            stopRotate()
                        }
                    }
                }
                launch {
                    // Hides the loading, body and result sections before the dialog so no partial
                    // state stays visible behind it.
                    mViewModel.stateFlowNoNetworkAlert.collect {
                        if (it) {
                            binding.linearLoading.isVisible = false
                            binding.linearBody.isVisible = false
                            binding.linearForResult.isVisible = false
                            showNoConnectionDialog()
                        }
                    }
                }
            }
        }
        // The button only opens the confirmation dialog; activation starts from the "pinAlert"
        // result.
        binding.buttonActivate.setOnClickListener {
            showLogOutAlert()
        }
    }

    /**
     * The title embeds ePin. The dialog cannot be cancelled, so the user must pick one of the two
     * buttons, and the choice comes back through the "pinAlert" listener.
     */
    private fun showLogOutAlert() {
        val title = getString(R.string.card_activate_alertDialog_text, ePin)
        val feedbackAlert = BusinessAlertDialogNew.newInstance(
            Icon.NONE,
            title,
            "pinAlert",
            getString(R.string.card_activate_possitive_text),
            fallbackButton = getString(R.string.card_activate_negative_text),
        )
        feedbackAlert.isCancelable = false
        feedbackAlert.show(childFragmentManager, "pinAlert")
    }

    /**
     * Replaces the body with the result panel in its error form, and turns the result button into
     * a retry that falls back to the card list after repeated failures.
     */
    internal fun errorView() {
        binding.linearLoading.isVisible = false
        binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error, 0, 0)
        binding.linearBody.isVisible = false
        binding.buttonLinear.isVisible = false
        binding.linearForResult.isVisible = true
        binding.textViewForError.isVisible = true
        binding.buttonResult.text = getString(R.string.card_fail_button_text)
        binding.buttonResult.setOnClickListener {
            // Starting from 0, the first three taps retry and raise the counter to 1, 2 and 3; the
            // fourth tap resets the counter and returns to the card list.
            if (counterForError == 3) {
                counterForError = 0
                parentFragmentManager.popBackStack(
                    "CardFragmentList",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE,
                )
                replaceFragment(CardFragmentList.newInstance())
            } else {
                counterForError++
                mViewModel.activateCard(
                    mCardData.cardInstanceID,
                    mCardData.cardID,
                    mCardData.dateExpiration,
                )
            }
        }
        binding.textTitle.text = getString(R.string.card_fail_text_title)
    }

    /**
     * Shows the result panel in its success form and sets isActivated, so both the result button
     * and the back button lead to the card list.
     */
    internal fun successView() {
        isActivated = true
        binding.linearLoading.isVisible = false
        binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_success, 0, 0)
        binding.linearBody.isVisible = false
        binding.buttonLinear.isVisible = false
        binding.linearForResult.isVisible = true
        binding.textViewForError.isVisible = false
        binding.buttonResult.text = getString(R.string.card_success_button_text)
        // Pops each named back-stack entry inclusively, with entries that are not on the stack
        // skipped, before replacing the screen with a fresh card list.
        binding.buttonResult.setOnClickListener {
            parentFragmentManager.popBackStack(
                "CardFragmentList",
                FragmentManager.POP_BACK_STACK_INCLUSIVE,
            )
            parentFragmentManager.popBackStack(
                "CardCourierActivationCodeFragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE,
            )
            parentFragmentManager.popBackStack(
                TAG,
                FragmentManager.POP_BACK_STACK_INCLUSIVE,
            )
            parentFragmentManager.popBackStack(
                "CardFragmentDetails",
                FragmentManager.POP_BACK_STACK_INCLUSIVE,
            )
            replaceFragment(CardFragmentList.newInstance())
        }
        binding.textTitle.text = getString(R.string.card_activation_success_text)
    }

    /**
     * Shows the spinner and hides the body. The isRunning guard keeps repeated confirmations from
     * restarting the spin. Each turn lasts 1000 ms and repeatCount 50 gives 51 turns, so it spins
     * for at most about 51 seconds.
     */
    private fun rotateClockwise(view: View) {
        binding.loadingImageCards.isVisible = true
        binding.linearBody.isVisible = false
        if (!rotate.isRunning) {
            rotate = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
            rotate.duration = 1000
            rotate.repeatCount = 50
            rotate.start()
        }
    }

    /**
     * end jumps the animator to its final angle, and cancel then clears any state still pending.
     */
    internal fun stopRotate() {
        rotate.end()
        rotate.cancel()
    }

    // Some blank types reuse another type's artwork; unknown ones fall back to bcard5075.
    private fun loadDrawableFromName(
        imageView: ImageView,
        name: String,
        ctx: Context?,
    ) {
        var newName = name
        when (name) {
            "bcard5097" -> newName = "bcard5081"
            "bcard5098" -> newName = "bcard5071"
            "bcard5099" -> newName = "bcard5073"
            "bcard5101" -> newName = "bcard5103"
        }
        // getIdentifier returns 0 when no drawable has that name, which selects the fallback
        // branch. A null context throws here.
        val drawableResId = imageView.resources.getIdentifier(newName, "drawable", ctx!!.packageName)
        if (drawableResId == 0) {
            val drawableDefaultResId =
                imageView.resources.getIdentifier("bcard5075", "drawable", ctx.packageName)
            imageView.setImageResource(drawableDefaultResId)
        } else {
            imageView.setImageResource(drawableResId)
        }
    }

    override fun onResume() {
        super.onResume()
        // FLAG_SECURE blocks screenshots and recent-apps previews of the PIN while the screen is
        // resumed; onPause clears it again.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view hierarchy is not kept alive while the fragment sits on the
        // back stack.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the client set up by initClient in onCreate.
        destroyClient()
    }
}
