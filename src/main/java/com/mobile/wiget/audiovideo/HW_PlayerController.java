/*
 * Builds hardware-decoding video players and audio players and hands each one's byte buffer to
 * native code through HW_DecodePlayerJNIAPI, keyed by the caller's handle. One shared controller
 * instance, created on the first getInstance call, is what registerPlayerController passes to the
 * native side. Each create method builds the player first and destroys it again if the native
 * handoff fails.
 */
package com.mobile.wiget.audiovideo;

import android.util.Log;

import com.mobile.jni.HW_DecodePlayerJNIAPI;

public class HW_PlayerController {

    private static final String TAG = "PlayerController";

    private static HW_PlayerController instance = null;

    public static HW_PlayerController getInstance() {
        if (instance == null) {
            instance = new HW_PlayerController();
        }
        return instance;
    }

    public int registerPlayerController(int dwVersion, String szPicDir) {

        int iRet = HW_DecodePlayerJNIAPI.GetInstance().registerPlayerController(dwVersion, szPicDir, instance);
        if (iRet != 0) {
            Log.e(TAG, "iRet != 0");
            return -1;
        }

        return 0;
    }

    /**
     * The array handed over is the player's 3 MiB H.264 input buffer; the player's
     * refreashVideoView later decodes the first streamSize bytes of it.
     */
    public Object createHWVideoPlayer(int playfd, int surfaceId, int nSrcWidth, int nSrcHeight, int nWidth, int nHeight) {

         HW_VideoPlayer hwVideoPlayer = new HW_VideoPlayer();

        int iRet = hwVideoPlayer.createVideo(surfaceId, nSrcWidth, nSrcHeight, nWidth, nHeight);
        if (iRet != 0) {
            Log.e(TAG, "iRet != 0");
            return -1;
        }

        iRet = HW_DecodePlayerJNIAPI.GetInstance().setVideoPlayerHandle(playfd, hwVideoPlayer.getH264Buffer());
        if (iRet != 0) {
            Log.e(TAG, "iRet != 0");
            hwVideoPlayer.destroyVideo();
            return -1;
        }
        return hwVideoPlayer;
    }

    /**
     * Hands over the player's 200 KiB PCM array, which refreashAudio plays from.
     */
    public Object createAudioPlayer(int lChannelID, int nSamplesPerSec, int nChanels, int wBitsPerSample) {

        AudioPlayer audioPlayer = new AudioPlayer();

        int iRet = audioPlayer.createAudio(nSamplesPerSec, nChanels, wBitsPerSample);
        if (iRet != 0) {
            Log.e(TAG, "iRet != 0");
            return null;
        }

        iRet = HW_DecodePlayerJNIAPI.GetInstance().setAudioPlayerHandle(lChannelID, audioPlayer.getAudioBuffer());
        if (iRet != 0) {
            Log.e(TAG, "iRet != 0");
            audioPlayer.destroyAudio();
            return -1;
        }
        return audioPlayer;
    }
}
