/*
 * A second page of eight sound buttons that works like the first but uses its own layout, view ids
 * and raw tracks. Each tap runs playOnClick, which scales the button out, swaps the fragment's
 * single MediaPlayer for one on the new track, then scales the button back in. onPause releases
 * the player, so playback stops when the fragment leaves the foreground.
 */
package com.example.a0111010001101111.nerfgunsounds;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.easyandroidanimations.library.Animation;
import com.easyandroidanimations.library.AnimationListener;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.easyandroidanimations.library.ScaleOutAnimation;

public class SecondFragment extends Fragment {
    private static final String TAG = "Tab1Fragment";

    ImageView btn1, btn2, btn3, btn4, btn5,btn6,btn7,btn8;

    /**
     * The only player in this fragment. It is replaced on every tap and is null until the first
     * tap and after each pause.
     */
    MediaPlayer mdPlayer;

    View myView;
    Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The container is given only for layout parameters, and attachToRoot is false because the
        // fragment manager attaches the view.
        myView = inflater.inflate(R.layout.second_layout, container, false);

        btn1 = myView.findViewById(R.id.imgva_aa);
        btn2 = myView.findViewById(R.id.imgva_bb);
        btn3 = myView.findViewById(R.id.imgva_cc);
        btn4 = myView.findViewById(R.id.imgva_dd);
        btn5 = myView.findViewById(R.id.imgva_ee);
        btn6 = myView.findViewById(R.id.imgva_ff);
        btn7 = myView.findViewById(R.id.imgva_gg);
        btn8 = myView.findViewById(R.id.imgva_hh);

        // Each button's raw resource name must match a sound file in the resources, or the build
        // fails on the R.raw reference.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playOnClick(R.raw.aa, btn1);
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playOnClick(R.raw.bb, btn2);
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playOnClick(R.raw.cc, btn3);
            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playOnClick(R.raw.dd, btn4);
            }
        });

        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playOnClick(R.raw.e_mp, btn5);
            }
        });

        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                playOnClick(R.raw.ff, btn6);
            }
        });

        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playOnClick(R.raw.g_mp, btn7);
            }
        });

        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playOnClick(R.raw.hh, btn8);
            }
        });

        return myView;
    }

    /**
     * Starts trackId after a 150 ms shrink of btn and then grows btn back over 150 ms. Rapid taps
     * each queue their own animation, and each one replaces the player when it ends.
     */
    public void playOnClick(final int trackId, final ImageView btn) {
        new ScaleOutAnimation(btn)
                .setDuration(150)
                .setListener(new AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The end callback can fire after the fragment is detached. Without a
                        // context no player can be created, so the callback returns and the button
                        // is not scaled back in.
                        if (getContext() == null) return;
                        // A player from an earlier tap is stopped and released before a new one is
                        // created, so at most one sound plays at a time. For example, tapping
                        // button 3 during button 1's sound ends button 1 at once.
                        if (mdPlayer != null) {
                            mdPlayer.stop();
                            mdPlayer.release();
                            mdPlayer = MediaPlayer.create(getContext(), trackId);
                            mdPlayer.start();
                        } else {
                            mdPlayer = MediaPlayer.create(getContext(), trackId);
                            mdPlayer.start();

                        }
                        // The scale-in runs only after playback has begun, which completes the
                        // press effect.
                        new ScaleInAnimation(btn).setDuration(150).animate();
                    }
                })
                .animate();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause before any tap. Resetting to null lets the next tap create
        // a fresh player without touching the released one.
        if (mdPlayer != null) {
            mdPlayer.stop();
            mdPlayer.release();
            mdPlayer = null;
        }
    }
}
