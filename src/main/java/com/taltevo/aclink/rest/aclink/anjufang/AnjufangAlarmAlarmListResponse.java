package com.taltevo.aclink.rest.aclink.anjufang;

import java.util.List;

public class AnjufangAlarmAlarmListResponse {
    private List<AclinkRecognitionAlarmDTO> alarms;

    public List<AclinkRecognitionAlarmDTO> getAlarms() {
        return alarms;
    }

    public void setAlarms(List<AclinkRecognitionAlarmDTO> alarms) {
        this.alarms = alarms;
    }
}
