/*
 * Room access to the cached user table, observed as a Flow and replaced as a whole.
 */
package com.zaldetor.vendr.data.local.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.zaldetor.vendr.data.local.model.UserCache

import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    /**
     * Emits again after every change to user, giving the first row if there are several and null
     * if there are none.
     */
    @Query("SELECT *  FROM user")
    fun getUser(): Flow<UserCache?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(user: UserCache)

    @Query("DELETE FROM user")
    fun deleteAll()

    /**
     * Runs as one transaction so the delete and the insert apply together.
     */
    @Transaction
    fun updateData(users: UserCache) {
        deleteAll()
        insertAll(users)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg user: UserCache)

}
