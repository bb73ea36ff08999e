package com.taltevo.pay.order;

public class CreateOrderCommand {
}
