package com.taltevo.customsp.rest.rentalv2.admin;

public class RentalOrderRuleDTO {
}
