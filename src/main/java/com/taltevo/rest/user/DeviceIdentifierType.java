package com.taltevo.rest.user;

public enum DeviceIdentifierType {
    DEVICE_LOGIN
}
