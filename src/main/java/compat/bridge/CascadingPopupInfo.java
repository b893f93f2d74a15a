/*
 * Entry in a cascading popup's showing list, wrapping one menu.
 */
package compat.bridge;

public class CascadingPopupInfo {
    public final MenuModel menu;

    public CascadingPopupInfo(MenuModel menu) {
        this.menu = menu;
    }
}
