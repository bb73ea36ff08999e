// Stand-in for the community services of the app's backend (forum, activities, clubs, parking, reminders, reports), in memory.
package com.taltevo.android.server;

import com.taltevo.android.vendor.modual.communityforum.bean.DeleteCommentCommand;
import com.taltevo.android.vendor.modual.communityforum.bean.GetPostCommand;
import com.taltevo.android.vendor.modual.communityforum.bean.TopicFollowCommand;
import com.taltevo.android.vendor.modual.communityforum.bean.TopicListCommand;
import com.taltevo.android.vendor.modual.communityforum.bean.VotePollCommand;
import com.taltevo.customsp.rest.forum.dto.AddCommentDTO;
import com.taltevo.customsp.rest.forum.dto.AddOrUpdateDynamicDTO;
import com.taltevo.customsp.rest.forum.dto.AddOrUpdateVoteDTO;
import com.taltevo.customsp.rest.forum.dto.ListCommentDTO;
import com.taltevo.customsp.rest.forum.dto.SearchPostsDTO;
import com.taltevo.customsp.rest.forum.dto.SearchTopicDTO;
import com.taltevo.customsp.rest.forum.dto.VoteItemDTO;
import com.taltevo.customsp.rest.forum.enums.PostsOrderByEnum;
import com.taltevo.customsp.rest.forum.enums.PostsTypeEnum;
import com.taltevo.customsp.rest.forum.enums.VoteStatusEnum;
import com.taltevo.customsp.rest.forum.vo.CommentVO;
import com.taltevo.customsp.rest.forum.vo.ForumUserInfoVO;
import com.taltevo.customsp.rest.forum.vo.HotAndRecentlyUsedTopicResult;
import com.taltevo.customsp.rest.forum.vo.PageResultVO;
import com.taltevo.customsp.rest.forum.vo.PostAttachmentVO;
import com.taltevo.customsp.rest.forum.vo.PostsVO;
import com.taltevo.customsp.rest.forum.vo.TopicVO;
import com.taltevo.customsp.rest.forum.vo.VoteItemVO;
import com.taltevo.customsp.rest.forum.vo.VoteVO;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.FeedbackCommand;
import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.RemindSearchDTO;
import com.taltevo.rest.remind.command.SearchRemindsCommand;
import com.taltevo.rest.remind.response.SearchSelfRemindsResponse;
import com.taltevo.customsp.rest.activity.ActivityCategoryDTO;
import com.taltevo.customsp.rest.activity.ActivityPostCommand;
import com.taltevo.customsp.rest.forum.CheckModuleAppAdminCommand;
import com.taltevo.customsp.rest.forum.CheckModuleAppAdminResponse;
import com.taltevo.customsp.rest.forum.PostDTO;
import com.taltevo.customsp.rest.ui.activity.ListActivityCategoryCommand;
import com.taltevo.customsp.rest.ui.activity.ListActivityCategoryReponse;
import com.taltevo.customsp.rest.ui.forum.GetTopicSentScopeCommand;
import com.taltevo.customsp.rest.ui.forum.NewTopicBySceneCommand;
import com.taltevo.customsp.rest.ui.forum.TopicScopeDTO;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.ListCommunitiesByOrgIdCommand;
import com.taltevo.rest.community.ListCommunitiesByOrgIdResponse;
import com.taltevo.rest.organization_v6.GetOrgMemberDetailCommand;
import com.taltevo.rest.organization_v6.OrgMemberDetailDTO;
import com.taltevo.rest.organization_v6.OrganizationDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.android.group.rest.DeleteBroadcastByTokenCommand;
import com.taltevo.android.modual.category.CategoryDTO;
import com.taltevo.android.modual.category.ListCategoriesCommand;
import com.taltevo.rest.group.BroadcastDTO;
import com.taltevo.rest.group.GetBroadcastByTokenCommand;
import com.taltevo.rest.group.GetBroadcastByTokenResponse;
import com.taltevo.rest.group.GroupJoinPolicy;
import com.taltevo.rest.group.RequestToJoinGroupCommand;

import com.taltevo.customsp.rest.yellowPage.ApplyExtraAllianceEventCommand;
import com.taltevo.customsp.rest.yellowPage.GetServiceAllianceEnterpriseListCommand;
import com.taltevo.customsp.rest.yellowPage.ListServiceAllianceProvidersCommand;
import com.taltevo.customsp.rest.yellowPage.ListServiceAllianceProvidersResponse;
import com.taltevo.customsp.rest.yellowPage.ServiceAllianceDTO;
import com.taltevo.customsp.rest.yellowPage.ServiceAllianceListResponse;
import com.taltevo.customsp.rest.yellowPage.ServiceAllianceProviderDTO;

import com.taltevo.parking.rest.parking.AddParkingOwnerCardsCommand;
import com.taltevo.parking.rest.parking.GetParkingRechargeOrderByIdCommand;
import com.taltevo.parking.rest.parking.ListParkingCardsByPlateCommand;
import com.taltevo.parking.rest.parking.ParkingCardDTO;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderDTO;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The community's services (a club itself is created as a group by MessageEndpoints' /group/create). Forum: posts (dynamics, articles, votes; drafts are the author's
 * only), topics the posts belong to and users follow, likes, comments, and the votes cast. Reports
 * (feedback) are kept as sent. The service alliance: enterprises by category (paged), the providers
 * a service request's new event can go to, and the events sent. Parking: recharge orders by id (one
 * seeded), the lots' monthly cards by plate and the cards users added. The seed: three topics of the forum. Users and communities come
 * from {@link UserEndpoints}.
 * <p>
 * Tests read what was stored through {@link #posts()}, {@link #feedbacks()} etc. on
 * {@code server.part(CommunityEndpoints.class)}.
 */
public class CommunityEndpoints implements StandInServer.Part {

    /** The stand-in's own inspection path: GET INSPECT + posts | topics | feedbacks gives the stored state as JSON. */
    public static final String INSPECT = "/__standin/community/";

    /** The seeded club (created by the seeded user) and its broadcast. */
    public static final long SEED_CLUB_ID = 5001L;
    /** The name of the scope group the activity editor looks for (the app's "park group"). */
    public static final String SCOPE_GROUP_NAME = "Park group";
    public static final String SEED_BROADCAST_TOKEN = "rr-sunday";
    /** A club and a guild club of another user, to apply to. */
    public static final long SEED_CLUB_2_ID = 5002L;
    public static final long SEED_GUILD_ID = 5003L;

    public static final int ERROR_NO_SUCH_POST = 20001;
    public static final int ERROR_NOT_YOURS = 20002;
    public static final int ERROR_INVALID = 20003;
    public static final int ERROR_VOTE_CLOSED = 20004;
    public static final int ERROR_ALREADY_VOTED = 20005;
    public static final int ERROR_NO_SUCH_TOPIC = 20006;
    public static final int ERROR_NO_SUCH_CLUB = 20007;
    public static final int ERROR_ALREADY_MEMBER = 20008;

    /** The add types of the editors. */
    public static final int ADD_TYPE_DRAFT = 1;
    public static final int ADD_TYPE_PUBLISH = 2;

    /** One post as stored. */
    public static final class Post {
        public long id;
        public int type;
        public long appId;
        public Long communityId;
        public long createUid;
        public long createTime;
        public boolean draft;
        public String title;
        public String content;
        public String linkTitle;
        public String linkUrl;
        public Long topicId;
        public final List<String> imageUris = new ArrayList<>();
        public final Set<Long> likedBy = new HashSet<>();
        public final List<CommentVO> comments = new ArrayList<>();
        // a vote's own parts
        public Integer voteStatus;
        public Long endTime;
        public int selectType;
        public int anonymous;
        public int repeat;
        public final List<VoteItemVO> items = new ArrayList<>();
        /** voter -> the item ids of the voter's last vote */
        public final Map<Long, List<Long>> votes = new LinkedHashMap<>();
    }

    /** One topic as stored. */
    public static final class Topic {
        public long id;
        public String name;
        public String description;
        public boolean recommend;
        public final Set<Long> followers = new HashSet<>();
    }

    private static final Gson GSON = GsonHelper.newGson();

    /** One club as stored. */
    public static final class Club {
        public long id;
        public String name;
        public String avatar;
        public Long categoryId;
        public String description;
        public byte clubType;
        public byte joinPolicy;
        public String phoneNumber;
        public Long communityId;
        public long creatorId;
        /** a guild club waits for the community's approval before it opens */
        public boolean approved;
        public final Set<Long> members = new LinkedHashSet<>();
        public final List<RequestToJoinGroupCommand> joinRequests = new ArrayList<>();
        /** user -> the request waiting for the club's approval */
        public final Map<Long, RequestToJoinGroupCommand> pending = new LinkedHashMap<>();
    }

    /** One broadcast (announcement) of a club. */
    public static final class Broadcast {
        public String token;
        public long clubId;
        public String title;
        public String content;
        public long creatorId;
        public long createTime;
    }

    /** One community activity (an activity post) as stored. */
    public static final class ActivityRecord {
        public long id;
        public long createUid;
        public String subject;
        public String description;
        public String tag;
        public String startTime;
        public String endTime;
        public String signupEndTime;
        public String location;
        public Double latitude;
        public Double longitude;
        public Long contentCategoryId;
        public Integer maxQuantity;
        public Integer minQuantity;
        public Long visibleRegionId;
        public List<Long> visibleRegionIds;
        public final List<String> coverUris = new ArrayList<>();
    }

    /** One reminder of a user as stored: its text, its day (group) and time, its tag. */
    public static final class Remind {
        public long id;
        public long ownerUid;
        public String description;
        public String day;
        public String time;
        public String tag;
    }

    /** The service alliance's category that the seeded enterprises belong to. */
    public static final long SEED_ALLIANCE_CATEGORY_ID = 7001L;
    /** The service-alliance pages are this long. */
    public static final int ALLIANCE_PAGE_SIZE = 10;

    /** One enterprise of the service alliance, in its category. */
    public static final class Enterprise {
        public long categoryId;
        public ServiceAllianceDTO dto;
    }

    /** One event (follow-up) sent for a service request, with its sender. */
    public static final class AllianceEvent {
        public long senderUid;
        public ApplyExtraAllianceEventCommand command;
    }

    /** The seeded user's monthly parking recharge, paid. */
    public static final long SEED_RECHARGE_ORDER_ID = 9001L;

    /** The parking recharge orders by id, with the user who paid. */
    private final Map<Long, ParkingRechargeOrderDTO> mRechargeOrders = new LinkedHashMap<>();
    private final Map<Long, Long> mRechargeOrderOwners = new HashMap<>();
    /** The plate that has monthly cards at the seeded parking lots. */
    public static final String SEED_PLATE = "粤B12345";

    /** The parking lots' monthly cards (lot, plate, card type, end); the cards users added, by user. */
    private final List<ParkingCardDTO> mParkingCards = new ArrayList<>();
    private final Map<Long, List<ParkingCardDTO>> mOwnerCards = new LinkedHashMap<>();
    private final List<Enterprise> mEnterprises = new ArrayList<>();
    private final List<ServiceAllianceProviderDTO> mProviders = new ArrayList<>();
    private final List<AllianceEvent> mAllianceEvents = new ArrayList<>();
    private final List<Remind> mReminds = new ArrayList<>();
    private final Map<Long, ActivityRecord> mActivities = new LinkedHashMap<>();
    private final List<ActivityCategoryDTO> mActivityCategories = new ArrayList<>();
    private final Map<Long, Club> mClubs = new LinkedHashMap<>();
    private final Map<String, Broadcast> mBroadcasts = new LinkedHashMap<>();
    private final Map<Long, CategoryDTO> mCategories = new LinkedHashMap<>();
    private final Map<Long, Post> mPosts = new LinkedHashMap<>();
    private final Map<Long, Topic> mTopics = new LinkedHashMap<>();
    private final List<FeedbackCommand> mFeedbacks = new ArrayList<>();
    private long mNextId = 1;
    private StandInServer mServer;

    public CommunityEndpoints() {
        addTopic("Neighbourhood news", "What happens around us", true);
        addTopic("Second hand", "Give away, swap and sell", false);
        addTopic("Pets", "Our cats and dogs", false);
        for (String name : new String[]{"Sports", "Arts and crafts", "Parents and children", "Volunteers"}) {
            CategoryDTO category = new CategoryDTO();
            category.setId(mNextId++);
            category.setName(name);
            mCategories.put(category.getId(), category);
        }
        for (String name : new String[]{"Sports", "Culture", "Children"}) {
            ActivityCategoryDTO category = new ActivityCategoryDTO();
            category.setId(mNextId++);
            category.setName(name);
            category.setAllFlag((byte) 0);
            mActivityCategories.add(category);
        }
        String[][] reminds = {
                {"Pay the parking fee", "2027-03-01", "09:00", "Car"},
                {"Book the meeting room for the gym class", "2027-03-02", "14:00", "Work"},
                {"Take the parcel from the gate", "2027-03-01", "18:30", null}};
        for (String[] r : reminds) {
            Remind remind = new Remind();
            remind.id = mNextId++;
            remind.ownerUid = UserEndpoints.SEED_USER_ID;
            remind.description = r[0];
            remind.day = r[1];
            remind.time = r[1] + " " + r[2];
            remind.tag = r[3];
            mReminds.add(remind);
        }
        String[][] enterprises = {
                {"Green Leaf Cleaning", "Office and home cleaning, weekly or once", "0755-1000001"},
                {"Swift Movers", "Moving offices and flats within the city", "0755-1000002"},
                {"Bright Print", "Printing, binding and posters", "0755-1000003"}};
        for (String[] e : enterprises) {
            Enterprise enterprise = new Enterprise();
            enterprise.categoryId = SEED_ALLIANCE_CATEGORY_ID;
            enterprise.dto = new ServiceAllianceDTO();
            enterprise.dto.setId(mNextId++);
            enterprise.dto.setName(e[0]);
            enterprise.dto.setDescription(e[1]);
            enterprise.dto.setContactMobile(e[2]);
            mEnterprises.add(enterprise);
            ServiceAllianceProviderDTO provider = new ServiceAllianceProviderDTO();
            provider.setId(enterprise.dto.getId());
            provider.setCustomerId(1000L + enterprise.dto.getId());
            provider.setName(e[0]);
            provider.setMail(e[0].toLowerCase().replace(' ', '.') + "@example.com");
            mProviders.add(provider);
        }
        ParkingRechargeOrderDTO order = new ParkingRechargeOrderDTO();
        order.setRechargeType((byte) 1);
        order.setMonthCount(java.math.BigDecimal.valueOf(3));
        order.setStatus((byte) 2);
        order.setPlateNumber("YUE-B12345");
        order.setPrice(java.math.BigDecimal.valueOf(900));
        order.setParkingLotName("North car park");
        order.setOrderNo(SEED_RECHARGE_ORDER_ID);
        order.setPaidTime(new Timestamp(System.currentTimeMillis()));
        mRechargeOrders.put(SEED_RECHARGE_ORDER_ID, order);
        mRechargeOrderOwners.put(SEED_RECHARGE_ORDER_ID, UserEndpoints.SEED_USER_ID);
        for (String lot : new String[]{"North car park", "South car park"}) {
            ParkingCardDTO card = new ParkingCardDTO();
            card.setParkingLotName(lot);
            card.setPlateNumber(SEED_PLATE);
            card.setCardType("Monthly card");
            card.setEndTime(System.currentTimeMillis() + 90L * 24 * 3600 * 1000);
            mParkingCards.add(card);
        }
        Club runners = new Club();
        runners.id = SEED_CLUB_ID;
        runners.name = "Riverside runners";
        runners.description = "We run along the river every Sunday morning";
        runners.clubType = 0;
        runners.joinPolicy = GroupJoinPolicy.NEED_APPROVE.getCode();
        runners.creatorId = UserEndpoints.SEED_USER_ID;
        runners.communityId = UserEndpoints.SEED_COMMUNITY_ID;
        runners.approved = true;
        runners.members.add(runners.creatorId);
        mClubs.put(runners.id, runners);
        Club books = new Club();
        books.id = SEED_CLUB_2_ID;
        books.name = "Book circle";
        books.description = "One book a month, talked over on the last Friday";
        books.clubType = 0;
        books.joinPolicy = GroupJoinPolicy.NEED_APPROVE.getCode();
        books.creatorId = UserEndpoints.SEED_ADMIN_ID;
        books.communityId = UserEndpoints.SEED_COMMUNITY_ID;
        books.approved = true;
        books.members.add(books.creatorId);
        mClubs.put(books.id, books);
        Club traders = new Club();
        traders.id = SEED_GUILD_ID;
        traders.name = "Park business association";
        traders.description = "The companies of the park";
        traders.clubType = 1;
        traders.joinPolicy = GroupJoinPolicy.NEED_APPROVE.getCode();
        traders.creatorId = UserEndpoints.SEED_ADMIN_ID;
        traders.communityId = UserEndpoints.SEED_COMMUNITY_ID;
        traders.approved = true;
        traders.members.add(traders.creatorId);
        mClubs.put(traders.id, traders);
        Broadcast welcome = new Broadcast();
        welcome.token = SEED_BROADCAST_TOKEN;
        welcome.clubId = runners.id;
        welcome.title = "Sunday run moves to 8 o'clock";
        welcome.content = "From this week on we start at 8, at the north bridge.";
        welcome.creatorId = runners.creatorId;
        welcome.createTime = System.currentTimeMillis();
        mBroadcasts.put(welcome.token, welcome);
    }

    @Override
    public void register(StandInServer server) {
        mServer = server;
        server.handleRaw(INSPECT, this::inspect);
        server.handle("/forum/posts/list", call -> postsList(call.requireUser(), call.command(SearchPostsDTO.class)));
        server.handle("/forum/topic/hotList", call -> hotTopics(call.requireUser()));
        server.handle("/forum/topic/searchList", call -> searchTopics(call.requireUser(), call.command(SearchTopicDTO.class)));
        server.handle("/forum/topic/hotAndRecentlyUsedList", call -> {
            long uid = call.requireUser();
            call.command(TopicListCommand.class);
            HotAndRecentlyUsedTopicResult result = new HotAndRecentlyUsedTopicResult();
            result.setHotList(hotTopics(uid));
            result.setRecentlyUsedList(recentlyUsedTopics(uid));
            return result;
        });
        server.handle("/forum/topic/follow", call -> {
            long uid = call.requireUser();
            TopicFollowCommand cmd = call.command(TopicFollowCommand.class);
            Topic topic = cmd.getTopicId() == null ? null : mTopics.get(cmd.getTopicId());
            if (topic == null) {
                throw new StandInServer.Failure(ERROR_NO_SUCH_TOPIC, "No such topic");
            }
            if (cmd.getFollow() != null && cmd.getFollow() == 1) {
                topic.followers.add(uid);
            } else {
                topic.followers.remove(uid);
            }
            return null;
        });
        server.handle("/forum/dynamic/get", call -> postVO(post(call.command(GetPostCommand.class).getId(), call.requireUser()), call.userId()));
        server.handle("/forum/article/get", call -> postVO(post(call.command(GetPostCommand.class).getId(), call.requireUser()), call.userId()));
        server.handle("/forum/vote/get", call -> postVO(post(call.command(GetPostCommand.class).getId(), call.requireUser()), call.userId()));
        server.handle("/forum/dynamic/addOrUpdate", call -> addOrUpdateDynamic(call.requireUser(), call.command(AddOrUpdateDynamicDTO.class)));
        server.handle("/forum/vote/addOrUpdate", call -> addOrUpdateVote(call.requireUser(), call.command(AddOrUpdateVoteDTO.class)));
        server.handle("/forum/vote/poll", call -> poll(call.requireUser(), call.command(VotePollCommand.class)));
        server.handle("/forum/posts/like", call -> {
            long uid = call.requireUser();
            Post post = post(call.command(GetPostCommand.class).getId(), uid);
            post.likedBy.add(uid);
            return (long) post.likedBy.size();
        });
        server.handle("/forum/posts/cancelLike", call -> {
            long uid = call.requireUser();
            Post post = post(call.command(GetPostCommand.class).getId(), uid);
            post.likedBy.remove(uid);
            return (long) post.likedBy.size();
        });
        server.handle("/forum/posts/delete", call -> {
            long uid = call.requireUser();
            Post post = post(call.command(GetPostCommand.class).getId(), uid);
            if (post.createUid != uid) {
                throw new StandInServer.Failure(ERROR_NOT_YOURS, "Only the author can delete the post");
            }
            mPosts.remove(post.id);
            return null;
        });
        server.handle("/forum/posts/listComment", call -> {
            long uid = call.requireUser();
            ListCommentDTO cmd = call.command(ListCommentDTO.class);
            Post post = post(cmd.getPostsId(), uid);
            List<CommentVO> all = new ArrayList<>(post.comments);
            all.sort(Comparator.comparing(CommentVO::getId).reversed());
            return page(all, cmd.getPageNo(), cmd.getPageSize());
        });
        server.handle("/forum/posts/addComment", call -> {
            long uid = call.requireUser();
            AddCommentDTO cmd = call.command(AddCommentDTO.class);
            Post post = post(cmd.getPostsId(), uid);
            boolean noText = cmd.getContent() == null || cmd.getContent().trim().isEmpty();
            if (noText && cmd.getImgUri() == null) {
                throw new StandInServer.Failure(ERROR_INVALID, "The comment is empty");
            }
            CommentVO comment = new CommentVO();
            comment.setId(mNextId++);
            comment.setParentId(cmd.getParentId());
            comment.setContent(cmd.getContent());
            comment.setImgUri(cmd.getImgUri());
            comment.setImgUrl(urlOf(cmd.getImgUri()));
            comment.setCreateUid(uid);
            comment.setCreateTime(new Timestamp(System.currentTimeMillis()));
            comment.setCommentUserInfo(userInfo(uid));
            post.comments.add(comment);
            return comment;
        });
        server.handle("/forum/posts/deleteComment", call -> {
            long uid = call.requireUser();
            DeleteCommentCommand cmd = call.command(DeleteCommentCommand.class);
            Post post = post(cmd.getPostsId(), uid);
            for (CommentVO comment : post.comments) {
                if (comment.getId() == cmd.getCommentId()) {
                    if (comment.getCreateUid() != uid) {
                        throw new StandInServer.Failure(ERROR_NOT_YOURS, "Only the author can delete the comment");
                    }
                    post.comments.remove(comment);
                    return null;
                }
            }
            throw new StandInServer.Failure(ERROR_INVALID, "No such comment");
        });
        server.handle("/community/listCommunitiesByOrgId", call -> {
            long uid = call.requireUser();
            ListCommunitiesByOrgIdCommand cmd = call.command(ListCommunitiesByOrgIdCommand.class);
            UserEndpoints users = mServer.part(UserEndpoints.class);
            String keyword = cmd.getKeyword() == null ? "" : cmd.getKeyword().trim().toLowerCase();
            List<CommunityDTO> list = new ArrayList<>();
            for (CommunityInfoDTO info : users.communities(users.user(uid).namespaceId)) {
                if (info.getName() != null && info.getName().toLowerCase().contains(keyword)) {
                    CommunityDTO dto = new CommunityDTO();
                    dto.setId(info.getId());
                    dto.setName(info.getName());
                    list.add(dto);
                }
            }
            ListCommunitiesByOrgIdResponse response = new ListCommunitiesByOrgIdResponse();
            response.setList(list);
            return response;
        });
        server.handle("/org/getOrgMemberDetail", call -> {
            long uid = call.requireUser();
            GetOrgMemberDetailCommand cmd = call.command(GetOrgMemberDetailCommand.class);
            long member = cmd.getUserId() == null ? uid : cmd.getUserId();
            // the member's organizations (the address book's organization entries) are its departments
            List<OrganizationDTO> departments = new ArrayList<>();
            for (AddressUserDTO address : mServer.part(UserEndpoints.class).addresses(member)) {
                if (address.getType() != null && address.getType() != 0) {
                    OrganizationDTO department = new OrganizationDTO();
                    department.setId(address.getId());
                    department.setName(address.getName());
                    departments.add(department);
                }
            }
            OrgMemberDetailDTO detail = new OrgMemberDetailDTO();
            detail.setDepartments(departments);
            return detail;
        });
        server.handle("/activity/listActivityCategory", call -> {
            call.requireUser();
            call.command(ListActivityCategoryCommand.class);
            ListActivityCategoryReponse response = new ListActivityCategoryReponse();
            response.setActivityCategoryList(new ArrayList<>(mActivityCategories));
            return response;
        });
        server.handle("/forum/checkModuleAppAdmin", call -> {
            long uid = call.requireUser();
            call.command(CheckModuleAppAdminCommand.class);
            CheckModuleAppAdminResponse response = new CheckModuleAppAdminResponse();
            // the seeded administrator administers the community's modules
            response.setFlag((byte) (uid == UserEndpoints.SEED_ADMIN_ID ? 1 : 0));
            return response;
        });
        server.handle("/forum/getTopicSentScopes", call -> {
            long uid = call.requireUser();
            call.command(GetTopicSentScopeCommand.class);
            // one group of the park's communities, each community a leaf below it
            List<TopicScopeDTO> scopes = new ArrayList<>();
            TopicScopeDTO group = new TopicScopeDTO();
            group.setId(1L);
            group.setParentId(0L);
            group.setName(SCOPE_GROUP_NAME);
            group.setLeafFlag((byte) 0);
            scopes.add(group);
            UserEndpoints users = mServer.part(UserEndpoints.class);
            long id = 2;
            for (CommunityInfoDTO community : users.communities(users.user(uid).namespaceId)) {
                TopicScopeDTO leaf = new TopicScopeDTO();
                leaf.setId(id++);
                leaf.setParentId(1L);
                leaf.setName(community.getName());
                leaf.setLeafFlag((byte) 1);
                leaf.setForumId(community.getId());
                leaf.setVisibleRegionId(community.getId());
                leaf.setVisibleRegionType((byte) 0);
                scopes.add(leaf);
            }
            return scopes;
        });
        server.handle("/forum/newTopicByScene", call -> {
            long uid = call.requireUser();
            NewTopicBySceneCommand cmd = call.command(NewTopicBySceneCommand.class);
            ActivityPostCommand embedded = cmd.getEmbeddedJson() == null ? null
                    : GSON.fromJson(cmd.getEmbeddedJson(), ActivityPostCommand.class);
            if (embedded == null || embedded.getSubject() == null || embedded.getSubject().trim().isEmpty()) {
                throw new StandInServer.Failure(ERROR_INVALID, "The activity needs a title");
            }
            if (cmd.getAttachments() == null || cmd.getAttachments().isEmpty()) {
                throw new StandInServer.Failure(ERROR_INVALID, "The activity needs a cover picture");
            }
            ActivityRecord record = new ActivityRecord();
            record.id = mNextId++;
            record.createUid = uid;
            record.subject = embedded.getSubject();
            record.description = embedded.getDescription();
            record.tag = embedded.getTag();
            record.startTime = embedded.getStartTime();
            record.endTime = embedded.getEndTime();
            record.signupEndTime = embedded.getSignupEndTime();
            record.location = embedded.getLocation();
            record.latitude = embedded.getLatitude();
            record.longitude = embedded.getLongitude();
            record.contentCategoryId = embedded.getContentCategoryId();
            record.maxQuantity = cmd.getMaxQuantity();
            record.minQuantity = cmd.getMinQuantity();
            record.visibleRegionId = cmd.getVisibleRegionId();
            record.visibleRegionIds = cmd.getVisibleRegionIds();
            for (com.taltevo.customsp.rest.forum.AttachmentDescriptor attachment : cmd.getAttachments()) {
                record.coverUris.add(attachment.getContentUri());
            }
            mActivities.put(record.id, record);
            PostDTO post = new PostDTO();
            post.setId(record.id);
            post.setCommunityId(cmd.getCommunityId());
            post.setIsJump((byte) 0);
            return post;
        });
        server.handle("/remind/searchSelfReminds", call -> {
            long uid = call.requireUser();
            SearchRemindsCommand cmd = call.command(SearchRemindsCommand.class);
            String keyword = cmd.getRemindKeyWords() == null ? "" : cmd.getRemindKeyWords().trim().toLowerCase();
            List<Remind> found = new ArrayList<>();
            for (Remind remind : mReminds) {
                if (remind.ownerUid == uid && remind.description.toLowerCase().contains(keyword)) {
                    found.add(remind);
                }
            }
            // the anchor is the index of the next page's first reminder
            int from = cmd.getPageAnchor() == null ? 0 : (int) Math.min(cmd.getPageAnchor(), found.size());
            int size = cmd.getPageSize() == null || cmd.getPageSize() <= 0 ? 20 : cmd.getPageSize().intValue();
            int to = Math.min(found.size(), from + size);
            List<RemindSearchDTO> page = new ArrayList<>();
            for (Remind remind : found.subList(from, to)) {
                RemindDTO dto = new RemindDTO();
                dto.setId(remind.id);
                dto.setPlanDescription(remind.description);
                dto.setRemindTime(remind.time);
                dto.setTagName(remind.tag);
                dto.setRemindRouter("zl://remind/detail?id=" + remind.id);
                RemindSearchDTO item = new RemindSearchDTO();
                item.setRemindGroupDateIdentify(remind.day);
                item.setRemindDTO(dto);
                page.add(item);
            }
            SearchSelfRemindsResponse response = new SearchSelfRemindsResponse();
            response.setRemindSearchDTOS(page);
            response.setAnchor(to < found.size() ? (long) to : null);
            return response;
        });
        server.handle("/category/listChildren", call -> {
            call.requireUser();
            call.command(ListCategoriesCommand.class);
            return new ArrayList<>(mCategories.values());
        });
        server.handle("/group/requestToJoin", call -> {
            long uid = call.requireUser();
            RequestToJoinGroupCommand cmd = call.command(RequestToJoinGroupCommand.class);
            Club club = cmd.getGroupId() == null ? null : mClubs.get(cmd.getGroupId());
            if (club == null || !club.approved) {
                throw new StandInServer.Failure(ERROR_NO_SUCH_CLUB, "No such club");
            }
            if (club.members.contains(uid)) {
                throw new StandInServer.Failure(ERROR_ALREADY_MEMBER, "You are a member already");
            }
            club.joinRequests.add(cmd);
            if (club.joinPolicy == GroupJoinPolicy.FREE.getCode()) {
                club.members.add(uid);
            } else {
                club.pending.put(uid, cmd);
            }
            return null;
        });
        server.handle("/group/getBroadcastByToken", call -> {
            call.requireUser();
            Broadcast broadcast = broadcast(call.command(GetBroadcastByTokenCommand.class).getBroadcastToken());
            BroadcastDTO dto = new BroadcastDTO();
            dto.setTitle(broadcast.title);
            dto.setContent(broadcast.content);
            dto.setCreateTime(new Timestamp(broadcast.createTime));
            dto.setCreatorName(mServer.part(UserEndpoints.class).user(broadcast.creatorId).nickName);
            GetBroadcastByTokenResponse response = new GetBroadcastByTokenResponse();
            response.setBroadcast(dto);
            return response;
        });
        server.handle("/group/deleteBroadcastByToken", call -> {
            long uid = call.requireUser();
            Broadcast broadcast = broadcast(call.command(DeleteBroadcastByTokenCommand.class).getBroadcastToken());
            Club club = mClubs.get(broadcast.clubId);
            if (club == null || club.creatorId != uid) {
                throw new StandInServer.Failure(ERROR_NOT_YOURS, "Only the club's creator can delete its broadcasts");
            }
            mBroadcasts.remove(broadcast.token);
            return null;
        });
        server.handle("/yellowPage/getServiceAllianceEnterpriseList", call -> {
            call.requireUser();
            GetServiceAllianceEnterpriseListCommand cmd = call.command(GetServiceAllianceEnterpriseListCommand.class);
            String keywords = cmd.getKeywords() == null ? "" : cmd.getKeywords().trim().toLowerCase();
            List<ServiceAllianceDTO> found = new ArrayList<>();
            for (Enterprise enterprise : mEnterprises) {
                // a category of 0 (none chosen) lists every enterprise
                boolean inCategory = cmd.getCategoryId() == null || cmd.getCategoryId() == 0
                        || cmd.getCategoryId() == enterprise.categoryId;
                if (inCategory && enterprise.dto.getName().toLowerCase().contains(keywords)) {
                    found.add(enterprise.dto);
                }
            }
            // the anchor is the index of the next page's first enterprise
            int from = cmd.getNextPageAnchor() == null ? 0 : (int) Math.min(cmd.getNextPageAnchor(), found.size());
            int to = Math.min(found.size(), from + ALLIANCE_PAGE_SIZE);
            ServiceAllianceListResponse response = new ServiceAllianceListResponse();
            response.setDtos(new ArrayList<>(found.subList(from, to)));
            response.setNextPageAnchor(to < found.size() ? (long) to : null);
            return response;
        });
        server.handle("/yellowPage/listServiceAllianceProviders", call -> {
            call.requireUser();
            call.command(ListServiceAllianceProvidersCommand.class);
            ListServiceAllianceProvidersResponse response = new ListServiceAllianceProvidersResponse();
            response.setProviders(new ArrayList<>(mProviders));
            return response;
        });
        server.handle("/yellowPage/applyExtraAllianceEvent", call -> {
            long uid = call.requireUser();
            ApplyExtraAllianceEventCommand cmd = call.command(ApplyExtraAllianceEventCommand.class);
            if (cmd.getTopic() == null || cmd.getTopic().trim().isEmpty()
                    || cmd.getContent() == null || cmd.getContent().trim().isEmpty()) {
                throw new StandInServer.Failure(ERROR_INVALID, "The event needs a title and a content");
            }
            if (cmd.getOwnerId() != null) {
                boolean known = false;
                for (ServiceAllianceProviderDTO provider : mProviders) {
                    known |= cmd.getOwnerId().equals(provider.getCustomerId());
                }
                if (!known) {
                    throw new StandInServer.Failure(ERROR_INVALID, "No such provider");
                }
            }
            AllianceEvent event = new AllianceEvent();
            event.senderUid = uid;
            event.command = cmd;
            mAllianceEvents.add(event);
            return null;
        });
        server.handle("/parking/getParkingRechargeOrderById", call -> {
            long uid = call.requireUser();
            Long id = call.command(GetParkingRechargeOrderByIdCommand.class).getId();
            ParkingRechargeOrderDTO found = id == null ? null : mRechargeOrders.get(id);
            if (found == null || mRechargeOrderOwners.get(id) != uid) {
                throw new StandInServer.Failure(ERROR_INVALID, "No such order");
            }
            return found;
        });
        server.handle("/parking/listParkingCardsByPlate", call -> {
            long uid = call.requireUser();
            ListParkingCardsByPlateCommand cmd = call.command(ListParkingCardsByPlateCommand.class);
            String plate = cmd.getPlateNumber() == null ? "" : cmd.getPlateNumber().replace("·", "").trim();
            if (plate.length() < 7) {
                throw new StandInServer.Failure(ERROR_INVALID, "The plate number is incomplete");
            }
            List<ParkingCardDTO> found = new ArrayList<>();
            for (ParkingCardDTO card : mParkingCards) {
                if (card.getPlateNumber().equals(plate)) {
                    ParkingCardDTO copy = GSON.fromJson(GSON.toJson(card), ParkingCardDTO.class);
                    copy.setIsAdd((byte) (ownerCard(uid, card.getParkingLotName(), plate) != null ? 1 : 0));
                    found.add(copy);
                }
            }
            return found;
        });
        server.handle("/parking/addParkingOwnerCards", call -> {
            long uid = call.requireUser();
            AddParkingOwnerCardsCommand cmd = call.command(AddParkingOwnerCardsCommand.class);
            if (cmd.getCards() == null || cmd.getCards().isEmpty()) {
                throw new StandInServer.Failure(ERROR_INVALID, "Choose a card to add");
            }
            List<ParkingCardDTO> added = new ArrayList<>();
            for (ParkingCardDTO card : cmd.getCards()) {
                ParkingCardDTO known = null;
                for (ParkingCardDTO lotCard : mParkingCards) {
                    if (lotCard.getParkingLotName().equals(card.getParkingLotName()) && lotCard.getPlateNumber().equals(card.getPlateNumber())) {
                        known = lotCard;
                    }
                }
                if (known == null) {
                    throw new StandInServer.Failure(ERROR_INVALID, "No such card at " + card.getParkingLotName());
                }
                if (ownerCard(uid, card.getParkingLotName(), card.getPlateNumber()) == null) {
                    ParkingCardDTO owned = GSON.fromJson(GSON.toJson(known), ParkingCardDTO.class);
                    owned.setPlateColor(card.getPlateColor());
                    added.add(owned);
                }
            }
            mOwnerCards.computeIfAbsent(uid, k -> new ArrayList<>()).addAll(added);
            return null;
        });
        server.handle("/user/feedback", call -> {
            call.requireUser();
            FeedbackCommand cmd = call.command(FeedbackCommand.class);
            if (cmd.getFeedbackType() == null) {
                throw new StandInServer.Failure(ERROR_INVALID, "The kind of feedback is missing");
            }
            mFeedbacks.add(cmd);
            return null;
        });
    }

    // ---- clubs ----

    private Broadcast broadcast(String token) throws StandInServer.Failure {
        Broadcast broadcast = token == null ? null : mBroadcasts.get(token);
        if (broadcast == null) {
            throw new StandInServer.Failure(ERROR_INVALID, "The broadcast no longer exists");
        }
        return broadcast;
    }

    // ---- forum ----

    private Topic addTopic(String name, String description, boolean recommend) {
        Topic topic = new Topic();
        topic.id = mNextId++;
        topic.name = name;
        topic.description = description;
        topic.recommend = recommend;
        mTopics.put(topic.id, topic);
        return topic;
    }

    /** A post the user may see (a draft only its author); errorCode 20001 if there is none. */
    private Post post(Long id, long uid) throws StandInServer.Failure {
        Post post = id == null ? null : mPosts.get(id);
        if (post == null || (post.draft && post.createUid != uid)) {
            throw new StandInServer.Failure(ERROR_NO_SUCH_POST, "The post no longer exists");
        }
        return post;
    }

    private PageResultVO<PostsVO> postsList(long uid, SearchPostsDTO cmd) throws StandInServer.Failure {
        List<Post> found = new ArrayList<>();
        for (Post post : mPosts.values()) {
            if (post.draft) {
                continue;
            }
            if (cmd.getCommunityId() != null && post.communityId != null && !cmd.getCommunityId().equals(post.communityId)) {
                continue;
            }
            if (cmd.getType() != null && cmd.getType() != 0 && cmd.getType() != post.type) {
                continue;
            }
            if (cmd.getTopicId() != null && !cmd.getTopicId().equals(post.topicId)) {
                continue;
            }
            if (cmd.getIsFollow() != null && cmd.getIsFollow() == 1) {
                Topic topic = post.topicId == null ? null : mTopics.get(post.topicId);
                if (topic == null || !topic.followers.contains(uid)) {
                    continue;
                }
            }
            found.add(post);
        }
        Comparator<Post> newest = Comparator.comparingLong((Post p) -> p.createTime).thenComparingLong(p -> p.id).reversed();
        if (PostsOrderByEnum.HOT.getCode().equals(cmd.getOrderBy())) {
            found.sort(Comparator.comparingInt((Post p) -> p.likedBy.size() + p.comments.size()).reversed().thenComparing(newest));
        } else {
            found.sort(newest);
        }
        List<PostsVO> vos = new ArrayList<>();
        for (Post post : found) {
            vos.add(postVO(post, uid));
        }
        return page(vos, cmd.getPageNo(), cmd.getPageSize());
    }

    private static <T> PageResultVO<T> page(List<T> all, Integer pageNo, Integer pageSize) {
        int size = pageSize == null || pageSize <= 0 ? 20 : pageSize;
        int from = Math.min(all.size(), (pageNo == null ? 0 : pageNo) * size);
        int to = Math.min(all.size(), from + size);
        PageResultVO<T> page = new PageResultVO<>();
        page.setList(new ArrayList<>(all.subList(from, to)));
        page.setTotal((long) all.size());
        return page;
    }

    private List<TopicVO> hotTopics(long uid) {
        List<Topic> topics = new ArrayList<>(mTopics.values());
        topics.sort(Comparator.comparingInt((Topic t) -> postCount(t.id)).reversed().thenComparingLong(t -> t.id));
        List<TopicVO> result = new ArrayList<>();
        for (Topic topic : topics) {
            result.add(topicVO(topic, uid));
        }
        return result;
    }

    private List<TopicVO> recentlyUsedTopics(long uid) {
        List<Post> own = new ArrayList<>();
        for (Post post : mPosts.values()) {
            if (post.createUid == uid && post.topicId != null) {
                own.add(post);
            }
        }
        own.sort(Comparator.comparingLong((Post p) -> p.id).reversed());
        Set<Long> ids = new LinkedHashSet<>();
        for (Post post : own) {
            ids.add(post.topicId);
        }
        List<TopicVO> result = new ArrayList<>();
        for (Long id : ids) {
            Topic topic = mTopics.get(id);
            if (topic != null) {
                result.add(topicVO(topic, uid));
            }
        }
        return result;
    }

    private PageResultVO<TopicVO> searchTopics(long uid, SearchTopicDTO cmd) {
        String keyword = cmd.getKeyword() == null ? "" : cmd.getKeyword().trim().toLowerCase();
        List<TopicVO> found = new ArrayList<>();
        for (Topic topic : mTopics.values()) {
            if (topic.name.toLowerCase().contains(keyword)) {
                found.add(topicVO(topic, uid));
            }
        }
        return page(found, cmd.getPageNo(), cmd.getPageSize());
    }

    private int postCount(long topicId) {
        int count = 0;
        for (Post post : mPosts.values()) {
            if (!post.draft && post.topicId != null && post.topicId == topicId) {
                count++;
            }
        }
        return count;
    }

    private TopicVO topicVO(Topic topic, long uid) {
        TopicVO vo = new TopicVO();
        vo.setId(topic.id);
        vo.setName(topic.name);
        vo.setDescription(topic.description);
        vo.setIsRecommend(topic.recommend ? 1 : 0);
        vo.setIsFollow(topic.followers.contains(uid) ? 1 : 0);
        vo.setPostsCount(postCount(topic.id));
        vo.setFollowCount(topic.followers.size());
        return vo;
    }

    private PostsVO addOrUpdateDynamic(long uid, AddOrUpdateDynamicDTO cmd) throws StandInServer.Failure {
        boolean draft = cmd.getAddType() != null && cmd.getAddType() == ADD_TYPE_DRAFT;
        boolean noContent = cmd.getContent() == null || cmd.getContent().trim().isEmpty();
        if (!draft && noContent && (cmd.getImgList() == null || cmd.getImgList().isEmpty())) {
            throw new StandInServer.Failure(ERROR_INVALID, "Write something or add a picture");
        }
        Post post = editable(uid, cmd.getId(), PostsTypeEnum.DYNAMIC.getType());
        post.appId = cmd.getAppId() == null ? 0 : cmd.getAppId();
        post.communityId = cmd.getCommunityId();
        post.draft = draft;
        post.content = cmd.getContent();
        post.linkTitle = cmd.getLinkTitle();
        post.linkUrl = cmd.getLinkUrl();
        post.topicId = topicOf(cmd.getTopicId());
        post.imageUris.clear();
        if (cmd.getImgList() != null) {
            post.imageUris.addAll(cmd.getImgList());
        }
        return postVO(post, uid);
    }

    private VoteVO addOrUpdateVote(long uid, AddOrUpdateVoteDTO cmd) throws StandInServer.Failure {
        boolean draft = cmd.getAddType() != null && cmd.getAddType() == ADD_TYPE_DRAFT;
        boolean isNew = cmd.getId() == null;
        if (!draft) {
            if (cmd.getTitle() == null || cmd.getTitle().trim().isEmpty()) {
                throw new StandInServer.Failure(ERROR_INVALID, "The vote needs a title");
            }
            if (cmd.getEndTime() == null || cmd.getEndTime() <= System.currentTimeMillis()) {
                throw new StandInServer.Failure(ERROR_INVALID, "The deadline must be later than now");
            }
            if (isNew && (cmd.getItemList() == null || cmd.getItemList().size() < 2)) {
                throw new StandInServer.Failure(ERROR_INVALID, "A vote needs at least two options");
            }
        }
        Post post = editable(uid, cmd.getId(), PostsTypeEnum.VOTE.getType());
        post.appId = cmd.getAppId() == null ? 0 : cmd.getAppId();
        post.communityId = cmd.getCommunityId();
        post.draft = draft;
        post.title = cmd.getTitle();
        post.content = cmd.getContent();
        post.endTime = cmd.getEndTime();
        post.linkTitle = cmd.getLinkTitle();
        post.voteStatus = cmd.getStatus() == null ? VoteStatusEnum.NORMAL.getStatus() : cmd.getStatus();
        post.topicId = topicOf(cmd.getTopicId());
        if (isNew) {
            post.linkUrl = cmd.getLinkUrl();
            post.selectType = cmd.getSelectType() == null ? 1 : cmd.getSelectType();
            post.anonymous = cmd.getIsAnonymous() == null ? 0 : cmd.getIsAnonymous();
            post.repeat = cmd.getIsRepeat() == null ? 0 : cmd.getIsRepeat();
            if (cmd.getItemList() != null) {
                for (VoteItemDTO itemDTO : cmd.getItemList()) {
                    VoteItemVO item = new VoteItemVO();
                    item.setId(mNextId++);
                    item.setContent(itemDTO.getContent());
                    item.setUrl(itemDTO.getUri() == null ? itemDTO.getUrl() : urlOf(itemDTO.getUri()));
                    item.setVoteCount(0);
                    post.items.add(item);
                }
            }
        }
        return (VoteVO) postVO(post, uid);
    }

    /** The user's post to change (id given) or a new one of the type. */
    private Post editable(long uid, Long id, int type) throws StandInServer.Failure {
        if (id != null) {
            Post post = post(id, uid);
            if (post.createUid != uid) {
                throw new StandInServer.Failure(ERROR_NOT_YOURS, "Only the author can change the post");
            }
            return post;
        }
        Post post = new Post();
        post.id = mNextId++;
        post.type = type;
        post.createUid = uid;
        post.createTime = System.currentTimeMillis();
        mPosts.put(post.id, post);
        return post;
    }

    private Long topicOf(Long topicId) throws StandInServer.Failure {
        if (topicId != null && !mTopics.containsKey(topicId)) {
            throw new StandInServer.Failure(ERROR_NO_SUCH_TOPIC, "No such topic");
        }
        return topicId;
    }

    private VoteVO poll(long uid, VotePollCommand cmd) throws StandInServer.Failure {
        Post post = post(cmd.getVoteId(), uid);
        if (post.type != PostsTypeEnum.VOTE.getType()) {
            throw new StandInServer.Failure(ERROR_NO_SUCH_POST, "The post is not a vote");
        }
        boolean ended = post.endTime != null && post.endTime <= System.currentTimeMillis();
        if (!VoteStatusEnum.NORMAL.getStatus().equals(post.voteStatus) || ended) {
            throw new StandInServer.Failure(ERROR_VOTE_CLOSED, "The vote is closed");
        }
        if (post.votes.containsKey(uid) && post.repeat != 1) {
            throw new StandInServer.Failure(ERROR_ALREADY_VOTED, "You have voted already");
        }
        List<Long> chosen = cmd.getItemIds() == null ? new ArrayList<>() : cmd.getItemIds();
        if (chosen.isEmpty() || (post.selectType == 1 && chosen.size() > 1)) {
            throw new StandInServer.Failure(ERROR_INVALID, post.selectType == 1 ? "Choose one option" : "Choose at least one option");
        }
        for (Long itemId : chosen) {
            if (item(post, itemId) == null) {
                throw new StandInServer.Failure(ERROR_INVALID, "No such option");
            }
        }
        for (Long itemId : chosen) {
            VoteItemVO item = item(post, itemId);
            item.setVoteCount(item.getVoteCount() + 1);
        }
        post.votes.put(uid, new ArrayList<>(chosen));
        return (VoteVO) postVO(post, uid);
    }

    private static VoteItemVO item(Post post, Long id) {
        for (VoteItemVO item : post.items) {
            if (item.getId().equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** The post as the user sees it (liked by the user, the user's vote). */
    private PostsVO postVO(Post post, Long uid) throws StandInServer.Failure {
        PostsVO vo;
        if (post.type == PostsTypeEnum.VOTE.getType()) {
            VoteVO vote = new VoteVO();
            vote.setEndTime(post.endTime == null ? null : new Timestamp(post.endTime));
            vote.setSelectType(post.selectType);
            vote.setIsAnonymous(post.anonymous);
            vote.setIsRepeat(post.repeat);
            List<Long> mine = uid == null ? null : post.votes.get(uid);
            vote.setIsPolled(mine == null ? 0 : 1);
            List<VoteItemVO> items = new ArrayList<>();
            for (VoteItemVO item : post.items) {
                VoteItemVO copy = new VoteItemVO();
                copy.setId(item.getId());
                copy.setContent(item.getContent());
                copy.setUrl(item.getUrl());
                copy.setVoteCount(item.getVoteCount());
                copy.setPollStatus(mine != null && mine.contains(item.getId()) ? 1 : 0);
                items.add(copy);
            }
            vote.setItemList(items);
            vo = vote;
            vo.setVoteStatus(post.voteStatus);
            vo.setJoinCount(post.votes.size());
            vo.setVoteEndTime(vote.getEndTime());
        } else {
            vo = new PostsVO();
        }
        vo.setId(post.id);
        vo.setType(post.type);
        vo.setTitle(post.title);
        vo.setContent(post.content);
        vo.setLinkTitle(post.linkTitle);
        vo.setLinkUrl(post.linkUrl);
        vo.setTopicId(post.topicId);
        Topic topic = post.topicId == null ? null : mTopics.get(post.topicId);
        vo.setTopicName(topic == null ? null : topic.name);
        List<PostAttachmentVO> attachments = new ArrayList<>();
        for (String uri : post.imageUris) {
            PostAttachmentVO attachment = new PostAttachmentVO();
            attachment.setUri(uri);
            attachment.setUrl(urlOf(uri));
            attachments.add(attachment);
        }
        vo.setAttachmentList(attachments);
        vo.setLikeCount(post.likedBy.size());
        vo.setIsLike(uid != null && post.likedBy.contains(uid) ? 1 : 0);
        vo.setCommentCount(post.comments.size());
        vo.setCreateTime(new Timestamp(post.createTime));
        vo.setCreateUid(post.createUid);
        vo.setCreateUserInfo(userInfo(post.createUid));
        return vo;
    }

    private ForumUserInfoVO userInfo(long uid) throws StandInServer.Failure {
        UserEndpoints.User user = mServer.part(UserEndpoints.class).user(uid);
        ForumUserInfoVO info = new ForumUserInfoVO();
        info.setUserId(uid);
        info.setNickName(user.nickName);
        info.setAvatarUrl(user.avatarUrl);
        return info;
    }

    /** The address of a stored file ("cs://ID/NAME", as /upload answers) on this server. */
    private String urlOf(String uri) {
        if (uri == null || !uri.startsWith("cs://")) {
            return uri;
        }
        return mServer.getBase() + "/files/" + uri.substring("cs://".length());
    }

    // ---- for tests ----

    private void inspect(HttpExchange exchange, String path) throws IOException {
        String what = path.substring(INSPECT.length());
        Object state = inspected(what);
        byte[] bytes = (state == null ? "" : GSON.toJson(state)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(state == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** What the inspection path names, or null. */
    protected Object inspected(String what) {
        switch (what) {
            case "posts":
                return posts();
            case "topics":
                return topics();
            case "feedbacks":
                return feedbacks();
            case "activities":
                return new ArrayList<>(mActivities.values());
            case "clubs":
                return new ArrayList<>(mClubs.values());
            case "allianceEvents":
                return allianceEvents();
            case "ownerCards":
                return new LinkedHashMap<>(mOwnerCards);
            case "allianceProviders":
                return new ArrayList<>(mProviders);
            case "broadcasts":
                return new ArrayList<>(mBroadcasts.values());
            default:
                return null;
        }
    }

    public List<Post> posts() {
        return new ArrayList<>(mPosts.values());
    }

    public List<Topic> topics() {
        return new ArrayList<>(mTopics.values());
    }

    public List<FeedbackCommand> feedbacks() {
        return new ArrayList<>(mFeedbacks);
    }

    public List<AllianceEvent> allianceEvents() {
        return new ArrayList<>(mAllianceEvents);
    }

    private ParkingCardDTO ownerCard(long uid, String lot, String plate) {
        for (ParkingCardDTO card : mOwnerCards.getOrDefault(uid, new ArrayList<>())) {
            if (card.getParkingLotName().equals(lot) && card.getPlateNumber().equals(plate)) {
                return card;
            }
        }
        return null;
    }
}
