/*
 * Base class for click callbacks; it holds the x and y given at construction for OnClick
 * implementations to read back.
 */
package com.evravo.graphics;

public abstract class OnClickEventListener {

	private int EventX;
	private int EventY;
	
	public OnClickEventListener(int x, int y) {
		EventX = x;
		EventY = y;
	}
	
	public abstract void OnClick(IDisplayObject display, OnClickEventListener eventListener);
	
	public int getEventX() {
		return EventX;
	}
	
	public int getEventY() {
		return EventY;
	}
	
}
