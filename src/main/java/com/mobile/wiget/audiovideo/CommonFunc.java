/*
 * Lays out up to 16 video panes as a square grid inside a client rectangle and maps a point back
 * to a pane. s_rect_map holds each grid's row-major cells as fractional left, top, right and
 * bottom edges; getShowRect scales one cell to pixels and getShowNum inverts the same grid.
 */
package com.mobile.wiget.audiovideo;

import android.graphics.Point;
import android.graphics.Rect;

public class CommonFunc {

    static final int MAX_COUNT = 16;
    /**
     * Grid side for pane counts 1 to 16, at index count-1: one pane is 1x1, 2 to 4 panes are 2x2,
     * 5 to 9 panes are 3x3, and 10 to 16 panes are 4x4.
     */
    static int[] s_flex_map = { 1,2,2,2,3,3,3,3,3,4,4,4,4,4,4,4 };

static double[][][] s_rect_map =
    {
        //For 1
        {
            {0,0,1,1},
        },
        //For 2
        {
          {0,0,0.5,0.5}, {0.5,0,1,0.5},
          {0,0.5,0.5,1}, {0.5,0.5,1,1},
        },
        //For 3
        {
            {0,0,0.333333, 0.333333},{0.333333, 0, 0.666667, 0.333333},{0.666667 ,0,1,0.333333},
            {0,0.333333, 0.333333, 0.666667},{0.333333, 0.333333, 0.666667, 0.666667},{0.666667 ,0.333333,1,0.666667},
            {0,0.666667, 0.333333, 1},{0.333333, 0.666667, 0.666667, 1},{0.666667 ,0.666667,1,1},
        },
            //For 4
        {
            {0,0,0.25,0.25},{0.25, 0, 0.5, 0.25},{0.5,0,0.75, 0.25},{0.75,0,1,0.25},
            {0,0.25,0.25, 0.5},{0.25, 0.25, 0.5, 0.5},{0.5,0.25,0.75, 0.5},{0.75,0.25,1,0.5},
            {0,0.5,0.25, 0.75},{0.25, 0.5, 0.5, 0.75},{0.5,0.5,0.75, 0.75},{0.75,0.5,1,0.75},
            {0,0.75,0.25, 1},{0.25, 0.75, 0.5, 1},{0.5,0.75,0.75, 1},{0.75,0.75,1,1},
        },
    };

    /**
     * Example: nCount 3, nShowNum 2 and client (0,0,800,600) give side 2 and cell {0,0.5,0.5,1},
     * so rcShow becomes (0,300,400,600).
     */
    public static int getShowRect(int nShowNum,int nCount,Rect rcClient,Rect rcShow) {

        if( nCount <= MAX_COUNT && nShowNum < nCount && nShowNum >= 0 ) {
            if(rcClient == null || rcShow == null){
                return -1;
            }
            int lNum = s_flex_map[ nCount-1];
            rcShow.left = rcClient.left + ((int)((rcClient.right - rcClient.left)*s_rect_map[lNum-1][nShowNum][0]));
            rcShow.top  = rcClient.top + ((int)((rcClient.bottom - rcClient.top)*s_rect_map[lNum-1][nShowNum][1]));
            rcShow.right = rcClient.left + ((int)((rcClient.right - rcClient.left)*s_rect_map[lNum-1][nShowNum][2]));
            rcShow.bottom = rcClient.top + ((int)((rcClient.bottom - rcClient.top)*s_rect_map[lNum-1][nShowNum][3]));

            return 0;
        }
        else
            return -1;
    }
    /**
     * nShowNum only enters the range check. Example: nCount 6 gives side 3; with client
     * (0,0,900,600) and point (650,250), the column is 3*650/900 = 2 and the row is 3*250/600 = 1,
     * giving 1*3+2 = 5. Points on the right or bottom edge are clamped into the last column or
     * row, and for nCount 3 the result can be 3.
     */
    public static int getShowNum(int nShowNum,int nCount,Rect rcClient,Point mousePoint){
        if( nCount <= MAX_COUNT && nShowNum < nCount ) {
            if(rcClient == null || mousePoint == null){
                return -1;
            }
            int nFlex = s_flex_map[ nCount - 1 ];
            int nDiffX = mousePoint.x - rcClient.left;
            int nDiffY = mousePoint.y - rcClient.top;
            int n0=nFlex*nDiffX/(rcClient.right-rcClient.left);
            if( n0 >= nFlex ) n0=nFlex-1;
            int n1=nFlex*nDiffY/(rcClient.bottom-rcClient.top);
            if( n1 >= nFlex ) n1=nFlex-1;
            return n1*nFlex+n0;
        }
        else
            return -1;
    }
}
