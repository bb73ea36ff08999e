package com.taltevo.pay.base;

public class BizSystemBaseCommand {
}
