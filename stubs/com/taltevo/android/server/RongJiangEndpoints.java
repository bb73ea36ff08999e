// Stand-in for RongJiang's custom service of the app's backend: its register of residents, against which users authenticate by real name, in memory.
package com.taltevo.android.server;

import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangGetUserAuthInfoCommand;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangUserAuthDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * RongJiang's register of residents (ID card number and phone). /dingzhi/rongjiang/getUserAuthInfo
 * answers the record of the ID number and phone asked for, if the phone is the signed-in user's,
 * and authenticates him by it (his account gets the ID number); else it answers nothing. The seed:
 * a resident not authenticated yet, with an account ({@value #SEED_RESIDENT_PHONE}, the seeded
 * password, ID number {@value #SEED_RESIDENT_ID_NUMBER}).
 */
public class RongJiangEndpoints implements StandInServer.Part {

    public static final long SEED_RESIDENT_ID = 10005L;
    public static final String SEED_RESIDENT_PHONE = "13800000005";
    public static final String SEED_RESIDENT_ID_NUMBER = "440301199201011239";

    private final List<DingzhiRongjiangUserAuthDTO> mRegister = new ArrayList<>();

    @Override
    public void register(StandInServer server) {
        UserEndpoints users = server.part(UserEndpoints.class);
        UserEndpoints.User resident = new UserEndpoints.User();
        resident.id = SEED_RESIDENT_ID;
        resident.namespaceId = UserEndpoints.SEED_NAMESPACE_ID;
        resident.phone = SEED_RESIDENT_PHONE;
        resident.regionCode = 86;
        resident.passwordDigest = UserEndpoints.sha256(UserEndpoints.SEED_PASSWORD);
        resident.nickName = "Li Na";
        users.addUser(resident);
        DingzhiRongjiangUserAuthDTO record = new DingzhiRongjiangUserAuthDTO();
        record.setIdCardNumber(SEED_RESIDENT_ID_NUMBER);
        record.setPhoneNumber(SEED_RESIDENT_PHONE);
        mRegister.add(record);

        server.handle("/dingzhi/rongjiang/getUserAuthInfo", call -> {
            UserEndpoints.User user = users.user(call.requireUser());
            DingzhiRongjiangGetUserAuthInfoCommand cmd = call.command(DingzhiRongjiangGetUserAuthInfoCommand.class);
            for (DingzhiRongjiangUserAuthDTO dto : mRegister) {
                if (dto.getIdCardNumber().equalsIgnoreCase(String.valueOf(cmd.getIdNumber()))
                        && dto.getPhoneNumber().equals(cmd.getPhoneNumber()) && dto.getPhoneNumber().equals(user.phone)) {
                    user.identityNumber = dto.getIdCardNumber();
                    return dto;
                }
            }
            return null;
        });
    }
}
