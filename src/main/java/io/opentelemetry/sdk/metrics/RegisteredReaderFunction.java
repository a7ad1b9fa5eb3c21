package io.opentelemetry.sdk.metrics;

import io.opentelemetry.sdk.metrics.internal.export.RegisteredReader;

import java.util.function.Function;

/**
 * Function adapter over SdkMeter.a, so registered readers can be mapped inside a stream.
 */
public final class RegisteredReaderFunction implements Function<RegisteredReader, Object> {
  public RegisteredReaderFunction() {}

  @Override
  public final Object apply(RegisteredReader registeredReader) {
    return SdkMeter.a(registeredReader);
  }
}
