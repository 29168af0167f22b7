/*
 * Holds one fixed integer layout id as a shared constant.
 */
package app.ids;

public abstract class LayoutIds {
    public static final int layoutId = 2130969555;
}
