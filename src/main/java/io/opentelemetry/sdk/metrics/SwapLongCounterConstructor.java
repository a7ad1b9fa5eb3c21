/*
 * Serves two InstrumentBuilder roles that build different instruments. createInstrument builds a
 * plain SdkLongCounter from the descriptor, meter and storage. newBuilder returns an
 * ExtendedSdkLongHistogramBuilder made from the meter, name, description, unit and advice builder.
 * The class has no fields, so its results depend only on the arguments.
 */
package io.opentelemetry.sdk.metrics;

import io.opentelemetry.sdk.metrics.internal.descriptor.Advice;
import io.opentelemetry.sdk.metrics.internal.descriptor.InstrumentDescriptor;
import io.opentelemetry.sdk.metrics.internal.state.WriteableMetricStorage;

/**
 * Swap constructors for:
 *
 * <ul>
 *   <li>long counter
 *   <li>long histogram
 * </ul>
 */
public final class SwapLongCounterConstructor
    implements InstrumentBuilder.SwapBuilder, InstrumentBuilder.SynchronousInstrumentConstructor {
  public SwapLongCounterConstructor() {}

  @Override
  public AbstractInstrument createInstrument(
      InstrumentDescriptor instrumentDescriptor,
      SdkMeter sdkMeter,
      WriteableMetricStorage writeableMetricStorage) {
    return new SdkLongCounter(instrumentDescriptor, sdkMeter, writeableMetricStorage);
  }

  @Override
  public Object newBuilder(
      SdkMeter sdkMeter,
      String name,
      String description,
      String unit,
      Advice.AdviceBuilder adviceBuilder) {
    // The declared return type is Object, so callers must cast the result to the histogram builder
    // type.
    return new ExtendedSdkLongHistogram.ExtendedSdkLongHistogramBuilder(
        sdkMeter, name, description, unit, adviceBuilder);
  }
}
