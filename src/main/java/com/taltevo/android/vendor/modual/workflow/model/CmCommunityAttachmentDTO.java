package com.taltevo.android.vendor.modual.workflow.model;

/**
 * One picture attached to a reported event or to how it was dealt with; nothing reads its fields.
 */
public class CmCommunityAttachmentDTO {
}
