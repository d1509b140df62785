package app.util

class Defaults {
    /**
     * An empty companion lets extensions be declared as Defaults members.
     */
    companion object
}
