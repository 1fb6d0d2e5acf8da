package com.alvobex.dsk_smart_business

import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.local.assets.DividerItem
import com.alvobex.dsk_smart_business.data.local.assets.DskDirectItem
import com.alvobex.dsk_smart_business.data.local.assets.InteractiveTransactionItem
import com.alvobex.dsk_smart_business.data.local.assets.LoadingItem
import com.alvobex.dsk_smart_business.data.local.assets.MemoHoldExpandItem
import com.alvobex.dsk_smart_business.data.local.assets.NoTransactionsItem
import com.alvobex.dsk_smart_business.data.local.assets.TitleItem
import com.alvobex.dsk_smart_business.data.local.assets.TransactionGroup
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel.AccCommonInfo
import com.alvobex.dsk_smart_business.data.remote.model.GetBankAccountsWithDetailsModel.Account
import com.alvobex.dsk_smart_business.data.remote.model.LoginModel
import com.alvobex.dsk_smart_business.data.remote.model.Transaction
import com.alvobex.dsk_smart_business.data.remote.model.TransactionsModelNew
import com.alvobex.dsk_smart_business.domain.usecase.AddLastRowItemUseCase
import com.alvobex.dsk_smart_business.domain.usecase.GroupTransactionsByEffectiveDateUseCase
import com.alvobex.dsk_smart_business.domain.usecase.ProcessTransactionsUseCase
import com.alvobex.dsk_smart_business.utils.Format
import com.alvobex.dsk_smart_business.utils.sortAccounts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the assets screens rest on: grouping and processing transactions, account sorting, amounts. */
class AssetsRulesTest {

    private val group = GroupTransactionsByEffectiveDateUseCase()
    /**
     * The processor is built on the same grouping instance the grouping tests call directly.
     */
    private val process = ProcessTransactionsUseCase(group, AddLastRowItemUseCase())

    /**
     * Each transaction is a credit of the given amount dated at midnight, so the titles below come
     * out as "<date>T00:00:00".
     */
    private fun tx(date: String, amount: String = "1.00") =
        Transaction(effectiveDate = "${date}T00:00:00", transactionAmount = amount, transactionType = "CR")

    private fun item(t: Transaction) = InteractiveTransactionItem(0, t)

    /**
     * UserData is global, so a login set by one test would otherwise leak into the next.
     */
    @After
    fun clearLogin() = UserData.reset()

    @Test
    fun groupingPutsOneTitlePerDateAndDividersBetweenDates() {
        // Dates 17, 17, 15 give Title(17), two items, a Divider, Title(15) and one item, so one
        // title per distinct date with a divider at each date change.
        val rows = group(listOf(item(tx("2026-12-17")), item(tx("2026-12-17")), item(tx("2026-12-15"))), null)
        assertEquals(listOf(TitleItem::class, InteractiveTransactionItem::class, InteractiveTransactionItem::class,
            DividerItem::class, TitleItem::class, InteractiveTransactionItem::class), rows.map { it::class })
        assertEquals(listOf("2026-12-17T00:00:00", "2026-12-15T00:00:00"), rows.filterIsInstance<TitleItem>().map { it.title })
        assertEquals(R.drawable.background_transactions_begin, rows.first().backgroundResource)
        assertEquals(R.drawable.background_transactions_end, rows.last().backgroundResource)
        // rows[2] is the second item under the first title: rows between the first and the last
        // get the middle background.
        assertEquals(R.drawable.background_transactions_middle, rows[2].backgroundResource)
        assertTrue(group(emptyList(), null).isEmpty())
    }

    @Test
    fun groupingOffersExpandOnlyWhenMoreAreHidden() {
        // raw is the full set of three; the grouped lists are given only two of them.
        val raw = listOf(tx("2026-12-17"), tx("2026-12-16"), tx("2026-12-16"))
        val hold = raw.map { item(it.copy(transactionGroup = TransactionGroup.HOLD)) }
        val shortened = group(hold.take(2), raw)
        // Two shown against three raw means some are hidden, so an expand row tagged with the
        // shown items' group ends the list.
        assertTrue(shortened.last() is MemoHoldExpandItem)
        assertEquals(TransactionGroup.HOLD, (shortened.last() as MemoHoldExpandItem).group)
        // When the raw list has as many entries as are shown, there is no expand row.
        assertTrue(group(hold.take(2), raw.take(2)).none { it is MemoHoldExpandItem })
    }

    @Test
    fun processingKeepsHoldsFromTheFirstPageAndAppendsLaterPages() {
        val first = TransactionsModelNew.Data(
            nextBeginEffectiveDate = "2026-12-10T00:00:00", nextBeginSequenceNumber = "7",
            endEffectiveDate = "2026-09-01T00:00:00", endSequenceNumber = "20",
            holds = listOf(tx("2026-12-17"), tx("2026-12-17"), tx("2026-12-16")),
            transactions = listOf(tx("2026-12-15", "5.00")))
        // A first page with three holds shows only two hold rows; the next-page pointer makes the
        // list end with a LoadingItem, and sequenceRange.begin takes nextBeginSequenceNumber "7".
        val r1 = process(first, true, emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), null)
        assertEquals(2, r1.finalRowItems.filterIsInstance<InteractiveTransactionItem>().count { it.transaction.transactionGroup == TransactionGroup.HOLD })
        assertTrue(r1.finalRowItems.last() is LoadingItem)
        assertEquals("7", r1.newPageInfo.sequenceRange.begin)

        val last = TransactionsModelNew.Data(transactions = listOf(tx("2026-12-01", "6.00")))
        // Later pages pass in the lists accumulated so far, with the first-page flag false.
        val r2 = process(last, false, r1.updatedHolds, r1.updatedMemos, r1.updatedTransactions,
            r1.updatedGroupedHolds, r1.updatedGroupedMemos, null)
        // The second page's transaction is appended after the first page's, not merged by date.
        assertEquals(listOf("5.00", "6.00"), r2.updatedTransactions.map { it.transactionAmount })
        // All three holds from the first page are carried over, although the second page has none.
        assertEquals(3, r2.updatedHolds.size)
        // No more pages and no period start: the pointer to older transactions ends the list.
        assertTrue(r2.finalRowItems.last() is DskDirectItem)
        assertEquals(null, r2.newPageInfo.dateRange.begin)

        // An empty first page with a period start yields just the NoTransactionsItem row.
        val empty = process(TransactionsModelNew.Data(), true, emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), "2026-12-01T00:00:00")
        assertEquals(listOf(NoTransactionsItem::class), empty.finalRowItems.map { it::class })
    }

    private fun account(number: String, app: String, owner: String) =
        Account(accCommonInfo = AccCommonInfo(application = app, accountNumber = number, accountOwnerClientNumber = owner))

    @Test
    fun sortingGroupsAccountsUnderTheirCompany() {
        val accounts = listOf(account("1", "02", "A"), account("2", "06", "A"), account("3", "02", "B"), account("4", "02", "X"))

        // Without the BSSON flag, the login's company is the only one; note the spaces around its
        // name.
        UserData.set(LoginModel(representedCompanyName = " Alfa ", representedCompanyClientNumber = "A"))
        val single = sortAccounts(accounts, "02", true)
        // Only the title row gets the trimmed name; account rows keep " Alfa " as given.
        assertEquals(listOf("Alfa", " Alfa ", " Alfa ", " Alfa "), single.map { it.companyName })
        // In single-company mode every account of application "02" is listed, including owners B
        // and X, after a title row with no account.
        assertEquals(listOf(null, "1", "3", "4"), single.map { it.account?.accCommonInfo?.accountNumber })
        // An application with no accounts gives an empty list, with no title row either.
        assertTrue(sortAccounts(accounts, "13", true).isEmpty())

        UserData.set(LoginModel(isBSSON = true, listBSSON = listOf(
            LoginModel.ListBSSON("B", "Beta"), LoginModel.ListBSSON("C", "Gamma"), LoginModel.ListBSSON("A", "Alfa"))))
        val many = sortAccounts(accounts, "02", true)
        // listBSSON order; a company without accounts of that application and unknown owners are left out.
        assertEquals(listOf(null, "3", null, "1"), many.map { it.account?.accCommonInfo?.accountNumber })
        assertEquals(listOf("Beta", "Beta", "Alfa", "Alfa"), many.map { it.companyName })
        // The overload without an application lists accounts of every application in company order
        // (B's 3, then A's 1 and 2), with no title rows, since account!! never fails.
        assertEquals(listOf("3", "1", "2"), sortAccounts(accounts, false).map { it.account!!.accCommonInfo.accountNumber })
    }

    @Test
    fun amountsUseSpacesForThousandsAndTwoDecimals() {
        assertEquals("24 350.75", Format.number("24350.75"))
        // "-150" keeps its sign and is padded to two decimals.
        assertEquals("-150.00", Format.number("-150"))
        // Seven digits are grouped in threes from the left of the point, and one decimal is padded
        // to two.
        assertEquals("1 234 567.50", Format.number("1234567.5"))
        // An empty input stays empty instead of becoming "0.00".
        assertEquals("", Format.number(""))
    }
}
