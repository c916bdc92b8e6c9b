// Stand-in for an ads SDK's error handler role.
package ads;

import com.android.volley.VolleyError;

public interface ErrorHandler {
    void handleError(VolleyError error);
}
