// Stand-in for an ads SDK's error handler role.
package ads;

public interface ErrorHandler {
    void handleError(RequestError error);
}
