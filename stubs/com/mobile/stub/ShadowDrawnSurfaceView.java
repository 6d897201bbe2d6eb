/*
 * STAND-IN for the display behind a SurfaceView, which Robolectric does not have: its own holder
 * gives no canvas. A Robolectric shadow of SurfaceView whose holder draws on a Bitmap the size of
 * the view, so that what the players post can be read back (and saved as PNG).
 */
package com.mobile.stub;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowDrawnSurfaceView extends ShadowSurfaceView {

	@RealObject
	private SurfaceView view;
	private final Holder holder = new Holder();
	private Bitmap screen;

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	/** What has been posted to the view so far, or null before anything was drawn. */
	public Bitmap getScreen() {
		return screen;
	}

	/** Saves what the view shows as a PNG picture. */
	public void saveScreen(String fileName) throws IOException {
		try (OutputStream out = new FileOutputStream(fileName)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** A holder whose canvas draws on the view's bitmap, kept from one frame to the next. */
	class Holder extends FakeSurfaceHolder {

		@Override
		public Canvas lockCanvas() {
			return lockCanvas(null);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			if (view.getWidth() <= 0 || view.getHeight() <= 0) {
				return null;
			}
			if (screen == null || screen.getWidth() != view.getWidth() || screen.getHeight() != view.getHeight()) {
				screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			}
			Canvas canvas = new Canvas(screen);
			if (dirty != null) {
				canvas.clipRect(dirty);
			}
			return canvas;
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
		}

		@Override
		public Rect getSurfaceFrame() {
			return new Rect(0, 0, view.getWidth(), view.getHeight());
		}
	}
}
