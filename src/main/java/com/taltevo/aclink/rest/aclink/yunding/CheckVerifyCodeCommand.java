package com.taltevo.aclink.rest.aclink.yunding;

public class CheckVerifyCodeCommand {
}
