// Stand-in for the launch-pad, promotion and community-visit services of the app's backend: layouts, apps, banners, bulletins, badges and visits, in memory.
package com.taltevo.android.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.taltevo.message.rest.messaging.BadgeCounterCommand;
import com.taltevo.message.rest.messaging.ModuleBadge;
import com.taltevo.customsp.rest.news.BriefNewsDTO;
import com.taltevo.customsp.rest.ui.news.ListNewsBySceneCommand;
import com.taltevo.customsp.rest.ui.news.ListNewsBySceneResponse;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.launchpad.GetLaunchPadLayoutCommand;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;
import com.taltevo.rest.launchpad.ListAllAppsCommand;
import com.taltevo.rest.launchpad.ListAllAppsResponse;
import com.taltevo.rest.launchpad.ListMasonryTabDataResponse;
import com.taltevo.rest.launchpad.MasonryTabConfigDTO;
import com.taltevo.rest.launchpad.MasonryTabDataDTO;
import com.taltevo.rest.launchpadbase.AppContext;
import com.taltevo.rest.launchpadbase.AppDTO;
import com.taltevo.rest.launchpadbase.BulletinsCard;
import com.taltevo.rest.launchpadbase.CommunityBizDTO;
import com.taltevo.rest.launchpadbase.FindCommunityBizForAppCommand;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.launchpadbase.LayoutJsonDTO;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsCommand;
import com.taltevo.rest.launchpadbase.ListBulletinsCardsResponse;
import com.taltevo.rest.launchpadbase.ListLaunchPadAppsCommand;
import com.taltevo.rest.launchpadbase.ListLaunchPadAppsResponse;
import com.taltevo.rest.module.AccessControlType;
import com.taltevo.rest.promotion.banner.BannerDTO;
import com.taltevo.rest.promotion.launchpadbase.ListBannersCommand;
import com.taltevo.rest.promotion.launchpadbase.ListBannersResponse;
import com.taltevo.rest.ui.launchpad.GetLaunchPadLayoutBySceneCommand;
import com.taltevo.rest.smartcard.command.ListSmartCardNewsCommand;
import com.taltevo.rest.smartcard.command.SmartCardScanResultCommand;
import com.taltevo.rest.smartcard.command.SmartCardScanResultWithRouterPageCommand;
import com.taltevo.rest.smartcard.dto.SmartCardNewDTO;
import com.taltevo.rest.smartcard.dto.SmartCardSettingsDTO;
import com.taltevo.rest.smartcard.response.ListSmartCardNewsResponse;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.rest.user.GetUserTreasureForRuiAnResponse;
import com.taltevo.rest.user.SetUserVisitCommand;
import com.taltevo.rest.user.SmartCardHandler;
import com.taltevo.rest.user.SmartCardHandlerItem;
import com.taltevo.rest.user.SmartCardInfo;
import com.taltevo.rest.user.SmartCardVerifyCommand;
import com.taltevo.rest.user.SmartCardVerifyResponse;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The launch pad the main screen's container tab shows, and what its widgets list. A layout is
 * found by name (with the version the app has: only a newer one is sent, else none) or by id; its
 * widgets are item groups (banners, bulletins, a navigator of apps). A group's apps, the banners
 * and bulletins of a community, and the user's badge counts are stored here and can be changed
 * ({@link #addApp}, {@link #setLayoutGroups} raises the layout's version). The community a user
 * visits is recorded (/user/setUserVisit) and listed back by {@link #visits(long)}.
 * <p>
 * The seed: the layout {@value #SEED_LAYOUT_NAME} (id {@value #SEED_LAYOUT_ID}) that the core's
 * seed index names, with a banner, a bulletin, a navigator whose apps open screens by their
 * routes and one whose apps open the modules' entries (door access and management, my keys,
 * notices, colleague circle, rental, a meeting, the hotline); a second community of the seed
 * namespace to switch to.
 */
public class HomeEndpoints implements StandInServer.Part {

    public static final String SEED_LAYOUT_NAME = "ServiceMarketLayout";
    public static final long SEED_LAYOUT_ID = 1L;
    public static final long SEED_NAVIGATOR_GROUP_ID = 103L;
    public static final long SEED_SERVICE_CONTAINER_GROUP_ID = 104L;
    public static final long SEED_OPPUSH_GROUP_ID = 105L;
    public static final long SEED_MODULES_GROUP_ID = 106L;
    public static final long SECOND_COMMUNITY_ID = 240111044331050002L;

    public static final int ERROR_NO_SUCH_LAYOUT = 20001;
    public static final int ERROR_NO_SUCH_COMMUNITY = 20002;
    public static final int ERROR_NO_SUCH_MASONRY_TAB = 20003;

    /** Tests read the visits over HTTP: GET {@value #INSPECT}visits/USER_ID gives the community ids, comma-separated. */
    public static final String INSPECT = "/__standin/home/";

    private static final Gson GSON = new Gson();

    /** A launch-pad layout: its widgets, and the version each change raises. */
    public static final class Layout {
        public long id;
        public String name;
        public String displayName;
        public long versionCode = 1L;
        public byte type = 2;
        public String bgColor = "#F7F8FA";
        public final List<ItemGroupDTO> groups = new ArrayList<>();

        LaunchPadLayoutDTO toDTO() {
            LayoutJsonDTO json = new LayoutJsonDTO();
            json.setDisplayName(displayName);
            json.setGroups(new ArrayList<>(groups));
            json.setWidgetBorderRadian(0);
            json.setBackgroundColor((byte) 2);
            LaunchPadLayoutDTO dto = new LaunchPadLayoutDTO();
            dto.setId(id);
            dto.setType(type);
            dto.setVersionCode(versionCode);
            dto.setBgColor(bgColor);
            dto.setLayoutJson(GSON.toJson(json));
            return dto;
        }
    }

    private final Map<String, Layout> mLayouts = new LinkedHashMap<>();
    /** group id -> its apps, in their order */
    private final Map<Long, List<AppDTO>> mApps = new HashMap<>();
    /** group id -> its apps by category */
    private final Map<Long, List<LaunchPadCategoryDTO>> mCategories = new HashMap<>();
    /** community id -> its banners */
    private final Map<Long, List<BannerDTO>> mBanners = new HashMap<>();
    /** community id -> its bulletins */
    private final Map<Long, List<BulletinsCard>> mBulletins = new HashMap<>();
    /** user id -> module id -> unread count */
    private final Map<Long, Map<Long, Integer>> mBadges = new HashMap<>();
    /** user id -> the communities visited, oldest first */
    private final Map<Long, List<Long>> mVisits = new HashMap<>();
    /** community id -> its business */
    private final Map<Long, CommunityBizDTO> mBiz = new HashMap<>();
    private long mNextAppId = 1000L;
    /** user id -> the user's smart card (made at the first ask) */
    private final Map<Long, SmartCardInfo> mSmartCards = new HashMap<>();
    /** community id -> the smart card's news */
    private final Map<Long, List<SmartCardNewDTO>> mSmartCardNews = new HashMap<>();
    /** user id -> the scan results sent to the user, oldest first */
    private final Map<Long, List<String>> mScanResults = new HashMap<>();
    private final SecureRandom mRandom = new SecureRandom();
    /** news category id -> its news, newest first */
    private final Map<Long, List<BriefNewsDTO>> mNews = new HashMap<>();

    /** a service container group's id -> its content items (in the shape its content layout type draws), in order */
    private final Map<Long, List<JsonObject>> mServiceContent = new HashMap<>();
    /** a service container group's id -> the route of its "more" */
    private final Map<Long, String> mServiceMoreRouter = new HashMap<>();

    /** an OPPush group's id -> its items, in order */
    private final Map<Long, List<JsonObject>> mOPPushItems = new HashMap<>();
    private long mNextOPPushItemId = 1L;

    /** user id -> the user's points, coupons and member level (InnoPlus personal centre); made at the first ask */
    private final Map<Long, GetUserTreasureForRuiAnResponse> mTreasures = new HashMap<>();

    /** The InnoPlus launch pad's bottom-list tabs, in order */
    private final List<MasonryTabConfigDTO> mMasonryTabs = new ArrayList<>();
    /** a bottom-list tab's "tab" parameter -> its cards, in order */
    private final Map<String, List<MasonryTabDataDTO>> mMasonryData = new HashMap<>();
    public static final String MASONRY_DATA_API = "/launchpad/listMasonryTabDataForShuionworkx";
    public static final int MASONRY_PAGE_SIZE = 10;

    /** A smart-card code is valid in the time step it was made in and the one before (30 s each). */
    public static final int SMART_CARD_TIME_STEP_SECONDS = 30;
    public static final long DOOR_ACCESS_MODULE_ID = 41L;
    public static final long PAYMENT_MODULE_ID = 42L;

    public HomeEndpoints() {
        seed();
        seedTabPages();
    }

    private void seed() {
        Layout layout = new Layout();
        layout.id = SEED_LAYOUT_ID;
        layout.name = SEED_LAYOUT_NAME;
        layout.displayName = "Service Market";
        layout.groups.add(group(101L, "Banners", (byte) 0, null, config("widthRatio", 2, "heightRatio", 1, "autoScroll", 0, "showDots", 1)));
        layout.groups.add(group(102L, "Bulletins", (byte) 0, null, config("rowCount", 1, "noticeCount", 1)));
        layout.groups.add(group(SEED_NAVIGATOR_GROUP_ID, "Navigator", (byte) 0, "Services", null));
        // a service container: slide left and right with a countdown (style 3), items drawn as SlideLeftRight
        ItemGroupDTO container = group(SEED_SERVICE_CONTAINER_GROUP_ID, "ServiceContainer", (byte) 3, "Limited offers", config("newsSize", 5));
        container.setContentLayoutType("SlideLeftRight");
        JsonObject containerConfig = new JsonObject();
        containerConfig.addProperty("timer", "#E53935");
        containerConfig.addProperty("timerText", "Ends in");
        containerConfig.addProperty("iconText", "Flash sale");
        container.setContentLayoutConfig(containerConfig.toString());
        layout.groups.add(container);
        // an OPPush widget as a row of square items (style 2)
        layout.groups.add(group(SEED_OPPUSH_GROUP_ID, "OPPush", (byte) 2, "Around the park", null));
        layout.groups.add(group(SEED_MODULES_GROUP_ID, "Navigator", (byte) 0, "Office and doors", null));
        mLayouts.put(layout.name, layout);

        addApp(SEED_NAVIGATOR_GROUP_ID, "Switch community", "zl://community/switch", null);
        addApp(SEED_NAVIGATOR_GROUP_ID, "Smart card", "zl://smart-card/index", AccessControlType.LOGON.getCode());
        addApp(SEED_NAVIGATOR_GROUP_ID, "Search", "zl://search/index", null);
        addApp(SEED_NAVIGATOR_GROUP_ID, "Community forum", "zl://forum-circle/index?appId=3&moduleId=3", null);
        // the modules' entries: their values go under the hidden (empty) key the entries read
        Byte logon = AccessControlType.LOGON.getCode();
        addApp(SEED_MODULES_GROUP_ID, "Door access", "zl://access-control/index?=1", logon);
        addApp(SEED_MODULES_GROUP_ID, "Door management", "zl://access-control/manage", logon);
        addApp(SEED_MODULES_GROUP_ID, "My keys", "zl://access-control/my-keys?=My%20keys", logon);
        addApp(SEED_MODULES_GROUP_ID, "Notices", "zl://enterprise-notice/index?=" + OfficeEndpoints.SEED_ORGANIZATION_ID, logon);
        addApp(SEED_MODULES_GROUP_ID, "Colleague circle", "zl://oa-associates/index?=" + OfficeEndpoints.SEED_ORGANIZATION_ID, logon);
        addApp(SEED_MODULES_GROUP_ID, "Rental", "zl://rental/user-center?=" + OfficeEndpoints.SEED_RESOURCE_TYPE_ID, logon);
        addApp(SEED_MODULES_GROUP_ID, "Next meeting", "zl://meeting/detail?=" + OfficeEndpoints.SEED_MEETING_INVITED_ID, logon);
        // the hotline's value is the number of the user's addresses (one)
        addApp(SEED_MODULES_GROUP_ID, "Hotline", "zl://hotline/index?=1", logon);

        long day = 24L * 3600L * 1000L;
        addServiceContent(SEED_SERVICE_CONTAINER_GROUP_ID, "Coffee at half price", "Cafe of building 2", "zl://community/switch",
                System.currentTimeMillis() - day, System.currentTimeMillis() + day);
        addServiceContent(SEED_SERVICE_CONTAINER_GROUP_ID, "Meeting rooms for free", "Every Friday afternoon", "zl://search/index",
                System.currentTimeMillis() - day, System.currentTimeMillis() + 2 * day);
        mServiceMoreRouter.put(SEED_SERVICE_CONTAINER_GROUP_ID, "zl://search/index");
        addOPPushItem(SEED_OPPUSH_GROUP_ID, "Bike rental", "Station at the east gate", "zl://community/switch");
        addOPPushItem(SEED_OPPUSH_GROUP_ID, "Gym", "Building 4, ground floor", "zl://search/index");

        setTreasure(UserEndpoints.SEED_USER_ID, 1280L, 3L, "GOLD");

        long community = UserEndpoints.SEED_COMMUNITY_ID;
        mBanners.put(community, new ArrayList<>());
        addBanner(community, "Spring fair", "zl://search/index");
        addBanner(community, "Smart card", "zl://smart-card/index");
        mBulletins.put(community, new ArrayList<>());
        addBulletin(community, "The east gate is closed on Sunday", "zl://search/index");

        SmartCardNewDTO news = new SmartCardNewDTO();
        news.setTitle("The smart card opens the east gate from Monday");
        news.setRouterUrl("zl://search/index");
        mSmartCardNews.computeIfAbsent(community, id -> new ArrayList<>()).add(news);

        BriefNewsDTO first = new BriefNewsDTO();
        first.setId(1L);
        first.setNewsToken("news-1");
        first.setTitle("Sunrise Science Park opens its new canteen");
        first.setAuthor("Park office");
        first.setPublishTime(1767225600000L);
        first.setContent("The canteen on the ground floor of building 3 opens on Monday.");
        mNews.computeIfAbsent(1L, id -> new ArrayList<>()).add(first);

        addMasonryTab("Activities", "activities");
        addMasonryTab("Policies", "policies");
        addMasonryCard("activities", "Open day at the incubator", "Visit the start-ups of building 5", "Event", "2026-05-12");
        addMasonryCard("policies", "Rent subsidy for young companies", "Apply at the park office until June", "Policy", "2026-04-30");

        CommunityBizDTO biz = new CommunityBizDTO();
        biz.setBizUrl("https://shop.taltevo.example/sunrise");
        mBiz.put(community, biz);
    }

    // ---- the launch pads of GangWan One's tabs (UserEndpoints.GANGWAN_NAMESPACE_ID) ----

    public static final String GANGWAN_LAYOUT_NAME = "GangWanLayout";
    public static final long GANGWAN_NAVIGATOR_GROUP_ID = 302L;
    public static final long WORKBENCH_LAYOUT_ID = 2L;
    public static final long WORKBENCH_NAVIGATOR_GROUP_ID = 201L;

    /**
     * GangWan One's launch pad (found by name: a banner of the colour-matched style 1 over a
     * navigator) and the workbench (found by id: a navigator of the organization's services).
     */
    private void seedTabPages() {
        Layout gangWan = new Layout();
        gangWan.id = 3L;
        gangWan.name = GANGWAN_LAYOUT_NAME;
        gangWan.displayName = "GangWan One";
        gangWan.groups.add(group(301L, "Banners", (byte) 1, null, config("widthRatio", 2, "heightRatio", 1, "autoScroll", 0, "showDots", 1)));
        gangWan.groups.add(group(GANGWAN_NAVIGATOR_GROUP_ID, "Navigator", (byte) 0, "Harbour services", null));
        mLayouts.put(gangWan.name, gangWan);
        addApp(GANGWAN_NAVIGATOR_GROUP_ID, "Harbour forum", "zl://forum-circle/index?appId=3&moduleId=3", null);
        addApp(GANGWAN_NAVIGATOR_GROUP_ID, "Change community", "zl://community/switch", null);

        Layout workbench = new Layout();
        workbench.id = WORKBENCH_LAYOUT_ID;
        workbench.name = "WorkbenchLayout";
        workbench.displayName = "Workbench";
        workbench.type = 0;
        workbench.groups.add(group(WORKBENCH_NAVIGATOR_GROUP_ID, "Navigator", (byte) 0, "Office", null));
        mLayouts.put(workbench.name, workbench);
        addApp(WORKBENCH_NAVIGATOR_GROUP_ID, "Staff card", "zl://smart-card/index", AccessControlType.LOGON.getCode());
        addApp(WORKBENCH_NAVIGATOR_GROUP_ID, "Find a service", "zl://search/index", null);
    }

    private static ItemGroupDTO group(long id, String widget, byte style, String title, JsonObject config) {
        ItemGroupDTO group = new ItemGroupDTO();
        group.setGroupId(id);
        group.setWidget(widget);
        group.setStyle(style);
        group.setTitle(title);
        group.setTitleFlag(title == null ? (byte) 0 : (byte) 1);
        group.setInstanceConfig(config);
        return group;
    }

    private static JsonObject config(Object... pairs) {
        JsonObject json = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            json.addProperty((String) pairs[i], (Number) pairs[i + 1]);
        }
        return json;
    }

    @Override
    public void register(StandInServer server) {
        UserEndpoints users = server.part(UserEndpoints.class);
        if (users != null && users.community(SECOND_COMMUNITY_ID) == null) {
            CommunityInfoDTO second = new CommunityInfoDTO();
            second.setId(SECOND_COMMUNITY_ID);
            second.setName("Tidewater Innovation Park");
            second.setCommunityType((byte) 1);
            second.setCapitalPinyin("T");
            second.setFullPinyin("tidewater innovation park");
            second.setNamespaceId(UserEndpoints.SEED_NAMESPACE_ID);
            users.addCommunity(second);
        }

        server.handleRaw(INSPECT, this::inspect);
        server.handle("/launchpad/getLastLaunchPadLayoutByVersionCode", call -> {
            GetLaunchPadLayoutBySceneCommand cmd = call.command(GetLaunchPadLayoutBySceneCommand.class);
            Layout layout = cmd.getName() == null ? null : mLayouts.get(cmd.getName());
            if (layout == null) {
                throw new StandInServer.Failure(ERROR_NO_SUCH_LAYOUT, "No launch pad named " + cmd.getName());
            }
            // the app has this version already: nothing newer to send
            if (cmd.getVersionCode() != null && cmd.getVersionCode() >= layout.versionCode) {
                return null;
            }
            return layout.toDTO();
        });
        server.handle("/launchpadbase/getLaunchPadLayout", call -> {
            GetLaunchPadLayoutCommand cmd = call.command(GetLaunchPadLayoutCommand.class);
            for (Layout layout : mLayouts.values()) {
                if (cmd.getId() != null && layout.id == cmd.getId()) {
                    return layout.toDTO();
                }
            }
            throw new StandInServer.Failure(ERROR_NO_SUCH_LAYOUT, "No launch pad " + cmd.getId());
        });
        server.handle("/launchpadbase/listAllApps", call -> {
            ListAllAppsCommand cmd = call.command(ListAllAppsCommand.class);
            ListAllAppsResponse response = new ListAllAppsResponse();
            response.setDefaultDtos(new ArrayList<>(appsOf(cmd.getGroupId())));
            response.setCategoryDtos(new ArrayList<>(mCategories.getOrDefault(cmd.getGroupId(), new ArrayList<>())));
            return response;
        });
        server.handle("/launchpadbase/listLaunchPadApps", call -> {
            ListLaunchPadAppsCommand cmd = call.command(ListLaunchPadAppsCommand.class);
            List<AppDTO> apps = new ArrayList<>();
            Layout layout = layoutById(cmd.getLayoutId());
            if (layout != null) {
                for (ItemGroupDTO group : layout.groups) {
                    if (cmd.getWidget() != null && cmd.getWidget().equals(group.getWidget())) {
                        apps.addAll(appsOf(group.getGroupId()));
                    }
                }
            }
            ListLaunchPadAppsResponse response = new ListLaunchPadAppsResponse();
            response.setApps(apps);
            return response;
        });
        server.handle("/launchpadbase/listServiceContainerContent", call -> {
            JsonObject cmd = call.command(JsonObject.class);
            Long groupId = cmd.has("groupId") && !cmd.get("groupId").isJsonNull() ? cmd.get("groupId").getAsLong() : null;
            if (groupId == null || groupOf(groupId) == null) {
                throw new StandInServer.Failure(ERROR_NO_SUCH_LAYOUT, "No service container " + groupId);
            }
            JsonObject response = new JsonObject();
            com.google.gson.JsonArray contents = new com.google.gson.JsonArray();
            for (JsonObject item : mServiceContent.getOrDefault(groupId, new ArrayList<>())) {
                contents.add(item.deepCopy());
            }
            response.add("contents", contents);
            response.addProperty("moreRouter", mServiceMoreRouter.get(groupId));
            return response;
        });
        server.handle("/launchpadbase/listOPPush", call -> {
            JsonObject cmd = call.command(JsonObject.class);
            Long groupId = cmd.has("groupId") && !cmd.get("groupId").isJsonNull() ? cmd.get("groupId").getAsLong() : null;
            ItemGroupDTO group = groupId == null ? null : groupOf(groupId);
            if (group == null || !"OPPush".equals(group.getWidget())) {
                throw new StandInServer.Failure(ERROR_NO_SUCH_LAYOUT, "No OPPush widget " + groupId);
            }
            JsonObject response = new JsonObject();
            com.google.gson.JsonArray items = new com.google.gson.JsonArray();
            for (JsonObject item : mOPPushItems.getOrDefault(groupId, new ArrayList<>())) {
                items.add(item.deepCopy());
            }
            response.add("items", items);
            response.addProperty("moduleId", groupId);
            return response;
        });
        server.handle("/user/getUserTreasureForRuiAn", call -> treasure(call.requireUser()));
        server.handle("/launchpadbase/listBanners", call -> {
            ListBannersCommand cmd = call.command(ListBannersCommand.class);
            ListBannersResponse response = new ListBannersResponse();
            response.setDtos(new ArrayList<>(mBanners.getOrDefault(cmd.getCommunityId(), new ArrayList<>())));
            response.setMoreRouter("zl://search/index");
            return response;
        });
        server.handle("/launchpadbase/listBulletinsCards", call -> {
            ListBulletinsCardsCommand cmd = call.command(ListBulletinsCardsCommand.class);
            AppContext context = cmd.getContext();
            ListBulletinsCardsResponse response = new ListBulletinsCardsResponse();
            response.setCards(new ArrayList<>(mBulletins.getOrDefault(context == null ? null : context.getCommunityId(), new ArrayList<>())));
            response.setRouter("zl://search/index");
            return response;
        });
        server.handle("/launchpadbase/getUserBadgeCounter", call -> {
            long uid = call.requireUser();
            call.command(BadgeCounterCommand.class);
            List<ModuleBadge> badges = new ArrayList<>();
            for (Map.Entry<Long, Integer> entry : mBadges.getOrDefault(uid, new HashMap<>()).entrySet()) {
                ModuleBadge badge = new ModuleBadge();
                badge.setModuleId(entry.getKey());
                badge.setCountNum(entry.getValue());
                badge.setBadgeType((byte) 0);
                badges.add(badge);
            }
            return badges;
        });
        server.handle("/communitybiz/findCommunityBizForApp", call -> {
            FindCommunityBizForAppCommand cmd = call.command(FindCommunityBizForAppCommand.class);
            return cmd.getCommunityId() == null ? null : mBiz.get(cmd.getCommunityId());
        });
        server.handle("/user/getUserConfigAfterStartup", call -> {
            GetUserConfigAfterStartupResponse response = new GetUserConfigAfterStartupResponse();
            response.setSmartCardInfo(smartCard(call.requireUser()));
            response.getSmartCardInfo().setSmartCardDescLink(call.server().getBase() + BrowserEndpoints.PREFIX + BrowserEndpoints.SMART_CARD_PAGE);
            return response;
        });
        server.handle("/smartcard/listSmartCardNews", call -> {
            call.requireUser();
            ListSmartCardNewsCommand cmd = call.command(ListSmartCardNewsCommand.class);
            ListSmartCardNewsResponse response = new ListSmartCardNewsResponse();
            response.setNews(new ArrayList<>(mSmartCardNews.getOrDefault(cmd.getCommunityId(), new ArrayList<>())));
            return response;
        });
        server.handle("/user/smartCardVerify", call -> verify(call.command(SmartCardVerifyCommand.class), true));
        server.handle("/user/smartCardBarcodeVerify", call -> verify(call.command(SmartCardVerifyCommand.class), false));
        server.handle("/smartcard/testSendSmartCardScanResult", call -> {
            call.requireUser();
            SmartCardScanResultCommand cmd = call.command(SmartCardScanResultCommand.class);
            mScanResults.computeIfAbsent(cmd.getUserId(), id -> new ArrayList<>()).add(cmd.getTitle());
            return null;
        });
        server.handle("/smartcard/testSendSmartCardScanResultWithRouterPage", call -> {
            call.requireUser();
            SmartCardScanResultWithRouterPageCommand cmd = call.command(SmartCardScanResultWithRouterPageCommand.class);
            mScanResults.computeIfAbsent(cmd.getUserId(), id -> new ArrayList<>()).add(cmd.getRouterUrl());
            return null;
        });
        server.handle("/news/listNewsByScene", call -> {
            ListNewsBySceneCommand cmd = call.command(ListNewsBySceneCommand.class);
            List<BriefNewsDTO> all = mNews.getOrDefault(cmd.getCategoryId(), new ArrayList<>());
            int from = cmd.getPageAnchor() == null ? 0 : (int) Math.min(all.size(), cmd.getPageAnchor());
            int size = cmd.getPageSize() == null ? 10 : cmd.getPageSize();
            ListNewsBySceneResponse response = new ListNewsBySceneResponse();
            response.setNewsList(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
            response.setNeedUseUrl((byte) 0);
            return response;
        });
        server.handle("/launchpad/getMasonryTabConfigForShuionworkx", call -> new ArrayList<>(mMasonryTabs));
        server.handle(MASONRY_DATA_API, call -> {
            String tab = queryParameter(call.query(), "tab");
            List<MasonryTabDataDTO> all = tab == null ? null : mMasonryData.get(tab);
            if (all == null) {
                throw new StandInServer.Failure(ERROR_NO_SUCH_MASONRY_TAB, "No bottom-list tab " + tab);
            }
            JsonObject cmd = call.command(JsonObject.class);
            int from = cmd.has("pageAnchor") && !cmd.get("pageAnchor").isJsonNull()
                    ? (int) Math.min(all.size(), cmd.get("pageAnchor").getAsLong()) : 0;
            int to = Math.min(all.size(), from + MASONRY_PAGE_SIZE);
            ListMasonryTabDataResponse response = new ListMasonryTabDataResponse();
            response.setList(new ArrayList<>(all.subList(from, to)));
            response.setNextPageAnchor(to < all.size() ? Long.valueOf(to) : null);
            return response;
        });
        server.handle("/user/setUserVisit", call -> {
            long uid = call.requireUser();
            SetUserVisitCommand cmd = call.command(SetUserVisitCommand.class);
            if (cmd.getCommunityId() == null || users == null || users.community(cmd.getCommunityId()) == null) {
                throw new StandInServer.Failure(ERROR_NO_SUCH_COMMUNITY, "No such community");
            }
            List<Long> visits = mVisits.computeIfAbsent(uid, id -> new ArrayList<>());
            visits.remove(cmd.getCommunityId());
            visits.add(cmd.getCommunityId());
            return null;
        });
    }

    private void inspect(com.sun.net.httpserver.HttpExchange exchange, String path) throws java.io.IOException {
        String rest = path.substring(INSPECT.length());
        String answer = null;
        if (rest.startsWith("visits/")) {
            try {
                StringBuilder ids = new StringBuilder();
                for (Long id : visits(Long.parseLong(rest.substring("visits/".length())))) {
                    ids.append(ids.length() == 0 ? "" : ",").append(id);
                }
                answer = ids.toString();
            } catch (NumberFormatException ignored) {
                // not a user id
            }
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] bytes = answer.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (java.io.OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The user's smart card: its key is made once, at random. */
    private SmartCardInfo smartCard(long userId) {
        SmartCardInfo info = mSmartCards.get(userId);
        if (info != null) {
            return info;
        }
        byte[] key = new byte[16];
        mRandom.nextBytes(key);
        StringBuilder hex = new StringBuilder();
        for (byte b : key) {
            hex.append(String.format("%02x", b));
        }
        info = new SmartCardInfo();
        info.setSmartCardId(900000L + userId);
        info.setSmartCardKey(hex.toString());
        List<SmartCardHandler> handlers = new ArrayList<>();
        handlers.add(handler(DOOR_ACCESS_MODULE_ID, (byte) 1, "Door access", null));
        handlers.add(handler(PAYMENT_MODULE_ID, (byte) 2, "Payment", null));
        info.setSmartCardHandlers(handlers);
        List<SmartCardHandler> standalone = new ArrayList<>();
        standalone.add(handler(43L, (byte) 3, "Visitor pass", "VISITOR-" + userId));
        info.setStandaloneHandlers(standalone);
        SmartCardSettingsDTO settings = new SmartCardSettingsDTO();
        settings.setSmartCardAnnouncementFlag((byte) 1);
        settings.setBackgroundType((byte) 0);
        info.setSmartCardSettingsDTO(settings);
        List<SmartCardHandlerItem> items = new ArrayList<>();
        SmartCardHandlerItem records = new SmartCardHandlerItem();
        records.setId(1);
        records.setTitle("Door access records");
        records.setRouterUrl("zl://search/index");
        items.add(records);
        info.setBaseItems(items);
        info.setShowCardOpenOption((byte) 1);
        info.setShowCardSortOption((byte) 1);
        mSmartCards.put(userId, info);
        return info;
    }

    private static SmartCardHandler handler(long moduleId, byte type, String title, String data) {
        SmartCardHandler handler = new SmartCardHandler();
        handler.setModuleId(moduleId);
        handler.setAppOriginId(moduleId);
        handler.setSmartCardType(type);
        handler.setTitle(title);
        handler.setData(data);
        return handler;
    }

    /**
     * Checks a code as a reader would: the bar code is the user's id (nine digits) and the
     * six-digit HMAC-SHA256 of the time step under the user's key; the QR code is "SC:" and the bar
     * code, then the modules the card shows.
     */
    private SmartCardVerifyResponse verify(SmartCardVerifyCommand cmd, boolean qrCode) throws StandInServer.Failure {
        List<String> results = new ArrayList<>();
        String code = cmd.getCardCode() == null ? "" : cmd.getCardCode();
        String[] parts = code.split(":");
        String barCode = qrCode ? (parts.length >= 2 && "SC".equals(parts[0]) ? parts[1] : "") : code;
        SmartCardInfo card = null;
        long userId = 0;
        if (barCode.length() == 15) {
            try {
                userId = Long.parseLong(barCode.substring(0, 9));
                card = mSmartCards.get(userId);
            } catch (NumberFormatException ignored) {
                // not a smart-card code
            }
        }
        long step = System.currentTimeMillis() / 1000 / SMART_CARD_TIME_STEP_SECONDS;
        if (card == null || !(barCode.substring(9).equals(oneTimeNumber(card.getSmartCardKey(), step))
                || barCode.substring(9).equals(oneTimeNumber(card.getSmartCardKey(), step - 1)))) {
            results.add("Invalid code");
        } else {
            results.add("Valid code of user " + userId);
            for (int i = 2; qrCode && i < parts.length; i++) {
                for (SmartCardHandler handler : card.getSmartCardHandlers()) {
                    if (parts[i].equals(String.valueOf(handler.getModuleId()))) {
                        results.add(handler.getTitle());
                    }
                }
            }
        }
        SmartCardVerifyResponse response = new SmartCardVerifyResponse();
        response.setVerifyResults(results);
        return response;
    }

    private static String oneTimeNumber(String key, long timeStep) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] hash = mac.doFinal(String.valueOf(timeStep).getBytes(StandardCharsets.UTF_8));
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format(Locale.ROOT, "%06d", binary % 1000000);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Layout layoutById(Long id) {
        for (Layout layout : mLayouts.values()) {
            if (id != null && layout.id == id) {
                return layout;
            }
        }
        return null;
    }

    /** The group of that id in any layout, or null. */
    private ItemGroupDTO groupOf(long groupId) {
        for (Layout layout : mLayouts.values()) {
            for (ItemGroupDTO group : layout.groups) {
                if (group.getGroupId() != null && group.getGroupId() == groupId) {
                    return group;
                }
            }
        }
        return null;
    }

    private List<AppDTO> appsOf(Long groupId) {
        return groupId == null ? new ArrayList<>() : mApps.computeIfAbsent(groupId, id -> new ArrayList<>());
    }

    // ---- for tests ----

    /** Adds an app to a navigator group; returns it. */
    public AppDTO addApp(long groupId, String name, String router, Byte accessControlType) {
        AppDTO app = new AppDTO();
        app.setAppId(mNextAppId);
        app.setModuleId(mNextAppId);
        mNextAppId++;
        app.setName(name);
        app.setRouter(router);
        app.setAccessControlType(accessControlType);
        appsOf(groupId).add(app);
        return app;
    }

    public List<AppDTO> apps(long groupId) {
        return appsOf(groupId);
    }

    /** A content item added at the end of a service container: what it shows, where a tap goes, when it runs. */
    public void addServiceContent(long groupId, String title, String subTitle, String router, long startTime, long endTime) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("subTitle", subTitle);
        item.addProperty("router", router);
        item.addProperty("startTime", startTime);
        item.addProperty("endTime", endTime);
        mServiceContent.computeIfAbsent(groupId, id -> new ArrayList<>()).add(item);
    }

    /** The user's points, coupons and member level: a silver member without any at first. */
    public GetUserTreasureForRuiAnResponse treasure(long userId) {
        return mTreasures.computeIfAbsent(userId, id -> {
            GetUserTreasureForRuiAnResponse treasure = new GetUserTreasureForRuiAnResponse();
            treasure.setPoint(0L);
            treasure.setCoupon(0L);
            treasure.setVipLevelText("SILVER");
            return treasure;
        });
    }

    /** Sets the user's points, coupons and member level (its name: SILVER, GOLD, PLATINUM). */
    public void setTreasure(long userId, long point, long coupon, String level) {
        GetUserTreasureForRuiAnResponse treasure = treasure(userId);
        treasure.setPoint(point);
        treasure.setCoupon(coupon);
        treasure.setVipLevelText(level);
    }

    /** An item added at the end of an OPPush widget. */
    public void addOPPushItem(long groupId, String title, String subTitle, String router) {
        JsonObject item = new JsonObject();
        item.addProperty("id", mNextOPPushItemId++);
        item.addProperty("title", title);
        item.addProperty("subTitle", subTitle);
        item.addProperty("router", router);
        mOPPushItems.computeIfAbsent(groupId, id -> new ArrayList<>()).add(item);
    }

    public void addBanner(long communityId, String name, String router) {
        BannerDTO banner = new BannerDTO();
        List<BannerDTO> banners = mBanners.computeIfAbsent(communityId, id -> new ArrayList<>());
        banner.setId((long) banners.size() + 1);
        banner.setName(name);
        banner.setRouter(router);
        banner.setPosterPath("");
        banners.add(banner);
    }

    public void addBulletin(long communityId, String title, String router) {
        BulletinsCard card = new BulletinsCard();
        card.setTitle(title);
        card.setRouter(router);
        mBulletins.computeIfAbsent(communityId, id -> new ArrayList<>()).add(card);
    }

    /** A bottom-list tab whose data path carries tab=KEY; it starts with no cards. */
    public void addMasonryTab(String title, String key) {
        MasonryTabConfigDTO tab = new MasonryTabConfigDTO();
        tab.setTitle(title);
        tab.setRequest(MASONRY_DATA_API);
        JsonObject param = new JsonObject();
        param.addProperty("tab", key);
        tab.setRequestParam(param.toString());
        mMasonryTabs.add(tab);
        mMasonryData.put(key, new ArrayList<>());
    }

    /** A card added at the end of a bottom-list tab. */
    public void addMasonryCard(String key, String title, String description, String tag, String date) {
        MasonryTabDataDTO card = new MasonryTabDataDTO();
        card.setTitle(title);
        card.setDescription(description);
        card.setTag(tag);
        card.setDate(date);
        mMasonryData.get(key).add(card);
    }

    /** The value of one parameter of a URL query, or null. */
    private static String queryParameter(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return null;
    }

    /** Replaces a layout's widgets; its version goes up, so apps that have it load it again. */
    public void setLayoutGroups(String layoutName, List<ItemGroupDTO> groups) {
        Layout layout = mLayouts.get(layoutName);
        layout.groups.clear();
        layout.groups.addAll(groups);
        layout.versionCode++;
    }

    public Layout layout(String name) {
        return mLayouts.get(name);
    }

    public void setBadge(long userId, long moduleId, int count) {
        mBadges.computeIfAbsent(userId, id -> new HashMap<>()).put(moduleId, count);
    }

    /** The communities the user visited, oldest first. */
    public List<Long> visits(long userId) {
        return new ArrayList<>(mVisits.getOrDefault(userId, new ArrayList<>()));
    }
}
