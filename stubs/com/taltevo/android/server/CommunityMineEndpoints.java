// Stand-in for the backend's personal-centre content lists ("my posts"), the forum's query filters and the parking lots' temporary fees, plate verifications and card applications, in memory.
package com.taltevo.android.server;

import com.taltevo.customsp.rest.forum.ListPostCommandResponse;
import com.taltevo.customsp.rest.forum.ListTopicCommand;
import com.taltevo.customsp.rest.forum.PostDTO;
import com.taltevo.customsp.rest.ui.forum.GetTopicQueryFilterCommand;
import com.taltevo.customsp.rest.ui.forum.TopicFilterDTO;
import com.taltevo.parking.rest.parking.GetParkingTempFeeCommand;
import com.taltevo.parking.rest.parking.ListParkingCarVerificationsCommand;
import com.taltevo.parking.rest.parking.ListParkingCarVerificationsResponse;
import com.taltevo.parking.rest.parking.ParkingCarVerificationDTO;
import com.taltevo.parking.rest.parking.ParkingCardRequestDTO;
import com.taltevo.parking.rest.parking.ParkingPlateColor;
import com.taltevo.parking.rest.parking.ParkingTempFeeDTO;
import com.taltevo.parking.rest.parking.RequestParkingCardCommand;
import com.taltevo.rest.personal_center.ListPersonalCenterContentCategoryCommand;
import com.taltevo.rest.personal_center.ListPersonalCenterContentCategoryResponse;
import com.taltevo.rest.personal_center.PersonalCenterContentCategoryDTO;
import com.taltevo.rest.personal_center.PersonalCenterContentType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The personal centre's content and the rest of the parking services (a part of its own beside
 * {@link CommunityEndpoints}, whose stored forum posts it reads).
 * <p>
 * Personal centre: "my posts" has one content category, the forum's posts; "my favourites" has
 * none (nothing here keeps favourites). The forum's topic query filters name the one forum
 * ({@link #FORUM_ID}); /forum/listTopics lists the caller's own posts, drafts when needTemporary
 * is 2, otherwise the published ones, newest first, {@link #PAGE_SIZE} a page from the anchor
 * (the last post id of the page before).
 * <p>
 * Parking: the cars now parked at the lots (plate, colour, lot, entry time; one seeded at
 * {@link #SEED_LOT_ID}); a lot's temporary fee is {@link #HOURLY_FEE} for each hour begun, the
 * first {@link #FREE_MINUTES} minutes free; a plate not parked there has no fee (no response).
 * Each user's verified plates (the seeded user: {@link CommunityEndpoints#SEED_PLATE} and a yellow
 * plate). Card applications are stored with their applicant and get a flow case id.
 */
public class CommunityMineEndpoints implements StandInServer.Part {

    public static final long FORUM_ID = 1L;
    public static final int PAGE_SIZE = 10;

    public static final long SEED_LOT_ID = 8001L;
    public static final String SEED_LOT_NAME = "North car park";
    public static final BigDecimal HOURLY_FEE = BigDecimal.valueOf(5);
    public static final int FREE_MINUTES = 15;
    /** The seeded parked car came in this long ago. */
    public static final long SEED_PARKED_MINUTES = 150;
    public static final String SEED_YELLOW_PLATE = "粤B6688X";

    public static final int ERROR_INVALID = 30001;

    /** A car now parked at a lot. */
    public static final class ParkedCar {
        public long lotId;
        public String plateNumber;
        public byte plateColor;
        public long entryTime;
    }

    /** A card application as stored, with who sent it. */
    public static final class CardRequest {
        public long applicantUid;
        public long flowCaseId;
        public RequestParkingCardCommand command;
    }

    private final List<ParkedCar> mParkedCars = new ArrayList<>();
    private final Map<Long, List<ParkingCarVerificationDTO>> mVerifiedPlates = new LinkedHashMap<>();
    private final List<CardRequest> mCardRequests = new ArrayList<>();
    private long mNextFlowCaseId = 60001L;
    private StandInServer mServer;

    public CommunityMineEndpoints() {
        ParkedCar car = new ParkedCar();
        car.lotId = SEED_LOT_ID;
        car.plateNumber = CommunityEndpoints.SEED_PLATE;
        car.plateColor = ParkingPlateColor.BLUE.getCode();
        car.entryTime = System.currentTimeMillis() - SEED_PARKED_MINUTES * 60_000L;
        mParkedCars.add(car);
        List<ParkingCarVerificationDTO> plates = new ArrayList<>();
        plates.add(plate(CommunityEndpoints.SEED_PLATE, ParkingPlateColor.BLUE.getCode()));
        plates.add(plate(SEED_YELLOW_PLATE, ParkingPlateColor.YELLOW.getCode()));
        mVerifiedPlates.put(UserEndpoints.SEED_USER_ID, plates);
    }

    @Override
    public void register(StandInServer server) {
        mServer = server;
        server.handle("/personalCenter/listPersonalCenterContentCategory", call -> {
            call.requireUser();
            ListPersonalCenterContentCategoryCommand cmd = call.command(ListPersonalCenterContentCategoryCommand.class);
            List<PersonalCenterContentCategoryDTO> categories = new ArrayList<>();
            if (cmd.getContentType() != null && cmd.getContentType().equals(PersonalCenterContentType.MY_PUBLISH.getCode())) {
                PersonalCenterContentCategoryDTO posts = new PersonalCenterContentCategoryDTO();
                posts.setName("Posts");
                categories.add(posts);
            }
            ListPersonalCenterContentCategoryResponse response = new ListPersonalCenterContentCategoryResponse();
            response.setCenterContentCategoryDTOS(categories);
            return response;
        });
        server.handle("/forum/getTopicQueryFilters", call -> {
            call.requireUser();
            call.command(GetTopicQueryFilterCommand.class);
            TopicFilterDTO filter = new TopicFilterDTO();
            filter.setForumId(FORUM_ID);
            List<TopicFilterDTO> filters = new ArrayList<>();
            filters.add(filter);
            return filters;
        });
        server.handle("/forum/listTopics", call -> listTopics(call.requireUser(), call.command(ListTopicCommand.class)));
        server.handle("/parking/getParkingTempFee", call -> {
            call.requireUser();
            GetParkingTempFeeCommand cmd = call.command(GetParkingTempFeeCommand.class);
            if (cmd.getParkingLotId() == null || cmd.getPlateNumber() == null || cmd.getPlateNumber().trim().isEmpty()) {
                throw new StandInServer.Failure(ERROR_INVALID, "The parking lot and the plate are needed");
            }
            for (ParkedCar car : mParkedCars) {
                if (car.lotId == cmd.getParkingLotId() && car.plateNumber.equals(cmd.getPlateNumber().trim())) {
                    ParkingTempFeeDTO fee = new ParkingTempFeeDTO();
                    fee.setPrice(fee(System.currentTimeMillis() - car.entryTime));
                    return fee;
                }
            }
            return null;
        });
        server.handle("/parking/listParkingCarVerifications", call -> {
            long uid = call.requireUser();
            call.command(ListParkingCarVerificationsCommand.class);
            ListParkingCarVerificationsResponse response = new ListParkingCarVerificationsResponse();
            response.setRequests(new ArrayList<>(mVerifiedPlates.getOrDefault(uid, new ArrayList<>())));
            return response;
        });
        server.handle("/parking/requestParkingCard", call -> {
            long uid = call.requireUser();
            RequestParkingCardCommand cmd = call.command(RequestParkingCardCommand.class);
            if (cmd.getParkingLotId() == null || cmd.getPlateNumber() == null || cmd.getPlateNumber().trim().isEmpty()) {
                throw new StandInServer.Failure(ERROR_INVALID, "The parking lot and the plate are needed");
            }
            CardRequest request = new CardRequest();
            request.applicantUid = uid;
            request.flowCaseId = mNextFlowCaseId++;
            request.command = cmd;
            mCardRequests.add(request);
            ParkingCardRequestDTO dto = new ParkingCardRequestDTO();
            dto.setFlowCaseId(request.flowCaseId);
            return dto;
        });
    }

    /** The fee of a stay that long: each hour begun after the free minutes. */
    static BigDecimal fee(long millis) {
        long minutes = millis / 60_000L;
        if (minutes <= FREE_MINUTES) {
            return BigDecimal.ZERO;
        }
        long hours = (minutes + 59) / 60;
        return HOURLY_FEE.multiply(BigDecimal.valueOf(hours));
    }

    private ListPostCommandResponse listTopics(long uid, ListTopicCommand cmd) {
        boolean drafts = cmd.getNeedTemporary() != null && cmd.getNeedTemporary() == 2;
        List<CommunityEndpoints.Post> mine = new ArrayList<>();
        for (CommunityEndpoints.Post post : mServer.part(CommunityEndpoints.class).posts()) {
            if (post.createUid == uid && post.draft == drafts) {
                mine.add(post);
            }
        }
        mine.sort((a, b) -> Long.compare(b.id, a.id));
        List<PostDTO> page = new ArrayList<>();
        Long next = null;
        for (CommunityEndpoints.Post post : mine) {
            if (cmd.getPageAnchor() != null && post.id >= cmd.getPageAnchor()) {
                continue;
            }
            if (page.size() == PAGE_SIZE) {
                next = page.get(page.size() - 1).getId();
                break;
            }
            PostDTO dto = new PostDTO();
            dto.setId(post.id);
            dto.setCommunityId(post.communityId);
            dto.setSubject(post.title);
            dto.setContent(post.content);
            page.add(dto);
        }
        ListPostCommandResponse response = new ListPostCommandResponse();
        response.setPosts(page);
        response.setTotalCount(mine.size());
        response.setNextPageAnchor(next);
        return response;
    }

    private static ParkingCarVerificationDTO plate(String plateNumber, byte color) {
        ParkingCarVerificationDTO dto = new ParkingCarVerificationDTO();
        dto.setPlateNumber(plateNumber);
        dto.setPlateColor(color);
        return dto;
    }
}
