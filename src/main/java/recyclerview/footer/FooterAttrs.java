/*
 * Holds a two-entry array of attribute resource ids for the footer.
 */
package recyclerview.footer;

public abstract class FooterAttrs {
    // Attribute resource ids
    public static final int[] ATTRS = {
            2130968949,
            2130968950
    };
}
