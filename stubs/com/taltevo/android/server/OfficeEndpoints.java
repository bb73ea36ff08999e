// Stand-in for the office and booking services of the app's backend (resource rental, meetings, notices, service hotline), with in-memory state.
package com.taltevo.android.server;

import com.sun.net.httpserver.HttpExchange;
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
import com.taltevo.customsp.rest.rentalv2.RentalSiteFileDTO;
import com.taltevo.customsp.rest.rentalv2.admin.PayMode;
import com.taltevo.customsp.rest.rentalv2.admin.ResourceMenuType;
import com.taltevo.customsp.rest.rentalv2.admin.TimeRuleDTO;

import com.taltevo.customsp.rest.servicehotline.CloseConversationsCommand;
import com.taltevo.customsp.rest.servicehotline.CustomerDTO;
import com.taltevo.customsp.rest.servicehotline.CustomerServiceDto;
import com.taltevo.customsp.rest.servicehotline.GetConversationInfoCommand;
import com.taltevo.customsp.rest.servicehotline.SendConversationMessageCommand;
import com.taltevo.message.rest.messaging.MessageDTO;
import com.taltevo.customsp.rest.servicehotline.GetConversationInfoResponse;
import com.taltevo.customsp.rest.servicehotline.GetCustomerServiceByConversationIdResponse;
import com.taltevo.customsp.rest.servicehotline.GetCustomerServiceResponse;
import com.taltevo.customsp.rest.servicehotline.StartConversationsCommand;
import com.taltevo.customsp.rest.servicehotline.StartConversationsResponse;
import com.taltevo.propertymgr.rest.address.AddressDTO;
import com.taltevo.rest.user.ListUserAddressResponse;
import com.taltevo.rest.user.UserAddressDTO;
import com.taltevo.officeauto.rest.meeting.AbsortAskForLeaveRecordsCommand;
import com.taltevo.officeauto.rest.meeting.ApproveAskForLeaveRecordsCommand;
import com.taltevo.officeauto.rest.meeting.AskForLeaveCommand;
import com.taltevo.officeauto.rest.meeting.AskForLeaveRecordDTO;
import com.taltevo.officeauto.rest.meeting.AskForLeaveStatus;
import com.taltevo.officeauto.rest.meeting.CancelLeaveCommand;
import com.taltevo.officeauto.rest.meeting.ListMeetingAskForLeaveRecordsCommand;
import com.taltevo.officeauto.rest.meeting.MeetingAttachmentDTO;
import com.taltevo.officeauto.rest.meeting.MeetingLeaveTypeDTO;
import com.taltevo.officeauto.rest.meeting.MeetingSourceType;
import com.taltevo.officeauto.rest.meeting.record.ListMyMeetingRecordsCommand;
import com.taltevo.officeauto.rest.meeting.record.ListMyMeetingRecordsResponse;
import com.taltevo.officeauto.rest.meeting.record.MeetingRecordDetailInfoDTO;
import com.taltevo.officeauto.rest.meeting.record.MeetingRecordSimpleInfoDTO;
import com.taltevo.officeauto.rest.meeting.reservation.AttendMeetingCommand;
import com.taltevo.officeauto.rest.meeting.reservation.CancelMeetingReservationCommand;
import com.taltevo.officeauto.rest.meeting.reservation.EndMeetingReservationCommand;
import com.taltevo.officeauto.rest.meeting.reservation.GetMeetingReservationDetailCommand;
import com.taltevo.officeauto.rest.meeting.reservation.MeetingAttendStatusDTO;
import com.taltevo.officeauto.rest.meeting.reservation.MeetingInvitationDTO;
import com.taltevo.officeauto.rest.meeting.reservation.MeetingReservationDetailDTO;
import com.taltevo.officeauto.rest.meeting.template.SaveCurrentMeeting2TemplateCommand;
import com.taltevo.officeauto.rest.meeting.template.GetMeetingTemplateCommand;
import com.taltevo.officeauto.rest.meeting.template.MeetingTemplateDTO;
import com.taltevo.officeauto.rest.meeting.record.CreateOrUpdateMeetingRecordCommand;
import com.taltevo.officeauto.rest.meeting.record.GetMeetingRecordDetailCommand;
import com.taltevo.officeauto.rest.meeting.reservation.ListMeetingInvitationsCommand;
import com.taltevo.officeauto.rest.meeting.reservation.UpdateMeetingReservationCommand;
import com.taltevo.officeauto.rest.notice.EnterpriseNoticeAttachmentDTO;
import com.taltevo.officeauto.rest.notice.EnterpriseNoticeDTO;
import com.taltevo.officeauto.rest.notice.EnterpriseNoticeMarkAsReadCommand;
import com.taltevo.officeauto.rest.notice.GetEnterpriseNoticeCommand;
import com.taltevo.officeauto.rest.notice.ListEnterpriseNoticeCommand;
import com.taltevo.officeauto.rest.notice.ListEnterpriseNoticeResponse;
import com.taltevo.officeauto.rest.notice.MyEnterpriseNoticeDTO;
import com.taltevo.officeauto.rest.notice.UserContactSimpleInfoDTO;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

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
        /** Documents attached to the resource (rules, floor plans). */
        public List<RentalSiteFileDTO> files = new ArrayList<>();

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
            dto.setSiteFiles(new ArrayList<>(files));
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
        seedMeetings();
        seedNotices();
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
        RentalSiteFileDTO rules = new RentalSiteFileDTO();
        rules.setName("House rules.pdf");
        rules.setUri("cs://1/rental/house-rules.pdf");
        rules.setSize("12 KB");
        room.files.add(rules);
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

    /**
     * The stand-in's own inspection paths: GET INSPECT + "state" answers the state as JSON (bills,
     * evaluations, meetings, templates...); POST INSPECT + "complete/BILL_ID" ends a bill's use, as
     * the service does once its time is over; POST INSPECT + "start/MEETING_ID" lets a meeting begin, as
     * its start time does; POST INSPECT + "close/CONVERSATION_ID" ends a hotline conversation, as
     * the butler does from his side.
     */
    public static final String INSPECT = "/__standin/office/";

    @Override
    public void register(StandInServer server) {
        server.handleRaw(INSPECT, this::inspect);
        registerRental(server);
        registerMeetings(server);
        registerNotices(server);
        registerHotline(server);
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

    private void inspect(HttpExchange exchange, String path) throws IOException {
        String json;
        int status = 200;
        synchronized (this) {
            String what = path.substring(INSPECT.length());
            if (what.equals("state")) {
                Map<String, Object> state = new LinkedHashMap<>();
                state.put("bills", mBills.values());
                state.put("evaluations", mEvaluations.values());
                state.put("meetings", mMeetings.values());
                state.put("templates", mTemplates);
                inspectState(state);
                json = GsonHelper.toJson(state);
            } else if (what.startsWith("start/") && mMeetings.containsKey(Long.valueOf(what.substring(6)))) {
                mMeetings.get(Long.valueOf(what.substring(6))).status = MEETING_IN_PROGRESS;
                json = "{}";
            } else if (what.startsWith("close/") && mConversations.containsKey(what.substring(6))) {
                mConversations.get(what.substring(6)).closed = true;
                json = "{}";
            } else if (what.startsWith("complete/") && mBills.containsKey(Long.valueOf(what.substring(9)))) {
                complete(Long.parseLong(what.substring(9)));
                json = "{}";
            } else {
                status = 404;
                json = "{}";
            }
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** What the other services put into the inspected state. */
    private void inspectState(Map<String, Object> state) {
        state.put("notices", mNotices.values());
        state.put("conversations", mConversations.values());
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
    // ------------------------------------------------------------------ meetings

    /** The meeting is gone (or of another organisation). */
    public static final int ERROR_MEETING_NOT_FOUND = 100002;
    /** Only the sponsor (or the manager) may do this, or only an invitee. */
    public static final int ERROR_MEETING_NOT_PERMITTED = 100007;
    /** The meeting has been cancelled. */
    public static final int ERROR_MEETING_CANCELLED = 100010;
    /** The meeting has ended. */
    public static final int ERROR_MEETING_ENDED = 100011;
    /** The meeting has begun. */
    public static final int ERROR_MEETING_BEGUN = 100015;
    /** A template of that name exists (save again with coverFlag 1 to replace it). */
    public static final int ERROR_TEMPLATE_EXISTS = 100030;

    public static final byte MEETING_IN_PROGRESS = 1;
    public static final byte MEETING_COMING = 2;
    public static final byte MEETING_ENDED = 3;
    public static final byte MEETING_CANCELLED = 4;

    public static final long SEED_ORGANIZATION_ID = UserEndpoints.SEED_ADDRESS_ID;
    public static final long COLLEAGUE_ZHANG_ID = UserEndpoints.SEED_ADMIN_ID;
    public static final long COLLEAGUE_WANG_ID = 10003L;
    /** Sponsored by a colleague, the seed user invited and asked to answer. */
    public static final long SEED_MEETING_INVITED_ID = 3001L;
    /** Sponsored by the seed user, leave goes through approval; a colleague has asked for leave. */
    public static final long SEED_MEETING_SPONSORED_ID = 3002L;
    /** Sponsored by the seed user, over, with minutes. */
    public static final long SEED_MEETING_ENDED_ID = 3003L;
    /** Sponsored by a colleague, the seed user invited; leave goes through approval. */
    public static final long SEED_MEETING_APPROVAL_ID = 3004L;
    public static final long SEED_LEAVE_RECORD_ID = 4001L;

    private static final String[] LEAVE_TYPE_NAMES = {"Other", "Sick leave", "Business trip"};

    /** One invitee's answer. */
    public static final class Invitation {
        public long uid;
        public String name;
        public boolean attend;
        public String leaveReason;
    }

    /** One leave request (of a meeting whose leave goes through approval). */
    public static final class LeaveRecord {
        public long id;
        public long uid;
        public byte leaveType;
        public String leaveTypeName;
        public String reason;
        public byte status;
        public long flowCaseId;
    }

    /** One meeting reservation. */
    public static final class Meeting {
        public long id;
        public long organizationId;
        public String subject;
        public String content;
        public String room;
        public String address;
        public long begin;
        public long end;
        public long sponsorUid;
        public String sponsorName;
        public byte status;
        public boolean attendConfirm;
        public boolean flowCase;
        public final Map<Long, Invitation> invitations = new LinkedHashMap<>();
        public final List<LeaveRecord> leaveRecords = new ArrayList<>();
        public Long recordId;
        public String recordContent;
        public String recordOperator;
        public long recordTime;
    }

    private final Map<Long, Meeting> mMeetings = new LinkedHashMap<>();
    private final Map<String, Long> mTemplates = new LinkedHashMap<>();
    private long mNextLeaveRecordId = SEED_LEAVE_RECORD_ID + 1;
    private long mNextTemplateId = 7001;

    private void seedMeetings() {
        long today = dayStart(System.currentTimeMillis());
        long hour = 2 * HALF_HOUR;

        Meeting invited = meeting(SEED_MEETING_INVITED_ID, "Product weekly review", today + 24 * hour + 10 * hour,
                hour, COLLEAGUE_ZHANG_ID, "Zhang Min", MEETING_COMING);
        invited.content = "Progress of the booking app; open issues.";
        invited.attendConfirm = true;
        invite(invited, UserEndpoints.SEED_USER_ID, UserEndpoints.SEED_NICK_NAME);
        invite(invited, COLLEAGUE_WANG_ID, "Wang Fang");

        Meeting sponsored = meeting(SEED_MEETING_SPONSORED_ID, "Quarterly planning", today + 48 * hour + 14 * hour,
                2 * hour, UserEndpoints.SEED_USER_ID, UserEndpoints.SEED_NICK_NAME, MEETING_COMING);
        sponsored.content = "Goals and budget of the next quarter.";
        sponsored.flowCase = true;
        invite(sponsored, COLLEAGUE_ZHANG_ID, "Zhang Min");
        invite(sponsored, COLLEAGUE_WANG_ID, "Wang Fang");
        LeaveRecord record = new LeaveRecord();
        record.id = SEED_LEAVE_RECORD_ID;
        record.uid = COLLEAGUE_WANG_ID;
        record.leaveType = 2;
        record.leaveTypeName = LEAVE_TYPE_NAMES[2];
        record.reason = "Visiting a customer in Hangzhou";
        record.status = AskForLeaveStatus.APPROVING.getCode();
        record.flowCaseId = 9001;
        sponsored.leaveRecords.add(record);

        Meeting approval = meeting(SEED_MEETING_APPROVAL_ID, "Client workshop", today + 72 * hour + 9 * hour,
                3 * hour, COLLEAGUE_ZHANG_ID, "Zhang Min", MEETING_COMING);
        approval.content = "Requirements of the new client.";
        approval.attendConfirm = true;
        approval.flowCase = true;
        invite(approval, UserEndpoints.SEED_USER_ID, UserEndpoints.SEED_NICK_NAME);

        Meeting ended = meeting(SEED_MEETING_ENDED_ID, "Budget review", today - 24 * hour + 9 * hour,
                hour, UserEndpoints.SEED_USER_ID, UserEndpoints.SEED_NICK_NAME, MEETING_ENDED);
        ended.content = "Budget of the third quarter.";
        invite(ended, COLLEAGUE_ZHANG_ID, "Zhang Min").attend = true;
        ended.recordId = 5001L;
        ended.recordContent = "Budget for Q3 approved; the hiring plan moves to the next review.";
        ended.recordOperator = UserEndpoints.SEED_NICK_NAME;
        ended.recordTime = ended.end;
    }

    private Meeting meeting(long id, String subject, long begin, long length, long sponsorUid, String sponsorName, byte status) {
        Meeting meeting = new Meeting();
        meeting.id = id;
        meeting.organizationId = SEED_ORGANIZATION_ID;
        meeting.subject = subject;
        meeting.room = "Meeting Room A";
        meeting.address = "Building 1, Floor 3";
        meeting.begin = begin;
        meeting.end = begin + length;
        meeting.sponsorUid = sponsorUid;
        meeting.sponsorName = sponsorName;
        meeting.status = status;
        mMeetings.put(id, meeting);
        return meeting;
    }

    private static Invitation invite(Meeting meeting, long uid, String name) {
        Invitation invitation = new Invitation();
        invitation.uid = uid;
        invitation.name = name;
        meeting.invitations.put(uid, invitation);
        return invitation;
    }

    private void registerMeetings(StandInServer server) {
        server.handle("/meeting/getMeetingReservationDetail", call -> {
            long uid = call.requireUser();
            GetMeetingReservationDetailCommand cmd = call.command(GetMeetingReservationDetailCommand.class);
            return meetingDTO(meeting(cmd.getMeetingReservationId()), uid);
        });
        server.handle("/meeting/getMeetingReservationDetailNoLogIn", call -> {
            GetMeetingReservationDetailCommand cmd = call.command(GetMeetingReservationDetailCommand.class);
            long viewer = cmd.getCurrentUserId() == null ? 0 : cmd.getCurrentUserId();
            return meetingDTO(meeting(cmd.getMeetingReservationId()), viewer);
        });
        server.handle("/meeting/attendMeeting", call -> {
            long uid = call.requireUser();
            AttendMeetingCommand cmd = call.command(AttendMeetingCommand.class);
            Meeting meeting = meeting(cmd.getMeetingReservationId());
            Invitation invitation = invitation(meeting, uid);
            checkNotOver(meeting);
            invitation.attend = true;
            invitation.leaveReason = null;
            return null;
        });
        server.handle("/meeting/cancelAttend", call -> {
            long uid = call.requireUser();
            AttendMeetingCommand cmd = call.command(AttendMeetingCommand.class);
            Meeting meeting = meeting(cmd.getMeetingReservationId());
            Invitation invitation = invitation(meeting, uid);
            checkNotStarted(meeting);
            invitation.attend = false;
            return null;
        });
        server.handle("/meeting/askForLeave", call -> {
            long uid = call.requireUser();
            AskForLeaveCommand cmd = call.command(AskForLeaveCommand.class);
            Meeting meeting = meeting(cmd.getMeetingReservationId());
            Invitation invitation = invitation(meeting, uid);
            checkNotStarted(meeting);
            String reason = cmd.getReason() == null || cmd.getReason().trim().isEmpty() ? cmd.getLeaveTypeName() : cmd.getReason();
            if (meeting.flowCase) {
                LeaveRecord record = new LeaveRecord();
                record.id = mNextLeaveRecordId++;
                record.uid = uid;
                record.leaveType = cmd.getLeaveType() == null ? 0 : cmd.getLeaveType();
                record.leaveTypeName = cmd.getLeaveTypeName();
                record.reason = reason;
                record.status = AskForLeaveStatus.APPROVING.getCode();
                record.flowCaseId = 9000 + record.id;
                meeting.leaveRecords.add(record);
            } else {
                invitation.leaveReason = reason;
                invitation.attend = false;
            }
            return null;
        });
        server.handle("/meeting/cancelLeave", call -> {
            long uid = call.requireUser();
            CancelLeaveCommand cmd = call.command(CancelLeaveCommand.class);
            Meeting meeting = meeting(cmd.getMeetingReservationId());
            Invitation invitation = invitation(meeting, uid);
            checkNotStarted(meeting);
            invitation.leaveReason = null;
            LeaveRecord record = latestRecord(meeting, uid);
            if (record != null && record.status != AskForLeaveStatus.ABSORT.getCode()) {
                record.status = AskForLeaveStatus.ABSORT.getCode();
            }
            return null;
        });
        server.handle("/meeting/cancelMeetingReservation", call -> {
            long uid = call.requireUser();
            CancelMeetingReservationCommand cmd = call.command(CancelMeetingReservationCommand.class);
            Meeting meeting = meeting(cmd.getMeetingReservationId());
            checkSponsor(meeting, uid);
            checkNotStarted(meeting);
            meeting.status = MEETING_CANCELLED;
            return null;
        });
        server.handle("/meeting/endMeetingReservation", call -> {
            long uid = call.requireUser();
            EndMeetingReservationCommand cmd = call.command(EndMeetingReservationCommand.class);
            Meeting meeting = meeting(cmd.getMeetingReservationId());
            checkSponsor(meeting, uid);
            checkNotOver(meeting);
            meeting.status = MEETING_ENDED;
            return null;
        });
        server.handle("/meeting/listMeetingAskForLeaveRecords", call -> {
            call.requireUser();
            ListMeetingAskForLeaveRecordsCommand cmd = call.command(ListMeetingAskForLeaveRecordsCommand.class);
            Meeting meeting = meeting(cmd.getMeetingReservationId());
            List<AskForLeaveRecordDTO> records = new ArrayList<>();
            for (LeaveRecord record : meeting.leaveRecords) {
                records.add(recordDTO(meeting, record));
            }
            return records;
        });
        server.handle("/meeting/approveAskForLeave", call -> {
            long uid = call.requireUser();
            ApproveAskForLeaveRecordsCommand cmd = call.command(ApproveAskForLeaveRecordsCommand.class);
            decide(uid, cmd.getAskForLeaveRecordId(), true);
            return null;
        });
        server.handle("/meeting/absortAskForLeave", call -> {
            long uid = call.requireUser();
            AbsortAskForLeaveRecordsCommand cmd = call.command(AbsortAskForLeaveRecordsCommand.class);
            decide(uid, cmd.getAskForLeaveRecordId(), false);
            return null;
        });
        server.handle("/meeting/listMyMeetingRecords", call -> {
            long uid = call.requireUser();
            ListMyMeetingRecordsCommand cmd = call.command(ListMyMeetingRecordsCommand.class);
            String keyword = cmd.getKeyWords() == null ? "" : cmd.getKeyWords().trim().toLowerCase(Locale.ROOT);
            List<MeetingRecordSimpleInfoDTO> found = new ArrayList<>();
            for (Meeting meeting : mMeetings.values()) {
                if (meeting.recordId == null || !(meeting.sponsorUid == uid || meeting.invitations.containsKey(uid))) {
                    continue;
                }
                if (!meeting.subject.toLowerCase(Locale.ROOT).contains(keyword)
                        && !meeting.recordContent.toLowerCase(Locale.ROOT).contains(keyword)) {
                    continue;
                }
                MeetingRecordSimpleInfoDTO dto = new MeetingRecordSimpleInfoDTO();
                dto.setMeetingRecordId(meeting.recordId);
                dto.setMeetingReservationId(meeting.id);
                dto.setMeetingSubject(meeting.subject);
                dto.setContent(meeting.recordContent);
                dto.setOperatorName(meeting.recordOperator);
                dto.setOperateDateTime(meeting.recordTime);
                found.add(dto);
            }
            int pageSize = 10;
            int page = cmd.getPageNum() == null || cmd.getPageNum() < 1 ? 1 : cmd.getPageNum();
            int from = Math.min((page - 1) * pageSize, found.size());
            int to = Math.min(from + pageSize, found.size());
            ListMyMeetingRecordsResponse response = new ListMyMeetingRecordsResponse();
            response.setDtos(new ArrayList<>(found.subList(from, to)));
            response.setNextPageOffset(to < found.size() ? page + 1 : null);
            return response;
        });
        server.handle("/meeting/saveCurrentMeeting2Template", call -> {
            long uid = call.requireUser();
            SaveCurrentMeeting2TemplateCommand cmd = call.command(SaveCurrentMeeting2TemplateCommand.class);
            Meeting meeting = meeting(cmd.getMeetingReservationId());
            checkSponsor(meeting, uid);
            Long existing = mTemplates.get(meeting.subject);
            if (existing != null && (cmd.getCoverFlag() == null || cmd.getCoverFlag() != 1)) {
                throw new StandInServer.Failure(ERROR_TEMPLATE_EXISTS, "A template named " + meeting.subject + " exists.");
            }
            long id = existing != null ? existing : mNextTemplateId++;
            mTemplates.put(meeting.subject, id);
            return id;
        });
        registerMeetingEditing(server);
    }

    /** Minutes may not be empty, nor a meeting's subject. */
    public static final int ERROR_MEETING_EMPTY = 100040;
    private long mNextRecordId = 5101;

    /**
     * The sponsor's editing of a meeting: its subject and agenda (before it begins), its minutes
     * (written, changed, deleted; kept with the sponsor as their writer); the invitees in one
     * attendance state (1 attending, 2 on leave, 3 not answered, as the detail counts them); the
     * saved templates by id.
     */
    private void registerMeetingEditing(StandInServer server) {
        server.handle("/meeting/updateMeetingReservation", call -> {
            long uid = call.requireUser();
            UpdateMeetingReservationCommand cmd = call.command(UpdateMeetingReservationCommand.class);
            Meeting meeting = meeting(cmd.getMeetingReservationId());
            checkSponsor(meeting, uid);
            checkNotStarted(meeting);
            meeting.subject = notEmpty(cmd.getSubject());
            meeting.content = cmd.getContent();
            return meetingDTO(meeting, uid);
        });
        server.handle("/meeting/listMeetingInvitations", call -> {
            long uid = call.requireUser();
            ListMeetingInvitationsCommand cmd = call.command(ListMeetingInvitationsCommand.class);
            Meeting meeting = meeting(cmd.getMeetingReservationId());
            checkSponsor(meeting, uid);
            List<MeetingInvitationDTO> found = new ArrayList<>();
            for (Invitation invitation : meeting.invitations.values()) {
                int state = invitation.leaveReason != null ? 2 : invitation.attend ? 1 : 3;
                if (cmd.getAttendStatus() != null && state == cmd.getAttendStatus()) {
                    MeetingInvitationDTO dto = new MeetingInvitationDTO();
                    dto.setSourceName(invitation.name);
                    dto.setAttendFlag(invitation.attend ? (byte) 1 : (byte) 0);
                    dto.setAskForLeaveReason(invitation.leaveReason);
                    found.add(dto);
                }
            }
            return found;
        });
        server.handle("/meeting/createOrUpdateMeetingRecord", call -> {
            long uid = call.requireUser();
            CreateOrUpdateMeetingRecordCommand cmd = call.command(CreateOrUpdateMeetingRecordCommand.class);
            Meeting meeting = meeting(cmd.getMeetingReservationId());
            checkSponsor(meeting, uid);
            if (cmd.getMeetingRecordId() != null && !cmd.getMeetingRecordId().equals(meeting.recordId)) {
                throw new StandInServer.Failure(ERROR_MEETING_NOT_FOUND, "These minutes do not exist.");
            }
            meeting.recordContent = notEmpty(cmd.getContent());
            meeting.recordId = meeting.recordId != null ? meeting.recordId : mNextRecordId++;
            meeting.recordOperator = meeting.sponsorName;
            meeting.recordTime = System.currentTimeMillis();
            return meetingDTO(meeting, uid).getMeetingRecordDetailInfoDTO();
        });
        server.handle("/meeting/getMeetingRecordDetail", call -> {
            long uid = call.requireUser();
            Meeting meeting = meetingOfRecord(call.command(GetMeetingRecordDetailCommand.class));
            if (meeting.sponsorUid != uid) {
                invitation(meeting, uid);
            }
            return meetingDTO(meeting, uid).getMeetingRecordDetailInfoDTO();
        });
        server.handle("/meeting/deleteMeetingRecord", call -> {
            long uid = call.requireUser();
            Meeting meeting = meetingOfRecord(call.command(GetMeetingRecordDetailCommand.class));
            checkSponsor(meeting, uid);
            meeting.recordId = null;
            meeting.recordContent = null;
            return null;
        });
        server.handle("/meeting/getMeetingTemplate", call -> {
            call.requireUser();
            GetMeetingTemplateCommand cmd = call.command(GetMeetingTemplateCommand.class);
            for (Map.Entry<String, Long> template : mTemplates.entrySet()) {
                if (template.getValue().equals(cmd.getTemplateId())) {
                    MeetingTemplateDTO dto = new MeetingTemplateDTO();
                    dto.setId(template.getValue());
                    dto.setName(template.getKey());
                    return dto;
                }
            }
            throw new StandInServer.Failure(ERROR_MEETING_NOT_FOUND, "This template does not exist.");
        });
    }

    private Meeting meetingOfRecord(GetMeetingRecordDetailCommand cmd) throws StandInServer.Failure {
        for (Meeting meeting : mMeetings.values()) {
            if (meeting.recordId != null && meeting.recordId.equals(cmd.getMeetingRecordId())) {
                return meeting;
            }
        }
        throw new StandInServer.Failure(ERROR_MEETING_NOT_FOUND, "These minutes do not exist.");
    }

    private static String notEmpty(String text) throws StandInServer.Failure {
        if (text == null || text.trim().isEmpty()) {
            throw new StandInServer.Failure(ERROR_MEETING_EMPTY, "This may not be empty.");
        }
        return text.trim();
    }

    public Meeting meeting(Long id) throws StandInServer.Failure {
        Meeting meeting = id == null ? null : mMeetings.get(id);
        if (meeting == null) {
            throw new StandInServer.Failure(ERROR_MEETING_NOT_FOUND, "This meeting does not exist.");
        }
        return meeting;
    }

    /** The names of the meeting templates saved so far. */
    public List<String> templates() {
        return new ArrayList<>(mTemplates.keySet());
    }

    private static Invitation invitation(Meeting meeting, long uid) throws StandInServer.Failure {
        Invitation invitation = meeting.invitations.get(uid);
        if (invitation == null) {
            throw new StandInServer.Failure(ERROR_MEETING_NOT_PERMITTED, "You are not invited to this meeting.");
        }
        return invitation;
    }

    private static void checkSponsor(Meeting meeting, long uid) throws StandInServer.Failure {
        if (meeting.sponsorUid != uid) {
            throw new StandInServer.Failure(ERROR_MEETING_NOT_PERMITTED, "Only the sponsor can do this.");
        }
    }

    private static void checkNotOver(Meeting meeting) throws StandInServer.Failure {
        if (meeting.status == MEETING_CANCELLED) {
            throw new StandInServer.Failure(ERROR_MEETING_CANCELLED, "The meeting has been cancelled.");
        }
        if (meeting.status == MEETING_ENDED) {
            throw new StandInServer.Failure(ERROR_MEETING_ENDED, "The meeting has ended.");
        }
    }

    private static void checkNotStarted(Meeting meeting) throws StandInServer.Failure {
        checkNotOver(meeting);
        if (meeting.status == MEETING_IN_PROGRESS) {
            throw new StandInServer.Failure(ERROR_MEETING_BEGUN, "The meeting has begun.");
        }
    }

    private void decide(long uid, Long recordId, boolean pass) throws StandInServer.Failure {
        for (Meeting meeting : mMeetings.values()) {
            for (LeaveRecord record : meeting.leaveRecords) {
                if (recordId != null && record.id == recordId) {
                    checkSponsor(meeting, uid);
                    if (record.status != AskForLeaveStatus.APPROVING.getCode()) {
                        throw new StandInServer.Failure(ERROR_MEETING_NOT_PERMITTED, "This request has been decided.");
                    }
                    record.status = pass ? AskForLeaveStatus.PASS.getCode() : AskForLeaveStatus.REJECT.getCode();
                    Invitation invitation = meeting.invitations.get(record.uid);
                    if (pass && invitation != null) {
                        invitation.leaveReason = record.reason;
                        invitation.attend = false;
                    }
                    return;
                }
            }
        }
        throw new StandInServer.Failure(ERROR_MEETING_NOT_FOUND, "This request does not exist.");
    }

    private static LeaveRecord latestRecord(Meeting meeting, long uid) {
        LeaveRecord latest = null;
        for (LeaveRecord record : meeting.leaveRecords) {
            if (record.uid == uid) {
                latest = record;
            }
        }
        return latest;
    }

    private static AskForLeaveRecordDTO recordDTO(Meeting meeting, LeaveRecord record) {
        AskForLeaveRecordDTO dto = new AskForLeaveRecordDTO();
        dto.setId(record.id);
        dto.setStatus(record.status);
        dto.setLeaveTypeName(record.leaveTypeName);
        dto.setFlowCaseId(record.flowCaseId);
        dto.setReason(record.reason);
        Invitation invitation = meeting.invitations.get(record.uid);
        dto.setUserName(invitation == null ? null : invitation.name);
        return dto;
    }

    private MeetingReservationDetailDTO meetingDTO(Meeting meeting, long viewer) {
        MeetingReservationDetailDTO dto = new MeetingReservationDetailDTO();
        dto.setId(meeting.id);
        dto.setSubject(meeting.subject);
        dto.setStatus(meeting.status);
        dto.setShowStatus(new String[]{"", "In progress", "Coming soon", "Ended", "Cancelled"}[meeting.status]);
        dto.setContent(meeting.content);
        dto.setAddress(meeting.address);
        dto.setMeetingRoomName(meeting.room);
        dto.setExpectBeginTimestamp(meeting.begin);
        dto.setExpectEndTimestamp(meeting.end);
        dto.setMeetingSponsorUserId(meeting.sponsorUid);
        dto.setMeetingSponsorName(meeting.sponsorName);
        dto.setMeetingManagerUserId(meeting.sponsorUid);
        dto.setCreatorUid(meeting.sponsorUid);
        dto.setCreatorName(meeting.sponsorName);
        dto.setSourceType(MeetingSourceType.MEETING.getCode());
        dto.setAttendConfirmFlag(meeting.attendConfirm ? (byte) 1 : (byte) 0);
        dto.setIsCreateFlowCase(meeting.flowCase ? (byte) 1 : (byte) 0);
        dto.setSignInFlag((byte) 0);
        List<String> names = new ArrayList<>();
        List<String> attending = new ArrayList<>();
        List<String> onLeave = new ArrayList<>();
        List<String> unanswered = new ArrayList<>();
        for (Invitation invitation : meeting.invitations.values()) {
            names.add(invitation.name);
            if (invitation.leaveReason != null) {
                onLeave.add(invitation.name);
            } else if (invitation.attend) {
                attending.add(invitation.name);
            } else {
                unanswered.add(invitation.name);
            }
        }
        dto.setMemberNamesSummary(String.join(", ", names));
        List<MeetingAttendStatusDTO> statuses = new ArrayList<>();
        statuses.add(attendStatus(1, "Attending", attending));
        statuses.add(attendStatus(2, "On leave", onLeave));
        statuses.add(attendStatus(3, "Not answered", unanswered));
        dto.setMeetingAttendStatusDTOS(statuses);
        dto.setAttendMeetingStatusDTOS(statuses);
        Invitation mine = meeting.invitations.get(viewer);
        if (mine != null) {
            MeetingInvitationDTO invitation = new MeetingInvitationDTO();
            invitation.setAttendFlag(mine.attend ? (byte) 1 : (byte) 0);
            invitation.setAskForLeaveReason(mine.leaveReason);
            invitation.setSourceName(mine.name);
            dto.setCurUserInvitationDTO(invitation);
            LeaveRecord record = latestRecord(meeting, viewer);
            if (record != null && record.status != AskForLeaveStatus.ABSORT.getCode()) {
                dto.setAskForLeaveRecord(recordDTO(meeting, record));
            }
        }
        List<MeetingLeaveTypeDTO> leaveTypes = new ArrayList<>();
        for (int type : new int[]{1, 2, 0}) {
            MeetingLeaveTypeDTO leaveType = new MeetingLeaveTypeDTO();
            leaveType.setLeaveType((byte) type);
            leaveType.setName(LEAVE_TYPE_NAMES[type]);
            leaveTypes.add(leaveType);
        }
        dto.setMeetingLeaveTypeDTOS(leaveTypes);
        dto.setMeetingAttachments(new ArrayList<MeetingAttachmentDTO>());
        if (meeting.recordId != null) {
            MeetingRecordDetailInfoDTO record = new MeetingRecordDetailInfoDTO();
            record.setId(meeting.recordId);
            record.setContent(meeting.recordContent);
            record.setOperatorName(meeting.recordOperator);
            record.setOperateDateTime(meeting.recordTime);
            record.setMemberNamesSummary(String.join(", ", names));
            record.setMeetingAttendStatusDTOS(statuses);
            dto.setMeetingRecordDetailInfoDTO(record);
        }
        return dto;
    }

    private static MeetingAttendStatusDTO attendStatus(long id, String name, List<String> members) {
        MeetingAttendStatusDTO dto = new MeetingAttendStatusDTO();
        dto.setId(id);
        dto.setName(name + " (" + members.size() + ")");
        dto.setMembersSummaryName(members.isEmpty() ? null : String.join(", ", members));
        return dto;
    }
    // ------------------------------------------------------------------ enterprise notices

    public static final long SEED_NOTICE_TEXT_ID = 6001L;
    public static final long SEED_NOTICE_RICH_ID = 6002L;
    public static final long SEED_NOTICE_SECRET_ID = 6003L;
    public static final int ERROR_NOTICE_NOT_FOUND = 10404;

    /** One notice of an organisation, and who has read it. */
    public static final class Notice {
        public long id;
        public long organizationId;
        public String title;
        public String summary;
        public String content;
        public byte contentType;
        public String publisher;
        public long createTime;
        public byte status = 2;              // EnterpriseNoticeStatus.ACTIVE
        public byte secretFlag;              // 0 public
        public final List<EnterpriseNoticeAttachmentDTO> attachments = new ArrayList<>();
        public final Set<Long> readBy = new HashSet<>();
    }

    private final Map<Long, Notice> mNotices = new LinkedHashMap<>();

    private void seedNotices() {
        long now = System.currentTimeMillis();
        notice(SEED_NOTICE_TEXT_ID, "Office move on Friday", "Pack your desks by Thursday evening.",
                "The team moves to Building 2, Floor 5 on Friday. Pack your desks by Thursday evening; movers come at 8:00.",
                (byte) 0, now - 3 * 24 * 3600_000L, (byte) 0);
        Notice rich = notice(SEED_NOTICE_RICH_ID, "New expense policy", "Travel expenses from next month.",
                "<p>From next month travel expenses are claimed <b>within 30 days</b>.</p>", (byte) 1,
                now - 2 * 24 * 3600_000L, (byte) 0);
        EnterpriseNoticeAttachmentDTO attachment = new EnterpriseNoticeAttachmentDTO();
        attachment.setName("expense-policy.pdf");
        attachment.setContentUri("cs://1/expense-policy.pdf");
        attachment.setSize(48213);
        rich.attachments.add(attachment);
        notice(SEED_NOTICE_SECRET_ID, "Salary review schedule", "Confidential: the review dates of each department.",
                "Department reviews run from the 10th to the 20th. Do not forward this notice.", (byte) 0,
                now - 24 * 3600_000L, (byte) 1);
    }

    private Notice notice(long id, String title, String summary, String content, byte contentType, long time, byte secretFlag) {
        Notice notice = new Notice();
        notice.id = id;
        notice.organizationId = SEED_ORGANIZATION_ID;
        notice.title = title;
        notice.summary = summary;
        notice.content = content;
        notice.contentType = contentType;
        notice.publisher = "Administration";
        notice.createTime = time;
        notice.secretFlag = secretFlag;
        mNotices.put(id, notice);
        return notice;
    }

    private void registerNotices(StandInServer server) {
        server.handle("/enterpriseNotice/listEnterpriseNoticeByUserId", call -> {
            long uid = call.requireUser();
            ListEnterpriseNoticeCommand cmd = call.command(ListEnterpriseNoticeCommand.class);
            List<Notice> notices = new ArrayList<>();
            int unread = 0;
            for (Notice notice : mNotices.values()) {
                if (notice.status == 2 && (cmd.getOrganizationId() == null || cmd.getOrganizationId() == 0
                        || cmd.getOrganizationId() == notice.organizationId)) {
                    notices.add(0, notice);
                    if (!notice.readBy.contains(uid)) {
                        unread++;
                    }
                }
            }
            int pageSize = cmd.getPageSize() == null || cmd.getPageSize() <= 0 ? 20 : cmd.getPageSize();
            int from = cmd.getPageOffset() == null ? 0 : Math.min(cmd.getPageOffset(), notices.size());
            int to = Math.min(from + pageSize, notices.size());
            List<MyEnterpriseNoticeDTO> dtos = new ArrayList<>();
            for (Notice notice : notices.subList(from, to)) {
                dtos.add(noticeItem(notice, uid));
            }
            ListEnterpriseNoticeResponse response = new ListEnterpriseNoticeResponse();
            response.setDtos(dtos);
            response.setUnReadCount(unread);
            response.setNextPageOffset(to < notices.size() ? to : null);
            return response;
        });
        server.handle("/enterpriseNotice/getEnterpriseNoticeDetail", call -> {
            long uid = call.requireUser();
            GetEnterpriseNoticeCommand cmd = call.command(GetEnterpriseNoticeCommand.class);
            Notice notice = cmd.getId() == null ? null : mNotices.get(cmd.getId());
            if (notice == null) {
                throw new StandInServer.Failure(ERROR_NOTICE_NOT_FOUND, "This notice does not exist.");
            }
            if (cmd.getShowType() == null || cmd.getShowType() != 1) {   // not a preview
                notice.readBy.add(uid);
            }
            EnterpriseNoticeDTO dto = new EnterpriseNoticeDTO();
            dto.setId(notice.id);
            dto.setTitle(notice.title);
            dto.setSummary(notice.summary);
            dto.setContent(notice.content);
            dto.setContentType(notice.contentType);
            dto.setPublisher(notice.publisher);
            dto.setCreateTime(new Timestamp(notice.createTime));
            dto.setStatus(notice.status);
            dto.setSecretFlag(notice.secretFlag);
            dto.setAttachments(new ArrayList<>(notice.attachments));
            return dto;
        });
        server.handle("/enterpriseNotice/markAsRead", call -> {
            long uid = call.requireUser();
            EnterpriseNoticeMarkAsReadCommand cmd = call.command(EnterpriseNoticeMarkAsReadCommand.class);
            for (Notice notice : mNotices.values()) {
                if (cmd.getOrganizationId() == null || cmd.getOrganizationId() == 0
                        || cmd.getOrganizationId() == notice.organizationId) {
                    notice.readBy.add(uid);
                }
            }
            return null;
        });
        server.handle("/enterpriseNotice/getCurrentUserContactSimpleInfo", call -> {
            long uid = call.requireUser();
            UserContactSimpleInfoDTO dto = new UserContactSimpleInfoDTO();
            UserEndpoints users = call.server().part(UserEndpoints.class);
            if (users != null) {
                UserEndpoints.User user = users.user(uid);
                dto.setContactName(user.nickName);
                dto.setContactToken(user.phone);
            }
            return dto;
        });
    }

    private static MyEnterpriseNoticeDTO noticeItem(Notice notice, long uid) {
        MyEnterpriseNoticeDTO dto = new MyEnterpriseNoticeDTO();
        dto.setId(notice.id);
        dto.setReadFlag(notice.readBy.contains(uid) ? (byte) 1 : (byte) 0);
        dto.setTitle(notice.title);
        dto.setSummary(notice.summary);
        dto.setPublisher(notice.publisher);
        dto.setCreateTime(new Timestamp(notice.createTime));
        dto.setStatus(notice.status);
        dto.setSecretFlag(notice.secretFlag);
        return dto;
    }
    // ------------------------------------------------------------------ service hotline

    /** The community's butler on the hotline: the seed's administrator, who can be written to. */
    public static final long SEED_CUSTOMER_SERVICE_ID = 9101L;
    public static final int ERROR_CONVERSATION_NOT_FOUND = 10404;
    /** The code the conversation screen takes for "this conversation was closed". */
    public static final int ERROR_CONVERSATION_CLOSED = 10002;

    /** One conversation of a customer with the butler. */
    public static final class HotlineConversation {
        public String id;
        public long customerUid;
        public long customerServiceId;
        /** The user's address the conversation is about (-1: none chosen) and its organisation. */
        public long addressId = -1;
        public Long organizationId;
        public boolean closed;
    }

    private final Map<String, HotlineConversation> mConversations = new LinkedHashMap<>();
    private int mNextConversation = 1;

    private GetCustomerServiceResponse butler(StandInServer server) throws StandInServer.Failure {
        GetCustomerServiceResponse response = new GetCustomerServiceResponse();
        response.setId(SEED_CUSTOMER_SERVICE_ID);
        response.setUid(UserEndpoints.SEED_ADMIN_ID);
        UserEndpoints users = server.part(UserEndpoints.class);
        response.setNickName(users == null ? "Butler" : users.user(UserEndpoints.SEED_ADMIN_ID).nickName);
        response.setPhone(UserEndpoints.SEED_ADMIN_PHONE);
        return response;
    }

    private HotlineConversation conversation(String id) throws StandInServer.Failure {
        HotlineConversation conversation = id == null ? null : mConversations.get(id);
        if (conversation == null) {
            throw new StandInServer.Failure(ERROR_CONVERSATION_NOT_FOUND, "This conversation does not exist.");
        }
        return conversation;
    }

    private void registerHotline(StandInServer server) {
        server.handle("/servicehotline/sendConversationMessage", call -> {
            long uid = call.requireUser();
            SendConversationMessageCommand cmd = call.command(SendConversationMessageCommand.class);
            if (conversation(cmd.getConversationId()).closed) {
                throw new StandInServer.Failure(ERROR_CONVERSATION_CLOSED, "This conversation has ended.");
            }
            MessageDTO dto = new MessageDTO();
            dto.setAppId(cmd.getAppId());
            dto.setChannels(cmd.getChannels());
            dto.setBody(cmd.getBody());
            dto.setBodyType(cmd.getBodyType());
            dto.setContextType(cmd.getContextType());
            dto.setContextToken(cmd.getContextToken());
            return call.server().part(MessageEndpoints.class).store(uid, dto);
        });
        server.handle("/hotline/assignationCustomerService", call -> {
            call.requireUser();
            return butler(call.server());
        });
        server.handle("/hotline/startConversation", call -> {
            long uid = call.requireUser();
            StartConversationsCommand cmd = call.command(StartConversationsCommand.class);
            HotlineConversation conversation = new HotlineConversation();
            conversation.id = "hotline-" + mNextConversation++;
            conversation.customerUid = uid;
            conversation.customerServiceId = cmd.getCustomerServiceId() == null ? SEED_CUSTOMER_SERVICE_ID : cmd.getCustomerServiceId();
            if (cmd.getAddressId() != null) {
                conversation.addressId = cmd.getAddressId();
            }
            conversation.organizationId = cmd.getOrganizationId();
            mConversations.put(conversation.id, conversation);
            StartConversationsResponse response = new StartConversationsResponse();
            response.setConversationId(conversation.id);
            return response;
        });
        server.handle("/hotline/closeConversation", call -> {
            call.requireUser();
            CloseConversationsCommand cmd = call.command(CloseConversationsCommand.class);
            conversation(cmd.getConversationId()).closed = true;
            return null;
        });
        server.handle("/hotline/getConversationInfo", call -> {
            call.requireUser();
            GetConversationInfoCommand cmd = call.command(GetConversationInfoCommand.class);
            GetConversationInfoResponse response = new GetConversationInfoResponse();
            // the screen takes any close status as "closed": an open conversation has none
            response.setCloseStatus(conversation(cmd.getConversationId()).closed ? (byte) 1 : null);
            return response;
        });
        server.handle("/hotline/getCustomerServiceByConversationId", call -> {
            call.requireUser();
            CloseConversationsCommand cmd = call.command(CloseConversationsCommand.class);
            HotlineConversation conversation = conversation(cmd.getConversationId());
            GetCustomerServiceResponse butler = butler(call.server());
            CustomerServiceDto service = new CustomerServiceDto();
            service.setId(butler.getId());
            service.setUid(butler.getUid());
            service.setNickName(butler.getNickName());
            service.setPhone(butler.getPhone());
            CustomerDTO customer = new CustomerDTO();
            customer.setId(conversation.customerUid);
            UserEndpoints users = call.server().part(UserEndpoints.class);
            customer.setNickName(users == null ? null : users.user(conversation.customerUid).nickName);
            GetCustomerServiceByConversationIdResponse response = new GetCustomerServiceByConversationIdResponse();
            response.setCustomerServiceInfo(service);
            response.setCustomerInfo(customer);
            return response;
        });
        server.handle("/hotline/listActiveUserAddress", call -> {
            call.requireUser();
            UserAddressDTO organization = new UserAddressDTO();
            organization.setId(SEED_ORGANIZATION_ID);
            organization.setName("Sunrise Technology Co.");
            AddressDTO address = new AddressDTO();
            address.setId(UserEndpoints.SEED_ADDRESS_ID);
            address.setAddress("Building 1, Floor 3");
            organization.setAddressDTOS(new ArrayList<>(Collections.singletonList(address)));
            ListUserAddressResponse response = new ListUserAddressResponse();
            response.setDtos(new ArrayList<>(Collections.singletonList(organization)));
            return response;
        });
    }
}
