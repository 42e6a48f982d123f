/*
 * Page transformer that shrinks pages as they move off center. The centered page is drawn at scale
 * about 1, pages one or more positions away at 0.85, and the scale changes linearly in between;
 * the vertical pivot is always at mid-height.
 */
package app.viewpager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ScalePageTransformer implements ViewPager2.PageTransformer {
    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public final void transformPage(View view, float position) {
        int width = view.getWidth();
        view.setPivotY(view.getHeight() / 2.0f);
        float pageWidth = width;
        view.setPivotX(pageWidth / 2.0f);
        if (position < -1.0f) {
            view.setScaleX(0.85f);
            view.setScaleY(0.85f);
            // Far-left pages pivot on their right edge, which is where the pivot ends up at
            // position -1.
            view.setPivotX(pageWidth);
        } else if (position <= 1.0f) {
            if (position < 0.0f) {
                // Example: position -0.5 gives scale 0.925 and a pivot at 0.75 of the width, so a
                // page sliding left shrinks toward its right side.
                float scale = (1.0f + position) * 0.14999998f + 0.85f;
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setPivotX(((position * (-0.5f)) + 0.5f) * pageWidth);
                return;
            }
            // Example: position 0.5 gives remaining 0.5, scale 0.925 and a pivot at a quarter of
            // the width; at position 1 the pivot reaches 0, matching the far-right branch.
            float remaining = 1.0f - position;
            float scale2 = 0.14999998f * remaining + 0.85f;
            view.setScaleX(scale2);
            view.setScaleY(scale2);
            view.setPivotX(remaining * 0.5f * pageWidth);
        } else {
            view.setPivotX(0.0f);
            view.setScaleX(0.85f);
            view.setScaleY(0.85f);
        }
    }
}
