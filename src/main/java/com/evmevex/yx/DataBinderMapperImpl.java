/*
 * Translates between Android layout resource ids, the string tags set on layout root views, and
 * binding variable ids, and builds the matching binding object for an inflated view. getDataBinder
 * first maps a resource id to a local number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the
 * root view's tag against the one string accepted for that layout before constructing its binding
 * class. getLayoutId goes the other way, from tag to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a BR id into its name through InnerBrLookup. All tables are static and
 * filled once in static initializers, and the methods only read them.
 */
package com.evmevex.yx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evmevex.yx.databinding.ActivityCouponsBindingImpl;
import com.evmevex.yx.databinding.ActivityLoginBindingImpl;
import com.evmevex.yx.databinding.ActivityPersonalDetailsBindingImpl;
import com.evmevex.yx.databinding.ActivitySettingBindingImpl;
import com.evmevex.yx.databinding.ActivityUpdateNickNameBindingImpl;
import com.evmevex.yx.databinding.BusinessItemBindingImpl;
import com.evmevex.yx.databinding.ChangeProfileBindingImpl;
import com.evmevex.yx.databinding.GoodsCouponItemBindingImpl;
import com.evmevex.yx.databinding.GoodsFragmentBindingImpl;
import com.evmevex.yx.databinding.GoodsItemBindingImpl;
import com.evmevex.yx.databinding.GoodsTypeItemBindingImpl;
import com.evmevex.yx.databinding.HomePageItemBindingImpl;
import com.evmevex.yx.databinding.HomePageItemHorizontalBindingImpl;
import com.evmevex.yx.databinding.HomePageItemVerticalBindingImpl;
import com.evmevex.yx.databinding.HomePageTitleBindingImpl;
import com.evmevex.yx.databinding.MainActivityBindingImpl;
import com.evmevex.yx.databinding.MainFragmentBindingImpl;
import com.evmevex.yx.databinding.MessageFragmentBindingImpl;
import com.evmevex.yx.databinding.MessageItemBindingImpl;
import com.evmevex.yx.databinding.MineFragmentBindingImpl;
import com.evmevex.yx.databinding.OrdersItemBindingImpl;
import com.evmevex.yx.databinding.ProcuratorWindowBindingImpl;
import com.evmevex.yx.databinding.SettingItemBindingImpl;
import com.evmevex.yx.databinding.ShareLayoutBindingImpl;
import com.evmevex.yx.databinding.ShareStoreWindowLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder with its tag, and an
 * InnerLayoutIdLookup entry with the same tag, so adding or renaming a layout means editing all
 * four.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 25 with no gaps; 0 is never used because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYCOUPONS = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYPERSONALDETAILS = 3;

  private static final int LAYOUT_ACTIVITYSETTING = 4;

  private static final int LAYOUT_ACTIVITYUPDATENICKNAME = 5;

  private static final int LAYOUT_BUSINESSITEM = 6;

  private static final int LAYOUT_CHANGEPROFILE = 7;

  private static final int LAYOUT_GOODSCOUPONITEM = 8;

  private static final int LAYOUT_GOODSFRAGMENT = 9;

  private static final int LAYOUT_GOODSITEM = 10;

  private static final int LAYOUT_GOODSTYPEITEM = 11;

  private static final int LAYOUT_HOMEPAGEITEM = 12;

  private static final int LAYOUT_HOMEPAGEITEMHORIZONTAL = 13;

  private static final int LAYOUT_HOMEPAGEITEMVERTICAL = 14;

  private static final int LAYOUT_HOMEPAGETITLE = 15;

  private static final int LAYOUT_MAINACTIVITY = 16;

  private static final int LAYOUT_MAINFRAGMENT = 17;

  private static final int LAYOUT_MESSAGEFRAGMENT = 18;

  private static final int LAYOUT_MESSAGEITEM = 19;

  private static final int LAYOUT_MINEFRAGMENT = 20;

  private static final int LAYOUT_ORDERSITEM = 21;

  private static final int LAYOUT_PROCURATORWINDOW = 22;

  private static final int LAYOUT_SETTINGITEM = 23;

  private static final int LAYOUT_SHARELAYOUT = 24;

  private static final int LAYOUT_SHARESTOREWINDOWLAYOUT = 25;

  /**
   * Maps R.layout resource ids to the local numbers above; the initial capacity of 25 equals the
   * number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Filled once when the class is initialised, before any method can read it; a repeated
    // resource id would replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupons, LAYOUT_ACTIVITYCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_details, LAYOUT_ACTIVITYPERSONALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_nick_name, LAYOUT_ACTIVITYUPDATENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_item, LAYOUT_BUSINESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_profile, LAYOUT_CHANGEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_coupon_item, LAYOUT_GOODSCOUPONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_fragment, LAYOUT_GOODSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_item, LAYOUT_GOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goods_type_item, LAYOUT_GOODSTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_item, LAYOUT_HOMEPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_item_horizontal, LAYOUT_HOMEPAGEITEMHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_item_vertical, LAYOUT_HOMEPAGEITEMVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_title, LAYOUT_HOMEPAGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment, LAYOUT_MESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_item, LAYOUT_MESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.orders_item, LAYOUT_ORDERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.procurator_window, LAYOUT_PROCURATORWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_item, LAYOUT_SETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_layout, LAYOUT_SHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_store_window_layout, LAYOUT_SHARESTOREWINDOWLAYOUT);
  }

  /**
   * Builds the binding for one inflated root view. Example: R.layout.goods_item gives local number
   * 10; a tag of "layout/goods_item_0" returns a new GoodsItemBindingImpl, while a tag such as
   * "layout/goods_fragment_0" throws IllegalArgumentException naming goods_item and the tag
   * received. A resource id not in the table skips every check, including the tag check, and
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, so the > 0 test below separates known layouts from all others.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts may carry no tag at all
      // without error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root fails here with a RuntimeException rather than
        // reaching the switch.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with equals, so a tag that is not a
      // String never matches and reaches that case's throw.
      switch(localizedLayoutId) {
        // Every case has the same shape: return a new binding when the tag matches, otherwise
        // throw; no case falls into the next because each ends in return or throw.
        case  LAYOUT_ACTIVITYCOUPONS: {
          if("layout/activity_coupons_0".equals(tag)) {
            return new ActivityCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALDETAILS: {
          if("layout/activity_personal_details_0".equals(tag)) {
            return new ActivityPersonalDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATENICKNAME: {
          if("layout/activity_update_nick_name_0".equals(tag)) {
            return new ActivityUpdateNickNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_nick_name is invalid. Received: " + tag);
        }
        case  LAYOUT_BUSINESSITEM: {
          if("layout/business_item_0".equals(tag)) {
            return new BusinessItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPROFILE: {
          if("layout/change_profile_0".equals(tag)) {
            return new ChangeProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSCOUPONITEM: {
          if("layout/goods_coupon_item_0".equals(tag)) {
            return new GoodsCouponItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_coupon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSFRAGMENT: {
          if("layout/goods_fragment_0".equals(tag)) {
            return new GoodsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSITEM: {
          if("layout/goods_item_0".equals(tag)) {
            return new GoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSTYPEITEM: {
          if("layout/goods_type_item_0".equals(tag)) {
            return new GoodsTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_type_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEITEM: {
          if("layout/home_page_item_0".equals(tag)) {
            return new HomePageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEITEMHORIZONTAL: {
          if("layout/home_page_item_horizontal_0".equals(tag)) {
            return new HomePageItemHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_item_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEITEMVERTICAL: {
          if("layout/home_page_item_vertical_0".equals(tag)) {
            return new HomePageItemVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_item_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGETITLE: {
          if("layout/home_page_title_0".equals(tag)) {
            return new HomePageTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_title is invalid. Received: " + tag);
        }
        // The tag strings here match the keys of InnerLayoutIdLookup, so a tag that getLayoutId
        // maps to a layout id is the same one accepted here for that layout.
        case  LAYOUT_MAINACTIVITY: {
          if("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENT: {
          if("layout/main_fragment_0".equals(tag)) {
            return new MainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEFRAGMENT: {
          if("layout/message_fragment_0".equals(tag)) {
            return new MessageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEITEM: {
          if("layout/message_item_0".equals(tag)) {
            return new MessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERSITEM: {
          if("layout/orders_item_0".equals(tag)) {
            return new OrdersItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orders_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROCURATORWINDOW: {
          if("layout/procurator_window_0".equals(tag)) {
            return new ProcuratorWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for procurator_window is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGITEM: {
          if("layout/setting_item_0".equals(tag)) {
            return new SettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARELAYOUT: {
          if("layout/share_layout_0".equals(tag)) {
            return new ShareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_layout is invalid. Received: " + tag);
        }
        // Last of the 25 cases; the switch has no default branch, and none is reached because
        // every local number from 1 to 25 has a case and only those numbers pass the > 0 test.
        case  LAYOUT_SHARESTOREWINDOWLAYOUT: {
          if("layout/share_store_window_layout_0".equals(tag)) {
            return new ShareStoreWindowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_store_window_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller this
    // mapper has no binding for that layout.
    return null;
  }

  /**
   * Version for a layout inflated as several root views. Null or empty input returns null at once;
   * otherwise a known layout requires the first view to have a tag. Every call that does not throw
   * returns null, because no layout has a case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout id. Example: "layout/message_item_0" gives
   * R.layout.message_item, while null, an unknown string, or "layout/message_item" without the _0
   * suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns the same 0 that an unknown tag gets from the lookup below, without touching the
    // table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, which becomes 0 here instead of failing on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its variable name, for example 8 to "conpou" and 15 to "goodsVM"; an id
   * with no entry, such as 16 or a negative number, returns null because SparseArray.get returns
   * null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns one further mapper, from the data binding library's baseAdapters package, as the only
   * dependency of this one; a new list and a new mapper are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class, so the table is built only when convertBrIdToString first touches
   * sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Sixteen entries, 0 to 15, are put below; 17 is only the starting capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Each key and name must stay equal to a constant in BR, such as BR.conpou = 8, or the names
      // reported for those ids will not match the fields used in bindings.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "product_left");
      sKeys.put(3, "product");
      sKeys.put(4, "data");
      sKeys.put(5, "product_right");
      sKeys.put(6, "loginVM");
      sKeys.put(7, "goods");
      sKeys.put(8, "conpou");
      sKeys.put(9, "message");
      sKeys.put(10, "goodsType");
      sKeys.put(11, "setting");
      sKeys.put(12, "superior");
      sKeys.put(13, "vm");
      sKeys.put(14, "viewModel");
      sKeys.put(15, "goodsVM");
    }
  }

  /**
   * Tag-to-resource-id table used by getLayoutId, also in a nested class so it is filled on first
   * use rather than when the mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Its keys are the same 25 strings getDataBinder accepts, and its values are the resource ids
     * that INTERNAL_LAYOUT_ID_LOOKUP uses as keys, so the two tables cover the same layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/activity_coupons_0", com.evmevex.yx.R.layout.activity_coupons);
      sKeys.put("layout/activity_login_0", com.evmevex.yx.R.layout.activity_login);
      sKeys.put("layout/activity_personal_details_0", com.evmevex.yx.R.layout.activity_personal_details);
      sKeys.put("layout/activity_setting_0", com.evmevex.yx.R.layout.activity_setting);
      sKeys.put("layout/activity_update_nick_name_0", com.evmevex.yx.R.layout.activity_update_nick_name);
      sKeys.put("layout/business_item_0", com.evmevex.yx.R.layout.business_item);
      sKeys.put("layout/change_profile_0", com.evmevex.yx.R.layout.change_profile);
      sKeys.put("layout/goods_coupon_item_0", com.evmevex.yx.R.layout.goods_coupon_item);
      sKeys.put("layout/goods_fragment_0", com.evmevex.yx.R.layout.goods_fragment);
      sKeys.put("layout/goods_item_0", com.evmevex.yx.R.layout.goods_item);
      sKeys.put("layout/goods_type_item_0", com.evmevex.yx.R.layout.goods_type_item);
      sKeys.put("layout/home_page_item_0", com.evmevex.yx.R.layout.home_page_item);
      sKeys.put("layout/home_page_item_horizontal_0", com.evmevex.yx.R.layout.home_page_item_horizontal);
      sKeys.put("layout/home_page_item_vertical_0", com.evmevex.yx.R.layout.home_page_item_vertical);
      sKeys.put("layout/home_page_title_0", com.evmevex.yx.R.layout.home_page_title);
      sKeys.put("layout/main_activity_0", com.evmevex.yx.R.layout.main_activity);
      sKeys.put("layout/main_fragment_0", com.evmevex.yx.R.layout.main_fragment);
      sKeys.put("layout/message_fragment_0", com.evmevex.yx.R.layout.message_fragment);
      sKeys.put("layout/message_item_0", com.evmevex.yx.R.layout.message_item);
      sKeys.put("layout/mine_fragment_0", com.evmevex.yx.R.layout.mine_fragment);
      sKeys.put("layout/orders_item_0", com.evmevex.yx.R.layout.orders_item);
      sKeys.put("layout/procurator_window_0", com.evmevex.yx.R.layout.procurator_window);
      sKeys.put("layout/setting_item_0", com.evmevex.yx.R.layout.setting_item);
      sKeys.put("layout/share_layout_0", com.evmevex.yx.R.layout.share_layout);
      sKeys.put("layout/share_store_window_layout_0", com.evmevex.yx.R.layout.share_store_window_layout);
    }
  }
}
