package com.android.room.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The logged-in user as kept on the device. id is the server's user id.
 */
@Entity(tableName = "user")
public class User {

    @PrimaryKey
    public int id;

    public String alias;

    public String phone;

    public String avatar;

    public String password;

    public int meetingUsersNum;
}
