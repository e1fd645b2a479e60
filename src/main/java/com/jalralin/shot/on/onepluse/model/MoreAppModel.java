/*
 * A Gson holder for one more-apps entry: its name, icon address and package name.
 */
package com.jalralin.shot.on.onepluse.model;

import com.google.gson.annotations.SerializedName;

/**
 * One app of the more-apps reply, as Gson reads it: its name, icon address and package.
 */
public class MoreAppModel {
    String name;
    String icon;
    /**
     * "package" is a Java keyword, so that JSON key is mapped onto packageName.
     */
    @SerializedName("package")
    String packageName;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }
}
