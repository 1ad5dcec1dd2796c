package backend;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import encoding.Encoding;

/** Where a transport sends its events, with the extras that backend is given. */
public interface Destination {
  Set<Encoding> SUPPORTED_ENCODINGS = Collections.unmodifiableSet(
      new HashSet<>(Arrays.asList(new Encoding("proto"), new Encoding("json"))));

  byte[] getExtras();
}
