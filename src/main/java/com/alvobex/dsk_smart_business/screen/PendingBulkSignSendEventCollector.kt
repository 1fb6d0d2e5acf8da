/*
 * Turns each status event from the bulk sign/send view model into a result panel drawn over the
 * host fragment's existing layout. The work is passed as a block to handleOneTimeEvent, and every
 * UI change happens inside that block. First it sets three fields on the fragment and swaps the
 * signing controls for the result container. Then the payload's screen key picks the icon, title,
 * body text and the two buttons' labels and click actions. The success keys and the non-numeric
 * error keys leave the fragment for another screen. The numeric keys instead let the first button
 * restore the signing controls in place so the user can try again.
 */
package com.alvobex.dsk_smart_business.screen

import android.view.View

import androidx.core.content.ContextCompat

import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.pending.PendingArchiveState
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.navigation.removeFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.presenter.PendingFragmentBulkSignSendViewModel
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * StatusScreenPayload collector for PendingFragmentBulkSignSend.
 * Shows the result screen matching the payload's screen key.
 */
internal class PendingBulkSignSendEventCollector(
    private val f: PendingFragmentBulkSignSend,
) : FlowCollector<OneTimeEvent<PendingFragmentBulkSignSendViewModel.StatusScreenPayload>> {

    /**
     * Called by the collecting flow for each emitted event. The payload reaches the lambda as
     * status, and only status.screen is read. Nothing outside the block touches the view, so an
     * event whose block is not run leaves the screen as it was.
     */
    override suspend fun emit(value: OneTimeEvent<PendingFragmentBulkSignSendViewModel.StatusScreenPayload>) {
        value.handleOneTimeEvent { status ->
            val binding = f.binding
            // This alias is the same object as f. The listeners capture it, so navigation always
            // goes through the fragment that received the event.
            val fragment = f
            // These three fields are set before the when runs. Every key, including ones no branch
            // matches, leaves them with these values. The retry buttons of the numeric branches do
            // not restore them.
            f.shouldShowExitConfirmation = false
            f.fragmentString = ""
            f.isActivated = true
            // This is the layout shared by all keys: the result container is shown, and the
            // loading row, sign and review buttons, SMS entry and spacer are hidden. The second
            // button and body text are made visible here, so any branch that wants one button only
            // must set it back to GONE after this point, as the numeric branches do.
            binding.viewSpacing.visibility = View.GONE
            binding.linearForResult.visibility = View.VISIBLE
            binding.loadingLinear.visibility = View.GONE
            binding.buttonSign.visibility = View.GONE
            binding.buttonReview.visibility = View.GONE
            binding.layoutEnterSms.visibility = View.GONE
            binding.buttonResultSecond.visibility = View.VISIBLE
            binding.textViewForError.visibility = View.VISIBLE
            // The same plus drawable is used for the first button in every success branch and in
            // errorSign. The other error branches pass null to setIconOrNone, so a button reused
            // across events does not keep an icon from an earlier result.
            val iconPlusPending = R.drawable.ic_plus
            // Matches the screen key by exact, case-sensitive string. A key such as "signSW" does
            // not fall into "sign". A key with no branch hits the empty else, so the panel shows
            // with the text and listeners left by any earlier event.
            when (status.screen) {
                "sign" -> {
                    // The third text view is hidden in every branch except errorSWT, which shows
                    // it.
                    binding.textViewForErrorThird.visibility = View.GONE
                    // With the arguments (0, id, 0, 0) the icon goes above the title text. A 0
                    // means no drawable on that side, and any drawable set by an earlier event is
                    // replaced.
                    binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_sign, 0, 0)
                    binding.textTitle.text = f.getString(R.string.pending_sign_bulk_success_text_title)
                    // The body color is set again in each branch because the same view is reused
                    // for every result.
                    binding.textViewForError.setTextColor(
                        ContextCompat.getColor(f.requireContext(), R.color.text_color_dsk_secondary)
                    )
                    binding.textViewForError.text = f.getString(R.string.bulk_sign_only_success_text_body)
                    binding.buttonResultFirst.text = f.getString(R.string.express_button_new_transfer)
                    f.setIconOrNone(binding.buttonResultFirst, iconPlusPending)
                    // setOnClickListener replaces the listener left by any earlier event, so
                    // listeners never stack when several results are shown in a row.
                    binding.buttonResultFirst.setOnClickListener {
                        // The fragment removes itself before replaceFragment opens the
                        // new-transfer entry screen. Both calls use the reference captured in
                        // fragment.
                        fragment.removeFragment()
                        fragment.replaceFragment(TransferOtherEntryFragment.newInstance(), true)
                    }
                    // After a sign-only result the second button opens the list in the PENDING
                    // state. The send, signSend and signSendSW branches open it in ARCHIVE
                    // instead.
                    binding.buttonResultSecond.text = f.getString(R.string.pending_archive_tab_pending)
                    binding.buttonResultSecond.setOnClickListener {
                        fragment.removeFragment()
                        fragment.replaceFragment(
                            PendingArchiveFragment.newInstance(PendingArchiveState.PENDING),
                            true
                        )
                    }
                }

                "send" -> {
                    // The send branch has the same buttons and targets as signSend and signSendSW.
                    // Its title string is the only difference. Here the second button is labelled
                    // before the first, and that order has no effect.
                    binding.textViewForErrorThird.visibility = View.GONE
                    binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_success, 0, 0)
                    binding.textTitle.text = f.getString(R.string.bulk_send_success_text_title)
                    binding.textViewForError.setTextColor(
                        ContextCompat.getColor(f.requireContext(), R.color.text_color_dsk_secondary)
                    )
                    binding.textViewForError.text = f.getString(R.string.pending_sign_and_send_bulk_success_text_info)
                    binding.buttonResultSecond.text = f.getString(R.string.pending_archive_tab_archive)
                    binding.buttonResultFirst.text = f.getString(R.string.express_button_new_transfer)
                    f.setIconOrNone(binding.buttonResultFirst, iconPlusPending)
                    binding.buttonResultFirst.setOnClickListener {
                        fragment.removeFragment()
                        fragment.replaceFragment(TransferOtherEntryFragment.newInstance(), true)
                    }
                    binding.buttonResultSecond.setOnClickListener {
                        fragment.removeFragment()
                        fragment.replaceFragment(
                            PendingArchiveFragment.newInstance(PendingArchiveState.ARCHIVE),
                            true
                        )
                    }
                }

                "signSendSW" -> {
                    // The signSendSW branch matches signSend in icon, title, body, labels and
                    // targets.
                    binding.textViewForErrorThird.visibility = View.GONE
                    binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_success, 0, 0)
                    binding.textTitle.text = f.getString(R.string.bulk_sign_and_send_success_text_title)
                    binding.textViewForError.setTextColor(
                        ContextCompat.getColor(f.requireContext(), R.color.text_color_dsk_secondary)
                    )
                    binding.textViewForError.text = f.getString(R.string.pending_sign_and_send_bulk_success_text_info)
                    binding.buttonResultSecond.text = f.getString(R.string.pending_archive_tab_archive)
                    binding.buttonResultFirst.text = f.getString(R.string.express_button_new_transfer)
                    f.setIconOrNone(binding.buttonResultFirst, iconPlusPending)
                    binding.buttonResultFirst.setOnClickListener {
                        fragment.removeFragment()
                        fragment.replaceFragment(TransferOtherEntryFragment.newInstance(), true)
                    }
                    binding.buttonResultSecond.setOnClickListener {
                        fragment.removeFragment()
                        fragment.replaceFragment(
                            PendingArchiveFragment.newInstance(PendingArchiveState.ARCHIVE),
                            true
                        )
                    }
                }

                "signSW" -> {
                    // The signSW branch matches sign except for its body string. The second button
                    // still leads to the PENDING list.
                    binding.textViewForErrorThird.visibility = View.GONE
                    binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_sign, 0, 0)
                    binding.textTitle.text = f.getString(R.string.pending_sign_bulk_success_text_title)
                    binding.textViewForError.setTextColor(
                        ContextCompat.getColor(f.requireContext(), R.color.text_color_dsk_secondary)
                    )
                    binding.textViewForError.text = f.getString(R.string.my_accounts_status_sign_descr)
                    binding.buttonResultFirst.text = f.getString(R.string.express_button_new_transfer)
                    f.setIconOrNone(binding.buttonResultFirst, iconPlusPending)
                    binding.buttonResultFirst.setOnClickListener {
                        fragment.removeFragment()
                        fragment.replaceFragment(TransferOtherEntryFragment.newInstance(), true)
                    }
                    binding.buttonResultSecond.text = f.getString(R.string.pending_archive_tab_pending)
                    binding.buttonResultSecond.setOnClickListener {
                        fragment.removeFragment()
                        fragment.replaceFragment(
                            PendingArchiveFragment.newInstance(PendingArchiveState.PENDING),
                            true
                        )
                    }
                }

                "signSend" -> {
                    binding.textViewForErrorThird.visibility = View.GONE
                    binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_success, 0, 0)
                    binding.textTitle.text = f.getString(R.string.bulk_sign_and_send_success_text_title)
                    binding.textViewForError.setTextColor(
                        ContextCompat.getColor(f.requireContext(), R.color.text_color_dsk_secondary)
                    )
                    binding.textViewForError.text = f.getString(R.string.pending_sign_and_send_bulk_success_text_info)
                    binding.buttonResultSecond.text = f.getString(R.string.pending_archive_tab_archive)
                    binding.buttonResultFirst.text = f.getString(R.string.express_button_new_transfer)
                    f.setIconOrNone(binding.buttonResultFirst, iconPlusPending)
                    binding.buttonResultFirst.setOnClickListener {
                        fragment.removeFragment()
                        fragment.replaceFragment(TransferOtherEntryFragment.newInstance(), true)
                    }
                    binding.buttonResultSecond.setOnClickListener {
                        fragment.removeFragment()
                        fragment.replaceFragment(
                            PendingArchiveFragment.newInstance(PendingArchiveState.ARCHIVE),
                            true
                        )
                    }
                }

                "errorSign" -> {
                    // errorSign keeps the same buttons, icon and targets as sign: a new transfer,
                    // then the PENDING list. Only the error icon, title and body string differ.
                    binding.textViewForErrorThird.visibility = View.GONE
                    binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error, 0, 0)
                    binding.textTitle.text = f.getString(R.string.pending_text_error_text_title)
                    binding.textViewForError.setTextColor(
                        ContextCompat.getColor(f.requireContext(), R.color.text_color_dsk_secondary)
                    )
                    binding.textViewForError.text = f.getString(R.string.my_accounts_status_error_sign_descr)
                    binding.buttonResultFirst.text = f.getString(R.string.express_button_new_transfer)
                    f.setIconOrNone(binding.buttonResultFirst, iconPlusPending)
                    binding.buttonResultFirst.setOnClickListener {
                        fragment.removeFragment()
                        fragment.replaceFragment(TransferOtherEntryFragment.newInstance(), true)
                    }
                    binding.buttonResultSecond.text = f.getString(R.string.pending_archive_tab_pending)
                    binding.buttonResultSecond.setOnClickListener {
                        fragment.removeFragment()
                        fragment.replaceFragment(
                            PendingArchiveFragment.newInstance(PendingArchiveState.PENDING),
                            true
                        )
                    }
                }

                "errorSend" -> {
                    binding.textViewForErrorThird.visibility = View.GONE
                    binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error, 0, 0)
                    binding.textTitle.text = f.getString(R.string.pending_text_error_text_title)
                    binding.textViewForError.setTextColor(
                        ContextCompat.getColor(f.requireContext(), R.color.text_color_dsk_secondary)
                    )
                    binding.textViewForError.text = f.getString(R.string.my_accounts_status_error_descr)
                    // In errorSend both buttons lead to the list: the first, with no icon, to
                    // ARCHIVE and the second to PENDING. Neither button offers a new transfer.
                    binding.buttonResultFirst.text = f.getString(R.string.express_buttons_archive)
                    f.setIconOrNone(binding.buttonResultFirst, null)
                    binding.buttonResultFirst.setOnClickListener {
                        fragment.removeFragment()
                        fragment.replaceFragment(
                            PendingArchiveFragment.newInstance(PendingArchiveState.ARCHIVE),
                            true
                        )
                    }
                    binding.buttonResultSecond.text = f.getString(R.string.pending_archive_tab_pending)
                    binding.buttonResultSecond.setOnClickListener {
                        fragment.removeFragment()
                        fragment.replaceFragment(
                            PendingArchiveFragment.newInstance(PendingArchiveState.PENDING),
                            true
                        )
                    }
                }

                "errorSWT" -> {
                    // errorSWT is the only branch that shows the third text line. It swaps the
                    // button roles of errorSend: the second button opens ARCHIVE and the first
                    // opens PENDING.
                    binding.textViewForErrorThird.visibility = View.VISIBLE
                    binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error, 0, 0)
                    binding.textTitle.text = f.getString(R.string.pending_text_error_text_title)
                    binding.textViewForError.setTextColor(
                        ContextCompat.getColor(f.requireContext(), R.color.text_color_dsk_secondary)
                    )
                    binding.textViewForError.text = f.getString(R.string.pending_text_error_text_body)
                    binding.buttonResultSecond.text = f.getString(R.string.express_buttons_archive)
                    binding.buttonResultSecond.setOnClickListener {
                        fragment.removeFragment()
                        fragment.replaceFragment(
                            PendingArchiveFragment.newInstance(PendingArchiveState.ARCHIVE),
                            true
                        )
                    }
                    binding.buttonResultFirst.text = f.getString(R.string.pending_archive_tab_pending)
                    f.setIconOrNone(binding.buttonResultFirst, null)
                    binding.buttonResultFirst.setOnClickListener {
                        fragment.removeFragment()
                        fragment.replaceFragment(
                            PendingArchiveFragment.newInstance(PendingArchiveState.PENDING),
                            true
                        )
                    }
                }

                "generalError" -> {
                    // generalError uses the same button layout as errorSWT: the second button
                    // opens ARCHIVE and the first opens PENDING. Its title and body strings differ
                    // from errorSWT.
                    binding.textViewForErrorThird.visibility = View.GONE
                    binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error, 0, 0)
                    binding.textTitle.text = f.getString(R.string.pending_process_auth_error)
                    binding.textViewForError.setTextColor(
                        ContextCompat.getColor(f.requireContext(), R.color.text_151617)
                    )
                    binding.textViewForError.setTextColor(
                        ContextCompat.getColor(f.requireContext(), R.color.text_color_dsk_secondary)
                    )
                    binding.textViewForError.text = f.getString(R.string.my_accounts_status_error_descr)
                    binding.buttonResultSecond.text = f.getString(R.string.express_buttons_archive)
                    binding.buttonResultSecond.setOnClickListener {
                        fragment.removeFragment()
                        fragment.replaceFragment(
                            PendingArchiveFragment.newInstance(PendingArchiveState.ARCHIVE),
                            true
                        )
                    }
                    binding.buttonResultFirst.text = f.getString(R.string.pending_archive_tab_pending)
                    f.setIconOrNone(binding.buttonResultFirst, null)
                    binding.buttonResultFirst.setOnClickListener {
                        fragment.removeFragment()
                        fragment.replaceFragment(
                            PendingArchiveFragment.newInstance(PendingArchiveState.PENDING),
                            true
                        )
                    }
                }

                "29007" -> {
                    // The numeric keys show a single button. The second button was made visible by
                    // the shared setup above, so it is hidden again here.
                    binding.textViewForErrorThird.visibility = View.GONE
                    binding.buttonResultSecond.visibility = View.GONE
                    binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error, 0, 0)
                    binding.textTitle.text = f.getString(R.string.bulk_sms_error_29007_title)
                    binding.textViewForError.setTextColor(
                        ContextCompat.getColor(f.requireContext(), R.color.text_color_dsk_secondary)
                    )
                    binding.textViewForError.text = f.getString(R.string.bulk_sms_error_29007_body)
                    binding.buttonResultFirst.text = f.getString(R.string.bulk_sms_error_button_text)
                    f.setIconOrNone(binding.buttonResultFirst, null)
                    // The retry listener does not navigate. It hides the result container and
                    // restores the sign and review buttons, SMS entry and spacer, and hides the
                    // body text again. The loading row stays hidden.
                    binding.buttonResultFirst.setOnClickListener {
                        // This branch and 29010 clear both the PIN field and the SMS cells before
                        // restoring the form. 29009 clears only the PIN, and 29008 clears neither.
                        binding.editTextPIN.setText("")
                        f.clearSmsCells()
                        binding.linearForResult.visibility = View.GONE
                        binding.buttonSign.visibility = View.VISIBLE
                        binding.buttonReview.visibility = View.VISIBLE
                        binding.layoutEnterSms.visibility = View.VISIBLE
                        binding.viewSpacing.visibility = View.VISIBLE
                        binding.textViewForError.visibility = View.GONE
                    }
                }

                "29008" -> {
                    // The order of these two hide calls differs from the other numeric branches
                    // and has no effect.
                    binding.buttonResultSecond.visibility = View.GONE
                    binding.textViewForErrorThird.visibility = View.GONE
                    binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error, 0, 0)
                    binding.textTitle.text = f.getString(R.string.bulk_sms_error_29008_title)
                    binding.textViewForError.setTextColor(
                        ContextCompat.getColor(f.requireContext(), R.color.text_color_dsk_secondary)
                    )
                    binding.textViewForError.text = f.getString(R.string.bulk_sms_error_29008_body)
                    binding.buttonResultFirst.text = f.getString(R.string.bulk_sms_error_button_text)
                    f.setIconOrNone(binding.buttonResultFirst, null)
                    // This retry leaves the PIN field and SMS cells as they were, so the earlier
                    // input is still on screen when the form comes back.
                    binding.buttonResultFirst.setOnClickListener {
                        binding.linearForResult.visibility = View.GONE
                        binding.buttonSign.visibility = View.VISIBLE
                        binding.buttonReview.visibility = View.VISIBLE
                        binding.layoutEnterSms.visibility = View.VISIBLE
                        binding.viewSpacing.visibility = View.VISIBLE
                        binding.textViewForError.visibility = View.GONE
                    }
                }

                "29009" -> {
                    binding.textViewForErrorThird.visibility = View.GONE
                    binding.buttonResultSecond.visibility = View.GONE
                    binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error, 0, 0)
                    binding.textTitle.text = f.getString(R.string.bulk_sms_error_29009_title)
                    binding.textViewForError.setTextColor(
                        ContextCompat.getColor(f.requireContext(), R.color.text_color_dsk_secondary)
                    )
                    binding.textViewForError.text = f.getString(R.string.bulk_sms_error_29009_body)
                    binding.buttonResultFirst.text = f.getString(R.string.bulk_sms_error_button_text)
                    f.setIconOrNone(binding.buttonResultFirst, null)
                    binding.buttonResultFirst.setOnClickListener {
                        // Only the PIN field is emptied here. clearSmsCells is not called, so the
                        // SMS cells keep their content.
                        binding.editTextPIN.setText("")
                        binding.linearForResult.visibility = View.GONE
                        binding.buttonSign.visibility = View.VISIBLE
                        binding.buttonReview.visibility = View.VISIBLE
                        binding.layoutEnterSms.visibility = View.VISIBLE
                        binding.viewSpacing.visibility = View.VISIBLE
                        binding.textViewForError.visibility = View.GONE
                    }
                }

                "29010" -> {
                    binding.textViewForErrorThird.visibility = View.GONE
                    binding.buttonResultSecond.visibility = View.GONE
                    binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error, 0, 0)
                    binding.textTitle.text = f.getString(R.string.bulk_sms_error_29010_title)
                    binding.textViewForError.setTextColor(
                        ContextCompat.getColor(f.requireContext(), R.color.text_color_dsk_secondary)
                    )
                    binding.textViewForError.text = f.getString(R.string.bulk_sms_error_29010_body)
                    binding.buttonResultFirst.text = f.getString(R.string.bulk_sms_error_button_text)
                    f.setIconOrNone(binding.buttonResultFirst, null)
                    binding.buttonResultFirst.setOnClickListener {
                        binding.editTextPIN.setText("")
                        // Like 29007, this clears the SMS cells as well as the PIN field before
                        // restoring the signing controls.
                        f.clearSmsCells()
                        binding.linearForResult.visibility = View.GONE
                        binding.buttonSign.visibility = View.VISIBLE
                        binding.buttonReview.visibility = View.VISIBLE
                        binding.layoutEnterSms.visibility = View.VISIBLE
                        binding.viewSpacing.visibility = View.VISIBLE
                        binding.textViewForError.visibility = View.GONE
                    }
                }

                else -> {}
            }
        }
    }
}
