package app.fetch

import obleno.core.HttpRequest
import java.util.concurrent.CopyOnWriteArrayList

/** The requests in flight, so that they can be cancelled together. */
class FetchManager {
    val tasks = CopyOnWriteArrayList<HttpRequest>()

    fun removeTask(request: HttpRequest) {
        tasks.remove(request)
    }
}
