package com.taltevo.rest.app;

public interface AppConstants {
}
