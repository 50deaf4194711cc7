/*
 * Room access to the user table, keyed by the server user id.
 */
package com.android.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface UserDao {

    /**
     * REPLACE overwrites a row that has the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(User user);

    @Query("SELECT * FROM user")
    List<User> query();

    @Update
    int update(User user);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM user WHERE id = :id")
    User query(int id);

    @Query("DELETE FROM user WHERE id = :id")
    int deleteUser(int id);
}
