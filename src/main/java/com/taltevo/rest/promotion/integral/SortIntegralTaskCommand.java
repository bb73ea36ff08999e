/*
 * Request to move a points task in display order; both fields carry @NotNull, so bean validation
 * rejects a request that lacks either one.
 */
package com.taltevo.rest.promotion.integral;

import javax.validation.constraints.NotNull;

public class SortIntegralTaskCommand {
    /*原先选中任务的id*/
    @NotNull
    private Long curTaskId;
    /*查找的顺序，1 升序查找，2 降序查找 */
    @NotNull
    private Byte moveMode;

    public Long getCurTaskId() {
        return curTaskId;
    }

    public void setCurTaskId(Long curTaskId) {
        this.curTaskId = curTaskId;
    }

    public Byte getMoveMode() {
        return moveMode;
    }

    public void setMoveMode(Byte moveMode) {
        this.moveMode = moveMode;
    }
}
