package com.welredor.android.debug;

import java.util.Date;

/**
 * A value that records the moment it refers to, as a Date.
 */
public interface Timed {

    Date getTime();
}
