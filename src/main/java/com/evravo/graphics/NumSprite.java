/*
 * Renders a whole number into one bitmap built from ten digit glyphs, laid out in a fixed number
 * of equal-width slots. The constructor only stores the glyphs and layout options, so m_Bitmap
 * stays null until setvalue draws a number, and each setvalue call builds a new bitmap. The digits
 * are either right-aligned in their slots, with leading zeros drawn or left blank, or, when
 * centred without leading zeros, shifted right by half a slot for each unused slot.
 */
package com.evravo.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;

public class NumSprite implements IDisplayObject {
	
	private Rect m_rect;
	private Rect m_displayrect;
	private Bitmap m_Bitmap;
	private float m_blur = 1.0f;
	private ArrayList <Image> texdigits;
	private ArrayList <String> values = null;
	
	private boolean m_visible = true;
	private int m_X = 0;
	private int m_Y = 0;
	private float m_ScaleX = 1;
	private float m_ScaleY = 1;
	private float m_Alpha = 1f;
	private boolean m_Dirty = false;
	/**
	 * Extra horizontal pixels after each digit; every slot is the width of the 0 glyph plus gap.
	 */
	private int gap;
	private int maxlength;
	private Boolean leadzero= false;
	private Boolean Centered = Boolean.valueOf(false);
	private long m_value=0;
	private Bitmap[] bds;
	
	public NumSprite(ArrayList<Bitmap> nd, int length, int gap, Boolean lz, Boolean center) {
		
		maxlength = length;
		this.gap = gap;
		leadzero = lz;
		Centered = center;
		
		// nd must hold at least ten bitmaps, with index i being the glyph for digit i; any later
		// entries are ignored.
		bds = new Bitmap[10];
		for (int i = 0; i < 10; i++) {
			bds[i] = nd.get(i);
		}		
		m_value = 0;
	}	

	public long getvalue(){
		return m_value;
	}
	
	public void setvalue(long value){
		int digitwidth = bds[0].getWidth() + gap;
		Bitmap  outBitmap = Bitmap.createBitmap(digitwidth*maxlength,bds[0].getHeight(), bds[0].getConfig() );
		Canvas canvas = new Canvas(outBitmap);
		
		m_value = value;
		
		// A negative value is drawn as 0 but is still stored in m_value. Padding with zeros and
		// then keeping the last maxlength characters turns 42 into 0042 and 12345 into 2345 when
		// maxlength is 4.
		long shown = value;
		if (shown <0) shown=0; 
		String tmp="";
		for (int k=0; k<maxlength; k++) tmp = tmp.concat("0");		
		tmp = tmp.concat(shown +"");		
		tmp = tmp.substring(tmp.length()- maxlength);
			
		values = new ArrayList <String>();
		int digit = 0;
		int xpos = 0;
		if(Centered && !leadzero) {
			tmp = shown +"";
			int len = tmp.length();
			// For maxlength 4, a slot width of 20 and the value 42: 80 / 2 = 40, 40 / 4 = 10,
			// times 2 empty slots is 20, and plus 3 gives 23, so the digits land at x 23 and 43.
			xpos = ((maxlength * (digitwidth))/2);
			xpos = xpos / maxlength * (maxlength -len) + 3;
			for (int j = 0; j<len; j++) {
				digit = Integer.parseInt( String.valueOf(tmp.charAt(j)));
				values.add(String.valueOf(tmp.charAt(j)));
				canvas.drawBitmap(bds[digit],xpos + digitwidth * j, 0, null);
			}
		}else {
			// Unless leadzero is set, zeros are skipped until the first non-zero digit. The last
			// slot is always drawn, so a value of 0 still shows one 0, and the first slot gets an
			// extra 3 pixel offset.
			boolean start = leadzero;
			for (int i = 0; i < maxlength; i++) {
				digit = Integer.parseInt( String.valueOf(tmp.charAt(i)));
				values.add(String.valueOf(tmp.charAt(i)));
				if (!start) {
					if (! (digit == 0)) start =true;
				}
				if (start || i == maxlength-1) canvas.drawBitmap(bds[digit],digitwidth * i + (i==0 ? 3 : 0),0, null);
			}
		}
		m_value = value;
		m_Bitmap = outBitmap;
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
