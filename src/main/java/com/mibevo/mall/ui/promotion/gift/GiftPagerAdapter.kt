/*
 * Supplies one GiftListFragment per gift tab, each built from the code and the title at the same
 * index of PromotionListEntity's two lists.
 */
package com.mibevo.mall.ui.promotion.gift

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.pager.FragmentListPagerAdapter
import com.mibevo.mall.repository.entity.PromotionListEntity

class GiftPagerAdapter(fragmentManager: FragmentManager) :
    FragmentListPagerAdapter<GiftListFragment>(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): GiftListFragment {
        return GiftListFragment.newInstance(
            PromotionListEntity.TAB_LIST_CODE[position],
            PromotionListEntity.TAB_LIST[position]
        )
    }

    /**
     * The count comes from TAB_LIST, so TAB_LIST_CODE needs at least as many entries for getItem
     * to index it.
     */
    override fun getCount(): Int {
        return PromotionListEntity.TAB_LIST.size
    }
}
