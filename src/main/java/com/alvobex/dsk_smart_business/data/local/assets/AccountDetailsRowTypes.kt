package com.alvobex.dsk_smart_business.data.local.assets

/**
 * Row view types of the account transactions list; the ordinals are the view type ids.
 */
enum class AccountDetailsRowTypes {
    InteractiveTransaction,
    TransactionsDivider,
    TransactionsTitle,
    MemoHoldExpand,
    MemoHoldReduce,
    NoTransactions,
    NoDeposits,
    DskDirect,
    Loading
}
