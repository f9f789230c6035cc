package r7

/** 店铺码的格式：6 位字母或数字（修改邀请码页提交前校验） */
object StoreCode {
    /**
     * A new Regex is built on each call. Used with matches(), it accepts exactly six ASCII letters
     * or digits, such as "AB12cd".
     */
    fun storeCodePattern(): Regex = Regex("[0-9A-Za-z]{6}")
}
