package com.taltevo.propertymgr.rest.address;

// Stand-in for the property-management address carrier; only its type is needed here.
public class AddressDTO {
}
