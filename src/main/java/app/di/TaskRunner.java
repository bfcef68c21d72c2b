/*
 * Runs one of two deferred actions, depending on which constructor built it. It either invokes an
 * ad container's handler when one is set, or restarts a controller's refresh.
 */
package app.di;

public final class TaskRunner implements AdTask {
    /**
     * Holds 1 for a container target and 0 for a controller. run() sends any value other than 1 to
     * the controller branch.
     */
    public final int kind;
    public final Object target;

    public TaskRunner(AdContainer container) {
        this.kind = 1;
        this.target = container;
    }

    @Override
    public final void run() {
        switch (kind) {

            case 1:
                AdContainer container = (AdContainer) this.target;
                if (container.getHandler() != null) {
                    container.getHandler().handle();
                    return;
                }
                return;
            default:
                AdStateController controller = (AdStateController) this.target;
                // Holding the controller's lock makes clearing refreshPending and scheduling the
                // refresh one step with respect to other code locking the same controller.
                synchronized (controller) {
                    controller.refreshPending = false;
                    controller.scheduleRefresh(0L);
                }
        }
    }

    public TaskRunner(AdStateController controller) {
        kind = 0;
        this.target = controller;
    }
}
