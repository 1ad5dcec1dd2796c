/*
 * Models three anchor kinds: a start marker, a liked id and an end marker.
 */
package app.anchor

sealed class AnchorData2 {
    object StartAnchor : AnchorData2()
    data class LikeAnchorData(val id: Long) : AnchorData2()
    object EndAnchor : AnchorData2()
}
