// Stand-in for an ads SDK's request error.
package ads;

public class RequestError extends Exception {
}
