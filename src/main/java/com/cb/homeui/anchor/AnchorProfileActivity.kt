/*
 * Shows one anchor's profile, fetched by the id it is started with, and handles its back and
 * video-chat buttons. start puts the id into the anchorId extra. initView reads it and wires a
 * horizontal album whose taps replace the large photo, and initData asks the user repository for
 * the anchor's data. On success the toolbar shows the nickname, the large photo shows the avatar
 * and the album gets the photos. handleClick finishes the screen for any view except the
 * video-chat button, which opens the chat route with the anchor id as peer.
 */
package com.cb.homeui.anchor

import a3.BaseObserver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ChatClickRouter
import app.ui.ViewClickRouter
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.basics.BaseActivity
import com.cb.homeui.R
import com.cb.homeui.adapter.AnchorProfileAlbumAdapter
import com.cb.http.BaseResponse
import com.cb.http.repository.UserRepo
import com.net.httpworker.entity.anchor.AnchorData
import image.ImageLoader

/** An anchor's profile: photo, name, album (a tapped photo takes the big place) and the video-chat button. */
class AnchorProfileActivity : BaseActivity<Any?, Any?>() {

    private var anchorId = 0
    private val albumAdapter by lazy { AnchorProfileAlbumAdapter(this) }

    override fun getLayoutResId(): Int = R.layout.activity_anchor_profile

    override fun initView(savedInstanceState: Bundle?) {
        // This is 0 when the extra is absent. initData sends this id, so it must run after
        // initView.
        anchorId = intent.getIntExtra("anchorId", 0)
        val album = findViewById<RecyclerView>(R.id.rv_album)!!
        album.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        album.adapter = albumAdapter
        albumAdapter.onPhotoSelected = { showPhoto(it) }
        findViewById<View>(R.id.toolbar_back_layout)?.setOnClickListener(ChatClickRouter(this, 6))
        findViewById<View>(R.id.btn_video_chat)?.setOnClickListener(ViewClickRouter(this, 5))
    }

    override fun initData() {
        UserRepo.fetchAnchorData(this, anchorId, object : BaseObserver<AnchorData>() {
            override fun onSuccess(response: BaseResponse<AnchorData>?) {
                // A missing response, data or anchor leaves the screen as it is.
                val anchor = response?.data?.anchor ?: return
                toolBarTitle.text = anchor.nickname
                showPhoto(anchor.avatar)
                // Null photos become an empty list.
                albumAdapter.addAll(anchor.photos.orEmpty())
            }
        })
    }

    private fun showPhoto(url: String?) {
        ImageLoader.display(this, url, findViewById<ImageView>(R.id.iv_photo), R.drawable.img_rect_default_avatar)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, anchorId: Int) {
            context.startActivity(Intent(context, AnchorProfileActivity::class.java).putExtra("anchorId", anchorId))
        }

        /** The video-chat button opens the chat with the anchor; back closes the profile. */
        @JvmStatic
        fun handleClick(activity: AnchorProfileActivity, view: View) {
            if (view.id != R.id.btn_video_chat) return activity.finish()
            // peerId takes the id as text, so 42 becomes "42".
            ARouter.getInstance().build("/im/chat/activity").withString("peerId", "${activity.anchorId}")
                .withBoolean("isCustomService", false).navigation()
        }

        @JvmStatic
        fun onClick(activity: AnchorProfileActivity, view: View) = handleClick(activity, view)
    }
}
