package app.dialog.bottom;

/** A list entry that can be checked. */
public class CheckableItem {
    public boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
