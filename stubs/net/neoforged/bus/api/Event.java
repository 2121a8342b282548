// Stand-in host: an event.
package net.neoforged.bus.api;

public abstract class Event {
    private boolean canceled;

    public boolean isCanceled() { return canceled; }
    /**
     * Any event can be canceled here, while NeoForge throws unless the event is cancellable.
     */
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
}
