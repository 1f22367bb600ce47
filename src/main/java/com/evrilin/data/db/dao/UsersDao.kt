/*
 * Room DAO for users. Lookup by id returns a list that is empty when the user is absent. The list
 * insert replaces rows on conflict, while the single insert aborts.
 */
package com.evrilin.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evrilin.domain.entity.User

@Dao
interface UsersDao {

    @Query("select * from user where id = :id")
    fun findUserById(id: User.Id): List<User>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(users: List<User>)

    @Insert
    fun insert(user: User)

}
