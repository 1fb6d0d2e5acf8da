/*
 * Shows a fixed error screen whose only action, the next button, finishes the hosting activity.
 */
package com.alvobex.dsk_smart_business.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alvobex.dsk_smart_business.databinding.RootFragmentLayoutBinding

class RootFragmentError : Fragment() {

    /**
     * Set in onCreateView; reading binding before that throws, because the getter asserts
     * non-null.
     */
    private var _binding: RootFragmentLayoutBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RootFragmentLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonNext.setOnClickListener {
            // This closes the whole activity, not only this fragment, so every screen that
            // activity hosts goes with it.
            requireActivity().finish()
        }
    }

    companion object {
        fun newInstance() = RootFragmentError()

        const val TAG = "RootFragmentError"
    }
}
