package com.taltevo.message.rest.notification;

public class MutePartitionDTO {
}
