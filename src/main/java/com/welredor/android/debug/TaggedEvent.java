package com.welredor.android.debug;

import java.util.Date;

/**
 * A timed event carrying tag, alias and a nullable priority.
 */
public interface TaggedEvent extends Timed {

    String getAlias();

    Integer getPriority();

    String getTag();

    @Override
    Date getTime();
}
