/*
 * Declares the HTTP endpoints of a seller-side shop client as one Retrofit interface, grouped into
 * account and staff roles, shop settings, marketing activities, customers and tags, goods, orders,
 * refunds, messaging, wallet and payment setup. A caller gets an implementation from Retrofit and
 * picks a method. Retrofit builds the request from the annotation path and the argument, and the
 * answer is parsed into the entity type written in that method's return type. Inputs are mostly
 * loose String-to-Object maps, but several entities go both ways, so a fetched object can be
 * edited and posted back. The interface holds no fields, so any order between requests, such as
 * checking before deleting or initialising before applying, is up to the callers. Several paths
 * are declared under more than one method name, and the default methods route further names onto
 * existing endpoints.
 */
package app.network2;

import com.mibevo.mall.repository.entity.AboutEntity;
import com.mibevo.mall.repository.entity.AddGoodsNotifyEntity;
import com.mibevo.mall.repository.entity.AfterSaleDetailEntity;
import com.mibevo.mall.repository.entity.AfterSaleEntity;
import com.mibevo.mall.repository.entity.AppUpdateEntity;
import com.mibevo.mall.repository.entity.AreaEntity;
import com.mibevo.mall.repository.entity.BrandListEntity;
import com.mibevo.mall.repository.entity.BusinessRecordsEntity;
import com.mibevo.mall.repository.entity.BusinessRefundEntity;
import com.mibevo.mall.repository.entity.BusinessStatusEntity;
import com.mibevo.mall.repository.entity.BuyerEntity;
import com.mibevo.mall.repository.entity.ClassEntity;
import com.mibevo.mall.repository.entity.CombineOrderDeliveryItemEntity;
import com.mibevo.mall.repository.entity.ConsultDetailEntity;
import com.mibevo.mall.repository.entity.CouponDataEntity;
import com.mibevo.mall.repository.entity.CouponListEntity;
import com.mibevo.mall.repository.entity.CouponUploadEntity;
import com.mibevo.mall.repository.entity.CustomerDetailEntity;
import com.mibevo.mall.repository.entity.CustomerEntity;
import com.mibevo.mall.repository.entity.CustomerListEntity;
import com.mibevo.mall.repository.entity.DeliveryDetailEntity;
import com.mibevo.mall.repository.entity.DeliveryGoodsEntity;
import com.mibevo.mall.repository.entity.DeliveryTypeEntity;
import com.mibevo.mall.repository.entity.DiscountEntity;
import com.mibevo.mall.repository.entity.DiscountListEntity;
import com.mibevo.mall.repository.entity.DistributionGoodsEntity;
import com.mibevo.mall.repository.entity.DistributionGoodsForUploadEntity;
import com.mibevo.mall.repository.entity.FreeShippingDeliveryTypeEntity;
import com.mibevo.mall.repository.entity.FreeShippingEntity;
import com.mibevo.mall.repository.entity.FreeShippingListEntity;
import com.mibevo.mall.repository.entity.GTApi1Entity;
import com.mibevo.mall.repository.entity.GiftDataEntity;
import com.mibevo.mall.repository.entity.GiftEntity;
import com.mibevo.mall.repository.entity.GiftInfoEntity;
import com.mibevo.mall.repository.entity.GoodsCountEntity;
import com.mibevo.mall.repository.entity.GoodsDetailEntity;
import com.mibevo.mall.repository.entity.GoodsEntity;
import com.mibevo.mall.repository.entity.GoodsForUploadEntity;
import com.mibevo.mall.repository.entity.GoodsGroupEntity;
import com.mibevo.mall.repository.entity.GoodsSettingEntity;
import com.mibevo.mall.repository.entity.GroupEntity;
import com.mibevo.mall.repository.entity.GroupListEntity;
import com.mibevo.mall.repository.entity.HelpCenterEntity;
import com.mibevo.mall.repository.entity.HomeEntity;
import com.mibevo.mall.repository.entity.HomeGoodsChangeEntity;
import com.mibevo.mall.repository.entity.HomeOrderEntity;
import com.mibevo.mall.repository.entity.ImageUploadInfoEntity;
import com.mibevo.mall.repository.entity.IntegralEntity;
import com.mibevo.mall.repository.entity.LabelDetailEntity;
import com.mibevo.mall.repository.entity.LabelEntity;
import com.mibevo.mall.repository.entity.LeaveMsgTemplateEntity;
import com.mibevo.mall.repository.entity.LevelEntity;
import com.mibevo.mall.repository.entity.LoginEntity;
import com.mibevo.mall.repository.entity.LogisticsCompanyEntity;
import com.mibevo.mall.repository.entity.LogisticsCompanyListEntity;
import com.mibevo.mall.repository.entity.ModifyLogisticsInfoEntity;
import com.mibevo.mall.repository.entity.MsgSettingEntity;
import com.mibevo.mall.repository.entity.MsgTypeEntity;
import com.mibevo.mall.repository.entity.OSSEntity;
import com.mibevo.mall.repository.entity.OrderCountEntity;
import com.mibevo.mall.repository.entity.OrderModifyPriceEntity;
import com.mibevo.mall.repository.entity.PickupPointEntity;
import com.mibevo.mall.repository.entity.PickupSettingEntity;
import com.mibevo.mall.repository.entity.PromoterAuditEntity;
import com.mibevo.mall.repository.entity.PromoterDetailEntity;
import com.mibevo.mall.repository.entity.PromoterEntity;
import com.mibevo.mall.repository.entity.PromoterRecruitEntity;
import com.mibevo.mall.repository.entity.PromotionEntity;
import com.mibevo.mall.repository.entity.PromotionListEntity;
import com.mibevo.mall.repository.entity.QuickReplyEntity;
import com.mibevo.mall.repository.entity.RawCustomerFootprintEntity;
import com.mibevo.mall.repository.entity.RawGroupDataEntity;
import com.mibevo.mall.repository.entity.RawOrderEntity;
import com.mibevo.mall.repository.entity.ReductionCheckGoodsEntity;
import com.mibevo.mall.repository.entity.ReductionEntity;
import com.mibevo.mall.repository.entity.ReductionListEntity;
import com.mibevo.mall.repository.entity.TorroToEntity;
import com.mibevo.mall.repository.entity.RefundCountEntity;
import com.mibevo.mall.repository.entity.RightsCardDetailEntity;
import com.mibevo.mall.repository.entity.RightsCardIssueEntity;
import com.mibevo.mall.repository.entity.RightsCardListEntity;
import com.mibevo.mall.repository.entity.RoleEntity;
import com.mibevo.mall.repository.entity.SecKillDataEntity;
import com.mibevo.mall.repository.entity.SecKillEntity;
import com.mibevo.mall.repository.entity.SecKillListEntity;
import com.mibevo.mall.repository.entity.ShareCouponInfoEntity;
import com.mibevo.mall.repository.entity.ShareDiscountInfoEntity;
import com.mibevo.mall.repository.entity.ShareFullReductionInfoEntity;
import com.mibevo.mall.repository.entity.ShareGoodsInfoEntity;
import com.mibevo.mall.repository.entity.ShareGroupInfoEntity;
import com.mibevo.mall.repository.entity.SharePromoterRecruitEntity;
import com.mibevo.mall.repository.entity.ShareSecKillInfoEntity;
import com.mibevo.mall.repository.entity.ShareVendorInfoEntity;
import com.mibevo.mall.repository.entity.ShippingRuleContainerEntity;
import com.mibevo.mall.repository.entity.ShippingTemplateDetailEntity;
import com.mibevo.mall.repository.entity.ShortcutEntity;
import com.mibevo.mall.repository.entity.SystemMsgEntity;
import com.mibevo.mall.repository.entity.TipEntity;
import com.mibevo.mall.repository.entity.TransSettingEntity;
import com.mibevo.mall.repository.entity.UploadDiscountEntity;
import com.mibevo.mall.repository.entity.UploadGroupEntity;
import com.mibevo.mall.repository.entity.UploadReductionEntity;
import com.mibevo.mall.repository.entity.UserEntity;
import com.mibevo.mall.repository.entity.UsualQuestionEntity;
import com.mibevo.mall.repository.entity.VendorAnnouncementEntity;
import com.mibevo.mall.repository.entity.VendorChooseEntity;
import com.mibevo.mall.repository.entity.VendorInfoEntity;
import com.mibevo.mall.repository.entity.VendorManageMenuEntity;
import com.mibevo.mall.repository.entity.VendorPageEntity;
import com.mibevo.mall.repository.entity.VendorSettingEntity;
import com.mibevo.mall.repository.entity.VerifyEntity;
import com.mibevo.mall.repository.entity.VerifyTypeEntity;
import com.mibevo.mall.repository.entity.WorkersEntity;
import com.solbebex.baselib.net.entity.BaseEntity;
import com.solbebex.baselib.net.entity.BaseListEntity;

import retrofit2.Call;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit service for the seller endpoints. Every path has no leading slash, so Retrofit resolves
 * it against the base URL of the Retrofit instance that creates this interface, and that base URL
 * must end with '/'. Each endpoint method returns an unexecuted Call: nothing is sent until
 * execute() or enqueue(), and one Call can run only once, so a retry needs clone(). Bodies and
 * responses go through the converter configured on that Retrofit instance. Every response is
 * wrapped in BaseEntity. Paged results come as BaseEntity<BaseListEntity<T>> and unpaged ones as
 * BaseEntity<List<T>>. Endpoints whose payload is not read are typed BaseEntity<Object>. Default
 * methods give an endpoint the other names its callers use, and the accessors at the end return
 * the service itself.
 */
public interface SellerApi {

    // Auth & User
    @POST("api/v1/seller/common/get_upload")
    Call<BaseEntity<ImageUploadInfoEntity>> uploadInfo(@Body Map<String, Object> params);

    /**
     * Posts to a path under common/static and types the data as an untyped Object, so callers can
     * act only on the BaseEntity wrapper and not on any typed field of the answer.
     */
    @POST("api/v1/seller/common/static/second_api_code")
    Call<BaseEntity<Object>> verifyCodeRequest(@Body Map<String, Object> params);

    /**
     * Sends no request of its own: it passes the same map to verifyCodeRequest, so the path, body
     * encoding and response type all come from that method's annotations. A change there changes
     * both names at once.
     */
    default Call<BaseEntity<Object>> sendVerifyCode(Map<String, Object> params) {
        return verifyCodeRequest(params);
    }

    /**
     * checkVerifyCode and resetPassword go to separate paths. Each carries only what its own
     * map holds, so this interface passes no state from the first request to the second.
     */
    @POST("api/v1/seller/user/static/reset_password_one")
    Call<BaseEntity<Object>> checkVerifyCode(@Body Map<String, Object> params);

    /**
     * The body is a raw Map, so key names and value types are not checked at compile time. A
     * misspelled key reaches the server as written, and the failure shows up only in the response.
     */
    @POST("api/v1/seller/user/static/reset_password_two")
    Call<BaseEntity<Object>> resetPassword(@Body Map<String, Object> params);

    /**
     * GET with no parameters, so Retrofit sends neither a body nor a query string, and nothing in
     * this signature says which user is returned.
     */
    @GET("api/v1/seller/user/get_base_user_info")
    Call<BaseEntity<UserEntity>> getUserInfo();

    /**
     * Forwards to getUserInfo. Each invocation returns a new Call for the same GET, so two callers
     * never share one Call.
     */
    default Call<BaseEntity<UserEntity>> userInfo() {
        return getUserInfo();
    }

    /**
     * modifyEmail and modifyMobile further down post to this same path. Each of the three sends
     * only the keys its own map holds, so they differ only in what callers put in the map.
     */
    @POST("api/v1/seller/user/update_base_user_info")
    Call<BaseEntity<Object>> updateUserInfo(@Body Map<String, Object> params);

    /**
     * Returns pages of WorkersEntity, the same type getWorkerDetail returns for one user. List rows
     * and the detail view therefore share one parse type.
     */
    @POST("api/v1/seller/user/list_for_index")
    Call<BaseEntity<BaseListEntity<WorkersEntity>>> queryWorkers(@Body Map<String, Object> params);

    /**
     * Paged POST. getRoleList below reads roles with an unpaged GET instead.
     */
    @POST("api/v1/seller/role/list_for_index")
    Call<BaseEntity<BaseListEntity<RoleEntity>>> getRolePage(@Body Map<String, Object> params);

    /**
     * Unlike getRolePage, this GET takes no argument, so it cannot filter or page. The whole list
     * comes back in one response and may be empty.
     */
    @GET("api/v1/seller/role/list_for_app")
    Call<BaseEntity<List<RoleEntity>>> getRoleList();

    /**
     * Returns one RoleEntity, the element type of both role list methods, so a list row and the
     * detail view share one parse model.
     */
    @POST("api/v1/seller/role/detail")
    Call<BaseEntity<RoleEntity>> getRoleDetail(@Body Map<String, Object> params);

    /**
     * Forwards to getRoleDetail and adds nothing to the map, so the caller still supplies whatever
     * key picks the role.
     */
    default Call<BaseEntity<RoleEntity>> getRole(Map<String, Object> params) {
        return getRoleDetail(params);
    }

    /**
     * Role edits go out as a Map rather than a RoleEntity, so the object fetched by getRoleDetail
     * is not posted back directly and the caller chooses the keys.
     */
    @POST("api/v1/seller/role/update")
    Call<BaseEntity<Object>> updateRole(@Body Map<String, Object> params);

    /**
     * Answers with a boxed Boolean from the is_using path. Because it is a wrapper it can be null,
     * and unboxing it without a check can throw a NullPointerException.
     */
    @POST("api/v1/seller/role/is_using")
    Call<BaseEntity<Boolean>> getRoleFlag(@Body Map<String, Object> params);

    /**
     * Nothing here ties deleteRole to getRoleFlag. A caller that must not delete a role still in
     * use has to run that check first and wait for its answer before sending this.
     */
    @POST("api/v1/seller/role/delete")
    Call<BaseEntity<Object>> deleteRole(@Body Map<String, Object> params);

    /**
     * The menu tree is typed List<AreaEntity>, the same type getAreaTree and getAreaList use.
     * A change to AreaEntity changes how all three parse.
     */
    @POST("api/v1/seller/role/menu_tree")
    Call<BaseEntity<List<AreaEntity>>> getRoleMenuTree(@Body Map<String, Object> params);

    /**
     * Adds a role from a Map and reads no typed result, so the new role is not returned here. A
     * later list or detail call is the way to see it.
     */
    @POST("api/v1/seller/role/add")
    Call<BaseEntity<Object>> addRole(@Body Map<String, Object> params);

    /**
     * Deletes a staff user under the user path. The data is untyped, so success is judged only
     * from the wrapper.
     */
    @POST("api/v1/seller/user/delete")
    Call<BaseEntity<Object>> deleteUser(@Body Map<String, Object> params);

    /**
     * The enabled value to set travels in the map. Calling this twice with the same map sends the
     * same request twice.
     */
    @POST("api/v1/seller/user/update_enabled_status")
    Call<BaseEntity<Object>> updateUserEnabledStatus(@Body Map<String, Object> params);

    /**
     * Detail for one staff user on user/detail. Compare getUserInfo, which reads UserEntity from a
     * GET with no parameters.
     */
    @POST("api/v1/seller/user/detail")
    Call<BaseEntity<WorkersEntity>> getWorkerDetail(@Body Map<String, Object> params);

    /**
     * Edits a staff user through user/update, a different path from updateUserInfo's
     * update_base_user_info, so the two methods cannot stand in for each other.
     */
    @POST("api/v1/seller/user/update")
    Call<BaseEntity<Object>> updateWorker(@Body Map<String, Object> params);

    /**
     * Password change on update_password, a separate path from the two static reset_password
     * steps. The keys each one needs are the caller's choice.
     */
    @POST("api/v1/seller/user/update_password")
    Call<BaseEntity<Object>> changePassword(@Body Map<String, Object> params);

    /**
     * Parsed as a list of lists, so callers index twice, and either level may come back empty.
     */
    @GET("api/v1/seller/common/get_management_list")
    Call<BaseEntity<List<List<VendorManageMenuEntity>>>> getManagementList();

    /**
     * Default roles come back as the same RoleEntity list type as getRoleList, from a separate
     * defaults path.
     */
    @GET("api/v1/seller/role/defaults")
    Call<BaseEntity<List<RoleEntity>>> getDefaultRoles();

    /**
     * Adds a staff user from a Map with no typed result, so the new user shows up only when
     * queryWorkers lists again.
     */
    @POST("api/v1/seller/user/add")
    Call<BaseEntity<Object>> addWorker(@Body Map<String, Object> params);

    /**
     * LoginEntity is also the response type of createShop, loginByVendor and registerAndLogin. A
     * change to it affects all four flows.
     */
    @POST("api/v1/seller/user/login")
    Call<BaseEntity<LoginEntity>> login(@Body Map<String, Object> params);

    /**
     * Logout is a GET on a static path with untyped data. Creating the Call does nothing until it
     * is executed.
     */
    @GET("api/v1/seller/user/static/logout")
    Call<BaseEntity<Object>> logout();

    /**
     * The only v2 path among the user endpoints. The data is a plain list of strings, which may be
     * empty.
     */
    @GET("api/v2/seller/user/get_codes")
    Call<BaseEntity<List<String>>> getUserCodes();

    /**
     * Registering answers with a LoginEntity too, since the new account is logged in at once.
     */
    @POST("api/v1/seller/vendor/static/register")
    Call<BaseEntity<LoginEntity>> registerAndLogin(@Body Map<String, Object> params);

    /**
     * Posts the map to vendor/static/start_log and leaves the data untyped. The map's contents are
     * the whole report.
     */
    @POST("api/v1/seller/vendor/static/start_log")
    Call<BaseEntity<Object>> reportVendorInfo(@Body Map<String, Object> params);

    /**
     * Posts to vendor/add, so the same request that creates the shop also returns login data.
     */
    @POST("api/v1/seller/vendor/add")
    Call<BaseEntity<LoginEntity>> createShop(@Body Map<String, Object> params);

    /**
     * Paged VendorChooseEntity rows. There are no separate page parameters, so paging keys go in
     * the map.
     */
    @POST("api/v1/seller/vendor/get_choose_list")
    Call<BaseEntity<BaseListEntity<VendorChooseEntity>>> vendorList(@Body Map<String, Object> params);

    /**
     * Posts to vendor/switch. Picking a shop from vendorList therefore yields a new LoginEntity in
     * the response.
     */
    @POST("api/v1/seller/vendor/switch")
    Call<BaseEntity<LoginEntity>> loginByVendor(@Body Map<String, Object> params);

    /**
     * This and rebindVendor below have the same path, body type and return type, so they build
     * identical requests, and either name may be used.
     */
    @POST("api/v1/seller/vendor/rebinding")
    Call<BaseEntity<Object>> bindSubbranchAgain(@Body Map<String, Object> params);

    @POST("api/v1/seller/vendor/rebinding")
    Call<BaseEntity<Object>> rebindVendor(@Body Map<String, Object> params);
    
    /**
     * Binding check on judge_original_binding. The answer is untyped, so anything beyond success
     * has to be read from the raw Object.
     */
    @POST("api/v1/seller/vendor/judge_original_binding")
    Call<BaseEntity<Object>> judgeOriginalBinding(@Body Map<String, Object> params);

    /**
     * GET with no parameters that returns the TransSettingEntity which saveTransSetting accepts
     * back.
     */
    @GET("api/v1/seller/vendor/get_base_vendor_setting")
    Call<BaseEntity<TransSettingEntity>> getTransSetting();

    /**
     * The body is TransSettingEntity, the same type getTransSetting returns. A fetched
     * setting can be edited and posted back without mapping it into a Map.
     */
    @POST("api/v1/seller/vendor/update_vendor_order_setting")
    Call<BaseEntity<Object>> saveTransSetting(@Body TransSettingEntity params);
    
    /**
     * Writes base vendor info from a Map. getSetting returns VendorSettingEntity, so reading and
     * writing do not share a type, and the caller maps fields into keys.
     */
    @POST("api/v1/seller/vendor/update_base_vendor_info")
    Call<BaseEntity<Object>> updateSetting(@Body Map<String, Object> params);

    /**
     * Forwards the map unchanged to updateSetting.
     */
    default Call<BaseEntity<Object>> updateVendorInfo(Map<String, Object> params) {
        return updateSetting(params);
    }

    /**
     * Reads get_base_vendor_info. getTransSetting reads get_base_vendor_setting into a different
     * type, so the two are separate models.
     */
    @GET("api/v1/seller/vendor/get_base_vendor_info")
    Call<BaseEntity<VendorSettingEntity>> getSetting();

    /**
     * Same element type as getAreaList below and getRoleMenuTree.
     */
    @GET("api/v1/seller/common/static/area_tree")
    Call<BaseEntity<List<AreaEntity>>> getAreaTree();

    /**
     * Area data from a vendor static path. getAreaTree reads area_tree under common into the same
     * element type, so one can replace the other only if both paths answer in that shape.
     */
    @GET("api/v1/seller/vendor/static/get_area_info_haven_earth")
    Call<BaseEntity<List<AreaEntity>>> getAreaList();

    /**
     * Forwards to getAreaList, like getAreaInfo below, so both names send the one GET.
     */
    default Call<BaseEntity<List<AreaEntity>>> getAllAreas() {
        return getAreaList();
    }

    /**
     * Another forward to getAreaList, returning a new Call on each invocation.
     */
    default Call<BaseEntity<List<AreaEntity>>> getAreaInfo() {
        return getAreaList();
    }

    default Call<BaseEntity<List<AreaEntity>>> loadCustomerTypes() {
        return getAreaList();
    }

    /**
     * Reads get_vendor_info into VendorInfoEntity. getSetting reads get_base_vendor_info into
     * VendorSettingEntity, so the two shop models are kept apart.
     */
    @GET("api/v1/seller/vendor/get_vendor_info")
    Call<BaseEntity<VendorInfoEntity>> getVendorInfo();

    /**
     * The shop's share data comes from a GET with no parameters, unlike the activity share calls,
     * each of which posts a map.
     */
    @GET("api/v1/seller/vendor/share")
    Call<BaseEntity<ShareVendorInfoEntity>> getShareVendorInfo();
    
    /**
     * getGoodsSetting reads goods settings from a v2 path as GoodsSettingEntity, but they are
     * saved here on a v1 vendor path from a Map.
     */
    @POST("api/v1/seller/vendor/update_goods_setting")
    Call<BaseEntity<Object>> saveGoodsSetting(@Body Map<String, Object> params);

    /**
     * The data is a single String. A null or empty value is handed back as is for the caller to
     * handle.
     */
    @GET("api/v1/seller/common/static/get_vendor_model_image")
    Call<BaseEntity<String>> getVendorModelImage();

    /**
     * ClassEntity is also the type of goods labels, categories, classification trees, specs and
     * logistics sources, so a change to it affects all those parses.
     */
    @GET("api/v1/seller/user/cancel_reason")
    Call<BaseEntity<List<ClassEntity>>> getCancelReasons();

    /**
     * Plain strings, one per tip, with no structure beyond the list.
     */
    @GET("api/v1/seller/user/cancel_tips")
    Call<BaseEntity<List<String>>> getCancelTips();

    /**
     * Takes a Map. Nothing here links it to getCancelReasons, so a chosen reason is sent only if
     * the caller puts it in the map.
     */
    @POST("api/v1/seller/user/cancel_account")
    Call<BaseEntity<Object>> cancelAccount(@Body Map<String, Object> params);

    // Agreement
    @GET("api/v1/seller/agreement/get_privacy_policy_update_notice")
    Call<BaseEntity<String>> getPrivacyPolicyUpdateNotice();

    /**
     * Agreement is a POST with a Map, while the notice before it is a GET returning a String.
     * Nothing links the two calls.
     */
    @POST("api/v1/seller/agreement/agree_privacy_policy")
    Call<BaseEntity<Object>> agreePrivacyPolicy(@Body Map<String, Object> params);

    // Coupons
    @POST("api/v1/seller/coupon/list")
    Call<BaseEntity<BaseListEntity<CouponListEntity>>> couponList(@Body Map<String, Object> params);

    /**
     * Sends CouponUploadEntity but answers with CouponListEntity, the row type of couponList, so
     * the sent and received types differ.
     */
    @POST("api/v1/seller/coupon/add")
    Call<BaseEntity<CouponListEntity>> addCoupon(@Body CouponUploadEntity params);

    /**
     * Share data for one coupon. The coupon is picked by the map, and the answer is
     * ShareCouponInfoEntity.
     */
    @POST("api/v1/seller/coupon/share")
    Call<BaseEntity<ShareCouponInfoEntity>> shareCoupon(@Body Map<String, Object> params);

    /**
     * Same path and signature as couponList above, so both methods send the same request and
     * parse the same paged CouponListEntity result.
     */
    @POST("api/v1/seller/coupon/list")
    Call<BaseEntity<BaseListEntity<CouponListEntity>>> getCouponList(@Body Map<String, Object> params);

    /**
     * Returns CouponUploadEntity, the type addCoupon and updateCoupon send. A fetched detail can be
     * edited and posted back as is.
     */
    @POST("api/v1/seller/coupon/detail")
    Call<BaseEntity<CouponUploadEntity>> getCouponDetail(@Body Map<String, Object> params);

    /**
     * Takes the same CouponUploadEntity as addCoupon and answers with the list row type, on
     * coupon/edit rather than coupon/add.
     */
    @POST("api/v1/seller/coupon/edit")
    Call<BaseEntity<CouponListEntity>> updateCoupon(@Body CouponUploadEntity params);

    /**
     * list_item returns a single CouponListEntity, the row shape of couponList, so one row can be
     * fetched again on its own.
     */
    @POST("api/v1/seller/coupon/list_item")
    Call<BaseEntity<CouponListEntity>> couponDetail(@Body Map<String, Object> params);

    /**
     * Usage records are CouponDataEntity pages, a different type from the coupon rows.
     */
    @POST("api/v1/seller/coupon/member_coupon_list")
    Call<BaseEntity<BaseListEntity<CouponDataEntity>>> couponUsageList(@Body Map<String, Object> params);

    /**
     * Stops coupons held by members. What to stop is carried in the map.
     */
    @POST("api/v1/seller/coupon/stop_member_coupon")
    Call<BaseEntity<Object>> stopMemberCoupon(@Body Map<String, Object> params);

    /**
     * Customer coupons reuse CouponListEntity, unlike couponUsageList, which returns
     * CouponDataEntity.
     */
    @POST("api/v1/seller/coupon/customer_coupon_list_app")
    Call<BaseEntity<BaseListEntity<CouponListEntity>>> getCustomerCouponList(@Body Map<String, Object> params);

    /**
     * Ends a coupon early on early_end. The same path name recurs for reductions, discounts, group
     * activities, seckill and free shipping, each under its own prefix.
     */
    @POST("api/v1/seller/coupon/early_end")
    Call<BaseEntity<Object>> endCouponEarly(@Body Map<String, Object> params);

    // Full Reduction (v2)
    @POST("api/v2/seller/full_reduction/list")
    Call<BaseEntity<BaseListEntity<ReductionListEntity>>> getReductionList(@Body Map<String, Object> params);

    /**
     * Sends UploadReductionEntity but answers with ReductionEntity, the type
     * reductionDetail returns.
     */
    @POST("api/v2/seller/full_reduction/add")
    Call<BaseEntity<ReductionEntity>> createReduction(@Body UploadReductionEntity params);

    /**
     * Edit uses the v2 prefix, like add, detail and list. Delete, check and early end stay on v1,
     * so the prefix is not uniform within this group.
     */
    @POST("api/v2/seller/full_reduction/edit")
    Call<BaseEntity<ReductionEntity>> updateReduction(@Body UploadReductionEntity params);

    /**
     * Share info for a full reduction, parsed as ShareFullReductionInfoEntity from the v2 share
     * path.
     */
    @POST("api/v2/seller/full_reduction/share")
    Call<BaseEntity<ShareFullReductionInfoEntity>> getShareFullReductionInfo(@Body Map<String, Object> params);

    /**
     * Same response type as createReduction and updateReduction.
     */
    @POST("api/v2/seller/full_reduction/detail")
    Call<BaseEntity<ReductionEntity>> reductionDetail(@Body Map<String, Object> params);

    /**
     * Delete is on the v1 prefix, while list, add, edit and detail are on v2.
     */
    @POST("api/v1/seller/full_reduction/delete")
    Call<BaseEntity<Object>> deleteFullReduction(@Body Map<String, Object> params);

    /**
     * Goods check on v1. Its ReductionCheckGoodsEntity is also what checkTimeLimitedDiscount
     * returns.
     */
    @POST("api/v1/seller/full_reduction/check")
    Call<BaseEntity<ReductionCheckGoodsEntity>> checkGoods(@Body Map<String, Object> params);

    /**
     * Reads activity_data into ReductionListEntity, the row type of getReductionList, not the
     * ReductionEntity that reductionDetail returns. The name alone does not tell the two apart.
     */
    @POST("api/v2/seller/full_reduction/activity_data")
    Call<BaseEntity<ReductionListEntity>> getReductionDetail(@Body Map<String, Object> params);

    /**
     * Early end for a reduction, on the v1 prefix.
     */
    @POST("api/v1/seller/full_reduction/early_end")
    Call<BaseEntity<Object>> endFullReductionEarly(@Body Map<String, Object> params);

    // Time Limited Discount
    @POST("api/v1/seller/time_limited_discount/list")
    Call<BaseEntity<BaseListEntity<DiscountListEntity>>> getDiscountList(@Body Map<String, Object> params);

    /**
     * Sends UploadDiscountEntity and answers with DiscountEntity, the type getActivityDetail
     * returns.
     */
    @POST("api/v1/seller/time_limited_discount/add")
    Call<BaseEntity<DiscountEntity>> createDiscount(@Body UploadDiscountEntity params);

    /**
     * Same send and answer types as createDiscount, on the edit path.
     */
    @POST("api/v1/seller/time_limited_discount/edit")
    Call<BaseEntity<DiscountEntity>> updateDiscount(@Body UploadDiscountEntity params);

    /**
     * Reads time_limited_discount/detail into DiscountEntity. getDiscountDetail below reads
     * list_item into the row type instead.
     */
    @POST("api/v1/seller/time_limited_discount/detail")
    Call<BaseEntity<DiscountEntity>> getActivityDetail(@Body Map<String, Object> params);

    /**
     * Share data for a time-limited discount, picked by the map.
     */
    @POST("api/v1/seller/time_limited_discount/share")
    Call<BaseEntity<ShareDiscountInfoEntity>> getShareDiscountInfo(@Body Map<String, Object> params);

    /**
     * Returns one DiscountListEntity, the same shape as a row in getDiscountList.
     */
    @POST("api/v1/seller/time_limited_discount/list_item")
    Call<BaseEntity<DiscountListEntity>> getDiscountDetail(@Body Map<String, Object> params);

    /**
     * Shares its response type with checkGoods.
     */
    @POST("api/v1/seller/time_limited_discount/check")
    Call<BaseEntity<ReductionCheckGoodsEntity>> checkTimeLimitedDiscount(@Body Map<String, Object> params);

    /**
     * Ends a discount early, with an untyped result.
     */
    @POST("api/v1/seller/time_limited_discount/early_end")
    Call<BaseEntity<Object>> endTimeLimitedDiscountEarly(@Body Map<String, Object> params);

    /**
     * Deletes a discount. The map says which one.
     */
    @POST("api/v1/seller/time_limited_discount/delete")
    Call<BaseEntity<Object>> deleteTimeLimitedDiscount(@Body Map<String, Object> params);

    // Buyer Tags
    @POST("api/v1/seller/buyer_tag/create")
    Call<BaseEntity<Object>> createBuyerTag(@Body LabelDetailEntity params);

    /**
     * Forwards the LabelDetailEntity unchanged to createBuyerTag.
     */
    default Call<BaseEntity<Object>> addLabel(LabelDetailEntity params) {
        return createBuyerTag(params);
    }

    /**
     * Paged tags on buyer_tag/app/get_page. The page arguments travel in the map.
     */
    @POST("api/v1/seller/buyer_tag/app/get_page")
    Call<BaseEntity<BaseListEntity<LabelEntity>>> getLabelList(@Body Map<String, Object> params);

    /**
     * Returns LabelDetailEntity, the type that createBuyerTag and updateLabel send, so a fetched
     * tag can be edited and posted back.
     */
    @POST("api/v1/seller/buyer_tag/get")
    Call<BaseEntity<LabelDetailEntity>> getLabelDetail(@Body Map<String, Object> params);

    /**
     * Sends LabelDetailEntity, the type getLabelDetail returns and createBuyerTag sends.
     */
    @POST("api/v1/seller/buyer_tag/update")
    Call<BaseEntity<Object>> updateLabel(@Body LabelDetailEntity params);

    /**
     * Delete takes a Map rather than the tag entity, so only the keys the caller sets are sent.
     */
    @POST("api/v1/seller/buyer_tag/delete")
    Call<BaseEntity<Object>> deleteBuyerTag(@Body Map<String, Object> params);

    /**
     * GET with no parameters, returning every tag unpaged. getLabelList pages the same data.
     */
    @GET("api/v1/seller/buyer_tag/get/all")
    Call<BaseEntity<List<LabelEntity>>> getAllBuyerTags();

    /**
     * Marks buyers with tags in one request. Buyers and tags share one map, so the whole batch
     * goes out together.
     */
    @POST("api/v1/seller/buyer_tag/batch/marking")
    Call<BaseEntity<Object>> markBuyerTagsBatch(@Body Map<String, Object> params);

    /**
     * Lives under the buyer_tag path but returns pages of CustomerEntity, the type
     * getCustomerDetail returns.
     */
    @POST("api/v1/seller/buyer_tag/app/get_page/buyer")
    Call<BaseEntity<BaseListEntity<CustomerEntity>>> getBuyerTagPageForBuyers(@Body Map<String, Object> params);

    /**
     * Buyer info under buyer_vendor, parsed as BuyerEntity. It is distinct from CustomerEntity and
     * CustomerDetailEntity, which the two customer detail calls read.
     */
    @POST("api/v1/seller/buyer_vendor/get_buyer_info")
    Call<BaseEntity<BuyerEntity>> buyerInfo(@Body Map<String, Object> params);

    /**
     * Posts to update_points. What to change is carried in the map, and the result is untyped.
     */
    @POST("api/v1/seller/buyer_vendor/update_points")
    Call<BaseEntity<Object>> refundIntegral(@Body Map<String, Object> params);

    /**
     * Points records come as IntegralEntity pages from the points path, not from buyer_vendor.
     */
    @POST("api/v1/seller/points/get_record_list_app")
    Call<BaseEntity<BaseListEntity<IntegralEntity>>> getIntegralList(@Body Map<String, Object> params);

    /**
     * Updates the customer's remark. The result is untyped.
     */
    @POST("api/v1/seller/buyer_vendor/update_remark")
    Call<BaseEntity<Object>> updateCustomerRemark(@Body Map<String, Object> params);

    /**
     * Sets the forbid state from the map. Sending the same map twice sends the same request twice.
     */
    @POST("api/v1/seller/buyer_vendor/update_forbid")
    Call<BaseEntity<Object>> updateCustomerForbid(@Body Map<String, Object> params);

    /**
     * Customer list on the v2 sort path as CustomerListEntity pages. That is a different row type
     * from the CustomerEntity pages of getBuyerTagPageForBuyers.
     */
    @POST("api/v2/seller/buyer_vendor/get_sort_list")
    Call<BaseEntity<BaseListEntity<CustomerListEntity>>> getCustomerList(@Body Map<String, Object> params);

    /**
     * Edits buyer fields through update_base_info_app. The map's keys choose which field and
     * value.
     */
    @POST("api/v1/seller/buyer_vendor/update_base_info_app")
    Call<BaseEntity<Object>> editBuyerField(@Body Map<String, Object> params);

    /**
     * Forwards the map unchanged to editBuyerField.
     */
    default Call<BaseEntity<Object>> updateCustomer(Map<String, Object> params) {
        return editBuyerField(params);
    }

    /**
     * get_details returns CustomerDetailEntity, while getCustomerDetail below reads get_base_info
     * into CustomerEntity. The method names cross over, so choose by return type.
     */
    @POST("api/v1/seller/buyer_vendor/get_details")
    Call<BaseEntity<CustomerDetailEntity>> loadCustomerDetail(@Body Map<String, Object> params);

    @POST("api/v1/seller/buyer_vendor/get_base_info")
    Call<BaseEntity<CustomerEntity>> getCustomerDetail(@Body Map<String, Object> params);

    /**
     * Browse history arrives as RawCustomerFootprintEntity pages.
     */
    @POST("api/v1/seller/buyer_vendor/get_browse_history_list")
    Call<BaseEntity<BaseListEntity<RawCustomerFootprintEntity>>> getCustomerFootprints(@Body Map<String, Object> params);

    /**
     * Adds a customer from a Map. No typed result comes back.
     */
    @POST("api/v1/seller/buyer_vendor/add_customer")
    Call<BaseEntity<Object>> addCustomer(@Body Map<String, Object> params);

    /**
     * Returns RightsCardListEntity pages, the same type as getSettingRightsCardList and
     * getRightsCardList.
     */
    @POST("api/v1/seller/buyer_vendor/available_rights_card_list")
    Call<BaseEntity<BaseListEntity<RightsCardListEntity>>> fetchRightsCards(@Body Map<String, Object> params);

    /**
     * Rights cards from a setting list path, with the same row type as fetchRightsCards and
     * getRightsCardList.
     */
    @POST("api/v1/seller/buyer_vendor/setting_rights_card_list_app")
    Call<BaseEntity<BaseListEntity<RightsCardListEntity>>> getSettingRightsCardList(@Body Map<String, Object> params);

    // Rights Cards
    @POST("api/v1/seller/rights_card/list_app_page")
    Call<BaseEntity<BaseListEntity<RightsCardListEntity>>> getRightsCardList(@Body Map<String, Object> params);

    /**
     * Detail is RightsCardDetailEntity, a separate type from the list row.
     */
    @POST("api/v1/seller/rights_card/detail_app")
    Call<BaseEntity<RightsCardDetailEntity>> getRightsCardDetail(@Body Map<String, Object> params);

    /**
     * Deletes a rights card on delete_app. The map says which one.
     */
    @POST("api/v1/seller/rights_card/delete_app")
    Call<BaseEntity<Object>> deleteRightsCard(@Body Map<String, Object> params);

    /**
     * disable and enable are separate paths, so the state changes by which method is called, not
     * by a flag in the map.
     */
    @POST("api/v1/seller/rights_card/disable")
    Call<BaseEntity<Object>> disableRightsCard(@Body Map<String, Object> params);

    @POST("api/v1/seller/rights_card/enable")
    Call<BaseEntity<Object>> enableRightsCard(@Body Map<String, Object> params);

    /**
     * Issue data comes back as RightsCardIssueEntity.
     */
    @POST("api/v1/seller/rights_card/issue")
    Call<BaseEntity<RightsCardIssueEntity>> getRightsCardIssue(@Body Map<String, Object> params);

    /**
     * on and off are likewise two separate paths.
     */
    @POST("api/v1/seller/rights_card/on")
    Call<BaseEntity<Object>> onShelfRightsCard(@Body Map<String, Object> params);

    @POST("api/v1/seller/rights_card/off")
    Call<BaseEntity<Object>> offShelfRightsCard(@Body Map<String, Object> params);

    /**
     * Posts to set_rights, not to an add path.
     */
    @POST("api/v1/seller/rights_card/set_rights")
    Call<BaseEntity<Object>> addRightsCard(@Body Map<String, Object> params);

    // Group Activities
    @POST("api/v1/seller/group_activity/group_list")
    Call<BaseEntity<RawGroupDataEntity>> getGroupData(@Body Map<String, Object> params);

    /**
     * Paged group activity rows. getGroupData reads group_list into one RawGroupDataEntity
     * instead.
     */
    @POST("api/v1/seller/group_activity/list")
    Call<BaseEntity<BaseListEntity<GroupListEntity>>> getGroupList(@Body Map<String, Object> params);

    /**
     * Sends UploadGroupEntity and answers with GroupEntity, the type groupDetail returns.
     * updateGroup below does the same on the edit path.
     */
    @POST("api/v1/seller/group_activity/add")
    Call<BaseEntity<GroupEntity>> createGroup(@Body UploadGroupEntity params);

    @POST("api/v1/seller/group_activity/edit")
    Call<BaseEntity<GroupEntity>> updateGroup(@Body UploadGroupEntity params);

    /**
     * detail returns GroupEntity, while getGroupDetail reads list_item into the row type.
     */
    @POST("api/v1/seller/group_activity/detail")
    Call<BaseEntity<GroupEntity>> groupDetail(@Body Map<String, Object> params);

    /**
     * Share data for a group activity, as ShareGroupInfoEntity.
     */
    @POST("api/v1/seller/group_activity/share")
    Call<BaseEntity<ShareGroupInfoEntity>> getShareInfo(@Body Map<String, Object> params);

    /**
     * Returns one GroupListEntity, the shape of a row in getGroupList.
     */
    @POST("api/v1/seller/group_activity/list_item")
    Call<BaseEntity<GroupListEntity>> getGroupDetail(@Body Map<String, Object> params);

    /**
     * Ends a group activity early, with an untyped result.
     */
    @POST("api/v1/seller/group_activity/early_end")
    Call<BaseEntity<Object>> endGroupActivityEarly(@Body Map<String, Object> params);

    /**
     * Deletes a group activity named in the map.
     */
    @POST("api/v1/seller/group_activity/delete")
    Call<BaseEntity<Object>> deleteGroupActivity(@Body Map<String, Object> params);

    // Freight / Shipping Templates
    @GET("api/v1/seller/logistics/get_list")
    Call<BaseEntity<List<ShippingTemplateDetailEntity>>> fetchTemplateList();

    /**
     * Returns the same ShippingTemplateDetailEntity type as the elements of fetchTemplateList.
     * createTemplate and updateTemplate send a Map, not this type.
     */
    @POST("api/v1/seller/logistics/get_detail")
    Call<BaseEntity<ShippingTemplateDetailEntity>> templateDetail(@Body Map<String, Object> params);

    /**
     * The freight rule container comes from a GET. updateRuleType writes the chosen type back as a
     * Map.
     */
    @GET("api/v1/seller/logistics/get_freight_calc_rule_type_info")
    Call<BaseEntity<ShippingRuleContainerEntity>> fetchRuleContainer();

    @POST("api/v1/seller/logistics/update_freight_calc_rule_type")
    Call<BaseEntity<Object>> updateRuleType(@Body Map<String, Object> params);

    /**
     * Logistics sources as a ClassEntity list.
     */
    @GET("api/v1/seller/logistics/get_logistics_source_list")
    Call<BaseEntity<List<ClassEntity>>> getLogisticsSources();

    /**
     * Templates are inserted and updated from Maps, even though templateDetail returns
     * ShippingTemplateDetailEntity.
     */
    @POST("api/v1/seller/logistics/insert")
    Call<BaseEntity<Object>> createTemplate(@Body Map<String, Object> params);

    @POST("api/v1/seller/logistics/update")
    Call<BaseEntity<Object>> updateTemplate(@Body Map<String, Object> params);

    /**
     * Deletes a template named in the map.
     */
    @POST("api/v1/seller/logistics/delete")
    Call<BaseEntity<Object>> deleteTemplate(@Body Map<String, Object> params);

    /**
     * Marks one template as the default. The map names it.
     */
    @POST("api/v1/seller/logistics/set_default")
    Call<BaseEntity<Object>> setDefaultLogistics(@Body Map<String, Object> params);

    /**
     * Reads logistics/situation as GoodsEntity pages. checkTemplateUsed further down posts to the
     * same path but parses the data as an untyped Object.
     */
    @POST("api/v1/seller/logistics/situation")
    Call<BaseEntity<BaseListEntity<GoodsEntity>>> fetchGoodsList(@Body Map<String, Object> params);

    // Refund addresses
    @GET("api/v1/seller/refund_address/get_all")
    Call<BaseEntity<List<TorroToEntity>>> addressList();

    /**
     * Paged addresses. addressList above returns the full set unpaged by GET.
     */
    @POST("api/v1/seller/refund_address/get_list")
    Call<BaseEntity<BaseListEntity<TorroToEntity>>> getTorroToList(@Body Map<String, Object> params);

    /**
     * Insert sends the whole TorroToEntity, so every field of that object goes into the body.
     */
    @POST("api/v1/seller/refund_address/insert")
    Call<BaseEntity<Object>> insertTorroTo(@Body TorroToEntity params);

    /**
     * Shares the update path with setDefaultTorroTo below. This one sends a whole
     * TorroToEntity, so every field of that object goes into the body.
     */
    @POST("api/v1/seller/refund_address/update")
    Call<BaseEntity<Object>> updateTorroTo(@Body TorroToEntity params);

    /**
     * Same update path as updateTorroTo above, but the body is a Map, so it holds only the
     * keys the caller puts in it.
     */
    @POST("api/v1/seller/refund_address/update")
    Call<BaseEntity<Object>> setDefaultTorroTo(@Body Map<String, Object> params);

    /**
     * Deletes an address named in the map.
     */
    @POST("api/v1/seller/refund_address/delete")
    Call<BaseEntity<Object>> deleteTorroTo(@Body Map<String, Object> params);

    // Refunds
    @GET("api/v1/seller/refund/count")
    Call<BaseEntity<RefundCountEntity>> refundCount();

    /**
     * Lives under the refund path but returns AfterSaleEntity pages. getAfterSaleDetail returns
     * AfterSaleDetailEntity.
     */
    @POST("api/v1/seller/refund/list")
    Call<BaseEntity<BaseListEntity<AfterSaleEntity>>> getAfterSaleList(@Body Map<String, Object> params);

    /**
     * Detail of one after-sale case, as AfterSaleDetailEntity.
     */
    @POST("api/v1/seller/refund/detail")
    Call<BaseEntity<AfterSaleDetailEntity>> getAfterSaleDetail(@Body Map<String, Object> params);

    /**
     * Negotiation history for one case, as an unpaged list.
     */
    @POST("api/v1/seller/refund/refund_negotiate_list")
    Call<BaseEntity<List<ConsultDetailEntity>>> consultDetail(@Body Map<String, Object> params);

    /**
     * Posts to refund_goods_pass, with the map as the whole body.
     */
    @POST("api/v1/seller/refund/refund_goods_pass")
    Call<BaseEntity<Object>> submitTorroTo(@Body Map<String, Object> params);

    /**
     * Rejects a goods refund on refund_goods_reject.
     */
    @POST("api/v1/seller/refund/refund_goods_reject")
    Call<BaseEntity<Object>> submitReturnReason(@Body Map<String, Object> params);

    /**
     * Marks returned goods as received on refund_goods_receive.
     */
    @POST("api/v1/seller/refund/refund_goods_receive")
    Call<BaseEntity<Object>> confirmReceiveGoods(@Body Map<String, Object> params);

    /**
     * queryRefund below forwards here.
     */
    @POST("api/v1/seller/refund/refund_money_pass")
    Call<BaseEntity<Object>> passRefundMoney(@Body Map<String, Object> params);

    /** The refund-confirm dialog's name for agreeing a money-only refund (toasts 同意退款成功). */
    default Call<BaseEntity<Object>> queryRefund(Map<String, Object> params) {
        // Passes the map unchanged, so queryRefund and passRefundMoney send identical requests.
        return passRefundMoney(params);
    }

    /**
     * Rejects a money refund. submitReturnReason and submitRefundReason go to the goods reject
     * path and the money reject path respectively.
     */
    @POST("api/v1/seller/refund/refund_money_reject")
    Call<BaseEntity<Object>> submitRefundReason(@Body Map<String, Object> params);

    /**
     * Posts to refund_goods_unreceive.
     */
    @POST("api/v1/seller/refund/refund_goods_unreceive")
    Call<BaseEntity<Object>> refundGoodsUnreceive(@Body Map<String, Object> params);

    /** The receive-goods page's name for its refuse-receipt action (type 8, 未收到货). */
    default Call<BaseEntity<Object>> confirmExchangeReceiveGoods(Map<String, Object> params) {
        // Passes the map unchanged to refundGoodsUnreceive.
        return refundGoodsUnreceive(params);
    }

    /**
     * Seller-initiated refund. initSellerRefund reads setup data on its own path, and nothing here
     * makes a caller call it first.
     */
    @POST("api/v1/seller/refund/seller_refund_apply")
    Call<BaseEntity<Object>> applySellerRefund(@Body Map<String, Object> params);

    /**
     * Unpaged BusinessRecordsEntity list. getSellerRefundList returns pages of the same type.
     */
    @POST("api/v1/seller/refund/seller_refund_active_list")
    Call<BaseEntity<List<BusinessRecordsEntity>>> getBusinessRecords(@Body Map<String, Object> params);

    @POST("api/v1/seller/refund/seller_refund_list_app")
    Call<BaseEntity<BaseListEntity<BusinessRecordsEntity>>> getSellerRefundList(@Body Map<String, Object> params);

    /**
     * Setup data for a seller refund, as BusinessRefundEntity.
     */
    @POST("api/v1/seller/refund/seller_refund_init")
    Call<BaseEntity<BusinessRefundEntity>> initSellerRefund(@Body Map<String, Object> params);

    // Brands / Labels / Classifications
    @GET("api/v1/seller/goods/get_brand_group_initial")
    Call<BaseEntity<List<BrandListEntity>>> getBrandGroupList();

    /**
     * Returns a single BrandListEntity, unlike getBrandGroupList above, which returns a list.
     */
    @GET("api/v1/seller/goods/get_usual_brand")
    Call<BaseEntity<BrandListEntity>> getFeaturedBrandList();

    /**
     * Goods labels on a static goods path, as a ClassEntity list.
     */
    @GET("api/v1/seller/goods/static/get_goods_label")
    Call<BaseEntity<List<ClassEntity>>> getGoodsLabels();

    /**
     * This and allClassifications are two GETs with no arguments on different paths that both
     * return ClassEntity lists.
     */
    @GET("api/v1/seller/goods/get_classification_tree")
    Call<BaseEntity<List<ClassEntity>>> getClassList();

    @GET("api/v1/seller/goods/get_all_classification_tree")
    Call<BaseEntity<List<ClassEntity>>> allClassifications();

    /**
     * A single ClassEntity rather than a list.
     */
    @GET("api/v1/seller/goods/get_usual_classification")
    Call<BaseEntity<ClassEntity>> getUsualClassification();

    /**
     * Specs are also a ClassEntity list.
     */
    @GET("api/v1/seller/goods/get_spec")
    Call<BaseEntity<List<ClassEntity>>> getSpecs();

    // Base settings / constants
    @GET("api/v2/seller/vendor/get_base_vendor_setting_for_goods")
    Call<BaseEntity<GoodsSettingEntity>> getGoodsSetting();

    /**
     * Main categories from a static common path.
     */
    @GET("api/v1/seller/common/static/get_main_categories")
    Call<BaseEntity<List<ClassEntity>>> getCategoryList();

    /**
     * This and getVerifyQueryTypes read two different paths into the same VerifyTypeEntity list
     * type.
     */
    @GET("api/v1/seller/verify/get_type")
    Call<BaseEntity<List<VerifyTypeEntity>>> getVerifyTypes();

    @GET("api/v1/seller/verify/get_query_type")
    Call<BaseEntity<List<VerifyTypeEntity>>> getVerifyQueryTypes();

    /**
     * Delivery types from the logistics path. deliveryTypes further down reads the free_shipping
     * path into FreeShippingDeliveryTypeEntity.
     */
    @GET("api/v1/seller/logistics/get_delivery_type_list")
    Call<BaseEntity<List<DeliveryTypeEntity>>> getDeliveryTypes();

    // Verify
    @POST("api/v1/seller/verify/get")
    Call<BaseEntity<VerifyEntity>> getVerify(@Body Map<String, Object> params);

    /**
     * Forwards the map unchanged to getVerify.
     */
    default Call<BaseEntity<VerifyEntity>> getVerifyInfo(Map<String, Object> params) {
        return getVerify(params);
    }

    /**
     * Paged VerifyEntity rows.
     */
    @POST("api/v1/seller/verify/get_list")
    Call<BaseEntity<BaseListEntity<VerifyEntity>>> getVerifyList(@Body Map<String, Object> params);

    /**
     * get_details also returns VerifyEntity, like getVerify and checkVerify.
     */
    @POST("api/v1/seller/verify/get_details")
    Call<BaseEntity<VerifyEntity>> getVerifyDetails(@Body Map<String, Object> params);

    /**
     * Performs the verification. The data is untyped.
     */
    @POST("api/v1/seller/verify/verify")
    Call<BaseEntity<Object>> verify(@Body Map<String, Object> params);

    /**
     * Forwards unchanged to verify.
     */
    default Call<BaseEntity<Object>> verifyRights(Map<String, Object> params) {
        return verify(params);
    }

    /**
     * check returns VerifyEntity, so a caller can inspect the item before calling verify. Nothing
     * here makes that order happen.
     */
    @POST("api/v1/seller/verify/check")
    Call<BaseEntity<VerifyEntity>> checkVerify(@Body Map<String, Object> params);

    // Quick messages / FAQ
    @POST("api/v1/seller/quick_message/insert_common_questions")
    Call<BaseEntity<Object>> createUsualQuestion(@Body Map<String, Object> params);

    /**
     * update_common_questions is also the path of updateUsualQuestionUse further down.
     */
    @POST("api/v1/seller/quick_message/update_common_questions")
    Call<BaseEntity<Object>> updateUsualQuestion(@Body Map<String, Object> params);

    /**
     * Common questions as an unpaged list.
     */
    @GET("api/v1/seller/quick_message/get_common_questions")
    Call<BaseEntity<List<UsualQuestionEntity>>> getUsualQuestions();

    /**
     * The welcome message is a String from the path that getUsualQuestionHint also reads.
     */
    @GET("api/v1/seller/quick_message/get_welcome_message")
    Call<BaseEntity<String>> autoReply();

    /**
     * Writes the welcome message from a Map, while the read side returns a bare String.
     */
    @POST("api/v1/seller/quick_message/save_welcome_message")
    Call<BaseEntity<Object>> updateWelcome(@Body Map<String, Object> params);

    /**
     * Auto-replies as an unpaged list.
     */
    @GET("api/v1/seller/quick_message/get_auto_reply")
    Call<BaseEntity<List<QuickReplyEntity>>> getQuickReplies();

    /**
     * Forwards to getQuickReplies.
     */
    default Call<BaseEntity<List<QuickReplyEntity>>> quickReplyList() {
        return getQuickReplies();
    }

    /**
     * Insert, update and delete of auto-replies all send Maps.
     */
    @POST("api/v1/seller/quick_message/insert_auto_reply")
    Call<BaseEntity<Object>> createQuickReply(@Body Map<String, Object> params);

    @POST("api/v1/seller/quick_message/update_auto_reply")
    Call<BaseEntity<Object>> updateQuickReply(@Body Map<String, Object> params);

    @POST("api/v1/seller/quick_message/delete_auto_reply")
    Call<BaseEntity<Object>> deleteQuickReply(@Body Map<String, Object> params);

    // Common HTTP helpers
    @POST
    Call<BaseEntity<Object>> webRequest(@Url String url, @Body Object body);

    /**
     * Posts a Map to common/send_mail. The result is untyped.
     */
    @POST("api/v1/seller/common/send_mail")
    Call<BaseEntity<Object>> sendMail(@Body Map<String, Object> params);

    // Message center
    @POST("api/v1/seller/message/list")
    Call<BaseEntity<BaseListEntity<SystemMsgEntity>>> getMessageList(@Body Map<String, Object> params);

    /**
     * Marks messages read by type. The type goes in the map.
     */
    @POST("api/v1/seller/message/read_message_by_type")
    Call<BaseEntity<Object>> readMsgByType(@Body Map<String, Object> params);

    /**
     * Sets push status from the map.
     */
    @POST("api/v1/seller/message/set_push_status")
    Call<BaseEntity<Object>> updateMsgPushStatus(@Body Map<String, Object> params);

    /**
     * Message types as an unpaged list.
     */
    @GET("api/v1/seller/message/message_type_list")
    Call<BaseEntity<List<MsgTypeEntity>>> msgTypeList();

    /**
     * Message settings as an unpaged list.
     */
    @GET("api/v1/seller/message/message_setting_list")
    Call<BaseEntity<List<MsgSettingEntity>>> getMsgSettings();

    // Help / FAQ
    @POST("api/v1/seller/article/static/class_article_list")
    Call<BaseEntity<List<HelpCenterEntity>>> getHelpCenterList(@Body Map<String, Object> params);

    /**
     * The map is typed String to String, so non-string values cannot go in it, unlike the Object
     * maps elsewhere.
     */
    @POST("api/v1/seller/common/static/first_api")
    Call<BaseEntity<GTApi1Entity>> gt1Request(@Body Map<String, String> params);

    /**
     * Forwards the map unchanged to gt1Request.
     */
    default Call<BaseEntity<GTApi1Entity>> getGtApi1(Map<String, String> params) {
        return gt1Request(params);
    }

    // App / About
    @GET("api/v1/seller/common/static/get_app_info")
    Call<BaseEntity<AboutEntity>> getAbout();

    /**
     * Update info from a static version_info GET.
     */
    @GET("api/v1/seller/version_info/static/get_one")
    Call<BaseEntity<AppUpdateEntity>> getAppUpdate();

    // IM / User sig
    @POST("api/v1/seller/im/static/get_user_sig")
    Call<BaseEntity<String>> getUserSig(@Body Map<String, String> params);

    /**
     * Creates a custom IM group from the map.
     */
    @POST("api/v1/seller/im/group/custom_create")
    Call<BaseEntity<Object>> createConversation(@Body Map<String, Object> params);

    /**
     * Reads get_vendor_ignore_group_list as a list of strings.
     */
    @GET("api/v1/seller/im/group/get_vendor_ignore_group_list")
    Call<BaseEntity<List<String>>> refreshMsgTypeList();

    // Promoters
    @POST("api/v1/seller/promoter/promoter_list_app")
    Call<BaseEntity<BaseListEntity<PromoterEntity>>> getPromoterList(@Body Map<String, Object> params);

    /**
     * Removes a promoter named in the map.
     */
    @POST("api/v1/seller/promoter/repel")
    Call<BaseEntity<Object>> repelPromoter(@Body Map<String, Object> params);

    /**
     * Promoter detail as PromoterDetailEntity.
     */
    @POST("api/v1/seller/promoter/get_details_app")
    Call<BaseEntity<PromoterDetailEntity>> getPromoterDetail(@Body Map<String, Object> params);

    /**
     * Edits a promoter from a Map.
     */
    @POST("api/v1/seller/promoter/promoter_update")
    Call<BaseEntity<Object>> editPromoter(@Body Map<String, Object> params);

    /**
     * Returns a String looked up by mobile. A null or empty value passes through untouched.
     */
    @POST("api/v1/seller/promoter/get_valid_by_mobile_app")
    Call<BaseEntity<String>> queryByMobile(@Body Map<String, Object> params);

    /**
     * Paged audit rows. auditPromoter sends the decision as a separate request.
     */
    @POST("api/v1/seller/promoter/audit_list_app")
    Call<BaseEntity<BaseListEntity<PromoterAuditEntity>>> getPromoterAuditList(@Body Map<String, Object> params);

    @POST("api/v1/seller/promoter/audit")
    Call<BaseEntity<Object>> auditPromoter(@Body Map<String, Object> params);

    @POST("api/v1/seller/promoter/promoter_add")
    Call<BaseEntity<Object>> addPromoter(@Body Map<String, Object> params);

    /**
     * Levels as an unpaged list, although this is a POST.
     */
    @POST("api/v1/seller/promoter_level/level_list")
    Call<BaseEntity<List<LevelEntity>>> getLevelList(@Body Map<String, Object> params);

    /**
     * Recruit link data from a GET, distinct from the share data of shareRecruit.
     */
    @GET("api/v1/seller/promoter/get_recruit_url")
    Call<BaseEntity<PromoterRecruitEntity>> getRecruitUrl();

    @GET("api/v1/seller/promoter/share_recruit")
    Call<BaseEntity<SharePromoterRecruitEntity>> shareRecruit();

    /**
     * The count is a boxed Integer, which can be null, so check it before unboxing.
     */
    @GET("api/v1/seller/promoter/promoter_unaudit_count")
    Call<BaseEntity<Integer>> getPromoterCount();

    // Goods
    @POST("api/v2/seller/goods/get_vendor_goods")
    Call<BaseEntity<BaseListEntity<GoodsEntity>>> getGoodsList(@Body Map<String, Object> params);

    /**
     * Forwards to getGoodsList.
     */
    default Call<BaseEntity<BaseListEntity<GoodsEntity>>> goodsList(Map<String, Object> params) {
        return getGoodsList(params);
    }

    /**
     * GoodsCountEntity, the same type as getChangeCount.
     */
    @POST("api/v1/seller/goods/stat_goods_count")
    Call<BaseEntity<GoodsCountEntity>> getGoodsCount(@Body Map<String, Object> params);

    /**
     * getSkuList and getVendorSkuList both return unpaged GoodsEntity lists.
     */
    @POST("api/v1/seller/goods/get_store")
    Call<BaseEntity<List<GoodsEntity>>> getSkuList(@Body Map<String, Object> params);

    /**
     * get_price and get_store both return unpaged GoodsEntity lists.
     */
    @POST("api/v1/seller/goods/get_price")
    Call<BaseEntity<List<GoodsEntity>>> getVendorSkuList(@Body Map<String, Object> params);

    /**
     * get_details returns GoodsEntity. goodsDetail further down reads get_by_id into
     * GoodsForUploadEntity, the type that addGoods and updateGoods send.
     */
    @POST("api/v1/seller/goods/get_details")
    Call<BaseEntity<GoodsEntity>> getGoodsInfo(@Body Map<String, Object> params);

    /**
     * Preview as GoodsDetailEntity.
     */
    @POST("api/v1/seller/goods/goods_preview")
    Call<BaseEntity<GoodsDetailEntity>> getGoodsPreview(@Body Map<String, Object> params);

    /**
     * Confirms goods changes, which getChangeCount and getChangeGoods list.
     */
    @POST("api/v1/seller/goods/change_confirm")
    Call<BaseEntity<Object>> confirmGoodsChange(@Body Map<String, Object> params);

    @POST("api/v1/seller/goods/get_change_count")
    Call<BaseEntity<GoodsCountEntity>> getChangeCount(@Body Map<String, Object> params);

    @POST("api/v1/seller/goods/get_change_goods")
    Call<BaseEntity<BaseListEntity<GoodsEntity>>> getChangeGoods(@Body Map<String, Object> params);

    /**
     * Returns the upload type, so a fetched goods record can be edited and sent to updateGoods.
     */
    @POST("api/v1/seller/goods/get_by_id")
    Call<BaseEntity<GoodsForUploadEntity>> goodsDetail(@Body Map<String, Object> params);

    /**
     * Add sends the whole GoodsForUploadEntity.
     */
    @POST("api/v1/seller/goods/add")
    Call<BaseEntity<Object>> addGoods(@Body GoodsForUploadEntity params);

    /**
     * Overloaded with the Map version below. Java picks one by the argument's static type at
     * compile time, and both post to goods/update.
     */
    @POST("api/v1/seller/goods/update")
    Call<BaseEntity<Object>> updateGoods(@Body GoodsForUploadEntity params);

    /**
     * Same update path as above, but the body is a Map, so it holds only the keys the caller
     * puts in it.
     */
    @POST("api/v1/seller/goods/update")
    Call<BaseEntity<Object>> updateGoods(@Body Map<String, Object> params);

    /**
     * Pins goods named in the map.
     */
    @POST("api/v1/seller/goods/top")
    Call<BaseEntity<Object>> topGoods(@Body Map<String, Object> params);

    /**
     * The body is a bare list of id strings, not a map. off_sale and off_sale_batch take the same
     * shape.
     */
    @POST("api/v1/seller/goods/off_sale")
    Call<BaseEntity<Object>> offSaleGoods(@Body List<String> ids);

    @POST("api/v1/seller/goods/off_sale_batch")
    Call<BaseEntity<Object>> batchOffShelfGoods(@Body List<String> ids);

    /**
     * on_sale and on_sale_batch also take the bare id list.
     */
    @POST("api/v1/seller/goods/on_sale")
    Call<BaseEntity<Object>> onSaleGoods(@Body List<String> ids);

    @POST("api/v1/seller/goods/on_sale_batch")
    Call<BaseEntity<Object>> batchOnShelfGoods(@Body List<String> ids);

    /**
     * del_batch and del both take the bare id list.
     */
    @POST("api/v1/seller/goods/del_batch")
    Call<BaseEntity<Object>> batchDeleteGoods(@Body List<String> ids);

    @POST("api/v1/seller/goods/del")
    Call<BaseEntity<Object>> deleteGoods(@Body List<String> ids);

    /**
     * A list of maps sent in one request, one map per price change.
     */
    @POST("api/v1/seller/goods/update_price")
    Call<BaseEntity<Object>> updateVendorSkuPrice(@Body List<Map<String, Object>> params);

    /**
     * Same list-of-maps body as updateVendorSkuPrice, but the data comes back as a String.
     */
    @POST("api/v1/seller/goods/update_store")
    Call<BaseEntity<String>> updateStoreCount(@Body List<Map<String, Object>> params);

    /**
     * Goods share data on a v2 path.
     */
    @POST("api/v2/seller/goods/share_app")
    Call<BaseEntity<ShareGoodsInfoEntity>> shareGoods(@Body Map<String, Object> params);

    /**
     * Paged PromotionEntity rows for goods.
     */
    @POST("api/v1/seller/goods/get_for_promotion_app")
    Call<BaseEntity<BaseListEntity<PromotionEntity>>> getPromotions(@Body Map<String, Object> params);

    // Seckill
    @POST("api/v1/seller/seckill/list")
    Call<BaseEntity<BaseListEntity<SecKillListEntity>>> getSecKillList(@Body Map<String, Object> params);

    /**
     * list_item returns one SecKillListEntity, the row shape of getSecKillList.
     */
    @POST("api/v1/seller/seckill/list_item")
    Call<BaseEntity<SecKillListEntity>> getSecKillListItem(@Body Map<String, Object> params);

    /**
     * Detail as SecKillEntity.
     */
    @POST("api/v1/seller/seckill/detail")
    Call<BaseEntity<SecKillEntity>> getSecKillDetail(@Body Map<String, Object> params);

    /**
     * Activity data as SecKillDataEntity.
     */
    @POST("api/v1/seller/seckill/activity_data")
    Call<BaseEntity<SecKillDataEntity>> getSecKillData(@Body Map<String, Object> params);

    /**
     * Share data for a seckill.
     */
    @POST("api/v1/seller/seckill/share")
    Call<BaseEntity<ShareSecKillInfoEntity>> shareSecKill(@Body Map<String, Object> params);

    /**
     * Ends a seckill early, with an untyped result.
     */
    @POST("api/v1/seller/seckill/early_end")
    Call<BaseEntity<Object>> endSecKillEarly(@Body Map<String, Object> params);

    /**
     * Sends and answers SecKillEntity, the type getSecKillDetail returns, so a fetched detail can
     * be posted back.
     */
    @POST("api/v1/seller/seckill/edit")
    Call<BaseEntity<SecKillEntity>> updateSecKill(@Body SecKillEntity params);

    /**
     * Add sends and answers the same SecKillEntity.
     */
    @POST("api/v1/seller/seckill/add")
    Call<BaseEntity<SecKillEntity>> addSecKill(@Body SecKillEntity params);

    /**
     * Deletes a seckill named in the map.
     */
    @POST("api/v1/seller/seckill/delete")
    Call<BaseEntity<Object>> deleteSecKill(@Body Map<String, Object> params);

    // Free shipping
    @POST("api/v1/seller/free_shipping/add")
    Call<BaseEntity<FreeShippingEntity>> addFreeShipping(@Body FreeShippingEntity params);

    /**
     * Sends and returns FreeShippingEntity, the type freeShippingDetail also returns.
     */
    @POST("api/v1/seller/free_shipping/edit")
    Call<BaseEntity<FreeShippingEntity>> updateFreeShipping(@Body FreeShippingEntity params);

    /**
     * Detail as FreeShippingEntity, the type add and edit send.
     */
    @POST("api/v1/seller/free_shipping/get_detail")
    Call<BaseEntity<FreeShippingEntity>> freeShippingDetail(@Body Map<String, Object> params);

    /**
     * Reads get_list_app as FreeShippingListEntity pages.
     */
    @POST("api/v1/seller/free_shipping/get_list_app")
    Call<BaseEntity<BaseListEntity<FreeShippingListEntity>>> page(@Body Map<String, Object> params);

    /**
     * Returns one FreeShippingListEntity, the shape of a row in page.
     */
    @POST("api/v1/seller/free_shipping/get_list_item")
    Call<BaseEntity<FreeShippingListEntity>> getFreeShippingListItem(@Body Map<String, Object> params);

    /**
     * Ends free shipping early.
     */
    @POST("api/v1/seller/free_shipping/early_end")
    Call<BaseEntity<Object>> endFreeShippingEarly(@Body Map<String, Object> params);

    /**
     * Deletes one free-shipping activity via single_delete.
     */
    @POST("api/v1/seller/free_shipping/single_delete")
    Call<BaseEntity<Object>> deleteFreeShipping(@Body Map<String, Object> params);

    /**
     * Free-shipping delivery types, separate from getDeliveryTypes.
     */
    @GET("api/v1/seller/free_shipping/get_delivery_type_list")
    Call<BaseEntity<List<FreeShippingDeliveryTypeEntity>>> deliveryTypes();

    // Gift / promotion gift
    @POST("api/v1/seller/promotion_gift/get_list")
    Call<BaseEntity<BaseListEntity<GiftEntity>>> getGiftList(@Body Map<String, Object> params);

    /**
     * One gift read by get_by_id into GiftEntity.
     */
    @POST("api/v1/seller/promotion_gift/get_by_id")
    Call<BaseEntity<GiftEntity>> getGift(@Body Map<String, Object> params);

    /**
     * Gift writes are Maps, not GiftEntity, and both update and add answer with a String.
     */
    @POST("api/v1/seller/promotion_gift/update")
    Call<BaseEntity<String>> updateGift(@Body Map<String, Object> params);

    /**
     * Deletes a gift named in the map.
     */
    @POST("api/v1/seller/promotion_gift/delete")
    Call<BaseEntity<Object>> deletePromotionGift(@Body Map<String, Object> params);

    /**
     * Paged send records as GiftDataEntity.
     */
    @POST("api/v1/seller/promotion_gift/get_send_list")
    Call<BaseEntity<BaseListEntity<GiftDataEntity>>> getGiftDataList(@Body Map<String, Object> params);

    @POST("api/v1/seller/promotion_gift/add")
    Call<BaseEntity<String>> createGift(@Body Map<String, Object> params);

    /**
     * Paged optional gifts as GiftInfoEntity.
     */
    @POST("api/v1/seller/promotion_gift/get_optional_list")
    Call<BaseEntity<BaseListEntity<GiftInfoEntity>>> searchGifts(@Body Map<String, Object> params);

    /**
     * Ends a gift activity on end rather than early_end.
     */
    @POST("api/v1/seller/promotion_gift/end")
    Call<BaseEntity<Object>> endPromotionGift(@Body Map<String, Object> params);

    // Activity
    @POST("api/v1/seller/activity/get_overlay_promotion_list")
    Call<BaseEntity<List<PromotionListEntity>>> getPromotionList(@Body Map<String, Object> params);

    /**
     * Forwards to getPromotionList.
     */
    default Call<BaseEntity<List<PromotionListEntity>>> promotionList(Map<String, Object> params) {
        return getPromotionList(params);
    }

    /**
     * Another forward to getPromotionList with the same map.
     */
    default Call<BaseEntity<List<PromotionListEntity>>> promotionTypes(Map<String, Object> params) {
        return getPromotionList(params);
    }

    // Time limited discount static
    @GET("api/v1/seller/time_limited_discount/static/promotion_list")
    Call<BaseEntity<List<PromotionListEntity>>> getTimeLimitedDiscountPromotionList();

    // Goods groups
    @POST("api/v1/seller/goods_group/get")
    Call<BaseEntity<List<GoodsGroupEntity>>> getFirstGroupTree(@Body Map<String, Object> params);

    /**
     * Returns the created GoodsGroupEntity.
     */
    @POST("api/v1/seller/goods_group/add")
    Call<BaseEntity<GoodsGroupEntity>> addGoodsGroup(@Body Map<String, Object> params);

    /**
     * Adds goods to groups in one request.
     */
    @POST("api/v1/seller/goods_group/add_goods")
    Call<BaseEntity<Object>> batchUpdateGoodsGroup(@Body Map<String, Object> params);

    /**
     * Group stats as an unpaged GoodsGroupEntity list.
     */
    @POST("api/v1/seller/goods_group/stat_goods_count")
    Call<BaseEntity<List<GoodsGroupEntity>>> getGoodsGroupStats(@Body Map<String, Object> params);

    /**
     * A goods count returned as a String, so callers parse it themselves.
     */
    @POST("api/v1/seller/goods_group/goods_count")
    Call<BaseEntity<String>> getGoodsGroupGoodsCount(@Body Map<String, Object> params);

    /**
     * Update returns the group as GoodsGroupEntity.
     */
    @POST("api/v1/seller/goods_group/update")
    Call<BaseEntity<GoodsGroupEntity>> updateGoodsGroup(@Body Map<String, Object> params);

    /**
     * The body is a List<Object>, so each element is serialised by its runtime type, and the list
     * order is the order sent.
     */
    @POST("api/v1/seller/goods_group/save_sort")
    Call<BaseEntity<Object>> saveGroupList(@Body List<Object> params);

    /**
     * Deletes groups given as a bare id list.
     */
    @POST("api/v1/seller/goods_group/del")
    Call<BaseEntity<Object>> deleteGoodsGroups(@Body List<String> ids);

    // Vendor pages
    @POST("api/v1/seller/vendor_page/get_app")
    Call<BaseEntity<BaseListEntity<VendorPageEntity>>> getVendorPageList(@Body Map<String, Object> params);

    /**
     * Deletes pages given as a bare id list.
     */
    @POST("api/v1/seller/vendor_page/del")
    Call<BaseEntity<Object>> deleteVendorPages(@Body List<String> ids);

    /**
     * Notify settings come from a GET. saveAddGoodsNotify writes them back as a Map.
     */
    @GET("api/v1/seller/new_product_remind/detail")
    Call<BaseEntity<AddGoodsNotifyEntity>> getAddGoodsNotify();

    @POST("api/v1/seller/new_product_remind/save")
    Call<BaseEntity<Object>> saveAddGoodsNotify(@Body Map<String, Object> params);

    /**
     * All templates unpaged. queryList below pages them.
     */
    @GET("api/v1/seller/leave_message_template/get_all")
    Call<BaseEntity<List<LeaveMsgTemplateEntity>>> leaveMsgTemplates();

    @POST("api/v1/seller/leave_message_template/get_list_app")
    Call<BaseEntity<BaseListEntity<LeaveMsgTemplateEntity>>> queryList(@Body Map<String, Object> params);

    /**
     * One template as LeaveMsgTemplateEntity.
     */
    @POST("api/v1/seller/leave_message_template/get_by_id")
    Call<BaseEntity<LeaveMsgTemplateEntity>> getLeaveMsgTemplate(@Body Map<String, Object> params);

    /**
     * insert and update send LeaveMsgTemplateEntity, the type getLeaveMsgTemplate returns.
     */
    @POST("api/v1/seller/leave_message_template/insert")
    Call<BaseEntity<Object>> addLeaveMsgTemplate(@Body LeaveMsgTemplateEntity params);

    /**
     * Update sends the whole entity.
     */
    @POST("api/v1/seller/leave_message_template/update")
    Call<BaseEntity<Object>> editLeaveMsgTemplate(@Body LeaveMsgTemplateEntity params);

    /**
     * Deletes a template named in the map.
     */
    @POST("api/v1/seller/leave_message_template/delete")
    Call<BaseEntity<Object>> deleteLeaveMessageTemplate(@Body Map<String, Object> params);

    /**
     * Shortcuts as an unpaged list.
     */
    @GET("api/v1/seller/tools/get_tools")
    Call<BaseEntity<List<ShortcutEntity>>> getShortcutList();

    // Home / Data analysis
    @GET("api/v2/seller/order/get_homepage_order_data")
    Call<BaseEntity<HomeOrderEntity>> orderCounts();

    /**
     * Goods change message as HomeGoodsChangeEntity.
     */
    @GET("api/v1/seller/goods_change/get_message")
    Call<BaseEntity<HomeGoodsChangeEntity>> goodsChange();

    /**
     * Home data as HomeEntity.
     */
    @GET("api/v1/seller/common/index_page_app")
    Call<BaseEntity<HomeEntity>> home();

    /**
     * A POST with no parameter, so Retrofit sends an empty body. The elements are the nested
     * HomeEntity.GuideEntity type.
     */
    @POST("api/v1/seller/data_analysis/get_tab_pages")
    Call<BaseEntity<List<HomeEntity.GuideEntity>>> getTabPages();

    // Vendor business status
    @GET("api/v1/seller/vendor/vendor_business_status")
    Call<BaseEntity<BusinessStatusEntity>> vendorBusinessStatus();

    /**
     * Sends BusinessStatusEntity, the type vendorBusinessStatus returns.
     */
    @POST("api/v1/seller/vendor/save_vendor_business_status")
    Call<BaseEntity<Object>> saveVendorBusinessStatus(@Body BusinessStatusEntity params);

    /**
     * Tip by code on a v2 path.
     */
    @POST("api/v2/seller/tips/get_tip_by_code")
    Call<BaseEntity<TipEntity>> getTip(@Body Map<String, Object> params);

    /**
     * Forwards to getTip.
     */
    default Call<BaseEntity<TipEntity>> bannerType(Map<String, Object> params) {
        return getTip(params);
    }

    /**
     * Another forward to getTip.
     */
    default Call<BaseEntity<TipEntity>> tipConfig(Map<String, Object> params) {
        return getTip(params);
    }

    /**
     * Returns a boxed Boolean. saveSync below writes it back through a map.
     */
    @GET("api/v1/seller/vendor/get_goods_auto_change")
    Call<BaseEntity<Boolean>> syncStatus();

    /**
     * Saves the auto-change flag from a Map.
     */
    @POST("api/v1/seller/vendor/save_goods_auto_change")
    Call<BaseEntity<Object>> saveSync(@Body Map<String, Object> params);

    // Shops / Stores
    @POST("api/v1/seller/vendor/get_pick_up_info")
    Call<BaseEntity<PickupPointEntity>> getPickupPointDetail(@Body Map<String, Object> params);

    /**
     * Sends PickupPointEntity, the type getPickupPointDetail returns.
     */
    @POST("api/v1/seller/vendor/add_pick_up_info")
    Call<BaseEntity<Object>> savePickupPoint(@Body PickupPointEntity params);

    /**
     * Same path as deletePickupPoint further down.
     */
    @POST("api/v1/seller/vendor/delete_pick_up_info")
    Call<BaseEntity<Object>> deletePickUpInfo(@Body Map<String, Object> params);

    /**
     * Pickup settings as PickupSettingEntity.
     */
    @GET("api/v1/seller/vendor/get_pick_up_setting_info")
    Call<BaseEntity<PickupSettingEntity>> getPickupSetting();

    /**
     * Sets pickup on or off from the map.
     */
    @POST("api/v1/seller/vendor/update_pick_up_setting")
    Call<BaseEntity<Object>> setPickupOpen(@Body Map<String, Object> params);

    /**
     * Reads the vendor's last express into LogisticsCompanyEntity. getLogisticsCompanyList reads
     * the full list into LogisticsCompanyListEntity.
     */
    @POST("api/v1/seller/vendor/get_vendor_last_express")
    Call<BaseEntity<LogisticsCompanyEntity>> getLogisticsCompany(@Body Map<String, Object> params);

    /**
     * Returns a sign as a String. getPayAliSign reads another String from its own sign path.
     */
    @POST("api/v1/seller/pay/get_vendor_service_wx_sign")
    Call<BaseEntity<String>> prepay(@Body Map<String, Object> params);

    /**
     * Cancels an order named in the map.
     */
    @POST("api/v1/seller/order/cancel_order")
    Call<BaseEntity<Object>> cancelOrder(@Body Map<String, Object> params);

    // Order / Delivery
    @POST("api/v1/seller/order/get_order_detail_app")
    Call<BaseEntity<RawOrderEntity>> getOrderDetail(@Body Map<String, Object> params);

    /**
     * Forwards to getOrderDetail.
     */
    default Call<BaseEntity<RawOrderEntity>> getRawOrder(Map<String, Object> params) {
        return getOrderDetail(params);
    }

    /**
     * The element type is the nested RawOrderEntity.GoodsListEntity, so refund goods rows use the
     * order's own goods model.
     */
    @POST("api/v1/seller/order/get_order_after_sale_good_list")
    Call<BaseEntity<List<RawOrderEntity.GoodsListEntity>>> getRefundGoodsList(@Body Map<String, Object> params);

    /**
     * Order counts from a GET.
     */
    @GET("api/v1/seller/order/get_app_order_list_count")
    Call<BaseEntity<OrderCountEntity>> getOrderCount();

    /**
     * Paged RawOrderEntity rows for one buyer.
     */
    @POST("api/v1/seller/order/get_buyer_order_list_app")
    Call<BaseEntity<BaseListEntity<RawOrderEntity>>> getBuyerOrderList(@Body Map<String, Object> params);

    /**
     * Export request. The result is untyped.
     */
    @POST("api/v1/seller/order/export_order")
    Call<BaseEntity<Object>> exportOrder(@Body Map<String, Object> params);

    /**
     * Sends the price change. getModifyPriceInfo reads the setup data, and nothing here forces
     * that order.
     */
    @POST("api/v1/seller/order/change_price")
    Call<BaseEntity<Object>> modifyOrderPrice(@Body Map<String, Object> params);

    /**
     * Returns an order number as a String for a pickup code. confirmPickup is a separate request,
     * and no link between the two is kept here.
     */
    @POST("api/v1/seller/order/get_order_sn_by_pick_code")
    Call<BaseEntity<String>> postPickupCode(@Body Map<String, Object> params);

    /**
     * Cancel reasons as plain strings.
     */
    @GET("api/v1/seller/order/get_cancel_reason")
    Call<BaseEntity<List<String>>> getOrderCancelReasons();

    /**
     * Sends the pickup notice.
     */
    @POST("api/v1/seller/order/notice_pick_up")
    Call<BaseEntity<Object>> notifyPickup(@Body Map<String, Object> params);

    /**
     * Paged RawOrderEntity rows.
     */
    @POST("api/v1/seller/order/get_order_list_app")
    Call<BaseEntity<BaseListEntity<RawOrderEntity>>> getOrderListApp(@Body Map<String, Object> params);

    /**
     * Forwards to getOrderListApp.
     */
    default Call<BaseEntity<BaseListEntity<RawOrderEntity>>> searchOrderList(Map<String, Object> params) {
        return getOrderListApp(params);
    }

    /**
     * Confirms receipt by pickup code.
     */
    @POST("api/v1/seller/order/receive_order_by_pick_code")
    Call<BaseEntity<Object>> confirmPickup(@Body Map<String, Object> params);

    /**
     * Paged CombineOrderDeliveryItemEntity rows, which combineOrderSend ships.
     */
    @POST("api/v1/seller/order/get_mesh_order_list")
    Call<BaseEntity<BaseListEntity<CombineOrderDeliveryItemEntity>>> getMeshOrderList(@Body Map<String, Object> params);

    /**
     * Send info as DeliveryGoodsEntity.
     */
    @POST("api/v1/seller/logistics/get_order_goods_send_info")
    Call<BaseEntity<DeliveryGoodsEntity>> getDeliveryGoods(@Body Map<String, Object> params);

    /**
     * Combined shipment on a v1 logistics path.
     */
    @POST("api/v1/seller/logistics/combine_order_send")
    Call<BaseEntity<Object>> combineOrderSend(@Body Map<String, Object> params);

    /**
     * GET with untyped data, so only the wrapper carries the outcome.
     */
    @GET("api/v1/seller/order/send_order_check")
    Call<BaseEntity<Object>> sendOrderCheck();

    /**
     * Single-order shipment on a v2 logistics path, while combined shipment stays on v1.
     */
    @POST("api/v2/seller/logistics/single_order_send")
    Call<BaseEntity<Object>> deliver(@Body Map<String, Object> params);

    /**
     * Posts to init_update_change_price and returns OrderModifyPriceEntity. The price change
     * itself goes to change_price through modifyOrderPrice.
     */
    @POST("api/v1/seller/order/init_update_change_price")
    Call<BaseEntity<OrderModifyPriceEntity>> getModifyPriceInfo(@Body Map<String, Object> params);

    /**
     * Updates receive info from a Map.
     */
    @POST("api/v1/seller/order/update_order_receive_info")
    Call<BaseEntity<Object>> modifyOrderAddress(@Body Map<String, Object> params);

    /**
     * Logistics info as an unpaged list. updateOrderModifyLogistics writes it back as a Map.
     */
    @POST("api/v1/seller/logistics/get_order_modify_logistics_info")
    Call<BaseEntity<List<ModifyLogisticsInfoEntity>>> getModifyLogisticsInfo(@Body Map<String, Object> params);

    @POST("api/v1/seller/logistics/update_order_modify_logistics_info")
    Call<BaseEntity<Object>> updateOrderModifyLogistics(@Body Map<String, Object> params);

    /**
     * Reads a separate refresh path into the same RawOrderEntity as getOrderDetail.
     */
    @POST("api/v1/seller/order/get_order_detail_for_list_refresh")
    Call<BaseEntity<RawOrderEntity>> getOrderDetailForRefresh(@Body Map<String, Object> params);

    /**
     * Updates the seller memo.
     */
    @POST("api/v1/seller/order/update_order_seller_memo")
    Call<BaseEntity<Object>> updateOrderMemo(@Body Map<String, Object> params);

    /**
     * Tracking as a DeliveryDetailEntity list.
     */
    @POST("api/v1/seller/logistics/get_order_trackingInfo")
    Call<BaseEntity<List<DeliveryDetailEntity>>> getDeliveryDetail(@Body Map<String, Object> params);

    // Express companies / distribution
    @POST("api/v1/seller/express/selectAll")
    Call<BaseEntity<LogisticsCompanyListEntity>> getLogisticsCompanyList(@Body Map<String, Object> params);

    /**
     * Updates distribution goods from a Map.
     */
    @POST("api/v1/seller/goods/distribution")
    Call<BaseEntity<Object>> updateDistributionGoods(@Body Map<String, Object> params);

    /**
     * Paged DistributionGoodsEntity rows.
     */
    @POST("api/v1/seller/goods/get_distribution_goods")
    Call<BaseEntity<BaseListEntity<DistributionGoodsEntity>>> goodsPage(@Body Map<String, Object> params);

    /**
     * Returns DistributionGoodsForUploadEntity. vendorGoodsDetail returns
     * DistributionGoodsEntity instead.
     */
    @POST("api/v1/seller/goods/get_distribution_details")
    Call<BaseEntity<DistributionGoodsForUploadEntity>> getGoodsDetail(@Body Map<String, Object> params);

    /**
     * get_distribution_goods_by_id returns DistributionGoodsEntity, the row type of goodsPage.
     */
    @POST("api/v1/seller/goods/get_distribution_goods_by_id")
    Call<BaseEntity<DistributionGoodsEntity>> vendorGoodsDetail(@Body Map<String, Object> params);

    // Notices / announcements
    @POST("api/v1/seller/announcement/list")
    Call<BaseEntity<BaseListEntity<VendorAnnouncementEntity>>> fetchAnnouncementList(@Body Map<String, Object> params);

    /**
     * Adds an announcement from a Map.
     */
    @POST("api/v1/seller/announcement/add")
    Call<BaseEntity<Object>> addAnnouncement(@Body Map<String, Object> params);

    /**
     * Deletes an announcement named in the map.
     */
    @POST("api/v1/seller/announcement/del")
    Call<BaseEntity<Object>> deleteAnnouncement(@Body Map<String, Object> params);

    // Misc
    @GET("api/v1/seller/img/get_sts_token")
    Call<BaseEntity<OSSEntity>> ossCredential();

    /**
     * Feedback from a Map.
     */
    @POST("api/v1/seller/feedback/add")
    Call<BaseEntity<Object>> submitFeedback(@Body Map<String, Object> params);

    /**
     * Saves materials from a Map.
     */
    @POST("api/v1/seller/material/save_materials")
    Call<BaseEntity<Object>> saveMaterials(@Body Map<String, Object> params);

    // Call-site names of the first-commit paths that do their operation; fetchNoticeText alone has a
    // path of its own, which no first-commit path serves.
    @POST("api/v1/seller/vendor/delete_pick_up_info")
    Call<BaseEntity<Object>> deletePickupPoint(@Body Map<String, Object> params);

    /**
     * Same path as fetchGoodsList, but the data is parsed as an untyped Object rather than
     * GoodsEntity pages.
     */
    @POST("api/v1/seller/logistics/situation")
    Call<BaseEntity<Object>> checkTemplateUsed(@Body Map<String, Object> params);

    /**
     * Same GET as addressList, parsed as Object rather than a TorroToEntity list.
     */
    @GET("api/v1/seller/refund_address/get_all")
    Call<BaseEntity<Object>> checkTorroTo();

    @POST("api/v1/seller/leave_message_template/delete")
    Call<BaseEntity<Object>> existsById(@Body Map<String, Object> params);

    /**
     * The data is a String.
     */
    @GET("api/v1/seller/announcement/get_notice_text")
    Call<BaseEntity<String>> fetchNoticeText();

    /**
     * Same GET as autoReply, so both return the welcome message String.
     */
    @GET("api/v1/seller/quick_message/get_welcome_message")
    Call<BaseEntity<String>> getUsualQuestionHint();

    /**
     * Posts to update_base_user_info, the path of updateUserInfo.
     */
    @POST("api/v1/seller/user/update_base_user_info")
    Call<BaseEntity<Object>> modifyEmail(@Body Map<String, Object> params);

    /**
     * Same path again, so only the map's keys differ from modifyEmail.
     */
    @POST("api/v1/seller/user/update_base_user_info")
    Call<BaseEntity<Object>> modifyMobile(@Body Map<String, Object> params);

    /**
     * Same path as updateUsualQuestion.
     */
    @POST("api/v1/seller/quick_message/update_common_questions")
    Call<BaseEntity<Object>> updateUsualQuestionUse(@Body Map<String, Object> params);

    /**
     * Same path as checkVerifyCode.
     */
    @POST("api/v1/seller/user/static/reset_password_one")
    Call<BaseEntity<Object>> verifyMobile(@Body Map<String, Object> params);

    // Wallet: balance, statement, frozen and unsettled amounts
    @GET("api/v1/seller/wallet/get_my_wallet")
    Call<BaseEntity<com.mibevo.mall.repository.entity.MyWalletEntity>> getMyWallet();

    /**
     * The wallet types are written with fully qualified names rather than imports, in the same
     * entity package the imports use.
     */
    @GET("api/v1/seller/wallet/get_vendor_auth_info")
    Call<BaseEntity<com.mibevo.mall.repository.entity.VendorAuthInfoEntity>> getVendorAuthInfo();

    /**
     * get_vendor_status lives under vendor, although it sits with the wallet calls.
     */
    @GET("api/v1/seller/vendor/get_vendor_status")
    Call<BaseEntity<com.mibevo.mall.repository.entity.VendorStatusEntity>> getVendorStatus();

    /** Statement lines; the filter (dates, amounts, order sn, tag ids) goes in the body. */
    @POST("api/v1/seller/wallet/balance_list")
    Call<BaseEntity<BaseListEntity<com.mibevo.mall.repository.entity.BalanceDetailListEntity>>> getBalanceList(@Body Map<String, Object> params);

    /**
     * Filter options as BalanceFilterEntity.
     */
    @POST("api/v1/seller/wallet/balance_filter")
    Call<BaseEntity<com.mibevo.mall.repository.entity.BalanceFilterEntity>> getBalanceFilter(@Body Map<String, Object> params);

    /**
     * One statement line as BalanceDetailEntity.
     */
    @POST("api/v1/seller/wallet/balance_detail")
    Call<BaseEntity<com.mibevo.mall.repository.entity.BalanceDetailEntity>> getBalanceDetail(@Body Map<String, Object> params);

    /**
     * freeze_list and unsettled_list reuse BalanceDetailListEntity, the row type of
     * getBalanceList.
     */
    @POST("api/v1/seller/wallet/freeze_list")
    Call<BaseEntity<BaseListEntity<com.mibevo.mall.repository.entity.BalanceDetailListEntity>>> getFreezeList(@Body Map<String, Object> params);

    /**
     * Unsettled rows, the same paged type as the freeze list.
     */
    @POST("api/v1/seller/wallet/unsettled_list")
    Call<BaseEntity<BaseListEntity<com.mibevo.mall.repository.entity.BalanceDetailListEntity>>> getUnsettledList(@Body Map<String, Object> params);

    /** Closes the shop (business status off) after the SMS code check. */
    @POST("api/v1/seller/vendor/close_vendor")
    Call<BaseEntity<Object>> closeVendor(@Body Map<String, Object> params);

    // Bank cards
    @GET("api/v1/seller/wallet/bank_card/list")
    Call<BaseEntity<List<com.mibevo.mall.repository.entity.BankCardEntity>>> getBankCardList();

    /** Checks the SMS code before a card is added. */
    @POST("api/v1/seller/wallet/bank_card/check_code")
    Call<BaseEntity<Object>> checkBankCardCode(@Body Map<String, Object> params);

    /** Checks that a card may be edited (by id). */
    @POST("api/v1/seller/wallet/bank_card/check_edit")
    Call<BaseEntity<Object>> checkBankCardEdit(@Body Map<String, Object> params);

    /**
     * Sets the default card named in the map.
     */
    @POST("api/v1/seller/wallet/bank_card/set_default")
    Call<BaseEntity<Object>> setDefaultBankCard(@Body Map<String, Object> params);

    /**
     * Deletes a card named in the map.
     */
    @POST("api/v1/seller/wallet/bank_card/delete")
    Call<BaseEntity<Object>> deleteBankCard(@Body Map<String, Object> params);

    @GET("api/v1/seller/wallet/bank_card/classes")
    Call<BaseEntity<List<u6.BankClassEntity>>> getBankClassList();

    /**
     * Adds a card from a Map. checkBankCardCode is a separate request, and nothing here forces it
     * to run first.
     */
    @POST("api/v1/seller/wallet/bank_card/add")
    Call<BaseEntity<Object>> addBankCard(@Body Map<String, Object> params);

    /**
     * Updates a card from a Map.
     */
    @POST("api/v1/seller/wallet/bank_card/update")
    Call<BaseEntity<Object>> updateBankCard(@Body Map<String, Object> params);

    // Cash-out
    @POST("api/v1/seller/wallet/cash_out/records")
    Call<BaseEntity<BaseListEntity<com.mibevo.mall.repository.entity.CashOutRecordEntity>>> getCashOutRecords(@Body Map<String, Object> params);

    /**
     * A GET with no body. applyCashOut posts the map and answers ApplyCashOutEntity, and nothing
     * here forces init to run before apply.
     */
    @GET("api/v1/seller/wallet/cash_out/init")
    Call<BaseEntity<com.mibevo.mall.repository.entity.ApplyCashOutInitEntity>> getCashOutInit();

    /**
     * Answers ApplyCashOutEntity.
     */
    @POST("api/v1/seller/wallet/cash_out/apply")
    Call<BaseEntity<com.mibevo.mall.repository.entity.ApplyCashOutEntity>> applyCashOut(@Body Map<String, Object> params);

    // Settlement
    @GET("api/v1/seller/wallet/settlement/get")
    Call<BaseEntity<com.mibevo.mall.repository.entity.SettlementSettingEntity>> getSettlementSetting();

    /**
     * Updates the settlement currency from a Map.
     */
    @POST("api/v1/seller/wallet/settlement/update_currency")
    Call<BaseEntity<Object>> updateSettlementCurrency(@Body Map<String, Object> params);

    // Payment collection settings
    @GET("api/v1/seller/pay/setting_tips")
    Call<BaseEntity<com.mibevo.mall.repository.entity.TipEntity>> getPaySettingTips();

    /**
     * Config status from a GET.
     */
    @GET("api/v1/seller/pay/config_status")
    Call<BaseEntity<com.mibevo.mall.repository.entity.WxPayConfigStatusEntity>> getPayConfigStatus();

    @GET("api/v1/seller/pay/config")
    Call<BaseEntity<i6.PayConfigEntity>> getPayConfig();

    /**
     * Opens the pay config from a Map.
     */
    @POST("api/v1/seller/pay/open_config")
    Call<BaseEntity<Object>> openPayConfig(@Body Map<String, Object> params);

    // Shop verification
    @POST("api/v1/seller/vendor/verify_declare")
    Call<BaseEntity<viewmodel.VerifyDeclareEntity>> getVerifyDeclare(@Body Map<String, Object> params);

    // Service package bought by bank transfer: the transfer voucher
    @POST("api/v1/seller/pay/submit_transfer_voucher")
    Call<BaseEntity<Object>> submitTransferVoucher(@Body Map<String, Object> params);

    // Service packages: the features page, the pay ways of a period, Alipay order info, payment warnings
    @GET("api/v1/seller/vendor_service/features")
    Call<BaseEntity<com.mibevo.mall.repository.entity.VendorFeaturesEntity>> getVendorFeatures();

    // Mini-program authorisation (AuthorizationAppletFragment): its web page and the text of its dialog
    @GET("api/v1/seller/pay/authorize_applet")
    Call<BaseEntity<com.mibevo.mall.repository.entity.AuthorizeEntity>> getAuthorizeInfo();

    /**
     * Pay ways as PayWayResultEntity.
     */
    @POST("api/v1/seller/vendor_service/pay_way")
    Call<BaseEntity<com.mibevo.mall.repository.entity.PayWayResultEntity>> getPayWay(@Body Map<String, Object> params);

    /**
     * Sign returned as a String.
     */
    @POST("api/v1/seller/pay/get_vendor_service_ali_sign")
    Call<BaseEntity<String>> getPayAliSign(@Body Map<String, Object> params);

    /**
     * Sends a warning mail from a Map.
     */
    @POST("api/v1/seller/mail/send_warning")
    Call<BaseEntity<Object>> sendWarningEmail(@Body Map<String, Object> params);

    // Shop verification: the submitted data and its review state, the person and enterprise forms
    @GET("api/v1/seller/vendor/get_verify_info")
    Call<BaseEntity<viewmodel.VendorVerifyInfoEntity>> getVendorVerifyInfo();

    /**
     * Submits verification from a Map, while getVendorVerifyInfo reads the state back.
     */
    @POST("api/v1/seller/vendor/submit_verify")
    Call<BaseEntity<Object>> submitVendorVerify(@Body Map<String, Object> params);

    // The service under the names its callers reach it by; each returns this same instance.
    default SellerApi api() {
        // Returns the receiver. On a Retrofit proxy that is the proxy itself, so calls on the
        // result go to the same service.
        return this;
    }

    default SellerApi service() {
        // Returns the same instance as api.
        return this;
    }

    default SellerApi apiService() {
        // Same instance again.
        return this;
    }

    default SellerApi getApiService() {
        // Same instance again.
        return this;
    }

    default SellerApi getApi() {
        // Same instance again.
        return this;
    }

    default SellerApi sellerApi() {
        // Same instance again.
        return this;
    }

    default SellerApi getSellerApi() {
        // Same instance again.
        return this;
    }

    /**
     * Only returns the service; it does not touch any loading indicator.
     */
    default SellerApi hideLoading() {
        // Returns the receiver unchanged.
        return this;
    }

    /**
     * Returns the receiver unchanged.
     */
    default SellerApi invoke() {
        return this;
    }
}
