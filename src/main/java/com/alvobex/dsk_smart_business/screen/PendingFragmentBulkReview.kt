/*
 * Shows a read-only list of the payments in a bulk transfer, passed in as a Parcelable array list
 * under ARG_PAYMENTS. onCreate reads the list. onViewCreated builds the adapter from it and wires
 * the close button to the activity's back dispatcher. When the host is a BusinessActivity,
 * onAttach keeps the context as an ActionListener.
 */
package com.alvobex.dsk_smart_business.screen

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alvobex.dsk_smart_business.BusinessActivity
import com.alvobex.dsk_smart_business.data.remote.model.PendingPaymentsModel
import com.alvobex.dsk_smart_business.databinding.PendingFragmentBulkReviewBinding
import com.alvobex.dsk_smart_business.main.ActionListener

/**
 * A fragment representing a list of pending transfers review of bulk transfer.
 */
class PendingFragmentBulkReview : Fragment() {


    private var _binding: PendingFragmentBulkReviewBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var mListener: ActionListener? = null

    private lateinit var mPendingTransfersAdapter: PendingFragmentBulkInfoAdapter
    /**
     * Starts empty and stays empty when the arguments are missing or hold no list under
     * ARG_PAYMENTS.
     */
    private var listPending: List<PendingPaymentsModel.Data.Item> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // API 33 and later use the typed getParcelableArrayList, while older releases use the
            // deprecated form. A null result from either keeps the current list.
            listPending = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelableArrayList(
                    "ARG_PAYMENTS",
                    PendingPaymentsModel.Data.Item::class.java
                )
            } else {
                arguments?.getParcelableArrayList<PendingPaymentsModel.Data.Item>("ARG_PAYMENTS")
            } ?: listPending
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PendingFragmentBulkReviewBinding.inflate(inflater, container, false)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built each time the view is created, so it never outlives the
        // RecyclerView it was attached to.
        mPendingTransfersAdapter = PendingFragmentBulkInfoAdapter(listPending)

        binding.recyclerViewBulkInfo.apply {
            adapter = mPendingTransfersAdapter
        }

        // close review screen
        binding.buttonClose.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        mPendingTransfersAdapter.setCards(listPending)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check is made on requireActivity(), and the cast is then made on context, which is
        // the host activity when the fragment sits in an activity.
        if (requireActivity() is BusinessActivity) {
            mListener = context as ActionListener
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val TAG = "PendingFragmentBulkReview"

        const val ARG_PAYMENTS = "ARG_PAYMENTS"

        /**
         * Creates a new instance of this fragment with the given payments as arguments.
         *
         * @return A new instance of fragment PendingFragmentBulkReview.
         */
        fun newInstance(paymentList:ArrayList<PendingPaymentsModel.Data.Item>): PendingFragmentBulkReview {

            // Only the list goes into the arguments, so a fragment recreated by the system
            // rebuilds its data from them in onCreate.
            val fragment = PendingFragmentBulkReview()
            val args = Bundle().apply {
                putParcelableArrayList(ARG_PAYMENTS, paymentList)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
