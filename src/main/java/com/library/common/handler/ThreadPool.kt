package com.library.common.handler

import android.os.Handler
import android.os.Looper
import app.threads.ThreadPools

/** Runs work on the shared background pool or posts it to the main looper. */
object ThreadPool {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun execute(task: () -> Unit) {
        ThreadPools.executor.execute(task)
    }

    @JvmStatic
    fun post(task: Runnable) {
        mainHandler.post(task)
    }

    @JvmStatic
    fun postDelayed(delayMillis: Long, task: Runnable) {
        mainHandler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun runOnUiThread(task: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) task() else mainHandler.post(task)
    }
}
