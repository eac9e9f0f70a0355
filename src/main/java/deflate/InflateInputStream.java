/*
 * Decompressing input stream. Reads pass through an InflaterInputStream whose source is wrapped in
 * a counter, so getCompressedCount reports the compressed bytes consumed while count() tracks the
 * decompressed bytes returned. The options must match the ones used for writing, since the wrapper
 * flag decides whether a zlib header is expected. isZlibHeader offers a static check of the first
 * bytes before the options are chosen, and close frees the inflater's native memory after closing
 * the stream.
 */
package deflate;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import org.apache.commons.compress.compressors.CompressorInputStream;
import org.apache.commons.compress.utils.InputStreamStatistics;
import org.apache.commons.compress.utils.CountingInputStream;
import org.apache.commons.compress.utils.IOUtils;

public class InflateInputStream extends CompressorInputStream implements InputStreamStatistics
{

  private static final int ZLIB_CMF = 120;
  private static final int ZLIB_FLG_FASTEST = 1;
  private static final int ZLIB_FLG_LOW = 94;
  private static final int ZLIB_FLG_DEFAULT = 156;
  private static final int ZLIB_FLG_BEST = 218;

  private final Inflater inflater;
  private final CountingInputStream source;
  private final InputStream input;

  public InflateInputStream(InputStream in)
  {
    this(in, new DeflateOptions());
  }

  public InflateInputStream(InputStream in, DeflateOptions options)
  {
    // The wrapper flag is inverted into nowrap, just as the writer does, so both sides agree on
    // whether a header is present.
    inflater = new Inflater(!options.isZlibWrapper());
    source = new CountingInputStream(in);
    input = new InflaterInputStream(source, inflater);
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException
  {
    int result = input.read(b, off, len);
    count(result);
    return result;
  }

  public static boolean isZlibHeader(byte[] headerBytes, int count) {
    // Needs more than three bytes to have been read. The FLG values above 127 are cast to byte
    // because Java bytes are signed: a header byte compared with 156 without the cast could never
    // match.
    return count > 3 && headerBytes[0] == ZLIB_CMF && (
      headerBytes[1] == ZLIB_FLG_FASTEST
        || headerBytes[1] == ZLIB_FLG_LOW
        || headerBytes[1] == (byte) ZLIB_FLG_DEFAULT
        || headerBytes[1] == (byte) ZLIB_FLG_BEST);
  }

  @Override
  public long getCompressedCount() {
    return this.source.getBytesRead();
  }

  @Override
  public int available() throws IOException {
    return this.input.available();
  }

  @Override
  public void close() throws IOException {
    try {
      this.input.close();
    } finally {
      this.inflater.end();
    }
  }

  @Override
  public int read() throws IOException {
    int result = this.input.read();
    // read() returns the byte's value, not a count, so 1 is recorded per byte and 0 at end of
    // stream; passing result would add the byte's value instead.
    count( (result == -1 ? 0 : 1) );
    return result;
  }

  @Override
  public long skip(long n) throws IOException {
    // Skips on the inflated stream, so skipped bytes are decompressed but never added to count().
    return IOUtils.skip(this.input, n);
  }

}
