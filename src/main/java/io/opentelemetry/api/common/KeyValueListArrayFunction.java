package io.opentelemetry.api.common;

import java.util.function.IntFunction;

/**
 * IntFunction adapter over KeyValueList.c, shaped for use as an array generator such as
 * Stream.toArray.
 */
public final class KeyValueListArrayFunction implements IntFunction<Object> {
  public KeyValueListArrayFunction() {}

  @Override
  public final Object apply(int value) {
    return KeyValueList.c(value);
  }
}
