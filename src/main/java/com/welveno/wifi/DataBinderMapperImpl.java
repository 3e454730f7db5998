/*
 * Maps Android layout resource ids to data-binding objects for 93 layouts, and maps layout tag
 * strings back to those ids. A lookup by resource id runs in two steps: INTERNAL_LAYOUT_ID_LOOKUP
 * turns the id into a dense index from 1 to 93, and getDataBinder hands that index to one of two
 * switch methods. Each switch case checks the root view's tag against one fixed string before it
 * constructs the matching binding class. getLayoutId does the reverse through InnerLayoutIdLookup,
 * and convertBrIdToString reads the one-entry InnerBrLookup table. All tables are static and are
 * filled once when their class loads.
 */
package com.welveno.wifi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welveno.wifi.databinding.ActivityAboutBindingImpl;
import com.welveno.wifi.databinding.ActivityAccountSecurityBindingImpl;
import com.welveno.wifi.databinding.ActivityBroadbandSpeedBindingImpl;
import com.welveno.wifi.databinding.ActivityCaptureBindingImpl;
import com.welveno.wifi.databinding.ActivityCaptureIntroBindingImpl;
import com.welveno.wifi.databinding.ActivityChartsBindingImpl;
import com.welveno.wifi.databinding.ActivityChartsShowtipsBindingImpl;
import com.welveno.wifi.databinding.ActivityCheckSecurityBindingImpl;
import com.welveno.wifi.databinding.ActivityDataCountBindingImpl;
import com.welveno.wifi.databinding.ActivityDataMonitorBindingImpl;
import com.welveno.wifi.databinding.ActivityDeviceDetailsBindingImpl;
import com.welveno.wifi.databinding.ActivityFeedbackBindingImpl;
import com.welveno.wifi.databinding.ActivityFlowProtectBindingImpl;
import com.welveno.wifi.databinding.ActivityGameVideoBindingImpl;
import com.welveno.wifi.databinding.ActivityGameVideoResultBindingImpl;
import com.welveno.wifi.databinding.ActivityHardwareOptimazationBindingImpl;
import com.welveno.wifi.databinding.ActivityHelpBindingImpl;
import com.welveno.wifi.databinding.ActivityHotspotBindingImpl;
import com.welveno.wifi.databinding.ActivityHowAntiRubbingBindingImpl;
import com.welveno.wifi.databinding.ActivityHowOpenLocPermissionBindingImpl;
import com.welveno.wifi.databinding.ActivityIdiomBindingImpl;
import com.welveno.wifi.databinding.ActivityIpBindingImpl;
import com.welveno.wifi.databinding.ActivityLoanResultBindingImpl;
import com.welveno.wifi.databinding.ActivityLoginMobileBindingImpl;
import com.welveno.wifi.databinding.ActivityLoginOneKeyBindingImpl;
import com.welveno.wifi.databinding.ActivityLoginWechatBindingImpl;
import com.welveno.wifi.databinding.ActivityLookPasswordBindingImpl;
import com.welveno.wifi.databinding.ActivityLuckyBindingImpl;
import com.welveno.wifi.databinding.ActivityMainBindingImpl;
import com.welveno.wifi.databinding.ActivityMessageDetailBindingImpl;
import com.welveno.wifi.databinding.ActivityMessagesBindingImpl;
import com.welveno.wifi.databinding.ActivityNetAnalysisBindingImpl;
import com.welveno.wifi.databinding.ActivityNetWorkBindingImpl;
import com.welveno.wifi.databinding.ActivityNetWorkSafeCheckBindingImpl;
import com.welveno.wifi.databinding.ActivityNetworkInformationBindingImpl;
import com.welveno.wifi.databinding.ActivityNoiseCheckBindingImpl;
import com.welveno.wifi.databinding.ActivityOnlineDevicesBindingImpl;
import com.welveno.wifi.databinding.ActivityOptimazationCompletedBindingImpl;
import com.welveno.wifi.databinding.ActivityPingBindingImpl;
import com.welveno.wifi.databinding.ActivityPingHistoryBindingImpl;
import com.welveno.wifi.databinding.ActivityPrizeDetailBindingImpl;
import com.welveno.wifi.databinding.ActivityQrcodeResultBindingImpl;
import com.welveno.wifi.databinding.ActivityRemoveRedBindingImpl;
import com.welveno.wifi.databinding.ActivitySafetyProtectionBindingImpl;
import com.welveno.wifi.databinding.ActivityScanningInternetBindingImpl;
import com.welveno.wifi.databinding.ActivitySettingBindingImpl;
import com.welveno.wifi.databinding.ActivitySignalEnhanceBindingImpl;
import com.welveno.wifi.databinding.ActivitySignalTestingBindingImpl;
import com.welveno.wifi.databinding.ActivitySpeedResultBindingImpl;
import com.welveno.wifi.databinding.ActivitySpeedTestBindingImpl;
import com.welveno.wifi.databinding.ActivitySplashBindingImpl;
import com.welveno.wifi.databinding.ActivityTestSpeedWifiBindingImpl;
import com.welveno.wifi.databinding.ActivityUnitConvertBindingImpl;
import com.welveno.wifi.databinding.ActivityUnshareIntroBindingImpl;
import com.welveno.wifi.databinding.ActivityWebViewBindingImpl;
import com.welveno.wifi.databinding.ActivityWelfareBindingImpl;
import com.welveno.wifi.databinding.ActivityWifiClientBindingImpl;
import com.welveno.wifi.databinding.ActivityWifiGuardBindingImpl;
import com.welveno.wifi.databinding.ActivityWifiUnshareBindingImpl;
import com.welveno.wifi.databinding.ActivityWithdrawBindingImpl;
import com.welveno.wifi.databinding.CustomViewArcProgressBindingImpl;
import com.welveno.wifi.databinding.DialogActionBindingImpl;
import com.welveno.wifi.databinding.DialogAnalysisLoadingBindingImpl;
import com.welveno.wifi.databinding.DialogCameraTipsBindingImpl;
import com.welveno.wifi.databinding.DialogClockBindingImpl;
import com.welveno.wifi.databinding.DialogDeletePasswordBindingImpl;
import com.welveno.wifi.databinding.DialogGetgoldBindingImpl;
import com.welveno.wifi.databinding.DialogKefuSaveQxBindingImpl;
import com.welveno.wifi.databinding.DialogLocationTipsBindingImpl;
import com.welveno.wifi.databinding.DialogPasswordManagerBindingImpl;
import com.welveno.wifi.databinding.DialogSignBindingImpl;
import com.welveno.wifi.databinding.DialogStorageTipsBindingImpl;
import com.welveno.wifi.databinding.FragmentChartsBindingImpl;
import com.welveno.wifi.databinding.FragmentLoanBindingImpl;
import com.welveno.wifi.databinding.FragmentLuckyBindingImpl;
import com.welveno.wifi.databinding.FragmentMyBindingImpl;
import com.welveno.wifi.databinding.FragmentMyToolBindingImpl;
import com.welveno.wifi.databinding.FragmentNetProtectionBindingImpl;
import com.welveno.wifi.databinding.FragmentNetworkToolsBindingImpl;
import com.welveno.wifi.databinding.FragmentShortVideoBindingImpl;
import com.welveno.wifi.databinding.FragmentSpeedTestBindingImpl;
import com.welveno.wifi.databinding.FragmentSpeedToolSignalKeyBindingImpl;
import com.welveno.wifi.databinding.FragmentTabCalendarBindingImpl;
import com.welveno.wifi.databinding.FragmentTabWallpaperBindingImpl;
import com.welveno.wifi.databinding.FragmentTaskCenterBindingImpl;
import com.welveno.wifi.databinding.FragmentTrafficRestrictionBindingImpl;
import com.welveno.wifi.databinding.FragmentWifiBindingImpl;
import com.welveno.wifi.databinding.IncludeSplashLayoutLoadingBindingImpl;
import com.welveno.wifi.databinding.ItemMessageBindingImpl;
import com.welveno.wifi.databinding.ItemMyNetToolBindingImpl;
import com.welveno.wifi.databinding.ItemMySpeedToolBindingImpl;
import com.welveno.wifi.databinding.ItemNetAnalysisBindingImpl;
import com.welveno.wifi.databinding.ItemSafetyProtectionBindingImpl;
import com.ddx.wifijsq.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the dense indexes 1 to 93. SparseIntArray.get
   * returns 0 for a missing key, so numbering starts at 1 and 0 can mean "not one of these
   * layouts". The capacity of 93 equals the number of put calls below, so the array never has to
   * grow.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(93);

  static {
    // The order of these puts sets each layout's index, and that index must equal a case label in
    // internalGetViewDataBinding0 or internalGetViewDataBinding1. For example, activity_about gets
    // 1 here and is built by case 1, which expects the tag "layout/activity_about_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_broadband_speed, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture_intro, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charts, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charts_showtips, 7);
    // Indexes 1 to 8 all take their ids from this package's R and are handled by
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_security, 8);
    // This resource id comes from com.welveno.base.R, while the binding class lives in this package.
    // InnerLayoutIdLookup uses the same R class for the same tag, so getLayoutId and this table
    // agree. Changing the R class on one side only breaks that round trip. The same holds for
    // every com.welveno.base.R entry below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welveno.base.R.layout.activity_data_count, 9);
    // Numbering goes on at 10 straight after the com.welveno.base.R entry, so the index depends
    // only on where a layout sits in this list and not on which R class supplies its id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_monitor, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_details, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flow_protect, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_video, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_video_result, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hardware_optimazation, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hotspot, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_how_anti_rubbing, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_how_open_loc_permission, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_idiom, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ip, 22);
    // Index 23 falls in the first block: (23 - 1) / 50 = 0, so case 23 of
    // internalGetViewDataBinding0 builds it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welveno.base.R.layout.activity_loan_result, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_mobile, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_one_key, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_wechat, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_look_password, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lucky, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_messages, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_analysis, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_work, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_work_safe_check, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_network_information, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welveno.base.R.layout.activity_noise_check, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_devices, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_optimazation_completed, 38);
    // activity_ping (index 39) uses the base R id, while activity_ping_history at index 40 uses
    // this package's R; the two neighbouring entries must not be swapped without also swapping
    // their case labels.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welveno.base.R.layout.activity_ping, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ping_history, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prize_detail, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode_result, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remove_red, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_safety_protection, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welveno.base.R.layout.activity_scanning_internet, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signal_enhance, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signal_testing, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welveno.base.R.layout.activity_speed_result, 49);
    // Index 50 is the last one handled by internalGetViewDataBinding0: (50 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welveno.base.R.layout.activity_speed_test, 50);
    // Index 51 starts the second block: (51 - 1) / 50 = 1, so activity_splash is built by
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_speed_wifi, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welveno.base.R.layout.activity_unit_convert, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unshare_intro, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_client, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_guard, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_unshare, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, 60);
    // Index 61 is the first entry that is not an activity layout; from here on, custom view,
    // dialog, fragment, include and item layouts share the same numbering and tag rules as the
    // activity layouts above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welveno.base.R.layout.custom_view_arc_progress, 61);
    // Indexes 62 to 72 cover the dialog layouts, two of which (dialog_location_tips at 69) take
    // their id from the base R class; the rest use this package's R.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_action, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_analysis_loading, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_camera_tips, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clock, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_password, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_getgold, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_kefu_save_qx, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welveno.base.R.layout.dialog_location_tips, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password_manager, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_storage_tips, 72);
    // Indexes 73 to 87 cover the fragment layouts; entries 74, 81 and 86 use com.welveno.base.R.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charts, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welveno.base.R.layout.fragment_loan, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lucky, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_tool, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_net_protection, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_network_tools, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_short_video, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welveno.base.R.layout.fragment_speed_test, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speed_tool_signal_key, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_calendar, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_wallpaper, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_center, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welveno.base.R.layout.fragment_traffic_restriction, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi, 87);
    // Index 88 is the only include layout; it is bound through the same tag check as any other
    // layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_splash_layout_loading, 88);
    // Indexes 89 to 93 cover the item layouts used for list rows.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_net_tool, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_speed_tool, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_net_analysis, 92);
    // 93 is the highest index, which matches the capacity passed to the constructor and the last
    // case in internalGetViewDataBinding1. A new layout would need index 94 here, a case 94 in
    // internalGetViewDataBinding1, a tag entry in InnerLayoutIdLookup, and the capacities raised
    // to match.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_safety_protection, 93);
  }

  /**
   * Returns the other mappers whose layouts this mapper does not cover, so a caller that merges
   * mappers can ask them for ids this table does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 equals the number of add calls below. A new list and new mapper instances are
    // built on every call, so nothing is shared between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base-adapters mapper comes first, followed by the library mapper and the two
    // com.welveno module mappers; the list keeps this insertion order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.welveno.base.DataBinderMapperImpl());
    // The tools module's mapper is added last; removing any of these entries would leave that
    // module's layouts without a mapper reachable from here.
    result.add(new com.welveno.tools.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not in
   * this mapper's table, throws RuntimeException when a known layout's view has no tag, and
   * otherwise passes the work to the block method chosen from the index.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that was never put, SparseIntArray.get returns 0, so unknown ids, including ids
    // from other modules' layouts, come out as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only indexes 1 to 93 pass this test; 0 from a failed lookup skips straight to the final
    // return null.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, so the block methods never read it from the
      // view themselves.
      final Object tag = view.getTag();
      // A missing tag is rejected before any block method runs, so a null tag never reaches the
      // equals checks in the switch cases.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 per method.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Indexes 1 to 50 land here, and every one of them has a case in
      // internalGetViewDataBinding0.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Indexes 51 to 93 land here; the table holds no index above 93, so no third block is
      // needed.
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an id this table does not hold, or for a methodIndex that neither branch takes.
    return null;
  }

  /**
   * Handles indexes 1 to 50. Each case compares the tag with a single fixed string and either
   * constructs the binding or throws, so for these indexes it returns a binding or throws and
   * never returns null.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Each case body ends in a return or a throw, so no case falls through into the next one.
    switch(localizedLayoutId) {
      // Every case below has this shape: one string check, one constructor call and one exception,
      // with only the layout name changing.
      case  1: {
        // The call is made on the string literal, so a tag of any type is accepted without a cast;
        // a tag that is not a String, or a String with different text, makes equals return false.
        if ("layout/activity_about_0".equals(tag)) {
          // The binding is built from the component and the already-inflated view; no inflation
          // happens here.
          return new ActivityAboutBindingImpl(component, view);
        }
        // The message joins the layout name with whatever tag arrived, using the tag's toString,
        // which helps tell a mismatched layout apart from a missing tag.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_account_security_0".equals(tag)) {
          return new ActivityAccountSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_broadband_speed_0".equals(tag)) {
          return new ActivityBroadbandSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_broadband_speed is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_capture_0".equals(tag)) {
          return new ActivityCaptureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_capture is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_capture_intro_0".equals(tag)) {
          return new ActivityCaptureIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_capture_intro is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_charts_0".equals(tag)) {
          return new ActivityChartsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charts is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_charts_showtips_0".equals(tag)) {
          return new ActivityChartsShowtipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charts_showtips is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_check_security_0".equals(tag)) {
          return new ActivityCheckSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_security is invalid. Received: " + tag);
      }
      // Index 9 is the first entry whose id comes from the base R class, yet its case here is
      // built exactly like its neighbours.
      case  9: {
        // activity_data_count takes its resource id from com.welveno.base.R. Its tag rule and binding
        // construction are the same as for the layouts whose ids come from this package's R.
        if ("layout/activity_data_count_0".equals(tag)) {
          return new ActivityDataCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_count is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_data_monitor_0".equals(tag)) {
          return new ActivityDataMonitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_monitor is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_device_details_0".equals(tag)) {
          return new ActivityDeviceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_details is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_flow_protect_0".equals(tag)) {
          return new ActivityFlowProtectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flow_protect is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_game_video_0".equals(tag)) {
          return new ActivityGameVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_video is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_game_video_result_0".equals(tag)) {
          return new ActivityGameVideoResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_video_result is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_hardware_optimazation_0".equals(tag)) {
          return new ActivityHardwareOptimazationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hardware_optimazation is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_hotspot_0".equals(tag)) {
          return new ActivityHotspotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hotspot is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_how_anti_rubbing_0".equals(tag)) {
          return new ActivityHowAntiRubbingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_how_anti_rubbing is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_how_open_loc_permission_0".equals(tag)) {
          return new ActivityHowOpenLocPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_how_open_loc_permission is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_idiom_0".equals(tag)) {
          return new ActivityIdiomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_idiom is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_ip_0".equals(tag)) {
          return new ActivityIpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ip is invalid. Received: " + tag);
      }
      // Index 23 checks the tag "layout/activity_loan_result_0"; the resource id that led here
      // came from com.welveno.base.R, but the tag string has no R class in it.
      case  23: {
        if ("layout/activity_loan_result_0".equals(tag)) {
          return new ActivityLoanResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loan_result is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_login_mobile_0".equals(tag)) {
          return new ActivityLoginMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_mobile is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_login_one_key_0".equals(tag)) {
          return new ActivityLoginOneKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_one_key is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_login_wechat_0".equals(tag)) {
          return new ActivityLoginWechatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_wechat is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_look_password_0".equals(tag)) {
          return new ActivityLookPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_look_password is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_lucky_0".equals(tag)) {
          return new ActivityLuckyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lucky is invalid. Received: " + tag);
      }
      // activity_main is index 29, so getDataBinder computes (29 - 1) / 50 = 0 and reaches this
      // case in the first block.
      case  29: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_message_detail_0".equals(tag)) {
          return new ActivityMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/activity_messages_0".equals(tag)) {
          return new ActivityMessagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_messages is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/activity_net_analysis_0".equals(tag)) {
          return new ActivityNetAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_net_analysis is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/activity_net_work_0".equals(tag)) {
          return new ActivityNetWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_net_work is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/activity_net_work_safe_check_0".equals(tag)) {
          return new ActivityNetWorkSafeCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_net_work_safe_check is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/activity_network_information_0".equals(tag)) {
          return new ActivityNetworkInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_network_information is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/activity_noise_check_0".equals(tag)) {
          return new ActivityNoiseCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_noise_check is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/activity_online_devices_0".equals(tag)) {
          return new ActivityOnlineDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_devices is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/activity_optimazation_completed_0".equals(tag)) {
          return new ActivityOptimazationCompletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_optimazation_completed is invalid. Received: " + tag);
      }
      // Index 39 matches only "layout/activity_ping_0"; a view tagged
      // "layout/activity_ping_history_0" arriving with the activity_ping id would throw here
      // rather than build the history binding.
      case  39: {
        if ("layout/activity_ping_0".equals(tag)) {
          return new ActivityPingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ping is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/activity_ping_history_0".equals(tag)) {
          return new ActivityPingHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ping_history is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/activity_prize_detail_0".equals(tag)) {
          return new ActivityPrizeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_prize_detail is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/activity_qrcode_result_0".equals(tag)) {
          return new ActivityQrcodeResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode_result is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/activity_remove_red_0".equals(tag)) {
          return new ActivityRemoveRedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remove_red is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/activity_safety_protection_0".equals(tag)) {
          return new ActivitySafetyProtectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_safety_protection is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/activity_scanning_internet_0".equals(tag)) {
          return new ActivityScanningInternetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scanning_internet is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/activity_signal_enhance_0".equals(tag)) {
          return new ActivitySignalEnhanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signal_enhance is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/activity_signal_testing_0".equals(tag)) {
          return new ActivitySignalTestingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signal_testing is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/activity_speed_result_0".equals(tag)) {
          return new ActivitySpeedResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_speed_result is invalid. Received: " + tag);
      }
      // Index 50 is the last case in this block; index 51 would miss every case here and reach the
      // return null below.
      case  50: {
        if ("layout/activity_speed_test_0".equals(tag)) {
          return new ActivitySpeedTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_speed_test is invalid. Received: " + tag);
      }
    }
    // Reached only when this public method is called directly with an index outside 1 to 50,
    // because getDataBinder sends only those indexes here.
    return null;
  }

  /**
   * Handles indexes 51 to 93 with the same check-then-construct rule as
   * internalGetViewDataBinding0; the split keeps each switch to at most 50 cases.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 51 is the first case of this block: (51 - 1) / 50 = 1 sends activity_splash here.
      case  51: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/activity_test_speed_wifi_0".equals(tag)) {
          return new ActivityTestSpeedWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_speed_wifi is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/activity_unit_convert_0".equals(tag)) {
          return new ActivityUnitConvertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unit_convert is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/activity_unshare_intro_0".equals(tag)) {
          return new ActivityUnshareIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unshare_intro is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/activity_welfare_0".equals(tag)) {
          return new ActivityWelfareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welfare is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/activity_wifi_client_0".equals(tag)) {
          return new ActivityWifiClientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_client is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/activity_wifi_guard_0".equals(tag)) {
          return new ActivityWifiGuardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_guard is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/activity_wifi_unshare_0".equals(tag)) {
          return new ActivityWifiUnshareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_unshare is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/activity_withdraw_0".equals(tag)) {
          return new ActivityWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
      }
      // Index 61 is the custom view layout whose id comes from the base R class; its binding is
      // built the same way as the activity bindings.
      case  61: {
        if ("layout/custom_view_arc_progress_0".equals(tag)) {
          return new CustomViewArcProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_view_arc_progress is invalid. Received: " + tag);
      }
      // Cases 62 to 72 build the dialog bindings, each checking its own "layout/dialog_..._0" tag.
      case  62: {
        if ("layout/dialog_action_0".equals(tag)) {
          return new DialogActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_action is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/dialog_analysis_loading_0".equals(tag)) {
          return new DialogAnalysisLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_analysis_loading is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/dialog_camera_tips_0".equals(tag)) {
          return new DialogCameraTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_camera_tips is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/dialog_clock_0".equals(tag)) {
          return new DialogClockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_clock is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/dialog_delete_password_0".equals(tag)) {
          return new DialogDeletePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_password is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/dialog_getgold_0".equals(tag)) {
          return new DialogGetgoldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_getgold is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/dialog_kefu_save_qx_0".equals(tag)) {
          return new DialogKefuSaveQxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_kefu_save_qx is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/dialog_location_tips_0".equals(tag)) {
          return new DialogLocationTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_location_tips is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/dialog_password_manager_0".equals(tag)) {
          return new DialogPasswordManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_password_manager is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/dialog_sign_0".equals(tag)) {
          return new DialogSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/dialog_storage_tips_0".equals(tag)) {
          return new DialogStorageTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_storage_tips is invalid. Received: " + tag);
      }
      // Cases 73 to 87 build the fragment bindings; the fragment's root view must carry the
      // matching tag or the constructor is never called.
      case  73: {
        if ("layout/fragment_charts_0".equals(tag)) {
          return new FragmentChartsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charts is invalid. Received: " + tag);
      }
      // Index 74 pairs the base R id for fragment_loan with the tag "layout/fragment_loan_0" and
      // the FragmentLoanBindingImpl class.
      case  74: {
        if ("layout/fragment_loan_0".equals(tag)) {
          return new FragmentLoanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loan is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/fragment_lucky_0".equals(tag)) {
          return new FragmentLuckyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lucky is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/fragment_my_tool_0".equals(tag)) {
          return new FragmentMyToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_tool is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/fragment_net_protection_0".equals(tag)) {
          return new FragmentNetProtectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_net_protection is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/fragment_network_tools_0".equals(tag)) {
          return new FragmentNetworkToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_tools is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/fragment_short_video_0".equals(tag)) {
          return new FragmentShortVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_short_video is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/fragment_speed_test_0".equals(tag)) {
          return new FragmentSpeedTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_speed_test is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/fragment_speed_tool_signal_key_0".equals(tag)) {
          return new FragmentSpeedToolSignalKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_speed_tool_signal_key is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/fragment_tab_calendar_0".equals(tag)) {
          return new FragmentTabCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_calendar is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/fragment_tab_wallpaper_0".equals(tag)) {
          return new FragmentTabWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_wallpaper is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/fragment_task_center_0".equals(tag)) {
          return new FragmentTaskCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_center is invalid. Received: " + tag);
      }
      // Index 86 is the last base R entry in the table; later cases all use ids from this
      // package's R.
      case  86: {
        if ("layout/fragment_traffic_restriction_0".equals(tag)) {
          return new FragmentTrafficRestrictionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_traffic_restriction is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/fragment_wifi_0".equals(tag)) {
          return new FragmentWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi is invalid. Received: " + tag);
      }
      // Index 88 builds the binding for the include layout; the include's own root view must carry
      // this tag.
      case  88: {
        if ("layout/include_splash_layout_loading_0".equals(tag)) {
          return new IncludeSplashLayoutLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_splash_layout_loading is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/item_message_0".equals(tag)) {
          return new ItemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/item_my_net_tool_0".equals(tag)) {
          return new ItemMyNetToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_net_tool is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/item_my_speed_tool_0".equals(tag)) {
          return new ItemMySpeedToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_speed_tool is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/item_net_analysis_0".equals(tag)) {
          return new ItemNetAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_net_analysis is invalid. Received: " + tag);
      }
      // Index 93 is the highest index in INTERNAL_LAYOUT_ID_LOOKUP and so the last case reachable
      // from getDataBinder.
      case  93: {
        if ("layout/item_safety_protection_0".equals(tag)) {
          return new ItemSafetyProtectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_safety_protection is invalid. Received: " + tag);
      }
    }
    // Reached only when this public method is called directly with an index outside 51 to 93,
    // because getDataBinder sends only those indexes here.
    return null;
  }

  /**
   * Variant for a layout with several root views. For a known layout it checks the tag of the
   * first view and then returns null; for an unknown layout, a null array or an empty array it
   * returns null without checking anything.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guarding here stops views[0] below from throwing on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view getDataBinder, so an unknown id gives 0 and skips the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of views[1] and later are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Thrown only for a known layout whose first view has no tag, using the same message as
        // the single-view method.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here, so it never returns a binding.
    return null;
  }

  /**
   * Turns a tag string into its R.layout resource id. For example, "layout/activity_about_0" gives
   * R.layout.activity_about, which INTERNAL_LAYOUT_ID_LOOKUP then maps to index 1. Both null and
   * unknown tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first, before the HashMap lookup; 0 matches the value returned for a tag the map
    // does not hold.
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact, case-sensitive string match, so "layout/activity_about" without the
    // "_0" suffix finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding id. Only id 0 is stored, so 0 gives "_all" and every
   * other id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No fallback or exception: the caller receives null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names for binding ids; its single entry means this module declares no bindable names
   * beyond the built-in one.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 matches the single put in the static block.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is stored with the name "_all"; convertBrIdToString reads this entry directly.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the reverse mapping that getLayoutId uses. Its tag strings are the same strings the
   * switch cases compare against, so changing a tag in one place without the other breaks the
   * round trip from tag to resource id to binding.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a requested capacity of 93 rounds up to 128 buckets
     * and a resize threshold of 96, so the 93 puts below never trigger a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(93);

    static {
      // Unlike INTERNAL_LAYOUT_ID_LOOKUP, the order of these puts does not matter: the map is
      // keyed by tag and holds no index numbers.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_account_security_0", R.layout.activity_account_security);
      sKeys.put("layout/activity_broadband_speed_0", R.layout.activity_broadband_speed);
      sKeys.put("layout/activity_capture_0", R.layout.activity_capture);
      sKeys.put("layout/activity_capture_intro_0", R.layout.activity_capture_intro);
      sKeys.put("layout/activity_charts_0", R.layout.activity_charts);
      sKeys.put("layout/activity_charts_showtips_0", R.layout.activity_charts_showtips);
      sKeys.put("layout/activity_check_security_0", R.layout.activity_check_security);
      // Uses com.welveno.base.R, the same class as this layout's entry in INTERNAL_LAYOUT_ID_LOOKUP.
      // Both must name the same R class so the returned id is found there.
      sKeys.put("layout/activity_data_count_0", com.welveno.base.R.layout.activity_data_count);
      sKeys.put("layout/activity_data_monitor_0", R.layout.activity_data_monitor);
      sKeys.put("layout/activity_device_details_0", R.layout.activity_device_details);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_flow_protect_0", R.layout.activity_flow_protect);
      sKeys.put("layout/activity_game_video_0", R.layout.activity_game_video);
      sKeys.put("layout/activity_game_video_result_0", R.layout.activity_game_video_result);
      sKeys.put("layout/activity_hardware_optimazation_0", R.layout.activity_hardware_optimazation);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_hotspot_0", R.layout.activity_hotspot);
      sKeys.put("layout/activity_how_anti_rubbing_0", R.layout.activity_how_anti_rubbing);
      sKeys.put("layout/activity_how_open_loc_permission_0", R.layout.activity_how_open_loc_permission);
      sKeys.put("layout/activity_idiom_0", R.layout.activity_idiom);
      sKeys.put("layout/activity_ip_0", R.layout.activity_ip);
      // Like the data-count entry, this tag resolves to a base R id, so getLayoutId can return ids
      // from either R class depending on the tag.
      sKeys.put("layout/activity_loan_result_0", com.welveno.base.R.layout.activity_loan_result);
      sKeys.put("layout/activity_login_mobile_0", R.layout.activity_login_mobile);
      sKeys.put("layout/activity_login_one_key_0", R.layout.activity_login_one_key);
      sKeys.put("layout/activity_login_wechat_0", R.layout.activity_login_wechat);
      sKeys.put("layout/activity_look_password_0", R.layout.activity_look_password);
      sKeys.put("layout/activity_lucky_0", R.layout.activity_lucky);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
      sKeys.put("layout/activity_messages_0", R.layout.activity_messages);
      sKeys.put("layout/activity_net_analysis_0", R.layout.activity_net_analysis);
      sKeys.put("layout/activity_net_work_0", R.layout.activity_net_work);
      sKeys.put("layout/activity_net_work_safe_check_0", R.layout.activity_net_work_safe_check);
      sKeys.put("layout/activity_network_information_0", R.layout.activity_network_information);
      sKeys.put("layout/activity_noise_check_0", com.welveno.base.R.layout.activity_noise_check);
      sKeys.put("layout/activity_online_devices_0", R.layout.activity_online_devices);
      sKeys.put("layout/activity_optimazation_completed_0", R.layout.activity_optimazation_completed);
      sKeys.put("layout/activity_ping_0", com.welveno.base.R.layout.activity_ping);
      sKeys.put("layout/activity_ping_history_0", R.layout.activity_ping_history);
      sKeys.put("layout/activity_prize_detail_0", R.layout.activity_prize_detail);
      sKeys.put("layout/activity_qrcode_result_0", R.layout.activity_qrcode_result);
      sKeys.put("layout/activity_remove_red_0", R.layout.activity_remove_red);
      sKeys.put("layout/activity_safety_protection_0", R.layout.activity_safety_protection);
      sKeys.put("layout/activity_scanning_internet_0", com.welveno.base.R.layout.activity_scanning_internet);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_signal_enhance_0", R.layout.activity_signal_enhance);
      sKeys.put("layout/activity_signal_testing_0", R.layout.activity_signal_testing);
      sKeys.put("layout/activity_speed_result_0", com.welveno.base.R.layout.activity_speed_result);
      // Both speed layouts at 908 and 909 take their ids from the base R class, matching indexes
      // 49 and 50 in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_speed_test_0", com.welveno.base.R.layout.activity_speed_test);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_test_speed_wifi_0", R.layout.activity_test_speed_wifi);
      sKeys.put("layout/activity_unit_convert_0", com.welveno.base.R.layout.activity_unit_convert);
      sKeys.put("layout/activity_unshare_intro_0", R.layout.activity_unshare_intro);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_welfare_0", R.layout.activity_welfare);
      sKeys.put("layout/activity_wifi_client_0", R.layout.activity_wifi_client);
      sKeys.put("layout/activity_wifi_guard_0", R.layout.activity_wifi_guard);
      sKeys.put("layout/activity_wifi_unshare_0", R.layout.activity_wifi_unshare);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      // The custom view tag resolves to the base R id that INTERNAL_LAYOUT_ID_LOOKUP maps to index
      // 61.
      sKeys.put("layout/custom_view_arc_progress_0", com.welveno.base.R.layout.custom_view_arc_progress);
      sKeys.put("layout/dialog_action_0", R.layout.dialog_action);
      sKeys.put("layout/dialog_analysis_loading_0", R.layout.dialog_analysis_loading);
      sKeys.put("layout/dialog_camera_tips_0", R.layout.dialog_camera_tips);
      sKeys.put("layout/dialog_clock_0", R.layout.dialog_clock);
      sKeys.put("layout/dialog_delete_password_0", R.layout.dialog_delete_password);
      sKeys.put("layout/dialog_getgold_0", R.layout.dialog_getgold);
      sKeys.put("layout/dialog_kefu_save_qx_0", R.layout.dialog_kefu_save_qx);
      sKeys.put("layout/dialog_location_tips_0", com.welveno.base.R.layout.dialog_location_tips);
      sKeys.put("layout/dialog_password_manager_0", R.layout.dialog_password_manager);
      sKeys.put("layout/dialog_sign_0", R.layout.dialog_sign);
      sKeys.put("layout/dialog_storage_tips_0", R.layout.dialog_storage_tips);
      sKeys.put("layout/fragment_charts_0", R.layout.fragment_charts);
      // Resolves to the base R id for fragment_loan, which INTERNAL_LAYOUT_ID_LOOKUP numbers 74.
      sKeys.put("layout/fragment_loan_0", com.welveno.base.R.layout.fragment_loan);
      sKeys.put("layout/fragment_lucky_0", R.layout.fragment_lucky);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_my_tool_0", R.layout.fragment_my_tool);
      sKeys.put("layout/fragment_net_protection_0", R.layout.fragment_net_protection);
      sKeys.put("layout/fragment_network_tools_0", R.layout.fragment_network_tools);
      sKeys.put("layout/fragment_short_video_0", R.layout.fragment_short_video);
      sKeys.put("layout/fragment_speed_test_0", com.welveno.base.R.layout.fragment_speed_test);
      sKeys.put("layout/fragment_speed_tool_signal_key_0", R.layout.fragment_speed_tool_signal_key);
      sKeys.put("layout/fragment_tab_calendar_0", R.layout.fragment_tab_calendar);
      sKeys.put("layout/fragment_tab_wallpaper_0", R.layout.fragment_tab_wallpaper);
      sKeys.put("layout/fragment_task_center_0", R.layout.fragment_task_center);
      sKeys.put("layout/fragment_traffic_restriction_0", com.welveno.base.R.layout.fragment_traffic_restriction);
      sKeys.put("layout/fragment_wifi_0", R.layout.fragment_wifi);
      sKeys.put("layout/include_splash_layout_loading_0", R.layout.include_splash_layout_loading);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_my_net_tool_0", R.layout.item_my_net_tool);
      sKeys.put("layout/item_my_speed_tool_0", R.layout.item_my_speed_tool);
      sKeys.put("layout/item_net_analysis_0", R.layout.item_net_analysis);
      // Last of the 93 entries. A duplicate tag key would silently replace an earlier entry, and
      // the map would then hold fewer than 93 entries.
      sKeys.put("layout/item_safety_protection_0", R.layout.item_safety_protection);
    }
  }
}
