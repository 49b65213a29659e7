/*
 * Base for use cases that return a Flow, where invoking the object calls execute. NoParam use
 * cases are invoked with no argument, and their execute that takes None throws
 * UnsupportedOperationException.
 */
package com.zaldetor.vendr.core

import kotlinx.coroutines.flow.Flow

abstract class UseResponse<in Param, out Source>{

    suspend operator fun invoke(param: Param): Flow<Source> = execute(param)
    abstract suspend fun execute(param: Param): Flow<Source>
    abstract class NoParam<out Source> : UseResponse<None, Source>(){
        final override suspend fun execute(param: None): Flow<Source> = throw UnsupportedOperationException()
        suspend operator fun invoke(): Flow<Source> = execute()
        abstract suspend fun execute(): Flow<Source>
    }
    object None
}
