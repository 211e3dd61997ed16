/*
 * Builds the app's network stack as a Koin module: one shared Gson, one 10 MiB HTTP cache, one
 * base OkHttpClient and three Retrofit services. Each service derives its own client from the base
 * client with newBuilder, so it keeps the logging interceptor and adds its own interceptors, cache
 * and JSON rules. RcuService depends on CiamService through its token-refreshing interceptor, so
 * resolving RcuService also creates CiamService and needs Storage from the graph.
 */
package com.garrezo.neufmois.app.injection

import android.content.Context
import com.garrezo.neufmois.BuildConfig
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.api.CiamBasicAuthenticator
import com.garrezo.neufmois.app.api.CiamErrorInterceptor
import com.garrezo.neufmois.app.api.CiamService
import com.garrezo.neufmois.app.api.NativeService
import com.garrezo.neufmois.app.api.NoConnectionInterceptor
import com.garrezo.neufmois.app.api.RcuDeleteResponseInterceptor
import com.garrezo.neufmois.app.api.RcuErrorInterceptor
import com.garrezo.neufmois.app.api.RcuService
import com.garrezo.neufmois.app.api.RcuTokenRefreshingInterceptor
import com.garrezo.neufmois.app.data.Storage
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val networkModule = module {

    /**
     * Json
     */
    single {
        // Uses default settings; the services below build their own Gson rather than resolving
        // this one.
        Gson()
    }


    /**
     * HTTP cache, one instance for the clients that share the cache directory
     */
    single {
        // The size is 10 * 1024 * 1024 = 10,485,760 bytes. It is a singleton because the Native
        // and Rcu clients both point at the same cache directory.
        Cache(get<Context>().cacheDir, 10 * 1024 * 1024)
    }


    /**
     * API
     */
    single<OkHttpClient> {
        OkHttpClient.Builder().apply {

            /*
             * Logs
             */
            val loggingInterceptor = HttpLoggingInterceptor()
            // BODY logs headers and bodies of every call; release builds keep the interceptor in
            // the chain but log nothing.
            loggingInterceptor.level = if (BuildConfig.DEBUG) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
            addInterceptor(loggingInterceptor)

        }.build()
    }


    single<NativeService>{
        // The builder copies the base client, and the logging interceptor is already first in its
        // list, so it sees each request before NoConnectionInterceptor does.
        with(get<OkHttpClient>().newBuilder()) {

            /*
             * No connection
             */
            addInterceptor(NoConnectionInterceptor())

            /*
             * Cache
             */
            cache(get<Cache>())

            /*
             * Gson conversion
             */
            val gsonBuilder = GsonBuilder().apply{
                // This maps a field named publishedAt to the JSON key published_at.
                setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                // The Z pattern expects a numeric offset such as +0200 after the seconds.
                setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            }
            val gson = gsonBuilder.create()

            /**
             * Retrofit
             */
            val retrofit = Retrofit.Builder()
                    .baseUrl(get<Context>().resources.getString(R.string.base_url_content))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(build())
                    .build()

            // build() runs inside with, so the new client carries the cache and interceptor added
            // above while the base singleton stays unchanged.
            retrofit.create(NativeService::class.java)
        }
    }


    single<CiamService>{
        // This client has no Cache, so Ciam responses are never stored. OkHttp calls the
        // authenticator on 401 responses. Redirects are turned off, so 3xx responses reach the
        // interceptors and the caller unchanged. The converter uses a default Gson, so JSON keys
        // must match field names exactly.
        with(get<OkHttpClient>().newBuilder()) {

            /*
             * HTTP Auth
             */
            authenticator(CiamBasicAuthenticator())

            /*
             * No connection
             */
            addInterceptor(NoConnectionInterceptor())

            /*
             * Ciam errors
             */
            addInterceptor(CiamErrorInterceptor())

            /*
             * Redirect
             */
            followRedirects(false)


            /**
             * Retrofit
             */
            val retrofit = Retrofit.Builder()
                    .baseUrl(get<Context>().resources.getString(R.string.base_url_ciam))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(build())
                    .build()

            retrofit.create(CiamService::class.java)
        }
    }


    single<RcuService> {
        // Requests pass the interceptors in the order added and responses return in reverse, so
        // RcuDeleteResponseInterceptor sees each response before the error and token interceptors
        // do.
        with(get<OkHttpClient>().newBuilder()) {

            /*
             * Cache
             */
            cache(get<Cache>())

            /*
             * No connection
             */
            addInterceptor(NoConnectionInterceptor())

            /*
             * Token refresh
             */
            addInterceptor(RcuTokenRefreshingInterceptor(get<CiamService>(), get<Storage>()))

            /*
             * Rcu errors
             */
            addInterceptor(RcuErrorInterceptor())

            /*
             * Delete response
             */
            addInterceptor(RcuDeleteResponseInterceptor())

            /*
             * Gson conversion
             */
            val gson = GsonBuilder()
                    .setDateFormat("yyyyMMdd")
                    .create()

            /**
             * Retrofit
             */
            val retrofit = Retrofit.Builder()
                    .baseUrl(get<Context>().resources.getString(R.string.base_url_rcu))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(build())
                    .build()

            // Dates here are eight digits, year, month and day, with no separators.
            retrofit.create(RcuService::class.java)
        }
    }
}
