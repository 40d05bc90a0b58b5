// Stand-in for the easyandroidanimations library: shrinks the view to nothing.
package com.easyandroidanimations.library;

import android.view.View;

public class ScaleOutAnimation extends Animation {
    public ScaleOutAnimation(View view) {
        super(view, 0f);
    }
}
