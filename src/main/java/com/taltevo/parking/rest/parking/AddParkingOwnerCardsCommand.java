package com.taltevo.parking.rest.parking;

import java.util.List;

/** Adds parking cards (found for a plate) to the user's cards. */
public class AddParkingOwnerCardsCommand {
    private List<ParkingCardDTO> cards;

    public List<ParkingCardDTO> getCards() {
        return cards;
    }

    public void setCards(List<ParkingCardDTO> cards) {
        this.cards = cards;
    }
}
