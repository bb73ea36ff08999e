package com.taltevo.rest.promotion.wallet;

/**
 * <ul>
 * <li> orderCommitToken: 下单的COMMIT token</li>
 * <li> userCommitToken: 输入密码的COMMIT token</li>
 * <li> pwd: 密码</li>
 * </ul>
 */
public class ConfirmPwdCommand {

    private String orderCommitToken;

    private String userCommitToken;

    private String pwd;

    public String getOrderCommitToken() {
        return orderCommitToken;
    }

    public void setOrderCommitToken(String orderCommitToken) {
        this.orderCommitToken = orderCommitToken;
    }

    public String getUserCommitToken() {
        return userCommitToken;
    }

    public void setUserCommitToken(String userCommitToken) {
        this.userCommitToken = userCommitToken;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
