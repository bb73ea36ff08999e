// Stand-in for the launch-pad, promotion and community-visit services of the app's backend: layouts, apps, banners, bulletins, badges and visits, in memory.
package com.taltevo.android.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.taltevo.message.rest.messaging.BadgeCounterCommand;
import com.taltevo.message.rest.messaging.ModuleBadge;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.launchpad.GetLaunchPadLayoutCommand;
import com.taltevo.rest.launchpad.LaunchPadCategoryDTO;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;
import com.taltevo.rest.launchpad.ListAllAppsCommand;
import com.taltevo.rest.launchpad.ListAllAppsResponse;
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
import com.taltevo.rest.user.SetUserVisitCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The launch pad the main screen's container tab shows, and what its widgets list. A layout is
 * found by name (with the version the app has: only a newer one is sent, else none) or by id; its
 * widgets are item groups (banners, bulletins, a navigator of apps). A group's apps, the banners
 * and bulletins of a community, and the user's badge counts are stored here and can be changed
 * ({@link #addApp}, {@link #setLayoutGroups} raises the layout's version). The community a user
 * visits is recorded (/user/setUserVisit) and listed back by {@link #visits(long)}.
 * <p>
 * The seed: the layout {@value #SEED_LAYOUT_NAME} (id {@value #SEED_LAYOUT_ID}) that the core's
 * seed index names, with a banner, a bulletin and a navigator whose apps open screens by their
 * routes; a second community of the seed namespace to switch to.
 */
public class HomeEndpoints implements StandInServer.Part {

    public static final String SEED_LAYOUT_NAME = "ServiceMarketLayout";
    public static final long SEED_LAYOUT_ID = 1L;
    public static final long SEED_NAVIGATOR_GROUP_ID = 103L;
    public static final long SECOND_COMMUNITY_ID = 240111044331050002L;

    public static final int ERROR_NO_SUCH_LAYOUT = 20001;
    public static final int ERROR_NO_SUCH_COMMUNITY = 20002;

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

    public HomeEndpoints() {
        seed();
    }

    private void seed() {
        Layout layout = new Layout();
        layout.id = SEED_LAYOUT_ID;
        layout.name = SEED_LAYOUT_NAME;
        layout.displayName = "Service Market";
        layout.groups.add(group(101L, "Banners", (byte) 0, null, config("widthRatio", 2, "heightRatio", 1, "autoScroll", 0, "showDots", 1)));
        layout.groups.add(group(102L, "Bulletins", (byte) 0, null, config("rowCount", 1, "noticeCount", 1)));
        layout.groups.add(group(SEED_NAVIGATOR_GROUP_ID, "Navigator", (byte) 0, "Services", null));
        mLayouts.put(layout.name, layout);

        addApp(SEED_NAVIGATOR_GROUP_ID, "Switch community", "zl://community/switch", null);
        addApp(SEED_NAVIGATOR_GROUP_ID, "Smart card", "zl://smart-card/index", AccessControlType.LOGON.getCode());
        addApp(SEED_NAVIGATOR_GROUP_ID, "Search", "zl://search/index", null);
        addApp(SEED_NAVIGATOR_GROUP_ID, "Community forum", "zl://forum-circle/index?appId=3&moduleId=3", null);

        long community = UserEndpoints.SEED_COMMUNITY_ID;
        mBanners.put(community, new ArrayList<>());
        addBanner(community, "Spring fair", "zl://search/index");
        addBanner(community, "Smart card", "zl://smart-card/index");
        mBulletins.put(community, new ArrayList<>());
        addBulletin(community, "The east gate is closed on Sunday", "zl://search/index");

        CommunityBizDTO biz = new CommunityBizDTO();
        biz.setBizUrl("https://shop.taltevo.example/sunrise");
        mBiz.put(community, biz);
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

    private Layout layoutById(Long id) {
        for (Layout layout : mLayouts.values()) {
            if (id != null && layout.id == id) {
                return layout;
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
