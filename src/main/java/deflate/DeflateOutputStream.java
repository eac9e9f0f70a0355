/*
 * Compressing output stream that forwards every write, flush and finish to a DeflaterOutputStream
 * running its own Deflater, which is built from the options. Closing closes that stream and then
 * frees the deflater's native memory, even if the close throws.
 */
package deflate;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import org.apache.commons.compress.compressors.CompressorOutputStream;

public class DeflateOutputStream extends CompressorOutputStream
{

  private final DeflaterOutputStream output;
  private final Deflater deflater;

  public DeflateOutputStream(OutputStream out) throws IOException
  {
    this(out, new DeflateOptions());
  }

  public DeflateOutputStream(OutputStream out,
                             DeflateOptions options) throws IOException
  {
    // The Deflater's nowrap flag is the inverse of the wrapper option, so with the wrapper turned
    // off it writes raw Deflate data with no header or checksum.
    deflater = new Deflater(options.getLevel(), !options.isZlibWrapper());
    output = new DeflaterOutputStream(out, deflater);
  }

  /**
   * Writes out any remaining compressed data without closing the underlying stream.
   */
  public void finish() throws IOException
  {
    output.finish();
  }

  @Override
  public void close() throws IOException
  {
    try
    {
      output.close();
    }
    finally
    {
      deflater.end();
    }
  }

  @Override
  public void flush() throws IOException
  {
    output.flush();
  }

  @Override
  public void write(int oneByte) throws IOException
  {
    output.write(oneByte);
  }

  @Override
  public void write(byte[] buffer, int offset, int length) throws IOException
  {
    output.write(buffer, offset, length);
  }

}
