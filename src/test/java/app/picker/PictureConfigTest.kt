package app.picker

import android.app.Activity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class PictureConfigTest {

    @Test
    fun theGalleryOpensForItsResult() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the picker takes clicks within 600 ms of boot as double clicks
        PictureConfig().apply { this.activity = activity; cropEnabled = true }.openGallery2()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(188, started.requestCode)
        assertEquals(PictureSelectorSupporterActivity::class.java.name, started.intent.component?.className)
    }

    @Test
    fun aCompressedFileIsHandedBackUnderItsSource() {
        val results = mutableListOf<Pair<String?, String?>>()
        val callback = PictureConfig.CompressCallback(OnKeyValueResultCallbackListener { source, path -> results.add(source to path) })
        val file = File.createTempFile("compressed", ".jpg")

        callback.onSuccess("content://media/1", file)
        callback.onSuccess("content://media/2", File(file.path + ".missing"))
        callback.onError("content://media/3", RuntimeException("unreadable"))

        assertEquals(
            listOf("content://media/1" to file.absolutePath, "content://media/2" to null, "content://media/3" to null),
            results
        )
    }
}
