package expression;

import java.util.List;

/**
 * Adds a name, session id, view id and time to property lookup.
 */
public interface EvalContext extends PropertySource {
    String getName();

    @Override
    Object getProperty(List<String> propertyPath);

    @Override
    Object getProperty_(List<String> propertyPath);

    String getSessionId();

    long getTime();

    String getViewId();
}
