/*
 * Connects this module's layout resource ids and view tags to their generated binding classes for
 * the data binding library. getDataBinder turns an R.layout id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP and switches on it. After checking the root view's tag string, it
 * constructs the matching BindingImpl. getLayoutId runs the reverse path, from tag string to
 * R.layout id, through InnerLayoutIdLookup, and convertBrIdToString resolves binding variable ids
 * to names through InnerBrLookup. The tables are static, filled in static initializers and never
 * modified afterwards by this code, so no call order is required and instances hold no state of
 * their own.
 */
package com.obmerel.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obmerel.app.databinding.ActivityBindEmailBindingImpl;
import com.obmerel.app.databinding.ActivityBindNameBindingImpl;
import com.obmerel.app.databinding.ActivityBindPwdBindingImpl;
import com.obmerel.app.databinding.ActivityFeedbackBindingImpl;
import com.obmerel.app.databinding.ActivityHeaderBindingImpl;
import com.obmerel.app.databinding.ActivityInfoAuthBindingImpl;
import com.obmerel.app.databinding.ActivityInfoAuthCodeBindingImpl;
import com.obmerel.app.databinding.ActivityInfoBindingImpl;
import com.obmerel.app.databinding.ActivityInfoHeaderBindingImpl;
import com.obmerel.app.databinding.ActivityLoginBindBindingImpl;
import com.obmerel.app.databinding.ActivityLoginBindingImpl;
import com.obmerel.app.databinding.ActivityLoginCodeBindingImpl;
import com.obmerel.app.databinding.ActivityLoginPwdBindingImpl;
import com.obmerel.app.databinding.ActivityMainBindingImpl;
import com.obmerel.app.databinding.ActivityMeetingCreateBindingImpl;
import com.obmerel.app.databinding.ActivityMeetingDetailBindingImpl;
import com.obmerel.app.databinding.ActivityMeetingEditBindingImpl;
import com.obmerel.app.databinding.ActivityMeetingJoinBindingImpl;
import com.obmerel.app.databinding.ActivityPwdUpdateBindingImpl;
import com.obmerel.app.databinding.ActivityQuestionBindingImpl;
import com.obmerel.app.databinding.ActivityRegisterBindingImpl;
import com.obmerel.app.databinding.ActivitySettingsBindingImpl;
import com.obmerel.app.databinding.ActivitySettingsNormalBindingImpl;
import com.obmerel.app.databinding.ActivitySplshBindingImpl;
import com.obmerel.app.databinding.ActivityWebViewBindingImpl;
import com.obmerel.app.databinding.DialogImageSelectorBindingImpl;
import com.obmerel.app.databinding.DialogMeetingEditBindingImpl;
import com.obmerel.app.databinding.DialogProtocolBindingImpl;
import com.obmerel.app.databinding.ItemCodeBindingImpl;
import com.obmerel.app.databinding.ItemDialogShareBindingImpl;
import com.obmerel.app.databinding.ItemFeedImgBindingImpl;
import com.obmerel.app.databinding.ItemFeedPlacholderBindingImpl;
import com.obmerel.app.databinding.ItemMeetingBindingImpl;
import com.obmerel.app.databinding.ItemMeetingShareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The subclass declares no instance fields, so any number of instances behave identically and all
 * answers come from the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run contiguously from 1 to 34, one per layout, and 0 is never assigned:
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of
   * this module". A new layout needs a fresh number here, a put in the static block below, a
   * switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBINDEMAIL = 1;

  private static final int LAYOUT_ACTIVITYBINDNAME = 2;

  private static final int LAYOUT_ACTIVITYBINDPWD = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYHEADER = 5;

  private static final int LAYOUT_ACTIVITYINFO = 6;

  private static final int LAYOUT_ACTIVITYINFOAUTH = 7;

  private static final int LAYOUT_ACTIVITYINFOAUTHCODE = 8;

  private static final int LAYOUT_ACTIVITYINFOHEADER = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYLOGINBIND = 11;

  private static final int LAYOUT_ACTIVITYLOGINCODE = 12;

  private static final int LAYOUT_ACTIVITYLOGINPWD = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYMEETINGCREATE = 15;

  private static final int LAYOUT_ACTIVITYMEETINGDETAIL = 16;

  private static final int LAYOUT_ACTIVITYMEETINGEDIT = 17;

  private static final int LAYOUT_ACTIVITYMEETINGJOIN = 18;

  private static final int LAYOUT_ACTIVITYPWDUPDATE = 19;

  private static final int LAYOUT_ACTIVITYQUESTION = 20;

  private static final int LAYOUT_ACTIVITYREGISTER = 21;

  private static final int LAYOUT_ACTIVITYSETTINGS = 22;

  private static final int LAYOUT_ACTIVITYSETTINGSNORMAL = 23;

  private static final int LAYOUT_ACTIVITYSPLSH = 24;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 25;

  private static final int LAYOUT_DIALOGIMAGESELECTOR = 26;

  private static final int LAYOUT_DIALOGMEETINGEDIT = 27;

  private static final int LAYOUT_DIALOGPROTOCOL = 28;

  private static final int LAYOUT_ITEMCODE = 29;

  private static final int LAYOUT_ITEMDIALOGSHARE = 30;

  private static final int LAYOUT_ITEMFEEDIMG = 31;

  private static final int LAYOUT_ITEMFEEDPLACHOLDER = 32;

  private static final int LAYOUT_ITEMMEETING = 33;

  /**
   * This is the highest local id. The capacity of 34 given to INTERNAL_LAYOUT_ID_LOOKUP equals
   * this count, and exceeding it only makes the array grow; correctness is unaffected.
   */
  private static final int LAYOUT_ITEMMEETINGSHARE = 34;

  /**
   * Keys are generated R.layout resource ids and values are the local constants above. Lookups
   * binary-search the sorted keys, and an absent key yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // The table is filled once when the class is initialized, before any getDataBinder call can
    // run. For example, R.layout.activity_login is stored with value 10, so a later lookup of that
    // resource id selects the LAYOUT_ACTIVITYLOGIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_bind_email, LAYOUT_ACTIVITYBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_bind_name, LAYOUT_ACTIVITYBINDNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_bind_pwd, LAYOUT_ACTIVITYBINDPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_header, LAYOUT_ACTIVITYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_info_auth, LAYOUT_ACTIVITYINFOAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_info_auth_code, LAYOUT_ACTIVITYINFOAUTHCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_info_header, LAYOUT_ACTIVITYINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_login_bind, LAYOUT_ACTIVITYLOGINBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_login_code, LAYOUT_ACTIVITYLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_login_pwd, LAYOUT_ACTIVITYLOGINPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_meeting_create, LAYOUT_ACTIVITYMEETINGCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_meeting_detail, LAYOUT_ACTIVITYMEETINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_meeting_edit, LAYOUT_ACTIVITYMEETINGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_meeting_join, LAYOUT_ACTIVITYMEETINGJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_pwd_update, LAYOUT_ACTIVITYPWDUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_settings_normal, LAYOUT_ACTIVITYSETTINGSNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_splsh, LAYOUT_ACTIVITYSPLSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.dialog_image_selector, LAYOUT_DIALOGIMAGESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.dialog_meeting_edit, LAYOUT_DIALOGMEETINGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.dialog_protocol, LAYOUT_DIALOGPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.item_code, LAYOUT_ITEMCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.item_dialog_share, LAYOUT_ITEMDIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.item_feed_img, LAYOUT_ITEMFEEDIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.item_feed_placholder, LAYOUT_ITEMFEEDPLACHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.item_meeting, LAYOUT_ITEMMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obmerel.app.R.layout.item_meeting_share, LAYOUT_ITEMMEETINGSHARE);
  }

  /**
   * Builds the binding for a single root view by going from resource id to local id to switch
   * case, then checking the tag, then calling a constructor. Each case either returns a new
   * binding object or throws, so control reaches the final return only for layouts this table does
   * not know.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translating the id into the dense range 1 to 34 lets the switch use small constant labels.
    // Any layoutId not registered above, including one belonging to another module, maps to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All tag handling is skipped when the id is unknown, so a view from a foreign layout gets
    // null here rather than an exception, even if it has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of this mapper's. It is expected to
      // be the exact layout string for that layout, such as layout/activity_main_0.
      final Object tag = view.getTag();
      // Throwing here keeps a missing tag on a registered layout distinct from an unknown layout,
      // which yields null instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with one literal, then construct the
      // binding from the given component and view. For example, layoutId R.layout.item_meeting
      // gives 33, the tag must equal layout/item_meeting_0, and an ItemMeetingBindingImpl is
      // returned.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDEMAIL: {
          // equals is called on the literal, not on the tag, so any tag type is accepted by the
          // comparison. An Integer or other non-String tag simply fails the match and reaches the
          // exception below.
          if ("layout/activity_bind_email_0".equals(tag)) {
            return new ActivityBindEmailBindingImpl(component, view);
          }
          // Reached when the view carries a tag, but not this layout's exact string. The message
          // names the expected layout and echoes the received tag so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for activity_bind_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDNAME: {
          if ("layout/activity_bind_name_0".equals(tag)) {
            return new ActivityBindNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPWD: {
          if ("layout/activity_bind_pwd_0".equals(tag)) {
            return new ActivityBindPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADER: {
          if ("layout/activity_header_0".equals(tag)) {
            return new ActivityHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFO: {
          if ("layout/activity_info_0".equals(tag)) {
            return new ActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFOAUTH: {
          if ("layout/activity_info_auth_0".equals(tag)) {
            return new ActivityInfoAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFOAUTHCODE: {
          if ("layout/activity_info_auth_code_0".equals(tag)) {
            return new ActivityInfoAuthCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info_auth_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFOHEADER: {
          if ("layout/activity_info_header_0".equals(tag)) {
            return new ActivityInfoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINBIND: {
          if ("layout/activity_login_bind_0".equals(tag)) {
            return new ActivityLoginBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCODE: {
          if ("layout/activity_login_code_0".equals(tag)) {
            return new ActivityLoginCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPWD: {
          if ("layout/activity_login_pwd_0".equals(tag)) {
            return new ActivityLoginPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETINGCREATE: {
          if ("layout/activity_meeting_create_0".equals(tag)) {
            return new ActivityMeetingCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETINGDETAIL: {
          if ("layout/activity_meeting_detail_0".equals(tag)) {
            return new ActivityMeetingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETINGEDIT: {
          if ("layout/activity_meeting_edit_0".equals(tag)) {
            return new ActivityMeetingEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETINGJOIN: {
          if ("layout/activity_meeting_join_0".equals(tag)) {
            return new ActivityMeetingJoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_join is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPWDUPDATE: {
          if ("layout/activity_pwd_update_0".equals(tag)) {
            return new ActivityPwdUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pwd_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTION: {
          if ("layout/activity_question_0".equals(tag)) {
            return new ActivityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSNORMAL: {
          if ("layout/activity_settings_normal_0".equals(tag)) {
            return new ActivitySettingsNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLSH: {
          if ("layout/activity_splsh_0".equals(tag)) {
            return new ActivitySplshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splsh is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGESELECTOR: {
          if ("layout/dialog_image_selector_0".equals(tag)) {
            return new DialogImageSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEETINGEDIT: {
          if ("layout/dialog_meeting_edit_0".equals(tag)) {
            return new DialogMeetingEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_meeting_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROTOCOL: {
          if ("layout/dialog_protocol_0".equals(tag)) {
            return new DialogProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCODE: {
          if ("layout/item_code_0".equals(tag)) {
            return new ItemCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSHARE: {
          if ("layout/item_dialog_share_0".equals(tag)) {
            return new ItemDialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDIMG: {
          if ("layout/item_feed_img_0".equals(tag)) {
            return new ItemFeedImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDPLACHOLDER: {
          if ("layout/item_feed_placholder_0".equals(tag)) {
            return new ItemFeedPlacholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_placholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEETING: {
          if ("layout/item_meeting_0".equals(tag)) {
            return new ItemMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEETINGSHARE: {
          if ("layout/item_meeting_share_0".equals(tag)) {
            return new ItemMeetingShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meeting_share is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, because each of the local ids 1 to 34 has a case
    // above that returns or throws.
    return null;
  }

  /**
   * Overload for a root made of several views. No layout has a case here, so for every input it
   * either returns null or throws when a registered layout's first view lacks a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below: a null or empty array yields null before any lookup is
    // made.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same id translation as the single-view overload, so unregistered ids give 0 and
    // skip the tag read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted. The remaining views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a registered id whose first view has a tag passes straight
      // through to the null return.
      switch(localizedLayoutId) {
      }
    }
    // Returned for unknown ids and, given the empty switch above, for registered ones too.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder by mapping a tag string back to its R.layout id. It
   * returns 0 both for a null tag and for any string that is not an exact key.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early keeps null out of the map lookup and gives the same 0 used for every other
    // miss.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers initialization of InnerLayoutIdLookup, so its map is built on
    // demand rather than together with this class. For example, layout/activity_settings_0 returns
    // R.layout.activity_settings, while activity_settings without the prefix and suffix returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when one was found; the null check prevents a NullPointerException
    // on a miss.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding variable id to its name through InnerBrLookup. Ids outside 0 to 21 give
   * null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, 15 yields onClickListener, 0 yields _all, and 22 yields null, which is passed
    // back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the mappers of two other libraries. A fresh list holding fresh mapper instances is
   * built on each call, so a caller may keep or modify the result without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.mvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is created only on first access, which in this code happens only
   * inside convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 22 matches the keys 0 through 21 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Key 1 is inserted before key 0. SparseArray keeps its keys sorted, so insertion order has
      // no effect on lookups.
      sKeys.put(1, "UserResp");
      sKeys.put(0, "_all");
      sKeys.put(2, "day");
      sKeys.put(3, "delayTime");
      sKeys.put(4, "endDate");
      sKeys.put(5, "endTime");
      sKeys.put(6, "headerImage");
      sKeys.put(7, "meetingContent");
      sKeys.put(8, "meetingMember");
      sKeys.put(9, "meetingNo");
      sKeys.put(10, "meetingPhone");
      sKeys.put(11, "meetingPwd");
      sKeys.put(12, "meetingTitle");
      sKeys.put(13, "month");
      sKeys.put(14, "nickName");
      sKeys.put(15, "onClickListener");
      sKeys.put(16, "phone");
      sKeys.put(17, "startDate");
      sKeys.put(18, "startTime");
      sKeys.put(19, "status");
      sKeys.put(20, "time");
      // This is the last of the contiguous keys. With no gaps, every id from 0 through 21 resolves
      // to a non-null name.
      sKeys.put(21, "version");
    }
  }

  /**
   * Holder class for the tag-to-layout map read by getLayoutId. Like InnerBrLookup, it is
   * initialized on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must be exactly the tag literals that getDataBinder compares against. If a key here and
     * a case literal differed, getLayoutId would return an id whose binding creation then throws
     * IllegalArgumentException.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // There is one entry per layout, in the same order as the local id constants, so each of the
      // 34 registered layouts can be found from its tag.
      sKeys.put("layout/activity_bind_email_0", com.obmerel.app.R.layout.activity_bind_email);
      sKeys.put("layout/activity_bind_name_0", com.obmerel.app.R.layout.activity_bind_name);
      sKeys.put("layout/activity_bind_pwd_0", com.obmerel.app.R.layout.activity_bind_pwd);
      sKeys.put("layout/activity_feedback_0", com.obmerel.app.R.layout.activity_feedback);
      sKeys.put("layout/activity_header_0", com.obmerel.app.R.layout.activity_header);
      sKeys.put("layout/activity_info_0", com.obmerel.app.R.layout.activity_info);
      sKeys.put("layout/activity_info_auth_0", com.obmerel.app.R.layout.activity_info_auth);
      sKeys.put("layout/activity_info_auth_code_0", com.obmerel.app.R.layout.activity_info_auth_code);
      sKeys.put("layout/activity_info_header_0", com.obmerel.app.R.layout.activity_info_header);
      sKeys.put("layout/activity_login_0", com.obmerel.app.R.layout.activity_login);
      sKeys.put("layout/activity_login_bind_0", com.obmerel.app.R.layout.activity_login_bind);
      sKeys.put("layout/activity_login_code_0", com.obmerel.app.R.layout.activity_login_code);
      sKeys.put("layout/activity_login_pwd_0", com.obmerel.app.R.layout.activity_login_pwd);
      sKeys.put("layout/activity_main_0", com.obmerel.app.R.layout.activity_main);
      sKeys.put("layout/activity_meeting_create_0", com.obmerel.app.R.layout.activity_meeting_create);
      sKeys.put("layout/activity_meeting_detail_0", com.obmerel.app.R.layout.activity_meeting_detail);
      sKeys.put("layout/activity_meeting_edit_0", com.obmerel.app.R.layout.activity_meeting_edit);
      sKeys.put("layout/activity_meeting_join_0", com.obmerel.app.R.layout.activity_meeting_join);
      sKeys.put("layout/activity_pwd_update_0", com.obmerel.app.R.layout.activity_pwd_update);
      sKeys.put("layout/activity_question_0", com.obmerel.app.R.layout.activity_question);
      sKeys.put("layout/activity_register_0", com.obmerel.app.R.layout.activity_register);
      sKeys.put("layout/activity_settings_0", com.obmerel.app.R.layout.activity_settings);
      sKeys.put("layout/activity_settings_normal_0", com.obmerel.app.R.layout.activity_settings_normal);
      sKeys.put("layout/activity_splsh_0", com.obmerel.app.R.layout.activity_splsh);
      sKeys.put("layout/activity_web_view_0", com.obmerel.app.R.layout.activity_web_view);
      sKeys.put("layout/dialog_image_selector_0", com.obmerel.app.R.layout.dialog_image_selector);
      sKeys.put("layout/dialog_meeting_edit_0", com.obmerel.app.R.layout.dialog_meeting_edit);
      sKeys.put("layout/dialog_protocol_0", com.obmerel.app.R.layout.dialog_protocol);
      sKeys.put("layout/item_code_0", com.obmerel.app.R.layout.item_code);
      sKeys.put("layout/item_dialog_share_0", com.obmerel.app.R.layout.item_dialog_share);
      sKeys.put("layout/item_feed_img_0", com.obmerel.app.R.layout.item_feed_img);
      sKeys.put("layout/item_feed_placholder_0", com.obmerel.app.R.layout.item_feed_placholder);
      sKeys.put("layout/item_meeting_0", com.obmerel.app.R.layout.item_meeting);
      sKeys.put("layout/item_meeting_share_0", com.obmerel.app.R.layout.item_meeting_share);
    }
  }
}
