/*
 * Serves two InstrumentBuilder roles. createInstrument always returns a plain
 * SdkLongUpDownCounter, whatever kind is. newBuilder chooses between a double counter builder and
 * a long gauge builder by kind.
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
 *   <li>long gauge
 * </ul>
 */
public final class SwapLongUpDownCounterConstructor
    implements InstrumentBuilder.SwapBuilder, InstrumentBuilder.SynchronousInstrumentConstructor {
  /**
   * Fixed at construction. Only newBuilder reads it, and only the value 0 is distinguished from
   * all others.
   */
  public final int kind;

  public SwapLongUpDownCounterConstructor(int n) {
    this.kind = n;
  }

  @Override
  public AbstractInstrument createInstrument(
      InstrumentDescriptor instrumentDescriptor,
      SdkMeter sdkMeter,
      WriteableMetricStorage writeableMetricStorage) {
    return new SdkLongUpDownCounter(instrumentDescriptor, sdkMeter, writeableMetricStorage);
  }

  @Override
  public Object newBuilder(
      SdkMeter sdkMeter,
      String name,
      String description,
      String unit,
      Advice.AdviceBuilder adviceBuilder) {
    // Kind 0 matches case 0 even though default is listed above it, and returns
    // ExtendedSdkDoubleCounterBuilder. Any other value, such as 2, returns SdkLongGaugeBuilder.
    switch (this.kind) {
      default:
        return new SdkLongGauge.SdkLongGaugeBuilder(sdkMeter, name, description, unit, adviceBuilder);
      case 0:
        return new ExtendedSdkDoubleCounter.ExtendedSdkDoubleCounterBuilder(sdkMeter, name, description, unit, adviceBuilder);
    }
  }
}
