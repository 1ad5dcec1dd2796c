package a3

import config.AppSettings
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

// Retrofit services against AppSettings.baseUrl as it was at creation; Rx calls run on the io pool.
class ServiceFactory {
    companion object {
        @JvmStatic
        var instance: ServiceFactory? = null
    }

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(AppSettings.baseUrl)
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()

    fun <T> create(cls: Class<T>): T = retrofit.create(cls)

    fun <T> getService(cls: Class<T>): T = create(cls)
}
