/*
 * Plugs Luban into the picture picker as its file compressor. Each request loads the picked URIs
 * into Luban and reports the results through a PictureConfig.CompressCallback that wraps the
 * picker's callback.
 */
package androidx.media3.common

import android.content.Context
import android.net.Uri
import app.picker.PictureConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.Luban

/** The picker's compress engine: compresses the picked images with Luban. */
class LubanCompressEngine(val config: PictureConfig) : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        Luban.with(context).load(source).setCompressListener(PictureConfig.CompressCallback(call)).launch()
    }
}
