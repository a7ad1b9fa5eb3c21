/*
 * Serves two InstrumentBuilder roles. createInstrument uses kind to choose between an extended
 * double gauge, built through ExtendedInstruments.create, and a plain SdkDoubleUpDownCounter built
 * directly. newBuilder ignores kind and always returns an ExtendedSdkDoubleUpDownCounterBuilder
 * built from the meter, name, description, unit and advice builder.
 */
package io.opentelemetry.sdk.metrics;

import io.opentelemetry.sdk.metrics.internal.descriptor.Advice;
import io.opentelemetry.sdk.metrics.internal.descriptor.InstrumentDescriptor;
import io.opentelemetry.sdk.metrics.internal.state.WriteableMetricStorage;

/**
 * Mixed constructors for synchronous:
 *
 * <ul>
 *   <li>{@code double gauge} and {@code double up/down counter}
 *   <li>builder for the extended {@code double up/down counter}
 * </ul>
 */
public final class SynchronousGaugeUpDownConstructor
    implements InstrumentBuilder.SynchronousInstrumentConstructor, InstrumentBuilder.SwapBuilder {
  /**
   * Read only by createInstrument. Zero selects the extended double gauge, and any other value
   * selects the up/down counter.
   */
  public final int kind;

  public SynchronousGaugeUpDownConstructor(int n) {
    this.kind = n;
  }

  @Override
  public AbstractInstrument createInstrument(
      InstrumentDescriptor instrumentDescriptor,
      SdkMeter sdkMeter,
      WriteableMetricStorage writeableMetricStorage) {
    // Case 0 still matches kind 0 despite the default written first. So kind 0 gives
    // ExtendedSdkDoubleGauge, and kind 5 gives SdkDoubleUpDownCounter.
    switch (this.kind) {
      default:
        return new SdkDoubleUpDownCounter(instrumentDescriptor, sdkMeter, writeableMetricStorage);
      case 0:
        return ExtendedInstruments.create(ExtendedSdkDoubleGauge.class,
            instrumentDescriptor, sdkMeter, writeableMetricStorage);
    }
  }

  @Override
  public Object newBuilder(
      SdkMeter sdkMeter,
      String name,
      String description,
      String unit,
      Advice.AdviceBuilder adviceBuilder) {
    return new ExtendedSdkDoubleUpDownCounter.ExtendedSdkDoubleUpDownCounterBuilder(
        sdkMeter, name, description, unit, adviceBuilder);
  }
}
