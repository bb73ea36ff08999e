package com.taltevo.aclink.rest.aclink.anjufang;

import java.util.List;

public class AnjufangAlarmVisitorRecordListResponse {
    private List<AclinkRecognitionRecordDTO> records;

    public List<AclinkRecognitionRecordDTO> getRecords() {
        return records;
    }

    public void setRecords(List<AclinkRecognitionRecordDTO> records) {
        this.records = records;
    }
}
