package com.taltevo.aclink.rest.aclink.wallet;

/** Names the user's door card in the phone wallet: by user, or by the wallet instance. */
public class WalletHuaweiInstanceCommand {
    private Integer namespaceId;
    private Long userId;
    private Long instanceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(Long instanceId) {
        this.instanceId = instanceId;
    }
}
