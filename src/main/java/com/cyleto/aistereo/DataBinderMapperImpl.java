/*
 * Turns an inflated Android view into the ViewDataBinding subclass for its layout, using a static
 * table filled once when the class loads. getDataBinder translates the R.layout id through
 * layoutIds into a local number from 1 to 64, where 0 means the layout is not handled here. It
 * then requires a non-null root tag and picks one of two switch methods by blocks of 50 numbers.
 * There the tag is matched against one expected string before the binding is constructed.
 * collectDependencies supplies one further mapper from the data binding library's base adapters
 * package.
 */
package com.cyleto.aistereo;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.cyleto.aistereo.binding.ActivityTranslateBinding;
import com.cyleto.aistereo.binding.ActivityWelcomeGuideBinding;
import com.cyleto.aistereo.binding.ActivityWelcomeNorlBinding;
import com.cyleto.aistereo.binding.AlbumBinding;
import com.cyleto.aistereo.binding.AlbumTitleLayoutBindingImpl;
import com.cyleto.aistereo.binding.BottomMenuBinding;
import com.cyleto.aistereo.binding.CallModeBindingImpl;
import com.cyleto.aistereo.binding.ChatRightItemBindingImpl;
import com.cyleto.aistereo.binding.ConnectTipsDgBinding;
import com.cyleto.aistereo.binding.ContactItemBindingImpl;
import com.cyleto.aistereo.binding.ContactListBindingImpl;
import com.cyleto.aistereo.binding.ContentItemBannerBinding;
import com.cyleto.aistereo.binding.ContentItemBottomListBinding;
import com.cyleto.aistereo.binding.ContentItemCategoryTitleBinding;
import com.cyleto.aistereo.binding.ContentItemExampleBinding;
import com.cyleto.aistereo.binding.ContentItemTipsBinding;
import com.cyleto.aistereo.binding.ContentItemTopListBinding;
import com.cyleto.aistereo.binding.ContentListBindingImpl;
import com.cyleto.aistereo.binding.CouponBinding;
import com.cyleto.aistereo.binding.DiscoveryGroupBindingImpl;
import com.cyleto.aistereo.binding.DiscoveryGroupListItemBindingImpl;
import com.cyleto.aistereo.binding.DiscoveryTopListItemBinding;
import com.cyleto.aistereo.binding.EqualizerLayoutBindingImpl;
import com.cyleto.aistereo.binding.FragmentWebBinding;
import com.cyleto.aistereo.binding.ItemEquilizerBinding;
import com.cyleto.aistereo.binding.ItemMusicSingerBinding;
import com.cyleto.aistereo.binding.ItemMusicSongeBinding;
import com.cyleto.aistereo.binding.LeftChatBinding;
import com.cyleto.aistereo.binding.ListDeviceItemBindingImpl;
import com.cyleto.aistereo.binding.ListItemCardBinding;
import com.cyleto.aistereo.binding.ListItemTrackBinding;
import com.cyleto.aistereo.binding.ListMusicBottomBinding;
import com.cyleto.aistereo.binding.ListXmlyDialogBinding;
import com.cyleto.aistereo.binding.LocalMusicItemBindingImpl;
import com.cyleto.aistereo.binding.MainBindingImpl;
import com.cyleto.aistereo.binding.MusicBindingImpl;
import com.cyleto.aistereo.binding.MusicChatItemBinding;
import com.cyleto.aistereo.binding.MusicControlBindingImpl;
import com.cyleto.aistereo.binding.MusicPagerBindingImpl;
import com.cyleto.aistereo.binding.MusicPlayerBindingImpl;
import com.cyleto.aistereo.binding.MusicSetBindingImpl;
import com.cyleto.aistereo.binding.MusicTitleBindingImpl;
import com.cyleto.aistereo.binding.MusicTitleItemBindingImpl;
import com.cyleto.aistereo.binding.NewsItemBinding;
import com.cyleto.aistereo.binding.PasswordDialogBinding;
import com.cyleto.aistereo.binding.PasswordForgetDialogBinding;
import com.cyleto.aistereo.binding.PasswordRetypeDialogBinding;
import com.cyleto.aistereo.binding.RecentPlayBinding;
import com.cyleto.aistereo.binding.ScanBindingImpl;
import com.cyleto.aistereo.binding.SceneIconBinding;
import com.cyleto.aistereo.binding.SelectorItemBindingImpl;
import com.cyleto.aistereo.binding.SettingsBinding;
import com.cyleto.aistereo.binding.SpeakItemBindingImpl;
import com.cyleto.aistereo.binding.SpeakerBindingImpl;
import com.cyleto.aistereo.binding.SpeakerChatBinding;
import com.cyleto.aistereo.binding.SpeakerMusicBinding;
import com.cyleto.aistereo.binding.SpeakerMusicListBindingImpl;
import com.cyleto.aistereo.binding.SplashBinding;
import com.cyleto.aistereo.binding.TimePickerDialogBindingImpl;
import com.cyleto.aistereo.binding.TitleBarBindingImpl;
import com.cyleto.aistereo.binding.TitleLayoutBindingImpl;
import com.cyleto.aistereo.binding.TrackBinding;
import com.cyleto.aistereo.binding.VolumeBindingImpl;
import com.cyleto.aistereo.binding.WebPageWithTitleBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Both getDataBinder overloads read the shared static layoutIds table and never write it, so any
 * instance can serve lookups once the class is initialised. The local numbers in the table are the
 * only link to the case labels in the two bind methods. Adding a layout therefore means adding a
 * put here and a matching case in the group method that covers its number.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are local numbers 1 to 64, one per layout. The
   * initial capacity of 64 equals the number of entries put in the static block, so the array does
   * not need to grow while it is filled. Values start at 1 because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder treats 0 as not handled.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(64);
  static {
    // Local numbers follow the layout names in alphabetical order, without gaps. Each number here
    // must equal the case label that builds that layout's binding; otherwise a lookup would reach
    // the wrong case and fail on its tag check.
    layoutIds.put(R.layout.activity_album, 1);
    layoutIds.put(R.layout.activity_equilizer, 2);
    layoutIds.put(R.layout.activity_local_music_list, 3);
    layoutIds.put(R.layout.activity_main, 4);
    layoutIds.put(R.layout.activity_music_item_set, 5);
    layoutIds.put(R.layout.activity_play_music, 6);
    layoutIds.put(R.layout.activity_play_music_alpha, 7);
    layoutIds.put(R.layout.activity_scan, 8);
    layoutIds.put(R.layout.activity_speaker, 9);
    layoutIds.put(R.layout.activity_speaker_music, 10);
    layoutIds.put(R.layout.activity_speaker_news, 11);
    layoutIds.put(R.layout.activity_test, 12);
    layoutIds.put(R.layout.activity_track, 13);
    layoutIds.put(R.layout.activity_translate, 14);
    layoutIds.put(R.layout.activity_welcome_guide, 15);
    layoutIds.put(R.layout.activity_welcome_norl, 16);
    layoutIds.put(R.layout.album_title_layout, 17);
    layoutIds.put(R.layout.connect_tips_dg, 18);
    layoutIds.put(R.layout.content_item_banner, 19);
    layoutIds.put(R.layout.content_item_bottom_list, 20);
    layoutIds.put(R.layout.content_item_category_title, 21);
    layoutIds.put(R.layout.content_item_example, 22);
    layoutIds.put(R.layout.content_item_tips, 23);
    layoutIds.put(R.layout.content_item_top_list, 24);
    layoutIds.put(R.layout.dialog_modify_name, 25);
    layoutIds.put(R.layout.dialog_password, 26);
    layoutIds.put(R.layout.dialog_set_password, 27);
    layoutIds.put(R.layout.dialog_time_select, 28);
    layoutIds.put(R.layout.dialog_volume, 29);
    layoutIds.put(R.layout.discovery_fragment, 30);
    layoutIds.put(R.layout.discovery_group_list, 31);
    layoutIds.put(R.layout.discovery_group_list_item, 32);
    layoutIds.put(R.layout.discovery_top_list_item, 33);
    layoutIds.put(R.layout.fragment_local_music, 34);
    layoutIds.put(R.layout.fragment_main_music, 35);
    layoutIds.put(R.layout.fragment_music_list, 36);
    layoutIds.put(R.layout.fragment_setting, 37);
    layoutIds.put(R.layout.fragment_splash, 38);
    layoutIds.put(R.layout.fragment_web, 39);
    layoutIds.put(R.layout.item_equilizer, 40);
    layoutIds.put(R.layout.item_music_singer, 41);
    layoutIds.put(R.layout.item_music_songe, 42);
    layoutIds.put(R.layout.left_chat, 43);
    layoutIds.put(R.layout.list__item_card, 44);
    layoutIds.put(R.layout.list_device_item, 45);
    layoutIds.put(R.layout.list_item_track, 46);
    layoutIds.put(R.layout.list_music_bottom, 47);
    layoutIds.put(R.layout.list_xmly_dialog, 48);
    layoutIds.put(R.layout.local_music_item, 49);
    // Number 50 is the last one dispatched to bindLayoutGroupOne, since (50 - 1) / 50 is 0.
    layoutIds.put(R.layout.menu_main_bottom, 50);
    // From 51 on, (n - 1) / 50 is 1, so these layouts are built by bindLayoutGroupTwo. A number up
    // to 100 would still land there, while 101 would need a third group and a new dispatch case.
    layoutIds.put(R.layout.music_chat, 51);
    layoutIds.put(R.layout.news_chat, 52);
    layoutIds.put(R.layout.news_chat_item, 53);
    layoutIds.put(R.layout.right_chat, 54);
    layoutIds.put(R.layout.selector_item, 55);
    layoutIds.put(R.layout.speaker_contacts_item, 56);
    layoutIds.put(R.layout.speaker_contacts_list, 57);
    layoutIds.put(R.layout.speaker_tip_item, 58);
    layoutIds.put(R.layout.title_equilizer, 59);
    layoutIds.put(R.layout.title_layout, 60);
    layoutIds.put(R.layout.title_music, 61);
    layoutIds.put(R.layout.title_music_item_set, 62);
    layoutIds.put(R.layout.web_activity, 63);
    layoutIds.put(R.layout.web_list_item, 64);
  }
  /**
   * Handles local numbers 1 to 50. Each case accepts exactly one tag string, built as "layout/"
   * plus the layout name plus "_0", and returns a new binding over the given view with the given
   * component. Any other tag makes that case throw IllegalArgumentException rather than fall back
   * to null.
   */
  private ViewDataBinding bindLayoutGroupOne(DataBindingComponent bindingComponent, View view, int layoutId,
      Object tag) {
    // The switch has one case per number in this group and no default. Every case either returns
    // or throws, so control never falls through from one case into the next.
    switch(layoutId) {
      case  1: {
        // The string literal is the receiver of equals, so a tag of another type, such as an
        // Integer, simply compares false and leads to the exception below rather than a
        // ClassCastException.
        if ("layout/activity_album_0".equals(tag)) {
          return new AlbumBinding(bindingComponent, view);
        }
        // The message carries the received tag, so a view inflated from a different layout, or
        // with its tag replaced by other code, shows the actual value in the stack trace.
        throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_equilizer_0".equals(tag)) {
          return new EqualizerLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_equilizer is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_local_music_list_0".equals(tag)) {
          return new ContactListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_music_list is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_music_item_set_0".equals(tag)) {
          return new MusicSetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_music_item_set is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_play_music_0".equals(tag)) {
          return new MusicPlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_music is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_play_music_alpha_0".equals(tag)) {
          return new MusicControlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_play_music_alpha is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_scan_0".equals(tag)) {
          return new ScanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_speaker_0".equals(tag)) {
          return new SpeakerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_speaker is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_speaker_music_0".equals(tag)) {
          return new SpeakerMusicListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_speaker_music is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_speaker_news_0".equals(tag)) {
          return new SpeakerMusicBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_speaker_news is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_test_0".equals(tag)) {
          return new CouponBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_track_0".equals(tag)) {
          return new TrackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_track is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_translate_0".equals(tag)) {
          return new ActivityTranslateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_translate is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_welcome_guide_0".equals(tag)) {
          return new ActivityWelcomeGuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome_guide is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_welcome_norl_0".equals(tag)) {
          return new ActivityWelcomeNorlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome_norl is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/album_title_layout_0".equals(tag)) {
          return new AlbumTitleLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for album_title_layout is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/connect_tips_dg_0".equals(tag)) {
          return new ConnectTipsDgBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for connect_tips_dg is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/content_item_banner_0".equals(tag)) {
          return new ContentItemBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for content_item_banner is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/content_item_bottom_list_0".equals(tag)) {
          return new ContentItemBottomListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for content_item_bottom_list is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/content_item_category_title_0".equals(tag)) {
          return new ContentItemCategoryTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for content_item_category_title is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/content_item_example_0".equals(tag)) {
          return new ContentItemExampleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for content_item_example is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/content_item_tips_0".equals(tag)) {
          return new ContentItemTipsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for content_item_tips is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/content_item_top_list_0".equals(tag)) {
          return new ContentItemTopListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for content_item_top_list is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/dialog_modify_name_0".equals(tag)) {
          return new PasswordDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_name is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/dialog_password_0".equals(tag)) {
          return new PasswordForgetDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_password is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/dialog_set_password_0".equals(tag)) {
          return new PasswordRetypeDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_password is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/dialog_time_select_0".equals(tag)) {
          return new TimePickerDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_time_select is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/dialog_volume_0".equals(tag)) {
          return new VolumeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_volume is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/discovery_fragment_0".equals(tag)) {
          return new ContentListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discovery_fragment is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/discovery_group_list_0".equals(tag)) {
          return new DiscoveryGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discovery_group_list is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/discovery_group_list_item_0".equals(tag)) {
          return new DiscoveryGroupListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discovery_group_list_item is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/discovery_top_list_item_0".equals(tag)) {
          return new DiscoveryTopListItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for discovery_top_list_item is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_local_music_0".equals(tag)) {
          return new MusicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_local_music is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/fragment_main_music_0".equals(tag)) {
          return new MusicPagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_music is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_music_list_0".equals(tag)) {
          return new RecentPlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_music_list is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new SettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new SplashBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/item_equilizer_0".equals(tag)) {
          return new ItemEquilizerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_equilizer is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/item_music_singer_0".equals(tag)) {
          return new ItemMusicSingerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_music_singer is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/item_music_songe_0".equals(tag)) {
          return new ItemMusicSongeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_music_songe is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/left_chat_0".equals(tag)) {
          return new LeftChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for left_chat is invalid. Received: " + tag);
      }
      case  44: {
        // The double underscore is part of the layout name and must appear the same way in the
        // tag; a tag spelled "layout/list_item_card_0" would be rejected.
        if ("layout/list__item_card_0".equals(tag)) {
          return new ListItemCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list__item_card is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/list_device_item_0".equals(tag)) {
          return new ListDeviceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_device_item is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/list_item_track_0".equals(tag)) {
          return new ListItemTrackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_track is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/list_music_bottom_0".equals(tag)) {
          return new ListMusicBottomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_music_bottom is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/list_xmly_dialog_0".equals(tag)) {
          return new ListXmlyDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_xmly_dialog is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/local_music_item_0".equals(tag)) {
          return new LocalMusicItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for local_music_item is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/menu_main_bottom_0".equals(tag)) {
          return new BottomMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for menu_main_bottom is invalid. Received: " + tag);
      }
    }
    // Reached only when the number has no case in 1 to 50. getDataBinder's dispatch never sends
    // this method such a number, so from there this null is not produced.
    return null;
  }
  /**
   * Same contract as bindLayoutGroupOne for local numbers 51 to 64. A matching tag yields a new
   * binding, and a wrong tag throws IllegalArgumentException naming the layout and the received
   * value.
   */
  private ViewDataBinding bindLayoutGroupTwo(DataBindingComponent bindingComponent, View view, int layoutId,
      Object tag) {
    // Same structure as the first group's switch: one braced case per number, each ending in
    // return or throw, with no default.
    switch(layoutId) {
      // Case labels here continue the table's numbering rather than restarting at 1, because
      // getDataBinder passes the local number unchanged to both group methods.
      case  51: {
        if ("layout/music_chat_0".equals(tag)) {
          return new MusicChatItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for music_chat is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/news_chat_0".equals(tag)) {
          return new SpeakerChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_chat is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/news_chat_item_0".equals(tag)) {
          return new NewsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for news_chat_item is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/right_chat_0".equals(tag)) {
          return new ChatRightItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for right_chat is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/selector_item_0".equals(tag)) {
          return new SelectorItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for selector_item is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/speaker_contacts_item_0".equals(tag)) {
          return new ContactItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for speaker_contacts_item is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/speaker_contacts_list_0".equals(tag)) {
          return new CallModeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for speaker_contacts_list is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/speaker_tip_item_0".equals(tag)) {
          return new SpeakItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for speaker_tip_item is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/title_equilizer_0".equals(tag)) {
          return new TitleBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for title_equilizer is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/title_layout_0".equals(tag)) {
          return new TitleLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/title_music_0".equals(tag)) {
          return new MusicTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for title_music is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/title_music_item_set_0".equals(tag)) {
          return new MusicTitleItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for title_music_item_set is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/web_activity_0".equals(tag)) {
          return new WebPageWithTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for web_activity is invalid. Received: " + tag);
      }
      // 64 is the highest value put into layoutIds, so this is the last case any lookup can reach.
      case  64: {
        if ("layout/web_list_item_0".equals(tag)) {
          return new SceneIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for web_list_item is invalid. Received: " + tag);
      }
    }
    // As in the first group, only a number outside 51 to 64 gets here, and the dispatch in
    // getDataBinder never sends one.
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so an id for any layout outside this
    // table comes back as 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Every stored value is at least 1, so this test separates known layouts from unknown ones
    // without a separate key lookup.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unknown layouts are never
      // inspected. The group methods compare it as a whole against the expected "layout/..._0"
      // string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here, before any group method runs. A null tag therefore reports
        // this message rather than the per-layout "tag is invalid" message.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 ids
      switch((localizedLayoutId - 1) / 50) {
        // Subtracting 1 and dividing by 50 maps 1–50 to group 0 and 51–100 to group 1. Local 1
        // gives 0/50 = 0, local 50 gives 49/50 = 0, local 51 gives 50/50 = 1, and local 64 gives
        // 63/50 = 1. Without the subtraction, 50 would land in group 1, where it has no case.
        case 0: {
          return bindLayoutGroupOne(bindingComponent, view, localizedLayoutId, tag);
        }
        // Covers local numbers 51 to 64, the end of the table. No other group index can arise,
        // because the largest stored value is 64.
        case 1: {
          return bindLayoutGroupTwo(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Unknown layout ids end here. A known id always returns from, or throws inside, one of the
    // switch cases above.
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below cannot
    // be out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view overload: 0 means the layout is not in the table.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other entries in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call creates a new instance of the mapper from
    // com.android.databinding.library.baseAdapters; this class keeps no reference to it.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Callers receive a mutable ArrayList holding exactly that one mapper.
    return result;
  }
}
