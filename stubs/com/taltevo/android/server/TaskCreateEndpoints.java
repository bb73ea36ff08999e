// Stand-in for the backend's organization personnel archives as task creation reads them: a user's entry in an organization.
package com.taltevo.android.server;

import com.taltevo.officeauto.rest.archives.ArchivesContactDTO;
import com.taltevo.rest.neworganization.FindArchivesContactCommand;
import com.taltevo.rest.user.AddressUserDTO;

/**
 * The personnel archives of an organization hold an entry for each of its members (the users with
 * an organization address of it): his user id, his member detail id (the user id, as the contact
 * lists give it) and his name. A user who is no member has no entry: {@value #ERROR_NO_ARCHIVES}.
 */
public class TaskCreateEndpoints implements StandInServer.Part {

    public static final int ERROR_NO_ARCHIVES = 100301;

    @Override
    public void register(StandInServer server) {
        server.handle("/org/findArchivesContact", call -> {
            long uid = call.requireUser();
            FindArchivesContactCommand cmd = call.command(FindArchivesContactCommand.class);
            long member = cmd.getUserId() == null ? uid : cmd.getUserId();
            UserEndpoints users = call.server().part(UserEndpoints.class);
            for (AddressUserDTO address : users.addresses(member)) {
                if (address.getId() != null && address.getId().equals(cmd.getOrganizationId())
                        && address.getType() != null && address.getType() == 2) {
                    UserEndpoints.User user = users.user(member);
                    ArchivesContactDTO dto = new ArchivesContactDTO();
                    dto.setTargetId(user.id);
                    dto.setDetailId(user.id);
                    dto.setContactName(user.nickName);
                    return dto;
                }
            }
            throw new StandInServer.Failure(ERROR_NO_ARCHIVES, "The user has no archives in the organization");
        });
    }
}
