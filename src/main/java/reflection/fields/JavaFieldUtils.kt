package reflection.fields

import metadata.PropertyMetadata

/**
 * Determines whether this property is a Java field.
 * A property without a getter is treated as a Java field.
 */
fun PropertyMetadata.isJavaField(): Boolean {
    // Only a missing getter decides this; no backing field is checked.
    return getter == null
}
