/*
 * Builds software-decoding video players, audio players and audio recorders for native code
 * through SW_DecodePlayerJNIAPI. One shared controller instance, created on the first getInstance
 * call, is what registerPlayerController passes to the native side. The player methods build the
 * object, hand its byte buffer to native code under the channel ID, and destroy the object if that
 * handoff fails. Every create method returns null on failure.
 */
package com.mobile.wiget.audiovideo;

import android.util.Log;

import com.mobile.common.vo.SurfaceViewEx;
import com.mobile.jni.SW_DecodePlayerJNIAPI;
import com.mobile.wiget.business.BusinessController;

public class SW_PlayerController {

    private static final String TAG = "PlayerController";

    private static SW_PlayerController instance = null;

    public static SW_PlayerController getInstance() {
        if (instance == null) {
            instance = new SW_PlayerController();
        }
        return instance;
    }

    public int registerPlayerController(int dwVersion, String szPicDir) {

        int iRet = SW_DecodePlayerJNIAPI.GetInstance().registerPlayerController(dwVersion, szPicDir, instance);
        if (iRet != 0) {
            Log.e(TAG, "iRet != 0");
            return -1;
        }

        // iRet is 0 here, so success always returns 0.
        return iRet;
    }

    public Object createSWVideoPlayer(int lChannelID, int surfaceId, int nSrcWidth, int nSrcHeight, int nWidth, int nHeight) {

        // The surface view is checked before any player is built, so a bad surfaceId returns null
        // without allocating one.
        SurfaceViewEx surfaceViewEx = BusinessController.getInstance().getSurfaceViewEx(surfaceId);
        if (null == surfaceViewEx) {
            Log.e(TAG, "surfaceView == null || surfaceViewEx.surfaceView == null");
            return null;
        }
        SW_VideoPlayer swVideoPlayer = new SW_VideoPlayer();

        // Note the argument order: lChannelID goes between the source height and the display
        // width.
        int iRet = swVideoPlayer.createVideo(surfaceId, nSrcWidth, nSrcHeight, lChannelID, nWidth, nHeight);
        if (iRet != 0) {
            Log.e(TAG, "iRet != 0");
            return null;
        }
        iRet = SW_DecodePlayerJNIAPI.GetInstance().setVideoPlayerHandle(lChannelID, swVideoPlayer.getRgbBuffer());
        if (iRet != 0) {
            Log.e(TAG, "iRet != 0");
            swVideoPlayer.destroyVideo();
            return null;
        }
        return swVideoPlayer;
    }

    public Object createAudioPlayer(int lChannelID, int nSamplesPerSec, int nChanels, int wBitsPerSample) {

        AudioPlayer audioPlayer = new AudioPlayer();

        int iRet = audioPlayer.createAudio(nSamplesPerSec, nChanels, wBitsPerSample);
        if (iRet != 0) {
            Log.e(TAG, "iRet != 0");
            return null;
        }

        iRet = SW_DecodePlayerJNIAPI.GetInstance().setAudioPlayerHandle(lChannelID, audioPlayer.getAudioBuffer());
        if (iRet != 0) {
            Log.e(TAG, "iRet != 0");
            audioPlayer.destroyAudio();
            return null;
        }
        return audioPlayer;
    }

    /**
     * The channel ID becomes the recorder's callback handle, which its capture thread passes with
     * every buffer to sendAudioRecordData. The recorder is returned built but idle; the caller
     * starts capture with startRecord and ends it with stopRecord.
     */
    public Object createAudioRecord(int lChannelID, int nSamplesPerSec, int nChanels, int wBitsPerSample) {

        AudioCollect audioCollect = new AudioCollect();

        int iRet = audioCollect.createAudioRecord(lChannelID, nSamplesPerSec, nChanels, wBitsPerSample);
        if (iRet != 0) {
            Log.e(TAG, "iRet != 0");
            return null;
        }
        return audioCollect;
    }

    public Object createAudioRecordEx(int lChannelID, int wFormatTag, int nSamplesPerSec, int nChanels, int wBitsPerSample) {

        AudioCollect audioCollect = new AudioCollect();

        int iRet = audioCollect.createAudioRecordEx(lChannelID, wFormatTag, nSamplesPerSec, nChanels, wBitsPerSample);
        if (iRet != 0) {
            Log.e(TAG, "iRet != 0");
            return null;
        }
        return audioCollect;
    }
}
