/*
 * Declares the Room database that holds the ProductCart table and hands out one shared instance of
 * it, built lazily on the first request.
 */
package com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * DATABASE CLASS
 **/

@Database(entities = {ProductTable.class}, version = 1)
public abstract class ProductDatabase extends RoomDatabase {
    public abstract ProductDatabaseDAO productDao();
    private static volatile ProductDatabase INSTANCE;
    private static final int NUMBER_OF_THREADS = 4;
    static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);


    // The volatile read skips the lock once the instance exists, and the second check inside the
    // lock stops two threads that both saw null from building two databases. The application
    // context keeps the caller's Context from being held.
    static ProductDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (ProductDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            ProductDatabase.class, "product_database")
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
