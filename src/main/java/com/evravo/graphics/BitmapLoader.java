/*
 * Loads a set of images listed in an XML asset and keeps them for lookup by name until dispose.
 * loadAssets reads every root/image entry, decodes the named file from the assets folder under the
 * given directory, and records two things: the bitmap, keyed by the file name without its
 * extension, and a rectangle, keyed by the entry's name attribute. getAssets and getRect look in
 * those maps and return null for an unknown key. dispose recycles each loaded bitmap and empties
 * all four collections, so the loader can be filled again by another loadAssets call.
 */
package com.evravo.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.evravo.utils.XmlDocument;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BitmapLoader {
	
	private Context m_Context;
	/**
	 * m_List records the key of every bitmap put into m_Map, in load order, so dispose can find
	 * each one to recycle.
	 */
	private HashMap<String, android.graphics.Bitmap> m_Map;
	private ArrayList<String> m_List;
	
	private HashMap<String, android.graphics.Rect> m_MapRects;
	private ArrayList<android.graphics.Rect> m_ListRects;
	
	public BitmapLoader(Context Context) {
		m_Context = Context;
		m_Map = new HashMap<String, android.graphics.Bitmap>();
		m_MapRects = new HashMap<String, android.graphics.Rect>();
		m_List = new ArrayList<String>();
		m_ListRects = new ArrayList<android.graphics.Rect>();
	}
	
	public void loadAssets(String gameengineName, String xml) {
		XmlDocument doc = new XmlDocument();
		// Both the XML and each image file are resolved inside the gameengineName folder, so
		// "game" and "images.xml" open "game/images.xml".
		String url = gameengineName.concat("/").concat(xml);
		try { doc.Load(m_Context.getAssets().open(url)); } 
		catch (IOException e) { e.printStackTrace(); return; }
		NodeList list = doc.SelectNodes("//root/image");
		
		int length = list.getLength();
		for (int i=0; i<length; i++) {
			Node item = list.item(i);
			
			String file = item.getAttributes().getNamedItem("file").getTextContent();
			String name = item.getAttributes().getNamedItem("name").getTextContent();
			String rectstr = item.getAttributes().getNamedItem("rect").getTextContent();
			
			// The rect attribute is read as x,y,width,height; "10,20,32,16" gives left 10, top 20,
			// right 41 and bottom 35, so right and bottom name the last pixel inside the area.
			String[] size = rectstr.split(",");
			String resName = file.split("[.]")[0]; // strip the file extension
			String uri = gameengineName.concat("/").concat(file);
			
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPurgeable = true;
			try {
				// The field is looked up by reflection, so decoding still goes ahead without it
				// where Options has no such field.
				java.lang.reflect.Field inNativeAlloc = BitmapFactory.Options.class.getField("inNativeAlloc");
				inNativeAlloc.setBoolean(options, true);
			} catch (IllegalArgumentException e1) {
				e1.printStackTrace();
			} catch (SecurityException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (NoSuchFieldException e1) {
				e1.printStackTrace();
			}
			
			android.graphics.Bitmap reloaded = null;
			try {
				java.io.InputStream stream = m_Context.getAssets().open(uri);
				reloaded = android.graphics.BitmapFactory.decodeStream(stream, null, options);
				stream.close();
			}
			catch (IOException e) {
				e.printStackTrace();
				// An image that fails to open ends the whole load, and the entries already
				// processed stay in the maps.
				return;
			}
			
			m_Map.put(resName, reloaded);

			android.graphics.Rect rect = new android.graphics.Rect();
			rect.left = Integer.parseInt(size[0]);
			rect.top = Integer.parseInt(size[1]);
			rect.right = rect.left + Integer.parseInt(size[2]) - 1;
			rect.bottom = rect.top + Integer.parseInt(size[3]) - 1;
			m_MapRects.put(name, rect);
			
			m_List.add(resName);
			m_ListRects.add(rect);
		}
	}
	
	public android.graphics.Bitmap getAssets(String name) {
		return m_Map.get(name);
	}
	
	public android.graphics.Rect getRect(String name) {
		return m_MapRects.get(name);
	}
	
	public void dispose() {
		for (int n=0; n<m_List.size(); n++) {
			android.graphics.Bitmap bmp = m_Map.get(m_List.get(n));
			bmp.recycle();
		}
		m_ListRects.clear();
		m_List.clear();
		m_MapRects.clear();
		m_Map.clear();
	}

}
