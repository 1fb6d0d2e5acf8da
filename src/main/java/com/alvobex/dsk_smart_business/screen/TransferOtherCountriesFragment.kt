/*
 * Shows a searchable list of countries for a transfer to another bank, using a view model shared
 * with the parent fragment. Search text goes to the view model's filter. The fragment collects the
 * view model's country list and empty flag while its view is started and pushes them to the
 * adapter and layout. Tapping a country stores it in the view model and pops this fragment off the
 * back stack, and the back button also pops it.
 */
package com.alvobex.dsk_smart_business.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.dsk_smart_business.databinding.FragmentTransferOtherCountriesBinding
import com.alvobex.dsk_smart_business.main.BusinessApplication
import com.alvobex.dsk_smart_business.presenter.TransferOtherBankRecipientViewModel
import com.alvobex.dsk_smart_business.utils.setAsSearchField
import kotlinx.coroutines.launch

/**
 * Страница за избор на държава за превод в друга банка.
 */
class TransferOtherCountriesFragment: Fragment() {

    companion object {
        const val TAG = "TransferOtherCountriesFragment"
        fun newInstance(): TransferOtherCountriesFragment {
            return TransferOtherCountriesFragment()
        }
    }

    private var mBackPressedCallback: OnBackPressedCallback? = null

    private var _binding: FragmentTransferOtherCountriesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    val binding get() = _binding!!

    /**
     * Scoped to the parent fragment, so the parent gets the same instance and still sees the
     * chosen country after this fragment is popped.
     */
    val mViewModel: TransferOtherBankRecipientViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Assigned in onViewCreated before the collectors start, so they can use it without a null
     * check.
     */
    lateinit var mCountriesAdapter: TransferOtherCountriesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTransferOtherCountriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mCountriesAdapter = TransferOtherCountriesAdapter(
            prefs = BusinessApplication.appContainer.prefsDefault
        ).also { adapter ->
            binding.recyclerCountries.adapter = adapter

            // Реагиране при натиск върху държава
            adapter.onCountryClick = {
                mViewModel.updateCountry(it)
                parentFragmentManager.popBackStack()
            }
        }

        // Теко за търсене на име на държава
        binding.editTextSearch.setAsSearchField {
            mViewModel.filterCountries(it.toString())
        }

        // Заявка за визуализиране на държавите
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so the
            // list and empty state are refreshed after coming back.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Реагиране при обновяване на списъка с държави
                launch {
                    mViewModel.stateFlowCountries.collect {
                        mCountriesAdapter.setCountries(it)
                    }
                }

                // Изобразяване на празен списък при необходимост
                launch {
                    mViewModel.stateFlowListEmpty.collect {
                        // When the flag is true the empty layout is shown and the list is hidden;
                        // otherwise the reverse, so only one of the two is ever visible.
                        binding.layoutCountryListEmpty.visibility =
                            if (it) View.VISIBLE else View.GONE
                        binding.recyclerCountries.visibility =
                            if (it) View.GONE else View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Removes the callback from an earlier resume so that repeated resumes do not stack
        // several back handlers.
        mBackPressedCallback?.remove()
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back press returns to the previous screen without choosing a country.
                    parentFragmentManager.popBackStack()
                }
            }.also { mBackPressedCallback = it }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding, because the fragment can outlive its view.
        _binding = null
    }

}
