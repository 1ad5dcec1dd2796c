// Stand-in for MagicIndicator's IPagerIndicator (not served): marks the selected title, given its horizontal bounds.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerIndicator {
    fun onPageSelected(left: Int, right: Int)
}
