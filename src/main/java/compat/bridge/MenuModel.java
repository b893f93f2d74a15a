package compat.bridge;

/** A menu; menus are compared by identity. */
public class MenuModel {
}
