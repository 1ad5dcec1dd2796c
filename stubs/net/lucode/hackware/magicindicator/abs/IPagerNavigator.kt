// Stand-in for MagicIndicator's IPagerNavigator (not served): what a MagicIndicator forwards page changes to.
package net.lucode.hackware.magicindicator.abs

interface IPagerNavigator {
    fun onPageSelected(position: Int)
}
