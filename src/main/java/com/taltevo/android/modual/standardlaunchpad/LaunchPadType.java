package com.taltevo.android.modual.standardlaunchpad;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LaunchPadType {
    int WORKBENCH = 0;
    int COMMUNITY = 1;
    int CUSTOM = 2;
    @Deprecated
    int RONGJIANG = 3;
}
