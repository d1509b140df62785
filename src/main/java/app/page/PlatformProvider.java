package app.page;

import com.welredor.android.context.Platform;

/**
 * Provides the current platform.
 */
public interface PlatformProvider {
    /**
     * Returns the current platform.
     * @return Platform object with current attributes.
     */
    Platform getPlatform();
}
