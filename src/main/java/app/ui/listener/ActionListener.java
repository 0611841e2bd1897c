/*
 * Pairs an enabled check, isEnabled, with the action that performAction carries out.
 */
package app.ui.listener;

public interface ActionListener {
    boolean isEnabled();

    void performAction();
}
