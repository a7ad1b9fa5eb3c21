/*
 * Adapts BoolAnyValueMarshaler.create to a Function, so Boolean values can be mapped to marshalers
 * by method reference.
 */
package io.opentelemetry.exporter.internal.otlp;

import java.util.function.Function;

public final class BoolAnyValueFunction implements Function<Boolean, Object> {
  public BoolAnyValueFunction() {}

  @Override
  public final Object apply(Boolean value) {
    return BoolAnyValueMarshaler.create(value);
  }
}
