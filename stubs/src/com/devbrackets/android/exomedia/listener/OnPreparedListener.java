// Stand-in for ExoMedia's OnPreparedListener (com.devbrackets.android:exomedia): told when the media
// can play.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
