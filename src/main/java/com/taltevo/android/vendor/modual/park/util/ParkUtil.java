package com.taltevo.android.vendor.modual.park.util;

import com.taltevo.parking.rest.parking.AddParkingOwnerCardsCommand;
import com.taltevo.parking.rest.parking.ParkingCardDTO;

import java.util.List;

/** Plate-number and card helpers of the parking screens. */
public class ParkUtil {

    private ParkUtil() {
    }

    /**
     * The plate number as the cards show it: the region part (province character and city letter)
     * set off from the serial by a middle dot, e.g. "粤B12345" becomes "粤B·12345".
     */
    public static String getPlateNumberStr(String plateNumber) {
        if (plateNumber == null || plateNumber.length() <= 2 || plateNumber.charAt(2) == '·') {
            return plateNumber;
        }
        return plateNumber.substring(0, 2) + "·" + plateNumber.substring(2);
    }

    /** The command that adds the chosen cards to the user's cards. */
    public static AddParkingOwnerCardsCommand conversionOwnerCard(List<ParkingCardDTO> cards) {
        AddParkingOwnerCardsCommand cmd = new AddParkingOwnerCardsCommand();
        cmd.setCards(cards);
        return cmd;
    }
}
