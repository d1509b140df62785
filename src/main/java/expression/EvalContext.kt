package expression

/**
 * Adds a name, session id, view id and time to property lookup.
 */
interface EvalContext : PropertySource {
    val name: String

    override fun getProperty(propertyPath: List<String>): Any?

    override fun getPropertyByPath(propertyPath: List<String>): Any?

    val sessionId: String?

    val time: Long

    val viewId: String?
}
