/*
 * Stores and reads User records by forwarding each call to a UserDao taken from the shared
 * AppDatabase. One instance is created lazily with double-checked locking; destroyInstance clears
 * it so the next getInstance fetches the DAO again.
 */
package com.android.room.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.room.dao.AppDatabase;
import com.android.room.dao.User;
import com.android.room.dao.UserDao;

import java.util.List;

public class LocalDataSourceImpl implements LocalDataSource {

    /**
     * Volatile so threads that skip the lock still see a fully built instance.
     */
    private static volatile LocalDataSourceImpl INSTANCE;
    private UserDao userDao;

    /**
     * The database is opened only inside the lock on the first call; later calls ignore the
     * context argument.
     */
    public static LocalDataSourceImpl getInstance(@NonNull Context context) {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    AppDatabase db = AppDatabase.getInstance(context);
                    INSTANCE = new LocalDataSourceImpl(db.getUserDao());
                }
            }
        }
        return INSTANCE;
    }

    private LocalDataSourceImpl(@NonNull UserDao userDao) {
        this.userDao = userDao;
    }

    /**
     * Only drops this reference; the DAO and database objects are not closed here.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    @Override
    public void insertUser(User user) {
        userDao.insert(user);
    }

    @Override
    public List<User> queryUser() {
        return userDao.query();
    }

    @Override
    public int updateUser(User user) {
        // Returns the DAO's int result unchanged; this class does no extra checking.
        return userDao.update(user);
    }

    @Override
    public User queryUserById(int id) {
        return userDao.query(id);
    }

    @Override
    public int deleteUserById(int id) {
        // The id goes straight to the DAO, and its int result is returned as is.
        return userDao.deleteUser(id);
    }
}
