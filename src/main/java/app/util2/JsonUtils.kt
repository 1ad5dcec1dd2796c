/*
 * Holds two static helpers: one builds a Json instance from a builder lambda after checking that
 * its settings fit together, and the other blends two ARGB colors channel by channel.
 */
package app.util2

import json.Json
import json.JsonBuilder
import json.JsonConfig
import json.JsonFormat

object JsonUtils {
    @JvmStatic
    fun buildConfig(builderAction: JsonBuilder.() -> Unit): Json {
        val b = JsonBuilder(JsonFormat.Default)
        b.builderAction()
        // With array polymorphism the class discriminator must keep its default "type"; otherwise
        // require throws IllegalArgumentException.
        if (b.useArrayPolymorphism) {
            require(b.classDiscriminator == "type") {
                "Class discriminator should not be specified when array polymorphism is specified"
            }
        }
        // Without pretty printing the indent must stay the default four spaces; with it, a custom
        // indent such as "\t" passes, while "--" throws.
        if (!b.prettyPrint) {
            require(b.prettyPrintIndent == "    ") {
                "Indent should not be specified when default printing mode is used"
            }
        } else if (b.prettyPrintIndent != "    ") {
            // A custom indent may only contain whitespace characters
            val allWhitespaces = b.prettyPrintIndent.all { it == ' ' || it == '\t' || it == '\r' || it == '\n' }
            require(allWhitespaces) {
                "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ${b.prettyPrintIndent}"
            }
        }
        // The arguments are positional, so their order must match JsonConfig's constructor
        // parameters.
        val config = JsonConfig(
            b.encodeDefaults, b.ignoreUnknownKeys, b.isLenient, b.allowStructuredMapKeys,
            b.prettyPrint, b.explicitNulls, b.prettyPrintIndent, b.coerceInputValues,
            b.useArrayPolymorphism, b.classDiscriminator, b.allowSpecialFloatingPointValues,
            b.useAlternativeNames
        )
        return Json(config, b.serializersModule)
    }

    @JvmStatic
    fun blendColor(f: Float, startColor: Int, endColor: Int): Int {
        // 1.获取开始结束Color的A、R、G、B的值
        val sa = startColor shr 24 and 0xff
        val sr = startColor shr 16 and 0xff
        val sg = startColor shr 8 and 0xff
        val sb = startColor and 0xff
        val ea = endColor shr 24 and 0xff
        val er = endColor shr 16 and 0xff
        val eg = endColor shr 8 and 0xff
        val eb = endColor and 0xff
        // 2.计算新的A、R、G、B的值，即实际渐变的颜色
        val cA = sa + ((ea - sa) * f).toInt()
        val cR = sr + ((er - sr) * f).toInt()
        val cG = sg + ((eg - sg) * f).toInt()
        val cB = sb + ((eb - sb) * f).toInt()
        // 3.返回合成后的色值
        return (cA shl 24) or (cR shl 16) or (cG shl 8) or cB
    }
}
