/*
 * Contract for holding display objects by index or string id, with lookup by either and a child
 * count.
 */
package com.evravo.graphics;

public interface IDisplayObjectContainer {
	void addChild(IDisplayObject  display);
	void addChild(IDisplayObject  display, String Id);
	void addChildAt(IDisplayObject child, int index);
	void addChildAt(IDisplayObject child, String index, int depth);
	IDisplayObject getChildAt(int index);
	IDisplayObject getChildAt(String Id);
	int getNumChildren();
}
