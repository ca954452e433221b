package com.app.util;

import android.view.View;
import android.view.animation.TranslateAnimation;

public class MoveBg
{
    public MoveBg()
    {
    }

    /**
     * Moves the view from (i,k) to (j,l) pixels over 200 ms. fillAfter only keeps the drawing
     * there, not the layout bounds.
     */
    public static void slideView(View view, int i, int j, int k, int l)
    {
        TranslateAnimation translateanimation = new TranslateAnimation(i, j, k, l);
        translateanimation.setDuration(200L);
        translateanimation.setFillAfter(true);
        view.startAnimation(translateanimation);
    }
}
