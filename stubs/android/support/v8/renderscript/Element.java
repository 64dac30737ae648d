// Stand-in for RenderScript's element type (android.support.v8.renderscript.Element). Only the
// four 8-bit channel element exists, and the blur assumes ARGB pixels anyway.
package android.support.v8.renderscript;

public class Element {

    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
