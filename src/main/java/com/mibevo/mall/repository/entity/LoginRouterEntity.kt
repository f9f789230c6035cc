package com.mibevo.mall.repository.entity

/**
 * Each router is one shared object, so reassigning its routerType changes it for every user.
 */
sealed class LoginRouterEntity(var routerType: Int) {
    //跳转首页
    object GoHomeRouter : LoginRouterEntity(1)

    //选择商户
    object ChooseVendorRouter : LoginRouterEntity(2)

    //创建市场
    object CreateVendorRouter : LoginRouterEntity(3)
}
