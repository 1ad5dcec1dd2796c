/*
 * Shows the rank list vertically. initData sets up RankHeaderAdapter, asks HomeService for the
 * rank list through a BaseModel bound to this activity's lifecycle, and adds the returned entries
 * to the adapter.
 */
package com.cb.homeui

import a3.BaseModel
import a3.BaseObserver
import a3.ServiceFactory
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import b3.HomeService
import com.cb.base.basics.BaseActivity
import com.cb.homeui.adapter.RankHeaderAdapter
import com.cb.http.BaseResponse
import com.net.httpworker.entity.RankData
import yd.CommParam

/** The ranked anchors in their order, with their scores. */
class RankActivity : BaseActivity<Any?, Any?>() {

    override fun getLayoutResId(): Int = R.layout.activity_rank

    override fun initView(savedInstanceState: Bundle?) {
        toolBarTitle.setText(R.string.rank)
    }

    override fun initData() {
        val adapter = RankHeaderAdapter(this)
        val list = findViewById<RecyclerView>(R.id.rv_rank)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // Creates the shared ServiceFactory if none exists yet.
        ServiceFactory.instance = ServiceFactory.instance ?: ServiceFactory()
        val service = ServiceFactory.instance!!.create(HomeService::class.java)
        BaseModel().request(service.rankList(CommParam().body()), lifecycle, object : BaseObserver<List<RankData>>() {
            override fun onSuccess(response: BaseResponse<List<RankData>>?) {
                // A missing body adds nothing.
                adapter.addAll(response?.data.orEmpty())
            }
        })
    }
}
