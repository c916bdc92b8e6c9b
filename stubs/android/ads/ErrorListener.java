// Stand-in for an ads SDK's error listener role.
package ads;

public interface ErrorListener {
    void onErrorResponse(RequestError error);
}
