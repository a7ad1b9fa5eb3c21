/*
 * Adapts DoubleAnyValueMarshaler.create to a Function, so Double values can be mapped to
 * marshalers by method reference.
 */
package io.opentelemetry.exporter.internal.otlp;

import java.util.function.Function;

public final class DoubleAnyValueFunction implements Function<Double, Object> {
  public DoubleAnyValueFunction() {}

  @Override
  public final Object apply(Double value) {
    return DoubleAnyValueMarshaler.create(value);
  }
}
