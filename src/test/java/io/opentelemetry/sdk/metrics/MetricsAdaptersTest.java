/*
 * Exercises the metrics adapter classes against a real SdkMeter wired to an in-memory reader.
 * setUp builds fresh state for each test, so instruments registered in one test never show up in
 * another's collection. The constructor and swap tests drive InstrumentBuilder with a table of
 * adapter instances and the exact class each should yield. They then check that the result records
 * data, or that it keeps the builder's name, description and unit. The reset and registry tests
 * call their adapters through forEach or a stream collector and check the storages left behind.
 */
package io.opentelemetry.sdk.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.opentelemetry.api.metrics.DoubleGauge;
import io.opentelemetry.api.metrics.LongCounter;
import io.opentelemetry.sdk.metrics.data.MetricData;
import io.opentelemetry.sdk.metrics.internal.descriptor.InstrumentDescriptor;
import io.opentelemetry.sdk.metrics.internal.export.RegisteredReader;
import io.opentelemetry.sdk.metrics.internal.state.MetricStorageRegistry;
import io.opentelemetry.sdk.metrics.internal.view.ViewRegistry;
import io.opentelemetry.sdk.testing.exporter.InMemoryMetricReader;
import java.util.Collections;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Before;
import org.junit.Test;

public class MetricsAdaptersTest {
  private InMemoryMetricReader reader;
  private SdkMeter meter;

  /**
   * The cast to SdkMeter is needed because InstrumentBuilder takes the concrete meter type.
   */
  @Before
  public void setUp() {
    reader = InMemoryMetricReader.create();
    meter =
        (SdkMeter) SdkMeterProvider.builder().registerMetricReader(reader).build().get("test");
  }

  /**
   * Each call collects every metric the reader sees; a name with no metric throws AssertionError,
   * so the test fails instead of going on with null.
   */
  private MetricData collect(String name) {
    return reader.collectAllMetrics().stream()
        .filter(metric -> metric.getName().equals(name))
        .findFirst()
        .orElseThrow(AssertionError::new);
  }

  @Test
  public void constructorsBuildTheNamedInstrumentOverItsStorage() {
    // Each row pairs an adapter with the exact class it must build, and the int argument picks
    // among that adapter's classes; for example, SynchronousMixedConstructor(2) must give
    // SdkLongHistogram.
    Object[][] rows = {
      {new SynchronousLongGaugeConstructor(), ExtendedSdkLongGauge.class},
      {new SynchronousMixedConstructor(0), ExtendedSdkDoubleUpDownCounter.class},
      {new SynchronousMixedConstructor(1), SdkDoubleCounter.class},
      {new SynchronousMixedConstructor(2), SdkLongHistogram.class},
      {new SwapLongUpDownConstructor(1), ExtendedSdkLongUpDownCounter.class},
      {new SynchronousCounterHistogramConstructor(0), ExtendedSdkDoubleCounter.class},
      {new SynchronousCounterHistogramConstructor(1), ExtendedSdkLongHistogram.class},
      {new SynchronousCounterHistogramConstructor(2), SdkDoubleHistogram.class},
      {new SynchronousGaugeUpDownConstructor(0), ExtendedSdkDoubleGauge.class},
      {new SynchronousGaugeUpDownConstructor(1), SdkDoubleUpDownCounter.class},
      {new SynchronousCounterGaugeConstructor(0), ExtendedSdkLongCounter.class},
      {new SynchronousCounterGaugeConstructor(1), SdkDoubleGauge.class},
      {new SynchronousHistogramGaugeConstructor(0), ExtendedSdkDoubleHistogram.class},
      {new SynchronousHistogramGaugeConstructor(1), SdkLongGauge.class},
      {new SwapLongCounterConstructor(), SdkLongCounter.class},
      {new SwapLongUpDownCounterConstructor(1), SdkLongUpDownCounter.class},
    };
    for (int i = 0; i < rows.length; i++) {
      // Every row uses the same COUNTER/LONG descriptor, so only the adapter decides the class;
      // the names i0, i1 and so on keep each instrument distinct within the meter.
      AbstractInstrument instrument =
          new InstrumentBuilder("i" + i, InstrumentType.COUNTER, InstrumentValueType.LONG, meter)
              .buildSynchronousInstrument(
                  (InstrumentBuilder.SynchronousInstrumentConstructor) rows[i][0]);
      // assertSame on Class objects demands the exact class, so a subclass fails; the adapter's
      // simple name labels the failing row.
      assertSame(rows[i][0].getClass().getSimpleName(), rows[i][1], instrument.getClass());
    }

    // Builds two instruments through one adapter and records a value on each, to show the result
    // writes into storage the reader collects.
    LongCounter extended =
        (LongCounter)
            new InstrumentBuilder("extended", InstrumentType.COUNTER, InstrumentValueType.LONG, meter)
                .buildSynchronousInstrument(new SynchronousCounterGaugeConstructor(0));
    DoubleGauge plain =
        (DoubleGauge)
            new InstrumentBuilder("plain", InstrumentType.GAUGE, InstrumentValueType.DOUBLE, meter)
                .buildSynchronousInstrument(new SynchronousCounterGaugeConstructor(1));
    extended.add(5);
    plain.set(2.5);
    // A counter that got one add of 5 collects as a long sum whose first point is 5.
    assertEquals(5, collect("extended").getLongSumData().getPoints().iterator().next().getValue());
    // The gauge reports the value it was set to, 2.5; a delta of 0.0 demands an exact match, which
    // works because 2.5 is exact in binary.
    assertEquals(
        2.5,
        collect("plain").getDoubleGaugeData().getPoints().iterator().next().getValue(),
        0.0);
  }

  @Test
  public void swapBuildersGiveTheNamedBuilderKeepingNameDescriptionAndUnit() throws Exception {
    // Here the same adapters act as InstrumentBuilder.SwapBuilder, and each row names the builder
    // class swapBuilder must return, such as SdkLongHistogramBuilder for
    // SynchronousLongGaugeConstructor.
    Object[][] rows = {
      {new SynchronousLongGaugeConstructor(), SdkLongHistogram.SdkLongHistogramBuilder.class},
      {
        new SwapLongUpDownConstructor(0), ExtendedSdkLongGauge.ExtendedSdkLongGaugeBuilder.class
      },
      {new SwapLongUpDownConstructor(1), SdkDoubleCounter.SdkDoubleCounterBuilder.class},
      {
        new SynchronousGaugeUpDownConstructor(0),
        ExtendedSdkDoubleUpDownCounter.ExtendedSdkDoubleUpDownCounterBuilder.class
      },
      {
        new SynchronousCounterGaugeConstructor(0),
        SdkDoubleUpDownCounter.SdkDoubleUpDownCounterBuilder.class
      },
      {
        new SwapLongCounterConstructor(),
        ExtendedSdkLongHistogram.ExtendedSdkLongHistogramBuilder.class
      },
      {
        new SwapLongUpDownCounterConstructor(0),
        ExtendedSdkDoubleCounter.ExtendedSdkDoubleCounterBuilder.class
      },
      {new SwapLongUpDownCounterConstructor(1), SdkLongGauge.SdkLongGaugeBuilder.class},
    };
    for (int i = 0; i < rows.length; i++) {
      // Description and unit are set before the swap so the test can check that the returned
      // builder carries them over.
      Object builder =
          new InstrumentBuilder("s" + i, InstrumentType.COUNTER, InstrumentValueType.LONG, meter)
              .setDescription("d" + i)
              .setUnit("u" + i)
              .swapBuilder((InstrumentBuilder.SwapBuilder) rows[i][0]);
      String row = rows[i][0].getClass().getSimpleName();
      // The swapped builder is known only as Object, so its class is checked exactly, and below,
      // build is found and invoked by reflection.
      assertSame(row, rows[i][1], builder.getClass());

      InstrumentDescriptor descriptor =
          ((AbstractInstrument) builder.getClass().getMethod("build").invoke(builder))
              .getDescriptor();
      // Row i must keep name si, description di and unit ui; for example, row 2 gives s2, d2 and
      // u2.
      assertEquals(row, "s" + i, descriptor.getName());
      assertEquals(row, "d" + i, descriptor.getDescription());
      assertEquals(row, "u" + i, descriptor.getUnit());
    }
  }

  @Test
  public void meterResetConsumerResetsTheMeterStorages() {
    // One counter recorded once yields exactly one collected metric before the consumer runs.
    meter.counterBuilder("count").build().add(1);
    assertEquals(1, reader.collectAllMetrics().size());

    // As SdkMeterProvider.resetForTest hands it to forEach.
    Collections.singletonList(meter).forEach(new MeterResetConsumer());

    // An empty collection after the consumer runs shows the counter's recorded point was dropped
    // from the meter's storages.
    assertTrue(reader.collectAllMetrics().isEmpty());
  }

  @Test
  public void registeredReaderFunctionGivesEachReaderItsOwnEmptyRegistry() {
    // Two readers, each with its own view registry, act as separate map keys.
    RegisteredReader first =
        RegisteredReader.create(InMemoryMetricReader.create(), ViewRegistry.create());
    RegisteredReader second =
        RegisteredReader.create(InMemoryMetricReader.create(), ViewRegistry.create());

    // As SdkMeter's constructor maps its readers.
    Map<RegisteredReader, Object> registries =
        Stream.of(first, second)
            .collect(Collectors.toMap(Function.identity(), new RegisteredReaderFunction()));

    // The adapter must give a distinct MetricStorageRegistry to each reader, and each must start
    // with no storages.
    MetricStorageRegistry firstRegistry = (MetricStorageRegistry) registries.get(first);
    MetricStorageRegistry secondRegistry = (MetricStorageRegistry) registries.get(second);
    assertNotSame(firstRegistry, secondRegistry);
    assertTrue(firstRegistry.getStorages().isEmpty());
    assertTrue(secondRegistry.getStorages().isEmpty());
  }
}
