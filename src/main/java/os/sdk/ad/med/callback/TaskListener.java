/*
 * Single-method listener for a task that is run through execute.
 */
package os.sdk.ad.med.callback;

public interface TaskListener {

    void execute();
}
