/*
 * Holds one entry of a bottom list: a display name, an arbitrary tag handed back to the caller on
 * selection, and flags for whether it is checked and whether it can be selected.
 */
package app.dialog.bottom;

import java.io.Serializable;

public class BottomListItem extends CheckableItem implements Serializable {
    public String name;
    /**
     * Serializing an item also serializes this object, which then has to be Serializable itself.
     */
    public Object tag;
    /**
     * Defaults to true, so only the four-argument constructor or a direct write to this public
     * field makes an entry unselectable.
     */
    public boolean isCheckAble = true;

    public BottomListItem(String name) {
        this.name = name;
    }

    public BottomListItem(String name, Object tag) {
        this.name = name;
        this.tag = tag;
    }

    public BottomListItem(String name, boolean isCheck, Object tag) {
        this.name = name;
        this.isCheck = isCheck;
        this.tag = tag;
    }

    public BottomListItem(String name, boolean isCheck, boolean isCheckAble, Object tag) {
        this.name = name;
        this.isCheck = isCheck;
        this.isCheckAble = isCheckAble;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public boolean isCheck() {
        return isCheck;
    }

    public boolean isCheckAble() {
        return isCheckAble;
    }

    @Override
    public void setCheck(boolean check) {
        isCheck = check;
    }

}
