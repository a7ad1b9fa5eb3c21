package io.opentelemetry.sdk.metrics;

import io.opentelemetry.sdk.metrics.internal.descriptor.Advice;
import io.opentelemetry.sdk.metrics.internal.descriptor.InstrumentDescriptor;
import io.opentelemetry.sdk.metrics.internal.state.WriteableMetricStorage;

/**
 * Mixed constructors for synchronous:
 *
 * <ul>
 *   <li>{@code long counter} and otherwise {@code double gauge}.
 *   <li>builder for the {@code double up/down counter}
 * </ul>
 */
public final class SynchronousCounterGaugeConstructor
    implements InstrumentBuilder.SynchronousInstrumentConstructor, InstrumentBuilder.SwapBuilder {
  /**
   * Only 0 is special; every other value builds a double gauge.
   */
  public final int kind;

  public SynchronousCounterGaugeConstructor(int n) {
    this.kind = n;
  }

  @Override
  public AbstractInstrument createInstrument(
      InstrumentDescriptor instrumentDescriptor,
      SdkMeter sdkMeter,
      WriteableMetricStorage writeableMetricStorage) {
    // Kind 0 builds the extended long counter; any other value builds SdkDoubleGauge.
    switch (this.kind) {
      case 0:
        return ExtendedInstruments.create(ExtendedSdkLongCounter.class,
            instrumentDescriptor, sdkMeter, writeableMetricStorage);
      default:
        return new SdkDoubleGauge(instrumentDescriptor, sdkMeter, writeableMetricStorage);
    }
  }

  /**
   * Ignores kind: every instance returns the same double up/down counter builder.
   */
  @Override
  public Object newBuilder(
      SdkMeter sdkMeter,
      String name,
      String description,
      String unit,
      Advice.AdviceBuilder adviceBuilder) {
    return new SdkDoubleUpDownCounter.SdkDoubleUpDownCounterBuilder(
        sdkMeter, name, description, unit, adviceBuilder);
  }
}
