/*
 * Adapts IntAnyValueMarshaler.create to a Function over Long values, so they can be mapped to
 * integer marshalers without a lambda.
 */
package io.opentelemetry.exporter.internal.otlp;

import java.util.function.Function;

public final class IntAnyValueFunction implements Function<Long, Object> {
  public IntAnyValueFunction() {}

  @Override
  public final Object apply(Long value) {
    return IntAnyValueMarshaler.create(value);
  }
}
