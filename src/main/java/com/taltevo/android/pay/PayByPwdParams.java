package com.taltevo.android.pay;

/** What the payment-password screen needs: the order to commit, the account, and the texts it shows. */
public class PayByPwdParams {

    public enum Type {
        PASSWORD_CONFIRM(1);

        private final int code;

        Type(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private String orderCommitToken;
    private String orderCommitUrl;
    private String userCommitToken;
    private String payAccount;
    private String payTitle;
    private String paySubTitle;
    private String payTip;
    private int payType;

    public String getOrderCommitToken() {
        return orderCommitToken;
    }

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
    }

    public void setOrderCommitUrl(String orderCommitUrl) {
        this.orderCommitUrl = orderCommitUrl;
    }

    public void setUserCommitToken(String userCommitToken) {
        this.userCommitToken = userCommitToken;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public String getPayTitle() {
        return payTitle;
    }

    public void setPayTitle(String payTitle) {
        this.payTitle = payTitle;
    }

    public String getPaySubTitle() {
        return paySubTitle;
    }

    public void setPaySubTitle(String paySubTitle) {
        this.paySubTitle = paySubTitle;
    }

    public String getPayTip() {
        return payTip;
    }

    public void setPayTip(String payTip) {
        this.payTip = payTip;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
