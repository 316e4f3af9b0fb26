/* Stand-in for an HTTP request library (not served); see s and README. */
package h.f.i;

public abstract class r extends s {
    r(String path, boolean form) {
        super(path, form);
    }
}
