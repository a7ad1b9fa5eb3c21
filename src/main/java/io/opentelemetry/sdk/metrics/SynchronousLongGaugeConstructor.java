/*
 * Serves two InstrumentBuilder roles with no state. createInstrument builds an
 * ExtendedSdkLongGauge through ExtendedInstruments.create from the descriptor, meter and storage.
 * newBuilder returns a plain SdkLongHistogramBuilder, a different instrument, built from the
 * meter, name, description, unit and advice builder.
 */
package io.opentelemetry.sdk.metrics;

import io.opentelemetry.sdk.metrics.internal.descriptor.Advice;
import io.opentelemetry.sdk.metrics.internal.descriptor.InstrumentDescriptor;
import io.opentelemetry.sdk.metrics.internal.state.WriteableMetricStorage;

/** Swap constructors for {@code long gauge}. */
public final class SynchronousLongGaugeConstructor
    implements InstrumentBuilder.SynchronousInstrumentConstructor, InstrumentBuilder.SwapBuilder {
  public SynchronousLongGaugeConstructor() {}

  @Override
  public AbstractInstrument createInstrument(
      InstrumentDescriptor instrumentDescriptor,
      SdkMeter sdkMeter,
      WriteableMetricStorage writeableMetricStorage) {
    return ExtendedInstruments.create(ExtendedSdkLongGauge.class,
        instrumentDescriptor, sdkMeter, writeableMetricStorage);
  }

  @Override
  public Object newBuilder(
      SdkMeter sdkMeter,
      String name,
      String description,
      String unit,
      Advice.AdviceBuilder adviceBuilder) {
    // The declared return type is Object, so callers must cast the result to
    // SdkLongHistogramBuilder before using it.
    return new SdkLongHistogram.SdkLongHistogramBuilder(
        sdkMeter, name, description, unit, adviceBuilder);
  }
}
