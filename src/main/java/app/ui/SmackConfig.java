/*
 * Loads settings once, at class initialisation, from every META-INF/smack-config.xml visible to
 * the class's own loader and the thread context loader. Each file is pull-parsed, and on each
 * start tag: className forces that class to load, packetReplyTimeout and keepAliveInterval
 * overwrite the static ints, and mechName appends to mechanisms. Files read later overwrite int
 * values set by earlier ones, while mechanisms keeps growing. A failure inside one file is
 * printed, and reading moves on to the next file.
 */
package app.ui;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class SmackConfig {
    /**
     * Filled from every file and every loader. If both loaders find the same file, its names are
     * added twice, so the list can hold duplicates.
     */
    public static Vector<String> mechanisms = new Vector();
    /**
     * These values are defaults that stay in place unless a config file supplies a parsable value.
     * maxIdleTime and fallbackTimeout are never read from config.
     */
    public static int packetReplyTimeout = 5 * 1000;
    public static int keepAliveInterval = 330000;
    public static int maxIdleTime = 600000;
    public static int fallbackTimeout = 330000;

    static {
        try {
            ClassLoader classEl;
            Enumeration<URL> en;
            ClassLoader[] loaders = getClassLoaders();
            int N = loaders.length;
            for (int j = 0; j < N; j++) {
                classEl = loaders[j];
                en = classEl.getResources("META-INF/smack-config.xml");
                while (en.hasMoreElements()) {
                    URL url = (URL) en.nextElement();
                    InputStream is = null;
                    try {
                        is = url.openStream();
                        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                        parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", true);
                        parser.setInput(is, "UTF-8");
                        int eventType = parser.getEventType();
                        do {
                            // 2 is XmlPullParser.START_TAG; only start tags are dispatched on
                            // their name.
                            if (eventType == 2) {
                                if (parser.getName().equals("className")) {
                                    loadStartupClass(parser);
                                } else if (parser.getName().equals("packetReplyTimeout")) {
                                    packetReplyTimeout = parseIntElement(parser, packetReplyTimeout);
                                } else if (parser.getName().equals("keepAliveInterval")) {
                                    keepAliveInterval = parseIntElement(parser, keepAliveInterval);
                                } else if (parser.getName().equals("mechName")) {
                                    mechanisms.add(parser.nextText());
                                }
                            }
                            // The loop ends at END_DOCUMENT (1).
                            eventType = parser.next();
                        } while (eventType != 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            // If openStream threw, is is still null here; the resulting exception
                            // is absorbed by the empty catch.
                            is.close();
                        } catch (Exception e2) {
                        }
                    }
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    public static void loadStartupClass(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Class.forName initialises the named class, so its static initialiser runs now. A missing
        // class is reported to stderr and parsing continues.
        String className = parser.nextText();
        try {
            Class.forName(className);
        } catch (ClassNotFoundException e) {
            System.err.println("Error! A startup class specified in smack-config.xml could not be loaded: " + className);
        }
    }

    /**
     * Non-numeric text returns defaultVal, which is the current setting, so a bad entry such as
     * "abc" for keepAliveInterval leaves 330000 in place.
     */
    public static int parseIntElement(XmlPullParser parser, int defaultVal) throws IOException, XmlPullParserException {
        try {
            return Integer.parseInt(parser.nextText());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultVal;
        }
    }

    public static int getKeepAliveInterval() {
        return keepAliveInterval;
    }

    public static int getMaxIdleTime() {
        return maxIdleTime;
    }

    public static ClassLoader[] getClassLoaders() {
        // The class's own loader comes first and the context loader second, so files from the
        // context loader are read last and win for the int settings. Null loaders are dropped.
        ClassLoader[] classLoaders = new ClassLoader[]{SmackConfig.class.getClassLoader(), Thread.currentThread().getContextClassLoader()};
        List<ClassLoader> nonNullClassLoaders = new ArrayList();
        int length = classLoaders.length;
        for (int i = 0; i < length; i++) {
            ClassLoader classLoader = classLoaders[i];
            if (classLoader != null) {
                nonNullClassLoaders.add(classLoader);
            }
        }
        return (ClassLoader[]) nonNullClassLoaders.toArray(new ClassLoader[nonNullClassLoaders.size()]);
    }

    public static String getVersion() {
        return "3.1.0";
    }
}
