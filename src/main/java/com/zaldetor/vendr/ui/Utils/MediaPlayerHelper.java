package com.zaldetor.vendr.ui.Utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.zaldetor.vendr.R;

/**
 * Plays the short feedback sounds of the barcode reader.
 */
public class MediaPlayerHelper {

    public static void playSuccessSound(Context context) {
        play(context, R.raw.sucesso);
    }

    public static void playErrorSound(Context context) {
        play(context, R.raw.erro);
    }

    private static void play(Context context, int sound) {
        MediaPlayer mediaPlayer = MediaPlayer.create(context, sound);
        // create returns null when the sound cannot be played; the sale goes on silently.
        if (mediaPlayer == null) return;
        // Each call creates its own player and frees it when the sound ends, so overlapping sounds
        // never share one player.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
    }
}
