/*
 * Gives ViewPager2 one page for each asset in the list supplied at construction. Each page is a
 * MyAssetsAccountFragment built from that asset's account.
 */
package com.alvobex.dsk_smart_business.screen

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alvobex.dsk_smart_business.data.local.assets.AssetWrapper

class MyAssetsPagerAdapter(
    fragment: Fragment,
    private val listAssets: List<AssetWrapper>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = listAssets.size

    override fun createFragment(position: Int): Fragment =
        MyAssetsAccountFragment.newInstance(listAssets[position].account)
}
