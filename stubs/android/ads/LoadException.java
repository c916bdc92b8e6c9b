// Stand-in for an ads SDK's load exception carrying a code.
package ads;

public class LoadException extends Exception {
    public final int code;

    public LoadException(int code, String message) {
        super(message);
        this.code = code;
    }
}
