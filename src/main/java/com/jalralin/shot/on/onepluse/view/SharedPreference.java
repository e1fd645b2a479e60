/*
 * Stores the saved suggestions as one JSON array under a single key in a private preferences file.
 * addFavorite reads the whole list, appends to it and writes it back.
 */
package com.jalralin.shot.on.onepluse.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalralin.shot.on.onepluse.model.modelclass;

import java.util.ArrayList;

/**
 * Keeps the saved text suggestions in SharedPreferences as a JSON list.
 */
public class SharedPreference {
    private static final String PREFS_NAME = "suggestions";
    private static final String FAVORITES = "favorites";

    /**
     * The stored suggestions, or null until one has been added.
     */
    public ArrayList<modelclass> getFavorites(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = prefs.getString(FAVORITES, null);
        if (json == null) {
            return null;
        }
        // The TypeToken keeps the element type, so Gson builds modelclass objects rather than
        // maps.
        return new Gson().fromJson(json, new TypeToken<ArrayList<modelclass>>() {
        }.getType());
    }

    public void addFavorite(Context context, modelclass favorite) {
        ArrayList<modelclass> favorites = getFavorites(context);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        // Duplicates are appended as they are.
        favorites.add(favorite);
        // apply writes to disk in the background, but reads see the new list at once.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(FAVORITES, new Gson().toJson(favorites)).apply();
    }
}
