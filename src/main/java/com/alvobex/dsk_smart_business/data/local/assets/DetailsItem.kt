/*
 * Marker interface for asset-details rows, adding nothing beyond RowItem.
 */
package com.alvobex.dsk_smart_business.data.local.assets

interface DetailsItem : RowItem
