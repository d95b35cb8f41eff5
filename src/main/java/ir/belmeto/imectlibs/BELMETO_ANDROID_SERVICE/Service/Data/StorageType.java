/*
 * Storage kinds, each carrying a one-letter code that toString returns.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data;

public enum StorageType {
    MEMORY("M"), FILE("F"),ConstFile("F");
    private final String code;

    StorageType(String code) {
        this.code = code;
    }

    /**
     * Maps M to MEMORY and F to FILE, ConstFile's F included; any other code gives null, and a
     * null code throws NullPointerException.
     */
    public static StorageType fromCode(String code) {
        if (code.equals(MEMORY.toString()))
            return MEMORY;
        else if (code.equals(FILE.toString()))
            return FILE;
        else
            return null;
    }

    @Override
    public String toString() {
        return this.code;
    }
}
