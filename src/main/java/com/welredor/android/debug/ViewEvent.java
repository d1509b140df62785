package com.welredor.android.debug;

import java.util.Date;
import java.util.Map;

/**
 * A timed event with a name, properties and the id of its view.
 */
public interface ViewEvent extends Timed {

    String getName();

    Map<String, Object> getProperties();

    @Override
    Date getTime();

    String getViewId();
}
