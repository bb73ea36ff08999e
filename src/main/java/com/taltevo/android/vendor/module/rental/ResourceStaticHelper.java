package com.taltevo.android.vendor.module.rental;

/**
 * What the reservation screens share while a resource type is open: the resource type code that
 * every rental request carries.
 */
public class ResourceStaticHelper {

    public static String mResourceType;
}
