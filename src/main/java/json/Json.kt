/*
 * Models a JSON format as a settings object plus a serializer registry, offers one shared default
 * format, and has a builder whose mutable fields start as a copy of a given format's settings.
 * Callers change only the fields they need on the builder; every other field keeps the source
 * format's value.
 */
package json

import registry.SerializerRegistry

/** A JSON format: its settings and the serializers it adds. */
class Json(val configuration: JsonConfig, val serializersModule: SerializerRegistry)

object JsonFormat {
    /**
     * One shared instance whose registry holds no contextual serializers.
     */
    @JvmField
    val Default = Json(JsonConfig(), SerializerRegistry())
}

/**
 * Every flag defaults to false except explicitNulls and useAlternativeNames; the indent is four
 * spaces and the class discriminator key is "type".
 */
class JsonConfig(
    val encodeDefaults: Boolean = false,
    val ignoreUnknownKeys: Boolean = false,
    val isLenient: Boolean = false,
    val allowStructuredMapKeys: Boolean = false,
    val prettyPrint: Boolean = false,
    val explicitNulls: Boolean = true,
    val prettyPrintIndent: String = "    ",
    val coerceInputValues: Boolean = false,
    val useArrayPolymorphism: Boolean = false,
    val classDiscriminator: String = "type",
    val allowSpecialFloatingPointValues: Boolean = false,
    val useAlternativeNames: Boolean = true
)

/** Starts from a format's settings; the builder action changes them. */
class JsonBuilder(json: Json) {
    var encodeDefaults = json.configuration.encodeDefaults
    var ignoreUnknownKeys = json.configuration.ignoreUnknownKeys
    var isLenient = json.configuration.isLenient
    var allowStructuredMapKeys = json.configuration.allowStructuredMapKeys
    var prettyPrint = json.configuration.prettyPrint
    var explicitNulls = json.configuration.explicitNulls
    var prettyPrintIndent = json.configuration.prettyPrintIndent
    var coerceInputValues = json.configuration.coerceInputValues
    var useArrayPolymorphism = json.configuration.useArrayPolymorphism
    var classDiscriminator = json.configuration.classDiscriminator
    var allowSpecialFloatingPointValues = json.configuration.allowSpecialFloatingPointValues
    var useAlternativeNames = json.configuration.useAlternativeNames
    /**
     * The builder holds the same registry object as the source format, not a copy.
     */
    var serializersModule = json.serializersModule
}
