package com.taltevo.android.modual.form.model;

/**
 * The outcome of checking one form field's input: valid unless a rule failed, with whether the
 * field was left empty and the message to show.
 */
public class CheckResult {
    public boolean isValid = true;
    public boolean isEmpty;
    public String errorMsg;
}
