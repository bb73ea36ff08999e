package com.taltevo.android.modual.form.model;

import java.util.List;

/** What a search of a choice list found (SUCCESS) or why it failed (FAILURE, with the server's text). */
public class FormSelectSearchResult<T> {

    public enum Status {
        SUCCESS, FAILURE
    }

    private final Status status;
    private final List<T> result;
    private final String errorDesc;

    public FormSelectSearchResult(Status status, List<T> result, String errorDesc) {
        this.status = status;
        this.result = result;
        this.errorDesc = errorDesc;
    }

    public Status getStatus() {
        return status;
    }

    public List<T> getResult() {
        return result;
    }

    public String getErrorDesc() {
        return errorDesc;
    }
}
