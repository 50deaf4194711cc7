/*
 * Lazily builds the app's single Repository by pairing a network data source, made from a Retrofit
 * client's ApiService, with a database-backed local data source, then caches it.
 */
package com.android.room.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.room.net.ApiService;
import com.android.room.net.client.RetrofitClient;
import com.android.room.repository.Repository;

public class Injection {

    private static Repository repository = null;

    /**
     * Synchronized so concurrent first calls build only one repository; the context is used only
     * on that first call.
     */
    public synchronized static Repository getInstance(@NonNull Context context) {
        if (repository == null) {
            repository = provideRepository(context);
        }
        return repository;
    }

    /**
     * Each data source is itself a singleton, so this reuses existing instances if they were
     * already created elsewhere.
     */
    private static Repository provideRepository(@NonNull Context context) {
        HttpDataSource httpDataSource = HttpDataSourceImpl.getInstance(
                context, RetrofitClient.getInstance().create(ApiService.class));
        LocalDataSource localDataSource = LocalDataSourceImpl.getInstance(context);
        return Repository.getInstance(httpDataSource, localDataSource);
    }
}
