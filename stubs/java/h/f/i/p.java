/* Stand-in for an HTTP request library (not served): o(path) is a form POST, k(path) a GET; see s and README. */
package h.f.i;

public class p extends s {
    private p(String path, boolean form) {
        super(path, form);
    }

    public static p o(String path) {
        return new p(path, true);
    }

    public static p k(String path) {
        return new p(path, false);
    }

    public p e(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
