package transport.runtime;

/** Where events go: a backend, and the extras it is given. */
public abstract class TransportContext {
  public abstract String getBackendName();

  public abstract byte[] getExtras();

  public static TransportContextImpl.Builder builder() {
    return new TransportContextImpl.Builder();
  }
}
