/*
 * Shows a maintenance-style screen chosen by a MaintenanceError that is passed through the
 * fragment arguments. newInstance stores the value as a Serializable, onCreate reads it back, and
 * onViewCreated picks either a static image or the cash animation plus matching title and text.
 * With no argument, nothing is changed and the layout's defaults remain.
 */
package com.alvobex.dsk_smart_business.screen

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.databinding.FragmentMaintenanceBinding
import com.alvobex.dsk_smart_business.main.MaintenanceError
import java.io.Serializable

private const val ARG_PARAM_STATE = "paramState"

class MaintenanceFragment : Fragment() {

	private var _binding: FragmentMaintenanceBinding? = null

	/**
	 * Null when there are no arguments or the stored value is not a MaintenanceError.
	 */
	private var state: MaintenanceError? = null

	private val binding get() = _binding!!

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			// From API 33 the typed getSerializable overload is used. Older versions use the
			// untyped call with an as? cast, which gives null for any other type.
			state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(
				ARG_PARAM_STATE, MaintenanceError::class.java
			) else it.getSerializable(ARG_PARAM_STATE) as? MaintenanceError
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		_binding = FragmentMaintenanceBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		state?.let {
			// INCIDENT shows a static image, both euro states hide the image and play the cash
			// animation, and every other value falls back to the generic maintenance image and
			// texts. Each branch sets the visibility of both views, so only one of them shows.
			when (it) {
					MaintenanceError.INCIDENT -> {
						with(binding){
							imageMaintenance.visibility = View.VISIBLE
							imageMaintenance.setImageResource(R.drawable.ic_incident)
							lottieCash.visibility = View.GONE
							textMaintenanceTitle.setText(R.string.maintenance_incident_title)
							textMaintenanceDescription.setText(R.string.maintenance_incident_text)
						}
					}

					MaintenanceError.EURO_BEFORE -> {
						with(binding){
							lottieCash.visibility = View.VISIBLE
							lottieCash.playAnimation()
							imageMaintenance.visibility = View.GONE
							textMaintenanceTitle.setText(R.string.maintenance_euro_before_title)
							textMaintenanceDescription.setText(R.string.maintenance_euro_before_text)
						}
					}

					MaintenanceError.EURO_AFTER ->  {
						with(binding){
							lottieCash.visibility = View.VISIBLE
							lottieCash.playAnimation()
							imageMaintenance.visibility = View.GONE
							textMaintenanceTitle.setText(R.string.maintenance_euro_after_title)
							textMaintenanceDescription.setText(R.string.maintenance_euro_after_text)
						}
					}

					else -> {
						with(binding){
							imageMaintenance.visibility = View.VISIBLE
							imageMaintenance.setImageResource(R.drawable.ic_maintenance)
							lottieCash.visibility = View.GONE
							textMaintenanceTitle.setText(R.string.maintenance_maintenance_title)
							textMaintenanceDescription.setText(R.string.maintenance_maintenance_text)
						}
					}
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	companion object {
		/**
		 * Enum values are Serializable, so the state is kept in the arguments Bundle and is read
		 * again in onCreate whenever the fragment is recreated.
		 */
		fun newInstance(state: MaintenanceError) =
			MaintenanceFragment().apply {
				arguments = Bundle().apply {
					putSerializable(ARG_PARAM_STATE, state)
				}
			}
	}
}
