// Stand-in for the sticker library (com.xiaopo.flying.sticker): what a corner icon does to the
// current sticker while it is pressed.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
