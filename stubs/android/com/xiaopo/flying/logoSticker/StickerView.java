// Stand-in for the sticker library's StickerView: draws stickers centred and fitted, with border and corner handles.
package com.xiaopo.flying.logoSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    public interface OnStickerOperationListener {
    }

    public boolean showIcons = true;
    public boolean showBorder = true;

    private final List<DrawableSticker> stickers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public StickerView setOnStickerOperationListener(OnStickerOperationListener listener) {
        // This stand-in reports no sticker operations, so it keeps no listener.
        return this;
    }

    public StickerView addSticker(DrawableSticker sticker) {
        stickers.add(sticker);
        invalidate();
        return this;
    }

    public void removeAllStickers() {
        stickers.clear();
        invalidate();
    }

    /**
     * Unlike the library's StickerView, which lets the user drag, scale and rotate each sticker,
     * every sticker here is fitted and centred with no touch handling: a 200×100 drawable in a
     * 400×400 view scales by min(2, 4) = 2 to bounds (0, 100, 400, 300).
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int w = getWidth();
        int ht = getHeight();
        Rect bounds = new Rect();
        for (DrawableSticker sticker : stickers) {
            Drawable d = sticker.drawable;
            int dw = d.getIntrinsicWidth();
            int dh = d.getIntrinsicHeight();
            if (dw <= 0 || dh <= 0) {
                bounds.set(0, 0, w, ht);
            } else {
                float scale = Math.min((float) w / dw, (float) ht / dh);
                int sw = Math.round(dw * scale);
                int sh = Math.round(dh * scale);
                bounds.set((w - sw) / 2, (ht - sh) / 2, (w + sw) / 2, (ht + sh) / 2);
            }
            d.setBounds(bounds);
            d.draw(canvas);
        }
        if (stickers.isEmpty()) {
            return;
        }
        float r = 3 * paint.getStrokeWidth();
        if (showBorder) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(bounds, paint);
        }
        if (showIcons) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(bounds.left, bounds.top, r, paint);
            canvas.drawCircle(bounds.right, bounds.top, r, paint);
            canvas.drawCircle(bounds.left, bounds.bottom, r, paint);
            canvas.drawCircle(bounds.right, bounds.bottom, r, paint);
        }
    }
}
