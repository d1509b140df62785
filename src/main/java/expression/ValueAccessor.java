package expression;

import java.util.List;

/**
 * Value access interface.
 */
public interface ValueAccessor {

    Object arrayIndex(Object list, int index);

    Integer arrayLength(Object list);

    /**
     * Convert any object to a Boolean value.
     *
     * @param value the source object
     * @return the {@link Boolean} value
     */
    Boolean asBoolean(Object value);

    /**
     * Convert any object to a Double.
     *
     * @param value the source object
     * @return the {@link Double} value
     */
    Double asNumber(Object value);

    /**
     * Exposes an object's properties through the PropertySource lookup.
     */
    PropertySource asPropertyObject(Object object);

    String asString(Object value);

    Long asTime(Object value);

    /**
     * Reads a property of base by following propertyPath.
     */
    Object getProperty(Object base, List<String> propertyPath);
}
