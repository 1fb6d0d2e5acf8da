package com.alvobex.dsk_smart_business.data.local.welcome

import androidx.recyclerview.widget.DiffUtil
import com.alvobex.dsk_smart_business.data.local.assets.RowItem

/**
 * Rows of the same type are one item whose content may change; content is compared with equals.
 */
class RecyclerAdapterDiffUtil(
    private val oldList: List<RowItem>,
    private val newList: List<RowItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].type == newList[newItemPosition].type

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
