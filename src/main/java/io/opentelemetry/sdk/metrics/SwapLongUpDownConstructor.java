/*
 * Serves two InstrumentBuilder roles. createInstrument always builds an
 * ExtendedSdkLongUpDownCounter through ExtendedInstruments.create and ignores kind. newBuilder
 * uses kind to pick one of two unrelated builders.
 */
package io.opentelemetry.sdk.metrics;

import io.opentelemetry.sdk.metrics.internal.descriptor.Advice;
import io.opentelemetry.sdk.metrics.internal.descriptor.InstrumentDescriptor;
import io.opentelemetry.sdk.metrics.internal.state.WriteableMetricStorage;

/**
 * Swap constructors for:
 *
 * <ul>
 *   <li>long up/down counter
 * </ul>
 */
public final class SwapLongUpDownConstructor
    implements InstrumentBuilder.SwapBuilder, InstrumentBuilder.SynchronousInstrumentConstructor {
  /**
   * Set once in the constructor and read only by newBuilder. Any int is accepted, and only 0 gets
   * special treatment.
   */
  public final int kind;

  public SwapLongUpDownConstructor(int n) {
    this.kind = n;
  }

  @Override
  public AbstractInstrument createInstrument(
      InstrumentDescriptor instrumentDescriptor,
      SdkMeter sdkMeter,
      WriteableMetricStorage writeableMetricStorage) {
    return ExtendedInstruments.create(ExtendedSdkLongUpDownCounter.class,
        instrumentDescriptor, sdkMeter, writeableMetricStorage);
  }

  @Override
  public Object newBuilder(
      SdkMeter sdkMeter,
      String name,
      String description,
      String unit,
      Advice.AdviceBuilder adviceBuilder) {
    // Although default is written first, Java still matches case 0 when kind is 0, which gives the
    // extended long gauge builder. Kind 1 or -3 falls to default and gives
    // SdkDoubleCounterBuilder.
    switch (this.kind) {
      default:
        return new SdkDoubleCounter.SdkDoubleCounterBuilder(sdkMeter, name, description, unit, adviceBuilder);
      case 0:
        return new ExtendedSdkLongGauge.ExtendedSdkLongGaugeBuilder(sdkMeter, name, description, unit, adviceBuilder);
    }
  }
}
