/*
 * Base XmlHandler that stores the locator it is given and ignores every document, element and
 * character callback. A subclass overrides only the events it needs.
 */
package app.ui;

public class XmlContentHandler implements XmlHandler {

    public XmlLocator locator = null;

    /**
     * 返回文档定位器
     */
    @Override
    public XmlLocator getDocumentLocator() {
        // Returns null until setDocumentLocator has been called.
        return (locator);
    }

    /**
     * 设置Document定位器
     */
    @Override
    public void setDocumentLocator(XmlLocator locator) {
        this.locator = locator;
    }

    /**
     * 处理开始标记
     */
    @Override
    public void startElement(XmlNode node) throws XmlException {

    }

    /**
     * 处理结束标记
     */
    @Override
    public void endElement(XmlNode node) throws XmlException {

    }

    /**
     * 处理字符数据
     */
    @Override
    public void characters(char[] chars, int parm2, int parm3) throws XmlException {

    }

    /**
     * 接收信息流的结束
     */
    @Override
    public void endDocument() throws XmlException {

    }

    /**
     * 接收信息流的开始
     */
    @Override
    public void startDocument() throws XmlException {

    }
}
