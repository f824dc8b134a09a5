package app.ui;

public final class JavaVersion {
    /**
     * Read once, when the class loads, from the java.version system property.
     */
    public static final int JAVA_VERSION = JavaVersion.detectJavaVersion();

    public static int detectJavaVersion() {
        String version = System.getProperty("java.version");
        return parseVersion(version);
    }

    /**
     * Parses the specified version string and returns the major version.
     *
     * @param version - version in the X.Y.Z (e.g. 1.8.0_25) or X-ea (e.g. 9-ea).
     * @return the parsed major version. If the version string cannot be parsed, return 6.
     */
    public static int parseVersion(String version) {
        int result = parseMajorVersion(version);
        // Falls back to leading digits for forms like 9-ea, where the first split part is not a
        // number.
        if (result == -1)
            result = parseLeadingDigits(version);

        // 6 is returned when neither parser finds a number.
        return result == -1 ? 6 : result;
    }


    /**
     * Parses the specified X.Y.Z string and returns the major version.
     *
     * @param value - value in the X.Y.Z format (e.g. 1.8.0_25).
     * @return the parsed major version if major version can be determined, -1 otherwise.
     */
    public static int parseMajorVersion(String value) {
        try {
            // Splits on dots and underscores, so 1.8.0_25 gives 1, 8, 0, 25.
            String[] components = value.split("[._]");
            int major = Integer.parseInt(components[0]);
            // The old 1.x scheme reports its second part: 1.8.0_25 yields 8, while 11.0.2 yields
            // 11.
            return major == 1 && components.length > 1 ? Integer.parseInt(components[1]) : major;
        } catch (NumberFormatException t) {
            return -1;
        }
    }

    /**
     * Parses the specified X-ea string and returns the major version.
     *
     * @param value - value in the X-ea format (e.g. 9-ea).
     * @return the parsed major version if major version can be determined, -1 otherwise.
     */
    public static int parseLeadingDigits(String value) {
        try {
            StringBuilder major = new StringBuilder();
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                if (Character.isDigit(c)) {
                    major.append(c);
                } else {
                    break;
                }
            }
            // No leading digits leaves an empty string, which fails to parse and gives -1.
            return Integer.parseInt(major.toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static int getJavaVersion() {
        return JAVA_VERSION;
    }

    public static boolean isJava9OrLater() {
        return JAVA_VERSION >= 9;
    }
}
