// Stand-in for the sticker library's drawable sticker.
package com.xiaopo.flying.logoSticker;

import android.graphics.drawable.Drawable;

public class DrawableSticker {
    public final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }
}
