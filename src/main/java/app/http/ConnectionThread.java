/*
 * A Thread that runs a given Runnable and adds a package-private runTask hook.
 */
package app.http;

abstract class ConnectionThread extends Thread {
    public ConnectionThread(Runnable runnable) {
        super(runnable);
    }

    abstract void runTask();
}
