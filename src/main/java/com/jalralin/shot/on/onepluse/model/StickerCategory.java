/*
 * A Gson holder for one sticker category: its name and its stickers' image addresses, read from
 * keys of the same names.
 */
package com.jalralin.shot.on.onepluse.model;

import java.util.List;

/**
 * One sticker category of the sticker reply, as Gson reads it: its name and sticker image addresses.
 */
public class StickerCategory {
    String name;
    List<String> stickers;

    public String getName() {
        return name;
    }

    public List<String> getStickers() {
        return stickers;
    }
}
