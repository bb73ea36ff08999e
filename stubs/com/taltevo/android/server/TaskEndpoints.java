// Stand-in for the tasks-and-workflow part of the app's backend: tasks (issues), their labels and reminder templates, and the YunAnJu door workflow (black and white lists, alarm snapshots).
package com.taltevo.android.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.ListDoorAccessResponse;
import com.taltevo.aclink.rest.aclink.anjufang.AclinkRecognitionRecordDTO;
import com.taltevo.aclink.rest.aclink.anjufang.AddPersonToBlackListCommand;
import com.taltevo.aclink.rest.aclink.anjufang.AddPersonToWhiteListCommand;
import com.taltevo.aclink.rest.aclink.anjufang.AlarmRecordListCommand;
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangAlarmVisitorRecordListResponse;
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangPersonAddListResponse;
import com.taltevo.rest.flow.FlowCaseBriefDTO;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.flow.FlowSMSTemplateDTO;
import com.taltevo.rest.flow.SearchFlowCasesCommand;
import com.taltevo.rest.flow.SearchFlowCasesResponse;
import com.taltevo.rest.issues.CreateIssueCommand;
import com.taltevo.rest.issues.GetIssueByIdCommand;
import com.taltevo.rest.issues.GetSMSTemplatesResponse;
import com.taltevo.rest.issues.IssueDTO;
import com.taltevo.rest.issues.UpdateIssueCommand;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tasks: a task created ({@value #CREATE}) is stored under a new id, read back and edited; editing
 * a task that no longer runs is answered {@value #ERROR_TASK_STATUS_CHANGED}, an unknown one
 * {@value #ERROR_TASK_DELETED}, a task without title or processing user {@value #ERROR_TASK_INVALID}.
 * The labels of each user's tasks are kept as the user's label history (newest first, each once)
 * until the user clears it. The SMS templates reminders can use are the organisation's list.
 * <p>
 * The YunAnJu door workflow. State: the snapshots door devices took per alarm (a device posts one
 * to {@value #RECORD}: JSON {"alarmId", "deviceName", "imgUrl"}), the people put on the black and
 * white lists (listed back at {@value #INSPECT}blacklist and whitelist as "name phone" lines) and the
 * alarms already handled. An alarm is handled once: a second black/white list entry for it is
 * answered with code {@value #CODE_HANDLED} in the response, which the screens show.
 */
public class TaskEndpoints implements StandInServer.Part {

    /*
     * Flow cases: a module files a case for a user to process at {@value #FLOW_CASE} (JSON
     * {"moduleId", "ownerType", "title", "applyUserName", "processUserId", "status"}; the applying
     * side is not in the app); it answers the new case's id. /flow/searchFlowCases lists the
     * signed-in user's cases of a module and owner type: to do (still running) or done (no longer
     * running), newest first, 20 a page ("pageAnchor" = index of the first row).
     */
    public static final String FLOW_CASE = "/__standin/flow/case";
    private static final int FLOW_PAGE_SIZE = 20;
    private final List<FlowCaseBriefDTO> mFlowCases = new ArrayList<>();
    private final Map<Long, Long> mFlowProcessors = new HashMap<>();
    private long mNextFlowCaseId = 1;

    public static final String RECORD = "/__standin/yunanju/record";
    public static final String INSPECT = "/__standin/yunanju/";
    public static final int CODE_OK = 0;
    public static final int CODE_HANDLED = 1;

    public static final String CREATE = "/issue/createIssue";
    public static final int ERROR_TASK_STATUS_CHANGED = 1000;
    public static final int ERROR_TASK_DELETED = 1001;
    public static final int ERROR_TASK_INVALID = 1002;

    private final Map<Long, IssueDTO> mIssues = new LinkedHashMap<>();
    private final Map<Long, List<String>> mHistoryTags = new HashMap<>();
    private final List<FlowSMSTemplateDTO> mSmsTemplates = new ArrayList<>();
    private long mNextIssueId = 1;

    private final Map<Long, List<AclinkRecognitionRecordDTO>> mRecords = new HashMap<>();
    private final List<AddPersonToBlackListCommand> mBlacklist = new ArrayList<>();
    private final List<AddPersonToWhiteListCommand> mWhitelist = new ArrayList<>();
    private final Set<Long> mHandledAlarms = new HashSet<>();

    public TaskEndpoints() {
        template(1, "Reminder: the task \"${title}\" is due at ${deadline}.", "due reminder");
        template(2, "The task \"${title}\" is overdue.", "overdue notice");
    }

    private void template(int code, String text, String description) {
        FlowSMSTemplateDTO dto = new FlowSMSTemplateDTO();
        dto.setCode(code);
        dto.setText(text);
        dto.setDescription(description);
        mSmsTemplates.add(dto);
    }

    /** The tasks stored (for tests). */
    public List<IssueDTO> issues() {
        return new ArrayList<>(mIssues.values());
    }

    @Override
    public void register(StandInServer server) {
        server.handle(CREATE, call -> {
            long userId = call.requireUser();
            CreateIssueCommand cmd = call.command(CreateIssueCommand.class);
            if (cmd.getTitle() == null || cmd.getTitle().trim().isEmpty()
                    || cmd.getProcessUser() == null || cmd.getProcessUser().getUserId() == null) {
                throw new StandInServer.Failure(ERROR_TASK_INVALID, "a task needs a title and a processing user");
            }
            IssueDTO parent = null;
            if (cmd.getParentId() != null && cmd.getParentId() != 0) {
                parent = mIssues.get(cmd.getParentId());
                if (parent == null) {
                    throw new StandInServer.Failure(ERROR_TASK_DELETED, "the parent task has been deleted");
                }
            }
            IssueDTO issue = new IssueDTO();
            issue.setId(mNextIssueId++);
            issue.setStatus(FlowCaseStatus.PROCESS.getCode());
            issue.setTitle(cmd.getTitle());
            issue.setContent(cmd.getContent());
            issue.setProcessUser(cmd.getProcessUser());
            issue.setDeadline(cmd.getDeadline());
            issue.setCarbonCopyUsers(cmd.getCarbonCopyUsers());
            issue.setSupervisors(cmd.getSupervisors());
            issue.setImages(cmd.getImages());
            issue.setFiles(cmd.getFiles());
            issue.setReminds(cmd.getReminds());
            issue.setTags(cmd.getTags());
            issue.setUpdateTime(System.currentTimeMillis());
            if (parent != null) {
                issue.setParentId(parent.getId());
                issue.setParentTitle(parent.getTitle());
                List<IssueDTO> subTasks = parent.getSubTasks() == null ? new ArrayList<>() : parent.getSubTasks();
                subTasks.add(issue);
                parent.setSubTasks(subTasks);
            }
            mIssues.put(issue.getId(), issue);
            remember(userId, cmd.getTags());
            return issue;
        });
        server.handle("/issue/getIssueById", call -> {
            call.requireUser();
            IssueDTO issue = mIssues.get(call.command(GetIssueByIdCommand.class).getTaskId());
            if (issue == null) {
                throw new StandInServer.Failure(ERROR_TASK_DELETED, "the task has been deleted");
            }
            return issue;
        });
        server.handle("/issue/updateIssue", call -> {
            long userId = call.requireUser();
            UpdateIssueCommand cmd = call.command(UpdateIssueCommand.class);
            IssueDTO issue = mIssues.get(cmd.getId());
            if (issue == null) {
                throw new StandInServer.Failure(ERROR_TASK_DELETED, "the task has been deleted");
            }
            if (!FlowCaseStatus.PROCESS.getCode().equals(issue.getStatus())) {
                throw new StandInServer.Failure(ERROR_TASK_STATUS_CHANGED, "the task's status has changed");
            }
            if (cmd.getTitle() == null || cmd.getTitle().trim().isEmpty()
                    || cmd.getProcessUser() == null || cmd.getProcessUser().getUserId() == null) {
                throw new StandInServer.Failure(ERROR_TASK_INVALID, "a task needs a title and a processing user");
            }
            issue.setTitle(cmd.getTitle());
            issue.setContent(cmd.getContent());
            issue.setProcessUser(cmd.getProcessUser());
            issue.setDeadline(cmd.getDeadline());
            issue.setCarbonCopyUsers(cmd.getCarbonCopyUsers());
            issue.setSupervisors(cmd.getSupervisors());
            issue.setImages(cmd.getImages());
            issue.setFiles(cmd.getFiles());
            issue.setReminds(cmd.getReminds());
            issue.setTags(cmd.getTags());
            issue.setUpdateTime(System.currentTimeMillis());
            remember(userId, cmd.getTags());
            return issue;
        });
        server.handle("/issue/getHistoryTags", call -> {
            List<String> tags = mHistoryTags.get(call.requireUser());
            return tags == null ? new ArrayList<String>() : new ArrayList<>(tags);
        });
        server.handle("/issue/clearHistoryTags", call -> {
            mHistoryTags.remove(call.requireUser());
            return null;
        });
        server.handle("/issue/getSMSTemplates", call -> {
            call.requireUser();
            GetSMSTemplatesResponse response = new GetSMSTemplatesResponse();
            response.setDtos(new ArrayList<>(mSmsTemplates));
            return response;
        });
        server.handle("/aclink/anjufang/addPersonToBlackList", call -> {
            call.requireUser();
            AddPersonToBlackListCommand cmd = call.command(AddPersonToBlackListCommand.class);
            if (cmd.getAlarmId() != null && !mHandledAlarms.add(cmd.getAlarmId())) {
                return answer(CODE_HANDLED, "the alarm has been handled already");
            }
            mBlacklist.add(cmd);
            return answer(CODE_OK, "added to the blacklist");
        });
        server.handle("/aclink/anjufang/addPersonToWhiteList", call -> {
            call.requireUser();
            AddPersonToWhiteListCommand cmd = call.command(AddPersonToWhiteListCommand.class);
            if (cmd.getAlarmId() != null && !mHandledAlarms.add(cmd.getAlarmId())) {
                return answer(CODE_HANDLED, "the alarm has been handled already");
            }
            mWhitelist.add(cmd);
            return answer(CODE_OK, "added to the whitelist");
        });
        server.handle("/aclink/listDoorAccessGroup", call -> {
            // the doors a whitelisted person can be let through: the door access part's doors
            call.requireUser();
            List<DoorAccessDTO> doors = new ArrayList<>();
            for (AclinkEndpoints.Door door : call.server().part(AclinkEndpoints.class).doors()) {
                DoorAccessDTO dto = new DoorAccessDTO();
                dto.setId(door.id);
                dto.setName(door.name);
                dto.setOwnerName(door.ownerName);
                doors.add(dto);
            }
            ListDoorAccessResponse response = new ListDoorAccessResponse();
            response.setDoors(doors);
            return response;
        });
        server.handle("/aclink/anjufang/alarmRecordList", call -> {
            call.requireUser();
            AlarmRecordListCommand cmd = call.command(AlarmRecordListCommand.class);
            AnjufangAlarmVisitorRecordListResponse response = new AnjufangAlarmVisitorRecordListResponse();
            List<AclinkRecognitionRecordDTO> records = mRecords.get(cmd.getId());
            response.setRecords(records == null ? new ArrayList<>() : new ArrayList<>(records));
            return response;
        });
        server.handleRaw(INSPECT, this::inspect);
        server.handleRaw(FLOW_CASE, this::fileFlowCase);
        server.handle("/flow/searchFlowCases", call -> {
            long userId = call.requireUser();
            SearchFlowCasesCommand cmd = call.command(SearchFlowCasesCommand.class);
            boolean done = FlowCaseSearchType.DONE_LIST.getCode().equals(cmd.getFlowCaseSearchType());
            List<FlowCaseBriefDTO> rows = new ArrayList<>();
            for (int i = mFlowCases.size() - 1; i >= 0; i--) {
                FlowCaseBriefDTO flowCase = mFlowCases.get(i);
                boolean running = FlowCaseStatus.PROCESS.getCode().equals(flowCase.getStatus());
                if (mFlowProcessors.get(flowCase.getId()) == userId && running != done
                        && (cmd.getModuleId() == null || cmd.getModuleId().equals(flowCase.getModuleId()))
                        && (cmd.getOwnerType() == null || cmd.getOwnerType().equals(flowCase.getOwnerType()))) {
                    rows.add(flowCase);
                }
            }
            int from = cmd.getPageAnchor() == null ? 0 : (int) Math.max(0, cmd.getPageAnchor());
            int to = Math.min(rows.size(), from + FLOW_PAGE_SIZE);
            SearchFlowCasesResponse response = new SearchFlowCasesResponse();
            response.setFlowCases(new ArrayList<>(rows.subList(Math.min(from, to), to)));
            if (to < rows.size()) {
                response.setNextPageAnchor((long) to);
            }
            return response;
        });
    }

    /** Puts a task's labels first in the user's label history. */
    private void remember(long userId, List<String> tags) {
        if (tags == null || tags.isEmpty()) {
            return;
        }
        List<String> history = mHistoryTags.computeIfAbsent(userId, k -> new ArrayList<>());
        for (int i = tags.size() - 1; i >= 0; i--) {
            history.remove(tags.get(i));
            history.add(0, tags.get(i));
        }
    }

    private static AnjufangPersonAddListResponse answer(int code, String msg) {
        AnjufangPersonAddListResponse response = new AnjufangPersonAddListResponse();
        response.setCode(code);
        response.setMsg(msg);
        return response;
    }

    /** A door device reports a snapshot of an alarm. */
    private void record(HttpExchange exchange, String path) throws IOException {
        JsonObject json = JsonParser.parseString(new String(StandInServer.body(exchange), StandardCharsets.UTF_8))
                .getAsJsonObject();
        AclinkRecognitionRecordDTO record = new AclinkRecognitionRecordDTO();
        record.setDeviceName(json.get("deviceName").getAsString());
        record.setImgUrl(json.has("imgUrl") ? json.get("imgUrl").getAsString() : null);
        record.setCreateTime(new Timestamp(System.currentTimeMillis()));
        mRecords.computeIfAbsent(json.get("alarmId").getAsLong(), k -> new ArrayList<>()).add(record);
        reply(exchange, "");
    }

    private void fileFlowCase(HttpExchange exchange, String path) throws IOException {
        JsonObject json = JsonParser.parseString(new String(StandInServer.body(exchange), StandardCharsets.UTF_8))
                .getAsJsonObject();
        FlowCaseBriefDTO flowCase = new FlowCaseBriefDTO();
        flowCase.setId(mNextFlowCaseId++);
        flowCase.setModuleId(json.get("moduleId").getAsLong());
        flowCase.setOwnerType(json.get("ownerType").getAsString());
        flowCase.setTitle(json.get("title").getAsString());
        flowCase.setApplyUserName(json.has("applyUserName") ? json.get("applyUserName").getAsString() : null);
        flowCase.setStatus(json.has("status") ? json.get("status").getAsByte() : FlowCaseStatus.PROCESS.getCode());
        flowCase.setCreateTime(new Timestamp(System.currentTimeMillis()));
        mFlowCases.add(flowCase);
        mFlowProcessors.put(flowCase.getId(), json.get("processUserId").getAsLong());
        reply(exchange, String.valueOf(flowCase.getId()));
    }

    private void inspect(HttpExchange exchange, String path) throws IOException {
        if (path.endsWith("record")) {
            record(exchange, path);
            return;
        }
        StringBuilder out = new StringBuilder();
        if (path.endsWith("blacklist")) {
            for (AddPersonToBlackListCommand cmd : mBlacklist) {
                out.append(cmd.getName()).append(' ').append(cmd.getPhone()).append('\n');
            }
        } else if (path.endsWith("whitelist")) {
            for (AddPersonToWhiteListCommand cmd : mWhitelist) {
                out.append(cmd.getName()).append(' ').append(cmd.getPhone()).append('\n');
            }
        }
        reply(exchange, out.toString());
    }

    private static void reply(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
