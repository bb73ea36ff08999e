package com.taltevo.aclink.rest.aclink.anjufang;

public class AnjufangAlarmAlarmListResponse {
}
