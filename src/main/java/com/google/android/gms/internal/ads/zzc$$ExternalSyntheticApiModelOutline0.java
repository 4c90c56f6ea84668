/*
 * Static helpers that each wrap a single Android framework call, building media-crypto patterns,
 * media-metrics builders or a class loader, or setting one window layout field.
 */
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.view.WindowManager;

import dalvik.system.DelegateLastClassLoader;

public final class zzc$$ExternalSyntheticApiModelOutline0 {

	/**
	 * Each run of encryptBlocks encrypted 16-byte blocks is followed by skipBlocks clear blocks,
	 * for example (1, 9).
	 */
	public static MediaCodec.CryptoInfo.Pattern m(int encryptBlocks, int skipBlocks) {
		return new MediaCodec.CryptoInfo.Pattern(encryptBlocks, skipBlocks);
	}

	public static void m_4() {
	}

	public static NetworkEvent.Builder m() {
		return new NetworkEvent.Builder();
	}

	public static PlaybackErrorEvent.Builder m_2() {
		return new PlaybackErrorEvent.Builder();
	}

	public static PlaybackMetrics.Builder m_3() {
		return new PlaybackMetrics.Builder();
	}

	/**
	 * Classes are looked up in dexPath before parentLoader, after the boot class path.
	 */
	public static DelegateLastClassLoader m(String dexPath,
			ClassLoader parentLoader) {
		return new DelegateLastClassLoader(dexPath, parentLoader);
	}

	public static void m(WindowManager.LayoutParams params,
			int layoutInDisplayCutoutMode) {
		// Mutates the caller's params, which take effect only once applied to a window.
		params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
	}

	public static void m$1() {
	}
}
