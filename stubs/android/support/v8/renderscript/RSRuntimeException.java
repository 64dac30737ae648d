// Stand-in for RenderScript's runtime exception (android.support.v8.renderscript.RSRuntimeException),
// thrown here only for a blur radius out of range.
package android.support.v8.renderscript;

public class RSRuntimeException extends RuntimeException {

    public RSRuntimeException(String message) {
        super(message);
    }
}
