package com.taltevo.customsp.rest.rentalv2;

import java.util.List;

public class RentalSiteDayRulesDTO {
    private Long rentalDate;
    private List<RentalSiteRulesDTO> siteRules;

    public Long getRentalDate() {
        return rentalDate;
    }

    public void setRentalDate(Long rentalDate) {
        this.rentalDate = rentalDate;
    }

    public List<RentalSiteRulesDTO> getSiteRules() {
        return siteRules;
    }

    public void setSiteRules(List<RentalSiteRulesDTO> siteRules) {
        this.siteRules = siteRules;
    }
}
