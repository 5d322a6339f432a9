/*
 * Stand-in for the game's own activity, which the game app brings: a plain Activity that the splash
 * screen starts.
 */
package com.game.activity;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
