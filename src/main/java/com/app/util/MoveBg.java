package com.app.util;

import android.view.View;
import android.view.animation.TranslateAnimation;

public class MoveBg
{
    /**
     * Moves the view from (fromX,fromY) to (toX,toY) pixels over 200 ms. fillAfter only keeps the drawing
     * there, not the layout bounds.
     */
    public static void slideView(View view, int fromX, int toX, int fromY, int toY)
    {
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setDuration(200L);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
}
