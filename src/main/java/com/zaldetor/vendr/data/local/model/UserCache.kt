/*
 * Room row of the user table, keyed by userId, so a REPLACE insert overwrites an existing row with
 * the same id.
 */
package com.zaldetor.vendr.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user")
data class UserCache(
    @PrimaryKey val userId: Int,
    val userEmail: String,
    val idPlano: Int,
    val planoDescricao: String,
    val funcSelfCheckout: Boolean
)
