package com.mibevo.mall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ScrollDetailBinding;
import app.databinding.ActivitySplashBinding;
import app.databinding.ActivityWebBinding;
import app.databinding.DialogAddLabelBinding;
import app.databinding.AreaPickerBinding;
import app.databinding.EditFormBinding4;
import app.databinding.EmptyStateBinding;
import app.databinding.FilterPanelBinding2;
import app.databinding.DialogBatchSetInEditGoodsBinding;
import app.databinding.DialogBatchSetSecKillPriceBinding;
import app.databinding.MaxHeightListBinding;
import app.databinding.DialogBusinessRefundRecordBinding;
import app.databinding.DialogListBinding;
import app.databinding.NoEmojiFormBinding;
import app.databinding.ItemInfoBinding;
import app.databinding.DialogCustomerSetIntegralBinding;
import app.databinding.CodeInputBindingImpl;
import app.databinding.DialogDatePickerBinding;
import app.databinding.DateYMPickerBinding;
import app.databinding.DialogDateTimePickerBinding;
import app.databinding.CheckBoxItemBinding2;
import app.databinding.DialogDiscountDataBinding;
import app.databinding.PickerBinding;
import app.databinding.ImageRecyclerBindingImpl;
import app.databinding.MaxHeightListItemBindingImpl;
import app.databinding.SettingsFormBindingImpl;
import app.databinding.LargeFormBinding;
import app.databinding.ItemFormBinding;
import app.databinding.DialogMultipleSelectBinding;
import app.databinding.ImageCodeInputBindingImpl;
import app.databinding.DialogOrderPickUpBinding;
import app.databinding.ProfileEditBinding3;
import app.databinding.DialogReductionTypeBinding;
import app.databinding.DialogRefundFundStatusBinding;
import app.databinding.DialogReportBugBinding;
import app.databinding.TwoLineBinding;
import app.databinding.DialogSelectPhotoBinding;
import app.databinding.TimeWheelBindingImpl;
import app.databinding.TimeRangePickerBindingImpl;
import app.databinding.EditFormBinding;
import app.databinding.OrderSummaryBinding;
import app.databinding.FragmentAboutBinding;
import app.databinding.FragmentAddAnnouncementBinding;
import app.databinding.ItemEditBindingImpl;
import app.databinding.ToolbarEditBindingImpl;
import app.databinding.FragmentAddFreeShippingBinding;
import app.databinding.FragmentAddGiftBinding;
import app.databinding.GroupEditBinding;
import app.databinding.FragmentAddGoodsNotifyBinding;
import app.databinding.FormSettingsBinding;
import app.databinding.EditFormBinding7;
import app.databinding.FormEditsBinding;
import app.databinding.OrderDetailBinding;
import app.databinding.FragmentAddRoleBinding;
import app.databinding.FragmentAddSecKillBinding;
import app.databinding.FragmentAddShippingTemplateBinding;
import app.databinding.FormEditBindingImpl;
import app.databinding.AfterSaleDetailBinding;
import app.databinding.ProductSummaryBinding;
import app.databinding.LetterIndexBinding;
import app.databinding.FragmentBusinessRefundBinding;
import app.databinding.BusinessHoursBinding;
import app.databinding.ToolbarListBinding;
import app.databinding.RefreshListBinding2;
import app.databinding.FragmentCombineDeliveryBinding;
import app.databinding.OrderAddressBinding;
import app.databinding.FragmentConsultDetailBinding;
import app.databinding.EmotionListBindingImpl;
import app.databinding.CouponItemBinding3;
import app.databinding.AgreementCheckBinding;
import app.databinding.ClassEditBinding;
import app.databinding.ProductDetailBindingImpl;
import app.databinding.DetailBinding2;
import app.databinding.FragmentCustomerSearchBinding;
import app.databinding.TabPagerBinding;
import app.databinding.FragmentDeliveryDetailListBinding;
import app.databinding.OrderConfirmBinding;
import app.databinding.OrderDetailBinding2;
import app.databinding.FragmentDistributionGoodsPreviewBinding;
import app.databinding.CounterInputBinding;
import app.databinding.AddressItemBinding;
import app.databinding.GoodsEditorBinding4;
import app.databinding.RichTextEditBindingImpl;
import app.databinding.EditorToolbarBinding;
import app.databinding.FragmentEditLabelBinding2;
import app.databinding.SearchEditBinding;
import app.databinding.FragmentEditPickupBinding;
import app.databinding.TextLimitBinding;
import app.databinding.FragmentEditTorroToBinding;
import app.databinding.FragmentEditUsualQuestionBinding;
import app.databinding.InputCounterBinding;
import app.databinding.ProfileEditBinding4;
import app.databinding.EditFormBinding5;
import app.databinding.MainTabsBinding;
import app.databinding.TabPagerBinding8;
import app.databinding.DetailBinding;
import app.databinding.EditFormBinding6;
import app.databinding.FragmentGoodsChangeBinding;
import app.databinding.CheckBoxBinding;
import app.databinding.FragmentGoodsClassSelectBinding;
import app.databinding.RecyclerPageBinding2;
import app.databinding.FragmentGoodsGroupRelatedGoodsListBinding;
import app.databinding.FragmentGoodsGroupSelectBinding;
import app.databinding.ListToolbarBinding;
import app.databinding.StoreDetailBinding;
import app.databinding.ToolbarRecyclerBinding5;
import app.databinding.FragmentGoodsPreviewBinding;
import app.databinding.FragmentGoodsSelectForConversationBinding;
import app.databinding.FormBinding;
import app.databinding.FragmentGoodsSharePosterBinding;
import app.databinding.CollapsingToolbarBinding;
import app.databinding.FragmentGroupDataListBinding;
import app.databinding.RecyclerLinearBinding;
import app.databinding.FragmentHelpCenterBinding;
import app.databinding.HomeContentBinding;
import app.databinding.MiniProgramCodeBinding;
import app.databinding.RefreshListBinding6;
import app.databinding.SwipeRefreshListBinding;
import app.databinding.FragmentLeaveMsgTemplateListBinding;
import app.databinding.FragmentLogisticsCompanyListBinding;
import app.databinding.HomeBinding;
import app.databinding.FragmentMineBinding;
import app.databinding.CaptchaLoginBinding;
import app.databinding.ToolbarRecyclerBinding2;
import app.databinding.FragmentModifyMobileBinding2;
import app.databinding.ProfileEditBinding;
import app.databinding.FragmentModifyShippingAddressBinding;
import app.databinding.ListPanelBinding;
import app.databinding.ListPageBinding4;
import app.databinding.SortFilterBinding;
import app.databinding.TabPagerBinding7;
import app.databinding.OrderDetailBindingImpl;
import app.databinding.FragmentOrderExportBinding;
import app.databinding.ToolbarViewPagerBinding;
import app.databinding.FragmentOrderSearchBinding;
import app.databinding.RecyclerPageBinding4;
import app.databinding.TabViewPagerBinding;
import app.databinding.FragmentPromoterDetailBinding2;
import app.databinding.FragmentPromoterListBinding;
import app.databinding.FragmentPromoterRecruitBinding;
import app.databinding.ToolbarListBinding4;
import app.databinding.QrScannerBinding;
import app.databinding.RecyclerPageBinding3;
import app.databinding.OrderDetailBinding3;
import app.databinding.FragmentReductionBinding;
import app.databinding.FragmentReductionDataBinding;
import app.databinding.ToolbarRecyclerBinding7;
import app.databinding.FragmentRefundRecordsBinding;
import app.databinding.FeedbackBinding;
import app.databinding.EditFormBinding2;
import app.databinding.FragmentRightsCardBinding;
import app.databinding.FragmentRightsCardDetailBinding;
import app.databinding.FragmentRoleDetailBinding;
import app.databinding.CheckedListBinding;
import app.databinding.SwipeListBinding2;
import app.databinding.SearchFieldBinding;
import app.databinding.SearchBarBinding3;
import app.databinding.FragmentSecKillDataBinding;
import app.databinding.FragmentSecKillSettingBinding;
import app.databinding.ToolbarTabViewPagerBinding2;
import app.databinding.ToolbarEditBinding4;
import app.databinding.FragmentSelectGiftBinding;
import app.databinding.ListPageBinding;
import app.databinding.ImageSelectBinding;
import app.databinding.FragmentSetServiceMobileBinding;
import app.databinding.FragmentSetShareTitleBinding;
import app.databinding.InputLimitBinding;
import app.databinding.NoEmojiEditBinding;
import app.databinding.NoEmojiInputBinding;
import app.databinding.ToolbarListBinding7;
import app.databinding.FragmentSettingRightsCardBindingImpl;
import app.databinding.FragmentShareVendorBinding;
import app.databinding.CheckableItemBinding2;
import app.databinding.ListPageBinding6;
import app.databinding.FragmentShippingTemplateUsageListBinding;
import app.databinding.TabPageBinding;
import app.databinding.TabPagerBinding3;
import app.databinding.OrderRuleBinding;
import app.databinding.FragmentUsableIntegralBinding;
import app.databinding.SwipeListBinding;
import app.databinding.ListToolbarBinding2;
import app.databinding.ListPageBinding5;
import app.databinding.PageListBinding;
import app.databinding.FragmentVendorManageBinding;
import app.databinding.FragmentVendorPageBinding;
import app.databinding.VendorSettingBinding;
import app.databinding.RoleTextBinding;
import app.databinding.FragmentVerifyManualBinding;
import app.databinding.VerifyPageBinding;
import app.databinding.OrderVerifyDetailBinding;
import app.databinding.ScanPageBinding;
import app.databinding.ToolbarTabPagerBinding2;
import app.databinding.VerifyDetailBinding;
import app.databinding.VerifyDetailBinding2;
import app.databinding.FrameLayoutBinding;
import app.databinding.TwoLabelBinding;
import app.databinding.FragmentWebWithToolbarBinding;
import app.databinding.FragmentWebWithoutToolbarBinding;
import app.databinding.ToolbarTextsBinding2;
import app.databinding.CurrentRoleBinding;
import app.databinding.HeaderAddDiscountBinding;
import app.databinding.TextFieldBinding;
import app.databinding.GoodsEditorToggleBinding;
import app.databinding.ListPageBinding2;
import app.databinding.CheckBoxItemBinding;
import app.databinding.PriceSummaryBinding;
import app.databinding.SecKillItemBinding;
import app.databinding.EnabledItemBinding;
import app.databinding.HeaderUsableIntegralBinding;
import app.databinding.ItemCountBinding;
import app.databinding.ItemShippingTemplateDynamicWeightBinding;
import app.databinding.FormEditBinding;
import app.databinding.FormBinding2;
import app.databinding.LayoutRefreshListBinding;
import app.databinding.DetailPanelBinding;
import app.databinding.CouponSettingBinding;
import app.databinding.CouponItemBinding2;
import app.databinding.GiftItemBinding2;
import app.databinding.PromotionBinding;
import app.databinding.FreeShippingRuleBinding2;
import app.databinding.RecycleItemGoodsGroupBinding;
import app.databinding.SingleTextBinding;
import app.databinding.GalleryBinding;
import app.databinding.EditTextFieldBindingImpl;
import app.databinding.CheckboxFormBinding;
import app.databinding.ModifyLogisticsBinding;
import app.databinding.RecycleItemModifyPriceBinding;
import app.databinding.EditFieldItemBinding;
import app.databinding.DiscountItemBinding;
import app.databinding.CouponItemBindingImpl;
import app.databinding.TwoFieldEditBinding;
import app.databinding.GoodsEditorBinding3;
import app.databinding.FormItemBinding;
import app.databinding.CheckableItemBinding;

/**
 * Maps this module's data-bound layouts to their generated binding classes. Each layout needs four
 * entries that agree with one another: a put into layoutIdsByResource, a constant in LayoutIds, a
 * case in the createBindingsGroup method whose range holds that constant's value, and a put into
 * LayoutIds.layoutIdsByTag. If a layout is missing from any of these, getDataBinder either returns
 * null for it or throws when the view is bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout resource id, valued by the internal id from LayoutIds (1 to 241).
   * SparseIntArray.get returns 0 for a missing key, so internal ids start at 1. A value of 0
   * always means the layout is not one of this module's bound layouts.
   */
  public static final SparseIntArray layoutIdsByResource;

  static {
    // The array is built in a local and then assigned, so the static final field is set exactly
    // once, in this block.
    SparseIntArray temp;
    // 241 is the number of puts below, one per LayoutIds constant, so the array does not grow
    // while this block runs.
    temp = new SparseIntArray(241);
    layoutIdsByResource = temp;
    // The LayoutIds constants are compile-time constants and are inlined here. Reading them does
    // not initialize LayoutIds, so its layoutIdsByTag map is built only when getLayoutId first
    // reads it. The puts go in layout-name order. SparseIntArray keeps its keys sorted by resource
    // id on its own, so this order has no effect on lookups.
    layoutIdsByResource.put(R.layout.app_activity_permission_notify, LayoutIds.app_activity_permission_notify);
    layoutIdsByResource.put(R.layout.app_activity_splash, LayoutIds.app_activity_splash);
    layoutIdsByResource.put(R.layout.app_activity_web, LayoutIds.app_activity_web);
    layoutIdsByResource.put(R.layout.app_dialog_add_label, LayoutIds.app_dialog_add_label);
    layoutIdsByResource.put(R.layout.app_dialog_area_picker, LayoutIds.app_dialog_area_picker);
    layoutIdsByResource.put(R.layout.app_dialog_batch_set_discount, LayoutIds.app_dialog_batch_set_discount);
    layoutIdsByResource.put(R.layout.app_dialog_batch_set_group_price, LayoutIds.app_dialog_batch_set_group_price);
    layoutIdsByResource.put(R.layout.app_dialog_batch_set_in_edit_distribution_goods, LayoutIds.app_dialog_batch_set_in_edit_distribution_goods);
    layoutIdsByResource.put(R.layout.app_dialog_batch_set_in_edit_goods, LayoutIds.app_dialog_batch_set_in_edit_goods);
    layoutIdsByResource.put(R.layout.app_dialog_batch_set_sec_kill_price, LayoutIds.app_dialog_batch_set_sec_kill_price);
    layoutIdsByResource.put(R.layout.app_dialog_business_refund, LayoutIds.app_dialog_business_refund);
    layoutIdsByResource.put(R.layout.app_dialog_business_refund_record, LayoutIds.app_dialog_business_refund_record);
    layoutIdsByResource.put(R.layout.app_dialog_cancel_order, LayoutIds.app_dialog_cancel_order);
    layoutIdsByResource.put(R.layout.app_dialog_confirm_order_export, LayoutIds.app_dialog_confirm_order_export);
    layoutIdsByResource.put(R.layout.app_dialog_contact_buyer, LayoutIds.app_dialog_contact_buyer);
    layoutIdsByResource.put(R.layout.app_dialog_customer_set_integral, LayoutIds.app_dialog_customer_set_integral);
    layoutIdsByResource.put(R.layout.app_dialog_customer_set_remark, LayoutIds.app_dialog_customer_set_remark);
    layoutIdsByResource.put(R.layout.app_dialog_date_picker, LayoutIds.app_dialog_date_picker);
    layoutIdsByResource.put(R.layout.app_dialog_date_picker_ym, LayoutIds.app_dialog_date_picker_ym);
    layoutIdsByResource.put(R.layout.app_dialog_date_time_picker, LayoutIds.app_dialog_date_time_picker);
    layoutIdsByResource.put(R.layout.app_dialog_delivery_type_in_edit_goods, LayoutIds.app_dialog_delivery_type_in_edit_goods);
    layoutIdsByResource.put(R.layout.app_dialog_discount_data, LayoutIds.app_dialog_discount_data);
    layoutIdsByResource.put(R.layout.app_dialog_goods_save_image, LayoutIds.app_dialog_goods_save_image);
    layoutIdsByResource.put(R.layout.app_dialog_goods_select, LayoutIds.app_dialog_goods_select);
    layoutIdsByResource.put(R.layout.app_dialog_list_with_confirm, LayoutIds.app_dialog_list_with_confirm);
    layoutIdsByResource.put(R.layout.app_dialog_modify_order_price, LayoutIds.app_dialog_modify_order_price);
    layoutIdsByResource.put(R.layout.app_dialog_modify_price, LayoutIds.app_dialog_modify_price);
    layoutIdsByResource.put(R.layout.app_dialog_modify_store_count, LayoutIds.app_dialog_modify_store_count);
    layoutIdsByResource.put(R.layout.app_dialog_multiple_select, LayoutIds.app_dialog_multiple_select);
    layoutIdsByResource.put(R.layout.app_dialog_order_memo, LayoutIds.app_dialog_order_memo);
    layoutIdsByResource.put(R.layout.app_dialog_order_pick_up, LayoutIds.app_dialog_order_pick_up);
    layoutIdsByResource.put(R.layout.app_dialog_promoter_audit, LayoutIds.app_dialog_promoter_audit);
    layoutIdsByResource.put(R.layout.app_dialog_reduction_type, LayoutIds.app_dialog_reduction_type);
    layoutIdsByResource.put(R.layout.app_dialog_refund_fund_status, LayoutIds.app_dialog_refund_fund_status);
    layoutIdsByResource.put(R.layout.app_dialog_report_bug, LayoutIds.app_dialog_report_bug);
    layoutIdsByResource.put(R.layout.app_dialog_save_photo, LayoutIds.app_dialog_save_photo);
    layoutIdsByResource.put(R.layout.app_dialog_select_photo, LayoutIds.app_dialog_select_photo);
    layoutIdsByResource.put(R.layout.app_dialog_time_picker, LayoutIds.app_dialog_time_picker);
    layoutIdsByResource.put(R.layout.app_dialog_time_range_picker, LayoutIds.app_dialog_time_range_picker);
    layoutIdsByResource.put(R.layout.app_dialog_transaction_time_setting, LayoutIds.app_dialog_transaction_time_setting);
    layoutIdsByResource.put(R.layout.app_footer_add_free_shipping, LayoutIds.app_footer_add_free_shipping);
    layoutIdsByResource.put(R.layout.app_fragment_about, LayoutIds.app_fragment_about);
    layoutIdsByResource.put(R.layout.app_fragment_add_announcement, LayoutIds.app_fragment_add_announcement);
    layoutIdsByResource.put(R.layout.app_fragment_add_coupon, LayoutIds.app_fragment_add_coupon);
    layoutIdsByResource.put(R.layout.app_fragment_add_customer, LayoutIds.app_fragment_add_customer);
    layoutIdsByResource.put(R.layout.app_fragment_add_discount, LayoutIds.app_fragment_add_discount);
    layoutIdsByResource.put(R.layout.app_fragment_add_free_shipping, LayoutIds.app_fragment_add_free_shipping);
    layoutIdsByResource.put(R.layout.app_fragment_add_gift, LayoutIds.app_fragment_add_gift);
    layoutIdsByResource.put(R.layout.app_fragment_add_goods_group_level_2, LayoutIds.app_fragment_add_goods_group_level_2);
    layoutIdsByResource.put(R.layout.app_fragment_add_goods_notify, LayoutIds.app_fragment_add_goods_notify);
    layoutIdsByResource.put(R.layout.app_fragment_add_group, LayoutIds.app_fragment_add_group);
    layoutIdsByResource.put(R.layout.app_fragment_add_label, LayoutIds.app_fragment_add_label);
    layoutIdsByResource.put(R.layout.app_fragment_add_promoter, LayoutIds.app_fragment_add_promoter);
    layoutIdsByResource.put(R.layout.app_fragment_add_reduction, LayoutIds.app_fragment_add_reduction);
    layoutIdsByResource.put(R.layout.app_fragment_add_role, LayoutIds.app_fragment_add_role);
    layoutIdsByResource.put(R.layout.app_fragment_add_sec_kill, LayoutIds.app_fragment_add_sec_kill);
    layoutIdsByResource.put(R.layout.app_fragment_add_shipping_template, LayoutIds.app_fragment_add_shipping_template);
    layoutIdsByResource.put(R.layout.app_fragment_add_workers, LayoutIds.app_fragment_add_workers);
    layoutIdsByResource.put(R.layout.app_fragment_after_sale, LayoutIds.app_fragment_after_sale);
    layoutIdsByResource.put(R.layout.app_fragment_after_sale_detail, LayoutIds.app_fragment_after_sale_detail);
    layoutIdsByResource.put(R.layout.app_fragment_agree_refund, LayoutIds.app_fragment_agree_refund);
    layoutIdsByResource.put(R.layout.app_fragment_brand_list, LayoutIds.app_fragment_brand_list);
    layoutIdsByResource.put(R.layout.app_fragment_business_refund, LayoutIds.app_fragment_business_refund);
    layoutIdsByResource.put(R.layout.app_fragment_business_status, LayoutIds.app_fragment_business_status);
    layoutIdsByResource.put(R.layout.app_fragment_cancel_account, LayoutIds.app_fragment_cancel_account);
    layoutIdsByResource.put(R.layout.app_fragment_cancel_account_reason, LayoutIds.app_fragment_cancel_account_reason);
    layoutIdsByResource.put(R.layout.app_fragment_choose_vendor, LayoutIds.app_fragment_choose_vendor);
    layoutIdsByResource.put(R.layout.app_fragment_combine_delivery, LayoutIds.app_fragment_combine_delivery);
    layoutIdsByResource.put(R.layout.app_fragment_combine_delivery_confirm, LayoutIds.app_fragment_combine_delivery_confirm);
    layoutIdsByResource.put(R.layout.app_fragment_consult_detail, LayoutIds.app_fragment_consult_detail);
    layoutIdsByResource.put(R.layout.app_fragment_conversation, LayoutIds.app_fragment_conversation);
    layoutIdsByResource.put(R.layout.app_fragment_coupon, LayoutIds.app_fragment_coupon);
    layoutIdsByResource.put(R.layout.app_fragment_coupon_data, LayoutIds.app_fragment_coupon_data);
    layoutIdsByResource.put(R.layout.app_fragment_coupon_other_setting, LayoutIds.app_fragment_coupon_other_setting);
    layoutIdsByResource.put(R.layout.app_fragment_create_vendor, LayoutIds.app_fragment_create_vendor);
    layoutIdsByResource.put(R.layout.app_fragment_customer_detail, LayoutIds.app_fragment_customer_detail);
    layoutIdsByResource.put(R.layout.app_fragment_customer_info, LayoutIds.app_fragment_customer_info);
    layoutIdsByResource.put(R.layout.app_fragment_customer_search, LayoutIds.app_fragment_customer_search);
    layoutIdsByResource.put(R.layout.app_fragment_data_statistics, LayoutIds.app_fragment_data_statistics);
    layoutIdsByResource.put(R.layout.app_fragment_delivery_detail, LayoutIds.app_fragment_delivery_detail);
    layoutIdsByResource.put(R.layout.app_fragment_delivery_detail_list, LayoutIds.app_fragment_delivery_detail_list);
    layoutIdsByResource.put(R.layout.app_fragment_delivery_goods, LayoutIds.app_fragment_delivery_goods);
    layoutIdsByResource.put(R.layout.app_fragment_discount, LayoutIds.app_fragment_discount);
    layoutIdsByResource.put(R.layout.app_fragment_distribution_goods_list, LayoutIds.app_fragment_distribution_goods_list);
    layoutIdsByResource.put(R.layout.app_fragment_distribution_goods_preview, LayoutIds.app_fragment_distribution_goods_preview);
    layoutIdsByResource.put(R.layout.app_fragment_edit_customer_info, LayoutIds.app_fragment_edit_customer_info);
    layoutIdsByResource.put(R.layout.app_fragment_edit_distribution_goods, LayoutIds.app_fragment_edit_distribution_goods);
    layoutIdsByResource.put(R.layout.app_fragment_edit_goods, LayoutIds.app_fragment_edit_goods);
    layoutIdsByResource.put(R.layout.app_fragment_edit_goods_detail, LayoutIds.app_fragment_edit_goods_detail);
    layoutIdsByResource.put(R.layout.app_fragment_edit_goods_spec, LayoutIds.app_fragment_edit_goods_spec);
    layoutIdsByResource.put(R.layout.app_fragment_edit_label, LayoutIds.app_fragment_edit_label);
    layoutIdsByResource.put(R.layout.app_fragment_edit_leave_msg_template, LayoutIds.app_fragment_edit_leave_msg_template);
    layoutIdsByResource.put(R.layout.app_fragment_edit_pickup, LayoutIds.app_fragment_edit_pickup);
    layoutIdsByResource.put(R.layout.app_fragment_edit_quick_reply, LayoutIds.app_fragment_edit_quick_reply);
    layoutIdsByResource.put(R.layout.app_fragment_edit_refund_address, LayoutIds.app_fragment_edit_refund_address);
    layoutIdsByResource.put(R.layout.app_fragment_edit_usual_question, LayoutIds.app_fragment_edit_usual_question);
    layoutIdsByResource.put(R.layout.app_fragment_edit_welcome, LayoutIds.app_fragment_edit_welcome);
    layoutIdsByResource.put(R.layout.app_fragment_feedback, LayoutIds.app_fragment_feedback);
    layoutIdsByResource.put(R.layout.app_fragment_forget_password, LayoutIds.app_fragment_forget_password);
    layoutIdsByResource.put(R.layout.app_fragment_free_shipping, LayoutIds.app_fragment_free_shipping);
    layoutIdsByResource.put(R.layout.app_fragment_gift, LayoutIds.app_fragment_gift);
    layoutIdsByResource.put(R.layout.app_fragment_gift_data, LayoutIds.app_fragment_gift_data);
    layoutIdsByResource.put(R.layout.app_fragment_goods_batch_manage, LayoutIds.app_fragment_goods_batch_manage);
    layoutIdsByResource.put(R.layout.app_fragment_goods_change, LayoutIds.app_fragment_goods_change);
    layoutIdsByResource.put(R.layout.app_fragment_goods_change_setting, LayoutIds.app_fragment_goods_change_setting);
    layoutIdsByResource.put(R.layout.app_fragment_goods_class_select, LayoutIds.app_fragment_goods_class_select);
    layoutIdsByResource.put(R.layout.app_fragment_goods_group_manage, LayoutIds.app_fragment_goods_group_manage);
    layoutIdsByResource.put(R.layout.app_fragment_goods_group_related_goods_list, LayoutIds.app_fragment_goods_group_related_goods_list);
    layoutIdsByResource.put(R.layout.app_fragment_goods_group_select, LayoutIds.app_fragment_goods_group_select);
    layoutIdsByResource.put(R.layout.app_fragment_goods_group_sort, LayoutIds.app_fragment_goods_group_sort);
    layoutIdsByResource.put(R.layout.app_fragment_goods_manage, LayoutIds.app_fragment_goods_manage);
    layoutIdsByResource.put(R.layout.app_fragment_goods_modify_price_or_store_count, LayoutIds.app_fragment_goods_modify_price_or_store_count);
    layoutIdsByResource.put(R.layout.app_fragment_goods_preview, LayoutIds.app_fragment_goods_preview);
    layoutIdsByResource.put(R.layout.app_fragment_goods_select_for_conversation, LayoutIds.app_fragment_goods_select_for_conversation);
    layoutIdsByResource.put(R.layout.app_fragment_goods_setting, LayoutIds.app_fragment_goods_setting);
    layoutIdsByResource.put(R.layout.app_fragment_goods_share_poster, LayoutIds.app_fragment_goods_share_poster);
    layoutIdsByResource.put(R.layout.app_fragment_group, LayoutIds.app_fragment_group);
    layoutIdsByResource.put(R.layout.app_fragment_group_data, LayoutIds.app_fragment_group_data);
    layoutIdsByResource.put(R.layout.app_fragment_group_data_list, LayoutIds.app_fragment_group_data_list);
    layoutIdsByResource.put(R.layout.app_fragment_group_price, LayoutIds.app_fragment_group_price);
    layoutIdsByResource.put(R.layout.app_fragment_help_center, LayoutIds.app_fragment_help_center);
    layoutIdsByResource.put(R.layout.app_fragment_home, LayoutIds.app_fragment_home);
    layoutIdsByResource.put(R.layout.app_fragment_issue_rights_card, LayoutIds.app_fragment_issue_rights_card);
    layoutIdsByResource.put(R.layout.app_fragment_label_manage, LayoutIds.app_fragment_label_manage);
    layoutIdsByResource.put(R.layout.app_fragment_label_usage, LayoutIds.app_fragment_label_usage);
    layoutIdsByResource.put(R.layout.app_fragment_leave_msg_template_list, LayoutIds.app_fragment_leave_msg_template_list);
    layoutIdsByResource.put(R.layout.app_fragment_logistics_company_list, LayoutIds.app_fragment_logistics_company_list);
    layoutIdsByResource.put(R.layout.app_fragment_main, LayoutIds.app_fragment_main);
    layoutIdsByResource.put(R.layout.app_fragment_mine, LayoutIds.app_fragment_mine);
    layoutIdsByResource.put(R.layout.app_fragment_modify_email, LayoutIds.app_fragment_modify_email);
    layoutIdsByResource.put(R.layout.app_fragment_modify_logistics, LayoutIds.app_fragment_modify_logistics);
    layoutIdsByResource.put(R.layout.app_fragment_modify_mobile, LayoutIds.app_fragment_modify_mobile);
    layoutIdsByResource.put(R.layout.app_fragment_modify_password, LayoutIds.app_fragment_modify_password);
    layoutIdsByResource.put(R.layout.app_fragment_modify_shipping_address, LayoutIds.app_fragment_modify_shipping_address);
    layoutIdsByResource.put(R.layout.app_fragment_msg, LayoutIds.app_fragment_msg);
    layoutIdsByResource.put(R.layout.app_fragment_msg_setting, LayoutIds.app_fragment_msg_setting);
    layoutIdsByResource.put(R.layout.app_fragment_my_customer_list, LayoutIds.app_fragment_my_customer_list);
    layoutIdsByResource.put(R.layout.app_fragment_order, LayoutIds.app_fragment_order);
    layoutIdsByResource.put(R.layout.app_fragment_order_detail, LayoutIds.app_fragment_order_detail);
    layoutIdsByResource.put(R.layout.app_fragment_order_export, LayoutIds.app_fragment_order_export);
    layoutIdsByResource.put(R.layout.app_fragment_order_manager, LayoutIds.app_fragment_order_manager);
    layoutIdsByResource.put(R.layout.app_fragment_order_search, LayoutIds.app_fragment_order_search);
    layoutIdsByResource.put(R.layout.app_fragment_pickup_setting, LayoutIds.app_fragment_pickup_setting);
    layoutIdsByResource.put(R.layout.app_fragment_promoter_audit, LayoutIds.app_fragment_promoter_audit);
    layoutIdsByResource.put(R.layout.app_fragment_promoter_detail, LayoutIds.app_fragment_promoter_detail);
    layoutIdsByResource.put(R.layout.app_fragment_promoter_list, LayoutIds.app_fragment_promoter_list);
    layoutIdsByResource.put(R.layout.app_fragment_promoter_recruit, LayoutIds.app_fragment_promoter_recruit);
    layoutIdsByResource.put(R.layout.app_fragment_promotion_list, LayoutIds.app_fragment_promotion_list);
    layoutIdsByResource.put(R.layout.app_fragment_qr_scan, LayoutIds.app_fragment_qr_scan);
    layoutIdsByResource.put(R.layout.app_fragment_quick_reply_list, LayoutIds.app_fragment_quick_reply_list);
    layoutIdsByResource.put(R.layout.app_fragment_receive_goods, LayoutIds.app_fragment_receive_goods);
    layoutIdsByResource.put(R.layout.app_fragment_reduction, LayoutIds.app_fragment_reduction);
    layoutIdsByResource.put(R.layout.app_fragment_reduction_data, LayoutIds.app_fragment_reduction_data);
    layoutIdsByResource.put(R.layout.app_fragment_refund_address_list, LayoutIds.app_fragment_refund_address_list);
    layoutIdsByResource.put(R.layout.app_fragment_refund_records, LayoutIds.app_fragment_refund_records);
    layoutIdsByResource.put(R.layout.app_fragment_refund_refused, LayoutIds.app_fragment_refund_refused);
    layoutIdsByResource.put(R.layout.app_fragment_repel_promoter, LayoutIds.app_fragment_repel_promoter);
    layoutIdsByResource.put(R.layout.app_fragment_rights_card, LayoutIds.app_fragment_rights_card);
    layoutIdsByResource.put(R.layout.app_fragment_rights_card_detail, LayoutIds.app_fragment_rights_card_detail);
    layoutIdsByResource.put(R.layout.app_fragment_role_detail, LayoutIds.app_fragment_role_detail);
    layoutIdsByResource.put(R.layout.app_fragment_role_limit_select, LayoutIds.app_fragment_role_limit_select);
    layoutIdsByResource.put(R.layout.app_fragment_role_manage, LayoutIds.app_fragment_role_manage);
    layoutIdsByResource.put(R.layout.app_fragment_search_conversation, LayoutIds.app_fragment_search_conversation);
    layoutIdsByResource.put(R.layout.app_fragment_search_distribution_goods_list, LayoutIds.app_fragment_search_distribution_goods_list);
    layoutIdsByResource.put(R.layout.app_fragment_sec_kill_data, LayoutIds.app_fragment_sec_kill_data);
    layoutIdsByResource.put(R.layout.app_fragment_sec_kill_setting, LayoutIds.app_fragment_sec_kill_setting);
    layoutIdsByResource.put(R.layout.app_fragment_seckill, LayoutIds.app_fragment_seckill);
    layoutIdsByResource.put(R.layout.app_fragment_select_coupon, LayoutIds.app_fragment_select_coupon);
    layoutIdsByResource.put(R.layout.app_fragment_select_gift, LayoutIds.app_fragment_select_gift);
    layoutIdsByResource.put(R.layout.app_fragment_select_goods_for_promotion, LayoutIds.app_fragment_select_goods_for_promotion);
    layoutIdsByResource.put(R.layout.app_fragment_select_poster_image, LayoutIds.app_fragment_select_poster_image);
    layoutIdsByResource.put(R.layout.app_fragment_set_service_mobile, LayoutIds.app_fragment_set_service_mobile);
    layoutIdsByResource.put(R.layout.app_fragment_set_share_title, LayoutIds.app_fragment_set_share_title);
    layoutIdsByResource.put(R.layout.app_fragment_set_user_nick, LayoutIds.app_fragment_set_user_nick);
    layoutIdsByResource.put(R.layout.app_fragment_set_vendor_address, LayoutIds.app_fragment_set_vendor_address);
    layoutIdsByResource.put(R.layout.app_fragment_set_vendor_name, LayoutIds.app_fragment_set_vendor_name);
    layoutIdsByResource.put(R.layout.app_fragment_setting, LayoutIds.app_fragment_setting);
    layoutIdsByResource.put(R.layout.app_fragment_setting_rights_card, LayoutIds.app_fragment_setting_rights_card);
    layoutIdsByResource.put(R.layout.app_fragment_share_vendor, LayoutIds.app_fragment_share_vendor);
    layoutIdsByResource.put(R.layout.app_fragment_shipping_area_select, LayoutIds.app_fragment_shipping_area_select);
    layoutIdsByResource.put(R.layout.app_fragment_shipping_template_list, LayoutIds.app_fragment_shipping_template_list);
    layoutIdsByResource.put(R.layout.app_fragment_shipping_template_usage_list, LayoutIds.app_fragment_shipping_template_usage_list);
    layoutIdsByResource.put(R.layout.app_fragment_shortcut, LayoutIds.app_fragment_shortcut);
    layoutIdsByResource.put(R.layout.app_fragment_system_msg, LayoutIds.app_fragment_system_msg);
    layoutIdsByResource.put(R.layout.app_fragment_transaction_setting, LayoutIds.app_fragment_transaction_setting);
    layoutIdsByResource.put(R.layout.app_fragment_usable_integral, LayoutIds.app_fragment_usable_integral);
    layoutIdsByResource.put(R.layout.app_fragment_usable_rights_card, LayoutIds.app_fragment_usable_rights_card);
    layoutIdsByResource.put(R.layout.app_fragment_user_account, LayoutIds.app_fragment_user_account);
    layoutIdsByResource.put(R.layout.app_fragment_usual_question_setting, LayoutIds.app_fragment_usual_question_setting);
    layoutIdsByResource.put(R.layout.app_fragment_vendor_annoucement_list, LayoutIds.app_fragment_vendor_annoucement_list);
    layoutIdsByResource.put(R.layout.app_fragment_vendor_manage, LayoutIds.app_fragment_vendor_manage);
    layoutIdsByResource.put(R.layout.app_fragment_vendor_page, LayoutIds.app_fragment_vendor_page);
    layoutIdsByResource.put(R.layout.app_fragment_vendor_setting, LayoutIds.app_fragment_vendor_setting);
    layoutIdsByResource.put(R.layout.app_fragment_verify_list, LayoutIds.app_fragment_verify_list);
    layoutIdsByResource.put(R.layout.app_fragment_verify_manual, LayoutIds.app_fragment_verify_manual);
    layoutIdsByResource.put(R.layout.app_fragment_verify_mobile_for_modify, LayoutIds.app_fragment_verify_mobile_for_modify);
    layoutIdsByResource.put(R.layout.app_fragment_verify_order_detail, LayoutIds.app_fragment_verify_order_detail);
    layoutIdsByResource.put(R.layout.app_fragment_verify_qr_scan, LayoutIds.app_fragment_verify_qr_scan);
    layoutIdsByResource.put(R.layout.app_fragment_verify_record, LayoutIds.app_fragment_verify_record);
    layoutIdsByResource.put(R.layout.app_fragment_verify_rights, LayoutIds.app_fragment_verify_rights);
    layoutIdsByResource.put(R.layout.app_fragment_verify_rights_detail, LayoutIds.app_fragment_verify_rights_detail);
    layoutIdsByResource.put(R.layout.app_fragment_video_preview, LayoutIds.app_fragment_video_preview);
    layoutIdsByResource.put(R.layout.app_fragment_web_desc, LayoutIds.app_fragment_web_desc);
    layoutIdsByResource.put(R.layout.app_fragment_web_with_toolbar, LayoutIds.app_fragment_web_with_toolbar);
    layoutIdsByResource.put(R.layout.app_fragment_web_without_toolbar, LayoutIds.app_fragment_web_without_toolbar);
    layoutIdsByResource.put(R.layout.app_fragment_workers_detail, LayoutIds.app_fragment_workers_detail);
    layoutIdsByResource.put(R.layout.app_fragment_workers_manage, LayoutIds.app_fragment_workers_manage);
    layoutIdsByResource.put(R.layout.app_header_add_discount, LayoutIds.app_header_add_discount);
    layoutIdsByResource.put(R.layout.app_header_add_free_shipping, LayoutIds.app_header_add_free_shipping);
    layoutIdsByResource.put(R.layout.app_header_edit_goods_spec, LayoutIds.app_header_edit_goods_spec);
    layoutIdsByResource.put(R.layout.app_header_msg, LayoutIds.app_header_msg);
    layoutIdsByResource.put(R.layout.app_header_pickup_setting, LayoutIds.app_header_pickup_setting);
    layoutIdsByResource.put(R.layout.app_header_role_detail, LayoutIds.app_header_role_detail);
    layoutIdsByResource.put(R.layout.app_header_sec_kill_data, LayoutIds.app_header_sec_kill_data);
    layoutIdsByResource.put(R.layout.app_header_sec_kill_setting, LayoutIds.app_header_sec_kill_setting);
    layoutIdsByResource.put(R.layout.app_header_usable_integral, LayoutIds.app_header_usable_integral);
    layoutIdsByResource.put(R.layout.app_header_usual_question_setting, LayoutIds.app_header_usual_question_setting);
    layoutIdsByResource.put(R.layout.app_item_shipping_template_dynamic_weight, LayoutIds.app_item_shipping_template_dynamic_weight);
    layoutIdsByResource.put(R.layout.app_item_shipping_template_dynamic_weight_child, LayoutIds.app_item_shipping_template_dynamic_weight_child);
    layoutIdsByResource.put(R.layout.app_item_shipping_template_number_or_weight, LayoutIds.app_item_shipping_template_number_or_weight);
    layoutIdsByResource.put(R.layout.app_layout_refresh_list, LayoutIds.app_layout_refresh_list);
    layoutIdsByResource.put(R.layout.app_recycle_footer_edit_distribution_goods, LayoutIds.app_recycle_footer_edit_distribution_goods);
    layoutIdsByResource.put(R.layout.app_recycle_header_edit_distribution_goods, LayoutIds.app_recycle_header_edit_distribution_goods);
    layoutIdsByResource.put(R.layout.app_recycle_item_dialog_select_coupon, LayoutIds.app_recycle_item_dialog_select_coupon);
    layoutIdsByResource.put(R.layout.app_recycle_item_dialog_select_gift, LayoutIds.app_recycle_item_dialog_select_gift);
    layoutIdsByResource.put(R.layout.app_recycle_item_discount_goods_item, LayoutIds.app_recycle_item_discount_goods_item);
    layoutIdsByResource.put(R.layout.app_recycle_item_free_shipping_rule_list, LayoutIds.app_recycle_item_free_shipping_rule_list);
    layoutIdsByResource.put(R.layout.app_recycle_item_goods_group, LayoutIds.app_recycle_item_goods_group);
    layoutIdsByResource.put(R.layout.app_recycle_item_goods_group_add, LayoutIds.app_recycle_item_goods_group_add);
    layoutIdsByResource.put(R.layout.app_recycle_item_goods_group_for_sort, LayoutIds.app_recycle_item_goods_group_for_sort);
    layoutIdsByResource.put(R.layout.app_recycle_item_group_price, LayoutIds.app_recycle_item_group_price);
    layoutIdsByResource.put(R.layout.app_recycle_item_leave_msg_item, LayoutIds.app_recycle_item_leave_msg_item);
    layoutIdsByResource.put(R.layout.app_recycle_item_modify_logistics, LayoutIds.app_recycle_item_modify_logistics);
    layoutIdsByResource.put(R.layout.app_recycle_item_modify_price, LayoutIds.app_recycle_item_modify_price);
    layoutIdsByResource.put(R.layout.app_recycle_item_modify_store_count, LayoutIds.app_recycle_item_modify_store_count);
    layoutIdsByResource.put(R.layout.app_recycle_item_preferential_way_list, LayoutIds.app_recycle_item_preferential_way_list);
    layoutIdsByResource.put(R.layout.app_recycle_item_select_coupon, LayoutIds.app_recycle_item_select_coupon);
    layoutIdsByResource.put(R.layout.app_recycle_item_setting_spec_info, LayoutIds.app_recycle_item_setting_spec_info);
    layoutIdsByResource.put(R.layout.app_recycle_item_sku_detail, LayoutIds.app_recycle_item_sku_detail);
    layoutIdsByResource.put(R.layout.app_recycle_item_sku_detail_distribution, LayoutIds.app_recycle_item_sku_detail_distribution);
    // Last entry, internal id 241, the highest value in use: (241 - 1) / 50 = 4 routes it to
    // createBindingsGroup5. A layout added after this one would take id 242, which still falls in
    // that group up to id 250.
    layoutIdsByResource.put(R.layout.app_recycle_item_verify_rights, LayoutIds.app_recycle_item_verify_rights);
  }

  /**
   * Handles internal ids 1 to 50, the range getDataBinder sends here when (id - 1) / 50 is 0. Each
   * case accepts only the tag "layout/<name>_0" for its own layout. Any other tag, including null,
   * throws IllegalArgumentException with the received tag in the message. An id outside 1 to 50
   * matches no case and returns null.
   */
  public final ViewDataBinding createBindingsGroup1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels are the LayoutIds constants. If a constant's value moves out of 1..50, its
    // case must move to the group for the new range. Otherwise getDataBinder reaches a group
    // without that case and returns null for the layout.
    switch(internalId) {
      // Internal id 1, the lower bound of this group. The class built in each case is named by the
      // case, not derived from the layout name, so ScrollDetailBinding is what callers get for
      // app_activity_permission_notify. When tracing a layout, match on the case label, not the
      // class name.
      case  LayoutIds.app_activity_permission_notify : {
        // The literal is on the left side of equals, so a null tag gives false and reaches the
        // throw rather than a NullPointerException. Only the "_0" variant of each layout is
        // accepted; a tag with any other suffix throws even for a known layout.
        if ("layout/app_activity_permission_notify_0".equals(tag)) {
          return new ScrollDetailBinding(component, view);
        }
        // The message includes the received tag, so a view whose tag names a different layout than
        // its resource id shows both in the log.
        throw new IllegalArgumentException("The tag for app_activity_permission_notify is invalid. Received: " + tag);
      }
      case  LayoutIds.app_activity_splash : {
        if ("layout/app_activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_splash is invalid. Received: " + tag);
      }
      case  LayoutIds.app_activity_web : {
        if ("layout/app_activity_web_0".equals(tag)) {
          return new ActivityWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_web is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_add_label : {
        if ("layout/app_dialog_add_label_0".equals(tag)) {
          return new DialogAddLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_add_label is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_area_picker : {
        if ("layout/app_dialog_area_picker_0".equals(tag)) {
          return new AreaPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_area_picker is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_batch_set_discount : {
        if ("layout/app_dialog_batch_set_discount_0".equals(tag)) {
          // EditFormBinding4 belongs to app_dialog_batch_set_discount. The numbered suffixes of
          // EditFormBinding, EditFormBinding2, 4, 5, 6 and 7 do not follow any order in the layout
          // names, so each must be looked up by its case.
          return new EditFormBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_batch_set_discount is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_batch_set_group_price : {
        if ("layout/app_dialog_batch_set_group_price_0".equals(tag)) {
          return new EmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_batch_set_group_price is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_batch_set_in_edit_distribution_goods : {
        if ("layout/app_dialog_batch_set_in_edit_distribution_goods_0".equals(tag)) {
          return new FilterPanelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_batch_set_in_edit_distribution_goods is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_batch_set_in_edit_goods : {
        if ("layout/app_dialog_batch_set_in_edit_goods_0".equals(tag)) {
          return new DialogBatchSetInEditGoodsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_batch_set_in_edit_goods is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_batch_set_sec_kill_price : {
        if ("layout/app_dialog_batch_set_sec_kill_price_0".equals(tag)) {
          return new DialogBatchSetSecKillPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_batch_set_sec_kill_price is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_business_refund : {
        if ("layout/app_dialog_business_refund_0".equals(tag)) {
          return new MaxHeightListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_business_refund is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_business_refund_record : {
        if ("layout/app_dialog_business_refund_record_0".equals(tag)) {
          return new DialogBusinessRefundRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_business_refund_record is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_cancel_order : {
        if ("layout/app_dialog_cancel_order_0".equals(tag)) {
          return new DialogListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_cancel_order is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_confirm_order_export : {
        if ("layout/app_dialog_confirm_order_export_0".equals(tag)) {
          return new NoEmojiFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_confirm_order_export is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_contact_buyer : {
        if ("layout/app_dialog_contact_buyer_0".equals(tag)) {
          return new ItemInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_contact_buyer is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_customer_set_integral : {
        if ("layout/app_dialog_customer_set_integral_0".equals(tag)) {
          return new DialogCustomerSetIntegralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_customer_set_integral is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_customer_set_remark : {
        if ("layout/app_dialog_customer_set_remark_0".equals(tag)) {
          // The Impl suffix appears on some classes and not others; here
          // app_dialog_customer_set_remark builds CodeInputBindingImpl. Callers receive the class
          // as a ViewDataBinding, so the suffix does not change what this method returns.
          return new CodeInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_customer_set_remark is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_date_picker : {
        if ("layout/app_dialog_date_picker_0".equals(tag)) {
          return new DialogDatePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_date_picker is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_date_picker_ym : {
        if ("layout/app_dialog_date_picker_ym_0".equals(tag)) {
          return new DateYMPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_date_picker_ym is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_date_time_picker : {
        if ("layout/app_dialog_date_time_picker_0".equals(tag)) {
          return new DialogDateTimePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_date_time_picker is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_delivery_type_in_edit_goods : {
        if ("layout/app_dialog_delivery_type_in_edit_goods_0".equals(tag)) {
          return new CheckBoxItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_delivery_type_in_edit_goods is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_discount_data : {
        if ("layout/app_dialog_discount_data_0".equals(tag)) {
          return new DialogDiscountDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_discount_data is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_goods_save_image : {
        if ("layout/app_dialog_goods_save_image_0".equals(tag)) {
          return new PickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_goods_save_image is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_goods_select : {
        if ("layout/app_dialog_goods_select_0".equals(tag)) {
          return new ImageRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_goods_select is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_list_with_confirm : {
        if ("layout/app_dialog_list_with_confirm_0".equals(tag)) {
          return new MaxHeightListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_list_with_confirm is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_modify_order_price : {
        if ("layout/app_dialog_modify_order_price_0".equals(tag)) {
          return new SettingsFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_modify_order_price is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_modify_price : {
        if ("layout/app_dialog_modify_price_0".equals(tag)) {
          return new LargeFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_modify_price is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_modify_store_count : {
        if ("layout/app_dialog_modify_store_count_0".equals(tag)) {
          return new ItemFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_modify_store_count is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_multiple_select : {
        if ("layout/app_dialog_multiple_select_0".equals(tag)) {
          return new DialogMultipleSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_multiple_select is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_order_memo : {
        if ("layout/app_dialog_order_memo_0".equals(tag)) {
          return new ImageCodeInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_order_memo is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_order_pick_up : {
        if ("layout/app_dialog_order_pick_up_0".equals(tag)) {
          return new DialogOrderPickUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_order_pick_up is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_promoter_audit : {
        if ("layout/app_dialog_promoter_audit_0".equals(tag)) {
          return new ProfileEditBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_promoter_audit is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_reduction_type : {
        if ("layout/app_dialog_reduction_type_0".equals(tag)) {
          return new DialogReductionTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_reduction_type is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_refund_fund_status : {
        if ("layout/app_dialog_refund_fund_status_0".equals(tag)) {
          return new DialogRefundFundStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_refund_fund_status is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_report_bug : {
        if ("layout/app_dialog_report_bug_0".equals(tag)) {
          return new DialogReportBugBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_report_bug is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_save_photo : {
        if ("layout/app_dialog_save_photo_0".equals(tag)) {
          return new TwoLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_save_photo is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_select_photo : {
        if ("layout/app_dialog_select_photo_0".equals(tag)) {
          return new DialogSelectPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_select_photo is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_time_picker : {
        if ("layout/app_dialog_time_picker_0".equals(tag)) {
          return new TimeWheelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_time_picker is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_time_range_picker : {
        if ("layout/app_dialog_time_range_picker_0".equals(tag)) {
          return new TimeRangePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_time_range_picker is invalid. Received: " + tag);
      }
      case  LayoutIds.app_dialog_transaction_time_setting : {
        if ("layout/app_dialog_transaction_time_setting_0".equals(tag)) {
          return new EditFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_transaction_time_setting is invalid. Received: " + tag);
      }
      case  LayoutIds.app_footer_add_free_shipping : {
        if ("layout/app_footer_add_free_shipping_0".equals(tag)) {
          return new OrderSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_footer_add_free_shipping is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_about : {
        if ("layout/app_fragment_about_0".equals(tag)) {
          return new FragmentAboutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_about is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_add_announcement : {
        if ("layout/app_fragment_add_announcement_0".equals(tag)) {
          return new FragmentAddAnnouncementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_announcement is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_add_coupon : {
        if ("layout/app_fragment_add_coupon_0".equals(tag)) {
          return new ItemEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_coupon is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_add_customer : {
        if ("layout/app_fragment_add_customer_0".equals(tag)) {
          return new ToolbarEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_customer is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_add_discount : {
        if ("layout/app_fragment_add_discount_0".equals(tag)) {
          return new ToolbarListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_discount is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_add_free_shipping : {
        if ("layout/app_fragment_add_free_shipping_0".equals(tag)) {
          return new FragmentAddFreeShippingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_free_shipping is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_add_gift : {
        if ("layout/app_fragment_add_gift_0".equals(tag)) {
          return new FragmentAddGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_gift is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_add_goods_group_level_2 : {
        if ("layout/app_fragment_add_goods_group_level_2_0".equals(tag)) {
          return new GroupEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_goods_group_level_2 is invalid. Received: " + tag);
      }
      // Internal id 50, the upper bound of this group: (50 - 1) / 50 = 0. Id 51 gives 50 / 50 = 1
      // and goes to createBindingsGroup2.
      case  LayoutIds.app_fragment_add_goods_notify : {
        if ("layout/app_fragment_add_goods_notify_0".equals(tag)) {
          return new FragmentAddGoodsNotifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_goods_notify is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is none of the 50 cases above. getDataBinder never sends such
    // an id here, but a direct caller passing an id from another range gets null rather than an
    // exception.
    return null;
  }

  /**
   * Handles internal ids 51 to 100, where (id - 1) / 50 is 1. It uses the same tag rule as group
   * 1: only "layout/<name>_0" is accepted, any other tag throws, and an id outside the range
   * returns null.
   */
  public final ViewDataBinding createBindingsGroup2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51, the lower bound: (51 - 1) / 50 = 1.
      case  LayoutIds.app_fragment_add_group : {
        if ("layout/app_fragment_add_group_0".equals(tag)) {
          return new FormSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_group is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_add_label : {
        if ("layout/app_fragment_add_label_0".equals(tag)) {
          return new EditFormBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_label is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_add_promoter : {
        if ("layout/app_fragment_add_promoter_0".equals(tag)) {
          return new FormEditsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_promoter is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_add_reduction : {
        if ("layout/app_fragment_add_reduction_0".equals(tag)) {
          // OrderDetailBinding is built for app_fragment_add_reduction. app_fragment_order_detail
          // builds OrderDetailBindingImpl, and OrderDetailBinding2 and OrderDetailBinding3 serve
          // two further layouts. These are four separate classes, and only the case label ties
          // each one to its layout.
          return new OrderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_reduction is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_add_role : {
        if ("layout/app_fragment_add_role_0".equals(tag)) {
          return new FragmentAddRoleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_role is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_add_sec_kill : {
        if ("layout/app_fragment_add_sec_kill_0".equals(tag)) {
          return new FragmentAddSecKillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_sec_kill is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_add_shipping_template : {
        if ("layout/app_fragment_add_shipping_template_0".equals(tag)) {
          return new FragmentAddShippingTemplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_shipping_template is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_add_workers : {
        if ("layout/app_fragment_add_workers_0".equals(tag)) {
          return new FormEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_add_workers is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_after_sale : {
        if ("layout/app_fragment_after_sale_0".equals(tag)) {
          return new TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_after_sale is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_after_sale_detail : {
        if ("layout/app_fragment_after_sale_detail_0".equals(tag)) {
          return new AfterSaleDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_after_sale_detail is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_agree_refund : {
        if ("layout/app_fragment_agree_refund_0".equals(tag)) {
          return new ProductSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_agree_refund is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_brand_list : {
        if ("layout/app_fragment_brand_list_0".equals(tag)) {
          return new LetterIndexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_brand_list is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_business_refund : {
        if ("layout/app_fragment_business_refund_0".equals(tag)) {
          return new FragmentBusinessRefundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_business_refund is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_business_status : {
        if ("layout/app_fragment_business_status_0".equals(tag)) {
          return new BusinessHoursBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_business_status is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_cancel_account : {
        if ("layout/app_fragment_cancel_account_0".equals(tag)) {
          return new CheckableItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_cancel_account is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_cancel_account_reason : {
        if ("layout/app_fragment_cancel_account_reason_0".equals(tag)) {
          return new ToolbarListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_cancel_account_reason is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_choose_vendor : {
        if ("layout/app_fragment_choose_vendor_0".equals(tag)) {
          return new RefreshListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_choose_vendor is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_combine_delivery : {
        if ("layout/app_fragment_combine_delivery_0".equals(tag)) {
          return new FragmentCombineDeliveryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_combine_delivery is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_combine_delivery_confirm : {
        if ("layout/app_fragment_combine_delivery_confirm_0".equals(tag)) {
          return new OrderAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_combine_delivery_confirm is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_consult_detail : {
        if ("layout/app_fragment_consult_detail_0".equals(tag)) {
          return new FragmentConsultDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_consult_detail is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_conversation : {
        if ("layout/app_fragment_conversation_0".equals(tag)) {
          return new EmotionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_conversation is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_coupon : {
        if ("layout/app_fragment_coupon_0".equals(tag)) {
          return new TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_coupon is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_coupon_data : {
        if ("layout/app_fragment_coupon_data_0".equals(tag)) {
          return new CouponItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_coupon_data is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_coupon_other_setting : {
        if ("layout/app_fragment_coupon_other_setting_0".equals(tag)) {
          return new AgreementCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_coupon_other_setting is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_create_vendor : {
        if ("layout/app_fragment_create_vendor_0".equals(tag)) {
          return new ClassEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_create_vendor is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_customer_detail : {
        if ("layout/app_fragment_customer_detail_0".equals(tag)) {
          return new ProductDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_customer_detail is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_customer_info : {
        if ("layout/app_fragment_customer_info_0".equals(tag)) {
          return new DetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_customer_info is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_customer_search : {
        if ("layout/app_fragment_customer_search_0".equals(tag)) {
          return new FragmentCustomerSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_customer_search is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_data_statistics : {
        if ("layout/app_fragment_data_statistics_0".equals(tag)) {
          return new TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_data_statistics is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_delivery_detail : {
        if ("layout/app_fragment_delivery_detail_0".equals(tag)) {
          return new TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_delivery_detail is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_delivery_detail_list : {
        if ("layout/app_fragment_delivery_detail_list_0".equals(tag)) {
          return new FragmentDeliveryDetailListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_delivery_detail_list is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_delivery_goods : {
        if ("layout/app_fragment_delivery_goods_0".equals(tag)) {
          return new OrderConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_delivery_goods is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_discount : {
        if ("layout/app_fragment_discount_0".equals(tag)) {
          return new TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_discount is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_distribution_goods_list : {
        if ("layout/app_fragment_distribution_goods_list_0".equals(tag)) {
          return new OrderDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_distribution_goods_list is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_distribution_goods_preview : {
        if ("layout/app_fragment_distribution_goods_preview_0".equals(tag)) {
          return new FragmentDistributionGoodsPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_distribution_goods_preview is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_edit_customer_info : {
        if ("layout/app_fragment_edit_customer_info_0".equals(tag)) {
          return new CounterInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_customer_info is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_edit_distribution_goods : {
        if ("layout/app_fragment_edit_distribution_goods_0".equals(tag)) {
          return new AddressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_distribution_goods is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_edit_goods : {
        if ("layout/app_fragment_edit_goods_0".equals(tag)) {
          return new GoodsEditorBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_goods is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_edit_goods_detail : {
        if ("layout/app_fragment_edit_goods_detail_0".equals(tag)) {
          return new RichTextEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_goods_detail is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_edit_goods_spec : {
        if ("layout/app_fragment_edit_goods_spec_0".equals(tag)) {
          return new EditorToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_goods_spec is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_edit_label : {
        if ("layout/app_fragment_edit_label_0".equals(tag)) {
          return new FragmentEditLabelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_label is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_edit_leave_msg_template : {
        if ("layout/app_fragment_edit_leave_msg_template_0".equals(tag)) {
          return new SearchEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_leave_msg_template is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_edit_pickup : {
        if ("layout/app_fragment_edit_pickup_0".equals(tag)) {
          return new FragmentEditPickupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_pickup is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_edit_quick_reply : {
        if ("layout/app_fragment_edit_quick_reply_0".equals(tag)) {
          return new TextLimitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_quick_reply is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_edit_refund_address : {
        if ("layout/app_fragment_edit_refund_address_0".equals(tag)) {
          return new FragmentEditTorroToBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_refund_address is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_edit_usual_question : {
        if ("layout/app_fragment_edit_usual_question_0".equals(tag)) {
          return new FragmentEditUsualQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_usual_question is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_edit_welcome : {
        if ("layout/app_fragment_edit_welcome_0".equals(tag)) {
          return new InputCounterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_edit_welcome is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_feedback : {
        if ("layout/app_fragment_feedback_0".equals(tag)) {
          return new ProfileEditBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_feedback is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_forget_password : {
        if ("layout/app_fragment_forget_password_0".equals(tag)) {
          return new EditFormBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_forget_password is invalid. Received: " + tag);
      }
      // Internal id 100, the upper bound: (100 - 1) / 50 = 1. Id 101 gives 2 and goes to
      // createBindingsGroup3.
      case  LayoutIds.app_fragment_free_shipping : {
        if ("layout/app_fragment_free_shipping_0".equals(tag)) {
          return new MainTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_free_shipping is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100.
    return null;
  }

  /**
   * Handles internal ids 101 to 150, where (id - 1) / 50 is 2, with the same tag rule and the same
   * null result for ids outside the range.
   */
  public final ViewDataBinding createBindingsGroup3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Internal id 101, the lower bound: (101 - 1) / 50 = 2.
      case  LayoutIds.app_fragment_gift : {
        if ("layout/app_fragment_gift_0".equals(tag)) {
          return new TabPagerBinding8(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_gift is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_gift_data : {
        if ("layout/app_fragment_gift_data_0".equals(tag)) {
          return new DetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_gift_data is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_goods_batch_manage : {
        if ("layout/app_fragment_goods_batch_manage_0".equals(tag)) {
          return new EditFormBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_batch_manage is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_goods_change : {
        if ("layout/app_fragment_goods_change_0".equals(tag)) {
          return new FragmentGoodsChangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_change is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_goods_change_setting : {
        if ("layout/app_fragment_goods_change_setting_0".equals(tag)) {
          return new CheckBoxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_change_setting is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_goods_class_select : {
        if ("layout/app_fragment_goods_class_select_0".equals(tag)) {
          return new FragmentGoodsClassSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_class_select is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_goods_group_manage : {
        if ("layout/app_fragment_goods_group_manage_0".equals(tag)) {
          return new RecyclerPageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_group_manage is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_goods_group_related_goods_list : {
        if ("layout/app_fragment_goods_group_related_goods_list_0".equals(tag)) {
          return new FragmentGoodsGroupRelatedGoodsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_group_related_goods_list is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_goods_group_select : {
        if ("layout/app_fragment_goods_group_select_0".equals(tag)) {
          return new FragmentGoodsGroupSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_group_select is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_goods_group_sort : {
        if ("layout/app_fragment_goods_group_sort_0".equals(tag)) {
          return new ListToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_group_sort is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_goods_manage : {
        if ("layout/app_fragment_goods_manage_0".equals(tag)) {
          return new StoreDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_manage is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_goods_modify_price_or_store_count : {
        if ("layout/app_fragment_goods_modify_price_or_store_count_0".equals(tag)) {
          return new ToolbarRecyclerBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_modify_price_or_store_count is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_goods_preview : {
        if ("layout/app_fragment_goods_preview_0".equals(tag)) {
          return new FragmentGoodsPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_preview is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_goods_select_for_conversation : {
        if ("layout/app_fragment_goods_select_for_conversation_0".equals(tag)) {
          return new FragmentGoodsSelectForConversationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_select_for_conversation is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_goods_setting : {
        if ("layout/app_fragment_goods_setting_0".equals(tag)) {
          return new FormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_setting is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_goods_share_poster : {
        if ("layout/app_fragment_goods_share_poster_0".equals(tag)) {
          return new FragmentGoodsSharePosterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_goods_share_poster is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_group : {
        if ("layout/app_fragment_group_0".equals(tag)) {
          return new TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_group is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_group_data : {
        if ("layout/app_fragment_group_data_0".equals(tag)) {
          return new CollapsingToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_group_data is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_group_data_list : {
        if ("layout/app_fragment_group_data_list_0".equals(tag)) {
          return new FragmentGroupDataListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_group_data_list is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_group_price : {
        if ("layout/app_fragment_group_price_0".equals(tag)) {
          return new RecyclerLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_group_price is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_help_center : {
        if ("layout/app_fragment_help_center_0".equals(tag)) {
          return new FragmentHelpCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_help_center is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_home : {
        if ("layout/app_fragment_home_0".equals(tag)) {
          return new HomeContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_home is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_issue_rights_card : {
        if ("layout/app_fragment_issue_rights_card_0".equals(tag)) {
          return new MiniProgramCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_issue_rights_card is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_label_manage : {
        if ("layout/app_fragment_label_manage_0".equals(tag)) {
          return new RefreshListBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_label_manage is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_label_usage : {
        if ("layout/app_fragment_label_usage_0".equals(tag)) {
          return new SwipeRefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_label_usage is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_leave_msg_template_list : {
        if ("layout/app_fragment_leave_msg_template_list_0".equals(tag)) {
          return new FragmentLeaveMsgTemplateListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_leave_msg_template_list is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_logistics_company_list : {
        if ("layout/app_fragment_logistics_company_list_0".equals(tag)) {
          return new FragmentLogisticsCompanyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_logistics_company_list is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_main : {
        if ("layout/app_fragment_main_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_main is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_mine : {
        if ("layout/app_fragment_mine_0".equals(tag)) {
          return new FragmentMineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_mine is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_modify_email : {
        if ("layout/app_fragment_modify_email_0".equals(tag)) {
          return new CaptchaLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_modify_email is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_modify_logistics : {
        if ("layout/app_fragment_modify_logistics_0".equals(tag)) {
          return new ToolbarRecyclerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_modify_logistics is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_modify_mobile : {
        if ("layout/app_fragment_modify_mobile_0".equals(tag)) {
          return new FragmentModifyMobileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_modify_mobile is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_modify_password : {
        if ("layout/app_fragment_modify_password_0".equals(tag)) {
          return new ProfileEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_modify_password is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_modify_shipping_address : {
        if ("layout/app_fragment_modify_shipping_address_0".equals(tag)) {
          return new FragmentModifyShippingAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_modify_shipping_address is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_msg : {
        if ("layout/app_fragment_msg_0".equals(tag)) {
          return new ListPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_msg is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_msg_setting : {
        if ("layout/app_fragment_msg_setting_0".equals(tag)) {
          return new ListPageBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_msg_setting is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_my_customer_list : {
        if ("layout/app_fragment_my_customer_list_0".equals(tag)) {
          return new SortFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_my_customer_list is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_order : {
        if ("layout/app_fragment_order_0".equals(tag)) {
          return new TabPagerBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_order is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_order_detail : {
        if ("layout/app_fragment_order_detail_0".equals(tag)) {
          // app_fragment_order_detail builds OrderDetailBindingImpl. The class without the suffix
          // belongs to app_fragment_add_reduction in createBindingsGroup2.
          return new OrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_order_detail is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_order_export : {
        if ("layout/app_fragment_order_export_0".equals(tag)) {
          return new FragmentOrderExportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_order_export is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_order_manager : {
        if ("layout/app_fragment_order_manager_0".equals(tag)) {
          return new ToolbarViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_order_manager is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_order_search : {
        if ("layout/app_fragment_order_search_0".equals(tag)) {
          return new FragmentOrderSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_order_search is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_pickup_setting : {
        if ("layout/app_fragment_pickup_setting_0".equals(tag)) {
          return new RecyclerPageBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_pickup_setting is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_promoter_audit : {
        if ("layout/app_fragment_promoter_audit_0".equals(tag)) {
          return new TabViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_promoter_audit is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_promoter_detail : {
        if ("layout/app_fragment_promoter_detail_0".equals(tag)) {
          return new FragmentPromoterDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_promoter_detail is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_promoter_list : {
        if ("layout/app_fragment_promoter_list_0".equals(tag)) {
          return new FragmentPromoterListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_promoter_list is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_promoter_recruit : {
        if ("layout/app_fragment_promoter_recruit_0".equals(tag)) {
          return new FragmentPromoterRecruitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_promoter_recruit is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_promotion_list : {
        if ("layout/app_fragment_promotion_list_0".equals(tag)) {
          return new ToolbarListBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_promotion_list is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_qr_scan : {
        if ("layout/app_fragment_qr_scan_0".equals(tag)) {
          return new QrScannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_qr_scan is invalid. Received: " + tag);
      }
      // Internal id 150, the upper bound: (150 - 1) / 50 = 2 with integer division. Id 151 gives
      // 3.
      case  LayoutIds.app_fragment_quick_reply_list : {
        if ("layout/app_fragment_quick_reply_list_0".equals(tag)) {
          return new RecyclerPageBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_quick_reply_list is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 150.
    return null;
  }

  /**
   * Handles internal ids 151 to 200, where (id - 1) / 50 is 3, with the same tag rule and the same
   * null result for ids outside the range.
   */
  public final ViewDataBinding createBindingsGroup4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Internal id 151, the lower bound: (151 - 1) / 50 = 3.
      case  LayoutIds.app_fragment_receive_goods : {
        if ("layout/app_fragment_receive_goods_0".equals(tag)) {
          return new OrderDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_receive_goods is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_reduction : {
        if ("layout/app_fragment_reduction_0".equals(tag)) {
          return new FragmentReductionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_reduction is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_reduction_data : {
        if ("layout/app_fragment_reduction_data_0".equals(tag)) {
          return new FragmentReductionDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_reduction_data is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_refund_address_list : {
        if ("layout/app_fragment_refund_address_list_0".equals(tag)) {
          return new ToolbarRecyclerBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_refund_address_list is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_refund_records : {
        if ("layout/app_fragment_refund_records_0".equals(tag)) {
          return new FragmentRefundRecordsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_refund_records is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_refund_refused : {
        if ("layout/app_fragment_refund_refused_0".equals(tag)) {
          return new FeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_refund_refused is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_repel_promoter : {
        if ("layout/app_fragment_repel_promoter_0".equals(tag)) {
          return new EditFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_repel_promoter is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_rights_card : {
        if ("layout/app_fragment_rights_card_0".equals(tag)) {
          return new FragmentRightsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_rights_card is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_rights_card_detail : {
        if ("layout/app_fragment_rights_card_detail_0".equals(tag)) {
          return new FragmentRightsCardDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_rights_card_detail is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_role_detail : {
        if ("layout/app_fragment_role_detail_0".equals(tag)) {
          return new FragmentRoleDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_role_detail is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_role_limit_select : {
        if ("layout/app_fragment_role_limit_select_0".equals(tag)) {
          return new CheckedListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_role_limit_select is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_role_manage : {
        if ("layout/app_fragment_role_manage_0".equals(tag)) {
          return new SwipeListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_role_manage is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_search_conversation : {
        if ("layout/app_fragment_search_conversation_0".equals(tag)) {
          return new SearchFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_search_conversation is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_search_distribution_goods_list : {
        if ("layout/app_fragment_search_distribution_goods_list_0".equals(tag)) {
          return new SearchBarBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_search_distribution_goods_list is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_sec_kill_data : {
        if ("layout/app_fragment_sec_kill_data_0".equals(tag)) {
          return new FragmentSecKillDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_sec_kill_data is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_sec_kill_setting : {
        if ("layout/app_fragment_sec_kill_setting_0".equals(tag)) {
          return new FragmentSecKillSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_sec_kill_setting is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_seckill : {
        if ("layout/app_fragment_seckill_0".equals(tag)) {
          return new ToolbarTabViewPagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_seckill is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_select_coupon : {
        if ("layout/app_fragment_select_coupon_0".equals(tag)) {
          return new ToolbarEditBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_select_coupon is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_select_gift : {
        if ("layout/app_fragment_select_gift_0".equals(tag)) {
          return new FragmentSelectGiftBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_select_gift is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_select_goods_for_promotion : {
        if ("layout/app_fragment_select_goods_for_promotion_0".equals(tag)) {
          return new ListPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_select_goods_for_promotion is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_select_poster_image : {
        if ("layout/app_fragment_select_poster_image_0".equals(tag)) {
          return new ImageSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_select_poster_image is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_set_service_mobile : {
        if ("layout/app_fragment_set_service_mobile_0".equals(tag)) {
          return new FragmentSetServiceMobileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_set_service_mobile is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_set_share_title : {
        if ("layout/app_fragment_set_share_title_0".equals(tag)) {
          return new FragmentSetShareTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_set_share_title is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_set_user_nick : {
        if ("layout/app_fragment_set_user_nick_0".equals(tag)) {
          return new InputLimitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_set_user_nick is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_set_vendor_address : {
        if ("layout/app_fragment_set_vendor_address_0".equals(tag)) {
          return new NoEmojiEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_set_vendor_address is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_set_vendor_name : {
        if ("layout/app_fragment_set_vendor_name_0".equals(tag)) {
          return new NoEmojiInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_set_vendor_name is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_setting : {
        if ("layout/app_fragment_setting_0".equals(tag)) {
          return new ToolbarListBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_setting is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_setting_rights_card : {
        if ("layout/app_fragment_setting_rights_card_0".equals(tag)) {
          return new FragmentSettingRightsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_setting_rights_card is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_share_vendor : {
        if ("layout/app_fragment_share_vendor_0".equals(tag)) {
          return new FragmentShareVendorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_share_vendor is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_shipping_area_select : {
        if ("layout/app_fragment_shipping_area_select_0".equals(tag)) {
          return new CheckableItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_shipping_area_select is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_shipping_template_list : {
        if ("layout/app_fragment_shipping_template_list_0".equals(tag)) {
          return new ListPageBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_shipping_template_list is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_shipping_template_usage_list : {
        if ("layout/app_fragment_shipping_template_usage_list_0".equals(tag)) {
          return new FragmentShippingTemplateUsageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_shipping_template_usage_list is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_shortcut : {
        if ("layout/app_fragment_shortcut_0".equals(tag)) {
          return new TabPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_shortcut is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_system_msg : {
        if ("layout/app_fragment_system_msg_0".equals(tag)) {
          return new TabPagerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_system_msg is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_transaction_setting : {
        if ("layout/app_fragment_transaction_setting_0".equals(tag)) {
          return new OrderRuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_transaction_setting is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_usable_integral : {
        if ("layout/app_fragment_usable_integral_0".equals(tag)) {
          return new FragmentUsableIntegralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_usable_integral is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_usable_rights_card : {
        if ("layout/app_fragment_usable_rights_card_0".equals(tag)) {
          return new SwipeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_usable_rights_card is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_user_account : {
        if ("layout/app_fragment_user_account_0".equals(tag)) {
          return new ListToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_user_account is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_usual_question_setting : {
        if ("layout/app_fragment_usual_question_setting_0".equals(tag)) {
          return new ListPageBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_usual_question_setting is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_vendor_annoucement_list : {
        if ("layout/app_fragment_vendor_annoucement_list_0".equals(tag)) {
          return new PageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_vendor_annoucement_list is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_vendor_manage : {
        if ("layout/app_fragment_vendor_manage_0".equals(tag)) {
          return new FragmentVendorManageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_vendor_manage is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_vendor_page : {
        if ("layout/app_fragment_vendor_page_0".equals(tag)) {
          return new FragmentVendorPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_vendor_page is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_vendor_setting : {
        if ("layout/app_fragment_vendor_setting_0".equals(tag)) {
          return new VendorSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_vendor_setting is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_verify_list : {
        if ("layout/app_fragment_verify_list_0".equals(tag)) {
          return new RoleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_verify_list is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_verify_manual : {
        if ("layout/app_fragment_verify_manual_0".equals(tag)) {
          return new FragmentVerifyManualBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_verify_manual is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_verify_mobile_for_modify : {
        if ("layout/app_fragment_verify_mobile_for_modify_0".equals(tag)) {
          return new VerifyPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_verify_mobile_for_modify is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_verify_order_detail : {
        if ("layout/app_fragment_verify_order_detail_0".equals(tag)) {
          return new OrderVerifyDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_verify_order_detail is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_verify_qr_scan : {
        if ("layout/app_fragment_verify_qr_scan_0".equals(tag)) {
          return new ScanPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_verify_qr_scan is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_verify_record : {
        if ("layout/app_fragment_verify_record_0".equals(tag)) {
          return new ToolbarTabPagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_verify_record is invalid. Received: " + tag);
      }
      // Internal id 200, the upper bound: (200 - 1) / 50 = 3. Id 201 gives 4 and goes to
      // createBindingsGroup5.
      case  LayoutIds.app_fragment_verify_rights : {
        if ("layout/app_fragment_verify_rights_0".equals(tag)) {
          return new VerifyDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_verify_rights is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 151 to 200.
    return null;
  }

  /**
   * Handles internal ids 201 to 241, where (id - 1) / 50 is 4. This group holds 41 cases rather
   * than 50. Ids 242 to 250 would also route here, so a new layout given one of those ids needs
   * its case added to this method, not a new one.
   */
  public final ViewDataBinding createBindingsGroup5(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Internal id 201, the lower bound: (201 - 1) / 50 = 4.
      case  LayoutIds.app_fragment_verify_rights_detail : {
        if ("layout/app_fragment_verify_rights_detail_0".equals(tag)) {
          return new VerifyDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_verify_rights_detail is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_video_preview : {
        if ("layout/app_fragment_video_preview_0".equals(tag)) {
          return new FrameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_video_preview is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_web_desc : {
        if ("layout/app_fragment_web_desc_0".equals(tag)) {
          return new TwoLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_web_desc is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_web_with_toolbar : {
        if ("layout/app_fragment_web_with_toolbar_0".equals(tag)) {
          return new FragmentWebWithToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_web_with_toolbar is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_web_without_toolbar : {
        if ("layout/app_fragment_web_without_toolbar_0".equals(tag)) {
          return new FragmentWebWithoutToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_web_without_toolbar is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_workers_detail : {
        if ("layout/app_fragment_workers_detail_0".equals(tag)) {
          return new ToolbarTextsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_workers_detail is invalid. Received: " + tag);
      }
      case  LayoutIds.app_fragment_workers_manage : {
        if ("layout/app_fragment_workers_manage_0".equals(tag)) {
          return new CurrentRoleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_workers_manage is invalid. Received: " + tag);
      }
      case  LayoutIds.app_header_add_discount : {
        if ("layout/app_header_add_discount_0".equals(tag)) {
          return new HeaderAddDiscountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_header_add_discount is invalid. Received: " + tag);
      }
      case  LayoutIds.app_header_add_free_shipping : {
        if ("layout/app_header_add_free_shipping_0".equals(tag)) {
          return new databinding.FreeShippingHeaderBinding(view);
        }
        throw new IllegalArgumentException("The tag for app_header_add_free_shipping is invalid. Received: " + tag);
      }
      case  LayoutIds.app_header_edit_goods_spec : {
        if ("layout/app_header_edit_goods_spec_0".equals(tag)) {
          return new GoodsEditorToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_header_edit_goods_spec is invalid. Received: " + tag);
      }
      case  LayoutIds.app_header_msg : {
        if ("layout/app_header_msg_0".equals(tag)) {
          return new ListPageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_header_msg is invalid. Received: " + tag);
      }
      case  LayoutIds.app_header_pickup_setting : {
        if ("layout/app_header_pickup_setting_0".equals(tag)) {
          return new CheckBoxItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_header_pickup_setting is invalid. Received: " + tag);
      }
      case  LayoutIds.app_header_role_detail : {
        if ("layout/app_header_role_detail_0".equals(tag)) {
          return new PriceSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_header_role_detail is invalid. Received: " + tag);
      }
      case  LayoutIds.app_header_sec_kill_data : {
        if ("layout/app_header_sec_kill_data_0".equals(tag)) {
          return new SecKillItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_header_sec_kill_data is invalid. Received: " + tag);
      }
      case  LayoutIds.app_header_sec_kill_setting : {
        if ("layout/app_header_sec_kill_setting_0".equals(tag)) {
          return new EnabledItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_header_sec_kill_setting is invalid. Received: " + tag);
      }
      case  LayoutIds.app_header_usable_integral : {
        if ("layout/app_header_usable_integral_0".equals(tag)) {
          return new HeaderUsableIntegralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_header_usable_integral is invalid. Received: " + tag);
      }
      case  LayoutIds.app_header_usual_question_setting : {
        if ("layout/app_header_usual_question_setting_0".equals(tag)) {
          return new ItemCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_header_usual_question_setting is invalid. Received: " + tag);
      }
      case  LayoutIds.app_item_shipping_template_dynamic_weight : {
        if ("layout/app_item_shipping_template_dynamic_weight_0".equals(tag)) {
          return new ItemShippingTemplateDynamicWeightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_item_shipping_template_dynamic_weight is invalid. Received: " + tag);
      }
      case  LayoutIds.app_item_shipping_template_dynamic_weight_child : {
        if ("layout/app_item_shipping_template_dynamic_weight_child_0".equals(tag)) {
          return new FormEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_item_shipping_template_dynamic_weight_child is invalid. Received: " + tag);
      }
      case  LayoutIds.app_item_shipping_template_number_or_weight : {
        if ("layout/app_item_shipping_template_number_or_weight_0".equals(tag)) {
          return new FormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_item_shipping_template_number_or_weight is invalid. Received: " + tag);
      }
      case  LayoutIds.app_layout_refresh_list : {
        if ("layout/app_layout_refresh_list_0".equals(tag)) {
          return new LayoutRefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_layout_refresh_list is invalid. Received: " + tag);
      }
      case  LayoutIds.app_recycle_footer_edit_distribution_goods : {
        if ("layout/app_recycle_footer_edit_distribution_goods_0".equals(tag)) {
          return new DetailPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_footer_edit_distribution_goods is invalid. Received: " + tag);
      }
      case  LayoutIds.app_recycle_header_edit_distribution_goods : {
        if ("layout/app_recycle_header_edit_distribution_goods_0".equals(tag)) {
          return new CouponSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_header_edit_distribution_goods is invalid. Received: " + tag);
      }
      case  LayoutIds.app_recycle_item_dialog_select_coupon : {
        if ("layout/app_recycle_item_dialog_select_coupon_0".equals(tag)) {
          return new CouponItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_dialog_select_coupon is invalid. Received: " + tag);
      }
      case  LayoutIds.app_recycle_item_dialog_select_gift : {
        if ("layout/app_recycle_item_dialog_select_gift_0".equals(tag)) {
          return new GiftItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_dialog_select_gift is invalid. Received: " + tag);
      }
      case  LayoutIds.app_recycle_item_discount_goods_item : {
        if ("layout/app_recycle_item_discount_goods_item_0".equals(tag)) {
          return new PromotionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_discount_goods_item is invalid. Received: " + tag);
      }
      case  LayoutIds.app_recycle_item_free_shipping_rule_list : {
        if ("layout/app_recycle_item_free_shipping_rule_list_0".equals(tag)) {
          return new FreeShippingRuleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_free_shipping_rule_list is invalid. Received: " + tag);
      }
      case  LayoutIds.app_recycle_item_goods_group : {
        if ("layout/app_recycle_item_goods_group_0".equals(tag)) {
          return new RecycleItemGoodsGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_goods_group is invalid. Received: " + tag);
      }
      case  LayoutIds.app_recycle_item_goods_group_add : {
        if ("layout/app_recycle_item_goods_group_add_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_goods_group_add is invalid. Received: " + tag);
      }
      case  LayoutIds.app_recycle_item_goods_group_for_sort : {
        if ("layout/app_recycle_item_goods_group_for_sort_0".equals(tag)) {
          return new GalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_goods_group_for_sort is invalid. Received: " + tag);
      }
      case  LayoutIds.app_recycle_item_group_price : {
        if ("layout/app_recycle_item_group_price_0".equals(tag)) {
          return new EditTextFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_group_price is invalid. Received: " + tag);
      }
      case  LayoutIds.app_recycle_item_leave_msg_item : {
        if ("layout/app_recycle_item_leave_msg_item_0".equals(tag)) {
          return new CheckboxFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_leave_msg_item is invalid. Received: " + tag);
      }
      case  LayoutIds.app_recycle_item_modify_logistics : {
        if ("layout/app_recycle_item_modify_logistics_0".equals(tag)) {
          return new ModifyLogisticsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_modify_logistics is invalid. Received: " + tag);
      }
      case  LayoutIds.app_recycle_item_modify_price : {
        if ("layout/app_recycle_item_modify_price_0".equals(tag)) {
          return new RecycleItemModifyPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_modify_price is invalid. Received: " + tag);
      }
      case  LayoutIds.app_recycle_item_modify_store_count : {
        if ("layout/app_recycle_item_modify_store_count_0".equals(tag)) {
          return new EditFieldItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_modify_store_count is invalid. Received: " + tag);
      }
      case  LayoutIds.app_recycle_item_preferential_way_list : {
        if ("layout/app_recycle_item_preferential_way_list_0".equals(tag)) {
          return new DiscountItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_preferential_way_list is invalid. Received: " + tag);
      }
      case  LayoutIds.app_recycle_item_select_coupon : {
        if ("layout/app_recycle_item_select_coupon_0".equals(tag)) {
          return new CouponItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_select_coupon is invalid. Received: " + tag);
      }
      case  LayoutIds.app_recycle_item_setting_spec_info : {
        if ("layout/app_recycle_item_setting_spec_info_0".equals(tag)) {
          return new TwoFieldEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_setting_spec_info is invalid. Received: " + tag);
      }
      case  LayoutIds.app_recycle_item_sku_detail : {
        if ("layout/app_recycle_item_sku_detail_0".equals(tag)) {
          return new GoodsEditorBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_sku_detail is invalid. Received: " + tag);
      }
      case  LayoutIds.app_recycle_item_sku_detail_distribution : {
        if ("layout/app_recycle_item_sku_detail_distribution_0".equals(tag)) {
          return new FormItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_sku_detail_distribution is invalid. Received: " + tag);
      }
      // Internal id 241, the highest in use: (241 - 1) / 50 = 4.
      case  LayoutIds.app_recycle_item_verify_rights : {
        if ("layout/app_recycle_item_verify_rights_0".equals(tag)) {
          return new CheckableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_recycle_item_verify_rights is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 201 to 241.
    return null;
  }

  /**
   * Builds the binding for a single-root layout. It returns null when the resource id is not in
   * layoutIdsByResource, which leaves that layout to the dependency mappers listed in
   * collectDependencies. It throws RuntimeException when the id is known but the view has no tag.
   * Otherwise it hands off to the group method whose range holds the internal id, and that method
   * throws if the tag names a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key gives 0, which fails the check below and ends in the null return.
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group method compares the same object that
      // was tested for null here.
      final Object tag = view.getTag();
      // Checked only for known layouts. For an unknown layout the method returns null even if the
      // view has no tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are created in groups of 50 internal ids.
      switch((localizedLayoutId-1)/50) {
        // Integer division sends ids 1..50 to 0, 51..100 to 1, 101..150 to 2, 151..200 to 3 and
        // 201..250 to 4; for example 241 gives 240 / 50 = 4. Subtracting 1 first keeps each
        // multiple of 50 in the lower group: 50 gives 49 / 50 = 0, not 1. The case numbers must
        // stay in step with the ranges the group methods cover.
        case 0: {
          return createBindingsGroup1(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingsGroup2(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBindingsGroup3(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return createBindingsGroup4(component, view, localizedLayoutId, tag);
        }
        case 4: {
          // Last group. An internal id above 250 would give 5, match no case here and fall through
          // to the null return. Ids in that range need a new group method and a matching case 5.
          return createBindingsGroup5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also the result for a resource id this module does not map, where the localized id is 0.
    return null;
  }

  /**
   * Reverse lookup from a view tag to its R.layout resource id. A null or unknown tag returns 0,
   * the same "not found" value that layoutIdsByResource gives.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. The map holds no null key, so the lookup would give the same
    // answer.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdsByTag.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing tag is turned into 0
    // before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout bound from several root views. No layout here has a multi-root mapping,
   * so every path returns null. The only other outcome is the RuntimeException when a known
   * layout's first view has no tag, and only views[0] is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below is read only when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A known layout with a tagged first view still gets null, because none of the 241 layouts
      // is built from multiple roots.
      return null;
    }
    return null;
  }

  /**
   * Returns the variable name for a BR id, or null for an id with no entry, since SparseArray.get
   * returns null for a missing key. Only ids 0 to 9 have entries.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrNames.namesById.get(localId);
  }

  /**
   * Mappers for the libraries whose layouts and bound variables this module relies on. Each covers
   * its own layouts; this mapper knows only the 241 listed in LayoutIds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.mibevo.loggertools.DataBinderMapperImpl());
    result.add(new com.solbebex.baselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * BR id to variable name table used by convertBrIdToString. Like LayoutIds, it is initialized
   * when namesById is first read, not when DataBinderMapperImpl loads.
   */
  public static class BrNames {
    /**
     * Capacity 10 matches the ten puts below.
     */
    public static final SparseArray<String> namesById = new SparseArray<String>(10);
    static {
      // Id 0 is "_all". Ids 1 to 9 follow in alphabetical order of name, from "e" to "vm". An id
      // without an entry gives null from convertBrIdToString rather than a name.
      namesById.put(0, "_all");
      namesById.put(1, "e");
      namesById.put(2, "entity");
      namesById.put(3, "graphVM");
      namesById.put(4, "parentVM");
      namesById.put(5, "settingVM");
      namesById.put(6, "status");
      namesById.put(7, "verifier");
      namesById.put(8, "viewModel");
      namesById.put(9, "vm");
    }
  }

  /**
   * Internal ids for each layout, plus the tag-to-resource map. The constants are private, but
   * DataBinderMapperImpl can still use them because both classes sit in the same top-level class.
   * As compile-time constants they serve as case labels and are inlined at each use.
   */
  public static class LayoutIds {
    // Internal ids stored in layoutIdsByResource.
    private static final int app_activity_permission_notify = 1;
    /**
     * The ids run 1 to 241 in layout-name order, with no gaps and no repeats. They must be 1 or
     * above, because 0 is what layoutIdsByResource returns for a missing key. Each value also
     * decides the group: (value - 1) / 50 picks the createBindingsGroup method that must hold its
     * case.
     */
    private static final int app_activity_splash = 2;
    private static final int app_activity_web = 3;
    private static final int app_dialog_add_label = 4;
    private static final int app_dialog_area_picker = 5;
    private static final int app_dialog_batch_set_discount = 6;
    private static final int app_dialog_batch_set_group_price = 7;
    private static final int app_dialog_batch_set_in_edit_distribution_goods = 8;
    private static final int app_dialog_batch_set_in_edit_goods = 9;
    private static final int app_dialog_batch_set_sec_kill_price = 10;
    private static final int app_dialog_business_refund = 11;
    private static final int app_dialog_business_refund_record = 12;
    private static final int app_dialog_cancel_order = 13;
    private static final int app_dialog_confirm_order_export = 14;
    private static final int app_dialog_contact_buyer = 15;
    private static final int app_dialog_customer_set_integral = 16;
    private static final int app_dialog_customer_set_remark = 17;
    private static final int app_dialog_date_picker = 18;
    private static final int app_dialog_date_picker_ym = 19;
    private static final int app_dialog_date_time_picker = 20;
    private static final int app_dialog_delivery_type_in_edit_goods = 21;
    private static final int app_dialog_discount_data = 22;
    private static final int app_dialog_goods_save_image = 23;
    private static final int app_dialog_goods_select = 24;
    private static final int app_dialog_list_with_confirm = 25;
    private static final int app_dialog_modify_order_price = 26;
    private static final int app_dialog_modify_price = 27;
    private static final int app_dialog_modify_store_count = 28;
    private static final int app_dialog_multiple_select = 29;
    private static final int app_dialog_order_memo = 30;
    private static final int app_dialog_order_pick_up = 31;
    private static final int app_dialog_promoter_audit = 32;
    private static final int app_dialog_reduction_type = 33;
    private static final int app_dialog_refund_fund_status = 34;
    private static final int app_dialog_report_bug = 35;
    private static final int app_dialog_save_photo = 36;
    private static final int app_dialog_select_photo = 37;
    private static final int app_dialog_time_picker = 38;
    private static final int app_dialog_time_range_picker = 39;
    private static final int app_dialog_transaction_time_setting = 40;
    private static final int app_footer_add_free_shipping = 41;
    private static final int app_fragment_about = 42;
    private static final int app_fragment_add_announcement = 43;
    private static final int app_fragment_add_coupon = 44;
    private static final int app_fragment_add_customer = 45;
    private static final int app_fragment_add_discount = 46;
    private static final int app_fragment_add_free_shipping = 47;
    private static final int app_fragment_add_gift = 48;
    private static final int app_fragment_add_goods_group_level_2 = 49;
    /**
     * Id 50, the last value routed to createBindingsGroup1.
     */
    private static final int app_fragment_add_goods_notify = 50;
    /**
     * Id 51, the first value routed to createBindingsGroup2.
     */
    private static final int app_fragment_add_group = 51;
    private static final int app_fragment_add_label = 52;
    private static final int app_fragment_add_promoter = 53;
    private static final int app_fragment_add_reduction = 54;
    private static final int app_fragment_add_role = 55;
    private static final int app_fragment_add_sec_kill = 56;
    private static final int app_fragment_add_shipping_template = 57;
    private static final int app_fragment_add_workers = 58;
    private static final int app_fragment_after_sale = 59;
    private static final int app_fragment_after_sale_detail = 60;
    private static final int app_fragment_agree_refund = 61;
    private static final int app_fragment_brand_list = 62;
    private static final int app_fragment_business_refund = 63;
    private static final int app_fragment_business_status = 64;
    private static final int app_fragment_cancel_account = 65;
    private static final int app_fragment_cancel_account_reason = 66;
    private static final int app_fragment_choose_vendor = 67;
    private static final int app_fragment_combine_delivery = 68;
    private static final int app_fragment_combine_delivery_confirm = 69;
    private static final int app_fragment_consult_detail = 70;
    private static final int app_fragment_conversation = 71;
    private static final int app_fragment_coupon = 72;
    private static final int app_fragment_coupon_data = 73;
    private static final int app_fragment_coupon_other_setting = 74;
    private static final int app_fragment_create_vendor = 75;
    private static final int app_fragment_customer_detail = 76;
    private static final int app_fragment_customer_info = 77;
    private static final int app_fragment_customer_search = 78;
    private static final int app_fragment_data_statistics = 79;
    private static final int app_fragment_delivery_detail = 80;
    private static final int app_fragment_delivery_detail_list = 81;
    private static final int app_fragment_delivery_goods = 82;
    private static final int app_fragment_discount = 83;
    private static final int app_fragment_distribution_goods_list = 84;
    private static final int app_fragment_distribution_goods_preview = 85;
    private static final int app_fragment_edit_customer_info = 86;
    private static final int app_fragment_edit_distribution_goods = 87;
    private static final int app_fragment_edit_goods = 88;
    private static final int app_fragment_edit_goods_detail = 89;
    private static final int app_fragment_edit_goods_spec = 90;
    private static final int app_fragment_edit_label = 91;
    private static final int app_fragment_edit_leave_msg_template = 92;
    private static final int app_fragment_edit_pickup = 93;
    private static final int app_fragment_edit_quick_reply = 94;
    private static final int app_fragment_edit_refund_address = 95;
    private static final int app_fragment_edit_usual_question = 96;
    private static final int app_fragment_edit_welcome = 97;
    private static final int app_fragment_feedback = 98;
    private static final int app_fragment_forget_password = 99;
    /**
     * Id 100, the last value routed to createBindingsGroup2.
     */
    private static final int app_fragment_free_shipping = 100;
    /**
     * Id 101, the first value routed to createBindingsGroup3.
     */
    private static final int app_fragment_gift = 101;
    private static final int app_fragment_gift_data = 102;
    private static final int app_fragment_goods_batch_manage = 103;
    private static final int app_fragment_goods_change = 104;
    private static final int app_fragment_goods_change_setting = 105;
    private static final int app_fragment_goods_class_select = 106;
    private static final int app_fragment_goods_group_manage = 107;
    private static final int app_fragment_goods_group_related_goods_list = 108;
    private static final int app_fragment_goods_group_select = 109;
    private static final int app_fragment_goods_group_sort = 110;
    private static final int app_fragment_goods_manage = 111;
    private static final int app_fragment_goods_modify_price_or_store_count = 112;
    private static final int app_fragment_goods_preview = 113;
    private static final int app_fragment_goods_select_for_conversation = 114;
    private static final int app_fragment_goods_setting = 115;
    private static final int app_fragment_goods_share_poster = 116;
    private static final int app_fragment_group = 117;
    private static final int app_fragment_group_data = 118;
    private static final int app_fragment_group_data_list = 119;
    private static final int app_fragment_group_price = 120;
    private static final int app_fragment_help_center = 121;
    private static final int app_fragment_home = 122;
    private static final int app_fragment_issue_rights_card = 123;
    private static final int app_fragment_label_manage = 124;
    private static final int app_fragment_label_usage = 125;
    private static final int app_fragment_leave_msg_template_list = 126;
    private static final int app_fragment_logistics_company_list = 127;
    private static final int app_fragment_main = 128;
    private static final int app_fragment_mine = 129;
    private static final int app_fragment_modify_email = 130;
    private static final int app_fragment_modify_logistics = 131;
    private static final int app_fragment_modify_mobile = 132;
    private static final int app_fragment_modify_password = 133;
    private static final int app_fragment_modify_shipping_address = 134;
    private static final int app_fragment_msg = 135;
    private static final int app_fragment_msg_setting = 136;
    private static final int app_fragment_my_customer_list = 137;
    private static final int app_fragment_order = 138;
    private static final int app_fragment_order_detail = 139;
    private static final int app_fragment_order_export = 140;
    private static final int app_fragment_order_manager = 141;
    private static final int app_fragment_order_search = 142;
    private static final int app_fragment_pickup_setting = 143;
    private static final int app_fragment_promoter_audit = 144;
    private static final int app_fragment_promoter_detail = 145;
    private static final int app_fragment_promoter_list = 146;
    private static final int app_fragment_promoter_recruit = 147;
    private static final int app_fragment_promotion_list = 148;
    private static final int app_fragment_qr_scan = 149;
    /**
     * Id 150, the last value routed to createBindingsGroup3.
     */
    private static final int app_fragment_quick_reply_list = 150;
    /**
     * Id 151, the first value routed to createBindingsGroup4.
     */
    private static final int app_fragment_receive_goods = 151;
    private static final int app_fragment_reduction = 152;
    private static final int app_fragment_reduction_data = 153;
    private static final int app_fragment_refund_address_list = 154;
    private static final int app_fragment_refund_records = 155;
    private static final int app_fragment_refund_refused = 156;
    private static final int app_fragment_repel_promoter = 157;
    private static final int app_fragment_rights_card = 158;
    private static final int app_fragment_rights_card_detail = 159;
    private static final int app_fragment_role_detail = 160;
    private static final int app_fragment_role_limit_select = 161;
    private static final int app_fragment_role_manage = 162;
    private static final int app_fragment_search_conversation = 163;
    private static final int app_fragment_search_distribution_goods_list = 164;
    private static final int app_fragment_sec_kill_data = 165;
    private static final int app_fragment_sec_kill_setting = 166;
    private static final int app_fragment_seckill = 167;
    private static final int app_fragment_select_coupon = 168;
    private static final int app_fragment_select_gift = 169;
    private static final int app_fragment_select_goods_for_promotion = 170;
    private static final int app_fragment_select_poster_image = 171;
    private static final int app_fragment_set_service_mobile = 172;
    private static final int app_fragment_set_share_title = 173;
    private static final int app_fragment_set_user_nick = 174;
    private static final int app_fragment_set_vendor_address = 175;
    private static final int app_fragment_set_vendor_name = 176;
    private static final int app_fragment_setting = 177;
    private static final int app_fragment_setting_rights_card = 178;
    private static final int app_fragment_share_vendor = 179;
    private static final int app_fragment_shipping_area_select = 180;
    private static final int app_fragment_shipping_template_list = 181;
    private static final int app_fragment_shipping_template_usage_list = 182;
    private static final int app_fragment_shortcut = 183;
    private static final int app_fragment_system_msg = 184;
    private static final int app_fragment_transaction_setting = 185;
    private static final int app_fragment_usable_integral = 186;
    private static final int app_fragment_usable_rights_card = 187;
    private static final int app_fragment_user_account = 188;
    private static final int app_fragment_usual_question_setting = 189;
    private static final int app_fragment_vendor_annoucement_list = 190;
    private static final int app_fragment_vendor_manage = 191;
    private static final int app_fragment_vendor_page = 192;
    private static final int app_fragment_vendor_setting = 193;
    private static final int app_fragment_verify_list = 194;
    private static final int app_fragment_verify_manual = 195;
    private static final int app_fragment_verify_mobile_for_modify = 196;
    private static final int app_fragment_verify_order_detail = 197;
    private static final int app_fragment_verify_qr_scan = 198;
    private static final int app_fragment_verify_record = 199;
    /**
     * Id 200, the last value routed to createBindingsGroup4.
     */
    private static final int app_fragment_verify_rights = 200;
    /**
     * Id 201, the first value routed to createBindingsGroup5.
     */
    private static final int app_fragment_verify_rights_detail = 201;
    private static final int app_fragment_video_preview = 202;
    private static final int app_fragment_web_desc = 203;
    private static final int app_fragment_web_with_toolbar = 204;
    private static final int app_fragment_web_without_toolbar = 205;
    private static final int app_fragment_workers_detail = 206;
    private static final int app_fragment_workers_manage = 207;
    private static final int app_header_add_discount = 208;
    private static final int app_header_add_free_shipping = 209;
    private static final int app_header_edit_goods_spec = 210;
    private static final int app_header_msg = 211;
    private static final int app_header_pickup_setting = 212;
    private static final int app_header_role_detail = 213;
    private static final int app_header_sec_kill_data = 214;
    private static final int app_header_sec_kill_setting = 215;
    private static final int app_header_usable_integral = 216;
    private static final int app_header_usual_question_setting = 217;
    private static final int app_item_shipping_template_dynamic_weight = 218;
    private static final int app_item_shipping_template_dynamic_weight_child = 219;
    private static final int app_item_shipping_template_number_or_weight = 220;
    private static final int app_layout_refresh_list = 221;
    private static final int app_recycle_footer_edit_distribution_goods = 222;
    private static final int app_recycle_header_edit_distribution_goods = 223;
    private static final int app_recycle_item_dialog_select_coupon = 224;
    private static final int app_recycle_item_dialog_select_gift = 225;
    private static final int app_recycle_item_discount_goods_item = 226;
    private static final int app_recycle_item_free_shipping_rule_list = 227;
    private static final int app_recycle_item_goods_group = 228;
    private static final int app_recycle_item_goods_group_add = 229;
    private static final int app_recycle_item_goods_group_for_sort = 230;
    private static final int app_recycle_item_group_price = 231;
    private static final int app_recycle_item_leave_msg_item = 232;
    private static final int app_recycle_item_modify_logistics = 233;
    private static final int app_recycle_item_modify_price = 234;
    private static final int app_recycle_item_modify_store_count = 235;
    private static final int app_recycle_item_preferential_way_list = 236;
    private static final int app_recycle_item_select_coupon = 237;
    private static final int app_recycle_item_setting_spec_info = 238;
    private static final int app_recycle_item_sku_detail = 239;
    private static final int app_recycle_item_sku_detail_distribution = 240;
    /**
     * Id 241, the highest in use. This value must match the capacities of layoutIdsByResource and
     * layoutIdsByTag and the count of puts into each.
     */
    private static final int app_recycle_item_verify_rights = 241;

    /**
     * Keyed by the full tag string, valued by the R.layout resource id, not the internal id. So
     * getLayoutId returns a value that getDataBinder accepts directly. The 241 is an initial
     * capacity: HashMap rounds it up to 256 buckets with a resize threshold of 192 at the default
     * load factor 0.75, so putting all 241 entries causes one resize.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(241);
    static {
      // Each key is the same string that the matching case in a createBindingsGroup method
      // compares against. If one is changed without the other, getLayoutId still finds the layout
      // but getDataBinder throws on its tag.
      layoutIdsByTag.put("layout/app_activity_permission_notify_0", R.layout.app_activity_permission_notify);
      layoutIdsByTag.put("layout/app_activity_splash_0", R.layout.app_activity_splash);
      layoutIdsByTag.put("layout/app_activity_web_0", R.layout.app_activity_web);
      layoutIdsByTag.put("layout/app_dialog_add_label_0", R.layout.app_dialog_add_label);
      layoutIdsByTag.put("layout/app_dialog_area_picker_0", R.layout.app_dialog_area_picker);
      layoutIdsByTag.put("layout/app_dialog_batch_set_discount_0", R.layout.app_dialog_batch_set_discount);
      layoutIdsByTag.put("layout/app_dialog_batch_set_group_price_0", R.layout.app_dialog_batch_set_group_price);
      layoutIdsByTag.put("layout/app_dialog_batch_set_in_edit_distribution_goods_0", R.layout.app_dialog_batch_set_in_edit_distribution_goods);
      layoutIdsByTag.put("layout/app_dialog_batch_set_in_edit_goods_0", R.layout.app_dialog_batch_set_in_edit_goods);
      layoutIdsByTag.put("layout/app_dialog_batch_set_sec_kill_price_0", R.layout.app_dialog_batch_set_sec_kill_price);
      layoutIdsByTag.put("layout/app_dialog_business_refund_0", R.layout.app_dialog_business_refund);
      layoutIdsByTag.put("layout/app_dialog_business_refund_record_0", R.layout.app_dialog_business_refund_record);
      layoutIdsByTag.put("layout/app_dialog_cancel_order_0", R.layout.app_dialog_cancel_order);
      layoutIdsByTag.put("layout/app_dialog_confirm_order_export_0", R.layout.app_dialog_confirm_order_export);
      layoutIdsByTag.put("layout/app_dialog_contact_buyer_0", R.layout.app_dialog_contact_buyer);
      layoutIdsByTag.put("layout/app_dialog_customer_set_integral_0", R.layout.app_dialog_customer_set_integral);
      layoutIdsByTag.put("layout/app_dialog_customer_set_remark_0", R.layout.app_dialog_customer_set_remark);
      layoutIdsByTag.put("layout/app_dialog_date_picker_0", R.layout.app_dialog_date_picker);
      layoutIdsByTag.put("layout/app_dialog_date_picker_ym_0", R.layout.app_dialog_date_picker_ym);
      layoutIdsByTag.put("layout/app_dialog_date_time_picker_0", R.layout.app_dialog_date_time_picker);
      layoutIdsByTag.put("layout/app_dialog_delivery_type_in_edit_goods_0", R.layout.app_dialog_delivery_type_in_edit_goods);
      layoutIdsByTag.put("layout/app_dialog_discount_data_0", R.layout.app_dialog_discount_data);
      layoutIdsByTag.put("layout/app_dialog_goods_save_image_0", R.layout.app_dialog_goods_save_image);
      layoutIdsByTag.put("layout/app_dialog_goods_select_0", R.layout.app_dialog_goods_select);
      layoutIdsByTag.put("layout/app_dialog_list_with_confirm_0", R.layout.app_dialog_list_with_confirm);
      layoutIdsByTag.put("layout/app_dialog_modify_order_price_0", R.layout.app_dialog_modify_order_price);
      layoutIdsByTag.put("layout/app_dialog_modify_price_0", R.layout.app_dialog_modify_price);
      layoutIdsByTag.put("layout/app_dialog_modify_store_count_0", R.layout.app_dialog_modify_store_count);
      layoutIdsByTag.put("layout/app_dialog_multiple_select_0", R.layout.app_dialog_multiple_select);
      layoutIdsByTag.put("layout/app_dialog_order_memo_0", R.layout.app_dialog_order_memo);
      layoutIdsByTag.put("layout/app_dialog_order_pick_up_0", R.layout.app_dialog_order_pick_up);
      layoutIdsByTag.put("layout/app_dialog_promoter_audit_0", R.layout.app_dialog_promoter_audit);
      layoutIdsByTag.put("layout/app_dialog_reduction_type_0", R.layout.app_dialog_reduction_type);
      layoutIdsByTag.put("layout/app_dialog_refund_fund_status_0", R.layout.app_dialog_refund_fund_status);
      layoutIdsByTag.put("layout/app_dialog_report_bug_0", R.layout.app_dialog_report_bug);
      layoutIdsByTag.put("layout/app_dialog_save_photo_0", R.layout.app_dialog_save_photo);
      layoutIdsByTag.put("layout/app_dialog_select_photo_0", R.layout.app_dialog_select_photo);
      layoutIdsByTag.put("layout/app_dialog_time_picker_0", R.layout.app_dialog_time_picker);
      layoutIdsByTag.put("layout/app_dialog_time_range_picker_0", R.layout.app_dialog_time_range_picker);
      layoutIdsByTag.put("layout/app_dialog_transaction_time_setting_0", R.layout.app_dialog_transaction_time_setting);
      layoutIdsByTag.put("layout/app_footer_add_free_shipping_0", R.layout.app_footer_add_free_shipping);
      layoutIdsByTag.put("layout/app_fragment_about_0", R.layout.app_fragment_about);
      layoutIdsByTag.put("layout/app_fragment_add_announcement_0", R.layout.app_fragment_add_announcement);
      layoutIdsByTag.put("layout/app_fragment_add_coupon_0", R.layout.app_fragment_add_coupon);
      layoutIdsByTag.put("layout/app_fragment_add_customer_0", R.layout.app_fragment_add_customer);
      layoutIdsByTag.put("layout/app_fragment_add_discount_0", R.layout.app_fragment_add_discount);
      layoutIdsByTag.put("layout/app_fragment_add_free_shipping_0", R.layout.app_fragment_add_free_shipping);
      layoutIdsByTag.put("layout/app_fragment_add_gift_0", R.layout.app_fragment_add_gift);
      layoutIdsByTag.put("layout/app_fragment_add_goods_group_level_2_0", R.layout.app_fragment_add_goods_group_level_2);
      layoutIdsByTag.put("layout/app_fragment_add_goods_notify_0", R.layout.app_fragment_add_goods_notify);
      layoutIdsByTag.put("layout/app_fragment_add_group_0", R.layout.app_fragment_add_group);
      layoutIdsByTag.put("layout/app_fragment_add_label_0", R.layout.app_fragment_add_label);
      layoutIdsByTag.put("layout/app_fragment_add_promoter_0", R.layout.app_fragment_add_promoter);
      layoutIdsByTag.put("layout/app_fragment_add_reduction_0", R.layout.app_fragment_add_reduction);
      layoutIdsByTag.put("layout/app_fragment_add_role_0", R.layout.app_fragment_add_role);
      layoutIdsByTag.put("layout/app_fragment_add_sec_kill_0", R.layout.app_fragment_add_sec_kill);
      layoutIdsByTag.put("layout/app_fragment_add_shipping_template_0", R.layout.app_fragment_add_shipping_template);
      layoutIdsByTag.put("layout/app_fragment_add_workers_0", R.layout.app_fragment_add_workers);
      layoutIdsByTag.put("layout/app_fragment_after_sale_0", R.layout.app_fragment_after_sale);
      layoutIdsByTag.put("layout/app_fragment_after_sale_detail_0", R.layout.app_fragment_after_sale_detail);
      layoutIdsByTag.put("layout/app_fragment_agree_refund_0", R.layout.app_fragment_agree_refund);
      layoutIdsByTag.put("layout/app_fragment_brand_list_0", R.layout.app_fragment_brand_list);
      layoutIdsByTag.put("layout/app_fragment_business_refund_0", R.layout.app_fragment_business_refund);
      layoutIdsByTag.put("layout/app_fragment_business_status_0", R.layout.app_fragment_business_status);
      layoutIdsByTag.put("layout/app_fragment_cancel_account_0", R.layout.app_fragment_cancel_account);
      layoutIdsByTag.put("layout/app_fragment_cancel_account_reason_0", R.layout.app_fragment_cancel_account_reason);
      layoutIdsByTag.put("layout/app_fragment_choose_vendor_0", R.layout.app_fragment_choose_vendor);
      layoutIdsByTag.put("layout/app_fragment_combine_delivery_0", R.layout.app_fragment_combine_delivery);
      layoutIdsByTag.put("layout/app_fragment_combine_delivery_confirm_0", R.layout.app_fragment_combine_delivery_confirm);
      layoutIdsByTag.put("layout/app_fragment_consult_detail_0", R.layout.app_fragment_consult_detail);
      layoutIdsByTag.put("layout/app_fragment_conversation_0", R.layout.app_fragment_conversation);
      layoutIdsByTag.put("layout/app_fragment_coupon_0", R.layout.app_fragment_coupon);
      layoutIdsByTag.put("layout/app_fragment_coupon_data_0", R.layout.app_fragment_coupon_data);
      layoutIdsByTag.put("layout/app_fragment_coupon_other_setting_0", R.layout.app_fragment_coupon_other_setting);
      layoutIdsByTag.put("layout/app_fragment_create_vendor_0", R.layout.app_fragment_create_vendor);
      layoutIdsByTag.put("layout/app_fragment_customer_detail_0", R.layout.app_fragment_customer_detail);
      layoutIdsByTag.put("layout/app_fragment_customer_info_0", R.layout.app_fragment_customer_info);
      layoutIdsByTag.put("layout/app_fragment_customer_search_0", R.layout.app_fragment_customer_search);
      layoutIdsByTag.put("layout/app_fragment_data_statistics_0", R.layout.app_fragment_data_statistics);
      layoutIdsByTag.put("layout/app_fragment_delivery_detail_0", R.layout.app_fragment_delivery_detail);
      layoutIdsByTag.put("layout/app_fragment_delivery_detail_list_0", R.layout.app_fragment_delivery_detail_list);
      layoutIdsByTag.put("layout/app_fragment_delivery_goods_0", R.layout.app_fragment_delivery_goods);
      layoutIdsByTag.put("layout/app_fragment_discount_0", R.layout.app_fragment_discount);
      layoutIdsByTag.put("layout/app_fragment_distribution_goods_list_0", R.layout.app_fragment_distribution_goods_list);
      layoutIdsByTag.put("layout/app_fragment_distribution_goods_preview_0", R.layout.app_fragment_distribution_goods_preview);
      layoutIdsByTag.put("layout/app_fragment_edit_customer_info_0", R.layout.app_fragment_edit_customer_info);
      layoutIdsByTag.put("layout/app_fragment_edit_distribution_goods_0", R.layout.app_fragment_edit_distribution_goods);
      layoutIdsByTag.put("layout/app_fragment_edit_goods_0", R.layout.app_fragment_edit_goods);
      layoutIdsByTag.put("layout/app_fragment_edit_goods_detail_0", R.layout.app_fragment_edit_goods_detail);
      layoutIdsByTag.put("layout/app_fragment_edit_goods_spec_0", R.layout.app_fragment_edit_goods_spec);
      layoutIdsByTag.put("layout/app_fragment_edit_label_0", R.layout.app_fragment_edit_label);
      layoutIdsByTag.put("layout/app_fragment_edit_leave_msg_template_0", R.layout.app_fragment_edit_leave_msg_template);
      layoutIdsByTag.put("layout/app_fragment_edit_pickup_0", R.layout.app_fragment_edit_pickup);
      layoutIdsByTag.put("layout/app_fragment_edit_quick_reply_0", R.layout.app_fragment_edit_quick_reply);
      layoutIdsByTag.put("layout/app_fragment_edit_refund_address_0", R.layout.app_fragment_edit_refund_address);
      layoutIdsByTag.put("layout/app_fragment_edit_usual_question_0", R.layout.app_fragment_edit_usual_question);
      layoutIdsByTag.put("layout/app_fragment_edit_welcome_0", R.layout.app_fragment_edit_welcome);
      layoutIdsByTag.put("layout/app_fragment_feedback_0", R.layout.app_fragment_feedback);
      layoutIdsByTag.put("layout/app_fragment_forget_password_0", R.layout.app_fragment_forget_password);
      layoutIdsByTag.put("layout/app_fragment_free_shipping_0", R.layout.app_fragment_free_shipping);
      layoutIdsByTag.put("layout/app_fragment_gift_0", R.layout.app_fragment_gift);
      layoutIdsByTag.put("layout/app_fragment_gift_data_0", R.layout.app_fragment_gift_data);
      layoutIdsByTag.put("layout/app_fragment_goods_batch_manage_0", R.layout.app_fragment_goods_batch_manage);
      layoutIdsByTag.put("layout/app_fragment_goods_change_0", R.layout.app_fragment_goods_change);
      layoutIdsByTag.put("layout/app_fragment_goods_change_setting_0", R.layout.app_fragment_goods_change_setting);
      layoutIdsByTag.put("layout/app_fragment_goods_class_select_0", R.layout.app_fragment_goods_class_select);
      layoutIdsByTag.put("layout/app_fragment_goods_group_manage_0", R.layout.app_fragment_goods_group_manage);
      layoutIdsByTag.put("layout/app_fragment_goods_group_related_goods_list_0", R.layout.app_fragment_goods_group_related_goods_list);
      layoutIdsByTag.put("layout/app_fragment_goods_group_select_0", R.layout.app_fragment_goods_group_select);
      layoutIdsByTag.put("layout/app_fragment_goods_group_sort_0", R.layout.app_fragment_goods_group_sort);
      layoutIdsByTag.put("layout/app_fragment_goods_manage_0", R.layout.app_fragment_goods_manage);
      layoutIdsByTag.put("layout/app_fragment_goods_modify_price_or_store_count_0", R.layout.app_fragment_goods_modify_price_or_store_count);
      layoutIdsByTag.put("layout/app_fragment_goods_preview_0", R.layout.app_fragment_goods_preview);
      layoutIdsByTag.put("layout/app_fragment_goods_select_for_conversation_0", R.layout.app_fragment_goods_select_for_conversation);
      layoutIdsByTag.put("layout/app_fragment_goods_setting_0", R.layout.app_fragment_goods_setting);
      layoutIdsByTag.put("layout/app_fragment_goods_share_poster_0", R.layout.app_fragment_goods_share_poster);
      layoutIdsByTag.put("layout/app_fragment_group_0", R.layout.app_fragment_group);
      layoutIdsByTag.put("layout/app_fragment_group_data_0", R.layout.app_fragment_group_data);
      layoutIdsByTag.put("layout/app_fragment_group_data_list_0", R.layout.app_fragment_group_data_list);
      layoutIdsByTag.put("layout/app_fragment_group_price_0", R.layout.app_fragment_group_price);
      layoutIdsByTag.put("layout/app_fragment_help_center_0", R.layout.app_fragment_help_center);
      layoutIdsByTag.put("layout/app_fragment_home_0", R.layout.app_fragment_home);
      layoutIdsByTag.put("layout/app_fragment_issue_rights_card_0", R.layout.app_fragment_issue_rights_card);
      layoutIdsByTag.put("layout/app_fragment_label_manage_0", R.layout.app_fragment_label_manage);
      layoutIdsByTag.put("layout/app_fragment_label_usage_0", R.layout.app_fragment_label_usage);
      layoutIdsByTag.put("layout/app_fragment_leave_msg_template_list_0", R.layout.app_fragment_leave_msg_template_list);
      layoutIdsByTag.put("layout/app_fragment_logistics_company_list_0", R.layout.app_fragment_logistics_company_list);
      layoutIdsByTag.put("layout/app_fragment_main_0", R.layout.app_fragment_main);
      layoutIdsByTag.put("layout/app_fragment_mine_0", R.layout.app_fragment_mine);
      layoutIdsByTag.put("layout/app_fragment_modify_email_0", R.layout.app_fragment_modify_email);
      layoutIdsByTag.put("layout/app_fragment_modify_logistics_0", R.layout.app_fragment_modify_logistics);
      layoutIdsByTag.put("layout/app_fragment_modify_mobile_0", R.layout.app_fragment_modify_mobile);
      layoutIdsByTag.put("layout/app_fragment_modify_password_0", R.layout.app_fragment_modify_password);
      layoutIdsByTag.put("layout/app_fragment_modify_shipping_address_0", R.layout.app_fragment_modify_shipping_address);
      layoutIdsByTag.put("layout/app_fragment_msg_0", R.layout.app_fragment_msg);
      layoutIdsByTag.put("layout/app_fragment_msg_setting_0", R.layout.app_fragment_msg_setting);
      layoutIdsByTag.put("layout/app_fragment_my_customer_list_0", R.layout.app_fragment_my_customer_list);
      layoutIdsByTag.put("layout/app_fragment_order_0", R.layout.app_fragment_order);
      layoutIdsByTag.put("layout/app_fragment_order_detail_0", R.layout.app_fragment_order_detail);
      layoutIdsByTag.put("layout/app_fragment_order_export_0", R.layout.app_fragment_order_export);
      layoutIdsByTag.put("layout/app_fragment_order_manager_0", R.layout.app_fragment_order_manager);
      layoutIdsByTag.put("layout/app_fragment_order_search_0", R.layout.app_fragment_order_search);
      layoutIdsByTag.put("layout/app_fragment_pickup_setting_0", R.layout.app_fragment_pickup_setting);
      layoutIdsByTag.put("layout/app_fragment_promoter_audit_0", R.layout.app_fragment_promoter_audit);
      layoutIdsByTag.put("layout/app_fragment_promoter_detail_0", R.layout.app_fragment_promoter_detail);
      layoutIdsByTag.put("layout/app_fragment_promoter_list_0", R.layout.app_fragment_promoter_list);
      layoutIdsByTag.put("layout/app_fragment_promoter_recruit_0", R.layout.app_fragment_promoter_recruit);
      layoutIdsByTag.put("layout/app_fragment_promotion_list_0", R.layout.app_fragment_promotion_list);
      layoutIdsByTag.put("layout/app_fragment_qr_scan_0", R.layout.app_fragment_qr_scan);
      layoutIdsByTag.put("layout/app_fragment_quick_reply_list_0", R.layout.app_fragment_quick_reply_list);
      layoutIdsByTag.put("layout/app_fragment_receive_goods_0", R.layout.app_fragment_receive_goods);
      layoutIdsByTag.put("layout/app_fragment_reduction_0", R.layout.app_fragment_reduction);
      layoutIdsByTag.put("layout/app_fragment_reduction_data_0", R.layout.app_fragment_reduction_data);
      layoutIdsByTag.put("layout/app_fragment_refund_address_list_0", R.layout.app_fragment_refund_address_list);
      layoutIdsByTag.put("layout/app_fragment_refund_records_0", R.layout.app_fragment_refund_records);
      layoutIdsByTag.put("layout/app_fragment_refund_refused_0", R.layout.app_fragment_refund_refused);
      layoutIdsByTag.put("layout/app_fragment_repel_promoter_0", R.layout.app_fragment_repel_promoter);
      layoutIdsByTag.put("layout/app_fragment_rights_card_0", R.layout.app_fragment_rights_card);
      layoutIdsByTag.put("layout/app_fragment_rights_card_detail_0", R.layout.app_fragment_rights_card_detail);
      layoutIdsByTag.put("layout/app_fragment_role_detail_0", R.layout.app_fragment_role_detail);
      layoutIdsByTag.put("layout/app_fragment_role_limit_select_0", R.layout.app_fragment_role_limit_select);
      layoutIdsByTag.put("layout/app_fragment_role_manage_0", R.layout.app_fragment_role_manage);
      layoutIdsByTag.put("layout/app_fragment_search_conversation_0", R.layout.app_fragment_search_conversation);
      layoutIdsByTag.put("layout/app_fragment_search_distribution_goods_list_0", R.layout.app_fragment_search_distribution_goods_list);
      layoutIdsByTag.put("layout/app_fragment_sec_kill_data_0", R.layout.app_fragment_sec_kill_data);
      layoutIdsByTag.put("layout/app_fragment_sec_kill_setting_0", R.layout.app_fragment_sec_kill_setting);
      layoutIdsByTag.put("layout/app_fragment_seckill_0", R.layout.app_fragment_seckill);
      layoutIdsByTag.put("layout/app_fragment_select_coupon_0", R.layout.app_fragment_select_coupon);
      layoutIdsByTag.put("layout/app_fragment_select_gift_0", R.layout.app_fragment_select_gift);
      layoutIdsByTag.put("layout/app_fragment_select_goods_for_promotion_0", R.layout.app_fragment_select_goods_for_promotion);
      layoutIdsByTag.put("layout/app_fragment_select_poster_image_0", R.layout.app_fragment_select_poster_image);
      layoutIdsByTag.put("layout/app_fragment_set_service_mobile_0", R.layout.app_fragment_set_service_mobile);
      layoutIdsByTag.put("layout/app_fragment_set_share_title_0", R.layout.app_fragment_set_share_title);
      layoutIdsByTag.put("layout/app_fragment_set_user_nick_0", R.layout.app_fragment_set_user_nick);
      layoutIdsByTag.put("layout/app_fragment_set_vendor_address_0", R.layout.app_fragment_set_vendor_address);
      layoutIdsByTag.put("layout/app_fragment_set_vendor_name_0", R.layout.app_fragment_set_vendor_name);
      layoutIdsByTag.put("layout/app_fragment_setting_0", R.layout.app_fragment_setting);
      layoutIdsByTag.put("layout/app_fragment_setting_rights_card_0", R.layout.app_fragment_setting_rights_card);
      layoutIdsByTag.put("layout/app_fragment_share_vendor_0", R.layout.app_fragment_share_vendor);
      layoutIdsByTag.put("layout/app_fragment_shipping_area_select_0", R.layout.app_fragment_shipping_area_select);
      layoutIdsByTag.put("layout/app_fragment_shipping_template_list_0", R.layout.app_fragment_shipping_template_list);
      layoutIdsByTag.put("layout/app_fragment_shipping_template_usage_list_0", R.layout.app_fragment_shipping_template_usage_list);
      layoutIdsByTag.put("layout/app_fragment_shortcut_0", R.layout.app_fragment_shortcut);
      layoutIdsByTag.put("layout/app_fragment_system_msg_0", R.layout.app_fragment_system_msg);
      layoutIdsByTag.put("layout/app_fragment_transaction_setting_0", R.layout.app_fragment_transaction_setting);
      layoutIdsByTag.put("layout/app_fragment_usable_integral_0", R.layout.app_fragment_usable_integral);
      layoutIdsByTag.put("layout/app_fragment_usable_rights_card_0", R.layout.app_fragment_usable_rights_card);
      layoutIdsByTag.put("layout/app_fragment_user_account_0", R.layout.app_fragment_user_account);
      layoutIdsByTag.put("layout/app_fragment_usual_question_setting_0", R.layout.app_fragment_usual_question_setting);
      layoutIdsByTag.put("layout/app_fragment_vendor_annoucement_list_0", R.layout.app_fragment_vendor_annoucement_list);
      layoutIdsByTag.put("layout/app_fragment_vendor_manage_0", R.layout.app_fragment_vendor_manage);
      layoutIdsByTag.put("layout/app_fragment_vendor_page_0", R.layout.app_fragment_vendor_page);
      layoutIdsByTag.put("layout/app_fragment_vendor_setting_0", R.layout.app_fragment_vendor_setting);
      layoutIdsByTag.put("layout/app_fragment_verify_list_0", R.layout.app_fragment_verify_list);
      layoutIdsByTag.put("layout/app_fragment_verify_manual_0", R.layout.app_fragment_verify_manual);
      layoutIdsByTag.put("layout/app_fragment_verify_mobile_for_modify_0", R.layout.app_fragment_verify_mobile_for_modify);
      layoutIdsByTag.put("layout/app_fragment_verify_order_detail_0", R.layout.app_fragment_verify_order_detail);
      layoutIdsByTag.put("layout/app_fragment_verify_qr_scan_0", R.layout.app_fragment_verify_qr_scan);
      layoutIdsByTag.put("layout/app_fragment_verify_record_0", R.layout.app_fragment_verify_record);
      layoutIdsByTag.put("layout/app_fragment_verify_rights_0", R.layout.app_fragment_verify_rights);
      layoutIdsByTag.put("layout/app_fragment_verify_rights_detail_0", R.layout.app_fragment_verify_rights_detail);
      layoutIdsByTag.put("layout/app_fragment_video_preview_0", R.layout.app_fragment_video_preview);
      layoutIdsByTag.put("layout/app_fragment_web_desc_0", R.layout.app_fragment_web_desc);
      layoutIdsByTag.put("layout/app_fragment_web_with_toolbar_0", R.layout.app_fragment_web_with_toolbar);
      layoutIdsByTag.put("layout/app_fragment_web_without_toolbar_0", R.layout.app_fragment_web_without_toolbar);
      layoutIdsByTag.put("layout/app_fragment_workers_detail_0", R.layout.app_fragment_workers_detail);
      layoutIdsByTag.put("layout/app_fragment_workers_manage_0", R.layout.app_fragment_workers_manage);
      layoutIdsByTag.put("layout/app_header_add_discount_0", R.layout.app_header_add_discount);
      layoutIdsByTag.put("layout/app_header_add_free_shipping_0", R.layout.app_header_add_free_shipping);
      layoutIdsByTag.put("layout/app_header_edit_goods_spec_0", R.layout.app_header_edit_goods_spec);
      layoutIdsByTag.put("layout/app_header_msg_0", R.layout.app_header_msg);
      layoutIdsByTag.put("layout/app_header_pickup_setting_0", R.layout.app_header_pickup_setting);
      layoutIdsByTag.put("layout/app_header_role_detail_0", R.layout.app_header_role_detail);
      layoutIdsByTag.put("layout/app_header_sec_kill_data_0", R.layout.app_header_sec_kill_data);
      layoutIdsByTag.put("layout/app_header_sec_kill_setting_0", R.layout.app_header_sec_kill_setting);
      layoutIdsByTag.put("layout/app_header_usable_integral_0", R.layout.app_header_usable_integral);
      layoutIdsByTag.put("layout/app_header_usual_question_setting_0", R.layout.app_header_usual_question_setting);
      layoutIdsByTag.put("layout/app_item_shipping_template_dynamic_weight_0", R.layout.app_item_shipping_template_dynamic_weight);
      layoutIdsByTag.put("layout/app_item_shipping_template_dynamic_weight_child_0", R.layout.app_item_shipping_template_dynamic_weight_child);
      layoutIdsByTag.put("layout/app_item_shipping_template_number_or_weight_0", R.layout.app_item_shipping_template_number_or_weight);
      layoutIdsByTag.put("layout/app_layout_refresh_list_0", R.layout.app_layout_refresh_list);
      layoutIdsByTag.put("layout/app_recycle_footer_edit_distribution_goods_0", R.layout.app_recycle_footer_edit_distribution_goods);
      layoutIdsByTag.put("layout/app_recycle_header_edit_distribution_goods_0", R.layout.app_recycle_header_edit_distribution_goods);
      layoutIdsByTag.put("layout/app_recycle_item_dialog_select_coupon_0", R.layout.app_recycle_item_dialog_select_coupon);
      layoutIdsByTag.put("layout/app_recycle_item_dialog_select_gift_0", R.layout.app_recycle_item_dialog_select_gift);
      layoutIdsByTag.put("layout/app_recycle_item_discount_goods_item_0", R.layout.app_recycle_item_discount_goods_item);
      layoutIdsByTag.put("layout/app_recycle_item_free_shipping_rule_list_0", R.layout.app_recycle_item_free_shipping_rule_list);
      layoutIdsByTag.put("layout/app_recycle_item_goods_group_0", R.layout.app_recycle_item_goods_group);
      layoutIdsByTag.put("layout/app_recycle_item_goods_group_add_0", R.layout.app_recycle_item_goods_group_add);
      layoutIdsByTag.put("layout/app_recycle_item_goods_group_for_sort_0", R.layout.app_recycle_item_goods_group_for_sort);
      layoutIdsByTag.put("layout/app_recycle_item_group_price_0", R.layout.app_recycle_item_group_price);
      layoutIdsByTag.put("layout/app_recycle_item_leave_msg_item_0", R.layout.app_recycle_item_leave_msg_item);
      layoutIdsByTag.put("layout/app_recycle_item_modify_logistics_0", R.layout.app_recycle_item_modify_logistics);
      layoutIdsByTag.put("layout/app_recycle_item_modify_price_0", R.layout.app_recycle_item_modify_price);
      layoutIdsByTag.put("layout/app_recycle_item_modify_store_count_0", R.layout.app_recycle_item_modify_store_count);
      layoutIdsByTag.put("layout/app_recycle_item_preferential_way_list_0", R.layout.app_recycle_item_preferential_way_list);
      layoutIdsByTag.put("layout/app_recycle_item_select_coupon_0", R.layout.app_recycle_item_select_coupon);
      layoutIdsByTag.put("layout/app_recycle_item_setting_spec_info_0", R.layout.app_recycle_item_setting_spec_info);
      layoutIdsByTag.put("layout/app_recycle_item_sku_detail_0", R.layout.app_recycle_item_sku_detail);
      layoutIdsByTag.put("layout/app_recycle_item_sku_detail_distribution_0", R.layout.app_recycle_item_sku_detail_distribution);
      // Last of 241 puts, matching the 241 entries in layoutIdsByResource.
      layoutIdsByTag.put("layout/app_recycle_item_verify_rights_0", R.layout.app_recycle_item_verify_rights);
    }
  }
}
