package com.taltevo.pay.user;

public class BusinessUser {
}
