package com.taltevo.android.vendor.modual.park.apply.event;

/** The car brand and series entered on AddModelActivity, posted to the parking application screens. */
public class GetBrandEvent {
    private String brand;
    private String series;
    private Long id;

    public GetBrandEvent(String brand, String series, Long id) {
        this.brand = brand;
        this.series = series;
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public String getSeries() {
        return series;
    }

    public Long getId() {
        return id;
    }
}
