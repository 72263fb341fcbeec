/*
 * Stand-in for the sticker view library's view (com.xiaopo.flying, not served by any registry): a
 * FrameLayout whose children (the photo) are drawn under its stickers. A drag moves a sticker, a tap
 * selects it (onStickerClicked), a double tap flips it (onStickerFlipped), a long press removes it
 * (onStickerDeleted); the other operations are never reported.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerAdded(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerFlipped(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final GestureDetector gestures;
    private OnStickerOperationListener listener;
    private Sticker touched;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                touched = null;
                // The sticker drawn last is on top, so it is hit first.
                for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
                    if (stickers.get(i).contains(event.getX(), event.getY())) {
                        touched = stickers.get(i);
                    }
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent event, float dx, float dy) {
                if (touched != null) {
                    touched.matrix.postTranslate(-dx, -dy);
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                if (touched != null && listener != null) {
                    listener.onStickerClicked(touched);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                if (touched != null) {
                    touched.flip();
                    invalidate();
                    if (listener != null) {
                        listener.onStickerFlipped(touched);
                    }
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                if (touched != null) {
                    stickers.remove(touched);
                    invalidate();
                    if (listener != null) {
                        listener.onStickerDeleted(touched);
                    }
                }
            }
        });
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Adds a sticker in the middle of the view. */
    public void addSticker(Sticker sticker) {
        sticker.matrix.setTranslate((getWidth() - sticker.width()) / 2f, (getHeight() - sticker.height()) / 2f);
        stickers.add(sticker);
        invalidate();
    }

    /** Removes every sticker. */
    public void removeAllStickers() {
        stickers.clear();
        invalidate();
    }

    /** Writes what the view shows, children and stickers, into the file as a JPEG. */
    public void save(File file) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e("StickerView", "Could not write " + file, e);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }
}
