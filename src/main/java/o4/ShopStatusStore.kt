/*
 * Keeps three shop strings in the per-user key-value store. Each getter reads its key with "" as
 * the default, so a value never saved reads as empty. Each save overwrites the previous value.
 * Because the keys are private, only these accessors touch them.
 */
package o4

import app.util.KeyValueStore

/** 当前店铺的状态、认证审核状态与邀请码（保存在用户存储中） */
object ShopStatusStore {
    private const val KEY_SHOP_STATUS = "SHOP_STATUS"
    private const val KEY_AUDIT_STATUS = "SHOP_AUDIT_STATUS"
    private const val KEY_INVITATION_CODE = "SHOP_INVITATION_CODE"

    fun getShopStatus(): String = KeyValueStore.getUserValue(KEY_SHOP_STATUS, "")

    fun saveShopStatus(status: String) {
        KeyValueStore.putUserValue(KEY_SHOP_STATUS, status)
    }

    fun getAuditStatus(): String = KeyValueStore.getUserValue(KEY_AUDIT_STATUS, "")

    fun saveAuditStatus(status: String) {
        KeyValueStore.putUserValue(KEY_AUDIT_STATUS, status)
    }

    fun getInvitationCode(): String = KeyValueStore.getUserValue(KEY_INVITATION_CODE, "")

    fun saveInvitationCode(code: String) {
        KeyValueStore.putUserValue(KEY_INVITATION_CODE, code)
    }
}
