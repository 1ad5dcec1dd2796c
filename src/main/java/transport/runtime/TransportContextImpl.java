/*
 * Holds a transport context's backend name and extras. The nested builder collects both and
 * refuses to build until a backend name is set.
 */
package transport.runtime;

public final class TransportContextImpl extends TransportContext {
  private final String backendName;
  private final byte[] extras;

  private TransportContextImpl(String backendName, byte[] extras) {
    this.backendName = backendName;
    this.extras = extras;
  }

  @Override
  public String getBackendName() {
    return backendName;
  }

  @Override
  public byte[] getExtras() {
    // Returns the stored array itself, not a copy, so changes to it show in this context.
    return extras;
  }

  public static final class Builder {
    private String backendName;
    /**
     * Extras has no setter: callers assign this field directly, and an unset value reaches the
     * context as null.
     */
    public byte[] extras;

    public Builder setBackendName(String backendName) {
      this.backendName = backendName;
      return this;
    }

    /** A context needs a backend name. */
    public TransportContext build() {
      if (backendName == null) {
        throw new IllegalStateException("Missing required property: backendName");
      }
      return new TransportContextImpl(backendName, extras);
    }
  }
}
