package com.cb.mine.ugc

import a3.BaseModel
import a3.BaseObserver
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.http.repository.UserRepo
import yd.CommParam

/** The user's blacklist as the server keeps it. */
class BlackListPresenter : BaseNoUIPresenter() {

    /** Takes the user [id] off the blacklist. */
    fun removeBlackList(id: String) {
        val param = CommParam().add(id, "peer_id").body()
        BaseModel().request(UserRepo.friendService.removeBlackList(param), lifecycle, BaseObserver<Any>())
    }

    override fun start() {
    }

    override fun onDetach() {
    }
}
