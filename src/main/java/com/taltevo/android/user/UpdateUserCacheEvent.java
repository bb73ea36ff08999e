package com.taltevo.android.user;

/** The cached user information (UserInfoCache) has changed: views showing it update. */
public class UpdateUserCacheEvent {
}
