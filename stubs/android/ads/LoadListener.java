// Stand-in for an ads SDK's load-finished listener role.
package ads;

public interface LoadListener {
    void onLoadFinished(boolean loaded);
}
