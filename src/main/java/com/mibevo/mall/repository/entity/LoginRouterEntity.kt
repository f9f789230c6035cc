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

/** The login answer's routerType: 1 home, 3 create a shop, any other value choose a shop. */
fun getLoginRouter(routerType: Int): LoginRouterEntity = when (routerType) {
    LoginRouterEntity.GoHomeRouter.routerType -> LoginRouterEntity.GoHomeRouter
    LoginRouterEntity.CreateVendorRouter.routerType -> LoginRouterEntity.CreateVendorRouter
    else -> LoginRouterEntity.ChooseVendorRouter
}
