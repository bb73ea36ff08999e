package com.taltevo.android.sdk.map;

/** The address of a place: its text and its parts (city, street). */
public class ReverseGeoResultMsg extends GeoResultMsg {

    /** The parts of an address. */
    public static class AddressComponent {
        public String city = "";
        public String street = "";
    }

    private AddressComponent addressComponent = new AddressComponent();

    public AddressComponent getAddressComponent() {
        return addressComponent;
    }

    public void setAddressComponent(AddressComponent addressComponent) {
        this.addressComponent = addressComponent;
    }
}
