package io.opentelemetry.sdk.metrics;

import io.opentelemetry.sdk.metrics.internal.export.RegisteredReader;
import io.opentelemetry.sdk.metrics.internal.state.MetricStorageRegistry;

import java.util.function.Function;

/**
 * Function adapter that gives each registered reader a new MetricStorageRegistry, as SdkMeter's
 * constructor does, so registered readers can be mapped inside a stream.
 */
public final class RegisteredReaderFunction implements Function<RegisteredReader, Object> {
  public RegisteredReaderFunction() {}

  @Override
  public final Object apply(RegisteredReader registeredReader) {
    return new MetricStorageRegistry();
  }
}
