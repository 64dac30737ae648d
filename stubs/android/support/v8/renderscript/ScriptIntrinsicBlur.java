// Stand-in for RenderScript's blur intrinsic (android.support.v8.renderscript.ScriptIntrinsicBlur).
// forEach runs a separable Gaussian blur over the input's ARGB pixels in plain Java, each channel
// on its own, with edge pixels repeated past the border.
package android.support.v8.renderscript;

/**
 * Blurs in plain Java on the calling thread: forEach takes the input from setInput and the radius
 * from setRadius, then runs a row pass and a column pass.
 */
public class ScriptIntrinsicBlur {

    private Allocation input;
    private float radius = 5f;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        // The element is ignored here, while the library's create throws for an element other than
        // U8_4 or U8.
        return new ScriptIntrinsicBlur();
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void setRadius(float radius) {
        if (radius <= 0 || radius > 25) {
            // The library throws RSIllegalArgumentException here; this stub throws its base class.
            throw new RSRuntimeException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    /**
     * Writes the blurred input into output, which must be of the input's size.
     */
    public void forEach(Allocation output) {
        int width = input.getType().width;
        int height = input.getType().height;
        float[] kernel = kernel(radius);
        int[] horizontal = new int[width * height];
        blurPass(input.pixels, horizontal, width, height, kernel, true);
        blurPass(horizontal, output.pixels, width, height, kernel, false);
    }

    public void destroy() {
    }

    /**
     * Normalized Gaussian weights for offsets -r..r, r being the radius rounded up.
     */
    private static float[] kernel(float radius) {
        int r = (int) Math.ceil(radius);
        float sigma = 0.4f * radius + 0.6f;
        float[] kernel = new float[2 * r + 1];
        float sum = 0;
        for (int i = -r; i <= r; i++) {
            kernel[i + r] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += kernel[i + r];
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= sum;
        }
        return kernel;
    }

    private static void blurPass(int[] src, int[] dst, int width, int height, float[] kernel,
                                 boolean alongRows) {
        int r = kernel.length / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float a = 0, red = 0, green = 0, blue = 0;
                for (int i = -r; i <= r; i++) {
                    int color = alongRows
                            ? src[y * width + clamp(x + i, width)]
                            : src[clamp(y + i, height) * width + x];
                    float weight = kernel[i + r];
                    a += weight * (color >>> 24);
                    red += weight * ((color >> 16) & 0xFF);
                    green += weight * ((color >> 8) & 0xFF);
                    blue += weight * (color & 0xFF);
                }
                dst[y * width + x] = channel(a) << 24 | channel(red) << 16
                        | channel(green) << 8 | channel(blue);
            }
        }
    }

    private static int clamp(int value, int size) {
        return value < 0 ? 0 : (value >= size ? size - 1 : value);
    }

    private static int channel(float value) {
        return Math.min(255, Math.round(value));
    }
}
