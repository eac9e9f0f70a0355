/*
 * Holds the Deflate settings read by the compressing and decompressing streams: a compression
 * level checked to lie in -1..9, where -1 selects the library default, and whether the data
 * carries the zlib header and checksum.
 */
package deflate;

import java.util.zip.Deflater;

public class DeflateOptions
{

  private int level = Deflater.DEFAULT_COMPRESSION;
  private boolean zlibWrapper = true;

  public int getLevel()
  {
    return level;
  }

  public void setLevel(int level)
  {
    if (level < -1 || level > 9)
    {
      throw new IllegalArgumentException(
        "Invalid Deflate compression level: " + level);
    }
    this.level = level;
  }

  public void setZlibWrapper(boolean zlibWrapper)
  {
    this.zlibWrapper = zlibWrapper;
  }

  public boolean isZlibWrapper()
  {
    return zlibWrapper;
  }
}
