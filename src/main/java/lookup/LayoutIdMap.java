/*
 * Maps each data-binding root tag, the layout's name between a "layout/" prefix and a "_0" suffix,
 * to that layout's resource id, for the binding mapper's lookup by tag. The static block fills the
 * one shared map when the class is first loaded, so any lookup made through the class sees all 56
 * entries. The class holds no other state and is never instantiated.
 */
package lookup;

import com.ralterix.peoplefilm.R;

import java.util.HashMap;

/** Root tags ("layout/<name>_0") to layout ids for the binding mapper (the generated mapper's InnerLayoutIdLookup). */
public final class LayoutIdMap {
    /**
     * Public, static and mutable, so any code can read or change it; only the static block below
     * fills it. The initial capacity is the number of entries put. A tag with no entry gives null
     * from get, which a caller has to handle.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<>(56);

    static {
        // Each key repeats the resource name of its value: a root view tagged
        // "layout/activity_about_0" maps to R.layout.activity_about. The "_0" is part of the key,
        // so a bare layout name or another suffix finds nothing.
        idsByName.put("layout/activity_about_0", R.layout.activity_about);
        idsByName.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
        idsByName.put("layout/activity_choose_login_0", R.layout.activity_choose_login);
        idsByName.put("layout/activity_classification_0", R.layout.activity_classification);
        idsByName.put("layout/activity_collect_0", R.layout.activity_collect);
        idsByName.put("layout/activity_detail_0", R.layout.activity_detail);
        idsByName.put("layout/activity_feedback_0", R.layout.activity_feedback);
        idsByName.put("layout/activity_history_0", R.layout.activity_history);
        idsByName.put("layout/activity_main_0", R.layout.activity_main);
        idsByName.put("layout/activity_message_0", R.layout.activity_message);
        idsByName.put("layout/activity_personal_0", R.layout.activity_personal);
        idsByName.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
        idsByName.put("layout/activity_search_0", R.layout.activity_search);
        idsByName.put("layout/activity_secure_0", R.layout.activity_secure);
        idsByName.put("layout/activity_setting_0", R.layout.activity_setting);
        idsByName.put("layout/activity_short_video_0", R.layout.activity_short_video);
        idsByName.put("layout/activity_splash_0", R.layout.activity_splash);
        idsByName.put("layout/activity_teenage_0", R.layout.activity_teenage);
        idsByName.put("layout/activity_teenage_film_0", R.layout.activity_teenage_film);
        idsByName.put("layout/activity_teenage_lock_screen_0", R.layout.activity_teenage_lock_screen);
        idsByName.put("layout/activity_teenage_password_0", R.layout.activity_teenage_password);
        idsByName.put("layout/activity_video_list_0", R.layout.activity_video_list);
        idsByName.put("layout/activity_web_view_0", R.layout.activity_web_view);
        idsByName.put("layout/activity_wx_entry_0", R.layout.activity_wx_entry);
        idsByName.put("layout/dialog_ask_0", R.layout.dialog_ask);
        idsByName.put("layout/dialog_delete_history_0", R.layout.dialog_delete_history);
        idsByName.put("layout/dialog_login_privacy_0", R.layout.dialog_login_privacy);
        idsByName.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
        idsByName.put("layout/dialog_privacy_confirm_0", R.layout.dialog_privacy_confirm);
        idsByName.put("layout/dialog_privacy_strict_0", R.layout.dialog_privacy_strict);
        // Fragment layouts start here and are looked up by the same tag rule as the activity and
        // dialog layouts above.
        idsByName.put("layout/fragment_channel_0", R.layout.fragment_channel);
        idsByName.put("layout/fragment_choose_0", R.layout.fragment_choose);
        idsByName.put("layout/fragment_classification_0", R.layout.fragment_classification);
        idsByName.put("layout/fragment_find_0", R.layout.fragment_find);
        idsByName.put("layout/fragment_home_0", R.layout.fragment_home);
        idsByName.put("layout/fragment_latest_main_child_0", R.layout.fragment_latest_main_child);
        idsByName.put("layout/fragment_main_0", R.layout.fragment_main);
        // The key keeps the resource's own spelling, "cliassification". Key and layout name must
        // change together, since the tag being looked up is built from the layout's file name.
        idsByName.put("layout/fragment_main_cliassification_0", R.layout.fragment_main_cliassification);
        idsByName.put("layout/fragment_my_0", R.layout.fragment_my);
        idsByName.put("layout/fragment_new_classification_0", R.layout.fragment_new_classification);
        idsByName.put("layout/fragment_ranking_0", R.layout.fragment_ranking);
        idsByName.put("layout/fragment_ranking_list_0", R.layout.fragment_ranking_list);
        idsByName.put("layout/fragment_rating_0", R.layout.fragment_rating);
        idsByName.put("layout/fragment_rating_list_0", R.layout.fragment_rating_list);
        idsByName.put("layout/fragment_search_recommend_0", R.layout.fragment_search_recommend);
        idsByName.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
        idsByName.put("layout/fragment_selected_0", R.layout.fragment_selected);
        idsByName.put("layout/fragment_short_play_0", R.layout.fragment_short_play);
        idsByName.put("layout/fragment_short_video_0", R.layout.fragment_short_video);
        idsByName.put("layout/item_collect_tag_0", R.layout.item_collect_tag);
        idsByName.put("layout/item_detail_tag_0", R.layout.item_detail_tag);
        idsByName.put("layout/item_main_tab_0", R.layout.item_main_tab);
        idsByName.put("layout/item_search_history_0", R.layout.item_search_history);
        idsByName.put("layout/item_search_hot_0", R.layout.item_search_hot);
        idsByName.put("layout/item_search_result_tag_0", R.layout.item_search_result_tag);
        // Entries run in alphabetical order of layout name. A newly bound layout needs its own
        // line here, or its tag goes unfound.
        idsByName.put("layout/layout_list_empty_view_0", R.layout.layout_list_empty_view);
    }

    /**
     * Private and empty, so the class is used only through its static map.
     */
    private LayoutIdMap() {
    }
}
