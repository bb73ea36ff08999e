/*
 * Adds three fields to GeneralFormValueDTO: a cover summary id, an invalid flag and
 * describe4Invalid text. All three have plain getters and setters, and no logic links them.
 */
package com.taltevo.rest.generalformv2;

public class GeneralFormValueExpendDTO extends GeneralFormValueDTO {


    private Long coverSummaryId;

    /**
     * Boxed Byte, so null stands for unset.
     */
    private Byte invalidFlag;

    private String describe4Invalid;

	public Long getCoverSummaryId() {
		return coverSummaryId;
	}

	public void setCoverSummaryId(Long coverSummaryId) {
		this.coverSummaryId = coverSummaryId;
	}

	public Byte getInvalidFlag() {
		return invalidFlag;
	}

	public void setInvalidFlag(Byte invalidFlag) {
		this.invalidFlag = invalidFlag;
	}

	public String getDescribe4Invalid() {
		return describe4Invalid;
	}

	public void setDescribe4Invalid(String describe4Invalid) {
		this.describe4Invalid = describe4Invalid;
	}
}
