package com.cb.router.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.cb.discover.MatchActivity
import com.cb.match.MatchSearchingPresenter

/** The match module as other modules see it. */
object ConstellationServiceProvider {
    @JvmStatic
    fun openMatchActivity(context: Context) {
        val intent = Intent(context, MatchActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Whether a match search is running. */
    @JvmStatic
    fun currentMatching(): Boolean = MatchSearchingPresenter.searching
}
