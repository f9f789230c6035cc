package link

/**
 * 腾讯 IM 离线推送各厂商通道的证书 ID（在 IM 控制台登记厂商推送后分配），运行时设置；0 表示未配置
 */
object GoodsEditViewModel {
    var xiaomiBusinessId: Long = 0
    var huaweiBusinessId: Long = 0
    var meizuBusinessId: Long = 0
    var oppoBusinessId: Long = 0
    var vivoBusinessId: Long = 0
}
