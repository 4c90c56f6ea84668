/*
 * Holds one DOM document, parsed from a stream or from a file path, and runs XPath queries against
 * it. A Load call must come first and replaces the held document. If parsing fails, the exception
 * is printed and the previous document, or null, is kept. The select methods evaluate against that
 * document and return either the first match or the whole list, printing instead of throwing on a
 * bad expression.
 */
package com.evravo.utils;

import java.io.File;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlDocument {
    /**
     * Null until a Load call succeeds.
     */
    Document m_doc = null;

    public void Load(InputStream xml) {
        // The factory defaults are used, so parsing is not namespace-aware.
        DocumentBuilderFactory interFac = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder doc = interFac.newDocumentBuilder();
            m_doc = doc.parse(xml);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void Load(String xml) {
        DocumentBuilderFactory interFac = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder doc = interFac.newDocumentBuilder();
            // The string is a file system path, not XML text.
            m_doc = doc.parse(new File(xml));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Node SelectSingleNode(String xPath) {
        XPathFactory xPathfactory = XPathFactory.newInstance();
        XPath xpath = xPathfactory.newXPath();
        Node node = null;
        try {
            NodeList list = (NodeList) xpath.evaluate(xPath, m_doc, XPathConstants.NODESET);
            // Returns null both when nothing matches and when the expression is invalid.
            if (list.getLength() > 0) {
                node = list.item(0);
            }
        } catch (XPathExpressionException ex) {
            ex.printStackTrace();
        }
        return node;
    }

    public NodeList SelectNodes(String xPath) {
        XPathFactory xPathfactory = XPathFactory.newInstance();
        XPath xpath = xPathfactory.newXPath();
        // Null on an invalid expression, but an empty list when nothing matches.
        NodeList list = null;
        try {
            list = (NodeList) xpath.evaluate(xPath, m_doc, XPathConstants.NODESET);
        } catch (XPathExpressionException ex) {
            ex.printStackTrace();
        }
        return list;
    }
}
