/*
 * Contract shared by Image, MovieClip and NumSprite: visibility, the bitmap to draw, a dirty flag,
 * alpha, integer position, separate x and y scale, source and display rectangles, and a blur
 * amount.
 */
package com.evravo.graphics;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

public interface IDisplayObject {
	boolean getVisible();
	void setVisible(boolean visible);
	Bitmap getBitmap();
	void setBitmap(Bitmap b);
	boolean getDirty();
	void setDirty(boolean dirty);
	float getAlpha();
	void setAlpha(float a);
	int getX();
	void setX(int x);
	int getY();
	void setY(int y);
	Point getXY();
	void setXY(int x, int y);
	void setXY(Point xy);
	float getScaleX();
	void setScaleX(float x);
	float getScaleY();
	void setScaleY(float y);
	Rect getSourceRect();
	void setSourceRect(Rect r);
	Rect getDisplayRect();
	void setDisplayRect(Rect dr);
	float getBlur();
	void setBlur(float blur);
}
