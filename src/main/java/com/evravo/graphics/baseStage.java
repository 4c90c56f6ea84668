package com.evravo.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A stage: the SurfaceView that holds the display objects of one screen and draws them in the
 * order they were added. The timeline draws from its timer thread while the main thread adds
 * children, so the child list is copied on write.
 */
public abstract class baseStage extends SurfaceView implements IDisplayObjectContainer {

	/**
	 * True while input is locked; both start locked until the stage frees them.
	 */
	public boolean ActionStart = true;
	/**
	 * Both flags are public so that callers outside the stage can test them and clear them.
	 */
	public boolean SysStart = true;
	protected int StageNo;
	/**
	 * Each iteration in draw walks a snapshot of this list, so a child added during a frame shows
	 * from the next frame and never makes the loop throw.
	 */
	private CopyOnWriteArrayList<IDisplayObject> m_Children = new CopyOnWriteArrayList<IDisplayObject>();
	/**
	 * This map is only read or written inside the synchronized methods below.
	 */
	private Map<String, IDisplayObject> m_Ids = new HashMap<String, IDisplayObject>();
	/**
	 * One paint is shared by all children. FILTER_BITMAP_FLAG smooths bitmaps that the scale
	 * factors stretch or shrink.
	 */
	private Paint m_Paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public baseStage(Context context, int stageNo) {
		super(context);
		StageNo = stageNo;
	}

	public abstract void update();
	public abstract boolean getCanStop();
	public abstract void forceStop();

	/**
	 * Draws every visible child that has a bitmap from its source rect to startX + x * scaleX,
	 * startY + y * scaleY, sized by its own scale times the stage's, and keeps that screen rect as
	 * the child's display rect for hit tests.
	 */
	public void draw(Canvas canvas, int startX, int startY, float scaleX, float scaleY) {
		for (IDisplayObject child : m_Children) {
			Bitmap bitmap = child.getBitmap();
			// A recycled bitmap would throw when drawn. A child that is skipped here keeps the
			// display rect it got on its last drawn frame.
			if (!child.getVisible() || bitmap == null || bitmap.isRecycled())
				continue;
			Rect src = child.getSourceRect();
			// A null source rect means the whole bitmap.
			if (src == null)
				src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
			// The casts truncate. With startX 40, x 100, scaleX 1.5, a source width of 80 and a
			// child scale of 1, the rect runs from left 190 to right 310.
			int left = startX + (int) (child.getX() * scaleX);
			int top = startY + (int) (child.getY() * scaleY);
			Rect dst = new Rect(left, top,
					left + (int) (src.width() * child.getScaleX() * scaleX),
					top + (int) (src.height() * child.getScaleY() * scaleY));
			// The alpha is set for every child, so no child's alpha carries over to the next. An
			// alpha of 0.5 gives 127.
			m_Paint.setAlpha((int) (child.getAlpha() * 255));
			canvas.drawBitmap(bitmap, src, dst, m_Paint);
			// A new Rect is made on every frame, so a rect read earlier keeps its values.
			child.setDisplayRect(dst);
		}
	}

	@Override
	public void addChild(IDisplayObject display) {
		m_Children.add(display);
	}

	@Override
	public synchronized void addChild(IDisplayObject display, String Id) {
		m_Children.add(display);
		// A repeated Id makes the map point at the new child, while the earlier child stays in the
		// list and is still drawn.
		m_Ids.put(Id, display);
	}

	@Override
	public void addChildAt(IDisplayObject child, int index) {
		// An index past the end appends the child. A negative index throws.
		m_Children.add(Math.min(index, m_Children.size()), child);
	}

	@Override
	public synchronized void addChildAt(IDisplayObject child, String index, int depth) {
		// The int places the child in the list, clamped as above. The string is the key in the id
		// map.
		addChildAt(child, depth);
		m_Ids.put(index, child);
	}

	@Override
	public IDisplayObject getChildAt(int index) {
		// Throws if the index is out of range.
		return m_Children.get(index);
	}

	@Override
	public synchronized IDisplayObject getChildAt(String Id) {
		// Returns null for an Id that was never added.
		return m_Ids.get(Id);
	}

	@Override
	public int getNumChildren() {
		return m_Children.size();
	}
}
