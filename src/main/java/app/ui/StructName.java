package app.ui;

public final class StructName {
    /**
     * Fixed at construction; OnlineConfigItem passes it to writeStructBegin.
     */
    public final String value;

    /**
     * Creates a new struct descriptor
     */
    public StructName() {
        this("");
    }

    /**
     * Creates a new struct descriptor with the specified name
     *
     * @param value the name of the struct
     */
    public StructName(String value) {
        this.value = value;
    }
}
