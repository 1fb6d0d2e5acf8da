/*
 * Shows a swipeable pager of cards with the details of the selected one, and lets the user block
 * or activate a card or start courier activation for it. onCreate turns the JSON list passed in
 * the arguments into mCardList, drops title and subtitle rows, and finds the tapped card's index.
 * onViewCreated builds the pager, the dots and the button, and onPageSelected rebinds the views
 * through loadTextViewsWithData on each page change. A block or activate request goes through
 * CardsDetailsViewModel, and updateCardStatusData writes its result into the JSON row, mCardData
 * and mCardDetailsData so the three agree. A missing details or IBAN key, or recreation from saved
 * state, sends the user back to CardFragmentList.
 */
package com.alvobex.dsk_smart_business.screen

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.remote.model.CardDetailsModel
import com.alvobex.dsk_smart_business.data.remote.model.CardsListModel
import com.alvobex.dsk_smart_business.databinding.CardFragmentDetailsBinding
import com.alvobex.dsk_smart_business.di.destroyClient
import com.alvobex.dsk_smart_business.di.initClient
import com.alvobex.dsk_smart_business.main.collectMainStateFlows
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.presenter.CardsDetailsViewModel
import com.alvobex.dsk_smart_business.utils.textCopyThenPost
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.abs

/**
 * Lifecycle callbacks, the page callback and the flow collectors all share the fields below. The
 * collectors run in lifecycleScope, which uses the main dispatcher, so all of them touch this
 * state on the main thread.
 */
class CardFragmentDetails : Fragment() {

    /**
     * Scoped to this fragment and built through CardsDetailsViewModel.factory, so the same
     * instance survives a configuration change.
     */
    private val mViewModel: CardsDetailsViewModel by viewModels { CardsDetailsViewModel.factory }

    private var _binding: CardFragmentDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException because _binding is null there.
     */
    private val binding get() = _binding!!

    /**
     * Index into the filtered mCardList, not into the raw argument array. onCreate sets it to the
     * tapped card and onPageSelected moves it with the pager. It stays 0 when no row's instance ID
     * matches the argument card.
     */
    private var cardPosition = 0
    /**
     * Set by a block or activate tap and cleared by the first activation result collected
     * afterwards. Only a result that follows a tap on this screen is applied.
     */
    private var isClick = false
    lateinit var mAdapter: CardsDetailsAdapter
    /**
     * Starts as the argument parcel, then onPageSelected replaces it with a Gson parse of the
     * selected row. Its flags and IDs are what blockOrActivateCard receives.
     */
    private var mCardData: CardsListModel.Card = CardsListModel.Card()
    /**
     * The string template turns a missing argument into the literal text "null", not an empty
     * string.
     */
    private var mAccountNumber = ""
    private var mApplication = ""
    private var mCardRecordNumber = ""
    /**
     * Set only in onPageSelected from the current row. It is empty until the first page selection.
     */
    private var mCardInstanceId = ""
    private var representativeStatus = ""
    private var mCardBlankTypeID = ""
    /**
     * Details of the shown card. The details flow collector below also overwrites it, so it
     * follows the view model's latest value.
     */
    var mCardDetailsData: CardDetailsModel.Data = CardDetailsModel.Data()

    /**
     * Holds only the rows that are real cards, in list order. It is filled only on first creation,
     * so it is empty after the fragment is recreated.
     */
    private val mCardList = ArrayList<JSONObject>()

    /**
     * Page whose status change is pending. It is -1 until the first block or activate tap and lets
     * a result be matched to its card after the user swipes away.
     */
    private var changedStatusPosition = -1

    /**
     * Refreshed on each page bind and passed on to the courier activation screen.
     */
    private var mCompanyName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with destroyClient in onDestroy, so the client lives for this fragment instance,
        // not for each view.
        initClient()
        // The arguments are read only on a fresh start. After recreation the fields keep their
        // defaults and onViewCreated returns to the list.
        if (savedInstanceState == null) {
            arguments?.let { arg ->
                mAccountNumber = "${arg.getString(ACCOUNT)}"
                mApplication = "${arg.getString(APPLICATION)}"
                mCardRecordNumber = "${arg.getString(CARD_RECORD_NUMBER)}"
                // API 33 and above use the typed getParcelable. Older releases use the untyped
                // call with a safe cast. A null from either becomes an empty Card.
                mCardData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arg.getParcelable(CARD_ARG, CardsListModel.Card::class.java)
                } else {
                    arg.getParcelable<Parcelable>(CARD_ARG) as? CardsListModel.Card
                } ?: CardsListModel.Card()


                val cardList = JSONArray(arg.getString(CARD_LIST))
                var correctPosition = -1

                // Example: a raw array of [title, cardA, subtitle, cardB] gives mCardList [cardA,
                // cardB], and correctPosition becomes 0 and then 1. If cardB matches, cardPosition
                // is 1, not its raw index 3.
                for (i in 0 until cardList.length()) {
                    if (!cardList.getJSONObject(i).has(getString(R.string.card_data_thisIsTitle)) &&
                        !cardList.getJSONObject(i).has(getString(R.string.card_data_thisIsSubTitle))) {
                        correctPosition++

                        mCardList.add(cardList.getJSONObject(i))

                        // optString yields an empty string for a row with no instance ID. If
                        // several rows share the ID, the last one sets cardPosition.
                        if (cardList.getJSONObject(i).optString(getString(R.string.card_data_cardInstanceID)) == mCardData.cardInstanceID) {
                            cardPosition = correctPosition
                            if (mCardList[cardPosition].has(getString(R.string.card_data_cardDetails))) {
                                val cardDetails = mCardList[cardPosition].getJSONObject(getString(R.string.card_data_cardDetails))
                                // The nested details are parsed with Gson and pushed into the view
                                // model, so its details flow starts from the tapped card.
                                mCardDetailsData = Gson().fromJson(cardDetails.toString(), CardDetailsModel.Data::class.java)
                                mViewModel.setDetailsData(mCardDetailsData)
                            } else {
                                // Without nested details this screen cannot be shown. The list
                                // entry is popped inclusively and a fresh list fragment replaces
                                // this one.
                                this@CardFragmentDetails.parentFragmentManager.popBackStack("CardFragmentList", POP_BACK_STACK_INCLUSIVE)
                                this@CardFragmentDetails.replaceFragment(CardFragmentList.newInstance())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = CardFragmentDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated from saved state, mCardList is empty because it is filled only on first
        // creation. The user is therefore sent back to a freshly built list.
        if (savedInstanceState != null) {
            this@CardFragmentDetails.parentFragmentManager.popBackStack("CardFragmentList", POP_BACK_STACK_INCLUSIVE)
            this@CardFragmentDetails.replaceFragment(CardFragmentList.newInstance())
        }


        // Sets the initial state only. loadRightStatusColor sets the status row again for every
        // bound page.
        if (mCardDetailsData.cardStatus == getString(R.string.card_data_status_UNKNOWN)) {
            binding.linearStatus.visibility = View.GONE
        } else {
            binding.linearStatus.visibility = View.VISIBLE
        }
        binding.txtAccountIban.setOnClickListener {
            textCopyThenPost(binding.txtAccountIban.text.toString())
        }

        binding.txtAccountStatus.text = mCardDetailsData.cardStatusText

        // mCardInstanceId and representativeStatus come from onPageSelected, so the limits screen
        // gets the card of the current page.
        binding.buttonLimits.setOnClickListener {
            this@CardFragmentDetails.replaceFragment(
                CardsLimitsFragment.newInstance(
                    mCardDetailsData, mCardInstanceId, mCardData.blankTypeID, representativeStatus
                )
            )
        }

        // Stores the page of the request before the call so the result can be matched to it. The
        // button stays disabled until the loading flow reports false.
        binding.buttonBlockCard.setOnClickListener {
            changedStatusPosition = cardPosition
            isClick = true
            binding.buttonBlockCard.isEnabled = false
            binding.buttonBlockCard.isClickable = false

            // Both capability flags are sent, and the view model decides whether to block or to
            // activate.
            mViewModel.blockOrActivateCard(
                mCardData.cardCanBeActivated,
                mCardData.cardCanBeBlocked,
                mCardData.cardInstanceID,
                mCardData.cardID,
                mCardData.dateExpiration
            )
        }

        // setOnClickListener replaces the listener set just above. A card holder whose card is
        // with the courier or at the branch gets the courier activation flow instead. The check
        // uses the argument card, and loadTextViewsWithData repeats it from the JSON for each
        // page.
        if (mCardData.isCardHolder == "1" && (mCardData.cardStatus == getString(R.string.card_data_status_DELIVERED_BY_COURIER)
                    || mCardData.cardStatus == getString(R.string.card_data_status_SENT_TO_COURIER)
                    || mCardData.cardStatus == getString(R.string.card_data_status_DELIVERED_TO_CLIENT_AT_BRANCH))
        ) {
            binding.buttonBlockCard.setOnClickListener {
                binding.buttonBlockCard.isEnabled = false
                binding.buttonBlockCard.isClickable = false

                this@CardFragmentDetails.replaceFragment(
                    CardCourierActivationCodeFragment.newInstance(
                        mCardDetailsData, mCardData, mCardData.blankTypeID, representativeStatus, mCompanyName
                    )
                )
            }
        }

        mAdapter = CardsDetailsAdapter(mCardList)
        binding.viewPager.adapter = mAdapter
        // Keeps one page on each side laid out, so the neighbouring cards can show at the edges.
        binding.viewPager.offscreenPageLimit = 1
        // getDimension returns pixels, so this is the peek width plus one page margin, in pixels.
        val nextItemVisiblePx =
            resources.getDimension(R.dimen.viewpager_next_item_visible) + resources.getDimension(
                R.dimen.viewpager_current_item_horizontal_margin
            )
        // Example: at position 0 there is no shift and alpha is 1.25. The right neighbour at
        // position 1 shifts left by nextItemVisiblePx with alpha 0.25. Mid-swipe at -0.5 the page
        // shifts right by half that width with alpha 0.75.
        val pageTransformer = ViewPager2.PageTransformer { page: View, position: Float ->
            page.translationX = -nextItemVisiblePx * (position)
            page.alpha = 0.25f + (1 - abs(position))
        }
        binding.viewPager.setPageTransformer(pageTransformer)

        val itemDecoration =
            HorizontalMarginItemDecoration(
                requireContext(),
                R.dimen.viewpager_current_item_horizontal_margin
            )
        binding.viewPager.addItemDecoration(itemDecoration)


        // One dot per card, inflated unattached and then added. Dots get their selected or
        // unselected image only in onPageSelected.
        val dotViews = arrayOfNulls<ImageView>(mCardList.size)
        for (i in mCardList.indices) {
            dotViews[i] =
                layoutInflater.inflate(R.layout.indicator_dot, binding.dotsContainer, false) as ImageView
            binding.dotsContainer.addView(dotViews[i])
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Fired when the page changes. It rebinds the views, reloads the IDs and models of
                // the new card, and redraws the dots.
                cardPosition = position
                loadTextViewsWithData(mCardList[position])
                // These use getString, which throws JSONException when the key is missing, unlike
                // the optString reads elsewhere.
                mCardInstanceId = mCardList[position].getString(getString(R.string.card_data_cardInstanceID))
                mCardBlankTypeID = mCardList[position].getString(getString(R.string.card_data_blankTypeID))
                representativeStatus = mCardList[position].getString(getString(R.string.card_data_AccountOwnerClientNumber))
                //update data
                if (mCardList[position].has(getString(R.string.card_data_cardDetails))) {
                    val cardDetails = mCardList[position].getJSONObject(getString(R.string.card_data_cardDetails))
                    // The details and the whole row are both re-parsed. mCardData and
                    // mCardDetailsData then pick up any status written into the JSON by
                    // updateCardStatusData.
                    mCardDetailsData = Gson().fromJson(cardDetails.toString(), CardDetailsModel.Data::class.java)

                    mCardData = Gson().fromJson(mCardList[position].toString(), CardsListModel.Card::class.java)
                    mViewModel.setDetailsData(mCardDetailsData)

                    // Example: with three cards and position 1, dot 1 is drawn selected and dots 0
                    // and 2 unselected.
                    for (i in mCardList.indices) {
                        if (i == cardPosition) {
                            dotViews[i]?.setImageResource(R.drawable.ic_dot_selected)
                        } else {
                            dotViews[i]?.setImageResource(R.drawable.ic_dot_unselected)
                        }
                    }
                } else {
                    // Same fallback as in onCreate. A row without nested details returns the user
                    // to the list.
                    this@CardFragmentDetails.parentFragmentManager.popBackStack("CardFragmentList", POP_BACK_STACK_INCLUSIVE)
                    this@CardFragmentDetails.replaceFragment(CardFragmentList.newInstance())
                }
            }
        })
        // Jumps straight to the tapped card, without scroll animation.
        binding.viewPager.setCurrentItem(cardPosition, false)
        // The collectors are tied to the view lifecycle. They restart each time the view reaches
        // STARTED and are cancelled before onDestroyView clears _binding.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectMainStateFlows(requireContext(), childFragmentManager)

                // Re-enables the block button whenever loading ends, including after a request
                // that produced no status change.
                launch {mViewModel.stateFlowLoading.collect { isLoading ->
                    if (!isLoading) {
                        binding.buttonBlockCard.isEnabled = true
                        binding.buttonBlockCard.isClickable = true
                    }
                }}

                launch { mViewModel.stateFlowLoadingActivate.collect { activeModel ->

                    if (isClick) {
                        isClick = false

                        // If the user swiped away during the request, the button now belongs to
                        // another card and is left as it is here.
                        if (changedStatusPosition == cardPosition) {
                            binding.buttonBlockCard.isEnabled = true
                            binding.buttonBlockCard.isClickable = true
                        }

                        // An ACTIVE result stores cardCanBeBlocked = 1 and cardCanBeActivated = 0.
                        // The row now offers blocking, and the button on the shown page switches
                        // to the block text and icon.
                        if (activeModel.newCardStatus == getString(R.string.card_data_status_ACTIVE)) {
                            mAdapter.notifyItemChanged(changedStatusPosition)
                            updateCardStatusData(changedStatusPosition, 1, 0, activeModel.newCardStatus, getString(R.string.card_status_activated_active))

                            if (changedStatusPosition == cardPosition) {
                                binding.linearBlockCard.visibility = View.VISIBLE
                                binding.buttonBlockCard.text = getString(R.string.card_button_activate_activated)
                                binding.buttonBlockCard.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.card_block, 0, 0)
                            }
                        } else if (activeModel.newCardStatus == getString(R.string.card_data_status_BLOCKED)) {
                            // A BLOCKED result stores the reverse, 0 and 1. The card can now only
                            // be activated, and the button shows the activate text and icon.
                            mAdapter.notifyItemChanged(changedStatusPosition)
                            updateCardStatusData(changedStatusPosition, 0, 1, activeModel.newCardStatus, getString(R.string.card_status_activated_blocked))

                            if (changedStatusPosition == cardPosition) {
                                binding.linearBlockCard.visibility = View.VISIBLE
                                binding.buttonBlockCard.text = getString(R.string.card_button_activate_blocked)
                                binding.buttonBlockCard.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.card_activate, 0, 0)
                            }
                        }
                    }
                }}

                // Keeps the local copy in step with the view model. The limits and courier screens
                // then receive its latest details.
                launch { mViewModel.mutableStateFlowDetails.collect { detailsModel ->
                    mCardDetailsData = detailsModel
                }}
            }
        }
    }

    /**
     * Writes the new status into every copy this screen reads. That covers the list row, its
     * nested details, and mCardData and mCardDetailsData when that card is shown, so re-selecting
     * the page shows the same status. The nested details object must exist, or getJSONObject throws.
     */
    private fun updateCardStatusData(
        cardPosition: Int,
        cardCanBeBlocked: Int,
        cardCanBeActivated: Int,
        newStatus: String,
        newStatusText: String
    ) {
        //update json data
        mCardList[cardPosition].put(getString(R.string.card_data_CardStatus), newStatus)
        mCardList[cardPosition].put(getString(R.string.card_data_CardStatusText), newStatusText)
        // The flags are stored as Ints. optString later reads 1 back as "1", which is what
        // loadTextViewsWithData compares against.
        mCardList[cardPosition].put(getString(R.string.card_data_status_CardCanBeBlocked), cardCanBeBlocked)
        mCardList[cardPosition].put(getString(R.string.card_data_status_CardCanBeActivated), cardCanBeActivated)

        //update details model
        mCardList[cardPosition].getJSONObject(getString(R.string.card_data_cardDetails)).put(getString(R.string.json_cards_list_cardStatus), newStatus)
        mCardList[cardPosition].getJSONObject(getString(R.string.card_data_cardDetails))
            .put(getString(R.string.json_card_details_list_cardStatusText), newStatusText)
        //update cardData model
        if (cardPosition == this.cardPosition) {
            // The cardPosition parameter shadows the field, and this.cardPosition is the page on
            // screen. Cards not on screen get fresh models from their JSON on their next
            // onPageSelected.
            mCardData.cardStatusText = newStatusText
            mCardData.cardStatus = newStatus
            mCardData.cardCanBeActivated = cardCanBeActivated
            mCardData.cardCanBeBlocked = cardCanBeBlocked
            //update details data
            mCardDetailsData.cardStatus = newStatus
            mCardDetailsData.cardStatusText = newStatusText
            // The status badge is redrawn only when the changed card is the one shown.
            loadRightStatusColor(newStatus, newStatusText)
            mViewModel.setDetailsData(mCardDetailsData)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadTextViewsWithData(mCard: JSONObject) {
        if (!mCard.has(getString(R.string.card_data_cardDetails))) {
            this@CardFragmentDetails.parentFragmentManager.popBackStack("CardFragmentList", POP_BACK_STACK_INCLUSIVE)
            this@CardFragmentDetails.replaceFragment(CardFragmentList.newInstance())
            return
        }

        val cardDetails = mCard.getJSONObject(getString(R.string.card_data_cardDetails))

        // The badge colour is chosen by the literal key "cardStatus" in the nested details, while
        // its text comes from the resource-named status text key.
        val statusCard = cardDetails.optString("cardStatus")
        val statusCardText = cardDetails.optString(getString(R.string.json_card_details_list_cardStatusText))

        binding.holderName.text = cardDetails.optString(getString(R.string.json_card_details_list_cardHolderName))

        binding.txtAcountName.text = mCard.optString(getString(R.string.card_data_accountName))

        binding.txtAccountValid.text = cardDetails.optString(getString(R.string.json_card_details_list_validityExt))
        // loadRightStatusColor, called next, overwrites this text in every branch.
        binding.txtAccountStatus.text = cardDetails.optString(getString(R.string.json_cards_list_cardStatus))

        loadRightStatusColor(statusCard, statusCardText)

        binding.textViewCompanyName.text = mCard.optString(getString(R.string.card_data_cardCompanyName)).trim()
        // Stored for the courier activation screen, which gets the trimmed company name.
        mCompanyName = mCard.optString(getString(R.string.card_data_cardCompanyName)).trim()
        binding.textViewCardNumber1.text = mCard.optString(getString(R.string.card_data_CardNumber))

        binding.cardBalance.text = mCard.optString(getString(R.string.card_data_AccountBalance))
        binding.cardCurrency.text = mCard.optString(getString(R.string.card_data_AccountCurrency))

        // The IBAN key must exist. An empty IBAN keeps the key but hides both IBAN rows.
        if (!mCard.has(getString(R.string.card_data_accountCardIban))) {
            this@CardFragmentDetails.parentFragmentManager.popBackStack("CardFragmentList", POP_BACK_STACK_INCLUSIVE)
            this@CardFragmentDetails.replaceFragment(CardFragmentList.newInstance())
            return
        }

        if (mCard.getString(getString(R.string.card_data_accountCardIban)).isEmpty()) {
            binding.txtAccountIban.text = mCard.optString(getString(R.string.card_data_accountCardIban))
            binding.ibanView.visibility = View.GONE
            binding.ibanLinear.visibility = View.GONE
        } else {
            binding.txtAccountIban.text = mCard.optString(getString(R.string.card_data_accountCardIban))
            binding.ibanView.visibility = View.VISIBLE
            binding.ibanLinear.visibility = View.VISIBLE
        }

        // The block action is checked first, so a row with both flags set to "1" gets the block
        // button. With neither flag set to "1", the action row is hidden.
        if (mCard.optString(getString(R.string.card_data_status_CardCanBeBlocked)) == "1") {
            binding.buttonBlockCard.setOnClickListener {
                changedStatusPosition = cardPosition
                isClick = true
                binding.buttonBlockCard.isEnabled = false
                binding.buttonBlockCard.isClickable = false

                mViewModel.blockOrActivateCard(
                    mCardData.cardCanBeActivated,
                    mCardData.cardCanBeBlocked,
                    mCardData.cardInstanceID,
                    mCardData.cardID,
                    mCardData.dateExpiration
                )
            }

            binding.linearBlockCard.visibility = View.VISIBLE
            binding.buttonBlockCard.text = getString(R.string.card_button_activate_activated)
            binding.buttonBlockCard.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.card_block, 0, 0)

        } else if (mCard.optString(getString(R.string.card_data_status_CardCanBeActivated)) == "1") {
            binding.buttonBlockCard.setOnClickListener {
                changedStatusPosition = cardPosition
                isClick = true
                binding.buttonBlockCard.isEnabled = false
                binding.buttonBlockCard.isClickable = false

                mViewModel.blockOrActivateCard(
                    mCardData.cardCanBeActivated,
                    mCardData.cardCanBeBlocked,
                    mCardData.cardInstanceID,
                    mCardData.cardID,
                    mCardData.dateExpiration
                )
            }

            binding.linearBlockCard.visibility = View.VISIBLE
            binding.buttonBlockCard.text = getString(R.string.card_button_activate_blocked)
            binding.buttonBlockCard.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.card_activate, 0, 0)

        } else {
            binding.linearBlockCard.visibility = View.GONE
        }

        // Checked last, so for a card holder whose card is with the courier or at the branch it
        // overrides the text, icon and listener chosen above. It also makes the row visible even
        // when both flags are 0.
        if (mCard.optString(getString(R.string.card_data_isCardHolder)) == "1"
            && (mCard.optString(getString(R.string.card_data_CardStatus)).equals(getString(R.string.card_data_status_DELIVERED_BY_COURIER))
                    || mCard.optString(getString(R.string.card_data_CardStatus)).equals(getString(R.string.card_data_status_SENT_TO_COURIER))
                    || mCard.optString(getString(R.string.card_data_CardStatus)).equals(getString(R.string.card_data_status_DELIVERED_TO_CLIENT_AT_BRANCH))
                    )
        ) {
            binding.linearBlockCard.visibility = View.VISIBLE
            binding.buttonBlockCard.text = getString(R.string.card_activate_courier_text_button)
            binding.buttonBlockCard.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.card_activate_courier, 0, 0)

            binding.buttonBlockCard.setOnClickListener {
                binding.buttonBlockCard.isEnabled = false
                binding.buttonBlockCard.isClickable = false

                this@CardFragmentDetails.replaceFragment(
                    CardCourierActivationCodeFragment.newInstance(
                        mCardDetailsData, mCardData, mCardData.blankTypeID, representativeStatus, mCompanyName
                    )
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadRightStatusColor(statusCard: String, statusCardText: String) {
        when (statusCard) {
            getString(R.string.card_data_status_FOR_RECEIVE) -> {
                binding.linearStatus.visibility = View.VISIBLE
                binding.txtAccountStatus.text = statusCardText
                binding.txtAccountStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.FOR_RECEIVE))
                binding.txtAccountStatus.setBackgroundResource(R.drawable.status_rounded_for_receive)
            }
            getString(R.string.card_data_status_ACTIVE) -> {
                binding.linearStatus.visibility = View.VISIBLE
                binding.txtAccountStatus.text = statusCardText
                binding.txtAccountStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.ACTIVE))
                binding.txtAccountStatus.setBackgroundResource(R.drawable.status_rounded_active)
            }
            getString(R.string.card_data_status_BLOCKED) -> {
                binding.linearStatus.visibility = View.VISIBLE
                binding.txtAccountStatus.text = statusCardText
                binding.txtAccountStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.BLOCKED))
                binding.txtAccountStatus.setBackgroundResource(R.drawable.status_rounded_blocked)
            }
            getString(R.string.card_data_status_WRONG_PERSON) -> {
                binding.linearStatus.visibility = View.VISIBLE
                binding.txtAccountStatus.text = statusCardText
                binding.txtAccountStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.WRONG_PERSON))
                binding.txtAccountStatus.setBackgroundResource(R.drawable.status_rounded_wrong_person)
            }
            getString(R.string.card_data_status_LOST) -> {
                binding.linearStatus.visibility = View.VISIBLE
                binding.txtAccountStatus.text = statusCardText
                binding.txtAccountStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.LOST))
                binding.txtAccountStatus.setBackgroundResource(R.drawable.status_rounded_lost)
            }
            getString(R.string.card_data_status_IN_PRODUCTION) -> {
                binding.linearStatus.visibility = View.VISIBLE
                binding.txtAccountStatus.text = statusCardText
                binding.txtAccountStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.IN_PRODUCTION))
                binding.txtAccountStatus.setBackgroundResource(R.drawable.status_rounded_in_production)
            }
            getString(R.string.card_data_status_STOLEN) -> {
                binding.linearStatus.visibility = View.VISIBLE
                binding.txtAccountStatus.text = statusCardText
                binding.txtAccountStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.STOLEN))
                binding.txtAccountStatus.setBackgroundResource(R.drawable.status_rounded_stolen)
            }
            getString(R.string.card_data_status_DEACTIVATED) -> {
                binding.linearStatus.visibility = View.VISIBLE
                binding.txtAccountStatus.text = statusCardText
                binding.txtAccountStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.DEACTIVATED))
                binding.txtAccountStatus.setBackgroundResource(R.drawable.status_rounded_deactivated)
            }
            getString(R.string.card_data_status_DELIVERED_BY_COURIER) -> {
                binding.linearStatus.visibility = View.VISIBLE
                binding.txtAccountStatus.text = statusCardText
                binding.txtAccountStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.DELIVERED_BY_COURIER))
                binding.txtAccountStatus.setBackgroundResource(R.drawable.status_rounded_delivered_by_courier)
            }
            getString(R.string.card_data_status_BACK_TO_BANK) -> {
                binding.linearStatus.visibility = View.VISIBLE
                binding.txtAccountStatus.text = statusCardText
                binding.txtAccountStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.BACK_TO_BANK))
                binding.txtAccountStatus.setBackgroundResource(R.drawable.status_rounded_back_to_bank)
            }
            getString(R.string.card_data_status_DELIVERED_TO_BRANCH) -> {
                binding.linearStatus.visibility = View.VISIBLE
                binding.txtAccountStatus.text = statusCardText
                binding.txtAccountStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.DELIVERED_TO_BRANCH))
                binding.txtAccountStatus.setBackgroundResource(R.drawable.status_rounded_delivered_to_branch)
            }
            getString(R.string.card_data_status_DELIVERED_TO_CLIENT) -> {
                binding.linearStatus.visibility = View.VISIBLE
                binding.txtAccountStatus.text = statusCardText
                binding.txtAccountStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.DELIVERED_TO_CLIENT))
                binding.txtAccountStatus.setBackgroundResource(R.drawable.status_rounded_delivered_to_client)
            }
            getString(R.string.card_data_status_SENT_TO_COURIER) -> {
                binding.linearStatus.visibility = View.VISIBLE
                binding.txtAccountStatus.text = statusCardText
                binding.txtAccountStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.SENT_TO_COURIER))
                binding.txtAccountStatus.setBackgroundResource(R.drawable.status_rounded_sent_to_courier)
            }
            getString(R.string.card_data_status_DELIVERED_TO_CLIENT_AT_BRANCH) -> {
                binding.linearStatus.visibility = View.VISIBLE
                binding.txtAccountStatus.text = statusCardText
                binding.txtAccountStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.DELIVERED_TO_CLIENT_AT_BRANCH))
                binding.txtAccountStatus.setBackgroundResource(R.drawable.status_rounded_delivered_by_couirier_branch)
            }
            getString(R.string.card_data_status_UNKNOWN) -> {
                binding.linearStatus.visibility = View.GONE
                binding.txtAccountStatus.text = statusCardText
                binding.txtAccountStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.ELSE_STATUS))
                binding.txtAccountStatus.setBackgroundResource(R.drawable.status_rounded_else)
            }
            else -> {
                binding.linearStatus.visibility = View.GONE
                binding.txtAccountStatus.text = "WRONG STATUS"
                binding.txtAccountStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.ELSE_STATUS))
                binding.txtAccountStatus.setBackgroundResource(R.drawable.status_rounded_else)
            }
        }
        // Fresh WRAP_CONTENT params are set on every call, so the badge width follows its text.
        // These params carry no margins or weight, so any from the layout file are replaced.
        binding.txtAccountStatus.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding reference is dropped here and the
        // binding getter throws until the next onCreateView.
        _binding = null
    }

    /**
     * Gives every pager page the same horizontal margin. The dimension resource is read once in
     * pixels and truncated by toInt, so 24.75 px becomes 24.
     */
    class HorizontalMarginItemDecoration(context: Context, @DimenRes horizontalMarginInDp: Int) :
        RecyclerView.ItemDecoration() {
        private val horizontalMarginInPx: Int =
            context.resources.getDimension(horizontalMarginInDp).toInt()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Both sides get the full margin, so two adjacent pages are separated by twice the
            // value. The page transformer's shift already includes one margin.
            outRect.right = horizontalMarginInPx
            outRect.left = horizontalMarginInPx
        }
    }

    companion object {
        const val ACCOUNT = "ACCOUNT"
        const val APPLICATION = "APPLICATION"
        const val CARD_ARG = "CARD_ARG"
        const val CARD_RECORD_NUMBER = "CARD_RECORD_NUMBER"
        const val CARD_LIST = "CARD_LIST"
        const val TAG = "CardFragmentDetails"
        const val STATE = "STATE"

        /**
         * Bundle has no JSONArray type, so the list is passed as its string form and onCreate
         * parses it back. The tapped card goes in as a Parcelable.
         */
        fun newInstance(
            list: JSONArray,
            card: CardsListModel.Card,
            accountNumber: String,
            application: String,
            cardRecordNumber: String
        ): CardFragmentDetails {
            val args = Bundle()
            args.putString(ACCOUNT, accountNumber)
            args.putString(APPLICATION, application)
            args.putString(CARD_RECORD_NUMBER, cardRecordNumber)
            args.putParcelable(CARD_ARG, card)
            args.putString(CARD_LIST, list.toString())
            val fragment = CardFragmentDetails()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes initClient from onCreate once per fragment instance, not on each view
        // destruction.
        destroyClient()
    }
}
