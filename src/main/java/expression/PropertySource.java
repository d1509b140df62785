/*
 * Resolves property values from a list of path segments.
 */
package expression;

import java.util.List;

public interface PropertySource {
    Object getProperty(List<String> propertyPath);

    Object getPropertyByPath(List<String> propertyPath);
}
