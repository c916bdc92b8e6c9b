// Stand-in for an ads SDK's wrapped-object receiver role.
package ads;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ObjectReceiver {
    void receive(IObjectWrapper wrapper);
}
