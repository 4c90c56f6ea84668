/*
 * Keeps the text at the largest size, counted down from the last size set, whose wrapped layout
 * fits the view inside its padding. Each text, size or view-size change calls refit. refit lays
 * the text out with StaticLayout, starting at m_MaxTextSize and dropping one pixel at a time until
 * it fits, then applies that size in pixels.
 */
package com.evravo.tools;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView whose text shrinks from the size it is given until it fits its width and height.
 */
public class AutofitTextView extends TextView {

	/**
	 * Size in pixels that refit starts from. Only the constructor and setTextSize change it;
	 * refit's own super.setTextSize call skips the override, so shrinking never lowers it and
	 * longer text can grow back.
	 */
	private float m_MaxTextSize;

	public AutofitTextView(Context context) {
		super(context);
		m_MaxTextSize = getTextSize();
	}

	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);
		m_MaxTextSize = getTextSize();
		refit();
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		refit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		refit();
	}

	private void refit() {
		int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
		int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
		// Called from TextView's constructor before the size is known.
		if (m_MaxTextSize <= 0 || width <= 0 || height <= 0)
			return;
		CharSequence text = getText();
		TextPaint paint = new TextPaint(getPaint());
		float size = m_MaxTextSize;
		// Example: with a maximum of 20 and text that first fits at 17, the loop tries 20, 19, 18
		// and 17, then sets 17. Text that fits at no size ends at 1.
		while (size > 1) {
			paint.setTextSize(size);
			StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
					.setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
			if (layout.getHeight() <= height && layout.getWidth() <= width)
				break;
			size--;
		}
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}
