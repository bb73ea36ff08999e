// Stand-in for the tasks-and-workflow part of the app's backend: the YunAnJu door workflow (black and white lists, alarm snapshots).
package com.taltevo.android.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.taltevo.aclink.rest.aclink.anjufang.AclinkRecognitionRecordDTO;
import com.taltevo.aclink.rest.aclink.anjufang.AddPersonToBlackListCommand;
import com.taltevo.aclink.rest.aclink.anjufang.AddPersonToWhiteListCommand;
import com.taltevo.aclink.rest.aclink.anjufang.AlarmRecordListCommand;
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangAlarmVisitorRecordListResponse;
import com.taltevo.aclink.rest.aclink.anjufang.AnjufangPersonAddListResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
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

    private final Map<Long, List<AclinkRecognitionRecordDTO>> mRecords = new HashMap<>();
    private final List<AddPersonToBlackListCommand> mBlacklist = new ArrayList<>();
    private final List<AddPersonToWhiteListCommand> mWhitelist = new ArrayList<>();
    private final Set<Long> mHandledAlarms = new HashSet<>();

    @Override
    public void register(StandInServer server) {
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
