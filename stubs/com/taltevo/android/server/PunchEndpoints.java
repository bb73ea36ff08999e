// Stand-in for the attendance (punch) service of the app's backend: the days users clocked in and out at their organisations, in memory.
package com.taltevo.android.server;

import com.sun.net.httpserver.HttpExchange;
import com.taltevo.officeauto.rest.techpark.punch.PunchClockCommand;
import com.taltevo.officeauto.rest.techpark.punch.PunchDayLogDTO;
import com.taltevo.rest.user.AddressUserDTO;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Attendance: /techpark/punch/punchClock clocks the signed-in user at an organisation he belongs
 * to (one of his addresses): the day's first punch is his arrival, each later one his leaving; it
 * answers the day's log. GET {@value #INSPECT}UID/ORG is "arrival,leaving" of today (404 if none);
 * POST {@value #INSPECT}member/UID/ORG gives the user an address in that organisation (in the
 * seeded community).
 */
public class PunchEndpoints implements StandInServer.Part {

    public static final String INSPECT = "/__standin/punch/";
    public static final int ERROR_NOT_A_MEMBER = 10401;

    /** "uid org date" -> that day's log */
    private final Map<String, PunchDayLogDTO> mDays = new HashMap<>();
    private UserEndpoints mUsers;

    @Override
    public void register(StandInServer server) {
        mUsers = server.part(UserEndpoints.class);
        server.handleRaw(INSPECT, this::inspect);
        server.handle("/techpark/punch/punchClock", call -> {
            long uid = call.requireUser();
            PunchClockCommand cmd = call.command(PunchClockCommand.class);
            if (cmd.getEnterpriseId() == null || !isMember(uid, cmd.getEnterpriseId())) {
                throw new StandInServer.Failure(ERROR_NOT_A_MEMBER, "You are not a member of this organization");
            }
            String today = LocalDate.now().toString();
            String key = uid + " " + cmd.getEnterpriseId() + " " + today;
            long now = System.currentTimeMillis();
            PunchDayLogDTO day = mDays.get(key);
            if (day == null) {
                day = new PunchDayLogDTO();
                day.setEnterpriseId(cmd.getEnterpriseId());
                day.setPunchDate(today);
                day.setArriveTime(now);
                mDays.put(key, day);
            } else {
                day.setLeaveTime(now);
            }
            return day;
        });
    }

    private boolean isMember(long uid, long organizationId) {
        for (AddressUserDTO address : mUsers.addresses(uid)) {
            if (address.getId() != null && address.getId() == organizationId) {
                return true;
            }
        }
        return false;
    }

    private void inspect(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.substring(INSPECT.length()).split("/");
        String answer = null;
        if (parts.length == 3 && parts[0].equals("member") && exchange.getRequestMethod().equals("POST")) {
            AddressUserDTO address = new AddressUserDTO();
            address.setId(Long.parseLong(parts[2]));
            address.setName("Organization " + parts[2]);
            address.setType((byte) 2);      // AddressUserType.ORGANIZATION
            address.setStatus((byte) 3);    // GroupMemberStatus.ACTIVE
            address.setWorkPlatformFlag((byte) 1);
            address.setCommunityInfoDtos(new ArrayList<>(Collections.singletonList(mUsers.community(UserEndpoints.SEED_COMMUNITY_ID))));
            mUsers.addresses(Long.parseLong(parts[1])).add(address);
            answer = parts[2];
        } else if (parts.length == 2) {
            PunchDayLogDTO day = mDays.get(parts[0] + " " + parts[1] + " " + LocalDate.now());
            if (day != null) {
                answer = day.getArriveTime() + "," + day.getLeaveTime();
            }
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
