/*
 * Builds a single shared table that pairs Android layout resource ids with strings naming those
 * layouts, filled once when the class is first initialized. The static block creates the map,
 * publishes it through the field and then hands it to StringUtils.putTwo in a long run of calls,
 * each passing two resource ids, each with its own string. Every string is built from the layout's
 * resource name in the form "layout/" + name + "_0". No method here reads the map; other code
 * reads the public field directly. The block runs before any such read can see the field, so
 * readers see the map already filled.
 */
package app.di4;

import app.support.StringUtils;
import jalvitro.mobile.R;

import java.util.HashMap;

/**
 * Declared abstract with no abstract members, so it can never be instantiated; it serves only as a
 * holder for the static field and its initializer. Touching the field triggers class
 * initialization, which the JVM runs once and guards against other threads, so the static block
 * below completes before any other thread can read layoutNamesById.
 */
public abstract class LayoutIdMap {
    /**
     * A raw HashMap, so its keys and values are typed as Object and readers must cast what they
     * get back. Being final fixes only the reference: the map object itself stays mutable, and any
     * code holding it can still put or remove entries after the static block has finished.
     */
    public static final HashMap layoutNamesById;

    static {
        // The initial capacity of 388 is exactly twice the number of putTwo calls below (194
        // calls, each carrying two id/string pairs), so it matches the count of pairs passed.
        // HashMap rounds a requested capacity up to the next power of two internally, here 512. If
        // layouts are added or removed, this number no longer matches the pair count, but lookups
        // stay correct either way because capacity only affects sizing.
        HashMap hashMap = new HashMap(388);
        // The field is assigned before any entry is added, and the local variable and the field
        // refer to the same map object, so every put through hashMap below fills the published
        // map. Because this happens inside class initialization, no other thread can observe the
        // map while it is only partly filled.
        layoutNamesById = hashMap;
        // Each call passes, in order, a resource id, the map, that id's string, a second resource
        // id and its string. Traced for this call: R.layout.activity_main travels with
        // "layout/activity_main_0", and R.layout.appbar_close with "layout/appbar_close_0". In
        // each case the string is "layout/" followed by the exact resource name and then "_0".
        StringUtils.putTwo(R.layout.activity_main, hashMap, "layout/activity_main_0", R.layout.appbar_close, "layout/appbar_close_0");
        // The appbar_ layouts continue here. Entries are grouped by name prefix in this order:
        // activity_, appbar_, bottom_dialog_, bottom_sheet_, card_, cell_, container_, dialog_,
        // fragment_, include_, item_, layout_ and view_. Keeping a new layout inside its prefix
        // group makes it easy to find later. A HashMap lookup does not depend on the order of
        // puts, so that order only matters if the same key is put twice, in which case the later
        // put replaces the earlier value.
        StringUtils.putTwo(R.layout.appbar_home, hashMap, "layout/appbar_home_0", R.layout.appbar_hospital_map, "layout/appbar_hospital_map_0");
        StringUtils.putTwo(R.layout.appbar_include_action_buttons, hashMap, "layout/appbar_include_action_buttons_0", R.layout.appbar_my, "layout/appbar_my_0");
        StringUtils.putTwo(R.layout.appbar_title_bar, hashMap, "layout/appbar_title_bar_0", R.layout.appbar_title_transparent, "layout/appbar_title_transparent_0");
        StringUtils.putTwo(R.layout.appbar_tv, hashMap, "layout/appbar_tv_0", R.layout.appbar_web, "layout/appbar_web_0");
        // The bottom_dialog_ group starts here. Each string must repeat the resource name
        // character for character. Renaming a layout file changes both the generated R.layout
        // field and the name it should carry, so both halves of the pair have to be changed
        // together or they will no longer match.
        StringUtils.putTwo(R.layout.bottom_dialog_analyses_terms, hashMap, "layout/bottom_dialog_analyses_terms_0", R.layout.bottom_dialog_bye, "layout/bottom_dialog_bye_0");
        StringUtils.putTwo(R.layout.bottom_dialog_calendar, hashMap, "layout/bottom_dialog_calendar_0", R.layout.bottom_dialog_change_token, "layout/bottom_dialog_change_token_0");
        StringUtils.putTwo(R.layout.bottom_dialog_chip_list, hashMap, "layout/bottom_dialog_chip_list_0", R.layout.bottom_dialog_chip_select, "layout/bottom_dialog_chip_select_0");
        StringUtils.putTwo(R.layout.bottom_dialog_country, hashMap, "layout/bottom_dialog_country_0", R.layout.bottom_dialog_deeplink, "layout/bottom_dialog_deeplink_0");
        StringUtils.putTwo(R.layout.bottom_dialog_event_hospital_filter, hashMap, "layout/bottom_dialog_event_hospital_filter_0", R.layout.bottom_dialog_event_region_filter, "layout/bottom_dialog_event_region_filter_0");
        StringUtils.putTwo(R.layout.bottom_dialog_fray_point_info, hashMap, "layout/bottom_dialog_fray_point_info_0", R.layout.bottom_dialog_info, "layout/bottom_dialog_info_0");
        StringUtils.putTwo(R.layout.bottom_dialog_just_img, hashMap, "layout/bottom_dialog_just_img_0", R.layout.bottom_dialog_list, "layout/bottom_dialog_list_0");
        StringUtils.putTwo(R.layout.bottom_dialog_login, hashMap, "layout/bottom_dialog_login_0", R.layout.bottom_dialog_map, "layout/bottom_dialog_map_0");
        StringUtils.putTwo(R.layout.bottom_dialog_providers, hashMap, "layout/bottom_dialog_providers_0", R.layout.bottom_dialog_review_filter, "layout/bottom_dialog_review_filter_0");
        StringUtils.putTwo(R.layout.bottom_dialog_sales_product_options, hashMap, "layout/bottom_dialog_sales_product_options_0", R.layout.bottom_dialog_search_hospital, "layout/bottom_dialog_search_hospital_0");
        StringUtils.putTwo(R.layout.bottom_dialog_select_bank, hashMap, "layout/bottom_dialog_select_bank_0", R.layout.bottom_dialog_share, "layout/bottom_dialog_share_0");
        StringUtils.putTwo(R.layout.bottom_dialog_test, hashMap, "layout/bottom_dialog_test_0", R.layout.bottom_dialog_text, "layout/bottom_dialog_text_0");
        // The bottom_sheet_ group. Ids come from the generated R.layout class, one per layout
        // resource, so two different layout names here refer to two different ids.
        StringUtils.putTwo(R.layout.bottom_sheet_coupon_caution, hashMap, "layout/bottom_sheet_coupon_caution_0", R.layout.bottom_sheet_info_my_point, "layout/bottom_sheet_info_my_point_0");
        StringUtils.putTwo(R.layout.bottom_sheet_info_review_point_default, hashMap, "layout/bottom_sheet_info_review_point_default_0", R.layout.bottom_sheet_info_review_point_receipt, "layout/bottom_sheet_info_review_point_receipt_0");
        StringUtils.putTwo(R.layout.bottom_sheet_info_system_cash, hashMap, "layout/bottom_sheet_info_system_cash_0", R.layout.bottom_sheet_info_treatment_question_point_default, "layout/bottom_sheet_info_treatment_question_point_default_0");
        // Pairs are taken strictly two at a time in sequence, so one call can straddle two prefix
        // groups, as here with the last bottom_sheet_ layout and the first card_ layout. Inserting
        // a single new layout in the middle would shift which neighbour shares a call with each
        // later layout. The map contents do not depend on that grouping, so a new layout can also
        // go into a fresh call with any other one.
        StringUtils.putTwo(R.layout.bottom_sheet_title_text, hashMap, "layout/bottom_sheet_title_text_0", R.layout.card_analyses_common_bottom, "layout/card_analyses_common_bottom_0");
        StringUtils.putTwo(R.layout.card_analyses_detail_result, hashMap, "layout/card_analyses_detail_result_0", R.layout.card_analyses_recommend_header, "layout/card_analyses_recommend_header_0");
        StringUtils.putTwo(R.layout.card_analyses_recommend_treatment_container, hashMap, "layout/card_analyses_recommend_treatment_container_0", R.layout.card_analyses_recommend_treatment_event, "layout/card_analyses_recommend_treatment_event_0");
        StringUtils.putTwo(R.layout.card_analyses_recommend_treatment_fragment, hashMap, "layout/card_analyses_recommend_treatment_fragment_0", R.layout.card_analyses_recommend_treatment_info, "layout/card_analyses_recommend_treatment_info_0");
        StringUtils.putTwo(R.layout.card_analyses_recommend_treatment_tags, hashMap, "layout/card_analyses_recommend_treatment_tags_0", R.layout.card_analyses_result_bar_chart, "layout/card_analyses_result_bar_chart_0");
        StringUtils.putTwo(R.layout.card_analyses_result_bottom, hashMap, "layout/card_analyses_result_bottom_0", R.layout.card_block, "layout/card_block_0");
        StringUtils.putTwo(R.layout.card_bottom_banner, hashMap, "layout/card_bottom_banner_0", R.layout.card_common_title, "layout/card_common_title_0");
        StringUtils.putTwo(R.layout.card_current_analyses, hashMap, "layout/card_current_analyses_0", R.layout.card_current_fray_container, "layout/card_current_fray_container_0");
        StringUtils.putTwo(R.layout.card_default_horizontal_view, hashMap, "layout/card_default_horizontal_view_0", R.layout.card_detail_item, "layout/card_detail_item_0");
        StringUtils.putTwo(R.layout.card_dot_indicator_bg_black, hashMap, "layout/card_dot_indicator_bg_black_0", R.layout.card_dot_indicator_bg_white, "layout/card_dot_indicator_bg_white_0");
        StringUtils.putTwo(R.layout.card_edit_photo, hashMap, "layout/card_edit_photo_0", R.layout.card_empty_analyses, "layout/card_empty_analyses_0");
        StringUtils.putTwo(R.layout.card_empty_content, hashMap, "layout/card_empty_content_0", R.layout.card_empty_login, "layout/card_empty_login_0");
        StringUtils.putTwo(R.layout.card_empty_padding, hashMap, "layout/card_empty_padding_0", R.layout.card_explore_location_content, "layout/card_explore_location_content_0");
        StringUtils.putTwo(R.layout.card_explore_ranking_content, hashMap, "layout/card_explore_ranking_content_0", R.layout.card_explore_ranking_filter, "layout/card_explore_ranking_filter_0");
        StringUtils.putTwo(R.layout.card_explore_ranking_tag, hashMap, "layout/card_explore_ranking_tag_0", R.layout.card_fray_search, "layout/card_fray_search_0");
        StringUtils.putTwo(R.layout.card_fray_search_header, hashMap, "layout/card_fray_search_header_0", R.layout.card_home_banner_tv, "layout/card_home_banner_tv_0");
        StringUtils.putTwo(R.layout.card_home_consultation_treatment_container, hashMap, "layout/card_home_consultation_treatment_container_0", R.layout.card_home_consultation_treatment_event, "layout/card_home_consultation_treatment_event_0");
        StringUtils.putTwo(R.layout.card_home_counselling, hashMap, "layout/card_home_counselling_0", R.layout.card_home_footer_fastlane, "layout/card_home_footer_fastlane_0");
        StringUtils.putTwo(R.layout.card_home_interest, hashMap, "layout/card_home_interest_0", R.layout.card_home_interest_trouble, "layout/card_home_interest_trouble_0");
        StringUtils.putTwo(R.layout.card_home_location, hashMap, "layout/card_home_location_0", R.layout.card_home_menu_banner, "layout/card_home_menu_banner_0");
        StringUtils.putTwo(R.layout.card_home_place, hashMap, "layout/card_home_place_0", R.layout.card_home_recommend_much_order_events, "layout/card_home_recommend_much_order_events_0");
        StringUtils.putTwo(R.layout.card_home_recommend_much_order_events_container, hashMap, "layout/card_home_recommend_much_order_events_container_0", R.layout.card_home_showcase_banner, "layout/card_home_showcase_banner_0");
        StringUtils.putTwo(R.layout.card_home_trouble_tag, hashMap, "layout/card_home_trouble_tag_0", R.layout.card_home_troubles, "layout/card_home_troubles_0");
        // The string for each id follows that id's resource name as written. For example,
        // R.layout.card_home_yeoshin_tv_carousel travels with
        // "layout/card_home_yeoshin_tv_carousel_0": the prefix "layout/" and the suffix "_0" are
        // added, and nothing else is changed.
        StringUtils.putTwo(R.layout.card_home_yeoshin_tv, hashMap, "layout/card_home_yeoshin_tv_0", R.layout.card_home_yeoshin_tv_carousel, "layout/card_home_yeoshin_tv_carousel_0");
        StringUtils.putTwo(R.layout.card_horizontal_xl_event_carousel, hashMap, "layout/card_horizontal_xl_event_carousel_0", R.layout.card_hospital_coupon_events, "layout/card_hospital_coupon_events_0");
        StringUtils.putTwo(R.layout.card_hospital_focus, hashMap, "layout/card_hospital_focus_0", R.layout.card_hospital_general, "layout/card_hospital_general_0");
        StringUtils.putTwo(R.layout.card_hospital_premium, hashMap, "layout/card_hospital_premium_0", R.layout.card_hospital_premium_in_fray, "layout/card_hospital_premium_in_fray_0");
        StringUtils.putTwo(R.layout.card_interest_trouble, hashMap, "layout/card_interest_trouble_0", R.layout.card_loading_empty, "layout/card_loading_empty_0");
        StringUtils.putTwo(R.layout.card_make_reservation_step1, hashMap, "layout/card_make_reservation_step1_0", R.layout.card_make_reservation_step2, "layout/card_make_reservation_step2_0");
        StringUtils.putTwo(R.layout.card_maps_hospital_with_events, hashMap, "layout/card_maps_hospital_with_events_0", R.layout.card_maps_recommends_by_location, "layout/card_maps_recommends_by_location_0");
        StringUtils.putTwo(R.layout.card_my_banner, hashMap, "layout/card_my_banner_0", R.layout.card_my_benefit_banner, "layout/card_my_benefit_banner_0");
        StringUtils.putTwo(R.layout.card_my_coupon_available, hashMap, "layout/card_my_coupon_available_0", R.layout.card_my_coupon_unavailable, "layout/card_my_coupon_unavailable_0");
        StringUtils.putTwo(R.layout.card_my_info_header, hashMap, "layout/card_my_info_header_0", R.layout.card_my_info_header_no_login, "layout/card_my_info_header_no_login_0");
        StringUtils.putTwo(R.layout.card_my_invite_banner, hashMap, "layout/card_my_invite_banner_0", R.layout.card_my_notification, "layout/card_my_notification_0");
        StringUtils.putTwo(R.layout.card_my_point, hashMap, "layout/card_my_point_0", R.layout.card_my_point_header, "layout/card_my_point_header_0");
        StringUtils.putTwo(R.layout.card_my_question, hashMap, "layout/card_my_question_0", R.layout.card_my_reply, "layout/card_my_reply_0");
        StringUtils.putTwo(R.layout.card_my_review, hashMap, "layout/card_my_review_0", R.layout.card_my_title, "layout/card_my_title_0");
        StringUtils.putTwo(R.layout.card_operating_time, hashMap, "layout/card_operating_time_0", R.layout.card_option_category, "layout/card_option_category_0");
        StringUtils.putTwo(R.layout.card_option_contents, hashMap, "layout/card_option_contents_0", R.layout.card_option_selector, "layout/card_option_selector_0");
        StringUtils.putTwo(R.layout.card_phone_reservation_header, hashMap, "layout/card_phone_reservation_header_0", R.layout.card_photoview, "layout/card_photoview_0");
        StringUtils.putTwo(R.layout.card_promotion_reply, hashMap, "layout/card_promotion_reply_0", R.layout.card_recent, "layout/card_recent_0");
        StringUtils.putTwo(R.layout.card_report_content, hashMap, "layout/card_report_content_0", R.layout.card_reservation_by_hospital_content, "layout/card_reservation_by_hospital_content_0");
        StringUtils.putTwo(R.layout.card_reservation_content, hashMap, "layout/card_reservation_content_0", R.layout.card_reservation_header, "layout/card_reservation_header_0");
        StringUtils.putTwo(R.layout.card_reservation_hospital, hashMap, "layout/card_reservation_hospital_0", R.layout.card_reservation_request, "layout/card_reservation_request_0");
        StringUtils.putTwo(R.layout.card_reservation_ticket_content, hashMap, "layout/card_reservation_ticket_content_0", R.layout.card_review_banner, "layout/card_review_banner_0");
        StringUtils.putTwo(R.layout.card_review_content, hashMap, "layout/card_review_content_0", R.layout.card_review_evaluation, "layout/card_review_evaluation_0");
        StringUtils.putTwo(R.layout.card_review_horizontal_view, hashMap, "layout/card_review_horizontal_view_0", R.layout.card_search_autocomplete_keyword, "layout/card_search_autocomplete_keyword_0");
        StringUtils.putTwo(R.layout.card_search_header, hashMap, "layout/card_search_header_0", R.layout.card_search_recent_keyword, "layout/card_search_recent_keyword_0");
        StringUtils.putTwo(R.layout.card_search_recommend_keyword, hashMap, "layout/card_search_recommend_keyword_0", R.layout.card_setting, "layout/card_setting_0");
        StringUtils.putTwo(R.layout.card_skin_log_main_header, hashMap, "layout/card_skin_log_main_header_0", R.layout.card_space, "layout/card_space_0");
        StringUtils.putTwo(R.layout.card_swipe_banner_view, hashMap, "layout/card_swipe_banner_view_0", R.layout.card_theme_content, "layout/card_theme_content_0");
        StringUtils.putTwo(R.layout.card_ticket_content, hashMap, "layout/card_ticket_content_0", R.layout.card_ticket_hospital_content, "layout/card_ticket_hospital_content_0");
        StringUtils.putTwo(R.layout.card_timeline_faceanalyses_date, hashMap, "layout/card_timeline_faceanalyses_date_0", R.layout.card_timeline_faceanalyses_item, "layout/card_timeline_faceanalyses_item_0");
        StringUtils.putTwo(R.layout.card_timeline_faceanalyses_sort, hashMap, "layout/card_timeline_faceanalyses_sort_0", R.layout.card_tv_content, "layout/card_tv_content_0");
        StringUtils.putTwo(R.layout.card_tv_reply, hashMap, "layout/card_tv_reply_0", R.layout.card_writable_review, "layout/card_writable_review_0");
        // The cell_ group starts here, covering the per-item layouts. The same pattern holds: the
        // resource name between "layout/" and "_0" must be identical to the R.layout field passed
        // just before that string.
        StringUtils.putTwo(R.layout.cell_analyses_recommend, hashMap, "layout/cell_analyses_recommend_0", R.layout.cell_analyses_result_header, "layout/cell_analyses_result_header_0");
        StringUtils.putTwo(R.layout.cell_analyses_result_opinion, hashMap, "layout/cell_analyses_result_opinion_0", R.layout.cell_analyses_result_radar_chart, "layout/cell_analyses_result_radar_chart_0");
        StringUtils.putTwo(R.layout.cell_attach_image, hashMap, "layout/cell_attach_image_0", R.layout.cell_bank, "layout/cell_bank_0");
        StringUtils.putTwo(R.layout.cell_banner_item, hashMap, "layout/cell_banner_item_0", R.layout.cell_banner_search_ranking_item, "layout/cell_banner_search_ranking_item_0");
        StringUtils.putTwo(R.layout.cell_benefit_banner, hashMap, "layout/cell_benefit_banner_0", R.layout.cell_bye_check, "layout/cell_bye_check_0");
        StringUtils.putTwo(R.layout.cell_bye_info, hashMap, "layout/cell_bye_info_0", R.layout.cell_change_token, "layout/cell_change_token_0");
        StringUtils.putTwo(R.layout.cell_chip_tab, hashMap, "layout/cell_chip_tab_0", R.layout.cell_common_icon_tag, "layout/cell_common_icon_tag_0");
        StringUtils.putTwo(R.layout.cell_common_tab, hashMap, "layout/cell_common_tab_0", R.layout.cell_common_text_tag, "layout/cell_common_text_tag_0");
        StringUtils.putTwo(R.layout.cell_consultation_review, hashMap, "layout/cell_consultation_review_0", R.layout.cell_country, "layout/cell_country_0");
        StringUtils.putTwo(R.layout.cell_coupon_caution, hashMap, "layout/cell_coupon_caution_0", R.layout.cell_current_fray, "layout/cell_current_fray_0");
        // The developer menu layouts are included here like any others. This block has no
        // condition around any call, so every listed layout is put on each class initialization,
        // whatever the build.
        StringUtils.putTwo(R.layout.cell_developer_menu, hashMap, "layout/cell_developer_menu_0", R.layout.cell_developer_menu_divider, "layout/cell_developer_menu_divider_0");
        StringUtils.putTwo(R.layout.cell_developer_menu_header, hashMap, "layout/cell_developer_menu_header_0", R.layout.cell_developer_switch_menu, "layout/cell_developer_switch_menu_0");
        StringUtils.putTwo(R.layout.cell_dynamic_horizontal_event, hashMap, "layout/cell_dynamic_horizontal_event_0", R.layout.cell_edit_tool_item, "layout/cell_edit_tool_item_0");
        StringUtils.putTwo(R.layout.cell_evaluation_tag, hashMap, "layout/cell_evaluation_tag_0", R.layout.cell_event_l_vertical, "layout/cell_event_l_vertical_0");
        StringUtils.putTwo(R.layout.cell_event_l_vertical_in_consultation, hashMap, "layout/cell_event_l_vertical_in_consultation_0", R.layout.cell_event_m_vertical, "layout/cell_event_m_vertical_0");
        StringUtils.putTwo(R.layout.cell_event_m_vertical_with_border, hashMap, "layout/cell_event_m_vertical_with_border_0", R.layout.cell_event_price, "layout/cell_event_price_0");
        StringUtils.putTwo(R.layout.cell_event_xl_horizontal, hashMap, "layout/cell_event_xl_horizontal_0", R.layout.cell_event_xxl_horizontal, "layout/cell_event_xxl_horizontal_0");
        StringUtils.putTwo(R.layout.cell_explore_ranking_category, hashMap, "layout/cell_explore_ranking_category_0", R.layout.cell_filter_code, "layout/cell_filter_code_0");
        StringUtils.putTwo(R.layout.cell_filter_event_search, hashMap, "layout/cell_filter_event_search_0", R.layout.cell_filter_property_tag, "layout/cell_filter_property_tag_0");
        StringUtils.putTwo(R.layout.cell_filter_review, hashMap, "layout/cell_filter_review_0", R.layout.cell_filter_review_search, "layout/cell_filter_review_search_0");
        StringUtils.putTwo(R.layout.cell_filter_tag, hashMap, "layout/cell_filter_tag_0", R.layout.cell_filter_tvs, "layout/cell_filter_tvs_0");
        StringUtils.putTwo(R.layout.cell_foundation_color_big, hashMap, "layout/cell_foundation_color_big_0", R.layout.cell_foundation_color_medium, "layout/cell_foundation_color_medium_0");
        StringUtils.putTwo(R.layout.cell_foundation_color_small, hashMap, "layout/cell_foundation_color_small_0", R.layout.cell_foundation_icon, "layout/cell_foundation_icon_0");
        StringUtils.putTwo(R.layout.cell_home_best_review, hashMap, "layout/cell_home_best_review_0", R.layout.cell_home_best_review_blur, "layout/cell_home_best_review_blur_0");
        StringUtils.putTwo(R.layout.cell_home_counselling, hashMap, "layout/cell_home_counselling_0", R.layout.cell_home_location, "layout/cell_home_location_0");
        StringUtils.putTwo(R.layout.cell_home_tv, hashMap, "layout/cell_home_tv_0", R.layout.cell_hospital_first, "layout/cell_hospital_first_0");
        StringUtils.putTwo(R.layout.cell_image_web_view, hashMap, "layout/cell_image_web_view_0", R.layout.cell_info_description_resource_with_dot, "layout/cell_info_description_resource_with_dot_0");
        StringUtils.putTwo(R.layout.cell_info_description_string_with_dot, hashMap, "layout/cell_info_description_string_with_dot_0", R.layout.cell_my_content, "layout/cell_my_content_0");
        StringUtils.putTwo(R.layout.cell_my_coupon, hashMap, "layout/cell_my_coupon_0", R.layout.cell_my_info_sns_toggle, "layout/cell_my_info_sns_toggle_0");
        StringUtils.putTwo(R.layout.cell_my_review, hashMap, "layout/cell_my_review_0", R.layout.cell_password, "layout/cell_password_0");
        StringUtils.putTwo(R.layout.cell_provider_primary, hashMap, "layout/cell_provider_primary_0", R.layout.cell_provider_secondary, "layout/cell_provider_secondary_0");
        StringUtils.putTwo(R.layout.cell_review_category, hashMap, "layout/cell_review_category_0", R.layout.cell_review_evaluation_tag, "layout/cell_review_evaluation_tag_0");
        StringUtils.putTwo(R.layout.cell_review_event_title, hashMap, "layout/cell_review_event_title_0", R.layout.cell_review_keyword, "layout/cell_review_keyword_0");
        StringUtils.putTwo(R.layout.cell_review_tag, hashMap, "layout/cell_review_tag_0", R.layout.cell_review_treatment_event, "layout/cell_review_treatment_event_0");
        StringUtils.putTwo(R.layout.cell_review_treatment_modify_actions, hashMap, "layout/cell_review_treatment_modify_actions_0", R.layout.cell_review_treatment_report, "layout/cell_review_treatment_report_0");
        StringUtils.putTwo(R.layout.cell_review_treatment_status, hashMap, "layout/cell_review_treatment_status_0", R.layout.cell_review_user_blurred_image, "layout/cell_review_user_blurred_image_0");
        StringUtils.putTwo(R.layout.cell_review_user_image, hashMap, "layout/cell_review_user_image_0", R.layout.cell_skin_condition_bar, "layout/cell_skin_condition_bar_0");
        StringUtils.putTwo(R.layout.cell_skin_log_card_banner, hashMap, "layout/cell_skin_log_card_banner_0", R.layout.cell_skin_log_filter, "layout/cell_skin_log_filter_0");
        StringUtils.putTwo(R.layout.cell_skin_log_grid_image_item, hashMap, "layout/cell_skin_log_grid_image_item_0", R.layout.cell_skin_log_image_carousel, "layout/cell_skin_log_image_carousel_0");
        StringUtils.putTwo(R.layout.cell_skin_log_image_item, hashMap, "layout/cell_skin_log_image_item_0", R.layout.cell_skin_log_list_info_banner, "layout/cell_skin_log_list_info_banner_0");
        StringUtils.putTwo(R.layout.cell_skin_log_list_null, hashMap, "layout/cell_skin_log_list_null_0", R.layout.cell_skin_log_title_grid, "layout/cell_skin_log_title_grid_0");
        StringUtils.putTwo(R.layout.cell_skin_log_title_vertical, hashMap, "layout/cell_skin_log_title_vertical_0", R.layout.cell_solution_tag, "layout/cell_solution_tag_0");
        StringUtils.putTwo(R.layout.cell_spinner_country, hashMap, "layout/cell_spinner_country_0", R.layout.cell_sticker_item, "layout/cell_sticker_item_0");
        StringUtils.putTwo(R.layout.cell_system_cash, hashMap, "layout/cell_system_cash_0", R.layout.cell_system_cash_tag, "layout/cell_system_cash_tag_0");
        StringUtils.putTwo(R.layout.cell_terms, hashMap, "layout/cell_terms_0", R.layout.cell_terms_check, "layout/cell_terms_check_0");
        StringUtils.putTwo(R.layout.cell_treatment_tag, hashMap, "layout/cell_treatment_tag_0", R.layout.cell_tv_tag, "layout/cell_tv_tag_0");
        StringUtils.putTwo(R.layout.cell_writable_receipt_review, hashMap, "layout/cell_writable_receipt_review_0", R.layout.cell_writable_review, "layout/cell_writable_review_0");
        // The container_ group. Names such as container_horizontal_recylclerview are kept exactly
        // as the resource is named, because the string has to match the generated R.layout field
        // name character for character. Correcting the spelling in only one place would break the
        // match between the id and its string.
        StringUtils.putTwo(R.layout.container_horizontal_recylclerview, hashMap, "layout/container_horizontal_recylclerview_0", R.layout.container_review_headerstate_recyclerview, "layout/container_review_headerstate_recyclerview_0");
        StringUtils.putTwo(R.layout.container_search_vertical_recylclerview, hashMap, "layout/container_search_vertical_recylclerview_0", R.layout.container_timeline_analyses, "layout/container_timeline_analyses_0");
        StringUtils.putTwo(R.layout.container_timeline_fray, hashMap, "layout/container_timeline_fray_0", R.layout.container_vertical_recylclerview, "layout/container_vertical_recylclerview_0");
        StringUtils.putTwo(R.layout.container_vertical_reservation_recyclerview, hashMap, "layout/container_vertical_reservation_recyclerview_0", R.layout.container_vertical_with_headerstate_recyclerview, "layout/container_vertical_with_headerstate_recyclerview_0");
        // This call again spans two groups, ending container_ and starting dialog_. As noted
        // above, which two layouts share a call has no effect on the resulting entries.
        StringUtils.putTwo(R.layout.container_vertical_with_liststate_recyclerview, hashMap, "layout/container_vertical_with_liststate_recyclerview_0", R.layout.dialog_app_update, "layout/dialog_app_update_0");
        StringUtils.putTwo(R.layout.dialog_disabled_network, hashMap, "layout/dialog_disabled_network_0", R.layout.dialog_home_country_setting, "layout/dialog_home_country_setting_0");
        StringUtils.putTwo(R.layout.dialog_img_one_btn, hashMap, "layout/dialog_img_one_btn_0", R.layout.dialog_img_two_btn, "layout/dialog_img_two_btn_0");
        StringUtils.putTwo(R.layout.dialog_kakao_login, hashMap, "layout/dialog_kakao_login_0", R.layout.dialog_language_setting, "layout/dialog_language_setting_0");
        StringUtils.putTwo(R.layout.dialog_loading, hashMap, "layout/dialog_loading_0", R.layout.dialog_permission_init, "layout/dialog_permission_init_0");
        StringUtils.putTwo(R.layout.dialog_text_one_btn, hashMap, "layout/dialog_text_one_btn_0", R.layout.dialog_text_two_btn, "layout/dialog_text_two_btn_0");
        // Here dialog_ ends and the fragment_ group begins. The fragment_ group is the largest run
        // of calls and continues until the include_ layouts.
        StringUtils.putTwo(R.layout.dialog_title_contents, hashMap, "layout/dialog_title_contents_0", R.layout.fragment_account_refund, "layout/fragment_account_refund_0");
        StringUtils.putTwo(R.layout.fragment_account_result, hashMap, "layout/fragment_account_result_0", R.layout.fragment_agreement_card, "layout/fragment_agreement_card_0");
        StringUtils.putTwo(R.layout.fragment_analyses_input_age, hashMap, "layout/fragment_analyses_input_age_0", R.layout.fragment_analyses_loading, "layout/fragment_analyses_loading_0");
        StringUtils.putTwo(R.layout.fragment_analyses_result, hashMap, "layout/fragment_analyses_result_0", R.layout.fragment_apple_web, "layout/fragment_apple_web_0");
        StringUtils.putTwo(R.layout.fragment_block_list, hashMap, "layout/fragment_block_list_0", R.layout.fragment_bye, "layout/fragment_bye_0");
        StringUtils.putTwo(R.layout.fragment_bye_certify, hashMap, "layout/fragment_bye_certify_0", R.layout.fragment_card_password, "layout/fragment_card_password_0");
        StringUtils.putTwo(R.layout.fragment_cash_history, hashMap, "layout/fragment_cash_history_0", R.layout.fragment_common_terms, "layout/fragment_common_terms_0");
        StringUtils.putTwo(R.layout.fragment_consultation_list, hashMap, "layout/fragment_consultation_list_0", R.layout.fragment_create_card, "layout/fragment_create_card_0");
        // The fragment_developer_ds_ layouts follow the same rule as the rest: the id and the
        // "layout/<name>_0" string are given together, and both name the same resource.
        StringUtils.putTwo(R.layout.fragment_developer_ds_border, hashMap, "layout/fragment_developer_ds_border_0", R.layout.fragment_developer_ds_button, "layout/fragment_developer_ds_button_0");
        StringUtils.putTwo(R.layout.fragment_developer_ds_color, hashMap, "layout/fragment_developer_ds_color_0", R.layout.fragment_developer_ds_etc_button, "layout/fragment_developer_ds_etc_button_0");
        StringUtils.putTwo(R.layout.fragment_developer_ds_icon, hashMap, "layout/fragment_developer_ds_icon_0", R.layout.fragment_developer_ds_typography, "layout/fragment_developer_ds_typography_0");
        StringUtils.putTwo(R.layout.fragment_developer_html_textview, hashMap, "layout/fragment_developer_html_textview_0", R.layout.fragment_developer_mode, "layout/fragment_developer_mode_0");
        StringUtils.putTwo(R.layout.fragment_developer_radarchart, hashMap, "layout/fragment_developer_radarchart_0", R.layout.fragment_edit_photo, "layout/fragment_edit_photo_0");
        StringUtils.putTwo(R.layout.fragment_explore_location, hashMap, "layout/fragment_explore_location_0", R.layout.fragment_explore_ranking, "layout/fragment_explore_ranking_0");
        StringUtils.putTwo(R.layout.fragment_explore_theme, hashMap, "layout/fragment_explore_theme_0", R.layout.fragment_explore_theme_detail, "layout/fragment_explore_theme_detail_0");
        StringUtils.putTwo(R.layout.fragment_face_detector, hashMap, "layout/fragment_face_detector_0", R.layout.fragment_foreign_user_info_update, "layout/fragment_foreign_user_info_update_0");
        StringUtils.putTwo(R.layout.fragment_home_much_order_all, hashMap, "layout/fragment_home_much_order_all_0", R.layout.fragment_hospital_map, "layout/fragment_hospital_map_0");
        StringUtils.putTwo(R.layout.fragment_identify_with_iamport, hashMap, "layout/fragment_identify_with_iamport_0", R.layout.fragment_input_recommender, "layout/fragment_input_recommender_0");
        StringUtils.putTwo(R.layout.fragment_interest_home, hashMap, "layout/fragment_interest_home_0", R.layout.fragment_interest_my, "layout/fragment_interest_my_0");
        StringUtils.putTwo(R.layout.fragment_list_by_hospital_reservation, hashMap, "layout/fragment_list_by_hospital_reservation_0", R.layout.fragment_login, "layout/fragment_login_0");
        StringUtils.putTwo(R.layout.fragment_login_find, hashMap, "layout/fragment_login_find_0", R.layout.fragment_login_find_id_complete, "layout/fragment_login_find_id_complete_0");
        StringUtils.putTwo(R.layout.fragment_login_reset_pw, hashMap, "layout/fragment_login_reset_pw_0", R.layout.fragment_login_start, "layout/fragment_login_start_0");
        StringUtils.putTwo(R.layout.fragment_main_home, hashMap, "layout/fragment_main_home_0", R.layout.fragment_main_my, "layout/fragment_main_my_0");
        StringUtils.putTwo(R.layout.fragment_main_reservation, hashMap, "layout/fragment_main_reservation_0", R.layout.fragment_main_review, "layout/fragment_main_review_0");
        StringUtils.putTwo(R.layout.fragment_mobile_reservation, hashMap, "layout/fragment_mobile_reservation_0", R.layout.fragment_mobile_reservation_success, "layout/fragment_mobile_reservation_success_0");
        StringUtils.putTwo(R.layout.fragment_my_coupon, hashMap, "layout/fragment_my_coupon_0", R.layout.fragment_my_info, "layout/fragment_my_info_0");
        StringUtils.putTwo(R.layout.fragment_my_noti, hashMap, "layout/fragment_my_noti_0", R.layout.fragment_my_noti_setting, "layout/fragment_my_noti_setting_0");
        StringUtils.putTwo(R.layout.fragment_my_password_change, hashMap, "layout/fragment_my_password_change_0", R.layout.fragment_my_point, "layout/fragment_my_point_0");
        StringUtils.putTwo(R.layout.fragment_my_policy, hashMap, "layout/fragment_my_policy_0", R.layout.fragment_my_questions, "layout/fragment_my_questions_0");
        StringUtils.putTwo(R.layout.fragment_my_reply, hashMap, "layout/fragment_my_reply_0", R.layout.fragment_my_review, "layout/fragment_my_review_0");
        StringUtils.putTwo(R.layout.fragment_my_scrap, hashMap, "layout/fragment_my_scrap_0", R.layout.fragment_my_setting, "layout/fragment_my_setting_0");
        StringUtils.putTwo(R.layout.fragment_payment_method, hashMap, "layout/fragment_payment_method_0", R.layout.fragment_phone_reservation, "layout/fragment_phone_reservation_0");
        // The names fragment_receipt_reveiw and fragment_write_reveiw are written exactly as the
        // resources are named. Both the R.layout reference and the string use that same spelling,
        // and they must keep matching each other if either is ever renamed.
        StringUtils.putTwo(R.layout.fragment_photoview, hashMap, "layout/fragment_photoview_0", R.layout.fragment_receipt_reveiw, "layout/fragment_receipt_reveiw_0");
        StringUtils.putTwo(R.layout.fragment_receipt_write, hashMap, "layout/fragment_receipt_write_0", R.layout.fragment_recently, "layout/fragment_recently_0");
        StringUtils.putTwo(R.layout.fragment_refund_result, hashMap, "layout/fragment_refund_result_0", R.layout.fragment_refund_terms, "layout/fragment_refund_terms_0");
        StringUtils.putTwo(R.layout.fragment_report_content, hashMap, "layout/fragment_report_content_0", R.layout.fragment_request_refund, "layout/fragment_request_refund_0");
        StringUtils.putTwo(R.layout.fragment_reservation_detail, hashMap, "layout/fragment_reservation_detail_0", R.layout.fragment_review_detail, "layout/fragment_review_detail_0");
        StringUtils.putTwo(R.layout.fragment_root_explore, hashMap, "layout/fragment_root_explore_0", R.layout.fragment_root_login, "layout/fragment_root_login_0");
        StringUtils.putTwo(R.layout.fragment_root_main, hashMap, "layout/fragment_root_main_0", R.layout.fragment_search, "layout/fragment_search_0");
        StringUtils.putTwo(R.layout.fragment_sign_up_input_id, hashMap, "layout/fragment_sign_up_input_id_0", R.layout.fragment_sign_up_input_info, "layout/fragment_sign_up_input_info_0");
        StringUtils.putTwo(R.layout.fragment_sign_up_input_phone_num, hashMap, "layout/fragment_sign_up_input_phone_num_0", R.layout.fragment_sign_up_input_pw, "layout/fragment_sign_up_input_pw_0");
        StringUtils.putTwo(R.layout.fragment_sign_up_terms, hashMap, "layout/fragment_sign_up_terms_0", R.layout.fragment_skin_log_auth, "layout/fragment_skin_log_auth_0");
        StringUtils.putTwo(R.layout.fragment_skin_log_description, hashMap, "layout/fragment_skin_log_description_0", R.layout.fragment_skin_log_detail, "layout/fragment_skin_log_detail_0");
        StringUtils.putTwo(R.layout.fragment_skin_log_intro, hashMap, "layout/fragment_skin_log_intro_0", R.layout.fragment_skin_log_main, "layout/fragment_skin_log_main_0");
        StringUtils.putTwo(R.layout.fragment_splash, hashMap, "layout/fragment_splash_0", R.layout.fragment_ticket_list, "layout/fragment_ticket_list_0");
        StringUtils.putTwo(R.layout.fragment_timeline_list, hashMap, "layout/fragment_timeline_list_0", R.layout.fragment_tv_list, "layout/fragment_tv_list_0");
        StringUtils.putTwo(R.layout.fragment_usable_benefit_collection, hashMap, "layout/fragment_usable_benefit_collection_0", R.layout.fragment_user_info_update, "layout/fragment_user_info_update_0");
        StringUtils.putTwo(R.layout.fragment_web, hashMap, "layout/fragment_web_0", R.layout.fragment_write_reveiw, "layout/fragment_write_reveiw_0");
        // The include_ group. These entries are treated exactly like full-screen layouts: the
        // calls make no distinction between layouts that are included into others and top-level
        // ones.
        StringUtils.putTwo(R.layout.include_reservation_header, hashMap, "layout/include_reservation_header_0", R.layout.include_reservation_header_item, "layout/include_reservation_header_item_0");
        StringUtils.putTwo(R.layout.include_reservation_info_item, hashMap, "layout/include_reservation_info_item_0", R.layout.include_reservation_info_item_for_date, "layout/include_reservation_info_item_for_date_0");
        // The item_ group, followed by the layout_ group from the next lines onward. Each call
        // still adds two resource ids, each paired with its own string.
        StringUtils.putTwo(R.layout.item_bottom_sheet, hashMap, "layout/item_bottom_sheet_0", R.layout.item_bottom_sheet_filter, "layout/item_bottom_sheet_filter_0");
        StringUtils.putTwo(R.layout.item_bottom_sheet_hospital_filter, hashMap, "layout/item_bottom_sheet_hospital_filter_0", R.layout.item_bottom_sheet_text, "layout/item_bottom_sheet_text_0");
        StringUtils.putTwo(R.layout.item_bottom_sheet_toggle, hashMap, "layout/item_bottom_sheet_toggle_0", R.layout.item_map_cluster, "layout/item_map_cluster_0");
        StringUtils.putTwo(R.layout.item_map_marker, hashMap, "layout/item_map_marker_0", R.layout.item_recommend_target, "layout/item_recommend_target_0");
        StringUtils.putTwo(R.layout.layout_caution_item, hashMap, "layout/layout_caution_item_0", R.layout.layout_dev_info_share, "layout/layout_dev_info_share_0");
        StringUtils.putTwo(R.layout.layout_event_badge, hashMap, "layout/layout_event_badge_0", R.layout.layout_event_scrap_review_count, "layout/layout_event_scrap_review_count_0");
        StringUtils.putTwo(R.layout.layout_event_star_payment_count, hashMap, "layout/layout_event_star_payment_count_0", R.layout.layout_interest_my_chip_group, "layout/layout_interest_my_chip_group_0");
        StringUtils.putTwo(R.layout.layout_interest_my_recycler_view, hashMap, "layout/layout_interest_my_recycler_view_0", R.layout.layout_lottie_hospital_scrap, "layout/layout_lottie_hospital_scrap_0");
        StringUtils.putTwo(R.layout.layout_max_length_input_box, hashMap, "layout/layout_max_length_input_box_0", R.layout.layout_my_info, "layout/layout_my_info_0");
        StringUtils.putTwo(R.layout.layout_phone_edittext, hashMap, "layout/layout_phone_edittext_0", R.layout.layout_review_info_item, "layout/layout_review_info_item_0");
        StringUtils.putTwo(R.layout.layout_scrap_lottie_small, hashMap, "layout/layout_scrap_lottie_small_0", R.layout.layout_treatment_question_info_item, "layout/layout_treatment_question_info_item_0");
        // This is the last call. The block ends here, so the map holds only what these 194 calls
        // put in. Any further layout has to be added as another call inside this static block. It
        // cannot be added after the block and still be covered by class initialization.
        StringUtils.putTwo(R.layout.layout_writable_review_event, hashMap, "layout/layout_writable_review_event_0", R.layout.view_day_select_calendar, "layout/view_day_select_calendar_0");
    }
}
