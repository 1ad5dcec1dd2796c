package com.cb.advert.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The ad records, in one SQLite table keyed by the date TimeUtils.getYmdTime gives. */
class AdvertDB private constructor() {

    private var helper: SQLiteOpenHelper? = null

    fun initDaoSession(context: Context) {
        helper = object : SQLiteOpenHelper(context.applicationContext, "advert.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE advert (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT NOT NULL, type TEXT NOT NULL)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
    }

    /** Deletes the records of every other day. */
    fun deleteAdvertForNoDate(date: String) {
        helper?.writableDatabase?.delete("advert", "date != ?", arrayOf(date))
    }

    companion object {
        private val instance by lazy { AdvertDB() }

        @JvmStatic
        fun get(): AdvertDB = instance
    }
}
