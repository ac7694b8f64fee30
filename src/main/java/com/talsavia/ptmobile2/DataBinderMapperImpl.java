/*
 * Maps each data-binding layout the app inflates to the binding class that wraps it, and answers
 * the reverse lookups a DataBinderMapper must provide. LAYOUT_CODES turns an R.layout id into a
 * dense internal id from 1 to 126. getDataBinder splits those ids into blocks of 50 to pick one of
 * three helper switches. The chosen case builds the binding only if the root view's tag equals
 * that layout's "layout/<name>_0" string, and throws otherwise. getLayoutId maps a tag string back
 * to its resource id, and convertBrIdToString maps a variable id to its name, each through a
 * static table filled once and only read afterwards.
 */
package com.talsavia.ptmobile2;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.talsavia.ptmobile2.databinding.ActivityAboutBindingImpl;
import com.talsavia.ptmobile2.databinding.DetailBindingImpl;
import com.talsavia.ptmobile2.databinding.LoginBindingImpl;
import com.talsavia.ptmobile2.databinding.LoginSuccessBindingImpl;
import com.talsavia.ptmobile2.databinding.ActivityMainBindingImpl;
import com.talsavia.ptmobile2.databinding.ActivityMyGamesBindingImpl;
import com.talsavia.ptmobile2.databinding.ActivityMyPostBindingImpl;
import com.talsavia.ptmobile2.databinding.ActivityNotifyCenterBindingImpl;
import com.talsavia.ptmobile2.databinding.CommentListBinding;
import com.talsavia.ptmobile2.databinding.PostDetailBindingImpl;
import com.talsavia.ptmobile2.databinding.PublishCommentBindingImpl;
import com.talsavia.ptmobile2.databinding.PublishPostBindingImpl;
import com.talsavia.ptmobile2.databinding.RegisterBindingImpl;
import com.talsavia.ptmobile2.databinding.ResetPwdBindingImpl;
import com.talsavia.ptmobile2.databinding.ActivitySearchBindingImpl;
import com.talsavia.ptmobile2.databinding.ActivitySearchResultBindingImpl;
import com.talsavia.ptmobile2.databinding.ActivitySettingBindingImpl;
import com.talsavia.ptmobile2.databinding.SplashBinding;
import com.talsavia.ptmobile2.databinding.ActivityTestBinding;
import com.talsavia.ptmobile2.databinding.ActivityTestLoadableContentBinding;
import com.talsavia.ptmobile2.databinding.ActivityToolsContentBinding;
import com.talsavia.ptmobile2.databinding.TopicDetailBindingImpl;
import com.talsavia.ptmobile2.databinding.TopicSelectBindingImpl;
import com.talsavia.ptmobile2.databinding.UserInfoBinding2;
import com.talsavia.ptmobile2.databinding.HomeAppListBinding;
import com.talsavia.ptmobile2.databinding.CommentListBinding2;
import com.talsavia.ptmobile2.databinding.CommunityFragmentBindingImpl;
import com.talsavia.ptmobile2.databinding.DetailFragmentBindingImpl;
import com.talsavia.ptmobile2.databinding.DiscoveryFragmentBindingImpl;
import com.talsavia.ptmobile2.databinding.DownloadInstalledItemsBinding;
import com.talsavia.ptmobile2.databinding.FragmentDownloadUpdatableBindingImpl;
import com.talsavia.ptmobile2.databinding.DownloadedItemsBinding;
import com.talsavia.ptmobile2.databinding.DownloadingItemsBinding;
import com.talsavia.ptmobile2.databinding.FragmentFinderBindingImpl;
import com.talsavia.ptmobile2.databinding.GameGalleryBindingImpl;
import com.talsavia.ptmobile2.databinding.GiftFragmentBindingImpl;
import com.talsavia.ptmobile2.databinding.MessageFragmentBindingImpl;
import com.talsavia.ptmobile2.databinding.MyGiftFragmentBindingImpl;
import com.talsavia.ptmobile2.databinding.PadGameFragmentBindingImpl;
import com.talsavia.ptmobile2.databinding.PostCommentFragmentBindingImpl;
import com.talsavia.ptmobile2.databinding.RankBindingImpl;
import com.talsavia.ptmobile2.databinding.RecyclerContentBinding;
import com.talsavia.ptmobile2.databinding.FragmentReceiveBindingImpl;
import com.talsavia.ptmobile2.databinding.FragmentRecommendsBindingImpl;
import com.talsavia.ptmobile2.databinding.FragmentSearchGuideBindingImpl;
import com.talsavia.ptmobile2.databinding.FragmentWebBindingImpl;
import com.talsavia.ptmobile2.databinding.BoardWallItemBindingImpl;
import com.talsavia.ptmobile2.databinding.GameGalleryItemBindingImpl;
import com.talsavia.ptmobile2.databinding.AppListIndexItemBindingImpl;
import com.talsavia.ptmobile2.databinding.AppCardBindingImpl;
import com.talsavia.ptmobile2.databinding.BannerBindingImpl;
import com.talsavia.ptmobile2.databinding.StatusBindingImpl;
import com.talsavia.ptmobile2.databinding.LayoutBigDetailStyleBindingImpl;
import com.talsavia.ptmobile2.databinding.LayoutCommentDetailListItemBindingImpl;
import com.talsavia.ptmobile2.databinding.CommentDetailTopBindingImpl;
import com.talsavia.ptmobile2.databinding.CommentFooterBindingImpl;
import com.talsavia.ptmobile2.databinding.CommentReplyBinding;
import com.talsavia.ptmobile2.databinding.CommentGameBinding;
import com.talsavia.ptmobile2.databinding.CommunityItemHeadBindingImpl;
import com.talsavia.ptmobile2.databinding.CommunityListItemBindingImpl;
import com.talsavia.ptmobile2.databinding.CommunityListItemStandBindingImpl;
import com.talsavia.ptmobile2.databinding.CommunityItemBinding;
import com.talsavia.ptmobile2.databinding.CommunityNineImageBindingImpl;
import com.talsavia.ptmobile2.databinding.CommunityTopBindingImpl;
import com.talsavia.ptmobile2.databinding.DetailGalleryStyleBindingImpl;
import com.talsavia.ptmobile2.databinding.DetailStyleBindingImpl;
import com.talsavia.ptmobile2.databinding.CategoryItemBindingImpl;
import com.talsavia.ptmobile2.databinding.AppItemBindingImpl;
import com.talsavia.ptmobile2.databinding.DownloadProgressBindingImpl;
import com.talsavia.ptmobile2.databinding.DownloadedItemBindingImpl;
import com.talsavia.ptmobile2.databinding.DownloadedUnzipProgressBindingImpl;
import com.talsavia.ptmobile2.databinding.DownloadingItemBindingImpl;
import com.talsavia.ptmobile2.databinding.EmojiGridItemBindingImpl;
import com.talsavia.ptmobile2.databinding.FinderTopBindingImpl;
import com.talsavia.ptmobile2.databinding.FinderTopBottomItemBindingImpl;
import com.talsavia.ptmobile2.databinding.FinderTopItemHorizontalBindingImpl;
import com.talsavia.ptmobile2.databinding.FinderTopItemHorizontalLeftBindingImpl;
import com.talsavia.ptmobile2.databinding.FinderTopHorizontalRightBindingImpl;
import com.talsavia.ptmobile2.databinding.FinderTopVerticalBindingImpl;
import com.talsavia.ptmobile2.databinding.FullStyleBindingImpl;
import com.talsavia.ptmobile2.databinding.GiftProgressBindingImpl;
import com.talsavia.ptmobile2.databinding.GiftGridViewItemBindingImpl;
import com.talsavia.ptmobile2.databinding.GiftItemBindingImpl;
import com.talsavia.ptmobile2.databinding.IconGridViewItemBindingImpl;
import com.talsavia.ptmobile2.databinding.BoardTitleItemBindingImpl;
import com.talsavia.ptmobile2.databinding.ImageStyleBindingImpl;
import com.talsavia.ptmobile2.databinding.LongIconStyleItemBindingImpl;
import com.talsavia.ptmobile2.databinding.MainToolbarBindingImpl;
import com.talsavia.ptmobile2.databinding.MyGiftListItemBindingImpl;
import com.talsavia.ptmobile2.databinding.MyGamesItemBindingImpl;
import com.talsavia.ptmobile2.databinding.NotifyNotifyListItemBindingImpl;
import com.talsavia.ptmobile2.databinding.NotifyItemBindingImpl;
import com.talsavia.ptmobile2.databinding.TabhostItemBindingImpl;
import com.talsavia.ptmobile2.databinding.ThumbListItemBindingImpl;
import com.talsavia.ptmobile2.databinding.PostCommentDetailListItemBindingImpl;
import com.talsavia.ptmobile2.databinding.PostCommentDetailTopBindingImpl;
import com.talsavia.ptmobile2.databinding.PostCommentListItemBindingImpl;
import com.talsavia.ptmobile2.databinding.PostTitleStyleItemBindingImpl;
import com.talsavia.ptmobile2.databinding.PublishGridImageItemBindingImpl;
import com.talsavia.ptmobile2.databinding.RecommendsTopBindingImpl;
import com.talsavia.ptmobile2.databinding.SearchListItemBindingImpl;
import com.talsavia.ptmobile2.databinding.SimplePostGalleryItemBindingImpl;
import com.talsavia.ptmobile2.databinding.PostGalleryStyleBindingImpl;
import com.talsavia.ptmobile2.databinding.SimpleSwitcherBindingImpl;
import com.talsavia.ptmobile2.databinding.Split21StyleBindingImpl;
import com.talsavia.ptmobile2.databinding.AppDownloadBindingImpl;
import com.talsavia.ptmobile2.databinding.LayoutTestDownloadItemBindingImpl;
import com.talsavia.ptmobile2.databinding.LayoutTextGridViewItemBindingImpl;
import com.talsavia.ptmobile2.databinding.TopTopicListItemBindingImpl;
import com.talsavia.ptmobile2.databinding.TopicListItemBindingImpl;
import com.talsavia.ptmobile2.databinding.TopicTitleStyleBindingImpl;
import com.talsavia.ptmobile2.databinding.TopicTitleStyleItemBindingImpl;
import com.talsavia.ptmobile2.databinding.AppItemBindingImpl2;
import com.talsavia.ptmobile2.databinding.UpgradeDialogBindingImpl;
import com.talsavia.ptmobile2.databinding.SimpleImageGalleryItemBinding2;
import com.talsavia.ptmobile2.databinding.ActivityBindPhoneBinding2;
import com.talsavia.ptmobile2.databinding.ActivityChangeAvatarBindingImpl;
import com.talsavia.ptmobile2.databinding.ActivityChangeNickNameBindingImpl;
import com.talsavia.ptmobile2.databinding.ActivityCloseAccountBindingImpl;
import com.talsavia.ptmobile2.databinding.CommentDetailBindingImpl;
import com.talsavia.ptmobile2.databinding.CommentToGameActivityBindingImpl;
import com.talsavia.ptmobile2.databinding.GameGiftBindingImpl;
import com.talsavia.ptmobile2.databinding.ActivityGiftBindingImpl;
import com.talsavia.ptmobile2.databinding.ActivityImageGalleryBindingImpl;
import com.talsavia.ptmobile2.databinding.AppManagerBinding;
import com.talsavia.ptmobile2.databinding.RegisterActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance answers identically from the shared static tables.
 * The three private helpers each hold at most 50 cases. Only the public getDataBinder override
 * calls them, and it picks one from the internal id alone.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get answers 0 for a key it does not
   * hold, and getDataBinder treats any result not above 0 as an unmapped layout. The values must
   * stay dense and in the same order as the helper cases, since (id - 1) / 50 picks the helper:
   * this first one gives (1 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITY_ABOUT_US = 1;

  private static final int LAYOUT_ACTIVITY_APP_DETAIL = 2;

  private static final int LAYOUT_ACTIVITY_APP_MANAGER = 3;

  private static final int LAYOUT_ACTIVITY_BIND_ACCOUNT = 4;

  private static final int LAYOUT_ACTIVITY_BIND_PHONE = 5;

  private static final int LAYOUT_ACTIVITY_CHANGE_AVATAR = 6;

  private static final int LAYOUT_ACTIVITY_CHANGE_NICK_NAME = 7;

  private static final int LAYOUT_ACTIVITY_CLOSE_ACCOUNT = 8;

  private static final int LAYOUT_ACTIVITY_COMMENT_DETAIL = 9;

  private static final int LAYOUT_ACTIVITY_COMMENT_TO_GAME_ACIVITY = 10;

  private static final int LAYOUT_ACTIVITY_GAME_GIFT = 11;

  private static final int LAYOUT_ACTIVITY_GIFT = 12;

  private static final int LAYOUT_ACTIVITY_IMAGE_GALLERY = 13;

  private static final int LAYOUT_ACTIVITY_LOGIN = 14;

  private static final int LAYOUT_ACTIVITY_LOGIN_SUCCESS = 15;

  private static final int LAYOUT_ACTIVITY_MAIN = 16;

  private static final int LAYOUT_ACTIVITY_MY_GAMES = 17;

  private static final int LAYOUT_ACTIVITY_MY_POST = 18;

  private static final int LAYOUT_ACTIVITY_NOTIFY_CENTER = 19;

  private static final int LAYOUT_ACTIVITY_POST_COMMENT_DETAIL = 20;

  private static final int LAYOUT_ACTIVITY_POST_DETAIL = 21;

  private static final int LAYOUT_ACTIVITY_PUBLISH_COMMENT = 22;

  private static final int LAYOUT_ACTIVITY_PUBLISH_POST = 23;

  private static final int LAYOUT_ACTIVITY_REGISTER = 24;

  private static final int LAYOUT_ACTIVITY_RESET_PWD = 25;

  private static final int LAYOUT_ACTIVITY_SEARCH = 26;

  private static final int LAYOUT_ACTIVITY_SEARCH_RESULT = 27;

  private static final int LAYOUT_ACTIVITY_SETTING = 28;

  private static final int LAYOUT_ACTIVITY_SPLASH = 29;

  private static final int LAYOUT_ACTIVITY_TEST = 30;

  private static final int LAYOUT_ACTIVITY_TEST_LOADABLE = 31;

  private static final int LAYOUT_ACTIVITY_TOOLS = 32;

  private static final int LAYOUT_ACTIVITY_TOPIC_DETAIL = 33;

  private static final int LAYOUT_ACTIVITY_TOPIC_SELECT = 34;

  private static final int LAYOUT_ACTIVITY_USER_INFO = 35;

  private static final int LAYOUT_FRAGMENT_APP_LIST = 36;

  private static final int LAYOUT_FRAGMENT_COMMENT = 37;

  private static final int LAYOUT_FRAGMENT_COMMUNITY = 38;

  private static final int LAYOUT_FRAGMENT_DETAIL = 39;

  private static final int LAYOUT_FRAGMENT_DISCOVERY = 40;

  private static final int LAYOUT_FRAGMENT_DOWNLOAD_INSTALLED = 41;

  private static final int LAYOUT_FRAGMENT_DOWNLOAD_UPDATABLE = 42;

  private static final int LAYOUT_FRAGMENT_DOWNLOADED = 43;

  private static final int LAYOUT_FRAGMENT_DOWNLOADING = 44;

  private static final int LAYOUT_FRAGMENT_FINDER = 45;

  private static final int LAYOUT_FRAGMENT_GAMEPAD = 46;

  private static final int LAYOUT_FRAGMENT_GIFT = 47;

  private static final int LAYOUT_FRAGMENT_MESSAGE = 48;

  private static final int LAYOUT_FRAGMENT_MY_GIFT = 49;

  /**
   * 50 is the last value handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   * Inserting a constant anywhere before this one shifts every later value up by one and pushes
   * the layout now at 50 into the second helper, so its case would have to move with it.
   */
  private static final int LAYOUT_FRAGMENT_PAD_GAME = 50;

  /**
   * 51 is the first value of the second block: (51 - 1) / 50 = 1. Its case therefore lives in
   * internalGetViewDataBinding1, not in the first helper, even though it is the last
   * fragment-style layout but six.
   */
  private static final int LAYOUT_FRAGMENT_POST_COMMENT = 51;

  private static final int LAYOUT_FRAGMENT_RANK = 52;

  private static final int LAYOUT_FRAGMENT_RANK_PAGE = 53;

  private static final int LAYOUT_FRAGMENT_RECEIVE = 54;

  private static final int LAYOUT_FRAGMENT_RECOMMENDS = 55;

  private static final int LAYOUT_FRAGMENT_SEARCH_GUIDE = 56;

  private static final int LAYOUT_FRAGMENT_WEB = 57;

  private static final int LAYOUT_GAME_FINDER_GALLERY_ITEM = 58;

  private static final int LAYOUT_GAME_GALLERY_ITEM = 59;

  private static final int LAYOUT_LAYOUT_APP_LIST_INDEX_ITEM = 60;

  private static final int LAYOUT_LAYOUT_APP_LIST_ITEM = 61;

  private static final int LAYOUT_LAYOUT_BANNER = 62;

  private static final int LAYOUT_LAYOUT_BASE_LOADABLE = 63;

  private static final int LAYOUT_LAYOUT_BIG_DETAIL_STYLE = 64;

  private static final int LAYOUT_LAYOUT_COMMENT_DETAIL_LIST_ITEM = 65;

  private static final int LAYOUT_LAYOUT_COMMENT_DETAIL_TOP = 66;

  private static final int LAYOUT_LAYOUT_COMMENT_FOOTER = 67;

  private static final int LAYOUT_LAYOUT_COMMENT_LIST_ITEM = 68;

  private static final int LAYOUT_LAYOUT_COMMENT_TOP = 69;

  private static final int LAYOUT_LAYOUT_COMMUNITY_ITEM_HEAD = 70;

  private static final int LAYOUT_LAYOUT_COMMUNITY_LIST_ITEM = 71;

  private static final int LAYOUT_LAYOUT_COMMUNITY_LIST_ITEM_MY_POST = 72;

  private static final int LAYOUT_LAYOUT_COMMUNITY_LIST_ITEM_STAND = 73;

  private static final int LAYOUT_LAYOUT_COMMUNITY_NINE_IMAGE = 74;

  private static final int LAYOUT_LAYOUT_COMMUNITY_TOP = 75;

  private static final int LAYOUT_LAYOUT_DETAIL_GALLERY_STYLE = 76;

  private static final int LAYOUT_LAYOUT_DETAIL_STYLE = 77;

  private static final int LAYOUT_LAYOUT_DISCOVERY_CATEGORY_ITEM = 78;

  private static final int LAYOUT_LAYOUT_DOWNLOAD_INSTALLED_ITEM = 79;

  private static final int LAYOUT_LAYOUT_DOWNLOAD_PROGRESS = 80;

  private static final int LAYOUT_LAYOUT_DOWNLOADED_ITEM = 81;

  private static final int LAYOUT_LAYOUT_DOWNLOADED_UNZIP_PROGRESS = 82;

  private static final int LAYOUT_LAYOUT_DOWNLOADING_ITEM = 83;

  private static final int LAYOUT_LAYOUT_EMOJI_GRID_ITEM = 84;

  private static final int LAYOUT_LAYOUT_FINDER_TOP = 85;

  private static final int LAYOUT_LAYOUT_FINDER_TOP_BOTTOM_ITEM = 86;

  private static final int LAYOUT_LAYOUT_FINDER_TOP_ITEM_HORIZONTAL = 87;

  private static final int LAYOUT_LAYOUT_FINDER_TOP_ITEM_HORIZONTAL_LEFT = 88;

  private static final int LAYOUT_LAYOUT_FINDER_TOP_ITEM_HORIZONTAL_RIGHT = 89;

  private static final int LAYOUT_LAYOUT_FINDER_TOP_ITEM_VERTICAL = 90;

  private static final int LAYOUT_LAYOUT_FULL_STYLE = 91;

  private static final int LAYOUT_LAYOUT_GAME_GIFT_LIST_ITEM = 92;

  private static final int LAYOUT_LAYOUT_GIFT_GRID_VIEW_ITEM = 93;

  private static final int LAYOUT_LAYOUT_GIFT_ITEM = 94;

  private static final int LAYOUT_LAYOUT_ICON_GRID_VIEW_ITEM = 95;

  private static final int LAYOUT_LAYOUT_ICON_STYLE_ITEM = 96;

  private static final int LAYOUT_LAYOUT_IMAGE_STYLE = 97;

  private static final int LAYOUT_LAYOUT_LONG_ICON_STYLE_ITEM = 98;

  private static final int LAYOUT_LAYOUT_MAIN_TOOLBAR = 99;

  /**
   * 100 is the last value internalGetViewDataBinding1 handles, because (100 - 1) / 50 = 1; the
   * value after it already falls into the third block.
   */
  private static final int LAYOUT_LAYOUT_MY_GIFT_LIST_ITEM = 100;

  /**
   * 101 opens the third block: (101 - 1) / 50 = 2 sends it to internalGetViewDataBinding2, so its
   * case must sit in that method.
   */
  private static final int LAYOUT_LAYOUT_MYGAMES_ITEM = 101;

  private static final int LAYOUT_LAYOUT_NOTIFY_NOTIFY_LIST_ITEM = 102;

  private static final int LAYOUT_LAYOUT_NOTIFY_REPLY_LIST_ITEM = 103;

  private static final int LAYOUT_LAYOUT_NOTIFY_TABHOST_ITEM = 104;

  private static final int LAYOUT_LAYOUT_NOTIFY_THUMB_LIST_ITEM = 105;

  private static final int LAYOUT_LAYOUT_POST_COMMENT_DETAIL_LIST_ITEM = 106;

  private static final int LAYOUT_LAYOUT_POST_COMMENT_DETAIL_TOP = 107;

  private static final int LAYOUT_LAYOUT_POST_COMMENT_LIST_ITEM = 108;

  private static final int LAYOUT_LAYOUT_POST_TITLE_STYLE_ITEM = 109;

  private static final int LAYOUT_LAYOUT_PUBLISH_GRID_IMAGE_ITEM = 110;

  private static final int LAYOUT_LAYOUT_RECOMMENDS_TOP = 111;

  private static final int LAYOUT_LAYOUT_SEARCH_LIST_ITEM = 112;

  private static final int LAYOUT_LAYOUT_SIMPLE_POST_GALLERY_ITEM = 113;

  private static final int LAYOUT_LAYOUT_SIMPLE_POST_GALLERY_STYLE = 114;

  private static final int LAYOUT_LAYOUT_SIMPLE_SWITCHER = 115;

  private static final int LAYOUT_LAYOUT_SPLIT21_STYLE = 116;

  private static final int LAYOUT_LAYOUT_TEST_APPMANAGER_DOWNLOAD_ITEM = 117;

  private static final int LAYOUT_LAYOUT_TEST_DOWNLOAD_ITEM = 118;

  private static final int LAYOUT_LAYOUT_TEXT_GRID_VIEW_ITEM = 119;

  private static final int LAYOUT_LAYOUT_TOP_TOPIC_LIST_ITEM = 120;

  private static final int LAYOUT_LAYOUT_TOPIC_LIST_ITEM = 121;

  private static final int LAYOUT_LAYOUT_TOPIC_TITLE_STYLE = 122;

  private static final int LAYOUT_LAYOUT_TOPIC_TITLE_STYLE_ITEM = 123;

  private static final int LAYOUT_LAYOUT_UPDATABLE_ITEM = 124;

  private static final int LAYOUT_LAYOUT_UPGRADE_DIALOG = 125;

  /**
   * 126 is the highest internal id, and (126 - 1) / 50 = 2, so the third helper covers 101 to 126
   * and the dispatcher needs no branch past 2. An id of 151 or more would give index 3, which no
   * branch in getDataBinder handles, so such an id would end in null until a fourth helper and
   * branch exist.
   */
  private static final int LAYOUT_SIMPLE_IMAGE_GALLERY_ITEM_VIEW = 126;

  /**
   * Translates R.layout resource ids, which are large and scattered, into the dense internal ids
   * declared above. SparseIntArray keeps int keys and values unboxed, and get answers 0 for any
   * key it does not hold, which getDataBinder reads as "not a layout of this mapper". The 126
   * passed to the constructor is only a starting capacity. It equals the number of put calls in
   * the static block, so the arrays need not grow while it runs.
   */
  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(126);

  static {
    // Runs once when the class is initialized, before any method can read LAYOUT_CODES, and
    // nothing writes to the table afterwards. Each resource id appears once; a second put for the
    // same id would silently replace the first internal id. Each entry must pair a layout with the
    // constant whose case builds that layout's binding. The helper switches rely on this pairing
    // and only check it through the tag text.
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_about_us, LAYOUT_ACTIVITY_ABOUT_US);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_app_detail, LAYOUT_ACTIVITY_APP_DETAIL);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_app_manager, LAYOUT_ACTIVITY_APP_MANAGER);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_bind_account, LAYOUT_ACTIVITY_BIND_ACCOUNT);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_bind_phone, LAYOUT_ACTIVITY_BIND_PHONE);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_change_avatar, LAYOUT_ACTIVITY_CHANGE_AVATAR);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_change_nick_name, LAYOUT_ACTIVITY_CHANGE_NICK_NAME);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_close_account, LAYOUT_ACTIVITY_CLOSE_ACCOUNT);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_comment_detail, LAYOUT_ACTIVITY_COMMENT_DETAIL);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_comment_to_game_acivity, LAYOUT_ACTIVITY_COMMENT_TO_GAME_ACIVITY);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_game_gift, LAYOUT_ACTIVITY_GAME_GIFT);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_gift, LAYOUT_ACTIVITY_GIFT);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_image_gallery, LAYOUT_ACTIVITY_IMAGE_GALLERY);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_login, LAYOUT_ACTIVITY_LOGIN);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_login_success, LAYOUT_ACTIVITY_LOGIN_SUCCESS);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_main, LAYOUT_ACTIVITY_MAIN);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_my_games, LAYOUT_ACTIVITY_MY_GAMES);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_my_post, LAYOUT_ACTIVITY_MY_POST);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_notify_center, LAYOUT_ACTIVITY_NOTIFY_CENTER);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_post_comment_detail, LAYOUT_ACTIVITY_POST_COMMENT_DETAIL);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_post_detail, LAYOUT_ACTIVITY_POST_DETAIL);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_publish_comment, LAYOUT_ACTIVITY_PUBLISH_COMMENT);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_publish_post, LAYOUT_ACTIVITY_PUBLISH_POST);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_register, LAYOUT_ACTIVITY_REGISTER);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_reset_pwd, LAYOUT_ACTIVITY_RESET_PWD);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_search, LAYOUT_ACTIVITY_SEARCH);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_search_result, LAYOUT_ACTIVITY_SEARCH_RESULT);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_setting, LAYOUT_ACTIVITY_SETTING);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_splash, LAYOUT_ACTIVITY_SPLASH);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_test, LAYOUT_ACTIVITY_TEST);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_test_loadable, LAYOUT_ACTIVITY_TEST_LOADABLE);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_tools, LAYOUT_ACTIVITY_TOOLS);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_topic_detail, LAYOUT_ACTIVITY_TOPIC_DETAIL);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_topic_select, LAYOUT_ACTIVITY_TOPIC_SELECT);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.activity_user_info, LAYOUT_ACTIVITY_USER_INFO);
    // From here, ids 36 to 57 belong to fragment layouts. Their position in the sequence, not
    // their prefix, decides which helper handles them: fragment_pad_game at 50 stays in the first
    // helper, while fragment_post_comment at 51 moves to the second.
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_app_list, LAYOUT_FRAGMENT_APP_LIST);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_comment, LAYOUT_FRAGMENT_COMMENT);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_community, LAYOUT_FRAGMENT_COMMUNITY);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_detail, LAYOUT_FRAGMENT_DETAIL);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_discovery, LAYOUT_FRAGMENT_DISCOVERY);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_download_installed, LAYOUT_FRAGMENT_DOWNLOAD_INSTALLED);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_download_updatable, LAYOUT_FRAGMENT_DOWNLOAD_UPDATABLE);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_downloaded, LAYOUT_FRAGMENT_DOWNLOADED);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_downloading, LAYOUT_FRAGMENT_DOWNLOADING);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_finder, LAYOUT_FRAGMENT_FINDER);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_gamepad, LAYOUT_FRAGMENT_GAMEPAD);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_gift, LAYOUT_FRAGMENT_GIFT);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_message, LAYOUT_FRAGMENT_MESSAGE);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_my_gift, LAYOUT_FRAGMENT_MY_GIFT);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_pad_game, LAYOUT_FRAGMENT_PAD_GAME);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_post_comment, LAYOUT_FRAGMENT_POST_COMMENT);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_rank, LAYOUT_FRAGMENT_RANK);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_rank_page, LAYOUT_FRAGMENT_RANK_PAGE);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_receive, LAYOUT_FRAGMENT_RECEIVE);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_recommends, LAYOUT_FRAGMENT_RECOMMENDS);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_search_guide, LAYOUT_FRAGMENT_SEARCH_GUIDE);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.fragment_web, LAYOUT_FRAGMENT_WEB);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.game_finder_gallery_item, LAYOUT_GAME_FINDER_GALLERY_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.game_gallery_item, LAYOUT_GAME_GALLERY_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_app_list_index_item, LAYOUT_LAYOUT_APP_LIST_INDEX_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_app_list_item, LAYOUT_LAYOUT_APP_LIST_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_banner, LAYOUT_LAYOUT_BANNER);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_base_loadable, LAYOUT_LAYOUT_BASE_LOADABLE);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_big_detail_style, LAYOUT_LAYOUT_BIG_DETAIL_STYLE);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_comment_detail_list_item, LAYOUT_LAYOUT_COMMENT_DETAIL_LIST_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_comment_detail_top, LAYOUT_LAYOUT_COMMENT_DETAIL_TOP);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_comment_footer, LAYOUT_LAYOUT_COMMENT_FOOTER);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_comment_list_item, LAYOUT_LAYOUT_COMMENT_LIST_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_comment_top, LAYOUT_LAYOUT_COMMENT_TOP);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_community_item_head, LAYOUT_LAYOUT_COMMUNITY_ITEM_HEAD);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_community_list_item, LAYOUT_LAYOUT_COMMUNITY_LIST_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_community_list_item_my_post, LAYOUT_LAYOUT_COMMUNITY_LIST_ITEM_MY_POST);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_community_list_item_stand, LAYOUT_LAYOUT_COMMUNITY_LIST_ITEM_STAND);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_community_nine_image, LAYOUT_LAYOUT_COMMUNITY_NINE_IMAGE);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_community_top, LAYOUT_LAYOUT_COMMUNITY_TOP);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_detail_gallery_style, LAYOUT_LAYOUT_DETAIL_GALLERY_STYLE);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_detail_style, LAYOUT_LAYOUT_DETAIL_STYLE);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_discovery_category_item, LAYOUT_LAYOUT_DISCOVERY_CATEGORY_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_download_installed_item, LAYOUT_LAYOUT_DOWNLOAD_INSTALLED_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_download_progress, LAYOUT_LAYOUT_DOWNLOAD_PROGRESS);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_downloaded_item, LAYOUT_LAYOUT_DOWNLOADED_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_downloaded_unzip_progress, LAYOUT_LAYOUT_DOWNLOADED_UNZIP_PROGRESS);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_downloading_item, LAYOUT_LAYOUT_DOWNLOADING_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_emoji_grid_item, LAYOUT_LAYOUT_EMOJI_GRID_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_finder_top, LAYOUT_LAYOUT_FINDER_TOP);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_finder_top_bottom_item, LAYOUT_LAYOUT_FINDER_TOP_BOTTOM_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_finder_top_item_horizontal, LAYOUT_LAYOUT_FINDER_TOP_ITEM_HORIZONTAL);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_finder_top_item_horizontal_left, LAYOUT_LAYOUT_FINDER_TOP_ITEM_HORIZONTAL_LEFT);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_finder_top_item_horizontal_right, LAYOUT_LAYOUT_FINDER_TOP_ITEM_HORIZONTAL_RIGHT);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_finder_top_item_vertical, LAYOUT_LAYOUT_FINDER_TOP_ITEM_VERTICAL);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_full_style, LAYOUT_LAYOUT_FULL_STYLE);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_game_gift_list_item, LAYOUT_LAYOUT_GAME_GIFT_LIST_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_gift_grid_view_item, LAYOUT_LAYOUT_GIFT_GRID_VIEW_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_gift_item, LAYOUT_LAYOUT_GIFT_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_icon_grid_view_item, LAYOUT_LAYOUT_ICON_GRID_VIEW_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_icon_style_item, LAYOUT_LAYOUT_ICON_STYLE_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_image_style, LAYOUT_LAYOUT_IMAGE_STYLE);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_long_icon_style_item, LAYOUT_LAYOUT_LONG_ICON_STYLE_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_main_toolbar, LAYOUT_LAYOUT_MAIN_TOOLBAR);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_my_gift_list_item, LAYOUT_LAYOUT_MY_GIFT_LIST_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_mygames_item, LAYOUT_LAYOUT_MYGAMES_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_notify_notify_list_item, LAYOUT_LAYOUT_NOTIFY_NOTIFY_LIST_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_notify_reply_list_item, LAYOUT_LAYOUT_NOTIFY_REPLY_LIST_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_notify_tabhost_item, LAYOUT_LAYOUT_NOTIFY_TABHOST_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_notify_thumb_list_item, LAYOUT_LAYOUT_NOTIFY_THUMB_LIST_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_post_comment_detail_list_item, LAYOUT_LAYOUT_POST_COMMENT_DETAIL_LIST_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_post_comment_detail_top, LAYOUT_LAYOUT_POST_COMMENT_DETAIL_TOP);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_post_comment_list_item, LAYOUT_LAYOUT_POST_COMMENT_LIST_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_post_title_style_item, LAYOUT_LAYOUT_POST_TITLE_STYLE_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_publish_grid_image_item, LAYOUT_LAYOUT_PUBLISH_GRID_IMAGE_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_recommends_top, LAYOUT_LAYOUT_RECOMMENDS_TOP);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_search_list_item, LAYOUT_LAYOUT_SEARCH_LIST_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_simple_post_gallery_item, LAYOUT_LAYOUT_SIMPLE_POST_GALLERY_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_simple_post_gallery_style, LAYOUT_LAYOUT_SIMPLE_POST_GALLERY_STYLE);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_simple_switcher, LAYOUT_LAYOUT_SIMPLE_SWITCHER);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_split21_style, LAYOUT_LAYOUT_SPLIT21_STYLE);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_test_appmanager_download_item, LAYOUT_LAYOUT_TEST_APPMANAGER_DOWNLOAD_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_test_download_item, LAYOUT_LAYOUT_TEST_DOWNLOAD_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_text_grid_view_item, LAYOUT_LAYOUT_TEXT_GRID_VIEW_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_top_topic_list_item, LAYOUT_LAYOUT_TOP_TOPIC_LIST_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_topic_list_item, LAYOUT_LAYOUT_TOPIC_LIST_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_topic_title_style, LAYOUT_LAYOUT_TOPIC_TITLE_STYLE);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_topic_title_style_item, LAYOUT_LAYOUT_TOPIC_TITLE_STYLE_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_updatable_item, LAYOUT_LAYOUT_UPDATABLE_ITEM);
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.layout_upgrade_dialog, LAYOUT_LAYOUT_UPGRADE_DIALOG);
    // Final put, bringing the table to 126 entries. A constant declared above but left out of this
    // block can never be reached. get returns 0 for its resource id, and getDataBinder returns
    // null before any helper runs.
    LAYOUT_CODES.put(com.talsavia.ptmobile2.R.layout.simple_image_gallery_item_view, LAYOUT_SIMPLE_IMAGE_GALLERY_ITEM_VIEW);
  }

  /**
   * Builds the binding for internal ids 1 through 50. Each case compares the root tag with the one
   * tag string accepted for that layout. On a match it constructs the binding from component and
   * view; otherwise it throws IllegalArgumentException naming the layout and the tag it got. The
   * caller already rejects a null tag, and String.equals returns false for any non-string tag, so
   * such a tag also ends in the exception. An id outside 1 to 50 matches no case and reaches the
   * null at the end.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the dense value from LAYOUT_CODES, never the raw resource id, so every label
    // is one of the constants 1 to 50. Each case either returns or throws, so no case falls
    // through into the next one.
    switch(internalId) {
      case  LAYOUT_ACTIVITY_ABOUT_US: {
        // The tag must equal this exact string. A root tagged "layout/activity_about_us_0" yields
        // ActivityAboutBindingImpl. A root carrying another layout's tag, or the same name with
        // any suffix other than _0, drops to the throw below.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // Throwing here, instead of returning null, stops a view inflated from one layout from
        // being handed to a binding class paired with another. The message appends the received
        // tag, so a non-string tag shows up in its toString form.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_APP_DETAIL: {
        if ("layout/activity_app_detail_0".equals(tag)) {
          // activity_app_detail is bound by DetailBindingImpl. The binding class is chosen by this
          // case, not derived from the layout name, so renaming either the class or the layout
          // means updating both the import and this line.
          return new DetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_APP_MANAGER: {
        if ("layout/activity_app_manager_0".equals(tag)) {
          // activity_app_manager is served by AppManagerBinding, a class without the Impl suffix.
          // Every case in this file calls the same constructor shape, (component, view), whatever
          // the class is called.
          return new AppManagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_BIND_ACCOUNT: {
        if ("layout/activity_bind_account_0".equals(tag)) {
          // activity_bind_account is bound by RegisterActivityBindingImpl. That is a different
          // class from RegisterBindingImpl, which case 24 uses for activity_register, so edits to
          // either register-related case must keep the two apart.
          return new RegisterActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_BIND_PHONE: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          // ActivityBindPhoneBinding2 is constructed only here; no other layout in this mapper
          // creates it.
          return new ActivityBindPhoneBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_CHANGE_AVATAR: {
        if ("layout/activity_change_avatar_0".equals(tag)) {
          return new ActivityChangeAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_CHANGE_NICK_NAME: {
        if ("layout/activity_change_nick_name_0".equals(tag)) {
          return new ActivityChangeNickNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_nick_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_CLOSE_ACCOUNT: {
        if ("layout/activity_close_account_0".equals(tag)) {
          return new ActivityCloseAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_close_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_COMMENT_DETAIL: {
        if ("layout/activity_comment_detail_0".equals(tag)) {
          return new CommentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_COMMENT_TO_GAME_ACIVITY: {
        // The compared text must match the resource name exactly as R.layout spells it,
        // activity_comment_to_game_acivity, character for character. equals does no normalisation,
        // so changing the spelling on one side only would make the check fail for every view of
        // this layout.
        if ("layout/activity_comment_to_game_acivity_0".equals(tag)) {
          return new CommentToGameActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_to_game_acivity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_GAME_GIFT: {
        if ("layout/activity_game_gift_0".equals(tag)) {
          return new GameGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_GIFT: {
        if ("layout/activity_gift_0".equals(tag)) {
          return new ActivityGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_IMAGE_GALLERY: {
        if ("layout/activity_image_gallery_0".equals(tag)) {
          return new ActivityImageGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_LOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          // activity_login is bound by LoginBindingImpl, and activity_login_success at id 15 by
          // LoginSuccessBindingImpl. Both stay in this helper because (14 - 1) / 50 and (15 - 1) /
          // 50 are 0.
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_LOGIN_SUCCESS: {
        if ("layout/activity_login_success_0".equals(tag)) {
          return new LoginSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_MAIN: {
        // Worked round trip: getLayoutId("layout/activity_main_0") returns R.layout.activity_main,
        // and LAYOUT_CODES maps that to 16. (16 - 1) / 50 = 0 selects this helper, and this check
        // passes because the same string is the view's tag, so ActivityMainBindingImpl is built.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_MY_GAMES: {
        if ("layout/activity_my_games_0".equals(tag)) {
          return new ActivityMyGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_games is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_MY_POST: {
        if ("layout/activity_my_post_0".equals(tag)) {
          return new ActivityMyPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_NOTIFY_CENTER: {
        if ("layout/activity_notify_center_0".equals(tag)) {
          return new ActivityNotifyCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notify_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_POST_COMMENT_DETAIL: {
        if ("layout/activity_post_comment_detail_0".equals(tag)) {
          // activity_post_comment_detail is bound by CommentListBinding, whereas fragment_comment
          // at id 37 uses CommentListBinding2. The two classes are distinct, and each is
          // constructed in only one case.
          return new CommentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_comment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_POST_DETAIL: {
        if ("layout/activity_post_detail_0".equals(tag)) {
          return new PostDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_PUBLISH_COMMENT: {
        if ("layout/activity_publish_comment_0".equals(tag)) {
          return new PublishCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_PUBLISH_POST: {
        if ("layout/activity_publish_post_0".equals(tag)) {
          return new PublishPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_REGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new RegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_RESET_PWD: {
        if ("layout/activity_reset_pwd_0".equals(tag)) {
          return new ResetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_SEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_SEARCH_RESULT: {
        if ("layout/activity_search_result_0".equals(tag)) {
          return new ActivitySearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_SETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_SPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          // activity_splash builds SplashBinding, one of several classes here without an Impl
          // suffix. The switch treats them all alike and needs only the (component, view)
          // constructor and a ViewDataBinding result.
          return new SplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_TEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_TEST_LOADABLE: {
        if ("layout/activity_test_loadable_0".equals(tag)) {
          // activity_test_loadable uses ActivityTestLoadableContentBinding, and activity_tools at
          // id 32 uses ActivityToolsContentBinding. The class names differ from the layout names,
          // so the pairing is known only from these cases.
          return new ActivityTestLoadableContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_loadable is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_TOOLS: {
        if ("layout/activity_tools_0".equals(tag)) {
          return new ActivityToolsContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tools is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_TOPIC_DETAIL: {
        if ("layout/activity_topic_detail_0".equals(tag)) {
          return new TopicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_TOPIC_SELECT: {
        if ("layout/activity_topic_select_0".equals(tag)) {
          return new TopicSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topic_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY_USER_INFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          // activity_user_info, the last activity layout at id 35, is bound by UserInfoBinding2.
          // (35 - 1) / 50 = 0 keeps it in this helper.
          return new UserInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_APP_LIST: {
        if ("layout/fragment_app_list_0".equals(tag)) {
          // fragment_app_list at id 36 opens the fragment layouts and is bound by
          // HomeAppListBinding, whose name does not follow the layout name.
          return new HomeAppListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_COMMENT: {
        if ("layout/fragment_comment_0".equals(tag)) {
          // fragment_comment builds CommentListBinding2, not the CommentListBinding used for
          // activity_post_comment_detail at id 20.
          return new CommentListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_COMMUNITY: {
        if ("layout/fragment_community_0".equals(tag)) {
          return new CommunityFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_DETAIL: {
        if ("layout/fragment_detail_0".equals(tag)) {
          return new DetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_DISCOVERY: {
        if ("layout/fragment_discovery_0".equals(tag)) {
          return new DiscoveryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_DOWNLOAD_INSTALLED: {
        if ("layout/fragment_download_installed_0".equals(tag)) {
          // Three of the download fragments map to Items bindings: fragment_download_installed
          // here, fragment_downloaded at 43 and fragment_downloading at 44.
          // fragment_download_updatable at 42 uses FragmentDownloadUpdatableBindingImpl instead.
          return new DownloadInstalledItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_installed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_DOWNLOAD_UPDATABLE: {
        if ("layout/fragment_download_updatable_0".equals(tag)) {
          return new FragmentDownloadUpdatableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_updatable is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_DOWNLOADED: {
        if ("layout/fragment_downloaded_0".equals(tag)) {
          return new DownloadedItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downloaded is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_DOWNLOADING: {
        if ("layout/fragment_downloading_0".equals(tag)) {
          return new DownloadingItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downloading is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_FINDER: {
        if ("layout/fragment_finder_0".equals(tag)) {
          return new FragmentFinderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_finder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_GAMEPAD: {
        if ("layout/fragment_gamepad_0".equals(tag)) {
          // fragment_gamepad is bound by GameGalleryBindingImpl. The similarly named
          // GameGalleryItemBindingImpl belongs to game_gallery_item at id 59 in the second helper.
          return new GameGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gamepad is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_GIFT: {
        if ("layout/fragment_gift_0".equals(tag)) {
          return new GiftFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_MESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new MessageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_MY_GIFT: {
        if ("layout/fragment_my_gift_0".equals(tag)) {
          return new MyGiftFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_PAD_GAME: {
        // fragment_pad_game has internal id 50, the last case here, since (50 - 1) / 50 = 0.
        // Whatever constant holds 50 must keep its case in this method, and any constant pushed to
        // 51 must move to the next helper.
        if ("layout/fragment_pad_game_0".equals(tag)) {
          return new PadGameFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pad_game is invalid. Received: " + tag);
      }
    }
    // Only reached for an internalId with no case above. As long as the ids and helpers stay in
    // step, getDataBinder never sends 51 or more here. A null from this line therefore means a
    // constant was renumbered without its case moving, and the caller receives null instead of a
    // binding.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 through 100, with the same rule per case: an exact tag
   * match constructs the binding, and any other tag throws IllegalArgumentException quoting that
   * tag. The component and view are passed unchanged to whichever constructor is chosen. An id
   * without a case here falls to the final null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENT_POST_COMMENT: {
        // fragment_post_comment, id 51, is the first case of this helper because (51 - 1) / 50 =
        // 1. It builds PostCommentFragmentBindingImpl.
        if ("layout/fragment_post_comment_0".equals(tag)) {
          return new PostCommentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_RANK: {
        if ("layout/fragment_rank_0".equals(tag)) {
          return new RankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_RANK_PAGE: {
        if ("layout/fragment_rank_page_0".equals(tag)) {
          // fragment_rank_page at id 53 builds RecyclerContentBinding, while fragment_rank at id
          // 52 just above builds RankBindingImpl; neither class name can be found by searching for
          // the layout name.
          return new RecyclerContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_RECEIVE: {
        if ("layout/fragment_receive_0".equals(tag)) {
          return new FragmentReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receive is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_RECOMMENDS: {
        if ("layout/fragment_recommends_0".equals(tag)) {
          return new FragmentRecommendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommends is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_SEARCH_GUIDE: {
        if ("layout/fragment_search_guide_0".equals(tag)) {
          return new FragmentSearchGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT_WEB: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  LAYOUT_GAME_FINDER_GALLERY_ITEM: {
        if ("layout/game_finder_gallery_item_0".equals(tag)) {
          // game_finder_gallery_item maps to BoardWallItemBindingImpl, and game_gallery_item at id
          // 59 to GameGalleryItemBindingImpl. Neither layout name carries the layout_ prefix, so
          // their tags start with "layout/game_".
          return new BoardWallItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_finder_gallery_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GAME_GALLERY_ITEM: {
        if ("layout/game_gallery_item_0".equals(tag)) {
          return new GameGalleryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for game_gallery_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_APP_LIST_INDEX_ITEM: {
        if ("layout/layout_app_list_index_item_0".equals(tag)) {
          return new AppListIndexItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_app_list_index_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_APP_LIST_ITEM: {
        if ("layout/layout_app_list_item_0".equals(tag)) {
          // layout_app_list_item is bound by AppCardBindingImpl, while layout_app_list_index_item
          // just above uses AppListIndexItemBindingImpl.
          return new AppCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_app_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_BANNER: {
        if ("layout/layout_banner_0".equals(tag)) {
          return new BannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_BASE_LOADABLE: {
        if ("layout/layout_base_loadable_0".equals(tag)) {
          // layout_base_loadable builds StatusBindingImpl. The class name is unrelated to the
          // layout name, so a search by layout name will not find this class.
          return new StatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_base_loadable is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_BIG_DETAIL_STYLE: {
        if ("layout/layout_big_detail_style_0".equals(tag)) {
          return new LayoutBigDetailStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_big_detail_style is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_COMMENT_DETAIL_LIST_ITEM: {
        if ("layout/layout_comment_detail_list_item_0".equals(tag)) {
          return new LayoutCommentDetailListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_detail_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_COMMENT_DETAIL_TOP: {
        if ("layout/layout_comment_detail_top_0".equals(tag)) {
          return new CommentDetailTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_detail_top is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_COMMENT_FOOTER: {
        if ("layout/layout_comment_footer_0".equals(tag)) {
          return new CommentFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_COMMENT_LIST_ITEM: {
        if ("layout/layout_comment_list_item_0".equals(tag)) {
          // layout_comment_list_item builds CommentReplyBinding, and layout_comment_top at id 69
          // builds CommentGameBinding. Both lack the Impl suffix and neither follows its layout
          // name.
          return new CommentReplyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_COMMENT_TOP: {
        if ("layout/layout_comment_top_0".equals(tag)) {
          return new CommentGameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comment_top is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_COMMUNITY_ITEM_HEAD: {
        if ("layout/layout_community_item_head_0".equals(tag)) {
          return new CommunityItemHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_item_head is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_COMMUNITY_LIST_ITEM: {
        if ("layout/layout_community_list_item_0".equals(tag)) {
          return new CommunityListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_COMMUNITY_LIST_ITEM_MY_POST: {
        if ("layout/layout_community_list_item_my_post_0".equals(tag)) {
          // layout_community_list_item_my_post, id 72, builds CommunityListItemStandBindingImpl.
          // layout_community_list_item_stand, id 73 in the next case, builds CommunityItemBinding.
          // These pairings come from this switch alone, so moving a class between the two cases
          // changes which layout it wraps.
          return new CommunityListItemStandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_list_item_my_post is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_COMMUNITY_LIST_ITEM_STAND: {
        if ("layout/layout_community_list_item_stand_0".equals(tag)) {
          return new CommunityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_list_item_stand is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_COMMUNITY_NINE_IMAGE: {
        if ("layout/layout_community_nine_image_0".equals(tag)) {
          return new CommunityNineImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_nine_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_COMMUNITY_TOP: {
        if ("layout/layout_community_top_0".equals(tag)) {
          return new CommunityTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_community_top is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_DETAIL_GALLERY_STYLE: {
        if ("layout/layout_detail_gallery_style_0".equals(tag)) {
          return new DetailGalleryStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_gallery_style is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_DETAIL_STYLE: {
        if ("layout/layout_detail_style_0".equals(tag)) {
          return new DetailStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_detail_style is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_DISCOVERY_CATEGORY_ITEM: {
        if ("layout/layout_discovery_category_item_0".equals(tag)) {
          // layout_discovery_category_item, id 78, builds CategoryItemBindingImpl; (78 - 1) / 50 =
          // 1 keeps it in this helper.
          return new CategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discovery_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_DOWNLOAD_INSTALLED_ITEM: {
        if ("layout/layout_download_installed_item_0".equals(tag)) {
          // layout_download_installed_item builds AppItemBindingImpl, whereas
          // layout_updatable_item at id 124 in the third helper builds AppItemBindingImpl2.
          return new AppItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_download_installed_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_DOWNLOAD_PROGRESS: {
        if ("layout/layout_download_progress_0".equals(tag)) {
          return new DownloadProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_download_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_DOWNLOADED_ITEM: {
        if ("layout/layout_downloaded_item_0".equals(tag)) {
          return new DownloadedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_downloaded_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_DOWNLOADED_UNZIP_PROGRESS: {
        if ("layout/layout_downloaded_unzip_progress_0".equals(tag)) {
          return new DownloadedUnzipProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_downloaded_unzip_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_DOWNLOADING_ITEM: {
        if ("layout/layout_downloading_item_0".equals(tag)) {
          return new DownloadingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_downloading_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_EMOJI_GRID_ITEM: {
        if ("layout/layout_emoji_grid_item_0".equals(tag)) {
          return new EmojiGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_emoji_grid_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_FINDER_TOP: {
        if ("layout/layout_finder_top_0".equals(tag)) {
          return new FinderTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_finder_top is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_FINDER_TOP_BOTTOM_ITEM: {
        if ("layout/layout_finder_top_bottom_item_0".equals(tag)) {
          return new FinderTopBottomItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_finder_top_bottom_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_FINDER_TOP_ITEM_HORIZONTAL: {
        if ("layout/layout_finder_top_item_horizontal_0".equals(tag)) {
          return new FinderTopItemHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_finder_top_item_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_FINDER_TOP_ITEM_HORIZONTAL_LEFT: {
        if ("layout/layout_finder_top_item_horizontal_left_0".equals(tag)) {
          return new FinderTopItemHorizontalLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_finder_top_item_horizontal_left is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_FINDER_TOP_ITEM_HORIZONTAL_RIGHT: {
        if ("layout/layout_finder_top_item_horizontal_right_0".equals(tag)) {
          // layout_finder_top_item_horizontal_right builds FinderTopHorizontalRightBindingImpl,
          // and layout_finder_top_item_vertical at id 90 builds FinderTopVerticalBindingImpl.
          // Unlike the plain horizontal and left cases, these class names leave out Item.
          return new FinderTopHorizontalRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_finder_top_item_horizontal_right is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_FINDER_TOP_ITEM_VERTICAL: {
        if ("layout/layout_finder_top_item_vertical_0".equals(tag)) {
          return new FinderTopVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_finder_top_item_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_FULL_STYLE: {
        if ("layout/layout_full_style_0".equals(tag)) {
          return new FullStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_full_style is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_GAME_GIFT_LIST_ITEM: {
        if ("layout/layout_game_gift_list_item_0".equals(tag)) {
          // layout_game_gift_list_item builds GiftProgressBindingImpl, a name that does not follow
          // the layout. The gift grid and gift item layouts that follow use
          // GiftGridViewItemBindingImpl and GiftItemBindingImpl.
          return new GiftProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_gift_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_GIFT_GRID_VIEW_ITEM: {
        if ("layout/layout_gift_grid_view_item_0".equals(tag)) {
          return new GiftGridViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gift_grid_view_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_GIFT_ITEM: {
        if ("layout/layout_gift_item_0".equals(tag)) {
          return new GiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gift_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_ICON_GRID_VIEW_ITEM: {
        if ("layout/layout_icon_grid_view_item_0".equals(tag)) {
          return new IconGridViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_icon_grid_view_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_ICON_STYLE_ITEM: {
        if ("layout/layout_icon_style_item_0".equals(tag)) {
          // layout_icon_style_item builds BoardTitleItemBindingImpl. Only this case links the two,
          // so neither name can be inferred from the other.
          return new BoardTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_icon_style_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_IMAGE_STYLE: {
        if ("layout/layout_image_style_0".equals(tag)) {
          return new ImageStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_style is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_LONG_ICON_STYLE_ITEM: {
        if ("layout/layout_long_icon_style_item_0".equals(tag)) {
          return new LongIconStyleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_long_icon_style_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_MAIN_TOOLBAR: {
        if ("layout/layout_main_toolbar_0".equals(tag)) {
          return new MainToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_MY_GIFT_LIST_ITEM: {
        // layout_my_gift_list_item has id 100, the last this helper handles: (100 - 1) / 50 = 1,
        // while 101 would give 2.
        if ("layout/layout_my_gift_list_item_0".equals(tag)) {
          return new MyGiftListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_gift_list_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that is not one of the labels above. getDataBinder sends this method
    // only ids 51 to 100, so a null here means the constants and cases have drifted apart.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 through 126, the remaining 26 layouts, under the same
   * match-or-throw rule. An id without a case here gives null. There is room for 24 more cases
   * before (id - 1) / 50 reaches 3, an index the dispatcher has no branch for.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_LAYOUT_MYGAMES_ITEM: {
        // layout_mygames_item, id 101, is the first case here because (101 - 1) / 50 = 2.
        if ("layout/layout_mygames_item_0".equals(tag)) {
          return new MyGamesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mygames_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_NOTIFY_NOTIFY_LIST_ITEM: {
        if ("layout/layout_notify_notify_list_item_0".equals(tag)) {
          return new NotifyNotifyListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notify_notify_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_NOTIFY_REPLY_LIST_ITEM: {
        if ("layout/layout_notify_reply_list_item_0".equals(tag)) {
          // layout_notify_reply_list_item builds NotifyItemBindingImpl, while
          // layout_notify_notify_list_item above builds NotifyNotifyListItemBindingImpl. The
          // tabhost and thumb layouts after it use TabhostItemBindingImpl and
          // ThumbListItemBindingImpl.
          return new NotifyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notify_reply_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_NOTIFY_TABHOST_ITEM: {
        if ("layout/layout_notify_tabhost_item_0".equals(tag)) {
          return new TabhostItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notify_tabhost_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_NOTIFY_THUMB_LIST_ITEM: {
        if ("layout/layout_notify_thumb_list_item_0".equals(tag)) {
          return new ThumbListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notify_thumb_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_POST_COMMENT_DETAIL_LIST_ITEM: {
        if ("layout/layout_post_comment_detail_list_item_0".equals(tag)) {
          return new PostCommentDetailListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_post_comment_detail_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_POST_COMMENT_DETAIL_TOP: {
        if ("layout/layout_post_comment_detail_top_0".equals(tag)) {
          return new PostCommentDetailTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_post_comment_detail_top is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_POST_COMMENT_LIST_ITEM: {
        if ("layout/layout_post_comment_list_item_0".equals(tag)) {
          return new PostCommentListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_post_comment_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_POST_TITLE_STYLE_ITEM: {
        if ("layout/layout_post_title_style_item_0".equals(tag)) {
          return new PostTitleStyleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_post_title_style_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_PUBLISH_GRID_IMAGE_ITEM: {
        if ("layout/layout_publish_grid_image_item_0".equals(tag)) {
          return new PublishGridImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_publish_grid_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_RECOMMENDS_TOP: {
        if ("layout/layout_recommends_top_0".equals(tag)) {
          return new RecommendsTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommends_top is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_SEARCH_LIST_ITEM: {
        if ("layout/layout_search_list_item_0".equals(tag)) {
          return new SearchListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_SIMPLE_POST_GALLERY_ITEM: {
        if ("layout/layout_simple_post_gallery_item_0".equals(tag)) {
          return new SimplePostGalleryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_simple_post_gallery_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_SIMPLE_POST_GALLERY_STYLE: {
        if ("layout/layout_simple_post_gallery_style_0".equals(tag)) {
          // layout_simple_post_gallery_style builds PostGalleryStyleBindingImpl, without Simple in
          // the class name. The item layout above keeps it in SimplePostGalleryItemBindingImpl.
          return new PostGalleryStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_simple_post_gallery_style is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_SIMPLE_SWITCHER: {
        if ("layout/layout_simple_switcher_0".equals(tag)) {
          return new SimpleSwitcherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_simple_switcher is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_SPLIT21_STYLE: {
        if ("layout/layout_split21_style_0".equals(tag)) {
          return new Split21StyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_split21_style is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_TEST_APPMANAGER_DOWNLOAD_ITEM: {
        if ("layout/layout_test_appmanager_download_item_0".equals(tag)) {
          // layout_test_appmanager_download_item builds AppDownloadBindingImpl, and
          // layout_test_download_item in the next case builds LayoutTestDownloadItemBindingImpl.
          return new AppDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_test_appmanager_download_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_TEST_DOWNLOAD_ITEM: {
        if ("layout/layout_test_download_item_0".equals(tag)) {
          return new LayoutTestDownloadItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_test_download_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_TEXT_GRID_VIEW_ITEM: {
        if ("layout/layout_text_grid_view_item_0".equals(tag)) {
          return new LayoutTextGridViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_text_grid_view_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_TOP_TOPIC_LIST_ITEM: {
        if ("layout/layout_top_topic_list_item_0".equals(tag)) {
          return new TopTopicListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_topic_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_TOPIC_LIST_ITEM: {
        if ("layout/layout_topic_list_item_0".equals(tag)) {
          return new TopicListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_topic_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_TOPIC_TITLE_STYLE: {
        if ("layout/layout_topic_title_style_0".equals(tag)) {
          return new TopicTitleStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_topic_title_style is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_TOPIC_TITLE_STYLE_ITEM: {
        if ("layout/layout_topic_title_style_item_0".equals(tag)) {
          return new TopicTitleStyleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_topic_title_style_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_UPDATABLE_ITEM: {
        if ("layout/layout_updatable_item_0".equals(tag)) {
          // layout_updatable_item builds AppItemBindingImpl2, which is distinct from the
          // AppItemBindingImpl used for layout_download_installed_item at id 79.
          return new AppItemBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_updatable_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUT_UPGRADE_DIALOG: {
        if ("layout/layout_upgrade_dialog_0".equals(tag)) {
          return new UpgradeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_upgrade_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLE_IMAGE_GALLERY_ITEM_VIEW: {
        if ("layout/simple_image_gallery_item_view_0".equals(tag)) {
          // simple_image_gallery_item_view, id 126, is the highest internal id, and (126 - 1) / 50
          // = 2. It builds SimpleImageGalleryItemBinding2, the only place that class is
          // constructed.
          return new SimpleImageGalleryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_image_gallery_item_view is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that is not one of the labels above. The dispatcher sends ids 101 to
    // 126 here, and each has a case, so null comes back only if a constant and its case have
    // drifted apart.
    return null;
  }

  /**
   * Builds the binding for one inflated root view, given its R.layout id. Layouts absent from
   * LAYOUT_CODES give null without touching the view. A mapped layout whose root has no tag throws
   * RuntimeException, and a tag naming a different layout throws IllegalArgumentException from the
   * helper. Otherwise the helper picked from the internal id constructs a new binding object on
   * every call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids that were never put in the static block come back as 0, the SparseIntArray
    // default for a missing key.
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    // Internal ids start at 1, so this test holds exactly for mapped layouts. Anything else skips
    // to the final null.
    if(localizedLayoutId > 0) {
      // The tag is fetched once and handed to the helper, which both compares it and quotes it in
      // its error message.
      final Object tag = view.getTag();
      // Checked here so a mapped layout with no tag fails with this message. Without it the
      // helper's equals would return false and the error would report null as the received tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary because layout_id numbers start with 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked numbers: id 16 gives 15 / 50 = 0, id 73 gives 72 / 50 = 1, and id 126 gives 125 /
      // 50 = 2. There is no default branch, so an index of 3 or more would skip all three cases
      // and end in null.
      switch(methodIndex) {
        case 0: {
          // Ids 1 to 50 go to the first helper.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Ids 51 to 100 go to the second helper.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Ids 101 to 126 go to the third helper; ids above 150 would need a fourth branch.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned both for unmapped layouts and for an index with no branch above.
    return null;
  }

  /**
   * Handles the call made with several root views. It returns null for a null or empty array. For
   * a mapped layout it still requires the first view to carry a tag and throws RuntimeException if
   * it does not. On every path that does not throw, it returns null; this method never constructs
   * a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return before LAYOUT_CODES is consulted, so views[0] below is never
    // read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; 0 means the layout is not handled here.
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are never read.
      final Object tag = views[0].getTag();
      // A mapped layout must still carry a tag, so this throws even though the method would return
      // null anyway.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // no merge layouts are mapped here
    return null;
  }

  /**
   * Reverse of the helpers' tag check: turns a root tag string into its R.layout id. For example,
   * "layout/layout_banner_0" gives R.layout.layout_banner, which getDataBinder maps to internal id
   * 62. A null tag or an unknown string gives 0, the same value LAYOUT_CODES uses for "absent".
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also skips the LayoutLookup access below, so a null tag never
    // triggers that table's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to LAYOUT_ID_BY_TAG runs LayoutLookup's static initializer. Java
    // initializes a nested class on first use of its static field, so the 126-entry map is built
    // on the first non-null lookup rather than when this class loads.
    Integer tmpVal = LayoutLookup.LAYOUT_ID_BY_TAG.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 before
    // unboxing. The result is compared with null rather than with 0 because no stored value is
    // null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through BrLookup. Ids 0 to 29 have names; any other
   * id, including a negative one, yields null. For example, 12 gives "item", 23 gives "viewModel",
   * and 30 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes BrLookup and fills its table. SparseArray.get returns null for a
    // key it does not hold.
    String tmpVal = BrLookup.BR_NAMES.get(localId);
    // The value is returned as it is, so callers receive null for ids without an entry and must
    // handle that themselves.
    return tmpVal;
  }

  /**
   * Creates a fresh ArrayList with two new mapper instances on every call. Its capacity of 2
   * matches the two adds, so it never resizes. Because the list is new each time, a caller that
   * modifies it does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // First entry: the mapper from the base adapters package of the data binding library, created
    // new on each call.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Second entry: the mapper from another package, also created new on each call.
    result.add(new com.sendtion.xrichtext.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. Since it is a separate static class, its table is built
   * only when convertBrIdToString first touches BR_NAMES, not when the outer class loads.
   */
  private static class BrLookup {
    /**
     * 31 is only the initial capacity. The block below puts 30 entries, ids 0 to 29, and
     * SparseArray grows if more are added.
     */
    private static final SparseArray<String> BR_NAMES = new SparseArray<String>(31);

    static {
      // Id 0 holds "_all", so a lookup of 0 returns a name instead of null.
      BR_NAMES.put(0, "_all");
      BR_NAMES.put(1, "gift");
      BR_NAMES.put(2, "date");
      BR_NAMES.put(3, "data");
      BR_NAMES.put(4, "isView");
      BR_NAMES.put(5, "appInfo");
      BR_NAMES.put(6, "upgrader");
      BR_NAMES.put(7, "boardWall");
      BR_NAMES.put(8, "nickname");
      BR_NAMES.put(9, "viewCount");
      BR_NAMES.put(10, "value");
      BR_NAMES.put(11, "app");
      BR_NAMES.put(12, "item");
      BR_NAMES.put(13, "adapter");
      BR_NAMES.put(14, "giftInfo");
      BR_NAMES.put(15, "avatarUrl");
      BR_NAMES.put(16, "isDelete");
      BR_NAMES.put(17, "index");
      BR_NAMES.put(18, "right");
      BR_NAMES.put(19, "task");
      BR_NAMES.put(20, "ranks");
      BR_NAMES.put(21, "left");
      BR_NAMES.put(22, "downloadTask");
      BR_NAMES.put(23, "viewModel");
      BR_NAMES.put(24, "testViewModel");
      BR_NAMES.put(25, "comment");
      BR_NAMES.put(26, "category");
      BR_NAMES.put(27, "user");
      BR_NAMES.put(28, "eventHandler");
      // Last entry, id 29. Each id must stay unique, because a repeated put would overwrite the
      // earlier name.
      BR_NAMES.put(29, "board");
    }
  }

  /**
   * Holder for the tag-to-layout table that getLayoutId reads. Like BrLookup, it is initialized on
   * first access to its field, so its 126 puts run only when a non-null tag is first looked up.
   */
  private static class LayoutLookup {
    /**
     * The initial capacity of 126 is rounded up to a table of 128 buckets. At HashMap's default
     * 0.75 load factor, that table resizes once it holds more than 96 entries, so it doubles once
     * while the 126 entries below go in. This affects allocation only, not lookup results.
     */
    private static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<String, Integer>(126);

    static {
      // Keys are exactly the tag strings the helper switches accept. A tag that getLayoutId
      // resolves therefore passes the matching case's equals check, provided the layout's entry in
      // LAYOUT_CODES points at that case.
      LAYOUT_ID_BY_TAG.put("layout/activity_about_us_0", com.talsavia.ptmobile2.R.layout.activity_about_us);
      LAYOUT_ID_BY_TAG.put("layout/activity_app_detail_0", com.talsavia.ptmobile2.R.layout.activity_app_detail);
      LAYOUT_ID_BY_TAG.put("layout/activity_app_manager_0", com.talsavia.ptmobile2.R.layout.activity_app_manager);
      LAYOUT_ID_BY_TAG.put("layout/activity_bind_account_0", com.talsavia.ptmobile2.R.layout.activity_bind_account);
      LAYOUT_ID_BY_TAG.put("layout/activity_bind_phone_0", com.talsavia.ptmobile2.R.layout.activity_bind_phone);
      LAYOUT_ID_BY_TAG.put("layout/activity_change_avatar_0", com.talsavia.ptmobile2.R.layout.activity_change_avatar);
      LAYOUT_ID_BY_TAG.put("layout/activity_change_nick_name_0", com.talsavia.ptmobile2.R.layout.activity_change_nick_name);
      LAYOUT_ID_BY_TAG.put("layout/activity_close_account_0", com.talsavia.ptmobile2.R.layout.activity_close_account);
      LAYOUT_ID_BY_TAG.put("layout/activity_comment_detail_0", com.talsavia.ptmobile2.R.layout.activity_comment_detail);
      LAYOUT_ID_BY_TAG.put("layout/activity_comment_to_game_acivity_0", com.talsavia.ptmobile2.R.layout.activity_comment_to_game_acivity);
      LAYOUT_ID_BY_TAG.put("layout/activity_game_gift_0", com.talsavia.ptmobile2.R.layout.activity_game_gift);
      LAYOUT_ID_BY_TAG.put("layout/activity_gift_0", com.talsavia.ptmobile2.R.layout.activity_gift);
      LAYOUT_ID_BY_TAG.put("layout/activity_image_gallery_0", com.talsavia.ptmobile2.R.layout.activity_image_gallery);
      LAYOUT_ID_BY_TAG.put("layout/activity_login_0", com.talsavia.ptmobile2.R.layout.activity_login);
      LAYOUT_ID_BY_TAG.put("layout/activity_login_success_0", com.talsavia.ptmobile2.R.layout.activity_login_success);
      LAYOUT_ID_BY_TAG.put("layout/activity_main_0", com.talsavia.ptmobile2.R.layout.activity_main);
      LAYOUT_ID_BY_TAG.put("layout/activity_my_games_0", com.talsavia.ptmobile2.R.layout.activity_my_games);
      LAYOUT_ID_BY_TAG.put("layout/activity_my_post_0", com.talsavia.ptmobile2.R.layout.activity_my_post);
      LAYOUT_ID_BY_TAG.put("layout/activity_notify_center_0", com.talsavia.ptmobile2.R.layout.activity_notify_center);
      LAYOUT_ID_BY_TAG.put("layout/activity_post_comment_detail_0", com.talsavia.ptmobile2.R.layout.activity_post_comment_detail);
      LAYOUT_ID_BY_TAG.put("layout/activity_post_detail_0", com.talsavia.ptmobile2.R.layout.activity_post_detail);
      LAYOUT_ID_BY_TAG.put("layout/activity_publish_comment_0", com.talsavia.ptmobile2.R.layout.activity_publish_comment);
      LAYOUT_ID_BY_TAG.put("layout/activity_publish_post_0", com.talsavia.ptmobile2.R.layout.activity_publish_post);
      LAYOUT_ID_BY_TAG.put("layout/activity_register_0", com.talsavia.ptmobile2.R.layout.activity_register);
      LAYOUT_ID_BY_TAG.put("layout/activity_reset_pwd_0", com.talsavia.ptmobile2.R.layout.activity_reset_pwd);
      LAYOUT_ID_BY_TAG.put("layout/activity_search_0", com.talsavia.ptmobile2.R.layout.activity_search);
      LAYOUT_ID_BY_TAG.put("layout/activity_search_result_0", com.talsavia.ptmobile2.R.layout.activity_search_result);
      LAYOUT_ID_BY_TAG.put("layout/activity_setting_0", com.talsavia.ptmobile2.R.layout.activity_setting);
      LAYOUT_ID_BY_TAG.put("layout/activity_splash_0", com.talsavia.ptmobile2.R.layout.activity_splash);
      LAYOUT_ID_BY_TAG.put("layout/activity_test_0", com.talsavia.ptmobile2.R.layout.activity_test);
      LAYOUT_ID_BY_TAG.put("layout/activity_test_loadable_0", com.talsavia.ptmobile2.R.layout.activity_test_loadable);
      LAYOUT_ID_BY_TAG.put("layout/activity_tools_0", com.talsavia.ptmobile2.R.layout.activity_tools);
      LAYOUT_ID_BY_TAG.put("layout/activity_topic_detail_0", com.talsavia.ptmobile2.R.layout.activity_topic_detail);
      LAYOUT_ID_BY_TAG.put("layout/activity_topic_select_0", com.talsavia.ptmobile2.R.layout.activity_topic_select);
      LAYOUT_ID_BY_TAG.put("layout/activity_user_info_0", com.talsavia.ptmobile2.R.layout.activity_user_info);
      LAYOUT_ID_BY_TAG.put("layout/fragment_app_list_0", com.talsavia.ptmobile2.R.layout.fragment_app_list);
      LAYOUT_ID_BY_TAG.put("layout/fragment_comment_0", com.talsavia.ptmobile2.R.layout.fragment_comment);
      LAYOUT_ID_BY_TAG.put("layout/fragment_community_0", com.talsavia.ptmobile2.R.layout.fragment_community);
      LAYOUT_ID_BY_TAG.put("layout/fragment_detail_0", com.talsavia.ptmobile2.R.layout.fragment_detail);
      LAYOUT_ID_BY_TAG.put("layout/fragment_discovery_0", com.talsavia.ptmobile2.R.layout.fragment_discovery);
      LAYOUT_ID_BY_TAG.put("layout/fragment_download_installed_0", com.talsavia.ptmobile2.R.layout.fragment_download_installed);
      LAYOUT_ID_BY_TAG.put("layout/fragment_download_updatable_0", com.talsavia.ptmobile2.R.layout.fragment_download_updatable);
      LAYOUT_ID_BY_TAG.put("layout/fragment_downloaded_0", com.talsavia.ptmobile2.R.layout.fragment_downloaded);
      LAYOUT_ID_BY_TAG.put("layout/fragment_downloading_0", com.talsavia.ptmobile2.R.layout.fragment_downloading);
      LAYOUT_ID_BY_TAG.put("layout/fragment_finder_0", com.talsavia.ptmobile2.R.layout.fragment_finder);
      LAYOUT_ID_BY_TAG.put("layout/fragment_gamepad_0", com.talsavia.ptmobile2.R.layout.fragment_gamepad);
      LAYOUT_ID_BY_TAG.put("layout/fragment_gift_0", com.talsavia.ptmobile2.R.layout.fragment_gift);
      LAYOUT_ID_BY_TAG.put("layout/fragment_message_0", com.talsavia.ptmobile2.R.layout.fragment_message);
      LAYOUT_ID_BY_TAG.put("layout/fragment_my_gift_0", com.talsavia.ptmobile2.R.layout.fragment_my_gift);
      LAYOUT_ID_BY_TAG.put("layout/fragment_pad_game_0", com.talsavia.ptmobile2.R.layout.fragment_pad_game);
      LAYOUT_ID_BY_TAG.put("layout/fragment_post_comment_0", com.talsavia.ptmobile2.R.layout.fragment_post_comment);
      LAYOUT_ID_BY_TAG.put("layout/fragment_rank_0", com.talsavia.ptmobile2.R.layout.fragment_rank);
      LAYOUT_ID_BY_TAG.put("layout/fragment_rank_page_0", com.talsavia.ptmobile2.R.layout.fragment_rank_page);
      LAYOUT_ID_BY_TAG.put("layout/fragment_receive_0", com.talsavia.ptmobile2.R.layout.fragment_receive);
      LAYOUT_ID_BY_TAG.put("layout/fragment_recommends_0", com.talsavia.ptmobile2.R.layout.fragment_recommends);
      LAYOUT_ID_BY_TAG.put("layout/fragment_search_guide_0", com.talsavia.ptmobile2.R.layout.fragment_search_guide);
      LAYOUT_ID_BY_TAG.put("layout/fragment_web_0", com.talsavia.ptmobile2.R.layout.fragment_web);
      LAYOUT_ID_BY_TAG.put("layout/game_finder_gallery_item_0", com.talsavia.ptmobile2.R.layout.game_finder_gallery_item);
      LAYOUT_ID_BY_TAG.put("layout/game_gallery_item_0", com.talsavia.ptmobile2.R.layout.game_gallery_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_app_list_index_item_0", com.talsavia.ptmobile2.R.layout.layout_app_list_index_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_app_list_item_0", com.talsavia.ptmobile2.R.layout.layout_app_list_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_banner_0", com.talsavia.ptmobile2.R.layout.layout_banner);
      LAYOUT_ID_BY_TAG.put("layout/layout_base_loadable_0", com.talsavia.ptmobile2.R.layout.layout_base_loadable);
      LAYOUT_ID_BY_TAG.put("layout/layout_big_detail_style_0", com.talsavia.ptmobile2.R.layout.layout_big_detail_style);
      LAYOUT_ID_BY_TAG.put("layout/layout_comment_detail_list_item_0", com.talsavia.ptmobile2.R.layout.layout_comment_detail_list_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_comment_detail_top_0", com.talsavia.ptmobile2.R.layout.layout_comment_detail_top);
      LAYOUT_ID_BY_TAG.put("layout/layout_comment_footer_0", com.talsavia.ptmobile2.R.layout.layout_comment_footer);
      LAYOUT_ID_BY_TAG.put("layout/layout_comment_list_item_0", com.talsavia.ptmobile2.R.layout.layout_comment_list_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_comment_top_0", com.talsavia.ptmobile2.R.layout.layout_comment_top);
      LAYOUT_ID_BY_TAG.put("layout/layout_community_item_head_0", com.talsavia.ptmobile2.R.layout.layout_community_item_head);
      LAYOUT_ID_BY_TAG.put("layout/layout_community_list_item_0", com.talsavia.ptmobile2.R.layout.layout_community_list_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_community_list_item_my_post_0", com.talsavia.ptmobile2.R.layout.layout_community_list_item_my_post);
      LAYOUT_ID_BY_TAG.put("layout/layout_community_list_item_stand_0", com.talsavia.ptmobile2.R.layout.layout_community_list_item_stand);
      LAYOUT_ID_BY_TAG.put("layout/layout_community_nine_image_0", com.talsavia.ptmobile2.R.layout.layout_community_nine_image);
      LAYOUT_ID_BY_TAG.put("layout/layout_community_top_0", com.talsavia.ptmobile2.R.layout.layout_community_top);
      LAYOUT_ID_BY_TAG.put("layout/layout_detail_gallery_style_0", com.talsavia.ptmobile2.R.layout.layout_detail_gallery_style);
      LAYOUT_ID_BY_TAG.put("layout/layout_detail_style_0", com.talsavia.ptmobile2.R.layout.layout_detail_style);
      LAYOUT_ID_BY_TAG.put("layout/layout_discovery_category_item_0", com.talsavia.ptmobile2.R.layout.layout_discovery_category_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_download_installed_item_0", com.talsavia.ptmobile2.R.layout.layout_download_installed_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_download_progress_0", com.talsavia.ptmobile2.R.layout.layout_download_progress);
      LAYOUT_ID_BY_TAG.put("layout/layout_downloaded_item_0", com.talsavia.ptmobile2.R.layout.layout_downloaded_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_downloaded_unzip_progress_0", com.talsavia.ptmobile2.R.layout.layout_downloaded_unzip_progress);
      LAYOUT_ID_BY_TAG.put("layout/layout_downloading_item_0", com.talsavia.ptmobile2.R.layout.layout_downloading_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_emoji_grid_item_0", com.talsavia.ptmobile2.R.layout.layout_emoji_grid_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_finder_top_0", com.talsavia.ptmobile2.R.layout.layout_finder_top);
      LAYOUT_ID_BY_TAG.put("layout/layout_finder_top_bottom_item_0", com.talsavia.ptmobile2.R.layout.layout_finder_top_bottom_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_finder_top_item_horizontal_0", com.talsavia.ptmobile2.R.layout.layout_finder_top_item_horizontal);
      LAYOUT_ID_BY_TAG.put("layout/layout_finder_top_item_horizontal_left_0", com.talsavia.ptmobile2.R.layout.layout_finder_top_item_horizontal_left);
      LAYOUT_ID_BY_TAG.put("layout/layout_finder_top_item_horizontal_right_0", com.talsavia.ptmobile2.R.layout.layout_finder_top_item_horizontal_right);
      LAYOUT_ID_BY_TAG.put("layout/layout_finder_top_item_vertical_0", com.talsavia.ptmobile2.R.layout.layout_finder_top_item_vertical);
      LAYOUT_ID_BY_TAG.put("layout/layout_full_style_0", com.talsavia.ptmobile2.R.layout.layout_full_style);
      LAYOUT_ID_BY_TAG.put("layout/layout_game_gift_list_item_0", com.talsavia.ptmobile2.R.layout.layout_game_gift_list_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_gift_grid_view_item_0", com.talsavia.ptmobile2.R.layout.layout_gift_grid_view_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_gift_item_0", com.talsavia.ptmobile2.R.layout.layout_gift_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_icon_grid_view_item_0", com.talsavia.ptmobile2.R.layout.layout_icon_grid_view_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_icon_style_item_0", com.talsavia.ptmobile2.R.layout.layout_icon_style_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_image_style_0", com.talsavia.ptmobile2.R.layout.layout_image_style);
      LAYOUT_ID_BY_TAG.put("layout/layout_long_icon_style_item_0", com.talsavia.ptmobile2.R.layout.layout_long_icon_style_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_main_toolbar_0", com.talsavia.ptmobile2.R.layout.layout_main_toolbar);
      LAYOUT_ID_BY_TAG.put("layout/layout_my_gift_list_item_0", com.talsavia.ptmobile2.R.layout.layout_my_gift_list_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_mygames_item_0", com.talsavia.ptmobile2.R.layout.layout_mygames_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_notify_notify_list_item_0", com.talsavia.ptmobile2.R.layout.layout_notify_notify_list_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_notify_reply_list_item_0", com.talsavia.ptmobile2.R.layout.layout_notify_reply_list_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_notify_tabhost_item_0", com.talsavia.ptmobile2.R.layout.layout_notify_tabhost_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_notify_thumb_list_item_0", com.talsavia.ptmobile2.R.layout.layout_notify_thumb_list_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_post_comment_detail_list_item_0", com.talsavia.ptmobile2.R.layout.layout_post_comment_detail_list_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_post_comment_detail_top_0", com.talsavia.ptmobile2.R.layout.layout_post_comment_detail_top);
      LAYOUT_ID_BY_TAG.put("layout/layout_post_comment_list_item_0", com.talsavia.ptmobile2.R.layout.layout_post_comment_list_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_post_title_style_item_0", com.talsavia.ptmobile2.R.layout.layout_post_title_style_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_publish_grid_image_item_0", com.talsavia.ptmobile2.R.layout.layout_publish_grid_image_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_recommends_top_0", com.talsavia.ptmobile2.R.layout.layout_recommends_top);
      LAYOUT_ID_BY_TAG.put("layout/layout_search_list_item_0", com.talsavia.ptmobile2.R.layout.layout_search_list_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_simple_post_gallery_item_0", com.talsavia.ptmobile2.R.layout.layout_simple_post_gallery_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_simple_post_gallery_style_0", com.talsavia.ptmobile2.R.layout.layout_simple_post_gallery_style);
      LAYOUT_ID_BY_TAG.put("layout/layout_simple_switcher_0", com.talsavia.ptmobile2.R.layout.layout_simple_switcher);
      LAYOUT_ID_BY_TAG.put("layout/layout_split21_style_0", com.talsavia.ptmobile2.R.layout.layout_split21_style);
      LAYOUT_ID_BY_TAG.put("layout/layout_test_appmanager_download_item_0", com.talsavia.ptmobile2.R.layout.layout_test_appmanager_download_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_test_download_item_0", com.talsavia.ptmobile2.R.layout.layout_test_download_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_text_grid_view_item_0", com.talsavia.ptmobile2.R.layout.layout_text_grid_view_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_top_topic_list_item_0", com.talsavia.ptmobile2.R.layout.layout_top_topic_list_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_topic_list_item_0", com.talsavia.ptmobile2.R.layout.layout_topic_list_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_topic_title_style_0", com.talsavia.ptmobile2.R.layout.layout_topic_title_style);
      LAYOUT_ID_BY_TAG.put("layout/layout_topic_title_style_item_0", com.talsavia.ptmobile2.R.layout.layout_topic_title_style_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_updatable_item_0", com.talsavia.ptmobile2.R.layout.layout_updatable_item);
      LAYOUT_ID_BY_TAG.put("layout/layout_upgrade_dialog_0", com.talsavia.ptmobile2.R.layout.layout_upgrade_dialog);
      // Last of the 126 entries; this map and LAYOUT_CODES list the same layouts in the same
      // order. A layout added to one but not the other either cannot be found from its tag or
      // cannot be bound from its id.
      LAYOUT_ID_BY_TAG.put("layout/simple_image_gallery_item_view_0", com.talsavia.ptmobile2.R.layout.simple_image_gallery_item_view);
    }
  }
}
