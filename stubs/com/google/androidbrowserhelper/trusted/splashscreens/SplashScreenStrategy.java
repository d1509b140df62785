// Stand-in for Android Browser Helper's splash screen strategy type (see TwaLauncher): the SDK passes none.
package com.google.androidbrowserhelper.trusted.splashscreens;

public interface SplashScreenStrategy {
}
