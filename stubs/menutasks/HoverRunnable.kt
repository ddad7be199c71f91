// Stand-in for AppCompat's cascading hover runnable (menutasks package): kind 5 closes the level after the hovered menu and opens the hovered item.
package menutasks

import content.TypedDelegate
import menu.CascadingMenuInfo
import menu.CascadingPopup
import menu.MenuEntry
import menu.MenuModel

class HoverRunnable(
    private val kind: Int,
    private val owner: TypedDelegate,
    private val next: CascadingMenuInfo?,
    private val item: MenuEntry?,
    menu: MenuModel?
) : Runnable {

    override fun run() {
        if (kind != 5) return
        next?.closed = true
        (owner.delegate as CascadingPopup).openedItem = item
    }
}
