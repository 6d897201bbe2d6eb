package com.mobile.common.vo;

import android.content.Context;
import android.view.SurfaceView;

/**
 * A SurfaceView and the cell of it that one player draws into: index of count grid cells, or the
 * x, y, width, height rectangle when zoom is open.
 */
public class SurfaceViewEx {

	private SurfaceView surfaceView;
	private int x;
	private int y;
	private int width;
	private int height;
	private int count;
	private int index;
	private boolean openZoom;

	public SurfaceView getSurfaceView() {
		return surfaceView;
	}

	public void setSurfaceView(SurfaceView surfaceView) {
		this.surfaceView = surfaceView;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public boolean isOpenZoom() {
		return openZoom;
	}

	public void setOpenZoom(boolean openZoom) {
		this.openZoom = openZoom;
	}

	/**
	 * The view's context, or null when there is no view.
	 */
	public Context getContext() {
		return surfaceView == null ? null : surfaceView.getContext();
	}
}
