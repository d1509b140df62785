package rad

/** RAD (podcast listening measurement) switch, set from the remote config (podcast.b.a). */
object RadController {
    @Volatile var disabled: Boolean = false
}
