// Stand-in for the easyandroidanimations library: told when an Animation ends.
package com.easyandroidanimations.library;

public interface AnimationListener {
    void onAnimationEnd(Animation animation);
}
