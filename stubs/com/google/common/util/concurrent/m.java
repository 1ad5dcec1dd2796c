// Stand-in for the obfuscated Guava future (a settable one) that the app's session tasks name.
package com.google.common.util.concurrent;

public final class m<V> extends AbstractFuture<V> {}
