package com.taltevo.android.vendor.modual.park.util;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.app.StringFog;
import com.taltevo.android.oa.base.mmkv.ParkHelper;
import com.taltevo.android.utils.manager.ToastManager;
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

    /** Whether a touch at that screen point lands inside the view. */
    public static boolean checkDownPointerInView(View view, float rawX, float rawY) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return rawX >= location[0] && rawX <= location[0] + view.getWidth()
                && rawY >= location[1] && rawY <= location[1] + view.getHeight();
    }

    /** A plate is whole at seven characters; a shorter one is refused with a toast. */
    public static boolean checkPlateNumber(Activity activity, String plateNumber) {
        if (plateNumber == null || plateNumber.length() < 7) {
            ToastManager.showToastShort(activity, R.string.please_input_correct_plate_number);
            return false;
        }
        return true;
    }

    /** Keeps the plate and its colour for the next visit (the parking screens fill them in). */
    public static void savePlateNumber(String plateNumber, byte plateColor) {
        ParkHelper.putString(StringFog.decrypt("KgcKKjYFPwwwPAUPLhAwIhwDOBAd"), plateNumber);
        ParkHelper.putInt(StringFog.decrypt("KgcKKjYFPwwwPAUPLhAwLwYCNQc="), plateColor);
    }
}
