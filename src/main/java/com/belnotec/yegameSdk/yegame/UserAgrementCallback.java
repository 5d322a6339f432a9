/*
 * Single hook that runs once the user has agreed to the user agreement.
 */
package com.belnotec.yegameSdk.yegame;

public interface UserAgrementCallback {
    void onAgree();
}
