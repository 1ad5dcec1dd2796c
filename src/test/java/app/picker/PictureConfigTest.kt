/*
 * Exercises PictureConfig in three ways. Opening the gallery must start the picture selector
 * screen for a result. The compress callback must report each source with the compressed file's
 * absolute path, or null. The crop engine must turn a 200 by 100 picture into a square and return
 * RESULT_OK to the fragment that hosts it.
 */
package app.picker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cb.waitFor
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class PictureConfigTest {

    @Test
    fun theGalleryOpensForItsResult() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the picker takes clicks within 600 ms of boot as double clicks
        PictureConfig().apply { this.activity = activity; cropEnabled = true }.openGallery2()

        // The selector must be started for a result, not with a plain start.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(188, started.requestCode)
        assertEquals(PictureSelectorSupporterActivity::class.java.name, started.intent.component?.className)
    }

    @Test
    fun aCompressedFileIsHandedBackUnderItsSource() {
        val results = mutableListOf<Pair<String?, String?>>()
        // The listener gets (source, path) pairs, collected here in call order.
        val callback = PictureConfig.CompressCallback(OnKeyValueResultCallbackListener { source, path -> results.add(source to path) })
        // createTempFile makes the file on disk, so it exists for the first call.
        val file = File.createTempFile("compressed", ".jpg")

        // An existing file yields its absolute path; a missing file and an error both yield null
        // for their source.
        callback.onSuccess("content://media/1", file)
        callback.onSuccess("content://media/2", File(file.path + ".missing"))
        callback.onError("content://media/3", RuntimeException("unreadable"))

        assertEquals(
            listOf("content://media/1" to file.absolutePath, "content://media/2" to null, "content://media/3" to null),
            results
        )
    }

    /**
     * Records the result code and data that the crop hands back through onActivityResult.
     */
    class CropHost : Fragment() {
        var result: Pair<Int, Intent?>? = null

        @Deprecated("the crop hands its result here, as a crop screen would")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            result = resultCode to data
        }
    }

    /**
     * Native graphics mode makes bitmaps real, so the PNG can be written and the cropped JPEG
     * measured.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPickedImageIsCroppedToTheAspectRatio() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = CropHost()
        // commitNow attaches the fragment at once, so it can start the crop right away.
        activity.supportFragmentManager.beginTransaction().add(host, "crop").commitNow()
        val picked = File(activity.cacheDir, "picked.png")
        // A 200 by 100 image, twice as wide as it is tall.
        picked.outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val cropped = File(activity.cacheDir, "cropped.jpg")

        // The last argument is the request code the crop is started with.
        PictureConfig().cropEngine.onStartCrop(host, Uri.fromFile(picked), Uri.fromFile(cropped), null, 69)
        // Waits until the crop has delivered its result to the host.
        waitFor { host.result != null }
        assertEquals(Activity.RESULT_OK, host.result!!.first)
        val image = BitmapFactory.decodeFile(cropped.path)
        assertEquals(image.width, image.height) // 1:1, from a 2:1 picture
    }
}
