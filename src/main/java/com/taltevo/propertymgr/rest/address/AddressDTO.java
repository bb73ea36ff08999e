package com.taltevo.propertymgr.rest.address;

/**
 * An address of the property-management service (UserAddressDTO lists them). No caller reads a
 * member yet, so it carries none.
 */
public class AddressDTO {
}
