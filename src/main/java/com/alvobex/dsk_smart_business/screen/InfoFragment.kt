/*
 * Shows an information screen whose version line combines the installed app's versionName with the
 * current calendar year, and makes its link-bearing texts clickable.
 */
package com.alvobex.dsk_smart_business.screen

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.databinding.FragmentInfoBinding
import com.alvobex.dsk_smart_business.utils.getPackageInfoCompat
import java.util.Calendar

class InfoFragment : Fragment() {

	private var _binding: FragmentInfoBinding? = null
	private val binding get() = _binding!!


	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		_binding = FragmentInfoBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val packageName = activity?.packageName
		// Reads versionName through getPackageInfoCompat on the activity's package manager. With
		// no activity or package name the result is the empty string. If the lookup gives null,
		// calling toString() on the null result yields the text "null".
		val version = if (activity != null) {
			if (packageName != null) {
				activity?.run {
					val packageInfo = activity?.packageManager?.let {
						it.getPackageInfoCompat(packageName)
					}
					packageInfo
				}?.versionName.toString()
			} else ""
		} else ""


		binding.textInformation.movementMethod = LinkMovementMethod.getInstance()

		// Both format arguments are passed as strings: the version text and the year from Calendar
		// as a decimal number.
		binding.textVersionCheck.text = getString(
			R.string.information_for_version, version, Calendar.getInstance()
				.get(Calendar.YEAR)
				.toString()
		)
		binding.textVersionRow.movementMethod = LinkMovementMethod.getInstance()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	companion object {
		const val TAG = "InfoFragment"
		fun newInstance(): InfoFragment = InfoFragment()
	}
}
