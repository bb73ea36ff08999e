package com.taltevo.android.utils;

/**
 * The app's folders, relative to the external storage root (see {@link FileUtils#getDir}).
 */
public interface FileConstants {
    String PATH_ROOT = "Taltevo";
    String PATH_FILES = PATH_ROOT + "/files";
    String PATH_AVATAR = PATH_ROOT + "/avatar";
    String PATH_CACHE_PICTURE = PATH_ROOT + "/picture";
    String PATH_TEMP_FILE = PATH_ROOT + "/temp";
    String PATH_CRASH_FILE = PATH_ROOT + "/crash";
    String PATH_VOICE_FILE = PATH_ROOT + "/voice";
    String PATH_DEVELOPER_FILE = PATH_ROOT + "/developer";
    String PATH_WEB_FILE = PATH_ROOT + "/webcache";
    String PATH_RESOURCES = PATH_ROOT + "/resources";
    String PATH_LOG = PATH_ROOT + "/log";

    /** Folders of earlier versions, removed at start. */
    String OLD_PATH_WEB_FILE = PATH_ROOT + "/web";
    String OLD_PATH_RESOURCES = PATH_ROOT + "/res";
}
