/*
 * Menu item state: whether it is enabled, and its submenu, which is null when there is none.
 */
package compat.bridge;

public class MenuItemModel {
    public boolean enabled;
    public MenuModel subMenu;

    public MenuItemModel(boolean enabled, MenuModel subMenu) {
        this.enabled = enabled;
        this.subMenu = subMenu;
    }
}
