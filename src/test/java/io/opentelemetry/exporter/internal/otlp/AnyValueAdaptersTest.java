/*
 * Checks that each typed adapter function yields a marshaler whose binary output equals that of
 * AnyValueMarshaler.create for the matching Value. Each row pairs an adapter's result with the
 * Value it should encode, and the empty-string row covers a zero-length payload.
 */
package io.opentelemetry.exporter.internal.otlp;

import static org.junit.Assert.assertArrayEquals;

import io.opentelemetry.api.common.Value;
import io.opentelemetry.exporter.internal.marshal.Marshaler;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import org.junit.Test;

public class AnyValueAdaptersTest {

  /**
   * Takes Object because the rows hold adapter results untyped; the cast throws ClassCastException
   * if an adapter returns something that is not a Marshaler.
   */
  private static byte[] bytes(Object marshaler) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ((Marshaler) marshaler).writeBinaryTo(out);
    return out.toByteArray();
  }

  @Test
  public void eachAdapterWritesTheBytesOfAnyValueMarshaler() throws IOException {
    Object[][] rows = {
      {new StringAnyValueFunction().apply("otel"), Value.of("otel")},
      {new StringAnyValueFunction().apply(""), Value.of("")},
      {new BoolAnyValueFunction().apply(true), Value.of(true)},
      {new IntAnyValueFunction().apply(42L), Value.of(42L)},
      {new DoubleAnyValueFunction().apply(2.5), Value.of(2.5)},
    };
    for (Object[] row : rows) {
      // The Value's string form labels a failing row, and the AnyValueMarshaler bytes are the
      // expected side.
      assertArrayEquals(
          String.valueOf(row[1]), bytes(AnyValueMarshaler.create((Value<?>) row[1])), bytes(row[0]));
    }
  }
}
