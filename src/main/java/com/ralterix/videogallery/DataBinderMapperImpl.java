/*
 * Maps Android layout resource IDs to the data-binding classes that wrap inflated views, through
 * overrides of the DataBinderMapper methods. A static block fills a shared SparseIntArray that
 * pairs each R.layout value with a small positive local number. getDataBinder translates the
 * incoming layout ID through that table, checks the root view's tag against the one string
 * expected for that layout, and constructs the matching binding class with the view and component.
 * Tag-to-ID and BR-ID-to-name lookups are delegated to static maps in LayoutIdMap and Logger2, and
 * collectDependencies hands back one further mapper from the androidx base-adapters library. The
 * table is filled by the static initializer, which the language runs before any method of the
 * class can read it.
 */
package com.ralterix.videogallery;

import textutil.StringUtils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralterix.peoplefilm.R;
import com.ralterix.videogallery.databinding.ActivityAboutBindingImpl;
import com.ralterix.videogallery.databinding.ActivityBindPhoneBindingImpl;
import com.ralterix.videogallery.databinding.ActivityChooseLoginBindingImpl;
import com.ralterix.videogallery.databinding.ActivityClassificationBindingImpl;
import com.ralterix.videogallery.databinding.ActivityCollectBindingImpl;
import com.ralterix.videogallery.databinding.ActivityDetailBindingImpl;
import com.ralterix.videogallery.databinding.ActivityFeedbackBindingImpl;
import com.ralterix.videogallery.databinding.ActivityHistoryBindingImpl;
import com.ralterix.videogallery.databinding.ActivityMainBindingImpl;
import com.ralterix.videogallery.databinding.ActivityMessageBindingImpl;
import com.ralterix.videogallery.databinding.ActivityPersonalBindingImpl;
import com.ralterix.videogallery.databinding.ActivityPhoneLoginBindingImpl;
import com.ralterix.videogallery.databinding.ActivitySearchBindingImpl;
import com.ralterix.videogallery.databinding.ActivitySecureBindingImpl;
import com.ralterix.videogallery.databinding.ActivitySettingBindingImpl;
import com.ralterix.videogallery.databinding.ActivityShortVideoBindingImpl;
import com.ralterix.videogallery.databinding.ActivitySplashBindingImpl;
import com.ralterix.videogallery.databinding.ActivityTeenageBindingImpl;
import com.ralterix.videogallery.databinding.ActivityTeenageFilmBindingImpl;
import com.ralterix.videogallery.databinding.ActivityTeenageLockScreenBindingImpl;
import com.ralterix.videogallery.databinding.ActivityTeenagePasswordBindingImpl;
import com.ralterix.videogallery.databinding.ActivityVideoListBindingImpl;
import com.ralterix.videogallery.databinding.ActivityWebViewBindingImpl;
import com.ralterix.videogallery.databinding.ActivityWxEntryBindingImpl;
import com.ralterix.videogallery.databinding.DialogAskBindingImpl;
import com.ralterix.videogallery.databinding.DialogDeleteHistoryBindingImpl;
import com.ralterix.videogallery.databinding.DialogLoginPrivacyBindingImpl;
import com.ralterix.videogallery.databinding.DialogPrivacyBindingImpl;
import com.ralterix.videogallery.databinding.DialogPrivacyConfirmBindingImpl;
import com.ralterix.videogallery.databinding.DialogPrivacyStrictBindingImpl;
import com.ralterix.videogallery.databinding.FragmentChannelBindingImpl;
import com.ralterix.videogallery.databinding.FragmentChooseBindingImpl;
import com.ralterix.videogallery.databinding.FragmentClassificationBindingImpl;
import com.ralterix.videogallery.databinding.FragmentFindBindingImpl;
import com.ralterix.videogallery.databinding.FragmentHomeBindingImpl;
import com.ralterix.videogallery.databinding.FragmentLatestMainChildBindingImpl;
import com.ralterix.videogallery.databinding.FragmentMainBindingImpl;
import com.ralterix.videogallery.databinding.FragmentMainCliassificationBindingImpl;
import com.ralterix.videogallery.databinding.FragmentMyBindingImpl;
import com.ralterix.videogallery.databinding.FragmentNewClassificationBindingImpl;
import com.ralterix.videogallery.databinding.FragmentRankingBindingImpl;
import com.ralterix.videogallery.databinding.FragmentRankingListBindingImpl;
import com.ralterix.videogallery.databinding.FragmentRatingBindingImpl;
import com.ralterix.videogallery.databinding.FragmentRatingListBindingImpl;
import com.ralterix.videogallery.databinding.FragmentSearchRecommendBindingImpl;
import com.ralterix.videogallery.databinding.FragmentSearchResultBindingImpl;
import com.ralterix.videogallery.databinding.FragmentSelectedBindingImpl;
import com.ralterix.videogallery.databinding.FragmentIxdaTraBindingImpl;
import com.ralterix.videogallery.databinding.FragmentShortVideoBindingImpl;
import com.ralterix.videogallery.databinding.ItemCollectTagBindingImpl;
import com.ralterix.videogallery.databinding.ItemDetailTagBindingImpl;
import com.ralterix.videogallery.databinding.ItemMainTabBindingImpl;
import com.ralterix.videogallery.databinding.ItemSearchHistoryBindingImpl;
import com.ralterix.videogallery.databinding.ItemSearchHotBindingImpl;
import com.ralterix.videogallery.databinding.ItemSearchResultTagBindingImpl;
import com.ralterix.videogallery.databinding.LayoutListEmptyViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

import lookup.Logger2;
import lookup.LayoutIdMap;

/**
 * Holds no instance state; every override reads only static tables, so any number of instances
 * answer the same way for the same arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 56 with no gaps, and getDataBinder switches on them. Zero
   * must stay unused, because SparseIntArray.get returns 0 for a key it doesn't hold and
   * getDataBinder treats 0 as "not one of these layouts". A new layout would take 57 and need a
   * case in the second switch, whose guard admits values above 50.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;
  private static final int LAYOUT_ACTIVITYBINDPHONE = 2;
  private static final int LAYOUT_ACTIVITYCHOOSELOGIN = 3;
  private static final int LAYOUT_ACTIVITYCLASSIFICATION = 4;
  private static final int LAYOUT_ACTIVITYCOLLECT = 5;
  private static final int LAYOUT_ACTIVITYDETAIL = 6;
  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;
  private static final int LAYOUT_ACTIVITYHISTORY = 8;
  private static final int LAYOUT_ACTIVITYMAIN = 9;
  private static final int LAYOUT_ACTIVITYMESSAGE = 10;
  private static final int LAYOUT_ACTIVITYPERSONAL = 11;
  private static final int LAYOUT_ACTIVITYPHONELOGIN = 12;
  private static final int LAYOUT_ACTIVITYSEARCH = 13;
  private static final int LAYOUT_ACTIVITYSECURE = 14;
  private static final int LAYOUT_ACTIVITYSETTING = 15;
  private static final int LAYOUT_ACTIVITYSHORTVIDEO = 16;
  private static final int LAYOUT_ACTIVITYSPLASH = 17;
  private static final int LAYOUT_ACTIVITYTEENAGE = 18;
  private static final int LAYOUT_ACTIVITYTEENAGEFILM = 19;
  private static final int LAYOUT_ACTIVITYTEENAGELOCKSCREEN = 20;
  private static final int LAYOUT_ACTIVITYTEENAGEPASSWORD = 21;
  private static final int LAYOUT_ACTIVITYVIDEOLIST = 22;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 23;
  private static final int LAYOUT_ACTIVITYWXENTRY = 24;
  /**
   * Dialog layouts take 25 through 30, between the activity block (1 to 24) and the fragment block
   * (31 to 49); the switches match each value individually, so the grouping only matters through
   * the split at 50.
   */
  private static final int LAYOUT_DIALOGASK = 25;
  private static final int LAYOUT_DIALOGDELETEHISTORY = 26;
  private static final int LAYOUT_DIALOGLOGINPRIVACY = 27;
  private static final int LAYOUT_DIALOGPRIVACY = 28;
  private static final int LAYOUT_DIALOGPRIVACYCONFIRM = 29;
  private static final int LAYOUT_DIALOGPRIVACYSTRICT = 30;
  private static final int LAYOUT_FRAGMENTCHANNEL = 31;
  private static final int LAYOUT_FRAGMENTCHOOSE = 32;
  private static final int LAYOUT_FRAGMENTCLASSIFICATION = 33;
  private static final int LAYOUT_FRAGMENTFIND = 34;
  private static final int LAYOUT_FRAGMENTHOME = 35;
  private static final int LAYOUT_FRAGMENTLATESTMAINCHILD = 36;
  private static final int LAYOUT_FRAGMENTMAIN = 37;
  private static final int LAYOUT_FRAGMENTMAINCLIASSIFICATION = 38;
  private static final int LAYOUT_FRAGMENTMY = 39;
  private static final int LAYOUT_FRAGMENTNEWCLASSIFICATION = 40;
  private static final int LAYOUT_FRAGMENTRANKING = 41;
  private static final int LAYOUT_FRAGMENTRANKINGLIST = 42;
  private static final int LAYOUT_FRAGMENTRATING = 43;
  private static final int LAYOUT_FRAGMENTRATINGLIST = 44;
  private static final int LAYOUT_FRAGMENTSEARCHRECOMMEND = 45;
  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 46;
  private static final int LAYOUT_FRAGMENTSELECTED = 47;
  /**
   * Paired with R.layout.fragment_short_play in the table, yet its case in getDataBinder builds a
   * FragmentIxdaTraBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTSHORTPLAY = 48;
  private static final int LAYOUT_FRAGMENTSHORTVIDEO = 49;
  /**
   * Item layouts 50 to 55 and the empty-list layout 56 straddle the split in getDataBinder: 50 is
   * handled by the first switch, 51 to 56 by the second.
   */
  private static final int LAYOUT_ITEMCOLLECTTAG = 50;
  private static final int LAYOUT_ITEMDETAILTAG = 51;
  private static final int LAYOUT_ITEMMAINTAB = 52;
  private static final int LAYOUT_ITEMSEARCHHISTORY = 53;
  private static final int LAYOUT_ITEMSEARCHHOT = 54;
  private static final int LAYOUT_ITEMSEARCHRESULTTAG = 55;
  private static final int LAYOUT_LAYOUTLISTEMPTYVIEW = 56;

  /**
   * Keys are the app's R.layout resource IDs and values are the local numbers above; the initial
   * capacity of 56 matches the number of entries put below. The field is public and static, so one
   * table is shared by every instance and is readable from other classes.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(56);

  static {
    // Each put pairs one R.layout constant from com.ralterix.peoplefilm.R with its local number.
    // If two puts shared a key, the later value would replace the earlier, so each layout must
    // appear once. SparseIntArray keeps itself sorted by key, so the order of these puts doesn't
    // affect lookups.
    layoutIds.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    layoutIds.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    layoutIds.put(R.layout.activity_choose_login, LAYOUT_ACTIVITYCHOOSELOGIN);
    layoutIds.put(R.layout.activity_classification, LAYOUT_ACTIVITYCLASSIFICATION);
    layoutIds.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    layoutIds.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    layoutIds.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    layoutIds.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    layoutIds.put(R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    layoutIds.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    layoutIds.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIds.put(R.layout.activity_secure, LAYOUT_ACTIVITYSECURE);
    layoutIds.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutIds.put(R.layout.activity_short_video, LAYOUT_ACTIVITYSHORTVIDEO);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.activity_teenage, LAYOUT_ACTIVITYTEENAGE);
    layoutIds.put(R.layout.activity_teenage_film, LAYOUT_ACTIVITYTEENAGEFILM);
    layoutIds.put(R.layout.activity_teenage_lock_screen, LAYOUT_ACTIVITYTEENAGELOCKSCREEN);
    layoutIds.put(R.layout.activity_teenage_password, LAYOUT_ACTIVITYTEENAGEPASSWORD);
    layoutIds.put(R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    layoutIds.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    layoutIds.put(R.layout.activity_wx_entry, LAYOUT_ACTIVITYWXENTRY);
    layoutIds.put(R.layout.dialog_ask, LAYOUT_DIALOGASK);
    layoutIds.put(R.layout.dialog_delete_history, LAYOUT_DIALOGDELETEHISTORY);
    layoutIds.put(R.layout.dialog_login_privacy, LAYOUT_DIALOGLOGINPRIVACY);
    layoutIds.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    layoutIds.put(R.layout.dialog_privacy_confirm, LAYOUT_DIALOGPRIVACYCONFIRM);
    layoutIds.put(R.layout.dialog_privacy_strict, LAYOUT_DIALOGPRIVACYSTRICT);
    layoutIds.put(R.layout.fragment_channel, LAYOUT_FRAGMENTCHANNEL);
    layoutIds.put(R.layout.fragment_choose, LAYOUT_FRAGMENTCHOOSE);
    layoutIds.put(R.layout.fragment_classification, LAYOUT_FRAGMENTCLASSIFICATION);
    layoutIds.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_latest_main_child, LAYOUT_FRAGMENTLATESTMAINCHILD);
    layoutIds.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    layoutIds.put(R.layout.fragment_main_cliassification, LAYOUT_FRAGMENTMAINCLIASSIFICATION);
    layoutIds.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    layoutIds.put(R.layout.fragment_new_classification, LAYOUT_FRAGMENTNEWCLASSIFICATION);
    layoutIds.put(R.layout.fragment_ranking, LAYOUT_FRAGMENTRANKING);
    layoutIds.put(R.layout.fragment_ranking_list, LAYOUT_FRAGMENTRANKINGLIST);
    layoutIds.put(R.layout.fragment_rating, LAYOUT_FRAGMENTRATING);
    layoutIds.put(R.layout.fragment_rating_list, LAYOUT_FRAGMENTRATINGLIST);
    layoutIds.put(R.layout.fragment_search_recommend, LAYOUT_FRAGMENTSEARCHRECOMMEND);
    layoutIds.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    layoutIds.put(R.layout.fragment_selected, LAYOUT_FRAGMENTSELECTED);
    layoutIds.put(R.layout.fragment_short_play, LAYOUT_FRAGMENTSHORTPLAY);
    layoutIds.put(R.layout.fragment_short_video, LAYOUT_FRAGMENTSHORTVIDEO);
    layoutIds.put(R.layout.item_collect_tag, LAYOUT_ITEMCOLLECTTAG);
    layoutIds.put(R.layout.item_detail_tag, LAYOUT_ITEMDETAILTAG);
    layoutIds.put(R.layout.item_main_tab, LAYOUT_ITEMMAINTAB);
    layoutIds.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    layoutIds.put(R.layout.item_search_hot, LAYOUT_ITEMSEARCHHOT);
    layoutIds.put(R.layout.item_search_result_tag, LAYOUT_ITEMSEARCHRESULTTAG);
    // The last entry maps layout_list_empty_view to 56, the highest local number; after this block
    // the table holds 56 pairs, one per constant declared above.
    layoutIds.put(R.layout.layout_list_empty_view, LAYOUT_LAYOUTLISTEMPTYVIEW);
  }

  /**
   * Resolves a single inflated root view to its binding. The method translates layoutId to a local
   * number and returns null if that number is unknown. For a known layout it requires a non-null
   * tag and then picks the case. Within a case the tag must equal the exact string
   * "layout/<name>_0"; a match constructs the binding, and any other tag, including a non-String
   * object, raises IllegalArgumentException. Example: an activity_main view tagged
   * "layout/activity_main_0" yields a new ActivityMainBindingImpl(view, component).
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout ID absent from layoutIds reads back as 0, SparseIntArray's default, so such layouts
    // skip straight to the final return null without the view being touched.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only known layouts reach the tag check. An untagged view is therefore tolerated when its
    // layout isn't in the table, but rejected with RuntimeException when it is.
    if(localizedLayoutId > 0) {
      // Read once; whichever case is taken compares this same object against a literal of the form
      // layout/<name>_0.
      final Object tag = view.getTag();
      // A null tag for a known layout is a hard failure rather than a null return, and it is
      // raised before any case runs, so no case has to guard against null itself.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The first switch covers local numbers 1 through 50. Every case either returns or throws,
      // so control leaves this switch only when no case matches, which for values held in the
      // table means 51 to 56.
      switch(localizedLayoutId) {
        // Every case follows this pattern. Calling equals on the literal accepts a tag of any type
        // and returns false for a non-String one, then the binding is constructed with (view,
        // component). Because the literal ends in _0, a tag with another suffix such as
        // "layout/activity_about_1" fails here and throws rather than returning null.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(view, component);
          }
          // The exception message is built by StringUtils.concat from fixed text naming the layout
          // plus the received tag, so a failure reports what the view actually carried.
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_about is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_bind_phone is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCHOOSELOGIN: {
          if ("layout/activity_choose_login_0".equals(tag)) {
            return new ActivityChooseLoginBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_choose_login is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCLASSIFICATION: {
          if ("layout/activity_classification_0".equals(tag)) {
            return new ActivityClassificationBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_classification is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_collect is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYDETAIL: {
          if ("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_detail is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_feedback is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_history is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_message is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPERSONAL: {
          if ("layout/activity_personal_0".equals(tag)) {
            return new ActivityPersonalBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_personal is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYPHONELOGIN: {
          if ("layout/activity_phone_login_0".equals(tag)) {
            return new ActivityPhoneLoginBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_phone_login is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_search is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSECURE: {
          if ("layout/activity_secure_0".equals(tag)) {
            return new ActivitySecureBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_secure is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSHORTVIDEO: {
          if ("layout/activity_short_video_0".equals(tag)) {
            return new ActivityShortVideoBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_short_video is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTEENAGE: {
          if ("layout/activity_teenage_0".equals(tag)) {
            return new ActivityTeenageBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_teenage is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTEENAGEFILM: {
          if ("layout/activity_teenage_film_0".equals(tag)) {
            return new ActivityTeenageFilmBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_teenage_film is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTEENAGELOCKSCREEN: {
          if ("layout/activity_teenage_lock_screen_0".equals(tag)) {
            return new ActivityTeenageLockScreenBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_teenage_lock_screen is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYTEENAGEPASSWORD: {
          if ("layout/activity_teenage_password_0".equals(tag)) {
            return new ActivityTeenagePasswordBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_teenage_password is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVIDEOLIST: {
          if ("layout/activity_video_list_0".equals(tag)) {
            return new ActivityVideoListBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_video_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_web_view is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWXENTRY: {
          if ("layout/activity_wx_entry_0".equals(tag)) {
            return new ActivityWxEntryBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_wx_entry is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGASK: {
          if ("layout/dialog_ask_0".equals(tag)) {
            return new DialogAskBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_ask is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGDELETEHISTORY: {
          if ("layout/dialog_delete_history_0".equals(tag)) {
            return new DialogDeleteHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_delete_history is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGLOGINPRIVACY: {
          if ("layout/dialog_login_privacy_0".equals(tag)) {
            return new DialogLoginPrivacyBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_login_privacy is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_privacy is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPRIVACYCONFIRM: {
          if ("layout/dialog_privacy_confirm_0".equals(tag)) {
            return new DialogPrivacyConfirmBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_privacy_confirm is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPRIVACYSTRICT: {
          if ("layout/dialog_privacy_strict_0".equals(tag)) {
            return new DialogPrivacyStrictBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_privacy_strict is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCHANNEL: {
          if ("layout/fragment_channel_0".equals(tag)) {
            return new FragmentChannelBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_channel is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCHOOSE: {
          if ("layout/fragment_choose_0".equals(tag)) {
            return new FragmentChooseBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_choose is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCLASSIFICATION: {
          if ("layout/fragment_classification_0".equals(tag)) {
            return new FragmentClassificationBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_classification is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTFIND: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new FragmentFindBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_find is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_home is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLATESTMAINCHILD: {
          if ("layout/fragment_latest_main_child_0".equals(tag)) {
            return new FragmentLatestMainChildBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_latest_main_child is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_main is invalid. Received: ", tag));
        }
        // The spelling "cliassification" appears identically in the constant, the layout name, the
        // tag literal and the binding class, so all four must keep matching for this case to be
        // reached and to succeed.
        case  LAYOUT_FRAGMENTMAINCLIASSIFICATION: {
          if ("layout/fragment_main_cliassification_0".equals(tag)) {
            return new FragmentMainCliassificationBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_main_cliassification is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_my is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTNEWCLASSIFICATION: {
          if ("layout/fragment_new_classification_0".equals(tag)) {
            return new FragmentNewClassificationBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_new_classification is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRANKING: {
          if ("layout/fragment_ranking_0".equals(tag)) {
            return new FragmentRankingBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_ranking is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRANKINGLIST: {
          if ("layout/fragment_ranking_list_0".equals(tag)) {
            return new FragmentRankingListBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_ranking_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRATING: {
          if ("layout/fragment_rating_0".equals(tag)) {
            return new FragmentRatingBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_rating is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRATINGLIST: {
          if ("layout/fragment_rating_list_0".equals(tag)) {
            return new FragmentRatingListBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_rating_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCHRECOMMEND: {
          if ("layout/fragment_search_recommend_0".equals(tag)) {
            return new FragmentSearchRecommendBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_search_recommend is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_search_result is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSELECTED: {
          if ("layout/fragment_selected_0".equals(tag)) {
            return new FragmentSelectedBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_selected is invalid. Received: ", tag));
        }
        // The layout name and tag here say fragment_short_play while the constructed class is
        // FragmentIxdaTraBindingImpl, the one case whose binding class name doesn't follow its
        // layout name; the pairing is fixed only by this case.
        case  LAYOUT_FRAGMENTSHORTPLAY: {
          if ("layout/fragment_short_play_0".equals(tag)) {
            return new FragmentIxdaTraBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_short_play is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSHORTVIDEO: {
          if ("layout/fragment_short_video_0".equals(tag)) {
            return new FragmentShortVideoBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_short_video is invalid. Received: ", tag));
        }
        // The last case of the first switch. item_collect_tag is local number 50, the top of this
        // switch's range, so it stays here while 51 and up go to the second switch.
        case  LAYOUT_ITEMCOLLECTTAG: {
          if ("layout/item_collect_tag_0".equals(tag)) {
            return new ItemCollectTagBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_collect_tag is invalid. Received: ", tag));
        }
      }
      // Limits the second switch to 51 and above. Since the first switch returns or throws for 1
      // to 50, this check only skips work and changes no result. Example: R.layout.item_main_tab
      // reads back as 52, no case in the first switch matches, 52 > 50 passes, and the second
      // switch builds ItemMainTabBindingImpl.
      if(localizedLayoutId > 50) {
        switch(localizedLayoutId) {
          // Cases 51 to 56 keep the same tag rule as the first switch: an exact match constructs
          // the binding and a mismatch throws IllegalArgumentException.
          case  LAYOUT_ITEMDETAILTAG: {
            if ("layout/item_detail_tag_0".equals(tag)) {
              return new ItemDetailTagBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_detail_tag is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMMAINTAB: {
            if ("layout/item_main_tab_0".equals(tag)) {
              return new ItemMainTabBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_main_tab is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMSEARCHHISTORY: {
            if ("layout/item_search_history_0".equals(tag)) {
              return new ItemSearchHistoryBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_search_history is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMSEARCHHOT: {
            if ("layout/item_search_hot_0".equals(tag)) {
              return new ItemSearchHotBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_search_hot is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMSEARCHRESULTTAG: {
            if ("layout/item_search_result_tag_0".equals(tag)) {
              return new ItemSearchResultTagBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for item_search_result_tag is invalid. Received: ", tag));
          }
          // Local number 56 is the largest in the table. A layout added after it needs a constant,
          // a put in the static block and a case in this switch; without the case, getDataBinder
          // reaches return null for it even though the tag check passed.
          case  LAYOUT_LAYOUTLISTEMPTYVIEW: {
            if ("layout/layout_list_empty_view_0".equals(tag)) {
              return new LayoutListEmptyViewBindingImpl(view, component);
            }
            throw new IllegalArgumentException(StringUtils.concat("The tag for layout_list_empty_view is invalid. Received: ", tag));
          }
        }
      }
    }
    // Reached for layout IDs absent from layoutIds, or for a local number with no case. Callers
    // receive null as "not handled here" rather than an exception, and a view of an unknown layout
    // reaches this point without its tag being read.
    return null;
  }

  /**
   * Overload for layouts that inflate to several root views; it reads the tag of views[0] only. A
   * null or empty array returns null at once, and a known layout with an untagged first view
   * throws RuntimeException. Every other input returns null, since no switch on layouts appears in
   * this overload.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array can't raise
    // ArrayIndexOutOfBoundsException and a null array can't raise NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; an unknown layoutId gives 0 and skips the tag
    // check entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag string into an int layout ID through LayoutIdMap.idsByName. A null tag and a tag
   * with no entry both give 0, so callers can't tell the two apart, and 0 serves as the "no
   * layout" answer as it does elsewhere in this class.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Returning early keeps a null key away from idsByName.get, whose handling of null depends on
    // the map type behind it.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.idsByName.get(tag);
    // The Integer from the map is unboxed only after the null test, so a missing entry yields 0
    // instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a name for a binding variable ID in Logger2.brIdNames and returns the result as is.
   * No default is substituted, so whatever the map yields for an unknown ID goes straight to the
   * caller.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = Logger2.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh one-element list holding a new androidx base-adapters mapper, which lets the
   * data-binding runtime also consult that mapper. Each call allocates a new list and a new mapper
   * instance.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full package name because this class has the same simple name,
    // DataBinderMapperImpl, so an import of the dependency would clash with it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
