/*
 * A swatch entry for colour lists: colorName holds the colour int, and colorSelect marks the
 * chosen swatch.
 */
package com.jalralin.shot.on.onepluse.model;

/**
 * A colour swatch: the colour int and whether it is the selected one.
 */
public class ColorModel {
    int colorName;
    boolean colorSelect;

    public ColorModel(int colorName, boolean colorSelect) {
        this.colorName = colorName;
        this.colorSelect = colorSelect;
    }

    public int getColorName() {
        return colorName;
    }

    public boolean isColorSelect() {
        return colorSelect;
    }

    /**
     * Nothing here clears the other entries, so the list's owner must keep the selection single.
     */
    public void setColorSelect(boolean colorSelect) {
        this.colorSelect = colorSelect;
    }
}
