package io.opentelemetry.api.common;

import java.util.function.IntFunction;

/**
 * IntFunction adapter that makes a KeyValue array, shaped for use as an array generator such as
 * Stream.toArray.
 */
public final class KeyValueListArrayFunction implements IntFunction<Object> {
  public KeyValueListArrayFunction() {}

  @Override
  public final Object apply(int value) {
    return new KeyValue[value];
  }
}
