package com.mobile.wiget.audiovideo;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.mobile.jni.SW_DecodePlayerJNIAPI;

/**
 * Captures microphone PCM on a worker thread and sends each read chunk to the native layer, tagged
 * with the descriptor given at creation.
 */
public class AudioCollect {

    public final static String TAG = "AudioRecord";
    /**
     * Bytes per read. Each chunk sent to the native side is at most this long.
     */
    private final int RECORD_BUF_SIZE = 640;

    private int audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;//音频输入设备
    private int sampleRateInHz = 8000;//采样频率：8千赫兹
    private int channelConfig = AudioFormat.CHANNEL_IN_STEREO;//声道设置：立体声
    private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;//音频数据格式：16位脉冲编码调制
    private int bufferSizeInBytes = 0;//缓冲区字节大小
    private AudioRecord audioRecord = null;//音频采集对象
    private volatile boolean isRecord = false;// 设置正在录制的状态
    private Thread audioThread = null;
    private int callback_fd = 0;

    /**
     * Returns 0 on success and -1 on failure. A channel count other than 1 or 2 keeps the previous
     * setting, which is stereo by default. wBitsPerSample is not used: the format is always 16-bit
     * PCM.
     */
    public int createAudioRecord(int fd, int nSamplesPerSec, int wChannels, int wBitsPerSample) {
        sampleRateInHz = nSamplesPerSec;

        if(wChannels==1){
            channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
        }
        else if(wChannels==2){
            channelConfig = AudioFormat.CHANNEL_IN_STEREO;
        }
        // Stored so that every captured chunk goes out with the caller's descriptor.
        callback_fd = fd;
        try {
            /**
             * This class provides access to the buffer size.
             * The minimum buffer size is used to determine how much data the AudioRecord
             * can buffer before delivering it to the application via a callback or read() method.
             * 确定采集工作 buffer 最小 size
             */
            bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,
                    channelConfig, audioFormat);

            /**
             * The AudioRecord class manages the audio resources for Java applications
             * to record audio from the audio input hardware of the platform.
             * 初始化音频采集对象
             */
            audioRecord = new AudioRecord(audioSource, sampleRateInHz,
                    channelConfig, audioFormat, bufferSizeInBytes);

            if(AudioRecord.STATE_INITIALIZED == audioRecord.getState())
                return 0;
            else{
                Log.e(TAG, "audioRecord not initialized");
                return -1;
            }
        } catch (Exception e) {
            Log.e(TAG, "error " + e.getMessage());
            e.printStackTrace();
            return -1;
        }
    }

    public int createAudioRecordEx(int fd, int wFormatTag, int nSamplesPerSec, int wChannels, int wBitsPerSample) {
        return 0;
    }

    /**
     * 开启录音
     */
    public int startRecord() {
        // Returns -1 if createAudioRecord has not succeeded, or after stopRecord has released the
        // recorder.
        if(null == audioRecord)
        {
            Log.e(TAG, "audioRecord == null");
            return -1;
        }
        try {
            audioRecord.startRecording();
            // Set before the thread starts so that its loop does not exit at once.
            isRecord = true;
            // 开启采集线程
            audioThread = new Thread(new AudioRecordThread());
            audioThread.start();
            return 0;
        } catch (Exception e) {
            Log.e(TAG, "error " + e.getMessage());
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 关闭录音
     */
    public int stopRecord() {
        if(null == audioRecord)
        {
            Log.e(TAG, "audioRecord == null");
            return -1;
        }
        try {
            // 停止采集
            isRecord = false;
            // Waits until the loop, if startRecord began one, sees the cleared flag and finishes its
            // last read. Only then are the recorder stopped and released underneath it.
            if(null != audioThread)
                audioThread.join();

            audioRecord.stop();
            audioRecord.release();
            // Cleared so that a later startRecord or stopRecord returns -1 instead of touching a
            // released recorder.
            audioRecord = null;
            return 0;
        } catch (Exception e) {
            Log.e(TAG, "error " + e.getMessage());
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 采集线程
     */
    class AudioRecordThread implements Runnable {
        @Override
        //将录音数据回调给底层
        public void run() {

            int ret;
            // One buffer is reused for every read, and each read overwrites it.
            byte[] audioData = new byte[RECORD_BUF_SIZE];
            // The flag is checked on each pass, so clearing it ends the loop after the current
            // read.
            while (isRecord) {
                // 采集音频数据
                ret = audioRecord.read(audioData, 0, RECORD_BUF_SIZE);
                // 判断读取数据的合法性
                if (ret >= 0) {
                    //callback
                    SW_DecodePlayerJNIAPI.GetInstance().sendAudioRecordData(callback_fd, audioData, ret);
                }
            }
        }
    }
}
