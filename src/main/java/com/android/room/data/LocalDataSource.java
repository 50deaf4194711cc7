/*
 * Declares local storage for User records, addressed by integer id, with int results from update
 * and delete.
 */
package com.android.room.data;

import com.android.room.dao.User;

import java.util.List;

public interface LocalDataSource {

    void insertUser(User user);

    List<User> queryUser();

    int updateUser(User user);

    User queryUserById(int id);

    int deleteUserById(int id);
}
