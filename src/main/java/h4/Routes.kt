/*
 * Turns route names into NavDirections: every factory here wraps a global action id and an
 * optional key-to-value map in RouteDirections, which builds the argument bundle on demand. Keys
 * must match the argument names the destination declares, and navigating with an action the
 * current graph lacks makes NavController throw. The objects only group factories and hold no
 * state.
 */
package h4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.BankCardEntity
import com.mibevo.mall.repository.entity.VendorAuthInfoEntity

/** 一个全局 action（res/navigation/graph_main.xml 的 action_to_*）加上它带的参数 */
internal class RouteDirections(override val actionId: Int, private val args: Map<String, Any?> = emptyMap()) :
    NavDirections {
    /**
     * A new Bundle per read, typed by each value's runtime class.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            // A value of no listed type is stored as its toString, e.g. 5L becomes the string "5".
            args.forEach { (key, value) ->
                when (value) {
                    // A null value adds no key, so the bundle simply lacks it, e.g.
                    // actionToBankCardList(null) gives an empty bundle.
                    null -> Unit
                    is String -> putString(key, value)
                    is Boolean -> putBoolean(key, value)
                    is Int -> putInt(key, value)
                    is Parcelable -> putParcelable(key, value)
                    else -> putString(key, value.toString())
                }
            }
        }
}

/** 钱包、提现、认证、服务订购等页面的路由 */
object AppRoutes {
    /** 微信收款配置页：唯一的调用方 PayConfigForWXFragment.navigate 打开的是它 */
    fun bankCardList(): NavDirections = RouteDirections(R.id.action_to_payConfigForWXFragment)
    fun toCashOutRecord(): NavDirections = RouteDirections(R.id.action_to_cashOutRecordFragment)
    /**
     * The four strings go under keys named like the parameters.
     */
    fun toCashOutResult(amountStr: String, currencyTypeStr: String, cashOutTypeStr: String, tips: String): NavDirections =
        RouteDirections(
            R.id.action_to_cashOutResultFragment,
            mapOf("amountStr" to amountStr, "currencyTypeStr" to currencyTypeStr, "cashOutTypeStr" to cashOutTypeStr, "tips" to tips)
        )
    fun toHome(): NavDirections = RouteDirections(R.id.action_to_home)
    fun toPayConfigForGPay(): NavDirections = RouteDirections(R.id.action_to_payConfigForGPayFragment)
    fun vendorClose(): NavDirections = RouteDirections(R.id.action_to_vendorCloseFragment)
    fun vendorFeaturesRoute(): NavDirections = RouteDirections(R.id.action_to_vendorFeaturesFragment)
    fun vendorVerificationList(): NavDirections = RouteDirections(R.id.action_to_vendorVerificationListFragment)
    fun authorizationRoute(): NavDirections = RouteDirections(R.id.action_to_authorizationAppletFragment)
    /**
     * periodId and price are passed as strings, not numbers.
     */
    fun moneyTransferInfoSubmitFragment(periodId: String, price: String): NavDirections =
        RouteDirections(R.id.action_to_moneyTransferInfoSubmitFragment, mapOf("periodId" to periodId, "price" to price))
    fun vendorProfessionBuy(): NavDirections = RouteDirections(R.id.action_to_vendorProfessionBuyFragment)
}

/** 注册流程（res/navigation/container_login.xml）的路由 */
object RouteIds {
    fun toRegister(): NavDirections = RouteDirections(R.id.action_to_registerFragment)
    fun toLogin(): NavDirections = RouteDirections(R.id.action_to_loginFragment)
}

/** 银行卡、结算、认证页面的路由 */
object BankCardArgsBuilder {
    /**
     * Both strings are stored even when empty; only null would be left out.
     */
    fun actionToSetInvitationCode(invitationCode: String, cantModifyReason: String): NavDirections =
        RouteDirections(
            R.id.action_to_setInvitationCodeFragment,
            mapOf("invitationCode" to invitationCode, "cantModifyReason" to cantModifyReason)
        )

    /**
     * The entity is stored as a Parcelable only if its class implements Parcelable; otherwise its
     * toString is stored.
     */
    fun actionToBankCardList(entity: VendorAuthInfoEntity?): NavDirections =
        RouteDirections(R.id.action_to_bankCardListFragment, mapOf("vendorAuthInfo" to entity))

    /**
     * name and idNumber always go in; a null bankCard is left out.
     */
    fun actionToAddBankCardForPerson(name: String, idNumber: String, bankCard: BankCardEntity?): NavDirections =
        RouteDirections(
            R.id.action_to_addBankCardForPersonFragment,
            mapOf("name" to name, "idNumber" to idNumber, "bankCard" to bankCard)
        )

    /**
     * The company form reads its card under "entity", while the person and overseas forms use
     * "bankCard".
     */
    fun createDirections(entity: BankCardEntity?): NavDirections =
        RouteDirections(R.id.action_to_addBankCardForCompanyFragment, mapOf("entity" to entity))

    fun toAddBankCardForOverseas(currencyName: String, currencyCode: String, entity: BankCardEntity?): NavDirections =
        RouteDirections(
            R.id.action_to_addBankCardForOverseasFragment,
            mapOf("currencyName" to currencyName, "currencyCode" to currencyCode, "bankCard" to entity)
        )

    fun actionToPaySetting(): NavDirections = RouteDirections(R.id.action_to_paySettingFragment)

    fun actionPersonVerify(primaryFlag: Boolean, secondaryFlag: Boolean): NavDirections =
        RouteDirections(
            R.id.action_to_personVerifyFragment,
            mapOf("primaryFlag" to primaryFlag, "secondaryFlag" to secondaryFlag)
        )

    /**
     * Nested, so it is reached as BankCardArgsBuilder.AppRoutes and does not clash with the
     * top-level AppRoutes.
     */
    object AppRoutes {
        fun settlementRoute(): NavDirections = RouteDirections(R.id.action_to_settlementSettingFragment)
        fun toVendorVerifyResult(): NavDirections = RouteDirections(R.id.action_to_vendorVerifyResultFragment)
        // isSelf and isAgent are stored as Booleans, type as a string.
        fun toEnterpriseVerify(isSelf: Boolean, isAgent: Boolean, type: String): NavDirections =
            RouteDirections(
                R.id.action_to_enterpriseVerifyFragment,
                mapOf("isSelf" to isSelf, "isAgent" to isAgent, "type" to type)
            )
        // isBDQY and isModify go in as Booleans beside the name-type string.
        fun toVerificationDeclare(vendorRealNameType: String, isModify: Boolean, isBDQY: Boolean): NavDirections =
            RouteDirections(
                R.id.action_to_verificationDeclareFragment,
                mapOf("vendorRealNameType" to vendorRealNameType, "isModify" to isModify, "isBDQY" to isBDQY)
            )
    }
}

/**
 * Holds only the cash-out application route.
 */
object MainDirections {
    fun applyCashOut(): NavDirections = RouteDirections(R.id.action_to_applyCashOutFragment)
}
