package feedcard

import android.view.View
import com.ui.view.cardstack.Direction

/** What the card stack tells about its top card. */
interface FeedCardListener {
    /** The top card is held [ratio] (0..1 of the way to leaving) towards [direction]. */
    fun onCardDragging(direction: Direction?, ratio: Float)
    fun onCardSwiped(direction: Direction?)
    fun onCardRewound()
    /** A drag short of the threshold was let go and the card went back. */
    fun onCardCanceled()
    fun onCardAppeared(view: View?, position: Int)
    fun onCardDisappeared(view: View?, position: Int)
}
