package com.taltevo.rest.issues;

import com.taltevo.util.StringHelper;

public class IssueFileValue {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
