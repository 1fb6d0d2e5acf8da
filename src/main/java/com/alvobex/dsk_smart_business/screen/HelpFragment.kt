/*
 * Shows a help screen of six question-and-answer rows that behave as an accordion. Views are
 * looked up at runtime by building resource names from an index and are kept in four parallel
 * arrays. Each row's click listener keeps its own index and restyles all four arrays at once.
 * Answers are made link-clickable while the view is started.
 */
package com.alvobex.dsk_smart_business.screen

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.databinding.FragmentHelpBinding
import kotlinx.coroutines.launch

class HelpFragment : Fragment() {

	private var _binding: FragmentHelpBinding? = null
	/**
	 * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
	 * this accessor throws.
	 */
	private val binding get() = _binding!!


	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		_binding = FragmentHelpBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Four parallel arrays: slot i of each holds the views of help item i, for i from 0 to 5.
		val questions = arrayOfNulls<TextView>(6)
		val answers = arrayOfNulls<TextView>(6)
		val arrows = arrayOfNulls<ImageView>(6)
		val delimiters = arrayOfNulls<View>(6)
		val packageName = requireActivity().packageName

		for (i in 0..5) {
			// Ids are resolved by name, so the layout must define answer0..5, arrow0..5,
			// question0..5, question_text_0..5 and delimiter0..5; getIdentifier returns 0 for a
			// name it cannot find.
			val textViewIdAnswser = resources.getIdentifier(
				"answer$i", "id", packageName
			)
			val imageViewIdArrow = resources.getIdentifier(
				"arrow$i", "id", packageName
			)
			val layoutIdQuestion = resources.getIdentifier(
				"question$i", "id", packageName
			)
			val textViewIdQuestion = resources.getIdentifier(
				"question_text_$i", "id", packageName
			)
			val viewIdDelimiter = resources.getIdentifier(
				"delimiter$i", "id", packageName
			)

			questions[i] = binding.root.findViewById(textViewIdQuestion)
			answers[i] = binding.root.findViewById(textViewIdAnswser)
			arrows[i] = binding.root.findViewById(imageViewIdArrow)
			delimiters[i] = binding.root.findViewById(viewIdDelimiter)

			// The listener captures i, so tapping row 3 matches slot 3 and restyles every other
			// slot. It only runs after the loop has filled all six slots, and each element is
			// dereferenced with !!, so every named view must exist.
			binding.root.findViewById<View>(layoutIdQuestion).setOnClickListener {
				// Expand the tapped question and collapse all the others

				for (answer in answers) {
					if (answers[i] == answer) {
						answer!!.visibility = View.VISIBLE
					} else {
						answer!!.visibility = View.GONE
					}
				}
				for (arrow in arrows) {
					if (arrows[i] == arrow) {
						arrow!!.setImageDrawable(
							ContextCompat.getDrawable(
								requireActivity(), R.drawable.ic_chevron_up_icon
							)
						)
					} else {
						arrow!!.setImageDrawable(
							ContextCompat.getDrawable(
								requireActivity(), R.drawable.ic_chevron_down_icon
							)
						)
					}
				}
				for (delimiter in delimiters) {
					if (delimiters[i] == delimiter) {
						delimiter!!.setBackgroundResource(R.color.grass)
					} else {
						delimiter!!.setBackgroundResource(R.color.separator_line)
					}
				}
				for (question in questions) {
					if (questions[i] == question) {
						question!!.setTextColor(
							ContextCompat.getColor(
								requireContext(), R.color.grass
							)
						)
					} else {
						question!!.setTextColor(
							ContextCompat.getColor(
								requireContext(), R.color.black_80percent_opacity
							)
						)
					}
				}

			}

		}

		// Each time the view reaches STARTED, LinkMovementMethod is set on every answer so links
		// inside the answer text respond to taps; the safe call skips null slots.
		viewLifecycleOwner.lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				for (answer in answers) {
					answer?.movementMethod = LinkMovementMethod.getInstance()
				}
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	companion object {
		const val TAG = "HelpFragment"
		fun newInstance(): HelpFragment = HelpFragment()
	}
}
