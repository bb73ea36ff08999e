// Stand-in for the colleague-circle (enterprise moments) service of the app's backend, with in-memory state.
package com.taltevo.android.server;

import com.taltevo.officeauto.rest.enterprisemoment.AddCommentCommand;
import com.taltevo.officeauto.rest.enterprisemoment.AddTagCommand;
import com.taltevo.officeauto.rest.enterprisemoment.CheckAdminResponse;
import com.taltevo.officeauto.rest.enterprisemoment.DeleteTagCommand;
import com.taltevo.officeauto.rest.enterprisemoment.GetBannerResponse;
import com.taltevo.officeauto.rest.enterprisemoment.GetMomentCommand;
import com.taltevo.officeauto.rest.enterprisemoment.GetMomentResponse;
import com.taltevo.officeauto.rest.enterprisemoment.LikeMomentCommand;
import com.taltevo.officeauto.rest.enterprisemoment.ListMessagesResponse;
import com.taltevo.officeauto.rest.enterprisemoment.ListMomentsCommand;
import com.taltevo.officeauto.rest.enterprisemoment.ListMomentsResponse;
import com.taltevo.officeauto.rest.enterprisemoment.ListTagsResponse;
import com.taltevo.officeauto.rest.enterprisemoment.MomentAttachmentDTO;
import com.taltevo.officeauto.rest.enterprisemoment.MomentCommentDTO;
import com.taltevo.officeauto.rest.enterprisemoment.MomentDTO;
import com.taltevo.officeauto.rest.enterprisemoment.MomentMessageDTO;
import com.taltevo.officeauto.rest.enterprisemoment.MomentTagDTO;
import com.taltevo.officeauto.rest.enterprisemoment.PostMomentCommand;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The colleague circle of the seeded company: moments (text, a tag, uploaded pictures) with their
 * likes and comments, the circle's tags, and the likes and comments on a user's own moments that he
 * has not seen yet. One circle for all organization ids (the feed's entry puts its organization and
 * app id under one hidden key, see README). The seed user is the circle's administrator.
 * API paths other than listMoments, checkAdmin and getBanner, and the error codes, are our own choice:
 * postMoment, getMoment, deleteMoment (its writer or an administrator), likeMoment (likeFlag 1 likes,
 * 0 takes the like back), addComment, listTags, addTag and deleteTag (administrators), listMessages
 * (the likes and comments of others on the user's moments, newest first; listing them marks them seen).
 */
public class MomentEndpoints implements StandInServer.Part {

    public static final long SEED_MOMENT_TAG_TEAM = 1L;
    public static final long SEED_MOMENT_TAG_WORK = 2L;
    /** The seed user's own moment, liked and commented on by colleagues (two new messages). */
    public static final long SEED_OWN_MOMENT_ID = 8001L;

    public static final int ERROR_MOMENT_NOT_FOUND = 30404;
    /** Nothing to post: no text and no picture, an empty comment or tag name. */
    public static final int ERROR_MOMENT_EMPTY = 30001;
    public static final int ERROR_MOMENT_NOT_PERMITTED = 30003;
    public static final int ERROR_TAG_EXISTS = 30005;

    /** Where the stand-in serves the module's pictures (the moments banner). */
    public static final String PICTURES = "/office/pictures/";

    private static final class Moment {
        final MomentDTO dto;
        /** Who liked it (user id, name) and when. */
        final Map<Long, String> likers = new LinkedHashMap<>();
        final Map<Long, Long> likeTimes = new HashMap<>();
        final List<MomentCommentDTO> comments = new ArrayList<>();

        Moment(MomentDTO dto) {
            this.dto = dto;
        }

        MomentDTO toDTO() {
            dto.setLikeCount(likers.size());
            dto.setCommentCount(comments.size());
            return dto;
        }
    }

    /** Newest first. */
    private final List<Moment> mMoments = new ArrayList<>();
    private final List<MomentTagDTO> mTags = new ArrayList<>();
    /** Up to when each user has seen the likes and comments on his moments. */
    private final Map<Long, Long> mSeen = new HashMap<>();
    private long mNextId = 8101;
    private long mNextTagId = 11;

    public MomentEndpoints() {
        long now = System.currentTimeMillis();
        mTags.add(tag(SEED_MOMENT_TAG_TEAM, "Team building"));
        mTags.add(tag(SEED_MOMENT_TAG_WORK, "Work"));
        Moment hike = seed(8003, SEED_MOMENT_TAG_TEAM, OfficeEndpoints.COLLEAGUE_ZHANG_ID, "Zhang Min",
                "Hiking up Mount Sheshan on Saturday, who joins?", now - 3600_000L);
        like(hike, OfficeEndpoints.COLLEAGUE_WANG_ID, "Wang Fang", now - 3000_000L);
        comment(hike, OfficeEndpoints.COLLEAGUE_WANG_ID, "Wang Fang", "Count me in!", now - 2900_000L);
        Moment review = seed(8002, SEED_MOMENT_TAG_WORK, OfficeEndpoints.COLLEAGUE_WANG_ID, "Wang Fang",
                "The booking app passed its review today.", now - 26 * 3600_000L);
        like(review, OfficeEndpoints.COLLEAGUE_ZHANG_ID, "Zhang Min", now - 25 * 3600_000L);
        Moment photos = seed(SEED_OWN_MOMENT_ID, SEED_MOMENT_TAG_TEAM, UserEndpoints.SEED_USER_ID, UserEndpoints.SEED_NICK_NAME,
                "Photos of the spring outing are in the shared folder.", now - 72 * 3600_000L);
        like(photos, OfficeEndpoints.COLLEAGUE_WANG_ID, "Wang Fang", now - 70 * 3600_000L);
        comment(photos, OfficeEndpoints.COLLEAGUE_ZHANG_ID, "Zhang Min", "Great pictures!", now - 69 * 3600_000L);
    }

    private static MomentTagDTO tag(long id, String name) {
        MomentTagDTO tag = new MomentTagDTO();
        tag.setId(id);
        tag.setName(name);
        return tag;
    }

    private Moment seed(long id, long tagId, long uid, String name, String content, long time) {
        MomentDTO dto = new MomentDTO();
        dto.setId(id);
        dto.setTagId(tagId);
        dto.setTagName(tagName(tagId));
        dto.setCreatorUid(uid);
        dto.setCreatorName(name);
        dto.setContent(content);
        dto.setCreateTime(time);
        dto.setAttachments(new ArrayList<>());
        Moment moment = new Moment(dto);
        mMoments.add(moment);
        return moment;
    }

    private static void like(Moment moment, long uid, String name, long time) {
        moment.likers.put(uid, name);
        moment.likeTimes.put(uid, time);
    }

    private MomentCommentDTO comment(Moment moment, long uid, String name, String content, long time) {
        MomentCommentDTO comment = new MomentCommentDTO();
        comment.setId(mNextId++);
        comment.setMomentId(moment.dto.getId());
        comment.setCreatorUid(uid);
        comment.setCreatorName(name);
        comment.setContent(content);
        comment.setCreateTime(time);
        moment.comments.add(comment);
        return comment;
    }

    private String tagName(Long tagId) {
        for (MomentTagDTO tag : mTags) {
            if (tag.getId().equals(tagId)) {
                return tag.getName();
            }
        }
        return null;
    }

    private Moment moment(Long id) throws StandInServer.Failure {
        for (Moment moment : mMoments) {
            if (moment.dto.getId().equals(id)) {
                return moment;
            }
        }
        throw new StandInServer.Failure(ERROR_MOMENT_NOT_FOUND, "This moment has been deleted.");
    }

    private static boolean isAdmin(long uid) {
        return uid == UserEndpoints.SEED_USER_ID;
    }

    private static void requireAdmin(long uid) throws StandInServer.Failure {
        if (!isAdmin(uid)) {
            throw new StandInServer.Failure(ERROR_MOMENT_NOT_PERMITTED, "Only the circle's administrators may do this.");
        }
    }

    private static String text(String text, String whatIsMissing) throws StandInServer.Failure {
        if (text == null || text.trim().isEmpty()) {
            throw new StandInServer.Failure(ERROR_MOMENT_EMPTY, whatIsMissing);
        }
        return text.trim();
    }

    /** The likes and comments of others on the user's moments, newest first. */
    private List<MomentMessageDTO> messages(long uid) {
        long seen = mSeen.containsKey(uid) ? mSeen.get(uid) : 0L;
        List<MomentMessageDTO> messages = new ArrayList<>();
        for (Moment moment : mMoments) {
            if (moment.dto.getCreatorUid() != uid) {
                continue;
            }
            for (Map.Entry<Long, String> liker : moment.likers.entrySet()) {
                if (liker.getKey() != uid) {
                    messages.add(message(moment, (byte) 1, liker.getValue(), null, moment.likeTimes.get(liker.getKey()), seen));
                }
            }
            for (MomentCommentDTO comment : moment.comments) {
                if (comment.getCreatorUid() != uid) {
                    messages.add(message(moment, (byte) 2, comment.getCreatorName(), comment.getContent(), comment.getCreateTime(), seen));
                }
            }
        }
        messages.sort((a, b) -> Long.compare(b.getCreateTime(), a.getCreateTime()));
        return messages;
    }

    private static MomentMessageDTO message(Moment moment, byte type, String name, String content, long time, long seen) {
        MomentMessageDTO message = new MomentMessageDTO();
        message.setMomentId(moment.dto.getId());
        message.setType(type);
        message.setOperatorName(name);
        message.setContent(content);
        message.setMomentContent(moment.dto.getContent());
        message.setCreateTime(time);
        message.setNewFlag(time > seen ? (byte) 1 : (byte) 0);
        return message;
    }

    @Override
    public void register(StandInServer server) {
        server.handle("/enterprisemoment/listMoments", call -> {
            long uid = call.requireUser();
            ListMomentsCommand cmd = call.command(ListMomentsCommand.class);
            List<MomentDTO> found = new ArrayList<>();
            for (Moment moment : mMoments) {
                if (cmd.getTagId() == null || cmd.getTagId() <= 0 || cmd.getTagId().equals(moment.dto.getTagId())) {
                    found.add(moment.toDTO());
                }
            }
            int pageSize = cmd.getPageSize() == null || cmd.getPageSize() <= 0 ? 10 : cmd.getPageSize();
            int from = cmd.getPageAnchor() == null ? 0 : (int) Math.min(cmd.getPageAnchor(), found.size());
            int to = Math.min(from + pageSize, found.size());
            ListMomentsResponse response = new ListMomentsResponse();
            response.setMoments(new ArrayList<>(found.subList(from, to)));
            response.setNextPageAnchor(to < found.size() ? (long) to : null);
            if (cmd.getPageAnchor() == null) {
                int count = 0;
                for (MomentMessageDTO message : messages(uid)) {
                    count += message.getNewFlag();
                }
                response.setNewMessageCount(count);
            }
            return response;
        });
        server.handle("/enterprisemoment/checkAdmin", call -> {
            CheckAdminResponse response = new CheckAdminResponse();
            response.setIsAdmin(isAdmin(call.requireUser()) ? (byte) 1 : (byte) 0);
            return response;
        });
        server.handle("/enterprisemoment/getBanner", call -> {
            call.requireUser();
            GetBannerResponse response = new GetBannerResponse();
            response.setBannerUrl("http://" + call.header("Host") + PICTURES + "moments-banner.png");
            return response;
        });
        server.handle("/enterprisemoment/postMoment", call -> {
            long uid = call.requireUser();
            PostMomentCommand cmd = call.command(PostMomentCommand.class);
            List<MomentAttachmentDTO> attachments = cmd.getAttachments() == null ? new ArrayList<>() : cmd.getAttachments();
            String content = cmd.getContent() == null ? "" : cmd.getContent().trim();
            if (content.isEmpty() && attachments.isEmpty()) {
                throw new StandInServer.Failure(ERROR_MOMENT_EMPTY, "Write something or add a picture.");
            }
            long tagId = cmd.getTagId() == null ? 0 : cmd.getTagId();
            if (tagId > 0 && tagName(tagId) == null) {
                throw new StandInServer.Failure(ERROR_MOMENT_NOT_FOUND, "This tag has been deleted.");
            }
            for (MomentAttachmentDTO attachment : attachments) {
                String uri = attachment.getContentUri();
                if (uri == null || !uri.startsWith("cs://")) {
                    throw new StandInServer.Failure(ERROR_MOMENT_EMPTY, "A picture was not uploaded.");
                }
                attachment.setContentUrl(call.server().getBase() + "/files/" + uri.substring("cs://".length()));
            }
            MomentDTO dto = new MomentDTO();
            dto.setId(mNextId++);
            dto.setTagId(tagId > 0 ? tagId : null);
            dto.setTagName(tagId > 0 ? tagName(tagId) : null);
            dto.setCreatorUid(uid);
            dto.setCreatorName(call.server().part(UserEndpoints.class).user(uid).nickName);
            dto.setContent(content);
            dto.setCreateTime(System.currentTimeMillis());
            dto.setAttachments(attachments);
            Moment moment = new Moment(dto);
            mMoments.add(0, moment);
            return moment.toDTO();
        });
        server.handle("/enterprisemoment/getMoment", call -> {
            long uid = call.requireUser();
            Moment moment = moment(call.command(GetMomentCommand.class).getMomentId());
            GetMomentResponse response = new GetMomentResponse();
            response.setMoment(moment.toDTO());
            response.setLikeFlag(moment.likers.containsKey(uid) ? (byte) 1 : (byte) 0);
            response.setLikeUserNames(new ArrayList<>(moment.likers.values()));
            response.setComments(moment.comments);
            return response;
        });
        server.handle("/enterprisemoment/deleteMoment", call -> {
            long uid = call.requireUser();
            Moment moment = moment(call.command(GetMomentCommand.class).getMomentId());
            if (moment.dto.getCreatorUid() != uid) {
                requireAdmin(uid);
            }
            mMoments.remove(moment);
            return null;
        });
        server.handle("/enterprisemoment/likeMoment", call -> {
            long uid = call.requireUser();
            LikeMomentCommand cmd = call.command(LikeMomentCommand.class);
            Moment moment = moment(cmd.getMomentId());
            if (cmd.getLikeFlag() != null && cmd.getLikeFlag() == 1) {
                like(moment, uid, call.server().part(UserEndpoints.class).user(uid).nickName, System.currentTimeMillis());
            } else {
                moment.likers.remove(uid);
            }
            return null;
        });
        server.handle("/enterprisemoment/addComment", call -> {
            long uid = call.requireUser();
            AddCommentCommand cmd = call.command(AddCommentCommand.class);
            Moment moment = moment(cmd.getMomentId());
            String content = text(cmd.getContent(), "Write a comment first.");
            return comment(moment, uid, call.server().part(UserEndpoints.class).user(uid).nickName, content,
                    System.currentTimeMillis());
        });
        server.handle("/enterprisemoment/listTags", call -> {
            call.requireUser();
            ListTagsResponse response = new ListTagsResponse();
            response.setTags(mTags);
            return response;
        });
        server.handle("/enterprisemoment/addTag", call -> {
            requireAdmin(call.requireUser());
            String name = text(call.command(AddTagCommand.class).getName(), "Enter the tag's name.");
            for (MomentTagDTO tag : mTags) {
                if (tag.getName().equalsIgnoreCase(name)) {
                    throw new StandInServer.Failure(ERROR_TAG_EXISTS, "This tag exists already.");
                }
            }
            MomentTagDTO tag = tag(mNextTagId++, name);
            mTags.add(tag);
            return tag;
        });
        server.handle("/enterprisemoment/deleteTag", call -> {
            requireAdmin(call.requireUser());
            Long tagId = call.command(DeleteTagCommand.class).getTagId();
            if (!mTags.removeIf(tag -> tag.getId().equals(tagId))) {
                throw new StandInServer.Failure(ERROR_MOMENT_NOT_FOUND, "This tag has been deleted.");
            }
            return null;
        });
        server.handle("/enterprisemoment/listMessages", call -> {
            long uid = call.requireUser();
            ListMessagesResponse response = new ListMessagesResponse();
            response.setMessages(messages(uid));
            mSeen.put(uid, System.currentTimeMillis());
            return response;
        });
        server.handleRaw(PICTURES, (exchange, path) -> {
            // a plain picture of the module's colour, as the content server would hold one
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 24, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D graphics = image.createGraphics();
            graphics.setColor(new java.awt.Color(0x1E78F0));
            graphics.fillRect(0, 0, 64, 24);
            graphics.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        });
    }
}
