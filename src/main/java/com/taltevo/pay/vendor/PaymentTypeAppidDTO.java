package com.taltevo.pay.vendor;

public class PaymentTypeAppidDTO {
}
