/*
 * Base for operations that take a parameter and return a Flow, where invoke forwards to execute so
 * an instance can be called like a function. NoParam and NoParamNoSource replace the one-argument
 * execute with a no-argument one. None is the type argument used where there is no parameter or
 * output.
 */
package com.elritra.core.data

import kotlinx.coroutines.flow.Flow

abstract class UseResponse<in Param, out Source> {

    suspend operator fun invoke(param: Param): Flow<Source> {
        return execute(param)
    }

    abstract suspend fun execute(param: @UnsafeVariance Param): Flow<Source>

    abstract class NoParam<out Source> : UseResponse<None, Source>() {

        // Calling invoke(None) on these subclasses reaches this override and throws, so callers
        // must use the no-argument invoke.
        final override suspend fun execute(param: None): Flow<Source> = throw UnsupportedOperationException()

        abstract suspend fun execute(): Flow<Source>

        suspend operator fun invoke() = execute()
    }

    abstract class NoParamNoSource : UseResponse<None, None>() {

        final override suspend fun execute(param: None): Flow<None> = throw UnsupportedOperationException()

        abstract suspend fun execute()

        suspend operator fun invoke() {
            execute()
        }
    }

    object None
}
