/*
 * Adapts StringAnyValueMarshaler.create to a Function, so String values can be mapped to
 * marshalers by method reference.
 */
package io.opentelemetry.exporter.internal.otlp;

import java.util.function.Function;

public final class StringAnyValueFunction implements Function<String, Object> {
  public StringAnyValueFunction() {}

  @Override
  public final Object apply(String value) {
    return StringAnyValueMarshaler.create(value);
  }
}
