/*
 * Shows the details of one archived payment through data binding. The fragment is built with
 * newInstance, which stores the item as a Parcelable in its arguments. onCreate reads the item
 * back, and onCreateView binds it to the layout. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.alvobex.dsk_smart_business.screen

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alvobex.dsk_smart_business.data.local.pending.ArchiveDetailsItem
import com.alvobex.dsk_smart_business.data.local.pending.PendingArchiveState
import com.alvobex.dsk_smart_business.databinding.FragmentArchivePaymentsDetailsBinding
import com.alvobex.dsk_smart_business.navigation.removeFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragment

/**
 * This one key is used both when writing the item in newInstance and when reading it in onCreate.
 */
private const val ARG_PARAM_ITEM = "ARG_PARAM_ITEM"

class ArchivePaymentDetailsFragment : Fragment() {
    private var _binding: FragmentArchivePaymentsDetailsBinding? = null
    /**
     * This throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * This default object is kept when there are no arguments or no parcelable under the key.
     */
    private var mItem: ArchiveDetailsItem = ArchiveDetailsItem()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // On API 33 and up the typed getParcelable is used. Older versions use the untyped
            // call with a safe cast, so a value of the wrong type also falls back to the default.
            mItem =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                    ARG_PARAM_ITEM,
                    ArchiveDetailsItem::class.java
                ) else (it.getParcelable(ARG_PARAM_ITEM) as? ArchiveDetailsItem))
                    ?: mItem
        }
    }

    companion object {
        fun newInstance(item: ArchiveDetailsItem) =
            ArchivePaymentDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM_ITEM, item)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentArchivePaymentsDetailsBinding.inflate(inflater, container, false)
        binding.payment = mItem
        // Setting the lifecycle owner lets bound observable values refresh while the view is
        // active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonPending.setOnClickListener {
            // removeFragment is called twice in a row before the pending list is opened with
            // replaceFragment.
            removeFragment()
            removeFragment()
            replaceFragment(PendingArchiveFragment.newInstance(PendingArchiveState.PENDING), false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference here drops the view hierarchy and makes later binding reads fail
        // fast.
        _binding = null
    }
}
