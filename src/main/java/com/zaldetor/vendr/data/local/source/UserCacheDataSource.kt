/*
 * Contract for reading the cached user as a Flow and writing it by insert or update; the Flow's
 * element is nullable.
 */
package com.zaldetor.vendr.data.local.source

import com.zaldetor.vendr.data.local.model.UserCache
import kotlinx.coroutines.flow.Flow

interface UserCacheDataSource {
    fun getUser() : Flow<UserCache?>
    fun insertData(userCache: UserCache)
    fun updateData(userCache: UserCache)
}
