package com.taltevo.rest.issues;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListIssueOperationRecordsResponse {
    private List<IssueOperationRecordDTO> records;

    public List<IssueOperationRecordDTO> getRecords() {
        return records;
    }

    public void setRecords(List<IssueOperationRecordDTO> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
