/*
 * Maps each data-binding layout resource of the app to the binding class that wraps an inflated
 * view of it, and answers the reverse and name lookups that a DataBinderMapper must provide. A
 * resource id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a small local number from 1 to 66,
 * and the single-view getDataBinder switches on that number; the view's tag must then equal the
 * matching "layout/<name>_0" string or an exception is thrown. getLayoutId goes the other way,
 * from that same tag string to the resource id, through InnerLayoutIdLookup, while
 * convertBrIdToString reads InnerBrLookup. All tables are static, filled only in static
 * initializers and only read afterwards, so the constants, the lookup table, the switch cases and
 * the tag map must be kept in step by hand.
 */
package com.alvobex.dsk_smart_business;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvobex.dsk_smart_business.databinding.CalculatorFragmentBindingImpl;
import com.alvobex.dsk_smart_business.databinding.CardCourierActivationCodeLayoutBindingImpl;
import com.alvobex.dsk_smart_business.databinding.CardCourierActivationPinLayoutBindingImpl;
import com.alvobex.dsk_smart_business.databinding.CardFragmentDetailsBindingImpl;
import com.alvobex.dsk_smart_business.databinding.CardFragmentLimitsBindingImpl;
import com.alvobex.dsk_smart_business.databinding.CardsFragmentListBindingImpl;
import com.alvobex.dsk_smart_business.databinding.CurrenciesExchangeFragmentBindingImpl;
import com.alvobex.dsk_smart_business.databinding.DialogAlertBindingImpl;
import com.alvobex.dsk_smart_business.databinding.DialogAlertNewBindingImpl;
import com.alvobex.dsk_smart_business.databinding.DialogAlertServerErrorBindingImpl;
import com.alvobex.dsk_smart_business.databinding.DialogDetailsMyAccountsBindingImpl;
import com.alvobex.dsk_smart_business.databinding.DialogDetailsMyAccountsShimmerBindingImpl;
import com.alvobex.dsk_smart_business.databinding.DialogInfoBindingImpl;
import com.alvobex.dsk_smart_business.databinding.DialogMyAssetsDetailsInfoBindingImpl;
import com.alvobex.dsk_smart_business.databinding.DialogMyAssetsPeriodSelectorBindingImpl;
import com.alvobex.dsk_smart_business.databinding.DialogProgressBindingImpl;
import com.alvobex.dsk_smart_business.databinding.DialogTemplatesRenameBindingImpl;
import com.alvobex.dsk_smart_business.databinding.DialogTransferErrorBindingImpl;
import com.alvobex.dsk_smart_business.databinding.DialogTransferErrorBudgetBindingImpl;
import com.alvobex.dsk_smart_business.databinding.DialogTransferSavedBindingImpl;
import com.alvobex.dsk_smart_business.databinding.DropdownPendingBindingImpl;
import com.alvobex.dsk_smart_business.databinding.DropdownTemplatesBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentActivateBiometricBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentActivatePinBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentArchivePaymentsDetailsBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentHelpBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentInfoBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentLoginPassBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentLoginPinBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentMaintenanceBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentMoreBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentMyAccountsBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentMyAssetsDetailsTransactionsBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentPendingArchiveBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentPendingArchiveBottomSheetBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentPendingArchiveDskAccountsButtonBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentPendingArchiveMyAccountsButtonBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentPendingArchiveTemplatesButtonBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentPendingDetailsBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentSettingsBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentSignSmsBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentSignSmsCellBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentSignSoftwareTokenBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentSmsBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentTransactionDetailsBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentTransactionsFilterBottomSheetBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentTransferEndStatusBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentTransferOtherBankRecipientBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentTransferOtherBeneficiaryBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentTransferOtherBudgetBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentTransferOtherCountriesBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentTransferOtherEntryBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentTransferOtherSummaryBindingImpl;
import com.alvobex.dsk_smart_business.databinding.FragmentWelcomeBindingImpl;
import com.alvobex.dsk_smart_business.databinding.ListItemMyAssetsAccountBindingImpl;
import com.alvobex.dsk_smart_business.databinding.ListItemMyAssetsDskDirectBindingImpl;
import com.alvobex.dsk_smart_business.databinding.ListItemMyAssetsFilterBindingImpl;
import com.alvobex.dsk_smart_business.databinding.ListItemMyAssetsNoTransactionsBindingImpl;
import com.alvobex.dsk_smart_business.databinding.PendingFragmentBulkInfoBindingImpl;
import com.alvobex.dsk_smart_business.databinding.PendingFragmentBulkReviewBindingImpl;
import com.alvobex.dsk_smart_business.databinding.PendingFragmentBulkSignSendBindingImpl;
import com.alvobex.dsk_smart_business.databinding.PinKeyboardBindingImpl;
import com.alvobex.dsk_smart_business.databinding.RootFragmentLayoutBindingImpl;
import com.alvobex.dsk_smart_business.databinding.SessionDialogAlertBindingImpl;
import com.alvobex.dsk_smart_business.databinding.TemplatesListFragmentBindingImpl;
import com.alvobex.dsk_smart_business.databinding.TemplatesListShimmerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides five methods of DataBinderMapper and keeps no instance fields, so every instance
 * answers from the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers run from 1 to 66 in the alphabetical order of the layout file names,
     * with no gaps. Zero is never assigned, and that matters: SparseIntArray.get returns 0 for a
     * key it does not hold, so 0 doubles as "not one of these layouts" in both getDataBinder
     * overloads.
     */
    private static final int LAYOUT_CALCULATORFRAGMENT = 1;

    private static final int LAYOUT_CARDCOURIERACTIVATIONCODELAYOUT = 2;

    private static final int LAYOUT_CARDCOURIERACTIVATIONPINLAYOUT = 3;

    private static final int LAYOUT_CARDFRAGMENTDETAILS = 4;

    private static final int LAYOUT_CARDFRAGMENTLIMITS = 5;

    private static final int LAYOUT_CARDSFRAGMENTLIST = 6;

    private static final int LAYOUT_CURRENCIESEXCHANGEFRAGMENT = 7;

    /**
     * Numbers 8 to 20 cover the dialog_ layouts. A number only matters as a switch key, so
     * renumbering changes nothing outside this class as long as the constant, its table entry and
     * its case change together.
     */
    private static final int LAYOUT_DIALOGALERT = 8;

    private static final int LAYOUT_DIALOGALERTNEW = 9;

    private static final int LAYOUT_DIALOGALERTSERVERERROR = 10;

    private static final int LAYOUT_DIALOGDETAILSMYACCOUNTS = 11;

    private static final int LAYOUT_DIALOGDETAILSMYACCOUNTSSHIMMER = 12;

    private static final int LAYOUT_DIALOGINFO = 13;

    private static final int LAYOUT_DIALOGMYASSETSDETAILSINFO = 14;

    private static final int LAYOUT_DIALOGMYASSETSPERIODSELECTOR = 15;

    private static final int LAYOUT_DIALOGPROGRESS = 16;

    private static final int LAYOUT_DIALOGTEMPLATESRENAME = 17;

    private static final int LAYOUT_DIALOGTRANSFERERROR = 18;

    private static final int LAYOUT_DIALOGTRANSFERERRORBUDGET = 19;

    private static final int LAYOUT_DIALOGTRANSFERSAVED = 20;

    private static final int LAYOUT_DROPDOWNPENDING = 21;

    private static final int LAYOUT_DROPDOWNTEMPLATES = 22;

    /**
     * Numbers 23 to 54 are the fragment_ layouts. Inserting a new layout in alphabetical order
     * would shift every later number, which touches nothing else because these constants are
     * private and used only by the lookup table and the switch.
     */
    private static final int LAYOUT_FRAGMENTACTIVATEBIOMETRIC = 23;

    private static final int LAYOUT_FRAGMENTACTIVATEPIN = 24;

    private static final int LAYOUT_FRAGMENTARCHIVEPAYMENTSDETAILS = 25;

    private static final int LAYOUT_FRAGMENTHELP = 26;

    private static final int LAYOUT_FRAGMENTINFO = 27;

    private static final int LAYOUT_FRAGMENTLOGINPASS = 28;

    private static final int LAYOUT_FRAGMENTLOGINPIN = 29;

    private static final int LAYOUT_FRAGMENTMAINTENANCE = 30;

    private static final int LAYOUT_FRAGMENTMORE = 31;

    private static final int LAYOUT_FRAGMENTMYACCOUNTS = 32;

    private static final int LAYOUT_FRAGMENTMYASSETSDETAILSTRANSACTIONS = 33;

    private static final int LAYOUT_FRAGMENTPENDINGARCHIVE = 34;

    private static final int LAYOUT_FRAGMENTPENDINGARCHIVEBOTTOMSHEET = 35;

    private static final int LAYOUT_FRAGMENTPENDINGARCHIVEDSKACCOUNTSBUTTON = 36;

    private static final int LAYOUT_FRAGMENTPENDINGARCHIVEMYACCOUNTSBUTTON = 37;

    private static final int LAYOUT_FRAGMENTPENDINGARCHIVETEMPLATESBUTTON = 38;

    private static final int LAYOUT_FRAGMENTPENDINGDETAILS = 39;

    private static final int LAYOUT_FRAGMENTSETTINGS = 40;

    private static final int LAYOUT_FRAGMENTSIGNSMS = 41;

    private static final int LAYOUT_FRAGMENTSIGNSMSCELL = 42;

    private static final int LAYOUT_FRAGMENTSIGNSOFTWARETOKEN = 43;

    /**
     * Number 44, fragment_sms, is separate from 41 and 42 despite the shared word in the names;
     * each of the three has its own tag string and binding class.
     */
    private static final int LAYOUT_FRAGMENTSMS = 44;

    private static final int LAYOUT_FRAGMENTTRANSACTIONDETAILS = 45;

    private static final int LAYOUT_FRAGMENTTRANSACTIONSFILTERBOTTOMSHEET = 46;

    private static final int LAYOUT_FRAGMENTTRANSFERENDSTATUS = 47;

    private static final int LAYOUT_FRAGMENTTRANSFEROTHERBANKRECIPIENT = 48;

    private static final int LAYOUT_FRAGMENTTRANSFEROTHERBENEFICIARY = 49;

    private static final int LAYOUT_FRAGMENTTRANSFEROTHERBUDGET = 50;

    private static final int LAYOUT_FRAGMENTTRANSFEROTHERCOUNTRIES = 51;

    private static final int LAYOUT_FRAGMENTTRANSFEROTHERENTRY = 52;

    private static final int LAYOUT_FRAGMENTTRANSFEROTHERSUMMARY = 53;

    private static final int LAYOUT_FRAGMENTWELCOME = 54;

    private static final int LAYOUT_LISTITEMMYASSETSACCOUNT = 55;

    private static final int LAYOUT_LISTITEMMYASSETSDSKDIRECT = 56;

    private static final int LAYOUT_LISTITEMMYASSETSFILTER = 57;

    private static final int LAYOUT_LISTITEMMYASSETSNOTRANSACTIONS = 58;

    private static final int LAYOUT_PENDINGFRAGMENTBULKINFO = 59;

    private static final int LAYOUT_PENDINGFRAGMENTBULKREVIEW = 60;

    private static final int LAYOUT_PENDINGFRAGMENTBULKSIGNSEND = 61;

    private static final int LAYOUT_PINKEYBOARD = 62;

    private static final int LAYOUT_ROOTFRAGMENTLAYOUT = 63;

    private static final int LAYOUT_SESSIONDIALOGALERT = 64;

    private static final int LAYOUT_TEMPLATESLISTFRAGMENT = 65;

    /**
     * The last number, 66, equals both the count of layouts and the initial capacity given to the
     * two lookup tables that take 66 entries. Adding a layout means raising these numbers
     * together, although an undersized capacity only costs a regrow, not a wrong result.
     */
    private static final int LAYOUT_TEMPLATESLISTSHIMMER = 66;

    /**
     * Keyed by the R.layout resource id and holding the local number, sized for exactly the 66
     * entries put into it by the static block below. It is written only in that block, so after
     * class initialization getDataBinder just reads it.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

    static {
        // Runs once when the class is initialized, before any method can use the table. Each put
        // pairs a resource id with its constant; if a layout were left out here, getDataBinder
        // would return null for it even though a switch case exists.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculator_fragment, LAYOUT_CALCULATORFRAGMENT);
        // Example: R.layout.card_courier_activation_code_layout is stored against 2, so a later
        // get on that resource id yields 2 and selects the second case of the switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_courier_activation_code_layout, LAYOUT_CARDCOURIERACTIVATIONCODELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_courier_activation_pin_layout, LAYOUT_CARDCOURIERACTIVATIONPINLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_fragment_details, LAYOUT_CARDFRAGMENTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_fragment_limits, LAYOUT_CARDFRAGMENTLIMITS);
        // cards_fragment_list (6) comes after card_fragment_limits (5) because the underscore
        // sorts before the letter s, so "card_" precedes "cards"; the numbering follows the file
        // names character by character.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cards_fragment_list, LAYOUT_CARDSFRAGMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.currencies_exchange_fragment, LAYOUT_CURRENCIESEXCHANGEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert, LAYOUT_DIALOGALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert_new, LAYOUT_DIALOGALERTNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert_server_error, LAYOUT_DIALOGALERTSERVERERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_details_my_accounts, LAYOUT_DIALOGDETAILSMYACCOUNTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_details_my_accounts_shimmer, LAYOUT_DIALOGDETAILSMYACCOUNTSSHIMMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info, LAYOUT_DIALOGINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_assets_details_info, LAYOUT_DIALOGMYASSETSDETAILSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_assets_period_selector, LAYOUT_DIALOGMYASSETSPERIODSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_templates_rename, LAYOUT_DIALOGTEMPLATESRENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transfer_error, LAYOUT_DIALOGTRANSFERERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transfer_error_budget, LAYOUT_DIALOGTRANSFERERRORBUDGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transfer_saved, LAYOUT_DIALOGTRANSFERSAVED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dropdown_pending, LAYOUT_DROPDOWNPENDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dropdown_templates, LAYOUT_DROPDOWNTEMPLATES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activate_biometric, LAYOUT_FRAGMENTACTIVATEBIOMETRIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activate_pin, LAYOUT_FRAGMENTACTIVATEPIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_archive_payments_details, LAYOUT_FRAGMENTARCHIVEPAYMENTSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_pass, LAYOUT_FRAGMENTLOGINPASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_pin, LAYOUT_FRAGMENTLOGINPIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maintenance, LAYOUT_FRAGMENTMAINTENANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_accounts, LAYOUT_FRAGMENTMYACCOUNTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_assets_details_transactions, LAYOUT_FRAGMENTMYASSETSDETAILSTRANSACTIONS);
        // Entries may be put in any order: SparseIntArray keeps its keys sorted and finds them by
        // binary search, so only the pairing of resource id and number matters.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_archive, LAYOUT_FRAGMENTPENDINGARCHIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_archive_bottom_sheet, LAYOUT_FRAGMENTPENDINGARCHIVEBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_archive_dsk_accounts_button, LAYOUT_FRAGMENTPENDINGARCHIVEDSKACCOUNTSBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_archive_my_accounts_button, LAYOUT_FRAGMENTPENDINGARCHIVEMYACCOUNTSBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_archive_templates_button, LAYOUT_FRAGMENTPENDINGARCHIVETEMPLATESBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_details, LAYOUT_FRAGMENTPENDINGDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_sms, LAYOUT_FRAGMENTSIGNSMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_sms_cell, LAYOUT_FRAGMENTSIGNSMSCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_software_token, LAYOUT_FRAGMENTSIGNSOFTWARETOKEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sms, LAYOUT_FRAGMENTSMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaction_details, LAYOUT_FRAGMENTTRANSACTIONDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transactions_filter_bottom_sheet, LAYOUT_FRAGMENTTRANSACTIONSFILTERBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_end_status, LAYOUT_FRAGMENTTRANSFERENDSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_other_bank_recipient, LAYOUT_FRAGMENTTRANSFEROTHERBANKRECIPIENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_other_beneficiary, LAYOUT_FRAGMENTTRANSFEROTHERBENEFICIARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_other_budget, LAYOUT_FRAGMENTTRANSFEROTHERBUDGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_other_countries, LAYOUT_FRAGMENTTRANSFEROTHERCOUNTRIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_other_entry, LAYOUT_FRAGMENTTRANSFEROTHERENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transfer_other_summary, LAYOUT_FRAGMENTTRANSFEROTHERSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_my_assets_account, LAYOUT_LISTITEMMYASSETSACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_my_assets_dsk_direct, LAYOUT_LISTITEMMYASSETSDSKDIRECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_my_assets_filter, LAYOUT_LISTITEMMYASSETSFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_my_assets_no_transactions, LAYOUT_LISTITEMMYASSETSNOTRANSACTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pending_fragment_bulk_info, LAYOUT_PENDINGFRAGMENTBULKINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pending_fragment_bulk_review, LAYOUT_PENDINGFRAGMENTBULKREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pending_fragment_bulk_sign_send, LAYOUT_PENDINGFRAGMENTBULKSIGNSEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_keyboard, LAYOUT_PINKEYBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.root_fragment_layout, LAYOUT_ROOTFRAGMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_dialog_alert, LAYOUT_SESSIONDIALOGALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.templates_list_fragment, LAYOUT_TEMPLATESLISTFRAGMENT);
        // Last of the 66 entries. The resource ids themselves come from the R class, outside this
        // class, so only their pairing, not their values, is fixed here.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.templates_list_shimmer, LAYOUT_TEMPLATESLISTSHIMMER);
    }

    /**
     * Builds the binding for one inflated root view. It returns null when the layout id is not one
     * of the 66 mapped layouts, throws RuntimeException when the view carries no tag, throws
     * IllegalArgumentException when the tag names another layout or variant, and otherwise returns
     * a new binding object built from the given component and view. A new object is created on
     * each call; nothing is cached.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A miss yields 0, as SparseIntArray.get does when no default is given; for example the
        // R.layout id of a layout not in the static block gives 0 and skips straight to the final
        // return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Every assigned number is at least 1, so this test is exactly "the layout is known". When
        // it fails the view is never touched, so even a null view just gives null.
        if (localizedLayoutId > 0) {
            // For a known layout the view must be non-null, since getTag is called on it; a null
            // view would throw NullPointerException here. The tag read here is compared below to
            // the one string each layout accepts.
            final Object tag = view.getTag();
            // A missing tag is a hard error rather than a miss, so a known layout id together with
            // an untagged view never returns null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is one case for each of the 66 numbers and no default. Only numbers 1 to 66
            // can pass the check above, so every value reaching this switch hits a case, and each
            // case either returns or throws.
            switch(localizedLayoutId) {
                // Each case has the same shape: compare the tag to "layout/<name>_0" with the
                // string literal on the left, so the Object tag needs no cast, then construct the
                // matching BindingImpl from the component and the view.
                case  LAYOUT_CALCULATORFRAGMENT: {
                    // The match is exact and case-sensitive: "layout/calculator_fragment_0"
                    // passes, while "layout/calculator_fragment_1", or a tag holding a non-String
                    // object, makes equals return false and falls to the throw.
                    if ("layout/calculator_fragment_0".equals(tag)) {
                        return new CalculatorFragmentBindingImpl(component, view);
                    }
                    // The message names the expected layout and appends the received tag through
                    // string concatenation, which calls the tag's toString, so the unexpected
                    // value is visible in the exception text.
                    throw new IllegalArgumentException("The tag for calculator_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_CARDCOURIERACTIVATIONCODELAYOUT: {
                    if ("layout/card_courier_activation_code_layout_0".equals(tag)) {
                        return new CardCourierActivationCodeLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for card_courier_activation_code_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_CARDCOURIERACTIVATIONPINLAYOUT: {
                    if ("layout/card_courier_activation_pin_layout_0".equals(tag)) {
                        return new CardCourierActivationPinLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for card_courier_activation_pin_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_CARDFRAGMENTDETAILS: {
                    if ("layout/card_fragment_details_0".equals(tag)) {
                        return new CardFragmentDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for card_fragment_details is invalid. Received: " + tag);
                }
                case  LAYOUT_CARDFRAGMENTLIMITS: {
                    if ("layout/card_fragment_limits_0".equals(tag)) {
                        return new CardFragmentLimitsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for card_fragment_limits is invalid. Received: " + tag);
                }
                case  LAYOUT_CARDSFRAGMENTLIST: {
                    if ("layout/cards_fragment_list_0".equals(tag)) {
                        return new CardsFragmentListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cards_fragment_list is invalid. Received: " + tag);
                }
                case  LAYOUT_CURRENCIESEXCHANGEFRAGMENT: {
                    if ("layout/currencies_exchange_fragment_0".equals(tag)) {
                        return new CurrenciesExchangeFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for currencies_exchange_fragment is invalid. Received: " + tag);
                }
                // Trace: layoutId = R.layout.dialog_alert maps to 8 and lands here, and a view
                // tagged "layout/dialog_alert_0" yields a DialogAlertBindingImpl. The same view
                // passed with R.layout.dialog_alert_new maps to 9 and fails, because its tag is
                // not "layout/dialog_alert_new_0".
                case  LAYOUT_DIALOGALERT: {
                    if ("layout/dialog_alert_0".equals(tag)) {
                        return new DialogAlertBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGALERTNEW: {
                    if ("layout/dialog_alert_new_0".equals(tag)) {
                        return new DialogAlertNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_alert_new is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGALERTSERVERERROR: {
                    if ("layout/dialog_alert_server_error_0".equals(tag)) {
                        return new DialogAlertServerErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_alert_server_error is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGDETAILSMYACCOUNTS: {
                    if ("layout/dialog_details_my_accounts_0".equals(tag)) {
                        return new DialogDetailsMyAccountsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_details_my_accounts is invalid. Received: " + tag);
                }
                // The shimmer layout has its own number, 12, apart from dialog_details_my_accounts
                // at 11, so the two never share a binding class even though one name extends the
                // other.
                case  LAYOUT_DIALOGDETAILSMYACCOUNTSSHIMMER: {
                    if ("layout/dialog_details_my_accounts_shimmer_0".equals(tag)) {
                        return new DialogDetailsMyAccountsShimmerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_details_my_accounts_shimmer is invalid. Received: " + tag);
                }
                // Number 13: a dialog_info view must carry exactly "layout/dialog_info_0". A
                // fragment_info view (number 27) cannot be bound here, since both its lookup
                // number and its tag differ.
                case  LAYOUT_DIALOGINFO: {
                    if ("layout/dialog_info_0".equals(tag)) {
                        return new DialogInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMYASSETSDETAILSINFO: {
                    if ("layout/dialog_my_assets_details_info_0".equals(tag)) {
                        return new DialogMyAssetsDetailsInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_my_assets_details_info is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMYASSETSPERIODSELECTOR: {
                    if ("layout/dialog_my_assets_period_selector_0".equals(tag)) {
                        return new DialogMyAssetsPeriodSelectorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_my_assets_period_selector is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPROGRESS: {
                    if ("layout/dialog_progress_0".equals(tag)) {
                        return new DialogProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGTEMPLATESRENAME: {
                    if ("layout/dialog_templates_rename_0".equals(tag)) {
                        return new DialogTemplatesRenameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_templates_rename is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGTRANSFERERROR: {
                    if ("layout/dialog_transfer_error_0".equals(tag)) {
                        return new DialogTransferErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_transfer_error is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGTRANSFERERRORBUDGET: {
                    if ("layout/dialog_transfer_error_budget_0".equals(tag)) {
                        return new DialogTransferErrorBudgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_transfer_error_budget is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGTRANSFERSAVED: {
                    if ("layout/dialog_transfer_saved_0".equals(tag)) {
                        return new DialogTransferSavedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_transfer_saved is invalid. Received: " + tag);
                }
                case  LAYOUT_DROPDOWNPENDING: {
                    if ("layout/dropdown_pending_0".equals(tag)) {
                        return new DropdownPendingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dropdown_pending is invalid. Received: " + tag);
                }
                case  LAYOUT_DROPDOWNTEMPLATES: {
                    if ("layout/dropdown_templates_0".equals(tag)) {
                        return new DropdownTemplatesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dropdown_templates is invalid. Received: " + tag);
                }
                // Trace: R.layout.fragment_activate_biometric gives 23, and a view tagged
                // "layout/fragment_activate_biometric_0" returns a
                // FragmentActivateBiometricBindingImpl. A view tagged
                // "layout/fragment_activate_pin_0" throws here, even though that tag is valid
                // under its own number, 24.
                case  LAYOUT_FRAGMENTACTIVATEBIOMETRIC: {
                    if ("layout/fragment_activate_biometric_0".equals(tag)) {
                        return new FragmentActivateBiometricBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_activate_biometric is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTACTIVATEPIN: {
                    if ("layout/fragment_activate_pin_0".equals(tag)) {
                        return new FragmentActivatePinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_activate_pin is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTARCHIVEPAYMENTSDETAILS: {
                    if ("layout/fragment_archive_payments_details_0".equals(tag)) {
                        return new FragmentArchivePaymentsDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_archive_payments_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHELP: {
                    if ("layout/fragment_help_0".equals(tag)) {
                        return new FragmentHelpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTINFO: {
                    if ("layout/fragment_info_0".equals(tag)) {
                        return new FragmentInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGINPASS: {
                    if ("layout/fragment_login_pass_0".equals(tag)) {
                        return new FragmentLoginPassBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_pass is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGINPIN: {
                    if ("layout/fragment_login_pin_0".equals(tag)) {
                        return new FragmentLoginPinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_pin is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAINTENANCE: {
                    if ("layout/fragment_maintenance_0".equals(tag)) {
                        return new FragmentMaintenanceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_maintenance is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMORE: {
                    if ("layout/fragment_more_0".equals(tag)) {
                        return new FragmentMoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMYACCOUNTS: {
                    if ("layout/fragment_my_accounts_0".equals(tag)) {
                        return new FragmentMyAccountsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_accounts is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMYASSETSDETAILSTRANSACTIONS: {
                    if ("layout/fragment_my_assets_details_transactions_0".equals(tag)) {
                        return new FragmentMyAssetsDetailsTransactionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_assets_details_transactions is invalid. Received: " + tag);
                }
                // fragment_pending_archive (34) is the start of the names for 35 to 38, but equals
                // compares whole strings, so "layout/fragment_pending_archive_bottom_sheet_0" is
                // rejected here and accepted only under case 35.
                case  LAYOUT_FRAGMENTPENDINGARCHIVE: {
                    if ("layout/fragment_pending_archive_0".equals(tag)) {
                        return new FragmentPendingArchiveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pending_archive is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPENDINGARCHIVEBOTTOMSHEET: {
                    if ("layout/fragment_pending_archive_bottom_sheet_0".equals(tag)) {
                        return new FragmentPendingArchiveBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pending_archive_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPENDINGARCHIVEDSKACCOUNTSBUTTON: {
                    if ("layout/fragment_pending_archive_dsk_accounts_button_0".equals(tag)) {
                        return new FragmentPendingArchiveDskAccountsButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pending_archive_dsk_accounts_button is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPENDINGARCHIVEMYACCOUNTSBUTTON: {
                    if ("layout/fragment_pending_archive_my_accounts_button_0".equals(tag)) {
                        return new FragmentPendingArchiveMyAccountsButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pending_archive_my_accounts_button is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPENDINGARCHIVETEMPLATESBUTTON: {
                    if ("layout/fragment_pending_archive_templates_button_0".equals(tag)) {
                        return new FragmentPendingArchiveTemplatesButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pending_archive_templates_button is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPENDINGDETAILS: {
                    if ("layout/fragment_pending_details_0".equals(tag)) {
                        return new FragmentPendingDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pending_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new FragmentSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                // Likewise 41 and 42: "layout/fragment_sign_sms_0" and
                // "layout/fragment_sign_sms_cell_0" are distinct strings, and passing the cell
                // view with R.layout.fragment_sign_sms throws instead of building the wrong
                // binding.
                case  LAYOUT_FRAGMENTSIGNSMS: {
                    if ("layout/fragment_sign_sms_0".equals(tag)) {
                        return new FragmentSignSmsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_sms is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSIGNSMSCELL: {
                    if ("layout/fragment_sign_sms_cell_0".equals(tag)) {
                        return new FragmentSignSmsCellBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_sms_cell is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSIGNSOFTWARETOKEN: {
                    if ("layout/fragment_sign_software_token_0".equals(tag)) {
                        return new FragmentSignSoftwareTokenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_software_token is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSMS: {
                    if ("layout/fragment_sms_0".equals(tag)) {
                        return new FragmentSmsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sms is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRANSACTIONDETAILS: {
                    if ("layout/fragment_transaction_details_0".equals(tag)) {
                        return new FragmentTransactionDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_transaction_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRANSACTIONSFILTERBOTTOMSHEET: {
                    if ("layout/fragment_transactions_filter_bottom_sheet_0".equals(tag)) {
                        return new FragmentTransactionsFilterBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_transactions_filter_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRANSFERENDSTATUS: {
                    if ("layout/fragment_transfer_end_status_0".equals(tag)) {
                        return new FragmentTransferEndStatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_transfer_end_status is invalid. Received: " + tag);
                }
                // Numbers 48 to 53 are the fragment_transfer_other_ layouts. Each still needs its
                // own constant, lookup entry, case and tag-map entry, or the layout falls back to
                // null here or to 0 in getLayoutId.
                case  LAYOUT_FRAGMENTTRANSFEROTHERBANKRECIPIENT: {
                    if ("layout/fragment_transfer_other_bank_recipient_0".equals(tag)) {
                        return new FragmentTransferOtherBankRecipientBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_transfer_other_bank_recipient is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRANSFEROTHERBENEFICIARY: {
                    if ("layout/fragment_transfer_other_beneficiary_0".equals(tag)) {
                        return new FragmentTransferOtherBeneficiaryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_transfer_other_beneficiary is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRANSFEROTHERBUDGET: {
                    if ("layout/fragment_transfer_other_budget_0".equals(tag)) {
                        return new FragmentTransferOtherBudgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_transfer_other_budget is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRANSFEROTHERCOUNTRIES: {
                    if ("layout/fragment_transfer_other_countries_0".equals(tag)) {
                        return new FragmentTransferOtherCountriesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_transfer_other_countries is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRANSFEROTHERENTRY: {
                    if ("layout/fragment_transfer_other_entry_0".equals(tag)) {
                        return new FragmentTransferOtherEntryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_transfer_other_entry is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRANSFEROTHERSUMMARY: {
                    if ("layout/fragment_transfer_other_summary_0".equals(tag)) {
                        return new FragmentTransferOtherSummaryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_transfer_other_summary is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWELCOME: {
                    if ("layout/fragment_welcome_0".equals(tag)) {
                        return new FragmentWelcomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
                }
                // Numbers 55 to 58 are the list_item_my_assets_ layouts;
                // R.layout.list_item_my_assets_account maps to 55 and must come with the tag
                // "layout/list_item_my_assets_account_0".
                case  LAYOUT_LISTITEMMYASSETSACCOUNT: {
                    if ("layout/list_item_my_assets_account_0".equals(tag)) {
                        return new ListItemMyAssetsAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_my_assets_account is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMMYASSETSDSKDIRECT: {
                    if ("layout/list_item_my_assets_dsk_direct_0".equals(tag)) {
                        return new ListItemMyAssetsDskDirectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_my_assets_dsk_direct is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMMYASSETSFILTER: {
                    if ("layout/list_item_my_assets_filter_0".equals(tag)) {
                        return new ListItemMyAssetsFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_my_assets_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMMYASSETSNOTRANSACTIONS: {
                    if ("layout/list_item_my_assets_no_transactions_0".equals(tag)) {
                        return new ListItemMyAssetsNoTransactionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_my_assets_no_transactions is invalid. Received: " + tag);
                }
                case  LAYOUT_PENDINGFRAGMENTBULKINFO: {
                    if ("layout/pending_fragment_bulk_info_0".equals(tag)) {
                        return new PendingFragmentBulkInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pending_fragment_bulk_info is invalid. Received: " + tag);
                }
                case  LAYOUT_PENDINGFRAGMENTBULKREVIEW: {
                    if ("layout/pending_fragment_bulk_review_0".equals(tag)) {
                        return new PendingFragmentBulkReviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pending_fragment_bulk_review is invalid. Received: " + tag);
                }
                case  LAYOUT_PENDINGFRAGMENTBULKSIGNSEND: {
                    if ("layout/pending_fragment_bulk_sign_send_0".equals(tag)) {
                        return new PendingFragmentBulkSignSendBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pending_fragment_bulk_sign_send is invalid. Received: " + tag);
                }
                // Number 62 pairs R.layout.pin_keyboard with PinKeyboardBindingImpl. As in every
                // case, the tag is checked before construction, so through this mapper the binding
                // constructor never receives a view tagged for another layout.
                case  LAYOUT_PINKEYBOARD: {
                    if ("layout/pin_keyboard_0".equals(tag)) {
                        return new PinKeyboardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pin_keyboard is invalid. Received: " + tag);
                }
                case  LAYOUT_ROOTFRAGMENTLAYOUT: {
                    if ("layout/root_fragment_layout_0".equals(tag)) {
                        return new RootFragmentLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for root_fragment_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SESSIONDIALOGALERT: {
                    if ("layout/session_dialog_alert_0".equals(tag)) {
                        return new SessionDialogAlertBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for session_dialog_alert is invalid. Received: " + tag);
                }
                case  LAYOUT_TEMPLATESLISTFRAGMENT: {
                    if ("layout/templates_list_fragment_0".equals(tag)) {
                        return new TemplatesListFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for templates_list_fragment is invalid. Received: " + tag);
                }
                // Case 66 is the highest number; a new layout placed after it would need number
                // 67, a new case, and matching entries in both lookup tables.
                case  LAYOUT_TEMPLATESLISTSHIMMER: {
                    if ("layout/templates_list_shimmer_0".equals(tag)) {
                        return new TemplatesListShimmerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for templates_list_shimmer is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
        // above returns or throws; null means this mapper has no binding for the layout.
        return null;
    }

    /**
     * Overload for a binding whose root is given as an array of views. It returns null for a null
     * or empty array and for an unmapped layout id. For a mapped id it only checks that the first
     * view has a tag and then still returns null, because no branch here builds a binding from
     * several views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so that views[0] below cannot throw on a null or empty array; with no
        // views the result is null.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as in the single-view method; 0 for an unknown layout leads to null without
        // reading any tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first element's tag is read; the other views in the array are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // Same exception type and message as in the single-view method, so a missing tag
                // is reported the same way by both overloads.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here, so for all 66 layouts this overload gives null
        // even when the first view is tagged.
        return null;
    }

    /**
     * Reverse of the single-view lookup: given a tag such as "layout/dialog_info_0" it returns
     * R.layout.dialog_info, the same kind of id getDataBinder takes as input. Null and unknown
     * tags both give 0, the only failure value.
     */
    @Override
    public int getLayoutId(String tag) {
        // Without this check HashMap.get(null) would still return null and reach 0 below; the
        // check only skips the lookup and, by not touching the nested class, avoids initializing
        // InnerLayoutIdLookup for a null tag.
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup.sKeys runs that class's static block and builds
        // the 66-entry map; later calls reuse it. The key must match exactly:
        // "layout/pin_keyboard_0" finds R.layout.pin_keyboard, while "layout/pin_keyboard" finds
        // nothing.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only after the null test, because unboxing null would throw
        // NullPointerException; a missing key therefore returns 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a BR field number into its name from InnerBrLookup: 0 gives "_all", 1 gives "payment",
     * 2 gives "viewModel". Any other number, negative or 3 and above, gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an absent key, which is passed straight through. The
        // first call initializes InnerBrLookup and fills its three entries; nothing is added
        // afterwards.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns the other mappers this one lists as dependencies; here there is just one, the
     * library's base-adapters mapper, and a new list and a new mapper are made on each call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single element added, so the list never grows while it is being
        // filled.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Written with its full package name because its simple name, DataBinderMapperImpl, is the
        // same as this class's own, and an import of it would clash.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class: Java initializes a nested class on its first use, so the BR names are built
     * only when convertBrIdToString first runs, not when DataBinderMapperImpl itself is
     * initialized.
     */
    private static class InnerBrLookup {
        /**
         * Keyed by BR number, with capacity 3 for the three names put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            // Id 0 is stored like the others, so convertBrIdToString(0) returns "_all" rather than
            // null.
            sKeys.put(0, "_all");
            // Ids 1 and 2 carry the only two variable names this table holds; a number outside 0
            // to 2 has no name here.
            sKeys.put(1, "payment");
            sKeys.put(2, "viewModel");
        }
    }

    /**
     * Holder for the tag-to-resource map. Like InnerBrLookup it is built on first use, by
     * getLayoutId, never by getDataBinder, which compares tags against string literals instead.
     */
    private static class InnerLayoutIdLookup {
        /**
         * An initial capacity of 66 rounds up to a 128-slot table, whose 0.75 load-factor
         * threshold of 96 holds all 66 entries without a rehash.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

        static {
            // Each key is the same "layout/<name>_0" string its switch case accepts, and each
            // value the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case. For instance
            // "layout/calculator_fragment_0" gives R.layout.calculator_fragment, which the other
            // table turns into 1, whose case accepts that same tag.
            sKeys.put("layout/calculator_fragment_0", R.layout.calculator_fragment);
            sKeys.put("layout/card_courier_activation_code_layout_0", R.layout.card_courier_activation_code_layout);
            sKeys.put("layout/card_courier_activation_pin_layout_0", R.layout.card_courier_activation_pin_layout);
            sKeys.put("layout/card_fragment_details_0", R.layout.card_fragment_details);
            sKeys.put("layout/card_fragment_limits_0", R.layout.card_fragment_limits);
            sKeys.put("layout/cards_fragment_list_0", R.layout.cards_fragment_list);
            sKeys.put("layout/currencies_exchange_fragment_0", R.layout.currencies_exchange_fragment);
            sKeys.put("layout/dialog_alert_0", R.layout.dialog_alert);
            sKeys.put("layout/dialog_alert_new_0", R.layout.dialog_alert_new);
            sKeys.put("layout/dialog_alert_server_error_0", R.layout.dialog_alert_server_error);
            sKeys.put("layout/dialog_details_my_accounts_0", R.layout.dialog_details_my_accounts);
            sKeys.put("layout/dialog_details_my_accounts_shimmer_0", R.layout.dialog_details_my_accounts_shimmer);
            sKeys.put("layout/dialog_info_0", R.layout.dialog_info);
            sKeys.put("layout/dialog_my_assets_details_info_0", R.layout.dialog_my_assets_details_info);
            sKeys.put("layout/dialog_my_assets_period_selector_0", R.layout.dialog_my_assets_period_selector);
            sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
            sKeys.put("layout/dialog_templates_rename_0", R.layout.dialog_templates_rename);
            sKeys.put("layout/dialog_transfer_error_0", R.layout.dialog_transfer_error);
            sKeys.put("layout/dialog_transfer_error_budget_0", R.layout.dialog_transfer_error_budget);
            sKeys.put("layout/dialog_transfer_saved_0", R.layout.dialog_transfer_saved);
            sKeys.put("layout/dropdown_pending_0", R.layout.dropdown_pending);
            sKeys.put("layout/dropdown_templates_0", R.layout.dropdown_templates);
            sKeys.put("layout/fragment_activate_biometric_0", R.layout.fragment_activate_biometric);
            sKeys.put("layout/fragment_activate_pin_0", R.layout.fragment_activate_pin);
            sKeys.put("layout/fragment_archive_payments_details_0", R.layout.fragment_archive_payments_details);
            sKeys.put("layout/fragment_help_0", R.layout.fragment_help);
            sKeys.put("layout/fragment_info_0", R.layout.fragment_info);
            sKeys.put("layout/fragment_login_pass_0", R.layout.fragment_login_pass);
            sKeys.put("layout/fragment_login_pin_0", R.layout.fragment_login_pin);
            sKeys.put("layout/fragment_maintenance_0", R.layout.fragment_maintenance);
            sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
            sKeys.put("layout/fragment_my_accounts_0", R.layout.fragment_my_accounts);
            sKeys.put("layout/fragment_my_assets_details_transactions_0", R.layout.fragment_my_assets_details_transactions);
            sKeys.put("layout/fragment_pending_archive_0", R.layout.fragment_pending_archive);
            sKeys.put("layout/fragment_pending_archive_bottom_sheet_0", R.layout.fragment_pending_archive_bottom_sheet);
            sKeys.put("layout/fragment_pending_archive_dsk_accounts_button_0", R.layout.fragment_pending_archive_dsk_accounts_button);
            sKeys.put("layout/fragment_pending_archive_my_accounts_button_0", R.layout.fragment_pending_archive_my_accounts_button);
            sKeys.put("layout/fragment_pending_archive_templates_button_0", R.layout.fragment_pending_archive_templates_button);
            sKeys.put("layout/fragment_pending_details_0", R.layout.fragment_pending_details);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/fragment_sign_sms_0", R.layout.fragment_sign_sms);
            sKeys.put("layout/fragment_sign_sms_cell_0", R.layout.fragment_sign_sms_cell);
            sKeys.put("layout/fragment_sign_software_token_0", R.layout.fragment_sign_software_token);
            sKeys.put("layout/fragment_sms_0", R.layout.fragment_sms);
            sKeys.put("layout/fragment_transaction_details_0", R.layout.fragment_transaction_details);
            sKeys.put("layout/fragment_transactions_filter_bottom_sheet_0", R.layout.fragment_transactions_filter_bottom_sheet);
            sKeys.put("layout/fragment_transfer_end_status_0", R.layout.fragment_transfer_end_status);
            sKeys.put("layout/fragment_transfer_other_bank_recipient_0", R.layout.fragment_transfer_other_bank_recipient);
            sKeys.put("layout/fragment_transfer_other_beneficiary_0", R.layout.fragment_transfer_other_beneficiary);
            sKeys.put("layout/fragment_transfer_other_budget_0", R.layout.fragment_transfer_other_budget);
            sKeys.put("layout/fragment_transfer_other_countries_0", R.layout.fragment_transfer_other_countries);
            sKeys.put("layout/fragment_transfer_other_entry_0", R.layout.fragment_transfer_other_entry);
            sKeys.put("layout/fragment_transfer_other_summary_0", R.layout.fragment_transfer_other_summary);
            sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
            sKeys.put("layout/list_item_my_assets_account_0", R.layout.list_item_my_assets_account);
            sKeys.put("layout/list_item_my_assets_dsk_direct_0", R.layout.list_item_my_assets_dsk_direct);
            sKeys.put("layout/list_item_my_assets_filter_0", R.layout.list_item_my_assets_filter);
            sKeys.put("layout/list_item_my_assets_no_transactions_0", R.layout.list_item_my_assets_no_transactions);
            sKeys.put("layout/pending_fragment_bulk_info_0", R.layout.pending_fragment_bulk_info);
            sKeys.put("layout/pending_fragment_bulk_review_0", R.layout.pending_fragment_bulk_review);
            sKeys.put("layout/pending_fragment_bulk_sign_send_0", R.layout.pending_fragment_bulk_sign_send);
            sKeys.put("layout/pin_keyboard_0", R.layout.pin_keyboard);
            sKeys.put("layout/root_fragment_layout_0", R.layout.root_fragment_layout);
            sKeys.put("layout/session_dialog_alert_0", R.layout.session_dialog_alert);
            sKeys.put("layout/templates_list_fragment_0", R.layout.templates_list_fragment);
            // Last of the 66 keys; a tag added to a switch case but not here would make
            // getLayoutId return 0 for a view that the single-view getDataBinder accepts.
            sKeys.put("layout/templates_list_shimmer_0", R.layout.templates_list_shimmer);
        }
    }
}
