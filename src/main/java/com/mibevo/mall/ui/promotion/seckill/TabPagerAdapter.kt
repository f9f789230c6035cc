/*
 * Supplies one SecKillListFragment per tab, built from the code and the title at the same index of
 * PromotionListEntity's two lists. The page count comes from TAB_LIST, so TAB_LIST_CODE needs at
 * least as many entries.
 */
package com.mibevo.mall.ui.promotion.seckill

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.mibevo.mall.repository.entity.PromotionListEntity
import app.pager.FragmentListPagerAdapter

/**
 * 为每个标签提供对应的秒杀列表页面
 */
class TabPagerAdapter(manager: FragmentManager) :
    FragmentListPagerAdapter<SecKillListFragment>(
        manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
    override fun getCount(): Int = PromotionListEntity.TAB_LIST.size

    override fun getItem(position: Int): SecKillListFragment {
        return SecKillListFragment.newInstance(PromotionListEntity.TAB_LIST_CODE[position],PromotionListEntity.TAB_LIST[position])
    }
}
