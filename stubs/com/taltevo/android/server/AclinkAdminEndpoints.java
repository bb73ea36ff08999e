// Stand-in for the door-access admin part of the app's backend: device activation and management, cameras, alarms, face entry.
package com.taltevo.android.server;

import com.taltevo.aclink.rest.aclink.AclinkCameraLabelDTO;
import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.AclinkMgmtCommand;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command;
import com.taltevo.aclink.rest.aclink.DoorGroupQrDTO;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.weigen.BaseWeigenCommand;
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenResponse;
import com.taltevo.aclink.rest.aclink.weigen.StaticUrlWeigenResponse;
import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessNameCommand;
import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO;
import com.taltevo.aclink.rest.aclink.AclinkExceptionDTO;
import com.taltevo.aclink.rest.aclink.AclinkSpaceDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessIdCommand;
import com.taltevo.aclink.rest.aclink.DoorAccessType;
import com.taltevo.aclink.rest.aclink.FindUserByPhoneCommand;
import com.taltevo.aclink.rest.aclink.FindUserByPhoneResponse;
import com.taltevo.aclink.rest.aclink.ListCameraLabelCommand;
import com.taltevo.aclink.rest.aclink.ListCameraLabelResponse;
import com.taltevo.aclink.rest.aclink.ListChooseItemsCommand;
import com.taltevo.aclink.rest.aclink.ListCurrentVideoCommand;
import com.taltevo.aclink.rest.aclink.ListCurrentVideoResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessResponse;
import com.taltevo.aclink.rest.aclink.ListSpacesCommand;
import com.taltevo.aclink.rest.aclink.OpenExceptionWarningCommand;
import com.taltevo.aclink.rest.aclink.QueryDoorAccessAdminCommand;
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoCommand;
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoResponse;
import com.taltevo.aclink.rest.aclink.SetPhotoStatus;
import com.taltevo.aclink.rest.aclink.ThirdPartActivingCommand;
import com.taltevo.aclink.rest.aclink.ThirdPartCustomConfigResponse;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessCommand;
import com.taltevo.aclink.rest.aclink.anjufang.AclinkRecognitionAlarmDTO;
import com.taltevo.aclink.rest.aclink.anjufang.AclinkRecognitionPersonDTO;
import com.taltevo.aclink.rest.aclink.anjufang.AclinkRecognitionRecordDTO;
import com.taltevo.aclink.rest.aclink.anjufang.AlarmLevel;
import com.taltevo.aclink.rest.aclink.anjufang.AlarmRecordListCommand;
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangAlarmAlarmListResponse;
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangAlarmStatus;
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangAlarmVisitorRecordListResponse;
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangRecordType;
import com.taltevo.aclink.rest.aclink.anjufang.ListAlarmCommand;
import com.taltevo.aclink.rest.aclink.face.PhotoUploadMethodType;
import com.taltevo.aclink.rest.aclink.monitor.ExceptionType;
import com.taltevo.aclink.rest.aclink.monitor.StatusType;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel;
import com.taltevo.rest.acl.ProjectDTO;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.module.ListUserRelatedCategoryProjectByModuleIdResponse;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The door-access endpoints of the admin side. State: the doors the admins activated (Moredian
 * face devices, Weigen controllers), the cameras of the project with their labels and the
 * exceptions they raised, the exception-warning switch, the recognition alarms with their
 * capture records, and the face photos entered by admins. Seed: three cameras, two exceptions,
 * three alarms, company sites, access groups and building floors of the seed community.
 * <p>
 * Door lists are paged: "pageAnchor" is the index of the first row, "nextPageAnchor" the next
 * page's (absent on the last page).
 */
public class AclinkAdminEndpoints implements StandInServer.Part {

    public static final int ERROR_NO_SUCH_DOOR = 31001;
    public static final int ERROR_DEVICE_ACTIVATED = 31002;
    public static final int ERROR_NO_SUCH_USER = 31003;
    public static final int ERROR_NO_SUCH_ALARM = 31004;
    public static final int ERROR_BAD_REQUEST = 31005;

    /** A camera of the project and the label it carries. */
    public static final class Camera {
        public long id;
        public long labelId;
        public String name;
        public String ownerName;
        public byte status;
    }

    /** A face photo an admin entered for a user. */
    public static final class Photo {
        public long userId;
        public String imgUri;
        public byte status;
        public String orgName;
    }

    private final Map<Long, DoorAccessDTO> mDoors = new LinkedHashMap<>();
    private final Map<Long, String> mDynamicPwds = new HashMap<>();
    private final Map<Long, String> mWifi = new HashMap<>();
    private final List<AclinkCameraLabelDTO> mLabels = new ArrayList<>();
    private final List<Camera> mCameras = new ArrayList<>();
    private final List<AclinkExceptionDTO> mExceptions = new ArrayList<>();
    private final Map<String, Byte> mWarning = new HashMap<>();
    private final Map<Long, AclinkRecognitionAlarmDTO> mAlarms = new LinkedHashMap<>();
    private final Map<Long, List<AclinkRecognitionRecordDTO>> mCaptures = new HashMap<>();
    private final Map<Long, Photo> mPhotos = new LinkedHashMap<>();
    private final List<ChooseModel> mSites = new ArrayList<>();
    private final List<ChooseModel> mGroups = new ArrayList<>();
    private final List<AclinkSpaceDTO> mSpaces = new ArrayList<>();
    private long mNextId = 7000;

    public AclinkAdminEndpoints() {
        AclinkCameraLabelDTO gate = label("Gates");
        AclinkCameraLabelDTO garage = label("Garage");
        camera(gate, "North gate camera", StatusType.CONNECTED.getCode());
        camera(gate, "South gate camera", StatusType.OFFLINE.getCode());
        camera(garage, "Garage ramp camera", StatusType.CONNECTED.getCode());
        exception(mCameras.get(0), "Main gate", ExceptionType.DOOR_HELD_OPEN.getCode(), 2);
        exception(mCameras.get(1), "Main gate", ExceptionType.CAMERA_OFFLINE.getCode(), 1);

        alarm(AnjufangRecordType.FACE.getCode(), AlarmLevel.HIGH.getCode(), "Zhao Lei", "13900000011", 3);
        alarm(AnjufangRecordType.QR.getCode(), AlarmLevel.MIDDLE.getCode(), "Qian Yu", "13900000012", 2);
        alarm(AnjufangRecordType.FACE.getCode(), AlarmLevel.LOW.getCode(), "Sun Mei", "13900000013", 1);

        mSites.add(choose("HQ tower, floor 3"));
        mSites.add(choose("HQ tower, floor 5"));
        mGroups.add(choose("All staff"));
        mGroups.add(choose("Visitors"));
        space(1L, "Building 1", 1L, "Sunrise Tech");
        space(1L, "Building 1", 2L, "Blue Harbour Trading");
        space(2L, "Building 2", 1L, "North Park Clinic");
    }

    private AclinkCameraLabelDTO label(String name) {
        AclinkCameraLabelDTO label = new AclinkCameraLabelDTO();
        label.setId(++mNextId);
        label.setName(name);
        mLabels.add(label);
        return label;
    }

    private void camera(AclinkCameraLabelDTO label, String name, byte status) {
        Camera camera = new Camera();
        camera.id = ++mNextId;
        camera.labelId = label.getId();
        camera.name = name;
        camera.ownerName = "North park";
        camera.status = status;
        mCameras.add(camera);
    }

    private void exception(Camera camera, String door, byte type, int hoursAgo) {
        AclinkExceptionDTO dto = new AclinkExceptionDTO();
        dto.setCameraId(camera.id);
        dto.setCameraName(camera.name);
        dto.setDoorAccessName(door);
        dto.setOwnerName(camera.ownerName);
        dto.setExceptionType(type);
        dto.setCreateTime(new Timestamp(System.currentTimeMillis() - hoursAgo * 3600_000L));
        mExceptions.add(dto);
    }

    private void alarm(byte recordType, byte level, String name, String phone, int hoursAgo) {
        AclinkRecognitionPersonDTO person = new AclinkRecognitionPersonDTO();
        person.setPhotoId(++mNextId);
        person.setName(name);
        person.setPhone(phone);
        AclinkRecognitionAlarmDTO alarm = new AclinkRecognitionAlarmDTO();
        alarm.setId(++mNextId);
        alarm.setAlarmRecordType(recordType);
        alarm.setLevel(level);
        alarm.setStatus(AnjufangAlarmStatus.UNHANDLE.getCode());
        alarm.setPerson(person);
        Timestamp time = new Timestamp(System.currentTimeMillis() - hoursAgo * 3600_000L);
        alarm.setCreateTime(time);
        alarm.setUpdateTime(time);
        mAlarms.put(alarm.getId(), alarm);
        List<AclinkRecognitionRecordDTO> records = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            AclinkRecognitionRecordDTO record = new AclinkRecognitionRecordDTO();
            record.setDeviceName(mCameras.get(i).name);
            record.setPerson(person);
            record.setCreateTime(new Timestamp(time.getTime() - i * 600_000L));
            records.add(record);
        }
        mCaptures.put(alarm.getId(), records);
    }

    private ChooseModel choose(String name) {
        ChooseModel model = new ChooseModel();
        model.setId(++mNextId);
        model.setName(name);
        return model;
    }

    private void space(Long buildingId, String buildingName, Long floorNum, String orgName) {
        AclinkSpaceDTO dto = new AclinkSpaceDTO();
        dto.setBuildingId(buildingId);
        dto.setBuildingName(buildingName);
        dto.setFloorNum(floorNum);
        dto.setOrgName(orgName);
        mSpaces.add(dto);
    }

    /** The doors activated through the admin side (for tests and other parts). */
    public List<DoorAccessDTO> doors() {
        return new ArrayList<>(mDoors.values());
    }

    public List<AclinkRecognitionAlarmDTO> alarms() {
        return new ArrayList<>(mAlarms.values());
    }

    /** Closes an alarm as another admin's device would. */
    public void closeAlarm(long id) {
        mAlarms.remove(id);
    }

    public Photo photo(long userId) {
        return mPhotos.get(userId);
    }

    public Byte warningStatus(Long ownerId, Byte ownerType) {
        return mWarning.get(ownerType + "/" + ownerId);
    }

    /**
     * The stand-in's own inspection paths: GET INSPECT + "state" answers the state as JSON (doors,
     * alarms, photos, warning switches); POST INSPECT + "closeAlarm/ID" closes an alarm as another
     * admin's device would.
     */
    public static final String INSPECT = "/__standin/aclinkadmin/";

    private void inspect(com.sun.net.httpserver.HttpExchange exchange, String path) throws java.io.IOException {
        String what = path.substring(path.indexOf(INSPECT) + INSPECT.length());
        Object answer;
        synchronized (this) {
            if (what.equals("state")) {
                Map<String, Object> state = new LinkedHashMap<>();
                state.put("doors", doors());
                state.put("alarms", alarms());
                state.put("photos", new ArrayList<>(mPhotos.values()));
                state.put("warning", mWarning);
                state.put("wifi", mWifi);
                answer = state;
            } else if (what.startsWith("closeAlarm/")) {
                closeAlarm(Long.parseLong(what.substring("closeAlarm/".length())));
                answer = "closed";
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        }
        byte[] body = com.taltevo.android.volley.vendor.tools.GsonHelper.toJson(answer).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    @Override
    public void register(StandInServer server) {
        server.handleRaw(INSPECT, this::inspect);
        // devices
        server.handle("/aclink/queryDoorAccessAdmin", this::queryDoors);
        server.handle("/aclink/getDoorAccessById", this::getDoor);
        server.handle("/aclink/updateDoorAccess", this::updateDoor);
        server.handle("/aclink/deleteDoorAccess", this::deleteDoor);
        server.handle("/aclink/thirdPartActiving", this::thirdPartActiving);
        server.handle("/aclink/getDynamicPwd", this::dynamicPwd);
        server.handle("/aclink/listChooseItems", this::chooseItems);
        server.handle("/aclink/listSpaces", this::spaces);
        server.handle("/module/listUserRelatedCategoryProjectByModuleId2", this::projects);
        // Bluetooth devices: the commands the app passes on to the device
        server.handle("/aclink/updateDoorAccessName", this::nameCommand);
        server.handle("/aclink/getAclinkMsgCmd", this::msgCommand);
        server.handle("/aclink/getWifiMgmt", this::wifiCommand);
        server.handle("/aclink/wifiMgmt", this::wifiCommand);
        // Weigen controllers
        server.handle("/weigen/check", this::weigenCheck);
        server.handle("/weigen/config", this::weigenConfig);
        server.handle("/weigen/reset", this::weigenReset);
        server.handle("/weigen/staticUrl", this::weigenStaticUrl);
        server.handle("/weigen/active", this::weigenActive);
        // monitoring
        server.handle("/aclink/checkMonitorPrivilege", this::checkPrivilege);
        server.handle("/monitor/listCurrentVideo", this::listVideos);
        server.handle("/monitor/listLabels", this::listLabels);
        server.handle("/monitor/listExceptions", this::listExceptions);
        server.handle("/monitor/switchExceptionWarning", this::switchWarning);
        // alarms
        server.handle("/anjufang/listAlarm", this::listAlarms);
        server.handle("/anjufang/handleByAdmin", this::handleAlarm);
        server.handle("/anjufang/createAlarmFlow", this::createAlarmFlow);
        server.handle("/anjufang/listVisitorRecord", this::captureRecords);
        server.handle("/anjufang/listOpenDoorRecord", this::openDoorRecords);
        // face entry
        server.handle("/aclink/findUserByPhone", this::findUserByPhone);
        server.handle("/aclink/setFacialRecognitionPhoto", this::setPhoto);
        // Bluetooth and QR door devices: activation
        server.handle("/aclink/activingV2", this::activingV2);
    }

    // ---- devices ----

    private Object queryDoors(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        QueryDoorAccessAdminCommand cmd = call.command(QueryDoorAccessAdminCommand.class);
        List<DoorAccessDTO> found = new ArrayList<>();
        for (DoorAccessDTO door : mDoors.values()) {
            if (cmd.getDoorType() != null && !cmd.getDoorType().equals(door.getDoorType())) {
                continue;
            }
            if (cmd.getOwnerId() != null && !cmd.getOwnerId().equals(ownerIdOf(door))) {
                continue;
            }
            if (cmd.getSearch() != null && !contains(door.getName(), cmd.getSearch())) {
                continue;
            }
            found.add(door);
        }
        int size = cmd.getPageSize() == null ? 20 : cmd.getPageSize();
        int from = cmd.getPageAnchor() == null ? 0 : cmd.getPageAnchor().intValue();
        int to = Math.min(found.size(), from + size);
        ListDoorAccessResponse response = new ListDoorAccessResponse();
        response.setDoors(new ArrayList<>(found.subList(Math.min(from, to), to)));
        response.setNextPageAnchor(to < found.size() ? (long) to : null);
        return response;
    }

    private final Map<Long, Long> mOwnerOf = new HashMap<>();

    private Long ownerIdOf(DoorAccessDTO door) {
        return mOwnerOf.get(door.getId());
    }

    private DoorAccessDTO door(DoorAccessIdCommand cmd) throws StandInServer.Failure {
        if (cmd.getId() != null && mDoors.containsKey(cmd.getId())) {
            return mDoors.get(cmd.getId());
        }
        if (cmd.getHardwareId() != null) {
            for (DoorAccessDTO door : mDoors.values()) {
                if (cmd.getHardwareId().equals(door.getHardwareId())) {
                    return door;
                }
            }
        }
        throw new StandInServer.Failure(ERROR_NO_SUCH_DOOR, "No such door");
    }

    private Object getDoor(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        return door(call.command(DoorAccessIdCommand.class));
    }

    private Object updateDoor(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        UpdateDoorAccessCommand cmd = call.command(UpdateDoorAccessCommand.class);
        AclinkEndpoints.Door userSide = cmd.getId() == null || mDoors.containsKey(cmd.getId()) ? null : userSideDoor(call, cmd.getId());
        if (userSide != null) {
            // a Bluetooth door of the user side: its name (as the device now has it) is kept there
            if (!isEmpty(cmd.getName())) {
                userSide.name = cmd.getName();
            }
            return null;
        }
        DoorAccessIdCommand key = new DoorAccessIdCommand();
        key.setId(cmd.getId());
        DoorAccessDTO door = door(key);
        if (cmd.getName() != null) {
            if (cmd.getName().trim().isEmpty()) {
                throw new StandInServer.Failure(ERROR_BAD_REQUEST, "The door needs a name");
            }
            door.setName(cmd.getName());
        }
        if (cmd.getDescription() != null) {
            door.setDescription(cmd.getDescription());
        }
        if (cmd.getAddress() != null) {
            door.setAddress(cmd.getAddress());
        }
        return null;
    }

    private Object deleteDoor(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        DoorAccessDTO door = door(call.command(DoorAccessIdCommand.class));
        mDoors.remove(door.getId());
        mOwnerOf.remove(door.getId());
        return null;
    }

    /** A device that is a door already can't be activated again. */
    private void refuseActivatedDevice(String hardwareId) throws StandInServer.Failure {
        for (DoorAccessDTO door : mDoors.values()) {
            if (hardwareId.equals(door.getHardwareId())) {
                throw new StandInServer.Failure(ERROR_DEVICE_ACTIVATED, "The device is activated already: " + door.getName());
            }
        }
    }

    private Object thirdPartActiving(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        ThirdPartActivingCommand cmd = call.command(ThirdPartActivingCommand.class);
        if (cmd.getHardwareId() == null || cmd.getHardwareId().trim().isEmpty()
                || cmd.getName() == null || cmd.getName().trim().isEmpty()) {
            throw new StandInServer.Failure(ERROR_BAD_REQUEST, "Device code and door name are needed");
        }
        refuseActivatedDevice(cmd.getHardwareId());
        DoorAccessDTO door = new DoorAccessDTO();
        door.setId(++mNextId);
        door.setHardwareId(cmd.getHardwareId());
        door.setName(cmd.getName());
        door.setDescription(cmd.getDescription());
        door.setAddress(cmd.getAddress());
        door.setOwnerType(cmd.getOwnerType());
        door.setDoorType(cmd.getDoorType() == null ? DoorAccessType.MOREDIAN.getCode() : cmd.getDoorType());
        door.setOwnerName(ownerName(call, cmd.getOwnerId()));
        door.setCreateTime(new Timestamp(System.currentTimeMillis()));
        mDoors.put(door.getId(), door);
        mOwnerOf.put(door.getId(), cmd.getOwnerId());
        return String.valueOf(door.getId());
    }

    private static DoorMessage deviceCommand(String data) {
        AclinkMessage body = new AclinkMessage();
        body.setEncrypted(data);
        DoorMessage message = new DoorMessage();
        message.setBody(body);
        return message;
    }

    /** The command that renames a Bluetooth door device: the device takes the new name as it is. */
    private Object nameCommand(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        UpdateDoorAccessNameCommand cmd = call.command(UpdateDoorAccessNameCommand.class);
        if (isEmpty(cmd.getName())) {
            throw new StandInServer.Failure(ERROR_BAD_REQUEST, "The door needs a name");
        }
        return deviceCommand(cmd.getName().trim());
    }

    /** The command that makes a Bluetooth door device tell its information. */
    private Object msgCommand(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        return deviceCommand("get-msg");
    }

    /** The command that gives a Bluetooth door device its Wi-Fi ("ssid\npassword"); the door keeps it. */
    private Object wifiCommand(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        AclinkMgmtCommand cmd = call.command(AclinkMgmtCommand.class);
        if (isEmpty(cmd.getWifiSsid())) {
            throw new StandInServer.Failure(ERROR_BAD_REQUEST, "The network needs a name");
        }
        if (cmd.getDoorId() == null || (!mDoors.containsKey(cmd.getDoorId()) && userSideDoor(call, cmd.getDoorId()) == null)) {
            throw new StandInServer.Failure(ERROR_NO_SUCH_DOOR, "No such door");
        }
        mWifi.put(cmd.getDoorId(), cmd.getWifiSsid());
        return deviceCommand(cmd.getWifiSsid() + "\n" + (cmd.getWifiPwd() == null ? "" : cmd.getWifiPwd()));
    }

    private static AclinkEndpoints.Door userSideDoor(StandInServer.Call call, long id) {
        AclinkEndpoints doors = call.server().part(AclinkEndpoints.class);
        if (doors != null) {
            for (AclinkEndpoints.Door door : doors.doors()) {
                if (door.id == id) {
                    return door;
                }
            }
        }
        return null;
    }

    private String ownerName(StandInServer.Call call, Long ownerId) {
        UserEndpoints users = call.server().part(UserEndpoints.class);
        if (users != null && ownerId != null) {
            CommunityInfoDTO community = users.community(ownerId);
            if (community != null) {
                return community.getName();
            }
        }
        return "";
    }

    private Object dynamicPwd(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        DoorAccessDTO door = door(call.command(DoorAccessIdCommand.class));
        String pwd = String.format(Locale.ROOT, "%06d", (door.getId() * 7919 + System.nanoTime() / 1000) % 1000000);
        mDynamicPwds.put(door.getId(), pwd);
        ThirdPartCustomConfigResponse response = new ThirdPartCustomConfigResponse();
        response.setDynamicPwd(pwd);
        return response;
    }

    private Object chooseItems(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        ListChooseItemsCommand cmd = call.command(ListChooseItemsCommand.class);
        return cmd.getType() != null && cmd.getType() == 2 ? mGroups : mSites;
    }

    private Object spaces(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        ListSpacesCommand cmd = call.command(ListSpacesCommand.class);
        List<AclinkSpaceDTO> found = new ArrayList<>();
        for (AclinkSpaceDTO space : mSpaces) {
            String keyword = cmd.getKeyword();
            if (keyword == null || contains(space.getBuildingName(), keyword) || contains(space.getOrgName(), keyword)) {
                found.add(space);
            }
        }
        return found;
    }

    private Object projects(StandInServer.Call call) throws StandInServer.Failure {
        long userId = call.requireUser();
        UserEndpoints users = call.server().part(UserEndpoints.class);
        List<ProjectDTO> dtos = new ArrayList<>();
        for (CommunityInfoDTO community : users.communities(users.user(userId).namespaceId)) {
            ProjectDTO dto = new ProjectDTO();
            dto.setProjectId(community.getId());
            dto.setProjectName(community.getName());
            dtos.add(dto);
        }
        ListUserRelatedCategoryProjectByModuleIdResponse response = new ListUserRelatedCategoryProjectByModuleIdResponse();
        response.setDtos(dtos);
        return response;
    }

    // ---- Weigen controllers ----

    /** A Weigen controller's door: the serial number and the channel, as the door's hardware id. */
    private static String weigenHardwareId(Integer sn, Byte doorNo) {
        return String.format(Locale.ROOT, "%d%03d", sn, doorNo == null ? 1 : doorNo);
    }

    private DoorAccessDTO weigenDoor(Integer sn, Byte doorNo) {
        String hardwareId = weigenHardwareId(sn, doorNo);
        for (DoorAccessDTO door : mDoors.values()) {
            if (hardwareId.equals(door.getHardwareId())) {
                return door;
            }
        }
        return null;
    }

    private static BaseWeigenCommand weigenCommand(StandInServer.Call call) throws StandInServer.Failure {
        BaseWeigenCommand cmd = call.command(BaseWeigenCommand.class);
        if (cmd.getSn() == null || cmd.getSn() < 100000000 || cmd.getSn() > 999999999) {
            throw new StandInServer.Failure(ERROR_BAD_REQUEST, "A controller serial number has 9 digits");
        }
        return cmd;
    }

    /** The controller's door on that channel: the activated door, or the controller's own until it is activated. */
    private Object weigenCheck(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        BaseWeigenCommand cmd = weigenCommand(call);
        DoorAccessDTO door = weigenDoor(cmd.getSn(), cmd.getDoorNo());
        if (door == null) {
            door = new DoorAccessDTO();
            door.setHardwareId(weigenHardwareId(cmd.getSn(), cmd.getDoorNo()));
            door.setName("Controller " + cmd.getSn() + " / " + (cmd.getDoorNo() == null ? 1 : cmd.getDoorNo()));
            door.setDoorType(DoorAccessType.WEIGEN.getCode());
            door.setDoorNo(cmd.getDoorNo());
        }
        ListDoorAccessResponse response = new ListDoorAccessResponse();
        List<DoorAccessDTO> doors = new ArrayList<>();
        doors.add(door);
        response.setDoors(doors);
        return response;
    }

    /** New configuration codes for the door, valid five minutes: door opening, key, group and one per access group. */
    private Object weigenConfig(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        BaseWeigenCommand cmd = weigenCommand(call);
        DoorAccessDTO door = weigenDoor(cmd.getSn(), cmd.getDoorNo());
        String hardwareId = weigenHardwareId(cmd.getSn(), cmd.getDoorNo());
        long now = System.currentTimeMillis();
        ConfigWeigenResponse response = new ConfigWeigenResponse();
        response.setName(door == null ? "Controller " + cmd.getSn() : door.getName());
        response.setOwnerName(door == null ? "" : door.getOwnerName());
        response.setHardwareId(hardwareId);
        response.setReceiverIp("127.0.0.1");
        response.setStartTime(now);
        response.setEndTime(now + 5 * 60_000L);
        response.setDoorOpenQr("OPEN:" + hardwareId + ":" + now);
        response.setKeyQr("KEY:" + hardwareId + ":" + now);
        response.setGroupQr("GROUP:" + hardwareId + ":" + now);
        List<WeigenGroupQrDTO> groups = new ArrayList<>();
        for (ChooseModel group : mGroups) {
            WeigenGroupQrDTO dto = new WeigenGroupQrDTO();
            dto.setGroupName(group.getName());
            dto.setQrCode("GROUP:" + group.getId() + ":" + hardwareId + ":" + now);
            groups.add(dto);
        }
        DoorGroupQrDTO doorGroups = new DoorGroupQrDTO();
        doorGroups.setQrCode("DOORGROUP:" + hardwareId + ":" + now);
        doorGroups.setGroups(groups);
        List<DoorGroupQrDTO> doorGroupList = new ArrayList<>();
        doorGroupList.add(doorGroups);
        response.setDoorGroupQrList(doorGroupList);
        response.setGroups(groups);
        return response;
    }

    private final List<String> mResetCodes = new ArrayList<>();

    /** A fresh reset code; earlier ones no longer work. */
    private Object weigenReset(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        String code = "RESET:" + Long.toString(System.nanoTime(), 36);
        mResetCodes.clear();
        mResetCodes.add(code);
        return code;
    }

    private Object weigenStaticUrl(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        StaticUrlWeigenResponse response = new StaticUrlWeigenResponse();
        response.setActiveNoticeUrl(call.server().getBase() + "/__standin/weigen/notice");
        return response;
    }

    /** Activates the controller's door as a door of the owner; a door already activated is refused. */
    private Object weigenActive(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        DoorAccessActivingV2Command cmd = call.command(DoorAccessActivingV2Command.class);
        if (isEmpty(cmd.getHardwareId()) || isEmpty(cmd.getName())) {
            throw new StandInServer.Failure(ERROR_BAD_REQUEST, "Device and door name are needed");
        }
        refuseActivatedDevice(cmd.getHardwareId());
        DoorAccessDTO door = new DoorAccessDTO();
        door.setId(++mNextId);
        door.setHardwareId(cmd.getHardwareId());
        door.setName(cmd.getName());
        door.setDescription(cmd.getDescription());
        door.setAddress(cmd.getAddress());
        door.setOwnerType(cmd.getOwnerType());
        door.setDoorType(DoorAccessType.WEIGEN.getCode());
        door.setDoorNo(cmd.getDoorNo());
        door.setEnterStatus(cmd.getEnterStatus());
        door.setOwnerName(ownerName(call, cmd.getOwnerId()));
        door.setCreateTime(new Timestamp(System.currentTimeMillis()));
        mDoors.put(door.getId(), door);
        mOwnerOf.put(door.getId(), cmd.getOwnerId());
        return "success";
    }

    // ---- monitoring ----

    /** Every signed-in user of the stand-in administers the seed project's cameras. */
    private Object checkPrivilege(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        return Boolean.TRUE;
    }

    private Object listVideos(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        ListCurrentVideoCommand cmd = call.command(ListCurrentVideoCommand.class);
        List<AclinkCameraVideoDTO> videos = new ArrayList<>();
        for (Camera camera : mCameras) {
            if (cmd.getCameraId() != null && cmd.getCameraId() != camera.id) {
                continue;
            }
            if (cmd.getLabelId() != null && cmd.getLabelId() != camera.labelId) {
                continue;
            }
            if (cmd.getStatus() != null && cmd.getStatus() != camera.status) {
                continue;
            }
            if (cmd.getKeyWord() != null && !contains(camera.name, cmd.getKeyWord())) {
                continue;
            }
            AclinkCameraVideoDTO dto = new AclinkCameraVideoDTO();
            dto.setName(camera.name);
            dto.setOwnerName(camera.ownerName);
            dto.setStatus(camera.status);
            dto.setUrl(call.server().getBase() + "/__standin/camera/" + camera.id);
            videos.add(dto);
        }
        ListCurrentVideoResponse response = new ListCurrentVideoResponse();
        response.setVideos(videos);
        return response;
    }

    private Object listLabels(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        ListCameraLabelResponse response = new ListCameraLabelResponse();
        response.setDtos(new ArrayList<>(mLabels));
        return response;
    }

    private Object listExceptions(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        List<AclinkExceptionDTO> list = new ArrayList<>(mExceptions);
        list.sort((a, b) -> b.getCreateTime().compareTo(a.getCreateTime()));
        return list;
    }

    /** Sets the owner's exception warning when a status is given; answers the status in force. */
    private Object switchWarning(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        OpenExceptionWarningCommand cmd = call.command(OpenExceptionWarningCommand.class);
        String key = cmd.getOwnerType() + "/" + cmd.getOwnerId();
        if (cmd.getStatus() != null) {
            mWarning.put(key, cmd.getStatus());
        }
        Byte status = mWarning.get(key);
        return String.valueOf(status == null ? TrueOrFalseFlag.FALSE.getCode() : status);
    }

    // ---- alarms ----

    private Object listAlarms(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        ListAlarmCommand cmd = call.command(ListAlarmCommand.class);
        List<AclinkRecognitionAlarmDTO> found = new ArrayList<>();
        for (AclinkRecognitionAlarmDTO alarm : mAlarms.values()) {
            if (cmd.getLevel() != null && !cmd.getLevel().equals(alarm.getLevel())) {
                continue;
            }
            if (cmd.getStatus() != null && !cmd.getStatus().equals(alarm.getStatus())) {
                continue;
            }
            String keyword = cmd.getKeyword();
            AclinkRecognitionPersonDTO person = alarm.getPerson();
            if (keyword != null && !keyword.isEmpty()
                    && !contains(person.getName(), keyword) && !contains(person.getPhone(), keyword)) {
                continue;
            }
            found.add(alarm);
        }
        found.sort((a, b) -> b.getCreateTime().compareTo(a.getCreateTime()));
        AnjufangAlarmAlarmListResponse response = new AnjufangAlarmAlarmListResponse();
        response.setAlarms(found);
        return response;
    }

    private AclinkRecognitionAlarmDTO alarm(AlarmRecordListCommand cmd) throws StandInServer.Failure {
        AclinkRecognitionAlarmDTO alarm = cmd.getId() == null ? null : mAlarms.get(cmd.getId());
        if (alarm == null) {
            throw new StandInServer.Failure(ERROR_NO_SUCH_ALARM, "No such alarm");
        }
        return alarm;
    }

    /** The admin closes the alarm: it leaves the list. */
    private Object handleAlarm(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        AclinkRecognitionAlarmDTO alarm = alarm(call.command(AlarmRecordListCommand.class));
        mAlarms.remove(alarm.getId());
        return null;
    }

    /** Starts the checking workflow: the alarm is being dealt with, under a new flow case. */
    private Object createAlarmFlow(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        AclinkRecognitionAlarmDTO alarm = alarm(call.command(AlarmRecordListCommand.class));
        if (AnjufangAlarmStatus.DEALING.getCode().equals(alarm.getStatus())) {
            throw new StandInServer.Failure(ERROR_BAD_REQUEST, "The alarm is being checked already");
        }
        alarm.setStatus(AnjufangAlarmStatus.DEALING.getCode());
        alarm.setFlowCaseId(++mNextId);
        alarm.setUpdateTime(new Timestamp(System.currentTimeMillis()));
        return String.valueOf(alarm.getFlowCaseId());
    }

    private Object captureRecords(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        AclinkRecognitionAlarmDTO alarm = alarm(call.command(AlarmRecordListCommand.class));
        AnjufangAlarmVisitorRecordListResponse response = new AnjufangAlarmVisitorRecordListResponse();
        response.setRecords(mCaptures.getOrDefault(alarm.getId(), new ArrayList<>()));
        return response;
    }

    /** The doors opened lately (the user side's opening records), newest first. */
    private Object openDoorRecords(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        List<DoorAccessDTO> result = new ArrayList<>();
        AclinkEndpoints doors = call.server().part(AclinkEndpoints.class);
        if (doors == null) {
            return result;
        }
        Map<Long, AclinkEndpoints.Door> byId = new HashMap<>();
        for (AclinkEndpoints.Door door : doors.doors()) {
            byId.put(door.id, door);
        }
        List<AclinkEndpoints.Log> logs = doors.logs();
        for (int i = logs.size() - 1; i >= 0; i--) {
            AclinkEndpoints.Door door = byId.get(logs.get(i).doorId);
            if (door == null) {
                continue;
            }
            DoorAccessDTO dto = new DoorAccessDTO();
            dto.setId(door.id);
            dto.setName(door.name);
            dto.setCreateTime(new Timestamp(logs.get(i).logTime));
            result.add(dto);
        }
        return result;
    }

    // ---- face entry ----

    private Object findUserByPhone(StandInServer.Call call) throws StandInServer.Failure {
        long adminId = call.requireUser();
        FindUserByPhoneCommand cmd = call.command(FindUserByPhoneCommand.class);
        UserEndpoints users = call.server().part(UserEndpoints.class);
        UserEndpoints.User user = cmd.getPhone() == null ? null
                : users.userByPhone(users.user(adminId).namespaceId, null, cmd.getPhone().trim());
        if (user == null) {
            throw new StandInServer.Failure(ERROR_NO_SUCH_USER, "No resident with this phone number");
        }
        FindUserByPhoneResponse response = new FindUserByPhoneResponse();
        response.setUserId(user.id);
        response.setName(user.nickName);
        response.setPhone(user.phone);
        Photo photo = mPhotos.get(user.id);
        if (photo != null) {
            response.setImgUrl(photo.imgUri);
            response.setPhotoStatus(photo.status);
        }
        return response;
    }

    /**
     * Stores the user's face photo. A photo an admin took is valid at once; one a user uploads
     * for checking waits for the check (NOAUTH).
     */
    private Object setPhoto(StandInServer.Call call) throws StandInServer.Failure {
        call.requireUser();
        SetFacialRecognitionPhotoCommand cmd = call.command(SetFacialRecognitionPhotoCommand.class);
        if (cmd.getUserId() == null || (isEmpty(cmd.getImgUri()) && isEmpty(cmd.getImgUrl()))) {
            throw new StandInServer.Failure(ERROR_BAD_REQUEST, "A user and a photo are needed");
        }
        Photo photo = new Photo();
        photo.userId = cmd.getUserId();
        photo.imgUri = isEmpty(cmd.getImgUri()) ? cmd.getImgUrl() : cmd.getImgUri();
        photo.orgName = cmd.getOrgName();
        boolean byAdmin = PhotoUploadMethodType.ADMIN.getCode().equals(cmd.getUploadMethod());
        boolean check = TrueOrFalseFlag.TRUE.getCode() == (cmd.getNeedCheck() == null ? 0 : cmd.getNeedCheck());
        photo.status = byAdmin || !check ? SetPhotoStatus.VALID.getCode() : SetPhotoStatus.NOAUTH.getCode();
        mPhotos.put(photo.userId, photo);
        SetFacialRecognitionPhotoResponse response = new SetFacialRecognitionPhotoResponse();
        response.setStatus(photo.status);
        return response;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT));
    }

    // ---- Bluetooth and QR door devices: activation ----

    /**
     * Activates a Bluetooth or QR door device as a door of a community (on a building's floor) or of
     * a company; stores it with the names of what it is related to, and answers the message the
     * device takes: its door name.
     */
    private Object activingV2(StandInServer.Call call) throws StandInServer.Failure {
        long userId = call.requireUser();
        DoorAccessActivingV2Command cmd = call.command(DoorAccessActivingV2Command.class);
        if (isEmpty(cmd.getHardwareId()) || isEmpty(cmd.getName())) {
            throw new StandInServer.Failure(ERROR_BAD_REQUEST, "Device and door name are needed");
        }
        if (cmd.getOwnerId() == null || cmd.getOwnerId() == 0) {
            throw new StandInServer.Failure(ERROR_BAD_REQUEST, "The door needs a community or a company");
        }
        boolean community = com.taltevo.aclink.rest.aclink.AclinkValueOwnerType.COMMUNITY.getCode().equals(cmd.getOwnerType());
        if (community && (cmd.getBuilidngId() == null || cmd.getBuilidngId() == 0 || isEmpty(cmd.getFloorNum()))) {
            throw new StandInServer.Failure(ERROR_BAD_REQUEST, "The door needs a building and a floor");
        }
        refuseActivatedDevice(cmd.getHardwareId());
        DoorAccessDTO door = new DoorAccessDTO();
        door.setId(++mNextId);
        door.setHardwareId(cmd.getHardwareId());
        door.setName(cmd.getName());
        door.setDescription(cmd.getDescription());
        door.setAddress(cmd.getAddress());
        door.setOwnerType(cmd.getOwnerType());
        door.setDoorType(DoorAccessType.ZLACLINK_NOWIFI.getCode());
        door.setCommunalLevel(cmd.getCommunalLevel());
        if (community) {
            door.setCommunityName(ownerName(call, cmd.getOwnerId()));
            door.setOrganizationName(addressName(call, userId, cmd.getAddressId()));
            for (AclinkSpaceDTO space : mSpaces) {
                if (cmd.getBuilidngId().equals(space.getBuildingId())) {
                    door.setBuildingName(space.getBuildingName());
                    break;
                }
            }
            door.setFloorName(cmd.getFloorNum());
            door.setOwnerName(door.getCommunityName());
        } else {
            door.setOrganizationName(addressName(call, userId, cmd.getOwnerId()));
            door.setOwnerName(door.getOrganizationName());
        }
        door.setCreateTime(new Timestamp(System.currentTimeMillis()));
        mDoors.put(door.getId(), door);
        mOwnerOf.put(door.getId(), cmd.getOwnerId());
        return deviceCommand(cmd.getName().trim());
    }

    /** The name of one of the user's organisations, or of a company site, by id. */
    private String addressName(StandInServer.Call call, long userId, Long id) {
        if (id == null) {
            return null;
        }
        UserEndpoints users = call.server().part(UserEndpoints.class);
        if (users != null) {
            for (com.taltevo.rest.user.AddressUserDTO address : users.addresses(userId)) {
                if (id.equals(address.getId())) {
                    return address.getName();
                }
            }
        }
        for (ChooseModel site : mSites) {
            if (id.equals(site.getId())) {
                return site.getName();
            }
        }
        return null;
    }
}
