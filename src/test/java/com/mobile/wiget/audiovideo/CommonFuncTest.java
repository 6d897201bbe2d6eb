/*
 * Checks the grid helpers on a 400x300 client rectangle. getShowRect gives the cell for a view
 * index in a grid of views, and getShowNum gives the index under a point. Both return -1 for an
 * index, count, rectangle or point outside what they accept.
 */
package com.mobile.wiget.audiovideo;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import android.graphics.Rect;

import org.junit.Test;

public class CommonFuncTest {

	private final Rect client = new Rect(0, 0, 400, 300);

	@Test
	public void showRectIsTheCellOfTheGrid() {
		Rect show = new Rect();
		assertEquals(0, CommonFunc.getShowRect(3, 4, client, show));
		// With 4 views the grid is 2x2, so index 3 is the bottom-right cell: 400/2=200 and
		// 300/2=150.
		assertEquals(new Rect(200, 150, 400, 300), show);
		// 5 views take a 3x3 grid; cells share truncated edges.
		assertEquals(0, CommonFunc.getShowRect(4, 5, client, show));
		// Index 4 is the middle cell; horizontally 400/3 truncates to 133 and 800/3 to 266.
		assertEquals(new Rect(133, 99, 266, 200), show);
	}

	@Test
	public void showRectOutOfRangeIsMinusOne() {
		Rect show = new Rect();
		assertEquals(-1, CommonFunc.getShowRect(4, 4, client, show));
		assertEquals(-1, CommonFunc.getShowRect(-1, 4, client, show));
		assertEquals(-1, CommonFunc.getShowRect(0, 17, client, show));
		// A null client rectangle gives -1 rather than throwing.
		assertEquals(-1, CommonFunc.getShowRect(0, 4, null, show));
	}

	@Test
	public void showNumIsTheCellUnderThePoint() {
		// (250,100) lies in column 1, row 0 of the 2x2 grid, which is index 1.
		assertEquals(1, CommonFunc.getShowNum(0, 4, client, new Point(250, 100)));
		// A point on the right or bottom edge falls in the last column or row.
		assertEquals(3, CommonFunc.getShowNum(0, 4, client, new Point(400, 300)));
		assertEquals(-1, CommonFunc.getShowNum(4, 4, client, new Point(250, 100)));
		assertEquals(-1, CommonFunc.getShowNum(0, 4, client, null));
	}
}
