/*
 * Holds one named property whose meaning depends on a type code, with mutable fields set directly
 * after construction. toString prints the name followed by the value formatted by type.
 */
package data.property;

import app.strings.AuthHeaders;

import app.ui.lambdas.HashUtils;

public final class PropertyValue {
    public int type;
    public String name;
    public float floatValue;
    public int intValue;

    public PropertyValue() {
    }

    public String toString() {
        String header = AuthHeaders.joinWithChar(new StringBuilder(), this.name, ':');
        // Type 900 prints the int, 901 the float, 902 the int as a hex colour, 903 the word null,
        // and any other code prints ????.
        switch (this.type) {
            case 900:
                return HashUtils.startBuilder(header).append(this.intValue).toString();
            case 901:
                return HashUtils.startBuilder(header).append(this.floatValue).toString();
            case 902:
                // color as eight zero-padded hex digits
                String result = "00000000" + Integer.toHexString(this.intValue);
                // Keeping the last eight characters pads or trims to eight digits: 255 becomes
                // "00000000ff" and then #000000ff, while -1 gives "ffffffff" and stays #ffffffff.
                String hex = "#" + result.substring(result.length() - 8);
                return header + hex;
            case 903:
                return header + "null";
            default:
                return header + "????";
        }
    }
}
