package com.wd.mobile.core;

public final class R {
    private R() {}
}
