/*
 * Builds typed navigation requests for the AndroidX Navigation library: each nested class pairs
 * one fixed R.id action id with the values its target screen needs. Those values are written into
 * a Bundle under string keys when `arguments` is read. The companion NavActions wraps each class
 * in a factory that returns the plain NavDirections type, and returns ActionOnlyNavDirections for
 * targets that take no values. Many further functions in NavActions, actions, directions and
 * NavArgsFactory forward to those factories under other names. A caller hands the result to a
 * NavController, which reads actionId and arguments. The keys written here must match the argument
 * names the destination expects.
 */
package app.login.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mibevo.mall.R
import com.mibevo.mall.repository.entity.AfterSaleEntity
import com.mibevo.mall.repository.entity.CouponListEntity
import com.mibevo.mall.repository.entity.GiftInfoEntity
import com.mibevo.mall.repository.entity.LabelEntity
import com.mibevo.mall.repository.entity.MsgTypeEntity
import com.mibevo.mall.repository.entity.PromoterDetailEntity
import com.mibevo.mall.repository.entity.TorroToEntity
import java.io.Serializable

/**
 * Serves only as a namespace and keeps no state of its own. Every nested action class holds its
 * values in read-only vals and builds its Bundle on demand, so an instance can be created ahead of
 * time and navigated with later.
 */
class SellerNavDirections {
    /**
     * Carries a nullable id and a nullable PromoterDetailEntity. This is the only action here
     * whose Bundle mixes a plain string with an entity that has to pass the
     * Parcelable-or-Serializable check.
     */
    class AddPromoterAction(
        val id: String?,
        val e: PromoterDetailEntity?,
    ) : NavDirections {
        /**
         * Read by NavController.navigate to find the matching action, or destination, from the
         * current destination. The getter returns the same generated constant on every read.
         */
        override val actionId: Int get() = R.id.a_to_add_promoter_fragment

        /**
         * Each read creates a new Bundle. Changes a caller makes to one returned Bundle therefore
         * never reach the action object or any later read.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // putString accepts null. When id is null the key "id" is still present, with a null
            // value, rather than absent.
            result.putString("id", this.id)
            // The check asks at runtime whether PromoterDetailEntity implements Parcelable. The
            // tested class never changes, so every call takes the same branch. Parcelable is
            // tested first, so a class implementing both interfaces is stored with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(PromoterDetailEntity::class.java)) {
                // The cast targets the nullable type, so a null e passes the cast and is stored as
                // a null value under "e" without a ClassCastException.
                result.putParcelable("e", this.e as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PromoterDetailEntity::class.java)) {
                // This branch is reached only when PromoterDetailEntity is Serializable but not
                // Parcelable. The entity then goes into the Bundle through Java serialization.
                result.putSerializable("e", this.e as Serializable?)
            } else {
                // The throw happens when arguments is read, usually inside navigate, and not when
                // the action is built. Construction succeeds even for an entity type that could
                // never be stored.
                throw UnsupportedOperationException(PromoterDetailEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * Two instances are equal only when both are AddPromoterAction. Kotlin classes are final
         * by default, so `is` matches exactly this class. The entity comparison uses
         * PromoterDetailEntity's own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddPromoterAction) return false
            if (id != other.id) return false
            if (e != other.e) return false
            return true
        }

        /**
         * Folds the fields in declaration order with the usual 31 multiplier, counting null as 0.
         * For example, id "a" (hash 97) with a null entity gives 31 * 97 + 0 = 3007. Int
         * arithmetic wraps silently on overflow.
         */
        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (e?.hashCode() ?: 0)
            return result
        }

        /**
         * The label printed starts with ActionTo...Fragment instead of the class name, so log
         * output shows that form.
         */
        override fun toString(): String {
            return "ActionToAddPromoterFragment(id=$id, e=$e)"
        }
    }

    /**
     * Takes a non-null id, so hashCode can use id.hashCode() directly without a null fallback.
     */
    class AddRoleAction(
        val id: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_add_role_fragment

        /**
         * Only one key is written. A Bundle read for any other key at the destination finds
         * nothing from this action.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("id", this.id)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddRoleAction) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "ActionToAddRoleFragment(id=$id)"
        }
    }

    /**
     * The template id may be null while canModify is always a concrete boolean. Both keys are
     * therefore present in every Bundle this action builds.
     */
    class AddShippingTemplateAction(
        val templateId: String?,
        val canModify: Boolean,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_add_shipping_template_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("templateId", this.templateId)
            // putBoolean stores a primitive boolean under "canModify".
            result.putBoolean("canModify", this.canModify)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddShippingTemplateAction) return false
            if (templateId != other.templateId) return false
            if (canModify != other.canModify) return false
            return true
        }

        /**
         * For example, templateId null with canModify true gives 31 * 0 + 1 = 1, and templateId
         * "t" (hash 116) with true gives 31 * 116 + 1 = 3597.
         */
        override fun hashCode(): Int {
            var result = templateId?.hashCode() ?: 0
            result = 31 * result + (if (canModify) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToAddShippingTemplateFragment(templateId=$templateId, canModify=$canModify)"
        }
    }

    /**
     * Reached directly through toAddWorkers and, under another name, through
     * actionGlobalAddWorkersFragment. Both produce an equal instance for the same id.
     */
    class AddWorkersAction(
        val id: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_add_workers_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("id", this.id)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddWorkersAction) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "ActionToAddWorkersFragment(id=$id)"
        }
    }

    /**
     * Passes a refund serial under "refundSn". ConsultDetailAction writes the same key but targets
     * a different action id.
     */
    class AfterSaleDetailAction(
        val refundSn: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_after_sale_detail_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("refundSn", this.refundSn)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AfterSaleDetailAction) return false
            if (refundSn != other.refundSn) return false
            return true
        }

        override fun hashCode(): Int {
            return refundSn.hashCode()
        }

        override fun toString(): String {
            return "ActionToAfterSaleDetailFragment(refundSn=$refundSn)"
        }
    }

    /**
     * Sends only an AfterSaleEntity under "e". ReceiveGoodsAction and RefundRefusedAction run the
     * same Parcelable-then-Serializable check on the same entity type, so all three throw or
     * succeed together.
     */
    class AgreeRefundAction(
        val e: AfterSaleEntity?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_agree_refund_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // Because the branch depends only on AfterSaleEntity's declared interfaces, this
            // action, ReceiveGoodsAction and RefundRefusedAction always store their entity the
            // same way.
            if (Parcelable::class.java.isAssignableFrom(AfterSaleEntity::class.java)) {
                result.putParcelable("e", this.e as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AfterSaleEntity::class.java)) {
                result.putSerializable("e", this.e as Serializable?)
            } else {
                throw UnsupportedOperationException(AfterSaleEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AgreeRefundAction) return false
            if (e != other.e) return false
            return true
        }

        override fun hashCode(): Int {
            // A null entity hashes to 0, so AgreeRefundAction(null) has hash 0 and equals any
            // other AgreeRefundAction(null).
            return e?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionToAgreeRefundFragment(e=$e)"
        }
    }

    /**
     * Holds two non-null strings whose order matters both in the Bundle keys and in the hash.
     */
    class BusinessRefundAction(
        val goodsId: String,
        val orderSn: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_business_refund_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("goodsId", this.goodsId)
            result.putString("orderSn", this.orderSn)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BusinessRefundAction) return false
            if (goodsId != other.goodsId) return false
            if (orderSn != other.orderSn) return false
            return true
        }

        /**
         * Swapping the values changes the hash. ("a", "b") gives 97 * 31 + 98 = 3105, while ("b",
         * "a") gives 98 * 31 + 97 = 3135.
         */
        override fun hashCode(): Int {
            var result = goodsId.hashCode()
            result = 31 * result + orderSn.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToBusinessRefundFragment(goodsId=$goodsId, orderSn=$orderSn)"
        }
    }

    /**
     * Passes a code under "code". directions.actionVerifyCode builds this same action.
     */
    class CancelAccountAction(
        val code: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_cancel_account_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("code", this.code)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CancelAccountAction) return false
            if (code != other.code) return false
            return true
        }

        override fun hashCode(): Int {
            return code.hashCode()
        }

        override fun toString(): String {
            return "ActionToCancelAccountFragment(code=$code)"
        }
    }

    /**
     * The default of false matches the default on toChooseVendor. Calling either with no argument
     * writes forLogin = false.
     */
    class ChooseVendorAction(
        val forLogin: Boolean = false,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_choose_vendor_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("forLogin", this.forLogin)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChooseVendorAction) return false
            if (forLogin != other.forLogin) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash is just 1 or 0. Only two hash values are possible, one per flag state.
            return if (forLogin) 1 else 0
        }

        override fun toString(): String {
            return "ActionToChooseVendorFragment(forLogin=$forLogin)"
        }
    }

    /**
     * Carries three receiver strings, written to the Bundle in declaration order.
     */
    class CombineDeliveryAction(
        val receiverName: String,
        val receiverMobile: String,
        val receiverAddress: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_combine_delivery_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("receiverName", this.receiverName)
            result.putString("receiverMobile", this.receiverMobile)
            result.putString("receiverAddress", this.receiverAddress)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CombineDeliveryAction) return false
            if (receiverName != other.receiverName) return false
            if (receiverMobile != other.receiverMobile) return false
            if (receiverAddress != other.receiverAddress) return false
            return true
        }

        /**
         * The hash nests as 31 * (31 * h(name) + h(mobile)) + h(address). Each field's position
         * changes its weight, so identical strings in different fields give different hashes.
         */
        override fun hashCode(): Int {
            var result = receiverName.hashCode()
            result = 31 * result + receiverMobile.hashCode()
            result = 31 * result + receiverAddress.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToCombineDeliveryFragment(receiverName=$receiverName, receiverMobile=$receiverMobile, receiverAddress=$receiverAddress)"
        }
    }

    /**
     * Uses the same "refundSn" key as AfterSaleDetailAction. The two actions are still never equal
     * to each other, because equals requires the exact class.
     */
    class ConsultDetailAction(
        val refundSn: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_consult_detail_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("refundSn", this.refundSn)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConsultDetailAction) return false
            if (refundSn != other.refundSn) return false
            return true
        }

        override fun hashCode(): Int {
            return refundSn.hashCode()
        }

        override fun toString(): String {
            return "ActionToConsultDetailFragment(refundSn=$refundSn)"
        }
    }

    /**
     * Passes a buyer id under "buyerId", the same key CustomerDetailAction writes for its own
     * destination.
     */
    class ConversationAction(
        val buyerId: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_conversation_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("buyerId", this.buyerId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConversationAction) return false
            if (buyerId != other.buyerId) return false
            return true
        }

        override fun hashCode(): Int {
            return buyerId.hashCode()
        }

        override fun toString(): String {
            return "ActionToConversationFragment(buyerId=$buyerId)"
        }
    }

    /**
     * Each parameter defaults, so CreateVendorAction() is valid. All three keys are written to the
     * Bundle in every case, whether or not the caller supplied values.
     */
    class CreateVendorAction(
        val mobile: String = "",
        val password: String = "",
        val verifyCode: String = "",
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_create_vendor_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("mobile", this.mobile)
            result.putString("password", this.password)
            result.putString("verifyCode", this.verifyCode)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateVendorAction) return false
            if (mobile != other.mobile) return false
            if (password != other.password) return false
            if (verifyCode != other.verifyCode) return false
            return true
        }

        /**
         * Combines the three strings in the order mobile, password, verifyCode, so two instances
         * differing only in field order hash differently.
         */
        override fun hashCode(): Int {
            var result = mobile.hashCode()
            result = 31 * result + password.hashCode()
            result = 31 * result + verifyCode.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToCreateVendorFragment(mobile=$mobile, password=$password, verifyCode=$verifyCode)"
        }
    }

    /**
     * Reached through toCustomerDetail and, under another name, through toBuyer with the same
     * buyerId.
     */
    class CustomerDetailAction(
        val buyerId: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_customer_detail_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("buyerId", this.buyerId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomerDetailAction) return false
            if (buyerId != other.buyerId) return false
            return true
        }

        override fun hashCode(): Int {
            return buyerId.hashCode()
        }

        override fun toString(): String {
            return "ActionToCustomerDetailFragment(buyerId=$buyerId)"
        }
    }

    /**
     * orderSn is required while trackingId may be null. A null trackingId is stored as a null
     * value under "trackingId".
     */
    class DeliveryDetailAction(
        val orderSn: String,
        val trackingId: String?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_delivery_detail_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("orderSn", this.orderSn)
            result.putString("trackingId", this.trackingId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeliveryDetailAction) return false
            if (orderSn != other.orderSn) return false
            if (trackingId != other.trackingId) return false
            return true
        }

        /**
         * For example, orderSn "a" (hash 97) with a null trackingId gives 31 * 97 + 0 = 3007.
         */
        override fun hashCode(): Int {
            var result = orderSn.hashCode()
            result = 31 * result + (trackingId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionToDeliveryDetailFragment(orderSn=$orderSn, trackingId=$trackingId)"
        }
    }

    /**
     * Pairs an order serial with a refund flag. directions.actionDeliveryGoods forwards its two
     * values here unchanged.
     */
    class DeliveryGoodsAction(
        val orderSn: String,
        val refundFlag: Boolean,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_delivery_goods_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("orderSn", this.orderSn)
            result.putBoolean("refundFlag", this.refundFlag)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeliveryGoodsAction) return false
            if (orderSn != other.orderSn) return false
            if (refundFlag != other.refundFlag) return false
            return true
        }

        /**
         * For example, orderSn "a" with refundFlag true gives 31 * 97 + 1 = 3008. With false it
         * gives 3007.
         */
        override fun hashCode(): Int {
            var result = orderSn.hashCode()
            result = 31 * result + (if (refundFlag) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToDeliveryGoodsFragment(orderSn=$orderSn, refundFlag=$refundFlag)"
        }
    }

    /**
     * spuId is required and vendorSpuId is optional. Both keys are written, the second possibly
     * null.
     */
    class DistributionGoodsPreviewAction(
        val spuId: String,
        val vendorSpuId: String?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_distribution_goods_preview_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("spuId", this.spuId)
            result.putString("vendorSpuId", this.vendorSpuId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DistributionGoodsPreviewAction) return false
            if (spuId != other.spuId) return false
            if (vendorSpuId != other.vendorSpuId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = spuId.hashCode()
            result = 31 * result + (vendorSpuId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionToDistributionGoodsPreviewFragment(spuId=$spuId, vendorSpuId=$vendorSpuId)"
        }
    }

    /**
     * Writes a single spuId. actionToEditDistributionGoods forwards to the same factory.
     */
    class EditDistributionGoodsAction(
        val spuId: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_edit_distribution_goods_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("spuId", this.spuId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditDistributionGoodsAction) return false
            if (spuId != other.spuId) return false
            return true
        }

        override fun hashCode(): Int {
            return spuId.hashCode()
        }

        override fun toString(): String {
            return "ActionToEditDistributionGoodsFragment(spuId=$spuId)"
        }
    }

    /**
     * Sends an array of LabelEntity plus an optional buyer id. putParcelableArray type-checks only
     * because LabelEntity is a Parcelable subtype.
     */
    class EditLabelAction(
        val selectedLabelList: Array<LabelEntity>,
        val buyerId: String?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_edit_label_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putParcelableArray("selectedLabelList", this.selectedLabelList)
            result.putString("buyerId", this.buyerId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditLabelAction) return false
            // For arrays, != compares references, so two actions holding different arrays with
            // equal contents are not equal. contentHashCode stays consistent with this, because
            // the same array instance always has the same content.
            if (selectedLabelList != other.selectedLabelList) return false
            if (buyerId != other.buyerId) return false
            return true
        }

        override fun hashCode(): Int {
            // An empty array has a content hash of 1, so EditLabelAction(emptyArray(), null)
            // hashes to 31 * 1 + 0 = 31.
            var result = selectedLabelList.contentHashCode()
            result = 31 * result + (buyerId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // contentToString prints the elements instead of the array's identity hash, so the log
            // line shows each label's own toString.
            return "ActionToEditLabelFragment(selectedLabelList=${selectedLabelList.contentToString()}, buyerId=$buyerId)"
        }
    }

    /**
     * Only a nullable template id is sent. A null id still writes the key "templateId" with a null
     * value.
     */
    class EditLeaveMsgTemplateAction(
        val templateId: String?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_edit_leave_msg_template_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("templateId", this.templateId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditLeaveMsgTemplateAction) return false
            if (templateId != other.templateId) return false
            return true
        }

        override fun hashCode(): Int {
            return templateId?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionToEditLeaveMsgTemplateFragment(templateId=$templateId)"
        }
    }

    /**
     * Sends a nullable pickup point id. A null id hashes to 0, as in the other single
     * nullable-field actions.
     */
    class EditPickupAction(
        val pickupPointId: String?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_edit_pickup_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("pickupPointId", this.pickupPointId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditPickupAction) return false
            if (pickupPointId != other.pickupPointId) return false
            return true
        }

        override fun hashCode(): Int {
            return pickupPointId?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionToEditPickupFragment(pickupPointId=$pickupPointId)"
        }
    }

    /**
     * Sends an Int count and an optional TorroToEntity. Its actionId is
     * a_to_edit_refund_address_fragment, the same id family that toTorroTo uses.
     */
    class EditTorroToAction(
        val currentAddressCount: Int,
        val address: TorroToEntity?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_edit_refund_address_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("currentAddressCount", this.currentAddressCount)
            // currentAddressCount is already in the bundle at this point. If TorroToEntity
            // fits neither interface, the exception abandons the whole bundle, so no partial
            // arguments reach the destination.
            if (Parcelable::class.java.isAssignableFrom(TorroToEntity::class.java)) {
                // The nullable cast lets a null address through as a null value under "address".
                result.putParcelable("address", this.address as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TorroToEntity::class.java)) {
                result.putSerializable("address", this.address as Serializable?)
            } else {
                throw UnsupportedOperationException(TorroToEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditTorroToAction) return false
            if (currentAddressCount != other.currentAddressCount) return false
            if (address != other.address) return false
            return true
        }

        /**
         * The Int is used directly as the starting hash. For example, count 3 with a null address
         * gives 31 * 3 + 0 = 93.
         */
        override fun hashCode(): Int {
            var result = currentAddressCount
            result = 31 * result + (address?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionToEditTorroToFragment(currentAddressCount=$currentAddressCount, address=$address)"
        }
    }

    /**
     * Passes a string array under "selectedIdList". NavArgsFactory.toDirections forwards to the
     * same factory.
     */
    class GoodsGroupSelectAction(
        val selectedIdList: Array<String>,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_goods_group_select_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putStringArray("selectedIdList", this.selectedIdList)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoodsGroupSelectAction) return false
            // Reference comparison again: equality holds only when both actions share the same
            // array object.
            if (selectedIdList != other.selectedIdList) return false
            return true
        }

        override fun hashCode(): Int {
            return selectedIdList.contentHashCode()
        }

        override fun toString(): String {
            return "ActionToGoodsGroupSelectFragment(selectedIdList=${selectedIdList.contentToString()})"
        }
    }

    /**
     * Passes a mobile number under "mobile". Both toVerifyMobileForModify and
     * verifyMobileForModify lead here.
     */
    class VerifyMobileForModifyAction(
        val mobile: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_verify_mobile_for_modify_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("mobile", this.mobile)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VerifyMobileForModifyAction) return false
            if (mobile != other.mobile) return false
            return true
        }

        override fun hashCode(): Int {
            return mobile.hashCode()
        }

        override fun toString(): String {
            return "ActionToVerifyMobileForModifyFragment(mobile=$mobile)"
        }
    }

    /**
     * All three strings are nullable. GoodsPreviewAction(null, null, null) hashes to 0 and still
     * writes all three keys with null values.
     */
    class GoodsPreviewAction(
        val vendorSpuId: String?,
        val vendorSkuId: String?,
        val goodsName: String?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_goods_preview_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("vendorSpuId", this.vendorSpuId)
            result.putString("vendorSkuId", this.vendorSkuId)
            result.putString("goodsName", this.goodsName)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoodsPreviewAction) return false
            if (vendorSpuId != other.vendorSpuId) return false
            if (vendorSkuId != other.vendorSkuId) return false
            if (goodsName != other.goodsName) return false
            return true
        }

        /**
         * For example, ("a", null, null) gives 31 * (31 * 97 + 0) + 0 = 93217.
         */
        override fun hashCode(): Int {
            var result = vendorSpuId?.hashCode() ?: 0
            result = 31 * result + (vendorSkuId?.hashCode() ?: 0)
            result = 31 * result + (goodsName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionToGoodsPreviewFragment(vendorSpuId=$vendorSpuId, vendorSkuId=$vendorSkuId, goodsName=$goodsName)"
        }
    }

    /**
     * Two required sku ids plus a flag. actionGoodsSharePoster forwards its three values here in
     * the same order.
     */
    class GoodsSharePosterAction(
        val vendorSpuId: String,
        val vendorSkuId: String,
        val forMiniProgram: Boolean,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_goods_share_poster_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("vendorSpuId", this.vendorSpuId)
            result.putString("vendorSkuId", this.vendorSkuId)
            result.putBoolean("forMiniProgram", this.forMiniProgram)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoodsSharePosterAction) return false
            if (vendorSpuId != other.vendorSpuId) return false
            if (vendorSkuId != other.vendorSkuId) return false
            if (forMiniProgram != other.forMiniProgram) return false
            return true
        }

        override fun hashCode(): Int {
            var result = vendorSpuId.hashCode()
            result = 31 * result + vendorSkuId.hashCode()
            result = 31 * result + (if (forMiniProgram) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToGoodsSharePosterFragment(vendorSpuId=$vendorSpuId, vendorSkuId=$vendorSkuId, forMiniProgram=$forMiniProgram)"
        }
    }

    /**
     * Its actionId is a_to_graph_goods_edit, the constant NavController uses for the lookup.
     * NavArgsFactory.build reaches this same action.
     */
    class GraphGoodsEditAction(
        val vendorSpuId: String?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_graph_goods_edit

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("vendorSpuId", this.vendorSpuId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GraphGoodsEditAction) return false
            if (vendorSpuId != other.vendorSpuId) return false
            return true
        }

        override fun hashCode(): Int {
            return vendorSpuId?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionToGraphGoodsEdit(vendorSpuId=$vendorSpuId)"
        }
    }

    /**
     * Sends a single non-null id under "id".
     */
    class IssueRightsCardAction(
        val id: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_issue_rights_card_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("id", this.id)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IssueRightsCardAction) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "ActionToIssueRightsCardFragment(id=$id)"
        }
    }

    /**
     * Sends a single non-null id under "id". The key is shared with several other actions, but
     * each targets its own action id.
     */
    class LogisticsCompanyListAction(
        val id: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_logistics_company_list_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("id", this.id)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LogisticsCompanyListAction) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "ActionToLogisticsCompanyListFragment(id=$id)"
        }
    }

    /**
     * Passes an order serial. actionToModifyLogistics forwards to the same factory.
     */
    class ModifyLogisticsAction(
        val orderSn: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_modify_logistics_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("orderSn", this.orderSn)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ModifyLogisticsAction) return false
            if (orderSn != other.orderSn) return false
            return true
        }

        override fun hashCode(): Int {
            return orderSn.hashCode()
        }

        override fun toString(): String {
            return "ActionToModifyLogisticsFragment(orderSn=$orderSn)"
        }
    }

    /**
     * Passes an order serial under "orderSn" to its own action id.
     */
    class ModifyShippingAddressAction(
        val orderSn: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_modify_shipping_address_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("orderSn", this.orderSn)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ModifyShippingAddressAction) return false
            if (orderSn != other.orderSn) return false
            return true
        }

        override fun hashCode(): Int {
            return orderSn.hashCode()
        }

        override fun toString(): String {
            return "ActionToModifyShippingAddressFragment(orderSn=$orderSn)"
        }
    }

    /**
     * The constructor has no default for fromScan, but toOrderDetail supplies false.
     * actionGlobalOrderDetail relies on that default.
     */
    class OrderDetailAction(
        val orderSn: String,
        val fromScan: Boolean,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_order_detail_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("orderSn", this.orderSn)
            result.putBoolean("fromScan", this.fromScan)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderDetailAction) return false
            if (orderSn != other.orderSn) return false
            if (fromScan != other.fromScan) return false
            return true
        }

        /**
         * For example, orderSn "a" with fromScan true gives 31 * 97 + 1 = 3008.
         */
        override fun hashCode(): Int {
            var result = orderSn.hashCode()
            result = 31 * result + (if (fromScan) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToOrderDetailFragment(orderSn=$orderSn, fromScan=$fromScan)"
        }
    }

    /**
     * Defaults intentFlag to -1 when built directly. toQrScan and actionQrScan have no default and
     * require a value.
     */
    class QrScanAction(
        val intentFlag: Int = -1,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_qr_scan_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("intentFlag", this.intentFlag)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QrScanAction) return false
            if (intentFlag != other.intentFlag) return false
            return true
        }

        /**
         * The flag itself is the hash, so QrScanAction() hashes to -1 and QrScanAction(5) hashes
         * to 5.
         */
        override fun hashCode(): Int {
            return intentFlag
        }

        override fun toString(): String {
            return "ActionToQrScanFragment(intentFlag=$intentFlag)"
        }
    }

    /**
     * Carries an optional AfterSaleEntity and an optional string id. The entity branch runs before
     * appActionId is written.
     */
    class ReceiveGoodsAction(
        val e: AfterSaleEntity?,
        val appActionId: String?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_receive_goods_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(AfterSaleEntity::class.java)) {
                result.putParcelable("e", this.e as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AfterSaleEntity::class.java)) {
                result.putSerializable("e", this.e as Serializable?)
            } else {
                // When this throws, "appActionId" is never written. The half-built Bundle is
                // discarded along with the exception.
                throw UnsupportedOperationException(AfterSaleEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("appActionId", this.appActionId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReceiveGoodsAction) return false
            if (e != other.e) return false
            if (appActionId != other.appActionId) return false
            return true
        }

        /**
         * For example, a null entity with appActionId "a" gives 31 * 0 + 97 = 97.
         */
        override fun hashCode(): Int {
            var result = e?.hashCode() ?: 0
            result = 31 * result + (appActionId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionToReceiveGoodsFragment(e=$e, appActionId=$appActionId)"
        }
    }

    /**
     * Passes an order serial. actionRefundRecords forwards to the same factory.
     */
    class RefundRecordsAction(
        val orderSn: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_refund_records_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("orderSn", this.orderSn)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RefundRecordsAction) return false
            if (orderSn != other.orderSn) return false
            return true
        }

        override fun hashCode(): Int {
            return orderSn.hashCode()
        }

        override fun toString(): String {
            return "ActionToRefundRecordsFragment(orderSn=$orderSn)"
        }
    }

    /**
     * Has the same fields, keys and entity check as ReceiveGoodsAction but a different action id.
     * The two are never equal to each other.
     */
    class RefundRefusedAction(
        val e: AfterSaleEntity?,
        val appActionId: String?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_refund_refused_fragment

        /**
         * The steps run in the same order as ReceiveGoodsAction's: the entity first, then
         * "appActionId".
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(AfterSaleEntity::class.java)) {
                result.putParcelable("e", this.e as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AfterSaleEntity::class.java)) {
                result.putSerializable("e", this.e as Serializable?)
            } else {
                throw UnsupportedOperationException(AfterSaleEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("appActionId", this.appActionId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RefundRefusedAction) return false
            if (e != other.e) return false
            if (appActionId != other.appActionId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = e?.hashCode() ?: 0
            result = 31 * result + (appActionId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionToRefundRefusedFragment(e=$e, appActionId=$appActionId)"
        }
    }

    /**
     * Holds an id and a mobile number. NavArgsFactory.actionToRepelPromoter forwards here with the
     * same order.
     */
    class RepelPromoterAction(
        val id: String,
        val mobile: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_repel_promoter_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("id", this.id)
            result.putString("mobile", this.mobile)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RepelPromoterAction) return false
            if (id != other.id) return false
            if (mobile != other.mobile) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + mobile.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToRepelPromoterFragment(id=$id, mobile=$mobile)"
        }
    }

    /**
     * rightsCardDetail passes its cardId into this id field, so the Bundle key is "id", not
     * "cardId".
     */
    class RightsCardDetailAction(
        val id: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_rights_card_detail_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("id", this.id)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RightsCardDetailAction) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "ActionToRightsCardDetailFragment(id=$id)"
        }
    }

    /**
     * Sends a single id. roleDetail forwards to the same factory.
     */
    class RoleDetailAction(
        val id: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_role_detail_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("id", this.id)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RoleDetailAction) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "ActionToRoleDetailFragment(id=$id)"
        }
    }

    /**
     * Passes a string array under "checkedIdArray". Equality compares array references, while the
     * hash uses content.
     */
    class RoleLimitSelectAction(
        val checkedIdArray: Array<String>,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_role_limit_select_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putStringArray("checkedIdArray", this.checkedIdArray)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RoleLimitSelectAction) return false
            if (checkedIdArray != other.checkedIdArray) return false
            return true
        }

        override fun hashCode(): Int {
            return checkedIdArray.contentHashCode()
        }

        override fun toString(): String {
            return "ActionToRoleLimitSelectFragment(checkedIdArray=${checkedIdArray.contentToString()})"
        }
    }

    /**
     * putParcelableArray type-checks only because CouponListEntity is a Parcelable subtype.
     */
    class SelectCouponAction(
        val selectedCouponList: Array<CouponListEntity>,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_select_coupon_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putParcelableArray("selectedCouponList", this.selectedCouponList)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectCouponAction) return false
            if (selectedCouponList != other.selectedCouponList) return false
            return true
        }

        override fun hashCode(): Int {
            return selectedCouponList.contentHashCode()
        }

        override fun toString(): String {
            return "ActionToSelectCouponFragment(selectedCouponList=${selectedCouponList.contentToString()})"
        }
    }

    /**
     * Same pattern as SelectCouponAction, using GiftInfoEntity, which must likewise be Parcelable
     * for the call to compile.
     */
    class SelectGiftAction(
        val selectedGiftList: Array<GiftInfoEntity>,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_select_gift_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putParcelableArray("selectedGiftList", this.selectedGiftList)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectGiftAction) return false
            if (selectedGiftList != other.selectedGiftList) return false
            return true
        }

        override fun hashCode(): Int {
            return selectedGiftList.contentHashCode()
        }

        override fun toString(): String {
            return "ActionToSelectGiftFragment(selectedGiftList=${selectedGiftList.contentToString()})"
        }
    }

    /**
     * Sends a mobile number under "mobile". toServiceMobilePage forwards to the same factory.
     */
    class SetServiceMobileAction(
        val mobile: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_set_service_mobile_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("mobile", this.mobile)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetServiceMobileAction) return false
            if (mobile != other.mobile) return false
            return true
        }

        override fun hashCode(): Int {
            return mobile.hashCode()
        }

        override fun toString(): String {
            return "ActionToSetServiceMobileFragment(mobile=$mobile)"
        }
    }

    /**
     * Sends a share title. toShareTitlePage forwards to the same factory.
     */
    class SetShareTitleAction(
        val shareTitle: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_set_share_title_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("shareTitle", this.shareTitle)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetShareTitleAction) return false
            if (shareTitle != other.shareTitle) return false
            return true
        }

        override fun hashCode(): Int {
            return shareTitle.hashCode()
        }

        override fun toString(): String {
            return "ActionToSetShareTitleFragment(shareTitle=$shareTitle)"
        }
    }

    /**
     * Passes an address string array under "addressInfo". The shown code gives no fixed length or
     * meaning to its positions.
     */
    class SetVendorAddressAction(
        val addressInfo: Array<String>,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_set_vendor_address_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putStringArray("addressInfo", this.addressInfo)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetVendorAddressAction) return false
            if (addressInfo != other.addressInfo) return false
            return true
        }

        override fun hashCode(): Int {
            return addressInfo.contentHashCode()
        }

        override fun toString(): String {
            return "ActionToSetVendorAddressFragment(addressInfo=${addressInfo.contentToString()})"
        }
    }

    /**
     * Sends a vendor name. vendorNameAction forwards to the same factory.
     */
    class SetVendorNameAction(
        val vendorName: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_set_vendor_name_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("vendorName", this.vendorName)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetVendorNameAction) return false
            if (vendorName != other.vendorName) return false
            return true
        }

        override fun hashCode(): Int {
            return vendorName.hashCode()
        }

        override fun toString(): String {
            return "ActionToSetVendorNameFragment(vendorName=$vendorName)"
        }
    }

    /**
     * Holds two string arrays written under separate keys. Each array takes part in equality by
     * reference and in the hash by content.
     */
    class ShippingAreaSelectAction(
        val checkedAreaIdArray: Array<String>,
        val deletedAreaIdArray: Array<String>,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_shipping_area_select_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putStringArray("checkedAreaIdArray", this.checkedAreaIdArray)
            result.putStringArray("deletedAreaIdArray", this.deletedAreaIdArray)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShippingAreaSelectAction) return false
            if (checkedAreaIdArray != other.checkedAreaIdArray) return false
            if (deletedAreaIdArray != other.deletedAreaIdArray) return false
            return true
        }

        /**
         * With both arrays empty, the hash is 31 * 1 + 1 = 32, since an empty array's content hash
         * is 1.
         */
        override fun hashCode(): Int {
            var result = checkedAreaIdArray.contentHashCode()
            result = 31 * result + deletedAreaIdArray.contentHashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToShippingAreaSelectFragment(checkedAreaIdArray=${checkedAreaIdArray.contentToString()}, deletedAreaIdArray=${deletedAreaIdArray.contentToString()})"
        }
    }

    /**
     * Sends a required template id. directions.toShippingTemplateUsage forwards to the same
     * factory.
     */
    class ShippingTemplateUsageListAction(
        val templateId: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_shipping_template_usage_list_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("templateId", this.templateId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShippingTemplateUsageListAction) return false
            if (templateId != other.templateId) return false
            return true
        }

        override fun hashCode(): Int {
            return templateId.hashCode()
        }

        override fun toString(): String {
            return "ActionToShippingTemplateUsageListFragment(templateId=$templateId)"
        }
    }

    /**
     * Pairs an Int type with an array of MsgTypeEntity, which must be Parcelable for
     * putParcelableArray to compile.
     */
    class SystemMsgAction(
        val type: Int,
        val msgTypeList: Array<MsgTypeEntity>,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_system_msg_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("type", this.type)
            result.putParcelableArray("msgTypeList", this.msgTypeList)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SystemMsgAction) return false
            if (type != other.type) return false
            if (msgTypeList != other.msgTypeList) return false
            return true
        }

        /**
         * For example, type 2 with an empty list gives 31 * 2 + 1 = 63.
         */
        override fun hashCode(): Int {
            var result = type
            result = 31 * result + msgTypeList.contentHashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToSystemMsgFragment(type=$type, msgTypeList=${msgTypeList.contentToString()})"
        }
    }

    /**
     * Two required strings plus a flag, written in declaration order.
     */
    class VerifyOrderDetailAction(
        val id: String,
        val furtherType: String,
        val isVerify: Boolean,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_verify_order_detail_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("id", this.id)
            result.putString("furtherType", this.furtherType)
            result.putBoolean("isVerify", this.isVerify)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VerifyOrderDetailAction) return false
            if (id != other.id) return false
            if (furtherType != other.furtherType) return false
            if (isVerify != other.isVerify) return false
            return true
        }

        /**
         * For example, ("a", "b", true) gives 31 * (31 * 97 + 98) + 1 = 96256.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + furtherType.hashCode()
            result = 31 * result + (if (isVerify) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToVerifyOrderDetailFragment(id=$id, furtherType=$furtherType, isVerify=$isVerify)"
        }
    }

    /**
     * WebReqAction has the same fields and keys, but equals demands the exact class. So
     * WebAction("t", "u") never equals WebReqAction("t", "u"), although both hash the same.
     */
    class WebAction(
        val title: String,
        val url: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_web_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("url", this.url)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WebAction) return false
            if (title != other.title) return false
            if (url != other.url) return false
            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToWebFragment(title=$title, url=$url)"
        }
    }

    /**
     * Differs from WebAction only in its action id and class.
     */
    class WebReqAction(
        val title: String,
        val url: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_web_req_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("url", this.url)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WebReqAction) return false
            if (title != other.title) return false
            if (url != other.url) return false
            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToWebReqFragment(title=$title, url=$url)"
        }
    }

    /**
     * Sends a single non-null id under "id".
     */
    class WorkersDetailAction(
        val id: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_workers_detail_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("id", this.id)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WorkersDetailAction) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "ActionToWorkersDetailFragment(id=$id)"
        }
    }

    /**
     * Holds an id and a role name. Their order fixes both the key order and the hash, as in
     * BusinessRefundAction.
     */
    class WorkersManageAction(
        val id: String,
        val roleName: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.a_to_workers_manage_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("id", this.id)
            result.putString("roleName", this.roleName)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WorkersManageAction) return false
            if (id != other.id) return false
            if (roleName != other.roleName) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + roleName.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToWorkersManageFragment(id=$id, roleName=$roleName)"
        }
    }

    /**
     * The companion is named, so callers may write either SellerNavDirections.toX() or
     * SellerNavDirections.NavActions.toX(). The other nested objects call it as NavActions.
     */
    companion object NavActions {
        /**
         * ActionOnlyNavDirections from the navigation library carries only an action id and an
         * empty arguments Bundle. Two such values with the same id compare equal.
         */
        fun toNoticeSetting(): NavDirections = ActionOnlyNavDirections(R.id.a_to_notice_setting_fragment)

        fun toAddGoodsGroup(): NavDirections = ActionOnlyNavDirections(R.id.a_to_add_goods_group_fragment)

        /**
         * Returns NavDirections rather than AddPromoterAction, so callers see only actionId and
         * arguments.
         */
        fun toAddPromoter(
            id: String?,
            e: PromoterDetailEntity?,
        ): NavDirections = AddPromoterAction(id, e)

        fun toAddRole(id: String): NavDirections = AddRoleAction(id)

        fun toAddShippingTemplate(
            templateId: String?,
            canModify: Boolean,
        ): NavDirections = AddShippingTemplateAction(templateId, canModify)

        fun toAddWorkers(id: String): NavDirections = AddWorkersAction(id)

        fun toAfterSaleDetail(refundSn: String): NavDirections = AfterSaleDetailAction(refundSn)

        fun toAgreeRefund(e: AfterSaleEntity?): NavDirections = AgreeRefundAction(e)

        fun toBusinessRefund(goodsId: String, orderSn: String):
                NavDirections = BusinessRefundAction(goodsId, orderSn)

        fun toCancelAccount(code: String): NavDirections = CancelAccountAction(code)

        /**
         * The default here and the constructor default agree, so toChooseVendor() and
         * ChooseVendorAction() produce equal values.
         */
        fun toChooseVendor(forLogin: Boolean = false):
                NavDirections = ChooseVendorAction(forLogin)

        fun toCombineDelivery(
            receiverName: String,
            receiverMobile: String,
            receiverAddress: String,
        ): NavDirections = CombineDeliveryAction(receiverName, receiverMobile, receiverAddress)

        fun toConsultDetail(refundSn: String): NavDirections = ConsultDetailAction(refundSn)

        fun toConversation(buyerId: String): NavDirections = ConversationAction(buyerId)

        /**
         * Mirrors the constructor defaults, so any argument left out is written to the Bundle
         * using its default.
         */
        fun toCreateVendor(
            mobile: String = "",
            password: String = "",
            verifyCode: String = "",
        ): NavDirections = CreateVendorAction(mobile, password, verifyCode)

        fun toCustomerDetail(buyerId: String): NavDirections = CustomerDetailAction(buyerId)

        fun toDeliveryDetail(orderSn: String, trackingId: String?):
                NavDirections = DeliveryDetailAction(orderSn, trackingId)

        fun toDeliveryGoods(orderSn: String, refundFlag: Boolean):
                NavDirections = DeliveryGoodsAction(orderSn, refundFlag)

        fun toDistributionGoodsPreview(spuId: String, vendorSpuId: String?):
                NavDirections = DistributionGoodsPreviewAction(spuId, vendorSpuId)

        fun toEditDistributionGoods(spuId: String):
                NavDirections = EditDistributionGoodsAction(spuId)

        fun toEditLabel(
            selectedLabelList: Array<LabelEntity>,
            buyerId: String?,
        ): NavDirections = EditLabelAction(selectedLabelList, buyerId)

        fun toEditLeaveMsgTemplate(templateId: String?):
                NavDirections = EditLeaveMsgTemplateAction(templateId)

        fun toEditPickup(pickupPointId: String?): NavDirections = EditPickupAction(pickupPointId)

        fun toEditTorroTo(currentAddressCount: Int, address: TorroToEntity?):
                NavDirections = EditTorroToAction(currentAddressCount, address)

        /**
         * Leads to a target that needs no values, so the library class is used instead of a nested
         * action.
         */
        fun toFindGlobalOrder(): NavDirections = ActionOnlyNavDirections(R.id.a_to_find_global_order)

        fun toStatisticsPicker(): NavDirections = ActionOnlyNavDirections(R.id.a_to_statistics_picker_fragment)

        fun toGeneratePoster(): NavDirections = ActionOnlyNavDirections(R.id.a_to_generate_poster_fragment)

        fun toGoodsGroupSelect(selectedIdList: Array<String>):
                NavDirections = GoodsGroupSelectAction(selectedIdList)

        fun toVerifyMobileForModify(mobile: String):
                NavDirections = VerifyMobileForModifyAction(mobile)

        fun toGoodsPreview(
            vendorSpuId: String?,
            vendorSkuId: String?,
            goodsName: String?,
        ): NavDirections = GoodsPreviewAction(vendorSpuId, vendorSkuId, goodsName)

        fun toVerifyOrderDetail(
            id: String,
            furtherType: String,
            isVerify: Boolean,
        ): NavDirections = VerifyOrderDetailAction(id, furtherType, isVerify)

        fun toGenerateLive(): NavDirections = ActionOnlyNavDirections(R.id.a_to_generate_live_fragment)

        fun toVerifyOrderSuccess(): NavDirections = ActionOnlyNavDirections(R.id.a_to_verify_order_success_fragment)

        fun toGoodsSharePoster(
            vendorSpuId: String,
            vendorSkuId: String,
            forMiniProgram: Boolean,
        ): NavDirections = GoodsSharePosterAction(vendorSpuId, vendorSkuId, forMiniProgram)

        fun toVerifyPickup(): NavDirections = ActionOnlyNavDirections(R.id.a_to_verify_pickup_fragment)

        fun toGraphGoodsEdit(vendorSpuId: String?): NavDirections = GraphGoodsEditAction(vendorSpuId)

        fun toWeb(title: String, url: String): NavDirections = WebAction(title, url)

        /**
         * Uses R.id.graph_home rather than an a_to_ id. NavController accepts either an action id
         * or a destination id here.
         */
        fun toGraphHome(): NavDirections = ActionOnlyNavDirections(R.id.graph_home)

        fun toWebReq(title: String, url: String): NavDirections = WebReqAction(title, url)

        fun toIssueRightsCard(id: String): NavDirections = IssueRightsCardAction(id)

        fun toWorkersDetail(id: String): NavDirections = WorkersDetailAction(id)

        fun toInviteVendor(): NavDirections = ActionOnlyNavDirections(R.id.a_to_invite_vendor_fragment)

        fun toWorkersManage(id: String, roleName: String):
                NavDirections = WorkersManageAction(id, roleName)

        fun toLiveDetail(): NavDirections = ActionOnlyNavDirections(R.id.a_to_live_detail_fragment)

        fun toLogisticsCompanyList(id: String): NavDirections = LogisticsCompanyListAction(id)

        fun toLogisticsTrack(): NavDirections = ActionOnlyNavDirections(R.id.a_to_logistics_track_fragment)

        fun toModifyLogistics(orderSn: String): NavDirections = ModifyLogisticsAction(orderSn)

        fun toAccountSetting(): NavDirections = ActionOnlyNavDirections(R.id.a_to_account_setting)

        fun toModifyShippingAddress(orderSn: String): NavDirections = ModifyShippingAddressAction(orderSn)

        /**
         * Supplies fromScan = false, which actionGlobalOrderDetail depends on when it passes only
         * an order serial.
         */
        fun toOrderDetail(orderSn: String, fromScan: Boolean = false):
                NavDirections = OrderDetailAction(orderSn, fromScan)

        fun toOrderSetting(): NavDirections = ActionOnlyNavDirections(R.id.a_to_order_setting_fragment)

        fun toPickupDetail(): NavDirections = ActionOnlyNavDirections(R.id.a_to_pickup_detail_fragment)

        fun toPersonalData(): NavDirections = ActionOnlyNavDirections(R.id.a_to_personal_data_fragment)

        fun toPromoter(): NavDirections = ActionOnlyNavDirections(R.id.a_to_promoter_fragment)

        /**
         * Unlike QrScanAction's constructor, this factory has no default for intentFlag.
         */
        fun toQrScan(intentFlag: Int): NavDirections = QrScanAction(intentFlag)

        fun toRebate(): NavDirections = ActionOnlyNavDirections(R.id.a_to_rebate_fragment)

        fun toReceiveGoods(e: AfterSaleEntity?, appActionId: String?):
                NavDirections = ReceiveGoodsAction(e, appActionId)

        /**
         * Targets a_to_refund_address_fragment with no values. torroToList forwards here.
         */
        fun toTorroTo(): NavDirections = ActionOnlyNavDirections(R.id.a_to_refund_address_fragment)

        fun toRefundAgreed(): NavDirections = ActionOnlyNavDirections(R.id.a_to_refund_agreed_fragment)

        fun toRefundRecords(orderSn: String): NavDirections = RefundRecordsAction(orderSn)

        fun toRefundRefused(e: AfterSaleEntity?, appActionId: String?):
                NavDirections = RefundRefusedAction(e, appActionId)

        fun toRefundVerify(): NavDirections = ActionOnlyNavDirections(R.id.a_to_refund_verify_fragment)

        fun toRepelPromoter(id: String, mobile: String): NavDirections = RepelPromoterAction(id, mobile)

        fun toRightsCardDetail(id: String): NavDirections = RightsCardDetailAction(id)

        fun toRightsCard(): NavDirections = ActionOnlyNavDirections(R.id.a_to_rights_card_fragment)

        fun toRoleDetail(id: String): NavDirections = RoleDetailAction(id)

        fun toRoleLimitSelect(checkedIdArray: Array<String>):
                NavDirections = RoleLimitSelectAction(checkedIdArray)

        fun toRoles(): NavDirections = ActionOnlyNavDirections(R.id.a_to_roles_fragment)

        fun toSavePoster(): NavDirections = ActionOnlyNavDirections(R.id.a_to_save_poster_fragment)

        fun toScanPickup(): NavDirections = ActionOnlyNavDirections(R.id.a_to_scan_pickup)

        fun toSelectCoupon(selectedCouponList: Array<CouponListEntity>):
                NavDirections = SelectCouponAction(selectedCouponList)

        fun toSelectGift(selectedGiftList: Array<GiftInfoEntity>):
                NavDirections = SelectGiftAction(selectedGiftList)

        fun toSetServiceMobile(mobile: String): NavDirections = SetServiceMobileAction(mobile)

        fun toSetShareTitle(shareTitle: String): NavDirections = SetShareTitleAction(shareTitle)

        fun toComplement(): NavDirections = ActionOnlyNavDirections(R.id.a_to_complement_fragment)

        fun toSetVendorLogo(): NavDirections = ActionOnlyNavDirections(R.id.a_to_set_vendor_logo_fragment)

        fun toSetVendorAddress(addressInfo: Array<String>):
                NavDirections = SetVendorAddressAction(addressInfo)

        fun toSetVendorName(vendorName: String): NavDirections = SetVendorNameAction(vendorName)

        fun toSetVendorPhone(): NavDirections = ActionOnlyNavDirections(R.id.a_to_set_vendor_phone_fragment)

        fun toSetWaybill(): NavDirections = ActionOnlyNavDirections(R.id.a_to_set_waybill_fragment)

        fun toSfService(): NavDirections = ActionOnlyNavDirections(R.id.a_to_sf_service)

        fun toShippingAreaSelect(
            checkedAreaIdArray: Array<String>,
            deletedAreaIdArray: Array<String>,
        ): NavDirections = ShippingAreaSelectAction(checkedAreaIdArray, deletedAreaIdArray)

        fun toShippingSettings(): NavDirections = ActionOnlyNavDirections(R.id.a_to_shipping_settings_fragment)

        fun toShippingTemplateUsageList(templateId: String):
                NavDirections = ShippingTemplateUsageListAction(templateId)

        fun toSystemMsg(type: Int, msgTypeList: Array<MsgTypeEntity>):
                NavDirections = SystemMsgAction(type, msgTypeList)

        // Argument-free actions whose ids follow the system message action
        fun toFirstScreenAfterSystemMsg(): NavDirections = ActionOnlyNavDirections(R.id.a_after_system_msg_1)

        /**
         * When navigate is called, each action id must match an action or destination known from
         * the current destination. Otherwise the navigation library rejects it with
         * IllegalArgumentException.
         */
        fun toSecondScreenAfterSystemMsg(): NavDirections = ActionOnlyNavDirections(R.id.a_after_system_msg_2)

        /**
         * Like its neighbours, returns a value-free action for its own id, with an empty Bundle.
         */
        fun toThirdScreenAfterSystemMsg(): NavDirections = ActionOnlyNavDirections(R.id.a_after_system_msg_3)

        /**
         * Same pattern as the neighbouring functions, with its own id.
         */
        fun toFourthScreenAfterSystemMsg(): NavDirections = ActionOnlyNavDirections(R.id.a_after_system_msg_4)

        /**
         * Same pattern as the neighbouring functions, with its own id.
         */
        fun toFifthScreenAfterSystemMsg(): NavDirections = ActionOnlyNavDirections(R.id.a_after_system_msg_5)

        /**
         * Same pattern as the neighbouring functions, with its own id.
         */
        fun toSixthScreenAfterSystemMsg(): NavDirections = ActionOnlyNavDirections(R.id.a_after_system_msg_6)

        // The names below are the ones the screens' companion navigate helpers call; each leads to
        // the same action as the factory above it names, or to the screen whose helper calls it.
        fun actionAddGoodsNotifyFragmentToAddGoodsNotifySkuFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.a_to_add_goods_notify_fragment)

        /**
         * Forwards unchanged, so the result equals toAddPromoter(id, e) for the same values.
         */
        fun actionAddPromoter(id: String?, e: PromoterDetailEntity?): NavDirections = toAddPromoter(id, e)

        fun actionAddShippingTemplate(templateId: String?, canModify: Boolean): NavDirections =
            toAddShippingTemplate(templateId, canModify)

        fun actionConversation(buyerId: String): NavDirections = toConversation(buyerId)

        fun actionDistributionGoodsPreview(spuId: String, vendorSpuId: String?): NavDirections =
            toDistributionGoodsPreview(spuId, vendorSpuId)

        fun actionEditLabel(selectedLabelList: Array<LabelEntity>, buyerId: String?): NavDirections =
            toEditLabel(selectedLabelList, buyerId)

        fun actionEditTorroTo(currentAddressCount: Int, address: TorroToEntity?): NavDirections =
            toEditTorroTo(currentAddressCount, address)

        fun actionGlobalAddWorkersFragment(id: String): NavDirections = toAddWorkers(id)

        fun actionGlobalGoodsPreview(vendorSpuId: String?, vendorSkuId: String?, goodsName: String?): NavDirections =
            toGoodsPreview(vendorSpuId, vendorSkuId, goodsName)

        /**
         * Drops the fromScan choice. The Bundle it yields always carries fromScan = false.
         */
        fun actionGlobalOrderDetail(orderSn: String): NavDirections = toOrderDetail(orderSn)

        fun actionGlobalToDeliveryDetail(orderSn: String, trackingId: String?): NavDirections =
            toDeliveryDetail(orderSn, trackingId)

        fun actionGoodsSharePoster(vendorSpuId: String, vendorSkuId: String, forMiniProgram: Boolean): NavDirections =
            toGoodsSharePoster(vendorSpuId, vendorSkuId, forMiniProgram)

        /**
         * Builds its own ActionOnlyNavDirections instead of forwarding, as no factory above covers
         * a_to_modify_mobile_fragment.
         */
        fun actionModifyMobile(): NavDirections = ActionOnlyNavDirections(R.id.a_to_modify_mobile_fragment)

        fun actionOrderDetail(orderSn: String, fromScan: Boolean): NavDirections = toOrderDetail(orderSn, fromScan)

        fun actionQrScan(intentFlag: Int): NavDirections = toQrScan(intentFlag)

        fun actionRefundRecords(orderSn: String): NavDirections = toRefundRecords(orderSn)

        fun actionRoleLimitSelect(checkedIdArray: Array<String>): NavDirections = toRoleLimitSelect(checkedIdArray)

        fun actionShippingAreaSelectFragment(
            checkedAreaIdArray: Array<String>,
            deletedAreaIdArray: Array<String>,
        ): NavDirections = toShippingAreaSelect(checkedAreaIdArray, deletedAreaIdArray)

        fun actionToAgreeRefund(e: AfterSaleEntity?): NavDirections = toAgreeRefund(e)

        fun actionToDataStatistics(): NavDirections = ActionOnlyNavDirections(R.id.a_to_data_statistics_fragment)

        fun actionToEditDistributionGoods(spuId: String): NavDirections = toEditDistributionGoods(spuId)

        fun actionToModifyLogistics(orderSn: String): NavDirections = toModifyLogistics(orderSn)

        // Called by SecKillFragment's helpers: the seckill list
        fun actionToPromotionList(): NavDirections = ActionOnlyNavDirections(R.id.a_to_sec_kill_fragment)

        fun actionToReceiveGoods(e: AfterSaleEntity?, appActionId: String?): NavDirections = toReceiveGoods(e, appActionId)

        /**
         * The name says refund, but the result is a RefundRefusedAction, identical to calling
         * toRefundRefused.
         */
        fun actionToRefund(e: AfterSaleEntity?, appActionId: String?): NavDirections = toRefundRefused(e, appActionId)

        fun actionToSelectGift(selectedGiftList: Array<GiftInfoEntity>): NavDirections = toSelectGift(selectedGiftList)

        fun actionToSetUserNick(): NavDirections = ActionOnlyNavDirections(R.id.a_to_set_user_nick_fragment)

        /**
         * Returns the same value-free directions as toShippingSettings.
         */
        fun actionToShippingTemplateList(): NavDirections = toShippingSettings()

        /**
         * Returns the same value-free directions as toOrderSetting.
         */
        fun actionToTransactionSetting(): NavDirections = toOrderSetting()

        fun actionVerifyQrScan(): NavDirections = ActionOnlyNavDirections(R.id.a_to_verify_qr_scan_fragment)

        fun businessStatus(): NavDirections = ActionOnlyNavDirections(R.id.a_to_business_status_fragment)

        fun couponDirections(): NavDirections = ActionOnlyNavDirections(R.id.a_to_coupon_list_fragment)

        fun freeShipping(): NavDirections = ActionOnlyNavDirections(R.id.a_to_free_shipping_list_fragment)

        fun promoterDirections(): NavDirections = ActionOnlyNavDirections(R.id.a_to_promoter_recruit_fragment)

        /**
         * Returns the same directions as toPromoter.
         */
        fun promoterListAction(): NavDirections = toPromoter()

        /**
         * The card id becomes RightsCardDetailAction's id and reaches the Bundle under the key
         * "id".
         */
        fun rightsCardDetail(cardId: String): NavDirections = toRightsCardDetail(cardId)

        fun roleDetail(id: String): NavDirections = toRoleDetail(id)

        fun roleManage(): NavDirections = toRoles()

        fun selectCoupons(selectedCouponList: Array<CouponListEntity>): NavDirections = toSelectCoupon(selectedCouponList)

        // Called by DiscountFragment's helpers: the discount list
        fun toAddDiscount(): NavDirections = ActionOnlyNavDirections(R.id.a_to_discount_fragment)

        /**
         * Forwards to toCustomerDetail, so the Bundle carries the id under "buyerId".
         */
        fun toBuyer(buyerId: String): NavDirections = toCustomerDetail(buyerId)

        fun toDisplaySettings(): NavDirections = ActionOnlyNavDirections(R.id.a_to_goods_setting_fragment)

        // Called by GiftFragment's helpers: the gift list
        fun toGraphAddGift(): NavDirections = ActionOnlyNavDirections(R.id.a_to_gift_list_fragment)

        fun toLabelManage(): NavDirections = ActionOnlyNavDirections(R.id.a_to_label_manage_fragment)

        /**
         * Forwards to toAddRole with the same id.
         */
        fun toNavAddRole(id: String): NavDirections = toAddRole(id)

        fun toPromoterWithdrawApplyList(): NavDirections = ActionOnlyNavDirections(R.id.a_to_promoter_audit_fragment)

        fun toQuickReplyList(): NavDirections = ActionOnlyNavDirections(R.id.a_to_quick_reply_list_fragment)

        fun toReduction(): NavDirections = ActionOnlyNavDirections(R.id.a_to_reduction_fragment)

        // Called by GroupFragment's helpers: the group-buy list
        fun toSellerHome(): NavDirections = ActionOnlyNavDirections(R.id.a_to_group_fragment)

        /**
         * Forwards the mobile number unchanged to toSetServiceMobile.
         */
        fun toServiceMobilePage(mobile: String): NavDirections = toSetServiceMobile(mobile)

        // Called by ModifyEmailFragment's helper
        fun toSettings(): NavDirections = ActionOnlyNavDirections(R.id.a_to_modify_email_fragment)

        fun toShareTitlePage(shareTitle: String): NavDirections = toSetShareTitle(shareTitle)

        /**
         * The template id may be null, and EditLeaveMsgTemplateAction writes it under "templateId"
         * either way.
         */
        fun toTemplate(templateId: String?): NavDirections = toEditLeaveMsgTemplate(templateId)

        fun toVendorAnnouncements(): NavDirections = ActionOnlyNavDirections(R.id.a_to_vendor_announcement_list_fragment)

        fun toVendorManage(): NavDirections = ActionOnlyNavDirections(R.id.a_to_vendor_manage_fragment)

        fun toVendorPage(): NavDirections = ActionOnlyNavDirections(R.id.a_to_vendor_page_fragment)

        fun toVendorSetting(): NavDirections = ActionOnlyNavDirections(R.id.a_to_vendor_setting_fragment)

        fun toVerifyRecord(): NavDirections = ActionOnlyNavDirections(R.id.a_to_verify_record_fragment)

        /**
         * No screen of the tree takes these three values; a_to_web_page has no destination, so
         * navigate rejects it.
         */
        fun toWebPage(id: String, furtherType: String, hideTitle: Boolean): NavDirections =
            object : NavDirections {
                // Unlike the nested classes, this anonymous object has no equals or hashCode
                // override. Two calls with the same values give unequal objects.
                override val actionId: Int get() = R.id.a_to_web_page
                // Each read builds a new Bundle through apply, which returns that Bundle once the
                // three puts have run.
                override val arguments: Bundle
                    get() = Bundle().apply {
                        putString("id", id)
                        putString("furtherType", furtherType)
                        putBoolean("hideTitle", hideTitle)
                    }
            }

        /**
         * Forwards to toTorroTo, giving equal ActionOnlyNavDirections.
         */
        fun torroToList(): NavDirections = toTorroTo()

        fun vendorNameAction(vendorName: String): NavDirections = toSetVendorName(vendorName)

        fun verifyMobileForModify(mobile: String): NavDirections = toVerifyMobileForModify(mobile)

        /**
         * Forwards to toWeb, so the result is a WebAction, not a WebReqAction.
         */
        fun webPage(title: String, url: String): NavDirections = toWeb(title, url)

        /**
         * Forwards to toWebReq, so the result is a WebReqAction and never equals a WebAction with
         * the same strings.
         */
        fun webReq(title: String, url: String): NavDirections = toWebReq(title, url)
    }

    /**
     * Called as SellerNavDirections.actions.x by UserAccountFragment.
     */
    object actions {
        /**
         * Returns the directions of toPersonalData, so the target is a_to_personal_data_fragment.
         */
        fun toUserAccount(): NavDirections = NavActions.toPersonalData()
    }

    /**
     * Called as SellerNavDirections.directions.x by the screens' helpers, and as
     * SellerNavDirections.directions() by ShareVendorFragment.
     */
    object directions {
        /**
         * The operator form lets the object itself be called like a function. Each call returns a
         * fresh ActionOnlyNavDirections, equal to any other by action id.
         */
        operator fun invoke(): NavDirections = ActionOnlyNavDirections(R.id.a_to_share_vendor_fragment)

        /**
         * The code passes through to CancelAccountAction unchanged, under the key "code".
         */
        fun actionVerifyCode(code: String): NavDirections = NavActions.toCancelAccount(code)

        fun actionDeliveryGoods(orderSn: String, refundFlag: Boolean): NavDirections =
            NavActions.toDeliveryGoods(orderSn, refundFlag)

        fun actionBusinessRefund(goodsId: String, orderSn: String): NavDirections =
            NavActions.toBusinessRefund(goodsId, orderSn)

        fun toRightsCard(): NavDirections = NavActions.toRightsCard()

        /**
         * Creates value-free directions directly, as no NavActions factory covers this id.
         */
        fun action(): NavDirections = ActionOnlyNavDirections(R.id.a_to_add_announcement_fragment)

        fun actionToLeaveMsgTemplateList(): NavDirections =
            ActionOnlyNavDirections(R.id.a_to_leave_msg_template_list_fragment)

        /**
         * Forwards to the NavActions factory, so the result is a ShippingTemplateUsageListAction.
         */
        fun toShippingTemplateUsage(templateId: String): NavDirections =
            NavActions.toShippingTemplateUsageList(templateId)
    }

    /**
     * Called as SellerNavDirections.NavArgsFactory.x by EditGoodsFragment, GoodsGroupSelectFragment
     * and RepelPromoterFragment.
     */
    object NavArgsFactory {
        /**
         * The nullable id passes straight to GraphGoodsEditAction, so null is written under
         * "vendorSpuId" when given.
         */
        fun build(vendorSpuId: String?): NavDirections = NavActions.toGraphGoodsEdit(vendorSpuId)

        fun toDirections(selectedIdList: Array<String>): NavDirections = NavActions.toGoodsGroupSelect(selectedIdList)

        /**
         * Keeps the argument order of toRepelPromoter, so id and mobile land under the keys of the
         * same names.
         */
        fun actionToRepelPromoter(id: String, mobile: String): NavDirections = NavActions.toRepelPromoter(id, mobile)
    }
}
