/*
 * Declares operations that take a user state and return a Result holding an updated state plus
 * error messages, and builds the implementation from a project definition. create parses the
 * definition's queries through an Interpreter bound to the given value accessor, then hands the
 * parsed queries, event segments, accessor and metadata to QueryManagerImpl.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.interpreter.Interpreter
import expression.EvalContext
import expression.ValueAccessor

interface QueryManager {
    fun getQueryIds(): Set<String>

    data class Result(
        val userState: UserState,
        val errors: List<String>
    )

    fun init(
        userState: UserState,
        queryId: String,
        contexts: List<EvalContext>
    ): Result

    fun process(
        userState: UserState,
        contexts: List<EvalContext>
    ): Result

    fun updateEnvironment(
        userState: UserState,
        environment: PartialEnvironment
    ): Result

    /**
     * Unlike the other operations, this one returns a string alongside the Result.
     */
    fun updateExternalState(
        userState: UserState,
        state: String
    ): Pair<Result, String>

    fun calculateDelta(
        oldStates: QueryStates,
        newStates: QueryStates
    ): String

    companion object {
        @JvmStatic
        fun <State> create(
            projectDefinition: ProjectDefinition,
            valueAccessor: ValueAccessor
        ): QueryManager {
            // The same valueAccessor goes to both the Interpreter and the implementation.
            val queries = Interpreter(valueAccessor).parse(projectDefinition.queries)
            val metadata = projectDefinition.queriesMetadata
            // Event segments come from the raw definitions rather than from the interpreter
            // output.
            val eventSegments = projectDefinition.queries.eventSegments

            return QueryManagerImpl(
                queries,
                eventSegments,
                valueAccessor,
                metadata
            )
        }
    }
}
