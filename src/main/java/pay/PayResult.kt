/*
 * Reads three fields from a pay result map. A null map or a missing key gives "" for that field.
 */
package pay

/**
 * 支付宝 payV2 的结果：resultStatus（9000 成功、6001 取消、6002 网络错误、4000 失败等）、result、memo
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String = rawResult?.get("resultStatus").orEmpty()
    val result: String = rawResult?.get("result").orEmpty()
    val memo: String = rawResult?.get("memo").orEmpty()

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
