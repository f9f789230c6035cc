/*
 * Three side-by-side wheels for choosing a province, city and area from a tree of AreaEntity items
 * matched by name. A selection cascades downward: selectProvince fills the city wheel from the
 * chosen province's children and picks its first city, and selectCity does the same for the area
 * wheel. Both user scrolls and setAreaData go through these select methods, so province, city and
 * area hold the names last selected. getResult maps those names back to entities.
 */
package com.mibevo.mall.widget.picker

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import app.util.getScreenWidth
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.AreaEntity
import com.zyyoona7.wheel.WheelView

@StabilityInferred(parameters = 0)
class AreaPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val provinceWheel = WheelView<String>(context)
    private val cityWheel = WheelView<String>(context)
    private val areaWheel = WheelView<String>(context)

    /**
     * Assigning this directly doesn't refresh the wheels; setAreaData sets it and reloads them.
     */
    var areaList = emptyList<AreaEntity>()
    var province = ""
        private set
    var city = ""
        private set
    var area = ""
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Each wheel gets a third of the screen width, not a third of this view's width.
        val itemWidth = getScreenWidth() / 3
        addView(provinceWheel, itemWidth, LayoutParams.MATCH_PARENT)
        addView(cityWheel, itemWidth, LayoutParams.MATCH_PARENT)
        addView(areaWheel, itemWidth, LayoutParams.MATCH_PARENT)

        // The three wheels share the same styling and differ only in their selection callback.
        provinceWheel.apply {
            visibleItems = 5
            setTextSize(25f, true)
            isCurved = false
            setLineSpacing(18f, true)
            setTypeface(Typeface.DEFAULT, false)
            refractRatio = 1f
            setSelectedItemTextColorRes(R.color.primary)
            setNormalItemTextColorRes(R.color.third)
            setOnItemSelectedListener(::onProvinceItemSelected)
        }
        cityWheel.apply {
            visibleItems = 5
            setTextSize(25f, true)
            isCurved = false
            setLineSpacing(18f, true)
            setTypeface(Typeface.DEFAULT, false)
            refractRatio = 1f
            setSelectedItemTextColorRes(R.color.primary)
            setNormalItemTextColorRes(R.color.third)
            setOnItemSelectedListener(::onCityItemSelected)
        }
        areaWheel.apply {
            visibleItems = 5
            setTextSize(25f, true)
            isCurved = false
            setLineSpacing(18f, true)
            setTypeface(Typeface.DEFAULT, false)
            refractRatio = 1f
            setSelectedItemTextColorRes(R.color.primary)
            setNormalItemTextColorRes(R.color.third)
            setOnItemSelectedListener(::onAreaItemSelected)
        }
    }

    /**
     * Only the selected name is used. A user scroll resets the wheels below it to their first item
     * through the cascade.
     */
    private fun onProvinceItemSelected(wheelView: WheelView<String>, data: String, position: Int) {
        selectProvince(data)
    }

    private fun onCityItemSelected(wheelView: WheelView<String>, data: String, position: Int) {
        selectCity(data)
    }

    private fun onAreaItemSelected(wheelView: WheelView<String>, data: String, position: Int) {
        selectArea(data)
    }

    fun setAreaData(areaList: List<AreaEntity>, province: String?, city: String?, area: String?) {
        this.areaList = areaList
        provinceWheel.setData(areaList.map { it.name })

        // selectProvince already picks the first city and area, and the following calls then move
        // to the requested ones. A null or unknown name leaves the first item selected; for
        // example, a city "X" that isn't under the province selects index 0.
        selectProvince(province ?: "")
        selectCity(city ?: "")
        selectArea(area ?: "")
    }

    /**
     * Walks the tree by the stored names and gives null for a level whose name isn't found, and
     * for every level below it.
     */
    fun getResult(): List<AreaEntity?> {
        val provinceWheelItem = areaList.find { it.name == province }
        val cityWheelItem = provinceWheelItem?.children?.find { it.name == city }
        val areaWheelItem = cityWheelItem?.children?.find { it.name == area }
        return listOf(provinceWheelItem, cityWheelItem, areaWheelItem)
    }

    private fun selectProvince(selectedData: String) {
        // indexOf returns -1 for a missing name, which is coerced to 0 so the first item is
        // chosen.
        val selectedIndex = provinceWheel.data.indexOf(selectedData).coerceAtLeast(0)
        provinceWheel.setSelectedItemPosition(selectedIndex)
        province = provinceWheel.selectedItemData
        val selectedProvinceItem = areaList.find { it.name == province }
        cityWheel.setData(selectedProvinceItem?.children?.map { it.name } ?: emptyList())
        val selectedCityItem = cityWheel.data.firstOrNull()
        selectCity(selectedCityItem ?: "")
    }

    private fun selectCity(selectedData: String) {
        val selectedIndex = cityWheel.data.indexOf(selectedData).coerceAtLeast(0)
        cityWheel.setSelectedItemPosition(selectedIndex)
        city = cityWheel.selectedItemData
        // The province is looked up again by name because only names are stored.
        val selectedProvinceItem = areaList.find { it.name == province }
        val selectedCityItem = selectedProvinceItem?.children?.find { it.name == city }
        areaWheel.setData(selectedCityItem?.children?.map { it.name } ?: emptyList())
        areaWheel.setSelectedItemPosition(0)
        val selectedAreaItem = areaWheel.data.firstOrNull()
        selectArea(selectedAreaItem ?: "")
    }

    private fun selectArea(selectedData: String) {
        val selectedIndex = areaWheel.data.indexOf(selectedData).coerceAtLeast(0)
        areaWheel.setSelectedItemPosition(selectedIndex)
        area = areaWheel.selectedItemData
    }
}
