package com.taltevo.android.vendor.modual.task.event;

/** The SMS template panel picked a template: its code. */
public class UpdateSmsTemplateEvent {

    private final Integer id;

    public UpdateSmsTemplateEvent(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }
}
