/*
 * Shows the details of one pending payment and lets the user sign it, sign and send it, or delete
 * it. The payment and a mode string arrive in the arguments. onCreate hands the payment to
 * PendingDetailsViewModel and registers listeners for results from its child dialogs.
 * onViewCreated collects the view model's flows while the view is at least STARTED: it redraws the
 * fields on each payment emission, shows success or error dialogs, moves to the SMS or
 * software-token signing screen, or leaves after a delete. Confirming the send dialog opens the
 * archive list, confirming the sign dialog only calls removeFragment, and confirming the delete
 * dialog deletes the ID that setViews stored last. initClient in onCreate and destroyClient in
 * onDestroy bracket the fragment's whole life.
 */
package com.alvobex.dsk_smart_business.screen

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.pending.PendingArchiveState
import com.alvobex.dsk_smart_business.data.remote.model.PendingPaymentsModel
import com.alvobex.dsk_smart_business.databinding.FragmentPendingDetailsBinding
import com.alvobex.dsk_smart_business.di.destroyClient
import com.alvobex.dsk_smart_business.di.initClient
import com.alvobex.dsk_smart_business.main.alert.BusinessAlertDialogNew
import com.alvobex.dsk_smart_business.main.alert.Icon
import com.alvobex.dsk_smart_business.main.collectMainStateFlows
import com.alvobex.dsk_smart_business.navigation.removeFragment
import com.alvobex.dsk_smart_business.navigation.replaceFragment
import com.alvobex.dsk_smart_business.presenter.PendingDetailsViewModel
import com.alvobex.dsk_smart_business.utils.Format
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val DIALOG_SIGN_SUCCESS = "dialogSignSuccess"
private const val DIALOG_SEND_SUCCESS = "dialogSendSuccess"
private const val DIALOG_ERROR = "dialogError"


// Screen state kept at file level, shared by all instances
private var mPaymentId = ""
/**
 * This value and mPaymentId are written by setViews from the latest payment. Because they are
 * top-level, a setViews call in any other instance overwrites them too.
 */
private var canIDelete: Boolean = false

class PendingDetailsFragment : Fragment() {
  private var _binding: FragmentPendingDetailsBinding? = null
  private val binding get() = _binding!!
  /**
   * The view model is scoped to this fragment, so it survives configuration changes and is cleared
   * only when the fragment is finally destroyed.
   */
  private val mViewModel: PendingDetailsViewModel by viewModels { PendingDetailsViewModel.factory }
  /**
   * Compared against pending_mode_sign and pending_mode_sign_send. In every other case the raw
   * string is shown as the send button's label.
   */
  private var mMode = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initClient()

    arguments?.let {
      // From API 33 (TIRAMISU) the typed getParcelable is used. Older releases use the deprecated
      // untyped call with a safe cast, so a value of the wrong type gives null and no payment is
      // set.
      val payment: PendingPaymentsModel.Data.Item? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        it.getParcelable(ARG_PAYMENT, PendingPaymentsModel.Data.Item::class.java)
      } else @Suppress("DEPRECATION") (it.getParcelable<Parcelable>(ARG_PAYMENT) as? PendingPaymentsModel.Data.Item)

      // toString() turns a missing argument into the text "null", which then appears as the button
      // label.
      mMode = it.getString(ARG_MODE).toString()
      if (payment != null) {
        mViewModel.setPayment(payment)
      }
    }

    // Each listener is tied to this fragment's lifecycle and keyed like the child dialogs shown
    // later. Any action other than "actionConfirm" is ignored.
    childFragmentManager.setFragmentResultListener("dialogSendSuccess", this) { _, bundle ->
      val action = bundle.getString("dialogAction", "")
      if (action == "actionConfirm") {
        removeFragment()
        // Opens the archive tab through PendingArchiveState.ARCHIVE after removeFragment.
        replaceFragment(PendingArchiveFragment.newInstance(PendingArchiveState.ARCHIVE), true)
      }
    }

    childFragmentManager.setFragmentResultListener("dialogSignSuccess", this) { _, bundle ->
      val action = bundle.getString("dialogAction", "")
      if (action == "actionConfirm") {
        removeFragment()
      }
    }

    childFragmentManager.setFragmentResultListener("dialogDelete", this) { _, bundle ->
      val action = bundle.getString("dialogAction", "")
      if (action == "actionConfirm") {
        // Uses the file-level mPaymentId, so the ID deleted is the one from the most recent
        // setViews call.
        mViewModel.initDeletePayment(mPaymentId)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentPendingDetailsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewLifecycleOwner.lifecycleScope.launch {
      // repeatOnLifecycle cancels every child collector when the view drops below STARTED and
      // launches them all again when it returns.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectMainStateFlows(requireContext(), childFragmentManager)

        launch {
          // Every payment emission redraws all fields and rebuilds the signature list.
          mViewModel.stateFlowPayment.collect { payment ->
            setViews(payment)
          }
        }

        launch {
          mViewModel.stateFlowErrorMessage.collect { event ->
            handleOneTimeEvent(event) { message ->
              val dialog = BusinessAlertDialogNew.newInstance(
                Icon.ERROR,
                message,
                "dialogError"
              )
              dialog.show(childFragmentManager, "dialogError")
            }
          }
        }

        launch {
          mViewModel.stateFlowSendSuccess.collect { event ->
            handleOneTimeEvent(event) { message ->
              val dialog = BusinessAlertDialogNew.newInstance(
                Icon.SUCCESS,
                getString(message),
                "dialogSendSuccess"
              )
              // Not cancelable, so neither back press nor an outside tap closes it.
              dialog.isCancelable = false
              dialog.show(childFragmentManager, "dialogSendSuccess")
            }
          }
        }

        launch {
          mViewModel.stateFlowSignSuccess.collect { event ->
            handleOneTimeEvent(event) { message ->
              val dialog = BusinessAlertDialogNew.newInstance(
                Icon.SUCCESS,
                getString(message),
                "dialogSignSuccess"
              )
              dialog.isCancelable = false
              dialog.show(childFragmentManager, "dialogSignSuccess")
            }
          }
        }

        launch {
          // The redirect model picks the next screen. If redirectSms is true, SignSmsFragment
          // opens; otherwise SignSoftwareTokenFragment opens and also receives paymentId. Both
          // receive sendAfterSign.
          mViewModel.stateFlowRedirect.collect { event ->
            handleOneTimeEvent(event) { model ->
              removeFragment()
              if (model.redirectSms)
                replaceFragment(
                  SignSmsFragment.newInstance(
                    model.payment,
                    model.expireDate,
                    model.uuid,
                    model.sendAfterSign
                  ), true
                )
              else
                replaceFragment(
                  SignSoftwareTokenFragment.newInstance(
                    model.payment,
                    model.expireDate,
                    model.uuid,
                    model.sendAfterSign,
                    model.paymentId
                  ), true
                )
            }
          }
        }

        launch {
          mViewModel.stateFlowDeletePayment.collect { event ->
            handleOneTimeEvent(event) {
              Toast.makeText(
                context,
                getString(R.string.delete_pending_text_toast),
                Toast.LENGTH_LONG
              ).show()
              removeFragment()
              replaceFragment(PendingArchiveFragment.newInstance())
            }
          }
        }
      }
    }

    // Example: a mode equal to pending_mode_sign_send shows pending_button_send_and_sign_text. Any
    // other mode, pending_mode_sign included, is shown as it stands.
    if (mMode == getString(R.string.pending_mode_sign_send))
      binding.buttonSend.text = getString(R.string.pending_button_send_and_sign_text)
    else
      binding.buttonSend.text = mMode

    binding.buttonSend.setOnClickListener {
      // Only the pending_mode_sign mode passes false. Every other mode, including an unexpected
      // one, passes true.
      if (mMode == getString(R.string.pending_mode_sign)) {
        mViewModel.initPayment(false)
      } else {
        mViewModel.initPayment(true)
      }
    }

    binding.arrowBack.setOnClickListener {
      requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    binding.buttonDelete.setOnClickListener {
      // The file-level flag guards the click, in addition to the enabled state that setViews sets
      // on the button.
      if (canIDelete) {
        val text = getString(R.string.pending_delete_dialog_text)

        viewLifecycleOwner.lifecycleScope.launch {
          // The dialog is shown 300 ms after the click. It runs in the view's lifecycle scope, so
          // it is cancelled if the view is destroyed first.
          delay(300)
          val dialog = BusinessAlertDialogNew.newInstance(
            Icon.NONE,
            text,
            "dialogDelete",
            getString(R.string.descr_delete_button),
            R.color.colorAccentNew,
            getString(R.string.descr_delete_back),
            R.color.blue_new,
            false
          )
          dialog.isCancelable = false
          dialog.show(childFragmentManager, "dialogDelete")
        }
      }
    }

    binding.toTransferIban.setOnClickListener {
      textCopyThenPost(binding.toTransferIban.text.toString())
    }

    binding.fromTransferIban.setOnClickListener {
      textCopyThenPost(binding.fromTransferIban.text.toString())
    }
  }

  /**
   * Copies the text under an empty clip label. The confirmation toast shows only up to API 32,
   * because Android 13 and later show their own clipboard confirmation.
   */
  private fun textCopyThenPost(textCopied: String) {
    val clipboard =
      requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = ClipData.newPlainText("", textCopied)
    clipboard.setPrimaryClip(clipData)
    if (Build.VERSION.SDK_INT <= 32) {
      Toast.makeText(context, getString(R.string.iban_copy_description), Toast.LENGTH_SHORT)
        .show()
    }
  }

  /**
   * Fills every field from the payment and records its ID and delete permission in the file-level
   * state. Empty text fields show "-" through checkForEmpty, while an empty IBAN hides its view
   * instead.
   */
  private fun setViews(payment: PendingPaymentsModel.Data.Item) {
    canIDelete = payment.paymentOrderAllowedOperations.canIDelete
    if (payment.paymentOrderAllowedOperations.canIDelete) {
      binding.buttonDelete.isEnabled = true
      binding.buttonDelete.setImageDrawable(
        ContextCompat.getDrawable(
          requireActivity(), R.drawable.delete_button_details
        )
      )
    } else {
      binding.buttonDelete.isEnabled = false
      binding.buttonDelete.setImageDrawable(
        ContextCompat.getDrawable(
          requireActivity(), R.drawable.delete_button_details_disabled
        )
      )
    }

    mPaymentId = payment.ID

    binding.fromTransferName.text = checkForEmpty(payment.document.payerName)
    binding.fromTransferIban.text = payment.document.payerAccountIBAN
    if (payment.document.payerAccountIBAN.isEmpty()) {
      binding.fromTransferIban.visibility = View.GONE
    } else {
      binding.fromTransferIban.visibility = View.VISIBLE
    }

    binding.toTransferName.text = checkForEmpty(payment.document.payeeName)
    binding.toTransferIban.text = payment.document.payeeAccountIBAN
    if (payment.document.payeeAccountIBAN.isEmpty()) {
      binding.toTransferIban.visibility = View.GONE
    } else {
      binding.toTransferIban.visibility = View.VISIBLE
    }

    val amount = formatAmount(payment.document)
    binding.textViewAmount.text = checkForEmpty(amount)

    binding.transferDescription1.text = checkForEmpty(payment.document.details)
    binding.transferDescription2.text = checkForEmpty(payment.document.details2)

    // Server timestamps in the pattern yyyy-MM-dd'T'HH:mm:ss are shown as day.month.year; if the
    // formatted result is empty, "-" appears.
    val dateFormat = "dd.MM.yyyy"
    binding.transDateCreated.text = checkForEmpty(
      Format.formatDateFromString(
        "yyyy-MM-dd'T'HH:mm:ss",
        dateFormat,
        payment.incarnation.createDate
      )
    )
    binding.transferDateSent.text = checkForEmpty(
      Format.formatDateFromString(
        "yyyy-MM-dd'T'HH:mm:ss",
        dateFormat,
        payment.incarnation.executeDate
      )
    )

    binding.transferCurrencyText.text = checkForEmpty(payment.document.cCY.SWIFTCode)

    // A new adapter is built on every payment emission and replaces the previous one, including
    // its scroll position.
    val adapter = PendingDetailsSignaturesAdapter()
    binding.recyclerSignatures.adapter = adapter
    binding.recyclerSignatures.isNestedScrollingEnabled = false
    adapter.setSignatures(payment.paymentOrderSignatures.item)
  }

  /**
   * An amount that contains a dot is shown as received; any other amount goes through
   * Format.number first. Example: "1500.00" with EUR becomes "1500.00 EUR", while "1500" becomes
   * Format.number("1500") + " EUR".
   */
  private fun formatAmount(document: PendingPaymentsModel.Data.Item.Document): String {
    return if (document.amount.contains("."))
      document.amount + " " + document.cCY.SWIFTCode
    else
      Format.number(document.amount) + " " + document.cCY.SWIFTCode
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  /**
   * Only the empty string is replaced by "-"; text made only of whitespace is kept as it is.
   */
  private fun checkForEmpty(string: String): String {
    return if (string.isEmpty()) "-" else string
  }

  override fun onDestroy() {
    // destroyClient runs before super.onDestroy and pairs with the initClient call at the start of
    // onCreate.
    destroyClient()
    super.onDestroy()
  }

  companion object {
    const val TAG = "PendingDetailsFragment"
    private const val ARG_PAYMENT = "argPayment"
    private const val ARG_MODE = "ARG_MODE"

    /**
     * Stores the payment as a Parcelable and the mode as a string. onCreate reads both back,
     * including when the fragment is recreated from saved state.
     */
    fun newInstance(
      payment: PendingPaymentsModel.Data.Item,
      mMode: String
    ) = PendingDetailsFragment().apply {
      arguments = Bundle().apply {
        putParcelable(ARG_PAYMENT, payment)
        putString(ARG_MODE, mMode)
      }
    }
  }
}
