/*
 * Shows the details of one Transaction passed in through arguments, together with an assets-state
 * value that only picks the navigation item. onCreate reads both arguments. onViewCreated then
 * picks the icon, amount colour and sign from the transaction group and type, and calls a
 * setViewsFor helper according to the group and variation. Each helper makes its own detail
 * section visible, hides the other two and fills its rows, writing "-" wherever a value is null or
 * blank. The amount line is built last as sign, formatted amount, a space and the currency.
 */
package com.alvobex.dsk_smart_business.screen

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.assets.MyAssetsState
import com.alvobex.dsk_smart_business.data.local.assets.TransactionGroup
import com.alvobex.dsk_smart_business.data.remote.model.Transaction
import com.alvobex.dsk_smart_business.databinding.FragmentTransactionDetailsBinding
import com.alvobex.dsk_smart_business.navigation.NavigationItem
import com.alvobex.dsk_smart_business.utils.Format
import com.alvobex.dsk_smart_business.utils.textCopyThenPost

private const val PARAM_TRANSACTION = "paramTransaction"
private const val PARAM_STATE = "paramState"

class TransactionDetailsFragment: NavFragment() {
    private var _binding: FragmentTransactionDetailsBinding? = null
    private val binding get() = _binding!!

    private var mTransaction = Transaction()
    private lateinit var mState: MyAssetsState

    /**
     * ASSETS maps to the Assets item and every other state to More. Reading this before onCreate
     * has set mState throws.
     */
    override val navigationItem: NavigationItem get() {
        return if (mState == MyAssetsState.ASSETS) NavigationItem.Assets else NavigationItem.More
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed getParcelable; older releases use the untyped call with a
        // safe cast. A missing or mistyped argument leaves the empty default Transaction in place.
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(
                PARAM_TRANSACTION,
                Transaction::class.java
            )
            else getParcelable(PARAM_TRANSACTION) as? Transaction
        }?.let { mTransaction = it }
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(
                PARAM_STATE,
                MyAssetsState::class.java
            )
            else getSerializable(PARAM_STATE) as? MyAssetsState
        }?.let { mState = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTransactionDetailsBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Each branch returns the sign prefix and sets the amount colour as a side effect. The
        // colour is only applied while a context is attached.
        var sign = when (mTransaction.transactionGroup) {
            TransactionGroup.TRANSACTION -> {
                // "CR" gets green and "+", and "DR" gets the primary text colour and "-". Any
                // other type gets no sign and keeps the layout's default colour.
                val sign = if (mTransaction.transactionType == "CR") {
                    context?.let {
                        binding.textAmount.setTextColor(
                            ContextCompat.getColor(it, R.color.grass)
                        )
                    }
                    "+"
                }
                else if (mTransaction.transactionType == "DR") {
                    context?.let {
                        binding.textAmount.setTextColor(
                            ContextCompat.getColor(it, R.color.primary_text_new)
                        )
                    }
                    "-"
                } else ""
                // Only these three variations select a detail section. Any other value leaves the
                // sections as they were inflated.
                when (mTransaction.transactionVariation) {
                    "CRD" -> {
                        binding.imageType.setImageResource(R.drawable.ic_transaction_details_card)
                        binding.textViewCardStatus.text =
                            getString(R.string.transaction_type_complete)
                        setViewsForCard()
                    }

                    "FEE" -> {
                        binding.imageType.setImageResource(R.drawable.ic_transaction_details_fee)
                        setViewsForTax()
                    }

                    "PMT" -> {
                        // The reference number row is filled here for this branch, since
                        // setViewsForTransfer does not touch it.
                        if (mTransaction.transactionType == "CR") {
                            binding.imageType.setImageResource(R.drawable.ic_transaction_details_transfer_in)
                        } else {
                            binding.imageType.setImageResource(R.drawable.ic_transaction_details_transfer_out)
                        }
                        binding.textViewRefNo.text =
                            mTransaction.referenceNbr?.trim()?.ifBlank { null } ?: "-"
                        binding.textViewTransferStatus.text =
                            getString(R.string.transaction_type_complete)
                        setViewsForTransfer()
                    }
                }
                sign
            }

            // Held amounts always get "-" whatever their transactionType, and they reuse the
            // transfer section through setViewsForHold.
            TransactionGroup.HOLD -> {
                context?.let {
                    binding.textAmount.setTextColor(
                        ContextCompat.getColor(it, R.color.my_accounts_no_accounts_error)
                    )
                }
                binding.imageType.setImageResource(R.drawable.ic_transaction_details_hold)
                setViewsForHold()
                "-"
            }

            TransactionGroup.MEMO -> {
                context?.let {
                    binding.textAmount.setTextColor(
                        ContextCompat.getColor(it, R.color.transfers_blue_text)
                    )
                }
                // Unlike the plain transaction branch, the colour here is the same for every type;
                // only the sign depends on the type.
                val sign = if (mTransaction.transactionType == "CR") "+"
                else if (mTransaction.transactionType == "DR") "-"
                else ""
                binding.imageType.setImageResource(R.drawable.ic_transaction_details_memo)
                // Memo entries keep the memo icon for every variation. "FEE" gets no status text,
                // and "PMT" hides the reference row entirely.
                when (mTransaction.transactionVariation) {
                    "CRD" -> {
                        binding.textViewCardStatus.text = getString(R.string.transaction_type_memo)
                        setViewsForCard()
                    }

                    "FEE" -> {
                        setViewsForTax()
                    }

                    "PMT" -> {
                        binding.textViewTransferStatus.text =
                            getString(R.string.transaction_type_memo)
                        binding.separatorTransferRefNo.visibility = View.GONE
                        binding.layoutTransferRefNo.visibility = View.GONE
                        setViewsForTransfer()
                    }
                }
                sign
            }
        }
        // Example: a "DR" transaction yields "-", then Format.number's text for the amount, a
        // space and the currency code. An unrecognised type yields no sign at all.
        sign += Format.number(mTransaction.transactionAmount) + " " + mTransaction.currency
        binding.textAmount.text = sign
    }

    /**
     * Reuses the transfer section for a hold: the description becomes the type line, the
     * description row is hidden, and the second date row is relabelled as the expiry date.
     */
    private fun setViewsForHold() {
        binding.layoutDetailsTax.visibility = View.GONE
        binding.layoutDetailsTransfer.visibility = View.VISIBLE
        binding.layoutDetailsCard.visibility = View.GONE
        binding.textType.text = mTransaction.description.trim()
        binding.textViewTransferSender.text = mTransaction.payorName.trim().ifBlank { null } ?: "-"
        binding.separatorDescription.visibility = View.GONE
        binding.layoutDescription.visibility = View.GONE
        binding.textViewTransferStatus.text = getString(R.string.transaction_type_hold)
        binding.textViewTransferCurrency.text = mTransaction.currency
        binding.textViewTransferDate.text = Format.formatDateFromString(
            FULL,
            REPRESENTATION,
            mTransaction.effectiveDate
        )
        binding.textTitleDateAcc.text =
            getString(R.string.my_assets_transactions_details_transfer_date_expire)
        // A null or blank expirationDate shows "-" instead of being formatted.
        binding.textViewTransferDateAcc.text = mTransaction.expirationDate?.trim()?.ifBlank { null }
            ?.let {
                Format.formatDateFromString(
                    FULL,
                    REPRESENTATION,
                    it
                )
            } ?: "-"
        binding.textViewRefNo.text = mTransaction.referenceNbr?.trim()?.ifBlank { null } ?: "-"
    }

    private fun setViewsForTax() {
        binding.layoutDetailsTax.visibility = View.VISIBLE
        binding.layoutDetailsTransfer.visibility = View.GONE
        binding.layoutDetailsCard.visibility = View.GONE
        binding.textType.text = getString(R.string.transaction_type_tax)
        binding.textViewTaxCurrency.text = mTransaction.currency
        // A null or blank postingDate shows "-", and a stored "-" is passed through unformatted.
        // Any other value goes to the formatter with the FULL and REPRESENTATION patterns.
        binding.textViewTaxDate.text =
            mTransaction.postingDate?.trim()?.ifBlank { null }?.let {
                if (mTransaction.postingDate != "-") Format.formatDateFromString(
                    FULL,
                    REPRESENTATION,
                    it
                ) else mTransaction.postingDate
            } ?: "-"
        // A masked card number in the description means the fee type is in description2
        binding.textViewTaxType.text = mTransaction.let {
            // Six digits, six lowercase x and four digits, 16 characters in all, matched anywhere
            // in description. If the chosen field is null or blank, the row shows "-".
            val regex = "\\d{6}x{6}\\d{4}".toRegex()
            if (regex.containsMatchIn(it.description)) it.description2
            else it.description
        }?.trim()?.ifBlank { null } ?: "-"
        binding.textViewTaxRefNo.text = mTransaction.referenceNbr?.trim()?.ifBlank { null } ?: "-"
    }

    private fun setViewsForCard() {
        binding.layoutDetailsCard.visibility = View.VISIBLE
        binding.layoutDetailsTransfer.visibility = View.GONE
        binding.layoutDetailsTax.visibility = View.GONE
        binding.textType.text = getString(R.string.transaction_type_card)
        binding.textViewCardSender.text = mTransaction.payorName.trim().ifBlank { null } ?: "-"
        binding.textViewCardCurrency.text = mTransaction.currency.trim().ifBlank { null } ?: "-"
        binding.textViewCardDate.text = Format.formatDateFromString(
            FULL,
            REPRESENTATION,
            mTransaction.effectiveDate
        )
        binding.textViewCardDateAcc.text =
            mTransaction.postingDate?.trim()?.ifBlank { null }?.let {
                if (mTransaction.postingDate != "-") Format.formatDateFromString(
                    FULL,
                    REPRESENTATION,
                    it
                ) else mTransaction.postingDate
            } ?: "-"
        // Keeps at most the first 16 characters, the same length as the masked pattern checked in
        // setViewsForTax. A 20-character description shows only its first 16.
        val cardNumber = mTransaction.description.trim()
        (if (cardNumber.length > 16) cardNumber.substring(range = 0 until 16) else cardNumber).let {
            binding.textViewCard.text = it.ifBlank { null } ?: "-"
        }
        // When description2 is null, the description row keeps whatever text it already had.
        mTransaction.description2?.let {
            binding.textViewDescription.text = it.trim().ifBlank { null } ?: "-"
        }
        binding.textViewCardRefNo.text = mTransaction.referenceNbr?.trim()?.ifBlank { null } ?: "-"
    }

    /**
     * The counterparty rows are filled in one of three ways, tried in order: payorName and
     * accountText, then ibanAccountNbr, then payorAccount.
     */
    private fun setViewsForTransfer() {
        binding.layoutDetailsTransfer.visibility = View.VISIBLE
        binding.layoutDetailsCard.visibility = View.GONE
        binding.layoutDetailsTax.visibility = View.GONE
        binding.textType.text = getString(R.string.transaction_type_transfer)
        val sender = mTransaction.payorName.trim()
        val iban = mTransaction.accountText.trim()
        val account = mTransaction.ibanAccountNbr?.trim() ?: ""

        // Either value is enough for this branch. An empty one is hidden rather than shown blank,
        // and tapping the IBAN row hands the IBAN to textCopyThenPost.
        if (sender.isNotEmpty() || iban.isNotEmpty()) {
            binding.textViewTransferSender.text = sender
            binding.textViewTransferSender.visibility = if (sender.isEmpty()) {
                View.GONE
            } else View.VISIBLE
            binding.textViewTransferIban.visibility = if (iban.isEmpty()) {
                View.GONE
            } else View.VISIBLE
            binding.textViewTransferIban.text = iban
            binding.textViewTransferIban.setOnClickListener {
                textCopyThenPost(
                    iban
                )
            }
        } else if (account.isNotEmpty()) {
            // With no name and no accountText, ibanAccountNbr is shown in the IBAN row, and a tap
            // hands that value to textCopyThenPost.
            binding.textViewTransferSender.visibility = View.GONE
            binding.textViewTransferIban.visibility = View.VISIBLE
            binding.textViewTransferIban.text = account
            binding.textViewTransferIban.setOnClickListener {
                textCopyThenPost(
                    account
                )
            }
        } else {
            // Last resort: payorAccount, or "-" if it is null or blank, goes into the sender row,
            // and the IBAN row is hidden.
            binding.textViewTransferSender.text =
                mTransaction.payorAccount?.trim()?.ifBlank { null } ?: "-"
            binding.textViewTransferIban.visibility = View.GONE
        }
        with(mTransaction) {
            // Null parts are skipped, and each present part is trimmed and joined with a space.
            // For example, "Rent", null and "office" give "Rent office". If everything is blank,
            // the row shows "-".
            val builder = StringBuilder(description.trim())
            description2?.let { builder.append(" ${it.trim()}") }
            description3?.let { builder.append(" ${it.trim()}") }

            binding.textViewTransferDescr.text = builder.toString().trim()
                .ifBlank { null } ?: "-"
        }
        binding.textViewTransferCurrency.text = mTransaction.currency
        binding.textViewTransferDate.text =
            mTransaction.effectiveDate.trim().ifBlank { null }?.let {
                Format.formatDateFromString(
                    FULL,
                    REPRESENTATION,
                    it
                )
            } ?: "-"
        binding.textViewTransferDateAcc.text =
            mTransaction.postingDate?.trim()?.ifBlank { null }?.let {
                if (mTransaction.postingDate != "-") Format.formatDateFromString(
                    FULL,
                    REPRESENTATION,
                    it
                ) else mTransaction.postingDate
            } ?: "-"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val PARAM_TRANSACTION = "paramTransaction"
        private const val PARAM_STATE = "paramState"
        /**
         * Given to Format.formatDateFromString as the source pattern, with REPRESENTATION as the
         * display pattern, in every date row above.
         */
        private const val FULL = "yyyy-MM-dd'T'HH:mm:ss"
        private const val REPRESENTATION = "dd.MM.yyyy"

        /**
         * The transaction goes in as a Parcelable and the state as a Serializable, matching the
         * typed reads in onCreate.
         */
        fun newInstance(transaction: Transaction, state: MyAssetsState) =
            TransactionDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PARAM_TRANSACTION, transaction)
                    putSerializable(PARAM_STATE, state)
                }
            }
    }
}
