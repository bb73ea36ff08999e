package com.taltevo.rest.promotion.wallet;

import com.taltevo.pay.order.CreateOrderCommand;

public class WalletCreateOrderCommand extends CreateOrderCommand {

    private Long miniModuleId;

    private String bankCardNum;

    private String bankCardPro;

    public Long getMiniModuleId() {
        return miniModuleId;
    }

    public void setMiniModuleId(Long miniModuleId) {
        this.miniModuleId = miniModuleId;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getBankCardPro() {
        return bankCardPro;
    }

    public void setBankCardPro(String bankCardPro) {
        this.bankCardPro = bankCardPro;
    }
}
