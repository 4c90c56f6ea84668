package com.evravo.graphics;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.evravo.fs7pk.Main;

public class BlurBitmap {

	/**
	 * Returns a blurred copy the same size as bmp, or null when there is no application context or
	 * RenderScript fails or is not available.
	 */
	public static Bitmap getBlur(Bitmap bmp, float radius) {
		try {
			if (Main.ApplicationContext == null) return null;
			// Scaling an immutable bitmap to its own size hands back the same object, so the
			// output is a new mutable copy and the input bitmap is never written to.
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, bmp.getWidth(), bmp.getHeight(), false);
			Bitmap outBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
			RenderScript rs = RenderScript.create(Main.ApplicationContext);
			ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
			Allocation tmpIn = Allocation.createFromBitmap(rs, scaledBitmap);
			Allocation tmpOut = Allocation.createFromBitmap(rs, outBitmap);
			// Radius is passed straight to the blur intrinsic, which accepts only a limited range;
			// a value outside it is caught below and gives null.
			theIntrinsic.setRadius(radius);
			theIntrinsic.setInput(tmpIn);
			theIntrinsic.forEach(tmpOut);
			tmpOut.copyTo(outBitmap);
			tmpIn.destroy();
			tmpOut.destroy();
			theIntrinsic.destroy();
			rs.destroy();
			return outBitmap;
		} catch (android.renderscript.RSRuntimeException rsre) {
			return null;
		} catch (java.lang.NoSuchMethodError nsme) {
			return null;
		} catch (java.lang.NoClassDefFoundError ncdfe) {
			return null;
		} catch (Exception e) {
			return null;
		}
	}
	
}
