package com.taltevo.android.message.event;

import com.taltevo.android.modual.address.standard.AddressModel;

/** The address (community or company) in which to start a new session was picked; identifier names the asking screen. */
public class CreateSessionSelectAddressEvent {
    private final int identifier;
    private final AddressModel addressModel;

    public CreateSessionSelectAddressEvent(int identifier, AddressModel addressModel) {
        this.identifier = identifier;
        this.addressModel = addressModel;
    }

    public int getIdentifier() {
        return identifier;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }
}
