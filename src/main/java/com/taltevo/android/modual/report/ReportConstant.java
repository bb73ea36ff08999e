package com.taltevo.android.modual.report;

/** The kinds of feedback and of what a report is about, as the report screen sends them. */
public class ReportConstant {

    /** Feedback that reports content (not a suggestion). */
    public static final Byte FEEDBACK_TYPE_REPORT = 1;
    /** A report about a comment of the community forum (a chat message is FeedbackTargetTypeEnum.MESSAGE). */
    public static final Byte TARGET_TYPE_COMMUNITY_FORUM_COMMENT = 3;

    private ReportConstant() {
    }
}
