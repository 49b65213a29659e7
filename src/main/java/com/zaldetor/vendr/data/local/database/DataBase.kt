/*
 * Room database holding only the user table, and createDataBase builds it on the file
 * "zaldeTor.db" and returns its UserDao directly.
 */
package com.zaldetor.vendr.data.local.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.zaldetor.vendr.data.local.model.UserCache

@Database(entities = [UserCache::class], version = 1, exportSchema = false)
abstract class DataBase : RoomDatabase() {

    companion object {
        /**
         * Each call builds a new database instance, and nothing here caches it.
         */
        fun createDataBase(context: Context): UserDao {
            return Room.databaseBuilder(
                context,
                DataBase::class.java, "zaldeTor.db"
            ).build().userDao()
        }
    }

    abstract fun userDao(): UserDao

}
