/*
 * Decodes H.264 through a MediaCodec decoder that renders straight onto the Surface of a
 * SurfaceViewEx looked up by id. createVideo must run first: it allocates the 3 MiB h264Buffer,
 * which the controller passes to native code, and configures and starts the decoder. Each
 * refreashVideoView call queues the first streamSize bytes of that buffer as one input and renders
 * every output frame that is ready. destroyVideo submits an all-zero input, then stops and
 * releases the decoder.
 */
package com.mobile.wiget.audiovideo;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import com.mobile.common.vo.SurfaceViewEx;
import com.mobile.wiget.business.BusinessController;

import java.io.IOException;
import java.nio.ByteBuffer;

public class HW_VideoPlayer {
    private final String TAG = "HW_Decode";

    private MediaCodec decoder = null;
    private Surface surface = null;
    private int count = 0;
    private int MAX_FRAME = 3 * 1024 * 1024;
    public byte[] h264Buffer;
    MediaCodec.BufferInfo  bufferInfo = null;
    private SurfaceViewEx surfaceView;
    private int bitRate = 125000;
    private int frameRate = 30;

    /**
     * The decoder is configured for the source size nSrcWidth by nSrcHeight. If
     * createDecoderByType throws, the exception is only printed, and the null decoder check then
     * returns -1.
     */
    @SuppressLint("NewApi")
    public int createVideo(int surfaceId, int nSrcWidth, int nSrcHeight, int nWidth, int nHeight) {
        surfaceView = BusinessController.getInstance().getSurfaceViewEx(surfaceId);
        if (null == surfaceView ) {
            Log.e(TAG, "surfaceView == null");
            return -1;
        }
        surface = surfaceView.getSurfaceView().getHolder().getSurface();

        h264Buffer = new byte[MAX_FRAME];

        MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC,  nSrcWidth, nSrcHeight);
        if(null == mediaFormat)
        {
            Log.e(TAG, "format == null");
            return -1;
        }
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        try {
            decoder = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(null == decoder)
        {
            Log.e(TAG, "decoder == null");
            return -1;
        }
        decoder.configure(mediaFormat, surface, null, 0);
        decoder.start();
        return 0;
    }

    @SuppressLint("NewApi")
    public int destroyVideo() {
        // Runs before stop because refreashVideoView queues into the decoder, which must still be
        // started; h264Buffer is cleared afterwards, so later refreashVideoView calls return -1.
        RefBlackVideo();
        decoder.stop();
        decoder.release();
        h264Buffer = null;
        return 0;
    }

    @SuppressLint("NewApi")
    public int refreashVideoView(int streamSize) {

        if(null == h264Buffer)
        {
            Log.e(TAG, "h264Buffer == null");
            return -1;
        }
        try{

            ByteBuffer[] inputBuffers = decoder.getInputBuffers();
            // Waits at most 40 microseconds for a free input buffer; if none is free, the frame is
            // dropped with -1 and count does not advance.
            int inputBufferIndex = decoder.dequeueInputBuffer(40);
            if (inputBufferIndex >= 0) {
                ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                // count sets the presentation time at count * 1000000 / 25 microseconds, so frames
                // are stamped at 25 per second: frame 50 gets 2,000,000. A streamSize larger than
                // the input buffer's capacity makes put throw, which the catch below turns into
                // -1.
                inputBuffer.clear();
                //put encoded data into inputbuffer
                inputBuffer.put(h264Buffer, 0, streamSize);
                //queue encoded data into codec for decoding
                decoder.queueInputBuffer(inputBufferIndex, 0, streamSize, count * 1000000L / 25, 0);
                count ++;
            } else {
                Log.e(TAG, "inputBufferIndex < 0");
                return -1;
            }
            //output decoded raw data to surface
            bufferInfo = new MediaCodec.BufferInfo();
            int outputBufferIndex = decoder.dequeueOutputBuffer(bufferInfo, 1000);
            // Renders each output buffer that becomes ready within 1000 microseconds of the
            // previous one; any negative index ends the loop.
            while (outputBufferIndex >= 0) {
                decoder.releaseOutputBuffer(outputBufferIndex, true);
                outputBufferIndex = decoder.dequeueOutputBuffer(bufferInfo, 1000);
            }
        }catch(Exception e){
            Log.e(TAG, "error " + e.getMessage());
            e.printStackTrace();
            return -1;
        }

        return 0;
    }

    public int getYUVFrameDate(byte[] jbyteArray, int nWidth, int nHeight){
        return 0;
    }

    public int setZoomBigScale(float zoomScale){
        return 0;
    }

    public int setZoomBigMove(int nMobileY, int nMobileX){
        return 0;
    }

    public int setZoomWindowSize(int nMobileY, int nMobileX){
        return 0;
    }

    public int capturePic(int nZoomWidth, String szPathName){
        return 0;
    }

    public void saveCapturePic(byte[] data, int nLen, String szPathName){
    }

    /**
     * Zeroes the whole buffer and submits as many bytes as one decoder input buffer holds. Returns
     * false without touching the decoder when there is no buffer.
     */
    private boolean RefBlackVideo(){
        if(null == h264Buffer)
        {
            Log.e(TAG, "h264Buffer == null");
            return false;
        }
        for (int i = 0; i <h264Buffer.length ; i++) {
            h264Buffer[i] = 0;
        }
        // The length is capped at the capacity of input buffer 0 so that put fits. For example,
        // with a capacity of 1,048,576 bytes, 1 MiB of zeros is queued from the 3 MiB buffer.
        refreashVideoView(Math.min(h264Buffer.length, decoder.getInputBuffers()[0].capacity()));
        return true;
    }

    public byte[] getH264Buffer(){
        return h264Buffer;
    }
}
