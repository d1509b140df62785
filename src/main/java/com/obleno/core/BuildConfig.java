package com.obleno.core;

public final class BuildConfig {
    public static final String OblenoSdkVersion = "1.0.0";

    private BuildConfig() {
    }
}
