/*
 * Starts an anchor search once data is set up and answers the presenter's two observed results. A
 * matched anchor opens MatchSuccessDialog with her id, a message naming her, and the call and next
 * button texts. A failure opens MatchResultDialog with the failure message. The close button
 * finishes the screen.
 */
package com.cb.discover

import android.os.Bundle
import android.view.View
import com.applovin.impl.a.a.b.a.SharedClickListener
import com.cb.base.basics.BaseActivity
import com.cb.discover.dialog.MatchResultDialog
import com.cb.discover.dialog.MatchSuccessDialog
import com.cb.match.MatchSearchingPresenter
import viewmodel.FragmentViewModel

/** The match screen: searches an anchor at once and offers the call with her. */
class MatchActivity : BaseActivity<MatchSearchingPresenter, FragmentViewModel>() {

    override fun getLayoutResId() = R.layout.activity_match

    override fun createPresenter(): MatchSearchingPresenter? = initPresenter(MatchSearchingPresenter::class.java)

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.iv_close)!!.setOnClickListener(SharedClickListener(this, 3))
    }

    override fun initData() {
        // Observed with this activity as owner, so results follow its lifecycle; a null anchor
        // shows nothing.
        presenter?.matched?.observe(this) { anchor ->
            anchor ?: return@observe
            MatchSuccessDialog().showDialog(this, Bundle().apply {
                putString("anchor_id", anchor.id.toString())
                putString("message", getString(R.string.match_success, anchor.nickname))
                putString("confirmText", getString(R.string.match_call))
                putString("cancelText", getString(R.string.match_next))
            })
        }
        presenter?.matchFailed?.observe(this) {
            MatchResultDialog().showDialog(this, Bundle().apply { putString("message", it) })
        }
        // With a null presenter, nothing is observed and no search starts.
        presenter?.searchAnchor()
    }

    companion object {
        @JvmStatic
        fun handleClick(activity: MatchActivity, view: View) {
            activity.finish()
        }
    }
}
