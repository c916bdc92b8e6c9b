// Stand-in for the ads SDK's executor: runs tasks at once on the calling thread.
package x4;

import java.util.concurrent.Executor;

public class a80 {
    public static final Executor a = Runnable::run;
}
