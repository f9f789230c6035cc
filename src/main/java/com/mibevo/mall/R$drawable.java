/*
 * Maps drawable resource names to fixed int ids, as a table of public static final int constants
 * with no methods and no mutable state. Every value has Android's resource id layout 0x PP TT
 * EEEE: package byte 0x7f (the app's own package), type byte 0x07, and a 16-bit entry number. The
 * 589 fields run in character order of their names, and the entry number rises by exactly one from
 * each field to the next, from 0x0006 to 0x0252. Callers read the constants directly, and the Java
 * compiler copies each number into the calling class, so no call order or shared state is
 * involved.
 */
package com.mibevo.mall;

/**
 * Declared final and holding only constants, so it cannot be subclassed and serves purely as a
 * namespace. No constructor is declared, so Java supplies an implicit public no-argument one, but
 * an instance would carry no state. Because every field is a constant variable, reading one does
 * not trigger initialization of this class, and referencing code embeds the literal number instead
 * of a field lookup. A changed value therefore reaches only classes that are recompiled against
 * it.
 */
public final class R$drawable {
  /**
   * Lowest entry in the table: 0x7f070006 splits into package 0x7f, type 0x07 and entry 0x0006,
   * that is 6. A field k places further down holds 0x7f070006 + k. For example, abc_vector_test is
   * the 79th field, so its value is 0x7f070006 + 78 = 0x7f070054.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  public static final int abc_action_bar_item_background_material = 0x7f070007;

  public static final int abc_btn_borderless_material = 0x7f070008;

  public static final int abc_btn_check_material = 0x7f070009;

  /**
   * Follows abc_btn_check_material at 0x09 because a name that is a prefix of a longer name sorts
   * first. The longer name, with its "_anim" tail, gets the next entry, 0x0a.
   */
  public static final int abc_btn_check_material_anim = 0x7f07000a;

  /**
   * Digit runs inside names compare character by character, not as numbers. Here "000" and "015"
   * are zero-padded to equal width, so character order matches numeric order: 0x0b is followed by
   * 0x0c.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

  public static final int abc_btn_colored_material = 0x7f07000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

  public static final int abc_btn_radio_material = 0x7f07000f;

  public static final int abc_btn_radio_material_anim = 0x7f070010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

  /**
   * The five-digit suffixes "00001" and "00012" are also padded to the same width. That keeps 0x13
   * before 0x14 in both character and numeric order, unlike the unpadded e_ names further down.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

  public static final int abc_cab_background_internal_bg = 0x7f070015;

  public static final int abc_cab_background_top_material = 0x7f070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

  public static final int abc_control_background_material = 0x7f070018;

  public static final int abc_dialog_material_background = 0x7f070019;

  public static final int abc_edit_text_material = 0x7f07001a;

  public static final int abc_ic_ab_back_material = 0x7f07001b;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

  public static final int abc_ic_clear_material = 0x7f07001d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

  public static final int abc_ic_go_search_api_material = 0x7f07001f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

  public static final int abc_ic_menu_overflow_material = 0x7f070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

  public static final int abc_ic_search_api_material = 0x7f070026;

  public static final int abc_ic_voice_search_api_material = 0x7f070027;

  public static final int abc_item_background_holo_dark = 0x7f070028;

  public static final int abc_item_background_holo_light = 0x7f070029;

  public static final int abc_list_divider_material = 0x7f07002a;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;

  public static final int abc_list_focused_holo = 0x7f07002c;

  public static final int abc_list_longpressed_holo = 0x7f07002d;

  public static final int abc_list_pressed_holo_dark = 0x7f07002e;

  public static final int abc_list_pressed_holo_light = 0x7f07002f;

  /**
   * Because this is a static final int initialised with a literal, it is a constant expression. It
   * can be used as a switch case label or an annotation element value, and every such use bakes
   * 0x7f070030 into the referencing class.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070033;

  public static final int abc_list_selector_holo_dark = 0x7f070034;

  public static final int abc_list_selector_holo_light = 0x7f070035;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;

  public static final int abc_popup_background_mtrl_mult = 0x7f070037;

  public static final int abc_ratingbar_indicator_material = 0x7f070038;

  public static final int abc_ratingbar_material = 0x7f070039;

  public static final int abc_ratingbar_small_material = 0x7f07003a;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;

  public static final int abc_seekbar_thumb_material = 0x7f070040;

  public static final int abc_seekbar_tick_mark_material = 0x7f070041;

  public static final int abc_seekbar_track_material = 0x7f070042;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;

  public static final int abc_spinner_textfield_background_material = 0x7f070044;

  public static final int abc_star_black_48dp = 0x7f070045;

  public static final int abc_star_half_black_48dp = 0x7f070046;

  public static final int abc_switch_thumb_material = 0x7f070047;

  public static final int abc_switch_track_mtrl_alpha = 0x7f070048;

  public static final int abc_tab_indicator_material = 0x7f070049;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;

  /**
   * Starts a run where the name break decides order: "abc_text_cursor" (0x4b) and the three
   * "abc_text_select_handle_" names (0x4c to 0x4e) come before "abc_textfield_" (0x4f). The fifth
   * character after "abc_text" is '_' (0x5F), which sorts before 'f' (0x66).
   */
  public static final int abc_text_cursor_material = 0x7f07004b;

  public static final int abc_text_select_handle_left_mtrl = 0x7f07004c;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f07004d;

  public static final int abc_text_select_handle_right_mtrl = 0x7f07004e;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;

  public static final int abc_textfield_search_material = 0x7f070053;

  /**
   * Last of the abc_ names. The abc_ block fills entries 0x06 through 0x54, which is 0x54 − 0x06 +
   * 1 = 79 consecutive ids.
   */
  public static final int abc_vector_test = 0x7f070054;

  /**
   * First app_ name, right after abc_vector_test at 0x54. It sorts ahead of every "app_bg_" name
   * because '9' (0x39) is lower than any lowercase letter, such as 'b' (0x62). Its entry is 0x55 =
   * 85.
   */
  public static final int app_9_bg_pop = 0x7f070055;

  public static final int app_9_bg_share_poster = 0x7f070056;

  public static final int app_9_bg_share_poster_bottom = 0x7f070057;

  public static final int app_bg_black_tr5_bl_5 = 0x7f070058;

  public static final int app_bg_bottom_r10 = 0x7f070059;

  public static final int app_bg_coupon_goods_type_gray = 0x7f07005a;

  public static final int app_bg_coupon_goods_type_orange = 0x7f07005b;

  public static final int app_bg_coupon_share_poster_bottom = 0x7f07005c;

  public static final int app_bg_coupon_share_poster_top = 0x7f07005d;

  public static final int app_bg_dialog_update_top = 0x7f07005e;

  public static final int app_bg_dotted_line = 0x7f07005f;

  public static final int app_bg_eb3349_f45c43_45 = 0x7f070060;

  public static final int app_bg_efefef_dcdcdc_r3 = 0x7f070061;

  public static final int app_bg_f1393a_f65757 = 0x7f070062;

  public static final int app_bg_fdd18d_e7ba54_180_r3 = 0x7f070063;

  public static final int app_bg_ff8871_f94048 = 0x7f070064;

  public static final int app_bg_goods_qr_code_for_save = 0x7f070065;

  public static final int app_bg_holder = 0x7f070066;

  public static final int app_bg_holder_img = 0x7f070067;

  public static final int app_bg_home = 0x7f070068;

  public static final int app_bg_home_top = 0x7f070069;

  public static final int app_bg_left_r5 = 0x7f07006a;

  public static final int app_bg_left_r8 = 0x7f07006b;

  public static final int app_bg_login = 0x7f07006c;

  public static final int app_bg_mine = 0x7f07006d;

  public static final int app_bg_msg_dot = 0x7f07006e;

  public static final int app_bg_orange = 0x7f07006f;

  public static final int app_bg_pop_delete = 0x7f070070;

  /**
   * The radius-suffixed names compare as text: "r10" and "r20" precede "r3", "r5" and "r8" because
   * '1' and '2' are below '3'. So 0x71, 0x72, 0x73, 0x74 and 0x75 follow the strings, not the
   * numbers 10, 20, 3, 5, 8.
   */
  public static final int app_bg_r10 = 0x7f070071;

  public static final int app_bg_r20 = 0x7f070072;

  public static final int app_bg_r3 = 0x7f070073;

  public static final int app_bg_r5 = 0x7f070074;

  public static final int app_bg_r8 = 0x7f070075;

  public static final int app_bg_reduction_data = 0x7f070076;

  public static final int app_bg_reduction_step_bottom_r10 = 0x7f070077;

  public static final int app_bg_reduction_step_center = 0x7f070078;

  public static final int app_bg_reduction_step_top_r10 = 0x7f070079;

  public static final int app_bg_rights_card = 0x7f07007a;

  public static final int app_bg_rights_card_label = 0x7f07007b;

  public static final int app_bg_round_mask = 0x7f07007c;

  public static final int app_bg_sec_kill_data = 0x7f07007d;

  public static final int app_bg_sec_kill_price = 0x7f07007e;

  public static final int app_bg_share_goods_qr_code_wrapper = 0x7f07007f;

  public static final int app_bg_share_mini_program_code = 0x7f070080;

  public static final int app_bg_share_reduction_poster = 0x7f070081;

  public static final int app_bg_share_vendor = 0x7f070082;

  public static final int app_bg_spec_group_price = 0x7f070083;

  public static final int app_bg_spec_modify_price = 0x7f070084;

  public static final int app_bg_splash = 0x7f070085;

  /**
   * The stroke names order on the character after "stroke_": '0' < '1' < 'f'. So all "stroke_0dp"
   * entries (0x86 to 0x89) come first, then "stroke_1dp" (0x8a to 0x8c), then "stroke_f94048"
   * (0x8d).
   */
  public static final int app_bg_stroke_0dp_888_r3 = 0x7f070086;

  public static final int app_bg_stroke_0dp_b2_r3 = 0x7f070087;

  public static final int app_bg_stroke_0dp_ccc_r3 = 0x7f070088;

  public static final int app_bg_stroke_0dp_f94048_r3 = 0x7f070089;

  public static final int app_bg_stroke_1dp_ccc_r5 = 0x7f07008a;

  public static final int app_bg_stroke_1dp_eee_r5 = 0x7f07008b;

  public static final int app_bg_stroke_1dp_f94048_r5 = 0x7f07008c;

  public static final int app_bg_stroke_f94048_r15 = 0x7f07008d;

  public static final int app_bg_top_r10 = 0x7f07008e;

  public static final int app_bg_top_usable_integral_r10 = 0x7f07008f;

  public static final int app_bg_video_seekbar = 0x7f070090;

  /**
   * The "app_btn_" names follow the last "app_bg_" name (0x90) because the 6th character 'g' is
   * below 't'. They begin at entry 0x91.
   */
  public static final int app_btn_selector_batch_distribution_price = 0x7f070091;

  public static final int app_btn_selector_batch_distribution_profit_rate = 0x7f070092;

  public static final int app_btn_selector_filter_option = 0x7f070093;

  public static final int app_btn_selector_orange_r3 = 0x7f070094;

  public static final int app_btn_selector_orange_r5 = 0x7f070095;

  public static final int app_btn_selector_report_custom = 0x7f070096;

  public static final int app_btn_selector_stroke_f94048_b2_r5 = 0x7f070097;

  /**
   * The "app_cb_" names start at 0x98. Since '_' (0x5F) sorts before every lowercase letter,
   * "app_cb_selector_24" (0x99) precedes "app_cb_selector_24_light" (0x9a), and
   * "app_cb_selector_image" (0x9b) comes before "app_cb_square_selector_24" (0x9c).
   */
  public static final int app_cb_selector_14 = 0x7f070098;

  public static final int app_cb_selector_24 = 0x7f070099;

  public static final int app_cb_selector_24_light = 0x7f07009a;

  public static final int app_cb_selector_image = 0x7f07009b;

  public static final int app_cb_square_selector_24 = 0x7f07009c;

  public static final int app_fg_btn_ripple_bl5 = 0x7f07009d;

  public static final int app_fg_btn_ripple_br5 = 0x7f07009e;

  public static final int app_fg_btn_ripple_r10 = 0x7f07009f;

  public static final int app_fg_btn_ripple_r3 = 0x7f0700a0;

  public static final int app_fg_btn_ripple_r5 = 0x7f0700a1;

  public static final int app_fg_update_content_mask = 0x7f0700a2;

  public static final int app_holder_id_card_emblem = 0x7f0700a3;

  public static final int app_holder_id_card_portrait = 0x7f0700a4;

  public static final int app_ic_add = 0x7f0700a5;

  public static final int app_ic_add_image = 0x7f0700a6;

  public static final int app_ic_add_red = 0x7f0700a7;

  public static final int app_ic_address = 0x7f0700a8;

  public static final int app_ic_arrow_group_manage_expand = 0x7f0700a9;

  public static final int app_ic_arrow_right = 0x7f0700aa;

  public static final int app_ic_arrow_top = 0x7f0700ab;

  public static final int app_ic_avatar_default = 0x7f0700ac;

  public static final int app_ic_back = 0x7f0700ad;

  public static final int app_ic_bad_network = 0x7f0700ae;

  public static final int app_ic_bell = 0x7f0700af;

  /**
   * The two checked sizes compare as text, then the longer name: "_14" (0xb0) precedes "_24"
   * (0xb1), and "checked_part_24" (0xb2) follows because '2' (0x32) is below 'p' (0x70).
   */
  public static final int app_ic_checked_14 = 0x7f0700b0;

  public static final int app_ic_checked_24 = 0x7f0700b1;

  public static final int app_ic_checked_part_24 = 0x7f0700b2;

  public static final int app_ic_checked_square = 0x7f0700b3;

  public static final int app_ic_choose_vendor = 0x7f0700b4;

  public static final int app_ic_close = 0x7f0700b5;

  public static final int app_ic_close_trans = 0x7f0700b6;

  public static final int app_ic_close_updater = 0x7f0700b7;

  public static final int app_ic_conversation_add = 0x7f0700b8;

  public static final int app_ic_conversation_detail_album = 0x7f0700b9;

  public static final int app_ic_conversation_detail_custom = 0x7f0700ba;

  public static final int app_ic_conversation_detail_del_face = 0x7f0700bb;

  public static final int app_ic_conversation_detail_face = 0x7f0700bc;

  public static final int app_ic_conversation_detail_keyboard = 0x7f0700bd;

  public static final int app_ic_conversation_detail_quick_reply = 0x7f0700be;

  public static final int app_ic_conversation_detail_report = 0x7f0700bf;

  public static final int app_ic_conversation_detail_take_photo = 0x7f0700c0;

  public static final int app_ic_coupon_invalid = 0x7f0700c1;

  public static final int app_ic_coupon_no_stock = 0x7f0700c2;

  public static final int app_ic_coupon_used = 0x7f0700c3;

  public static final int app_ic_data = 0x7f0700c4;

  public static final int app_ic_delete = 0x7f0700c5;

  public static final int app_ic_delete_goods = 0x7f0700c6;

  public static final int app_ic_delivery = 0x7f0700c7;

  public static final int app_ic_dot = 0x7f0700c8;

  public static final int app_ic_download = 0x7f0700c9;

  public static final int app_ic_edit = 0x7f0700ca;

  /**
   * A name that is a prefix of its neighbours takes the first slot. Bare "app_ic_empty" is 0xcb,
   * and the fifteen "app_ic_empty_" variants follow through 0xda, sixteen entries in all.
   */
  public static final int app_ic_empty = 0x7f0700cb;

  public static final int app_ic_empty_activitys = 0x7f0700cc;

  public static final int app_ic_empty_address = 0x7f0700cd;

  public static final int app_ic_empty_coupon = 0x7f0700ce;

  public static final int app_ic_empty_customer = 0x7f0700cf;

  public static final int app_ic_empty_footprint = 0x7f0700d0;

  public static final int app_ic_empty_goods = 0x7f0700d1;

  public static final int app_ic_empty_goods_group = 0x7f0700d2;

  public static final int app_ic_empty_im_msg = 0x7f0700d3;

  public static final int app_ic_empty_integral = 0x7f0700d4;

  public static final int app_ic_empty_label = 0x7f0700d5;

  public static final int app_ic_empty_msg = 0x7f0700d6;

  public static final int app_ic_empty_order = 0x7f0700d7;

  public static final int app_ic_empty_rights_card = 0x7f0700d8;

  public static final int app_ic_empty_verify = 0x7f0700d9;

  public static final int app_ic_empty_verify_rights = 0x7f0700da;

  public static final int app_ic_exclamation_mark = 0x7f0700db;

  public static final int app_ic_expired = 0x7f0700dc;

  public static final int app_ic_filter_black = 0x7f0700dd;

  public static final int app_ic_filter_goods_list = 0x7f0700de;

  public static final int app_ic_filter_goods_list_red = 0x7f0700df;

  public static final int app_ic_filter_red = 0x7f0700e0;

  public static final int app_ic_gift_num_add = 0x7f0700e1;

  public static final int app_ic_gift_num_reduce = 0x7f0700e2;

  public static final int app_ic_goods_checked = 0x7f0700e3;

  public static final int app_ic_goods_preview_edit = 0x7f0700e4;

  public static final int app_ic_goods_preview_off_shelve = 0x7f0700e5;

  public static final int app_ic_goods_preview_share = 0x7f0700e6;

  public static final int app_ic_goods_uncheck = 0x7f0700e7;

  public static final int app_ic_group_manage_drag = 0x7f0700e8;

  public static final int app_ic_input_clear = 0x7f0700e9;

  public static final int app_ic_leave_msg = 0x7f0700ea;

  public static final int app_ic_logo = 0x7f0700eb;

  /**
   * The order is settled at the first differing character: "app_ic_mark_red" (0xec) precedes
   * "app_ic_menu" (0xed) because 'a' is below 'e'. Word length and meaning do not matter.
   */
  public static final int app_ic_mark_red = 0x7f0700ec;

  public static final int app_ic_menu = 0x7f0700ed;

  public static final int app_ic_mine_account = 0x7f0700ee;

  public static final int app_ic_mine_feedback = 0x7f0700ef;

  public static final int app_ic_mine_setting = 0x7f0700f0;

  public static final int app_ic_mine_web = 0x7f0700f1;

  public static final int app_ic_more = 0x7f0700f2;

  public static final int app_ic_msg_more = 0x7f0700f3;

  /**
   * Each navigation icon is paired with a "_selected" name right after it, because the shorter
   * name is a prefix of the longer one. Home is 0xf4 and 0xf5, and the same step of one repeats
   * for the next three pairs, up to 0xfb.
   */
  public static final int app_ic_nav_home = 0x7f0700f4;

  public static final int app_ic_nav_home_selected = 0x7f0700f5;

  public static final int app_ic_nav_mine = 0x7f0700f6;

  public static final int app_ic_nav_mine_selected = 0x7f0700f7;

  public static final int app_ic_nav_msg = 0x7f0700f8;

  public static final int app_ic_nav_msg_selected = 0x7f0700f9;

  public static final int app_ic_nav_shortcut = 0x7f0700fa;

  public static final int app_ic_nav_shortcut_selected = 0x7f0700fb;

  public static final int app_ic_next_step = 0x7f0700fc;

  public static final int app_ic_notification = 0x7f0700fd;

  public static final int app_ic_num_plus = 0x7f0700fe;

  /**
   * Entry 0xff is the last one below 0x100. The next field, app_ic_order_pickup, is 0x7f070100:
   * the carry moves into the upper half of the 16-bit entry while the 0x7f and 0x07 bytes stay
   * fixed. The entry field can reach 0xFFFF, far above the 0x252 used here.
   */
  public static final int app_ic_num_reduce = 0x7f0700ff;

  public static final int app_ic_order_pickup = 0x7f070100;

  public static final int app_ic_order_remarks = 0x7f070101;

  public static final int app_ic_password_invisible = 0x7f070102;

  public static final int app_ic_password_visible = 0x7f070103;

  public static final int app_ic_permission_camera = 0x7f070104;

  public static final int app_ic_permission_phone = 0x7f070105;

  public static final int app_ic_permission_storage = 0x7f070106;

  public static final int app_ic_phone_red = 0x7f070107;

  public static final int app_ic_play_in_list = 0x7f070108;

  public static final int app_ic_play_pause_50 = 0x7f070109;

  public static final int app_ic_play_start_50 = 0x7f07010a;

  public static final int app_ic_preview = 0x7f07010b;

  public static final int app_ic_question = 0x7f07010c;

  public static final int app_ic_radio_checked = 0x7f07010d;

  public static final int app_ic_recruit = 0x7f07010e;

  public static final int app_ic_recruit_poster = 0x7f07010f;

  public static final int app_ic_reduction_coupon_large = 0x7f070110;

  public static final int app_ic_reduction_gift_large = 0x7f070111;

  public static final int app_ic_reduction_integral_large = 0x7f070112;

  public static final int app_ic_reduction_price_large = 0x7f070113;

  public static final int app_ic_rights_card_label_v = 0x7f070114;

  public static final int app_ic_scan = 0x7f070115;

  public static final int app_ic_scan_qr_gray = 0x7f070116;

  public static final int app_ic_search = 0x7f070117;

  public static final int app_ic_search_btn = 0x7f070118;

  public static final int app_ic_select_from_gallery_for_scanner = 0x7f070119;

  public static final int app_ic_setting = 0x7f07011a;

  public static final int app_ic_share = 0x7f07011b;

  public static final int app_ic_share_copy_link = 0x7f07011c;

  public static final int app_ic_share_copy_short_link = 0x7f07011d;

  public static final int app_ic_share_edit_name = 0x7f07011e;

  public static final int app_ic_share_mini_program_code = 0x7f07011f;

  public static final int app_ic_share_poster_for_mini_program = 0x7f070120;

  public static final int app_ic_share_poster_for_qr_code = 0x7f070121;

  public static final int app_ic_share_qr_code = 0x7f070122;

  public static final int app_ic_share_save_image = 0x7f070123;

  public static final int app_ic_share_vendor = 0x7f070124;

  public static final int app_ic_share_vendor_card = 0x7f070125;

  public static final int app_ic_share_vendor_link = 0x7f070126;

  public static final int app_ic_share_vendor_mini_program_code = 0x7f070127;

  public static final int app_ic_share_vendor_poster = 0x7f070128;

  public static final int app_ic_share_vendor_qr_code = 0x7f070129;

  /**
   * "app_ic_share_wx" (0x12a) precedes "app_ic_share_wx_moment" (0x12b) under the prefix rule.
   * Together they close the "app_ic_share_" run that began at 0x11b, which is 0x12b − 0x11b + 1 =
   * 17 entries.
   */
  public static final int app_ic_share_wx = 0x7f07012a;

  public static final int app_ic_share_wx_moment = 0x7f07012b;

  public static final int app_ic_shipping_calculator = 0x7f07012c;

  public static final int app_ic_shortcut_new_label = 0x7f07012d;

  public static final int app_ic_sort_price_arrow = 0x7f07012e;

  public static final int app_ic_switch_close = 0x7f07012f;

  public static final int app_ic_switch_open = 0x7f070130;

  public static final int app_ic_torch = 0x7f070131;

  public static final int app_ic_trash = 0x7f070132;

  public static final int app_ic_unable_checked_24 = 0x7f070133;

  public static final int app_ic_unable_checked_24_light = 0x7f070134;

  public static final int app_ic_uncheck_14 = 0x7f070135;

  public static final int app_ic_uncheck_24 = 0x7f070136;

  public static final int app_ic_uncheck_square = 0x7f070137;

  public static final int app_ic_usable_integral = 0x7f070138;

  public static final int app_ic_usual_question = 0x7f070139;

  public static final int app_ic_vendor_logo_default = 0x7f07013a;

  public static final int app_ic_verify_manual = 0x7f07013b;

  public static final int app_ic_verify_success = 0x7f07013c;

  public static final int app_ic_verify_success_stamp = 0x7f07013d;

  public static final int app_ic_vip_level = 0x7f07013e;

  public static final int app_ic_vip_paid = 0x7f07013f;

  public static final int app_ic_warn = 0x7f070140;

  public static final int app_ic_web_logo = 0x7f070141;

  /**
   * The label names order by colour word: blue (0x142), green (0x143), orange and orange_bottom
   * (0x144, 0x145), pink (0x146), purple (0x147), yellow (0x148). Bare "app_label_orange" takes
   * the slot before its longer variant.
   */
  public static final int app_label_blue_bottom_r5 = 0x7f070142;

  public static final int app_label_green_bottom_r5 = 0x7f070143;

  public static final int app_label_orange = 0x7f070144;

  public static final int app_label_orange_bottom_r5 = 0x7f070145;

  public static final int app_label_pink_bottom_r5 = 0x7f070146;

  public static final int app_label_purple_bottom_r5 = 0x7f070147;

  public static final int app_label_yellow_tl_br_r5 = 0x7f070148;

  public static final int app_radio_selector_24 = 0x7f070149;

  public static final int app_splash_logo = 0x7f07014a;

  /**
   * Last app_ name. The app_ block runs from 0x55 to 0x14b, which is 331 − 85 + 1 = 247 entries,
   * by far the largest group in the table.
   */
  public static final int app_switch = 0x7f07014b;

  /**
   * The "avd_" names follow every "app_" name because the second character 'p' is below 'v'. They
   * take 0x14c and 0x14d, and "hide" precedes "show" alphabetically.
   */
  public static final int avd_hide_password = 0x7f07014c;

  public static final int avd_show_password = 0x7f07014d;

  public static final int baselib_jsonviewer_minus = 0x7f07014e;

  public static final int baselib_jsonviewer_plus = 0x7f07014f;

  public static final int baselib_setting = 0x7f070150;

  /**
   * The names ending in "_easy_photos" do not form one block. Order depends only on the leading
   * characters, so these sit among other "bg_" names (0x151 to 0x15e), and their "ic_" relatives
   * appear much later, from 0x1d4.
   */
  public static final int bg_dialog_album_items_background_easy_photos = 0x7f070151;

  public static final int bg_dialog_loading_easy_photos = 0x7f070152;

  public static final int bg_dialog_round_10 = 0x7f070153;

  public static final int bg_menu_done_easy_photos = 0x7f070154;

  public static final int bg_second_level_menu_easy_photos = 0x7f070155;

  public static final int bg_seek_bar_alpha_easy_photos = 0x7f070156;

  public static final int bg_select_false_easy_photos = 0x7f070157;

  public static final int bg_select_false_unable_easy_photos = 0x7f070158;

  public static final int bg_select_true_easy_photos = 0x7f070159;

  public static final int bg_selected_frame_easy_photos = 0x7f07015a;

  public static final int bg_selected_frame_puzzle_easy_photos = 0x7f07015b;

  public static final int bg_sort_false = 0x7f07015c;

  public static final int bg_sort_true = 0x7f07015d;

  public static final int bg_text_sticker_editor_easy_photos = 0x7f07015e;

  /**
   * The "brvah_" names follow the "bg_" names because 'r' is above 'g'. The bare "footer_loading"
   * (0x15f) precedes "footer_loading_progress" (0x160).
   */
  public static final int brvah_sample_footer_loading = 0x7f07015f;

  public static final int brvah_sample_footer_loading_progress = 0x7f070160;

  public static final int btn_checkbox_checked_mtrl = 0x7f070161;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070162;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070163;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070164;

  public static final int btn_radio_off_mtrl = 0x7f070165;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070166;

  public static final int btn_radio_on_mtrl = 0x7f070167;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070168;

  public static final int design_fab_background = 0x7f070169;

  public static final int design_ic_visibility = 0x7f07016a;

  public static final int design_ic_visibility_off = 0x7f07016b;

  public static final int design_password_eye = 0x7f07016c;

  public static final int design_snackbar_background = 0x7f07016d;

  /**
   * Starts the e_ names, e_0 through e_91, at 0x16e. They are ordered as strings, not by number,
   * so e_0 and e_1 (0x16f) are followed by e_10 through e_19 (0x170 to 0x179) before e_2 appears.
   */
  public static final int e_0 = 0x7f07016e;

  public static final int e_1 = 0x7f07016f;

  public static final int e_10 = 0x7f070170;

  public static final int e_11 = 0x7f070171;

  public static final int e_12 = 0x7f070172;

  public static final int e_13 = 0x7f070173;

  public static final int e_14 = 0x7f070174;

  public static final int e_15 = 0x7f070175;

  public static final int e_16 = 0x7f070176;

  public static final int e_17 = 0x7f070177;

  public static final int e_18 = 0x7f070178;

  public static final int e_19 = 0x7f070179;

  /**
   * Because of the string order, the value of e_n cannot be found by adding n to e_0. Here e_2 is
   * 0x17a, which is e_0 + 12, not e_0 + 2.
   */
  public static final int e_2 = 0x7f07017a;

  public static final int e_20 = 0x7f07017b;

  public static final int e_21 = 0x7f07017c;

  public static final int e_22 = 0x7f07017d;

  public static final int e_23 = 0x7f07017e;

  public static final int e_24 = 0x7f07017f;

  public static final int e_25 = 0x7f070180;

  public static final int e_26 = 0x7f070181;

  public static final int e_27 = 0x7f070182;

  public static final int e_28 = 0x7f070183;

  public static final int e_29 = 0x7f070184;

  public static final int e_3 = 0x7f070185;

  public static final int e_30 = 0x7f070186;

  public static final int e_31 = 0x7f070187;

  public static final int e_32 = 0x7f070188;

  public static final int e_33 = 0x7f070189;

  public static final int e_34 = 0x7f07018a;

  public static final int e_35 = 0x7f07018b;

  public static final int e_36 = 0x7f07018c;

  public static final int e_37 = 0x7f07018d;

  public static final int e_38 = 0x7f07018e;

  public static final int e_39 = 0x7f07018f;

  public static final int e_4 = 0x7f070190;

  public static final int e_40 = 0x7f070191;

  public static final int e_41 = 0x7f070192;

  public static final int e_42 = 0x7f070193;

  public static final int e_43 = 0x7f070194;

  public static final int e_44 = 0x7f070195;

  public static final int e_45 = 0x7f070196;

  public static final int e_46 = 0x7f070197;

  public static final int e_47 = 0x7f070198;

  public static final int e_48 = 0x7f070199;

  public static final int e_49 = 0x7f07019a;

  public static final int e_5 = 0x7f07019b;

  public static final int e_50 = 0x7f07019c;

  public static final int e_51 = 0x7f07019d;

  public static final int e_52 = 0x7f07019e;

  public static final int e_53 = 0x7f07019f;

  public static final int e_54 = 0x7f0701a0;

  public static final int e_55 = 0x7f0701a1;

  public static final int e_56 = 0x7f0701a2;

  public static final int e_57 = 0x7f0701a3;

  public static final int e_58 = 0x7f0701a4;

  public static final int e_59 = 0x7f0701a5;

  public static final int e_6 = 0x7f0701a6;

  public static final int e_60 = 0x7f0701a7;

  public static final int e_61 = 0x7f0701a8;

  public static final int e_62 = 0x7f0701a9;

  public static final int e_63 = 0x7f0701aa;

  public static final int e_64 = 0x7f0701ab;

  public static final int e_65 = 0x7f0701ac;

  public static final int e_66 = 0x7f0701ad;

  public static final int e_67 = 0x7f0701ae;

  public static final int e_68 = 0x7f0701af;

  public static final int e_69 = 0x7f0701b0;

  public static final int e_7 = 0x7f0701b1;

  public static final int e_70 = 0x7f0701b2;

  public static final int e_71 = 0x7f0701b3;

  public static final int e_72 = 0x7f0701b4;

  public static final int e_73 = 0x7f0701b5;

  public static final int e_74 = 0x7f0701b6;

  public static final int e_75 = 0x7f0701b7;

  public static final int e_76 = 0x7f0701b8;

  public static final int e_77 = 0x7f0701b9;

  public static final int e_78 = 0x7f0701ba;

  public static final int e_79 = 0x7f0701bb;

  public static final int e_8 = 0x7f0701bc;

  public static final int e_80 = 0x7f0701bd;

  public static final int e_81 = 0x7f0701be;

  public static final int e_82 = 0x7f0701bf;

  public static final int e_83 = 0x7f0701c0;

  public static final int e_84 = 0x7f0701c1;

  public static final int e_85 = 0x7f0701c2;

  public static final int e_86 = 0x7f0701c3;

  public static final int e_87 = 0x7f0701c4;

  public static final int e_88 = 0x7f0701c5;

  public static final int e_89 = 0x7f0701c6;

  /**
   * e_9 comes only after e_80 through e_89, at 0x1c7, and e_90 and e_91 follow at 0x1c8 and 0x1c9.
   * The e_ block is 92 entries, 0x16e to 0x1c9.
   */
  public static final int e_9 = 0x7f0701c7;

  public static final int e_90 = 0x7f0701c8;

  public static final int e_91 = 0x7f0701c9;

  /**
   * The "gt3_" block starts at 0x1ca, directly after e_91 at 0x1c9. The second character 'g' sorts
   * after 'e'.
   */
  public static final int gt3_dialog_shape = 0x7f0701ca;

  public static final int gt3_lin_bg_shape = 0x7f0701cb;

  public static final int gt3_lin_click_shape = 0x7f0701cc;

  public static final int gt3_lin_file_shape = 0x7f0701cd;

  public static final int gt3_lin_success_shape = 0x7f0701ce;

  public static final int gt3_lin_wait_shape = 0x7f0701cf;

  public static final int gt3_new_bind_logo = 0x7f0701d0;

  public static final int gt3_new_error = 0x7f0701d1;

  /**
   * Sorts after every "gt3_" name even though it is shorter: at the fourth character, '_' (0x5F)
   * meets 'l' (0x6C), and '_' is lower. Its entry is 0x1d2.
   */
  public static final int gt3logo = 0x7f0701d2;

  /**
   * "ic_100tb" opens the ic_ names at 0x1d3, ahead of "ic_album_..." because the digit '1' (0x31)
   * is below any lowercase letter.
   */
  public static final int ic_100tb = 0x7f0701d3;

  public static final int ic_album_item_choose_easy_photos = 0x7f0701d4;

  public static final int ic_album_items_name_easy_photos = 0x7f0701d5;

  public static final int ic_arrow_back_easy_photos = 0x7f0701d6;

  public static final int ic_arrow_down_easy_photos = 0x7f0701d7;

  public static final int ic_arrow_up_easy_photos = 0x7f0701d8;

  public static final int ic_black_easy_photos = 0x7f0701d9;

  public static final int ic_blue_easy_photos = 0x7f0701da;

  public static final int ic_camera_easy_photos = 0x7f0701db;

  public static final int ic_clear_easy_photos = 0x7f0701dc;

  public static final int ic_clock_black_24dp = 0x7f0701dd;

  public static final int ic_cyan_easy_photos = 0x7f0701de;

  public static final int ic_delete_easyy_photos = 0x7f0701df;

  public static final int ic_edit_easy_photos = 0x7f0701e0;

  public static final int ic_gray_easy_photos = 0x7f0701e1;

  public static final int ic_green_easy_photos = 0x7f0701e2;

  public static final int ic_keyboard_black_24dp = 0x7f0701e3;

  /**
   * The "ic_m3_" names (0x1e4 to 0x1e6) precede "ic_mtrl_" (0x1e7 to 0x1ea) because '3' sorts
   * before 't'.
   */
  public static final int ic_m3_chip_check = 0x7f0701e4;

  public static final int ic_m3_chip_checked_circle = 0x7f0701e5;

  public static final int ic_m3_chip_close = 0x7f0701e6;

  public static final int ic_mtrl_checked_circle = 0x7f0701e7;

  public static final int ic_mtrl_chip_checked_black = 0x7f0701e8;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0701e9;

  public static final int ic_mtrl_chip_close_circle = 0x7f0701ea;

  public static final int ic_notifications_easy_photos = 0x7f0701eb;

  public static final int ic_orange_easy_photos = 0x7f0701ec;

  public static final int ic_play_easy_photos = 0x7f0701ed;

  public static final int ic_purple_easy_photos = 0x7f0701ee;

  public static final int ic_puzzle_corner_easy_photos = 0x7f0701ef;

  public static final int ic_puzzle_flip_easy_photos = 0x7f0701f0;

  public static final int ic_puzzle_mirror_easy_photos = 0x7f0701f1;

  public static final int ic_puzzle_padding_easy_photos = 0x7f0701f2;

  public static final int ic_puzzle_replace_easy_photos = 0x7f0701f3;

  public static final int ic_puzzle_rotate_easy_photos = 0x7f0701f4;

  public static final int ic_red_easy_photos = 0x7f0701f5;

  public static final int ic_selector_easy_photos = 0x7f0701f6;

  public static final int ic_selector_true_easy_photos = 0x7f0701f7;

  public static final int ic_settings_easy_photos = 0x7f0701f8;

  public static final int ic_white_easy_photos = 0x7f0701f9;

  public static final int ic_yelow_easy_photos = 0x7f0701fa;

  /**
   * The names from here to 0x202 share a common prefix that places them between "ic_" and "json_".
   * They are ordered by 'p' being lower than 's' in the second character.
   */
  public static final int jpush_btn_bg_green_playable = 0x7f0701fb;

  public static final int jpush_ic_action_cancle = 0x7f0701fc;

  public static final int jpush_ic_action_close = 0x7f0701fd;

  public static final int jpush_ic_action_close2 = 0x7f0701fe;

  public static final int jpush_ic_richpush_actionbar_back = 0x7f0701ff;

  public static final int jpush_ic_richpush_actionbar_divider = 0x7f070200;

  public static final int jpush_richpush_btn_selector = 0x7f070201;

  public static final int jpush_richpush_progressbar = 0x7f070202;

  public static final int json_viewer_collapse = 0x7f070203;

  public static final int json_viewer_expand = 0x7f070204;

  /**
   * Names starting with 'm' are ordered by their second character, '3' < 'a' < 'i' < 't' < 'z'.
   * That gives m3_ at 0x205 to 0x20c, material_ at 0x20d to 0x216, one entry at 0x217, mtrl_ at
   * 0x218 to 0x221, and one at 0x222.
   */
  public static final int m3_appbar_background = 0x7f070205;

  public static final int m3_popupmenu_background_overlay = 0x7f070206;

  public static final int m3_radiobutton_ripple = 0x7f070207;

  public static final int m3_selection_control_ripple = 0x7f070208;

  public static final int m3_tabs_background = 0x7f070209;

  public static final int m3_tabs_line_indicator = 0x7f07020a;

  public static final int m3_tabs_rounded_line_indicator = 0x7f07020b;

  public static final int m3_tabs_transparent_background = 0x7f07020c;

  public static final int material_cursor_drawable = 0x7f07020d;

  public static final int material_ic_calendar_black_24dp = 0x7f07020e;

  public static final int material_ic_clear_black_24dp = 0x7f07020f;

  public static final int material_ic_edit_black_24dp = 0x7f070210;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070211;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070212;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070213;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070214;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070215;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070216;

  public static final int mipush_small_notification = 0x7f070217;

  public static final int mtrl_dialog_background = 0x7f070218;

  public static final int mtrl_dropdown_arrow = 0x7f070219;

  public static final int mtrl_ic_arrow_drop_down = 0x7f07021a;

  public static final int mtrl_ic_arrow_drop_up = 0x7f07021b;

  public static final int mtrl_ic_cancel = 0x7f07021c;

  public static final int mtrl_ic_error = 0x7f07021d;

  public static final int mtrl_navigation_bar_item_background = 0x7f07021e;

  public static final int mtrl_popupmenu_background = 0x7f07021f;

  public static final int mtrl_popupmenu_background_overlay = 0x7f070220;

  public static final int mtrl_tabs_default_indicator = 0x7f070221;

  public static final int mz_push_notification_small_icon = 0x7f070222;

  public static final int navigation_empty_icon = 0x7f070223;

  /**
   * The "notification_" names (0x224 to 0x22e) precede "notify_panel_notification_icon_bg"
   * (0x22f). The two strings first differ at the sixth character, where 'c' is lower than 'y'.
   */
  public static final int notification_action_background = 0x7f070224;

  public static final int notification_bg = 0x7f070225;

  public static final int notification_bg_low = 0x7f070226;

  public static final int notification_bg_low_normal = 0x7f070227;

  public static final int notification_bg_low_pressed = 0x7f070228;

  public static final int notification_bg_normal = 0x7f070229;

  public static final int notification_bg_normal_pressed = 0x7f07022a;

  public static final int notification_icon_background = 0x7f07022b;

  public static final int notification_template_icon_bg = 0x7f07022c;

  public static final int notification_template_icon_low_bg = 0x7f07022d;

  public static final int notification_tile_bg = 0x7f07022e;

  public static final int notify_panel_notification_icon_bg = 0x7f07022f;

  /**
   * The "permissionx_" names occupy 0x230 to 0x234, then "progress_bar_easy_photos" takes 0x235.
   * At the second character, 'e' precedes 'r'.
   */
  public static final int permissionx_default_dialog_bg = 0x7f070230;

  public static final int permissionx_ic_alert = 0x7f070231;

  public static final int permissionx_ic_install = 0x7f070232;

  public static final int permissionx_ic_notification = 0x7f070233;

  public static final int permissionx_ic_setting = 0x7f070234;

  public static final int progress_bar_easy_photos = 0x7f070235;

  public static final int push_pure_close = 0x7f070236;

  public static final int selector_bg_sort = 0x7f070237;

  public static final int selector_pickerview_btn = 0x7f070238;

  public static final int stat_sys_third_app_notify = 0x7f070239;

  public static final int test_custom_background = 0x7f07023a;

  public static final int test_level_drawable = 0x7f07023b;

  public static final int thumb_seek_bar_alpha_easy_photos = 0x7f07023c;

  public static final int tooltip_frame_dark = 0x7f07023d;

  public static final int tooltip_frame_light = 0x7f07023e;

  /**
   * Opens the ucrop_ names at 0x23f. "ucrop_crop" comes before "ucrop_ic_angle" because 'c'
   * precedes 'i' in the character after "ucrop_".
   */
  public static final int ucrop_crop = 0x7f07023f;

  public static final int ucrop_ic_angle = 0x7f070240;

  /**
   * Under the prefix rule, each "ucrop_ic_" icon is directly followed by its "_unselected" form
   * when one exists. Crop is 0x241 and 0x242, rotate 0x247 and 0x248, and scale 0x249 and 0x24a.
   */
  public static final int ucrop_ic_crop = 0x7f070241;

  public static final int ucrop_ic_crop_unselected = 0x7f070242;

  public static final int ucrop_ic_cross = 0x7f070243;

  public static final int ucrop_ic_done = 0x7f070244;

  public static final int ucrop_ic_next = 0x7f070245;

  public static final int ucrop_ic_reset = 0x7f070246;

  public static final int ucrop_ic_rotate = 0x7f070247;

  public static final int ucrop_ic_rotate_unselected = 0x7f070248;

  public static final int ucrop_ic_scale = 0x7f070249;

  public static final int ucrop_ic_scale_unselected = 0x7f07024a;

  /**
   * The remaining "ucrop_" names after the "ucrop_ic_" run, from here to 0x251, sort after 'i'
   * because their next letter is 'r', 's', 'v' or 'w'. The ucrop_ block totals 0x251 − 0x23f + 1 =
   * 19 entries.
   */
  public static final int ucrop_rotate = 0x7f07024b;

  public static final int ucrop_scale = 0x7f07024c;

  public static final int ucrop_shadow_upside = 0x7f07024d;

  public static final int ucrop_vector_ic_crop = 0x7f07024e;

  public static final int ucrop_vector_loader = 0x7f07024f;

  public static final int ucrop_vector_loader_animated = 0x7f070250;

  public static final int ucrop_wrapper_controls_shape = 0x7f070251;

  /**
   * Highest entry in the table, 0x252 = 594, and the 589th field: 0x7f070006 + 588 = 0x7f070252.
   * It sorts after the ucrop_ names because 't' is above 'c' at the second character. Since
   * neighbouring values differ by exactly one, no free number is left between any two fields.
   */
  public static final int utils_toast_bg = 0x7f070252;
}
