/*
 * Request to unbind one bank card, naming the card number and a user id, on top of the fields
 * shared through BizSystemBaseCommand.
 */
package com.taltevo.pay.user;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

public class UnbindBankCardByUserCommand extends BizSystemBaseCommand {
    /**
     * Enforced only when a Bean Validation validator checks the command; setCardNum itself accepts
     * null.
     */
    @NotNull
    private String cardNum;

    private Long userId;

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
