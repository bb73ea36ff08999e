package com.taltevo.android.modual.report;

/** Codes of a report (feedback of the kind "report") and of what it is about. */
public class ReportConstant {
    /** A feedback that reports content. */
    public static final Byte FEEDBACK_TYPE_REPORT = (byte) 1;
    /** The reported thing is a comment of the community forum. */
    public static final Byte TARGET_TYPE_COMMUNITY_FORUM_COMMENT = (byte) 2;
}
