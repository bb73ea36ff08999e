package com.taltevo.rest.user;

import com.taltevo.rest.smartcard.dto.SmartCardSettingsDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SmartCardInfo {
    private Long smartCardId;

    private String smartCardKey;

    private List<SmartCardHandler> smartCardHandlers;

    private List<SmartCardHandler> standaloneHandlers;

    private SmartCardSettingsDTO smartCardSettingsDTO;

    private List<SmartCardHandlerItem> baseItems;

    private String smartCardDescLink;

    private Byte showCardOpenOption;

    private Byte showCardSortOption;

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

    public List<SmartCardHandler> getStandaloneHandlers() {
        return standaloneHandlers;
    }

    public void setStandaloneHandlers(List<SmartCardHandler> standaloneHandlers) {
        this.standaloneHandlers = standaloneHandlers;
    }

    public SmartCardSettingsDTO getSmartCardSettingsDTO() {
        return smartCardSettingsDTO;
    }

    public void setSmartCardSettingsDTO(SmartCardSettingsDTO smartCardSettingsDTO) {
        this.smartCardSettingsDTO = smartCardSettingsDTO;
    }

    public List<SmartCardHandlerItem> getBaseItems() {
        return baseItems;
    }

    public void setBaseItems(List<SmartCardHandlerItem> baseItems) {
        this.baseItems = baseItems;
    }

    public String getSmartCardDescLink() {
        return smartCardDescLink;
    }

    public void setSmartCardDescLink(String smartCardDescLink) {
        this.smartCardDescLink = smartCardDescLink;
    }

    public Byte getShowCardOpenOption() {
        return showCardOpenOption;
    }

    public void setShowCardOpenOption(Byte showCardOpenOption) {
        this.showCardOpenOption = showCardOpenOption;
    }

    public Byte getShowCardSortOption() {
        return showCardSortOption;
    }

    public void setShowCardSortOption(Byte showCardSortOption) {
        this.showCardSortOption = showCardSortOption;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
