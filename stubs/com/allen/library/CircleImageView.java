package com.allen.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/*
 * Replacement for SuperTextView's CircleImageView (com.allen.library, not served): an ImageView clipped to a
 * circle. Written from the app's use, not from the library.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path clip = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
