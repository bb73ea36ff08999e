/*
 * Describes one attached file as a serializable bean: which kind of owner it belongs to and that
 * owner's id, the file's name, type, URI and size, a sort position, a namespace, and its creation
 * time and creator. The object can be built empty, from all twelve values, or as a field-by-field
 * copy of another instance. Bean Validation annotations on some getters mark fields as required or
 * limit their length, but they only take effect when a validator is run on the object; the setters
 * themselves accept anything, including null.
 */
package com.taltevo.android.vendor.modual.workflow.model;

import com.taltevo.android.app.StringFog;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

public class CmCommunityAttachment implements Serializable {

    /**
     * Fixed serial version, so serialized forms stay compatible with this class only as long as
     * this value is left unchanged.
     */
    private static final long serialVersionUID = -1414255701L;

    private Long      id;
    private Byte      belongType;
    private String    fileName;
    private String    fileType;
    private String    uri;
    private Long      fileSize;
    private Integer   defaultOrder;
    private Integer   namespaceId;
    private String    ownerType;
    private Long      ownerId;
    private Timestamp createTime;
    private Long      creatorUid;

    public CmCommunityAttachment() {}

    /**
     * Copies all twelve fields one by one; a null argument throws NullPointerException. The copy
     * is shallow, so `createTime`, a mutable Timestamp, is the same object in both instances.
     */
    public CmCommunityAttachment(CmCommunityAttachment value) {
        this.id = value.id;
        this.belongType = value.belongType;
        this.fileName = value.fileName;
        this.fileType = value.fileType;
        this.uri = value.uri;
        this.fileSize = value.fileSize;
        this.defaultOrder = value.defaultOrder;
        this.namespaceId = value.namespaceId;
        this.ownerType = value.ownerType;
        this.ownerId = value.ownerId;
        this.createTime = value.createTime;
        this.creatorUid = value.creatorUid;
    }

    /**
     * Takes the values in the same order the fields are declared; because several neighbouring
     * arguments share a type (Long, String, Integer), swapped arguments still compile, so keep the
     * order in mind when calling it.
     */
    public CmCommunityAttachment(
        Long id,
        Byte belongType,
        String fileName,
        String fileType,
        String uri,
        Long fileSize,
        Integer defaultOrder,
        Integer namespaceId,
        String ownerType,
        Long ownerId,
        Timestamp createTime,
        Long creatorUid
    ) {
        this.id = id;
        this.belongType = belongType;
        this.fileName = fileName;
        this.fileType = fileType;
        this.uri = uri;
        this.fileSize = fileSize;
        this.defaultOrder = defaultOrder;
        this.namespaceId = namespaceId;
        this.ownerType = ownerType;
        this.ownerId = ownerId;
        this.createTime = createTime;
        this.creatorUid = creatorUid;
    }

    /**
     * Marked not null, yet the no-argument constructor leaves the id null, so a new object fails
     * validation until an id is set.
     */
    @NotNull
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getBelongType() {
        return this.belongType;
    }

    public void setBelongType(Byte belongType) {
        this.belongType = belongType;
    }

    /**
     * Valid only when present and no longer than 100 characters; the URI getter below has the same
     * kind of rule with a 128-character limit.
     */
    @NotNull
    @Size(max=100)
    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Size(max=32)
    public String getFileType() {
        return this.fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    @NotNull
    @Size(max=128)
    public String getUri() {
        return this.uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Long getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public Integer getDefaultOrder() {
        return this.defaultOrder;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    @NotNull
    public Integer getNamespaceId() {
        return this.namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    /**
     * Only length-limited, so a null owner type passes validation, while `ownerId` below is
     * required.
     */
    @Size(max=100)
    public String getOwnerType() {
        return this.ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @NotNull
    public Long getOwnerId() {
        return this.ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    @NotNull
    public Timestamp getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Long getCreatorUid() {
        return this.creatorUid;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    /**
     * Builds the text from a prefix, then every field in declaration order, each after the same
     * separator, and then a closing suffix. All three literals come from `StringFog.decrypt`, and
     * null fields are appended as "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(StringFog.decrypt("GRgsIwQDLxsGOBAvLgEOLwEDPxsbbEE="));
        sb.append(id);
        sb.append(StringFog.decrypt("dlU=")).append(belongType);
        sb.append(StringFog.decrypt("dlU=")).append(fileName);
        sb.append(StringFog.decrypt("dlU=")).append(fileType);
        sb.append(StringFog.decrypt("dlU=")).append(uri);
        sb.append(StringFog.decrypt("dlU=")).append(fileSize);
        sb.append(StringFog.decrypt("dlU=")).append(defaultOrder);
        sb.append(StringFog.decrypt("dlU=")).append(namespaceId);
        sb.append(StringFog.decrypt("dlU=")).append(ownerType);
        sb.append(StringFog.decrypt("dlU=")).append(ownerId);
        sb.append(StringFog.decrypt("dlU=")).append(createTime);
        sb.append(StringFog.decrypt("dlU=")).append(creatorUid);
        sb.append(StringFog.decrypt("cw=="));
        return sb.toString();
    }
}
