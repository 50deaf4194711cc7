/*
 * Room database with a single user table, stored in meeting.db and built at most once per process
 * through getInstance.
 */
package com.android.room.dao;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {User.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DB_NAME = "meeting.db";
    // volatile, so a thread that sees it non-null outside the lock also sees the fully built
    // database.
    private static volatile AppDatabase INSTANCE;

    public abstract UserDao getUserDao();

    /**
     * Main-thread queries are allowed because the view models read the user synchronously.
     */
    public static AppDatabase getInstance(@NonNull Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // Uses the application context, so the shared database keeps no activity
                    // alive.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
