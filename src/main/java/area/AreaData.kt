/*
 * Forwards to AreaDataSource.areas(), returning whatever list is cached there.
 */
package area

import com.mibevo.mall.repository.entity.AreaEntity

/**
 * 地区数据入口，与 AreaDataSource 共用同一份缓存。
 */
object AreaData {

    fun areas(): List<AreaEntity> = AreaDataSource.areas()
}
