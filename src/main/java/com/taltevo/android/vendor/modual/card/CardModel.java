package com.taltevo.android.vendor.modual.card;

import com.taltevo.rest.user.SmartCardHandler;

import java.io.Serializable;
import java.util.List;

/**
 * One card of the smart card: the user's card (type 0: its id, key and functions) or a card of
 * one standalone function (type 1).
 */
public class CardModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long smartCardId;
    private String smartCardKey;
    private List<SmartCardHandler> smartCardHandlers;
    private SmartCardHandler standaloneHandler;

    /** 0 the user's card, 1 a standalone function's card. */
    public int getCardType() {
        return standaloneHandler == null ? 0 : 1;
    }

    public Long getSmartCardId() {
        return smartCardId;
    }

    public void setSmartCardId(Long smartCardId) {
        this.smartCardId = smartCardId;
    }

    public String getSmartCardKey() {
        return smartCardKey;
    }

    public void setSmartCardKey(String smartCardKey) {
        this.smartCardKey = smartCardKey;
    }

    public List<SmartCardHandler> getSmartCardHandlers() {
        return smartCardHandlers;
    }

    public void setSmartCardHandlers(List<SmartCardHandler> smartCardHandlers) {
        this.smartCardHandlers = smartCardHandlers;
    }

    public SmartCardHandler getStandaloneHandler() {
        return standaloneHandler;
    }

    public void setStandaloneHandler(SmartCardHandler standaloneHandler) {
        this.standaloneHandler = standaloneHandler;
    }
}
