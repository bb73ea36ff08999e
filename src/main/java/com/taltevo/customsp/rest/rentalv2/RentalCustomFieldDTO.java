package com.taltevo.customsp.rest.rentalv2;

public class RentalCustomFieldDTO {
}
