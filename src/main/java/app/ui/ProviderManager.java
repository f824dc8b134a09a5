/*
 * getInstance lazily creates one shared registry of IQ and extension providers, and its
 * constructor reads every META-INF/smack.providers resource visible to this class's loader and the
 * thread context loader. Each file is walked with an XML pull parser, and the element name and
 * namespace of each entry become a string key via providerKey. The value stored under that key is
 * either a provider instance or a class object. Entries whose key is already present are skipped,
 * so the first declaration found wins. Lookups and addExtensionProvider use the same key, and the
 * maps are concurrent.
 */
package app.ui;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ProviderManager {
    /**
     * Assigned under the class lock in getInstance; the field is public, so it can also be
     * replaced directly.
     */
    public static ProviderManager instance;
    /**
     * Values are either provider instances or Class objects, so readers must check which one they
     * received.
     */
    public Map<String, Object> extensionProviders = new ConcurrentHashMap<>();
    public Map<String, Object> iqProviders = new ConcurrentHashMap<>();

    public static synchronized ProviderManager getInstance() {
        if (instance == null) {
            instance = new ProviderManager();
        }

        return instance;
    }

    public Object getExtensionProvider(String elementName, String namespace) {
        String key = this.providerKey(elementName, namespace);
        // Returns null when no provider is registered for the pair.
        return this.extensionProviders.get(key);
    }

    /**
     * Example: element "query" with namespace "ns" gives "<query/><ns/>". When elementName is null
     * the key is just "<null/>" and the namespace is ignored. A null namespace with a non-null
     * name gives "<query/><null/>".
     */
    public final String providerKey(String elementName, String namespace) {
        StringBuilder buf = new StringBuilder();
        buf.append("<");
        buf.append(elementName);
        buf.append("/>");
        if (elementName != null) {
            buf.append("<");
            buf.append(namespace);
            buf.append("/>");
        }

        return buf.toString();
    }

    public ProviderManager() {
        // Loading runs in the constructor, so the first getInstance call waits for resource
        // scanning and reflective instantiation while holding the class lock.
        this.loadProviders();
    }

    public void loadProviders() {
        try {
            ClassLoader[] classLoaders = this.getClassLoaders();

            for (ClassLoader classLoader : classLoaders) {
                // getResources returns every matching resource on the loader's path, not only the
                // first one.
                Enumeration<URL> providerEnum = classLoader.getResources("META-INF/smack.providers");

                while (providerEnum.hasMoreElements()) {
                    URL url = providerEnum.nextElement();
                    InputStream inputStream = null;

                    try {
                        inputStream = url.openStream();
                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                        XmlPullParser parser = factory.newPullParser();
                        parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", true);
                        parser.setInput(inputStream, "UTF-8");
                        int eventType = parser.getEventType();

                        // Each provider entry lists its element name, namespace and class name in that order.
                        do {
                            if (eventType == 2) {
                                if (parser.getName().equals("iqProvider")) {
                                    // The two next calls step over the whitespace and the opening
                                    // tag of the first child so that nextText reads its content.
                                    // This requires whitespace between tags and children in
                                    // exactly this order.
                                    parser.next();
                                    parser.next();
                                    String elementName = parser.nextText();
                                    parser.next();
                                    parser.next();
                                    String namespace = parser.nextText();
                                    parser.next();
                                    parser.next();
                                    String className = parser.nextText();
                                    String strKey = this.providerKey(elementName, namespace);
                                    // Keys already present are left alone, so the first resource
                                    // to declare an element and namespace pair wins.
                                    if (!this.iqProviders.containsKey(strKey)) {
                                        try {
                                            // Class.forName resolves through this class's own
                                            // loader, not through the loader that supplied the
                                            // resource.
                                            Class provider = Class.forName(className);
                                            // IqProvider classes are instantiated once through
                                            // their no-argument constructor and shared. IqStanza
                                            // classes are stored as Class objects. Any other class
                                            // is ignored without notice.
                                            if (IqProvider.class.isAssignableFrom(provider)) {
                                                this.iqProviders.put(strKey, provider.newInstance());
                                            } else if (IqStanza.class.isAssignableFrom(provider)) {
                                                this.iqProviders.put(strKey, provider);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else if (parser.getName().equals("extensionProvider")) {
                                    parser.next();
                                    parser.next();
                                    String elementName = parser.nextText();
                                    parser.next();
                                    parser.next();
                                    String namespace = parser.nextText();
                                    parser.next();
                                    parser.next();
                                    String className = parser.nextText();
                                    String strKey = this.providerKey(elementName, namespace);
                                    if (!this.extensionProviders.containsKey(strKey)) {
                                        try {
                                            Class extProvider = Class.forName(className);
                                            if (PacketExtensionProvider.class.isAssignableFrom(extProvider)) {
                                                this.extensionProviders.put(strKey, extProvider.newInstance());
                                            } else if (PacketExtension.class.isAssignableFrom(extProvider)) {
                                                this.extensionProviders.put(strKey, extProvider);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }

                            eventType = parser.next();
                        } while (eventType != 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Closing happens whether or not parsing failed, and a failure to close is
                        // ignored.
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (Exception ignored) {
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final ClassLoader[] getClassLoaders() {
        // When both loaders are the same, the same files are read twice, and the entries stored on
        // the first pass are skipped on the second.
        ClassLoader[] candidates = new ClassLoader[]{ProviderManager.class.getClassLoader(), Thread.currentThread().getContextClassLoader()};
        List<ClassLoader> classLoaders = new ArrayList<>();

        for (ClassLoader classLoader : candidates) {
            if (classLoader != null) {
                classLoaders.add(classLoader);
            }
        }

        return (ClassLoader[])classLoaders.toArray(new ClassLoader[classLoaders.size()]);
    }

    public void addExtensionProvider(String elementName, String namespace, Object provider) {
        // Accepts any Class here, not only PacketExtension types, and unlike loading it overwrites
        // an existing key.
        if (!(provider instanceof PacketExtensionProvider) && !(provider instanceof Class)) {
            throw new IllegalArgumentException("Provider must be a PacketExtensionProvider or a Class instance.");
        } else {
            String key = this.providerKey(elementName, namespace);
            this.extensionProviders.put(key, provider);
        }
    }
}
