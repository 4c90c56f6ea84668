/*
 * Callback that MovieClip invokes, passing itself, when a non-looping clip finishes.
 */
package com.evravo.graphics;

public abstract class OnMovieClipCompleteListener {
	public abstract void OnComplete(MovieClip clip);
}
