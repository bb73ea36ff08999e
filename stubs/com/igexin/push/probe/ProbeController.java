// Stand-in for the Getui push SDK's probe controller of one network kind (over the project's ProbeBase).
package com.igexin.push.probe;

public abstract class ProbeController extends ProbeBase {
    public final ProbeResult result = new ProbeResult();

    /** Starts from the built-in addresses (no saved probe state is read back here). */
    protected ProbeController() {
        super(null, null);
    }

    public void startProbe() {
        checkAndRun();
        startProbes();
    }

    public void refresh() {
        reloadDefaults();
    }

    public void deactivate() {
        stopProbes();
    }

    public void stopProbes() {
        resetSchedulers();
    }

    public void release() {
        result.setRecords(null);
    }

    @Override
    public ProbeListener createListener() {
        return (status, record) -> {
            if (status == ProbeConfig.ProbeStatus.SUCCESS) {
                addRecord(record);
                schedulePersist();
            }
        };
    }
}
