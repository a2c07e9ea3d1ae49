/*
 * Wraps a Resource so it can be used as a Holder and released through it.
 */
package unnamed;

public final class ResourceHolder extends Holder {
    public final Resource resource;

    public ResourceHolder(Resource resource) {
        this.resource = resource;
    }

    /** Frees the held resource. */
    public void release() {
        this.resource.release();
    }
}
