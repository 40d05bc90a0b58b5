// Stand-in for the easyandroidanimations library: grows the view back to its full size.
package com.easyandroidanimations.library;

import android.view.View;

public class ScaleInAnimation extends Animation {
    public ScaleInAnimation(View view) {
        super(view, 1f);
    }
}
