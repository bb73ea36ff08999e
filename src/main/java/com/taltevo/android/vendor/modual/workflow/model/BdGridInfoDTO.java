package com.taltevo.android.vendor.modual.workflow.model;

/**
 * The grid (area of the community) a reported event belongs to; nothing reads its fields.
 */
public class BdGridInfoDTO {
}
