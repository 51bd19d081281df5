/*
 * Static sound player built on one shared SoundPool that plays up to four streams at once on the
 * music stream. load must run before playback so the sample IDs are set. Every playback passes
 * through play, which does nothing while soundOn is false.
 */
package com.selnedex.xiaohuaxian;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundUtils {
    static SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
    static int congratsSound;
    static int slideSound;
    static int buttonClickSound;
    static int coinPickUp;
    static int background1;
    static int background2;
    static int background1Stream;
    static int background2Stream;
    /**
     * Starts true; SettingActivity updates it when sound is toggled.
     */
    static boolean soundOn = true;

    public static void load(Context context) {
        congratsSound = soundPool.load(context, R.raw.correct_answer, 0);
        slideSound = soundPool.load(context, R.raw.slide, 0);
        buttonClickSound = soundPool.load(context, R.raw.button_click, 0);
        coinPickUp = soundPool.load(context, R.raw.coin_pick_up, 0);
    }

    public static void playCongrats() {
        play(congratsSound);
    }

    public static void playClick() {
        play(buttonClickSound);
    }

    public static void playSlide() {
        play(slideSound);
    }

    public static void playCoinPickUp() {
        play(coinPickUp);
    }

    public static void playBackground1() {
        background1Stream = play(background1, true);
    }

    public static void stopBackground1() {
        soundPool.stop(background1Stream);
    }

    public static void playBackground2() {
        background2Stream = play(background2, true);
    }

    public static void stopBackground2() {
        soundPool.stop(background2Stream);
    }


    public static void play(int soundId) {
        if (!soundOn) return;

        // Plays at full volume on both channels with priority 0, no looping and normal rate.
        soundPool.play(soundId, 1, 1, 0, 0, 1);
    }

    public static int play(int soundId, boolean loop) {
        if (!soundOn) return 0;

        // A loop value of -1 repeats until stopped and 0 plays once. The returned stream ID is
        // what the stop methods use; it is 0 when muted.
        return soundPool.play(soundId, 1, 1, 0, loop ? -1 : 0, 1);
    }
}
