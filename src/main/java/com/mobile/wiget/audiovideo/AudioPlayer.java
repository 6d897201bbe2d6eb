/*
 * Plays 16-bit PCM audio through a streaming AudioTrack, fed from a 200 KiB byte array whose
 * reference the player controllers pass to native code. createAudio discards any earlier track,
 * builds a new one and allocates the array. startAudio begins playback, and each refreashAudio
 * call then writes the first size bytes of the array to the track. destroyAudio releases the track
 * and drops the array.
 */
package com.mobile.wiget.audiovideo;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

public class AudioPlayer {


    private final static String TAG = "AudioPlayer";

    private final int AUDIO_BUF_SIZE = 1024*200;

    public byte[] audioBuffer = null;

    private AudioTrack audioTrack = null;

    private int audioBufSize = 0;


    public int createAudio(int nSamplesPerSec, int wChannels, int wBitsPerSample) {

        //Stop first
        destroyAudio();

        if(!init(nSamplesPerSec, wChannels, wBitsPerSample)){
            Log.e(TAG, "init failed");
            return -1;
        }

        audioBuffer = new byte[AUDIO_BUF_SIZE];
        return 0;
    }

    /**
     * Any channel count other than 1 gives stereo. If the constructor throws, for instance on an
     * error code from getMinBufferSize, audioTrack is reset to null, so later calls find no track
     * and return -1.
     */
    private boolean init(int nSamplesPerSec, int nChanels, int wBitsPerSample){

        int channel = AudioFormat.CHANNEL_CONFIGURATION_MONO;
        if(nChanels == 1){
            channel = AudioFormat.CHANNEL_CONFIGURATION_MONO;
        }
        else if(nChanels == 2){
            channel = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
        }
        else{
            channel = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
        }

        int format = AudioFormat.ENCODING_PCM_16BIT;

        try{
            audioBufSize = AudioTrack.getMinBufferSize(nSamplesPerSec, channel, format);
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,nSamplesPerSec, channel, format,
		    audioBufSize, AudioTrack.MODE_STREAM);
            return true;
        }catch(Exception e){
            audioTrack = null;
            Log.e(TAG, "error " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    public int destroyAudio() {
        try{
            if(audioTrack != null){
                audioTrack.release();
                audioTrack = null;
            }
            audioBuffer = null;
            return 0;
        }catch(Exception e){
            Log.e(TAG, "error " + e.getMessage());
            e.printStackTrace();
            return -1;
        }
    }

    public int startAudio() {
        if(null == audioTrack)
        {
            Log.e(TAG, "audioTrack == null");
            return -1;
        }
        try{
            audioTrack.play();
            return 0;
        }catch(Exception e){
            Log.e(TAG, "error " + e.getMessage());
            e.printStackTrace();
            return -1;
        }
    }

    public int stopAudio() {
        if(null == audioTrack)
        {
            Log.e(TAG, "audioTrack == null");
            return -1;
        }
        try{
            audioTrack.stop();
            return 0;
        }catch(Exception e){
            Log.e(TAG, "error " + e.getMessage());
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns what AudioTrack.write reports, which is the number of bytes written or a negative
     * error code, or -1 when there is no track; size must not exceed the array's 204,800 bytes.
     */
    public int refreashAudio(int size) {

        try{
                if(null == audioTrack){
                    return -1;
                }
                return audioTrack.write(audioBuffer, 0, size);

        }catch(Exception e){
            Log.e(TAG, "error " + e.getMessage());
            e.printStackTrace();
            return -1;
        }
    }

    public byte[] getAudioBuffer() {

        return audioBuffer;
    }
}
