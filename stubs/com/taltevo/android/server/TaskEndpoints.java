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
import com.taltevo.rest.flow.FlowCaseDetailDTOV2;
import com.taltevo.rest.flow.FlowCaseEntity;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.flow.GetFlowCaseDetailByIdV2Command;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.SearchFlowCasesCommand;
import com.taltevo.rest.flow.SearchFlowCasesResponse;
import com.taltevo.rest.flow.FlowSMSTemplateDTO;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;
import com.taltevo.rest.generaltask.GeneralTaskType;
import com.taltevo.rest.generaltask.GeneralTaskUserDTO;
import com.taltevo.rest.generaltask.ListGeneralTasksCommand;
import com.taltevo.rest.generaltask.ListGeneralTasksResponse;
import com.taltevo.rest.issues.CreateIssueCommand;
import com.taltevo.rest.launchpadbase.ItemGroupDTO;
import com.taltevo.rest.issues.GetIssueByIdCommand;
import com.taltevo.rest.issues.GetSMSTemplatesResponse;
import com.taltevo.rest.issues.IssueDTO;
import com.taltevo.rest.issues.IssueOperationRecordDTO;
import com.taltevo.rest.issues.IssueOperationType;
import com.taltevo.rest.issues.ListIssueOperationRecordsCommand;
import com.taltevo.rest.issues.ListIssueOperationRecordsResponse;
import com.taltevo.rest.issues.UpdateIssueCommand;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Comparator;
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
 * Each creation and edit of a task is kept as one of its operation records (who, when, with the
 * task's pictures and files), listed back oldest first. The general task list ({@value #LIST})
 * answers the user's tasks in one relation: applied (created by the user), to do / done (the
 * user is the processing user and the task runs / no longer runs), supervised, copied; filtered
 * by status and search text, ordered by update time (RECENT_UPDATE) or else creation time, at most
 * pageSize. The gallery asks for FLOW_CASE tasks and opens CUSTOM ones from the same list, so the
 * list holds both kinds whatever type is asked. Workflow cases are filed for a user by the back
 * office ({@value #FLOW_CASE}: JSON {"title", and optionally "applicantId", "moduleId", "ownerType",
 * "applyUserName", "processUserId", "status", "entities": [{"key", "value"}]}), listed among the
 * applicant's applied tasks and the processor's flow cases, and read back one by one.
 * The launch pad gets the apply gallery widget when its admin posts to {@value #GALLERY}.
 * <p>
 * The YunAnJu door workflow. State: the snapshots door devices took per alarm (a device posts one
 * to {@value #RECORD}: JSON {"alarmId", "deviceName", "imgUrl"}), the people put on the black and
 * white lists (listed back at {@value #INSPECT}blacklist and whitelist as "name phone" lines) and the
 * alarms already handled. An alarm is handled once: a second black/white list entry for it is
 * answered with code {@value #CODE_HANDLED} in the response, which the screens show.
 */
public class TaskEndpoints implements StandInServer.Part {

    public static final String RECORD = "/__standin/yunanju/record";
    public static final String INSPECT = "/__standin/yunanju/";
    public static final int CODE_OK = 0;
    public static final int CODE_HANDLED = 1;

    public static final String CREATE = "/issue/createIssue";
    public static final int ERROR_TASK_STATUS_CHANGED = 1000;
    public static final int ERROR_TASK_DELETED = 1001;
    public static final int ERROR_TASK_INVALID = 1002;
    public static final String LIST = "/generalTask/listGeneralTasks";
    public static final byte ORDER_RECENT_UPDATE = 1;
    public static final String FLOW_CASE = "/__standin/flowcase";
    public static final String GALLERY = "/__standin/tasks/gallery";
    public static final long GALLERY_GROUP_ID = 110L;
    public static final int ERROR_NO_SUCH_FLOW_CASE = 1003;

    private final Map<Long, IssueDTO> mIssues = new LinkedHashMap<>();
    private final Map<Long, List<String>> mHistoryTags = new HashMap<>();
    private final List<FlowSMSTemplateDTO> mSmsTemplates = new ArrayList<>();
    private long mNextIssueId = 1;
    private final Map<Long, Long> mCreators = new HashMap<>();
    private final Map<Long, Long> mCreateTimes = new HashMap<>();
    private final Map<Long, List<IssueOperationRecordDTO>> mOperations = new HashMap<>();
    private final Map<Long, FlowCaseDetailDTOV2> mFlowCases = new LinkedHashMap<>();
    private long mNextFlowCaseId = 1;
    /*
     * /flow/searchFlowCases lists the signed-in user's cases to process ("processUserId" of the filed
     * case) of a module and owner type: to do (still running) or done (no longer running), newest
     * first, 20 a page ("pageAnchor" = index of the first row).
     */
    private static final int FLOW_PAGE_SIZE = 20;
    private final Map<Long, Long> mFlowProcessors = new HashMap<>();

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
            mCreators.put(issue.getId(), userId);
            mCreateTimes.put(issue.getId(), issue.getUpdateTime());
            operate(call, userId, issue, IssueOperationType.CREATE);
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
            operate(call, userId, issue, IssueOperationType.UPDATE);
            remember(userId, cmd.getTags());
            return issue;
        });
        server.handle("/issue/listIssueOperationRecords", call -> {
            call.requireUser();
            Long taskId = call.command(ListIssueOperationRecordsCommand.class).getTaskId();
            if (!mIssues.containsKey(taskId)) {
                throw new StandInServer.Failure(ERROR_TASK_DELETED, "the task has been deleted");
            }
            ListIssueOperationRecordsResponse response = new ListIssueOperationRecordsResponse();
            response.setRecords(new ArrayList<>(mOperations.get(taskId)));
            return response;
        });
        server.handle(LIST, call -> listTasks(call.requireUser(), call.command(ListGeneralTasksCommand.class)));
        server.handle("/flow/getFlowCaseDetailByIdV2", call -> {
            call.requireUser();
            FlowCaseDetailDTOV2 flowCase = mFlowCases.get(call.command(GetFlowCaseDetailByIdV2Command.class).getFlowCaseId());
            if (flowCase == null) {
                throw new StandInServer.Failure(ERROR_NO_SUCH_FLOW_CASE, "the workflow case does not exist");
            }
            return flowCase;
        });
        server.handleRaw(FLOW_CASE, this::fileFlowCase);
        server.handle("/flow/searchFlowCases", call -> {
            long userId = call.requireUser();
            SearchFlowCasesCommand cmd = call.command(SearchFlowCasesCommand.class);
            boolean done = FlowCaseSearchType.DONE_LIST.getCode().equals(cmd.getFlowCaseSearchType());
            List<FlowCaseDetailDTOV2> cases = new ArrayList<>(mFlowCases.values());
            List<FlowCaseBriefDTO> rows = new ArrayList<>();
            for (int i = cases.size() - 1; i >= 0; i--) {
                FlowCaseDetailDTOV2 flowCase = cases.get(i);
                boolean running = FlowCaseStatus.PROCESS.getCode().equals(flowCase.getStatus());
                if (Long.valueOf(userId).equals(mFlowProcessors.get(flowCase.getId())) && running != done
                        && (cmd.getModuleId() == null || cmd.getModuleId().equals(flowCase.getModuleId()))
                        && (cmd.getOwnerType() == null || cmd.getOwnerType().equals(flowCase.getOwnerType()))) {
                    FlowCaseBriefDTO brief = new FlowCaseBriefDTO();
                    brief.setId(flowCase.getId());
                    brief.setModuleId(flowCase.getModuleId());
                    brief.setOwnerType(flowCase.getOwnerType());
                    brief.setTitle(flowCase.getTitle());
                    brief.setApplyUserName(flowCase.getApplyUserName());
                    brief.setStatus(flowCase.getStatus());
                    brief.setCreateTime(flowCase.getCreateTime());
                    rows.add(brief);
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
        server.handleRaw(GALLERY, (exchange, path) -> {
            // the launch pad's admin puts the apply gallery widget at the end of the seed layout
            HomeEndpoints home = server.part(HomeEndpoints.class);
            List<ItemGroupDTO> groups = new ArrayList<>(home.layout(HomeEndpoints.SEED_LAYOUT_NAME).groups);
            ItemGroupDTO gallery = new ItemGroupDTO();
            gallery.setGroupId(GALLERY_GROUP_ID);
            gallery.setWidget("ApplyGallery");
            gallery.setStyle((byte) 0);
            gallery.setTitleFlag((byte) 0);
            groups.add(gallery);
            home.setLayoutGroups(HomeEndpoints.SEED_LAYOUT_NAME, groups);
            reply(exchange, "");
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
    }

    /** Keeps who created or edited a task, when, with the pictures and files it then had. */
    private void operate(StandInServer.Call call, long userId, IssueDTO issue, IssueOperationType type) throws StandInServer.Failure {
        UserEndpoints.User user = call.server().part(UserEndpoints.class).user(userId);
        IssueOperationRecordDTO record = new IssueOperationRecordDTO();
        record.setOperationType(type.getCode());
        record.setUserName(user.nickName);
        record.setAvatar(user.avatarUrl);
        record.setCreateTime(new Timestamp(issue.getUpdateTime()));
        record.setImages(issue.getImages() == null ? null : new ArrayList<>(issue.getImages()));
        record.setFiles(issue.getFiles() == null ? null : new ArrayList<>(issue.getFiles()));
        mOperations.computeIfAbsent(issue.getId(), k -> new ArrayList<>()).add(record);
    }

    private ListGeneralTasksResponse listTasks(long userId, ListGeneralTasksCommand cmd) {
        GeneralTaskRelationType relation = null;
        for (GeneralTaskRelationType type : GeneralTaskRelationType.values()) {
            if (type.getCode().equals(cmd.getRelationType())) {
                relation = type;
            }
        }
        List<GeneralTaskDTO> found = new ArrayList<>();
        for (IssueDTO issue : mIssues.values()) {
            boolean running = FlowCaseStatus.PROCESS.getCode().equals(issue.getStatus())
                    || FlowCaseStatus.SUSPEND.getCode().equals(issue.getStatus());
            boolean processing = issue.getProcessUser() != null
                    && Long.valueOf(userId).equals(issue.getProcessUser().getUserId());
            boolean related;
            if (relation == GeneralTaskRelationType.APPLY) {
                related = Long.valueOf(userId).equals(mCreators.get(issue.getId()));
            } else if (relation == GeneralTaskRelationType.TODO_LIST) {
                related = processing && running;
            } else if (relation == GeneralTaskRelationType.DONE_LIST) {
                related = processing && !running;
            } else if (relation == GeneralTaskRelationType.SUPERVISE) {
                related = contains(issue.getSupervisors(), userId);
            } else if (relation == GeneralTaskRelationType.CARBON_COPY) {
                related = contains(issue.getCarbonCopyUsers(), userId);
            } else {
                related = false;
            }
            if (!related) {
                continue;
            }
            GeneralTaskDTO dto = new GeneralTaskDTO();
            dto.setId(issue.getId());
            dto.setTitle(issue.getTitle());
            dto.setContent(issue.getContent());
            dto.setCreateTime(mCreateTimes.get(issue.getId()));
            dto.setReceiveTime(mCreateTimes.get(issue.getId()));
            dto.setOperationTime(issue.getUpdateTime());
            dto.setStatus(issue.getStatus());
            dto.setTaskType(GeneralTaskType.CUSTOM.getCode());
            found.add(dto);
        }
        for (FlowCaseDetailDTOV2 flowCase : mFlowCases.values()) {
            if (relation != GeneralTaskRelationType.APPLY || !Long.valueOf(userId).equals(flowCase.getOwnerId())) {
                continue;
            }
            GeneralTaskDTO dto = new GeneralTaskDTO();
            dto.setId(flowCase.getId());
            dto.setTitle(flowCase.getTitle());
            dto.setCreateTime(flowCase.getCreateTime().getTime());
            dto.setOperationTime(flowCase.getCreateTime().getTime());
            dto.setStatus(flowCase.getStatus());
            dto.setModuleId(flowCase.getModuleId());
            dto.setTaskType(GeneralTaskType.FLOW_CASE.getCode());
            found.add(dto);
        }
        found.removeIf(dto -> (cmd.getStatusList() != null && !cmd.getStatusList().isEmpty()
                && !cmd.getStatusList().contains(dto.getStatus()))
                || (cmd.getSearchText() != null && !cmd.getSearchText().isEmpty()
                && (dto.getTitle() == null || !dto.getTitle().contains(cmd.getSearchText()))));
        if (cmd.getOrderType() != null && cmd.getOrderType() == ORDER_RECENT_UPDATE) {
            found.sort(Comparator.comparing(GeneralTaskDTO::getOperationTime).thenComparing(GeneralTaskDTO::getId).reversed());
        } else {
            found.sort(Comparator.comparing(GeneralTaskDTO::getCreateTime).thenComparing(GeneralTaskDTO::getId).reversed());
        }
        if (cmd.getPageSize() != null && found.size() > cmd.getPageSize()) {
            found = new ArrayList<>(found.subList(0, cmd.getPageSize()));
        }
        ListGeneralTasksResponse response = new ListGeneralTasksResponse();
        response.setTasks(found);
        return response;
    }

    /** The back office files a workflow case for a user. */
    private void fileFlowCase(HttpExchange exchange, String path) throws IOException {
        JsonObject json = JsonParser.parseString(new String(StandInServer.body(exchange), StandardCharsets.UTF_8))
                .getAsJsonObject();
        FlowCaseDetailDTOV2 flowCase = new FlowCaseDetailDTOV2();
        flowCase.setId(mNextFlowCaseId++);
        flowCase.setOwnerId(json.has("applicantId") ? json.get("applicantId").getAsLong() : null);
        flowCase.setModuleId(json.has("moduleId") ? json.get("moduleId").getAsLong() : null);
        flowCase.setOwnerType(json.has("ownerType") ? json.get("ownerType").getAsString() : null);
        flowCase.setTitle(json.get("title").getAsString());
        flowCase.setApplyUserName(json.has("applyUserName") ? json.get("applyUserName").getAsString() : null);
        flowCase.setStatus(json.has("status") ? json.get("status").getAsByte() : FlowCaseStatus.PROCESS.getCode());
        flowCase.setCreateTime(new Timestamp(System.currentTimeMillis()));
        List<FlowCaseEntity> entities = new ArrayList<>();
        if (json.has("entities")) {
            for (com.google.gson.JsonElement element : json.getAsJsonArray("entities")) {
                FlowCaseEntity entity = new FlowCaseEntity();
                entity.setKey(element.getAsJsonObject().get("key").getAsString());
                entity.setValue(element.getAsJsonObject().get("value").getAsString());
                entities.add(entity);
            }
        }
        flowCase.setEntities(entities);
        mFlowCases.put(flowCase.getId(), flowCase);
        if (json.has("processUserId")) {
            mFlowProcessors.put(flowCase.getId(), json.get("processUserId").getAsLong());
        }
        reply(exchange, String.valueOf(flowCase.getId()));
    }

    private static boolean contains(List<GeneralTaskUserDTO> users, long userId) {
        if (users == null) {
            return false;
        }
        for (GeneralTaskUserDTO user : users) {
            if (Long.valueOf(userId).equals(user.getUserId())) {
                return true;
            }
        }
        return false;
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
