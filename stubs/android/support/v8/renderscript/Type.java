// Stand-in for RenderScript's allocation type (android.support.v8.renderscript.Type): the size of
// an allocation, so createTyped can make a buffer of the same size.
package android.support.v8.renderscript;

public class Type {

    final int width;
    final int height;

    Type(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
