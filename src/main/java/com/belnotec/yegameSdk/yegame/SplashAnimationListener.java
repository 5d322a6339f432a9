/*
 * Animation listener that opens the game through its SplashActivity's startGameActivity when the
 * animation ends, ignoring start and repeat events.
 */
package com.belnotec.yegameSdk.yegame;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener{
    SplashAnimationListener(final SplashActivity activity) {
        this.activity = activity;
    }
    final SplashActivity activity;

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.startGameActivity();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
