/*
 * Serves two separate roles, and the constructor decides which. Given a Context, it deletes the
 * app's cache directory at once, and Java overload resolution always sends a Context argument to
 * that constructor. Given any other object, it keeps it as target and acts as a Volley error
 * listener, a load listener or a value consumer. Each of these casts target to the type it needs,
 * so the object passed in must match the role in use.
 */
package app.templates;

import android.content.Context;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.File;

import ads.AdSource;
import ads.ErrorHandler;
import ads.LoadException;
import ads.LoadListener;
import ads.LoadResult;
import ads.ObjectReceiver;
import ads.ValueConsumer;

public class CacheCleaner implements ErrorListener, LoadListener,  ValueConsumer {

    public Object target;

    // Deletes the app's cache directory.
    public CacheCleaner(Context context) {
        this.target = context;
        try {
            // A failure while deleting is printed and swallowed, so construction never fails
            // because of it.
            deleteDir(context.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Deletes depth-first, children before the directory itself, and stops at the first child that
     * cannot be deleted. Example: for cache/a.txt and cache/img/b.png, b.png, img and a.txt go
     * before cache. A null or non-existent path returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ((ErrorHandler)target).handleError(error);
    }

    @Override
    public void onLoadFinished(boolean loaded) {
        LoadResult result = (LoadResult) target;

        if (loaded) {
            result.set(result.value);
            return;
        }
        // A failed load is reported as a LoadException with code 1, instead of setting a value.
        result.setException(new LoadException(1, "Image Web View failed to load."));
    }

    @Override
    public void accept(Object obj) {
        AdSource source = (AdSource) target;
        ((ObjectReceiver) obj).receive(ObjectWrapper.wrap(source));
    }

    public CacheCleaner(Object target) {
        this.target = target;
    }
}
