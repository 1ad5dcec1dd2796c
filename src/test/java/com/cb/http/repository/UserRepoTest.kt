/*
 * Checks UserRepo's callback-style calls, each awaited through a RecordingObserver. User data must
 * match the logged-in account and reflect a later profile update. A lock type set for a known
 * anchor must come back in that anchor's data, while setting one for an unknown anchor yields no
 * success.
 */
package com.cb.http.repository

import com.cb.AppTest
import a3.RecordingObserver
import android.app.Activity
import com.net.httpworker.entity.UserData
import com.net.httpworker.entity.anchor.AnchorData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserRepoTest : AppTest() {

    @Test
    fun userDataIsTheLoggedInUsersAndFollowsAProfileUpdate() {
        val first = RecordingObserver<UserData>()
        UserRepo.fetchUserData(null, first)
        val user = first.await().success!!.data
        assertEquals(1001, user.user.id)
        assertEquals("Alex", user.user.nickname)
        assertEquals(120, user.diamonds)
        assertEquals(3, user.user_levels_info!!.user_levels)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val update = RecordingObserver<Any>()
        // The next fetch must return the new nickname, so this update has to reach whatever
        // fetchUserData reads.
        UserRepo.updateProfileField(activity, 1, "Robin", update)
        assertNotNull(update.await().success)
        val second = RecordingObserver<UserData>()
        UserRepo.fetchUserData(activity, second)
        assertEquals("Robin", second.await().success!!.data.user.nickname)
    }

    @Test
    fun aLockTypeSetForAnAnchorComesBackWithItsDataAndAnUnknownAnchorIsRefused() {
        val set = RecordingObserver<Any>()
        UserRepo.setLockType(null, 2099, "video", set)
        assertNotNull(set.await().success)
        val data = RecordingObserver<AnchorData>()
        UserRepo.fetchAnchorData(null, 2099, data)
        assertEquals("video", data.await().success!!.data.lock_type)

        val unknown = RecordingObserver<Any>()
        UserRepo.setLockType(null, 2999, "video", unknown)
        // A refused call leaves success null instead of throwing, so await still returns.
        assertNull(unknown.await().success)
    }
}
