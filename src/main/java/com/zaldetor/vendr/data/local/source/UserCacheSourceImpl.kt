/*
 * Implements the cache contract by handing each call straight to the UserDao, with no mapping,
 * checks or threading of its own.
 */
package com.zaldetor.vendr.data.local.source

import com.zaldetor.vendr.data.local.database.UserDao
import com.zaldetor.vendr.data.local.model.UserCache
import kotlinx.coroutines.flow.Flow

class UserCacheSourceImpl(private val userDao: UserDao) : UserCacheDataSource {

    /**
     * Collectors receive the DAO's Flow exactly as the DAO emits it.
     */
    override fun getUser() : Flow<UserCache?> = userDao.getUser()

    override fun insertData(userCache: UserCache) {
        userDao.insert(userCache)
    }

    override fun updateData(userCache: UserCache) {
        userDao.updateData(userCache)
    }

}
