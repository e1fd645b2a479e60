/*
 * Holds one suggestion's text in category, the only field Gson stores for it.
 */
package com.jalralin.shot.on.onepluse.model;

/**
 * A saved text suggestion.
 */
public class modelclass {
    String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
