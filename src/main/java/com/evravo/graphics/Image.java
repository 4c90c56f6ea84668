/*
 * A display object that shows one fixed bitmap and holds the drawing state from IDisplayObject as
 * plain fields. Every setter only stores its argument, with no checks, so nothing is redrawn or
 * validated here; whatever draws the object reads these values back through the getters.
 */
package com.evravo.graphics;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

public class Image implements IDisplayObject {
	
	/**
	 * The source and display rectangles stay null until set, and the setters keep the given Rect
	 * object itself, so later edits to it show through.
	 */
	private Rect m_rect;
	private Rect m_displayrect;
	private Bitmap m_Bitmap;
	/**
	 * Blur, scale and alpha default to 1 and the position to 0,0; the dirty flag starts false and
	 * changes only through setDirty.
	 */
	private float m_blur = 1.0f;
	private boolean m_visible = true;
	private int m_X = 0;
	private int m_Y = 0;
	private float m_ScaleX = 1;
	private float m_ScaleY = 1;
	private float m_Alpha = 1f;
	private boolean m_Dirty = false;
	private Rect m_Mask;
	
	public Image(Bitmap Bitmap) {
		m_Bitmap = Bitmap;
	}

	@Override
	public boolean getVisible() { return m_visible; }

	@Override
	public void setVisible(boolean visible) { m_visible = visible; }

	@Override
	public Bitmap getBitmap() { return m_Bitmap; }

	@Override
	public void setBitmap(Bitmap b) { m_Bitmap = b; }

	@Override
	public boolean getDirty() { return m_Dirty; }

	@Override
	public void setDirty(boolean dirty) { m_Dirty = dirty;}

	@Override
	public float getAlpha() { return m_Alpha; }

	@Override
	public void setAlpha(float a) { m_Alpha = a; }

	@Override
	public int getX() { return m_X; }

	@Override
	public void setX(int x) { m_X = x; }

	@Override
	public int getY() { return m_Y; }

	@Override
	public void setY(int y) { m_Y = y; }

	/**
	 * Returns a new Point on each call, so changing it does not move the image; use setXY for
	 * that.
	 */
	@Override
	public Point getXY() { return new Point(m_X, m_Y); }

	@Override
	public void setXY(int x, int y) { 
		m_X = x;
		m_Y = y;
	}

	@Override
	public void setXY(Point xy) { 
		m_X = xy.x;
		m_Y = xy.y;
	}

	@Override
	public float getScaleX() { return m_ScaleX; }

	@Override
	public void setScaleX(float x) { m_ScaleX = x; }

	@Override
	public float getScaleY() { return m_ScaleY; }

	@Override
	public void setScaleY(float y) { m_ScaleY = y; }

	@Override
	public Rect getSourceRect() {
		return m_rect;
	}

	@Override
	public void setSourceRect(Rect r) {
		m_rect = r;
	}

	@Override
	public Rect getDisplayRect() {
		return m_displayrect;
	}

	@Override
	public void setDisplayRect(Rect dr) {
		m_displayrect = dr;
	}

	@Override
	public float getBlur() {
		return m_blur;
	}

	@Override
	public void setBlur(float blur) {
		m_blur = blur;
	}
}
