// Stand-in for the office and booking services of the app's backend (resource rental, meetings, notices, moments, service hotline), with in-memory state.
package com.taltevo.android.server;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.customsp.rest.rentalv2.AddRentalBillCommand;
import com.taltevo.customsp.rest.rentalv2.AddRentalBillItemV3Response;
import com.taltevo.customsp.rest.rentalv2.BillQueryStatus;
import com.taltevo.customsp.rest.rentalv2.CancelRentalBillCommand;
import com.taltevo.customsp.rest.rentalv2.CancelRentalBillResponse;
import com.taltevo.customsp.rest.rentalv2.CancelResultType;
import com.taltevo.customsp.rest.rentalv2.EvaluationDTO;
import com.taltevo.customsp.rest.rentalv2.FindEvaluationByOrderIdCommand;
import com.taltevo.customsp.rest.rentalv2.FindRentalSiteByIdCommand;
import com.taltevo.customsp.rest.rentalv2.FindRentalSiteDayStatusCommand;
import com.taltevo.customsp.rest.rentalv2.FindRentalSiteDayStatusCommandResponse;
import com.taltevo.customsp.rest.rentalv2.GetCancelOrderTipCommand;
import com.taltevo.customsp.rest.rentalv2.GetCancelOrderTipResponse;
import com.taltevo.customsp.rest.rentalv2.GetRentalBillPayInfoCommand;
import com.taltevo.customsp.rest.rentalv2.GetRentalOrderByRuleIdCommand;
import com.taltevo.customsp.rest.rentalv2.GetRentalOrderDetailCommand;
import com.taltevo.customsp.rest.rentalv2.GetUserEvaluationsCommand;
import com.taltevo.customsp.rest.rentalv2.GetUserEvaluationsResponse;
import com.taltevo.customsp.rest.rentalv2.ListRentalBillsCommand;
import com.taltevo.customsp.rest.rentalv2.ListRentalBillsResponse;
import com.taltevo.customsp.rest.rentalv2.ListUserEvaluationsByResourceIdCommand;
import com.taltevo.customsp.rest.rentalv2.ListUserEvaluationsByResourceIdResponse;
import com.taltevo.customsp.rest.rentalv2.RentalBillDTO;
import com.taltevo.customsp.rest.rentalv2.RentalBillRuleDTO;
import com.taltevo.customsp.rest.rentalv2.RentalOrderDTO;
import com.taltevo.customsp.rest.rentalv2.RentalSiteDTO;
import com.taltevo.customsp.rest.rentalv2.RentalSiteDayRulesDTO;
import com.taltevo.customsp.rest.rentalv2.RentalSitePicDTO;
import com.taltevo.customsp.rest.rentalv2.RentalSiteRulesDTO;
import com.taltevo.customsp.rest.rentalv2.RentalType;
import com.taltevo.customsp.rest.rentalv2.SitePriceRuleDTO;
import com.taltevo.customsp.rest.rentalv2.SiteBillStatus;
import com.taltevo.customsp.rest.rentalv2.SiteStructureDTO;
import com.taltevo.customsp.rest.rentalv2.SubmitEvaluationCommand;
import com.taltevo.customsp.rest.rentalv2.UserEvaluationStatusEnum;
import com.taltevo.customsp.rest.rentalv2.admin.PayMode;
import com.taltevo.customsp.rest.rentalv2.admin.ResourceMenuType;
import com.taltevo.customsp.rest.rentalv2.admin.TimeRuleDTO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The office services. State lives in this instance (a reset makes a new one).
 * <p>
 * Rental: resources ({@link Site}) are seeded; a day of a resource is cut into half-hour time
 * rules, each with the id {@code siteId * 100000000 + start / 30 minutes}, so a rule id names its
 * resource and its half hour. Only rules that have not started yet within the opening hours are
 * offered; a rule's "counts" is how many units of the resource are still free then. A bill
 * (/rental/addRentalBill) takes units of one or more rules for the signed-in user and is refused
 * with {@value #ERROR_RENTAL_TAKEN} when a rule has too few units left; cancelling a bill frees its
 * rules. The user's bills come back as orders (/rental/listRentalBills, /rental/getRentalOrderDetail).
 */
public class OfficeEndpoints implements StandInServer.Part {

    public static final long HALF_HOUR = 30 * 60 * 1000L;
    private static final long RULE_ID_SITE_FACTOR = 100_000_000L;

    /** The resource's time is already booked. */
    public static final int ERROR_RENTAL_TAKEN = 10002;
    /** The time rule does not exist (closed or already begun). */
    public static final int ERROR_RENTAL_RULE = 10003;
    public static final int ERROR_NOT_FOUND = 10404;

    public static final long SEED_MEETING_ROOM_ID = 1L;
    public static final long SEED_AUDITORIUM_ID = 2L;
    public static final long SEED_RESOURCE_TYPE_ID = 11L;

    private static OfficeEndpoints sCurrent;

    /** One bookable resource. */
    public static final class Site {
        public long id;
        public String name;
        public String spec;
        public int peopleSpec;
        public String address;
        public String phone;
        /** Units of the resource that can be booked for the same half hour. */
        public int units;
        /** Opening hours, as half-hour indexes of the day: [open, close). */
        public int openIndex;
        public int closeIndex;
        public BigDecimal halfHourPrice;

        RentalSiteDTO toDTO() {
            RentalSiteDTO dto = new RentalSiteDTO();
            dto.setRentalSiteId(id);
            dto.setSiteName(name);
            dto.setSpec(spec);
            dto.setPeopleSpec(peopleSpec);
            dto.setAddress(address);
            dto.setAddressDetail(address);
            dto.setContactPhonenum(phone);
            dto.setIntroduction("<p>" + name + ": " + spec + "</p>");
            dto.setAvgPriceStr(halfHourPrice.multiply(BigDecimal.valueOf(2)) + "/h");
            dto.setStatus((byte) 2);          // RentalSiteStatus.NORMAL
            dto.setAllowRent((byte) 1);       // TrueOrFalseFlag.TRUE
            dto.setNeedPay((byte) 0);
            dto.setPayMode(PayMode.ONLINE_PAY.getCode());
            dto.setMultiUnit(units > 1 ? (byte) 1 : (byte) 0);
            dto.setHolidayOpenFlag((byte) 1);
            dto.setRefundStrategy((byte) 1);
            dto.setUserEvaluationStatus((byte) 1);
            dto.setRentalStep(0.5);
            SitePriceRuleDTO price = new SitePriceRuleDTO();
            price.setPriceType((byte) 0);
            dto.setSitePriceRules(new ArrayList<>(Collections.singletonList(price)));
            TimeRuleDTO timeRule = new TimeRuleDTO();
            timeRule.setRentalType(RentalType.HOUR.getCode());
            timeRule.setMenuType(ResourceMenuType.ENTERPRISE.getCode());
            dto.setTimeRules(new ArrayList<>(Collections.singletonList(timeRule)));
            SiteStructureDTO structure = new SiteStructureDTO();
            structure.setDisplayName("Projector");
            dto.setStructures(new ArrayList<>(Collections.singletonList(structure)));
            dto.setSitePics(new ArrayList<RentalSitePicDTO>());
            return dto;
        }
    }

    /** One booking: units of some half hours of one resource for one user. */
    public static final class Bill {
        public long id;
        public long siteId;
        public long userId;
        public String orderNo;
        public byte status;
        public List<Long> ruleIds = new ArrayList<>();
        public int count;
        public long createTime;
        public BigDecimal totalPrice;
        public String resourceType;

        public long startTime() {
            return ruleStart(Collections.min(ruleIds));
        }

        public long endTime() {
            return ruleStart(Collections.max(ruleIds)) + HALF_HOUR;
        }

        /** Whether the bill still holds its time. */
        public boolean holdsTime() {
            return status != SiteBillStatus.FAIL.getCode() && status != SiteBillStatus.FAIL_PAID.getCode()
                    && status != SiteBillStatus.REFUNDED.getCode();
        }
    }

    private final Map<Long, Site> mSites = new LinkedHashMap<>();
    private final Map<Long, Bill> mBills = new LinkedHashMap<>();
    private final Map<Long, EvaluationDTO> mEvaluations = new LinkedHashMap<>();
    private long mNextBillId = 5001;

    public OfficeEndpoints() {
        seed();
        synchronized (OfficeEndpoints.class) {
            sCurrent = this;
        }
    }

    /** The instance the running server uses (the last one made), for tests reading its state. */
    public static synchronized OfficeEndpoints current() {
        return sCurrent;
    }

    private void seed() {
        Site room = new Site();
        room.id = SEED_MEETING_ROOM_ID;
        room.name = "Meeting Room A";
        room.spec = "40 m2";
        room.peopleSpec = 12;
        room.address = "Building 1, Floor 3";
        room.phone = "021-55550100";
        room.units = 1;
        room.openIndex = 0;
        room.closeIndex = 48;
        room.halfHourPrice = new BigDecimal("25");
        mSites.put(room.id, room);

        Site hall = new Site();
        hall.id = SEED_AUDITORIUM_ID;
        hall.name = "Auditorium";
        hall.spec = "300 m2";
        hall.peopleSpec = 200;
        hall.address = "Building 2, Floor 1";
        hall.phone = "021-55550200";
        hall.units = 2;
        hall.openIndex = 16;
        hall.closeIndex = 44;
        hall.halfHourPrice = new BigDecimal("100");
        mSites.put(hall.id, hall);
    }

    @Override
    public void register(StandInServer server) {
        registerRental(server);
    }

    // ------------------------------------------------------------------ rental

    private void registerRental(StandInServer server) {
        server.handle("/rental/findRentalSiteById", call -> {
            FindRentalSiteByIdCommand cmd = call.command(FindRentalSiteByIdCommand.class);
            return site(cmd.getId()).toDTO();
        });
        server.handle("/rental/findRentalSiteDayStatus", call -> {
            FindRentalSiteDayStatusCommand cmd = call.command(FindRentalSiteDayStatusCommand.class);
            Site site = site(cmd.getRentalSiteId());
            long day = dayStart(cmd.getRuleDate() == null ? System.currentTimeMillis() : cmd.getRuleDate());
            RentalSiteDayRulesDTO siteDay = new RentalSiteDayRulesDTO();
            siteDay.setRentalDate(day);
            List<RentalSiteRulesDTO> rules = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (int i = site.openIndex; i < site.closeIndex; i++) {
                long begin = day + i * HALF_HOUR;
                if (begin < now) {
                    continue;
                }
                RentalSiteRulesDTO rule = new RentalSiteRulesDTO();
                rule.setId(ruleId(site.id, begin));
                rule.setBeginTime(begin);
                rule.setEndTime(begin + HALF_HOUR);
                rule.setRuleDate(day);
                rule.setCounts((double) (site.units - bookedUnits(rule.getId())));
                rule.setPrice(site.halfHourPrice);
                rules.add(rule);
            }
            siteDay.setSiteRules(rules);
            FindRentalSiteDayStatusCommandResponse response = new FindRentalSiteDayStatusCommandResponse();
            response.setSiteDay(siteDay);
            response.setDayTimes(new ArrayList<>(Collections.singletonList(siteDay)));
            response.setResourceCounts((double) site.units);
            return response;
        });
        server.handle("/rental/addRentalBill", call -> {
            long uid = call.requireUser();
            AddRentalBillCommand cmd = call.command(AddRentalBillCommand.class);
            Site site = site(cmd.getRentalSiteId());
            if (cmd.getRules() == null || cmd.getRules().isEmpty()) {
                throw new StandInServer.Failure(ERROR_RENTAL_RULE, "No time was chosen.");
            }
            Bill bill = new Bill();
            bill.siteId = site.id;
            bill.userId = uid;
            bill.count = 1;
            long now = System.currentTimeMillis();
            for (RentalBillRuleDTO rule : cmd.getRules()) {
                long ruleId = rule.getRuleId() == null ? 0 : rule.getRuleId();
                int index = (int) ((ruleStart(ruleId) - dayStart(ruleStart(ruleId))) / HALF_HOUR);
                if (ruleId / RULE_ID_SITE_FACTOR != site.id || ruleStart(ruleId) < now
                        || index < site.openIndex || index >= site.closeIndex) {
                    throw new StandInServer.Failure(ERROR_RENTAL_RULE, "This time cannot be booked.");
                }
                int count = rule.getRentalCount() == null ? 1 : Math.max(1, rule.getRentalCount().intValue());
                if (bookedUnits(ruleId) + count > site.units) {
                    throw new StandInServer.Failure(ERROR_RENTAL_TAKEN, "The time " + timeRange(ruleStart(ruleId),
                            ruleStart(ruleId) + HALF_HOUR) + " of " + site.name + " is already booked.");
                }
                bill.ruleIds.add(ruleId);
                bill.count = count;
            }
            bill.id = mNextBillId++;
            bill.orderNo = String.valueOf(20000000L + bill.id);
            bill.status = SiteBillStatus.SUCCESS.getCode();
            bill.createTime = now;
            bill.resourceType = cmd.getResourceType();
            bill.totalPrice = site.halfHourPrice.multiply(BigDecimal.valueOf((long) bill.ruleIds.size() * bill.count));
            mBills.put(bill.id, bill);
            return billDTO(bill, call.server());
        });
        server.handle("/rental/listRentalBills", call -> {
            long uid = call.requireUser();
            ListRentalBillsCommand cmd = call.command(ListRentalBillsCommand.class);
            List<RentalOrderDTO> orders = new ArrayList<>();
            for (Bill bill : mBills.values()) {
                if (bill.userId == uid && matches(bill, cmd.getBillStatus())) {
                    orders.add(0, orderDTO(bill, call.server()));
                }
            }
            ListRentalBillsResponse response = new ListRentalBillsResponse();
            response.setOrders(orders);
            return response;
        });
        server.handle("/rental/getRentalOrderDetail", call -> {
            long uid = call.requireUser();
            GetRentalOrderDetailCommand cmd = call.command(GetRentalOrderDetailCommand.class);
            return orderDTO(ownBill(uid, cmd.getOrderId()), call.server());
        });
        server.handle("/rental/getRentalOrderByRuleId", call -> {
            call.requireUser();
            GetRentalOrderByRuleIdCommand cmd = call.command(GetRentalOrderByRuleIdCommand.class);
            for (Bill bill : mBills.values()) {
                if (bill.holdsTime() && bill.ruleIds.contains(cmd.getRuleId())) {
                    return orderDTO(bill, call.server());
                }
            }
            throw new StandInServer.Failure(ERROR_NOT_FOUND, "No booking holds this time.");
        });
        server.handle("/rental/getCancelOrderTip", call -> {
            long uid = call.requireUser();
            GetCancelOrderTipCommand cmd = call.command(GetCancelOrderTipCommand.class);
            Bill bill = ownBill(uid, cmd.getOrderId());
            GetCancelOrderTipResponse response = new GetCancelOrderTipResponse();
            response.setTip("Cancel the booking of " + site(bill.siteId).name + " on "
                    + timeRange(bill.startTime(), bill.endTime()) + "?");
            return response;
        });
        server.handle("/rental/cancelRentalBill", call -> {
            long uid = call.requireUser();
            CancelRentalBillCommand cmd = call.command(CancelRentalBillCommand.class);
            Bill bill = ownBill(uid, cmd.getRentalBillId());
            CancelRentalBillResponse response = new CancelRentalBillResponse();
            if (!bill.holdsTime()) {
                response.setResult(CancelResultType.CHARGE_CANCELLED.getCode());
            } else {
                bill.status = SiteBillStatus.FAIL.getCode();
                response.setResult(CancelResultType.SUCCESS.getCode());
            }
            return response;
        });
        server.handle("/rental/getRentalBillPayInfoV3", call -> {
            long uid = call.requireUser();
            GetRentalBillPayInfoCommand cmd = call.command(GetRentalBillPayInfoCommand.class);
            Bill bill = ownBill(uid, cmd.getRentalBillId());
            if (bill.status == SiteBillStatus.PAYINGFINAL.getCode()) {
                bill.status = SiteBillStatus.SUCCESS.getCode();
            }
            return new AddRentalBillItemV3Response();
        });
        server.handle("/rental/listUserEvaluationsByResourceId", call -> {
            ListUserEvaluationsByResourceIdCommand cmd = call.command(ListUserEvaluationsByResourceIdCommand.class);
            List<EvaluationDTO> evaluations = new ArrayList<>();
            for (EvaluationDTO evaluation : mEvaluations.values()) {
                if (evaluation.getResourceId() != null && evaluation.getResourceId().equals(cmd.getResourceId())) {
                    evaluations.add(0, evaluation);
                }
            }
            ListUserEvaluationsByResourceIdResponse response = new ListUserEvaluationsByResourceIdResponse();
            response.setEvaluations(evaluations);
            response.setTotalNum(evaluations.size());
            return response;
        });
        server.handle("/rental/findEvaluationByOrderId", call -> {
            long uid = call.requireUser();
            FindEvaluationByOrderIdCommand cmd = call.command(FindEvaluationByOrderIdCommand.class);
            return evaluation(ownBill(uid, cmd.getOrderId()), call.server());
        });
        server.handle("/rental/getUserEvaluations", call -> {
            long uid = call.requireUser();
            GetUserEvaluationsCommand cmd = call.command(GetUserEvaluationsCommand.class);
            List<EvaluationDTO> evaluations = new ArrayList<>();
            for (Bill bill : mBills.values()) {
                if (bill.userId != uid || bill.status != SiteBillStatus.COMPLETE.getCode()) {
                    continue;
                }
                EvaluationDTO evaluation = evaluation(bill, call.server());
                if (cmd.getStatus() == null || cmd.getStatus().equals(evaluation.getStatus())) {
                    evaluations.add(0, evaluation);
                }
            }
            GetUserEvaluationsResponse response = new GetUserEvaluationsResponse();
            response.setEvaluations(evaluations);
            return response;
        });
        server.handle("/rental/submitEvaluation", call -> {
            long uid = call.requireUser();
            SubmitEvaluationCommand cmd = call.command(SubmitEvaluationCommand.class);
            Bill bill = ownBill(uid, cmd.getOrderId());
            if (bill.status != SiteBillStatus.COMPLETE.getCode()) {
                throw new StandInServer.Failure(ERROR_RENTAL_RULE, "Only a finished booking can be reviewed.");
            }
            if (mEvaluations.containsKey(bill.id)) {
                throw new StandInServer.Failure(ERROR_RENTAL_TAKEN, "This booking has been reviewed already.");
            }
            if (cmd.getScore() == null || cmd.getScore() < 1 || cmd.getScore() > 5) {
                throw new StandInServer.Failure(ERROR_RENTAL_RULE, "Give one to five stars.");
            }
            EvaluationDTO evaluation = evaluation(bill, call.server());
            evaluation.setStatus(UserEvaluationStatusEnum.EVALUATED.getCode());
            evaluation.setScore(cmd.getScore().doubleValue());
            evaluation.setContent(cmd.getContent());
            evaluation.setEvaluateTime(System.currentTimeMillis());
            mEvaluations.put(bill.id, evaluation);
            return null;
        });
    }

    public Site site(Long id) throws StandInServer.Failure {
        Site site = id == null ? null : mSites.get(id);
        if (site == null) {
            throw new StandInServer.Failure(ERROR_NOT_FOUND, "This resource does not exist.");
        }
        return site;
    }

    /** The bills made so far, oldest first. */
    public List<Bill> bills() {
        return new ArrayList<>(mBills.values());
    }

    /** A bill's use has ended (as the service marks bills whose time is over). */
    public void complete(long billId) {
        mBills.get(billId).status = SiteBillStatus.COMPLETE.getCode();
    }

    private Bill ownBill(long uid, Long id) throws StandInServer.Failure {
        Bill bill = id == null ? null : mBills.get(id);
        if (bill == null || bill.userId != uid) {
            throw new StandInServer.Failure(ERROR_NOT_FOUND, "This booking does not exist.");
        }
        return bill;
    }

    private int bookedUnits(long ruleId) {
        int units = 0;
        for (Bill bill : mBills.values()) {
            if (bill.holdsTime() && bill.ruleIds.contains(ruleId)) {
                units += bill.count;
            }
        }
        return units;
    }

    private static boolean matches(Bill bill, Byte queryStatus) {
        if (queryStatus == null) {
            return true;
        }
        if (queryStatus.equals(BillQueryStatus.APPROVING.getCode())) {
            return bill.status == SiteBillStatus.APPROVING.getCode();
        }
        if (queryStatus.equals(BillQueryStatus.UNPAY.getCode())) {
            return bill.status == SiteBillStatus.PAYINGFINAL.getCode();
        }
        if (queryStatus.equals(BillQueryStatus.VALID.getCode())) {
            return bill.status == SiteBillStatus.SUCCESS.getCode() || bill.status == SiteBillStatus.IN_USING.getCode();
        }
        return true;
    }

    private RentalBillDTO billDTO(Bill bill, StandInServer server) throws StandInServer.Failure {
        Site site = site(bill.siteId);
        RentalBillDTO dto = new RentalBillDTO();
        dto.setRentalBillId(bill.id);
        dto.setSiteName(site.name);
        dto.setSpec(site.spec);
        dto.setResourceType(bill.resourceType);
        dto.setResourceAddress(site.address);
        dto.setUseDetail(timeRange(bill.startTime(), bill.endTime()));
        dto.setStatus(bill.status);
        dto.setPayMode(PayMode.ONLINE_PAY.getCode());
        dto.setRentalCount((double) bill.count);
        dto.setTotalPrice(bill.totalPrice);
        UserEndpoints users = server.part(UserEndpoints.class);
        if (users != null) {
            UserEndpoints.User user = users.user(bill.userId);
            dto.setUserName(user.nickName);
            dto.setUserPhone(user.phone);
        }
        return dto;
    }

    private RentalOrderDTO orderDTO(Bill bill, StandInServer server) throws StandInServer.Failure {
        Site site = site(bill.siteId);
        RentalOrderDTO dto = new RentalOrderDTO();
        dto.setRentalBillId(bill.id);
        dto.setRentalSiteId(site.id);
        dto.setRentalUid(bill.userId);
        dto.setOrderNo(bill.orderNo);
        dto.setSiteName(site.name);
        dto.setSpec(site.spec);
        dto.setPeopleSpec(site.peopleSpec);
        dto.setResourceType(bill.resourceType);
        dto.setResourceTypeId(SEED_RESOURCE_TYPE_ID);
        dto.setStatus(bill.status);
        dto.setRentalType(RentalType.HOUR.getCode());
        dto.setStartTime(bill.startTime());
        dto.setEndTime(bill.endTime());
        dto.setCreateTime(bill.createTime);
        dto.setTotalAmount(bill.totalPrice);
        dto.setIsEvaluate(mEvaluations.containsKey(bill.id) ? (byte) 1 : (byte) 0);
        dto.setIsRelatedMeeting((byte) 0);
        dto.setCustomObject(GsonHelper.toJson(billDTO(bill, server)));
        return dto;
    }

    private EvaluationDTO evaluation(Bill bill, StandInServer server) throws StandInServer.Failure {
        EvaluationDTO stored = mEvaluations.get(bill.id);
        if (stored != null) {
            return stored;
        }
        Site site = site(bill.siteId);
        EvaluationDTO dto = new EvaluationDTO();
        dto.setOrderId(bill.id);
        dto.setResourceId(site.id);
        dto.setResourceName(site.name);
        dto.setPeopleSpec(site.peopleSpec);
        dto.setSpec(site.spec);
        dto.setStatus(UserEvaluationStatusEnum.WAITING_EVALUATE.getCode());
        UserEndpoints users = server.part(UserEndpoints.class);
        if (users != null) {
            dto.setUserName(users.user(bill.userId).nickName);
        }
        return dto;
    }

    public static long ruleId(long siteId, long begin) {
        return siteId * RULE_ID_SITE_FACTOR + begin / HALF_HOUR;
    }

    public static long ruleStart(long ruleId) {
        return (ruleId % RULE_ID_SITE_FACTOR) * HALF_HOUR;
    }

    public static long dayStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static String timeRange(long begin, long end) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(begin))
                + "-" + new SimpleDateFormat("HH:mm", Locale.US).format(new Date(end));
    }
}
