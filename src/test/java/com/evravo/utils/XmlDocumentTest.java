/*
 * Checks that XmlDocument loads the same two-image atlas from a stream and from a file path, and
 * answers XPath queries on it.
 */
package com.evravo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class XmlDocumentTest {
	static final String ATLAS = "<root><image file=\"a.png\" name=\"a\" rect=\"0,0,10,10\"/>"
			+ "<image file=\"b-en.png\" name=\"b\" rect=\"1,2,3,4\"/></root>";

	static String rectOf(XmlDocument doc, String name) {
		// Selects the image by its name attribute and returns its rect text; a name containing a
		// single quote would break the query.
		return doc.SelectSingleNode("//root/image[@name='" + name + "']").getAttributes().getNamedItem("rect").getTextContent();
	}

	@Test
	public void loadsFromAStreamOrAPathAndSelectsByXPath() throws Exception {
		XmlDocument stream = new XmlDocument();
		stream.Load(new ByteArrayInputStream(ATLAS.getBytes(StandardCharsets.UTF_8)));
		assertEquals(2, stream.SelectNodes("//root/image").getLength());
		assertEquals("1,2,3,4", rectOf(stream, "b"));
		// A query with no match gives null from SelectSingleNode and an empty list from
		// SelectNodes.
		assertNull(stream.SelectSingleNode("//root/image[@name='c']"));

		File file = File.createTempFile("atlas", ".xml");
		file.deleteOnExit();
		Files.write(file.toPath(), ATLAS.getBytes(StandardCharsets.UTF_8));
		XmlDocument path = new XmlDocument();
		path.Load(file.getPath());
		assertEquals("0,0,10,10", rectOf(path, "a"));
		assertEquals(0, path.SelectNodes("//root/sound").getLength());
	}
}
