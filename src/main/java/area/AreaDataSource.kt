/*
 * Holds a single in-memory area list, empty until set.
 */
package area

import com.mibevo.mall.repository.entity.AreaEntity

/**
 * 省市区数据缓存：首次成功请求后保存在内存中，之后的地区选择直接使用。
 */
object AreaDataSource {

    /**
     * Renaming the accessors avoids a JVM clash between the property's getAreas() and the function
     * of the same name.
     */
    @get:JvmName("areaListValue")
    @set:JvmName("areaListValue")
    var areas: List<AreaEntity> = emptyList()

    fun areas(): List<AreaEntity> = areas

    fun getAreas(): List<AreaEntity> = areas

    fun getAreaList(): List<AreaEntity> = areas

    fun saveAreas(list: List<AreaEntity>) {
        areas = list
    }

    fun setAreaList(list: List<AreaEntity>) {
        areas = list
    }
}
