/*
 * Completion callback for a request: it first calls owner.removeTask with the finished request,
 * then passes the result to onComplete.
 */
package com.obleno.core.e

import app.fetch.FetchManager
import obleno.core.HttpRequest
import obleno.core.Result2 as Result

internal class TaskCompletionHandler(
    private val owner: FetchManager,
    private val onComplete: (Result) -> Unit
) : Function2<HttpRequest, Result, Unit> {
    override fun invoke(p1: HttpRequest, p2: Result) {
        owner.removeTask(p1)
        onComplete(p2)
    }
}
