package com.taltevo.android.user;

/** The kept user info (UserInfoCache) changed: what shows it is to be shown again. */
public class UpdateUserCacheEvent {
}
