// Stand-in for the easyandroidanimations library, which no registry serves: scales the view to a
// size over the duration, then tells the listener.
package com.easyandroidanimations.library;

import android.view.View;

public class Animation {
    private final View view;
    private final float scale;
    private long duration;
    private AnimationListener listener;

    Animation(View view, float scale) {
        this.view = view;
        this.scale = scale;
    }

    public Animation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Animation setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    public void animate() {
        view.animate().scaleX(scale).scaleY(scale).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAnimationEnd(Animation.this);
                }
            }
        });
    }
}
