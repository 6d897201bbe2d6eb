/*
 * Draws decoded video frames onto one tile of a shared SurfaceViewEx. createVideo sizes a byte
 * array, a ByteBuffer wrapping it and a Bitmap to the frame size. It then posts a message so the
 * tile rectangle is computed on the main looper, and registers itself as the surface callback.
 * Each refreashVideoView call copies the array into the bitmap and scales it onto the locked
 * canvas region. update reallocates all three for a new frame size, and destroyVideo blanks the
 * tile and releases them.
 */
package com.mobile.wiget.audiovideo;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;

import com.mobile.common.vo.SurfaceViewEx;
import com.mobile.jni.SW_DecodePlayerJNIAPI;
import com.mobile.wiget.business.BusinessController;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SW_VideoPlayer implements SurfaceHolder.Callback {
	
	public static final String TAG = "SW_VideoPlayer";

	/**
	 * Tile position of this player within the grid of count tiles; destroyVideo sets it to -1.
	 */
	private int index;
	private int count;
	private int playerfd;
	/**
	 * Frame pixels; buffer wraps this same array, so bytes written here are what refreashVideoView
	 * copies into videoBit.
	 */
	public byte[] rgbBuffer = null;

	private SurfaceViewEx surfaceView = null;

	private ByteBuffer buffer = null;

	private static final int MESS_INITVARAIBLE = 0;

	private Bitmap videoBit = null;

	protected boolean isZoomBig = false;

	/**
	 * The whole frame, used as the draw source so the frame is scaled to fit rectDst.
	 */
	public Rect rectSrc;
	private Rect rectSurface;
	/**
	 * Where the frame lands on the canvas: the tile from getShowRect, or the view's own bounds
	 * when zoom is open.
	 */
	public Rect rectDst;

	private int videoWidth = 0;
	private int videoHeight = 0;

	private Handler handler = new MyHandler(Looper.getMainLooper());

	public byte[] mPixel = null;

	/**
	 * Returns -1 if surfaceId has no view or the bitmap can't be created, otherwise 0. Index and
	 * count come from the arguments only when count > 1; otherwise both come from the view. For
	 * example, createVideo(s, w, h, fd, 0, 1) on a view reporting index 2 and count 4 uses tile 2
	 * of 4.
	 */
	public int createVideo(int surfaceId, int width, int height, int playfd, int index, int count) {
		this.playerfd = playfd;
		surfaceView = BusinessController.getInstance().getSurfaceViewEx(surfaceId);
		if (surfaceView == null) {
			Log.e(TAG, "surfaceView == null || surfaceViewEx.surfaceView == null");
			return -1;
		}
		videoWidth = width;
		videoHeight = height;
		if (count > 1) {
			this.index = index;
		} else {
			this.index = surfaceView.getIndex();
		}
		if (count > 1) {
			this.count = count;
		} else {
			this.count = surfaceView.getCount();
		}
		Log.i(TAG, "index:" + this.index + " count:" + this.count + " width:" + width + " height:" + height + " playfd:" + playfd);
		if (this.count <= 1) {
			this.count = 1;
		}
		rectSrc = new Rect();
		rectSrc.left = 0;
		rectSrc.top = 0;
		rectSrc.right = videoWidth;
		rectSrc.bottom = videoHeight;
		// Four bytes per pixel, so 640x480 gives 1,228,800 bytes.
		rgbBuffer = new byte[videoWidth * videoHeight * 4];
		buffer = ByteBuffer.wrap(rgbBuffer);
		videoBit = Bitmap.createBitmap(videoWidth, videoHeight, Bitmap.Config.RGB_565);
		if (videoBit == null) {
			Log.e(TAG, "videoBit == null");
			return -1;
		}
		// The tile rectangle is filled in later by initVaraible on the main looper, not here.
		Message msg = new Message();
		msg.what = MESS_INITVARAIBLE;
		handler.sendMessage(msg);
		addListener();
		return 0;
	}

	/**
	 * Drops the old bitmap and array before allocating ones for the new size, and rebuilds rectSrc
	 * so drawing uses the new frame size. Unlike createVideo, it returns 0 even when the bitmap
	 * can't be created.
	 */
	public int update(int width, int height) {
		if (videoBit != null) {
			if (!videoBit.isRecycled()) {
				videoBit.recycle();
				videoBit = null;
			}
		}
		rgbBuffer = null;
		buffer = null;
		System.gc();

		videoWidth = width;
		videoHeight = height;

		rectSrc = new Rect();
		rectSrc.left = 0;
		rectSrc.top = 0;
		rectSrc.right = videoWidth;
		rectSrc.bottom = videoHeight;

		rgbBuffer = new byte[videoWidth * videoHeight * 4];
		buffer = ByteBuffer.wrap(rgbBuffer);
		videoBit = Bitmap.createBitmap(videoWidth, videoHeight, Bitmap.Config.RGB_565);
		if (videoBit == null) {
			Log.e(TAG, "videoBit == null");
		}

		// Passes the newly allocated array to the JNI layer for playerfd, because rgbBuffer is now
		// a different array object.
		SW_DecodePlayerJNIAPI.GetInstance().setVideoPlayerHandle(playerfd, getRgbBuffer());

		return 0;
	}

	public void addListener() {
		surfaceView.getSurfaceView().getHolder().addCallback(this);
	}

	@SuppressLint("NewApi")
	public int setRecordStatus(int status) {
		return 0;
	}

	/**
	 * Fills rectSurface with the view's current size and rectDst with this tile's area within it;
	 * rectDst stays empty if getShowRect fails.
	 */
	@SuppressLint("NewApi")
	private void initVaraible() {
		if (surfaceView == null || surfaceView.getContext() == null) {
			Log.e(TAG, "surfaceView == null || surfaceView.getContext() == null");
			return;
		}
		if (rectSurface == null) {
			rectSurface = new Rect();
		}
		rectSurface.left = 0;
		rectSurface.top = 0;
		rectSurface.right = surfaceView.getSurfaceView().getWidth();
		rectSurface.bottom = surfaceView.getSurfaceView().getHeight();

		rectDst = new Rect();
		int iRet;
		iRet = CommonFunc.getShowRect(index, count, rectSurface, rectDst);
		if (iRet == -1) {
			Log.e(TAG, "getShowRect iRet == -1");
			return;
		}
	}

	private class MyHandler extends Handler {
		public MyHandler(Looper looper) {
			super(looper);
		}

		@SuppressLint("NewApi")
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == MESS_INITVARAIBLE) {
				initVaraible();
			}
		}
	}

	/**
	 * Draws a black frame first, while the array and bitmap still exist, then removes the surface
	 * callback and releases them. Any exception is printed, and 0 is returned anyway.
	 */
	public int destroyVideo() {
		try {
			this.refershBlackVideo();
			surfaceView.getSurfaceView().getHolder().removeCallback(this);

			if (videoBit != null) {
				if (!videoBit.isRecycled()) {
					videoBit.recycle();
					videoBit = null;
				}
			}
			rgbBuffer = null;
			buffer = null;
			
			index = -1;
			System.gc();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@SuppressLint("NewApi")
	public int refreashNoVideoViewBlack(int winIndex, int winCount) {
		return 0;
	}

	/**
	 * Returns -1 when the buffer, bitmap, view or canvas is missing, when getShowRect fails, or
	 * when drawing throws; otherwise 0.
	 */
	@SuppressLint("NewApi")
	public int refreashVideoView() {
		if (buffer == null) {
			Log.e(TAG, "buffer == null");
			return -1;
		}

		if (videoBit == null) {
			Log.e(TAG, "videoBit == null");
			return -1;
		}
		if (surfaceView == null || surfaceView.getSurfaceView() == null) {
			Log.e(TAG, "surfaceView == null || surfaceView.getSurfaceView() == null");
			return -1;
		}

		int iRet;
		if (rectDst == null) {
			rectDst = new Rect();
		}
		try {

			Canvas canvas = null;
			// With zoom open, the frame fills the view's own x, y, width and height, and the whole
			// canvas is locked. Otherwise only this tile's rectangle is locked, and it is
			// recomputed on each call so it follows a resized surface.
			if (surfaceView.isOpenZoom()) {
				rectDst.left = surfaceView.getX();
				rectDst.top = surfaceView.getY();
				rectDst.right = surfaceView.getWidth() + surfaceView.getX();
				rectDst.bottom = surfaceView.getHeight() + surfaceView.getY();
				canvas = surfaceView.getSurfaceView().getHolder().lockCanvas();
				if (canvas == null) {
					Log.e(TAG, "canvas == null");
					return -1;
				}
			} else {				
				if (rectSurface == null) {
					rectSurface = new Rect();
				}
				rectSurface.left = 0;
				rectSurface.top = 0;
				rectSurface.right = surfaceView.getSurfaceView().getWidth();
				rectSurface.bottom = surfaceView.getSurfaceView().getHeight();

				Rect rectDstTem = new Rect();
				iRet = CommonFunc.getShowRect(index, count, rectSurface, rectDstTem);
				if (iRet == -1) {
					Log.e(TAG, "getShowRect iRet == -1");
					return -1;
				}
				rectDst.left = rectDstTem.left;
				rectDst.top = rectDstTem.top;
				rectDst.right = rectDstTem.right;
				rectDst.bottom = rectDstTem.bottom;
				canvas = surfaceView.getSurfaceView().getHolder().lockCanvas(rectDstTem);
				if (canvas == null) {
					Log.e(TAG, "canvas == null");
					return -1;
				}
			}

			// copyPixelsFromBuffer reads from the buffer's position and advances it, so the
			// position is reset to 0 for the next frame.
			videoBit.copyPixelsFromBuffer(buffer);
			canvas.drawBitmap(videoBit, rectSrc, rectDst, null);
			buffer.position(0);
			surfaceView.getSurfaceView().getHolder().unlockCanvasAndPost(canvas);
		} catch (Exception e) {
			Log.e(TAG, "refreashVideoView error " + e.getMessage());
			e.printStackTrace();
			return -1;
		}
		return 0;
	}

	public byte[] getRgbBuffer() {
		return rgbBuffer;
	}

	/**
	 * Zeroes every byte of the frame array, then redraws, so the tile shows black.
	 */
	private boolean refershBlackVideo() {
		Arrays.fill(rgbBuffer, (byte) 0);
		this.refreashVideoView();
		return true;
	}

	@SuppressLint("NewApi")
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int hight) {
		this.refreashVideoView();
	}

	public void surfaceCreated(SurfaceHolder holder) {

	}

	public void surfaceDestroyed(SurfaceHolder holder) {

	}
}
