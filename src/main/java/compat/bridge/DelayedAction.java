/*
 * Runnable that trims a popup's list of showing menus and may append a submenu. It changes the
 * list on whichever thread runs it.
 */
package compat.bridge;

import java.util.List;

/** Closes the menus from next on, then opens the hovered item's submenu if it is enabled. */
public class DelayedAction implements Runnable {
    private final TypedDelegate owner;
    private final CascadingPopupInfo next;
    private final MenuItemModel item;

    public DelayedAction(TypedDelegate owner, CascadingPopupInfo next, MenuItemModel item, MenuModel menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
    }

    @Override
    public void run() {
        // The owner's delegate must be a CascadingPopup, or this cast throws ClassCastException.
        final List<CascadingPopupInfo> showing = ((CascadingPopup) owner.delegate).showingMenus;
        final int index = showing.indexOf(next);
        // If next is no longer showing, nothing is closed; for example, showing [a, b] with next =
        // b trims the list to [a].
        if (index >= 0) {
            showing.subList(index, showing.size()).clear();
        }
        // A disabled item, or one without a submenu, only closes menus and adds nothing.
        if (item.enabled && item.subMenu != null) {
            showing.add(new CascadingPopupInfo(item.subMenu));
        }
    }
}
