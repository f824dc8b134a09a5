package app.ui;

/**
 * ContentHandler implementation responsible for building the Document
 * instance.
 */
public class BuildDocHandler implements ContentHandler, DocumentBuilder
{

    /**
     * base locator implementation used when no Locator is
     * passed to the constructor.
     */
    public final Locator fallbackLocator;

    /**
     * The constructed Document.
     */
    public final Document document = new Document();

    /**
     * The active Parent node.
     */
    public TreeWriter currentNode = null;

    /**
     * Locator for line number info.
     */
    public LocatorImpl locator = null;

    /**
     * Create new instance.
     */
    public BuildDocHandler() {
        this(null);
    }

    public BuildDocHandler(final Locator locator) {
        // fallbackLocator is never null; LocatorImpl.NULL replaces a missing locator.
        this.fallbackLocator = (locator == null ? LocatorImpl.NULL : locator);
    }



    /**
    * This will be called when the document starts.
    */
    @Override
    public void startDocument() {
    }

    /**
    * This will be called when the xml document ends.
    */
    @Override
    public void endDocument(){
    }

    /**
    * Appends character data to the current node, extending its
    * last text child if there is one.
    * @param ch array of all chars of the document
    * @param i specific start location to be used from
    *           ch array of text
    * @param j number of characters to use from ch,
    *          starting in index i
    */
    @Override
    public void characters(final char[] ch, final int i, final int j)
    {
        // currentNode must already be set by pushNode, or this throws NullPointerException. Text
        // arriving in several calls is merged into the last FailureMessage child rather than
        // creating adjacent text nodes.
        if(this.currentNode.getLastChild() instanceof FailureMessage) {
          ((FailureMessage)currentNode.getLastChild()).append(ch, i, j);
        }
        else {
            String text = new String(ch, i, j);
            // Actually add it to the current nodes content.
            currentNode.appendChild(new FailureMessage(text));
        }
   }

    /**
    * Get the constructed Document.
    * @return Document the constructed Document instance.
    */
    @Override
    public Document getDocument() {
         return this.document;
    }

    /**
    * Sets the node under which to work.
    * @param node TreeWriter to be on top of the stack
    */
    @Override
    public void pushNode(final TreeWriter node) {
        // The first pushed node becomes a top-level child of the document; later nodes nest under
        // the current one.
        if (currentNode == null) {
            document.addNode(node);
        }
        else {
            currentNode.addNode(node);
        }

        this.currentNode = node;
    }

    /**
    * Forget the current node and set its parent
    *   node as current.
    * @param node node to be removed from top of the stack
    */
    @Override
    public void popNode(final TreeWriter node) {
        // The argument is ignored; this always steps to the parent of the current node, so
        // mismatched push and pop calls go undetected.
        this.currentNode = this.currentNode.getParent();
    }

    /**
    * Get the Locator, may be null if
    *   no Locator has yet been set.
    * @return the Locator, may be null
    */
    @Override
    public LocatorImpl getLocator() {
        return locator;
    }

    /**
    * Sets the Locator and records its description as the
    * document location.
    * @param locator a Locator for line number info
    */
    @Override
    public void setDocumentLocator(final LocatorImpl locator) {
        this.locator = locator;
        // locator must be non-null. The document location is taken from its description now and is
        // not updated later.
        this.document.setLocation(locator.toString());
    }

    /**
    * Get the public ID of the Current xml Input, the ID in Effect.
    * @return String public ID of the current xml input, or null
    *   if no Locator is set
    */
    @Override
    public String getPublicId() {
        return (locator != null ? locator.getPublicId() : null);
    }

    /**
    * Return the current line number of the document being parsed
    * or -1 if no Locator is active.
    * @return the line number if an active Locator is set,
    *   or -1 if no active Locator.
    */
    @Override
    public int getLineNumber() {
        return (locator != null ? locator.getLineNumber() : -1);
    }

    @Override
    public String toString() {
        // Returns null, not a string, while no locator has been set.
        if (locator != null) {
          StringBuffer buf = new StringBuffer();
          buf.append("BuildDoc: ").append(locator.toString());
          return buf.toString();
        }

        return null;
    }

}
