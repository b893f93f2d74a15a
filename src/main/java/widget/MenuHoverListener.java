/*
 * Hover callbacks for menu items; enter receives the item model, and exit receives the framework
 * MenuItem.
 */
package widget;

import android.view.MenuItem;

import compat.bridge.MenuItemModel;
import compat.bridge.MenuModel;

public interface MenuHoverListener {
    void onItemHoverEnter(MenuModel menu, MenuItemModel item);
    void onItemHoverExit(MenuModel menu, MenuItem item);
}
