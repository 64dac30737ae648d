package com.zenvovan.mttx.data.model;

import android.graphics.drawable.Drawable;

/**
 * One menu row: a title and an icon, either of which may be left unset.
 */
public class MttxMenuItem {

    private String title;
    private Drawable icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
