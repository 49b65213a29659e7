/*
 * Base shape for use cases. Calling an instance forwards to execute and yields a Flow. The nested
 * variants cover use cases with no parameter, or with neither parameter nor result.
 */
package com.example.sso.core

import kotlinx.coroutines.flow.Flow

abstract class UseResponse<Param, Source> {
    suspend operator fun invoke(param: Param): Flow<Source> = execute(param)
    abstract suspend fun execute(param: Param): Flow<Source>

    abstract class NoParam<Source>: UseResponse<None, Source>() {
        // The inherited invoke(None) ends here and throws, so callers must use the no-argument
        // invoke.
        override suspend fun execute(param: None): Flow<Source> {
            throw UnsupportedOperationException()
        }
        abstract suspend fun execute(): Flow<Source>
        suspend operator fun invoke(): Flow<Source> = execute()
    }

    abstract class NoParamNoSource: UseResponse<None, None>() {
        override suspend fun execute(param: None): Flow<None> {
            throw UnsupportedOperationException()
        }
        abstract suspend fun execute()
        suspend operator fun invoke() = execute()
    }

    object None
}
