/*
 * The colour schemes, each backed by a stylesheet under styles/.
 */
package hu.evralin.msb.common.model;

public enum ColorScheme {
    DARK, LIGHT;

    public String toStyleSheetName() {
        return "styles/" + name().charAt(0) + name().substring(1).toLowerCase() + ".css";
    }
}
